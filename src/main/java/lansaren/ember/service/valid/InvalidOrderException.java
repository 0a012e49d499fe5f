/*
 * Reject reasons for malformed or disallowed order requests, each a preallocated static instance
 * holding a message and, for some, a numeric reject code passed to RequestRejectException.
 * FullOrderRequestValidator throws these constants directly, and the fillInStackTrace override
 * keeps them from capturing a call stack.
 */
package lansaren.ember.service.valid;

import lansaren.ember.service.op.RequestRejectException;

public class InvalidOrderException extends RequestRejectException {

    public static final InvalidOrderException MISSING_ORDER_ID = new InvalidOrderException("Missing Order ID");
    public static final InvalidOrderException MISSING_ORIGINAL_ORDER_ID = new InvalidOrderException("Missing Original Order ID");
    public static final InvalidOrderException UNKNOWN_ORDER_ID = new InvalidOrderException("Unknown Order ID");
    /**
     * Only some constants carry a reject code; the rest use the message-only constructor.
     */
    public static final InvalidOrderException DUPLICATE_ORDER_ID = new InvalidOrderException("Duplicate Order ID", 10);
    public static final InvalidOrderException DUPLICATE_MODIFY_ORDER_ID = new InvalidOrderException("Modification Order ID must be different");

    public static final InvalidOrderException MISSING_REQUEST_ID = new InvalidOrderException("Missing Request ID");
    /**
     * Code 6 is shared with CANT_MODIFY_ORDER_INSTRUMENT_TYPE, so the code alone does not tell the
     * two apart.
     */
    public static final InvalidOrderException MISSING_ORDER_TYPE = new InvalidOrderException("Missing Order Type", 6);

    public static final InvalidOrderException MISSING_SOURCE = new InvalidOrderException("Missing Source");
    public static final InvalidOrderException MISSING_DESTINATION = new InvalidOrderException("Missing Order Destination");
    /**
     * validateOrderReq throws MISSING_ORDER_SYMBOL, MISSING_ORDER_TYPE, MISSING_ORDER_SIDE and
     * MISSING_TIMESTAMP when the request leaves the field unset.
     */
    public static final InvalidOrderException MISSING_ORDER_SYMBOL = new InvalidOrderException("Missing Order Symbol", 2);
    public static final InvalidOrderException MISSING_ORDER_CURRENCY = new InvalidOrderException("Missing Order Currency");
    public static final InvalidOrderException MISSING_ORDER_SIDE = new InvalidOrderException("Missing Order Side", 7);
    public static final InvalidOrderException MISSING_ORDER_ACCOUNT = new InvalidOrderException("Missing Order Account", 5);
    public static final InvalidOrderException MISSING_ORDER_TRADER = new InvalidOrderException("Missing Order Trader");
    public static final InvalidOrderException MISSING_ORDER_TRADER_GROUP = new InvalidOrderException("Missing Order Trader Group");
    public static final InvalidOrderException MISSING_ORDER_EXCHANGE = new InvalidOrderException("Missing Order Exchange");
    public static final InvalidOrderException MISSING_ORDER_USERDATA = new InvalidOrderException("Missing Order UserData");
    public static final InvalidOrderException MISSING_ORDER_MODULE_KEY = new InvalidOrderException("Missing Order Module Key");
    public static final InvalidOrderException MISSING_ORDER_PORTFOLIO_KEY = new InvalidOrderException("Missing Order Portfolio Key");
    public static final InvalidOrderException MISSING_SETTLEMENT_DATE = new InvalidOrderException("Missing Settlement Date");
    public static final InvalidOrderException MISSING_ORDER_ROOT_SYMBOL = new InvalidOrderException("Missing Order Root Symbol");
    public static final InvalidOrderException MISSING_ORDER_PARTY = new InvalidOrderException("Missing Order Party");
    public static final InvalidOrderException MISSING_ORDER_CLEARING_BROKER = new InvalidOrderException("Missing Order Clearing Broker");
    public static final InvalidOrderException MISSING_ORDER_CLEARING_ACCOUNT = new InvalidOrderException("Missing Order Clearing Account");
    public static final InvalidOrderException MISSING_ORDER_INSTRUMENT_TYPE = new InvalidOrderException("Missing Order Instrument Type");
    public static final InvalidOrderException MISSING_TIMESTAMP = new InvalidOrderException("Missing Order Timestamp");

    /**
     * Thrown by validateOrderReq when the quantity is not positive, zero included.
     */
    public static final InvalidOrderException BAD_ORDER_QTY = new InvalidOrderException("Bad Order Quantity", 1);
    /**
     * Limit and stop price share code 3; they cover a missing, forbidden or non-positive price,
     * and only the message shows which price failed.
     */
    public static final InvalidOrderException BAD_LIMIT_PRICE = new InvalidOrderException("Bad Limit Price", 3);
    public static final InvalidOrderException BAD_STOP_PRICE = new InvalidOrderException("Bad Stop Price", 3);

    /**
     * The CANT_MODIFY_* constants come from validateModify when a replace states a value that
     * differs from the resting order.
     */
    public static final InvalidOrderException CANT_MODIFY_ORDER_SYMBOL = new InvalidOrderException("Can't modify Symbol");
    public static final InvalidOrderException CANT_MODIFY_ORDER_INSTRUMENT_TYPE = new InvalidOrderException("Can't modify Instrument Type", 6);
    public static final InvalidOrderException CANT_MODIFY_ORDER_SOURCE = new InvalidOrderException("Can't modify Source");
    public static final InvalidOrderException CANT_MODIFY_ORDER_DESTINATION = new InvalidOrderException("Can't modify Destination");
    public static final InvalidOrderException CANT_MODIFY_ORDER_EXCHANGE = new InvalidOrderException("Can't modify Exchange");
    public static final InvalidOrderException CANT_MODIFY_ORDER_ACCOUNT = new InvalidOrderException("Can't modify Account");
    public static final InvalidOrderException CANT_MODIFY_ORDER_TRADER = new InvalidOrderException("Can't modify Trader");
    public static final InvalidOrderException CANT_MODIFY_ORDER_TRADER_GROUP = new InvalidOrderException("Can't modify Trader Group");
    /**
     * Code 7 is shared with MISSING_ORDER_SIDE.
     */
    public static final InvalidOrderException CANT_MODIFY_ORDER_SIDE = new InvalidOrderException("Can't modify Order Side", 7);
    public static final InvalidOrderException CANT_MODIFY_ORDER_CURRENCY = new InvalidOrderException("Can't modify Order Currency");
    public static final InvalidOrderException CANT_MODIFY_ORDER_PARTY = new InvalidOrderException("Can't modify Order Party");
    public static final InvalidOrderException CANT_MODIFY_ORDER_CLEARING_ACCOUNT = new InvalidOrderException("Can't modify Order Clearing Account");
    public static final InvalidOrderException CANT_MODIFY_ORDER_CLEARING_BROKER = new InvalidOrderException("Can't modify Order Clearing Broker");
    public static final InvalidOrderException CANT_MODIFY_ORDER_USER_DATA = new InvalidOrderException("Can't modify Order UserData");

    public static final InvalidOrderException INVALID_ORIGINAL_ORDER_ID = new InvalidOrderException("Original Order ID must point to the last order");

    /**
     * Thrown by validateSubmit when the order has no instrument metadata attached.
     */
    public static final InvalidOrderException UNKNOWN_INSTRUMENT = new InvalidOrderException("Order symbol is not defined in Security Metadata database");

    /**
     * Raised when the request states an instrument type other than CUSTOM that differs from the
     * metadata's type.
     */
    public static final InvalidOrderException INSTRUMENT_TYPE_MISMATCH =
        new InvalidOrderException("Order instrument type doesn't match instrument type defined in Security Metadata database");

    public static final InvalidOrderException MISSING_CORRELATION_ORDER_ID = new InvalidOrderException("Correlation ID is missing");
    public static final InvalidOrderException CORRELATION_ID_MISMATCH = new InvalidOrderException("Correlation ID doesn't match the first order in replacement chain");

    /**
     * The clock check behind this also fires for timestamps ahead of the server clock, not only
     * for stale ones.
     */
    public static final InvalidOrderException OLD_TIMESTAMP = new InvalidOrderException("Order timestamp is too far from server clock (Stale order?)");
    public static final InvalidOrderException NO_DESTINATION = new InvalidOrderException("No destination");
    public static final InvalidOrderException UNKNOWN_DESTINATION = new InvalidOrderException("Destination unknown");
    public static final InvalidOrderException SAME_SOURCE_AND_DESTINATION = new InvalidOrderException("Source is the same as Destination");
    public static final InvalidOrderException ALGORITHM_DOES_NOT_PROCESS_TRADING_REQUESTS = new InvalidOrderException("Algorithm does not process trading requests");
    /**
     * Thrown when the order's pending replace count exceeds a non-negative configured maximum.
     */
    public static final InvalidOrderException PENDING_REPLACE_CHAIN_IS_TOO_LONG = new InvalidOrderException("Pending replace chain for this order is too long");

    public static final InvalidOrderException LIST_ORDERS_DIFFERENT_DESTINATION = new InvalidOrderException("Orders should have common destination");
    public static final InvalidOrderException LIST_ORDERS_DIFFERENT_SYMBOL = new InvalidOrderException("Orders should have common instrument");
    public static final InvalidOrderException LIST_ORDERS_REJECT = new InvalidOrderException("At least one list order is rejected");

    public InvalidOrderException(String error) {
        super(error);
    }

    public InvalidOrderException(String error, int lansarenRejectCode) {
        super(error, lansarenRejectCode);
    }

    /**
     * Throwable's constructor calls this method, so overriding it means no stack is captured. That
     * keeps construction cheap and stops the static instances from holding the stack of class
     * initialisation.
     */
    @Override
    public synchronized Throwable fillInStackTrace() {
        return null;
    }
}
