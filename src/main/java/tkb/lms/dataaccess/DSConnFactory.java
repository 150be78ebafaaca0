package tkb.lms.dataaccess;

import java.util.HashMap;

/**
 * <p>
 * DataSourceConnectionFactory
 * </p>
 * <p>
 * 依 dataSourceNaming 提供多實體的ConnFactory
 * </p>
 */
public final class DSConnFactory {
    /**
     * connFactorys 因為 java 的MAP 為 非synchronize<br>
     * 所以宣告為private,<br>
     * 另外只能透過getInstance() 存取.<br>
     */
    private static HashMap connFactorys = new HashMap();

    /**
     * 透過此access point,取得容器之 ConnFactory.<br>
     * 容器中有則直接提供,無則由ConnFactory建立置入提供.
     */
    public static synchronized ConnFactory getInstance(String dataSourceNaming) {
	// 當dataSourceNaming為空 擲出IllegalArgumentException
	if (dataSourceNaming == null || dataSourceNaming.trim().length() == 0) {
	    throw (new IllegalArgumentException("參數 dataSourceNaming 不得為 null 或空字串!!"));
	}
	ConnFactory newConnFactory;
	// 如果容器中存在所需要的connFactory,則由容器中取出
	if (connFactorys.containsKey(dataSourceNaming)) {
	    // The same name always returns the same cached instance. The name is not trimmed, so names
	    // that differ only in whitespace get separate entries.
	    return (ConnFactory) connFactorys.get(dataSourceNaming);
	} else {
	    // 如果容器中不存在所需要的connFactory,
	    // 則由ConnFactory建立後 置入connFactorys 並傳回
	    newConnFactory = ConnFactory.getInstance(dataSourceNaming);
	    // A factory whose lookup failed is cached too; its getConnection() looks the name up
	    // again.
	    connFactorys.put(dataSourceNaming, newConnFactory);
	    return newConnFactory;
	}
    }
}
