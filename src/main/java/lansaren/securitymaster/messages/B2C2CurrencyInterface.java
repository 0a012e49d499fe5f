/*
 * Adds mutators for the B2C2 digit-count field and narrows nullify, reset and copyFrom to return
 * this interface, so chained calls keep the B2C2 type.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface B2C2CurrencyInterface extends B2C2CurrencyInfo, CryptoCurrencyInterface {
    void            setPricePrecisionSignificantDigits(int value);
    void            nullifyPricePrecisionSignificantDigits();

    B2C2CurrencyInterface       nullify();
    B2C2CurrencyInterface       reset();
    B2C2CurrencyInterface       copyFrom(RecordInfo template);

}
