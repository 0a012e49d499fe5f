/*
 * Provides one preallocated overload exception that can be thrown repeatedly without allocating or
 * capturing a stack trace.
 */
package lansaren.anvil.service.proxy;

public class ServiceOverloadException extends RuntimeException {
    public static final ServiceOverloadException INSTANCE = new ServiceOverloadException("Service proxy is overloaded");

    private ServiceOverloadException(String message) {
        super(message);
    }

    /**
     * Returning without filling in a stack trace makes the shared INSTANCE cheap to throw.
     */
    @Override public Throwable fillInStackTrace() {
        return null;
    }
}
