/*
 * Checks that Join.join puts the token between elements, giving a@#b@#c for a, b and c.
 */
package tkb.util.string;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JoinTest {

	@Test
	public void joinPutsTokenBetweenElements() {
		String[] str = {"a", "b", "c"};
		assertEquals("a@#b@#c", Join.join(str, "@#"));
		assertEquals("", Join.join(str, " "));
	}
}
