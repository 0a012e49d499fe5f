package lansaren.anvil.util;

/** Content equality and hash of character sequences of any kind (String, builders, flyweights). */
public final class CharSequenceUtil {

    private CharSequenceUtil() {
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b)
            return true;

        if (a == null || b == null || a.length() != b.length())
            return false;

        for (int i = 0; i < a.length(); i++) {
            if (a.charAt(i) != b.charAt(i))
                return false;
        }

        return true;
    }

    /** The hash String.hashCode would give for the same characters; 0 for null. */
    public static int hashCode(CharSequence value) {
        int hash = 0;
        if (value != null) {
            for (int i = 0; i < value.length(); i++)
                hash = 31 * hash + value.charAt(i);
        }

        return hash;
    }

    public static boolean isEmptyOrNull(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /** Replaces the content of target with value's (empties it for null). */
    public static void copy(CharSequence value, AsciiStringBuilder target) {
        target.clear();
        if (value != null)
            target.append(value);
    }

    public static String toString(CharSequence value) {
        return value == null ? null : value.toString();
    }
}
