/*
 * Holds a mutable, reusable request asking for the status of every order that matches an optional
 * set of filters, on top of the common trade request fields inherited from MutableTradeApiRequest.
 * All four own fields are optional. The text fields use null to mean unset, and exchangeId uses
 * the Long.MIN_VALUE sentinel. appendTo, equals and hashCode all follow the same fixed field
 * order, own fields before inherited ones.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Optional;
import lansaren.gflog.AppendableEntry;
import lansaren.util.collections.CollectionUtil;

/**
 * Request for the status of all orders matching the specified criteria.
 */
public class MutableOrderMassStatusRequest extends MutableTradeApiRequest implements OrderMassStatusRequest, Reusable {
    /**
     * Optional here, so a status request may carry no id at all. hasRequestId then reports false
     * and appendTo omits the key.
     */
    @Optional
    protected CharSequence requestId = null;

    @Optional
    protected CharSequence account = null;

    @Optional
    protected CharSequence traderId = null;

    /**
     * Long.MIN_VALUE marks the id as unset. Any other value, zero included, counts as present.
     */
    @Optional
    @Alphanumeric
    protected long exchangeId = Long.MIN_VALUE;

    public MutableOrderMassStatusRequest() {}

    /**
     * Inherited fields come from the superclass constructor. Each text field is passed through
     * AsciiString.of, and exchangeId, a primitive, is copied by value.
     */
    public MutableOrderMassStatusRequest(OrderMassStatusRequest object) {
        super(object);
        requestId = AsciiString.of(object.getRequestId());
        account = AsciiString.of(object.getAccount());
        traderId = AsciiString.of(object.getTraderId());
        exchangeId = object.getExchangeId();
    }

    public final void setRequestId(@Optional CharSequence requestId) {
        this.requestId = requestId;
    }

    @Override
    @Optional
    public final CharSequence getRequestId() {
        return requestId;
    }

    @Override
    public final boolean hasRequestId() {
        return requestId != null;
    }

    public final void setAccount(@Optional CharSequence account) {
        this.account = account;
    }

    @Override
    @Optional
    public final CharSequence getAccount() {
        return account;
    }

    @Override
    public final boolean hasAccount() {
        return account != null;
    }

    /**
     * Keeps the given reference as it is. Later edits to a mutable sequence passed in show through
     * getTraderId, equals and hashCode.
     */
    public final void setTraderId(@Optional CharSequence traderId) {
        this.traderId = traderId;
    }

    @Override
    @Optional
    public final CharSequence getTraderId() {
        return traderId;
    }

    @Override
    public final boolean hasTraderId() {
        return traderId != null;
    }

    public final void setExchangeId(@Optional @Alphanumeric long exchangeId) {
        this.exchangeId = exchangeId;
    }

    @Override
    @Optional
    @Alphanumeric
    public final long getExchangeId() {
        return exchangeId;
    }

    @Override
    public final boolean hasExchangeId() {
        // Only the exact sentinel reads as absent. Every other long, negative values included, is
        // reported as present.
        return exchangeId != Long.MIN_VALUE;
    }

    /**
     * Resets inherited fields through super.reuse first, then returns each own field to its
     * declared default, so the instance can be filled again from scratch.
     */
    @Override
    public void reuse() {
        super.reuse();
        requestId = null;
        account = null;
        traderId = null;
        exchangeId = Long.MIN_VALUE;
    }

    /**
     * Copies references only. Unlike the constructor, nothing passes through AsciiString.of, so
     * the text objects stay shared with the source.
     */
    public void copyFrom(OrderMassStatusRequest object) {
        super.copyFrom(object);
        requestId = object.getRequestId();
        account = object.getAccount();
        traderId = object.getTraderId();
        exchangeId = object.getExchangeId();
    }

    /**
     * Matches any OrderMassStatusRequest implementation. Fields are compared in declaration order,
     * and the method returns false at the first difference.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof OrderMassStatusRequest))
            return false;

        OrderMassStatusRequest that = (OrderMassStatusRequest) object;
        if (!CharSequenceUtil.equals(requestId, that.getRequestId()))
            return false;

        if (!CharSequenceUtil.equals(account, that.getAccount()))
            return false;

        if (!CharSequenceUtil.equals(traderId, that.getTraderId()))
            return false;

        // Two unset ids both hold Long.MIN_VALUE and therefore match here.
        if (exchangeId != that.getExchangeId())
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

    /**
     * Uses the 31-multiplier chain over the same fields equals compares. For example, starting
     * from 0, if requestId contributes h, the next step yields 31 * h plus the account's hash.
     */
    @Override
    public int hashCode() {
        int hash = 0;

        hash = 31 * hash + CharSequenceUtil.hashCode(requestId);

        hash = 31 * hash + CharSequenceUtil.hashCode(account);

        hash = 31 * hash + CharSequenceUtil.hashCode(traderId);

        hash = 31 * hash + Long.hashCode(exchangeId);

        hash = 31 * hash + Long.hashCode(sequence);

        hash = 31 * hash + CollectionUtil.hashCode(attributes);

        hash = 31 * hash + CharSequenceUtil.hashCode(symbol);

        // A null instrumentType adds -1. Any other value adds its ordinal, keeping unset distinct
        // from the first constant.
        hash = 31 * hash + (instrumentType == null ? -1 : instrumentType.ordinal());

        hash = 31 * hash + Long.hashCode(timestamp);

        hash = 31 * hash + Long.hashCode(sourceId);

        hash = 31 * hash + Long.hashCode(destinationId);

        return hash;
    }

    @Override
    public MutableOrderMassStatusRequest copy() {
        return new MutableOrderMassStatusRequest(this);
    }

    /**
     * Emits a JSON object that starts with $type. Each field is added only when its has method is
     * true, so unset filters never appear as nulls.
     */
    @Override
    public void appendTo(AppendableEntry entry) {
        entry.append("{\"$type\":\"OrderMassStatusRequest\"");
        if (hasRequestId()) {
            entry.append(",\"requestId\":");
            lansaren.anvil.util.JsonUtil.appendQuotedText(getRequestId(), entry);
        }

        if (hasAccount()) {
            entry.append(",\"account\":");
            lansaren.anvil.util.JsonUtil.appendQuotedText(getAccount(), entry);
        }

        if (hasTraderId()) {
            entry.append(",\"traderId\":");
            lansaren.anvil.util.JsonUtil.appendQuotedText(getTraderId(), entry);
        }

        // exchangeId goes through appendAlphanumeric, so it is written as text rather than as its
        // raw long value.
        if (hasExchangeId()) {
            entry.append(", \"exchangeId\":");
            lansaren.anvil.util.JsonUtil.appendAlphanumeric(getExchangeId(), entry);
        }

        if (hasSequence()) {
            entry.append(",\"sequence\":");
            entry.append(getSequence());
        }

        if (hasAttributes()) {
            entry.append(",\"attributes\":");
            lansaren.anvil.util.JsonUtil.appendObjectList(getAttributes(), entry);
        }

        if (hasSymbol()) {
            entry.append(",\"symbol\":");
            lansaren.anvil.util.JsonUtil.appendQuotedText(getSymbol(), entry);
        }

        if (hasInstrumentType()) {
            entry.append(",\"instrumentType\":");
            entry.append('"').append(getInstrumentType()).append('"');
        }

        if (hasTimestamp()) {
            entry.append(",\"timestamp\":");
            lansaren.anvil.util.JsonUtil.appendTimestamp(getTimestamp(), entry);
        }

        if (hasSourceId()) {
            entry.append(", \"sourceId\":");
            lansaren.anvil.util.JsonUtil.appendAlphanumeric(getSourceId(), entry);
        }

        if (hasDestinationId()) {
            entry.append(", \"destinationId\":");
            lansaren.anvil.util.JsonUtil.appendAlphanumeric(getDestinationId(), entry);
        }

        entry.append('}');
    }

    /**
     * Sized at 256, half the cancel request's buffer, since this message carries fewer text
     * fields. Each call allocates a new builder.
     */
    @Override
    public String toString() {
        AppendableEntryBuilder entry = new AppendableEntryBuilder(256);
        appendTo(entry);
        return entry.toString();
    }
}
