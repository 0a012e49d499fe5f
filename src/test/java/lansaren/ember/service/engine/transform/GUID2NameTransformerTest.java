/*
 * Tests the lookup tables and the GUID-to-name request transformer against a live MariaDB
 * database. Before any test runs, each of four tables is emptied and given two rows: one flagged 1
 * and named after its table, and one named gone and flagged 0. LookupTables is then loaded from a
 * connection and checked per LookupTableType, and the transformer built by its factory is run on
 * new-order requests.
 */
package lansaren.ember.service.engine.transform;

import lansaren.ember.message.trade.MutableOrderNewRequest;
import lansaren.ember.service.OrderRequestTransformer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

/** Runs against the MariaDB server .ci/run starts, with lookup-tables.sql loaded and the 'ember' account. */
class GUID2NameTransformerTest {

    private static final String URI = "jdbc:mariadb://127.0.0.1:3306/DB";
    /**
     * The assertions expect LIVE to resolve to each table's row flagged 1, and DEAD to the row
     * flagged 0.
     */
    private static final String LIVE = "11111111-1111-1111-1111-111111111111";
    private static final String DEAD = "22222222-2222-2222-2222-222222222222";

    @BeforeAll
    static void rows() throws SQLException {
        try (Connection connection = DriverManager.getConnection(URI, "ember", "ember");
             Statement statement = connection.createStatement()) {
            for (String table : new String[] {"Brokers", "PrimeBrokers", "PrimeBrokerAccounts", "UserGroups"}) {
                // Deleting first makes the inserts repeat cleanly on every run. The row flagged 1
                // is named after its table, for example Brokers one.
                statement.execute("DELETE FROM " + table);
                statement.execute("INSERT INTO " + table + " VALUES (UNHEX('11111111111111111111111111111111'), '"
                    + table + " one', 1), (UNHEX('22222222222222222222222222222222'), 'gone', 0)");
            }
        } catch (SQLException e) {
            // Outside CI a connection failure marks the tests as skipped, because assumeFalse
            // aborts when CI is unset; under CI the exception is rethrown and the run fails.
            assumeFalse(System.getenv("CI") == null, "MariaDB is not running here: " + e.getMessage());
            throw e;
        }
    }

    @ParameterizedTest
    @CsvSource({"Broker, Brokers one", "PrimaryBroker, PrimeBrokers one",
        "PrimaryBrokerAccount, PrimeBrokerAccounts one", "UserGroup, UserGroups one"})
    void eachTypeReadsTheLiveRowsOfItsOwnTable(LookupTableType type, String name) throws SQLException {
        LookupTables tables = new LookupTables();
        try (Connection connection = DriverManager.getConnection(URI, "ember", "ember")) {
            // The connection is closed right after reload, so the lookups below are served from
            // what reload read.
            tables.reload(connection);
        }
        assertEquals(name, tables.lookup(type, LIVE));
        // Rows flagged 0 are not returned, so DEAD looks up to null.
        assertNull(tables.lookup(type, DEAD));
    }

    @Test
    void transformerReplacesGUIDsOfLiveRowsWithNames() {
        GUID2NameTransformerFactory factory = new GUID2NameTransformerFactory();
        factory.setConnectionUri(URI);
        factory.setUsername("ember");
        factory.setPassword("ember");
        // create fails on bad credentials or an unknown driver, as the end of this test checks.
        OrderRequestTransformer transformer = factory.create();

        MutableOrderNewRequest request = new MutableOrderNewRequest();
        request.setParty(LIVE);
        request.setTraderGroup(LIVE);
        request.setClearingBroker(LIVE);
        request.setPortfolioKey(LIVE);
        // Party, trader group, clearing broker and portfolio key resolve through Brokers,
        // UserGroups, PrimeBrokers and PrimeBrokerAccounts; the name found for the portfolio key
        // lands in the clearing account.
        transformer.onNewOrderRequest(request);
        assertEquals("Brokers one", request.getParty().toString());
        assertEquals("UserGroups one", request.getTraderGroup().toString());
        assertEquals("PrimeBrokers one", request.getClearingBroker().toString());
        assertEquals("PrimeBrokerAccounts one", request.getClearingAccount().toString());

        request = new MutableOrderNewRequest();
        request.setParty(DEAD);
        request.setPortfolioKey(DEAD);
        request.setClearingAccount("ACC");
        // A GUID of a row flagged 0 is left as it is, and a portfolio key that does not resolve
        // clears the clearing account set before.
        transformer.onNewOrderRequest(request);
        assertEquals(DEAD, request.getParty().toString());
        assertFalse(request.hasClearingAccount());

        factory.setPassword("wrong");
        // A wrong password makes create fail with RuntimeException; after that, an unknown driver
        // class gives IllegalArgumentException instead.
        assertThrows(RuntimeException.class, factory::create);
        factory.setDriverClassName("no.such.Driver");
        assertThrows(IllegalArgumentException.class, factory::create);
    }
}
