/*
 * PricingService with no market data. The first lookup of a symbol creates a FixedPriceInfo with
 * NULL prices and caches it in the map, so later lookups return that same object. forEach visits
 * nothing, even cached entries, and every currency gets FixedCurrencyRate.NULL.
 */
package lansaren.ember.service.price.api;

import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.dfp.Decimal64Utils;
import lansaren.util.collections.CharSeqToObjMap;

import java.util.function.Consumer;

import javax.annotation.Nonnull;

/**
 * PricingService stub
 */
public final class NoPricingService implements PricingService {
    private final CharSeqToObjMap<CharSequence, PriceInfo> map = new CharSeqToObjMap<>();

    @Override
    public void open() {
    }

    @Override
    public void close() {
    }

    @Nonnull
    @Override
    public PriceInfo getInstrumentPrices(CharSequence symbol) {
        PriceInfo info = map.get(symbol, null);
        if (info == null) {
            info = new FixedPriceInfo(symbol, Decimal64Utils.NULL);
            // The cache key is the symbol String held by the new info, not the caller's
            // CharSequence.
            map.put(info.getSymbol(), info);
        }

        return info;
    }

    @Override
    public void forEach(Consumer<PriceInfo> visitor) {
    }

    @Nonnull
    @Override
    public CurrencyRate getCurrencyRate(@Alphanumeric long currency) {
        return FixedCurrencyRate.NULL;
    }
}
