/*
 * Checks that Replacement.replace turns a space into two &nbsp; and CRLF into <BR>, and that
 * recover reverses both.
 */
package tkb.util.string;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ReplacementTest {

	@Test
	public void replaceThenRecover() {
		String replaced = Replacement.replace("a b\r\nc");
		assertEquals("a&nbsp;&nbsp;b<BR>c", replaced);
		assertEquals("a b\r\nc", Replacement.recover(replaced));
	}
}
