/*
 * Gives Unsafe access to one 8-byte long inside a byte array, addressed by the array and an offset
 * fixed at construction. It also acts as a Counter over the same slot. Reads and writes come in
 * plain, volatile and ordered forms, and compare-and-swap and fetch-and-add are atomic. The
 * ordered counter methods instead pair a plain read with an ordered store.
 */
package lansaren.anvil.util.pointer;

import static lansaren.anvil.util.UnsafeAccess.UNSAFE;

import lansaren.anvil.util.buffer.AtomicBuffer;
import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.anvil.util.counter.Counter;

public class UnsafeLongPointer implements LongPointer, Counter {
    protected final byte[] buffer;
    protected final long address;

    public UnsafeLongPointer() {
        this(new UnsafeBuffer(new byte[264]), 128);
    }

    public UnsafeLongPointer(final AtomicBuffer buffer, final int offset) {
        buffer.boundsCheck(offset, Long.BYTES);
        this.buffer = buffer.byteArray();
        this.address = buffer.addressOffset() + offset;
        // Unsafe atomic long access needs natural alignment, so the address must be a multiple of
        // 8. This is checked only with assertions enabled.
        assert (address > 0) & ((address & 7) == 0);
    }

    public final long getWeak() {
        return UNSAFE.getLong(buffer, address);
    }

    public final long getVolatile() {
        return UNSAFE.getLongVolatile(buffer, address);
    }

    public final void setWeak(final long value) {
        UNSAFE.putLong(buffer, address, value);
    }

    /**
     * An ordered (lazy) store makes earlier writes visible before this one. It is cheaper than a
     * volatile store because it does not order itself against later reads.
     */
    public final void setOrdered(final long value) {
        UNSAFE.putOrderedLong(buffer, address, value);
    }

    @Override
    public void setVolatile(long value) {
        UNSAFE.putLongVolatile(buffer, address, value);
    }

    public final boolean compareAndSet(final long oldValue, final long newValue) {
        return UNSAFE.compareAndSwapLong(buffer, address, oldValue, newValue);
    }

    public final long getAndAdd(final long delta) {
        return UNSAFE.getAndAddLong(buffer, address, delta);
    }

    //
    // implements Counter
    //

    public long increment() {
        // Atomic; returns the value from before the increment, so a slot holding 5 returns 5 and
        // then holds 6.
        return UNSAFE.getAndAddLong(buffer, address, 1);
    }

    // Non-atomic read followed by an ordered write; meant for a single writer
    public long incrementOrdered() {
        long value = UNSAFE.getLong(buffer, address);
        UNSAFE.putOrderedLong(buffer, address, value + 1);
        return value;
    }

    /**
     * Follows the same read-then-ordered-write pattern as incrementOrdered and returns the old
     * value, so 5 returns 5 and leaves 4.
     */
    public long decrementOrdered() {
        long value = UNSAFE.getLong(buffer, address);
        UNSAFE.putOrderedLong(buffer, address, value - 1);
        return value;
    }

    public long addOrdered(long inc) {
        long value = UNSAFE.getLong(buffer, address);
        UNSAFE.putOrderedLong(buffer, address, value + inc);
        return value;
    }

    public long add(long inc) {
        return UNSAFE.getAndAddLong(buffer, address, inc);
    }
}
