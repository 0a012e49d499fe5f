// Stand-in for lansaren.quoteflow.orderbook (outside library): price levels (price -> size) per side, kept from
// the side-carrying entries of package headers; a zero size removes the level.
package lansaren.quoteflow.orderbook;

import lansaren.dfp.Decimal64Utils;
import lansaren.quoteflow.orderbook.interfaces.DisconnectBehaviour;
import lansaren.timebase.api.messages.DataModelType;
import lansaren.timebase.api.messages.MarketMessageInfo;
import lansaren.timebase.api.messages.QuoteSide;
import lansaren.timebase.api.messages.universal.BaseEntryInfo;
import lansaren.timebase.api.messages.universal.L1Entry;
import lansaren.timebase.api.messages.universal.PackageHeader;

import java.util.Comparator;
import java.util.TreeMap;

public class FullOrderBook {
    private static final Comparator<Long> ASCENDING = (a, b) ->
        Decimal64Utils.isLess(a, b) ? -1 : Decimal64Utils.isGreater(a, b) ? 1 : 0;

    private final String symbol;
    private final TreeMap<Long, Long> bids = new TreeMap<>(ASCENDING.reversed());
    private final TreeMap<Long, Long> asks = new TreeMap<>(ASCENDING);
    private DisconnectBehaviour disconnectBehaviour;

    public FullOrderBook(String symbol, OrderBookWaitingSnapshotMode mode, Object exchangeFilter, DataModelType type) {
        this.symbol = symbol;
    }

    public CharSequence getSymbol() {
        return symbol;
    }

    public void setDisconnectBehaviour(DisconnectBehaviour disconnectBehaviour) {
        this.disconnectBehaviour = disconnectBehaviour;
    }

    public void update(MarketMessageInfo message) {
        if (!(message instanceof PackageHeader))
            return;
        for (BaseEntryInfo entry : ((PackageHeader) message).getEntries()) {
            if (entry instanceof L1Entry) {
                TreeMap<Long, Long> levels = ((L1Entry) entry).getSide() == QuoteSide.BID ? bids : asks;
                if (Decimal64Utils.isPositive(entry.getSize()))
                    levels.put(entry.getPrice(), entry.getSize());
                else
                    levels.remove(entry.getPrice());
            }
        }
    }
}
