/*
 * Builds the alphanumeric long for a Calendar's date as YYYY-MM-DD text, in two ways. convert
 * formats the text into a per-thread AsciiStringBuilder and passes it to AlphanumericCodec.encode.
 * convertFactor assembles the long directly: it writes a 4-bit length of 10 in the top bits and
 * each character as 6 bits (its ASCII code minus 32) from bit 54 downward. Its digits come from
 * multiply-and-shift division instead of the / operator.
 */
package lansaren.anvil.util.codec;

import lansaren.anvil.util.AsciiStringBuilder;
import lansaren.anvil.util.annotation.Alphanumeric;

import java.util.Calendar;

import javax.annotation.Nonnull;

/**
 * Conversion boils down to obtain YYYY-MM-DD representation from {@link java.util.Calendar} and encode it in specific way.
 *
 */
public class CalendarDate2AlphanumericDate {


    /**
     * Reused per thread and cleared on each call, so convert allocates no builder and needs no
     * locking.
     */
    private final static ThreadLocal<AsciiStringBuilder> THREAD_LOCAL_BUFFER
            = ThreadLocal.withInitial(AsciiStringBuilder::new);

    // multiply-and-shift pairs: (num * factors[i] * 10) >> shifts[i] equals num / 10^i
    static long[] factors = {
            3435973837L,
            2748779070L,
            2199023256L,
            3518437209L,
            2814749768L
    };

    /**
     * Shift distances paired index by index with factors; they are stored as char but used only as
     * shift counts.
     */
    static char[] shifts = {
            35,
            38,
            41,
            45,
            48,
    };
    static long ASCI_SPC = 32;
    static int ASCII_ZERO = 48;
    /**
     * A dash in the 6-bit form: ASCII 45 minus 32 gives 13.
     */
    public static final long ASCI_DASH = 45 - ASCI_SPC;

    /**
     * Converts {@link Calendar} date instance to YYYY-MM-DD Alphanumeric representation.
     * Uses cached {@link AsciiStringBuilder} to simplify methods interface.
     */
    @Alphanumeric
    public static long convert(@Nonnull Calendar date) {

        final int year = date.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so January becomes 1.
        final int month = date.get(Calendar.MONTH) + 1;
        final int day = date.get(Calendar.DAY_OF_MONTH);


        AsciiStringBuilder buffer = THREAD_LOCAL_BUFFER.get()
                .clear();


        buffer.append(year);
        buffer.append('-');

        // Zero-pads month and day to two digits, so March gives "03". The year is appended without
        // padding.
        if (month < 10) {
            buffer.append('0');
        }
        buffer.append(month);

        buffer.append('-');

        if (day < 10) {
            buffer.append('0');
        }
        buffer.append(day);

        return AlphanumericCodec.encode(buffer);
    }

    /**
     * Converts {@link Calendar} date instance to YYYY-MM-DD Alphanumeric representation.
     * This function uses computation approach instead of string processing.
     */
    @Alphanumeric
    public static long convertFactor(@Nonnull Calendar date) {
        final int year = date.get(Calendar.YEAR);
        final int month = date.get(Calendar.MONTH) + 1;
        final int day = date.get(Calendar.DAY_OF_MONTH);

        // top bits hold the length (10 characters)
        long value = 0b1010L << 60;
        // Ten 6-bit characters fill bits 0 to 59 below the length. The year digits land at bits
        // 54, 48, 42 and 36, the dash at 30, the month at 24 and 18, the dash at 12, and the day
        // at 6 and 0.
        int shift = 54, charLen = 6;
        value = addInt4Digit(year, value, shift, charLen);
        shift -= charLen * 4;

        value |= (ASCI_DASH << shift);
        shift -= charLen;

        value = addInt2Digit(month, value, shift, charLen);
        shift -= charLen * 2;

        value |= (ASCI_DASH << shift);
        shift -= charLen;

        value = addInt2Digit(day, value, shift, charLen);

        return value;
    }

    /**
     * Same scheme as addInt4Digit for two digits: 7 gives quotients 0 and 7, so it writes '0' then
     * '7'.
     */
    @Alphanumeric
    private static long addInt2Digit(final int src, @Alphanumeric long value, int shift, int charLen) {
        long prev = 0;
        long inter = getInter(src, 1);
        value = addIntToAlphanumeric(value, shift, inter - prev);
        shift -= charLen;

        prev = inter * 10;
        inter = getInter(src, 0);
        value = addIntToAlphanumeric(value, shift, inter - prev);
        return value;
    }

    /**
     * Writes num as exactly four digits, most significant first. Each digit is num / 10^k minus
     * ten times num / 10^(k+1). For 2024 the quotients 2, 20, 202 and 2024 give the digits 2, 0, 2
     * and 4. A year of 999 becomes 0999.
     */
    @Alphanumeric
    private static long addInt4Digit(final int num, @Alphanumeric long value, int shift, int charLen) {
        long prev = 0;
        long inter = getInter(num, 3);
        value = addIntToAlphanumeric(value, shift, inter - prev);
        shift -= charLen;

        prev = inter * 10;
        inter = getInter(num, 2);
        value = addIntToAlphanumeric(value, shift, inter - prev);
        shift -= charLen;

        prev = inter * 10;
        inter = getInter(num, 1);
        value = addIntToAlphanumeric(value, shift, inter - prev);
        shift -= charLen;

        prev = inter * 10;
        inter = getInter(num, 0);
        value = addIntToAlphanumeric(value, shift, inter - prev);
        return value;
    }

    @Alphanumeric
    private static long addIntToAlphanumeric(final @Alphanumeric long value, int shift, long num) {

        // Combines with OR, so it relies on the target 6-bit slot still being zero.
        return (value | (encodeToAlphanumeric(num) << shift));
    }

    private static long getInter(int num, int power) {
        // factors is long[], so the product is computed in long and num does not overflow int. For
        // example, 2024 at power 1 gives 202.
        return (num * factors[power] * 10) >> shifts[power];
    }

    private static long encodeToAlphanumeric(long num) {
        // Digit d maps to d + 16 (ASCII '0' plus d, minus 32), so 4 becomes 20.
        return (num + ASCII_ZERO - ASCI_SPC);
    }


}
