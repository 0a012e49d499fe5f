/*
 * Combines a date from DateParser with a time of day from TimeParser read at a fixed position
 * after it, returning their sum. The compact and ISO layouts differ only in where the time starts,
 * and the relaxed ISO form lets the fractional seconds be shortened or left out up to an end
 * index.
 */
package lansaren.anvil.util.parser;

import lansaren.anvil.util.annotation.Timestamp;

public class TimestampParser {

    public static final int TIME_OFFSET = 9;
    public static final int TIME_ISO8601_OFFSET = 11;

    @Timestamp
    public static long parseTimestamp(CharSequence text) {
        return parseTimestamp(text, 0);
    }

    @Timestamp
    public static long parseTimestamp(CharSequence text, int offset) {

        long date = DateParser.parseDate(text, offset);
        // The time starts TIME_OFFSET characters after the date's offset, and its int result is
        // added to the date value unchanged.
        int time = TimeParser.parseTime(text, offset + TIME_OFFSET);

        return date + time;
    }

    @Timestamp
    public static long parseTimestampISO(CharSequence text) {
        return parseTimestampISO(text, 0);
    }

    @Timestamp
    public static long parseTimestampISO(CharSequence text, int offset) {

        long date = DateParser.parseDateISO(text, offset);
        int time = TimeParser.parseTime(text, offset + TIME_ISO8601_OFFSET);

        return date + time;
    }

    @Timestamp
    public static long parseRelaxedTimestampISO(CharSequence text) {
        return parseRelaxedTimestampISO(text, 0, text.length());
    }

    @Timestamp
    public static long parseRelaxedTimestampISO(CharSequence text, int start, int end) {

        long date = DateParser.parseDateISO(text, start);
        int time = TimeParser.parseRelaxedTime(text, start + TIME_ISO8601_OFFSET, end);

        return date + time;
    }
}
