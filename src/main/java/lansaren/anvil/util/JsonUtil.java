package lansaren.anvil.util;

import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.codec.AlphanumericCodec;
import lansaren.gflog.AppendableEntry;

/** Appends values to log entries as JSON. */
public final class JsonUtil {

    /** Appends an alphanumeric long as a quoted JSON string. */
    public static void appendAlphanumeric(@Alphanumeric long value, AppendableEntry entry) {
        entry.append('"').append(AlphanumericCodec.decode(value)).append('"');
    }
}
