/*
 * Routes each market message to per-symbol instrument data, creating that data through the factory
 * the first time a symbol shows up. Both onMarketMessage and getOrCreate fill the same map, but
 * only getOrCreate subscribes, so data first created from the feed gets no subscription call. get
 * never creates anything, and iterate walks the map through one enumeration that is kept for the
 * object's lifetime.
 */
package lansaren.ember.service.algorithm.md;

import lansaren.ember.message.smd.InstrumentType;
import lansaren.ember.service.algorithm.MarketSubscription;
import lansaren.ember.service.oms.TradingUtils;
import lansaren.ember.util.ErrorThrottler;
import lansaren.ember.util.ErrorThrottlerManager;
import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;
import lansaren.qsrv.hf.pub.InstrumentMessage;
import lansaren.util.collections.CharSeqToObjMap;
import lansaren.util.collections.ElementsEnumeration;

import java.util.function.BiPredicate;
import java.util.function.Function;

import javax.annotation.Nullable;

/**
 * Dispatches market messages by symbol, creating instrument data on first sight; instruments asked for by
 * {@link #getOrCreate} are subscribed to through the market subscription when there is one.
 */
public class SimpleMarketDataProcessor<I extends InstrumentData> implements MarketDataProcessor<I> {

    private static final Log LOG = LogFactory.getLog(SimpleMarketDataProcessor.class);

    @Nullable
    private final MarketSubscription subscription;
    private final CharSeqToObjMap<CharSequence, I> instruments;
    /**
     * Enumeration over the map's values, made once in the constructor and reset at the start of
     * each iterate call instead of being allocated per call.
     */
    private final ElementsEnumeration<I> elements;
    private final Function<CharSequence, I> factory;
    /**
     * Limits how often failures of instrument data are logged; a RuntimeException from the data is
     * swallowed whether or not it gets logged.
     */
    private final ErrorThrottler errorThrottler;

    public SimpleMarketDataProcessor(@Nullable MarketSubscription subscription, int initialCapacity,
                                     Function<CharSequence, I> factory, ErrorThrottlerManager errorThrottlerManager) {
        this.subscription = subscription;
        this.instruments = new CharSeqToObjMap<>(initialCapacity);
        this.elements = instruments.elements();
        this.factory = factory;
        this.errorThrottler = new ErrorThrottler(errorThrottlerManager);
    }

    @Override
    public void onMarketMessage(InstrumentMessage message) {
        CharSequence symbol = message.getSymbol();
        // A message without a symbol cannot be routed, so it is dropped before any lookup or
        // creation.
        if (symbol == null)
            return;

        I instrument = instruments.get(symbol, null);
        if (instrument == null) {
            instrument = factory.apply(symbol);
            instruments.put(symbol, instrument);
        }

        // A RuntimeException from one instrument's handler is caught here, so it never reaches the
        // caller of onMarketMessage; it is logged only while the throttler allows.
        try {
            instrument.onMarketMessage(message);
        } catch (RuntimeException e) {
            if (errorThrottler.checkLimit())
                LOG.error("Error processing market data of %s: %s").with(symbol).with(e);
        }
    }

    @Override
    public I get(CharSequence symbol) {
        return instruments.get(symbol, null);
    }

    @Override
    public I getOrCreate(CharSequence symbol, InstrumentType instrumentType) {
        I instrument = instruments.get(symbol, null);
        if (instrument == null) {
            instrument = factory.apply(symbol);
            instruments.put(symbol, instrument);
            // Subscribing happens only on the call that creates the data; a later call with a
            // different instrument type returns the existing data and does not subscribe again.
            if (subscription != null)
                subscription.subscribe(symbol, TradingUtils.convert(instrumentType));
        }
        return instrument;
    }

    @Override
    public <Cookie> boolean iterate(BiPredicate<I, Cookie> visitor, Cookie cookie) {
        elements.reset();
        while (elements.hasMoreElements()) {
            // Stops at the first visit that returns false and reports false; true means every
            // instrument was visited, and also results when the map is empty.
            if (!visitor.test(elements.nextElement(), cookie))
                return false;
        }
        return true;
    }
}
