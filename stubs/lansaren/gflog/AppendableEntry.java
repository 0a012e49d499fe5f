// Stand-in for lansaren.gflog (outside library): text sink that values and Loggable objects append themselves to.
package lansaren.gflog;

public interface AppendableEntry {

    AppendableEntry append(boolean value);

    AppendableEntry append(char value);

    AppendableEntry append(int value);

    AppendableEntry append(long value);

    AppendableEntry append(double value);

    AppendableEntry append(double value, int precision);

    AppendableEntry append(CharSequence value);

    AppendableEntry append(CharSequence value, int start, int end);

    AppendableEntry append(String value);

    AppendableEntry append(String value, int start, int end);

    AppendableEntry append(Loggable value);

    AppendableEntry append(Object value);

    AppendableEntry append(Throwable value);

    AppendableEntry appendDecimal64(long value);

    AppendableEntry appendAlphanumeric(long value);

    AppendableEntry appendTimestamp(long timestamp);

    AppendableEntry appendDate(long timestamp);

    AppendableEntry appendTime(long timestamp);
}
