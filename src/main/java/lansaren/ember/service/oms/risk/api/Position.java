/*
 * Tracks one trading position for a projection path and acts as a pre-trade risk rule over it.
 * Order requests are routed into counted or uncounted order lists, and new and replace requests
 * are checked against the configured size limits, with breaches reported to a RiskObserver. Trade
 * reports then update the all-time and daily size, average price and realized PnL, while final
 * orders leave the lists and add their commission. Any change is pushed to the optional
 * PositionListener. Subclasses decide the side of an order, how quantities become position
 * effects, which prices apply and how a size is converted for exposures.
 */
package lansaren.ember.service.oms.risk.api;

import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.risk.ProjectionKey;
import lansaren.ember.message.trade.OrderEntryRequest;
import lansaren.ember.message.trade.OrderEvent;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderReplaceEvent;
import lansaren.ember.message.trade.OrderReplaceRejectEvent;
import lansaren.ember.message.trade.OrderReplaceRequest;
import lansaren.ember.message.trade.OrderTradeReportEvent;
import lansaren.ember.message.trade.Side;
import lansaren.ember.service.data.Order;
import lansaren.ember.service.data.OrderState;
import lansaren.ember.service.oms.position.ConstProjectionPath;
import lansaren.ember.service.op.SecurityMetadataProvider;
import lansaren.ember.service.price.api.PriceInfo;
import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class Position extends AbstractRiskRule implements PositionView, DailyRiskRule {
    private static final Log LOG = LogFactory.getLog(Position.class);

    public static final String MaxOrderSize = "MaxOrderSize";
    public static final String MaxPositionLong = "MaxPositionLong";
    public static final String MaxPositionShort = "MaxPositionShort";
    public static final String MaxNetPosition = "MaxNetPosition";

    /**
     * True only when a context is given and it is not in DMA position mode; with a null context
     * the filter stays on, so only DMA or route-based orders count toward the position.
     */
    private final boolean dmaFilterDisabled;

    /**
     * Each limit holds Decimal64Utils.NULL when it is not set, and every check treats NULL as "no
     * limit".
     */
    @Decimal
    private long maxOrderSize = Decimal64Utils.NULL;
    @Decimal
    private long maxLongPositionSize = Decimal64Utils.NULL;
    @Decimal
    private long maxShortPositionSize = Decimal64Utils.NULL;
    @Decimal
    private long maxNetPositionSize = Decimal64Utils.NULL;

    /**
     * Signed size: positive is long, negative is short, zero is flat; every branch of the update
     * methods relies on this sign.
     */
    @Decimal
    protected long actualPositionSize = Decimal64Utils.ZERO;
    @Decimal
    private long avgPositionPrice = Decimal64Utils.ZERO;
    @Decimal
    private long realizedPnL = Decimal64Utils.ZERO;
    /**
     * Stays NULL until the first final order with a positive commission is removed.
     */
    @Decimal
    private long totalCommission = Decimal64Utils.NULL;

    @Decimal
    protected long actualPositionSizeDaily = Decimal64Utils.ZERO;
    @Decimal
    private long avgPositionPriceDaily = Decimal64Utils.ZERO;
    @Decimal
    private long realizedPnLDaily = Decimal64Utils.ZERO;

    /**
     * Long.MIN_VALUE marks "not set yet": createTime is taken from the first new order, updateTime
     * from the first counted trade.
     */
    @Timestamp
    private long createTime = Long.MIN_VALUE;
    @Timestamp
    private long updateTime = Long.MIN_VALUE;

    /**
     * Optional shared counter for limits across linked positions; it is registered once and
     * dropped on removal.
     */
    private PositionsCounter positionsCounter = null;

    // contains DMA-accepted orders or all orders if DMA filter is disabled
    protected final List<RiskOrder> activeOrders = new ArrayList<>(128);

    // contains non-DMA orders when DMA Filter is ENABLED
    private final List<RiskOrder> activeNonPositionOrders = new ArrayList<>(128);

    protected final PriceInfo priceInfo;

    protected final SecurityMetadataProvider smp;

    private PositionListener changeListener;

    @Nonnull
    private final ConstProjectionPath path;

    private final boolean routeBasedProjection;

    protected Position(@Nonnull String id, @Nonnull ConstProjectionPath path, RiskManagerContext context, @Nullable PositionListener changeListener) {
        super(id);

        this.path = path;
        // A projection keyed by Destination or Source already splits orders by route, so every
        // order counts toward it whatever the DMA filter says.
        this.routeBasedProjection = path.getProjection().contains(ProjectionKey.Destination) || path.getProjection().contains(ProjectionKey.Source);

        this.changeListener = changeListener;

        this.dmaFilterDisabled = context != null && !context.isDMAPositionMode();
        // Without a context there is no price source, so getMarketPrice returns NULL and the
        // market value and unrealized PnL getters return NULL for any non-zero position.
        this.priceInfo = context == null ? null : getPriceInfo(context);
        this.smp = context == null ? null : context.getSecurityMetadataProvider();
    }

    protected abstract PriceInfo getPriceInfo(RiskManagerContext context);

    @Override
    public ConstProjectionPath getProjectionPath() {
        return path;
    }

    public ProjectionKey getLastProjectionKey() {
        return path.getLastProjectionKey();
    }

    public CharSequence getPositionSymbol() {
        return path.getLastProjectionValue();
    }

    protected boolean isSymbolPosition(CharSequence symbol) {
        return CharSequenceUtil.equals(symbol, getPositionSymbol());
    }

    /**
     * Clears the listener and the counter after notifying them, so a second call does nothing.
     */
    @Override
    public void onRemoved() {
        if (changeListener != null) {
            changeListener.positionRemoved(this);
            changeListener = null;
        }

        if (positionsCounter != null) {
            positionsCounter.unregister(this);
            positionsCounter = null;
        }
    }

    /**
     * A missing limits object or a missing key gives -1, and the setters turn any negative or NaN
     * value into NULL, which means unlimited. For example, MaxOrderSize 500 becomes the Decimal
     * 500, and -1 clears it.
     */
    @Override
    public void setLimits(RiskLimits limits) {
        setMaxOrderSize(limits == null ? -1 : limits.getDoubleLimit(MaxOrderSize, -1));
        setMaxLongPositionSize(limits == null ? -1 : limits.getDoubleLimit(MaxPositionLong, -1));
        setMaxShortPositionSize(limits == null ? -1 : limits.getDoubleLimit(MaxPositionShort, -1));
        setMaxNetPositionSize(limits == null ? -1 : limits.getDoubleLimit(MaxNetPosition, -1));
        // Listeners are notified even when no limit actually changed.
        onStateChanged();
    }

    @Decimal
    public long getMaxOrderSize() {
        return maxOrderSize;
    }

    public void setMaxOrderSize(double maxOrderSize) {
        this.maxOrderSize = !Double.isNaN(maxOrderSize) && maxOrderSize >= 0 ? Decimal64Utils.fromDouble(maxOrderSize) : Decimal64Utils.NULL;
    }

    @Decimal
    public long getMaxLongPositionSize() {
        return maxLongPositionSize;
    }

    public void setMaxLongPositionSize(double maxLongPositionSize) {
        this.maxLongPositionSize = !Double.isNaN(maxLongPositionSize) && maxLongPositionSize >= 0 ? Decimal64Utils.fromDouble(maxLongPositionSize) : Decimal64Utils.NULL;
    }

    @Decimal
    public long getMaxShortPositionSize() {
        return maxShortPositionSize;
    }

    public void setMaxShortPositionSize(double maxShortPositionSize) {
        this.maxShortPositionSize = !Double.isNaN(maxShortPositionSize) && maxShortPositionSize >= 0 ? Decimal64Utils.fromDouble(maxShortPositionSize) : Decimal64Utils.NULL;
    }

    @Decimal
    public long getMaxNetPositionSize() {
        return maxNetPositionSize;
    }

    public void setMaxNetPositionSize(double maxNetPositionSize) {
        this.maxNetPositionSize = !Double.isNaN(maxNetPositionSize) && maxNetPositionSize >= 0 ? Decimal64Utils.fromDouble(maxNetPositionSize) : Decimal64Utils.NULL;
    }

    /**
     * Only one counter may be attached (the assertion guards this); passing null attaches nothing
     * and registers nothing.
     */
    public void setPositionsCounter(PositionsCounter positionsCounter) {
        assert this.positionsCounter == null : "Cannot replace counter";
        this.positionsCounter = positionsCounter;

        if (positionsCounter != null)
            positionsCounter.register(this);
    }

    @Override
    @Decimal
    public long getActualPositionSize() {
        return actualPositionSize;
    }

    @Override
    @Decimal
    public long getDailyActualPositionSize() {
        return actualPositionSizeDaily;
    }

    /**
     * Unknown prices are skipped here instead of failing, so the value may understate open orders;
     * this call also prunes inactive orders from the list.
     */
    @Override
    @Decimal
    public long getOpenBuySize() {
        return getPendingSize(true, null, true);
    }

    @Override
    @Decimal
    public long getOpenSellSize() {
        return getPendingSize(false, null, true);
    }

    /**
     * Counts only a long actual position plus open buys. For example, size 100 with 50 open to buy
     * gives 150 before conversion to the main currency; a short size adds nothing.
     */
    @Override
    @Decimal
    public long getLongExposure() {
        long result;
        if (Decimal64Utils.isPositive(actualPositionSize))
            result = actualPositionSize;
        else
            result = Decimal64Utils.ZERO;
        long pendingSize = getOpenBuySize();
        result = Decimal64Utils.add(result, pendingSize);
        return toMainCurrency(result);
    }

    /**
     * Mirrors getLongExposure for the short side: size -30 with 20 open to sell gives 50 before
     * conversion; a long size adds nothing.
     */
    @Override
    @Decimal
    public long getShortExposure() {
        long result;
        if (Decimal64Utils.isPositive(actualPositionSize))
            result = Decimal64Utils.ZERO;
        else
            result = Decimal64Utils.abs(actualPositionSize);
        long pendingSize = getOpenSellSize();
        result = Decimal64Utils.add(result, pendingSize);
        return toMainCurrency(result);
    }

    @Decimal
    protected abstract long toMainCurrency(@Decimal long size);

    public int getActiveOrderCount() {
        return activeOrders.size();
    }

    @Decimal
    public long getAvgCost() {
        return avgPositionPrice;
    }

    @Decimal
    public long getDailyAvgCost() { return avgPositionPriceDaily; }

    @Decimal
    public long getTotalCommission() { return totalCommission; }

    @Decimal
    public long getRealizedPnL() {
        return realizedPnL;
    }

    @Decimal
    public long getDailyRealizedPnL() {
        return realizedPnLDaily;
    }

    /**
     * Marks the position to the price it could be closed at. For example, long 10 at average 100
     * with bid 105 gives 10 * (105 - 100) = 50; short -10 at average 100 with offer 95 gives -10 *
     * (95 - 100) = 50.
     */
    @Decimal
    public long getUnrealizedPnL() {
        if (Decimal64Utils.isZero(actualPositionSize))
            return Decimal64Utils.ZERO; // no position - 0 PnL
        long price = getMarketPrice(Decimal64Utils.isPositive(actualPositionSize));
        if (!Decimal64Utils.isNaN(price))
            return getRealizedPnlEffect(actualPositionSize, avgPositionPrice, price);

        return Decimal64Utils.NULL;
    }

    @Decimal
    public long getDailyUnrealizedPnL() {
        if (Decimal64Utils.isZero(actualPositionSizeDaily))
            return Decimal64Utils.ZERO; // no position - 0 PnL
        long price = getMarketPrice(Decimal64Utils.isPositive(actualPositionSizeDaily));
        if (!Decimal64Utils.isNaN(price))
            return getRealizedPnlEffect(actualPositionSizeDaily, avgPositionPriceDaily, price);

        return Decimal64Utils.NULL;
    }

    @Decimal
    public long getMarketValue() {
        return getMarketValue(actualPositionSize);
    }

    @Decimal
    public long getDailyMarketValue() {
        return getMarketValue(actualPositionSizeDaily);
    }

    @Decimal
    private long getMarketValue(@Decimal long positionSize) {
        if (Decimal64Utils.isZero(positionSize))
            return Decimal64Utils.ZERO; // no position - 0 value
        long price = getMarketPrice(Decimal64Utils.isPositive(positionSize));

        if (!Decimal64Utils.isNaN(price))
            return Decimal64Utils.multiply(positionSize, price);

        return Decimal64Utils.NULL;
    }

    /**
     * A long position is valued at the best bid and a short one at the best offer; when that side
     * is NULL, the last trade price is used instead, and it may also be NULL.
     */
    @Decimal
    protected long getMarketPrice(boolean longPosition) {
        long price = Decimal64Utils.NULL;
        if (priceInfo != null) {
            if (longPosition)
                price = priceInfo.getLastBestBidPrice();
            else
                price = priceInfo.getLastBestOfferPrice();

            if (Decimal64Utils.isNull(price))
                price = priceInfo.getLastTradePrice();
        }
        return price;
    }

    @Timestamp
    public long getCreateTime() {
        return createTime;
    }

    /**
     * Before the first counted trade, the creation time is reported as the update time.
     */
    @Timestamp
    public long getUpdateTime() {
        return updateTime == Long.MIN_VALUE ? createTime : updateTime;
    }

    /**
     * The order goes to exactly one list, chosen by the same rule that decides whether its trades
     * move the position.
     */
    private void addOrder(RiskOrder order) {
        (isPositionEffectCounted(order) ? activeOrders : activeNonPositionOrders).add(order);
    }

    /**
     * Returns true only if the order was still registered; onOrderEvent relies on this so that
     * commission is added once per order.
     */
    private boolean removeOrder(RiskOrder order) {
        return activeOrders.remove(order) || activeNonPositionOrders.remove(order);
    }

    private boolean isRegistered(RiskOrder order) {
        return activeOrders.contains(order) || activeNonPositionOrders.contains(order);
    }

    /**
     * The order must be registered before the limit check, because getPendingSize asserts that the
     * excluded order is known; the order itself is excluded there and counted through its request
     * quantity instead.
     */
    @Override
    public void onNewOrderRequest(@Nonnull RiskOrder order, @Nonnull OrderNewRequest request, RiskObserver observer) {
        addOrder(order);
        if (observer != null)
            checkPositionLimits(order, request, observer);

        if (createTime == Long.MIN_VALUE)
            createTime = order.getSubmissionTime();

        onStateChanged();
    }

    private boolean isPositionEffectCounted(RiskOrder order) {
        return dmaFilterDisabled || routeBasedProjection || order.isDMA();
    }

    /**
     * No registration happens here, so the order is expected to be registered by its earlier new
     * request, which the pending-size assertion in checkPositionLimits requires.
     */
    @Override
    public void onReplaceOrderRequest(@Nonnull RiskOrder order, @Nonnull OrderReplaceRequest request, RiskObserver observer) {
        if (observer != null)
            checkPositionLimits(order, request, observer);
        onStateChanged();
    }

    /**
     * Runs the checks in order (order size, long or short size without and then with open orders,
     * net size, then the linked counter) and reports at most one breach per request, since each
     * breach returns at once.
     */
    protected void checkPositionLimits(RiskOrder order, OrderEntryRequest request, RiskObserver observer) {
        assert observer != null;

        boolean orderSizeLimited = !Decimal64Utils.isNull(maxOrderSize);
        boolean longPositionLimited = !Decimal64Utils.isNull(maxLongPositionSize);
        boolean shortPositionLimited = !Decimal64Utils.isNull(maxShortPositionSize);
        boolean netPositionLimited = !Decimal64Utils.isNull(maxNetPositionSize);
        boolean isPositionsCounterLimitDefined = positionsCounter != null && positionsCounter.isLimited(this);

        boolean isBuyOrder = isBuyOrder(order);

        // The long limit only matters for buys and the short limit only for sells, so for example
        // a sell with only MaxPositionLong set skips every check.
        if (!isPositionsCounterLimitDefined && !orderSizeLimited && !netPositionLimited && !(isBuyOrder && longPositionLimited) && !(!isBuyOrder && shortPositionLimited))
            return; // no limits to check

        // 0. check order size
        long requestQuantity = Decimal64Utils.max(Decimal64Utils.ZERO, Decimal64Utils.subtract(request.getQuantity(), order.getTotalExecutedQuantity()));
        // Only the unfilled part is checked: a replace to 100 on an order with 40 already executed
        // gives 60, and an over-executed order gives 0. A NaN result means the subclass could not
        // price the quantity.
        long orderSize = getExpectedPositionEffect(order, requestQuantity, request.getLimitPrice());

        if (Decimal64Utils.isNaN(orderSize)) {
            // The breach is reported under the most specific limit that applies to this side.
            String limitName = (isBuyOrder && longPositionLimited) ? MaxPositionLong : (!isBuyOrder && shortPositionLimited) ? MaxPositionShort : netPositionLimited ? MaxNetPosition : orderSizeLimited ? MaxOrderSize : "<undefined>";
            observer.onBreach(path, limitName, LansarenRiskCodes.ORDER_MARKET_PRICE_UNKNOWN.ordinal(), formatPriceUnknownMessage(getPositionSymbol()));
            return;
        }

        // The order size limit applies to every order, including the ones the DMA filter leaves
        // out of the position.
        if (orderSizeLimited && Decimal64Utils.isGreater(orderSize, maxOrderSize)) {
            observer.onBreach(path, MaxOrderSize, LansarenRiskCodes.MAX_ORDER_SIZE.ordinal(), formatOrderSizeBreach(orderSize, maxOrderSize));
            return;
        }

        // check position only from DMA orders
        if (!isPositionEffectCounted(order)) {
            return;
        }

        // 1. BEFORE ORDER ACCEPTED. Position has not be updated, but open orders already should be subtracted to merge positions
        if (netPositionLimited || (isBuyOrder && longPositionLimited) || (!isBuyOrder && shortPositionLimited)) {
            // The order size is treated as a magnitude. For a sell, orderSize - actual is the
            // resulting short size: long 200 with a sell of 300 gives 100 short.
            long positionSize;
            if (isBuyOrder) {
                // For example, actual 200 plus a buy of 50 gives 250, which breaches a long limit
                // of 220.
                positionSize = Decimal64Utils.add(orderSize, actualPositionSize);
                if (longPositionLimited && Decimal64Utils.isGreater(positionSize, maxLongPositionSize)) {
                    observer.onBreach(path, MaxPositionLong, LansarenRiskCodes.MAX_LONG_POSITION_SIZE.ordinal(), formatLimitBreach("LONG", positionSize, maxLongPositionSize, false));
                    return;
                }
            } else {
                positionSize = Decimal64Utils.subtract(orderSize, actualPositionSize);
                if (shortPositionLimited && Decimal64Utils.isGreater(positionSize, maxShortPositionSize)) {
                    observer.onBreach(path, MaxPositionShort, LansarenRiskCodes.MAX_SHORT_POSITION_SIZE.ordinal(), formatLimitBreach("SHORT", positionSize, maxShortPositionSize, false));
                    return;
                }
            }

            // 2. AFTER ORDER ACCEPTED. Taking into account open orders
            long pendingSameSide = getPendingSize(isBuyOrder, order, false);
            if (Decimal64Utils.isNull(pendingSameSide))
            {
                String limitName = isBuyOrder ? MaxPositionLong : MaxPositionShort;

                observer.onBreach(path, limitName, LansarenRiskCodes.ORDER_MARKET_PRICE_UNKNOWN.ordinal(),
                    formatPriceUnknownMessage(order.getSymbol()));
                return;
            }


            pendingSameSide = Decimal64Utils.add(orderSize, pendingSameSide);
            if (isBuyOrder) {
                // For example, 30 open to buy plus this 50 plus an actual 200 gives 280 in the
                // worst case.
                positionSize = Decimal64Utils.add(pendingSameSide, actualPositionSize);

                if (longPositionLimited && Decimal64Utils.isGreater(positionSize, maxLongPositionSize)) {
                    observer.onBreach(path, MaxPositionLong, LansarenRiskCodes.MAX_LONG_POSITION_SIZE.ordinal(), formatLimitBreach("LONG", positionSize, maxLongPositionSize, true));
                    return;
                }
            } else {
                positionSize = Decimal64Utils.subtract(pendingSameSide, actualPositionSize);

                if (shortPositionLimited && Decimal64Utils.isGreater(positionSize, maxShortPositionSize)) {
                    observer.onBreach(path, MaxPositionShort, LansarenRiskCodes.MAX_SHORT_POSITION_SIZE.ordinal(), formatLimitBreach("SHORT", positionSize, maxShortPositionSize, true));
                    return;
                }
            }

            if (netPositionLimited) {
                long pendingOtherSide = getPendingSize(!isBuyOrder, null, false);

                if (Decimal64Utils.isNull(pendingOtherSide))
                {
                    observer.onBreach(path, MaxNetPosition, LansarenRiskCodes.ORDER_MARKET_PRICE_UNKNOWN.ordinal(),
                        formatPriceUnknownMessage(order.getSymbol()));
                    return;
                }

                // The result is a signed net size, long positive: a buy of 280 against 100 open to
                // sell gives 180, and a sell giving short 100 against 30 open to buy gives 30 -
                // 100 = -70, which is compared as 70.
                if (isBuyOrder)
                    positionSize = Decimal64Utils.subtract(positionSize, pendingOtherSide);
                else
                    positionSize = Decimal64Utils.subtract(pendingOtherSide, positionSize);

                if (Decimal64Utils.isGreater(Decimal64Utils.abs(positionSize), maxNetPositionSize)) {
                    observer.onBreach(path, MaxNetPosition, LansarenRiskCodes.MAX_NET_POSITION_SIZE.ordinal(), formatLimitBreach("NET", Decimal64Utils.abs(positionSize), maxNetPositionSize, false));
                    return;
                }
            }
        }

        // 3. net position of linked counters (on COMPLETE user position and on positions on selected routes).
        if (isPositionsCounterLimitDefined) {
            // The counter gets a signed effect: positive for buys and negative for sells.
            long positionEffect = isBuyOrder ? orderSize : Decimal64Utils.negate(orderSize);
            positionsCounter.checkLimits(this, positionEffect, observer);
        }
    }

    @Decimal
    private long getPendingSize(boolean isBuySide, @Nullable RiskOrder excludedOrder, boolean ignoreUnknownPrice) {
        assert excludedOrder == null || isRegistered(excludedOrder) : "Not known order";

        long pendingSameSide = Decimal64Utils.ZERO;
        for (int i = activeOrders.size() - 1; i >= 0; --i) {
            RiskOrder activeOrder = activeOrders.get(i);
            if (activeOrder.getState() != null && activeOrder.isActive()) {
                if (isBuyOrder(activeOrder) == isBuySide && activeOrder != excludedOrder) {
                    // TODO: method in RiskOrder to get pending position impact.
                    long maxQuantity = activeOrder.getMaxRemainingQuantity();
                    if (Decimal64Utils.isPositive(maxQuantity)) {
                        long positionEffect = getExpectedPositionEffect(activeOrder, maxQuantity, activeOrder.getLastOrder().getLimitPrice());
                        if (Decimal64Utils.isNaN(positionEffect)) {
                            LOG.warn().append("Cannot estimate pending size of order ").append(activeOrder.getOrderId()).
                                append(". Market price is unknown for ").append(activeOrder.getSymbol()).commit();
                            // When unknown prices must not be ignored, one unpriceable order makes
                            // the whole sum NULL, and callers report that as an unknown-price
                            // breach.
                            if (!ignoreUnknownPrice)
                                return Decimal64Utils.NULL;
                        } else
                            pendingSameSide = Decimal64Utils.add(pendingSameSide, positionEffect);
                    }
                }
            } else {
                LOG.warn().append("Found non-active position pending order: ")
                        .append(activeOrder.getWorkingOrder() != null ? activeOrder.getWorkingOrderId() : "null").commit();
                activeOrders.remove(i);
            }
        }
        return pendingSameSide;
    }

    /**
     * Only counted orders are considered, so a flat position with only non-DMA orders open reports
     * false when the DMA filter is on.
     */
    public boolean isInPosition() {
        return !activeOrders.isEmpty() || !Decimal64Utils.isZero(actualPositionSize);
    }

    @Override
    public void onOrderEvent(@Nonnull RiskOrder order, @Nonnull OrderEvent event, @Nonnull OrderState previousState, RiskObserver observer) {
        // only trade events influence the position
        boolean stateChanged = false;
        try {
            // Only trade reports change the size. Replace and replace-reject events still notify
            // because they change the pending quantities used by the exposure getters.
            if (event instanceof OrderTradeReportEvent) {
                if (LOG.isTraceEnabled())
                    LOG.trace("Position Event %s for order [%s] (Active:%s;DMA:%s;Counted:%s;Before:%s)").with(getProjectionPath()).with(order).
                            with(isRegistered(order)).with(order.isDMA()).with(isPositionEffectCounted(order)).withDecimal64(actualPositionSize);

                if (isPositionEffectCounted(order)) {
                    OrderTradeReportEvent tradeEvent = (OrderTradeReportEvent) event;
                    long positionEffect = getTradePositionEffect(order, tradeEvent);
                    // An unpriceable trade is reported under the long or short limit name by trade
                    // side, and the position is left unchanged.
                    if (Decimal64Utils.isNaN(positionEffect)) {
                        String limitName = (event.getSide() == Side.BUY) ? MaxPositionLong : MaxPositionShort;
                        observer.onBreach(path, limitName, LansarenRiskCodes.ORDER_MARKET_PRICE_UNKNOWN.ordinal(), formatPositionUnknownMessage(event.getSymbol()));
                    } else if (positionEffect != Decimal64Utils.ZERO) {
                        updateAllTimePosition(tradeEvent, positionEffect);
                        updateDailyPosition(order, tradeEvent, positionEffect);

                        if (LOG.isTraceEnabled())
                            LOG.trace("Position Update %s Order %s (New Value:%s,Effect:%s)").with(getProjectionPath()).
                                with(order.getOrderId()).withDecimal64(actualPositionSize).withDecimal64(positionEffect);

                        stateChanged = true;
                    }
                }
            } else if (event instanceof OrderReplaceEvent || event instanceof OrderReplaceRejectEvent)
                stateChanged = true;
        } finally {
            // Cleanup runs in finally so that a final order leaves the lists even if the trade
            // handling throws. removeOrder returns true only once, so commission is added once;
            // for example NULL plus 2.5 gives 2.5, then plus 1 gives 3.5.
            if (order.isFinal() && removeOrder(order)) {
                long orderCommission = order.getTotalCommission();
                if (Decimal64Utils.isPositive(orderCommission)) {
                    totalCommission = Decimal64Utils.isNull(totalCommission) ? orderCommission : Decimal64Utils.add(totalCommission, orderCommission);
                }

                stateChanged = true;
            }
        }

        if (stateChanged)
            onStateChanged();
    }


    /**
     * Applies one trade to the all-time size, average price and realized PnL, picking one of four
     * cases from the sign of the current size and of the effect. The zero case comes first because
     * isPositive(0) is false and would otherwise be taken as short.
     */
    protected void updateAllTimePosition(OrderTradeReportEvent tradeEvent, @Decimal final long positionEffect) {
        updateTime = tradeEvent.getTimestamp();
        final long tradePrice = getTradePrice(tradeEvent);

        if (Decimal64Utils.isZero(actualPositionSize)) {
            actualPositionSize = positionEffect;
            avgPositionPrice = tradePrice;
        } else if (Decimal64Utils.isPositive(actualPositionSize) == Decimal64Utils.isPositive(positionEffect)) {
            // Adding on the same side gives a size-weighted average: 100 at 10 plus 50 at 13 gives
            // a cost of 1650 over 150, so the average is 11.
            long positionCost = Decimal64Utils.add(Decimal64Utils.multiply(actualPositionSize, avgPositionPrice), Decimal64Utils.multiply(positionEffect, tradePrice));
            actualPositionSize = Decimal64Utils.add(actualPositionSize, positionEffect);
            avgPositionPrice = Decimal64Utils.divide(positionCost, actualPositionSize);
        } else if (Decimal64Utils.isLess(Decimal64Utils.abs(actualPositionSize), Decimal64Utils.abs(positionEffect))) {
            realizedPnL = Decimal64Utils.add(realizedPnL, getRealizedPnlEffect(actualPositionSize, avgPositionPrice, tradePrice));
            actualPositionSize = Decimal64Utils.add(actualPositionSize, positionEffect);
            avgPositionPrice = tradePrice;
        } else {
            // A partial or exact close realizes only the closed part and keeps the average: 100 at
            // 10 hit by -40 at 12 gives closed size 40, realized 80, and 60 left at 10. The
            // average resets to zero only when the position becomes flat.
            long positionSizeClosed = Decimal64Utils.negate(positionEffect);

            realizedPnL = Decimal64Utils.add(realizedPnL, getRealizedPnlEffect(positionSizeClosed, avgPositionPrice, tradePrice));
            actualPositionSize = Decimal64Utils.add(actualPositionSize, positionEffect);

            if (Decimal64Utils.isZero(actualPositionSize))
                avgPositionPrice = Decimal64Utils.ZERO;
        }
    }

    /**
     * Uses the same four-case update as updateAllTimePosition on the daily fields, and leaves
     * updateTime as it is.
     */
    protected void updateDailyPosition(RiskOrder order, OrderTradeReportEvent tradeEvent, @Decimal final long positionEffect) {
        final long tradePrice = getTradePrice(tradeEvent);

        if (Decimal64Utils.isZero(actualPositionSizeDaily)) {
            actualPositionSizeDaily = positionEffect;
            avgPositionPriceDaily = tradePrice;
        } else if (Decimal64Utils.isPositive(actualPositionSizeDaily) == Decimal64Utils.isPositive(positionEffect)) {
            long positionCost = Decimal64Utils.add(Decimal64Utils.multiply(actualPositionSizeDaily, avgPositionPriceDaily), Decimal64Utils.multiply(positionEffect, tradePrice));
            actualPositionSizeDaily = Decimal64Utils.add(actualPositionSizeDaily, positionEffect);
            avgPositionPriceDaily = Decimal64Utils.divide(positionCost, actualPositionSizeDaily);
        } else if (Decimal64Utils.isLess(Decimal64Utils.abs(actualPositionSizeDaily), Decimal64Utils.abs(positionEffect))) {
            realizedPnLDaily = Decimal64Utils.add(realizedPnLDaily, getRealizedPnlEffect(actualPositionSizeDaily, avgPositionPriceDaily, tradePrice));
            actualPositionSizeDaily = Decimal64Utils.add(actualPositionSizeDaily, positionEffect);
            avgPositionPriceDaily = tradePrice;
        } else {
            long positionSizeClosed = Decimal64Utils.negate(positionEffect);

            realizedPnLDaily = Decimal64Utils.add(realizedPnLDaily, getRealizedPnlEffect(positionSizeClosed, avgPositionPriceDaily, tradePrice));
            actualPositionSizeDaily = Decimal64Utils.add(actualPositionSizeDaily, positionEffect);

            if (Decimal64Utils.isZero(actualPositionSizeDaily))
                avgPositionPriceDaily = Decimal64Utils.ZERO;
        }
    }

    protected abstract boolean isBuyOrder(Order order);

    @Decimal
    protected abstract long getExpectedPositionEffect(Order order, @Decimal long quantity, @Decimal long limitPrice);

    @Decimal
    protected abstract long getTradePositionEffect(Order order, OrderTradeReportEvent event);

    /**
     * Subclasses may override this to price trades differently from the reported trade price.
     */
    @Decimal
    protected long getTradePrice(OrderTradeReportEvent event) {
        return event.getTradePrice();
    }

    /**
     * The signed size carries the direction: long 40 from 10 to 12 gives 80, and short -10 from
     * 100 to 95 gives 50.
     */
    @Decimal
    protected long getRealizedPnlEffect(@Decimal long positionSize, @Decimal long entryPrice, @Decimal long exitPrice) {
        return Decimal64Utils.multiply(positionSize, Decimal64Utils.subtract(exitPrice, entryPrice));
    }

    private CharSequence formatOrderSizeBreach(@Decimal long orderSize, @Decimal long maxSize) {
        return getCleanBuffer().append("Order size ").appendDecimal64(orderSize)
            .append(" exceeds maximum ").appendDecimal64(maxSize);
    }

    /**
     * Produces text such as "Estimated LONG position 250 would exceed maximum limit 220".
     */
    private CharSequence formatLimitBreach(String position, @Decimal long estimatedSize, @Decimal long maxSize, boolean worstCaseScenario) {
        return getCleanBuffer().append("Estimated ").append(position)
            .append(" position ").appendDecimal64(estimatedSize).append(" would exceed maximum limit ").appendDecimal64(maxSize);
    }

    private CharSequence formatPriceUnknownMessage(CharSequence symbol) {
        return getCleanBuffer().append("Order cannot be validated since 'reference' market price is unknown for \"").append(symbol).append('"');
    }

    private CharSequence formatPositionUnknownMessage(CharSequence symbol) {
        return getCleanBuffer().append("Position cannot be validated since 'reference' market price is unknown for \"").append(symbol).append('"');
    }

    /**
     * When trace logging is on, the open-size getters run and may prune inactive orders as a side
     * effect.
     */
    public void onStateChanged() {
        if (changeListener != null)
            changeListener.positionChanged(this);

        if (LOG.isTraceEnabled())
            LOG.trace("Position %s changed to %s (Buy:%s;Sell:%s)")
                    .with(getProjectionPath()).withDecimal64(getActualPositionSize()).withDecimal64(getOpenBuySize()).withDecimal64(getOpenSellSize());
    }

    /**
     * A NaN argument leaves its field unchanged. The relative mode adds to the current value and
     * the absolute mode replaces it: relative size -20 on 100 gives 80, and absolute gives -20.
     * The daily fields are never adjusted here.
     */
    protected void adjust(boolean isRelativeAdjustment, @Decimal long size, @Decimal long averageCost, @Decimal long realizedPnL) {
        if (!Decimal64Utils.isNaN(size))
            actualPositionSize = isRelativeAdjustment ? Decimal64Utils.add(actualPositionSize, size) : size;
        if (!Decimal64Utils.isNaN(averageCost))
            avgPositionPrice = isRelativeAdjustment ? Decimal64Utils.add(avgPositionPrice, averageCost) : averageCost;
        if (!Decimal64Utils.isNaN(realizedPnL))
            this.realizedPnL = isRelativeAdjustment ? Decimal64Utils.add(this.realizedPnL, realizedPnL) : realizedPnL;
        onStateChanged();
    }

    @Override
    public <Cookie> void visit(@Nonnull BiConsumer<Position, Cookie> consumer, Cookie cookie) {
        consumer.accept(this, cookie);
    }

    /**
     * Only the daily fields restart at zero; the all-time size, average, PnL and commission carry
     * over.
     */
    @Override
    public void onDailyReset() {
        actualPositionSizeDaily = Decimal64Utils.ZERO;
        avgPositionPriceDaily = Decimal64Utils.ZERO;
        realizedPnLDaily = Decimal64Utils.ZERO;
        onStateChanged();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
