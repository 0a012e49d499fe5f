// Stand-in for lansaren.quoteflow.orderbook (outside library): whether a book waits for a snapshot first.
package lansaren.quoteflow.orderbook;

public enum OrderBookWaitingSnapshotMode {
    WAITING_FOR_SNAPSHOT
}
