/*
 * Tests ASCII text types. AsciiStringBuilder appends mixed values, and AsciiStringFlyweight gives
 * a view over its bytes that compares, hashes and copies out like a String. AppendableEntryBuilder
 * writes Loggables and date forms. Decimal64 and double formatting is checked case by case.
 * Timestamp output is compared against java.time in UTC, range limits are checked, and a seeded
 * run parses 10,000 formatted timestamps back with TimestampParser.
 */
package lansaren.anvil.util;

import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.anvil.util.codec.AlphanumericCodec;
import lansaren.anvil.util.parser.TimestampParser;
import lansaren.dfp.Decimal64Utils;
import lansaren.gflog.Loggable;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Random;

import static org.junit.jupiter.api.Assertions.*;

class AsciiTextTest {

    @Test
    void buildsTextWithoutGarbageAndReadsItBackThroughViews() {
        // The appended text is 24 characters, so starting at capacity 4 forces several grows
        // before the content can be checked.
        AsciiStringBuilder builder = new AsciiStringBuilder(4); // grows as needed
        builder.append("id=").append(42).append(' ').append(-7L).append(' ').append(true)
                .append(' ').append(1.5).append(' ').append(new char[]{'x', 'y'}).append((Object) null);
        assertEquals("id=42 -7 true 1.5 xynull", builder.toString());

        AsciiString copy = AsciiString.of("42 -7");
        // Offset 3 and length 5 select "42 -7" out of "id=42 -7 ...".
        AsciiStringFlyweight view = new AsciiStringFlyweight(builder.array(), 3, 5);
        // The CharSequence overload compares content with an AsciiString. The hash must equal
        // String's hash for the same text, so views and Strings agree on hashing.
        assertTrue(view.equals((CharSequence) copy));
        assertEquals(copy, view);
        assertEquals("42 -7".hashCode(), view.hashCode());
        // subSequence indexes relative to the view, so 3..5 picks "-7".
        assertEquals("-7", view.subSequence(3, 5));
        assertEquals('4', view.charAt(0));
        assertThrows(IndexOutOfBoundsException.class, () -> view.charAt(5));
        // Offset capacity-1 with length 2 runs one byte past the array, which wrap rejects.
        assertThrows(IllegalArgumentException.class, () -> view.wrap(builder.array(), builder.capacity() - 1, 2));

        // The heap buffer already holds '>' at position 0. getBytes writes from the current
        // position, giving ">42 -7" with position 6.
        ByteBuffer heap = ByteBuffer.allocate(8).put((byte) '>');
        view.getBytes(heap);
        ByteBuffer direct = ByteBuffer.allocateDirect(8);
        // Starting at view index 3, two bytes ("-7") are copied to the direct buffer at its
        // position 0, which then advances to 2.
        view.getBytes(3, direct, 2);
        UnsafeBuffer buffer = new UnsafeBuffer(new byte[8]);
        // The first two view bytes, "42", go into the UnsafeBuffer at offset 1.
        view.getBytes(0, buffer, 1, 2);
        assertEquals(">42 -7", new String(heap.array(), 0, heap.position()));
        assertEquals(2, direct.position());
        // Wrapping the direct buffer reads from index 0 whatever its position, so the copied "-7"
        // is found there.
        assertEquals("-7", new AsciiStringFlyweight(new UnsafeBuffer(direct), 0, 2).toString());
        assertEquals("42", new AsciiStringFlyweight(buffer, 1, 2).toString());
    }

    @Test
    void appendableEntryBuilderWritesLoggablesAndClampsTimestamps() {
        AppendableEntryBuilder entry = new AppendableEntryBuilder(8);
        entry.append((Loggable) e -> e.append("order ").appendAlphanumeric(AlphanumericCodec.encode("AB1")))
                .append(' ').append((Loggable) null).append(' ')
                .appendTimestamp(-5).append(' ').appendDate(Long.MAX_VALUE).append(' ').appendTime(3_723_004L)
                .append(' ').appendDecimal64(Decimal64Utils.parse("-2.50")).append(' ').append(0.125, 2);
        // Trace: the Loggable writes "order AB1" and a null Loggable prints "null". A timestamp of
        // -5 is clamped to the epoch start. Long.MAX_VALUE as a date clamps to 2100-01-01.
        // 3_723_004 ms is 1 h 2 min 3.004 s. "-2.50" drops its zero. 0.125 at two places rounds up
        // to 0.13. This builder prints timestamps and dates in ISO form, unlike the compact forms
        // AsciiStringBuilder prints below.
        assertEquals("order AB1 null 1970-01-01T00:00:00.000Z 2100-01-01 01:02:03.004 -2.5 0.13", entry.toString());
    }

    @ParameterizedTest
    @CsvSource({
            "0, 0", "1, 1", "-1, -1", "123.45, 123.45", "-0.001, -0.001", "1E+3, 1000", "12.3400, 12.34",
            "9999999999999999, 9999999999999999", "1E-20, 0.00000000000000000001", "-9.999999999999999E+20, -999999999999999900000",
            "NaN, NaN", "Infinity, Infinity", "-Infinity, -Infinity"})
    void formatsDecimal64FromBid64Bits(String text, String expected) {
        assertEquals(expected, new AsciiStringBuilder().appendDecimal64(Decimal64Utils.parse(text)).toString());
    }

    @Test
    void formatsSpecialDecimal64Encodings() {
        // The exponent field sits at bit 53, and 398 minus 2 scales by 10^-2, so the coefficient
        // 12300 means 123.00; the expected "123" shows trailing zeros removed. Decimal64Utils.NULL
        // prints "NaN".
        long cents = (398L - 2) << 53 | 12300; // 123.00 with trailing zeros
        assertEquals("123 NaN 0 0", new AsciiStringBuilder().appendDecimal64(cents).append(' ').appendDecimal64(Decimal64Utils.NULL)
                .append(' ').appendDecimal64(0xB1C0000000000000L) // negative zero
                .append(' ').appendDecimal64(0x6000000000000000L | 398L << 51 | 0x7FFFFFFFFFFFFL).toString()); // non-canonical
    }

    @ParameterizedTest
    @CsvSource({"1.5, -1, 1.5", "-0.25, -1, -0.25", "100, -1, 100", "1e-10, -1, 0", "0.1, -1, 0.1", "123456.78901234567, -1, 123456.789012346",
            "0.125, 2, 0.13", "2.5, 0, 3", "0.9999, 3, 1", "1.05, 9, 1.05", "1e19, -1, 10000000000000000000", "-1e19, 2, -10000000000000000000",
            "NaN, -1, NaN", "Infinity, -1, Infinity", "-Infinity, 3, -Infinity"})
    void formatsDoubles(double value, int precision, String expected) {
        AsciiStringBuilder builder = new AsciiStringBuilder();
        assertEquals(expected, (precision < 0 ? builder.append(value) : builder.append(value, precision)).toString());
    }

    @ParameterizedTest
    @ValueSource(longs = {0, -1, 951782400000L, 1709294400123L, 4102444800000L, Formatting.MIN_TIMESTAMP, Formatting.MAX_TIMESTAMP})
    void formatsTimestampsLikeJavaTime(long timestamp) {
        Instant instant = Instant.ofEpochMilli(timestamp);
        AsciiStringBuilder builder = new AsciiStringBuilder().appendTimestamp(timestamp).append(' ').appendTimestampISO(timestamp)
                .append(' ').appendDate(timestamp).append(' ').appendDateISO(timestamp).append(' ').appendTime(timestamp);
        // Five forms are checked at once: compact timestamp, ISO timestamp, compact date, ISO date
        // and time of day, all in UTC.
        assertEquals(DateTimeFormatter.ofPattern("uuuuMMdd-HH:mm:ss.SSS uuuu-MM-dd'T'HH:mm:ss.SSS'Z' uuuuMMdd uuuu-MM-dd HH:mm:ss.SSS")
                .withZone(ZoneOffset.UTC).format(instant), builder.toString());
    }

    @Test
    void argumentsOutOfRangeAreRejectedAndNullIsPrinted() {
        // The cases above accept precision 0 and 9; one step past either end is rejected here.
        assertThrows(IllegalArgumentException.class, () -> new AsciiStringBuilder().append(1.0, 10));
        assertThrows(IllegalArgumentException.class, () -> new AsciiStringBuilder().append(1.0, -1));
        assertThrows(IllegalArgumentException.class, () -> new AsciiStringBuilder().appendTimestamp(Formatting.MIN_TIMESTAMP - 1));
        assertThrows(IllegalArgumentException.class, () -> new AsciiStringBuilder().appendDate(Formatting.MAX_TIMESTAMP + 1));
        // Long.MIN_VALUE prints "null" instead of throwing the out-of-range error seen just above,
        // so it acts as a null marker.
        assertEquals("null", new AsciiStringBuilder().appendTimestampISO(Long.MIN_VALUE).toString());
    }

    @Test
    void formattedTimestampsParseBack() {
        // The fixed seed makes the 10,000 timestamps the same on every run; each must survive both
        // the compact and the ISO format unchanged to the millisecond.
        Random random = new Random(7);
        AsciiStringBuilder builder = new AsciiStringBuilder();
        for (int i = 0; i < 10_000; i++) {
            long timestamp = Formatting.MIN_TIMESTAMP + (long) (random.nextDouble() * (Formatting.MAX_TIMESTAMP - Formatting.MIN_TIMESTAMP));
            assertEquals(timestamp, TimestampParser.parseTimestamp(builder.clear().appendTimestamp(timestamp)));
            assertEquals(timestamp, TimestampParser.parseTimestampISO(builder.clear().appendTimestampISO(timestamp)));
        }
    }
}
