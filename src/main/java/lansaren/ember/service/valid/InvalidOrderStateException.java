/*
 * Rejects for requests that are well formed but not allowed in the order's current state, such as
 * pending cancellation, final or unacknowledged. They use the same preallocated, stackless pattern
 * as InvalidOrderException.
 */
package lansaren.ember.service.valid;

import lansaren.ember.service.op.RequestRejectException;

public final class InvalidOrderStateException extends RequestRejectException {

    public static final InvalidOrderStateException CANT_REPLACE_ORDER_THAT_PENDING_CANCELLATION = new InvalidOrderStateException("Can't replace order that is pending cancellation");
    public static final InvalidOrderStateException CANT_REPLACE_FINAL_ORDER = new InvalidOrderStateException("Can't replace order in final state");
    public static final InvalidOrderStateException CANT_CANCEL_FINAL_ORDER = new InvalidOrderStateException("Can't cancel order in final state");
    public static final InvalidOrderStateException CANT_CANCEL_UNACKNOWLEDGED_ORDER = new InvalidOrderStateException("Can't cancel order in unacknowledged state");
    public static final InvalidOrderStateException CANT_MODIFY_UNACKNOWLEDGED_ORDER = new InvalidOrderStateException("Can't modify order in unacknowledged state");

    /**
     * Both thrown by validateModify: the first when remaining quantity is zero or less, the second
     * when executed quantity is at or above the requested quantity.
     */
    public static final InvalidOrderStateException NO_QUANTITY_REMAINING_TO_REPLACE = new InvalidOrderStateException("No quantity remaining");
    public static final InvalidOrderStateException QUANTITY_LESS_THAN_EXECUTED = new InvalidOrderStateException("Quantity less than already filled");

    public InvalidOrderStateException(String error) {
        super(error);
    }

    public InvalidOrderStateException(String error, int lansarenRejectCode) {
        super(error, lansarenRejectCode);
    }

    /**
     * Skips stack capture, as in InvalidOrderException, so the shared constants carry no call
     * stack from their creation.
     */
    @Override
    public synchronized Throwable fillInStackTrace() {
        return null;
    }
}
