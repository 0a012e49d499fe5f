/*
 * Adapts Agrona's UnsafeBuffer to the project's AtomicBuffer interface, adding a boolean writer,
 * heap copies, and Buffer-typed overloads that pass straight to Agrona's wrap and putBytes.
 */
package lansaren.anvil.util.buffer;

import java.nio.ByteBuffer;

/** Agrona's UnsafeBuffer as the project's AtomicBuffer. */
public class UnsafeBuffer extends org.agrona.concurrent.UnsafeBuffer implements AtomicBuffer {

    public UnsafeBuffer() {
    }

    public UnsafeBuffer(byte[] array) {
        super(array);
    }

    public UnsafeBuffer(ByteBuffer buffer) {
        super(buffer);
    }

    public UnsafeBuffer(long address, int length) {
        super(address, length);
    }

    public static UnsafeBuffer allocateDirect(int capacity) {
        return new UnsafeBuffer(ByteBuffer.allocateDirect(capacity));
    }

    /** A copy of the buffer's bytes on the heap. */
    public static UnsafeBuffer heapCopyOf(Buffer buffer) {
        // Copies the full capacity into a new array, so the result's bytes no longer depend on the
        // source's memory.
        final byte[] bytes = new byte[buffer.capacity()];
        buffer.getBytes(0, bytes);
        return new UnsafeBuffer(bytes);
    }

    @Override
    public void wrap(Buffer buffer) {
        super.wrap(buffer);
    }

    @Override
    public void wrap(Buffer buffer, int offset, int length) {
        super.wrap(buffer, offset, length);
    }

    @Override
    public void putBool(int offset, boolean value) {
        // True is stored as 1 and false as 0, matching Buffer.getBool, which reads any non-zero
        // byte as true.
        putByte(offset, (byte) (value ? 1 : 0));
    }

    @Override
    public void putBytes(int offset, Buffer buffer) {
        // Copies the whole source, from 0 to its capacity.
        super.putBytes(offset, buffer, 0, buffer.capacity());
    }

    @Override
    public void putBytes(int offset, Buffer buffer, int position, int length) {
        super.putBytes(offset, buffer, position, length);
    }
}
