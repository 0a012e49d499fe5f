/*
 * Base worker with empty open and close hooks and a volatile active flag that deactivate clears,
 * leaving only doWork to write.
 */
package lansaren.anvil.util.concurrent;

public abstract class AbstractWorker
    implements Worker
{

    protected volatile boolean active = true;


    @Override
    public void onOpen() {}

    @Override
    public void onClose() {}


    @Override
    public boolean active() {
        return this.active;
    }

    @Override
    public void deactivate() {
        this.active = false;
    }

}
