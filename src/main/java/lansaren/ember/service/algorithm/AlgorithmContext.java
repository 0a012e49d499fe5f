/*
 * Declares what the runtime hands an algorithm: identity, logger, clock, order and binary message
 * handlers, market data supply and subscription, reference, pricing and currency data, calendars,
 * counters, fees, and channels for reading and writing data streams. Nullability annotations mark
 * what may be absent: the market supplier, market subscription, pricing service and trading
 * calendars may be null, so callers check them, while channels, pollers and metadata providers are
 * declared non-null.
 */
package lansaren.ember.service.algorithm;

import lansaren.anvil.service.ShutdownResponseHandler;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.anvil.util.clock.EpochClock;
import lansaren.anvil.util.counter.CounterFactory;
import lansaren.calendar.TradingCalendar;
import lansaren.currency.api.CurrencyMetadataProvider;
import lansaren.data.stream.MessageChannel;
import lansaren.data.stream.MessageSource;
import lansaren.ember.service.BinaryMessageHandler;
import lansaren.ember.service.InstrumentSnapshot;
import lansaren.ember.service.OrderMessageHandler;
import lansaren.ember.service.SessionEventHandler;
import lansaren.ember.service.fees.ExchangeFeesProvider;
import lansaren.ember.service.price.api.PricingService;
import lansaren.ember.util.CharSequenceSequence;
import lansaren.ember.util.ErrorThrottlerManager;
import lansaren.gflog.Log;
import lansaren.qsrv.hf.pub.InstrumentIdentity;
import lansaren.qsrv.hf.pub.InstrumentMessage;
import lansaren.qsrv.hf.tickdb.pub.LoadingOptions;
import lansaren.qsrv.hf.tickdb.pub.SelectionOptions;
import lansaren.qsrv.hf.tickdb.pub.StreamOptions;
import lansaren.qsrv.hf.tickdb.pub.WritableTickDB;
import lansaren.qsrv.hf.tickdb.pub.topic.settings.TopicSettings;
import lansaren.securitymaster.InstrumentMetadataProvider;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Context of algorithm. contains list of environment parameters allowed to be used by algorithm.
 */
public interface AlgorithmContext {

    /**
     * Alphanumeric-encoded id that AbstractAlgorithmBase passes as its service id.
     */
    @Alphanumeric
    long                                            getId();

    String                                          getName();

    long                                            getTerm();

    Log                                             getLogger();

    OrderMessageHandler                             getOMS();

    ShutdownResponseHandler                         getShutdownResponseHandler();

    EpochClock                                      getClock();

    /**
     * AbstractAlgorithmBase registers as a connection listener only when this is non-null.
     */
    @Nullable
    MarketSupplier                                  getMarketSupplier();

    @Nullable
    MarketSubscription                              getMarketSubscription();

    /**
     * Output channel overloads take a name alone, a name with known message types, or additionally
     * a nullable setter for stream and loading options.
     */
    @Nonnull
    MessageChannel<? super InstrumentMessage>       createOutputChannel(String name);

    // create output channel with known message type
    @Nonnull
    MessageChannel<? super InstrumentMessage>       createOutputChannel(String name, Class ... messageTypes);

    @Nonnull
    MessageChannel<? super InstrumentMessage>       createOutputChannel(
        String                                      name,
        @Nullable BiConsumer<StreamOptions, LoadingOptions> optionsSetter, Class ... messageTypes);

    /**
     * Like the last channel overload, but writes to a topic whose settings the nullable setter may
     * adjust.
     */
    @Nonnull
    MessageChannel<? super InstrumentMessage>       createOutputTopic(
        String                                      name,
        @Nullable BiConsumer<TopicSettings, LoadingOptions> optionsSetter, Class ... messageTypes);

    @Nonnull
    MessageSource<InstrumentMessage>                createInputChannel(String name);

    /**
     * Input channel overloads read from a stream starting at the given timestamp, with selection
     * options and optionally type and symbol filters.
     */
    @Nonnull
    MessageSource<InstrumentMessage>                createInputChannel(
        String                                      name,
        @Timestamp long                             time,
        SelectionOptions                            options);

    /**
     * Deprecated; the overload below takes the same filters with symbols as CharSequence values.
     */
    @Deprecated
    @Nonnull
    MessageSource<InstrumentMessage>                createInputChannel(
        String                                      name,
        @Timestamp long                             time,
        SelectionOptions                            options,
        String[]                                    types,
        InstrumentIdentity[]                        symbols);

    @Nonnull
    MessageSource<InstrumentMessage>                createInputChannel(
        String                                      name,
        @Timestamp long                             time,
        SelectionOptions                            options,
        String[]                                    types,
        CharSequence[]                              symbols);


    /**
     * Pollers push each message to the given listener instead of returning a source to read from.
     */
    @Nonnull
    SourcePoller                        createInputPoller(String name, Consumer<InstrumentMessage> listener);

    @Nonnull
    SourcePoller                        createInputPoller(
        String                          name,
        @Timestamp long                 time,
        SelectionOptions                options,
        String[]                        types,
        CharSequence[]                  symbols,
        Consumer<InstrumentMessage>     listener);

    @Nonnull
    WritableTickDB                                  _getTimeBase();

    /**
     * Create non-persistent counter that is visible via other services (optionally).
     *
     * @return counter factory
     */
    @Nonnull CounterFactory                         getCounterFactory();

    /**
     * AbstractAlgorithmBase reads this at construction to size its metadata service and at open to
     * load it.
     */
    InstrumentSnapshot                              getInstrumentSnapshot();

    @Nonnull
    InstrumentMetadataProvider                      getRemoteSecurityMetadataProvider();

    /**
     * May be null; AbstractAlgorithmBase passes it as given to its metadata service.
     */
    @Nullable
    PricingService                                  getPricingService();

    @Nonnull
    CurrencyMetadataProvider                        getCurrencyMetadataProvider();
    
    CharSequenceSequence                            getRequestSequence();

    /**
     * May return null for the given code, so callers must check the result.
     */
    @Nullable
    TradingCalendar                                 getTradingCalendar(String idx);

    BinaryMessageHandler                            getBinaryMessageHandler();

    ErrorThrottlerManager                           getErrorThrottlerManager();

    ExchangeFeesProvider                            getExchangeFeesProvider();

    SessionEventHandler                             getSessionEventHandler();

    /**
     * Specifies whether algorithm's connector or venue can handle fast cancels.
     */
    boolean                                         isAllowFastCancel();

    /**
     * Specifies whether algorithm's connector or venue can handle fast replaces.
     */
    boolean                                         isAllowFastReplace();
}
