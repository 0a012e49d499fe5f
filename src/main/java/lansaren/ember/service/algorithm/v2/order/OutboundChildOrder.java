/*
 * Outbound order tied to an inbound parent; on deactivation it removes itself from the parent's
 * active children, and clear drops the parent link after the base reset.
 */
package lansaren.ember.service.algorithm.v2.order;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class OutboundChildOrder extends OutboundOrder {

    protected InboundParentOrder parent;

    public InboundParentOrder getParent() {
        return parent;
    }

    @Override
    public void onDeactivate() {
        if (this.parent != null)
            this.parent.removeActiveChild(this);
    }

    @Override
    public void clear() {
        super.clear();
        parent = null;
    }

}
