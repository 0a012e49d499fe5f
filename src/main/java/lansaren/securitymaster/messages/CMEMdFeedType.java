/*
 * Lists the CME market-data feed types, each tied to a fixed number that getNumber returns and
 * valueOf(int) maps back to the constant.
 */
package lansaren.securitymaster.messages;

import lansaren.timebase.api.SchemaElement;

@SchemaElement(name = "lansaren.securitymaster.messages.CMEMdFeedType", title="CME MD Feed Type")
public enum CMEMdFeedType {
    @SchemaElement(name = "UNKNOWN", title="Unknown")
    UNKNOWN(0),
    @SchemaElement(name = "GBX", title="CME Globex Book Depth")
    GBX(1),
    @SchemaElement(name = "GBI", title="CME Globex Implied Book Depth")
    GBI(2);

    private final int value;

    CMEMdFeedType(int value) {
        this.value = value;
    }

    public int getNumber() {
        return value;
    }

    /**
     * Overloads the implicit valueOf(String), which looks up by name; this one looks up by number
     * and returns null for a number with no constant, e.g. valueOf(3).
     */
    public static CMEMdFeedType valueOf(int value) {
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return GBX;
            case 2:
                return GBI;
            default:
                return null;
        }
    }

    /**
     * Same lookup, but an unmatched number such as 3 throws IllegalArgumentException instead of
     * returning null.
     */
    public static CMEMdFeedType strictValueOf(int value) {
        CMEMdFeedType result = valueOf(value);
        if (result == null)
            throw new IllegalArgumentException("Enumeration '" + CMEMdFeedType.class.getSimpleName() + "' does not have value corresponding to " + "\'" + value + "\'.");
        return result;
    }
}
