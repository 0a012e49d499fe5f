/*
 * Enumerates order matching algorithms, each bound to a fixed integer code used as its schema
 * number. getNumber returns a constant's code, and valueOf finds the constant for a code through a
 * switch, returning null for any code not listed. strictValueOf wraps valueOf and throws instead.
 * The codes are sparse and unordered, so they bear no relation to declaration order.
 */
package lansaren.securitymaster.messages;

import lansaren.timebase.api.SchemaElement;

@SchemaElement(
    name = "lansaren.securitymaster.messages.CMEMatchingAlgorithm",
    title = "CME Matching Algorithm"
)

public enum                                     CMEMatchingAlgorithm {



   /**
    * Declaration order sets ordinal(), values() and EnumSet iteration order, and it does not
    * follow the codes. For example, FIFO has ordinal 1 and code 70, while ALLOCATION has ordinal 4
    * and code 65.
    */
   @SchemaElement(name = "UNKNOWN", title = "Unknown")                                      UNKNOWN(                                                    CMEMatchingAlgorithm.SCHEMA_ID_UNKNOWN),
   @SchemaElement(name = "FIFO", title = "First In First Out")                              FIFO(                                                                 CMEMatchingAlgorithm.SCHEMA_ID_FIFO),
   @SchemaElement(name = "CONFIGURABLE", title = "Configurable")                            CONFIGURABLE(                                                                         CMEMatchingAlgorithm.SCHEMA_ID_CONFIGURABLE),
   @SchemaElement(name = "PRORATA", title = "Pro-Rata")                                     PRORATA(                                                                                   CMEMatchingAlgorithm.SCHEMA_ID_PRORATA),
   @SchemaElement(name = "ALLOCATION", title = "Allocation")                                ALLOCATION(                                                                                     CMEMatchingAlgorithm.SCHEMA_ID_ALLOCATION),
   @SchemaElement(name = "FIFOWITHLMM", title = "FIFO with LMM")                            FIFOWITHLMM(                                                                                         CMEMatchingAlgorithm.SCHEMA_ID_FIFOWITHLMM),
   @SchemaElement(name = "THRESHOLDPRORATA", title = "Threshold Pro-Rata")                  THRESHOLDPRORATA(                                                                                                 CMEMatchingAlgorithm.SCHEMA_ID_THRESHOLDPRORATA),
   @SchemaElement(name = "FIFOWITHTOPANDLMM", title = "FIFO with TOP and LMM")              FIFOWITHTOPANDLMM(                                                                                                     CMEMatchingAlgorithm.SCHEMA_ID_FIFOWITHTOPANDLMM),
   @SchemaElement(name = "THRESHOLDPRORATAWITHLMM", title = "Threshold Pro-Rata with LMM")  THRESHOLDPRORATAWITHLMM(                                                                                                         CMEMatchingAlgorithm.SCHEMA_ID_THRESHOLDPRORATAWITHLMM),
   @SchemaElement(name = "EURODOLLAROPTIONS", title = "Eurodollar Options")                 EURODOLLAROPTIONS(                                                                                                             CMEMatchingAlgorithm.SCHEMA_ID_EURODOLLAROPTIONS)

    ;


    

    /**
     * These constants are also the case labels in valueOf, so each must stay a compile-time
     * constant and each code must be unique, or the switch will not compile.
     */
    protected static final int                          SCHEMA_ID_UNKNOWN = 0;
    protected static final int                          SCHEMA_ID_FIFO = 70;
    protected static final int                          SCHEMA_ID_CONFIGURABLE = 75;
    protected static final int                          SCHEMA_ID_PRORATA = 67;
    protected static final int                          SCHEMA_ID_ALLOCATION = 65;
    protected static final int                          SCHEMA_ID_FIFOWITHLMM = 84;
    protected static final int                          SCHEMA_ID_THRESHOLDPRORATA = 79;
    protected static final int                          SCHEMA_ID_FIFOWITHTOPANDLMM = 83;
    protected static final int                          SCHEMA_ID_THRESHOLDPRORATAWITHLMM = 81;
    protected static final int                          SCHEMA_ID_EURODOLLAROPTIONS = 89;

    /**
     * Set once per constant from the code passed to the constructor.
     */
    private final int                               value;

    /**
     * Enum constructors are implicitly private, so no code can be added outside this declaration.
     */
    CMEMatchingAlgorithm(int value) {

        this.value = value;
    }

    /**
     * Returns the schema code, not the ordinal; for PRORATA that is 67, while its ordinal is 3.
     */
    public int                                      getNumber() {
        return value;
    }

    /**
     * Codes between the listed ones, such as 66 or 80, return null, as does any negative code.
     */
    public static CMEMatchingAlgorithm              valueOf(int number) {

        switch(number) {

            case SCHEMA_ID_UNKNOWN:
                return UNKNOWN;
            case SCHEMA_ID_FIFO:
                return FIFO;
            case SCHEMA_ID_CONFIGURABLE:
                return CONFIGURABLE;
            case SCHEMA_ID_PRORATA:
                return PRORATA;
            case SCHEMA_ID_ALLOCATION:
                return ALLOCATION;
            case SCHEMA_ID_FIFOWITHLMM:
                return FIFOWITHLMM;
            case SCHEMA_ID_THRESHOLDPRORATA:
                return THRESHOLDPRORATA;
            case SCHEMA_ID_FIFOWITHTOPANDLMM:
                return FIFOWITHTOPANDLMM;
            case SCHEMA_ID_THRESHOLDPRORATAWITHLMM:
                return THRESHOLDPRORATAWITHLMM;
            case SCHEMA_ID_EURODOLLAROPTIONS:
                return EURODOLLAROPTIONS;
            default:
                return null;
        }
    }

    /**
     * For example, strictValueOf(79) returns THRESHOLDPRORATA, while strictValueOf(1) throws an
     * IllegalArgumentException whose message names the enum and the number.
     */
    public static CMEMatchingAlgorithm              strictValueOf(int number) {
        CMEMatchingAlgorithm                      value = valueOf(number);
        if (value == null)
            throw new IllegalArgumentException("Enumeration 'CMEMatchingAlgorithm' does not have value corresponding to '" + number + "'.");
        return value;
    }
}
