// Stand-in for lansaren.timebase.api.messages.securities (outside library): an exchange-traded synthetic.
// Only the properties its subclasses read; no setters (nothing in the project sets them).
package lansaren.timebase.api.messages.securities;

import java.util.Arrays;

import lansaren.qsrv.hf.pub.RecordInfo;

public abstract class ExchangeTradedSynthetic extends GenericInstrument implements ExchangeTradedSyntheticInterface {

    protected CharSequence rule;

    public CharSequence getRule() { return rule; }
    public boolean hasRule() { return rule != null; }

    @Override
    public ExchangeTradedSynthetic nullify() {
        super.nullify();
        return clear();
    }

    @Override
    public ExchangeTradedSynthetic reset() {
        super.reset();
        return clear();
    }

    private ExchangeTradedSynthetic clear() {
        rule = null;
        return this;
    }

    @Override
    public ExchangeTradedSynthetic copyFrom(RecordInfo template) {
        super.copyFrom(template);
        if (template instanceof ExchangeTradedSynthetic t) {
            rule = str(t.rule);
        }
        return this;
    }

    private Object[] fields() {
        return new Object[] {str(rule)};
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && obj instanceof ExchangeTradedSynthetic m && Arrays.equals(fields(), m.fields());
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Arrays.hashCode(fields());
    }
}
