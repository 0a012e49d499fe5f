// Stand-in for lansaren.timebase.api.messages.securities (outside library): common base of the securities.
// Only the properties its subclasses read; no setters (nothing in the project sets them).
package lansaren.timebase.api.messages.securities;

import java.util.Arrays;

import lansaren.qsrv.hf.pub.InstrumentMessage;
import lansaren.qsrv.hf.pub.RecordInfo;

public abstract class GenericInstrument extends InstrumentMessage {

    protected CharSequence exchangeId;
    protected CharSequence brokerID;
    protected CharSequence name;
    protected double multiplier = Double.NaN;
    protected double tick = Double.NaN;
    protected long issueDate = Long.MIN_VALUE;
    protected long inactiveDate = Long.MIN_VALUE;
    protected int currencyCode = Integer.MIN_VALUE;
    protected long currencyAlphanumeric = Long.MIN_VALUE;
    protected CharSequence calendar;

    public CharSequence getExchangeId() { return exchangeId; }
    public boolean hasExchangeId() { return exchangeId != null; }
    public CharSequence getBrokerID() { return brokerID; }
    public boolean hasBrokerID() { return brokerID != null; }
    public CharSequence getName() { return name; }
    public boolean hasName() { return name != null; }
    public double getMultiplier() { return multiplier; }
    public boolean hasMultiplier() { return !Double.isNaN(multiplier); }
    public double getTick() { return tick; }
    public boolean hasTick() { return !Double.isNaN(tick); }
    public long getIssueDate() { return issueDate; }
    public boolean hasIssueDate() { return issueDate != Long.MIN_VALUE; }
    public long getInactiveDate() { return inactiveDate; }
    public boolean hasInactiveDate() { return inactiveDate != Long.MIN_VALUE; }
    public int getCurrencyCode() { return currencyCode; }
    public boolean hasCurrencyCode() { return currencyCode != Integer.MIN_VALUE; }
    public long getCurrencyAlphanumeric() { return currencyAlphanumeric; }
    public boolean hasCurrencyAlphanumeric() { return currencyAlphanumeric != Long.MIN_VALUE; }
    public CharSequence getCalendar() { return calendar; }
    public boolean hasCalendar() { return calendar != null; }

    @Override
    public GenericInstrument nullify() {
        super.nullify();
        return clear();
    }

    @Override
    public GenericInstrument reset() {
        super.reset();
        return clear();
    }

    private GenericInstrument clear() {
        exchangeId = null;
        brokerID = null;
        name = null;
        multiplier = Double.NaN;
        tick = Double.NaN;
        issueDate = Long.MIN_VALUE;
        inactiveDate = Long.MIN_VALUE;
        currencyCode = Integer.MIN_VALUE;
        currencyAlphanumeric = Long.MIN_VALUE;
        calendar = null;
        return this;
    }

    @Override
    public GenericInstrument copyFrom(RecordInfo template) {
        super.copyFrom(template);
        if (template instanceof GenericInstrument t) {
            exchangeId = str(t.exchangeId);
            brokerID = str(t.brokerID);
            name = str(t.name);
            multiplier = t.multiplier;
            tick = t.tick;
            issueDate = t.issueDate;
            inactiveDate = t.inactiveDate;
            currencyCode = t.currencyCode;
            currencyAlphanumeric = t.currencyAlphanumeric;
            calendar = str(t.calendar);
        }
        return this;
    }

    private Object[] fields() {
        return new Object[] {str(exchangeId), str(brokerID), str(name), multiplier, tick, issueDate, inactiveDate,
            currencyCode, currencyAlphanumeric, str(calendar)};
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && obj instanceof GenericInstrument m && Arrays.equals(fields(), m.fields());
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Arrays.hashCode(fields());
    }
}
