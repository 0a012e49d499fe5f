/*
 * Hands out a Counter for each name; each implementation decides what a name maps to.
 */
package lansaren.anvil.util.counter;

public interface CounterFactory {

    Counter newCounter(String name);
}
