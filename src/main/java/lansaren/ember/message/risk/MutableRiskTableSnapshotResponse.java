/*
 * Represents one reply to a risk table snapshot request, on top of the common risk message fields.
 * It holds the request id, lists of risk conditions and limits, flags for whether it is the last
 * reply and whether the request succeeded, and an optional error text. The two flags are plain
 * booleans, so unlike the other fields they are always present: reuse sets them to false and
 * appendTo always writes them. The copy constructor rebuilds texts with AsciiString.of and lists
 * with each element's copy, whereas copyFrom shares the source's text and list references.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.AppendableEntry;
import lansaren.util.collections.CollectionUtil;
import lansaren.util.collections.generated.ObjectList;

public class MutableRiskTableSnapshotResponse extends lansaren.ember.message.risk.MutableRiskMessage implements RiskTableSnapshotResponse, Reusable {
    public MutableRiskTableSnapshotResponse() {
    }

    /**
     * Runs super(object) first; lists are then rebuilt through CollectionUtil.copy with the copy
     * method of RiskCondition and RiskLimit.
     */
    public MutableRiskTableSnapshotResponse(RiskTableSnapshotResponse object) {
        super(object);
        requestId = AsciiString.of(object.getRequestId());
        conditions = CollectionUtil.copy(object.getConditions(), RiskCondition::copy);
        limits = CollectionUtil.copy(object.getLimits(), RiskLimit::copy);
        isLast = object.isLast();
        success = object.isSuccess();
        errorMessage = AsciiString.of(object.getErrorMessage());
    }

    @Required
    protected CharSequence requestId = null;

    public final void setRequestId(@Required CharSequence requestId) {
        this.requestId = requestId;
    }

    @Required
    public final @Override CharSequence getRequestId() {
        return requestId;
    }

    public final @Override boolean hasRequestId() {
        return requestId != null;
    }

    @Required
    protected ObjectList<RiskCondition> conditions = null;

    public final void setConditions(@Required ObjectList<RiskCondition> conditions) {
        this.conditions = conditions;
    }

    @Required
    public final @Override ObjectList<RiskCondition> getConditions() {
        return conditions;
    }

    public final @Override boolean hasConditions() {
        return conditions != null;
    }

    @Required
    protected ObjectList<RiskLimit> limits = null;

    public final void setLimits(@Required ObjectList<RiskLimit> limits) {
        this.limits = limits;
    }

    @Required
    public final @Override ObjectList<RiskLimit> getLimits() {
        return limits;
    }

    public final @Override boolean hasLimits() {
        return limits != null;
    }

    /**
     * Has no unset state and no has-method; it defaults to false and reuse resets it to false, so
     * a fresh response reads as not last.
     */
    @Required
    protected boolean isLast = false;

    public final void setLast(@Required boolean isLast) {
        this.isLast = isLast;
    }

    @Required
    public final @Override boolean isLast() {
        return isLast;
    }

    /**
     * Also defaults to false, so a response that is never marked successful reads as failed,
     * whatever errorMessage holds.
     */
    @Required
    protected boolean success = false;

    public final void setSuccess(@Required boolean success) {
        this.success = success;
    }

    @Required
    public final @Override boolean isSuccess() {
        return success;
    }

    /**
     * Optional, and independent of success in this class: nothing here ties a failure to a message
     * being set.
     */
    @Optional
    protected CharSequence errorMessage = null;

    public final void setErrorMessage(@Optional CharSequence errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Optional
    public final @Override CharSequence getErrorMessage() {
        return errorMessage;
    }

    public final @Override boolean hasErrorMessage() {
        return errorMessage != null;
    }

    /**
     * Resets in the same field order as the copy constructor fills them, after super.reuse clears
     * the inherited fields. Both lists are dropped as references, not emptied, so a list handed in
     * by a caller stays untouched.
     */
    public @Override void reuse() {
        super.reuse();
        requestId = null;
        conditions = null;
        limits = null;
        isLast = false;
        success = false;
        errorMessage = null;
    }

    /**
     * Shallow fill: afterwards both lists and all texts are the source's own objects, so edits to
     * those lists made through the source are seen here.
     */
    public void copyFrom(RiskTableSnapshotResponse object) {
        super.copyFrom(object);
        requestId = object.getRequestId();
        conditions = object.getConditions();
        limits = object.getLimits();
        isLast = object.isLast();
        success = object.isSuccess();
        errorMessage = object.getErrorMessage();
    }

    /**
     * Compares the six response fields first and then the five inherited ones, returning false at
     * the first difference; flags compare by value.
     */
    public @Override boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof RiskTableSnapshotResponse))
            return false;

        RiskTableSnapshotResponse that = (RiskTableSnapshotResponse) object;

        if (!CharSequenceUtil.equals(requestId, that.getRequestId()))
            return false;

        if (!CollectionUtil.equals(conditions, that.getConditions()))
            return false;

        if (!CollectionUtil.equals(limits, that.getLimits()))
            return false;

        if (isLast != that.isLast())
            return false;

        if (success != that.isSuccess())
            return false;

        if (!CharSequenceUtil.equals(errorMessage, that.getErrorMessage()))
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
     * Eleven fields are folded with multiplier 31; each boolean contributes Boolean.hashCode, 1231
     * for true and 1237 for false, so with a running hash h, isLast true gives 31 * h + 1231.
     */
    public @Override int hashCode() {
        int hash = 0;

        hash = 31 * hash + CharSequenceUtil.hashCode(requestId);
        hash = 31 * hash + CollectionUtil.hashCode(conditions);
        hash = 31 * hash + CollectionUtil.hashCode(limits);
        hash = 31 * hash + Boolean.hashCode(isLast);
        hash = 31 * hash + Boolean.hashCode(success);
        hash = 31 * hash + CharSequenceUtil.hashCode(errorMessage);
        hash = 31 * hash + CharSequenceUtil.hashCode(symbol);
        hash = 31 * hash + (instrumentType == null ? -1 : instrumentType.ordinal());
        hash = 31 * hash + Long.hashCode(timestamp);
        hash = 31 * hash + Long.hashCode(sourceId);
        hash = 31 * hash + Long.hashCode(destinationId);

        return hash;
    }

    public @Override MutableRiskTableSnapshotResponse copy() {
        return new MutableRiskTableSnapshotResponse(this);
    }

    public @Override void appendTo(AppendableEntry entry) {
        entry.append("{\"$type\":\"RiskTableSnapshotResponse\"");

        if (hasRequestId()) {
            entry.append(",\"requestId\":");
            JsonUtil.appendQuotedText(getRequestId(), entry);
        }

        if (hasConditions()) {
            entry.append(",\"conditions\":");
            JsonUtil.appendObjectList(getConditions(), entry);
        }

        if (hasLimits()) {
            entry.append(",\"limits\":");
            JsonUtil.appendObjectList(getLimits(), entry);
        }

        // Both flags are written without a presence check, through entry.append, since they have
        // no absent state here.
        entry.append(",\"isLast\":");
        entry.append(isLast());

        entry.append(",\"success\":");
        entry.append(isSuccess());

        // The error text is escaped by JsonUtil.appendQuotedText and omitted when null.
        if (hasErrorMessage()) {
            entry.append(",\"errorMessage\":");
            JsonUtil.appendQuotedText(getErrorMessage(), entry);
        }

        // Inherited fields are written last, after all response fields, in the same order as
        // equals checks them.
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

        entry.append('}');
    }

    public @Override String toString() {
        // Builds the text from appendTo into a fresh builder, so the string matches what appendTo
        // writes elsewhere.
        AppendableEntryBuilder entry = new AppendableEntryBuilder(256);
        appendTo(entry);
        return entry.toString();
    }
}
