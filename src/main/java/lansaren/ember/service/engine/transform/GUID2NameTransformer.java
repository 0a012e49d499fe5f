/*
 * Replaces GUID text in new-order fields with names read from a database. At construction it loads
 * the JDBC driver, opens one connection and fills the lookup tables. After that, each new order
 * request has its party, trader group, clearing broker and portfolio key looked up. Only
 * 36-character values are looked up. An unresolved GUID stays in its field and is logged, except
 * for the portfolio key, whose miss clears the clearing account. All other request types pass
 * through untouched.
 */
package lansaren.ember.service.engine.transform;

import lansaren.ember.message.trade.MutableOrderCancelRequest;
import lansaren.ember.message.trade.MutableOrderMassCancelRequest;
import lansaren.ember.message.trade.MutableOrderMassStatusRequest;
import lansaren.ember.message.trade.MutableOrderNewRequest;
import lansaren.ember.message.trade.MutableOrderReplaceRequest;
import lansaren.ember.message.trade.MutableOrderStatusRequest;
import lansaren.ember.service.OrderRequestTransformer;
import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;

import java.sql.Connection;
import java.sql.DriverManager;

class GUID2NameTransformer implements OrderRequestTransformer {
    private static final Log LOG = LogFactory.getLog(GUID2NameTransformer.class);

    private final LookupTables lookupTables = new LookupTables();

    GUID2NameTransformer(String driverClassName, String connectionUri, String username, String password,
        String gatewayNames, int databaseSchemaVersion)
    {
        // Load JDBC driver
        try {
            // Registers the driver by class name; if the class is missing, construction stops with
            // IllegalArgumentException.
            Class.forName(driverClassName);
        } catch (Exception e) {
            throw new IllegalArgumentException("JDBC Driver class cannot be found: \"" + driverClassName + '"');
        }

        // Load lookup cache
        try (Connection conn = DriverManager.getConnection(connectionUri, username, password)) {
            // Try-with-resources keeps the connection open only for this one load.
            lookupTables.reload(conn);
        } catch (Exception e) {
            LOG.error("Error loading lookup tables from SQL %s").with(e);
            // Any load failure makes the constructor throw, so no instance is created when the
            // tables cannot be loaded.
            throw new RuntimeException("Error loading lookup tables from database: " + e.getMessage());
        }
    }

    @Override
    public boolean isReuseMutableRequest() {
        return true;
    }

    @Override
    public void onNewOrderRequest(MutableOrderNewRequest request) {
        CharSequence guid = request.getParty();
        String name = lookup(guid, LookupTableType.Broker);
        if (name != null) {
            request.setParty(name);
        }

        guid = request.getTraderGroup();
        name = lookup(guid, LookupTableType.UserGroup);
        if (name != null) {
            request.setTraderGroup(name);
        }

        guid = request.getClearingBroker();
        name = lookup(guid, LookupTableType.PrimaryBroker);
        if (name != null) {
            request.setClearingBroker(name);
        }

        guid = request.getPortfolioKey();
        // Checked inline instead of through lookup(), so an unresolved portfolio key is not logged
        // but does clear the clearing account.
        if (guid != null && guid.length() == 36) {
            name = lookupTables.lookup(LookupTableType.PrimaryBrokerAccount, guid);
            if (name != null) {
                request.setClearingAccount(name);
            } else {
                // The portfolio GUID feeds the clearing account; the portfolio key field itself
                // keeps its value in both branches.
                request.setClearingAccount(null); // clear unresolved GUID
            }
        }
    }

    /**
     * Replace, cancel and status requests keep all their fields as received.
     */
    @Override
    public void onReplaceOrderRequest(MutableOrderReplaceRequest request) {
        // Nothing to change here
    }

    @Override
    public void onCancelOrderRequest(MutableOrderCancelRequest request) {

    }

    @Override
    public void onMassCancelOrderRequest(MutableOrderMassCancelRequest request) {

    }

    @Override
    public void onOrderStatusRequest(MutableOrderStatusRequest request) {

    }

    @Override
    public void onMassOrderStatusRequest(MutableOrderMassStatusRequest request) {

    }

    private String lookup(CharSequence guid, LookupTableType tableType) {
        // A GUID in hyphenated text form is 36 characters (8-4-4-4-12 hex digits); null or any
        // other length returns null without logging, so names that are already plain text stay as
        // they are.
        if (guid != null && guid.length() == 36) {
            String result = lookupTables.lookup(tableType, guid);
            // Log unresolved GUIDs
            if (result == null) {
                // Only 36-character values that miss the table reach this warning.
                LOG.warn("Could not resolve GUID \"%s\" as %s name").with(guid).with(tableType.name());
            }
            return result;
        }
        return null;
    }
}
