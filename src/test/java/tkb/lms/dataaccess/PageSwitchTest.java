/*
 * Checks the page count PageSwitch derives from a total row count, and the HTML paging links it
 * builds. A fresh PageSwitch shows ten rows per page, and its links are grouped ten pages at a
 * time.
 */
package tkb.lms.dataaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.WeakHashMap;

import org.junit.Test;

public class PageSwitchTest {

	@Test
	public void setTotalCountGivesPageCount() {
		PageSwitch ps = new PageSwitch();
		ps.setTotalCount(20);
		// 20 rows at 10 per page divide exactly into 2 pages. 25 rows round up to 3.
		assertEquals(2, ps.getPagecount());
		ps.setTotalCount(25);
		assertEquals(3, ps.getPagecount());
		assertEquals("目前位於第 2 頁，一頁 10 筆，共分 3 頁", ps.showPageInfo(2));
	}

	@Test
	public void showPagesOnMiddleGroupLinksBothGroups() {
		PageSwitch ps = new PageSwitch();
		ps.setTotalCount(250);
		// 250 rows make 25 pages. Page 13 falls in the group 11 to 20, so the output opens with a
		// link to page 1, the start of the previous group, and closes with a link to 21, the start
		// of the next.
		String html = ps.showPages(13, "list.jsp", null);
		assertTrue(html.startsWith("<a href = \"list.jsp?pages=1\">[上10頁]</a> 　"
				+ "<a href=\"list.jsp?pages=11\">[11]</a>　"));
		assertTrue(html.contains("</a>　[13]　<a href=\"list.jsp?pages=14\">"));
		// The current page is printed as plain [13], not as a link.
		assertFalse(html.contains("pages=13\""));
		assertTrue(html.endsWith("<a href=\"list.jsp?pages=20\">[20]</a>　"
				+ "<a href=\"list.jsp?pages=21\">[下10頁]</a>　"));
	}

	@Test
	public void showPagesOnLastGroupStopsAtLastPage() {
		PageSwitch ps = new PageSwitch();
		ps.setTotalCount(250);
		// Page 23 is in the last group, 21 to 25, so the links stop at page 25 and there is no
		// next-group link.
		String html = ps.showPages(23, "list.jsp", null);
		assertTrue(html.endsWith("<a href=\"list.jsp?pages=25\">[25]</a>　"));
		assertFalse(html.contains("pages=26"));
		assertFalse(html.contains("下10頁"));
	}

	@Test
	public void showPagesCarriesEscapedQueryList() {
		PageSwitch ps = new PageSwitch();
		ps.setTotalCount(30);
		WeakHashMap query = new WeakHashMap();
		query.put("q", "a&b=c#d+e");
		// Reserved characters in query values are percent-encoded, and parameters are joined with
		// &amp; so the href stays valid HTML.
		assertEquals("<a href=\"list.jsp?q=a%26b%3Dc%23d%2Be&amp;pages=1\">[1]</a>　[2]　"
				+ "<a href=\"list.jsp?q=a%26b%3Dc%23d%2Be&amp;pages=3\">[3]</a>　",
				ps.showPages(2, "list.jsp", query));
	}
}
