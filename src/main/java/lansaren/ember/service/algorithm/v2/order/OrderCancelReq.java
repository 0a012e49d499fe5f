/*
 * Holds one queued cancel request as a node of the singly linked queue owned by Order. It copies
 * the request id and reason from a cancel request or pending-cancel event into its own builders.
 * Nodes are reused through a pool, so clear empties the builders and drops the link, and the node
 * logs itself as a small JSON object.
 */
package lansaren.ember.service.algorithm.v2.order;

import lansaren.anvil.util.AsciiStringBuilder;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.ember.message.trade.OrderCancelRequest;
import lansaren.ember.message.trade.OrderPendingCancelEvent;
import lansaren.gflog.AppendableEntry;
import lansaren.gflog.Loggable;

import javax.annotation.Nullable;

public class OrderCancelReq implements Loggable {
    private final AsciiStringBuilder requestId = new AsciiStringBuilder();
    private final AsciiStringBuilder reason = new AsciiStringBuilder();

    private OrderCancelReq next;

    @Nullable
    public CharSequence getRequestId() { return requestId.isEmpty() ? null : requestId; }

    @Nullable
    public CharSequence getReason() { return reason.isEmpty() ? null : reason; }

    public OrderCancelReq getNext() { return next; }

    public void setNext(OrderCancelReq next) {
        this.next = next;
    }

    /**
     * Walks to the tail, so the cost grows with the queue length.
     */
    public OrderCancelReq getLast() {
        OrderCancelReq result = this;

        while (result.next != null) {
            result = result.next;
        }

        return result;
    }

    /**
     * Returns this so a pooled node can be filled and queued in one expression.
     */
    public OrderCancelReq copyFrom(OrderCancelRequest request) {
        CharSequenceUtil.copy(request.getRequestId(), requestId);
        CharSequenceUtil.copy(request.getReason(), reason);

        return this;
    }

    public OrderCancelReq copyFrom(OrderPendingCancelEvent event) {
        CharSequenceUtil.copy(event.getRequestId(), requestId);
        CharSequenceUtil.copy(event.getReason(), reason);

        return this;
    }

    /**
     * Dropping next keeps a reused node from carrying a stale link into a new queue.
     */
    public void clear() {
        this.reason.clear();
        this.requestId.clear();
        this.next = null;
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        entry.append("{\"type\":\"CancelRequest\"");
        entry.append(", \"requestId\":");
        JsonUtil.appendQuotedText(requestId, entry);
        entry.append(", \"reason\":");
        JsonUtil.appendQuotedText(reason, entry);
        entry.append('}');
    }
}
