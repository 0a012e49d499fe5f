/*
 * Static helpers turn custom order attribute values into booleans, ints, decimals and millisecond
 * durations, and look up an attribute value by its key. Durations use the fixed-width form
 * HH:MM:SS or HH:MM:SS.sss. parseDuration checks the length, parseSeconds reads each two-digit
 * field at a fixed offset and checks the colons, and optional milliseconds follow a dot. Any
 * failed check throws IllegalArgumentException, whose message names the attribute key when a
 * non-negative key is passed.
 */
package lansaren.ember.service.algorithm.util;

import lansaren.anvil.util.CharSequenceParser;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.trade.CustomAttribute;
import lansaren.util.collections.generated.ObjectList;

public final class OrderAttributesParser {

    public static boolean parseBoolean(CharSequence source) {
        // Only an exact "Y" gives true; "y", "yes" or "1" give false.
        return CharSequenceUtil.equals ("Y", source);
    }

    public static int parseInt(CharSequence source) {
        return CharSequenceParser.parseInt(source);
    }

    public static @Decimal long parseDecimal(CharSequence source) {
        return Decimal64Utils.parse(source);
    }

    /**
     * Returns the first attribute whose key matches, so later duplicates are ignored. A null list
     * or no match gives null.
     */
    public static CharSequence getCustomAttribute(ObjectList<CustomAttribute> attributes, int key) {
        if (attributes != null)
            for (int i = 0, n = attributes.size (); i < n; i++)
            {
                CustomAttribute attribute = attributes.get(i);
                if (attribute.getKey() == key)
                    return attribute.getValue();
            }

        return null;
    }

    /**
     * Converts a duration formatted as {@code HH:MM:SS} or {@code HH:MM:SS.sss} to milliseconds.
     *
     * @throws IllegalArgumentException The specified value is not a valid duration.
     *
     */
    public static long parseDuration(CharSequence source) {
        // Key -1 makes error messages carry only the reason, without an attribute number.
        return parseDuration(-1, source, 0, source.length ());
    }

    public static long parseDuration(CharSequence source, int offset, int end) {
        return parseDuration(-1, source, offset, end);
    }

    public static long parseDuration(int key, CharSequence source) {
        return parseDuration(key, source, 0, source.length());
    }

    public static long parseDuration(int key, CharSequence source, int offset, int end) {
        // [HH]:[MM]:[SS]
        // [HH]:[MM]:[SS].[sss]
        int length = end - offset;

        // This check runs before any charAt, so the fixed offsets up to 7 stay in range. A
        // 10-character value passes here and fails the length check below, after its fields are
        // parsed.
        if (length < 8)
            throw invalidDurationAttribute(key, "Value is too short");

        int seconds = parseSeconds(key, source, offset);

        int millis = 0;
        // Exactly 12 characters means a dot and three digits follow the seconds. For example,
        // "01:02:03.450" gives (1*60+2)*60+3 = 3723 seconds plus 450 ms, which is 3723450.
        if (length == 12) {
            if (source.charAt(offset + 8) != '.')
                throw invalidDurationAttribute(key, "Unexpected millisecond separator");
            millis = parseMilliseconds(key, source, offset);
        }
        else if (length != 8)
            throw invalidDurationAttribute(key, "Unexpected length: expecting HH:MM:SS or HH:MM:SS.sss format");

        // The largest accepted value, 29:59:59.999, gives 107999999 ms.
        return (1000L * seconds) + millis;
    }

    private static int parseSeconds(int key, CharSequence source, int offset) {
        // [HH]:[MM]:[SS]
        int hour = parseHour(key, source, offset);

        if (source.charAt(offset + 2) != ':')
            throw invalidDurationAttribute(key, "Unexpected separator between hours and minutes");

        int minute = parseMinute(key, source, offset);

        if (source.charAt(offset + 5) != ':')
            throw invalidDurationAttribute(key, "Unexpected separator between minutes and seconds");

        int seconds = parseSecond(key, source, offset);

        return (hour * 60 + minute) * 60 + seconds;
    }

    private static int parseHour(int key, CharSequence source, int offset) {
        int offsetHour = offset + 0;
        char h1 = source.charAt(offsetHour + 0);
        char h2 = source.charAt(offsetHour + 1);
        // Hours accept 00 to 29, because only the first digit is capped at 2. The
        // non-short-circuit | evaluates every comparison.
        if (h1 < '0' | h1 > '2' | h2 < '0' | h2 > '9')
            throw invalidDurationAttribute(key, "Invalid hours");
        return 10 * (h1 - '0') + (h2 - '0');
    }

    private static int parseMinute(int key, CharSequence source, int offset) {
        int offsetMinute = offset + 3;
        char m1 = source.charAt(offsetMinute + 0);
        char m2 = source.charAt(offsetMinute + 1);
        // Minutes accept 00 to 59, because the first digit is capped at 5.
        if (m1 < '0' | m1 > '5' | m2 < '0' | m2 > '9')
            throw invalidDurationAttribute(key, "Invalid minutes");
        return 10 * (m1 - '0') + (m2 - '0');
    }

    private static int parseSecond(int key, CharSequence source, int offset) {
        int offsetSecond = offset + 6;
        char s1 = source.charAt(offsetSecond + 0);
        char s2 = source.charAt(offsetSecond + 1);
        if (s1 < '0' | s1 > '5' | s2 < '0' | s2 > '9')
            throw invalidDurationAttribute(key, "Invalid seconds");
        return 10 * (s1 - '0') + (s2 - '0');
    }

    private static int parseMilliseconds(int key, CharSequence source, int offset) {
        // Milliseconds start at offset 9, right after the dot at offset 8, and each of the three
        // digits may be 0 to 9.
        int offsetMillisecond = offset + 9;
        char u1 = source.charAt(offsetMillisecond + 0);
        char u2 = source.charAt(offsetMillisecond + 1);
        char u3 = source.charAt(offsetMillisecond + 2);
        if (u1 < '0' | u1 > '9' | u2 < '0' | u2 > '9' | u3 < '0' | u3 > '9')
            throw invalidDurationAttribute(key, "Invalid milliseconds");
        return 100 * (u1 - '0') + 10 * (u2 - '0') + (u3 - '0');
    }

    private static IllegalArgumentException invalidDurationAttribute(int key, String reason) {
        String message = reason;
        // Key 0 still gets the prefix; only negative keys leave the bare reason.
        if (key >= 0)
            message = "Invalid order attribute #" + key + ": " + reason;
        return new IllegalArgumentException(message);
    }
}
