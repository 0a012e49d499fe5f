package lansaren.anvil.util;

public interface Reusable {
    /**
     * Performs cleanup on this object and return it to initial state as though it has just been created.
     */
    void reuse();
}
