/*
 * Holds a mutable, reusable trade-correction event: the inherited order and trade fields, plus a
 * required reference to the event being corrected, an optional decimal commission and an optional
 * alphanumeric commission currency. Absence is coded inside the values themselves: null for the
 * reference, a Decimal64Utils.isNaN test for the commission and Long.MIN_VALUE for the currency,
 * and each has method reads that coding. Instances are filled through setters, copyFrom or the
 * copy constructor, and compared by equals and hashCode over the own fields and a long list of
 * inherited ones. appendTo renders a JSON object that toString wraps, and reuse returns the object
 * to its empty state so it can be filled again.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.TypeConstants;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.gflog.AppendableEntry;
import lansaren.util.collections.CollectionUtil;

/**
 * Adds the correction-specific fields on top of MutableOrderTradeEvent; every override here that
 * touches fields must also handle the parent's fields, either by calling super or by naming them
 * explicitly, as equals, hashCode and appendTo do.
 */
public class MutableOrderTradeCorrectEvent extends MutableOrderTradeEvent implements OrderTradeCorrectEvent, Reusable {
    
    /**
     * A null value means the field is absent; hasReferenceEventId and appendTo rely on that, even
     * though the field is marked required.
     */
    @Required
    protected CharSequence referenceEventId = null;
    
    /**
     * hasCommission judges presence with Decimal64Utils.isNaN rather than by equality with this
     * starting value, and reuse writes the same value back, so a fresh and a reused instance
     * report the same state.
     */
    @Optional
    @Decimal
    protected long commission = -128L;
    
    /**
     * Long.MIN_VALUE is the absent marker tested by hasCommissionCurrency, so that one value
     * cannot be stored as a real currency code.
     */
    @Optional
    @Alphanumeric
    protected long commissionCurrency = Long.MIN_VALUE;
    
    /**
     * Leaves every own field at its declared default, which is the same state reuse restores.
     */
    public MutableOrderTradeCorrectEvent() {}
    
    /**
     * Builds a copy of another event. The parent constructor copies the inherited fields first,
     * then the three own fields are read through the other event's getters.
     */
    public MutableOrderTradeCorrectEvent(OrderTradeCorrectEvent other) {
        super(other);
        // The reference is passed through AsciiString.of here, whereas copyFrom keeps the very
        // object the source returns; the two ways of copying differ only in this field.
        this.referenceEventId = AsciiString.of(other.getReferenceEventId());
        this.commission = other.getCommission();
        this.commissionCurrency = other.getCommissionCurrency();
    }
    
    /**
     * Stores the given CharSequence as is; passing null makes hasReferenceEventId false and drops
     * the field from appendTo output.
     */
    public final void setReferenceEventId(@Required CharSequence referenceEventId) {
        this.referenceEventId = referenceEventId;
    }
    
    @Override
    @Required
    public final CharSequence getReferenceEventId() {
        return referenceEventId;
    }
    
    @Override
    public final boolean hasReferenceEventId() {
        return referenceEventId != null;
    }
    
    /**
     * Takes the raw long form of a Decimal64 value, so callers must pass an encoded decimal, not a
     * plain integer amount.
     */
    public final void setCommission(@Optional @Decimal long value) {
        this.commission = value;
    }
    
    @Override
    @Optional
    @Decimal
    public final long getCommission() {
        return commission;
    }
    
    /**
     * Any value that Decimal64Utils.isNaN accepts counts as absent, not only the default set on
     * the field.
     */
    @Override
    public final boolean hasCommission() {
        return !Decimal64Utils.isNaN(this.commission);
    }
    
    /**
     * The long holds an alphanumeric code; passing Long.MIN_VALUE is the same as clearing the
     * field.
     */
    public final void setCommissionCurrency(@Optional @Alphanumeric long value) {
        this.commissionCurrency = value;
    }
    
    @Override
    @Optional
    @Alphanumeric
    public final long getCommissionCurrency() {
        return commissionCurrency;
    }
    
    @Override
    public final boolean hasCommissionCurrency() {
        return commissionCurrency != Long.MIN_VALUE;
    }
    
    /**
     * Calls super.reuse before resetting the own fields, so the inherited and the own state are
     * both cleared. The three values written here must match the field initialisers, or a reused
     * instance would differ from a new one in its has results.
     */
    @Override
    public void reuse() {
        super.reuse();
        this.referenceEventId = null;
        this.commission = -128L;
        this.commissionCurrency = Long.MIN_VALUE;
    }
    
    /**
     * Overwrites this instance with the source's values, the parent's fields first through
     * super.copyFrom. The reference is kept as the same object the source's getter returns, so it
     * is shared rather than wrapped as in the copy constructor.
     */
    public void copyFrom(OrderTradeCorrectEvent source) {
        super.copyFrom(source);
        this.referenceEventId = source.getReferenceEventId();
        this.commission = source.getCommission();
        this.commissionCurrency = source.getCommissionCurrency();
    }
    
    /**
     * Accepts any OrderTradeCorrectEvent implementation, not just this class, and reads the other
     * side only through its getters. Fields are checked one by one and the first mismatch returns
     * false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderTradeCorrectEvent)) return false;
        
        OrderTradeCorrectEvent that = (OrderTradeCorrectEvent) o;
        
        // Character fields go through CharSequenceUtil.equals rather than Object.equals, so the
        // two sides need not use the same CharSequence class.
        if (!CharSequenceUtil.equals(referenceEventId, that.getReferenceEventId())) return false;
        // Decimal fields are compared with TypeConstants.isDecimal64Equal instead of != on the raw
        // longs; plain longs, alphanumeric codes and enums use !=.
        if (!TypeConstants.isDecimal64Equal(commission, that.getCommission())) return false;
        if (commissionCurrency != that.getCommissionCurrency()) return false;
        if (!TypeConstants.isDecimal64Equal(tradePrice, that.getTradePrice())) return false;
        if (!TypeConstants.isDecimal64Equal(tradeQuantity, that.getTradeQuantity())) return false;
        if (settlementDate != that.getSettlementDate()) return false;
        if (tradeDate != that.getTradeDate()) return false;
        if (aggressorSide != that.getAggressorSide()) return false;
        if (multiLegReportingType != that.getMultiLegReportingType()) return false;
        if (!CharSequenceUtil.equals(orderId, that.getOrderId())) return false;
        if (!CharSequenceUtil.equals(correlationOrderId, that.getCorrelationOrderId())) return false;
        if (!CharSequenceUtil.equals(parentOrderId, that.getParentOrderId())) return false;
        if (parentSourceId != that.getParentSourceId()) return false;
        if (!CharSequenceUtil.equals(externalOrderId, that.getExternalOrderId())) return false;
        if (orderStatus != that.getOrderStatus()) return false;
        if (sequenceNumber != that.getSequenceNumber()) return false;
        if (!CharSequenceUtil.equals(eventId, that.getEventId())) return false;
        if (side != that.getSide()) return false;
        if (!TypeConstants.isDecimal64Equal(quantity, that.getQuantity())) return false;
        if (orderType != that.getOrderType()) return false;
        if (!TypeConstants.isDecimal64Equal(limitPrice, that.getLimitPrice())) return false;
        if (!TypeConstants.isDecimal64Equal(stopPrice, that.getStopPrice())) return false;
        if (exchangeId != that.getExchangeId()) return false;
        if (!CharSequenceUtil.equals(account, that.getAccount())) return false;
        if (!CharSequenceUtil.equals(party, that.getParty())) return false;
        if (!CharSequenceUtil.equals(clearingBroker, that.getClearingBroker())) return false;
        if (!CharSequenceUtil.equals(clearingAccount, that.getClearingAccount())) return false;
        if (!CharSequenceUtil.equals(traderId, that.getTraderId())) return false;
        if (!CharSequenceUtil.equals(traderGroup, that.getTraderGroup())) return false;
        if (!TypeConstants.isDecimal64Equal(cumulativeQuantity, that.getCumulativeQuantity())) return false;
        if (!TypeConstants.isDecimal64Equal(averagePrice, that.getAveragePrice())) return false;
        if (!TypeConstants.isDecimal64Equal(remainingQuantity, that.getRemainingQuantity())) return false;
        if (!TypeConstants.isDecimal64Equal(minQuantity, that.getMinQuantity())) return false;
        if (!TypeConstants.isDecimal64Equal(displayQuantity, that.getDisplayQuantity())) return false;
        if (timeInForce != that.getTimeInForce()) return false;
        if (expireTime != that.getExpireTime()) return false;
        if (currency != that.getCurrency()) return false;
        if (!CharSequenceUtil.equals(userData, that.getUserData())) return false;
        if (!CharSequenceUtil.equals(moduleKey, that.getModuleKey())) return false;
        if (!CharSequenceUtil.equals(portfolioKey, that.getPortfolioKey())) return false;
        if (originalTimestamp != that.getOriginalTimestamp()) return false;
        if (sequence != that.getSequence()) return false;
        // The attribute list is compared with CollectionUtil.equals, which receives the two lists,
        // not their references alone.
        if (!CollectionUtil.equals(attributes, that.getAttributes())) return false;
        if (!CharSequenceUtil.equals(symbol, that.getSymbol())) return false;
        if (instrumentType != that.getInstrumentType()) return false;
        if (timestamp != that.getTimestamp()) return false;
        if (sourceId != that.getSourceId()) return false;
        if (destinationId != that.getDestinationId()) return false;
        
        return true;
    }
    
    /**
     * Folds the same own and inherited fields as equals, in the same order, into a 31-multiplier
     * chain starting at 0, so that equal objects give equal codes. For example, with parts h1 and
     * h2 the value after two steps is 31 * h1 + h2. Int overflow wraps silently, as Java defines,
     * and does not fail.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash = 31 * hash + CharSequenceUtil.hashCode(referenceEventId);
        hash = 31 * hash + Long.hashCode(commission);
        hash = 31 * hash + Long.hashCode(commissionCurrency);
        hash = 31 * hash + Long.hashCode(tradePrice);
        hash = 31 * hash + Long.hashCode(tradeQuantity);
        hash = 31 * hash + Long.hashCode(settlementDate);
        hash = 31 * hash + Long.hashCode(tradeDate);
        // An absent enum adds -1, so null differs from the enum constant with ordinal 0. Ordinals
        // tie the hash to the declaration order of the enum constants.
        hash = 31 * hash + (aggressorSide == null ? -1 : aggressorSide.ordinal());
        hash = 31 * hash + (multiLegReportingType == null ? -1 : multiLegReportingType.ordinal());
        hash = 31 * hash + CharSequenceUtil.hashCode(orderId);
        hash = 31 * hash + CharSequenceUtil.hashCode(correlationOrderId);
        hash = 31 * hash + CharSequenceUtil.hashCode(parentOrderId);
        hash = 31 * hash + Long.hashCode(parentSourceId);
        hash = 31 * hash + CharSequenceUtil.hashCode(externalOrderId);
        hash = 31 * hash + (orderStatus == null ? -1 : orderStatus.ordinal());
        // sequenceNumber is added directly as an int, without Long.hashCode, unlike the long
        // fields around it.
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
        hash = 31 * hash + CollectionUtil.hashCode(attributes);
        hash = 31 * hash + CharSequenceUtil.hashCode(symbol);
        hash = 31 * hash + (instrumentType == null ? -1 : instrumentType.ordinal());
        hash = 31 * hash + Long.hashCode(timestamp);
        hash = 31 * hash + Long.hashCode(sourceId);
        hash = 31 * hash + Long.hashCode(destinationId);
        return hash;
    }
    
    /**
     * Delegates to the copy constructor, so the copy's reference id goes through AsciiString.of.
     */
    @Override
    public MutableOrderTradeCorrectEvent copy() {
        return new MutableOrderTradeCorrectEvent(this);
    }
    /**
     * Writes the event as one JSON object into the caller's entry. The $type key comes first
     * without a comma, and each later key starts with its own comma, so skipping any absent field
     * keeps the output well formed. If every has check is false, the output is just
     * {"$type":"OrderTradeCorrectEvent"}. Own fields come first, then the inherited ones.
     */
    @Override
    public void appendTo(AppendableEntry entry) {
        entry.append("{\"$type\":\"OrderTradeCorrectEvent\"");
        
        // Absent fields are left out entirely rather than written as null, so readers must treat a
        // missing key as unset.
        if (hasReferenceEventId()) {
            entry.append(",\"referenceEventId\":");
            JsonUtil.appendQuotedText(getReferenceEventId(), entry);
        }
        if (hasCommission()) {
            entry.append(",\"commission\":");
            // Decimals are written through JsonUtil.appendDecimal from their raw long form, never
            // as the bare long.
            JsonUtil.appendDecimal(getCommission(), entry);
        }
        if (hasCommissionCurrency()) {
            entry.append(", \"commissionCurrency\":");
            // Alphanumeric codes are packed in a long, so they are written through
            // JsonUtil.appendAlphanumeric rather than as a number.
            JsonUtil.appendAlphanumeric(getCommissionCurrency(), entry);
        }
        if (hasTradePrice()) {
            entry.append(",\"tradePrice\":");
            JsonUtil.appendDecimal(getTradePrice(), entry);
        }
        if (hasTradeQuantity()) {
            entry.append(",\"tradeQuantity\":");
            JsonUtil.appendDecimal(getTradeQuantity(), entry);
        }
        if (hasSettlementDate()) {
            entry.append(",\"settlementDate\":");
            JsonUtil.appendTimestamp(getSettlementDate(), entry);
        }
        if (hasTradeDate()) {
            entry.append(",\"tradeDate\":");
            JsonUtil.appendTimestamp(getTradeDate(), entry);
        }
        if (hasAggressorSide()) {
            entry.append(",\"aggressorSide\":");
            // Enum values are wrapped in quotes here by hand, since entry.append receives the enum
            // itself and adds no quotes of its own.
            entry.append('"').append(getAggressorSide()).append('"');
        }
        if (hasMultiLegReportingType()) {
            entry.append(",\"multiLegReportingType\":");
            entry.append('"').append(getMultiLegReportingType()).append('"');
        }
        if (hasOrderId()) {
            entry.append(",\"orderId\":");
            JsonUtil.appendQuotedText(getOrderId(), entry);
        }
        if (hasCorrelationOrderId()) {
            entry.append(",\"correlationOrderId\":");
            JsonUtil.appendQuotedText(getCorrelationOrderId(), entry);
        }
        if (hasParentOrderId()) {
            entry.append(",\"parentOrderId\":");
            JsonUtil.appendQuotedText(getParentOrderId(), entry);
        }
        if (hasParentSourceId()) {
            entry.append(", \"parentSourceId\":");
            JsonUtil.appendAlphanumeric(getParentSourceId(), entry);
        }
        if (hasExternalOrderId()) {
            entry.append(",\"externalOrderId\":");
            JsonUtil.appendQuotedText(getExternalOrderId(), entry);
        }
        if (hasOrderStatus()) {
            entry.append(",\"orderStatus\":");
            entry.append('"').append(getOrderStatus()).append('"');
        }
        if (hasSequenceNumber()) {
            entry.append(",\"sequenceNumber\":");
            // sequenceNumber and sequence are written as bare numbers with no quoting or
            // formatting helper.
            entry.append(getSequenceNumber());
        }
        if (hasEventId()) {
            entry.append(",\"eventId\":");
            JsonUtil.appendQuotedText(getEventId(), entry);
        }
        if (hasSide()) {
            entry.append(",\"side\":");
            entry.append('"').append(getSide()).append('"');
        }
        if (hasQuantity()) {
            entry.append(",\"quantity\":");
            JsonUtil.appendDecimal(getQuantity(), entry);
        }
        if (hasOrderType()) {
            entry.append(",\"orderType\":");
            entry.append('"').append(getOrderType()).append('"');
        }
        if (hasLimitPrice()) {
            entry.append(",\"limitPrice\":");
            JsonUtil.appendDecimal(getLimitPrice(), entry);
        }
        if (hasStopPrice()) {
            entry.append(",\"stopPrice\":");
            JsonUtil.appendDecimal(getStopPrice(), entry);
        }
        if (hasExchangeId()) {
            entry.append(", \"exchangeId\":");
            JsonUtil.appendAlphanumeric(getExchangeId(), entry);
        }
        if (hasAccount()) {
            entry.append(",\"account\":");
            JsonUtil.appendQuotedText(getAccount(), entry);
        }
        if (hasParty()) {
            entry.append(",\"party\":");
            JsonUtil.appendQuotedText(getParty(), entry);
        }
        if (hasClearingBroker()) {
            entry.append(",\"clearingBroker\":");
            JsonUtil.appendQuotedText(getClearingBroker(), entry);
        }
        if (hasClearingAccount()) {
            entry.append(",\"clearingAccount\":");
            JsonUtil.appendQuotedText(getClearingAccount(), entry);
        }
        if (hasTraderId()) {
            entry.append(",\"traderId\":");
            JsonUtil.appendQuotedText(getTraderId(), entry);
        }
        if (hasTraderGroup()) {
            entry.append(",\"traderGroup\":");
            JsonUtil.appendQuotedText(getTraderGroup(), entry);
        }
        if (hasCumulativeQuantity()) {
            entry.append(",\"cumulativeQuantity\":");
            JsonUtil.appendDecimal(getCumulativeQuantity(), entry);
        }
        if (hasAveragePrice()) {
            entry.append(",\"averagePrice\":");
            JsonUtil.appendDecimal(getAveragePrice(), entry);
        }
        if (hasRemainingQuantity()) {
            entry.append(",\"remainingQuantity\":");
            JsonUtil.appendDecimal(getRemainingQuantity(), entry);
        }
        if (hasMinQuantity()) {
            entry.append(",\"minQuantity\":");
            JsonUtil.appendDecimal(getMinQuantity(), entry);
        }
        if (hasDisplayQuantity()) {
            entry.append(",\"displayQuantity\":");
            JsonUtil.appendDecimal(getDisplayQuantity(), entry);
        }
        if (hasTimeInForce()) {
            entry.append(",\"timeInForce\":");
            entry.append('"').append(getTimeInForce()).append('"');
        }
        if (hasExpireTime()) {
            entry.append(",\"expireTime\":");
            JsonUtil.appendTimestamp(getExpireTime(), entry);
        }
        if (hasCurrency()) {
            entry.append(", \"currency\":");
            JsonUtil.appendAlphanumeric(getCurrency(), entry);
        }
        if (hasUserData()) {
            entry.append(",\"userData\":");
            JsonUtil.appendQuotedText(getUserData(), entry);
        }
        if (hasModuleKey()) {
            entry.append(",\"moduleKey\":");
            JsonUtil.appendQuotedText(getModuleKey(), entry);
        }
        if (hasPortfolioKey()) {
            entry.append(",\"portfolioKey\":");
            JsonUtil.appendQuotedText(getPortfolioKey(), entry);
        }
        if (hasOriginalTimestamp()) {
            entry.append(",\"originalTimestamp\":");
            JsonUtil.appendTimestamp(getOriginalTimestamp(), entry);
        }
        if (hasSequence()) {
            entry.append(",\"sequence\":");
            entry.append(getSequence());
        }
        if (hasAttributes()) {
            entry.append(",\"attributes\":");
            // The attribute list is written as a whole by JsonUtil.appendObjectList.
            JsonUtil.appendObjectList(getAttributes(), entry);
        }
        if (hasSymbol()) {
            entry.append(",\"symbol\":");
            JsonUtil.appendQuotedText(getSymbol(), entry);
        }
        if (hasInstrumentType()) {
            entry.append(",\"instrumentType\":");
            entry.append('"').append(getInstrumentType()).append('"');
        }
        if (hasTimestamp()) {
            entry.append(",\"timestamp\":");
            JsonUtil.appendTimestamp(getTimestamp(), entry);
        }
        if (hasSourceId()) {
            entry.append(", \"sourceId\":");
            JsonUtil.appendAlphanumeric(getSourceId(), entry);
        }
        if (hasDestinationId()) {
            entry.append(", \"destinationId\":");
            JsonUtil.appendAlphanumeric(getDestinationId(), entry);
        }
        
        // The closing brace is written unconditionally, matching the opening brace written with
        // $type.
        entry.append('}');
    }
    
    /**
     * Allocates a new AppendableEntryBuilder on each call and reuses appendTo, so the text always
     * matches what appendTo writes into a caller's entry.
     */
    @Override
    public String toString() {
        // 2048 is only the starting capacity given to the builder; appendTo is not limited to that
        // many characters by anything in this method.
        AppendableEntryBuilder entry = new AppendableEntryBuilder(2048);
        appendTo(entry);
        return entry.toString();
    }
}
