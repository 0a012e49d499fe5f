/*
 * Carries a risk table command: a required command type plus lists of risk conditions and risk
 * limits. Callers fill it through setters or copyFrom, clear it with reuse, and render it with
 * appendTo. The copy constructor builds its lists through each element's copy method, while
 * copyFrom shares the caller's lists.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.AppendableEntry;
import lansaren.util.collections.CollectionUtil;
import lansaren.util.collections.generated.ObjectList;

public class MutableRiskTableCommand implements RiskTableCommand, Reusable {
    public MutableRiskTableCommand() {
    }

    /**
     * Each list goes through CollectionUtil.copy with the element type's copy method, whereas
     * copyFrom below assigns the same list references.
     */
    public MutableRiskTableCommand(RiskTableCommand object) {
        cmdType = object.getCmdType();
        conditions = CollectionUtil.copy(object.getConditions(), RiskCondition::copy);
        limits = CollectionUtil.copy(object.getLimits(), RiskLimit::copy);
    }

    @Required
    protected RiskTableCommandType cmdType = null;

    public final void setCmdType(@Required RiskTableCommandType cmdType) {
        this.cmdType = cmdType;
    }

    @Required
    public final @Override RiskTableCommandType getCmdType() {
        return cmdType;
    }

    public final @Override boolean hasCmdType() {
        return cmdType != null;
    }

    @Required
    protected ObjectList<RiskCondition> conditions = null;

    /**
     * Stores the list reference as given, so later edits to that list are seen by this command.
     */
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

    public @Override void reuse() {
        cmdType = null;
        conditions = null;
        limits = null;
    }

    public void copyFrom(RiskTableCommand object) {
        cmdType = object.getCmdType();
        conditions = object.getConditions();
        limits = object.getLimits();
    }

    public @Override boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof RiskTableCommand))
            return false;

        RiskTableCommand that = (RiskTableCommand) object;

        // Enum values are compared by identity, which for enums is the same as value equality.
        if (cmdType != that.getCmdType())
            return false;

        if (!CollectionUtil.equals(conditions, that.getConditions()))
            return false;

        if (!CollectionUtil.equals(limits, that.getLimits()))
            return false;

        return true;
    }

    public @Override int hashCode() {
        int hash = 0;

        // With cmdType null the result is (31 * -1 + h1) * 31 + h2, where h1 and h2 are the list
        // hashes; for h1 = h2 = 0 that is -961.
        hash = 31 * hash + (cmdType == null ? -1 : cmdType.ordinal());
        hash = 31 * hash + CollectionUtil.hashCode(conditions);
        hash = 31 * hash + CollectionUtil.hashCode(limits);

        return hash;
    }

    public @Override MutableRiskTableCommand copy() {
        return new MutableRiskTableCommand(this);
    }

    public @Override void appendTo(AppendableEntry entry) {
        entry.append("{\"$type\":\"RiskTableCommand\"");

        if (hasCmdType()) {
            entry.append(",\"cmdType\":");
            // The command type is written from its string form inside hand-placed quotes, unlike
            // text fields, which go through JsonUtil.appendQuotedText.
            entry.append('"').append(getCmdType()).append('"');
        }

        // A null list is left out entirely, while a non-null list, even an empty one, is handed to
        // JsonUtil.appendObjectList.
        if (hasConditions()) {
            entry.append(",\"conditions\":");
            JsonUtil.appendObjectList(getConditions(), entry);
        }

        if (hasLimits()) {
            entry.append(",\"limits\":");
            JsonUtil.appendObjectList(getLimits(), entry);
        }

        entry.append('}');
    }

    public @Override String toString() {
        AppendableEntryBuilder entry = new AppendableEntryBuilder(128);
        appendTo(entry);
        return entry.toString();
    }
}
