package lansaren.anvil.util;

import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;

/**
 * Constants for different technical argument types.
 */
public class TypeConstants {

    /**
     * Each integral null is the type's minimum, so that value cannot also be used as real data.
     */
    public static final int INT_NULL = Integer.MIN_VALUE;
    public static final short SHORT_NULL = Short.MIN_VALUE;
    public static final byte BYTE_NULL = Byte.MIN_VALUE;
    public static final long LONG_NULL = Long.MIN_VALUE;

    /**
     * NaN never equals itself with ==, so use isEqual or isNaN to test for these nulls.
     */
    public static final double DOUBLE_NULL = Double.NaN;
    public static final float FLOAT_NULL = Float.NaN;

    public static final @Decimal long DECIMAL64_NULL = -128;

    /**
     * Equal to LONG_NULL and TIMESTAMP_NULL, so a raw long alone does not show which type's null
     * it is.
     */
    public static final @Alphanumeric long ALPHANUMERIC_NULL = Long.MIN_VALUE;

    public static final @Timestamp long TIMESTAMP_NULL = Long.MIN_VALUE;

    /**
     * @return {@code true} if both values have the same bit representation,
     * so NaN (null) equals NaN and -0 differs from +0.
     */
    public static boolean isEqual(double value1, double value2) {
        return Double.doubleToLongBits(value1) == Double.doubleToLongBits(value2);
    }

    /**
     * @return {@code true} if both values have the same bit representation,
     * so NaN (null) equals NaN and -0 differs from +0.
     */
    public static boolean isEqual(float value1, float value2) {
        return Float.floatToIntBits(value1) == Float.floatToIntBits(value2);
    }

    /**
     * Delegates to Decimal64Utils.equals instead of comparing the raw longs with ==.
     */
    public static boolean isDecimal64Equal(@Decimal long value1, @Decimal long value2) {
        return Decimal64Utils.equals(value1, value2);
    }
}
