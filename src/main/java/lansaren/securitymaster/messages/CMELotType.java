/*
 * Enumerates lot types for lot-type rules, each bound to a fixed integer code used as its schema
 * number. getNumber returns the code, and valueOf maps a code back, returning null for codes not
 * listed, while strictValueOf throws for them instead. CMELotTypeRule stores one of these as its
 * optional lotType.
 */
package lansaren.securitymaster.messages;

import lansaren.timebase.api.SchemaElement;

@SchemaElement(
    name = "lansaren.securitymaster.messages.CMELotType",
    title = "CME Lot Type"
)

public enum                                     CMELotType {



   @SchemaElement(name = "UNKNOWN", title = "Unknown")                                                                       UNKNOWN(                                                             CMELotType.SCHEMA_ID_UNKNOWN),
   @SchemaElement(name = "MINORDERENTRYQUANTITYFORINSTRUMENT", title = "Minimum order entry quantity for an instrument")     MINORDERENTRYQUANTITYFORINSTRUMENT(                                                                  CMELotType.SCHEMA_ID_MINORDERENTRYQUANTITYFORINSTRUMENT),
   @SchemaElement(name = "MINQUANTITYFORBLOCKTRADE", title = "Minimum quantity required for a block trade")                  MINQUANTITYFORBLOCKTRADE(                                                                                      CMELotType.SCHEMA_ID_MINQUANTITYFORBLOCKTRADE),
   @SchemaElement(name = "ROUNDLOT", title = "Round lot (Variable Quantity Products)")                                       ROUNDLOT(                                                                                             CMELotType.SCHEMA_ID_ROUNDLOT)

    ;


    

    /**
     * Codes 0, 2, 3 and 4 are used and 1 is not, so every constant after UNKNOWN has an ordinal
     * one less than its code; for example, ROUNDLOT has ordinal 3 and code 4.
     */
    protected static final int                          SCHEMA_ID_UNKNOWN = 0;
    protected static final int                          SCHEMA_ID_MINORDERENTRYQUANTITYFORINSTRUMENT = 2;
    protected static final int                          SCHEMA_ID_MINQUANTITYFORBLOCKTRADE = 3;
    protected static final int                          SCHEMA_ID_ROUNDLOT = 4;

    private final int                               value;

    CMELotType(int value) {

        this.value = value;
    }

    public int                                      getNumber() {
        return value;
    }

    /**
     * valueOf(1), any negative code and any code above 4 return null. A caller storing the result
     * must expect that null, since a null lotType reads as absent in CMELotTypeRule.
     */
    public static CMELotType              valueOf(int number) {

        switch(number) {

            case SCHEMA_ID_UNKNOWN:
                return UNKNOWN;
            case SCHEMA_ID_MINORDERENTRYQUANTITYFORINSTRUMENT:
                return MINORDERENTRYQUANTITYFORINSTRUMENT;
            case SCHEMA_ID_MINQUANTITYFORBLOCKTRADE:
                return MINQUANTITYFORBLOCKTRADE;
            case SCHEMA_ID_ROUNDLOT:
                return ROUNDLOT;
            default:
                return null;
        }
    }

    /**
     * Throws an IllegalArgumentException that names the enum and the number, for example for
     * strictValueOf(1).
     */
    public static CMELotType              strictValueOf(int number) {
        CMELotType                      value = valueOf(number);
        if (value == null)
            throw new IllegalArgumentException("Enumeration 'CMELotType' does not have value corresponding to '" + number + "'.");
        return value;
    }
}
