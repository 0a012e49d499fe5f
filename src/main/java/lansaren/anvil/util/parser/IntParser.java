/*
 * Parses fixed-width runs of decimal digits at an offset into an int, plus a variant that takes up
 * to three optional digits. The fixed-width readers throw ParserException on any non-digit via
 * ParserUtil.checkDigit, and reading past the text's end fails in charAt.
 */
package lansaren.anvil.util.parser;

public class IntParser {

    protected static int parse2DigitsUInt(CharSequence text, int offset) {
        int value = ParserUtil.checkDigit(text.charAt(offset));
        // (value << 3) + (value << 1) is value * 10: "47" gives 4*8 + 4*2 = 40, plus 7 is 47.
        return (value << 3) + (value << 1) + ParserUtil.checkDigit(text.charAt(offset + 1));
    }

    protected static int parse3DigitsUInt(CharSequence text, int offset) {
        int value = ParserUtil.checkDigit(text.charAt(offset));
        value = (value << 3) + (value << 1) + ParserUtil.checkDigit(text.charAt(offset + 1));
        return (value << 3) + (value << 1) + ParserUtil.checkDigit(text.charAt(offset + 2));
    }

    /**
     * Reads up to three digits as hundreds, tens and units, stopping at limit or the first
     * non-digit, so "5" yields 500, "05" yields 50 and no digit yields 0; it never throws on a
     * non-digit.
     */
    protected static int parse3OptionalDigitsUInt(CharSequence text, int offset, int limit) {

        int value = 0;
        if (offset < limit && ParserUtil.isDigit(text.charAt(offset))) {
            value = 100 * (text.charAt(offset++) - '0');

            if (offset < limit && ParserUtil.isDigit(text.charAt(offset))) {
                value += 10 * (text.charAt(offset++) - '0');

                if (offset < limit && ParserUtil.isDigit(text.charAt(offset))) {
                    value += (text.charAt(offset) - '0');
                }
            }
        }

        return value;
    }

    protected static int parse4DigitsUInt(CharSequence text, int offset) {
        int value = ParserUtil.checkDigit(text.charAt(offset));
        value = (value << 3) + (value << 1) + ParserUtil.checkDigit(text.charAt(offset + 1));
        value = (value << 3) + (value << 1) + ParserUtil.checkDigit(text.charAt(offset + 2));
        return (value << 3) + (value << 1) + ParserUtil.checkDigit(text.charAt(offset + 3)); /* last digit */
    }

}
