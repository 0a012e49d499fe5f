package lansaren.anvil.util.concurrent;

/**
 * Processes work units (never blocks).
 */

public interface Worker {

    /**
     * Conventional doWork results; WorkerRunner passes whatever doWork returns to the idle
     * strategy, and a BatchWorker returns a sum that can exceed WORKING.
     */
    int IDLING  = 0;
    int WORKING = 1;


    /**
     * Calls on first execution.
     */
    void onOpen();

    /**
     * Calls after when worker is deactivated.
     */
    void onClose();


    /**
     * Executes a work unit, non-blocking.
     *
     * @return the worker is working or idling.
     */
    int doWork();


    /**
     * Checks if the worker is active.
     * If it is active, it keeps executing the work units, otherwise, stops.
     *
     * @return the worker is active.
     */
    boolean active();

    /**
     * This can be used by an external process to signal the worker to stop executing the work units.
     */
    void deactivate();

}
