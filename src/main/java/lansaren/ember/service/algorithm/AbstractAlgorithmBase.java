/*
 * Provides the shared base for an algorithm service, wiring the context's logger, clock, counters
 * and security metadata, and routing incoming messages. Market messages increment a price counter
 * and then go to an optional per-instrument processor. Instrument reference-data updates go to a
 * security metadata service, and timed tasks run from a shared timer on every duty cycle. When the
 * market supplier reconnects, every instrument the processor tracks is subscribed again, using the
 * symbol and type held in security metadata. Subclasses supply the instrument factory and may
 * replace the processor or metadata service through protected create methods, which the
 * constructor calls before any subclass field is initialised.
 */
package lansaren.ember.service.algorithm;

import lansaren.anvil.message.MutableShutdownResponse;
import lansaren.anvil.message.ShutdownRequest;
import lansaren.anvil.service.AbstractService;
import lansaren.anvil.service.ServiceWorkerAware;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.anvil.util.clock.EpochClock;
import lansaren.anvil.util.counter.Counter;
import lansaren.anvil.util.timer.ExclusiveTimer;
import lansaren.anvil.util.timer.Timer;
import lansaren.calendar.TradingCalendar;
import lansaren.dfp.Decimal;
import lansaren.ember.message.risk.KillSwitchEvent;
import lansaren.ember.message.smd.BondUpdate;
import lansaren.ember.message.smd.CfdUpdate;
import lansaren.ember.message.smd.CurrencyUpdate;
import lansaren.ember.message.smd.CustomInstrumentUpdate;
import lansaren.ember.message.smd.EquityUpdate;
import lansaren.ember.message.smd.EtfUpdate;
import lansaren.ember.message.smd.FutureUpdate;
import lansaren.ember.message.smd.IndexUpdate;
import lansaren.ember.message.smd.InstrumentType;
import lansaren.ember.message.smd.InstrumentUpdate;
import lansaren.ember.message.smd.OptionUpdate;
import lansaren.ember.message.smd.SyntheticUpdate;
import lansaren.ember.message.trade.SessionStatusEvent;
import lansaren.ember.message.trade.Side;
import lansaren.ember.message.trade.oms.BinaryMessage;
import lansaren.ember.message.trade.oms.MutableBinaryMessage;
import lansaren.ember.service.BinaryMessageHandler;
import lansaren.ember.service.OrderMessageHandler;
import lansaren.ember.service.algorithm.md.InstrumentData;
import lansaren.ember.service.algorithm.md.MarketDataProcessor;
import lansaren.ember.service.algorithm.md.SimpleMarketDataProcessor;
import lansaren.ember.service.data.InstrumentInfo;
import lansaren.ember.service.oms.TradingUtils;
import lansaren.ember.service.op.SecurityMetadataProvider;
import lansaren.ember.service.op.SecurityMetadataService;
import lansaren.ember.service.price.api.PricingService;
import lansaren.gflog.Log;
import lansaren.qsrv.hf.pub.InstrumentMessage;

import java.util.function.BiPredicate;
import java.util.function.Function;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class AbstractAlgorithmBase<Instrument extends InstrumentData> extends AbstractService
    implements Algorithm, ServiceWorkerAware, MarketSupplier.ConnectionListener
{
    protected final Log                         LOGGER;

    protected final AlgorithmContext            context;

    /**
     * Exposed to subclasses through getTimer and executed against the context clock from doLast.
     */
    private final ExclusiveTimer                timer = new ExclusiveTimer(64);

    private final SecurityMetadataService       smd;

    /**
     * Counter registered under AlgorithmCounters.PRICES; it counts every market message, even when
     * no processor exists to consume it.
     */
    private final Counter                       marketDataCounter;

    @Nullable
    protected final MarketDataProcessor<Instrument>     marketDataProcessor;

    /**
     * One message object reused for every outgoing binary message, because getBinaryMessage resets
     * it each call; a message obtained earlier must be sent before the next call.
     */
    private final MutableBinaryMessage          binaryMessage = new MutableBinaryMessage();

    // Reusable buffer that is passed as content for binary message.
    private final MutableBuffer                 binaryMessageData = UnsafeBuffer.allocateDirect(1024);

    /**
     * Used by onConnected for each tracked instrument: it looks the symbol up in security metadata
     * and, if found, subscribes with the metadata's symbol and its type converted by TradingUtils;
     * symbols unknown to metadata are skipped.
     */
    private final BiPredicate<Instrument, Object> resubscribeCallback;


    public AbstractAlgorithmBase(AlgorithmContext context) {
        super(context.getId(), context.getName());
        assert context.getLogger() != null;

        this.context = context;
        this.LOGGER = context.getLogger();

        // createSmdService and createMarketDataProcessor are overridable and run here, before any
        // subclass field initialiser; createMarketDataProcessor also calls the abstract
        // createInstrumentInfoFactory, so overrides must not rely on subclass state.
        this.smd = createSmdService();

        this.marketDataCounter = context.getCounterFactory().newCounter(AlgorithmCounters.PRICES);

        // The subscription comes from the context, which declares it nullable, and is passed
        // through unchecked.
        this.marketDataProcessor = createMarketDataProcessor(context.getMarketSubscription());

        this.resubscribeCallback = (instrument, cooke) -> {
            InstrumentUpdate smdInstrument = smd.getSMD(instrument.getSymbol());
            if(smdInstrument != null)
                context.getMarketSubscription().subscribe(smdInstrument.getSymbol(), TradingUtils.convert(smdInstrument.getInstrumentType()));
            return true;
        };

        // The listener is registered only when both a processor and a supplier exist, which is
        // what makes the assertion in onConnected hold.
        if (marketDataProcessor != null && context.getMarketSupplier() != null)
            context.getMarketSupplier().addConnectionListener(this);
    }

    @Override
    public void open() {
        super.open();
        // Passes the metadata service to the snapshot's forEach once the service opens, so it
        // receives the instruments held at that moment; later changes arrive through the
        // on...Update methods.
        context.getInstrumentSnapshot().forEach(smd);
    }

    protected SecurityMetadataService createSmdService() {
        // Sized from the snapshot's instrument count, with the context's pricing service, which
        // the context declares may be null.
        return new SecurityMetadataService(context.getPricingService(), context.getInstrumentSnapshot().size());
    }

    @Nullable
    protected MarketDataProcessor<Instrument> createMarketDataProcessor(MarketSubscription subscription) {
        // Default processor over the given subscription, using the subclass's instrument factory
        // and the context's error throttler manager.
        return new SimpleMarketDataProcessor<Instrument>(subscription,
            128,
            createInstrumentInfoFactory(), context.getErrorThrottlerManager());
    }

    /**
     * Supplies the symbol-to-instrument factory handed to the default processor; it is called
     * during construction.
     */
    protected abstract Function<CharSequence, Instrument> createInstrumentInfoFactory();

    protected final OrderMessageHandler getOMS() {
        return context.getOMS();
    }

    protected final BinaryMessageHandler getBinaryMessageHandler() {
        return context.getBinaryMessageHandler();
    }

    protected final PricingService getPricingService() {
        return context.getPricingService();
    }

    protected final TradingCalendar getTradingCalendar(String calendarCode) {
        return context.getTradingCalendar(calendarCode);
    }

    @Decimal
    protected long getLastKnownPrice(CharSequence symbol, Side side) {
        // BUY asks for the best available price with true, any other side with false; this needs
        // the context to have a pricing service.
        return getPricingService().getInstrumentPrices(symbol).getBestAvailableMarketPrice(side == Side.BUY);
    }

    @Override
    public int doLast(int workDone) {
        // The workDone argument is ignored; the value from executing the timer at the current
        // clock time is returned as this cycle's work.
        return timer.execute(currentTime(), 32);
    }

    protected final EpochClock getClock() {
        return context.getClock();
    }

    protected final Timer getTimer() {
        return timer;
    }

    @Timestamp
    protected final long currentTime() {
        return getClock().time();
    }

    @Override
    public void onShutdownRequest(ShutdownRequest request) {
        // Replies at once with a response carrying only this service's id; an algorithm that must
        // finish work before shutdown has to override this.
        MutableShutdownResponse response = new MutableShutdownResponse();
        response.setServiceId(id);
        context.getShutdownResponseHandler().onShutdownResponse(response);
    }

    @Override
    public void onMarketMessage(InstrumentMessage message) {
        marketDataCounter.incrementOrdered();

        if (marketDataProcessor != null)
            marketDataProcessor.onMarketMessage(message);
    }

    @Nullable
    protected Instrument get(CharSequence symbol) {
        // A null symbol or a missing processor gives null without any lookup.
        return symbol != null && marketDataProcessor != null ? marketDataProcessor.get(symbol) : null;
    }

    @Nonnull
    protected Instrument getOrCreate(CharSequence symbol, InstrumentType instrumentType) {
        // Unlike get, a missing processor is treated as an error here rather than giving null.
        if (marketDataProcessor == null)
            throw new IllegalStateException("Algorithm does not maintain per-instrument data");

        //noinspection ConstantConditions
        return marketDataProcessor.getOrCreate(symbol, instrumentType);
    }

    @Nonnull
    protected Instrument getOrCreate(InstrumentInfo instrumentInfo) {
        return getOrCreate(instrumentInfo.getSymbol(), instrumentInfo.getInstrumentType());
    }

    @Override
    public void onConnected() {
        // Holds because the constructor registers this listener only when a processor exists.
        assert (marketDataProcessor != null);

        LOGGER.info("Market data feed restored - resubscribing");
        // Passes null as the callback's second argument for every instrument the processor holds.
        marketDataProcessor.iterate(resubscribeCallback, null);
    }

    @Override
    public void onDisconnected() {
        LOGGER.info("Lost market data");
    }

    @Override
    public void onSessionStatusEvent(SessionStatusEvent event) {

    }

    protected  SecurityMetadataProvider getSecurityMetadata() {
        return smd;
    }

    /**
     * Each instrument-type update is forwarded unchanged to the metadata service, so
     * getSecurityMetadata and the resubscribe callback see it.
     */
    @Override
    public void onBondUpdate(BondUpdate update) {
        smd.onBondUpdate(update);
    }

    @Override
    public void onCfdUpdate(CfdUpdate update) {
        smd.onCfdUpdate(update);
    }

    @Override
    public void onCurrencyUpdate(CurrencyUpdate update) {
        smd.onCurrencyUpdate(update);
    }

    @Override
    public void onCustomInstrumentUpdate(CustomInstrumentUpdate update) {
        smd.onCustomInstrumentUpdate(update);
    }

    @Override
    public void onEquityUpdate(EquityUpdate update) {
        smd.onEquityUpdate(update);
    }

    @Override
    public void onEtfUpdate(EtfUpdate update) {
        smd.onEtfUpdate(update);
    }

    @Override
    public void onFutureUpdate(FutureUpdate update) {
        smd.onFutureUpdate(update);
    }

    @Override
    public void onIndexUpdate(IndexUpdate update) {
        smd.onIndexUpdate(update);
    }

    @Override
    public void onOptionUpdate(OptionUpdate update) {
        smd.onOptionUpdate(update);
    }

    @Override
    public void onSyntheticUpdate(SyntheticUpdate update) {
        this.smd.onSyntheticUpdate(update);
    }

    /**
     * The same 1024-byte direct buffer is attached to every message from getBinaryMessage, so
     * writing to it changes the content of any message not yet sent.
     */
    protected MutableBuffer getBinaryMessageData() {
        return binaryMessageData;
    }

    /**
     * Call this when you want to extend over-the-wire message.
     * Extending message can be used to exchange data between provider and gw algorithm
     *
     * @return reusable prepared message
     */
    protected MutableBinaryMessage getBinaryMessage() {
        binaryMessage.reuse();
        binaryMessage.setData(binaryMessageData);
        return binaryMessage;
    }

    /**
     * Sends default ack message on {@see BinaryMessage} messages
     *
     * @param request received message
     */
    @Override
    public void onBinaryMessage(BinaryMessage request) {
        // The reply reuses the shared message, keeps the request's correlation id, and is
        // addressed back to the request's source through the context's binary message handler.
        MutableBinaryMessage resp = getBinaryMessage();
        resp.setCorrelationId(request.getCorrelationId());
        resp.setSourceId(id);
        resp.setDestinationId(request.getSourceId());
        resp.setTimestamp(currentTime());
        resp.setData(binaryMessageData);

        binaryMessageData.putInt(0, 0); // ack

        getBinaryMessageHandler().onBinaryMessage(resp);
    }

    @Override
    public void onKillSwitchEvent(KillSwitchEvent event) {

    }
}
