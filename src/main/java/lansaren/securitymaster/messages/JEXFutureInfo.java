/*
 * Read-only view of the JEX future fields, each getter paired with a has method to check first.
 * JEXFuture's equals and copyFrom take any implementation as the other record.
 */
package lansaren.securitymaster.messages;

public interface JEXFutureInfo extends CryptoFutureInfo {

    int getBaseAssetPrecision();
    boolean hasBaseAssetPrecision();

    int getQuotePrecision();
    boolean hasQuotePrecision();

    CharSequence getOrderTypes();
    boolean hasOrderTypes();

    boolean isIcebergAllowed();
    boolean hasIcebergAllowed();

    long getPriceMin();
    boolean hasPriceMin();

    long getPriceMax();
    boolean hasPriceMax();

    long getLotSizeMin();
    boolean hasLotSizeMin();

    long getLotSizeMax();
    boolean hasLotSizeMax();

    JEXFutureInfo clone();
}
