/*
 * Defines the handshake constants that identify a bus client and its role. The application version
 * can be overridden through an environment variable, read once when the class loads. Role flags
 * are bits: publication and subscription each set one bit and duplex sets both, and the is*
 * helpers test for those bits.
 */
package lansaren.ember.bus.client.ebit;

import lansaren.anvil.util.codec.AlphanumericCodec;

public final class EbitMessageBusProtocol {

    public static final long APPLICATION_ID = AlphanumericCodec.encode("MSGBS");
    public static final long APPLICATION_ID_SENDER = AlphanumericCodec.encode("CLIENT");

    private static final String EBIT_MESSAGE_BUS_VERSION_OVERRIDE =
            "EBIT_MESSAGE_BUS_VERSION_OVERRIDE";

    public static int APPLICATION_VERSION;

    static {
        // A value that is not an integer makes Integer.parseInt throw while the class loads, so
        // the class cannot be used.
        String ebitMessageBusVersion = System.getenv(EBIT_MESSAGE_BUS_VERSION_OVERRIDE);
        if (ebitMessageBusVersion != null) {
            APPLICATION_VERSION = Integer.parseInt(ebitMessageBusVersion);
        } else {
            APPLICATION_VERSION = 24;
        }
    }

    public static final int APPLICATION_FLAGS_PUBLICATION = 1;
    public static final int APPLICATION_FLAGS_SUBSCRIPTION = 2;
    /**
     * Equals 3; isPublication and isSubscription both return true for it.
     */
    public static final int APPLICATION_FLAGS_DUPLEX = APPLICATION_FLAGS_PUBLICATION | APPLICATION_FLAGS_SUBSCRIPTION;

    public static boolean isPublication(int flags) {
        return (flags & APPLICATION_FLAGS_PUBLICATION) == APPLICATION_FLAGS_PUBLICATION;
    }

    public static boolean isSubscription(int flags) {
        return (flags & APPLICATION_FLAGS_SUBSCRIPTION) == APPLICATION_FLAGS_SUBSCRIPTION;
    }

    public static boolean isDuplex(int flags) {
        // True only when both bits are set; for example, flags 1 gives false and flags 3 gives
        // true.
        return (flags & APPLICATION_FLAGS_DUPLEX) == APPLICATION_FLAGS_DUPLEX;
    }

}
