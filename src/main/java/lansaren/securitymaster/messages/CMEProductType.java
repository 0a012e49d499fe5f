/*
 * Lists CME product types with fixed numeric codes. getNumber and valueOf(int) convert between
 * constants and codes, and strictValueOf rejects unknown codes with an exception.
 */
package lansaren.securitymaster.messages;

import lansaren.timebase.api.SchemaElement;

@SchemaElement(name = "lansaren.securitymaster.messages.CMEProductType", title="CME Product Type")
public enum CMEProductType {
    @SchemaElement(name = "UNKNOWN", title="Unknown")
    UNKNOWN(0),
    @SchemaElement(name = "COMMODITYORAGRICULTURE", title="CommodityOrAgriculture")
    COMMODITYORAGRICULTURE(2),
    @SchemaElement(name = "CURRENCY", title="Currency")
    CURRENCY(4),
    @SchemaElement(name = "EQUITY", title="Equity")
    EQUITY(5),
    @SchemaElement(name = "OTHER", title="Other")
    OTHER(12),
    @SchemaElement(name = "INTERESTRATE", title="InterestRate")
    INTERESTRATE(14),
    @SchemaElement(name = "FXCASH", title="FxCash")
    FXCASH(15),
    @SchemaElement(name = "ENERGY", title="Energy")
    ENERGY(16),
    @SchemaElement(name = "METALS", title="Metals")
    METALS(17);

    /**
     * The codes are not contiguous and differ from ordinal(): CURRENCY has ordinal 2 but number 4,
     * so persist and compare getNumber rather than the ordinal.
     */
    private final int value;

    CMEProductType(int value) {
        this.value = value;
    }

    public int getNumber() {
        return value;
    }

    /**
     * Codes not listed return null: 1, 3, 6 to 11, 13, any negative number and anything above 17.
     */
    public static CMEProductType valueOf(int value) {
        switch (value) {
            case 0:
                return UNKNOWN;
            case 2:
                return COMMODITYORAGRICULTURE;
            case 4:
                return CURRENCY;
            case 5:
                return EQUITY;
            case 12:
                return OTHER;
            case 14:
                return INTERESTRATE;
            case 15:
                return FXCASH;
            case 16:
                return ENERGY;
            case 17:
                return METALS;
            default:
                return null;
        }
    }

    /**
     * Wraps valueOf(int) for callers that treat an unknown code as an error: strictValueOf(3)
     * throws IllegalArgumentException naming CMEProductType and the value.
     */
    public static CMEProductType strictValueOf(int value) {
        CMEProductType result = valueOf(value);
        if (result == null)
            throw new IllegalArgumentException("Enumeration '" + CMEProductType.class.getSimpleName() + "' does not have value corresponding to " + "\'" + value + "\'.");
        return result;
    }
}
