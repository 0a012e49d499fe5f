/*
 * Service front that pushes messages into a ServiceProxy and tracks whether this node is the
 * leader. Lifecycle calls pass straight to the proxy. On each node status event it records
 * leadership, resets a queued proxy when leadership is gained, and then forwards the event itself.
 * Sending spins with Thread.yield until the proxy accepts; offer differs only by throwing
 * ServiceOverloadException while this node is leader.
 */
package lansaren.anvil.service;

import lansaren.anvil.message.NodeStatus;
import lansaren.anvil.message.NodeStatusEvent;
import lansaren.anvil.message.NodeStatusEventEncoder;
import lansaren.anvil.service.proxy.ServiceOverloadException;
import lansaren.anvil.service.proxy.ServiceProxy;
import lansaren.anvil.service.proxy.queued.QueuedServiceProxy;
import lansaren.anvil.util.AsyncDisposable;
import lansaren.anvil.util.codec.MonoEncoder;

import java.util.concurrent.TimeUnit;

public class ReliableServiceProxy extends AbstractService implements ReliableService, AsyncDisposable {

    protected final ServiceProxy proxy;

    /**
     * Fractions of the proxy's maximum window, computed once for subclasses to pass as
     * windowLimit: a maximum of 1000 gives 500, 625, 750 and 875.
     */
    protected final int p4of8WindowLimit;
    protected final int p5of8WindowLimit;
    protected final int p6of8WindowLimit;
    protected final int p7of8WindowLimit;

    protected boolean isLeader;

    public ReliableServiceProxy(long id, String name, ServiceProxy proxy) {
        super(id, name);
        int windowLimit = proxy.maxWindowLength();
        this.p4of8WindowLimit = WindowLimit.p4of8(windowLimit);
        this.p5of8WindowLimit = WindowLimit.p5of8(windowLimit);
        this.p6of8WindowLimit = WindowLimit.p6of8(windowLimit);
        this.p7of8WindowLimit = WindowLimit.p7of8(windowLimit);
        this.proxy = proxy;
    }

    @Override
    public void open() {
        proxy.open();
    }

    @Override
    public void signalToClose() {
        proxy.signalToClose();
    }

    @Override
    public boolean awaitClose(long timeout, TimeUnit unit) {
        return proxy.awaitClose(timeout, unit);
    }

    @Override
    public void close() {
        proxy.close();
    }

    @Override
    public void close(long timeout, TimeUnit unit) {
        proxy.close(timeout, unit);
    }

    @Override
    public void onNodeStatusEvent(NodeStatusEvent event) {
        this.isLeader = event.getNodeStatus() == NodeStatus.LEADER;
        // The reset happens only for a QueuedServiceProxy and only when the new status is LEADER;
        // any other status just clears the flag.
        if (this.isLeader && this.proxy instanceof QueuedServiceProxy) {
            ((QueuedServiceProxy) this.proxy).reset();
        }

        publish(event, NodeStatusEventEncoder.INSTANCE);
    }

    protected <M> void publish(M message, MonoEncoder<M> encoder) {
        int messageType = encoder.getMessageType();
        int messageLength = encoder.size(message);

        // With no window limit, this waits as long as offer keeps refusing, whatever the node's
        // status.
        while (!proxy.offer(messageType, messageLength, message, encoder)) {
            Thread.yield();
        }
    }

    protected <M> void publish(M message, MonoEncoder<M> encoder, int windowLimit) {
        int messageType = encoder.getMessageType();
        int messageLength = encoder.size(message);

        while (!proxy.offer(messageType, messageLength, message, encoder, windowLimit)) {
            Thread.yield();
        }
    }

    protected <M> void offer(M message, MonoEncoder<M> encoder, int windowLimit) {
        int messageType = encoder.getMessageType();
        int messageLength = encoder.size(message);

        while (!proxy.offer(messageType, messageLength, message, encoder, windowLimit)) {
            // A leader gets a ServiceOverloadException on the first refusal, while a non-leader
            // keeps retrying until the proxy accepts.
            if (this.isLeader) {
                throw ServiceOverloadException.INSTANCE;
            }

            Thread.yield();
        }
    }

}
