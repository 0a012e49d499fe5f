/*
 * Unchecked exception the parsers throw for unexpected characters or out-of-range fields.
 */
package lansaren.anvil.util.parser;

public class ParserException extends RuntimeException {
    public ParserException(String message) {
        super(message);
    }
}
