/*
 * Points at one 4-byte int inside a byte array, kept as the array plus an Unsafe address offset.
 * It reads or writes that int with plain, volatile, ordered, compare-and-swap or fetch-and-add
 * semantics. The AtomicBuffer passed in is consulted only in the constructor, to check bounds and
 * compute the address.
 */
package lansaren.anvil.util.pointer;

import static lansaren.anvil.util.UnsafeAccess.UNSAFE;

import lansaren.anvil.util.buffer.AtomicBuffer;
import lansaren.anvil.util.buffer.UnsafeBuffer;

public final class UnsafeIntPointer implements IntPointer {
    protected final byte[] buffer;
    protected final long address;

    public UnsafeIntPointer() {
        this(new UnsafeBuffer(new byte[264]), 128);
    }

    public UnsafeIntPointer(final AtomicBuffer buffer, final int offset) {
        buffer.boundsCheck(offset, Integer.BYTES);
        this.buffer = buffer.byteArray();
        this.address = buffer.addressOffset() + offset;
        // Unsafe atomic and volatile accesses need a naturally aligned address, so the address
        // must be a multiple of 4. This is checked only when assertions are enabled.
        assert (address > 0) & ((address & 3) == 0);
    }

    public int getWeak() {
        return UNSAFE.getInt(buffer, address);
    }

    public int getVolatile() {
        return UNSAFE.getIntVolatile(buffer, address);
    }

    public void setWeak(final int value) {
        UNSAFE.putInt(buffer, address, value);
    }

    public void setOrdered(final int value) {
        UNSAFE.putOrderedInt(buffer, address, value);
    }

    public boolean compareAndSet(final int oldValue, final int newValue) {
        return UNSAFE.compareAndSwapInt(buffer, address, oldValue, newValue);
    }

    public int getAndAdd(final int delta) {
        return UNSAFE.getAndAddInt(buffer, address, delta);
    }
}
