/*
 * Checks DateTimeUtils' pattern formatting of numbers, the conversion of a Gregorian date to a
 * date with 1911 taken off the year, and the shape of the current timestamp.
 */
package tkb.util.datetime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateTimeUtilsTest {

	@Test
	public void customFormatPadsIntAndDouble() {
		assertEquals("05", DateTimeUtils.customFormat("00", 5));
		assertEquals("2.50", DateTimeUtils.customFormat("0.00", 2.5));
	}

	@Test
	public void toROCDateSubtracts1911() {
		// 2006 minus 1911 is 95, padded to three digits. Month and day are padded to two digits
		// and joined by the given separator.
		assertEquals("095/05/09", DateTimeUtils.toROCDate(
				new GregorianCalendar(2006, Calendar.MAY, 9).getTime(), "/"));
	}

	@Test
	public void getNowDateTimeGivesFourteenDigits() {
		// Fourteen digits with no separators.
		assertTrue(DateTimeUtils.getNowDateTime().matches("\\d{14}"));
	}
}
