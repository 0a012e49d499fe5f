// Stand-in for lansaren.timebase.api.messages.securities (outside library): a contract for difference.
// Only the properties its subclasses read; no setters (nothing in the project sets them).
package lansaren.timebase.api.messages.securities;

import java.util.Arrays;

import lansaren.qsrv.hf.pub.RecordInfo;

public abstract class CFD extends GenericInstrument implements CFDInterface {

    protected long rolloverDate = Long.MIN_VALUE;
    protected CharSequence underlying;

    public long getRolloverDate() { return rolloverDate; }
    public boolean hasRolloverDate() { return rolloverDate != Long.MIN_VALUE; }
    public CharSequence getUnderlying() { return underlying; }
    public boolean hasUnderlying() { return underlying != null; }

    @Override
    public CFD nullify() {
        super.nullify();
        return clear();
    }

    @Override
    public CFD reset() {
        super.reset();
        return clear();
    }

    private CFD clear() {
        rolloverDate = Long.MIN_VALUE;
        underlying = null;
        return this;
    }

    @Override
    public CFD copyFrom(RecordInfo template) {
        super.copyFrom(template);
        if (template instanceof CFD t) {
            rolloverDate = t.rolloverDate;
            underlying = str(t.underlying);
        }
        return this;
    }

    private Object[] fields() {
        return new Object[] {rolloverDate, str(underlying)};
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && obj instanceof CFD m && Arrays.equals(fields(), m.fields());
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Arrays.hashCode(fields());
    }
}
