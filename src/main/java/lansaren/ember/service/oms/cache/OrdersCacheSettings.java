/*
 * Mutable sizing settings for the orders cache. SingleSourceOrdersCache reads three of the sizes:
 * the pool capacity for its object pool, and the inactive limit and initial active size for its
 * PerSourceCache. Instances come from the no-arg constructor, the four-int constructor or the
 * create, makeDefault and makeEmpty factories, and any value can be changed afterwards through the
 * setters.
 */
package lansaren.ember.service.oms.cache;

import lansaren.anvil.util.annotation.Optional;

public class OrdersCacheSettings {
    /**
     * Passed as the capacity of the single-threaded order object pool.
     */
    private int     orderCacheCapacity;
    /**
     * Upper bound on entries kept in the fixed-size inactive map.
     */
    private int     maxInactiveOrdersCacheSize;
    /**
     * Handed to PerSourceCache as the initial active orders count, not as a limit.
     */
    private int     initialActiveOrdersCacheSize;
    private int     initialClientsCapacity;

    /**
     * No constructor or factory sets it, so it stays false until setRecyclingDisabled is called.
     */
    @Optional private boolean   recyclingDisabled;

    public OrdersCacheSettings() {
        // No-arg defaults: 4096 for the pool capacity and 1024 * 4 = 4096 for both the inactive
        // and active sizes, with 16 clients, which is smaller than makeDefault.
        this(4096, 1024 * 4, 1024 * 4, 16);
    }

    public OrdersCacheSettings(
        int orderCacheCapacity,
        int maxInactiveOrdersCacheSize,
        int initialActiveOrdersCacheSize,
        int initialClientsCapacity) {

        this.orderCacheCapacity = orderCacheCapacity;
        this.maxInactiveOrdersCacheSize = maxInactiveOrdersCacheSize;
        this.initialActiveOrdersCacheSize = initialActiveOrdersCacheSize;
        this.initialClientsCapacity = initialClientsCapacity;
    }

    /**
     * Same as the four-int constructor; the argument order is pool capacity, max inactive, initial
     * active, initial clients.
     */
    public static OrdersCacheSettings create(int orderCacheCapacity, int maxInactiveOrdersCacheSize, int initialActiveOrdersCacheSize, int initialClientsCapacity) {

        return new OrdersCacheSettings(orderCacheCapacity, maxInactiveOrdersCacheSize,
                initialActiveOrdersCacheSize, initialClientsCapacity);
    }

    public static OrdersCacheSettings makeDefault() {
        // Larger preset: 1024 * 16 = 16384 for each of the three cache sizes, with 16 clients.
        return create(1024 * 16, 1024 * 16, 1024 * 16, 16);
    }

    /**
     * Minimal cache settings.
     * @return cache settings with minimal capacities
     */
    public static OrdersCacheSettings makeEmpty() {
        // Ten for each cache size and one client.
        return create(10, 10, 10, 1);
    }

    public int getOrderCacheCapacity() {
        return orderCacheCapacity;
    }

    public void setOrderCacheCapacity(int orderCacheCapacity) {
        this.orderCacheCapacity = orderCacheCapacity;
    }

    public int getMaxInactiveOrdersCacheSize() {
        return maxInactiveOrdersCacheSize;
    }

    public void setMaxInactiveOrdersCacheSize(int maxInactiveOrdersCacheSize) {
        this.maxInactiveOrdersCacheSize = maxInactiveOrdersCacheSize;
    }

    public int getInitialActiveOrdersCacheSize() {
        return initialActiveOrdersCacheSize;
    }

    public void setInitialActiveOrdersCacheSize(int initialActiveOrdersCacheSize) {
        this.initialActiveOrdersCacheSize = initialActiveOrdersCacheSize;
    }

    public int getInitialClientsCapacity() {
        return initialClientsCapacity;
    }

    public void setInitialClientsCapacity(int initialClientsCapacity) {
        this.initialClientsCapacity = initialClientsCapacity;
    }

    public boolean isRecyclingDisabled() {
        return recyclingDisabled;
    }

    public void setRecyclingDisabled(boolean recyclingDisabled) {
        this.recyclingDisabled = recyclingDisabled;
    }

    @Override
    public String toString() {
        return "OrdersCacheSettings{" +
            "orderCacheCapacity=" + orderCacheCapacity +
            ", maxInactiveOrdersCacheSize=" + maxInactiveOrdersCacheSize +
            ", initialActiveOrdersCacheSize=" + initialActiveOrdersCacheSize +
            ", initialClientsCapacity=" + initialClientsCapacity +
            ", recyclingDisabled=" + recyclingDisabled +
            '}';
    }
}
