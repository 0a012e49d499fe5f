package lansaren.anvil.util;

/** Parses numbers from parts of char sequences without garbage. */
public final class CharSequenceParser {

    /** Parses a decimal int, optionally signed, from chars [start, end). */
    public static int parseInt(CharSequence sequence, int start, int end) {
        if (start >= end)
            throw new NumberFormatException("Empty int in: " + sequence);

        boolean negative = sequence.charAt(start) == '-';
        int index = negative || sequence.charAt(start) == '+' ? start + 1 : start;
        if (index == end)
            throw new NumberFormatException("No digits in: " + sequence);

        long value = 0;
        for (; index < end; index++) {
            int digit = sequence.charAt(index) - '0';
            if (digit < 0 || digit > 9)
                throw new NumberFormatException("Bad int: " + sequence.subSequence(start, end));

            value = value * 10 + digit;
            if (value > Integer.MAX_VALUE + (negative ? 1L : 0L))
                throw new NumberFormatException("Int overflow: " + sequence.subSequence(start, end));
        }

        return (int) (negative ? -value : value);
    }
}
