/*
 * Adds the write side to JEXFutureInfo: a setter and a nullify method for each field, plus
 * whole-record nullify, reset and copyFrom that return the record type so calls can chain. After
 * nullify, that field's has method returns false.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface JEXFutureInterface extends JEXFutureInfo, CryptoFutureInterface {

    void setBaseAssetPrecision(int value);
    void nullifyBaseAssetPrecision();

    void setQuotePrecision(int value);
    void nullifyQuotePrecision();

    void setOrderTypes(CharSequence value);
    void nullifyOrderTypes();

    void setIcebergAllowed(boolean value);
    void nullifyIcebergAllowed();

    void setPriceMin(long value);
    void nullifyPriceMin();

    void setPriceMax(long value);
    void nullifyPriceMax();

    void setLotSizeMin(long value);
    void nullifyLotSizeMin();

    void setLotSizeMax(long value);
    void nullifyLotSizeMax();

    JEXFutureInterface nullify();
    JEXFutureInterface reset();
    JEXFutureInterface copyFrom(RecordInfo template);
}
