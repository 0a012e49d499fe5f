/*
 * Says who originated an event message, with fixed codes 0 to 2 returned by getNumber and used in
 * EventMessage's hash. valueOf(int) gives null for any other code, e.g. 3 or -1, and strictValueOf
 * throws IllegalArgumentException instead of returning that null.
 */
package lansaren.securitymaster.messages;

import lansaren.timebase.api.SchemaElement;

@SchemaElement(name = "lansaren.securitymaster.messages.EventSenderType", title = "Event Sender Type")
public enum EventSenderType {
    @SchemaElement(name = "NONE", title = "None")
    NONE(0),
    @SchemaElement(name = "VENDOR", title = "Vendor")
    VENDOR(1),
    @SchemaElement(name = "USER", title = "User")
    USER(2);

    private final int value;

    EventSenderType(int value) {
        this.value = value;
    }

    public int getNumber() {
        return value;
    }

    public static EventSenderType valueOf(int number) {
        switch (number) {
            case 0: return NONE;
            case 1: return VENDOR;
            case 2: return USER;

        }
        // A null from an unknown code, if stored through setEventSender, reads as an absent sender
        // in EventMessage.
        return null;
    }

    public static EventSenderType strictValueOf(int number) {
        EventSenderType value = valueOf(number);
        if (value == null)
            throw new IllegalArgumentException(
                    "Enumeration 'EventSenderType' does not have value corresponding to '" + number + "'."
            );

        return value;
    }
}
