/*
 * Tracks one instrument's reference data alongside its price source. Each security-master update
 * handler replaces the stored instrument with a new mutable object built from the update and
 * refreshes the currency codes. Currency codes are alphanumeric-encoded longs, and XBT is
 * normalised to BTC as they are stored. Only currency updates set a base currency; every other
 * handler resets it to Long.MIN_VALUE so a value from an earlier currency update cannot linger.
 * Price queries go straight to the PriceInfo given at construction.
 */
package lansaren.ember.service.data;

import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.codec.AlphanumericCodec;
import lansaren.dfp.Decimal;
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
import lansaren.ember.message.smd.MutableBondUpdate;
import lansaren.ember.message.smd.MutableCfdUpdate;
import lansaren.ember.message.smd.MutableCurrencyUpdate;
import lansaren.ember.message.smd.MutableCustomInstrumentUpdate;
import lansaren.ember.message.smd.MutableEquityUpdate;
import lansaren.ember.message.smd.MutableEtfUpdate;
import lansaren.ember.message.smd.MutableFutureUpdate;
import lansaren.ember.message.smd.MutableIndexUpdate;
import lansaren.ember.message.smd.MutableOptionUpdate;
import lansaren.ember.message.smd.MutableSyntheticUpdate;
import lansaren.ember.message.smd.OptionUpdate;
import lansaren.ember.message.smd.SyntheticUpdate;
import lansaren.ember.service.InstrumentUpdateHandler;
import lansaren.ember.service.price.api.PriceInfo;

import javax.annotation.Nonnull;

public class InstrumentInfo implements InstrumentUpdateHandler {

    /**
     * Encoded once so decode can compare codes as plain longs.
     */
    @Alphanumeric
    private static final long XBT_CURRENCY = AlphanumericCodec.encode("XBT");

    @Alphanumeric
    private static final long BTC_CURRENCY = AlphanumericCodec.encode("BTC");

    /**
     * Converted to a String once at construction from the price info's symbol.
     */
    private final String symbol;
    private final PriceInfo priceInfo;
    /**
     * Null until the first update handler runs; getInstrumentType dereferences it, so an update
     * must arrive first.
     */
    private InstrumentUpdate instrument;
    @Alphanumeric
    private long currency = Long.MIN_VALUE;

    @Alphanumeric
    private long baseCurrency = Long.MIN_VALUE;

    public InstrumentInfo(PriceInfo priceInfo) {
        this.symbol = CharSequenceUtil.toString(priceInfo.getSymbol());
        this.priceInfo = priceInfo;
    }

    public String getSymbol() {
        return symbol;
    }

    public InstrumentType getInstrumentType() {
        return instrument.getInstrumentType();
    }

    @Decimal
    public long getMarketPrice(boolean isBid) {
        // isBid picks the side passed through to the price info's best available market price.
        return priceInfo.getBestAvailableMarketPrice(isBid);
    }

    @Decimal
    public long getSettlementPrice() {
        return priceInfo.getSettlementPrice();
    }

    @Nonnull
    public InstrumentUpdate getInstrument() {
        return instrument;
    }

    private void setCurrencyCode(@Alphanumeric long currency) {
        // Stored after XBT-to-BTC normalisation, so the getters report BTC wherever an update
        // carried XBT.
        this.currency = decode(currency);
    }

    private void setBaseCurrencyCode(@Alphanumeric long currency) {
        this.baseCurrency = decode(currency);
    }

    @Alphanumeric
    public long getCurrency() {
        return currency;
    }

    @Alphanumeric
    public long getTermCurrency() {
        // Returns the same field as getCurrency.
        return currency;
    }

    @Alphanumeric
    public long getBaseCurrency() {
        return baseCurrency;
    }

    @Alphanumeric
    public long getDefaultOrderCurrency() {
        //  Default currency is implied by InstrumentType.
        return getInstrumentType() == InstrumentType.FX ? baseCurrency: currency;
    }

    // SMD -->
    @Override
    public void onBondUpdate(BondUpdate update) {
        this.instrument = new MutableBondUpdate(update);
        setCurrencyCode(update.getCurrency());
        // Clears any base currency left from an earlier currency update; the bond update supplies
        // none.
        this.baseCurrency = Long.MIN_VALUE;
    }

    @Override
    public void onCfdUpdate(CfdUpdate update) {
        this.instrument = new MutableCfdUpdate(update);
        setCurrencyCode(update.getCurrency());
        this.baseCurrency = Long.MIN_VALUE;
    }

    @Override
    public void onCurrencyUpdate(CurrencyUpdate update) {
        this.instrument = new MutableCurrencyUpdate(update);
        setCurrencyCode(update.getCurrency());
        // The only handler that sets a base currency.
        setBaseCurrencyCode(update.getBaseCurrency());
    }

    @Override
    public void onCustomInstrumentUpdate(CustomInstrumentUpdate update) {
        this.instrument = new MutableCustomInstrumentUpdate(update);
        setCurrencyCode(update.getCurrency());
        this.baseCurrency = Long.MIN_VALUE;
    }

    @Override
    public void onEquityUpdate(EquityUpdate update) {
        this.instrument = new MutableEquityUpdate(update);
        setCurrencyCode(update.getCurrency());
        this.baseCurrency = Long.MIN_VALUE;
    }

    @Override
    public void onEtfUpdate(EtfUpdate update) {
        this.instrument = new MutableEtfUpdate(update);
        setCurrencyCode(update.getCurrency());
        this.baseCurrency = Long.MIN_VALUE;
    }

    @Override
    public void onFutureUpdate(FutureUpdate update) {
        this.instrument = new MutableFutureUpdate(update);
        setCurrencyCode(update.getCurrency());
        this.baseCurrency = Long.MIN_VALUE;
    }

    @Override
    public void onIndexUpdate(IndexUpdate update) {
        this.instrument = new MutableIndexUpdate(update);
        setCurrencyCode(update.getCurrency());
        this.baseCurrency = Long.MIN_VALUE;
    }

    @Override
    public void onOptionUpdate(OptionUpdate update) {
        this.instrument = new MutableOptionUpdate(update);
        setCurrencyCode(update.getCurrency());
        this.baseCurrency = Long.MIN_VALUE;
    }

    @Override
    public void onSyntheticUpdate(SyntheticUpdate update) {
        this.instrument = new MutableSyntheticUpdate(update);
        setCurrencyCode(update.getCurrency());
        this.baseCurrency = Long.MIN_VALUE;
    }
    // SMD <--

    @Alphanumeric
    private static long decode(@Alphanumeric long currency) {
        // Example: an encoded XBT becomes the encoded BTC; every other code passes through
        // unchanged.
        return currency == XBT_CURRENCY ? BTC_CURRENCY : currency;
    }

    @Override
    public String toString() {
        // The instrument part prints as null before the first update.
        return symbol + "->" + instrument;
    }

}
