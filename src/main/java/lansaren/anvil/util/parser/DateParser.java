/*
 * Turns fixed-width date text at a given offset into epoch milliseconds at midnight. Both entry
 * points read four year digits and two-digit month and day through the inherited IntParser
 * helpers; the ISO entry point first checks the two dashes. Both then pass the numbers to
 * toTimestamp, which rejects an out-of-range month or day, counts days from 1970-01-01 and
 * multiplies by the milliseconds in a day.
 */
package lansaren.anvil.util.parser;

import lansaren.anvil.util.annotation.Timestamp;

/** Parses dates (UTC) into epoch milliseconds: yyyyMMdd and ISO yyyy-MM-dd. */
public class DateParser extends IntParser {

    /**
     * The compact form has the month at 4 and the day at 6; the ISO form moves them to 5 and 8 to
     * make room for a dash before each.
     */
    public static final int MONTH_OFFSET = 4;
    public static final int DAY_OFFSET = 6;
    public static final int MONTH_ISO_OFFSET = 5;
    public static final int DAY_ISO_OFFSET = 8;

    private static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;

    @Timestamp
    public static long parseDate(CharSequence text, int offset) {
        return toTimestamp(parse4DigitsUInt(text, offset), parse2DigitsUInt(text, offset + MONTH_OFFSET), parse2DigitsUInt(text, offset + DAY_OFFSET));
    }

    @Timestamp
    public static long parseDateISO(CharSequence text, int offset) {
        // Each dash sits one position before its field, at offsets 4 and 7, and is checked before
        // any digits are parsed.
        checkSeparator(text, offset + MONTH_ISO_OFFSET - 1);
        checkSeparator(text, offset + DAY_ISO_OFFSET - 1);
        return toTimestamp(parse4DigitsUInt(text, offset), parse2DigitsUInt(text, offset + MONTH_ISO_OFFSET), parse2DigitsUInt(text, offset + DAY_ISO_OFFSET));
    }

    private static void checkSeparator(CharSequence text, int index) {
        if (text.charAt(index) != '-')
            throw ParserUtil.throwUnexpectedChar(text.charAt(index));
    }

    private static long toTimestamp(int year, int month, int day) {
        if (month < 1 || month > 12)
            throw new ParserException("Invalid month " + month);

        // A year is leap when divisible by 4, except centuries not divisible by 400: 2000 is a
        // leap year, 1900 is not.
        boolean leap = (year & 3) == 0 && (year % 100 != 0 || year % 400 == 0);
        int maxDay = month == 2 ? (leap ? 29 : 28) : (month == 4 || month == 6 || month == 9 || month == 11) ? 30 : 31;
        if (day < 1 || day > maxDay)
            throw new ParserException("Invalid day " + day);

        // days from civil (proleptic Gregorian), era based
        int y = month <= 2 ? year - 1 : year;
        int era = Math.floorDiv(y, 400);
        int yearOfEra = y - era * 400;
        // Days are counted from March 1, so the leap day falls last in the year and needs no
        // table. Worked example for 1970-01-01: y=1969, era 4, yearOfEra 369, dayOfYear 306,
        // dayOfEra 135080, and days = 584388+135080-719468 = 0.
        int dayOfYear = (153 * (month + (month > 2 ? -3 : 9)) + 2) / 5 + day - 1;
        int dayOfEra = yearOfEra * 365 + yearOfEra / 4 - yearOfEra / 100 + dayOfYear;
        long days = era * 146097L + dayOfEra - 719468;
        return days * MILLIS_PER_DAY;
    }
}
