package lansaren.anvil.util.pointer;

/**
 * Reference type to inline storage of the scalar value.
 *
 * @see LongPointer
 */
public interface IntPointer {
	/**
	 * Plain read with no ordering or visibility guarantee toward other threads.
	 */
	int getWeak();
	int getVolatile();

	void setWeak(int value);
	void setOrdered(int value);

	/**
	 * Returns true only if the stored value equaled oldValue and was replaced.
	 */
	boolean compareAndSet(int oldValue, int newValue);
	int getAndAdd(final int delta);
}
