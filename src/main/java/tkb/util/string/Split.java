package tkb.util.string;

import java.util.ArrayList;
import java.util.StringTokenizer;

/* 
 * 這個method把字串透過 parameter token 切割成 ArrayList
 * EX: 從db取出如下兩個欄位的值

 col1           col2
 -----------------
 a@b@c         1@2@3
 d@e            4@5
 f@g@h@i       6@7@8@9
 * 
 * 第一次獲得的col1回傳值為下列的形式:
 * 
 * a@b@c@d@e@f@g@h@i
 * 
 * 第二次獲得的col2回傳值為下列的形式:
 * 
 * 1@2@3@4@5@6@7@8@9
 * 
 * 把value1拿來當作col1, value2拿來當作col2
 * 
 * String value1 = "a@b@c@d@e@f@g@h@i";
 * String value2 = "1@2@3@4@5@6@7@8@9";
 *
 * ArrayList col1 = Split.split(value1,"@");
 * ArrayList col2 = Split.split(value2,"@");
 * 
 * 那麼 
 * col1(0) = a
 * col1(1) = b
 * col1(2) = c
 * col1(3) = d
 * col1(4) = e
 * col1(5) = f
 * col1(6) = g
 * col1(7) = h
 * col1(8) = i
 * 
 * col2(0) = 1
 * col2(1) = 2
 * col2(2) = 3
 * col2(3) = 4
 * col2(4) = 5
 * col2(5) = 6
 * col2(6) = 7
 * col2(7) = 8
 * col2(8) = 9
 * 
 * col1欄位和col2欄位已經配對成:
 * 
 * col1        col2
 * ---------------
 *  a          1
 *  b          2
 *  c          3
 *  d          4
 *  e          5
 *  f          6
 *  g          7
 *  h          8
 *  i          9
 */
/**
 * @see java.util.StringTokenizer
 *  
 */

public class Split {
   /**
    * Each character of token is a separate delimiter, so "@#" splits on '@' or '#'.
    */
   public static ArrayList split(String str, String token) {
	   ArrayList rtn = new ArrayList();
	   // Empty fields are dropped: "a@@b" gives [a, b], which shifts the index pairing between
	   // columns.
	   StringTokenizer st = new StringTokenizer(str, token);
	   while (st.hasMoreTokens()) {
		  rtn.add(st.nextToken());
	   }
	   return rtn;
   }
}
