/*
 * Tracks the net holding of one currency from FX orders and fills whose pair has that currency as
 * base or term. Order sizes are converted into units of this currency using the limit or market
 * price. The side is flipped when this currency is the term leg. Fills feed straight into the
 * all-time and daily sizes, market value goes through the pricing service's rate for the currency,
 * and cost and PnL figures are reported as NULL.
 */
package lansaren.ember.service.oms.risk.api;

import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.codec.AlphanumericCodec;
import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.risk.ProjectionKey;
import lansaren.ember.message.smd.InstrumentType;
import lansaren.ember.message.trade.OrderTradeReportEvent;
import lansaren.ember.message.trade.Side;
import lansaren.ember.service.data.Order;
import lansaren.ember.service.oms.position.ConstProjectionPath;
import lansaren.ember.service.price.api.CurrencyRate;
import lansaren.ember.service.price.api.PriceInfo;
import lansaren.ember.service.valid.InvalidOrderException;

import javax.annotation.Nullable;

public class CurrencyPosition extends Position {
    @Alphanumeric
    private final long currency;
    @Nullable
    private final CurrencyRate currencyRate;

    @Decimal
    private long creditUsage = Decimal64Utils.ZERO;
    @Decimal
    private long totalCreditUsage = Decimal64Utils.ZERO;


    /**
     * The path's last projection must be Currency with a non-empty value, and an encoding result
     * of Long.MIN_VALUE is also rejected as a missing currency. The rate is looked up once here
     * and may be null.
     */
    public CurrencyPosition(ConstProjectionPath path, RiskManagerContext context, PositionListener changeListener) {
        super("Currency Limits", path, context, changeListener);

        if (path.getLastProjectionKey() != ProjectionKey.Currency)
            throw new IllegalArgumentException("Path must end with Currency: " + path);

        if (CharSequenceUtil.isEmptyOrNull(path.getLastProjectionValue()))
            throw InvalidOrderException.MISSING_ORDER_CURRENCY;

        this.currency = AlphanumericCodec.encode(path.getLastProjectionValue());

        if (this.currency == Long.MIN_VALUE)
            throw InvalidOrderException.MISSING_ORDER_CURRENCY;

        this.currencyRate = context.getPricingService().getCurrencyRate(currency);
    }


    @Alphanumeric
    public long getCurrency() {
        return currency;
    }

    @Override
    protected PriceInfo getPriceInfo(RiskManagerContext context) {
        return null;
    }

    @Override
    @Decimal
    public long getMarketValue() {
        return toMainCurrency(actualPositionSize);
    }

    @Override
    @Decimal
    public long getAvgCost() {
        return Decimal64Utils.NULL;
    }

    @Override
    @Decimal
    public long getRealizedPnL() {
        return Decimal64Utils.NULL;
    }

    @Override
    @Decimal
    public long getUnrealizedPnL() {
        return Decimal64Utils.NULL;
    }

    @Override
    protected boolean isBuyOrder(Order order) {
        assert order.getInstrumentUpdate() != null;

        boolean buyOrder = order.getSide() == Side.BUY;

        // Buying the pair sells its term currency, so for a position in the term currency a BUY
        // order reduces it and a SELL adds to it.
        if (this.currency == order.getInstrumentUpdate().getTermCurrency())
            buyOrder = !buyOrder;

        return buyOrder;
    }

    @Override
    @Decimal
    protected long getExpectedPositionEffect(Order order, @Decimal long size, @Decimal long price) {
        assert order.getInstrumentUpdate() != null;
        assert isSupported(order) : "Unexpected order type or currency";
        assert Decimal64Utils.isGreater(size, Decimal64Utils.ZERO);

        // Conversion happens only when the order is denominated in the other leg. Example: for a
        // position in the term currency, an order of 100 in the base currency at 1.5 gives 150.
        // For a position in the base currency, an order of 150 in the term currency at 1.5 gives
        // 100.
        if (order.getCurrency() != this.currency) {
            // A NaN price is replaced by the instrument's market price, queried with the negation
            // of this position's buy direction.
            if (Decimal64Utils.isNaN(price))
                price = order.getInstrumentUpdate().getMarketPrice(!isBuyOrder(order));

            // A zero, negative or missing price makes the effect uncomputable, which is reported
            // as NULL.
            if (!Decimal64Utils.isPositive(price))
                return Decimal64Utils.NULL;

            boolean isOrderInContraCurrency = order.getInstrumentUpdate().getTermCurrency() == order.getCurrency();

            size = isOrderInContraCurrency ? Decimal64Utils.divide(size, price) : Decimal64Utils.multiply(size, price);
        }

        return size;
    }

    @Override
    @Decimal
    protected long getTradePositionEffect(Order order, OrderTradeReportEvent event) {
        // Uses the fill quantity and price to get the magnitude, then makes it positive when the
        // fill adds to this currency and negative when it removes from it.
        long positionEffect = getExpectedPositionEffect(order, event.getTradeQuantity(), getTradePrice(event));
        assert !Decimal64Utils.isNull(positionEffect) : "Could not compute position effect for trade event";

        return isBuyOrder(order) ? positionEffect : Decimal64Utils.negate(positionEffect);
    }

    @Override
    protected void updateAllTimePosition(OrderTradeReportEvent tradeEvent, @Decimal long positionEffect) {
        actualPositionSize = Decimal64Utils.add(actualPositionSize, positionEffect);
    }

    @Override
    protected void updateDailyPosition(RiskOrder order, OrderTradeReportEvent tradeEvent, @Decimal long positionEffect) {
        actualPositionSizeDaily = Decimal64Utils.add(actualPositionSizeDaily, positionEffect);
    }

    private boolean isSupported(Order order) {
        assert order.getInstrumentUpdate() != null;
        return order.getInstrumentType() == InstrumentType.FX
            && (order.getInstrumentUpdate().getTermCurrency() == this.currency || order.getInstrumentUpdate().getBaseCurrency() == this.currency);
    }


    @Override
    @Decimal
    public long toMainCurrency(@Decimal long amount) {
        // Without a rate for this currency every converted amount, market value included, is NULL.
        if (currencyRate != null)
            return currencyRate.toMainCurrency(amount);
        else
            return Decimal64Utils.NULL;
    }
}
