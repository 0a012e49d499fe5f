/*
 * Digit helpers shared by the parsers: test, convert, and check-or-throw a single char.
 */
package lansaren.anvil.util.parser;

public class ParserUtil {

    // chars above '9' overflow to negative values, so one comparison checks both bounds
    public static final int BASE_OFFSET = Integer.MAX_VALUE - '9';
    public static final int SHIFTED_ZERO = '0' + BASE_OFFSET;

    public static int checkDigit(char b) {
        if (!isDigit(b))
            throwUnexpectedChar(b);

        return digit(b);
    }

    public static int digit(char b) {
        return b - '0';
    }

    public static boolean isDigit(char b) {
        // '0' lands exactly on SHIFTED_ZERO and '9' on Integer.MAX_VALUE, while ':' wraps to
        // Integer.MIN_VALUE and so fails too.
        return (b + BASE_OFFSET) >= SHIFTED_ZERO;
    }

    public static ParserException throwUnexpectedChar(char c) {
        throw new ParserException("Unexpected char " + c);
    }
}
