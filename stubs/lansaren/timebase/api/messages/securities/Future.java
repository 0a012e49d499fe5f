// Stand-in for lansaren.timebase.api.messages.securities (outside library): a future contract.
// Only the properties its subclasses read; no setters (nothing in the project sets them).
package lansaren.timebase.api.messages.securities;

import java.util.Arrays;

import lansaren.qsrv.hf.pub.RecordInfo;

public abstract class Future extends GenericInstrument implements FutureInterface {

    protected long expirationDate = Long.MIN_VALUE;
    protected long firstTradedDate = Long.MIN_VALUE;
    protected long lastTradedDate = Long.MIN_VALUE;
    protected long rollDate = Long.MIN_VALUE;
    protected long firstNoticeDate = Long.MIN_VALUE;
    protected int contractMonth = Integer.MIN_VALUE;
    protected int contractYear = Integer.MIN_VALUE;
    protected CharSequence rootSymbol;
    protected CharSequence contractMonths;
    protected RecordInfo priceFormat;

    public long getExpirationDate() { return expirationDate; }
    public boolean hasExpirationDate() { return expirationDate != Long.MIN_VALUE; }
    public long getFirstTradedDate() { return firstTradedDate; }
    public boolean hasFirstTradedDate() { return firstTradedDate != Long.MIN_VALUE; }
    public long getLastTradedDate() { return lastTradedDate; }
    public boolean hasLastTradedDate() { return lastTradedDate != Long.MIN_VALUE; }
    public long getRollDate() { return rollDate; }
    public boolean hasRollDate() { return rollDate != Long.MIN_VALUE; }
    public long getFirstNoticeDate() { return firstNoticeDate; }
    public boolean hasFirstNoticeDate() { return firstNoticeDate != Long.MIN_VALUE; }
    public int getContractMonth() { return contractMonth; }
    public boolean hasContractMonth() { return contractMonth != Integer.MIN_VALUE; }
    public int getContractYear() { return contractYear; }
    public boolean hasContractYear() { return contractYear != Integer.MIN_VALUE; }
    public CharSequence getRootSymbol() { return rootSymbol; }
    public boolean hasRootSymbol() { return rootSymbol != null; }
    public CharSequence getContractMonths() { return contractMonths; }
    public boolean hasContractMonths() { return contractMonths != null; }
    public RecordInfo getPriceFormat() { return priceFormat; }
    public boolean hasPriceFormat() { return priceFormat != null; }

    @Override
    public Future nullify() {
        super.nullify();
        return clear();
    }

    @Override
    public Future reset() {
        super.reset();
        return clear();
    }

    private Future clear() {
        expirationDate = Long.MIN_VALUE;
        firstTradedDate = Long.MIN_VALUE;
        lastTradedDate = Long.MIN_VALUE;
        rollDate = Long.MIN_VALUE;
        firstNoticeDate = Long.MIN_VALUE;
        contractMonth = Integer.MIN_VALUE;
        contractYear = Integer.MIN_VALUE;
        rootSymbol = null;
        contractMonths = null;
        priceFormat = null;
        return this;
    }

    @Override
    public Future copyFrom(RecordInfo template) {
        super.copyFrom(template);
        if (template instanceof Future t) {
            expirationDate = t.expirationDate;
            firstTradedDate = t.firstTradedDate;
            lastTradedDate = t.lastTradedDate;
            rollDate = t.rollDate;
            firstNoticeDate = t.firstNoticeDate;
            contractMonth = t.contractMonth;
            contractYear = t.contractYear;
            rootSymbol = str(t.rootSymbol);
            contractMonths = str(t.contractMonths);
            priceFormat = t.priceFormat == null ? null : t.priceFormat.clone();
        }
        return this;
    }

    private Object[] fields() {
        return new Object[] {expirationDate, firstTradedDate, lastTradedDate, rollDate, firstNoticeDate,
            contractMonth, contractYear, str(rootSymbol), str(contractMonths), priceFormat};
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && obj instanceof Future m && Arrays.equals(fields(), m.fields());
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Arrays.hashCode(fields());
    }
}
