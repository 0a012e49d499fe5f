/*
 * Multiplies the delay by a base, 2 by default; Math.max(delay, 1) lets a zero minimum still grow,
 * first to base.
 */
package lansaren.anvil.util.delay;

public class ExponentialDelay extends AbstractDelay {

    public ExponentialDelay(int min, int max) {
        this(min, max, 2);
    }

    public ExponentialDelay(int min, int max, int base) {
        super(min, max, base);
    }

    @Override
    protected int newDelay(int delay, int base) {
        return Math.max(delay, 1) * base;
    }
}
