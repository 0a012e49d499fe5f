/*
 * Read-only type info for an OKEx future, extending CryptoFutureInfo with text fields (instrument,
 * underlying index, coin, alias, underlying, settlement and contract-value currencies), three long
 * values and an int category. Every getter has a has* partner, so callers should test presence
 * before trusting a value.
 */
package lansaren.securitymaster.messages;

/**
 * Type info for 'OKExFuture' RecordClass
 */

public interface OKExFutureInfo extends CryptoFutureInfo {

    CharSequence getInstrumentID ();


    boolean hasInstrumentID ();


    CharSequence getUnderlyingIndex ();


    boolean hasUnderlyingIndex ();


    CharSequence getCoin ();


    boolean hasCoin ();


    long getContractValue ();


    boolean hasContractValue ();


    long getListing ();


    boolean hasListing ();


    long getDelivery ();


    boolean hasDelivery ();


    CharSequence getAlias ();


    boolean hasAlias ();


    CharSequence getUnderlying ();


    boolean hasUnderlying ();


    CharSequence getSettlementCurrency ();


    boolean hasSettlementCurrency ();


    CharSequence getContractValCurrency ();


    boolean hasContractValCurrency ();


    int getCategory ();


    boolean hasCategory ();

    
    @Override
    
    OKExFutureInfo clone ();
}
