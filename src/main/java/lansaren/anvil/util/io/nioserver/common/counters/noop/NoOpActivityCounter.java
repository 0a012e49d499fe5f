/*
 * ActivityCounter whose hooks do nothing; it holds no state, so the single shared INSTANCE can
 * serve every caller.
 */
package lansaren.anvil.util.io.nioserver.common.counters.noop;

import lansaren.anvil.util.io.nioserver.common.counters.ActivityCounter;

public class NoOpActivityCounter implements ActivityCounter {

    public static final NoOpActivityCounter INSTANCE = new NoOpActivityCounter();

    @Override
    public void beforeWork() {
        // NoOp
    }

    @Override
    public void afterWork(int work) {
        // NoOp
    }
}
