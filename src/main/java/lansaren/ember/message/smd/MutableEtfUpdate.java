/*
 * Holds an ETF instrument update as mutable, reusable state: an underlying and a leverage on top
 * of the inherited instrument fields. Each field has a sentinel meaning unset. Setters write
 * fields directly, and the has* methods test them against those sentinels. appendTo, toString,
 * equals and hashCode all read the same field set, so a field added here must also be added to
 * each of them and to reuse, copyFrom and the copy constructor. reuse restores the sentinels so
 * one instance can be filled again with setters or copyFrom instead of allocating a new one.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.TypeConstants;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.AppendableEntry;
import lansaren.util.collections.CollectionUtil;

public class MutableEtfUpdate extends MutableInstrumentUpdate implements EtfUpdate, Reusable {

    /**
     * null marks an unset underlying; hasUnderlying and appendTo depend on that, so an empty
     * CharSequence still counts as set.
     */
    @Required
    protected CharSequence underlying = null;

    // -128 marks an unset leverage
    @Required
    protected byte leverage = -128;

    public MutableEtfUpdate() {

    }

    /**
     * super(object) copies the inherited fields first. underlying then goes through AsciiString.of
     * rather than keeping the source's reference. leverage is a primitive, so it is copied by
     * value, and the -128 sentinel carries over and stays unset.
     */
    public MutableEtfUpdate(EtfUpdate object) {
        super(object);
        underlying = AsciiString.of(object.getUnderlying());
        leverage = object.getLeverage();
    }


    /**
     * The reference is stored as given; passing null makes hasUnderlying false and drops the field
     * from appendTo output.
     */
    public final void setUnderlying(@Required CharSequence underlying) {
        this.underlying = underlying;
    }

    @Override
    @Required
    public final CharSequence getUnderlying() {
        return underlying;
    }

    @Override
    public final boolean hasUnderlying() {
        return underlying != null;
    }

    /**
     * Setting -128 cannot be told apart from never setting it: hasLeverage reports false and
     * appendTo omits the field, so every other byte value, 0 included, is a usable leverage.
     */
    public final void setLeverage(@Required byte leverage) {
        this.leverage = leverage;
    }

    @Override
    @Required
    public final byte getLeverage() {
        return leverage;
    }

    @Override
    public final boolean hasLeverage() {
        return leverage != -128;
    }

    /**
     * super.reuse runs first so inherited fields are reset too; the values restored here must
     * match the field initializers or has* would misreport on a recycled instance.
     */
    @Override
    public void reuse() {
        super.reuse();
        underlying = null;
        leverage = -128;
    }

    /**
     * Unlike the copy constructor, underlying takes the source's reference directly, so this
     * instance and the source share that CharSequence afterwards.
     */
    public void copyFrom(EtfUpdate object) {
        super.copyFrom(object);
        underlying = object.getUnderlying();
        leverage = object.getLeverage();
    }

    /**
     * Accepts any EtfUpdate implementation and reads the other side only through getters.
     * Sentinels compare like ordinary values, so two unset leverages (-128 and -128) are equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;

        if (!(object instanceof EtfUpdate)) return false;

        EtfUpdate that = (EtfUpdate)object;

        if (!CharSequenceUtil.equals(underlying, that.getUnderlying())) return false;

        if (leverage != that.getLeverage()) return false;

        if (!CharSequenceUtil.equals(name, that.getName())) return false;

        if (timestamp != that.getTimestamp()) return false;

        if (!CharSequenceUtil.equals(symbol, that.getSymbol())) return false;

        if (instrumentType != that.getInstrumentType()) return false;

        // tick and multiplier are decimal64 values held in longs, so they are compared through
        // TypeConstants.isDecimal64Equal rather than with !=.
        if (!TypeConstants.isDecimal64Equal(tick, that.getTick())) return false;

        if (!TypeConstants.isDecimal64Equal(multiplier, that.getMultiplier())) return false;

        if (currency != that.getCurrency()) return false;

        if (!CharSequenceUtil.equals(exchange, that.getExchange())) return false;

        if (issueDate != that.getIssueDate()) return false;

        if (!CharSequenceUtil.equals(calendar, that.getCalendar())) return false;

        if (!CharSequenceUtil.equals(gateway, that.getGateway())) return false;

        if (!CharSequenceUtil.equals(broker, that.getBroker())) return false;

        if (inactiveDate != that.getInactiveDate()) return false;

        if (!CollectionUtil.equals(attributes, that.getAttributes())) return false;


        return true;
    }

    /**
     * Folds each field as hash = 31 * hash + fieldHash, in the same order as equals. For example,
     * an underlying hash of 5 and a leverage of 2 give 31 * 5 + 2 = 157 before the name is folded
     * in. A null instrumentType contributes -1; otherwise its ordinal is used.
     */
    @Override
    public int hashCode() {
        int hash = 0;

        hash = 31 * hash + CharSequenceUtil.hashCode(underlying);

        hash = 31 * hash + leverage;

        hash = 31 * hash + CharSequenceUtil.hashCode(name);

        hash = 31 * hash + Long.hashCode(timestamp);

        hash = 31 * hash + CharSequenceUtil.hashCode(symbol);

        hash = 31 * hash + (instrumentType == null ? -1 : instrumentType.ordinal());

        hash = 31 * hash + Long.hashCode(tick);

        hash = 31 * hash + Long.hashCode(multiplier);

        hash = 31 * hash + Long.hashCode(currency);

        hash = 31 * hash + CharSequenceUtil.hashCode(exchange);

        hash = 31 * hash + Long.hashCode(issueDate);

        hash = 31 * hash + CharSequenceUtil.hashCode(calendar);

        hash = 31 * hash + CharSequenceUtil.hashCode(gateway);

        hash = 31 * hash + CharSequenceUtil.hashCode(broker);

        hash = 31 * hash + Long.hashCode(inactiveDate);

        hash = 31 * hash + CollectionUtil.hashCode(attributes);

        return hash;
    }

    @Override
    public MutableEtfUpdate copy() {
        return new MutableEtfUpdate(this);
    }

    /**
     * Writes one JSON-style object. The $type pair always comes first, so every later field can
     * open with its own comma and no comma is ever left dangling. A field is written only when its
     * has* check passes, so with every field unset the output is just the $type pair and the
     * closing brace.
     */
    @Override
    public void appendTo(AppendableEntry entry) {
        entry.append('{')
             .append("\"$type\"")
             .append(':')
             .append('"')
             .append("EtfUpdate")
             .append('"');

        if (hasUnderlying()) {
            entry.append(',');
            entry.append("\"underlying\"").append(':');
            JsonUtil.appendQuotedText(getUnderlying(), entry);
        }

        if (hasLeverage()) {
            entry.append(',');
            entry.append("\"leverage\"").append(':');
            entry.append(getLeverage());
        }

        if (hasName()) {
            entry.append(',');
            entry.append("\"name\"").append(':');
            JsonUtil.appendQuotedText(getName(), entry);
        }

        if (hasTimestamp()) {
            entry.append(',');
            entry.append("\"timestamp\"").append(':');
            JsonUtil.appendTimestamp(getTimestamp(), entry);
        }

        if (hasSymbol()) {
            entry.append(',');
            entry.append("\"symbol\"").append(':');
            JsonUtil.appendQuotedText(getSymbol(), entry);
        }

        if (hasInstrumentType()) {
            entry.append(',');
            entry.append("\"instrumentType\"").append(':');
            entry.append('"').append(getInstrumentType()).append('"');
        }

        if (hasTick()) {
            entry.append(',');
            entry.append("\"tick\"").append(':');
            JsonUtil.appendDecimal(getTick(), entry);
        }

        if (hasMultiplier()) {
            entry.append(',');
            entry.append("\"multiplier\"").append(':');
            JsonUtil.appendDecimal(getMultiplier(), entry);
        }

        if (hasCurrency()) {
            entry.append(", ");
            entry.append("\"currency\"").append(':');
            JsonUtil.appendAlphanumeric(getCurrency(), entry);
        }

        if (hasExchange()) {
            entry.append(',');
            entry.append("\"exchange\"").append(':');
            JsonUtil.appendQuotedText(getExchange(), entry);
        }

        if (hasIssueDate()) {
            entry.append(',');
            entry.append("\"issueDate\"").append(':');
            JsonUtil.appendTimestamp(getIssueDate(), entry);
        }

        if (hasCalendar()) {
            entry.append(',');
            entry.append("\"calendar\"").append(':');
            JsonUtil.appendQuotedText(getCalendar(), entry);
        }

        if (hasGateway()) {
            entry.append(',');
            entry.append("\"gateway\"").append(':');
            JsonUtil.appendQuotedText(getGateway(), entry);
        }

        if (hasBroker()) {
            entry.append(',');
            entry.append("\"broker\"").append(':');
            JsonUtil.appendQuotedText(getBroker(), entry);
        }

        if (hasInactiveDate()) {
            entry.append(',');
            entry.append("\"inactiveDate\"").append(':');
            JsonUtil.appendTimestamp(getInactiveDate(), entry);
        }

        if (hasAttributes()) {
            entry.append(',');
            entry.append("\"attributes\"").append(':');
            JsonUtil.appendObjectList(getAttributes(), entry);
        }

        entry.append('}');
    }

    /**
     * Builds the text by running appendTo into an AppendableEntryBuilder constructed with 512.
     */
    @Override
    public String toString() {
        AppendableEntryBuilder entry = new AppendableEntryBuilder(512);
        appendTo(entry);
        return entry.toString();
    }

}
