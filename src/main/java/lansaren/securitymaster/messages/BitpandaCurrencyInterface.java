/*
 * Adds the write side to BitpandaCurrencyInfo: a setter and a nullify method per field, where
 * nullify puts the field back to its absent state. nullify, reset and copyFrom are redeclared to
 * return this interface, so chained calls keep the Bitpanda type.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface BitpandaCurrencyInterface extends BitpandaCurrencyInfo, CryptoCurrencyInterface {
    public void setState (CharSequence value);

    public void nullifyState ();

    public void setBasePrecision (int value);

    public void nullifyBasePrecision ();

    public void setQuotePrecision (int value);

    public void nullifyQuotePrecision ();

    public void setAmountPrecision (int value);

    public void nullifyAmountPrecision ();

    public void setMarketPrecision (int value);

    public void nullifyMarketPrecision ();

    public void setMinSize (long value);

    public void nullifyMinSize ();

    @Override
    public BitpandaCurrencyInterface nullify ();

    @Override
    public BitpandaCurrencyInterface reset ();

    @Override
    public BitpandaCurrencyInterface copyFrom (RecordInfo template);
}
