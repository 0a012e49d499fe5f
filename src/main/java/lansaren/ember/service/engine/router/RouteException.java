/*
 * Routing failure type offering two shared, preallocated instances that callers can throw without
 * allocating a new exception.
 */
package lansaren.ember.service.engine.router;

public class RouteException extends RuntimeException {

    public static final RouteException CONNECTOR_DISCONNECTED = new RouteException("Connector is disconnected");

    public static final RouteException NO_ACTIVE_CONNECTORS_IN_GROUP = new RouteException("No active connectors in group");

    protected RouteException(String message) {
        super(message);
    }

    /**
     * Skipping stack capture means the shared static instances hold no trace of where they were
     * created.
     */
    @Override
    public Throwable fillInStackTrace() {
        return null;
    }
}
