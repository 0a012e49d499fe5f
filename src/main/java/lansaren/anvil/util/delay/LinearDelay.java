/*
 * Grows the delay by a fixed delta per increase; min 0 and delta 5 give 0, 5, 10.
 */
package lansaren.anvil.util.delay;

public class LinearDelay extends AbstractDelay {

    public LinearDelay(int min, int max, int delta) {
        super(min, max, delta);
    }

    @Override
    protected int newDelay(int delay, int delta) {
        return delay + delta;
    }
}
