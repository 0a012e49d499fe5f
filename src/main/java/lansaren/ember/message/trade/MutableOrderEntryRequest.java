/*
 * Holds the shared state of order entry requests in an abstract, mutable and reusable message that
 * subclasses extend. Each optional field uses a sentinel for absence, and its has method tests
 * that sentinel. CharSequence and enum fields use null, the alphanumeric and timestamp longs use
 * Long.MIN_VALUE, and Decimal64 longs count as absent when Decimal64Utils.isNaN holds. reuse()
 * writes the same sentinels back after clearing the inherited fields. copyFrom shares text
 * references with its source, whereas the copy constructor passes text through AsciiString.of.
 * equals and hashCode cover these fields plus the inherited ones.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.TypeConstants;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.util.collections.CollectionUtil;

/**
 * Abstract; concrete request types extend it. Fields they add are not part of equals or hashCode
 * here unless they override them.
 */
public abstract class MutableOrderEntryRequest extends MutableOrderRequest implements OrderEntryRequest, Reusable {
    @Optional
    protected CharSequence parentOrderId = null;

    /**
     * Long.MIN_VALUE is the absent marker for this alphanumeric-encoded id, so every other long,
     * including 0, reads as present.
     */
    @Optional
    @Alphanumeric
    protected long parentSourceId = Long.MIN_VALUE;

    /**
     * The Decimal64 fields start at -128L, and reuse() restores that same value. Presence is
     * decided by Decimal64Utils.isNaN rather than by comparing against -128L.
     */
    @Optional
    @Decimal
    protected long limitPrice = -128L;

    @Optional
    @Decimal
    protected long stopPrice = -128L;

    @Optional
    @Decimal
    protected long pegDifference = -128L;

    @Optional
    @Decimal
    protected long discretionOffset = -128L;

    /**
     * Absent while null, like the other text fields.
     */
    @Optional
    protected CharSequence quoteId = null;

    @Optional
    @Decimal
    protected long minQuantity = -128L;

    @Optional
    @Decimal
    protected long displayQuantity = -128L;

    @Required
    protected lansaren.ember.message.trade.TimeInForce timeInForce = null;

    /**
     * Timestamp long with Long.MIN_VALUE as its absent marker, which reuse() puts back.
     */
    @Optional
    @Timestamp
    protected long expireTime = Long.MIN_VALUE;

    @Optional
    @Alphanumeric
    protected long currency = Long.MIN_VALUE;

    public MutableOrderEntryRequest() {
    }

    /**
     * super(object) copies the inherited fields first. Text fields then pass through
     * AsciiString.of, while the longs and the enum are copied by value.
     */
    public  MutableOrderEntryRequest(OrderEntryRequest object) {
        super(object);
        this.parentOrderId = AsciiString.of(object.getParentOrderId());
        this.parentSourceId = object.getParentSourceId();
        this.limitPrice = object.getLimitPrice();
        this.stopPrice = object.getStopPrice();
        this.pegDifference = object.getPegDifference();
        this.discretionOffset = object.getDiscretionOffset();
        this.quoteId = AsciiString.of(object.getQuoteId());
        this.minQuantity = object.getMinQuantity();
        this.displayQuantity = object.getDisplayQuantity();
        this.timeInForce = object.getTimeInForce();
        this.expireTime = object.getExpireTime();
        this.currency = object.getCurrency();
    }

    // Setters

    public final void setParentOrderId(@Optional CharSequence parentOrderId) {
        // Stores the reference as given; null makes the field absent again.
        this.parentOrderId = parentOrderId;
    }

    // Getters

    @Override
    @Optional
    public final CharSequence getParentOrderId() {
        return parentOrderId;
    }

    @Override
    public final boolean hasParentOrderId() {
        return parentOrderId != null;
    }

    public final void setParentSourceId(@Optional @Alphanumeric long parentSourceId) {
        this.parentSourceId = parentSourceId;
    }

    // Getters

    @Override
    @Optional
    @Alphanumeric
    public final long getParentSourceId() {
        return parentSourceId;
    }

    @Override
    public final boolean hasParentSourceId() {
        // Only the exact Long.MIN_VALUE counts as absent; any other id reads as present.
        return parentSourceId != Long.MIN_VALUE;
    }

    public final void setLimitPrice(@Optional @Decimal long limitPrice) {
        this.limitPrice = limitPrice;
    }

    // Getters

    @Override
    @Optional
    @Decimal
    public final long getLimitPrice() {
        return limitPrice;
    }

    @Override
    public final boolean hasLimitPrice() {
        // Presence is the negation of Decimal64Utils.isNaN, so any NaN-encoded Decimal64, not only
        // the -128L default, reads as absent. The other Decimal64 fields follow the same rule.
        return !Decimal64Utils.isNaN(limitPrice);
    }

    public final void setStopPrice(@Optional @Decimal long stopPrice) {
        this.stopPrice = stopPrice;
    }

    // Getters

    @Override
    @Optional
    @Decimal
    public final long getStopPrice() {
        return stopPrice;
    }

    @Override
    public final boolean hasStopPrice() {
        return !Decimal64Utils.isNaN(stopPrice);
    }

    public final void setPegDifference(@Optional @Decimal long pegDifference) {
        this.pegDifference = pegDifference;
    }

    // Getters

    @Override
    @Optional
    @Decimal
    public final long getPegDifference() {
        return pegDifference;
    }

    @Override
    public final boolean hasPegDifference() {
        return !Decimal64Utils.isNaN(pegDifference);
    }

    public final void setDiscretionOffset(@Optional @Decimal long discretionOffset) {
        this.discretionOffset = discretionOffset;
    }

    // Getters

    @Override
    @Optional
    @Decimal
    public final long getDiscretionOffset() {
        return discretionOffset;
    }

    @Override
    public final boolean hasDiscretionOffset() {
        return !Decimal64Utils.isNaN(discretionOffset);
    }

    public final void setQuoteId(@Optional CharSequence quoteId) {
        this.quoteId = quoteId;
    }

    // Getters

    @Override
    @Optional
    public final CharSequence getQuoteId() {
        return quoteId;
    }

    @Override
    public final boolean hasQuoteId() {
        return quoteId != null;
    }

    public final void setMinQuantity(@Optional @Decimal long minQuantity) {
        this.minQuantity = minQuantity;
    }

    // Getters

    @Override
    @Optional
    @Decimal
    public final long getMinQuantity() {
        return minQuantity;
    }

    @Override
    public final boolean hasMinQuantity() {
        return !Decimal64Utils.isNaN(minQuantity);
    }

    public final void setDisplayQuantity(@Optional @Decimal long displayQuantity) {
        this.displayQuantity = displayQuantity;
    }

    // Getters

    @Override
    @Optional
    @Decimal
    public final long getDisplayQuantity() {
        return displayQuantity;
    }

    @Override
    public final boolean hasDisplayQuantity() {
        return !Decimal64Utils.isNaN(displayQuantity);
    }

    public final void setTimeInForce(@Required lansaren.ember.message.trade.TimeInForce timeInForce) {
        this.timeInForce = timeInForce;
    }

    // Getters

    @Override
    @Required
    public final lansaren.ember.message.trade.TimeInForce getTimeInForce() {
        return timeInForce;
    }

    @Override
    public final boolean hasTimeInForce() {
        // A null test, since timeInForce uses null as its unset state.
        return timeInForce != null;
    }

    public final void setExpireTime(@Optional @Timestamp long expireTime) {
        this.expireTime = expireTime;
    }

    // Getters

    @Override
    @Optional
    @Timestamp
    public final long getExpireTime() {
        return expireTime;
    }

    @Override
    public final boolean hasExpireTime() {
        // An expire time of 0 still reads as present; only Long.MIN_VALUE means absent.
        return expireTime != Long.MIN_VALUE;
    }

    public final void setCurrency(@Optional @Alphanumeric long currency) {
        this.currency = currency;
    }

    // Getters

    @Override
    @Optional
    @Alphanumeric
    public final long getCurrency() {
        return currency;
    }

    @Override
    public final boolean hasCurrency() {
        return currency != Long.MIN_VALUE;
    }

    // Reusable default implementation

    @Override
    public void reuse() {
        // super.reuse() clears the inherited fields first. Each local field then goes back to the
        // exact default its declaration gives, so a reused instance matches one built with the
        // no-arg constructor.
        super.reuse();
        parentOrderId = null;
        parentSourceId = Long.MIN_VALUE;
        limitPrice = -128L;
        stopPrice = -128L;
        pegDifference = -128L;
        discretionOffset = -128L;
        quoteId = null;
        minQuantity = -128L;
        displayQuantity = -128L;
        timeInForce = null;
        expireTime = Long.MIN_VALUE;
        currency = Long.MIN_VALUE;
    }

    /**
     * Assigns getter results directly, so text objects are shared with the source and later
     * changes to its buffers show through here. Primitives and the enum are plain value copies.
     */
    public void copyFrom(OrderEntryRequest object) {
        super.copyFrom(object);
        parentOrderId = object.getParentOrderId();
        parentSourceId = object.getParentSourceId();
        limitPrice = object.getLimitPrice();
        stopPrice = object.getStopPrice();
        pegDifference = object.getPegDifference();
        discretionOffset = object.getDiscretionOffset();
        quoteId = object.getQuoteId();
        minQuantity = object.getMinQuantity();
        displayQuantity = object.getDisplayQuantity();
        timeInForce = object.getTimeInForce();
        expireTime = object.getExpireTime();
        currency = object.getCurrency();
    }

    @Override
    public boolean equals(Object object) {
        // Same-instance shortcut before any field is read.
        if (this == object)
            return true;

        // Any OrderEntryRequest implementation can compare equal, since all values on the other
        // side are read through its getters.
        if (!(object instanceof OrderEntryRequest))
            return false;

        OrderEntryRequest that = (OrderEntryRequest) object;

        if (!CharSequenceUtil.equals(parentOrderId, that.getParentOrderId()))
            return false;

        // Alphanumeric and timestamp longs are compared with ==, so two absent values (both
        // Long.MIN_VALUE) match.
        if (parentSourceId != that.getParentSourceId())
            return false;

        // Decimal64 fields use TypeConstants.isDecimal64Equal instead of comparing the raw bits
        // with ==.
        if (!TypeConstants.isDecimal64Equal(limitPrice, that.getLimitPrice()))
            return false;

        if (!TypeConstants.isDecimal64Equal(stopPrice, that.getStopPrice()))
            return false;

        if (!TypeConstants.isDecimal64Equal(pegDifference, that.getPegDifference()))
            return false;

        if (!TypeConstants.isDecimal64Equal(discretionOffset, that.getDiscretionOffset()))
            return false;

        if (!CharSequenceUtil.equals(quoteId, that.getQuoteId()))
            return false;

        if (!TypeConstants.isDecimal64Equal(minQuantity, that.getMinQuantity()))
            return false;

        if (!TypeConstants.isDecimal64Equal(displayQuantity, that.getDisplayQuantity()))
            return false;

        // Enum identity comparison: both null match, and null never matches a set value.
        if (timeInForce != that.getTimeInForce())
            return false;

        if (expireTime != that.getExpireTime())
            return false;

        if (currency != that.getCurrency())
            return false;

        // From here the comparison moves on to the fields inherited from MutableOrderRequest, in
        // the same order as MutableOrderCancelRequest uses.
        if (!CharSequenceUtil.equals(orderId, that.getOrderId()))
            return false;

        if (side != that.getSide())
            return false;

        if (!TypeConstants.isDecimal64Equal(quantity, that.getQuantity()))
            return false;

        if (orderType != that.getOrderType())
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

        if (exchangeId != that.getExchangeId())
            return false;

        if (flags != that.getFlags())
            return false;

        if (sequence != that.getSequence())
            return false;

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

    @Override
    public int hashCode() {
        // Folds every field with the 31 multiplier in the same order as equals, starting from 0.
        int hash = 0;
        hash = 31 * hash + CharSequenceUtil.hashCode(parentOrderId);
        // Absent alphanumeric ids still contribute: Long.hashCode(Long.MIN_VALUE) xors
        // 0x8000000000000000 with its upper half 0x80000000 and keeps the low 32 bits, giving
        // -2147483648.
        hash = 31 * hash + Long.hashCode(parentSourceId);
        // Decimal64 fields are hashed from their raw long bits, so the -128L default adds
        // Long.hashCode(-128L) rather than being skipped.
        hash = 31 * hash + Long.hashCode(limitPrice);
        hash = 31 * hash + Long.hashCode(stopPrice);
        hash = 31 * hash + Long.hashCode(pegDifference);
        hash = 31 * hash + Long.hashCode(discretionOffset);
        hash = 31 * hash + CharSequenceUtil.hashCode(quoteId);
        hash = 31 * hash + Long.hashCode(minQuantity);
        hash = 31 * hash + Long.hashCode(displayQuantity);
        // A null timeInForce adds -1; a set one adds its ordinal.
        hash = 31 * hash + (timeInForce == null ? -1 : timeInForce.ordinal());
        hash = 31 * hash + Long.hashCode(expireTime);
        hash = 31 * hash + Long.hashCode(currency);
        hash = 31 * hash + CharSequenceUtil.hashCode(orderId);
        hash = 31 * hash + (side == null ? -1 : side.ordinal());
        hash = 31 * hash + Long.hashCode(quantity);
        hash = 31 * hash + (orderType == null ? -1 : orderType.ordinal());
        hash = 31 * hash + CharSequenceUtil.hashCode(account);
        hash = 31 * hash + CharSequenceUtil.hashCode(party);
        hash = 31 * hash + CharSequenceUtil.hashCode(clearingBroker);
        hash = 31 * hash + CharSequenceUtil.hashCode(clearingAccount);
        hash = 31 * hash + CharSequenceUtil.hashCode(traderId);
        hash = 31 * hash + CharSequenceUtil.hashCode(traderGroup);
        hash = 31 * hash + Long.hashCode(exchangeId);
        hash = 31 * hash + flags;
        hash = 31 * hash + Long.hashCode(sequence);
        hash = 31 * hash + CollectionUtil.hashCode(attributes);
        hash = 31 * hash + CharSequenceUtil.hashCode(symbol);
        hash = 31 * hash + (instrumentType == null ? -1 : instrumentType.ordinal());
        hash = 31 * hash + Long.hashCode(timestamp);
        hash = 31 * hash + Long.hashCode(sourceId);
        // The last step folds in destinationId; the total is returned without further mixing.
        hash = 31 * hash + Long.hashCode(destinationId);
        return hash;
    }
}
