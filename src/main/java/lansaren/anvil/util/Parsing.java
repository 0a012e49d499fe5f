package lansaren.anvil.util;

import lansaren.anvil.util.annotation.UnsafeCode;
import lansaren.anvil.util.buffer.MutableBuffer;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * Utility methods for parsing values from buffers.
 * <p/>
 * TIP: useful to add {@code import static} statement.
 */
@UnsafeCode
public class Parsing {
    /**
     * Parses substring in between {@code start} inclusive and {@code end} exclusive in the {@code stringBuilder} as {@code Y/N} boolean.
     * It is allowed to have only one character: {@code Y}, {@code N}, nothing else.
     *
     * @throws IllegalArgumentException if {@code stringBuilder} does not contain {@code Y} or {@code N} or contains more characters in between {@code start} and {@code end}.
     */
    public static boolean parseBooleanYesNo(@Nonnull MutableBuffer stringBuilder, @Nonnegative int start, @Nonnegative int end) {
        // Only a one-byte range is accepted. Anything else, including an empty range, falls
        // through to the exception.
        if (start + 1 == end) {
            byte b = stringBuilder.getByte(start);

            if (b == 'Y')
                return true;
            else if (b == 'N')
                return false;
        }
        // The message shows the rejected bytes through a flyweight view rather than a copy.
        throw new IllegalArgumentException("Not valid boolean. Expected Y/N instead of " + new AsciiStringFlyweight(stringBuilder, start, end - start));
    }

    /**
     * Returns the single byte in between {@code start} inclusive and {@code end} exclusive in the {@code stringBuilder}.
     *
     * @throws IllegalArgumentException if there is not exactly one byte in between {@code start} and {@code end}.
     */
    public static byte parseByte(@Nonnull MutableBuffer stringBuilder, @Nonnegative int start, @Nonnegative int end) {
        if (start + 1 != end) throw new IllegalArgumentException(
                "Not valid byte. Expected 1 byte instead of " + new AsciiStringFlyweight(stringBuilder, start, end - start)
        );
        return stringBuilder.getByte(start);
    }

    /**
     * Parses substring in between {@code start} inclusive and {@code end} exclusive in the {@code stringBuilder} as int.
     * First character can be {@code -} or any digit.
     * @throws NumberFormatException if it contains non-digit symbols in between {@code start} and {@code end}.
     */
    public static int parseInt(@Nonnull MutableBuffer stringBuilder, @Nonnegative int start, @Nonnegative int end) {
        int value = 0;

        // Reads the byte at start even for an empty range. A lone "-" parses as 0, because the
        // loop then runs zero times.
        byte b = stringBuilder.getByte(start); //first character only
        if (b == '-')
            start++;

        for (; start < end; start++) {
            // Accumulates value * 10 + digit with no range check. "-2147483648" still parses,
            // because the wrapped Integer.MIN_VALUE negates to itself.
            value *= 10;
            value += getDigit(stringBuilder, start);
        }

        if (b == '-')
            value = -value;

        return value;
    }

    /**
     * Parses substring in between {@code start} inclusive and {@code end} exclusive in the {@code stringBuilder} as unsigned int.
     *
     * @throws NumberFormatException if it contains non-digit symbols in between {@code start} and {@code end}.
     */
    public static int parseUInt(@Nonnull MutableBuffer stringBuilder, @Nonnegative int start, @Nonnegative int end) {
        // The first digit is read before the loop, so no sign is accepted and an empty range still
        // reads start. For example, "42" gives 4, then 4 * 10 + 2 = 42.
        int value = getDigit(stringBuilder, start++);

        for (; start < end; start++) {
            value *= 10;
            value += getDigit(stringBuilder, start);
        }

        return value;
    }

    /**
     * Parses substring in between {@code start} inclusive and {@code end} exclusive in the {@code stringBuilder} as long.
     * First character can be {@code -} or any digit.
     *
     * @throws NumberFormatException if it contains non-digit symbols in between {@code start} and {@code end}.
     */
    public static long parseLong(@Nonnull MutableBuffer stringBuilder, @Nonnegative int start, @Nonnegative int end) {
        long value = 0;

        byte b = stringBuilder.getByte(start); //first character only
        if (b == '-')
            start++;

        // Same steps as parseInt, but the loop uses its own index i instead of advancing start.
        for (int i = start; i < end; i++) {
            value *= 10;
            value += getDigit(stringBuilder, i);
        }

        if (b == '-')
            value = -value;

        return value;
    }

    /**
     * Parses substring in between {@code start} inclusive and {@code end} exclusive in the {@code stringBuilder} as unsigned long.
     *
     * @throws NumberFormatException if it contains non-digit symbols in between {@code start} and {@code end}.
     */
    public static long parseULong(@Nonnull MutableBuffer stringBuilder, @Nonnegative int start, @Nonnegative int end) {
        // As in parseUInt, the first byte must be a digit.
        long value = getDigit(stringBuilder, start++);

        for (; start < end; start++) {
            value *= 10;
            value += getDigit(stringBuilder, start);
        }

        return value;
    }

    /**
     * Returns digit in the {@code stringBuilder} at the {@code index}
     *
     * @throws NumberFormatException if this digit is not a digit.
     */
    private static int getDigit(@Nonnull MutableBuffer stringBuilder, @Nonnegative int index) {
        // Bytes are signed, so values above 127 become negative and fail the lower bound.
        int digit = stringBuilder.getByte(index);

        if (digit < '0' | digit > '9')
            throw new NumberFormatException("Not digit " + (char) digit + " at " + index);

        // For example, '7' (55) minus '0' (48) gives 7.
        return digit - '0';
    }
}
