/*
 * Final rejection exception whose two constructors are both private, so only this class can create
 * instances.
 */
package lansaren.ember.service.op;

public final class InvalidSystemStateException extends RequestRejectException {
    private InvalidSystemStateException(final String error) {
        super(error);
    }

    private InvalidSystemStateException(final String error, final int lansarenRejectCode) {
        super(error, lansarenRejectCode);
    }
}
