/*
 * Holds a cancel request as a mutable, reusable message. It adds four text fields to the order
 * fields inherited from MutableOrderRequest, and a null value means the field is absent. The copy
 * constructor (and copy()) passes text through AsciiString.of, while copyFrom keeps the source's
 * references. reuse() clears everything back to the no-arg state. equals and hashCode cover both
 * the local and the inherited fields. appendTo writes a JSON-style object of only the present
 * fields, and toString builds on it.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.TypeConstants;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.AppendableEntry;
import lansaren.util.collections.CollectionUtil;

/**
 * Every has method here is just a null test on the matching field, so absent and null are the same
 * state for these four text fields.
 */
public class MutableOrderCancelRequest extends MutableOrderRequest implements OrderCancelRequest, Reusable {
    @Required
    protected CharSequence requestId = null;

    @Optional
    protected CharSequence correlationOrderId = null;

    @Optional
    protected CharSequence externalOrderId = null;

    @Optional
    protected CharSequence reason = null;

    public MutableOrderCancelRequest() {
    }

    /**
     * super(object) fills the inherited fields first. Each local text field then goes through
     * AsciiString.of instead of keeping the source's reference, and copy() relies on this.
     */
    public  MutableOrderCancelRequest(OrderCancelRequest object) {
        super(object);
        this.requestId = AsciiString.of(object.getRequestId());
        this.correlationOrderId = AsciiString.of(object.getCorrelationOrderId());
        this.externalOrderId = AsciiString.of(object.getExternalOrderId());
        this.reason = AsciiString.of(object.getReason());
    }

    // Setters

    public final void setRequestId(@Required CharSequence requestId) {
        // Stores the reference exactly as given, with no copying. Passing null makes the field
        // absent again, and later changes to a mutable CharSequence are seen through getRequestId.
        this.requestId = requestId;
    }

    // Getters

    @Override
    @Required
    public final CharSequence getRequestId() {
        return requestId;
    }

    @Override
    public final boolean hasRequestId() {
        return requestId != null;
    }

    public final void setCorrelationOrderId(@Optional CharSequence correlationOrderId) {
        this.correlationOrderId = correlationOrderId;
    }

    // Getters

    @Override
    @Optional
    public final CharSequence getCorrelationOrderId() {
        return correlationOrderId;
    }

    @Override
    public final boolean hasCorrelationOrderId() {
        return correlationOrderId != null;
    }

    public final void setExternalOrderId(@Optional CharSequence externalOrderId) {
        this.externalOrderId = externalOrderId;
    }

    // Getters

    @Override
    @Optional
    public final CharSequence getExternalOrderId() {
        return externalOrderId;
    }

    @Override
    public final boolean hasExternalOrderId() {
        return externalOrderId != null;
    }

    public final void setReason(@Optional CharSequence reason) {
        this.reason = reason;
    }

    // Getters

    @Override
    @Optional
    public final CharSequence getReason() {
        return reason;
    }

    @Override
    public final boolean hasReason() {
        return reason != null;
    }

    // Reusable default implementation

    @Override
    public void reuse() {
        // super.reuse() resets the inherited fields; the four local fields then return to null,
        // which matches a newly constructed instance.
        super.reuse();
        requestId = null;
        correlationOrderId = null;
        externalOrderId = null;
        reason = null;
    }

    /**
     * Unlike the copy constructor, this stores each getter result directly, so both objects share
     * the same text instances. A later change to or reuse of the source's text buffers shows up
     * here.
     */
    public void copyFrom(OrderCancelRequest object) {
        super.copyFrom(object);
        requestId = object.getRequestId();
        correlationOrderId = object.getCorrelationOrderId();
        externalOrderId = object.getExternalOrderId();
        reason = object.getReason();
    }

    @Override
    public boolean equals(Object object) {
        // Same-instance shortcut. It also makes equals reflexive without walking every field.
        if (this == object)
            return true;

        // Accepts any OrderCancelRequest implementation, not only this class. Every comparison
        // below reads the other side through its getters.
        if (!(object instanceof OrderCancelRequest))
            return false;

        OrderCancelRequest that = (OrderCancelRequest) object;

        // Text fields are compared through CharSequenceUtil.equals rather than Object.equals,
        // because CharSequence implementations need not define content equality.
        if (!CharSequenceUtil.equals(requestId, that.getRequestId()))
            return false;

        if (!CharSequenceUtil.equals(correlationOrderId, that.getCorrelationOrderId()))
            return false;

        if (!CharSequenceUtil.equals(externalOrderId, that.getExternalOrderId()))
            return false;

        if (!CharSequenceUtil.equals(reason, that.getReason()))
            return false;

        // From here on the fields are the ones inherited from MutableOrderRequest, read directly
        // from its protected fields on this side.
        if (!CharSequenceUtil.equals(orderId, that.getOrderId()))
            return false;

        // Enum fields are compared by identity, so two nulls match and null never matches a set
        // value.
        if (side != that.getSide())
            return false;

        // Quantity is a Decimal64 packed in a long and goes through TypeConstants.isDecimal64Equal
        // instead of a raw == on the bits.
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

        // The attribute list is compared by CollectionUtil.equals, which is given both lists,
        // including the case where either side may be absent.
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
        // Uses the usual 31-multiplier fold in the same field order as equals. For example, if
        // requestId hashes to 5 and correlationOrderId to 2, hash is 5 after the first step and
        // 31*5+2 = 157 after the second.
        int hash = 0;
        hash = 31 * hash + CharSequenceUtil.hashCode(requestId);
        hash = 31 * hash + CharSequenceUtil.hashCode(correlationOrderId);
        hash = 31 * hash + CharSequenceUtil.hashCode(externalOrderId);
        hash = 31 * hash + CharSequenceUtil.hashCode(reason);
        hash = 31 * hash + CharSequenceUtil.hashCode(orderId);
        // A null enum adds -1 and a set one adds its ordinal, so an absent side still changes the
        // result.
        hash = 31 * hash + (side == null ? -1 : side.ordinal());
        // Quantity is hashed from its raw long bits via Long.hashCode, which folds the high and
        // low 32 bits together.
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
        hash = 31 * hash + Long.hashCode(destinationId);
        return hash;
    }

    @Override
    public MutableOrderCancelRequest copy() {
        // Goes through the copy constructor, so the new instance gets its text fields via
        // AsciiString.of rather than sharing the references that copyFrom would keep.
        return new MutableOrderCancelRequest(this);
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        // Opens the object with a type tag. Every later field starts with a comma, so commas stay
        // correct whichever fields are absent. With no field present the output is just
        // {"$type":"OrderCancelRequest"}.
        entry.append("{\"$type\":\"OrderCancelRequest\"");
        if (hasRequestId()) {
            entry.append(",\"requestId\":");
            JsonUtil.appendQuotedText(getRequestId(), entry);
        }
        if (hasCorrelationOrderId()) {
            entry.append(",\"correlationOrderId\":");
            JsonUtil.appendQuotedText(getCorrelationOrderId(), entry);
        }
        if (hasExternalOrderId()) {
            entry.append(",\"externalOrderId\":");
            JsonUtil.appendQuotedText(getExternalOrderId(), entry);
        }
        if (hasReason()) {
            entry.append(",\"reason\":");
            JsonUtil.appendQuotedText(getReason(), entry);
        }
        if (hasOrderId()) {
            entry.append(",\"orderId\":");
            JsonUtil.appendQuotedText(getOrderId(), entry);
        }
        if (hasSide()) {
            entry.append(",\"side\":");
            // Enum values are written between literal quote characters in the form entry.append
            // gives them.
            entry.append('"').append(getSide()).append('"');
        }
        if (hasQuantity()) {
            entry.append(",\"quantity\":");
            // Decimal64 quantity is rendered through JsonUtil.appendDecimal rather than written as
            // a raw long.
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
            // Alphanumeric-encoded longs are rendered by JsonUtil.appendAlphanumeric rather than
            // printed as numbers. The same holds for sourceId and destinationId below.
            JsonUtil.appendAlphanumeric(getExchangeId(), entry);
        }
        if (hasFlags()) {
            entry.append(",\"flags\":");
            // Flags and sequence are appended as plain numbers, without quotes.
            entry.append(getFlags());
        }
        if (hasSequence()) {
            entry.append(",\"sequence\":");
            entry.append(getSequence());
        }
        if (hasAttributes()) {
            entry.append(",\"attributes\":");
            // The attribute list is written through JsonUtil.appendObjectList.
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
            // The timestamp long is formatted by JsonUtil.appendTimestamp rather than printed raw.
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
        // Closes the object that was opened with the $type tag.
        entry.append('}');
    }

    @Override
    public String toString() {
        // 512 is the starting size handed to the builder. appendTo fills the builder, and its text
        // becomes the string.
        AppendableEntryBuilder entry = new AppendableEntryBuilder(512);
        appendTo(entry);
        return entry.toString();
    }
}
