/*
 * Holds a mutable, reusable request to cancel every order matching a set of criteria, on top of
 * the common trade request fields inherited from MutableTradeApiRequest. The text and enum fields
 * use null to mean unset. exchangeId uses Long.MIN_VALUE instead, because a primitive long cannot
 * be null. The has methods read these markers, and appendTo writes only the fields they report as
 * present. equals and hashCode cover own and inherited fields in the same order, so requests that
 * are equal also hash alike.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.AppendableEntry;
import lansaren.util.collections.CollectionUtil;

/**
 * Request to cancel all orders matching the specified criteria.
 */
public class MutableOrderMassCancelRequest extends MutableTradeApiRequest implements OrderMassCancelRequest, Reusable {
    /**
     * Marked required, but the setter stores whatever it is given. A null here makes hasRequestId
     * false and drops the key from appendTo output.
     */
    @Required
    protected CharSequence requestId = null;

    /**
     * Also marked required. hashCode treats null as -1, so an unset type still hashes.
     */
    @Required
    protected MassCancelType cancelType = null;

    @Optional
    protected CharSequence reason = null;

    @Optional
    protected CharSequence account = null;

    @Optional
    protected CharSequence traderId = null;

    /**
     * Long.MIN_VALUE is the unset marker. Storing that value through setExchangeId therefore reads
     * back as absent from hasExchangeId, and reuse returns the field to it.
     */
    @Optional
    @Alphanumeric
    protected long exchangeId = Long.MIN_VALUE;

    public MutableOrderMassCancelRequest() {}

    /**
     * Inherited fields come from the superclass constructor. Each text field is passed through
     * AsciiString.of, and the enum and long are assigned as they are.
     */
    public MutableOrderMassCancelRequest(OrderMassCancelRequest object) {
        super(object);
        requestId = AsciiString.of(object.getRequestId());
        cancelType = object.getCancelType();
        reason = AsciiString.of(object.getReason());
        account = AsciiString.of(object.getAccount());
        traderId = AsciiString.of(object.getTraderId());
        exchangeId = object.getExchangeId();
    }

    /**
     * The setter keeps the caller's CharSequence itself. Mutating that sequence afterwards changes
     * what this request reports and how it hashes.
     */
    public final void setRequestId(@Required CharSequence requestId) {
        this.requestId = requestId;
    }

    @Override
    @Required
    public final CharSequence getRequestId() {
        return requestId;
    }

    @Override
    public final boolean hasRequestId() {
        return requestId != null;
    }

    public final void setCancelType(@Required MassCancelType cancelType) {
        this.cancelType = cancelType;
    }

    @Override
    @Required
    public final MassCancelType getCancelType() {
        return cancelType;
    }

    @Override
    public final boolean hasCancelType() {
        return cancelType != null;
    }

    public final void setReason(@Optional CharSequence reason) {
        this.reason = reason;
    }

    @Override
    @Optional
    public final CharSequence getReason() {
        return reason;
    }

    @Override
    public final boolean hasReason() {
        return reason != null;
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

    /**
     * Compares against the sentinel rather than zero, so 0 is a valid, present exchange id.
     */
    @Override
    public final boolean hasExchangeId() {
        return exchangeId != Long.MIN_VALUE;
    }

    /**
     * Calls super.reuse before clearing the own fields. The own fields go back to their
     * initializer values, including the Long.MIN_VALUE sentinel for exchangeId.
     */
    @Override
    public void reuse() {
        super.reuse();
        requestId = null;
        cancelType = null;
        reason = null;
        account = null;
        traderId = null;
        exchangeId = Long.MIN_VALUE;
    }

    /**
     * Assigns references straight from the source without passing them through AsciiString.of as
     * the constructor does. This request and the source then share the same text objects.
     */
    public void copyFrom(OrderMassCancelRequest object) {
        super.copyFrom(object);
        requestId = object.getRequestId();
        cancelType = object.getCancelType();
        reason = object.getReason();
        account = object.getAccount();
        traderId = object.getTraderId();
        exchangeId = object.getExchangeId();
    }

    /**
     * Matches any OrderMassCancelRequest implementation. Enums and longs are compared with !=, and
     * text and lists through CharSequenceUtil and CollectionUtil. Both unset exchangeIds hold
     * Long.MIN_VALUE, so two requests without one still compare equal on that field.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof OrderMassCancelRequest))
            return false;

        OrderMassCancelRequest that = (OrderMassCancelRequest) object;
        if (!CharSequenceUtil.equals(requestId, that.getRequestId()))
            return false;

        if (cancelType != that.getCancelType())
            return false;

        if (!CharSequenceUtil.equals(reason, that.getReason()))
            return false;

        if (!CharSequenceUtil.equals(account, that.getAccount()))
            return false;

        if (!CharSequenceUtil.equals(traderId, that.getTraderId()))
            return false;

        // A plain long comparison. The sentinel needs no special case because unset sides hold the
        // same value.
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
     * Folds each field into the running hash in the same order equals compares them. Enums add
     * their ordinal, or -1 when null.
     */
    @Override
    public int hashCode() {
        int hash = 0;

        hash = 31 * hash + CharSequenceUtil.hashCode(requestId);

        hash = 31 * hash + (cancelType == null ? -1 : cancelType.ordinal());

        hash = 31 * hash + CharSequenceUtil.hashCode(reason);

        hash = 31 * hash + CharSequenceUtil.hashCode(account);

        hash = 31 * hash + CharSequenceUtil.hashCode(traderId);

        // Long.hashCode mixes the high and low 32 bits. The sentinel Long.MIN_VALUE, with only its
        // top bit set, therefore contributes a fixed, nonzero term when exchangeId is unset.
        hash = 31 * hash + Long.hashCode(exchangeId);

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
    public MutableOrderMassCancelRequest copy() {
        return new MutableOrderMassCancelRequest(this);
    }

    /**
     * Writes $type first. After it come only the fields whose has method is true, each preceded by
     * a comma. Text goes through appendQuotedText, and the long ids go through appendAlphanumeric
     * rather than as plain numbers.
     */
    @Override
    public void appendTo(AppendableEntry entry) {
        entry.append("{\"$type\":\"OrderMassCancelRequest\"");
        if (hasRequestId()) {
            entry.append(",\"requestId\":");
            lansaren.anvil.util.JsonUtil.appendQuotedText(getRequestId(), entry);
        }

        if (hasCancelType()) {
            entry.append(",\"cancelType\":");
            entry.append('"').append(getCancelType()).append('"');
        }

        if (hasReason()) {
            entry.append(",\"reason\":");
            lansaren.anvil.util.JsonUtil.appendQuotedText(getReason(), entry);
        }

        if (hasAccount()) {
            entry.append(",\"account\":");
            lansaren.anvil.util.JsonUtil.appendQuotedText(getAccount(), entry);
        }

        if (hasTraderId()) {
            entry.append(",\"traderId\":");
            lansaren.anvil.util.JsonUtil.appendQuotedText(getTraderId(), entry);
        }

        // exchangeId is written as alphanumeric text, matching its @Alphanumeric marking, instead
        // of as a decimal number.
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
     * Creates a new builder for each call, so frequent calls allocate. Passing a caller-owned
     * entry to appendTo writes the same text without that step.
     */
    @Override
    public String toString() {
        AppendableEntryBuilder entry = new AppendableEntryBuilder(512);
        appendTo(entry);
        return entry.toString();
    }
}
