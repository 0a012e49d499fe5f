package lansaren.ember.service.valid;

import java.time.Duration;

/**
 * Allows to parameterize order validation engine
 */
public class ValidationSettings {

    /**
     * Are cancels of orders in final state allowed?
     */
    private boolean allowCancelOfFinalOrders;

    /**
     * Are fast cancels (without waiting for $New) allowed?
     */
    private boolean allowFastCancel;

    /**
     * Are fast replaces (without waiting for $New) allowed?
     */
    private boolean allowFastReplace;

    /**
     * Maximum accepted absolute difference between client Request and Server Times in milliseconds.
     */
    private long maxOrderRequestTimeDifferenceMillis;

    /**
     * If prices must be positive
     */
    private boolean pricesMustBePositive;

    /**
     * Maximum number of pending replaces for an order
     */
    private int maxPendingReplaceCount;

    /**
     * Are replaces of trader and of user data allowed?
     */
    private boolean allowReplaceTrader;
    /**
     * Only the eight-argument constructor sets this flag and the trader flag; the shorter one
     * leaves both false.
     */
    private boolean allowReplaceUserData;

    public ValidationSettings(
        boolean allowCancelOfFinalOrders,
        boolean allowFastCancel,
        boolean allowFastReplace,
        Duration maxOrderRequestTimeDifference,
        boolean pricesMustBePositive,
        int maxPendingReplaceCount
    ) {
        this(allowCancelOfFinalOrders, allowFastCancel, allowFastReplace, maxOrderRequestTimeDifference,
            pricesMustBePositive, maxPendingReplaceCount, false, false);
    }

    public ValidationSettings(
        boolean allowCancelOfFinalOrders,
        boolean allowFastCancel,
        boolean allowFastReplace,
        Duration maxOrderRequestTimeDifference,
        boolean pricesMustBePositive,
        int maxPendingReplaceCount,
        boolean allowReplaceTrader,
        boolean allowReplaceUserData)
    {
        this.allowCancelOfFinalOrders = allowCancelOfFinalOrders;
        this.allowFastCancel = allowFastCancel;
        this.allowFastReplace = allowFastReplace;
        // Kept as whole milliseconds. Duration.toMillis drops any sub-millisecond part and throws
        // ArithmeticException if the value is too large for a long.
        this.maxOrderRequestTimeDifferenceMillis = maxOrderRequestTimeDifference.toMillis();
        this.pricesMustBePositive = pricesMustBePositive;
        this.maxPendingReplaceCount = maxPendingReplaceCount;
        this.allowReplaceTrader = allowReplaceTrader;
        this.allowReplaceUserData = allowReplaceUserData;
    }

    /**
     * Defaults: cancels of final orders and fast cancels allowed, fast replaces refused, a 45 s
     * (45000 ms) time difference, prices need not be positive, at most 10 pending replaces, and
     * trader and user-data replaces refused.
     */
    public static ValidationSettings makeWithDefault() {
        return new ValidationSettings(
            true,
            true,
            false,
            Duration.ofSeconds(45),
            false,
            10, false, false);
    }

    public boolean isAllowCancelOfFinalOrders() {
        return allowCancelOfFinalOrders;
    }

    public boolean isAllowFastCancel() {
        return allowFastCancel;
    }

    public boolean isAllowFastReplace() {
        return allowFastReplace;
    }

    /**
     * Returns milliseconds, e.g. 45000 for the default 45 seconds.
     */
    public long getMaxOrderRequestTimeDifference() {
        return maxOrderRequestTimeDifferenceMillis;
    }

    public boolean isPricesMustBePositive() {
        return pricesMustBePositive;
    }

    public int getMaxPendingReplaceCount() {
        return maxPendingReplaceCount;
    }

    public boolean isTraderReplaceAllowed() {
        return allowReplaceTrader;
    }

    public boolean isUserDataReplaceAllowed() {
        return allowReplaceUserData;
    }
}
