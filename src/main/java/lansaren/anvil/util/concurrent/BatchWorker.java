/*
 * Runs a fixed group of workers as one worker on a single thread. Each call fans out to every
 * member in list order, and doWork returns the sum of the members' results.
 */
package lansaren.anvil.util.concurrent;

import java.util.List;

public class BatchWorker
    implements Worker
{

    private final Worker[] workers;

    protected volatile boolean active = true;


    public BatchWorker(List<? extends Worker> workers) {
        // toArray takes a snapshot, so later changes to the list do not change the group.
        this.workers = workers.toArray(new Worker[0]);
    }


    @Override
    public void onOpen() {
        for (int i = 0, size = this.workers.length; i < size; i++)
            this.workers[i].onOpen();
    }

    @Override
    public void onClose() {
        for (int i = 0, size = this.workers.length; i < size; i++)
            this.workers[i].onClose();
    }


    @Override
    public int doWork() {
        int work = 0;

        for (int i = 0, size = this.workers.length; i < size; i++)
            work += this.workers[i].doWork();

        return work;
    }


    @Override
    public boolean active() {
        // Reflects only this batch's own flag; a member that deactivates itself is still called by
        // doWork.
        return this.active;
    }

    @Override
    public void deactivate() {
        this.active = false;

        for (int i = 0, size = this.workers.length; i < size; i++)
            this.workers[i].deactivate();
    }

}
