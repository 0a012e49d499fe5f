// Stand-in for lansaren.timebase.api.messages.universal (outside library): a market data message carrying entries.
package lansaren.timebase.api.messages.universal;

import lansaren.qsrv.hf.pub.InstrumentMessage;
import lansaren.timebase.api.messages.MarketMessageInfo;
import lansaren.util.collections.generated.ObjectArrayList;

public class PackageHeader extends InstrumentMessage implements MarketMessageInfo {
    private final ObjectArrayList<BaseEntryInfo> entries = new ObjectArrayList<>();

    public PackageHeader(CharSequence symbol, BaseEntryInfo... entries) {
        this.symbol = symbol;
        for (BaseEntryInfo entry : entries)
            this.entries.add(entry);
    }

    public ObjectArrayList<BaseEntryInfo> getEntries() {
        return entries;
    }
}
