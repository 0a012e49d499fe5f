/*
 * Checks that ChainedSubscriber and MultiplexedSubscriber pass each Subscriber callback on. Each
 * public Subscriber method becomes one test case, which is invoked reflectively with a mocked
 * message.
 */
package lansaren.ember.bus.client.api;

import lansaren.ember.message.common.ApiMessage;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;
import org.mockito.InOrder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;

class SubscriberAdaptersTest {

    static Stream<Method> events() {
        return Arrays.stream(Subscriber.class.getMethods());
    }

    @ParameterizedTest
    @MethodSource("events")
    void chainedAndMultiplexedSubscribersPassEveryEventOn(Method event) throws Exception {
        // Assumes the message is the first parameter of each callback; a fresh mock gives an
        // argument that can be recognised by identity.
        Object message = mock(event.getParameterTypes()[0]);
        Subscriber first = mock(Subscriber.class);
        Subscriber second = mock(Subscriber.class);

        event.invoke(new ChainedSubscriber(first, second), message);
        InOrder order = inOrder(first, second);
        // Verifying through InOrder requires the call on the first delegate to come before the one
        // on the second, with the same method and argument.
        event.invoke(order.verify(first), message);
        event.invoke(order.verify(second), message);

        List<ApiMessage> received = new ArrayList<>();
        // The multiplexed form must hand the event to its single handler exactly once.
        event.invoke(new MultiplexedSubscriber(received::add), message);
        assertEquals(List.of(message), received);
    }
}
