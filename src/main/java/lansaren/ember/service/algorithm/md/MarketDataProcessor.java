package lansaren.ember.service.algorithm.md;

import lansaren.ember.message.smd.InstrumentType;
import lansaren.qsrv.hf.pub.InstrumentMessage;

import java.util.function.BiPredicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Keeps instrument data by symbol and hands each market message to the data of its symbol.
 */
public interface MarketDataProcessor<I extends InstrumentData> {

    void onMarketMessage(InstrumentMessage message);

    @Nullable
    I get(CharSequence symbol);

    @Nonnull
    I getOrCreate(CharSequence symbol, InstrumentType instrumentType);

    /** Visits instrument data while the visitor returns true; returns false when the visitor stopped it. */
    <Cookie> boolean iterate(BiPredicate<I, Cookie> visitor, Cookie cookie);
}
