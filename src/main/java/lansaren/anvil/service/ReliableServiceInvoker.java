/*
 * Dispatches an incoming message to a NodeEventHandler service by message type. Node status events
 * are decoded with one reused decoder and delivered only when the message is not historical. Any
 * other type is logged as a warning and dropped.
 */
package lansaren.anvil.service;

import lansaren.anvil.message.MutableNodeStatusEvent;
import lansaren.anvil.message.NodeStatusEvent;
import lansaren.anvil.message.NodeStatusEventDecoder;
import lansaren.anvil.service.proxy.ServiceInvoker;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;

public class ReliableServiceInvoker<S extends NodeEventHandler> implements ServiceInvoker<S> {

    protected static final Log LOG = LogFactory.getLog(ServiceInvoker.class);

    protected final NodeStatusEventDecoder nodeStateEventDecoder = new NodeStatusEventDecoder();

    @Override
    public void invoke(boolean historical, int messageType, Buffer buffer, int offset, int length, S service) {
        switch (messageType) {
            // node status event
            case NodeStatusEvent.MESSAGE_TYPE:
                // Decoding happens even for historical messages; only the callback is skipped, so
                // replayed events do not reach the service.
                MutableNodeStatusEvent nodeStatusEvent = nodeStateEventDecoder.decode(buffer, offset);
                if (!historical)
                    service.onNodeStatusEvent(nodeStatusEvent);
                break;

            default:
                LOG.warn("Message type %s doesn't have ServiceInvoker handler").with(messageType);
        }
    }

}
