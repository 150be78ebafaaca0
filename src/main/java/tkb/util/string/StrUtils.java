/*
 * Converts a string by encoding it in one charset and decoding the bytes in another.
 */
package tkb.util.string;

import java.io.UnsupportedEncodingException;

public class StrUtils {
	/**
	 * 將 String 做編碼(encod)的轉換.
	 * 
	 * @param original
	 * @param from
	 * @param to
	 * @return
	 */
	public static String chgCharset(String original, String from, String to) {
		if (original == null || original.trim().length() == 0) {
			throw new IllegalArgumentException("參數 original 不得為 null "
					+ "或空字串!!");
		} else if (from == null || from.trim().length() == 0) {
			throw new IllegalArgumentException("參數 from 不得為 null "
					+ "或空字串!!");
		} else if (to == null || to.trim().length() == 0) {
			throw new IllegalArgumentException("參數 to 不得為 null "
					+ "或空字串!!");
		} else {
			String rtnValue = null;
			try {
				// For example "é" encoded as ISO-8859-1 is the single byte 0xE9, which decoded as
				// UTF-8 becomes a replacement character.
				rtnValue = new String(original.getBytes(from), to);
			} catch (UnsupportedEncodingException ex) {
				ex.printStackTrace();
			}
			// Null when either charset is unsupported.
			return rtnValue;
		}
	}
}
