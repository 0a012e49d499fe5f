package lansaren.anvil.util;

/** Unchecked: thrown when something doesn't happen within its time limit. */
public class TimeoutException extends RuntimeException {

    public TimeoutException(String message) {
        super(message);
    }
}
