/*
 * Checks that Split.split treats each character of the token string as a separator and drops empty
 * pieces, so "c@@d" gives c and d.
 */
package tkb.util.string;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class SplitTest {

	@Test
	public void splitOnEachTokenCharacter() {
		assertEquals(Arrays.asList("a", "b", "c", "d"), Split.split("a@b#c@@d", "@#"));
	}
}
