/*
 * Holds a futures contract update as mutable, reusable state on top of the inherited instrument
 * fields. It adds roll, expiration, first-traded, first-notice and last-traded timestamps, a
 * contract year and month, a root symbol and a contract-months string. Each field starts at a
 * sentinel: Long.MIN_VALUE for timestamps, -32768 for the year, -128 for the month and null for
 * text, and its has* method compares against that sentinel. equals and hashCode check this class's
 * fields first and then the inherited ones, and appendTo writes them in that same order. reuse,
 * copyFrom and the copy constructor must all cover the same set of fields.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.TypeConstants;
import lansaren.anvil.util.annotation.Required;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.gflog.AppendableEntry;
import lansaren.util.collections.CollectionUtil;

public class MutableFutureUpdate extends MutableInstrumentUpdate implements FutureUpdate, Reusable {

    // Long.MIN_VALUE, -32768 and -128 mark unset values
    @Required
    @Timestamp
    protected long rollDate = Long.MIN_VALUE;

    /**
     * -32768 is Short.MIN_VALUE, so every other short counts as a set year, including 0 and
     * negative values.
     */
    @Required
    protected short contractYear = -32768;

    /**
     * null marks an unset root symbol; an empty CharSequence counts as set and is written by
     * appendTo.
     */
    @Required
    protected CharSequence rootSymbol = null;

    /**
     * -128 is Byte.MIN_VALUE, so any other byte, 0 included, counts as a set month.
     */
    @Required
    protected byte contractMonth = -128;

    /**
     * Kept apart from contractMonth. hasContractMonths tests only for null, and appendTo writes
     * this field as quoted text, while contractMonth is written as a number.
     */
    @Required
    protected CharSequence contractMonths = null;

    /**
     * Long.MIN_VALUE marks unset here and on the three dates below, so 0 is a valid set timestamp.
     */
    @Required
    @Timestamp
    protected long expirationDate = Long.MIN_VALUE;

    @Required
    @Timestamp
    protected long firstTradedDate = Long.MIN_VALUE;

    @Required
    @Timestamp
    protected long firstNoticeDate = Long.MIN_VALUE;

    @Required
    @Timestamp
    protected long lastTradedDate = Long.MIN_VALUE;

    public MutableFutureUpdate() {

    }

    /**
     * super(object) runs first. The two CharSequence fields go through AsciiString.of, while the
     * primitive fields are copied with their sentinels intact, so a field unset in the source
     * stays unset in the copy.
     */
    public MutableFutureUpdate(FutureUpdate object) {
        super(object);
        rollDate = object.getRollDate();
        contractYear = object.getContractYear();
        rootSymbol = AsciiString.of(object.getRootSymbol());
        contractMonth = object.getContractMonth();
        contractMonths = AsciiString.of(object.getContractMonths());
        expirationDate = object.getExpirationDate();
        firstTradedDate = object.getFirstTradedDate();
        firstNoticeDate = object.getFirstNoticeDate();
        lastTradedDate = object.getLastTradedDate();
    }


    /**
     * Passing Long.MIN_VALUE clears the roll date: hasRollDate turns false and appendTo skips it.
     */
    public final void setRollDate(@Required @Timestamp long rollDate) {
        this.rollDate = rollDate;
    }

    @Override
    @Required
    @Timestamp
    public final long getRollDate() {
        return rollDate;
    }

    @Override
    public final boolean hasRollDate() {
        return rollDate != Long.MIN_VALUE;
    }

    /**
     * Passing -32768 clears the year in the same way.
     */
    public final void setContractYear(@Required short contractYear) {
        this.contractYear = contractYear;
    }

    @Override
    @Required
    public final short getContractYear() {
        return contractYear;
    }

    @Override
    public final boolean hasContractYear() {
        return contractYear != -32768;
    }

    /**
     * Passing null clears the root symbol.
     */
    public final void setRootSymbol(@Required CharSequence rootSymbol) {
        this.rootSymbol = rootSymbol;
    }

    @Override
    @Required
    public final CharSequence getRootSymbol() {
        return rootSymbol;
    }

    @Override
    public final boolean hasRootSymbol() {
        return rootSymbol != null;
    }

    /**
     * Passing -128 clears the month.
     */
    public final void setContractMonth(@Required byte contractMonth) {
        this.contractMonth = contractMonth;
    }

    @Override
    @Required
    public final byte getContractMonth() {
        return contractMonth;
    }

    @Override
    public final boolean hasContractMonth() {
        return contractMonth != -128;
    }

    public final void setContractMonths(@Required CharSequence contractMonths) {
        this.contractMonths = contractMonths;
    }

    @Override
    @Required
    public final CharSequence getContractMonths() {
        return contractMonths;
    }

    @Override
    public final boolean hasContractMonths() {
        return contractMonths != null;
    }

    /**
     * Follows the same rule as setRollDate: Long.MIN_VALUE makes hasExpirationDate false.
     */
    public final void setExpirationDate(@Required @Timestamp long expirationDate) {
        this.expirationDate = expirationDate;
    }

    @Override
    @Required
    @Timestamp
    public final long getExpirationDate() {
        return expirationDate;
    }

    @Override
    public final boolean hasExpirationDate() {
        return expirationDate != Long.MIN_VALUE;
    }

    /**
     * Long.MIN_VALUE clears this date as well.
     */
    public final void setFirstTradedDate(@Required @Timestamp long firstTradedDate) {
        this.firstTradedDate = firstTradedDate;
    }

    @Override
    @Required
    @Timestamp
    public final long getFirstTradedDate() {
        return firstTradedDate;
    }

    @Override
    public final boolean hasFirstTradedDate() {
        return firstTradedDate != Long.MIN_VALUE;
    }

    /**
     * Long.MIN_VALUE clears this date as well.
     */
    public final void setFirstNoticeDate(@Required @Timestamp long firstNoticeDate) {
        this.firstNoticeDate = firstNoticeDate;
    }

    @Override
    @Required
    @Timestamp
    public final long getFirstNoticeDate() {
        return firstNoticeDate;
    }

    @Override
    public final boolean hasFirstNoticeDate() {
        return firstNoticeDate != Long.MIN_VALUE;
    }

    /**
     * Long.MIN_VALUE clears this date as well.
     */
    public final void setLastTradedDate(@Required @Timestamp long lastTradedDate) {
        this.lastTradedDate = lastTradedDate;
    }

    @Override
    @Required
    @Timestamp
    public final long getLastTradedDate() {
        return lastTradedDate;
    }

    @Override
    public final boolean hasLastTradedDate() {
        return lastTradedDate != Long.MIN_VALUE;
    }

    /**
     * super.reuse resets the inherited fields before this class restores its own sentinels. These
     * must match the field initializers, or a recycled instance would report stale fields as set.
     */
    @Override
    public void reuse() {
        super.reuse();
        rollDate = Long.MIN_VALUE;
        contractYear = -32768;
        rootSymbol = null;
        contractMonth = -128;
        contractMonths = null;
        expirationDate = Long.MIN_VALUE;
        firstTradedDate = Long.MIN_VALUE;
        firstNoticeDate = Long.MIN_VALUE;
        lastTradedDate = Long.MIN_VALUE;
    }

    /**
     * Unlike the copy constructor, rootSymbol and contractMonths take the source's references
     * directly, so both objects share those CharSequences afterwards.
     */
    public void copyFrom(FutureUpdate object) {
        super.copyFrom(object);
        rollDate = object.getRollDate();
        contractYear = object.getContractYear();
        rootSymbol = object.getRootSymbol();
        contractMonth = object.getContractMonth();
        contractMonths = object.getContractMonths();
        expirationDate = object.getExpirationDate();
        firstTradedDate = object.getFirstTradedDate();
        firstNoticeDate = object.getFirstNoticeDate();
        lastTradedDate = object.getLastTradedDate();
    }

    /**
     * Accepts any FutureUpdate implementation and reads it through getters. This class's fields
     * are compared first, so a mismatch there returns false before any inherited field is checked.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;

        if (!(object instanceof FutureUpdate)) return false;

        FutureUpdate that = (FutureUpdate)object;

        if (rollDate != that.getRollDate()) return false;

        if (contractYear != that.getContractYear()) return false;

        if (!CharSequenceUtil.equals(rootSymbol, that.getRootSymbol())) return false;

        if (contractMonth != that.getContractMonth()) return false;

        if (!CharSequenceUtil.equals(contractMonths, that.getContractMonths())) return false;

        if (expirationDate != that.getExpirationDate()) return false;

        if (firstTradedDate != that.getFirstTradedDate()) return false;

        if (firstNoticeDate != that.getFirstNoticeDate()) return false;

        if (lastTradedDate != that.getLastTradedDate()) return false;

        if (!CharSequenceUtil.equals(name, that.getName())) return false;

        if (timestamp != that.getTimestamp()) return false;

        if (!CharSequenceUtil.equals(symbol, that.getSymbol())) return false;

        if (instrumentType != that.getInstrumentType()) return false;

        // tick and multiplier are decimal64 values held in longs, hence the isDecimal64Equal calls
        // rather than !=.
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
     * Folds fields as hash = 31 * hash + fieldHash, in the same order as equals, with int overflow
     * wrapping. With rollDate unset, Long.hashCode(Long.MIN_VALUE) is -2147483648. Multiplying
     * that by 31 wraps back to -2147483648, and adding an unset contractYear of -32768 wraps to
     * 2147450880. The short and byte fields widen to int, so their sentinels enter the hash as
     * -32768 and -128.
     */
    @Override
    public int hashCode() {
        int hash = 0;

        hash = 31 * hash + Long.hashCode(rollDate);

        hash = 31 * hash + contractYear;

        hash = 31 * hash + CharSequenceUtil.hashCode(rootSymbol);

        hash = 31 * hash + contractMonth;

        hash = 31 * hash + CharSequenceUtil.hashCode(contractMonths);

        hash = 31 * hash + Long.hashCode(expirationDate);

        hash = 31 * hash + Long.hashCode(firstTradedDate);

        hash = 31 * hash + Long.hashCode(firstNoticeDate);

        hash = 31 * hash + Long.hashCode(lastTradedDate);

        hash = 31 * hash + CharSequenceUtil.hashCode(name);

        hash = 31 * hash + Long.hashCode(timestamp);

        hash = 31 * hash + CharSequenceUtil.hashCode(symbol);

        // A null instrumentType contributes -1; otherwise its ordinal is used.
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

    /**
     * Goes through the copy constructor, not copyFrom, so the text fields pass through
     * AsciiString.of.
     */
    @Override
    public MutableFutureUpdate copy() {
        return new MutableFutureUpdate(this);
    }

    /**
     * Writes a JSON-style object whose $type pair always comes first, so each field after it opens
     * with a comma. Future fields come next, then the inherited ones, in the order equals uses.
     * Timestamps go through JsonUtil.appendTimestamp, and only fields whose has* check passes are
     * written.
     */
    @Override
    public void appendTo(AppendableEntry entry) {
        entry.append('{')
             .append("\"$type\"")
             .append(':')
             .append('"')
             .append("FutureUpdate")
             .append('"');

        if (hasRollDate()) {
            entry.append(',');
            entry.append("\"rollDate\"").append(':');
            JsonUtil.appendTimestamp(getRollDate(), entry);
        }

        // The year is appended as a bare short value, not quoted.
        if (hasContractYear()) {
            entry.append(',');
            entry.append("\"contractYear\"").append(':');
            entry.append(getContractYear());
        }

        if (hasRootSymbol()) {
            entry.append(',');
            entry.append("\"rootSymbol\"").append(':');
            JsonUtil.appendQuotedText(getRootSymbol(), entry);
        }

        if (hasContractMonth()) {
            entry.append(',');
            entry.append("\"contractMonth\"").append(':');
            entry.append(getContractMonth());
        }

        if (hasContractMonths()) {
            entry.append(',');
            entry.append("\"contractMonths\"").append(':');
            JsonUtil.appendQuotedText(getContractMonths(), entry);
        }

        if (hasExpirationDate()) {
            entry.append(',');
            entry.append("\"expirationDate\"").append(':');
            JsonUtil.appendTimestamp(getExpirationDate(), entry);
        }

        if (hasFirstTradedDate()) {
            entry.append(',');
            entry.append("\"firstTradedDate\"").append(':');
            JsonUtil.appendTimestamp(getFirstTradedDate(), entry);
        }

        if (hasFirstNoticeDate()) {
            entry.append(',');
            entry.append("\"firstNoticeDate\"").append(':');
            JsonUtil.appendTimestamp(getFirstNoticeDate(), entry);
        }

        if (hasLastTradedDate()) {
            entry.append(',');
            entry.append("\"lastTradedDate\"").append(':');
            JsonUtil.appendTimestamp(getLastTradedDate(), entry);
        }

        // Inherited fields follow in the same order and format as in MutableEtfUpdate.appendTo.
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
     * Builds the text by running appendTo into an AppendableEntryBuilder constructed with 1024.
     */
    @Override
    public String toString() {
        AppendableEntryBuilder entry = new AppendableEntryBuilder(1024);
        appendTo(entry);
        return entry.toString();
    }

}
