package tkb.lms.dataaccess;

import java.util.List;

/**
 * <p>
 * DataAccessObject 介面<br>
 * <hr>
 */
public interface DataAccessObject {

    /**
     * append 方法為新增資料集<br>
     */
    public void append();

    /**
     * update 方法為更新資料集<br>
     */
    public void update();

    /**
     * delete 方法為 刪除資料集<br>
     */
    public void delete();

    /**
     * query 方法為 查詢資料集<br>
     */
    public void query();

    /**
     * 取得 ResultList<br>
     * 
     * @return final Object query所取回 之 ResultSet
     */
    public Object getResult();

    /**
     * 取得要顯示於報表上之 ResultList<br>
     * 
     * @return final Object query所取回 之 ResultSet
     */
    public List getResultList();

    /**
     * 取得 PageSwitch物件資訊<br>
     * 
     * @return PageSwitch 頁數控制器
     */
    public PageSwitch getPageSwitch();

    /**
     * 此物件之DO(或 Entity) 若存在於 Database 則傳回true<br>
     * <b>例：供 UpdateAccess Method使用</b><br>
     * 
     * @return boolean true : DO(Entity) 存在Database<br>
     *         false : DO(Entity) 不存在Database<br>
     */
    public boolean isIdExistence();

    /**
     * 透過sqlException(List Type)的長度 來判斷 在DB存取<br>
     * 是否有在exception記錄上 request之例外<br>
     * 
     * @return boolean true : sqlException.length>0<br>
     *         false : sqlException.length==0<br>
     */
    public boolean haveException();

    /**
     * 透過此method可取得 List sqlException<br>
     * 
     * @return sqlExceptions
     */
    public List getExceptions();
}
