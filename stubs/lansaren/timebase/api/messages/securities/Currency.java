// Stand-in for lansaren.timebase.api.messages.securities (outside library): a currency pair.
// Only the properties its subclasses read; no setters (nothing in the project sets them).
package lansaren.timebase.api.messages.securities;

import java.util.Arrays;

import lansaren.qsrv.hf.pub.RecordInfo;

public abstract class Currency extends GenericInstrument implements CurrencyInterface {

    protected CharSequence currencyType;
    protected int baseCurrency = Integer.MIN_VALUE;
    protected long baseCurrencyAlphanumeric = Long.MIN_VALUE;
    protected CharSequence pricingSource;
    protected byte inverseQuoted = -1;

    public CharSequence getCurrencyType() { return currencyType; }
    public boolean hasCurrencyType() { return currencyType != null; }
    public int getBaseCurrency() { return baseCurrency; }
    public boolean hasBaseCurrency() { return baseCurrency != Integer.MIN_VALUE; }
    public long getBaseCurrencyAlphanumeric() { return baseCurrencyAlphanumeric; }
    public boolean hasBaseCurrencyAlphanumeric() { return baseCurrencyAlphanumeric != Long.MIN_VALUE; }
    public CharSequence getPricingSource() { return pricingSource; }
    public boolean hasPricingSource() { return pricingSource != null; }
    public boolean getInverseQuoted() { return inverseQuoted == 1; }
    public boolean hasInverseQuoted() { return inverseQuoted != -1; }

    @Override
    public Currency nullify() {
        super.nullify();
        return clear();
    }

    @Override
    public Currency reset() {
        super.reset();
        return clear();
    }

    private Currency clear() {
        currencyType = null;
        baseCurrency = Integer.MIN_VALUE;
        baseCurrencyAlphanumeric = Long.MIN_VALUE;
        pricingSource = null;
        inverseQuoted = -1;
        return this;
    }

    @Override
    public Currency copyFrom(RecordInfo template) {
        super.copyFrom(template);
        if (template instanceof Currency t) {
            currencyType = str(t.currencyType);
            baseCurrency = t.baseCurrency;
            baseCurrencyAlphanumeric = t.baseCurrencyAlphanumeric;
            pricingSource = str(t.pricingSource);
            inverseQuoted = t.inverseQuoted;
        }
        return this;
    }

    private Object[] fields() {
        return new Object[] {str(currencyType), baseCurrency, baseCurrencyAlphanumeric, str(pricingSource),
            inverseQuoted};
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && obj instanceof Currency m && Arrays.equals(fields(), m.fields());
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Arrays.hashCode(fields());
    }
}
