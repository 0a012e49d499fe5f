/*
 * Read-only view of OKExCurrency's own fields; each getter is paired with a has* presence check.
 */
package lansaren.securitymaster.messages;

/**
 * Type info for 'OKExCurrency' RecordClass
 */

public interface OKExCurrencyInfo extends CryptoCurrencyInfo {

    CharSequence getInstrumentID ();


    boolean hasInstrumentID ();


    int getCategory ();


    boolean hasCategory ();

    
    @Override
    
    OKExCurrencyInfo clone ();
}
