// Stand-in for lansaren.ebit.endpoint.session (outside library): a failure of a Session.
package lansaren.ebit.endpoint.session;

public class SessionException extends RuntimeException {

    public SessionException(String message) {
        super(message);
    }
}
