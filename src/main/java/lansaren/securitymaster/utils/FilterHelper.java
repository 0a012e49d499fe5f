/*
 * Turns a Filter into a URL query string and converts boxed primitive, String and enum values to
 * text. The public toString(Object) checks the runtime type and hands the unboxed value to a
 * matching private overload.
 */
package lansaren.securitymaster.utils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

public class FilterHelper {

    public static String filterToQuery(Filter filter) {
        StringBuilder builder = new StringBuilder();
        // The leading '?' is always written, so a filter with no keys yields just "?".
        builder.append("?");

        for (String key : filter.keys()) {
            // Keys and each value are URL-encoded separately, then the values are joined with a
            // literal comma. For example, key "a b" with values "x" and "y,z" gives
            // "a+b=x,y%2Cz&", so a comma inside a value is not read as a separator.
            builder.append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
                .append(filter.getValues(key).stream().map(value -> URLEncoder.encode(value, StandardCharsets.UTF_8)).collect(Collectors.joining(","))).append('&');
        }

        // Every pair ends with '&', so the '&' after the last pair stays in the result.
        return builder.toString();
    }

    @SuppressWarnings("UnnecessaryBoxing")
    public static String toString(Object value) {
        // Enums become name(), ignoring any overridden toString. A null value matches no branch,
        // and value.getClass() then throws NullPointerException.
        if (value instanceof String)
            return toString((String) value);
        else if (value instanceof Byte)
            return toString(((Byte) value).byteValue());
        else if (value instanceof Short)
            return toString((((Short) value).shortValue()));
        else if (value instanceof Integer)
            return toString((((Integer) value).intValue()));
        else if (value instanceof Long)
            return toString((((Long) value).longValue()));
        else if (value instanceof Float)
            return toString((((Float) value).floatValue()));
        else if (value instanceof Double)
            return toString((((Double) value).doubleValue()));
        else if (value instanceof Boolean)
            return toString((((Boolean) value).booleanValue()));
        else if (value instanceof Enum)
            return ((Enum) value).name();
        else
            throw new UnsupportedOperationException(String.format("Conversion of %s is not supported.", value.getClass().getName()));
    }

    private static String toString(String value) {
        return value;
    }

    private static String toString(byte value) {
        return Byte.toString(value);
    }

    private static String toString(short value) {
        return Short.toString(value);
    }

    private static String toString(char value) {
        return Integer.toString(Character.getNumericValue(value));
    }

    private static String toString(int value) {
        return Integer.toString(value);
    }

    private static String toString(long value) {
        return Long.toString(value);
    }

    /**
     * Double.toString gives "1.0E7" for 10000000.0, not plain digits.
     */
    private static String toString(double value) {
        return Double.toString(value);
    }

    private static String toString(float value) {
        return Float.toString(value);
    }

    private static String toString(boolean value) {
        return Boolean.toString(value);
    }

}
