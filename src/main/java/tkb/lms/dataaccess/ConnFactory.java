package tkb.lms.dataaccess;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * <p>
 * 操作 Resource的工廠 By Thanks To GOF的 <b>Design Patterns</b>.<br>
 * <hr>
 * <p>
 * <ul>
 * <li>Resource 仲介者 為 JNDI 的Connection Pool.</li>
 * </ul>
 * </p>
 * <hr>
 * 
 */
public final class ConnFactory {
    /**
     * 可由其他class 變更DATA_SOURCE.<br>
     * 但 必須要在第一次call getInstance() 建立實體前設定好.
     */
    public static String DATA_SOURCE_NAMING = null;

    /**
     * 物件之實體
     */
    private static ConnFactory INSTANCE = null;

    /**
     * JNDI 的 Context 工廠.
     */
    private Context ctx;

    /**
     * 連接資源.
     */
    private DataSource ds;

    /**
     * 資料來源identification.
     */
    private String dataSourceNaming;

    /**
     * 建構子
     * 
     * @param dataSourceNaming
     *            指定資料來源identification
     */
    private ConnFactory(String dataSourceNaming) {
	this.dataSourceNaming = dataSourceNaming;
	try {
	    ctx = new InitialContext();
	    // If the lookup fails, the exception is only printed and ds stays null; getConnection()
	    // then tries the lookup again.
	    ds = (DataSource) ctx.lookup(dataSourceNaming);
	} catch (NamingException ne) {
	    System.err
		    .println("NamingException Occurred in [ConnFactory - init(String dataSourceNaming)]");
	    System.err.println("DataSourceNaming = " + dataSourceNaming);
	    ne.printStackTrace();
	}
    }

    /**
     * 建構子, 以 DATA_SOURCE_NAMING 指定資料來源
     */
    private ConnFactory() {
	dataSourceNaming = DATA_SOURCE_NAMING;
	try {
	    ctx = new InitialContext();
	    // DATA_SOURCE_NAMING is read only here, when getInstance() first creates INSTANCE, so
	    // changing it after that has no effect on the singleton.
	    ds = (DataSource) ctx.lookup(DATA_SOURCE_NAMING);
	} catch (NamingException ne) {
	    System.err
		    .println("NamingException Occurred in [ConnFactory - init(String dataSourceNaming)]");
	    System.err.println("DataSourceNaming = " + DATA_SOURCE_NAMING);
	    ne.printStackTrace();
	}
    }

    /**
     * 由 DataSource 取得 Connection
     * 
     * @return Connection Database连接器
     */
    public Connection getConnection() throws SQLException {

	// ds is null when the JNDI lookup failed; it is looked up again, and a failure is thrown as
	// SQLException.
	if (ds == null) {
	    try {
		ds = (DataSource) new InitialContext().lookup(dataSourceNaming);
	    } catch (NamingException ne) {
		throw new SQLException("DataSourceNaming = " + dataSourceNaming, ne);
	    }
	}
	return ds.getConnection();
    }

    /**
     * 此 method 僅提供 DSConnFactory 呼叫使用
     * 
     * @param dataSourceNaming
     *            指定資料來源identification
     * @return ConnFactory 新建立之實體.
     */
    static ConnFactory getInstance(String dataSourceNaming) {
	// Every call creates a new instance and does a fresh JNDI lookup, so DSConnFactory keeps one
	// instance per name.
	return new ConnFactory(dataSourceNaming);
    }

    /**
     * 此 method 僅提供呼叫使用<br>
     * <br>
     * 可由 DATA_SOURCE_NAMING 變更資料來源.<br>
     * 但 必須要在第一次call getInstance() 建立實體前設定好.(當INSTANCE 為 null 時)<br>
     * 
     * @return ConnFactory 此類別之單一實體存取點.<br>
     *         其變數 dataSourceNaming 必須為 DATA_SOURCE_NAMING之值..
     */
    public static synchronized ConnFactory getInstance() {
	// The method is synchronized, so only one thread can create INSTANCE.
	if (INSTANCE == null) {
	    INSTANCE = new ConnFactory();
	}
	return INSTANCE;
    }

}
