/*
 * Per-cycle hooks for a work loop: beforeWork, then afterWork with the work done.
 */
package lansaren.anvil.util.io.nioserver.common.counters;

public interface ActivityCounter {

    void beforeWork();

    void afterWork(int work);

}
