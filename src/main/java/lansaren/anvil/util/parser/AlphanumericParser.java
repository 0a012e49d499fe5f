package lansaren.anvil.util.parser;

public final class AlphanumericParser {
    /**
     * Ten 6-bit chars fill bits 0–59, and bits 60–63 hold the length.
     */
    public static final int MAX_LENGTH = 10;

    private AlphanumericParser() {

    }

    public static long parse(CharSequence text) {
        // A null text returns Long.MIN_VALUE rather than throwing.
        if (text == null)
            return Long.MIN_VALUE;
        return parse(text, 0, text.length());
    }

    public static long parse(CharSequence text, int offset, int length) {

        if (text == null)
            return Long.MIN_VALUE;

        // More than ten 6-bit chars would not fit below the length bits.
        if (length > MAX_LENGTH)
            throw new IllegalArgumentException("Text \"" + text + "\" exceeds max length of alphanumeric text");

        // Storing the length keeps "A" and "A " distinct, since a space encodes as 0.
        long value = ((long) length) << 60;

        int i = 0;
        // The first char goes in bits 54–59 and each following char 6 bits lower. For example,
        // "AB" = 2<<60 | 33<<54 | 34<<48, and empty text gives 0.
        int shift = 54;
        while (i < length) {
            char c = text.charAt(i + offset);

            // assume the string is alphanumeric or '_'
            // fast filter non-alphanumeric
            if (c < 32 | c > '_') {
                // Accepted chars are ASCII 32 to 95: space, digits, upper-case letters, '_' and
                // some punctuation. Lower-case letters fail here. The index reported is counted
                // from offset.
                throw new IllegalArgumentException("Text \"" + text + "\" contains non-alphanumeric char at " + i);
            }

            // alphanumeric check is done
            // now offset from zero char
            value |= (c - 32L) << shift;

            i++;
            shift -= 6;
        }

        return value;
    }

    public static long parseCaseInsensitive(CharSequence text) {
        if (text == null)
            return Long.MIN_VALUE;
        return parseCaseInsensitive(text, 0, text.length());
    }

    public static long parseCaseInsensitive(CharSequence text, int offset, int length) {

        if (text == null)
            return Long.MIN_VALUE;

        if (length > MAX_LENGTH)
            throw new IllegalArgumentException("Text \"" + text + "\" exceeds max length of alphanumeric text");

        long value = ((long) length) << 60;

        int i = 0;
        int shift = 54;
        while (i < length) {
            // Upper-casing first means lower-case letters pass, so "ab" encodes the same as "AB".
            char c = Character.toUpperCase(text.charAt(i + offset));

            // assume the string is alphanumeric or '_'
            // fast filter non-alphanumeric
            if (c < 32 | c > '_') {
                throw new IllegalArgumentException("Text \"" + text + "\" contains non-alphanumeric char at " + i);
            }

            // alphanumeric check is done
            // now offset from zero char
            value |= (c - 32L) << shift;

            i++;
            shift -= 6;
        }

        return value;
    }

    public static long parseOrNull(CharSequence text) {
        if (text == null)
            return Long.MIN_VALUE;
        return parseOrNull(text, 0, text.length());
    }

    /**
     * Uses the same encoding, but text that is too long, contains a bad char or is null returns
     * Long.MIN_VALUE instead of throwing.
     */
    public static long parseOrNull(CharSequence text, int offset, int length) {

        if (text == null)
            return Long.MIN_VALUE;

        if (length > MAX_LENGTH) {
            return Long.MIN_VALUE; // not an error. just null instead of exception
        }

        long value = ((long) length) << 60;

        int i = 0;
        int shift = 54;
        while (i < length) {
            char c = text.charAt(i + offset);

            // assume the string is alphanumeric or '_'
            // fast filter non-alphanumeric
            if (c < 32 | c > '_') {
                return Long.MIN_VALUE;
            }

            // alphanumeric check is done
            // now offset from zero char
            value |= (c - 32L) << shift;

            i++;
            shift -= 6;
        }

        return value;
    }
}
