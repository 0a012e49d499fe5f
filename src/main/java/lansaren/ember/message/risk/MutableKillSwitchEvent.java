/*
 * Mutable kill-switch event that adds projection path, action and reason to the inherited message
 * fields, with null marking each as unset. reuse, copyFrom and the copy constructor call the
 * parent first and then handle the three own fields; equals, hashCode and appendTo instead read
 * the inherited fields directly, after their own. toString renders through appendTo as one JSON
 * object.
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

public class MutableKillSwitchEvent extends MutableRiskMessage implements KillSwitchEvent, Reusable {

    @Required
    protected CharSequence projectionPath = null;

    @Required
    protected KillSwitchAction action = null;

    @Optional
    protected CharSequence reason = null;

    public MutableKillSwitchEvent() {
    }

    /**
     * Path and reason go through AsciiString.of while the action enum is taken as is; the parent
     * constructor fills the inherited fields first.
     */
    public MutableKillSwitchEvent(KillSwitchEvent object) {
        super(object);
        this.projectionPath = AsciiString.of(object.getProjectionPath());
        this.action = object.getAction();
        this.reason = AsciiString.of(object.getReason());
    }

    public final void setProjectionPath(@Required CharSequence projectionPath) {
        this.projectionPath = projectionPath;
    }

    public final @Required CharSequence getProjectionPath() {
        return this.projectionPath;
    }

    public final boolean hasProjectionPath() {
        return this.projectionPath != null;
    }

    public final void setAction(@Required KillSwitchAction action) {
        this.action = action;
    }

    public final @Required KillSwitchAction getAction() {
        return this.action;
    }

    public final boolean hasAction() {
        return this.action != null;
    }

    public final void setReason(@Optional CharSequence reason) {
        this.reason = reason;
    }

    public final @Optional CharSequence getReason() {
        return this.reason;
    }

    public final boolean hasReason() {
        return this.reason != null;
    }

    /**
     * Parent reset runs first so inherited fields are cleared too; afterwards hasProjectionPath,
     * hasAction and hasReason return false.
     */
    public void reuse() {
        super.reuse();

        this.projectionPath = null;
        this.action = null;
        this.reason = null;
    }

    /**
     * Assigns the source's path and reason references directly, so both events share those
     * CharSequence objects.
     */
    public void copyFrom(KillSwitchEvent object) {
        super.copyFrom(object);

        this.projectionPath = object.getProjectionPath();
        this.action = object.getAction();
        this.reason = object.getReason();
    }

    /**
     * Matches any KillSwitchEvent implementation; own fields are checked first, then the inherited
     * symbol, type, timestamp and ids, read straight from the protected fields.
     */
    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof KillSwitchEvent))
            return false;

        KillSwitchEvent that = (KillSwitchEvent) object;

        if (!CharSequenceUtil.equals(this.projectionPath, that.getProjectionPath()))
            return false;

        if (this.action != that.getAction())
            return false;

        if (!CharSequenceUtil.equals(this.reason, that.getReason()))
            return false;

        if (!CharSequenceUtil.equals(this.symbol, that.getSymbol()))
            return false;

        if (this.instrumentType != that.getInstrumentType())
            return false;

        if (this.timestamp != that.getTimestamp())
            return false;

        if (this.sourceId != that.getSourceId())
            return false;

        if (this.destinationId != that.getDestinationId())
            return false;

        return true;
    }

    /**
     * Folds eight fields with multiplier 31 in the same order equals checks them; null enums add
     * -1 instead of an ordinal.
     */
    public int hashCode() {
        int hash = 0;
        hash = 31 * hash + CharSequenceUtil.hashCode(this.projectionPath);
        hash = 31 * hash + (this.action == null ? -1 : this.action.ordinal());
        hash = 31 * hash + CharSequenceUtil.hashCode(this.reason);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.symbol);
        hash = 31 * hash + (this.instrumentType == null ? -1 : this.instrumentType.ordinal());
        hash = 31 * hash + Long.hashCode(this.timestamp);
        hash = 31 * hash + Long.hashCode(this.sourceId);
        hash = 31 * hash + Long.hashCode(this.destinationId);
        return hash;
    }

    /**
     * Delegates to the copy constructor, so the copy is a new mutable instance.
     */
    @Override
    public MutableKillSwitchEvent copy() {
        return new MutableKillSwitchEvent(this);
    }

    /**
     * Writes one JSON object starting with a $type tag; each field is emitted only when its
     * has-method is true, so unset fields are left out rather than written as null.
     */
    @Override
    public void appendTo(AppendableEntry entry) {
        entry.append("{\"$type\":\"KillSwitchEvent\"");
        if(hasProjectionPath()) { entry.append(",\"projectionPath\":"); JsonUtil.appendQuotedText(getProjectionPath(), entry); }
        // Enum values are wrapped in quote characters by hand, while text fields go through
        // JsonUtil.appendQuotedText.
        if(hasAction()) { entry.append(",\"action\":"); entry.append('"').append(getAction()).append('"'); }
        if(hasReason()) { entry.append(",\"reason\":"); JsonUtil.appendQuotedText(getReason(), entry); }
        if(hasSymbol()) { entry.append(",\"symbol\":"); JsonUtil.appendQuotedText(getSymbol(), entry); }
        if(hasInstrumentType()) { entry.append(",\"instrumentType\":"); entry.append('"').append(getInstrumentType()).append('"'); }
        if(hasTimestamp()) { entry.append(",\"timestamp\":"); JsonUtil.appendTimestamp(getTimestamp(), entry); }
        if(hasSourceId()) { entry.append(", \"sourceId\":"); JsonUtil.appendAlphanumeric(getSourceId(), entry); }
        if(hasDestinationId()) { entry.append(", \"destinationId\":"); JsonUtil.appendAlphanumeric(getDestinationId(), entry); }
        entry.append('}');
    }

    @Override
    public String toString() {
        // Builds the same JSON text as appendTo into a fresh builder, so logs and toString agree.
        AppendableEntryBuilder entry = new AppendableEntryBuilder(256);
        appendTo(entry);
        return entry.toString();
    }

}
