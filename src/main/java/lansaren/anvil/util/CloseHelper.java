package lansaren.anvil.util;

public final class CloseHelper {

    /**
     * Static helper only; the private constructor prevents instances.
     */
    private CloseHelper() {
    }

    /** Closes each non-null resource, then rethrows the first failure unchecked. */
    public static void close(AutoCloseable... closeables) {
        org.agrona.CloseHelper.closeAll(closeables);
    }
}
