/*
 * Lists the Deribit settlement periods, each tied to a fixed integer code that getNumber returns
 * and the static lookups turn back into a constant. valueOf(int) gives null for any code outside 0
 * to 4, while strictValueOf throws IllegalArgumentException for those same codes, so a caller
 * chooses lenient or strict decoding.
 */
package lansaren.securitymaster.messages;

import lansaren.timebase.api.SchemaElement;

@SchemaElement(name = "lansaren.securitymaster.messages.DeribitSettlementPeriod", title = "Deribit Settlement Period")
public enum DeribitSettlementPeriod {
    @SchemaElement(name = "UNKNOWN", title = "Unknown")
    UNKNOWN(0),
    @SchemaElement(name = "PERPETUAL", title = "Perpetual")
    PERPETUAL(1),
    @SchemaElement(name = "WEEK", title = "Week")
    WEEK(2),
    @SchemaElement(name = "MONTH", title = "Month")
    MONTH(3),
    @SchemaElement(name = "DAY", title = "Day")
    DAY(4);

    /**
     * Explicit code, so getNumber does not depend on declaration order the way ordinal() would.
     */
    private final int value;

    DeribitSettlementPeriod(int value) {
        this.value = value;
    }

    public int getNumber() {
        return value;
    }

    public static DeribitSettlementPeriod valueOf(int number) {
        switch (number) {
            case 0: return UNKNOWN;
            case 1: return PERPETUAL;
            case 2: return WEEK;
            case 3: return MONTH;
            case 4: return DAY;

        }
        return null;
    }

    public static DeribitSettlementPeriod strictValueOf(int number) {
        DeribitSettlementPeriod value = valueOf(number);
        if (value == null)
            throw new IllegalArgumentException(
                    "Enumeration 'DeribitSettlementPeriod' does not have value corresponding to '" + number + "'."
            );

        return value;
    }
}
