/*
 * A delay that callers read, grow step by step, and reset to its start.
 */
package lansaren.anvil.util.delay;

public interface Delay {

    int get();

    void increase();

    void reset();
}
