package lansaren.anvil.util;

/**
 * copy() may be shallow, so a copy can share mutable state with the original.
 */
public interface Copyable {
    /**
     * Copies this object to some new object.
     * <p/>
     * Different implementations may have different approach to how copy works.
     * It may be shallow copy or deep copy.
     */
    Copyable copy();
}
