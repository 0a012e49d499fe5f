/*
 * Four vendor states, each tied to a fixed integer code from 0 to 3 that getNumber returns and the
 * two lookups map back. For example valueOf(2) gives DELISTED, valueOf(7) gives null, and
 * strictValueOf(7) throws IllegalArgumentException naming the code. The int overload sits beside
 * the enum's built-in valueOf(String), which looks constants up by name.
 */
package lansaren.securitymaster.messages;

import lansaren.timebase.api.SchemaElement;

@SchemaElement (
    title = "Vendor Status",
    name = "lansaren.securitymaster.messages.VendorStatus"
)
public enum VendorStatus {

    @SchemaElement (
        name = "UNKNOWN",
        title = "Unknown"
    )    
    UNKNOWN (0),

    @SchemaElement (
        name = "LISTED",
        title = "Listed"
    )    
    LISTED (1),

    @SchemaElement (
        name = "DELISTED",
        title = "Delisted"
    )    
    DELISTED (2),

    @SchemaElement (
        name = "BREAK",
        title = "Break"
    )    
    BREAK (3);


    //
    // Members.
    //

    private final int value;


    //
    // Private methods.
    //

    private VendorStatus (int value) {
        this.value = value;
    }


    //
    // Public methods.
    //

    public int getNumber () {
        return value;
    }

    public static VendorStatus valueOf (int number) {
        switch (number) {
            case 0: return UNKNOWN;
            case 1: return LISTED;
            case 2: return DELISTED;
            case 3: return BREAK;

            // Unknown codes map to null rather than UNKNOWN, so UNKNOWN comes only from code 0.
            default: return null;
        }
    }

    public static VendorStatus strictValueOf (int number) {
        VendorStatus     value;

        value = valueOf (number);

        if (value == null)
            throw new IllegalArgumentException ("Enumeration 'VendorStatus' does not have value corresponding to '" + number + "'.");

        return value;
    }
}
