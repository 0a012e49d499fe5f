// Stand-in for lansaren.util.lang (outside library): null-safe string helpers.
package lansaren.util.lang;

public final class StringUtils {

    private StringUtils() {
    }

    public static String trim(String value) {
        return value == null ? null : value.trim();
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }
}
