package lansaren.ember.message.trade;

import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.TypeConstants;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.util.collections.CollectionUtil;

/**
 * Mutable, reusable trade event that adds trade fields to the order fields it inherits from
 * MutableOrderEvent. Absent optional values are held as sentinel values inside the fields
 * themselves, so an instance can be reset and refilled without allocating anything.
 */
public abstract class MutableOrderTradeEvent extends MutableOrderEvent implements OrderTradeEvent, Reusable {

    /**
     * Decimal value packed into a long. Presence is decided by hasTradePrice through
     * Decimal64Utils.isNaN on the stored bits, not by a separate flag. reuse() must write back
     * this same initial value so a reset object looks like a new one.
     */
    @Optional
    @Decimal
    protected long tradePrice = -128;

    @Optional
    @Decimal
    protected long tradeQuantity = -128;

    /**
     * Long.MIN_VALUE marks absence. hasSettlementDate compares against exactly this value, so any
     * other long, including zero or a negative time, counts as present.
     */
    @Optional
    @Timestamp
    protected long settlementDate = Long.MIN_VALUE;

    @Optional
    @Timestamp
    protected long tradeDate = Long.MIN_VALUE;

    /**
     * null means absent for this field and for multiLegReportingType. hashCode maps null to -1 so
     * that it cannot collide with the constant at ordinal 0.
     */
    @Optional
    protected AggressorIndicator aggressorSide = null;

    @Optional
    protected MultiLegReportingType multiLegReportingType = null;

    public MutableOrderTradeEvent() {}

    /**
     * The superclass constructor copies the inherited order fields first. The six trade fields are
     * then read through the interface getters, so the source may be any OrderTradeEvent
     * implementation, and its absent markers carry over unchanged.
     */
    public MutableOrderTradeEvent(OrderTradeEvent object) {
        super(object);

        this.tradePrice = object.getTradePrice();
        this.tradeQuantity = object.getTradeQuantity();
        this.settlementDate = object.getSettlementDate();
        this.tradeDate = object.getTradeDate();
        this.aggressorSide = object.getAggressorSide();
        this.multiLegReportingType = object.getMultiLegReportingType();
    }

    /**
     * Stores the raw decimal bits without validation. Passing a value that decodes as NaN makes
     * hasTradePrice return false.
     */
    public final void setTradePrice(@Optional @Decimal long tradePrice) {
        this.tradePrice = tradePrice;
    }

    @Override
    @Optional
    @Decimal
    public final long getTradePrice() {
        return tradePrice;
    }

    @Override
    public final boolean hasTradePrice() {
        // True unless the stored bits decode as NaN, so the initial value and any NaN passed to
        // the setter both read as absent.
        return !Decimal64Utils.isNaN(tradePrice);
    }

    public final void setTradeQuantity(@Optional @Decimal long tradeQuantity) {
        this.tradeQuantity = tradeQuantity;
    }

    @Override
    @Optional
    @Decimal
    public final long getTradeQuantity() {
        return tradeQuantity;
    }

    @Override
    public final boolean hasTradeQuantity() {
        return !Decimal64Utils.isNaN(tradeQuantity);
    }

    public final void setSettlementDate(@Optional @Timestamp long settlementDate) {
        this.settlementDate = settlementDate;
    }

    @Override
    @Optional
    @Timestamp
    public final long getSettlementDate() {
        return settlementDate;
    }

    @Override
    public final boolean hasSettlementDate() {
        // Absent only when the value is exactly Long.MIN_VALUE; for example, a value of 0 is
        // reported as present.
        return settlementDate != Long.MIN_VALUE;
    }

    public final void setTradeDate(@Optional @Timestamp long tradeDate) {
        this.tradeDate = tradeDate;
    }

    @Override
    @Optional
    @Timestamp
    public final long getTradeDate() {
        return tradeDate;
    }

    @Override
    public final boolean hasTradeDate() {
        // Same sentinel rule as settlementDate.
        return tradeDate != Long.MIN_VALUE;
    }

    /**
     * Passing null clears the field, and hasAggressorSide then returns false.
     */
    public final void setAggressorSide(@Optional AggressorIndicator aggressorSide) {
        this.aggressorSide = aggressorSide;
    }

    @Override
    @Optional
    public final AggressorIndicator getAggressorSide() {
        return aggressorSide;
    }

    @Override
    public final boolean hasAggressorSide() {
        return aggressorSide != null;
    }

    public final void setMultiLegReportingType(@Optional MultiLegReportingType multiLegReportingType) {
        this.multiLegReportingType = multiLegReportingType;
    }

    @Override
    @Optional
    public final MultiLegReportingType getMultiLegReportingType() {
        return multiLegReportingType;
    }

    @Override
    public final boolean hasMultiLegReportingType() {
        return multiLegReportingType != null;
    }

    /**
     * Returns the object to its freshly constructed state. super.reuse() clears the inherited
     * fields, then each trade field gets the same value as its declaration, so every has-method
     * agrees with a new instance. A subclass that adds fields should override this and call it.
     */
    @Override
    public void reuse() {
        super.reuse();

        tradePrice = -128;
        tradeQuantity = -128;
        settlementDate = Long.MIN_VALUE;
        tradeDate = Long.MIN_VALUE;
        aggressorSide = null;
        multiLegReportingType = null;
    }

    /**
     * Same copy sequence as the copy constructor, but for overwriting a reused instance in place.
     * Every trade field is replaced, including by absent values from the source, so nothing from
     * the previous contents survives.
     */
    public void copyFrom(OrderTradeEvent object) {
        super.copyFrom(object);

        this.tradePrice = object.getTradePrice();
        this.tradeQuantity = object.getTradeQuantity();
        this.settlementDate = object.getSettlementDate();
        this.tradeDate = object.getTradeDate();
        this.aggressorSide = object.getAggressorSide();
        this.multiLegReportingType = object.getMultiLegReportingType();
    }

    /**
     * Accepts any OrderTradeEvent, not only this class, so another implementation holding the same
     * values compares equal from this side. The trade fields are checked first, then the inherited
     * ones, and the method returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate
        // check.
        if (!(object instanceof OrderTradeEvent)) return false;

        final OrderTradeEvent that = (OrderTradeEvent) object;
        // Decimal fields go through isDecimal64Equal instead of ==, so their equality follows that
        // helper's rules rather than raw bit identity.
        if (!TypeConstants.isDecimal64Equal(tradePrice, that.getTradePrice()))
            return false;
        if (!TypeConstants.isDecimal64Equal(tradeQuantity, that.getTradeQuantity()))
            return false;
        // Timestamps compare as plain longs, so two absent dates (both Long.MIN_VALUE) are equal.
        if (settlementDate != that.getSettlementDate())
            return false;
        if (tradeDate != that.getTradeDate())
            return false;
        // Enum constants are singletons, so an identity check is exact, and two nulls compare
        // equal.
        if (aggressorSide != that.getAggressorSide())
            return false;
        if (multiLegReportingType != that.getMultiLegReportingType())
            return false;
        // Character fields use CharSequenceUtil.equals rather than ==, so they are not compared by
        // reference.
        if (!CharSequenceUtil.equals(orderId, that.getOrderId()))
            return false;
        if (!CharSequenceUtil.equals(correlationOrderId, that.getCorrelationOrderId()))
            return false;
        if (!CharSequenceUtil.equals(parentOrderId, that.getParentOrderId()))
            return false;
        if (parentSourceId != that.getParentSourceId())
            return false;
        if (!CharSequenceUtil.equals(externalOrderId, that.getExternalOrderId()))
            return false;
        if (orderStatus != that.getOrderStatus())
            return false;
        if (sequenceNumber != that.getSequenceNumber())
            return false;
        if (!CharSequenceUtil.equals(eventId, that.getEventId()))
            return false;
        if (side != that.getSide())
            return false;
        if (!TypeConstants.isDecimal64Equal(quantity, that.getQuantity()))
            return false;
        if (orderType != that.getOrderType())
            return false;
        if (!TypeConstants.isDecimal64Equal(limitPrice, that.getLimitPrice()))
            return false;
        if (!TypeConstants.isDecimal64Equal(stopPrice, that.getStopPrice()))
            return false;
        if (exchangeId != that.getExchangeId())
            return false;
        if (!CharSequenceUtil.equals(account, that.getAccount()))
            return false;
        if (!CharSequenceUtil.equals(party, that.getParty()))
            return false;
        if (!CharSequenceUtil.equals(clearingBroker, that.getClearingBroker()))
            return false;
        if (!CharSequenceUtil.equals(clearingAccount, that.getClearingAccount()))
            return false;
        if (!CharSequenceUtil.equals(traderId, that.getTraderId()))
            return false;
        if (!CharSequenceUtil.equals(traderGroup, that.getTraderGroup()))
            return false;
        if (!TypeConstants.isDecimal64Equal(cumulativeQuantity, that.getCumulativeQuantity()))
            return false;
        if (!TypeConstants.isDecimal64Equal(averagePrice, that.getAveragePrice()))
            return false;
        if (!TypeConstants.isDecimal64Equal(remainingQuantity, that.getRemainingQuantity()))
            return false;
        if (!TypeConstants.isDecimal64Equal(minQuantity, that.getMinQuantity()))
            return false;
        if (!TypeConstants.isDecimal64Equal(displayQuantity, that.getDisplayQuantity()))
            return false;
        if (timeInForce != that.getTimeInForce())
            return false;
        if (expireTime != that.getExpireTime())
            return false;
        if (currency != that.getCurrency())
            return false;
        if (!CharSequenceUtil.equals(userData, that.getUserData()))
            return false;
        if (!CharSequenceUtil.equals(moduleKey, that.getModuleKey()))
            return false;
        if (!CharSequenceUtil.equals(portfolioKey, that.getPortfolioKey()))
            return false;
        if (originalTimestamp != that.getOriginalTimestamp())
            return false;
        if (sequence != that.getSequence())
            return false;
        // The attributes collection is compared through CollectionUtil.equals.
        if (!CollectionUtil.equals(attributes, that.getAttributes()))
            return false;
        if (!CharSequenceUtil.equals(symbol, that.getSymbol()))
            return false;
        if (instrumentType != that.getInstrumentType())
            return false;
        if (timestamp != that.getTimestamp())
            return false;
        if (sourceId != that.getSourceId())
            return false;
        if (destinationId != that.getDestinationId())
            return false;

        return true;
    }

    /**
     * Polynomial hash with multiplier 31 over the same fields equals checks, in the same order.
     * Int overflow simply wraps. Long fields, including the decimals, contribute Long.hashCode of
     * their raw bits, which is the high 32 bits XOR the low 32 bits.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash = 31 * hash + Long.hashCode(tradePrice);
        hash = 31 * hash + Long.hashCode(tradeQuantity);
        hash = 31 * hash + Long.hashCode(settlementDate);
        hash = 31 * hash + Long.hashCode(tradeDate);
        // Example: if the hash after the four long fields is h, a null aggressorSide gives 31*h -
        // 1, while the constant with ordinal 0 gives 31*h, so the two stay distinct.
        hash = 31 * hash + (aggressorSide == null ? -1 : aggressorSide.ordinal());
        hash = 31 * hash + (multiLegReportingType == null ? -1 : multiLegReportingType.ordinal());
        hash = 31 * hash + CharSequenceUtil.hashCode(orderId);
        hash = 31 * hash + CharSequenceUtil.hashCode(correlationOrderId);
        hash = 31 * hash + CharSequenceUtil.hashCode(parentOrderId);
        hash = 31 * hash + Long.hashCode(parentSourceId);
        hash = 31 * hash + CharSequenceUtil.hashCode(externalOrderId);
        hash = 31 * hash + (orderStatus == null ? -1 : orderStatus.ordinal());
        // sequenceNumber is added directly without Long.hashCode. The expression assigns to an int
        // without a cast, so the inherited field must be of int type or narrower.
        hash = 31 * hash + sequenceNumber;
        hash = 31 * hash + CharSequenceUtil.hashCode(eventId);
        hash = 31 * hash + (side == null ? -1 : side.ordinal());
        hash = 31 * hash + Long.hashCode(quantity);
        hash = 31 * hash + (orderType == null ? -1 : orderType.ordinal());
        hash = 31 * hash + Long.hashCode(limitPrice);
        hash = 31 * hash + Long.hashCode(stopPrice);
        hash = 31 * hash + Long.hashCode(exchangeId);
        hash = 31 * hash + CharSequenceUtil.hashCode(account);
        hash = 31 * hash + CharSequenceUtil.hashCode(party);
        hash = 31 * hash + CharSequenceUtil.hashCode(clearingBroker);
        hash = 31 * hash + CharSequenceUtil.hashCode(clearingAccount);
        hash = 31 * hash + CharSequenceUtil.hashCode(traderId);
        hash = 31 * hash + CharSequenceUtil.hashCode(traderGroup);
        hash = 31 * hash + Long.hashCode(cumulativeQuantity);
        hash = 31 * hash + Long.hashCode(averagePrice);
        hash = 31 * hash + Long.hashCode(remainingQuantity);
        hash = 31 * hash + Long.hashCode(minQuantity);
        hash = 31 * hash + Long.hashCode(displayQuantity);
        hash = 31 * hash + (timeInForce == null ? -1 : timeInForce.ordinal());
        hash = 31 * hash + Long.hashCode(expireTime);
        hash = 31 * hash + Long.hashCode(currency);
        hash = 31 * hash + CharSequenceUtil.hashCode(userData);
        hash = 31 * hash + CharSequenceUtil.hashCode(moduleKey);
        hash = 31 * hash + CharSequenceUtil.hashCode(portfolioKey);
        hash = 31 * hash + Long.hashCode(originalTimestamp);
        hash = 31 * hash + Long.hashCode(sequence);
        // attributes is hashed through CollectionUtil.hashCode, matching the CollectionUtil.equals
        // check.
        hash = 31 * hash + CollectionUtil.hashCode(attributes);
        hash = 31 * hash + CharSequenceUtil.hashCode(symbol);
        hash = 31 * hash + (instrumentType == null ? -1 : instrumentType.ordinal());
        hash = 31 * hash + Long.hashCode(timestamp);
        hash = 31 * hash + Long.hashCode(sourceId);
        // The last three fields match the last three checks in equals.
        hash = 31 * hash + Long.hashCode(destinationId);
        return hash;
    }
}
