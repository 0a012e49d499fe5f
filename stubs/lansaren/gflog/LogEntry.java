// Stand-in for lansaren.gflog (outside library): one log line, built by append(...) + commit() or by a "%s"
// template whose with(...) values fill the placeholders in order (printed once the last one is filled).
package lansaren.gflog;

import lansaren.dfp.Decimal64Utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public final class LogEntry implements AppendableEntry {

    private final StringBuilder builder = new StringBuilder();
    private final String prefix; // null: level is off, nothing is printed
    private final String template;
    private int position;

    LogEntry(String prefix, String template) {
        this.prefix = prefix;
        this.template = template;
        if (template != null) {
            fill();
        }
    }

    public void commit() {
        if (prefix != null) {
            System.err.println(Instant.now() + " " + prefix + builder);
        }
    }

    public void appendLast(String value) {
        append(value).commit();
    }

    // copies the template up to the next "%s"; with none left, copies the rest and commits
    private LogEntry fill() {
        int next = template.indexOf("%s", position);
        builder.append(template, position, next < 0 ? template.length() : next);
        position = next + 2;
        if (next < 0) {
            commit();
        }
        return this;
    }

    public LogEntry with(CharSequence value) {
        return append(value).fill();
    }

    public LogEntry with(Loggable value) {
        return append(value).fill();
    }

    public LogEntry with(Object value) {
        return append(value).fill();
    }

    public LogEntry with(Throwable value) {
        return append(value).fill();
    }

    public LogEntry with(boolean value) {
        return append(value).fill();
    }

    public LogEntry with(char value) {
        return append(value).fill();
    }

    public LogEntry with(int value) {
        return append(value).fill();
    }

    public LogEntry with(long value) {
        return append(value).fill();
    }

    public LogEntry with(double value) {
        return append(value).fill();
    }

    public LogEntry withDecimal64(long value) {
        return appendDecimal64(value).fill();
    }

    public LogEntry withAlphanumeric(long value) {
        return appendAlphanumeric(value).fill();
    }

    public LogEntry withTimestamp(long timestamp) {
        return appendTimestamp(timestamp).fill();
    }

    @Override
    public LogEntry append(boolean value) {
        builder.append(value);
        return this;
    }

    @Override
    public LogEntry append(char value) {
        builder.append(value);
        return this;
    }

    @Override
    public LogEntry append(int value) {
        builder.append(value);
        return this;
    }

    @Override
    public LogEntry append(long value) {
        builder.append(value);
        return this;
    }

    @Override
    public LogEntry append(double value) {
        builder.append(value);
        return this;
    }

    @Override
    public LogEntry append(double value, int precision) {
        builder.append(Double.isFinite(value) ? new BigDecimal(value).setScale(precision, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() : value);
        return this;
    }

    @Override
    public LogEntry append(CharSequence value) {
        builder.append(value);
        return this;
    }

    @Override
    public LogEntry append(CharSequence value, int start, int end) {
        builder.append(value, start, end);
        return this;
    }

    @Override
    public LogEntry append(String value) {
        builder.append(value);
        return this;
    }

    @Override
    public LogEntry append(String value, int start, int end) {
        builder.append(value, start, end);
        return this;
    }

    @Override
    public LogEntry append(Loggable value) {
        if (value == null) {
            builder.append("null");
        } else if (prefix != null) {
            value.appendTo(this);
        }
        return this;
    }

    @Override
    public LogEntry append(Object value) {
        return value instanceof Loggable ? append((Loggable) value) : append(String.valueOf(value));
    }

    @Override
    public LogEntry append(Throwable value) {
        if (value == null) {
            return append("null");
        }
        StringWriter writer = new StringWriter();
        value.printStackTrace(new PrintWriter(writer));
        return append(writer.toString().stripTrailing());
    }

    @Override
    public LogEntry appendDecimal64(long value) {
        return append(Decimal64Utils.toString(value));
    }

    // length in the top 4 bits, then up to 10 chars of 6 bits each (char - 32)
    @Override
    public LogEntry appendAlphanumeric(long value) {
        if (value == Long.MIN_VALUE) {
            return append("null");
        }
        for (int i = 0, length = (int) (value >>> 60); i < length; i++) {
            builder.append((char) (((value >>> (54 - 6 * i)) & 63) + 32));
        }
        return this;
    }

    @Override
    public LogEntry appendTimestamp(long timestamp) {
        return time("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timestamp);
    }

    @Override
    public LogEntry appendDate(long timestamp) {
        return time("yyyy-MM-dd", timestamp);
    }

    @Override
    public LogEntry appendTime(long timestamp) {
        return time("HH:mm:ss.SSS", timestamp);
    }

    private LogEntry time(String pattern, long timestamp) {
        return append(timestamp == Long.MIN_VALUE ? "null" : DateTimeFormatter.ofPattern(pattern).withZone(ZoneOffset.UTC).format(Instant.ofEpochMilli(timestamp)));
    }
}
