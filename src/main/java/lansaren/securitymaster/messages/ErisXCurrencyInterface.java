/*
 * Adds the writing side of the ErisX currency record: every field in ErisXCurrencyInfo gets a
 * setter and a nullify method. The record also joins CryptoCurrencyInterface, so one object can be
 * filled through either contract. nullify, reset and copyFrom are narrowed to return
 * ErisXCurrencyInterface.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface ErisXCurrencyInterface extends ErisXCurrencyInfo, CryptoCurrencyInterface {

    public void setCfiCode(CharSequence value);

    public void nullifyCfiCode();

    public void setProductCode(CharSequence value);

    public void nullifyProductCode();

    public void setSymbolSfx(CharSequence value);

    public void nullifySymbolSfx();

    public void setContractMultiplier(long value);

    public void nullifyContractMultiplier();

    public void setMaturityMonthYear(CharSequence value);

    public void nullifyMaturityMonthYear();

    public void setMaturityDate(long value);

    public void nullifyMaturityDate();

    public void setSecurityExchange(CharSequence value);

    public void nullifySecurityExchange();

    public void setSecurityDescription(CharSequence value);

    public void nullifySecurityDescription();

    public void setRoundLot(long value);

    public void nullifyRoundLot();

    public void setCap(long value);

    public void nullifyCap();

    public void setFloor(long value);

    public void nullifyFloor();

    public void setSecurityGroup(CharSequence value);

    public void nullifySecurityGroup();

    public void setLastTradeTime(CharSequence value);

    public void nullifyLastTradeTime();

    public void setExpiryTime(CharSequence value);

    public void nullifyExpiryTime();

    public ErisXCurrencyInterface nullify();

    public ErisXCurrencyInterface reset();

    /**
     * The template is typed as the broad RecordInfo, so a record of another type can be passed in;
     * which fields get copied then depends on the implementation.
     */
    public ErisXCurrencyInterface copyFrom(RecordInfo template);

}
