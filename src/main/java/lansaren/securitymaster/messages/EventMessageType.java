/*
 * Names the kind of change an event message reports, each constant tied to a fixed code from
 * getNumber that EventMessage also mixes into its hash. valueOf(int) maps codes 0 to 3 back to
 * constants and returns null for anything else, which strictValueOf turns into
 * IllegalArgumentException.
 */
package lansaren.securitymaster.messages;

import lansaren.timebase.api.SchemaElement;

@SchemaElement(name = "lansaren.securitymaster.messages.EventMessageType", title = "Event Message Type")
public enum EventMessageType {
    @SchemaElement(name = "NONE", title = "None")
    NONE(0),
    @SchemaElement(name = "ADDED", title = "Added")
    ADDED(1),
    /**
     * The schema name stays DELETED while the displayed title reads Delisted.
     */
    @SchemaElement(name = "DELETED", title = "Delisted")
    DELETED(2),
    @SchemaElement(name = "UPDATED", title = "Updated")
    UPDATED(3);

    private final int value;

    EventMessageType(int value) {
        this.value = value;
    }

    public int getNumber() {
        return value;
    }

    public static EventMessageType valueOf(int number) {
        switch (number) {
            case 0: return NONE;
            case 1: return ADDED;
            case 2: return DELETED;
            case 3: return UPDATED;

        }
        return null;
    }

    public static EventMessageType strictValueOf(int number) {
        EventMessageType value = valueOf(number);
        if (value == null)
            throw new IllegalArgumentException(
                    "Enumeration 'EventMessageType' does not have value corresponding to '" + number + "'."
            );

        return value;
    }
}
