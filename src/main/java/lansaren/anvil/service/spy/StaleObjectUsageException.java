/*
 * An `AssertionError` raised when a traced argument is used after the call it was passed to has
 * returned. The message shows two filtered stack traces: one taken when the wrapper was made and
 * one taken at the point of use. The first is `null` in light mode and is then printed as N/A.
 * Building the exception also logs it at fatal level.
 */
package lansaren.anvil.service.spy;

import lansaren.anvil.util.AsciiStringBuilder;
import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;

import java.util.function.Predicate;

final class StaleObjectUsageException extends AssertionError {

    private static final Log LOG = LogFactory.getLog("service.tracing");

    /**
     * The filter drops Mockito internals, this spy package, generated mock classes and the
     * `Thread.getStackTrace` frame itself. Because `&&` binds tighter than `||`, the last clause
     * matches only that single method.
     */
    private static final Predicate<StackTraceElement> STACK_FILTER =
            e -> e.getClassName().startsWith("org.mockito.internal") 
                    || e.getClassName().startsWith("lansaren.anvil.service.spy.") 
                    || e.getClassName().contains("$MockitoMock$") 
                    || e.getClassName().equals("java.lang.Thread") && e.getMethodName().equals("getStackTrace");

    protected StaleObjectUsageException(Class type, StackTraceElement[] getStack) {
        super(message(type, getStack, Thread.currentThread().getStackTrace()));
        // Logging happens during construction, so the error is recorded even if code above the
        // throw catches and swallows it.
        LOG.fatal().append(this).commit();
    }

    @Override
    public Throwable fillInStackTrace() {
        // No stack of its own is captured; the relevant stacks are already in the message.
        return null;
    }

    private static String message(Class type, StackTraceElement[] getStack, StackTraceElement[] useStack) {
        AsciiStringBuilder builder = new AsciiStringBuilder(16_384).append("Detected an usage of a stale ").append(type.getCanonicalName()).append(" object. ").append("You copied the reference and used the object after it became stale");
        appendStack(builder, "Where you copied", getStack);
        appendStack(builder, " Where you used ",  useStack);
        return builder.toString();
    }

    private static void appendStack(AsciiStringBuilder builder, String title, StackTraceElement[] stack) {
        builder.append("\n-------------------------------------------------- ").append(title).append(" --------------------------------------------------");
        if (stack == null) {
            // A `null` stack only arises in light mode, where wrappers skip the capture.
            builder.append("\n|                                        N/A (not available in the light mode)");
        } else {
            for (StackTraceElement element : stack) {
                if (!STACK_FILTER.test(element)) {
                    builder.append("\n|     at "); builder.append(element);
                }
            }
        }
        builder.append("\n---------------------------------------------------------------------------------------------------------------");
    }

}
