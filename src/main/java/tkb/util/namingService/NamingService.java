/*
 * One static instance, returned by getInstance, holds a name-to-object map shared by all callers.
 */
package tkb.util.namingService;

import java.util.HashMap;
import java.util.Map;

public class NamingService {

	private Map nameValuePairs = new HashMap();

	private static NamingService theObject = new NamingService();

	private NamingService() {

	}

	public Object getAttribute(String name) {
		return nameValuePairs.get(name);
	}

	public static NamingService getInstance() {
		return theObject;
	}

	public void removeAttribute(String name) {
		nameValuePairs.remove(name);
	}

	public void setAttribute(String name, Object object) {
		// Binding a name that already holds a non-null value throws, so call removeAttribute first
		// to replace it.
		if (this.nameValuePairs.get(name) == null) {
			nameValuePairs.put(name, object);
		} else {
			throw new IllegalArgumentException("");
		}
	}
}
