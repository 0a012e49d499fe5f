// Stand-in for lansaren.timebase.api.messages.trade (outside library): order type, numbered in declaration order.
package lansaren.timebase.api.messages.trade;

public enum OrderType {
    MARKET, LIMIT, STOP, STOP_LIMIT;

    public int getNumber() {
        return ordinal();
    }
}
