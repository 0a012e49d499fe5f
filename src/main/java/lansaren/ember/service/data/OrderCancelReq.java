/*
 * Reusable cancel request holding a request id and reason copied from a cancel request or
 * pending-cancel event. It also has a single next pointer that chains cancel requests. Empty text
 * fields read back as null. appendTo writes a JSON-like log object whose middle fields come from
 * the parent TradingReq.
 */
package lansaren.ember.service.data;

import lansaren.anvil.util.AsciiStringBuilder;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.ember.message.trade.OrderCancelRequest;
import lansaren.ember.message.trade.OrderPendingCancelEvent;
import lansaren.gflog.AppendableEntry;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class OrderCancelReq extends TradingReq {

    /**
     * Empty builders stand for absent values; the getters turn them into null.
     */
    private final AsciiStringBuilder requestId = new AsciiStringBuilder();

    private final AsciiStringBuilder reason = new AsciiStringBuilder();

    private OrderCancelReq next;

    @Nullable
    public CharSequence getRequestId() {
        return requestId.isEmpty() ? null : requestId;
    }

    @Nullable
    public CharSequence getReason() {
        return reason.isEmpty() ? null : reason;
    }

    public OrderCancelReq getNext() {
        return next;
    }

    public void setNext(OrderCancelReq next) {
        this.next = next;
    }

    @Nonnull
    public OrderCancelReq getLast() {
        // Walks from this node to the tail and returns this when next is null; the chain must be
        // acyclic or the loop never ends. Example: for A to B to C, A.getLast() returns C.
        OrderCancelReq result = this;
        while (result.next != null)
            result = result.next;
        return result;
    }

    public OrderCancelReq copyFrom(OrderCancelRequest request) {
        // Overwrites both builders from the request; no other state is touched here.
        CharSequenceUtil.copy(request.getRequestId(), this.requestId);
        CharSequenceUtil.copy(request.getReason(), this.reason);

        return this;
    }

    public OrderCancelReq copyFrom(OrderPendingCancelEvent event) {
        CharSequenceUtil.copy(event.getRequestId(), this.requestId);
        CharSequenceUtil.copy(event.getReason(), this.reason);

        return this;
    }

    @Override
    public void clear() {
        super.clear();

        // Drops the chain link after the parent's own reset, so a released request carries no
        // successor.
        this.next = null;
    }

    @Override
    void appendTo(AppendableEntry entry) {
        // The type is fixed as CancelRequest, and the parent's fields go before requestId and
        // reason. Those two are written from the builders directly, not through the null-returning
        // getters.
        entry.append("{\"type\":\"CancelRequest\"");
        super.appendTo(entry);
        entry.append(", \"requestId\":");
        JsonUtil.appendQuotedText(requestId, entry);
        entry.append(", \"reason\":");
        JsonUtil.appendQuotedText(reason, entry);
        entry.append('}');
    }

}
