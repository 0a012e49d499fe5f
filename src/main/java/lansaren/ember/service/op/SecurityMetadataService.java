/*
 * Concrete metadata service whose instruments are plain InstrumentInfo objects built from a
 * PriceInfo. Its own price source gives each symbol a FixedPriceInfo whose every price is the
 * decimal NULL.
 */
package lansaren.ember.service.op;

import lansaren.dfp.Decimal64Utils;
import lansaren.ember.service.data.InstrumentInfo;
import lansaren.ember.service.price.api.FixedPriceInfo;
import lansaren.ember.service.price.api.PriceInfo;
import lansaren.ember.service.price.api.PricingService;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class SecurityMetadataService extends AbstractSecurityMetadataService<InstrumentInfo> {

    /**
     * The pricing service may be null. Both arguments go unchanged to the base class.
     */
    public SecurityMetadataService(@Nullable PricingService pricingService, int initialNumberOfInstruments) {
        super(pricingService, initialNumberOfInstruments);
    }

    @Override
    @Nonnull
    protected InstrumentInfo createInstrumentInfo(PriceInfo priceInfo) {
        return new InstrumentInfo(priceInfo);
    }

    @Nonnull
    protected PriceInfo getInstrumentPrices(CharSequence symbol) {
        // Every price of the result is Decimal64Utils.NULL, so PriceInfo.isEmpty() is true and no
        // market price is available.
        return new FixedPriceInfo(symbol, Decimal64Utils.NULL);
    }
}
