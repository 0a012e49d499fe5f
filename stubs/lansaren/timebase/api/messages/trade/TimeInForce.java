// Stand-in for lansaren.timebase.api.messages.trade (outside library): time in force, numbered in declaration order.
package lansaren.timebase.api.messages.trade;

public enum TimeInForce {
    DAY, GOOD_TILL_CANCEL, IMMEDIATE_OR_CANCEL, FILL_OR_KILL, GOOD_TILL_DATE;

    public int getNumber() {
        return ordinal();
    }
}
