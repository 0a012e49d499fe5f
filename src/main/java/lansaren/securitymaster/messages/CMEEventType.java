/*
 * Lists the CME event types known to the schema; each constant carries the fixed number that
 * getNumber returns: 5 for ACTIVATION and 7 for LAST_ELIGIBLE_TRADE_DATE.
 */
package lansaren.securitymaster.messages;

import lansaren.timebase.api.SchemaElement;

@SchemaElement(name = "lansaren.securitymaster.messages.CMEEventType", title = "CME Event Type")
public enum CMEEventType {
    @SchemaElement(name = "ACTIVATION", title = "Activation")
    ACTIVATION(5),
    @SchemaElement(name = "LAST_ELIGIBLE_TRADE_DATE", title = "Last Eligible Trade Date")
    LAST_ELIGIBLE_TRADE_DATE(7);

    private final int value;

    CMEEventType(int value) {
        this.value = value;
    }

    public int getNumber() {
        return value;
    }
}
