/*
 * Accumulates text as single-byte characters in a growable array and exposes it through the
 * inherited byte-sequence methods. Each append first reserves a worst-case byte count through
 * ensureSpace. It then hands the array and the current length to a Formatting routine, which
 * writes in place and returns the new length. Growth doubles the required size, capped just below
 * Integer.MAX_VALUE, and swaps in a new array. Doubles above 9e18 in magnitude and decimal64
 * special encodings take separate paths, while null references and Long.MIN_VALUE timestamps print
 * the null marker.
 */
package lansaren.anvil.util;

import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.anvil.util.parser.AlphanumericParser;
import lansaren.dfp.Decimal;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

import javax.annotation.Nonnegative;

import sun.misc.Unsafe;

public final class AsciiStringBuilder extends AbstractByteSequence implements Appendable {

    private static final int DEFAULT_CAPACITY = 32;

    /**
     * Equal to array.length after construction and after each growth; comparisons against it
     * decide when grow runs.
     */
    private int capacity;

    public AsciiStringBuilder() {
        this(DEFAULT_CAPACITY);
    }

    public AsciiStringBuilder(int capacity) {
        this.array = new byte[capacity];
        this.address = Unsafe.ARRAY_BYTE_BASE_OFFSET;
        this.capacity = capacity;
    }

    public int capacity() {
        return capacity;
    }

    /**
     * Returns the live backing array: only the first length bytes are content, and growth replaces
     * the array, so a held reference stops seeing later appends.
     */
    public byte[] array() {
        return array;
    }

    // Set string length.
    // When length is greater than capacity, array grows
    public void setLength(int length) {
        if (length < 0)
            throw new IllegalArgumentException("length is negative: " + length);

        // Shrinking keeps the bytes past the new length in the array; lengthening exposes whatever
        // bytes sit there, which are zeros in freshly grown space.
        if (length > capacity)
            grow(length);

        this.length = length;
    }

    public AsciiStringBuilder append(boolean value) {
        ensureSpace(5); // true or false

        length = Formatting.formatBoolean(value, array, length);

        return this;
    }

    @Override
    public AsciiStringBuilder append(char value) {
        ensureSpace();

        // Only the low byte of the char is stored.
        length = Formatting.formatByte((byte)value, array, length);

        return this;
    }

    public AsciiStringBuilder append(int value) {
        ensureSpace(11); // -2147483648

        length = Formatting.formatInt(value, array, length);

        return this;
    }

    public AsciiStringBuilder append(long value) {
        ensureSpace(20); // -9223372036854775808

        length = Formatting.formatLong(value, array, length);

        return this;
    }

    public AsciiStringBuilder append(float value) {
        return append((double) value);
    }

    public AsciiStringBuilder append(double value) {
        // NaN must be caught here because it fails the magnitude test below and would otherwise
        // take the fast path.
        if (Double.isNaN(value))
            return appendNaN();

        // Magnitudes above 9e18, including both infinities, go through BigDecimal; 1e19 prints as
        // 10000000000000000000.
        if (Math.abs(value) > 9e18) {
            return appendDoubleSlow(value);
        }

        ensureSpace(30); // sign, integer digits, dot and fraction digits

        length = Formatting.formatDouble(value, array, length);

        return this;
    }

    public AsciiStringBuilder append(double value, @Nonnegative int precision) {
        // Precision is validated before any other branch, so an invalid precision fails even when
        // the value is NaN.
        Formatting.verifyDoublePrecision(precision);

        if (Double.isNaN(value))
            return appendNaN();

        if (Math.abs(value) > 9e18) {
            return appendDoubleSlow(value, precision);
        }

        ensureSpace(30); // sign, integer digits, dot and fraction digits

        length = Formatting.formatDouble(value, precision, array, length);

        return this;
    }

    public AsciiStringBuilder append(char[] array) {
        if (array == null)
            return appendNull();

        ensureSpace(array.length);

        length = Formatting.formatChars(array, this.array, length);

        return this;
    }

    public AsciiStringBuilder append(char[] array, int offset, int length) {
        if (array == null)
            return appendNull();

        // The range is checked against the source before space is reserved, so a bad range leaves
        // the builder unchanged.
        BoundsCheck.verify(array, offset, length);

        ensureSpace(length);

        this.length = Formatting.formatChars(array, offset, length, this.array, this.length);

        return this;
    }

    public AsciiStringBuilder append(byte[] array) {
        if (array == null)
            return appendNull();

        int length = array.length;

        ensureSpace(length);

        this.length = Formatting.formatBytes(array, 0, length, this.array, this.length);

        return this;
    }

    public AsciiStringBuilder append(byte[] array, int offset, int length) {
        if (array == null)
            return appendNull();

        BoundsCheck.verify(array, offset, length);

        ensureSpace(length);

        this.length = Formatting.formatBytes(array, offset, length, this.array, this.length);

        return this;
    }

    @Override
    public AsciiStringBuilder append(CharSequence value) {
        if (value == null)
            return appendNull();

        int size = value.length();

        ensureSpace(size);

        length = Formatting.formatCharSequence(value, array, length);

        return this;
    }

    @Override
    public AsciiStringBuilder append(CharSequence value, int start, int end) {
        if (value == null)
            return appendNull();

        int size = end - start;

        ensureSpace(size);

        length = Formatting.formatCharSequence(value, start, end, array, length);

        return this;
    }

    public AsciiStringBuilder append(Object value) {
        if (value == null)
            return appendNull();

        // Renders the value through its toString and then the CharSequence overload.
        return append(value.toString());
    }

    public AsciiStringBuilder appendDecimal64(@Decimal long value) {
        // both combination bits set: NaN, infinity or large significand form
        if ((value & 0x6000000000000000L) == 0x6000000000000000L)
            return appendDecimal64Special(value);

        // In this form the low 53 bits hold the significand; a zero significand prints 0 whatever
        // the sign or exponent.
        long significand = value & 0x1FFFFFFFFFFFFFL;
        if (significand == 0)
            return append('0');

        boolean sign = value < 0;
        // Ten exponent bits sit above the significand; subtracting the decimal64 bias 398 gives
        // the power of ten, so raw 396 with significand 125 means 125 times ten to the minus 2.
        int rawExponent = (int)(value >>> 53) & 0x3FF;
        int exponent = rawExponent - 398;

        return appendDecimal64(sign, exponent, significand);
    }

    public AsciiStringBuilder appendAlphanumeric(@Alphanumeric long value) {
        if (value == Long.MIN_VALUE)
            return appendNull();

        // Reserves the parser's maximum alphanumeric length, whatever the actual value.
        ensureSpace(AlphanumericParser.MAX_LENGTH);

        length = Formatting.formatAlphanumeric(value, array, length);

        return this;
    }

    public AsciiStringBuilder appendTimestamp(@Timestamp long timestamp) {
        if (timestamp == Long.MIN_VALUE)
            return appendNull();

        // Validation runs after the null check and before any space is reserved; 21, 24, 8, 10 and
        // 12 in these methods are the byte counts reserved for each layout.
        Formatting.verifyTimestamp(timestamp);

        ensureSpace(21);

        length = Formatting.formatTimestamp(timestamp, array, length);

        return this;
    }

    public AsciiStringBuilder appendTimestampISO(@Timestamp long timestamp) {
        if (timestamp == Long.MIN_VALUE)
            return appendNull();

        Formatting.verifyTimestamp(timestamp);

        ensureSpace(24);

        length = Formatting.formatTimestampISO(timestamp, array, length);

        return this;
    }

    public AsciiStringBuilder appendDate(@Timestamp long timestamp) {
        if (timestamp == Long.MIN_VALUE)
            return appendNull();

        Formatting.verifyTimestamp(timestamp);

        ensureSpace(8);

        length = Formatting.formatDate(timestamp, array, length);

        return this;
    }

    public AsciiStringBuilder appendDateISO(@Timestamp long timestamp) {
        if (timestamp == Long.MIN_VALUE)
            return appendNull();

        Formatting.verifyTimestamp(timestamp);

        ensureSpace(10);

        length = Formatting.formatDateISO(timestamp, array, length);

        return this;
    }

    public AsciiStringBuilder appendTime(@Timestamp long timestamp) {
        if (timestamp == Long.MIN_VALUE)
            return appendNull();

        Formatting.verifyTimestamp(timestamp);

        ensureSpace(12);

        length = Formatting.formatTime(timestamp, array, length);

        return this;
    }

    public AsciiStringBuilder appendNull() {
        ensureSpace(4);

        length = Formatting.formatNull(array, length);

        return this;
    }

    public AsciiStringBuilder clear() {
        // Only the length is reset; the array and its capacity are kept for reuse.
        length = 0;
        return this;
    }

    private void ensureSpace(int size) {
        // The sum is done in long so a huge size cannot overflow int and slip past the capacity
        // check.
        long requiredCapacity = (long)length + size;
        if (requiredCapacity > capacity)
            grow(requiredCapacity);
    }

    private void ensureSpace() {
        // Single-byte variant used by append(char), growing only when the array is already full.
        if (length >= capacity)
            grow(length + 1);
    }

    private void grow(long requiredCapacity) {
        if (requiredCapacity > Integer.MAX_VALUE - 8) // jvm limitation
            throw new OutOfMemoryError("required capacity=" + requiredCapacity + " exceeds max");

        // Doubling the requirement spreads growth cost; length 30 appending an int needs 41,
        // giving capacity 82. Arrays.copyOf keeps the existing bytes and zero-fills the rest.
        int newCapacity = (int)Math.min(Integer.MAX_VALUE - 8, requiredCapacity << 1);

        array = Arrays.copyOf(array, newCapacity);

        capacity = newCapacity;
    }

    private AsciiStringBuilder appendNaN() {
        ensureSpace(3);

        length = Formatting.formatNaN(array, length);

        return this;
    }

    private AsciiStringBuilder appendInfinity() {
        ensureSpace(8);

        length = Formatting.formatInfinity(array, length);

        return this;
    }

    private AsciiStringBuilder appendDoubleSlow(@Nonnegative double value) {
        // The sign is written separately so the rest sees a non-negative value; negative infinity
        // therefore prints as '-' followed by the infinity text.
        if (value < 0) {
            append('-');
            value = -value;
        }

        // Infinity is handled before BigDecimal, whose double constructor rejects infinite values.
        if (value == Double.POSITIVE_INFINITY) {
            return appendInfinity();
        }
        // Slow path
        String string = new BigDecimal(value).stripTrailingZeros().toPlainString();
        return append(string);
    }

    private AsciiStringBuilder appendDoubleSlow(@Nonnegative double value, @Nonnegative int precision) {
        if (value < 0) {
            append('-');
            value = -value;
        }

        if (value == Double.POSITIVE_INFINITY) {
            return appendInfinity();
        }
        // Slow path
        String string = new BigDecimal(value).setScale(precision, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        // Doubles this large are whole numbers, so setScale only adds zeros that
        // stripTrailingZeros removes again.
        return append(string);
    }

    private AsciiStringBuilder appendDecimal64Special(@Decimal long value) {
        // With all four bits of 0x78 set the value is infinity; if the next bit (0x7C) is also set
        // it is NaN, printed without a sign.
        if ((value & 0x7800000000000000L) == 0x7800000000000000L)
        {
            if ((value & 0x7C00000000000000L) == 0x7C00000000000000L) {
                return appendNaN();
            }
            if (value < 0)
                append('-');
            return appendInfinity();
        }

        // In the large-significand form the low 51 bits get an implied binary 100 prefix, which is
        // bit 53.
        long significand = (value & 0x7FFFFFFFFFFFFL) | 0x20000000000000L;
        // Significands above sixteen nines are non-canonical and print as 0.
        if (significand > 9999999999999999L)
            return append('0');

        boolean sign = value < 0;
        // Here the exponent sits two bits lower, at bits 51 to 60, just below the two combination
        // bits.
        int rawExponent = (int)(value >>> 51) & 0x3FF;
        int exponent = rawExponent - 398;

        return appendDecimal64(sign, exponent, significand);
    }

    private AsciiStringBuilder appendDecimal64(boolean sign, int exponent, @Nonnegative long significand) {

        // The space to reserve depends only on the exponent, as reported by Formatting.
        ensureSpace(Formatting.maxLengthOfDecimal64(exponent));

        length = Formatting.formatDecimal64(sign, exponent, significand, array, length);

        return this;
    }

}
