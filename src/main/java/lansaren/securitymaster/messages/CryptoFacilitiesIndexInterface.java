/*
 * Mutable counterpart of CryptoFacilitiesIndexInfo. It adds a setter and a nullify method for each
 * field, and narrows the return types of nullify, reset and copyFrom to this interface so calls
 * can be chained.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface CryptoFacilitiesIndexInterface extends CryptoFacilitiesIndexInfo, CryptoIndexInterface {
    void setVendorSymbol(CharSequence value);

    void nullifyVendorSymbol();

    void setVendorSecurityType(CharSequence value);

    void nullifyVendorSecurityType();

    void setTradeable(boolean value);

    void nullifyTradeable();

    void setIsIn(CharSequence value);

    void nullifyIsIn();

    CryptoFacilitiesIndexInterface nullify();

    CryptoFacilitiesIndexInterface reset();

    CryptoFacilitiesIndexInterface copyFrom(RecordInfo record);
}
