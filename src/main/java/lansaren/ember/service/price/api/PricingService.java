/*
 * Source of per-symbol PriceInfo, which is never null, and per-currency rates, which may be null,
 * plus a visitor over known prices. It is annotated thread safe and opened and closed through
 * Disposable.
 */
package lansaren.ember.service.price.api;

import lansaren.anvil.util.Disposable;
import lansaren.anvil.util.annotation.Alphanumeric;

import java.util.function.Consumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public interface PricingService extends Disposable {
    @Nonnull
    PriceInfo                    getInstrumentPrices(CharSequence symbol);

    @Nullable
    CurrencyRate                      getCurrencyRate(@Alphanumeric long currency);

    void forEach(Consumer<PriceInfo> visitor);
}
