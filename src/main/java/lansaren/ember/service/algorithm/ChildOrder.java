package lansaren.ember.service.algorithm;

import lansaren.ember.service.data.Order;

public class ChildOrder<Parent extends AlgoOrder> extends Order {

    protected Parent parent;

    /**
     * Get parent order. Returns null once this child order has been recycled.
     */
    public Parent getParent() {
        return parent;
    }

    @Override
    public void clear() {
        super.clear();

        // Cleared after super.clear so getParent returns null once recycled.
        // AlgoOrder.addActiveChild sets the parent.
        this.parent = null;
    }
}
