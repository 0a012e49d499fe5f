/*
 * Parses ints from a range of a char sequence by hand, with no allocation on success; longs and
 * doubles go through the JDK parsers, and parseBoolean accepts only "true" or "false" in any case.
 */
package lansaren.anvil.util;

/** Parses numbers from parts of char sequences without garbage. */
public final class CharSequenceParser {

    /** Parses a decimal int, optionally signed, from chars [start, end). */
    public static int parseInt(CharSequence sequence, int start, int end) {
        if (start >= end)
            throw new NumberFormatException("Empty int in: " + sequence);

        boolean negative = sequence.charAt(start) == '-';
        // A leading sign is skipped; a lone sign with nothing after it is refused just below.
        int index = negative || sequence.charAt(start) == '+' ? start + 1 : start;
        if (index == end)
            throw new NumberFormatException("No digits in: " + sequence);

        // Accumulates in a long so overflow is caught at each digit, before the value could wrap.
        long value = 0;
        for (; index < end; index++) {
            // Any char outside '0' to '9' gives a digit outside 0 to 9 and is refused.
            int digit = sequence.charAt(index) - '0';
            if (digit < 0 || digit > 9)
                throw new NumberFormatException("Bad int: " + sequence.subSequence(start, end));

            value = value * 10 + digit;
            // The negative limit is one larger: "-2147483648" reaches 2147483648, which passes and
            // negates to Integer.MIN_VALUE, while "2147483648" throws.
            if (value > Integer.MAX_VALUE + (negative ? 1L : 0L))
                throw new NumberFormatException("Int overflow: " + sequence.subSequence(start, end));
        }

        return (int) (negative ? -value : value);
    }

    public static int parseInt(CharSequence sequence) {
        return parseInt(sequence, 0, sequence.length());
    }

    public static long parseLong(CharSequence sequence) {
        return Long.parseLong(sequence, 0, sequence.length(), 10);
    }

    public static double parseDouble(CharSequence sequence) {
        return Double.parseDouble(sequence.toString());
    }

    /** "true" or "false" in any case; anything else is refused. */
    public static boolean parseBoolean(CharSequence sequence) {
        String text = sequence.toString();
        if (!text.equalsIgnoreCase("true") && !text.equalsIgnoreCase("false"))
            throw new IllegalArgumentException("Bad boolean: " + text);

        return text.equalsIgnoreCase("true");
    }
}
