// Stand-in for lansaren.timebase.api.messages (outside library): side of a quote.
package lansaren.timebase.api.messages;

public enum QuoteSide {
    BID, ASK
}
