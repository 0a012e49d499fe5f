/*
 * Parent order that keeps a list of its active child orders and sums their quantities. A child is
 * added while active, which also points the child back at this parent, and is removed once final;
 * the sums assert that each listed child is still active. Deactivating or clearing the parent
 * while children remain listed logs an error, and clear then empties the list anyway.
 */
package lansaren.ember.service.algorithm;

import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.trade.OrderEvent;
import lansaren.ember.service.data.Order;
import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;

import java.util.ArrayList;
import java.util.List;

public class AlgoOrder extends Order {

    /**
     * Logs under Order's class name and is shared by all parent orders.
     */
    public static final Log             LOG = LogFactory.getLog(Order.class);

    private final List<ChildOrder>             activeChildren;

    public AlgoOrder() {
        this.activeChildren = new ArrayList<>(8);
    }

    public boolean hasActiveChildren() {
        return !activeChildren.isEmpty();
    }

    public List<ChildOrder> getActiveChildren() {
        return activeChildren;
    }

    public void addActiveChild(ChildOrder child) {
        assert(child.isActive());

        activeChildren.add(child);
        // Sets the child's protected parent field directly, which works because both classes share
        // a package.
        child.parent = this;
    }

    public void removeActiveChild(ChildOrder child) {
        assert(child.isFinal());

        // Removal uses list equality, and the child's parent reference is left as it was.
        activeChildren.remove(child);
    }

    public boolean hasActiveChild(ChildOrder<?> child) {
        return activeChildren.contains(child);
    }

    @Decimal
    public long getRemainingChildrenQuantity() {
        // Each sum starts at decimal zero, so no active children gives zero; for example, children
        // with remaining 100 and 50 give 150.
        long    result = Decimal64Utils.ZERO;

        for (int i = 0; i < activeChildren.size(); i++) {
            ChildOrder child = activeChildren.get(i);
            assert(child.isActive());

            result = Decimal64Utils.add(result, child.getRemainingQuantity());
        }

        return result;
    }

    @Decimal
    public long getMaxRemainingChildrenQuantity() {
        long    result = Decimal64Utils.ZERO;

        for (int i = 0; i < activeChildren.size(); i++) {
            ChildOrder child = activeChildren.get(i);
            assert(child.isActive());

            result = Decimal64Utils.add(result, child.getMaxRemainingQuantity());
        }

        return result;
    }

    /**
     * Get potential exposure, excluding one of the children (typically, the one from which this method was called)
     */
    @Decimal
    public long getMaxRemainingChildrenQuantity(ChildOrder<?> exclude) {
        // The excluded child is compared by identity; passing a child that is not listed excludes
        // nothing.
        long    result = Decimal64Utils.ZERO;

        for (int i = 0; i < activeChildren.size(); i++) {
            ChildOrder child = activeChildren.get(i);
            if (child != exclude) {
                assert(child.isActive());
                result = Decimal64Utils.add(result, child.getMaxRemainingQuantity());
            }
        }

        return result;
    }

    @Decimal
    public long getWorkingChildrenQuantity() {
        long    result = Decimal64Utils.ZERO;

        for (int i = 0; i < activeChildren.size(); i++) {
            ChildOrder child = activeChildren.get(i);
            assert(child.isActive());

            result = Decimal64Utils.add(result, child.getWorkingQuantity());
        }

        return result;
    }

    @Override
    public void onDeactivate(OrderEvent finalEvent) {
        // Only logs; the children stay in the list.
        if (hasActiveChildren())
            LOG.error("Parent order %s is deactivated but it has at least one active child").with(this);
    }

    @Override
    public void clear() {
        if (hasActiveChildren())
            LOG.error("Parent order %s is recycled but it has at least one active child").with(this);

        super.clear();

        activeChildren.clear();
    }
}
