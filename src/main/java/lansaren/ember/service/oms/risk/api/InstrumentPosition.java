/*
 * Tracks the position in one symbol, scaled by its contract multiplier, from orders on that symbol
 * and from FX and synthetic instruments that involve it. FX orders in the term currency are
 * converted to units of the symbol by dividing by the price. Orders on a synthetic whose leg is
 * this symbol are scaled by the leg ratio and flipped when the ratio is negative. When metadata
 * marks a contract inverse quoted, trade and market prices are replaced by their reciprocals and
 * the realized PnL effect is negated. Amounts are converted to the main currency by multiplying by
 * the midpoint price.
 */
package lansaren.ember.service.oms.risk.api;

import lansaren.anvil.util.CharSequenceUtil;
import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.risk.ProjectionKey;
import lansaren.ember.message.smd.InstrumentAttribute;
import lansaren.ember.message.smd.InstrumentType;
import lansaren.ember.message.smd.InstrumentUpdate;
import lansaren.ember.message.smd.SyntheticLeg;
import lansaren.ember.message.smd.SyntheticUpdate;
import lansaren.ember.message.trade.OrderTradeReportEvent;
import lansaren.ember.message.trade.Side;
import lansaren.ember.service.data.Order;
import lansaren.ember.service.oms.position.ConstProjectionPath;
import lansaren.ember.service.op.SecurityMetadataProvider;
import lansaren.ember.service.price.api.PriceInfo;
import lansaren.ember.service.price.api.PricingService;
import lansaren.ember.service.valid.InvalidOrderException;
import lansaren.util.collections.generated.ObjectList;

public class InstrumentPosition extends MultipliedPosition {

    private final boolean isInverse;

    public InstrumentPosition(ConstProjectionPath path, RiskManagerContext context, PositionListener changeListener) {
        super("Instrument Limits", path, context, changeListener);

        if (path.getLastProjectionKey() != ProjectionKey.Symbol)
            throw new IllegalArgumentException("Path must end with Symbol: " + path);
        this.isInverse = isInverseContract(context, getPositionSymbol());
    }

    /**
     * The first attribute keyed inverseQuoted decides, and only the exact value true makes the
     * contract inverse. No metadata provider, no instrument or no such attribute means not
     * inverse.
     */
    private static boolean isInverseContract(RiskManagerContext context, CharSequence symbol) {
        SecurityMetadataProvider smp = context.getSecurityMetadataProvider();
        if (smp != null) {
            InstrumentUpdate instrument = smp.getSMD(symbol);
            if (instrument != null && instrument.hasAttributes()) {
                ObjectList<InstrumentAttribute> attributes = instrument.getAttributes();
                if (attributes != null) {
                    for (int i = 0; i < attributes.size(); ++i) {
                        InstrumentAttribute attribute = attributes.get(i);
                        if (CharSequenceUtil.equals("inverseQuoted", attribute.getKey())) {
                            return CharSequenceUtil.equals("true", attribute.getValue());
                        }
                    }
                }
            }
        }
        return false;
    }

    public boolean isInverse() {
        return isInverse;
    }

    @Override
    protected PriceInfo getPriceInfo(RiskManagerContext context) {
        PricingService pricingService = context.getPricingService();
        return pricingService != null ? pricingService.getInstrumentPrices(getPositionSymbol()) : null;
    }


    @Override
    public boolean isBuyOrder(Order order) {
        boolean buyOrder = order.getSide() == Side.BUY;

        if (order.getInstrumentType() == InstrumentType.FX) {
            // An FX order denominated in the pair's term currency counts in the opposite
            // direction.
            if (order.getCurrency() == order.getInstrumentUpdate().getTermCurrency())
                buyOrder = !buyOrder;
        } else if (order.getInstrumentType() == InstrumentType.SYNTHETIC) {
            if (!isSymbolPosition(order.getSymbol())) { //if order is not on the symbol (i.e. on base or some other related instrument) it is should be negated
                // For an order on a synthetic that holds this symbol as a leg, a negative leg
                // ratio reverses the direction. A missing leg throws InvalidOrderException.
                if (getLeg(order, getPositionSymbol()).getRatio() < 0)
                    buyOrder = !buyOrder;
            }
        }
        return buyOrder;
    }

    @Decimal
    private long getExpectedPrice(Order order, @Decimal long orderLimitPrice) {
        // On this symbol a NaN limit price is replaced by the instrument's market price. For any
        // other symbol the best available price from this position's price info is used, or NULL
        // when there is none.
        if (isSymbolPosition(order.getSymbol())) {
            return Decimal64Utils.isNaN(orderLimitPrice) ? order.getInstrumentUpdate().getMarketPrice(!isBuyOrder(order)) : orderLimitPrice;
        } else
            return priceInfo != null ? priceInfo.getBestAvailableMarketPrice(!isBuyOrder(order)) : Decimal64Utils.NULL;
    }

    @Override
    @Decimal
    protected long getExpectedPositionEffect(Order order, @Decimal long size, @Decimal long price) {
        if (order.getInstrumentType() == InstrumentType.FX) {
            if (order.getCurrency() == order.getInstrumentUpdate().getTermCurrency()) {

                // Example: an order of 1,250 in the term currency at price 1.25 counts as 1,000
                // units. A zero, negative or missing price yields NULL.
                price = getExpectedPrice(order, price);
                if (!Decimal64Utils.isPositive(price))
                    return Decimal64Utils.NULL;
                size = Decimal64Utils.divide(size, price);
            }
        } else if (order.getInstrumentType() == InstrumentType.SYNTHETIC) {
            if (!isSymbolPosition(order.getSymbol())) {
                // The ratio's sign is dropped here because isBuyOrder already flips the direction;
                // 10 units of a synthetic with leg ratio -2 give 20.
                double ratio = Math.abs(getLeg(order, getPositionSymbol()).getRatio());
                size = Decimal64Utils.multiply(size, Decimal64Utils.fromDouble(ratio));
            }
        }

        return size;
    }

    @Override
    @Decimal
    protected long getTradePositionEffect(Order order, OrderTradeReportEvent event) {
        // Fills on a synthetic order count only when the fill's own symbol is this position's
        // symbol, and they are signed by the fill's side rather than the order's.
        if (order.getInstrumentType() == InstrumentType.SYNTHETIC) {
            if (!isSymbolPosition(event.getSymbol())) {
                // positions in legs for synthetic order does not influence limits for the synthetic and becomes part of different symbol position
                return Decimal64Utils.ZERO;
            } else
                return event.getSide() == Side.BUY ? event.getTradeQuantity() : Decimal64Utils.negate(event.getTradeQuantity());
        }

        long positionEffect = getExpectedPositionEffect(order, event.getTradeQuantity(), getTradePrice(event));
        assert !Decimal64Utils.isNull(positionEffect) : "Could not compute position effect for trade event";

        return isBuyOrder(order) ? positionEffect : Decimal64Utils.negate(positionEffect);
    }

    @Override
    @Decimal
    protected long getTradePrice(OrderTradeReportEvent event) {
        // Example: an inverse contract traded at 40,000 is booked at 0.000025.
        if (isInverse())
            return Decimal64Utils.divide(Decimal64Utils.ONE, event.getTradePrice());
        else
            return event.getTradePrice();
    }

    @Override
    @Decimal
    protected long getRealizedPnlEffect(@Decimal long positionSize, @Decimal long entryPrice, @Decimal long exitPrice) {
        long realizedPnlEffect = super.getRealizedPnlEffect(positionSize, entryPrice, exitPrice);
        if (isInverse()) {
            realizedPnlEffect = Decimal64Utils.negate(realizedPnlEffect);
        }
        return realizedPnlEffect;
    }

    @Override
    @Decimal
    protected long getMarketPrice(boolean longPosition) {
        long price = super.getMarketPrice(longPosition);
        // Only positive prices are inverted, so zero, NULL or NaN prices pass through with no
        // division.
        if (isInverse() && Decimal64Utils.isPositive(price)) {
            price = Decimal64Utils.divide(Decimal64Utils.ONE, price);
        }
        return price;
    }

    private SyntheticLeg getLeg(Order order, CharSequence symbol) {
        SyntheticLeg leg = getLeg((SyntheticUpdate) order.getInstrumentUpdate().getInstrument(), symbol);
        if (leg == null) {
            throw new InvalidOrderException("Synthetic instrument " + order.getSymbol() + " has no leg with position symbol " + symbol);
        }
        return leg;
    }

    /**
     * Returns the first leg whose symbol equals the given one exactly, or null when none does.
     */
    private SyntheticLeg getLeg(SyntheticUpdate instrument, CharSequence symbol) {
        ObjectList<SyntheticLeg> legs = instrument.getLegs();

        int cnt = legs.size();
        for (int i = 0; i < cnt; i++) {
            SyntheticLeg leg = legs.get(i);
            if (CharSequenceUtil.equals(leg.getSymbol(), symbol))
                return leg;
        }
        return null;
    }

    @Override
    @Decimal
    public long toMainCurrency(@Decimal long amount) {
        // Without price info the result is NULL.
        if (priceInfo != null)
            return Decimal64Utils.multiply(amount, priceInfo.getMidpointPrice());
        else
            return Decimal64Utils.NULL;
    }
}
