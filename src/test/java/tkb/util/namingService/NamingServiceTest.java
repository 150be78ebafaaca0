/*
 * Checks NamingService as one shared store where a key cannot be set again while it is present.
 * Setting an existing key throws, removing it frees the name, and getInstance returns the same
 * store each time.
 */
package tkb.util.namingService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class NamingServiceTest {

	@Test
	public void setGetRemove() {
		NamingService ns = NamingService.getInstance();
		ns.setAttribute("k", "v1");
		assertEquals("v1", ns.getAttribute("k"));
		assertThrows(IllegalArgumentException.class, () -> ns.setAttribute("k", "v2"));
		ns.removeAttribute("k");
		assertNull(ns.getAttribute("k"));
		ns.setAttribute("k", "v2");
		assertEquals("v2", NamingService.getInstance().getAttribute("k"));
		// Removed at the end so the key does not stay in the shared singleton for other tests.
		ns.removeAttribute("k");
	}
}
