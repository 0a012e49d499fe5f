/*
 * Outbound order that also records a destination id. The id comes from a new request's destination
 * or from a status event's source id, and clear resets it to Long.MIN_VALUE.
 */
package lansaren.ember.service.algorithm.v2.order;

import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderStatusEvent;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class OutboundOrder extends Order {

    @Alphanumeric
    private long destinationId = Long.MIN_VALUE;

    @Alphanumeric
    public long getDestinationId() {
        return destinationId;
    }

    @Override
    public void copyFrom(OrderNewRequest request) {
        super.copyFrom(request);
        this.destinationId = request.getDestinationId();
    }

    @Override
    public void copyFrom(OrderStatusEvent event) {
        super.copyFrom(event);
        // For status events the destination is read from the event's source id field.
        this.destinationId = event.getSourceId();
    }

    @Override
    public void clear() {
        destinationId = Long.MIN_VALUE;
        super.clear();
    }

}
