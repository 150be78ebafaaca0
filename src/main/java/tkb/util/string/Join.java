package tkb.util.string;

/*
 * 審閱者應該先讀 Split class 的註解!! 
 * splilt(,): ArrayList
 */
/**
 * convert String array to single string, by parameter token.<p>
 * <code>
 * String[] str = {"str1", "str2", "str3", ect...};<br>
 * String result = Join.join(str, "@");
 * </code>
 * <p>
 * the result like this : <code>str1@str2@str3</code>
 * 
 */
public class Join {
   public static String join(String[] str, String token) {
      if (str == null || str.length == 0 
    		  || token == null || token.trim().length() == 0) {
    	  // A null or empty array, or a token that is null or only whitespace, gives an empty
    	  // string.
    	  return new String();
      } else {
    	  StringBuffer sb = new StringBuffer();
	      for (int i = 0; i < str.length; i++) {
	         sb.append(str[i]);
	         sb.append(token);
	      }
	      // Every element is followed by the token, so the last one is cut off: {"a","b"} with "@"
	      // builds "a@b@" and returns "a@b".
	      return sb.substring(0, sb.lastIndexOf(token));
      }
   }
   
   /**
    * 測試 String.
    * @param args
    */
   public static void main(String[] args) {
	  int len = 500;
      String[] s = new String[len];
      for (int i = 0; i < len; i++) {
         s[i] = "str"+i;
      }
      String token = "@#";
      long time = System.currentTimeMillis();
      System.out.println(join(s, token));
      System.out.println(System.currentTimeMillis() - time);
   }
}
