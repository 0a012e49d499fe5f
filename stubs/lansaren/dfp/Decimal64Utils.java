// Stand-in for lansaren.dfp (outside library): IEEE 754-2008 BID64 decimals in a long, arithmetic via BigDecimal.
package lansaren.dfp;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public final class Decimal64Utils {
    public static final long NULL = -128L;
    public static final long ZERO = 0x31C0000000000000L;
    public static final long ONE = 0x31C0000000000001L;
    public static final long NaN = 0x7C00000000000000L;

    private static final long POSITIVE_INFINITY = 0x7800000000000000L;
    private static final long NEGATIVE_INFINITY = 0xF800000000000000L;
    private static final long LARGE_FORM = 0x6000000000000000L;
    private static final long MAX_COEFFICIENT = 9999999999999999L;
    private static final int BIAS = 398;
    private static final int MAX_EXPONENT = 369;
    private static final MathContext CONTEXT = new MathContext(16, RoundingMode.HALF_EVEN);

    private Decimal64Utils() {
    }

    public static boolean isNull(@Decimal long value) {
        return value == NULL;
    }

    public static boolean isNaN(@Decimal long value) {
        return (value & NaN) == NaN;
    }

    public static boolean isZero(@Decimal long value) {
        return isFinite(value) && coefficient(value) == 0;
    }

    public static boolean isPositive(@Decimal long value) {
        return value > 0 && !isNaN(value) && !isZero(value);
    }

    public static boolean equals(@Decimal long a, @Decimal long b) {
        return a == b || canonize(a) == canonize(b);
    }

    public static boolean isEqual(@Decimal long a, @Decimal long b) {
        return !isNaN(a) && !isNaN(b) && compare(a, b) == 0;
    }

    public static boolean isNotEqual(@Decimal long a, @Decimal long b) {
        return !isEqual(a, b);
    }

    public static boolean isGreater(@Decimal long a, @Decimal long b) {
        return !isNaN(a) && !isNaN(b) && compare(a, b) > 0;
    }

    public static boolean isGreaterOrEqual(@Decimal long a, @Decimal long b) {
        return !isNaN(a) && !isNaN(b) && compare(a, b) >= 0;
    }

    public static boolean isLess(@Decimal long a, @Decimal long b) {
        return !isNaN(a) && !isNaN(b) && compare(a, b) < 0;
    }

    public static boolean isLessOrEqual(@Decimal long a, @Decimal long b) {
        return !isNaN(a) && !isNaN(b) && compare(a, b) <= 0;
    }

    @Decimal
    public static long max(@Decimal long a, @Decimal long b) {
        if (isNaN(a) || isNaN(b))
            return NaN;
        return compare(a, b) >= 0 ? a : b;
    }

    @Decimal
    public static long min(@Decimal long a, @Decimal long b) {
        if (isNaN(a) || isNaN(b))
            return NaN;
        return compare(a, b) <= 0 ? a : b;
    }

    @Decimal
    public static long negate(@Decimal long value) {
        // A zero of any sign or exponent comes back here, and in abs below, as the unsigned
        // canonical ZERO. In IEEE 754, whose negation the library implements, negation only flips
        // the sign bit, so negating 0 there gives -0.
        return isZero(value) ? ZERO : value ^ Long.MIN_VALUE;
    }

    @Decimal
    public static long abs(@Decimal long value) {
        return isZero(value) ? ZERO : value & Long.MAX_VALUE;
    }

    @Decimal
    public static long add(@Decimal long a, @Decimal long b) {
        // Every arithmetic result passes through fromBigDecimal and is made canonical. So 1.50 +
        // 1.50 gives 3 with exponent 0, where IEEE 754 keeps the preferred exponent and gives
        // 3.00: equal by isEqual, but a different long.
        if (isFinite(a) && isFinite(b))
            return fromBigDecimal(toBigDecimal(a).add(toBigDecimal(b)));
        return fromDouble(special(a) + special(b));
    }

    @Decimal
    public static long subtract(@Decimal long a, @Decimal long b) {
        if (isFinite(a) && isFinite(b))
            return fromBigDecimal(toBigDecimal(a).subtract(toBigDecimal(b)));
        return fromDouble(special(a) - special(b));
    }

    @Decimal
    public static long multiply(@Decimal long a, @Decimal long b) {
        if (isFinite(a) && isFinite(b))
            return fromBigDecimal(toBigDecimal(a).multiply(toBigDecimal(b)));
        return fromDouble(special(a) * special(b));
    }

    @Decimal
    public static long divide(@Decimal long a, @Decimal long b) {
        if (isFinite(a) && isFinite(b) && !isZero(b))
            return fromBigDecimal(toBigDecimal(a).divide(toBigDecimal(b), CONTEXT));
        return fromDouble(special(a) / special(b));
    }

    @Decimal
    public static long divideByInteger(@Decimal long a, int b) {
        return divide(a, fromBigDecimal(BigDecimal.valueOf(b)));
    }

    @Decimal
    public static long fromDouble(double value) {
        if (Double.isNaN(value))
            return NaN;
        if (Double.isInfinite(value))
            return value > 0 ? POSITIVE_INFINITY : NEGATIVE_INFINITY;
        return fromBigDecimal(new BigDecimal(value));
    }

    @Decimal
    public static long parse(CharSequence text) {
        String s = text.toString();
        String unsigned = s.startsWith("-") || s.startsWith("+") ? s.substring(1) : s;
        if (unsigned.equalsIgnoreCase("NaN"))
            return NaN;
        if (unsigned.equalsIgnoreCase("Inf") || unsigned.equalsIgnoreCase("Infinity"))
            return s.startsWith("-") ? NEGATIVE_INFINITY : POSITIVE_INFINITY;
        return fromBigDecimal(new BigDecimal(s));
    }

    public static String toString(@Decimal long value) {
        if (isNaN(value))
            return "NaN";
        if (!isFinite(value))
            return value < 0 ? "-Infinity" : "Infinity";
        return toBigDecimal(value).stripTrailingZeros().toPlainString();
    }

    public static StringBuilder appendTo(@Decimal long value, StringBuilder builder) {
        return builder.append(toString(value));
    }

    private static boolean isFinite(long value) {
        return (value & POSITIVE_INFINITY) != POSITIVE_INFINITY;
    }

    private static long coefficient(long value) {
        if ((value & LARGE_FORM) != LARGE_FORM)
            return value & 0x1FFFFFFFFFFFFFL;
        long coefficient = (value & 0x7FFFFFFFFFFFFL) | 0x20000000000000L;
        return coefficient > MAX_COEFFICIENT ? 0 : coefficient; // non-canonical significand counts as zero
    }

    private static int exponent(long value) {
        int shift = (value & LARGE_FORM) != LARGE_FORM ? 53 : 51;
        return ((int) (value >>> shift) & 0x3FF) - BIAS;
    }

    private static BigDecimal toBigDecimal(long value) {
        long coefficient = coefficient(value);
        return BigDecimal.valueOf(value < 0 ? -coefficient : coefficient, -exponent(value));
    }

    // canonical result: rounded to 16 digits, trailing zeros stripped, zero is ZERO
    private static long fromBigDecimal(BigDecimal value) {
        BigDecimal d = value.round(CONTEXT).stripTrailingZeros();
        if (d.scale() > BIAS)
            d = d.setScale(BIAS, RoundingMode.HALF_EVEN).stripTrailingZeros();
        if (d.signum() == 0)
            return ZERO;
        long coefficient = d.unscaledValue().abs().longValue();
        int exponent = -d.scale();
        for (; exponent > MAX_EXPONENT && coefficient <= MAX_COEFFICIENT / 10; exponent--)
            coefficient *= 10;
        if (exponent > MAX_EXPONENT)
            return d.signum() < 0 ? NEGATIVE_INFINITY : POSITIVE_INFINITY;
        long biased = exponent + BIAS;
        long bits = coefficient < 0x20000000000000L
            ? biased << 53 | coefficient
            : LARGE_FORM | biased << 51 | (coefficient & 0x7FFFFFFFFFFFFL);
        return d.signum() < 0 ? bits | Long.MIN_VALUE : bits;
    }

    private static long canonize(long value) {
        if (isNaN(value))
            return NaN;
        return isFinite(value) ? fromBigDecimal(toBigDecimal(value)) : value & NEGATIVE_INFINITY;
    }

    // stand-in for non-finite operands: the double rules of IEEE 754 give the special result
    private static double special(long value) {
        double magnitude = isNaN(value) ? Double.NaN : !isFinite(value) ? Double.POSITIVE_INFINITY : isZero(value) ? 0.0 : 1.0;
        return value < 0 ? -magnitude : magnitude;
    }

    private static int compare(long a, long b) {
        if (isFinite(a) && isFinite(b))
            return toBigDecimal(a).compareTo(toBigDecimal(b));
        return Double.compare(special(a), special(b));
    }
}
