/*
 * Tests the connection factories and the data-access base class against named in-memory H2
 * databases bound in JNDI. bindDataSources runs once before any test. It binds two data sources,
 * points ConnFactory.DATA_SOURCE_NAMING at "jdbc/lms", then creates and fills the item table that
 * the DAO tests read. ItemDao reads through the inherited connFactory and records SQLExceptions
 * instead of throwing them, so callers check haveException(). All tests share the same databases
 * and JNDI context, so a name such as "jdbc/late" can be bound only once per run.
 */
package tkb.lms.dataaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.naming.InitialContext;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Holds every use of the ConnFactory singleton, so that DATA_SOURCE_NAMING is set here first.
 */
public class DataAccessTest {

	/** A caller's DAO: the names of the items that cost at least minPrice. */
	static class ItemDao extends DataAccessObjectImpl {
		String sql;
		int minPrice;
		/**
		 * query() appends to this list without clearing it, so each call adds its rows after any
		 * earlier ones.
		 */
		List result = new ArrayList();

		ItemDao(PageSwitch ps, String sql, int minPrice) {
			super(ps);
			this.sql = sql;
			this.minPrice = minPrice;
		}

		/**
		 * Binds minPrice to the single ? in sql and collects column 1 of every row. It then gives
		 * the row count to the PageSwitch as its total. An SQLException is added to the inherited
		 * list, not thrown.
		 */
		public void query() {
			try (Connection conn = connFactory.getConnection();
					PreparedStatement stmt = conn.prepareStatement(sql)) {
				stmt.setInt(1, minPrice);
				ResultSet rs = stmt.executeQuery();
				while (rs.next()) {
					result.add(rs.getString(1));
				}
				// With the test data and minPrice 20, the rows book and desk give a total count of
				// 2.
				ps.setTotalCount(result.size());
			} catch (SQLException e) {
				sqlException.add(e);
			}
		}

		public List getResultList() {
			return result;
		}

		public Object getResult() {
			return result;
		}

		public void append() {
		}

		public void update() {
		}

		public void delete() {
		}

		public boolean isIdExistence() {
			return false;
		}
	}

	@BeforeClass
	public static void bindDataSources() throws Exception {
		InitialContext ctx = new InitialContext();
		ctx.bind("jdbc/lms", dataSource("lms"));
		ctx.bind("jdbc/other", dataSource("other"));
		// Set before any test calls ConnFactory.getInstance(), because the shared instance takes
		// this name when it is made.
		ConnFactory.DATA_SOURCE_NAMING = "jdbc/lms";
		try (Connection conn = DSConnFactory.getInstance("jdbc/lms").getConnection()) {
			// The rows inserted here stay for the whole run because of DB_CLOSE_DELAY in the URL,
			// so the DAO tests can read them later.
			conn.createStatement().execute("CREATE TABLE item (name VARCHAR(20), price INT);"
					+ "INSERT INTO item VALUES ('pen', 10), ('book', 30), ('desk', 90)");
		}
	}

	private static JdbcDataSource dataSource(String db) {
		JdbcDataSource ds = new JdbcDataSource();
		// DB_CLOSE_DELAY=-1 keeps a named in-memory database alive after its last connection
		// closes. Without it, each new connection would open an empty database.
		ds.setURL("jdbc:h2:mem:" + db + ";DB_CLOSE_DELAY=-1");
		return ds;
	}

	private static String databaseOf(ConnFactory factory) throws SQLException {
		try (Connection conn = factory.getConnection()) {
			// H2 reports the database name in upper case, which is why the tests expect "LMS"
			// rather than "lms".
			ResultSet rs = conn.createStatement().executeQuery("SELECT DATABASE()");
			rs.next();
			return rs.getString(1);
		}
	}

	@Test
	public void dsConnFactoryReachesDataSourceByName() throws Exception {
		assertEquals("LMS", databaseOf(DSConnFactory.getInstance("jdbc/lms")));
		assertEquals("OTHER", databaseOf(DSConnFactory.getInstance("jdbc/other")));
		// One factory is kept per JNDI name, so repeated lookups return the same object.
		assertSame(DSConnFactory.getInstance("jdbc/other"), DSConnFactory.getInstance("jdbc/other"));
		assertThrows(IllegalArgumentException.class, () -> DSConnFactory.getInstance(null));
		assertThrows(IllegalArgumentException.class, () -> DSConnFactory.getInstance(" "));
	}

	@Test
	public void failedLookupIsRetriedOnGetConnection() throws Exception {
		// "jdbc/late" is not bound yet, but getInstance still succeeds. The failure only shows as
		// an SQLException from getConnection, and the lookup is tried again on the next call after
		// binding.
		ConnFactory factory = DSConnFactory.getInstance("jdbc/late");
		assertThrows(SQLException.class, factory::getConnection);
		new InitialContext().bind("jdbc/late", dataSource("late"));
		assertEquals("LATE", databaseOf(factory));
	}

	@Test
	public void connFactoryUsesDataSourceNaming() throws Exception {
		assertEquals("LMS", databaseOf(ConnFactory.getInstance()));
	}

	@Test
	public void daoQueriesThroughSharedConnFactory() {
		// Prices 30 (book) and 90 (desk) pass the minimum of 20 and pen at 10 does not. ORDER BY
		// name fixes the list order.
		ItemDao dao = new ItemDao(new PageSwitch(2, 10), "SELECT name FROM item WHERE price >= ? ORDER BY name", 20);
		// The DAO gets the shared singleton rather than a factory of its own.
		assertSame(ConnFactory.getInstance(), dao.connFactory);
		dao.query();
		assertEquals(Arrays.asList("book", "desk"), dao.getResultList());
		assertEquals(2, dao.getPageSwitch().getTotalcount());
		assertFalse(dao.haveException());
	}

	@Test
	public void daoRecordsSQLException() {
		// Table missing does not exist, so preparing the statement fails and query() records the
		// error instead of throwing.
		ItemDao dao = new ItemDao(new PageSwitch(), "SELECT name FROM missing WHERE price >= ?", 0);
		dao.query();
		assertTrue(dao.haveException());
		assertTrue(dao.getExceptions().get(0) instanceof SQLException);
	}
}
