/*
 * Writes values into a log entry as JSON fragments: strings in quotes with escaping, timestamps as
 * quoted text, lists as comma-separated arrays whose elements append themselves, and byte buffers
 * as quoted Base64.
 */
package lansaren.anvil.util;

import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.AlphanumericCodec;
import lansaren.gflog.AppendableEntry;
import lansaren.gflog.Loggable;
import lansaren.util.collections.generated.LongList;
import lansaren.util.collections.generated.ObjectList;

import java.util.Base64;

/** Appends values to log entries as JSON. */
public final class JsonUtil {

    /** Appends an alphanumeric long as a quoted JSON string. */
    public static void appendAlphanumeric(@Alphanumeric long value, AppendableEntry entry) {
        entry.append('"').append(AlphanumericCodec.decode(value)).append('"');
    }

    public static void appendQuotedText(CharSequence text, AppendableEntry entry) {
        entry.append('"');
        for (int i = 0; i < text.length(); i++) {
            final char c = text.charAt(i);
            // A quote or backslash gets a backslash before it, as JSON requires inside strings.
            if (c == '"' || c == '\\') {
                entry.append('\\').append(c);
            } else if (c < ' ') {
                entry.append("\\u00").append(Character.forDigit(c >> 4, 16)).append(Character.forDigit(c & 0xF, 16));
            } else {
                entry.append(c);
            }
        }
        entry.append('"');
    }

    public static void appendDecimal(long value, AppendableEntry entry) {
        entry.appendDecimal64(value);
    }

    public static void appendTimestamp(long value, AppendableEntry entry) {
        entry.append('"');
        entry.appendTimestamp(value);
        entry.append('"');
    }

    public static void appendObjectList(ObjectList<? extends Loggable> list, AppendableEntry entry) {
        entry.append('[');
        for (int i = 0; i < list.size(); i++) {
            // A comma goes before every element but the first, so an empty list gives "[]".
            if (i > 0)
                entry.append(',');
            entry.append(list.get(i));
        }
        entry.append(']');
    }

    public static void appendTimestampList(LongList list, AppendableEntry entry) {
        entry.append('[');
        for (int i = 0; i < list.size(); i++) {
            if (i > 0)
                entry.append(',');
            appendTimestamp(list.get(i), entry);
        }
        entry.append(']');
    }

    public static void appendBase64Data(Buffer data, AppendableEntry entry) {
        // The whole buffer, 0 to capacity, is copied to a new array before encoding, so each call
        // allocates.
        final byte[] bytes = new byte[data.capacity()];
        data.getBytes(0, bytes);
        entry.append('"').append(Base64.getEncoder().encodeToString(bytes)).append('"');
    }
}
