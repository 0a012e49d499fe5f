/*
 * Read view of the Bittrex-specific fields: each value has a getter plus a has method, and a
 * getter's result is meaningful only when its has method returns true.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal;

public interface BittrexCurrencyInfo extends CryptoCurrencyInfo {

    CharSequence    getMarketCurrencyLong ();
    boolean         hasMarketCurrencyLong ();

    CharSequence    getBaseCurrencyLong ();
    boolean         hasBaseCurrencyLong ();

    @Decimal
    long            getMinTradeSize ();
    boolean         hasMinTradeSize ();

    boolean         isActive ();
    boolean         hasIsActive ();

    boolean         isRestricted ();
    boolean         hasIsRestricted ();

    long            getCreated ();
    boolean         hasCreated ();

    CharSequence    getNotice ();
    boolean         hasNotice ();

    boolean         isSponsored ();
    boolean         hasIsSponsored ();

    CharSequence    getLogoUrl ();
    boolean         hasLogoUrl ();

    /**
     * Narrowed so cloning through this view yields a BittrexCurrencyInfo without a cast.
     */
    @Override
    BittrexCurrencyInfo clone ();
}
