/*
 * Lets checked exceptions be thrown without declaring them, through an unchecked generic cast the
 * JVM does not verify.
 */
package lansaren.anvil.util;

/**
 * Helper methods for Java features.
 */
public final class LangUtil {

    public static RuntimeException rethrowUnchecked(final Throwable throwable) {
        throw throwUnchecked(throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T throwUnchecked(final Throwable throwable) throws T {
        throw (T) throwable;
    }

}
