package lansaren.anvil.util.pointer;

/**
 * Reference type to inline storage of the 64 bit scalar value.
 *
 * @see IntPointer
 */
public interface LongPointer {
	long getWeak();
	long getVolatile();

	void setWeak(long value);
	void setOrdered(long value);
	void setVolatile(long value);

	boolean compareAndSet(long oldValue, long newValue);
	/**
	 * Atomic; returns the value held before delta was added.
	 */
	long getAndAdd(final long delta);
}
