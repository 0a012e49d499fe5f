/*
 * Collects validation options through setters and, in create(), packs their current values into a
 * ValidationSettings handed to a new FullOrderRequestValidator. Setters must run before create()
 * to take effect; each create() call builds a fresh validator from the values at that moment, and
 * later setter calls leave earlier validators' settings unchanged because booleans and the int are
 * copied and Duration is immutable. Options never set stay false or 0, except the time difference,
 * which starts at 45 seconds.
 */
package lansaren.ember.service.valid;

import lansaren.anvil.util.Factory;
import lansaren.anvil.util.annotation.Optional;

import java.time.Duration;

public class FullOrderRequestValidatorFactory implements Factory<OrderRequestValidator> {
    private boolean allowCancelOfFinalOrders;
    private boolean allowFastCancel;
    private boolean allowFastReplace;

    private boolean pricesMustBePositive;

    /**
     * Starts at 45 seconds; the setter stores whatever it receives, with no range or null check.
     */
    private Duration maxOrderRequestTimeDifference = Duration.ofSeconds(45);

    private int maxPendingReplaceCount;

    @Optional
    private boolean allowReplaceTrader;

    @Optional
    private boolean allowReplaceUserData;

    /**
     * Setting both fields to false matches Java's default for boolean, so leaving their setters
     * uncalled keeps them false.
     */
    public FullOrderRequestValidatorFactory() {
        this.allowReplaceTrader = false;
        this.allowReplaceUserData = false;
    }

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

    public void setAllowReplaceTrader(boolean allowReplaceTrader) {
        this.allowReplaceTrader = allowReplaceTrader;
    }

    public void setAllowReplaceUserData(boolean allowReplaceUserData) {
        this.allowReplaceUserData = allowReplaceUserData;
    }

    @Override
    public OrderRequestValidator create() {
        // Argument order must match the ValidationSettings constructor: the time difference sits
        // between allowFastReplace and pricesMustBePositive, not in field order, and the two
        // @Optional fields come last.
        return new FullOrderRequestValidator(new ValidationSettings(
                allowCancelOfFinalOrders, allowFastCancel, allowFastReplace,
                maxOrderRequestTimeDifference, pricesMustBePositive, maxPendingReplaceCount,
                allowReplaceTrader, allowReplaceUserData));
    }
}
