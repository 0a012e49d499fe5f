package lansaren.ember.service.algorithm.v2.order;

import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderStatusEvent;

import javax.annotation.concurrent.NotThreadSafe;

/** An order that another service sent to this algorithm; its source is the one to report events to. */
@NotThreadSafe
public class InboundOrder extends Order {

    @Alphanumeric
    private long sourceId = Long.MIN_VALUE;

    @Alphanumeric
    public long getSourceId() {
        return sourceId;
    }

    @Override
    public void copyFrom(OrderNewRequest request) {
        super.copyFrom(request);
        this.sourceId = request.getSourceId();
    }

    @Override
    public void copyFrom(OrderStatusEvent event) {
        super.copyFrom(event);
        this.sourceId = event.getDestinationId();
    }

    @Override
    public void clear() {
        sourceId = Long.MIN_VALUE;
        super.clear();
    }
}
