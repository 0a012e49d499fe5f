/*
 * Holds a delay that starts at min. increase asks the subclass for the next value and clamps it
 * into the range min to max, and reset goes back to min.
 */
package lansaren.anvil.util.delay;

public abstract class AbstractDelay implements Delay {

    protected final int min;
    protected final int max;
    protected final int delta;

    protected int delay;

    public AbstractDelay(int min, int max, int delta) {
        this.min = min;
        this.delta = delta;
        this.max = max;
        this.delay = min;
    }

    @Override
    public int get() {
        return this.delay;
    }

    @Override
    public void increase() {
        final int newDelay = newDelay(delay, delta);
        // The clamp keeps growth bounded: ExponentialDelay(10, 100) yields 10, 20, 40, 80, 100,
        // 100.
        this.delay = Math.min(Math.max(newDelay, min), max);
    }

    @Override
    public void reset() {
        this.delay = min;
    }

    protected abstract int newDelay(int delay, int delta);
}
