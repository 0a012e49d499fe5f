/*
 * Converts strings to US-ASCII bytes, with '?' for any char outside ASCII.
 */
package lansaren.anvil.util;

import java.nio.charset.StandardCharsets;

public final class StringUtil {

    private StringUtil() {
    }

    public static byte[] asciiBytes(String string) {
        return string.getBytes(StandardCharsets.US_ASCII);
    }
}
