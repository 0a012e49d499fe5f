/*
 * Runs a JournalSwapper on its own worker loop, reporting the swapper's result as work done. The
 * first error from a swap switches the worker off and logs it.
 */
package lansaren.anvil.service.proxy.journaled;

import lansaren.anvil.journal.image.JournalImage;
import lansaren.anvil.journal.image.JournalSwapper;
import lansaren.anvil.util.concurrent.AbstractWorker;
import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;

public class JournalSwapperWorker extends AbstractWorker {
    protected static final Log                     LOG       = LogFactory.getLog(JournalSwapperWorker.class);

    protected final JournalSwapper swapper;

    public JournalSwapperWorker(JournalImage image) {
        this.swapper = new JournalSwapper(image);
    }

    @Override
    public void onClose() {
        swapper.close();
    }

    @Override
    public int doWork() {
        int workDone = 0;

        try {
            // The swap result is returned as this cycle's work count.
            return swapper.swap();
        } catch (Throwable e) {
            // Clearing active stops further swaps after the first failure; the cycle then reports
            // zero work.
            active = false;
            LOG.error("Disabling journal swapper because of error: %s")
               .with(e);
        }

        return workDone;
    }
}
