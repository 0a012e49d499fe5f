package lansaren.ember.service.op;

public abstract class RequestRejectException extends RuntimeException {
    private final int lansarenRejectCode;

    protected RequestRejectException(String error) {
        // Integer.MIN_VALUE marks an undefined reject code, as getLansarenRejectCode states.
        this(error, Integer.MIN_VALUE);
    }

    protected RequestRejectException(String error, int lansarenRejectCode) {
        super(error);

        this.lansarenRejectCode = lansarenRejectCode;
    }

    /**
     * lansarenRejectCode will be Integer.MIN_VALUE if code is not defined
     */
    public int getLansarenRejectCode() {
        return lansarenRejectCode;
    }

    /**
     * Instances carry no stack trace, so only the message identifies where a reject came from.
     */
    @Override
    public Throwable fillInStackTrace() {
        // skips stack trace capture
        return null;
    }
}
