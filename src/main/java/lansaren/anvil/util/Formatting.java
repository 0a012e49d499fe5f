/*
 * Writes booleans, integers, doubles, decimals, alphanumerics and UTC timestamps as ASCII bytes
 * into a caller's array; each public method returns the next offset so calls chain, as
 * formatTimestamp does with formatDate and formatTime. Numbers end in formatDigits, which writes a
 * fixed count of digits right to left, with the count found by lengthOfDigits from POWERS_OF_TEN.
 * Dates are derived from days since the epoch by the era-based civil-from-days method, giving a
 * four-digit year across MIN_TIMESTAMP to MAX_TIMESTAMP.
 */
package lansaren.anvil.util;

import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Timestamp;

/**
 * Garbage free formatting of values into a byte array.
 * Each formatX method writes at {@code offset} and returns the offset after the last byte written;
 * the caller ensures there is space (see AsciiStringBuilder).
 */
public final class Formatting {

    /**
     * Fraction digits allowed by verifyDoublePrecision, and the most that formatDouble(value)
     * picks by itself.
     */
    public static final int MAX_DOUBLE_PRECISION = 9;

    /** 0000-01-01T00:00:00.000Z */
    public static final long MIN_TIMESTAMP = -62167219200000L;
    /** 9999-12-31T23:59:59.999Z */
    public static final long MAX_TIMESTAMP = 253402300799999L;

    private static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;
    /**
     * Integer digits plus chosen fraction digits aim at this total: 12345.678 (5 integer digits)
     * gets min(9, 10) = 9 fraction digits, while a 10-digit integer part gets 5.
     */
    private static final int SIGNIFICANT_DOUBLE_DIGITS = 15;
    private static final byte[] TRUE = StringUtil.asciiBytes("true");
    private static final byte[] FALSE = StringUtil.asciiBytes("false");
    private static final byte[] NULL = StringUtil.asciiBytes("null");
    private static final byte[] NAN = StringUtil.asciiBytes("NaN");
    private static final byte[] INFINITY = StringUtil.asciiBytes("Infinity");
    /**
     * Holds 10^0 through 10^18, the largest power of ten that fits in a long; it bounds both
     * lengthOfDigits and the precision index.
     */
    private static final long[] POWERS_OF_TEN = new long[19];

    static {
        POWERS_OF_TEN[0] = 1;
        for (int i = 1; i < POWERS_OF_TEN.length; i++)
            POWERS_OF_TEN[i] = POWERS_OF_TEN[i - 1] * 10;
    }

    private Formatting() {
    }

    public static int formatBoolean(boolean value, byte[] array, int offset) {
        return formatBytes(value ? TRUE : FALSE, array, offset);
    }

    public static int formatByte(byte value, byte[] array, int offset) {
        array[offset] = value;
        return offset + 1;
    }

    public static int formatInt(int value, byte[] array, int offset) {
        return formatLong(value, array, offset);
    }

    public static int formatLong(long value, byte[] array, int offset) {
        // Long.MIN_VALUE has no positive counterpart, so negating it would stay negative; it goes
        // through Long.toString instead, which allocates.
        if (value == Long.MIN_VALUE)
            return formatBytes(StringUtil.asciiBytes(Long.toString(value)), array, offset);

        if (value < 0) {
            array[offset++] = '-';
            value = -value;
        }

        return formatDigits(value, lengthOfDigits(value), array, offset);
    }

    /** Formats a finite double, |value| <= 9e18, with up to 15 significant digits. */
    public static int formatDouble(double value, byte[] array, int offset) {
        // The cast truncates toward zero, so lengthOfDigits sees the integer part; 0.5 counts as
        // one integer digit.
        int integerDigits = lengthOfDigits((long) Math.abs(value));
        return formatDouble(value, Math.max(0, Math.min(MAX_DOUBLE_PRECISION, SIGNIFICANT_DOUBLE_DIGITS - integerDigits)), array, offset);
    }

    /** Formats a finite double, |value| <= 9e18, rounded half up to {@code precision} fraction digits, without trailing zeros. */
    public static int formatDouble(double value, int precision, byte[] array, int offset) {
        // Negative zero is caught by 1 / value being negative infinity, so -0.0 prints as "-0".
        if (value < 0 || (value == 0 && 1 / value < 0)) {
            value = -value;
            array[offset++] = '-';
        }

        long integer = (long) value;
        long scale = POWERS_OF_TEN[precision];
        // Math.round rounds half up: 0.125 at precision 2 gives round(12.5) = 13, printed "0.13".
        long fraction = Math.round((value - integer) * scale);
        // Rounding can carry into the integer part: 0.996 at precision 2 rounds to 100, which
        // becomes integer 1 and fraction 0, printed "1".
        if (fraction >= scale) {
            integer++;
            fraction -= scale;
        }

        offset = formatDigits(integer, lengthOfDigits(integer), array, offset);

        if (fraction != 0) {
            // Drops trailing zeros together with precision so formatDigits still pads the leading
            // ones: 0.05 at precision 3 gives fraction 50, reduced to 5 at precision 2, written
            // ".05".
            while (fraction % 10 == 0) {
                fraction /= 10;
                precision--;
            }

            array[offset++] = '.';
            offset = formatDigits(fraction, precision, array, offset);
        }

        return offset;
    }

    public static void verifyDoublePrecision(int precision) {
        if (precision < 0 || precision > MAX_DOUBLE_PRECISION)
            throw new IllegalArgumentException("precision " + precision + " is out of range [0, " + MAX_DOUBLE_PRECISION + "]");
    }

    public static int formatChars(char[] chars, byte[] array, int offset) {
        return formatChars(chars, 0, chars.length, array, offset);
    }

    public static int formatChars(char[] chars, int charsOffset, int length, byte[] array, int offset) {
        // Each char is cast to a byte, keeping only its low eight bits; formatCharSequence does
        // the same.
        for (int i = 0; i < length; i++)
            array[offset++] = (byte) chars[charsOffset + i];

        return offset;
    }

    public static int formatBytes(byte[] bytes, int bytesOffset, int length, byte[] array, int offset) {
        System.arraycopy(bytes, bytesOffset, array, offset, length);
        return offset + length;
    }

    public static int formatCharSequence(CharSequence value, byte[] array, int offset) {
        return formatCharSequence(value, 0, value.length(), array, offset);
    }

    public static int formatCharSequence(CharSequence value, int start, int end, byte[] array, int offset) {
        for (int i = start; i < end; i++)
            array[offset++] = (byte) value.charAt(i);

        return offset;
    }

    public static int lengthOfAlphanumeric(@Alphanumeric long value) {
        // The top four bits hold the character count.
        return (int) (value >>> 60);
    }

    public static int formatAlphanumeric(@Alphanumeric long value, byte[] array, int offset) {
        int length = lengthOfAlphanumeric(value);
        // Characters are six-bit fields from bit 54 downward, each turned into ASCII by adding 32,
        // so field 33 becomes 'A'.
        for (int i = 0, shift = 54; i < length; i++, shift -= 6)
            array[offset++] = (byte) (((value >>> shift) & 0x3F) + 32);

        return offset;
    }

    public static void verifyTimestamp(@Timestamp long timestamp) {
        if (timestamp < MIN_TIMESTAMP || timestamp > MAX_TIMESTAMP)
            throw new IllegalArgumentException("timestamp " + timestamp + " is out of range [" + MIN_TIMESTAMP + ", " + MAX_TIMESTAMP + "]");
    }

    /** yyyyMMdd-HH:mm:ss.SSS */
    public static int formatTimestamp(@Timestamp long timestamp, byte[] array, int offset) {
        offset = formatDate(timestamp, array, offset);
        array[offset++] = '-';
        return formatTime(timestamp, array, offset);
    }

    /** yyyy-MM-ddTHH:mm:ss.SSSZ */
    public static int formatTimestampISO(@Timestamp long timestamp, byte[] array, int offset) {
        offset = formatDateISO(timestamp, array, offset);
        array[offset++] = 'T';
        offset = formatTime(timestamp, array, offset);
        array[offset++] = 'Z';
        return offset;
    }

    /** yyyyMMdd */
    public static int formatDate(@Timestamp long timestamp, byte[] array, int offset) {
        return formatDate(timestamp, false, array, offset);
    }

    /** yyyy-MM-dd */
    public static int formatDateISO(@Timestamp long timestamp, byte[] array, int offset) {
        return formatDate(timestamp, true, array, offset);
    }

    /** HH:mm:ss.SSS */
    public static int formatTime(@Timestamp long timestamp, byte[] array, int offset) {
        // floorMod keeps the time of day in [0, 86400000) for timestamps before 1970 too: -1 ms
        // gives 86399999, printed 23:59:59.999.
        int millis = (int) Math.floorMod(timestamp, MILLIS_PER_DAY);
        offset = formatDigits(millis / 3600000, 2, array, offset);
        array[offset++] = ':';
        offset = formatDigits(millis / 60000 % 60, 2, array, offset);
        array[offset++] = ':';
        offset = formatDigits(millis / 1000 % 60, 2, array, offset);
        array[offset++] = '.';
        return formatDigits(millis % 1000, 3, array, offset);
    }

    public static int formatNull(byte[] array, int offset) {
        return formatBytes(NULL, array, offset);
    }

    public static int formatNaN(byte[] array, int offset) {
        return formatBytes(NAN, array, offset);
    }

    public static int formatInfinity(byte[] array, int offset) {
        return formatBytes(INFINITY, array, offset);
    }

    /** Upper bound of the length of a decimal with up to 16 significant digits and the given exponent in plain notation. */
    public static int maxLengthOfDecimal64(int exponent) {
        return 19 + Math.abs(exponent);
    }

    /** Formats sign * significand * 10^exponent in plain notation without trailing fraction zeros. */
    public static int formatDecimal64(boolean sign, int exponent, long significand, byte[] array, int offset) {
        // Trailing zeros are dropped only while the exponent is negative, so 1500 × 10^-2 becomes
        // 15 × 10^0 and prints "15", while 1500 × 10^0 keeps its zeros.
        while (exponent < 0 && significand % 10 == 0) {
            significand /= 10;
            exponent++;
        }

        if (sign)
            array[offset++] = '-';

        int digits = lengthOfDigits(significand);
        // A non-negative exponent appends that many zeros: 15 × 10^2 prints "1500".
        if (exponent >= 0) {
            offset = formatDigits(significand, digits, array, offset);
            for (int i = 0; i < exponent; i++)
                array[offset++] = '0';

            return offset;
        }

        int integerDigits = digits + exponent;
        // The point falls inside the digits and the fraction is padded to -exponent digits: 1205 ×
        // 10^-2 splits into 12 and 5 and prints "12.05".
        if (integerDigits > 0) {
            offset = formatDigits(significand / POWERS_OF_TEN[-exponent], integerDigits, array, offset);
            array[offset++] = '.';
            return formatDigits(significand % POWERS_OF_TEN[-exponent], -exponent, array, offset);
        }

        // Only fraction digits remain, and zeros fill the gap after "0.": 5 × 10^-3 has
        // integerDigits -2 and prints "0.005".
        array[offset++] = '0';
        array[offset++] = '.';
        for (int i = integerDigits; i < 0; i++)
            array[offset++] = '0';

        return formatDigits(significand, digits, array, offset);
    }

    private static int formatBytes(byte[] bytes, byte[] array, int offset) {
        return formatBytes(bytes, 0, bytes.length, array, offset);
    }

    private static int formatDate(@Timestamp long timestamp, boolean iso, byte[] array, int offset) {
        // civil from days (proleptic Gregorian), era based
        long days = Math.floorDiv(timestamp, MILLIS_PER_DAY) + 719468;
        // An era is 400 years of 146097 days; floorDiv puts earlier dates in a negative era
        // instead of truncating toward zero.
        long era = Math.floorDiv(days, 146097);
        int dayOfEra = (int) (days - era * 146097);
        // Year within the era, 0 to 399, corrected for a leap day every 4 years, none every 100,
        // and one again every 400.
        int yearOfEra = (dayOfEra - dayOfEra / 1460 + dayOfEra / 36524 - dayOfEra / 146096) / 365;
        int dayOfYear = dayOfEra - (365 * yearOfEra + yearOfEra / 4 - yearOfEra / 100);
        // Months count from March as 0; dayOfYear 0 gives March 1 and dayOfYear 306 gives
        // shiftedMonth 10, day 1, which is January 1.
        int shiftedMonth = (5 * dayOfYear + 2) / 153;
        int day = dayOfYear - (153 * shiftedMonth + 2) / 5 + 1;
        int month = shiftedMonth < 10 ? shiftedMonth + 3 : shiftedMonth - 9;
        // January and February belong to the next civil year, since the shifted year starts in
        // March.
        long year = yearOfEra + era * 400 + (month <= 2 ? 1 : 0);

        // formatDigits keeps the lowest four digits, which covers every year from MIN_TIMESTAMP to
        // MAX_TIMESTAMP.
        offset = formatDigits(year, 4, array, offset);
        if (iso)
            array[offset++] = '-';
        offset = formatDigits(month, 2, array, offset);
        if (iso)
            array[offset++] = '-';
        return formatDigits(day, 2, array, offset);
    }

    private static int lengthOfDigits(long value) {
        int length = 1;
        // Stops at 19, the most POWERS_OF_TEN can test; every long at or above 10^18 has 19
        // digits, and zero gives 1.
        while (length < POWERS_OF_TEN.length && value >= POWERS_OF_TEN[length])
            length++;

        return length;
    }

    /** Writes the lowest {@code length} digits of a non-negative value, padded with leading zeros. */
    private static int formatDigits(long value, int length, byte[] array, int offset) {
        // Fills from the last position backwards, so a short value gets leading zeros and a long
        // one loses its high digits: 7 with length 3 writes "007".
        for (int i = offset + length - 1; i >= offset; i--) {
            array[i] = (byte) ('0' + value % 10);
            value /= 10;
        }

        return offset + length;
    }
}
