/*
 * Keeps one instrument record per symbol and feeds security-metadata updates into it. Each typed
 * update callback looks up or lazily creates the record through getOrCreateInstrumentInfo, then
 * forwards the update to the matching handler on that record. Subclasses choose the record type in
 * createInstrumentInfo, which receives the symbol's price info from the optional pricing service
 * or, without one, a fixed null-decimal price. The lookups get, getSMD and forEach read the same
 * map, which has no locking, so updates and reads must stay on one thread.
 */
package lansaren.ember.service.op;

import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.smd.BondUpdate;
import lansaren.ember.message.smd.CfdUpdate;
import lansaren.ember.message.smd.CurrencyUpdate;
import lansaren.ember.message.smd.CustomInstrumentUpdate;
import lansaren.ember.message.smd.EquityUpdate;
import lansaren.ember.message.smd.EtfUpdate;
import lansaren.ember.message.smd.FutureUpdate;
import lansaren.ember.message.smd.IndexUpdate;
import lansaren.ember.message.smd.InstrumentUpdate;
import lansaren.ember.message.smd.OptionUpdate;
import lansaren.ember.message.smd.SyntheticUpdate;
import lansaren.ember.service.InstrumentUpdateHandler;
import lansaren.ember.service.data.InstrumentInfo;
import lansaren.ember.service.price.api.FixedPriceInfo;
import lansaren.ember.service.price.api.PriceInfo;
import lansaren.ember.service.price.api.PricingService;
import lansaren.util.collections.CharSequenceToObjectMapQuick;

import java.util.function.Consumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public abstract class AbstractSecurityMetadataService<Instrument extends InstrumentInfo> implements InstrumentUpdateHandler, SecurityMetadataProvider {

  @Nullable private final PricingService pricingService;
  /**
   * Only getOrCreateInstrumentInfo adds entries, and nothing here removes them.
   */
  @Nonnull private final CharSequenceToObjectMapQuick<Instrument> instrumentsBySymbol;

  public AbstractSecurityMetadataService(@Nullable PricingService pricingService, int initialNumberOfInstruments) {
    this.instrumentsBySymbol = new CharSequenceToObjectMapQuick<>(initialNumberOfInstruments);
    this.pricingService = pricingService;
  }

  @Override
  public Instrument get(CharSequence symbol) {
    // Returns null for an unknown symbol instead of creating a record; only update callbacks
    // create records.
    return instrumentsBySymbol.get(symbol, null);
  }

  @Override
  public InstrumentUpdate getSMD(CharSequence symbol) {
    InstrumentInfo ii = get(symbol);
    // Unwraps the instrument message held by the record, or gives null when the symbol has never
    // been seen.
    return ii != null ? ii.getInstrument() : null;
  }

  @Override
  public void forEach(@Nonnull Consumer<InstrumentInfo> visitor) {
    instrumentsBySymbol.forEach(visitor); // TODO: with generics it is fused to Consumer<Instrument>, how to solve it?
  }

  @Nullable
  public PricingService getPricingService() {
    return pricingService;
  }

  /**
   * Update of symbol definition comes here.
   */
  @Override
  public void onBondUpdate(BondUpdate update) {
    getOrCreateInstrumentInfo(update).onBondUpdate(update);
  }

  @Override
  public void onCfdUpdate(CfdUpdate update) {
    getOrCreateInstrumentInfo(update).onCfdUpdate(update);
  }

  @Override
  public void onCurrencyUpdate(CurrencyUpdate update) {
    getOrCreateInstrumentInfo(update).onCurrencyUpdate(update);
  }

  @Override
  public void onCustomInstrumentUpdate(CustomInstrumentUpdate update) {
    getOrCreateInstrumentInfo(update).onCustomInstrumentUpdate(update);
  }

  @Override
  public void onEquityUpdate(EquityUpdate update) {
    getOrCreateInstrumentInfo(update).onEquityUpdate(update);
  }

  @Override
  public void onEtfUpdate(EtfUpdate update) {
    getOrCreateInstrumentInfo(update).onEtfUpdate(update);
  }

  @Override
  public void onFutureUpdate(FutureUpdate update) {
    getOrCreateInstrumentInfo(update).onFutureUpdate(update);
  }

  @Override
  public void onIndexUpdate(IndexUpdate update) {
    getOrCreateInstrumentInfo(update).onIndexUpdate(update);
  }

  @Override
  public void onOptionUpdate(OptionUpdate update) {
    getOrCreateInstrumentInfo(update).onOptionUpdate(update);
  }

  @Override
  public void onSyntheticUpdate(SyntheticUpdate update) {
    getOrCreateInstrumentInfo(update).onSyntheticUpdate(update);
  }

  /**
   * The record is stored before the caller applies the update. The first update for a symbol
   * therefore reaches a freshly created record, and later updates reuse that same record.
   */
  protected Instrument getOrCreateInstrumentInfo(InstrumentUpdate update) {
    final CharSequence symbol = update.getSymbol();

    Instrument info = instrumentsBySymbol.get(symbol, null);
    if (info == null) {
      PriceInfo priceInfo = getInstrumentPrices(symbol);
      // Price info is resolved only here, when a symbol's record is first created.
      info = createInstrumentInfo(priceInfo);
      // The key is the new record's own getSymbol(), not the update's symbol, and the two must
      // match for later get calls to find the record.
      instrumentsBySymbol.put(info.getSymbol(), info);
    }
    return info;
  }

  @Nonnull
  protected abstract Instrument createInstrumentInfo(PriceInfo priceInfo);

  @Nonnull
  private PriceInfo getInstrumentPrices(CharSequence symbol) {
    // without a pricing service the price is a null decimal
    return pricingService != null ? pricingService.getInstrumentPrices(symbol) : new FixedPriceInfo(symbol, Decimal64Utils.NULL);
  }

}
