/*
 * Read-only view of a Quoine currency, extending the crypto-currency view. Each value comes with a
 * has-check that reports whether it is present. Text values are typed as CharSequence, numeric
 * values as long and flags as boolean, so a primitive getter cannot signal absence by itself.
 * Readers should call the has method before trusting the value it guards.
 */
package lansaren.securitymaster.messages;

public interface QuoineCurrencyInfo extends CryptoCurrencyInfo {

    CharSequence getId();
    boolean hasId();

    CharSequence getProductType();
    boolean hasProductType();

    CharSequence getCode();
    boolean hasCode();

    CharSequence getSecurityName();
    boolean hasSecurityName();

    CharSequence getPairCurrency();
    boolean hasPairCurrency();

    CharSequence getSign();
    boolean hasSign();

    /**
     * The withdrawal minimums, fees, tick size and multipliers are exposed as raw long values;
     * their scale is not defined at this level.
     */
    long getBtcMinimumWithdraw();
    boolean hasBtcMinimumWithdraw();

    long getFiatMinimumWithdraw();
    boolean hasFiatMinimumWithdraw();

    CharSequence getPusherChannel();
    boolean hasPusherChannel();

    long getTakerFee();
    boolean hasTakerFee();

    long getMakerFee();
    boolean hasMakerFee();

    /**
     * A flag getter cannot express "unknown", so the paired has method is the only way to tell
     * absence from false.
     */
    boolean isDisabled();
    boolean hasDisabled();

    boolean isMarginEnabled();
    boolean hasMarginEnabled();

    boolean isCfdEnabled();
    boolean hasCfdEnabled();

    boolean isPerpetualEnabled();
    boolean hasPerpetualEnabled();

    long getTickSize();
    boolean hasTickSize();

    long getMultiplierUp();
    boolean hasMultiplierUp();

    long getMultiplierDown();
    boolean hasMultiplierDown();

    boolean isProgressiveTierEligible();
    boolean hasProgressiveTierEligible();

    /**
     * Narrows clone so that copies keep the Quoine view type.
     */
    @Override
    QuoineCurrencyInfo clone();
}
