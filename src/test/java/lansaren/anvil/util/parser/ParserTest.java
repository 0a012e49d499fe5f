/*
 * Checks the date, time and timestamp parsers against java.time for the same instants, all in UTC
 * epoch milliseconds. It covers the compact and ISO forms, offsets and ranges inside a longer
 * string, and shortened fractions. It also checks the rejection of out-of-range fields, bad
 * separators and non-leap February 29.
 */
package lansaren.anvil.util.parser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import java.time.Instant;

import static org.junit.jupiter.api.Assertions.*;

class ParserTest {

    @Test
    void parsesDatesTimesAndTimestamps() {
        long expected = Instant.parse("2024-02-29T13:45:07.089Z").toEpochMilli();
        assertEquals(expected, TimestampParser.parseTimestamp("20240229-13:45:07.089"));
        // Offset 1 skips the leading '>'.
        assertEquals(expected, TimestampParser.parseTimestamp(">20240229-13:45:07.089", 1));
        assertEquals(expected, TimestampParser.parseTimestampISO("2024-02-29T13:45:07.089Z"));
        assertEquals(expected, TimestampParser.parseRelaxedTimestampISO("2024-02-29T13:45:07.089"));
        // One fraction digit means tenths, so ".5" is 500 ms and replaces the 89 ms of the
        // reference time.
        assertEquals(expected - 89 + 500, TimestampParser.parseRelaxedTimestampISO("2024-02-29T13:45:07.5"));
        // Parses only indexes 1 to 23, which leaves out both x characters, and ".08" reads as 80
        // ms.
        assertEquals(expected - 89 + 80, TimestampParser.parseRelaxedTimestampISO("x2024-02-29T13:45:07.08x", 1, 23));
        // A space in place of 'T' is accepted, and a missing fraction counts as 0 ms.
        assertEquals(expected - 89, TimestampParser.parseRelaxedTimestampISO("2024-02-29 13:45:07"));
        assertEquals(Instant.parse("0000-01-01T00:00:00Z").toEpochMilli(), DateParser.parseDate("00000101", 0));
        assertEquals(Instant.parse("1969-12-31T00:00:00Z").toEpochMilli(), DateParser.parseDateISO("1969-12-31", 0));
        assertEquals(Instant.parse("9999-12-31T00:00:00Z").toEpochMilli(), DateParser.parseDate("99991231", 0));
        // 23 * 3_600_000 + 59 * 60_000 + 59 * 1_000 + 999 = 86_399_999, the last millisecond of a
        // day.
        assertEquals(86_399_999, TimeParser.parseTime("23:59:59.999", 0));
        assertEquals(0, TimeParser.parseRelaxedTime("00:00:00", 0, 8));
    }

    @ParameterizedTest
    @ValueSource(strings = {
            "20240229-24:00:00.000", "20240229-12:60:00.000", "20240229-12:00:60.000", "20240229-12:00:00.0x0",
            "20241301-12:00:00.000", "20240001-12:00:00.000", "20230229-12:00:00.000", "20240431-12:00:00.000",
            "20240100-12:00:00.000", "2024-101-12:00:00.000", "19000229-00:00:00.000"})
    void rejectsBadTimestamps(String text) {
        assertThrows(ParserException.class, () -> TimestampParser.parseTimestamp(text));
    }

    @ParameterizedTest
    @ValueSource(strings = {"2024/02/29T00:00:00.000Z", "2024-02.29T00:00:00.000Z", "2024-02-29T0a:00:00.000Z"})
    void rejectsBadIsoTimestamps(String text) {
        assertThrows(ParserException.class, () -> TimestampParser.parseTimestampISO(text));
    }

    @Test
    void acceptsLeapDaysOfLeapYearsOnly() {
        assertEquals(Instant.parse("2000-02-29T00:00:00Z").toEpochMilli(), DateParser.parseDate("20000229", 0));
        // 2100 is a century year not divisible by 400, so it has no February 29, while 2000 does.
        assertThrows(ParserException.class, () -> DateParser.parseDate("21000229", 0));
        // Input that is too short fails with an index error and not a ParserException.
        assertThrows(StringIndexOutOfBoundsException.class, () -> TimestampParser.parseTimestamp("20240229-12:00"));
    }
}
