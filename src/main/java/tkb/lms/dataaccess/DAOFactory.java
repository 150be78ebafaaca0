package tkb.lms.dataaccess;

/**
 * <p>
 * DAO 工廠介面<br>
 * 
 **/
public interface DAOFactory {
    /**
     * 產生 實作DataAccessObject 之物件
     * @return 實作DataAccessObject 之物件
     */
    public DataAccessObject create();
}
