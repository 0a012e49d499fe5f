/*
 * Adds the mutating side to the Kraken index view: a setter and a nullify method for each field.
 * nullify, reset and copyFrom are narrowed to return this interface, so callers can chain them
 * without casts.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface KrakenIndexInterface extends KrakenIndexInfo, CryptoIndexInterface {
    public void setVendorSymbol(CharSequence value);

    public void nullifyVendorSymbol();

    public void setVendorSecurityType(CharSequence value);

    public void nullifyVendorSecurityType();

    public void setTradeable(boolean value);

    public void nullifyTradeable();

    public void setIsIn(CharSequence value);

    public void nullifyIsIn();



    public KrakenIndexInterface nullify();

    public KrakenIndexInterface reset();

    public KrakenIndexInterface copyFrom(RecordInfo record);
}
