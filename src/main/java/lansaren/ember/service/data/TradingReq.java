package lansaren.ember.service.data;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.gflog.AppendableEntry;

/** An entry of an order's history: entry requests, cancel requests and trades. */
public abstract class TradingReq {

    public void clear() {
    }

    void appendTo(AppendableEntry entry) {
    }

    @Override
    public String toString() {
        AppendableEntryBuilder entry = new AppendableEntryBuilder();
        appendTo(entry);
        return entry.toString();
    }
}
