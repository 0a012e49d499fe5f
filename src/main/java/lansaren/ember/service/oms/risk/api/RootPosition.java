/*
 * Tracks a position, with its limits, aggregated by root symbol; it is reached through a
 * projection path that must end with the RootSymbol key. An order on a synthetic instrument is
 * mapped onto the root through its legs: getTotalRatio sums the ratios of the future legs whose
 * root symbol matches this position. That sum sets the order's effective side in isBuyOrder and
 * scales the expected size. A trade counts only on a non-synthetic order or as a fill of a
 * matching future leg, and all metadata lookups go through the inherited provider smp.
 */
package lansaren.ember.service.oms.risk.api;

import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.risk.ProjectionKey;
import lansaren.ember.message.smd.FutureUpdate;
import lansaren.ember.message.smd.InstrumentType;
import lansaren.ember.message.smd.InstrumentUpdate;
import lansaren.ember.message.smd.SyntheticLeg;
import lansaren.ember.message.smd.SyntheticUpdate;
import lansaren.ember.message.trade.OrderTradeReportEvent;
import lansaren.ember.message.trade.Side;
import lansaren.ember.service.data.Order;
import lansaren.ember.service.oms.position.ConstProjectionPath;
import lansaren.ember.service.price.api.PriceInfo;
import lansaren.ember.service.valid.InvalidOrderException;
import lansaren.util.collections.generated.ObjectList;

public class RootPosition extends MultipliedPosition {
  public RootPosition(
      ConstProjectionPath path,
      RiskManagerContext context,
      PositionListener changeListener)
  {
    super("Root Limits", path, context, changeListener);

    // Both checks run after super() returns, so smp here is the inherited field as the base
    // constructor left it.
    if (path.getLastProjectionKey() != ProjectionKey.RootSymbol)
      throw new IllegalArgumentException("Path must end with Symbol: " + path);
    if (smp == null)
      throw new IllegalArgumentException("Security Metadata Provider must be initialized");
  }

  @Override
  protected PriceInfo getPriceInfo(RiskManagerContext context) {
    // TODO ??? need to add price info by root symbol
    return null;
  }

  @Override
  public boolean isBuyOrder(Order order) {
    boolean buyOrder = (order.getSide() == Side.BUY);
    if (order.getInstrumentType() == InstrumentType.SYNTHETIC) {
      // A negative total ratio means buying the synthetic sells the root. For example, a single
      // root leg with ratio -1 turns a BUY into a sell for this position, while a total of exactly
      // zero leaves the side unchanged.
      if (getTotalRatio((SyntheticUpdate) order.getInstrumentUpdate().getInstrument()) < 0.0)
        buyOrder = !buyOrder;
    }
    return buyOrder;
  }

  @Override
  @Decimal
  protected long getExpectedPositionEffect(Order order, @Decimal long size, @Decimal long price) {
    // Orders whose own symbol is this position's symbol pass through unscaled. Otherwise size is
    // multiplied by the absolute ratio, e.g. size 5 with ratio -2 gives 10; the sign is left to
    // isBuyOrder.
    if (order.getInstrumentType() == InstrumentType.SYNTHETIC && !isSymbolPosition(order.getSymbol())) {
      double ratio = Math.abs(getTotalRatio((SyntheticUpdate) order.getInstrumentUpdate().getInstrument()));
      size = Decimal64Utils.multiply(size, Decimal64Utils.fromDouble(ratio));
    }
    return size;
  }

  @Override
  @Decimal
  protected long getTradePositionEffect(Order order, OrderTradeReportEvent event) {
    if (order.getInstrumentType() == InstrumentType.SYNTHETIC) {
      // For synthetics the fill's symbol names a leg, so that leg's metadata decides whether the
      // fill touches this root.
      final InstrumentUpdate legInstrument = smp.getSMD(event.getSymbol());
      // only trades of future legs with this root symbol affect the position
      if (legInstrument != null && legInstrument.getInstrumentType() == InstrumentType.FUTURE) {
        if (isSymbolPosition(((FutureUpdate) legInstrument).getRootSymbol())) {
          // The fill's own side is used when present, falling back to the order's side. BUY adds
          // the quantity; any other side subtracts it.
          final Side side = event.hasSide() ? event.getSide() : order.getSide();
          return (side == Side.BUY) ? event.getTradeQuantity() : Decimal64Utils.negate(event.getTradeQuantity());
        }
      }
    } else {
      final Side side = event.hasSide() ? event.getSide() : order.getSide();
      return (side == Side.BUY) ? event.getTradeQuantity() : Decimal64Utils.negate(event.getTradeQuantity());
    }
    return Decimal64Utils.ZERO; // do not have realised effect on the position
  }

  private double getTotalRatio(SyntheticUpdate instrument) {
    boolean rootLegFound = false;
    double ratio = 0.0;
    final ObjectList<SyntheticLeg> legs = instrument.getLegs();
    // Ratios are summed, not legs counted, so opposite legs on the same root cancel: +1 and -1
    // give 0.
    for (int i = 0, cnt = legs.size(); i < cnt; i++) {
      SyntheticLeg leg = legs.get(i);
      InstrumentUpdate legInstrument = smp.getSMD(leg.getSymbol());
      if (legInstrument.getInstrumentType() == InstrumentType.FUTURE) {
        if (isSymbolPosition(((FutureUpdate) legInstrument).getRootSymbol())) {
          ratio += leg.getRatio();
          rootLegFound = true;
        }
      }
    }
    // A synthetic with no matching future leg can't be mapped onto this root, so the order is
    // rejected instead of getting a zero ratio.
    if (!rootLegFound)
      throw new InvalidOrderException("Synthetic instrument " + instrument.getSymbol() + " has no legs with root symbol " + getPositionSymbol());
    return ratio;
  }

  @Override
  protected long toMainCurrency(long amount) {
    return Decimal64Utils.NULL;
  }

  @Override
  public @Decimal long getMarketValue() {
    return Decimal64Utils.NULL;
  }
}
