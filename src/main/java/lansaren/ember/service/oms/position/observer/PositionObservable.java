/*
 * Mirrors one Position's figures in plain fields so that other threads can read a consistent copy
 * without locking the position. Once active, positionChanged copies every figure in doUpdate
 * inside a sequence pair: updateBegin is raised first, the fields are written, then updateEnd is
 * set to the same value. doVisit copies the fields between a read of updateEnd and a read of
 * updateBegin, retries until the two match, and then passes the copy to a visitor. Visits arrive
 * only through the owning container, which serializes them, and removal of the position takes the
 * observable out of that container.
 */
package lansaren.ember.service.oms.position.observer;

import lansaren.anvil.util.LangUtil;
import lansaren.anvil.util.UnsafeAccess;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.service.oms.position.ConstProjectionPath;
import lansaren.ember.service.oms.risk.api.Position;
import lansaren.ember.service.oms.risk.api.PositionListener;

import java.lang.reflect.Field;

public class PositionObservable implements PositionListener {
    /**
     * Field offsets are looked up once when the class loads, so the sequence counters can be read
     * and written with explicit memory ordering through Unsafe even though the fields are plain
     * longs.
     */
    private static final long UPDATE_BEGIN_OFFSET = objectFieldOffset("updateBegin");
    private static final long UPDATE_END_OFFSET = objectFieldOffset("updateEnd");

    private final PositionContainer container;
    private final int id;
    private final ConstProjectionPath path;

    /**
     * The observer sets this right after the position is created; until then it is null and
     * doVisit skips the live refresh.
     */
    private Position position;

    /**
     * Decimal figures are 64-bit decimal values packed into a long and start at decimal zero.
     */
    @Decimal
    private long size = Decimal64Utils.ZERO;
    @Decimal
    private long openBuySize = Decimal64Utils.ZERO;
    @Decimal
    private long openSellSize = Decimal64Utils.ZERO;
    @Decimal
    private long avgCost = Decimal64Utils.ZERO;
    @Decimal
    private long realizedPnL = Decimal64Utils.ZERO;
    @Decimal
    private long unrealizedPnL = Decimal64Utils.ZERO;
    @Decimal
    private long marketValue = Decimal64Utils.ZERO;
    @Decimal
    private long dailySize = Decimal64Utils.ZERO;
    @Decimal
    private long dailyAvgCost = Decimal64Utils.ZERO;
    @Decimal
    private long dailyRealizedPnL = Decimal64Utils.ZERO;
    @Decimal
    private long dailyUnrealizedPnL = Decimal64Utils.ZERO;
    @Decimal
    private long dailyMarketValue = Decimal64Utils.ZERO;
    @Decimal
    private long longExposure = Decimal64Utils.ZERO;
    @Decimal
    private long shortExposure = Decimal64Utils.ZERO;
    private long activeOrders = 0;
    @Timestamp
    private long createTime = Long.MIN_VALUE;
    @Timestamp
    private long updateTime = Long.MIN_VALUE;
    /**
     * Limits start as decimal NaN and timestamps start as Long.MIN_VALUE; a visitor sees these
     * values until the first update.
     */
    @Decimal
    private long maxLongSize = Decimal64Utils.NaN;
    @Decimal
    private long maxShortSize = Decimal64Utils.NaN;
    @Decimal
    private long maxNetSize = Decimal64Utils.NaN;

    private String tradingHaltReason = null;

    /**
     * updateBegin equals updateEnd whenever no write is in progress; both start at 0.
     */
    private long updateBegin;
    private long updateEnd;
    /**
     * Counter value seen by the last visitUpdated; because it starts at -1 and updateBegin starts
     * at 0, the first visitUpdated always calls the visitor.
     */
    private long updateLast = -1;

    /**
     * While false, positionChanged drops updates; activate sets it to true and nothing here sets
     * it back.
     */
    private boolean active;

    public PositionObservable(PositionContainer container, ConstProjectionPath path, int id, boolean active) {
        this.container = container;
        this.path = path;
        this.id = id;
        this.active = active;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public ConstProjectionPath getPath() {
        return path;
    }

    public void activate() {
        active = true;
    }

    @Override
    public void positionChanged(Position position) {
        // An inactive observable keeps its previous figures, so visitors keep getting those until
        // activation and a later change.
        if (active)
            doUpdate(position);
    }

    @Override
    public void positionRemoved(Position position) {
        // Takes this observable out of its container so later visits no longer report it.
        container.remove(this);
    }

    public void visit(PositionObserver.PositionVisitor visitor) {
        // Contract: is synchronized on container level
        doVisit(visitor);
    }

    public void visitUpdated(PositionObserver.PositionVisitor visitor) {
        // Contract: is synchronized on container level
        if (updateLast != UnsafeAccess.UNSAFE.getLongVolatile(this, UPDATE_BEGIN_OFFSET)) {
            // Stores the begin counter of the snapshot actually delivered. After two updates
            // updateBegin is 2 and the visit returns 2; a later call with no new update sees 2
            // equal 2 and skips the visitor.
            updateLast = doVisit(visitor);
        }
    }

    private void doUpdate(Position pos) {

        // Every value is read from the position before the counter is raised, so the window in
        // which readers must retry covers only the plain field stores below.
        final long          size            = pos.getActualPositionSize();
        final long          openBuySize     = pos.getOpenBuySize();
        final long          openSellSize    = pos.getOpenSellSize();
        final long          avgCost         = pos.getAvgCost();
        final long          realizedPnL     = pos.getRealizedPnL();
        final long          unrealizedPnL   = pos.getUnrealizedPnL();
        final long          marketValue     = pos.getMarketValue();
        final long          dailySize       = pos.getDailyActualPositionSize();
        final long          dailyAvgCost    = pos.getDailyAvgCost();
        final long          dailyRealizedPnL   = pos.getDailyRealizedPnL();
        final long          dailyUnrealizedPnL = pos.getDailyUnrealizedPnL();
        final long          dailyMarketValue   = pos.getDailyMarketValue();
        final long          longExposure       = pos.getLongExposure();
        final long          shortExposure      = pos.getShortExposure();
        final long          maxLongSize = pos.getMaxLongPositionSize();
        final long          maxShortSize = pos.getMaxShortPositionSize();
        final long          maxNetSize = pos.getMaxNetPositionSize();
        final long          activeOrders = pos.getActiveOrderCount();
        final long          createTime   = pos.getCreateTime();
        final long          updateTime   = pos.getUpdateTime();
        final String        tradingHaltReason = pos.getParentGroup().getTradingHaltedReason();

        // A plain read and increment of the counter, so doUpdate must not run concurrently for the
        // same observable; two concurrent writers could produce the same value.
        final long updateNew = UnsafeAccess.UNSAFE.getLong(this, UPDATE_BEGIN_OFFSET) + 1;

        // Publishing the new begin value before any field store tells readers that a write has
        // started; the store fence keeps the field stores from moving ahead of it.
        UnsafeAccess.UNSAFE.putOrderedLong(this, UPDATE_BEGIN_OFFSET, updateNew);
        UnsafeAccess.UNSAFE.storeFence();

        this.size           = size;
        this.openBuySize    = openBuySize;
        this.openSellSize   = openSellSize;
        this.avgCost        = avgCost;
        this.realizedPnL    = realizedPnL;
        this.unrealizedPnL  = unrealizedPnL;
        this.marketValue    = marketValue;
        this.dailySize      = dailySize;
        this.dailyAvgCost   = dailyAvgCost;
        this.dailyRealizedPnL = dailyRealizedPnL;
        this.dailyUnrealizedPnL = dailyUnrealizedPnL;
        this.dailyMarketValue = dailyMarketValue;
        this.longExposure   = longExposure;
        this.shortExposure  = shortExposure;
        this.maxLongSize    = maxLongSize;
        this.maxShortSize   = maxShortSize;
        this.maxNetSize     = maxNetSize;
        this.activeOrders   = activeOrders;
        this.createTime     = createTime;
        this.updateTime     = updateTime;
        this.tradingHaltReason = tradingHaltReason;

        // This ordered store comes after all field stores, so a reader that sees updateEnd equal
        // to updateBegin sees the fields of that same update.
        UnsafeAccess.UNSAFE.putOrderedLong(this, UPDATE_END_OFFSET, updateNew);
    }

    private long doVisit(PositionObserver.PositionVisitor visitor) {
        // First update "volatile" fields with fresh values from Position object
        if (position != null) {
            marketValue     = position.getMarketValue();
            unrealizedPnL   = position.getUnrealizedPnL();
            dailyMarketValue = position.getDailyMarketValue();
            dailyUnrealizedPnL = position.getDailyUnrealizedPnL();
            longExposure   = position.getLongExposure();
            shortExposure  = position.getShortExposure();
            tradingHaltReason = position.getParentGroup().getTradingHaltedReason();
        }

        // Try get fresh consistent snapshot
        long updateEnd, updateBegin;
        long size, openBuySize, openSellSize, avgCost, realizedPnL, unrealizedPnL, marketValue,
                dailySize, dailyAvgCost, dailyRealizedPnL, dailyUnrealizedPnL, dailyMarketValue, longExposure, shortExposure,
                maxLongSize, maxShortSize, maxNetSize, activeOrders, createTime, updateTime;
        String tradingHaltReason;

        // If a write starts or is in progress between the two counter reads, updateBegin differs
        // from updateEnd and the copy is taken again.
        do {
            updateEnd = UnsafeAccess.UNSAFE.getLongVolatile(this, UPDATE_END_OFFSET);

            // We here read all "volatile" fields into local variables. Consistency guaranteed.
            size = this.size;
            openBuySize = this.openBuySize;
            openSellSize = this.openSellSize;
            avgCost = this.avgCost;
            realizedPnL = this.realizedPnL;
            unrealizedPnL = this.unrealizedPnL;
            marketValue = this.marketValue;
            dailySize        = this.dailySize;
            dailyAvgCost     = this.dailyAvgCost;
            dailyRealizedPnL = this.dailyRealizedPnL;
            dailyUnrealizedPnL = this.dailyUnrealizedPnL;
            dailyMarketValue   = this.dailyMarketValue;
            longExposure     = this.longExposure;
            shortExposure    = this.shortExposure;
            maxLongSize   = this.maxLongSize;
            maxShortSize  = this.maxShortSize;
            maxNetSize    = this.maxNetSize;
            activeOrders    = this.activeOrders;
            createTime      = this.createTime;
            updateTime      = this.updateTime;
            tradingHaltReason = this.tradingHaltReason;

            // Keeps the field loads above from moving below the read of updateBegin, so a write
            // that started during the copy is detected.
            UnsafeAccess.UNSAFE.loadFence();

            updateBegin = UnsafeAccess.UNSAFE.getLongVolatile(this, UPDATE_BEGIN_OFFSET);
        } while (updateBegin != updateEnd);

        // Actual visit by client
        visitor.accept(id, path,
                tradingHaltReason,
                size, openBuySize, openSellSize, avgCost, realizedPnL, unrealizedPnL, marketValue,
                dailySize, dailyAvgCost, dailyRealizedPnL, dailyUnrealizedPnL, dailyMarketValue,
                longExposure, shortExposure, activeOrders,
                createTime, updateTime, maxLongSize, maxShortSize, maxNetSize);

        // Returned to visitUpdated as the version of the snapshot just delivered.
        return updateBegin;
    }

    /**
     * Resolves the offset of a declared field for Unsafe; a missing name is rethrown unchecked and
     * so fails class initialization.
     */
    private static long objectFieldOffset(String name) {
        try {
            Field field = PositionObservable.class.getDeclaredField(name);
            return UnsafeAccess.UNSAFE.objectFieldOffset(field);
        } catch (NoSuchFieldException e) {
            throw LangUtil.rethrowUnchecked(e);
        }
    }
}
