/*
 * Read-only view of a Crypto Facilities future, extending the crypto future contract with several
 * additional fields. These cover vendor symbol and type, a tradeable flag, underlying, last
 * trading time, tick and contract size, funding-rate limits and two margin-level tables. As in the
 * other records, every field pairs a getter with a has method.
 */
package lansaren.securitymaster.messages;

import lansaren.util.collections.generated.ObjectList;

public interface CryptoFacilitiesFutureInfo extends CryptoFutureInfo {

    public CharSequence                  getVendorSymbol();
    public boolean                  hasVendorSymbol();

    public CharSequence                  getVendorSecurityType();
    public boolean                  hasVendorSecurityType();

    public boolean                  isTradeable();
    public boolean                  hasTradeable();

    public CharSequence                  getUnderlying();
    public boolean                  hasUnderlying();

    public long                    getLastTradingTime();
    public boolean                  hasLastTradingTime();

    public long                    getTickSize();
    public boolean                  hasTickSize();

    public long                    getContractSize();
    public boolean                  hasContractSize();

    /**
     * Margin levels are returned through the ObjectList interface with
     * CryptoFacilitiesMarginLevelInfo elements. The retail levels below use the same element type,
     * so both tables share one entry shape.
     */
    public ObjectList<CryptoFacilitiesMarginLevelInfo>             getMarginLevels();
    public boolean                  hasMarginLevels();

    public long                    getFundingRateCoefficient();
    public boolean                  hasFundingRateCoefficient();

    public long                    getMaxRelativeFundingRate();
    public boolean                  hasMaxRelativeFundingRate();

    public ObjectList<CryptoFacilitiesMarginLevelInfo>             getRetailMarginLevels();
    public boolean                  hasRetailMarginLevels();

    public CharSequence                  getIsIn();
    public boolean                  hasIsIn();

    @Override
    public CryptoFacilitiesFutureInfo             clone ();
}
