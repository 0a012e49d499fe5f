/*
 * A mutable, reusable order event that adds the id of the order being replaced to the fields
 * inherited from MutableOrderEvent. It supports copying, field-by-field comparison, hashing and
 * JSON-style text output. Instances are filled through the setter, the copy constructor or
 * copyFrom. reuse returns them to an empty state, clearing the superclass fields before the local
 * one. equals, hashCode and appendTo each walk the same fields in the same order, starting with
 * originalOrderId and then the inherited ones, and toString renders through appendTo into a fresh
 * builder.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.TypeConstants;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.AppendableEntry;
import lansaren.util.collections.CollectionUtil;

/**
 * Adds one field to the generic order event; every other field read below, such as orderId or
 * quantity, is inherited from MutableOrderEvent and accessed directly.
 */
public class MutableOrderPendingReplaceEvent extends MutableOrderEvent implements OrderPendingReplaceEvent, Reusable {

    /**
     * Id of the order being replaced; null means unset, which is what hasOriginalOrderId reports
     * and what reuse restores. The annotation marks it as required, but nothing in this class
     * rejects null.
     */
    @Required
    protected CharSequence           originalOrderId              = null;

    /**
     * Leaves every field unset so the instance can be populated later with setters or copyFrom.
     */
    public MutableOrderPendingReplaceEvent() {
    }

    /**
     * Copy constructor used by copy(); the superclass constructor takes the inherited fields
     * first, then the local field is filled.
     */
    public MutableOrderPendingReplaceEvent(OrderPendingReplaceEvent object) {
        super(object);

        // The value is passed through AsciiString.of rather than stored as the source's own
        // reference, which is where this path differs from copyFrom.
        this.originalOrderId              = AsciiString.of(object.getOriginalOrderId());
    }

    /**
     * Stores the given reference as is; passing null makes hasOriginalOrderId return false and
     * drops the field from appendTo output.
     */
    public final void setOriginalOrderId(@Required CharSequence originalOrderId) {
        this.originalOrderId = originalOrderId;
    }

    @Override
    @Required
    public final CharSequence getOriginalOrderId() {
        return originalOrderId;
    }

    /**
     * Presence is judged only by null, so an empty but non-null sequence still counts as set and
     * is still written by appendTo.
     */
    @Override
    public final boolean hasOriginalOrderId() {
        return originalOrderId != null;
    }

    /**
     * Puts the instance back into its unset state so it can be filled again instead of allocating
     * a new event.
     */
    @Override
    public void reuse() {
        // Without this call the inherited fields would keep their previous values while only
        // originalOrderId was cleared.
        super.reuse();

        originalOrderId              = null;
    }

    /**
     * Overwrites every field from the given event, inherited ones through the superclass, so an
     * existing instance can be refilled in place.
     */
    public void  copyFrom(OrderPendingReplaceEvent object) {
        super.copyFrom(object);

        // Keeps the exact reference returned by the getter, so both events share the same sequence
        // object afterwards, unlike the copy constructor.
        originalOrderId              = object.getOriginalOrderId();
    }

    /**
     * Compares against the interface rather than this class, so any OrderPendingReplaceEvent
     * implementation with matching getter values counts as equal; the walk stops at the first
     * field that differs.
     */
    @Override
    public boolean equals(Object object) {
        // The same instance skips the field-by-field walk.
        if (this == object) return true;

        // Also covers null, since instanceof is false for a null reference.
        if (!(object instanceof OrderPendingReplaceEvent)) {
            return false;
        }

        final OrderPendingReplaceEvent that = (OrderPendingReplaceEvent) object;

        // Text fields are compared through CharSequenceUtil.equals rather than Object.equals,
        // beginning with the field this class adds, then the inherited ones in the order hashCode
        // and appendTo also use.
        if (!CharSequenceUtil.equals(this.originalOrderId, that.getOriginalOrderId())) {
            return false;
        }
        if (!CharSequenceUtil.equals(this.orderId, that.getOrderId())) {
            return false;
        }
        if (!CharSequenceUtil.equals(this.correlationOrderId, that.getCorrelationOrderId())) {
            return false;
        }
        if (!CharSequenceUtil.equals(this.parentOrderId, that.getParentOrderId())) {
            return false;
        }
        // Primitive and enum fields are compared with !=, so numeric ids match by value and enum
        // constants by identity.
        if (this.parentSourceId != that.getParentSourceId()) {
            return false;
        }
        if (!CharSequenceUtil.equals(this.externalOrderId, that.getExternalOrderId())) {
            return false;
        }
        if (this.orderStatus != that.getOrderStatus()) {
            return false;
        }
        if (this.sequenceNumber != that.getSequenceNumber()) {
            return false;
        }
        if (!CharSequenceUtil.equals(this.eventId, that.getEventId())) {
            return false;
        }
        if (this.side != that.getSide()) {
            return false;
        }
        // Decimal fields are compared through TypeConstants.isDecimal64Equal instead of a plain
        // numeric comparison.
        if (!TypeConstants.isDecimal64Equal(this.quantity, that.getQuantity())) {
            return false;
        }
        if (this.orderType != that.getOrderType()) {
            return false;
        }
        if (!TypeConstants.isDecimal64Equal(this.limitPrice, that.getLimitPrice())) {
            return false;
        }
        if (!TypeConstants.isDecimal64Equal(this.stopPrice, that.getStopPrice())) {
            return false;
        }
        if (this.exchangeId != that.getExchangeId()) {
            return false;
        }
        if (!CharSequenceUtil.equals(this.account, that.getAccount())) {
            return false;
        }
        if (!CharSequenceUtil.equals(this.party, that.getParty())) {
            return false;
        }
        if (!CharSequenceUtil.equals(this.clearingBroker, that.getClearingBroker())) {
            return false;
        }
        if (!CharSequenceUtil.equals(this.clearingAccount, that.getClearingAccount())) {
            return false;
        }
        if (!CharSequenceUtil.equals(this.traderId, that.getTraderId())) {
            return false;
        }
        if (!CharSequenceUtil.equals(this.traderGroup, that.getTraderGroup())) {
            return false;
        }
        if (!TypeConstants.isDecimal64Equal(this.cumulativeQuantity, that.getCumulativeQuantity())) {
            return false;
        }
        if (!TypeConstants.isDecimal64Equal(this.averagePrice, that.getAveragePrice())) {
            return false;
        }
        if (!TypeConstants.isDecimal64Equal(this.remainingQuantity, that.getRemainingQuantity())) {
            return false;
        }
        if (!TypeConstants.isDecimal64Equal(this.minQuantity, that.getMinQuantity())) {
            return false;
        }
        if (!TypeConstants.isDecimal64Equal(this.displayQuantity, that.getDisplayQuantity())) {
            return false;
        }
        if (this.timeInForce != that.getTimeInForce()) {
            return false;
        }
        if (this.expireTime != that.getExpireTime()) {
            return false;
        }
        if (this.currency != that.getCurrency()) {
            return false;
        }
        if (!CharSequenceUtil.equals(this.userData, that.getUserData())) {
            return false;
        }
        if (!CharSequenceUtil.equals(this.moduleKey, that.getModuleKey())) {
            return false;
        }
        if (!CharSequenceUtil.equals(this.portfolioKey, that.getPortfolioKey())) {
            return false;
        }
        if (this.originalTimestamp != that.getOriginalTimestamp()) {
            return false;
        }
        if (this.sequence != that.getSequence()) {
            return false;
        }
        // The attribute collection is compared as a whole through CollectionUtil.equals.
        if (!CollectionUtil.equals(this.attributes, that.getAttributes())) {
            return false;
        }
        if (!CharSequenceUtil.equals(this.symbol, that.getSymbol())) {
            return false;
        }
        if (this.instrumentType != that.getInstrumentType()) {
            return false;
        }
        if (this.timestamp != that.getTimestamp()) {
            return false;
        }
        if (this.sourceId != that.getSourceId()) {
            return false;
        }
        if (this.destinationId != that.getDestinationId()) {
            return false;
        }
        // Reached only when every field listed above has matched.
        return true;
    }

    /**
     * Folds the same fields as equals with the usual multiply-by-31 pattern in int arithmetic,
     * where overflow simply wraps around.
     */
    @Override
    public int hashCode() {
        // Starting at 0 means the first field's hash passes through unchanged; after two steps the
        // value is 31 * h(originalOrderId) + h(orderId), for example 31 * 2 + 5 = 67.
        int hash = 0;
        hash = 31 * hash + CharSequenceUtil.hashCode(this.originalOrderId);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.orderId);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.correlationOrderId);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.parentOrderId);
        hash = 31 * hash + Long.hashCode(this.parentSourceId);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.externalOrderId);
        // A null enum contributes -1 and a set one its ordinal, so an unset status (-1) and the
        // first constant (0) still give different terms.
        hash = 31 * hash + (this.orderStatus == null ? -1 : this.orderStatus.ordinal());
        hash = 31 * hash + this.sequenceNumber;
        hash = 31 * hash + CharSequenceUtil.hashCode(this.eventId);
        hash = 31 * hash + (this.side == null ? -1 : this.side.ordinal());
        // Long fields are folded with Long.hashCode, which XORs the upper and lower 32 bits; a
        // value of 1 and a value of 1L << 32 both contribute 1.
        hash = 31 * hash + Long.hashCode(this.quantity);
        hash = 31 * hash + (this.orderType == null ? -1 : this.orderType.ordinal());
        hash = 31 * hash + Long.hashCode(this.limitPrice);
        hash = 31 * hash + Long.hashCode(this.stopPrice);
        hash = 31 * hash + Long.hashCode(this.exchangeId);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.account);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.party);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.clearingBroker);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.clearingAccount);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.traderId);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.traderGroup);
        hash = 31 * hash + Long.hashCode(this.cumulativeQuantity);
        hash = 31 * hash + Long.hashCode(this.averagePrice);
        hash = 31 * hash + Long.hashCode(this.remainingQuantity);
        hash = 31 * hash + Long.hashCode(this.minQuantity);
        hash = 31 * hash + Long.hashCode(this.displayQuantity);
        hash = 31 * hash + (this.timeInForce == null ? -1 : this.timeInForce.ordinal());
        hash = 31 * hash + Long.hashCode(this.expireTime);
        hash = 31 * hash + Long.hashCode(this.currency);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.userData);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.moduleKey);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.portfolioKey);
        hash = 31 * hash + Long.hashCode(this.originalTimestamp);
        hash = 31 * hash + Long.hashCode(this.sequence);
        // The whole attribute collection contributes one value from CollectionUtil.hashCode.
        hash = 31 * hash + CollectionUtil.hashCode(this.attributes);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.symbol);
        hash = 31 * hash + (this.instrumentType == null ? -1 : this.instrumentType.ordinal());
        hash = 31 * hash + Long.hashCode(this.timestamp);
        hash = 31 * hash + Long.hashCode(this.sourceId);
        hash = 31 * hash + Long.hashCode(this.destinationId);
        return hash;
    }

    /**
     * Goes through the copy constructor, so the new event's originalOrderId passes through
     * AsciiString.of, which copyFrom does not do.
     */
    @Override
    public MutableOrderPendingReplaceEvent copy() {
        return new MutableOrderPendingReplaceEvent(this);
    }

    /**
     * Writes the event as a JSON-style object into entry: a "$type" member naming the event kind,
     * then only the fields whose has-check passes, in the same order as equals, and the closing
     * brace last.
     */
    @Override
    public void appendTo(AppendableEntry entry) {
        // The type member is always written first, so each later field can start with its
        // separator without tracking whether it is the first one present.
        entry.append("{\"$type\":\"OrderPendingReplaceEvent\"");

        if (hasOriginalOrderId()) {
            entry.append(',');
            entry.append("\"originalOrderId\":");
            // Text values are written as quoted strings through JsonUtil.appendQuotedText.
            JsonUtil.appendQuotedText(getOriginalOrderId(), entry);
        }
        if (hasOrderId()) {
            entry.append(',');
            entry.append("\"orderId\":");
            JsonUtil.appendQuotedText(getOrderId(), entry);
        }
        if (hasCorrelationOrderId()) {
            entry.append(',');
            entry.append("\"correlationOrderId\":");
            JsonUtil.appendQuotedText(getCorrelationOrderId(), entry);
        }
        if (hasParentOrderId()) {
            entry.append(',');
            entry.append("\"parentOrderId\":");
            JsonUtil.appendQuotedText(getParentOrderId(), entry);
        }
        if (hasParentSourceId()) {
            entry.append(", ");
            entry.append("\"parentSourceId\":");
            // Id fields of this kind are rendered through JsonUtil.appendAlphanumeric instead of
            // being written as plain numbers.
            JsonUtil.appendAlphanumeric(getParentSourceId(), entry);
        }
        if (hasExternalOrderId()) {
            entry.append(',');
            entry.append("\"externalOrderId\":");
            JsonUtil.appendQuotedText(getExternalOrderId(), entry);
        }
        if (hasOrderStatus()) {
            entry.append(',');
            entry.append("\"orderStatus\":");
            // Enum values are written between double quotes using their appended form, so a status
            // appears as a quoted string rather than an ordinal.
            entry.append('"').append(getOrderStatus()).append('"');
        }
        if (hasSequenceNumber()) {
            entry.append(',');
            entry.append("\"sequenceNumber\":");
            // Counters are written as bare numbers without quotes.
            entry.append(getSequenceNumber());
        }
        if (hasEventId()) {
            entry.append(',');
            entry.append("\"eventId\":");
            JsonUtil.appendQuotedText(getEventId(), entry);
        }
        if (hasSide()) {
            entry.append(',');
            entry.append("\"side\":");
            entry.append('"').append(getSide()).append('"');
        }
        if (hasQuantity()) {
            entry.append(',');
            entry.append("\"quantity\":");
            // Decimal fields go through JsonUtil.appendDecimal instead of writing the stored
            // number directly.
            JsonUtil.appendDecimal(getQuantity(), entry);
        }
        if (hasOrderType()) {
            entry.append(',');
            entry.append("\"orderType\":");
            entry.append('"').append(getOrderType()).append('"');
        }
        if (hasLimitPrice()) {
            entry.append(',');
            entry.append("\"limitPrice\":");
            JsonUtil.appendDecimal(getLimitPrice(), entry);
        }
        if (hasStopPrice()) {
            entry.append(',');
            entry.append("\"stopPrice\":");
            JsonUtil.appendDecimal(getStopPrice(), entry);
        }
        if (hasExchangeId()) {
            entry.append(", ");
            entry.append("\"exchangeId\":");
            JsonUtil.appendAlphanumeric(getExchangeId(), entry);
        }
        if (hasAccount()) {
            entry.append(',');
            entry.append("\"account\":");
            JsonUtil.appendQuotedText(getAccount(), entry);
        }
        if (hasParty()) {
            entry.append(',');
            entry.append("\"party\":");
            JsonUtil.appendQuotedText(getParty(), entry);
        }
        if (hasClearingBroker()) {
            entry.append(',');
            entry.append("\"clearingBroker\":");
            JsonUtil.appendQuotedText(getClearingBroker(), entry);
        }
        if (hasClearingAccount()) {
            entry.append(',');
            entry.append("\"clearingAccount\":");
            JsonUtil.appendQuotedText(getClearingAccount(), entry);
        }
        if (hasTraderId()) {
            entry.append(',');
            entry.append("\"traderId\":");
            JsonUtil.appendQuotedText(getTraderId(), entry);
        }
        if (hasTraderGroup()) {
            entry.append(',');
            entry.append("\"traderGroup\":");
            JsonUtil.appendQuotedText(getTraderGroup(), entry);
        }
        if (hasCumulativeQuantity()) {
            entry.append(',');
            entry.append("\"cumulativeQuantity\":");
            JsonUtil.appendDecimal(getCumulativeQuantity(), entry);
        }
        if (hasAveragePrice()) {
            entry.append(',');
            entry.append("\"averagePrice\":");
            JsonUtil.appendDecimal(getAveragePrice(), entry);
        }
        if (hasRemainingQuantity()) {
            entry.append(',');
            entry.append("\"remainingQuantity\":");
            JsonUtil.appendDecimal(getRemainingQuantity(), entry);
        }
        if (hasMinQuantity()) {
            entry.append(',');
            entry.append("\"minQuantity\":");
            JsonUtil.appendDecimal(getMinQuantity(), entry);
        }
        if (hasDisplayQuantity()) {
            entry.append(',');
            entry.append("\"displayQuantity\":");
            JsonUtil.appendDecimal(getDisplayQuantity(), entry);
        }
        if (hasTimeInForce()) {
            entry.append(',');
            entry.append("\"timeInForce\":");
            entry.append('"').append(getTimeInForce()).append('"');
        }
        if (hasExpireTime()) {
            entry.append(',');
            entry.append("\"expireTime\":");
            // Time fields are formatted by JsonUtil.appendTimestamp instead of being written as
            // raw numbers.
            JsonUtil.appendTimestamp(getExpireTime(), entry);
        }
        if (hasCurrency()) {
            entry.append(", ");
            entry.append("\"currency\":");
            JsonUtil.appendAlphanumeric(getCurrency(), entry);
        }
        if (hasUserData()) {
            entry.append(',');
            entry.append("\"userData\":");
            JsonUtil.appendQuotedText(getUserData(), entry);
        }
        if (hasModuleKey()) {
            entry.append(',');
            entry.append("\"moduleKey\":");
            JsonUtil.appendQuotedText(getModuleKey(), entry);
        }
        if (hasPortfolioKey()) {
            entry.append(',');
            entry.append("\"portfolioKey\":");
            JsonUtil.appendQuotedText(getPortfolioKey(), entry);
        }
        if (hasOriginalTimestamp()) {
            entry.append(',');
            entry.append("\"originalTimestamp\":");
            JsonUtil.appendTimestamp(getOriginalTimestamp(), entry);
        }
        if (hasSequence()) {
            entry.append(',');
            entry.append("\"sequence\":");
            entry.append(getSequence());
        }
        if (hasAttributes()) {
            entry.append(',');
            entry.append("\"attributes\":");
            // The attribute list is rendered element by element through JsonUtil.appendObjectList.
            JsonUtil.appendObjectList(getAttributes(), entry);
        }
        if (hasSymbol()) {
            entry.append(',');
            entry.append("\"symbol\":");
            JsonUtil.appendQuotedText(getSymbol(), entry);
        }
        if (hasInstrumentType()) {
            entry.append(',');
            entry.append("\"instrumentType\":");
            entry.append('"').append(getInstrumentType()).append('"');
        }
        if (hasTimestamp()) {
            entry.append(',');
            entry.append("\"timestamp\":");
            JsonUtil.appendTimestamp(getTimestamp(), entry);
        }
        if (hasSourceId()) {
            entry.append(", ");
            entry.append("\"sourceId\":");
            JsonUtil.appendAlphanumeric(getSourceId(), entry);
        }
        if (hasDestinationId()) {
            entry.append(", ");
            entry.append("\"destinationId\":");
            JsonUtil.appendAlphanumeric(getDestinationId(), entry);
        }
        // Closes the object opened with the type member; with no field set, the output is just the
        // "$type" member inside braces.
        entry.append('}');
    }

    /**
     * Produces the same text as appendTo, so the string form and the form appended to log entries
     * match.
     */
    @Override
    public String toString() {
        // 1024 is only the builder's starting capacity.
        AppendableEntryBuilder entry = new AppendableEntryBuilder(1024);
        appendTo(entry);
        return entry.toString();
    }

}
