/*
 * Holds a mutable, reusable order pending cancel event: two optional text fields, requestId and
 * reason, on top of the order fields inherited from MutableOrderEvent. Values arrive through the
 * setters, through the copy constructor (which passes text through AsciiString.of), or through
 * copyFrom (which keeps the source's references). reuse clears them so the same instance can be
 * filled again. equals and hashCode work against any OrderPendingCancelEvent through its getters,
 * and appendTo writes the present fields as a JSON-style object into a log entry, which toString
 * also uses.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.TypeConstants;
import lansaren.anvil.util.annotation.Optional;
import lansaren.gflog.AppendableEntry;
import lansaren.util.collections.CollectionUtil;

/**
 * Each own field treats null as "absent", and the has-methods test exactly that, so presence and
 * value cannot disagree.
 */
public class MutableOrderPendingCancelEvent extends MutableOrderEvent implements OrderPendingCancelEvent, Reusable {

    /**
     * Null means no request id; hasRequestId returns false and appendTo leaves the key out
     * entirely rather than writing null.
     */
    @Optional
    protected CharSequence requestId = null;

    /**
     * Null means no reason; it follows the same presence rule as requestId.
     */
    @Optional
    protected CharSequence reason = null;

    /**
     * Leaves both own fields null; callers then fill the instance through setters or copyFrom, and
     * later clear it with reuse.
     */
    public MutableOrderPendingCancelEvent() {}

    
    /**
     * The superclass constructor fills the inherited fields first; only the two fields declared
     * here are handled below.
     */
    public MutableOrderPendingCancelEvent(OrderPendingCancelEvent object)  {
        super(object);

        // Unlike copyFrom, which stores the source's references directly, this constructor passes
        // each text value through AsciiString.of before storing it.
        requestId = AsciiString.of (object.getRequestId ());
        reason = AsciiString.of (object.getReason ());
    }

    
    /**
     * Stores the reference as given, so a caller who later mutates a mutable CharSequence changes
     * this event too; passing null marks the field absent.
     */
    public final void setRequestId (@Optional CharSequence requestId) {
        this.requestId = requestId;
    }

    @Override
    @Optional
    public final CharSequence getRequestId () {
        return requestId;
    }

    @Override
    public final boolean hasRequestId () {
        return (requestId != null);
    }

    /**
     * Same contract as setRequestId: the reference is kept, and null makes hasReason false.
     */
    public final void setReason (@Optional CharSequence reason) {
        this.reason = reason;
    }

    @Override
    @Optional
    public final CharSequence getReason () {
        return reason;
    }

    @Override
    public final boolean hasReason () {
        return (reason != null);
    }

    /**
     * Resets the inherited state through super.reuse, then nulls the two fields declared here;
     * without the last two lines a pooled instance would carry the previous event's request id and
     * reason into its next use.
     */
    @Override
    public void reuse () {
        super.reuse ();

        requestId = null;
        reason = null;
    }

    /**
     * Shallow by design: after this call the event and the source refer to the same CharSequence
     * objects, so changing one mutable sequence is visible through both; use copy when independent
     * text is needed.
     */
    public void copyFrom (OrderPendingCancelEvent object) {
        super.copyFrom (object);

        requestId = object.getRequestId ();
        reason = object.getReason ();
    }

    /**
     * Any OrderPendingCancelEvent implementation can compare equal, not only this class, because
     * every field is read through the other side's getters; checks stop at the first mismatch.
     */
    @Override
    public boolean equals (Object object) {
        if (this == object)
            return true;
        // A null argument fails this instanceof test, so equals(null) returns false without
        // reaching the getters.
        if (!(object instanceof OrderPendingCancelEvent))
            return false;

        final OrderPendingCancelEvent that = (OrderPendingCancelEvent) object;
        // Text fields are compared through CharSequenceUtil.equals, so two different CharSequence
        // types holding the same characters can still match.
        if (!CharSequenceUtil.equals (requestId, that.getRequestId ()))
            return false;
        if (!CharSequenceUtil.equals (reason, that.getReason ()))
            return false;
        if (!CharSequenceUtil.equals (orderId, that.getOrderId ()))
            return false;
        if (!CharSequenceUtil.equals (correlationOrderId, that.getCorrelationOrderId ()))
            return false;
        if (!CharSequenceUtil.equals (parentOrderId, that.getParentOrderId ()))
            return false;
        if (parentSourceId != that.getParentSourceId ())
            return false;
        if (!CharSequenceUtil.equals (externalOrderId, that.getExternalOrderId ()))
            return false;
        if (orderStatus != that.getOrderStatus ())
            return false;
        if (sequenceNumber != that.getSequenceNumber ())
            return false;
        if (!CharSequenceUtil.equals (eventId, that.getEventId ()))
            return false;
        if (side != that.getSide ())
            return false;
        // Decimal fields go through TypeConstants.isDecimal64Equal instead of a plain != on the
        // long values.
        if (!TypeConstants.isDecimal64Equal(quantity, that.getQuantity()))
            return false;
        if (orderType != that.getOrderType ())
            return false;
        if (!TypeConstants.isDecimal64Equal(limitPrice, that.getLimitPrice()))
            return false;
        if (!TypeConstants.isDecimal64Equal(stopPrice, that.getStopPrice()))
            return false;
        if (exchangeId != that.getExchangeId ())
            return false;
        if (!CharSequenceUtil.equals (account, that.getAccount ()))
            return false;
        if (!CharSequenceUtil.equals (party, that.getParty ()))
            return false;
        if (!CharSequenceUtil.equals (clearingBroker, that.getClearingBroker ()))
            return false;
        if (!CharSequenceUtil.equals (clearingAccount, that.getClearingAccount ()))
            return false;
        if (!CharSequenceUtil.equals (traderId, that.getTraderId ()))
            return false;
        if (!CharSequenceUtil.equals (traderGroup, that.getTraderGroup ()))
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
        if (timeInForce != that.getTimeInForce ())
            return false;
        if (expireTime != that.getExpireTime ())
            return false;
        if (currency != that.getCurrency ())
            return false;
        if (!CharSequenceUtil.equals (userData, that.getUserData ()))
            return false;
        if (!CharSequenceUtil.equals (moduleKey, that.getModuleKey ()))
            return false;
        if (!CharSequenceUtil.equals (portfolioKey, that.getPortfolioKey ()))
            return false;
        if (originalTimestamp != that.getOriginalTimestamp ())
            return false;
        if (sequence != that.getSequence ())
            return false;
        // The attributes list is compared through CollectionUtil.equals rather than by reference.
        if (!CollectionUtil.equals (attributes, that.getAttributes ()))
            return false;
        if (!CharSequenceUtil.equals (symbol, that.getSymbol ()))
            return false;
        if (instrumentType != that.getInstrumentType ())
            return false;
        if (timestamp != that.getTimestamp ())
            return false;
        if (sourceId != that.getSourceId ())
            return false;
        if (destinationId != that.getDestinationId ())
            return false;

        return true;
    }

    /**
     * Folds the same fields, in the same order as equals, into a 31-multiplier chain; any field
     * added to equals must also be added here so equal events keep equal hashes.
     */
    @Override
    public int hashCode () {
        int hash = 0;

        // Worked case: starting from 0, after the two own fields hash equals 31 * h(requestId) +
        // h(reason); int overflow wraps silently, which does no harm to a hash.
        hash = 31 * hash + CharSequenceUtil.hashCode (requestId);
        hash = 31 * hash + CharSequenceUtil.hashCode (reason);
        hash = 31 * hash + CharSequenceUtil.hashCode (orderId);
        hash = 31 * hash + CharSequenceUtil.hashCode (correlationOrderId);
        hash = 31 * hash + CharSequenceUtil.hashCode (parentOrderId);
        hash = 31 * hash + Long.hashCode (parentSourceId);
        hash = 31 * hash + CharSequenceUtil.hashCode (externalOrderId);
        // A null enum contributes -1 rather than 0, so it does not collide with the first
        // constant, whose ordinal is 0.
        hash = 31 * hash + (orderStatus == null ? -1 : orderStatus.ordinal ());
        hash = 31 * hash + sequenceNumber;
        hash = 31 * hash + CharSequenceUtil.hashCode (eventId);
        hash = 31 * hash + (side == null ? -1 : side.ordinal ());
        // Decimal values are hashed as their raw long, matching the long-based decimal comparison
        // in equals.
        hash = 31 * hash + Long.hashCode(quantity);
        hash = 31 * hash + (orderType == null ? -1 : orderType.ordinal ());
        hash = 31 * hash + Long.hashCode(limitPrice);
        hash = 31 * hash + Long.hashCode(stopPrice);
        hash = 31 * hash + Long.hashCode (exchangeId);
        hash = 31 * hash + CharSequenceUtil.hashCode (account);
        hash = 31 * hash + CharSequenceUtil.hashCode (party);
        hash = 31 * hash + CharSequenceUtil.hashCode (clearingBroker);
        hash = 31 * hash + CharSequenceUtil.hashCode (clearingAccount);
        hash = 31 * hash + CharSequenceUtil.hashCode (traderId);
        hash = 31 * hash + CharSequenceUtil.hashCode (traderGroup);
        hash = 31 * hash + Long.hashCode(cumulativeQuantity);
        hash = 31 * hash + Long.hashCode(averagePrice);
        hash = 31 * hash + Long.hashCode(remainingQuantity);
        hash = 31 * hash + Long.hashCode(minQuantity);
        hash = 31 * hash + Long.hashCode(displayQuantity);
        hash = 31 * hash + (timeInForce == null ? -1 : timeInForce.ordinal ());
        hash = 31 * hash + Long.hashCode(expireTime);
        hash = 31 * hash + Long.hashCode (currency);
        hash = 31 * hash + CharSequenceUtil.hashCode (userData);
        hash = 31 * hash + CharSequenceUtil.hashCode (moduleKey);
        hash = 31 * hash + CharSequenceUtil.hashCode (portfolioKey);
        hash = 31 * hash + Long.hashCode(originalTimestamp);
        hash = 31 * hash + Long.hashCode (sequence);
        // CollectionUtil.hashCode pairs with the CollectionUtil.equals check on attributes above.
        hash = 31 * hash + CollectionUtil.hashCode (attributes);
        hash = 31 * hash + CharSequenceUtil.hashCode (symbol);
        hash = 31 * hash + (instrumentType == null ? -1 : instrumentType.ordinal ());
        hash = 31 * hash + Long.hashCode(timestamp);
        hash = 31 * hash + Long.hashCode(sourceId);
        hash = 31 * hash + Long.hashCode(destinationId);

        return hash;
    }

    /**
     * Goes through the copy constructor, so unlike copyFrom the new event's own text fields pass
     * through AsciiString.of instead of being shared references.
     */
    @Override
    public MutableOrderPendingCancelEvent copy() {
        return new MutableOrderPendingCancelEvent(this);
    }

    /**
     * Writes only the fields whose has-method returns true, each as a comma-prefixed key. When
     * only requestId is present, for example, the output has just two members: the $type marker
     * and requestId.
     */
    @Override
    public void appendTo(AppendableEntry entry) {
        entry.append('{');
        // The fixed $type member always comes first, so every later field can safely begin with a
        // comma, even when none of the others is present.
        entry.append("\"$type\":\"OrderPendingCancelEvent\"");
        if (hasRequestId()) {
            entry.append(",\"requestId\":");
            // Text values go through appendQuotedText, which writes them as quoted strings rather
            // than appending the raw characters.
            JsonUtil.appendQuotedText(getRequestId(), entry);
        }
        if (hasReason()) {
            entry.append(",\"reason\":");
            JsonUtil.appendQuotedText(getReason(), entry);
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
            // Long identifiers such as parentSourceId are written with appendAlphanumeric instead
            // of as plain numbers.
            JsonUtil.appendAlphanumeric(getParentSourceId(), entry);
        }
        if (hasExternalOrderId()) {
            entry.append(",\"externalOrderId\":");
            JsonUtil.appendQuotedText(getExternalOrderId(), entry);
        }
        if (hasOrderStatus()) {
            entry.append(",\"orderStatus\":");
            // Enum values are wrapped in quote characters by hand around the enum's own appended
            // form.
            entry.append('"').append(getOrderStatus()).append('"');
        }
        if (hasSequenceNumber()) {
            entry.append(",\"sequenceNumber\":");
            // The sequence number is appended bare, as an unquoted number.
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
            // Decimal fields are stored as long values, so they need appendDecimal to render them;
            // appending the long directly would print the raw encoding.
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
            // Time fields such as expireTime are rendered with appendTimestamp rather than written
            // as their long value.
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
            // The attribute list is written through appendObjectList, giving a nested list inside
            // the object.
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
        // The closing brace is written unconditionally, so the output is balanced even when no
        // optional field is present.
        entry.append('}');
    }

    /**
     * Builds the same text that appendTo writes into log entries, so printing an event and logging
     * it give identical output.
     */
    @Override
    public String toString() {
        // A fresh builder is made on each call, so toString allocates every time; hot paths should
        // call appendTo on an existing entry instead.
        final AppendableEntryBuilder entry = new AppendableEntryBuilder (1024);
        appendTo (entry);
        return entry.toString();
    }
}
