package tkb.util.datetime;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 此類別提供常用的日期時間轉換的方法.
 */
public class DateTimeUtils {

  /**
   * 以 DecimalFormat 的格式字串格式化數值.<br/>
   * <ul>
   * <li>格式化的 sample
   * <ul>
   * <li>"0000", 2006 --> 2006</li>
   * <li>"00", 5 --> 05</li>
   * </ul>
   * </li>
   * </ul>
   * 
   * @param pattern , {@link String String}<br/>
   *          DecimalFormat 的格式字串.
   * @param value , int<br/>
   *          要格式化的值
   * @return {@link String String}<br/>
   *          自訂格式的字串
   */
  public static String customFormat(String pattern, int value) {
    // A new DecimalFormat is built on each call, so no formatter instance is shared between
    // threads. An invalid pattern throws IllegalArgumentException.
    return new DecimalFormat(pattern).format(value);
  } // method customFormat

  /**
   * 以 DecimalFormat 的格式字串格式化數值.<br/>
   * <ul>
   * <li>格式化的 sample
   * <ul>
   * <li>"0000", 2006 --> 2006</li>
   * <li>"00", 5 --> 05</li>
   * </ul>
   * </li>
   * </ul>
   * 
   * @param pattern , {@link String String}<br/>
   *          DecimalFormat 的格式字串.
   * @param value , double<br/>
   *          要格式化的值
   * @return {@link String String}<br/>
   *          自訂格式的字串
   */
  public static String customFormat(String pattern, double value) {
    return new DecimalFormat(pattern).format(value);
  } // method customFormat

  /**
   * 取得現在的日期時間<br/>
   * 
   * @return 現在的 yyyyMMddHHmmss
   */
  public static String getNowDateTime() {
    // Fields come from the default time zone. Each part is zero-padded, so a four-digit year
    // yields 14 digits.
    Calendar cal = Calendar.getInstance();
    String dateTime = "";

    dateTime = dateTime.concat(customFormat("0000", cal.get(Calendar.YEAR)));
    // Calendar.MONTH is zero-based, so January is 0 and becomes "01".
    dateTime = dateTime.concat(customFormat("00", cal.get(Calendar.MONTH) + 1));
    dateTime = dateTime.concat(customFormat("00", cal.get(Calendar.DAY_OF_MONTH)));
    dateTime = dateTime.concat(customFormat("00", cal.get(Calendar.HOUR_OF_DAY)));
    dateTime = dateTime.concat(customFormat("00", cal.get(Calendar.MINUTE)));
    dateTime = dateTime.concat(customFormat("00", cal.get(Calendar.SECOND)));

    return dateTime;
  } // end of method getNowDateTime

  /**
   * 测试函数.
   * 
   * @param args , String[]<br/>
   *          命令列參數.
   */
  public static void main(String[] args) {
    System.out.println(DateTimeUtils.getNowDateTime());
    System.out.println(DateTimeUtils.toROCDate(new Date(),"-"));
  } // Method main

  /**
   * 將傳入的日期轉變為民國日期 yyy/MM/dd
   * 
   * @param date , Date<br/>
   *          要進行轉換的日期物件.
   * @param joinToken , String<br/>
   *          轉換後的日期分隔字元 /
   * 
   * @return String<br/>
   *          民國日期yyy/MM/dd
   */
  public static String toROCDate(Date date, String joinToken) {
    String rtnValue = new String();
    // A GregorianCalendar is used so the year is Gregorian before subtracting 1911. A null date
    // throws NullPointerException.
    Calendar cal = new GregorianCalendar();
    cal.setTime(date);
    // ROC year is the Gregorian year minus 1911, padded to at least 3 digits: 2006 gives 95,
    // printed as "095". Years before 1912 give zero or negative values.
    rtnValue = rtnValue.concat(customFormat("000", cal.get(Calendar.YEAR) - 1911));
    // joinToken is inserted exactly as given, and null throws NullPointerException from concat().
    rtnValue = rtnValue.concat(joinToken);
    rtnValue = rtnValue.concat(customFormat("00", cal.get(Calendar.MONTH) + 1));
    rtnValue = rtnValue.concat(joinToken);
    rtnValue = rtnValue.concat(customFormat("00", cal.get(Calendar.DAY_OF_MONTH)));
    return rtnValue;
  } // Method toROCDate

} // end of class DateTimeUtils
