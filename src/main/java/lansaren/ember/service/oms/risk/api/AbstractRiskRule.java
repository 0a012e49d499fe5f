/*
 * Base class for risk rules that stores a fixed id and a parent group, and matches path lookups
 * against the id exactly. It gives every order request and order event hook an empty body, so
 * subclasses override only the checks they need. The projection path comes from the parent group,
 * or is the root path when the rule has no parent. One scratch text buffer is reused for building
 * messages.
 */
package lansaren.ember.service.oms.risk.api;

import lansaren.anvil.util.AsciiStringBuilder;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.ember.message.trade.OrderCancelRequest;
import lansaren.ember.message.trade.OrderEvent;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderReplaceRequest;
import lansaren.ember.service.data.Order;
import lansaren.ember.service.data.OrderState;
import lansaren.ember.service.oms.position.ConstProjectionPath;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class AbstractRiskRule implements RiskRule {
    @Nonnull
    private final String            id;
    /**
     * Handed out by getCleanBuffer, which clears it each time and returns the same instance, so
     * text built from an earlier call is lost on the next.
     */
    private final AsciiStringBuilder temp = new AsciiStringBuilder(128);
    private RiskRuleGroup parent;

    protected AbstractRiskRule(@Nonnull String id) {
        assert id != null;
        this.id = id;
    }

    @Override
    public final String getId() {
        return id;
    }

    protected final AsciiStringBuilder getCleanBuffer() {
        temp.clear();
        return temp;
    }

    @Override
    public void onLive(RiskManagerContext container) {
    }


    @Override
    public RiskRuleGroup getParentGroup() {
        return parent;
    }

    @Override
    public void setParentGroup(RiskRuleGroup parentGroup) {
        this.parent = parentGroup;
    }

    public ConstProjectionPath getProjectionPath() {
        return parent == null ? ConstProjectionPath.ROOT : parent.getProjectionPath();
    }

    @Override
    public RiskRule find(CharSequence path, int offset, int length) {
        // A leaf rule matches only when the path slice starting at offset and running for length
        // characters equals the id exactly; otherwise null lets the caller keep searching.
        if (CharSequenceUtil.equals(path, offset, length, id))
            return this;

        return null;
    }

    @Override
    public void onNewOrderRequest(@Nonnull RiskOrder order, @Nonnull OrderNewRequest request, @Nullable RiskObserver observer) {
        // ignore
    }

    @Override
    public void onCancelOrderRequest(@Nonnull RiskOrder order, @Nonnull OrderCancelRequest request, @Nullable RiskObserver observer) {
        // ignore
    }

    @Override
    public void onReplaceOrderRequest(@Nonnull RiskOrder order, @Nonnull OrderReplaceRequest request, @Nullable RiskObserver observer) {
        // ignore
    }

    @Override
    public void onOrderEvent(@Nonnull RiskOrder order, @Nonnull OrderEvent event, @Nonnull OrderState previousState, @Nullable RiskObserver observer) {
        // ignore
    }

    /**
     * Writes the order as a quoted source:order pair, for example "SRC:42" for source SRC and
     * order id 42, with the source decoded from its alphanumeric form.
     */
    protected void appendOrderId(Order order, AsciiStringBuilder sb) {
        sb.append('"').appendAlphanumeric(order.getSourceId()).append(':').append(order.getOrderId()).append('"');
    }
}
