/*
 * Formats raw numbers as text for people: millisecond durations as day, hour, minute and second
 * phrases, byte counts with binary K to E prefixes, and epoch-millisecond timestamps as UTC
 * date-times.
 */
package lansaren.anvil.util;

import lansaren.anvil.util.annotation.Duration;

import java.text.DecimalFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public final class HumanReadable {
    private static final ZoneId UTC_ZONE = ZoneId.of("UTC");
    private static final DateTimeFormatter TIME_FORMATTER = DateTimeFormatter.ofPattern("uuuu/MM/dd HH:mm:ss.SSS 'UTC'");

    /**
     * Peels off whole days, hours, minutes and seconds by division and subtraction; e.g. 90061500
     * gives "1 day 1 hour 1 minute 1 second", and the remaining 500 ms are dropped.
     */
    public static String duration(@Duration long duration) {
        long days = duration / 86400000L;
        duration -= days * 86400000L;

        long hours = duration / 3600000L;
        duration -= hours * 3600000L;

        long minutes = duration / 60000L;
        duration -= minutes * 60000L;

        long seconds = duration / 1000L;
        duration -= seconds * 1000L;
        // milliseconds are ignored

        AsciiStringBuilder builder = new AsciiStringBuilder();
        if (days != 0) {
            builder.append(days).append(days == 1 ? " day" : " days");
        }
        if (hours != 0) {
            if (!builder.isEmpty()) {
                builder.append(' ');
            }
            builder.append(hours).append(hours == 1 ? " hour" : " hours");
        }
        if (minutes != 0) {
            if (!builder.isEmpty()) {
                builder.append(' ');
            }
            builder.append(minutes).append(minutes == 1 ? " minute" : " minutes");
        }
        // Seconds are also written when nothing else was, so any input under one second yields "0
        // seconds".
        if (seconds != 0 || builder.isEmpty()) {
            if (!builder.isEmpty()) {
                builder.append(' ');
            }
            builder.append(seconds).append(seconds == 1 ? " second" : " seconds");
        }
        return builder.toString();
    }

    public static String memory(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        // exp is the floor of log2(bytes) divided by 10, choosing the 1024-power unit; e.g. 1536
        // has highest bit 10, so exp is 1 and the result is "1.5 KB".
        int exp = (63 - Long.numberOfLeadingZeros(bytes)) / 10;
        return new DecimalFormat("0.0 ").format((double) bytes / (1L << (10 * exp))) + " KMGTPE".charAt(exp) + "B";
    }

    public static String time(long timestamp) {
        return Instant.ofEpochMilli(timestamp).atZone(UTC_ZONE).format(TIME_FORMATTER);
    }
}
