/*
 * Reject reasons for requests sent by algorithms, held as shared static instances with fixed
 * messages so callers throw them without allocating.
 */
package lansaren.ember.service.valid;

import lansaren.ember.service.op.RequestRejectException;

public class InvalidAlgorithmException extends RequestRejectException {

    public static final InvalidAlgorithmException NOT_A_LEADER = new InvalidAlgorithmException("Only a leader node can perform trading actions");
    public static final InvalidAlgorithmException MISSING_REQUEST_ID = new InvalidAlgorithmException("Algorithm sent order without ID");
    public static final InvalidAlgorithmException WRONG_REQUEST_SOURCE = new InvalidAlgorithmException("Algorithm uses invalid source for outbound requests");

    public static final InvalidAlgorithmException PARENT_ORDER_COMPLETE =
        new InvalidAlgorithmException("Algorithm sent a child order for inactive parent order");

    public static final InvalidAlgorithmException CHILD_EXCEED_PARENT_QUANTITY =
        new InvalidAlgorithmException("Algorithm sent a child order that exceeds quantity of parent order");

    public InvalidAlgorithmException(String error) {
        super(error);
    }

    /**
     * This constructor attaches a numeric reject code; the constants above use the message-only
     * form.
     */
    public InvalidAlgorithmException(String error, int lansarenRejectCode) {
        super(error, lansarenRejectCode);
    }
}
