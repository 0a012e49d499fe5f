/*
 * Supplies new instances of T through a single no-argument create call.
 */
package lansaren.anvil.util;

public interface Factory<T> {
    T create();
}
