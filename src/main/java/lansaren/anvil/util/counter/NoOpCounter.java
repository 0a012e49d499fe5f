/*
 * Lets code that expects a Counter run with counting switched off, through one shared object that
 * keeps no state.
 */
package lansaren.anvil.util.counter;

/** Counter that counts nothing: every method returns 0. */
public final class NoOpCounter implements Counter {
    /**
     * The only instance: the constructor is private and the class has no fields, so one object can
     * serve every caller.
     */
    public static final NoOpCounter INSTANCE = new NoOpCounter();

    private NoOpCounter() {
    }

    @Override
    public long increment() {
        return 0;
    }

    @Override
    public long incrementOrdered() {
        return 0;
    }

    @Override
    public long decrementOrdered() {
        return 0;
    }

    @Override
    public long addOrdered(long inc) {
        return 0;
    }

    @Override
    public long add(long inc) {
        return 0;
    }

    /**
     * Drops the value, so a later call to any method still returns 0.
     */
    @Override
    public void setOrdered(long value) {
    }
}
