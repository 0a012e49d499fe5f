/*
 * Extends an inbound order with the list of child orders currently working it; addActiveChild also
 * points each child back at this parent.
 */
package lansaren.ember.service.algorithm.v2.order;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.concurrent.NotThreadSafe;

/** An inbound order worked through child orders; keeps the children that are still active. */
@NotThreadSafe
public class InboundParentOrder extends InboundOrder {

    private final List<OutboundChildOrder> activeChildren = new ArrayList<>(8);

    public boolean hasActiveChildren() {
        return !activeChildren.isEmpty();
    }

    public List<OutboundChildOrder> getActiveChildren() {
        return activeChildren;
    }

    public void addActiveChild(OutboundChildOrder child) {
        activeChildren.add(child);
        // The back link is set on every add, and removeActiveChild drops the list entry but leaves
        // the child's link in place.
        child.parent = this;
    }

    public void removeActiveChild(OutboundChildOrder child) {
        activeChildren.remove(child);
    }

    @Override
    public void clear() {
        // The list is emptied after the inherited fields are cleared, so a reused parent starts
        // with no children.
        super.clear();
        activeChildren.clear();
    }
}
