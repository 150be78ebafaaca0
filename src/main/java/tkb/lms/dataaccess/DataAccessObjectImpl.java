package tkb.lms.dataaccess;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * DataAccessObject 實現類別<br>
 * <hr>
 */
public abstract class DataAccessObjectImpl implements DataAccessObject {
    /**
     * 存取資料庫之功能模組..
     */
    protected ConnFactory connFactory = ConnFactory.getInstance();

    /**
     * PageSwitch 頁數控制器
     */
    protected PageSwitch ps = null;

    /**
     * <p>
     * sqlException容器<br>
     */
    protected List sqlException = new ArrayList();

    /**
     * 建構子
     * 
     * @param ps
     *            : PageSwitch 頁數控制器
     */
    public DataAccessObjectImpl(PageSwitch ps) {
	// Field initializers run before this body, so the first DAO built fixes the shared ConnFactory
	// data source from DATA_SOURCE_NAMING.
	this.ps = ps;
    }

    /**
     * 建構子
     */
    public DataAccessObjectImpl() {
	// With no PageSwitch, getPageSwitch() returns null, and callers must check for it.
	this.ps = null;
    }

    /**
     * append method 為 新增一筆 Entity into database<br>
     * <b>友善繼承提示 : </b><br>
     * <li> 注意 當 SQL 操作發生 SQLException 時 將其 catch<br>
     * <li> 存入 sqlException<br>
     * <li> 並 再繼續 throw Exception<br>
     */
    public abstract void append();

    /**
     * update 方法為更新資料集<br>
     */
    public abstract void update();

    /**
     * delete 方法為刪除資料集<br>
     */
    public abstract void delete();

    /**
     * query 方法為查詢資料集<br>
     */
    public abstract void query();

    /**
     * 取得 ResultList<br>
     * 
     * @return final Object query所取回 之 ResultSet
     */
    public abstract Object getResult();

    /**
     * 取得要顯示於報表上之 ResultList<br>
     * 
     * @return final Object query所取回 之 ResultSet
     */
    public abstract List getResultList();

    /**
     * 取得ps(此物件導向之 PageSwitch物件)<br>
     * 
     * @return PageSwitch(接收此次Service 相對應之 PageSwitch物件)
     */
    public PageSwitch getPageSwitch() {
	return ps;
    }

    /**
     * 此物件之 DO (或 Entity) 若存在於 Database 則傳回true<br>
     * <b>例：供 UpdateAccess Method 使用</b><br>
     * 
     * @return boolean true : DO(Entity) 存在Database<br>
     *         false : DO(Entity) 不存在Database<br>
     */
    public abstract boolean isIdExistence();

    /**
     * 透過List sqlException 的長度 來判斷 在DB存取<br>
     * 是否有在 exception記錄上 request之例外<br>
     * 
     * @return boolean true : sqlException.length>0<br>
     *         false : sqlException.length==0<br>
     */
    public boolean haveException() {
	// Entries are added only by subclasses, and nothing here clears the list. One recorded
	// exception keeps this true for the life of the object.
	return sqlException.size() > 0;
    }

    /**
     * 透過此method可取得 List sqlException<br>
     * 
     * @return List sqlExceptions
     */
    public List getExceptions() {
	// This returns the live list, not a copy, so a caller that adds to it or clears it changes
	// what haveException() reports.
	return sqlException;
    }
}
