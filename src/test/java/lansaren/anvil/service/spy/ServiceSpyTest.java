/*
 * Tests ways of intercepting calls to a ReliableService. A copying spy passes an equal copy of the
 * event. A tracing spy lets the target read the event during the call but makes later use throw an
 * AssertionError. A Mockito mock with CapturingServiceAnswer forwards the same object and records
 * each call's arguments. All three deliver into a Target that keeps both the event reference and
 * the term it saw.
 */
package lansaren.anvil.service.spy;

import lansaren.anvil.message.MutableNodeStatusEvent;
import lansaren.anvil.message.NodeStatus;
import lansaren.anvil.message.NodeStatusEvent;
import lansaren.anvil.service.AbstractService;
import lansaren.anvil.service.ReliableService;
import org.junit.jupiter.api.Test;
import org.mockito.Mockito;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ServiceSpyTest {

    /**
     * JUnit makes a new instance per test method, so each test starts with a fresh Target and an
     * event set to term 5 and LEADER.
     */
    final Target target = new Target();
    final MutableNodeStatusEvent event = new MutableNodeStatusEvent();

    {
        event.setTerm(5);
        event.setNodeStatus(NodeStatus.LEADER);
    }

    @Test
    void copyingSpyPassesCopies() {
        ReliableService spy = ServiceSpy.copying(ReliableService.class, target);
        spy.onNodeStatusEvent(event);
        assertNotSame(event, target.last);
        assertEquals(event, target.last);
        // Calls other than events are forwarded too: getName returns the name the target was built
        // with.
        assertEquals("target", spy.getName());
    }

    @Test
    void tracingSpyCatchesUseOfStaleEvent() {
        ReliableService spy = ServiceSpy.tracing(target);
        spy.onNodeStatusEvent(event);
        assertEquals(5, target.termSeen);
        // The term read inside the call was 5, but the kept reference fails once the call has
        // returned, which is how the tracing spy exposes an event used after its call.
        assertThrows(AssertionError.class, () -> target.last.getTerm());
    }

    @Test
    void capturingAnswerKeepsArguments() {
        CapturingServiceAnswer<ReliableService> answer = new CapturingServiceAnswer<>(target);
        ReliableService spy = Mockito.mock(ReliableService.class, Mockito.withSettings().defaultAnswer(answer));
        spy.onNodeStatusEvent(event);
        assertSame(event, target.last);
        assertEquals(List.of(event), answer.getCaptures());
    }

    static final class Target extends AbstractService implements ReliableService {

        /**
         * last keeps the reference itself, while termSeen copies the term during the call, so the
         * tests can compare what was seen then with what the reference does later.
         */
        NodeStatusEvent last;
        int termSeen;

        Target() {
            super(1, "target");
        }

        @Override
        public void onNodeStatusEvent(NodeStatusEvent event) {
            last = event;
            termSeen = event.getTerm();
        }
    }
}
