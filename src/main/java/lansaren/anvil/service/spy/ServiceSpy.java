/*
 * Builds stub-only Mockito mocks of a service interface whose answers forward to a real
 * implementation. `copying` hands each "on" method a copy of its argument. `tracing` wraps the
 * argument so that any use after the call has returned throws `StaleObjectUsageException`.
 */
package lansaren.anvil.service.spy;

import lansaren.anvil.service.Service;

import org.mockito.MockSettings;
import org.mockito.Mockito;

public class ServiceSpy {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Service, I extends T> T copying(Class<T> clazz, I target) {
        CopyingServiceAnswer<T>      answer = new CopyingServiceAnswer<>(target);
        // `stubOnly` stops Mockito from recording invocations, so these mocks cannot be verified.
        MockSettings        settings = Mockito.withSettings().defaultAnswer(answer).stubOnly();
        return (T) Mockito.mock(clazz, settings);
    }

    @SuppressWarnings({"unchecked"})
    public static <I extends Service, S extends I> I tracing(S target) {
        // Throws `IllegalArgumentException` unless the target's class yields exactly one most
        // specific `Service` interface.
        Class<I>                type = TracingUtil.deduceInterface(target);

        TracingServiceAnswer      answer = new TracingServiceAnswer(target);
        MockSettings        settings = Mockito.withSettings().defaultAnswer(answer).stubOnly();

        return (I) Mockito.mock(type, settings);
    }

    /**
     * The caller chooses the mocked interface here, and it need not extend `Service`.
     */
    public static <I, S extends I> I tracing(S target, Class<I> type) {
        TracingServiceAnswer  answer = new TracingServiceAnswer(target);
        MockSettings    settings = Mockito.withSettings().defaultAnswer(answer).stubOnly();
        return Mockito.mock(type, settings);
    }

}
