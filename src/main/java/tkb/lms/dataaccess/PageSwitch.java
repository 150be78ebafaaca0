package tkb.lms.dataaccess;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * <p>
 * 頁數控制器<br>
 * 可以轉換頁數
 * <hr>
 * 
 */
public class PageSwitch {
    /**
     * 每頁顯示筆數,預設為 10筆
     */
    private int pageSize = 10;

    /**
     * 總頁數
     */
    private int pageCount;

    /**
     * 總資料筆數
     */
    private int totalCount;

    /**
     * 一次顯示更多頁的頁數
     */
    private int groupPage = 10;

    /**
     * 非短別的頁數符號,預設為 "["
     */
    private String leftWing = "[";

    /**
     * 非短別的頁數符號,預設為 "]"
     */
    private String rightWing = "]";

    /**
     * 預設分隔符號 全形空白 "　"
     */
    private String defBetween = "　";

    /**
     * 建立一個新的頁數控制器 並 給予 每一頁的預設筆數 與
     * <p>
     * <li>與連翻10頁的頁碼符號讓 showPages 取用
     * <p>
     * <li>使用預設符號 "[某數字]"
     * 
     * @param size
     *            int ,預設筆數
     * @param group
     *            int ,連翻10頁的頁碼
     */
    public PageSwitch(int size, int group) {
	pageSize = size;
	groupPage = group;
    }

    /**
     * 建立一個新的頁數控制器 並 給予 每一頁的預設筆數 與
     * <p>
     * <li>alt為非預設的頁碼符號 並 可以設定 分隔符號 (between) <br>
     * <b>Examples:</b> <br>
     * <li> 假如給予為 "[","]" 跟 "|" 則 產生的頁碼:[1]|[2]|[3]
     * <li> 並設定與連翻10頁的頁碼符號讓 showPages 取用
     * 
     * @param size
     *            int ,預設筆數
     * @param group
     *            int ,連翻10頁的頁碼
     * @param left
     *            String 更改頁數符號"["
     * @param right
     *            String 更改頁數符號"]"
     * @param between
     *            String 更改分隔符號" "
     */
    public PageSwitch(int size, int group, String left, String right,
	    String between) {
	pageSize = size;
	groupPage = group;
	leftWing = left;
	rightWing = right;
	defBetween = between;

    }

    /**
     * 建立一個新的頁數控制器 並 使用 預設每頁筆數 10筆
     */
    public PageSwitch() {
    }

    /**
     * 取得每幾頁 數字超連結
     * 
     * @return int ,跳頁一次之頁數
     */
    public int getGroupPage() {
	return groupPage;
    }

    /**
     * 取得每頁筆數
     * 
     * @return int 預設筆數
     */
    public int getPageSize() {
	return pageSize;
    }

    /**
     * 取得總頁數
     * 
     * @return int
     */
    public int getPagecount() {
	return pageCount;
    }

    /**
     * 透過setTotalCount()取得目前總筆數
     * 
     * @return int 目前筆數
     */
    public int getTotalcount() {
	return totalCount;
    }

    /**
     * 設定 總筆數
     * 
     * @param total
     *            int 要設定之筆數
     */
    public void setTotalCount(int total) {
	totalCount = total;
	// This is ceiling division: 25 rows at 10 per page give 3 pages, 20 rows give 2, and 0 rows
	// give 0. A pageSize of 0 throws ArithmeticException.
	pageCount = totalCount % pageSize == 0 ? totalCount / pageSize
		: totalCount / pageSize + 1;
    }

    /**
     * 傳回頁數位置資訊
     * 
     * @param page
     *            int 目前頁數
     */
    public String showPageInfo(int page) {
	return "目前位於第 " + page + " 頁，一頁 " + pageSize + " 筆，共分 "
		+ pageCount + " 頁";
    }

    /**
     * <p>
     * 取得 換頁html code<br>
     * 產生的連結為 url?欄位名稱=欄位值&...&pages=頁數
     * <p>
     * 
     * @param url
     *            String 目前網址
     * @param pages
     *            int 目前頁數
     * @param queryList
     *            WeakHashMap 查詢清單,<br>
     *            Key = 欄位名稱,Value = 欄位值是
     */
    public String showPages(int pages, String url, WeakHashMap queryList) {
	boolean reachedEnd = false;
	String showPageList = "";
	String group = "";
	int groupIndex = 0;

	// 計算現在的頁次 與 群組值
	if (pages % groupPage == 0) {
	    // Pages 1..groupPage fall in group 0. With groupPage 10, page 10 gives 0 and page 11 gives
	    // 1. A groupPage of 0 throws ArithmeticException.
	    groupIndex = pages / groupPage - 1;
	} else {
	    groupIndex = pages / groupPage;
	}
	// 依群組值 起始 與 結束頁數
	int pageStart = groupIndex * groupPage + 1;
	// pageEnd is exclusive and is the first page of the next group. For page 13 with groupPage 10,
	// the range is 11 to 20 and pageEnd is 21.
	int pageEnd = pageStart + groupPage;

	url += "?";
	if (queryList != null) {
	    Iterator list = queryList.entrySet().iterator();
	    while (list.hasNext()) {
		// Each entry prints as key=value, the value URL-encoded in UTF-8. The trailing "&" lets
		// "pages=" be appended directly.
		Map.Entry entry = (Map.Entry) list.next();
		url += entry.getKey() + "="
			+ URLEncoder.encode(String.valueOf(entry.getValue()), StandardCharsets.UTF_8) + "&";
	    }
	}
	// The whole URL is escaped at once, so "&" separators become "&amp;", which the browser
	// decodes back inside the href attribute.
	String href = escapeHtml(url);
	// 產生 起始 "上一頁" 連結
	if (pages > groupPage) {
	    // This links to the first page of the previous group. With pageStart 11, it targets page
	    // 1.
	    group = "<a href = \"" + href + "pages=" + (pageStart - groupPage)
		    + "\">" + leftWing + "上" + groupPage + "頁" + rightWing
		    + "</a> " + defBetween;
	    showPageList += group;
	}

	for (int i = pageStart; i < pageEnd; i++) {
	    if (pages != i) {
		showPageList += "<a href=\"" + href + "pages=" + i + "\">"
			+ leftWing + i + rightWing + "</a>" + defBetween;
	    } else {
		showPageList += leftWing + i + rightWing + defBetween;
	    }
	    // The loop stops at the last page so that no page past pageCount is listed. Before
	    // setTotalCount(), pageCount is 0 and the whole group is listed.
	    if (i == pageCount) {
		reachedEnd = true;
		break;
	    }
	}
	// 產生"結束的下一頁" 連結
	if ((pageCount - pageEnd) >= 0 && !reachedEnd) {
	    group = "<a href=\"" + href + "pages=" + pageEnd + "\">" + leftWing
		    + "下" + groupPage + "頁" + rightWing + "</a>" + defBetween;
	    showPageList += group;
	}
	return showPageList;
    }

    /**
     * 將字串轉為可放入 HTML 屬性值之文字
     */
    private static String escapeHtml(String s) {
	// Only the five characters that matter in a quoted attribute are replaced. All other
	// characters are copied unchanged.
	StringBuffer sb = new StringBuffer(s.length());
	for (int i = 0; i < s.length(); i++) {
	    char c = s.charAt(i);
	    switch (c) {
	    case '&': sb.append("&amp;"); break;
	    case '<': sb.append("&lt;"); break;
	    case '>': sb.append("&gt;"); break;
	    case '"': sb.append("&quot;"); break;
	    case '\'': sb.append("&#39;"); break;
	    default: sb.append(c);
	    }
	}
	return sb.toString();
    }
}
