/*
 * Checked exception for a rejected limit update, so callers must either handle it or declare it.
 */
package lansaren.ember.service.oms.position;

public class InvalidLimitUpdateException extends Exception {

    public InvalidLimitUpdateException(String message) {
        super(message);
    }

    public InvalidLimitUpdateException(String message, Throwable cause) {
        super(message, cause);
    }
}
