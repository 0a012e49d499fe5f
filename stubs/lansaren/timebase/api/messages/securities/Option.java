// Stand-in for lansaren.timebase.api.messages.securities (outside library): an option.
// Only the properties its subclasses read; no setters (nothing in the project sets them).
package lansaren.timebase.api.messages.securities;

import java.util.Arrays;

import lansaren.qsrv.hf.pub.RecordInfo;

public abstract class Option extends GenericInstrument implements OptionInterface {

    protected long expirationDate = Long.MIN_VALUE;
    protected CharSequence optionPeriodicity;
    protected CharSequence optionType;
    protected CharSequence putCall;
    protected double strikePrice = Double.NaN;
    protected CharSequence underlying;

    public long getExpirationDate() { return expirationDate; }
    public boolean hasExpirationDate() { return expirationDate != Long.MIN_VALUE; }
    public CharSequence getOptionPeriodicity() { return optionPeriodicity; }
    public boolean hasOptionPeriodicity() { return optionPeriodicity != null; }
    public CharSequence getOptionType() { return optionType; }
    public boolean hasOptionType() { return optionType != null; }
    public CharSequence getPutCall() { return putCall; }
    public boolean hasPutCall() { return putCall != null; }
    public double getStrikePrice() { return strikePrice; }
    public boolean hasStrikePrice() { return !Double.isNaN(strikePrice); }
    public CharSequence getUnderlying() { return underlying; }
    public boolean hasUnderlying() { return underlying != null; }

    @Override
    public Option nullify() {
        super.nullify();
        return clear();
    }

    @Override
    public Option reset() {
        super.reset();
        return clear();
    }

    private Option clear() {
        expirationDate = Long.MIN_VALUE;
        optionPeriodicity = null;
        optionType = null;
        putCall = null;
        strikePrice = Double.NaN;
        underlying = null;
        return this;
    }

    @Override
    public Option copyFrom(RecordInfo template) {
        super.copyFrom(template);
        if (template instanceof Option t) {
            expirationDate = t.expirationDate;
            optionPeriodicity = str(t.optionPeriodicity);
            optionType = str(t.optionType);
            putCall = str(t.putCall);
            strikePrice = t.strikePrice;
            underlying = str(t.underlying);
        }
        return this;
    }

    private Object[] fields() {
        return new Object[] {expirationDate, str(optionPeriodicity), str(optionType), str(putCall), strikePrice,
            str(underlying)};
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && obj instanceof Option m && Arrays.equals(fields(), m.fields());
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Arrays.hashCode(fields());
    }
}
