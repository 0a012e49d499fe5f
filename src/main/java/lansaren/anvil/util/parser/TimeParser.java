/*
 * Converts a time of day at an offset into milliseconds since midnight. Hour, minute, second and
 * fraction fields sit at fixed offsets 0, 3, 6 and 9, and the characters between them are not
 * checked. Hours, minutes and seconds are range-checked right after each is parsed, and the
 * multiplications are done with shifts.
 */
package lansaren.anvil.util.parser;

import lansaren.anvil.util.annotation.Duration;

public class TimeParser {

    public static final int HOUR_OFFSET = 0;
    public static final int MINUTE_OFFSET = 3;
    public static final int SECOND_OFFSET = 6;
    public static final int MILLISECOND_OFFSET = 9;

    public static final int MAX_HOUR_VALUE = 23;
    public static final int MAX_MINUTE_VALUE = 59;
    public static final int MAX_SECOND_VALUE = 59;

    @Duration
    public static int parseTime(CharSequence text, int offset) {

        int tmp;
        int hour = IntParser.parse2DigitsUInt(text, offset + HOUR_OFFSET);
        checkHour(hour);

        int minute = IntParser.parse2DigitsUInt(text, offset + MINUTE_OFFSET);
        checkMinute(minute);

        int second = IntParser.parse2DigitsUInt(text, offset + SECOND_OFFSET);
        checkSecond(second);

        // (x << 6) - (x << 2) is x * 60, so this and the next line build total seconds: 12:34:56
        // gives 12*60 + 34 = 754, then 754*60 + 56 = 45296.
        tmp = (hour << 6) - ((hour << 2)) + minute;
        tmp = (tmp << 6) - ((tmp << 2)) + second;

        // Exactly three digits are required and need no range check since they cannot exceed 999;
        // 45296 with "789" returns 45296789.
        int milli = IntParser.parse3DigitsUInt(text, offset + MILLISECOND_OFFSET);

        // tmp * 1000 + milli
        return (tmp << 10) - ((tmp << 4) + (tmp << 3)) + milli;
    }

    @Duration
    public static int parseRelaxedTime(CharSequence text, int offset, int limit) {

        int tmp;
        int hour = IntParser.parse2DigitsUInt(text, offset + HOUR_OFFSET);
        checkHour(hour);

        int minute = IntParser.parse2DigitsUInt(text, offset + MINUTE_OFFSET);
        checkMinute(minute);

        int second = IntParser.parse2DigitsUInt(text, offset + SECOND_OFFSET);
        checkSecond(second);

        tmp = (hour << 6) - ((hour << 2)) + minute;
        tmp = (tmp << 6) - ((tmp << 2)) + second;

        // The fraction is optional, one to three digits, bounded by limit: "12:34:56" gives
        // 45296000 and "12:34:56.5" gives 45296500.
        int milli = IntParser.parse3OptionalDigitsUInt(text, offset + MILLISECOND_OFFSET, limit);

        // tmp * 1000 + milli
        return (tmp << 10) - ((tmp << 4) + (tmp << 3)) + milli;
    }

    protected static int checkHour(int hour) {
        if (hour > MAX_HOUR_VALUE)
            throw new ParserException("Invalid hour " + hour);
        return hour;
    }

    protected static int checkMinute(int minute) {
        if (minute > MAX_MINUTE_VALUE)
            throw new ParserException("Invalid minute " + minute);
        return minute;
    }

    protected static int checkSecond(int second) {
        if (second > MAX_SECOND_VALUE)
            throw new ParserException("Invalid second " + second);
        return second;
    }
}
