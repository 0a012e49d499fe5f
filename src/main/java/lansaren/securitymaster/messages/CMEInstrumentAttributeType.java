/*
 * Enumerates instrument attribute types, each tied to a fixed integer code used as its schema
 * number. getNumber gives a constant's code, and valueOf maps a code back, returning null for any
 * code not listed. strictValueOf turns that null into an exception.
 */
package lansaren.securitymaster.messages;

import lansaren.timebase.api.SchemaElement;

@SchemaElement(
    name = "lansaren.securitymaster.messages.CMEInstrumentAttributeType",
    title = "CME Instrument Attribute Type"
)

public enum                                     CMEInstrumentAttributeType {



   @SchemaElement(name = "UNKNOWN", title = "Unknown")                                                                       UNKNOWN(                                                             CMEInstrumentAttributeType.SCHEMA_ID_UNKNOWN),
   @SchemaElement(name = "ELIGIBILITY", title = "Eligibility")                                                               ELIGIBILITY(                                                                                     CMEInstrumentAttributeType.SCHEMA_ID_ELIGIBILITY)

    ;


    

    /**
     * The codes are not the ordinals: ELIGIBILITY has ordinal 1 but code 24, so anything persisted
     * or compared should use getNumber, not ordinal().
     */
    protected static final int                          SCHEMA_ID_UNKNOWN = 0;
    protected static final int                          SCHEMA_ID_ELIGIBILITY = 24;

    private final int                               value;

    CMEInstrumentAttributeType(int value) {

        this.value = value;
    }

    public int                                      getNumber() {
        return value;
    }

    /**
     * For example, valueOf(24) returns ELIGIBILITY and valueOf(1) returns null.
     */
    public static CMEInstrumentAttributeType              valueOf(int number) {

        switch(number) {

            case SCHEMA_ID_UNKNOWN:
                return UNKNOWN;
            case SCHEMA_ID_ELIGIBILITY:
                return ELIGIBILITY;
            default:
                return null;
        }
    }

    /**
     * Use this where an unknown code should stop processing: strictValueOf(5) throws an
     * IllegalArgumentException naming the enum and the number.
     */
    public static CMEInstrumentAttributeType              strictValueOf(int number) {
        CMEInstrumentAttributeType                      value = valueOf(number);
        if (value == null)
            throw new IllegalArgumentException("Enumeration 'CMEInstrumentAttributeType' does not have value corresponding to '" + number + "'.");
        return value;
    }
}
