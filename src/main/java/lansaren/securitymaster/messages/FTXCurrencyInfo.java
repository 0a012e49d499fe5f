/*
 * Declares the read-only view of an FTX currency record. Each of the six FTX fields has a value
 * getter paired with a has-check, because the getter alone cannot show whether the field is unset.
 */
package lansaren.securitymaster.messages;

public interface FTXCurrencyInfo extends CryptoCurrencyInfo {

    boolean              isEnabled ();

    boolean hasEnabled ();

    boolean              isRestricted ();

    boolean hasRestricted ();

    /**
     * (DECIMAL64, FLOAT, NULLABLE)
     */
    long getMinProvideSize ();

    boolean hasMinProvideSize ();

    boolean              isPostOnly ();

    boolean hasPostOnly ();

    boolean              isTokenizedEquity ();

    boolean hasTokenizedEquity ();

    boolean              isHighLeverageFeeExempt ();

    boolean hasHighLeverageFeeExempt ();

    /**
     * Narrows clone's return type so that a copy keeps this read view.
     */
    @Override
    FTXCurrencyInfo clone ();
}
