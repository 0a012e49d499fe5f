/*
 * Mutable, reusable form of a new-order request that adds five optional fields (user data, module
 * key, portfolio key, settlement date, settlement type) to the ones inherited from
 * MutableOrderEntryRequest. An absent field is marked by a sentinel: null for text and
 * Long.MIN_VALUE for the settlement date. Each has* method tests that sentinel, and appendTo uses
 * those tests to skip absent fields. An instance is filled through the setters, copyFrom or the
 * copy constructor, and reuse() puts it back to the empty state so it can be filled again. equals
 * and hashCode cover both inherited and own fields, and toString renders the JSON built by
 * appendTo.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.TypeConstants;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.gflog.AppendableEntry;
import lansaren.util.collections.CollectionUtil;

/**
 * Implementing Reusable ties this class to reuse(), which must reset every field added here so
 * that a pooled instance carries nothing over from its previous order.
 */
public class MutableOrderNewRequest extends MutableOrderEntryRequest implements OrderNewRequest, Reusable {

    @Optional
    protected CharSequence      userData = null;
    @Optional
    protected CharSequence      moduleKey = null;
    @Optional
    protected CharSequence      portfolioKey = null;
    /**
     * Long.MIN_VALUE stands for "no settlement date", so that value can never be stored as a real
     * date; hasSettlementDate, reuse and appendTo all depend on this same sentinel.
     */
    @Optional
    @Timestamp
    protected long              settlementDate = Long.MIN_VALUE;
    @Optional
    protected CharSequence      settlementType = null;

    /**
     * The field initializers already leave the five fields of this class absent, so nothing is set
     * here.
     */
    public MutableOrderNewRequest() {
    }

    /**
     * Fills the inherited fields through super(object), then passes each text field through
     * AsciiString.of; copy() relies on this constructor, so a change here also changes what copy()
     * returns.
     */
    public MutableOrderNewRequest(OrderNewRequest object) {
        super(object);
        this.userData = AsciiString.of(object.getUserData());
        this.moduleKey = AsciiString.of(object.getModuleKey());
        this.portfolioKey = AsciiString.of(object.getPortfolioKey());
        this.settlementDate = object.getSettlementDate();
        this.settlementType = AsciiString.of(object.getSettlementType());
    }

    /**
     * Passing null clears the field, because hasUserData treats null as absent.
     */
    public final void setUserData(@Optional CharSequence value) {
        this.userData = value;
    }

    @Override @Optional
    public final CharSequence getUserData() {
        return userData;
    }

    @Override
    public final boolean hasUserData() {
        // An empty but non-null sequence counts as present and is written to JSON as an empty
        // quoted string.
        return userData != null;
    }
    public final void setModuleKey(@Optional CharSequence value) {
        this.moduleKey = value;
    }

    @Override @Optional
    public final CharSequence getModuleKey() {
        return moduleKey;
    }

    @Override
    public final boolean hasModuleKey() {
        return moduleKey != null;
    }
    public final void setPortfolioKey(@Optional CharSequence value) {
        this.portfolioKey = value;
    }

    @Override @Optional
    public final CharSequence getPortfolioKey() {
        return portfolioKey;
    }

    @Override
    public final boolean hasPortfolioKey() {
        return portfolioKey != null;
    }
    /**
     * Passing Long.MIN_VALUE is the same as clearing the date, because hasSettlementDate then
     * reports false.
     */
    public final void setSettlementDate(@Optional @Timestamp long value) {
        this.settlementDate = value;
    }

    @Override @Optional @Timestamp
    public final long getSettlementDate() {
        return settlementDate;
    }

    @Override
    public final boolean hasSettlementDate() {
        return settlementDate != Long.MIN_VALUE;
    }
    public final void setSettlementType(@Optional CharSequence value) {
        this.settlementType = value;
    }

    @Override @Optional
    public final CharSequence getSettlementType() {
        return settlementType;
    }

    @Override
    public final boolean hasSettlementType() {
        return settlementType != null;
    }

    /**
     * The parent is reset first, then the own fields are set to the same sentinels as their
     * initializers, so a recycled instance matches a new one for these fields.
     */
    @Override
    public void reuse() {
        super.reuse();
        userData = null;
        moduleKey = null;
        portfolioKey = null;
        settlementDate = Long.MIN_VALUE;
        settlementType = null;
    }

    /**
     * The getter results are stored as they are, so this instance shares the source's CharSequence
     * objects; if the source later changes one of them in place, the change shows up here too,
     * unlike copy(), which goes through AsciiString.of.
     */
    public void 
    copyFrom(OrderNewRequest object) {
        super.copyFrom(object);
        userData = object.getUserData();
        moduleKey = object.getModuleKey();
        portfolioKey = object.getPortfolioKey();
        settlementDate = object.getSettlementDate();
        settlementType = object.getSettlementType();
    }

    /**
     * The other object only has to implement OrderNewRequest, so it can be another implementation
     * with the same values; its values are read through getters, and the check stops at the first
     * field that differs.
     */
    @Override
    public boolean 
    equals(Object object) {
        if(this == object)  {
            return true;
        }
        
        if(!(object instanceof OrderNewRequest)) {
            return false;
        }
        
        OrderNewRequest that = (OrderNewRequest) object;
 
        // Text fields are compared with CharSequenceUtil.equals rather than equals on the objects,
        // so two different CharSequence types can still match.
        if (!CharSequenceUtil.equals(userData, that.getUserData()))
            return false;
        if (!CharSequenceUtil.equals(moduleKey, that.getModuleKey()))
            return false;
        if (!CharSequenceUtil.equals(portfolioKey, that.getPortfolioKey()))
            return false;
        if (settlementDate != that.getSettlementDate())
            return false;
        if (!CharSequenceUtil.equals(settlementType, that.getSettlementType()))
            return false;
        if (!CharSequenceUtil.equals(parentOrderId, that.getParentOrderId()))
            return false;
        if (parentSourceId != that.getParentSourceId())
            return false;
        // Decimal fields are stored as long and compared with TypeConstants.isDecimal64Equal
        // instead of ==.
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
        // Enum fields and plain long fields such as expireTime and currency are compared with ==.
        if (timeInForce != that.getTimeInForce())
            return false;
        if (expireTime != that.getExpireTime())
            return false;
        if (currency != that.getCurrency())
            return false;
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
        // The attribute lists are compared with CollectionUtil.equals rather than by reference.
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
    public int 
    hashCode() {
        // Each field is folded in as hash = hash * 31 + fieldHash, in the same order as equals,
        // and int overflow simply wraps. For example, if the first two contributions are 5 and 7,
        // hash is 0*31+5 = 5 and then 5*31+7 = 162.
        int hash = 0;
        
        hash = hash * 31 + CharSequenceUtil.hashCode(userData);
        hash = hash * 31 + CharSequenceUtil.hashCode(moduleKey);
        hash = hash * 31 + CharSequenceUtil.hashCode(portfolioKey);
        // Long.hashCode folds the 64-bit value into an int by XOR-ing its high and low halves, so
        // the absent sentinel Long.MIN_VALUE adds 0x80000000.
        hash = hash * 31 + Long.hashCode(settlementDate);
        hash = hash * 31 + CharSequenceUtil.hashCode(settlementType);
        hash = hash * 31 + CharSequenceUtil.hashCode(parentOrderId);
        hash = hash * 31 + Long.hashCode(parentSourceId);
        hash = hash * 31 + Long.hashCode(limitPrice);
        hash = hash * 31 + Long.hashCode(stopPrice);
        hash = hash * 31 + Long.hashCode(pegDifference);
        hash = hash * 31 + Long.hashCode(discretionOffset);
        hash = hash * 31 + CharSequenceUtil.hashCode(quoteId);
        hash = hash * 31 + Long.hashCode(minQuantity);
        hash = hash * 31 + Long.hashCode(displayQuantity);
        // A missing enum adds -1 and a present one adds its ordinal, so reordering the enum's
        // constants changes the hash values.
        hash = hash * 31 + ((timeInForce == null) ? -1 : timeInForce.ordinal());
        hash = hash * 31 + Long.hashCode(expireTime);
        hash = hash * 31 + Long.hashCode(currency);
        hash = hash * 31 + CharSequenceUtil.hashCode(orderId);
        hash = hash * 31 + ((side == null) ? -1 : side.ordinal());
        hash = hash * 31 + Long.hashCode(quantity);
        hash = hash * 31 + ((orderType == null) ? -1 : orderType.ordinal());
        hash = hash * 31 + CharSequenceUtil.hashCode(account);
        hash = hash * 31 + CharSequenceUtil.hashCode(party);
        hash = hash * 31 + CharSequenceUtil.hashCode(clearingBroker);
        hash = hash * 31 + CharSequenceUtil.hashCode(clearingAccount);
        hash = hash * 31 + CharSequenceUtil.hashCode(traderId);
        hash = hash * 31 + CharSequenceUtil.hashCode(traderGroup);
        hash = hash * 31 + Long.hashCode(exchangeId);
        // flags is an int and is added directly, with no hashing step.
        hash = hash * 31 + flags;
        hash = hash * 31 + Long.hashCode(sequence);
        hash = hash * 31 + CollectionUtil.hashCode(attributes);
        hash = hash * 31 + CharSequenceUtil.hashCode(symbol);
        hash = hash * 31 + ((instrumentType == null) ? -1 : instrumentType.ordinal());
        hash = hash * 31 + Long.hashCode(timestamp);
        hash = hash * 31 + Long.hashCode(sourceId);
        hash = hash * 31 + Long.hashCode(destinationId);
        return hash;
    }

    @Override
    public MutableOrderNewRequest 
    copy() {
        // The result goes through the copy constructor, so its text fields pass through
        // AsciiString.of instead of sharing the references of this instance.
        return new MutableOrderNewRequest(this);
    }
    
    @Override
    public void
    appendTo(AppendableEntry entry) {
        // The "$type" discriminator always comes first, so every later field can start with a
        // comma. Absent fields are left out entirely rather than written as null, so the smallest
        // output is {"$type":"OrderNewRequest"}.
        entry.append('{').append("\"$type\":\"OrderNewRequest\"");
        if (hasUserData()) {
            entry.append(",\"userData\":");
            // Text values are written through JsonUtil.appendQuotedText, which puts the quotes
            // around them.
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
        if (hasSettlementDate()) {
            entry.append(",\"settlementDate\":");
            // The settlement date, expireTime and timestamp are all written with
            // JsonUtil.appendTimestamp, in the same way.
            JsonUtil.appendTimestamp(getSettlementDate(), entry);
        }
        if (hasSettlementType()) {
            entry.append(",\"settlementType\":");
            JsonUtil.appendQuotedText(getSettlementType(), entry);
        }
        if (hasParentOrderId()) {
            entry.append(",\"parentOrderId\":");
            JsonUtil.appendQuotedText(getParentOrderId(), entry);
        }
        if (hasParentSourceId()) {
            entry.append(", \"parentSourceId\":");
            // Source, destination, exchange and currency ids are long values, and
            // JsonUtil.appendAlphanumeric writes them.
            JsonUtil.appendAlphanumeric(getParentSourceId(), entry);
        }
        if (hasLimitPrice()) {
            entry.append(",\"limitPrice\":");
            // Every decimal stored as long, such as prices, quantities, pegDifference and
            // discretionOffset, is written with JsonUtil.appendDecimal.
            JsonUtil.appendDecimal(getLimitPrice(), entry);
        }
        if (hasStopPrice()) {
            entry.append(",\"stopPrice\":");
            JsonUtil.appendDecimal(getStopPrice(), entry);
        }
        if (hasPegDifference()) {
            entry.append(",\"pegDifference\":");
            JsonUtil.appendDecimal(getPegDifference(), entry);
        }
        if (hasDiscretionOffset()) {
            entry.append(",\"discretionOffset\":");
            JsonUtil.appendDecimal(getDiscretionOffset(), entry);
        }
        if (hasQuoteId()) {
            entry.append(",\"quoteId\":");
            JsonUtil.appendQuotedText(getQuoteId(), entry);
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
            // Enum values are put between quote characters by hand instead of through JsonUtil, so
            // their string form appears as is.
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
        if (hasOrderId()) {
            entry.append(",\"orderId\":");
            JsonUtil.appendQuotedText(getOrderId(), entry);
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
        if (hasExchangeId()) {
            entry.append(", \"exchangeId\":");
            JsonUtil.appendAlphanumeric(getExchangeId(), entry);
        }
        if (hasFlags()) {
            entry.append(",\"flags\":");
            // flags and sequence are written as bare JSON numbers.
            entry.append(getFlags());
        }
        if (hasSequence()) {
            entry.append(",\"sequence\":");
            entry.append(getSequence());
        }
        if (hasAttributes()) {
            entry.append(",\"attributes\":");
            // JsonUtil.appendObjectList writes the attribute list as the value.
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
        // The closing brace is always added, so the output is one complete JSON object.
        entry.append('}');
    }
    @Override
    public String toString() {
        // A new builder with a starting size of 1024 is made on every call, so repeated toString
        // calls each allocate instead of reusing a buffer.
        AppendableEntryBuilder entry = new AppendableEntryBuilder(1024);
        appendTo(entry);

        return entry.toString();
    }
}
