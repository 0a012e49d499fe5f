/*
 * Holds order cache sizing options set through setters and builds an OrdersCacheSettings from them
 * for subclasses that create algorithms. Any int left unset stays 0, and recycling stays enabled
 * unless setRecyclingDisabled(true) is called.
 */
package lansaren.ember.service.algorithm;

import lansaren.anvil.util.annotation.Optional;
import lansaren.ember.service.oms.cache.OrdersCacheSettings;

public abstract class AbstractAlgorithmFactory implements AlgorithmFactory {
    private int         orderCacheCapacity;
    private int         maxInactiveOrdersCacheSize;
    private int         initialActiveOrdersCacheSize;
    private int         initialClientsCapacity;

    @Optional
    private boolean     recyclingDisabled;

    public void setOrderCacheCapacity(int orderCacheCapacity) {
        this.orderCacheCapacity = orderCacheCapacity;
    }

    public void setMaxInactiveOrdersCacheSize(int maxInactiveOrdersCacheSize) {
        this.maxInactiveOrdersCacheSize = maxInactiveOrdersCacheSize;
    }

    public void setInitialActiveOrdersCacheSize(int initialActiveOrdersCacheSize) {
        this.initialActiveOrdersCacheSize = initialActiveOrdersCacheSize;
    }

    public void setInitialClientsCapacity(int initialClientsCapacity) {
        this.initialClientsCapacity = initialClientsCapacity;
    }

    public void setRecyclingDisabled(boolean recyclingDisabled) {
        this.recyclingDisabled = recyclingDisabled;
    }

    /**
     * Builds a new settings object on each call from the values set so far, so setters called
     * afterwards do not change settings already built.
     */
    protected OrdersCacheSettings getCacheSettings() {
        OrdersCacheSettings result = OrdersCacheSettings.create(
            orderCacheCapacity,
            maxInactiveOrdersCacheSize,
            initialActiveOrdersCacheSize,
            initialClientsCapacity);

        result.setRecyclingDisabled(recyclingDisabled);

        return result;
    }
}
