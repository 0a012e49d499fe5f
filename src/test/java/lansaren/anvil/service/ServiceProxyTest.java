/*
 * Tests three kinds of service proxy. A queued proxy hands offered messages to a
 * ClusterAwareService on its own thread. A reliable proxy wraps a queued proxy. A journaled proxy
 * records each offer and, when reopened on the same directory, replays the stored records as
 * historical before delivering new ones. Results cross threads through BlockingQueues polled with
 * a five-second timeout, so a lost message fails with null rather than hanging.
 */
package lansaren.anvil.service;

import lansaren.anvil.journal.Journal;
import lansaren.anvil.journal.image.JournalImage;
import lansaren.anvil.journal.snapshot.JournalSnapshotSelector;
import lansaren.anvil.message.MutableNodeStatusEvent;
import lansaren.anvil.message.NodeStatus;
import lansaren.anvil.message.NodeStatusEvent;
import lansaren.anvil.message.NodeStatusEventEncoder;
import lansaren.anvil.service.proxy.ServiceInvoker;
import lansaren.anvil.service.proxy.journaled.JournaledServiceProxy;
import lansaren.anvil.service.proxy.queued.QueuedServiceProxy;
import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.anvil.util.concurrent.NamedThreadFactory;
import lansaren.anvil.util.concurrent.buffer.SPSCRingBuffer;
import lansaren.anvil.util.concurrent.strategy.BackoffIdleStrategy;
import lansaren.anvil.util.counter.NoOpCounter;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.*;

class ServiceProxyTest {

    @Test
    void queuedProxyPassesMessagesToServiceThread() throws Exception {
        Node node = new Node();
        QueuedServiceProxy proxy = queued(node);
        proxy.open();
        try {
            // Two offer overloads are used: this one encodes the event object itself, and the next
            // takes bytes already encoded into a buffer; delivery must keep their order, FOLLOWER
            // before CANDIDATE.
            assertTrue(proxy.offer(NodeStatusEvent.MESSAGE_TYPE, NodeStatusEventEncoder.ROOT_BLOCK_SIZE, event(NodeStatus.FOLLOWER), NodeStatusEventEncoder.INSTANCE));
            UnsafeBuffer buffer = new UnsafeBuffer(new byte[16]);
            // The CANDIDATE event is encoded at offset 0 first because the byte overload below
            // reads an offset and length from this buffer.
            NodeStatusEventEncoder.INSTANCE.encode(event(NodeStatus.CANDIDATE), buffer, 0);
            assertTrue(proxy.offer(NodeStatusEvent.MESSAGE_TYPE, buffer, 0, NodeStatusEventEncoder.ROOT_BLOCK_SIZE, 512));
            assertEquals(NodeStatus.FOLLOWER, node.statuses.poll(5, TimeUnit.SECONDS));
            assertEquals(NodeStatus.CANDIDATE, node.statuses.poll(5, TimeUnit.SECONDS));
        } finally {
            proxy.close();
        }
    }

    @Test
    void reliableProxyPublishesNodeStatusToClusterAwareService() throws Exception {
        Node node = new Node();
        ReliableServiceProxy reliable = new ReliableServiceProxy(1, "reliable", queued(node));
        reliable.open();
        try {
            // The event is pushed through the reliable proxy and must reach Node. Node adds the
            // status only after the base class has handled it, so once poll returns isLeader
            // already reflects LEADER.
            reliable.onNodeStatusEvent(event(NodeStatus.LEADER));
            assertEquals(NodeStatus.LEADER, node.statuses.poll(5, TimeUnit.SECONDS));
            assertTrue(node.isLeader());
        } finally {
            reliable.close();
        }
    }

    @Test
    void journaledProxyReplaysJournalWhenReopened(@TempDir Path root) throws Exception {
        Path dir = root.resolve("journal");
        BlockingQueue<String> calls = new LinkedBlockingQueue<>();
        // Each call records whether the invoker marked it historical, along with the long value at
        // the message offset, so replayed and live deliveries can be told apart.
        ServiceInvoker<Service> invoker = (historical, type, buffer, offset, length, service) ->
                calls.add((historical ? "replayed " : "live ") + buffer.getLong(offset));
        UnsafeBuffer message = new UnsafeBuffer(new byte[8]);

        // Both runs build a fresh image and proxy over the same directory. Run 0 expects only
        // "live 0". Run 1 expects the stored 0 replayed first, then "live 1".
        for (int run = 0; run < 2; run++) {
            JournaledServiceProxy proxy = new JournaledServiceProxy(
                    new JournalImage(dir, 1, 4, Journal.MIN_SEGMENT_SIZE, 4L * Journal.MIN_SEGMENT_SIZE, 0, false),
                    JournalSnapshotSelector.latest(), new AbstractService(2, "journaled") { }, invoker,
                    new NamedThreadFactory("service"), new BackoffIdleStrategy(), new NamedThreadFactory("swapper"), new BackoffIdleStrategy(),
                    NoOpCounter.INSTANCE, NoOpCounter.INSTANCE, NoOpCounter.INSTANCE);
            proxy.open();
            try {
                message.putLong(0, run);
                assertTrue(proxy.offer(1, message, 0, 8));
                List<String> expected = run == 0 ? List.of("live 0") : List.of("replayed 0", "live 1");
                for (String call : expected)
                    assertEquals(call, calls.poll(5, TimeUnit.SECONDS));
            } finally {
                proxy.close();
            }
        }
    }

    /**
     * Each call builds a new queued proxy with its own 1024-byte SPSC ring buffer and a thread
     * named from "node", delivering to the given Node.
     */
    static QueuedServiceProxy queued(Node node) {
        return new QueuedServiceProxy(new SPSCRingBuffer(1024), node, new ReliableServiceInvoker<>(),
                new NamedThreadFactory("node"), new BackoffIdleStrategy(), NoOpCounter.INSTANCE);
    }

    /**
     * Only the status varies between events; term, leader id and node id stay fixed at 1, 1 and 2.
     */
    static MutableNodeStatusEvent event(NodeStatus status) {
        MutableNodeStatusEvent event = new MutableNodeStatusEvent();
        event.setTerm(1);
        event.setLeaderNodeId(1);
        event.setNodeId(2);
        event.setNodeStatus(status);
        return event;
    }

    /**
     * Test service that queues every status it receives so the test thread can wait for delivery.
     */
    static final class Node extends ClusterAwareService {

        final BlockingQueue<NodeStatus> statuses = new LinkedBlockingQueue<>();

        Node() {
            super(3, "node");
        }

        @Override
        public void onNodeStatusEvent(NodeStatusEvent event) {
            super.onNodeStatusEvent(event);
            statuses.add(event.getNodeStatus());
        }
    }
}
