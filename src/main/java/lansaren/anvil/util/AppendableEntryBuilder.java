/*
 * Adapts an AsciiStringBuilder to the logging library's AppendableEntry interface, so log
 * arguments are rendered into a reusable byte buffer. Each append forwards to the builder and
 * returns this for chaining. Only null handling, Loggable dispatch and timestamp clamping happen
 * in this class itself. The builder is the only state, and its content is read back through
 * length, toString or builder().
 */
package lansaren.anvil.util;

import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.gflog.AppendableEntry;
import lansaren.gflog.Loggable;

import javax.annotation.Nonnegative;

public final class AppendableEntryBuilder implements AppendableEntry {

    private final AsciiStringBuilder builder;

    public AppendableEntryBuilder() {
        // Starts with room for 64 characters; the builder grows on demand after that.
        this(64);
    }

    public AppendableEntryBuilder(int capacity) {
        this.builder = new AsciiStringBuilder(capacity);
    }

    /**
     * Writes into the given builder without copying it, so its existing contents stay and any
     * other holder of it sees every append.
     */
    public AppendableEntryBuilder(AsciiStringBuilder builder) {
        this.builder = builder;
    }

    public AsciiStringBuilder builder() {
        return builder;
    }

    public int length() {
        return builder.length();
    }

    public void clear() {
        builder.clear();
    }

    @Override
    public String toString() {
        return builder.toString();
    }

    @Override
    public AppendableEntryBuilder append(boolean value) {
        builder.append(value);
        return this;
    }

    @Override
    public AppendableEntryBuilder append(char value) {
        builder.append(value);
        return this;
    }

    @Override
    public AppendableEntryBuilder append(int value) {
        builder.append(value);
        return this;
    }

    @Override
    public AppendableEntryBuilder append(long value) {
        builder.append(value);
        return this;
    }

    @Override
    public AppendableEntryBuilder append(double value) {
        builder.append(value);
        return this;
    }

    @Override
    public AppendableEntryBuilder append(double value, @Nonnegative int precision) {
        builder.append(value, precision);
        return this;
    }

    public AppendableEntryBuilder append(byte[] array) {
        builder.append(array);
        return this;
    }

    public AppendableEntryBuilder append(byte[] array, int offset, int length) {
        builder.append(array, offset, length);
        return this;
    }

    @Override
    public AppendableEntryBuilder append(CharSequence value) {
        builder.append(value);
        return this;
    }

    @Override
    public AppendableEntryBuilder append(CharSequence value, int start, int end) {
        builder.append(value, start, end);
        return this;
    }

    @Override
    public AppendableEntryBuilder append(String value) {
        builder.append(value);
        return this;
    }

    @Override
    public AppendableEntryBuilder append(String value, int start, int end) {
        builder.append(value, start, end);
        return this;
    }

    @Override
    public AppendableEntryBuilder append(Loggable object) {
        if (object == null) {
            builder.appendNull();
            return this;
        }

        // The object writes itself back through this entry, so nested Loggables end up in the same
        // builder.
        object.appendTo(this);
        return this;
    }

    @Override
    public AppendableEntryBuilder append(Object value) {
        builder.append(value);
        return this;
    }

    @Override
    public AppendableEntryBuilder append(Throwable exception) {
        if (exception == null) {
            builder.appendNull();
            return this;
        }

        // Resolves to the builder's Object overload, which appends the exception's toString text,
        // not a stack trace.
        builder.append(exception);
        return this;
    }

    @Override
    public AppendableEntryBuilder appendDecimal64(long decimal) {
        builder.appendDecimal64(decimal);
        return this;
    }

    @Override
    public AppendableEntryBuilder appendAlphanumeric(@Alphanumeric long value) {
        builder.appendAlphanumeric(value);
        return this;
    }

    @Override
    public AppendableEntryBuilder appendTimestamp(@Timestamp long timestamp) {
        // Long.MIN_VALUE skips the clamp so the builder prints its null marker for it; other
        // values are pinned to the bounds, so -5 prints as the epoch start.
        if (timestamp != Long.MIN_VALUE) {
            // Clamp to the range from 1970-01-01 to 2100-01-01 (UTC)
            timestamp = Math.max(timestamp, 0);

            timestamp = Math.min(timestamp, 4102444800000L);
        }

        builder.appendTimestampISO(timestamp);
        return this;
    }

    @Override
    public AppendableEntryBuilder appendDate(@Timestamp long timestamp) {
        if (timestamp != Long.MIN_VALUE) {
            // Clamp to the range from 1970-01-01 to 2100-01-01 (UTC)
            timestamp = Math.max(timestamp, 0);

            timestamp = Math.min(timestamp, 4102444800000L);
        }

        // Only the date part is written, in the builder's ISO date form.
        builder.appendDateISO(timestamp);
        return this;
    }

    @Override
    public AppendableEntryBuilder appendTime(@Timestamp long timestamp) {
        if (timestamp != Long.MIN_VALUE) {
            // Clamp to the range from 1970-01-01 to 2100-01-01 (UTC)
            timestamp = Math.max(timestamp, 0);

            timestamp = Math.min(timestamp, 4102444800000L);
        }

        // Unlike the two methods above, this uses the builder's plain time format rather than an
        // ISO variant.
        builder.appendTime(timestamp);
        return this;
    }

}
