/*
 * Builds validators from the same settings as the full factory, but create() returns an
 * UnsafeOrderRequestValidator and has no setters for the two trailing replace flags. Values set
 * before create() go into ValidationSettings; unset booleans stay false, the pending count stays 0
 * and the time difference starts at 45 seconds.
 */
package lansaren.ember.service.valid;

import lansaren.anvil.util.Factory;

import java.time.Duration;

public class MinimalOrderRequestValidatorFactory implements Factory<OrderRequestValidator> {
    private boolean allowCancelOfFinalOrders;
    private boolean allowFastCancel;
    private boolean allowFastReplace;

    private boolean pricesMustBePositive;

    /**
     * The setter replaces this default as given, with no range or null check.
     */
    private Duration maxOrderRequestTimeDifference = Duration.ofSeconds(45);

    private int maxPendingReplaceCount;

    public void setAllowCancelOfFinalOrders(boolean allowCancelOfFinalOrders) {
        this.allowCancelOfFinalOrders = allowCancelOfFinalOrders;
    }

    public void setAllowFastCancel(boolean allowFastCancel) {
        this.allowFastCancel = allowFastCancel;
    }

    public void setAllowFastReplace(boolean allowFastReplace) {
        this.allowFastReplace = allowFastReplace;
    }

    public void setPricesMustBePositive(boolean pricesMustBePositive) {
        this.pricesMustBePositive = pricesMustBePositive;
    }

    public void setMaxOrderRequestTimeDifference(Duration maxOrderRequestTimeDifference) {
        this.maxOrderRequestTimeDifference = maxOrderRequestTimeDifference;
    }

    public void setMaxPendingReplaceCount(int maxPendingReplaceCount) {
        this.maxPendingReplaceCount = maxPendingReplaceCount;
    }

    @Override
    public OrderRequestValidator create() {
        // The last two arguments, where the full factory passes allowReplaceTrader and
        // allowReplaceUserData, are always false here, so this factory cannot enable them.
        return new UnsafeOrderRequestValidator(new ValidationSettings(
                allowCancelOfFinalOrders, allowFastCancel, allowFastReplace,
                maxOrderRequestTimeDifference, pricesMustBePositive, maxPendingReplaceCount,
                false, false));
    }
}
