package tkb.util.string;

/**
 * 置換字串  & 還原字串
 *
 */
public class Replacement {
	public static void main(String[] args) {
		String test = "abcdefg ";
		String rep = replace(test);
		String rec = recover(rep);
		System.out.println(test);
		System.out.println(rep);
		System.out.println(rec);
	}

	/**
	 * 還原空白  & 換行  replace(String inStr) 的動作.
	 * 
	 * @param inStr
	 *            傳入的原始字串, 即為 replace(String inStr) 的 return.
	 * @return
	 */
	public static String recover(String inStr){
		// Null or whitespace-only input is returned unchanged.
		if (inStr != null && inStr.trim().length() != 0) {

			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < inStr.length(); i++) {
				char ch = inStr.charAt(i);
				String nbspAhead;
				// nbspAhead and brAhead look ahead 12 and 4 characters, the lengths of the two
				// markers, and are shorter near the end.
				if (i + 12 > inStr.length()) {
					nbspAhead = inStr.substring(i, inStr.length());
				} else {
					nbspAhead = inStr.substring(i, i + 12);
				}
				String brAhead;
				if (i + 4 > inStr.length()) {
					brAhead = inStr.substring(i, inStr.length());
				} else {
					brAhead = inStr.substring(i, i + 4);
				}
				if (nbspAhead.equals("&nbsp;&nbsp;")) {
					sb.append(" ");
					// The loop's own increment skips the twelfth character, so the whole marker is
					// consumed.
					i = i + 11;
				} else if (brAhead.equalsIgnoreCase("<BR>")) {
					sb.append("\r\n");
					i = i + 3;
				} else {
					sb.append(ch);
				}
			}
			return sb.toString();
		} else {
			return inStr;
		}
	}
	
	/**
	 * 置換空白  & 換行
	 * 
	 * @param inStr
	 *            置換前的原始字串
	 * @return 置換後的字串
	 */
	public static String replace(String inStr) {
		// Null or whitespace-only input, such as "   ", is returned unchanged.
		if (inStr != null && inStr.trim().length() != 0) {
			
			boolean labelFlag = false;
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < inStr.length(); i++) {
				char ch = inStr.charAt(i);
				if (ch == '\r' && i + 1 < inStr.length() && inStr.charAt(i + 1) == '\n') {
					// A '\r' right before '\n' is not copied; it arms that '\n' to become <BR>.
					labelFlag = true;
				} else if (ch == '\n' && labelFlag) {
					sb.append("<BR>");
					labelFlag = false;
				} else if (ch == ' ') {
					// Each space becomes two &nbsp; markers, e.g. "a b" gives "a&nbsp;&nbsp;b",
					// which recover turns back into "a b".
					sb.append("&nbsp;&nbsp;");
				} else {
					sb.append(ch);
				}
			}
			return sb.toString();
		} else {
			return inStr;
		}

	}
}
