// Stand-in for lansaren.timebase.api.messages.trade (outside library): order side.
package lansaren.timebase.api.messages.trade;

public enum Side {
    BUY, SELL
}
