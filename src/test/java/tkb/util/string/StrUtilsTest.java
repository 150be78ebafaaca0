/*
 * Checks StrUtils.chgCharset, which encodes a string's bytes in one charset and decodes them in
 * another, and checks that it rejects blank arguments.
 */
package tkb.util.string;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class StrUtilsTest {

	@Test
	public void chgCharsetReinterpretsBytes() {
		String latin = StrUtils.chgCharset("中文", "UTF-8", "ISO-8859-1");
		// Each of the two Chinese characters is three UTF-8 bytes, so read as ISO-8859-1 they
		// become six characters. The reverse call restores them because ISO-8859-1 maps every
		// byte.
		assertEquals(6, latin.length());
		assertEquals("中文", StrUtils.chgCharset(latin, "ISO-8859-1", "UTF-8"));
	}

	@Test
	public void chgCharsetRefusesBlankArguments() {
		assertThrows(IllegalArgumentException.class, () -> StrUtils.chgCharset(" ", "UTF-8", "UTF-8"));
		assertThrows(IllegalArgumentException.class, () -> StrUtils.chgCharset("a", null, "UTF-8"));
		assertThrows(IllegalArgumentException.class, () -> StrUtils.chgCharset("a", "UTF-8", ""));
	}
}
