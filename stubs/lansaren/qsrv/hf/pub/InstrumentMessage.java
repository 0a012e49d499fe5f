// Stand-in for lansaren.qsrv.hf.pub (outside library): base of instrument messages (symbol, timestamp, type).
package lansaren.qsrv.hf.pub;

import java.time.Instant;
import java.util.Arrays;

public class InstrumentMessage implements InstrumentMessageInterface {

    protected CharSequence symbol;
    protected long timeStampMs = Long.MIN_VALUE;
    protected long nanoTime = Long.MIN_VALUE;
    protected InstrumentType instrumentType;

    public CharSequence getSymbol() { return symbol; }
    public boolean hasSymbol() { return symbol != null; }
    public long getTimeStampMs() { return timeStampMs; }
    public boolean hasTimeStampMs() { return timeStampMs != Long.MIN_VALUE; }
    public long getNanoTime() { return nanoTime; }
    public InstrumentType getInstrumentType() { return instrumentType; }
    public boolean hasInstrumentType() { return instrumentType != null; }

    /** ISO-8601 time of the milliseconds plus the sub-millisecond part of nanos. */
    public static String formatNanos(long timestampMs, int nanos) {
        return Instant.ofEpochMilli(timestampMs).plusNanos(Math.floorMod(nanos, 1_000_000)).toString();
    }

    protected static String str(CharSequence value) {
        return value == null ? null : value.toString();
    }

    protected InstrumentMessage createInstance() {
        return new InstrumentMessage();
    }

    public InstrumentMessage nullify() {
        return clear();
    }

    public InstrumentMessage reset() {
        return clear();
    }

    private InstrumentMessage clear() {
        symbol = null;
        timeStampMs = nanoTime = Long.MIN_VALUE;
        instrumentType = null;
        return this;
    }

    public InstrumentMessage copyFrom(RecordInfo template) {
        if (template instanceof InstrumentMessage t) {
            symbol = str(t.symbol);
            timeStampMs = t.timeStampMs;
            nanoTime = t.nanoTime;
            instrumentType = t.instrumentType;
        }
        return this;
    }

    @Override
    public InstrumentMessage clone() {
        return createInstance().copyFrom(this);
    }

    private Object[] fields() {
        return new Object[] {str(symbol), timeStampMs, nanoTime, instrumentType};
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof InstrumentMessage m && Arrays.equals(fields(), m.fields());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(fields());
    }

    @Override
    public String toString() {
        return toString(new StringBuilder()).toString();
    }

    public StringBuilder toString(StringBuilder str) {
        str.append("{ \"$type\":  \"").append(getClass().getSimpleName()).append('"');
        if (hasTimeStampMs())
            str.append(", \"timestamp\": \"").append(formatNanos(timeStampMs, (int) nanoTime)).append('"');
        if (hasInstrumentType())
            str.append(", \"instrumentType\": \"").append(instrumentType).append('"');
        if (hasSymbol())
            str.append(", \"symbol\": \"").append(symbol).append('"');
        return str.append('}');
    }
}
