package lansaren.anvil.util;

import lansaren.anvil.util.buffer.Buffer;

import sun.misc.Unsafe;

/**
 * Holds only array, address and length and copies no bytes, so later changes to the wrapped
 * storage show through this view.
 */
public final class AsciiStringFlyweight extends AbstractByteSequence implements Reusable {
    /**
     * Default constructor.
     */
    public AsciiStringFlyweight() {
    }

    /**
     * Constructs wrapper for the specified {@code buffer}.
     * @param buffer which must be wrapped.
     * @throws NullPointerException if {@code buffer} is {@code null}.
     */
    public AsciiStringFlyweight(Buffer buffer) {
        wrap(buffer);
    }

    /**
     * Constructs wrapper with for the specified {@code buffer}, {@code offset} and {@code length}.
     * @param buffer which must be wrapped.
     * @param offset offset in the {@code buffer}.
     * @param length length of the wrapped sequence.
     * @throws NullPointerException if {@code buffer} is {@code null}.
     * @throws IllegalArgumentException if {@code offset} or {@code length} are incorrect.
     */
    public AsciiStringFlyweight(Buffer buffer, int offset, int length) {
        wrap(buffer, offset, length);
    }

    /**
     * Constructs wrapper for the specified {@code array}.
     * @param array which must be wrapped.
     * @throws NullPointerException if {@code array} is {@code null}.
     */
    public AsciiStringFlyweight(byte[] array) {
        wrap(array);
    }

    /**
     * Constructs wrapper with for the specified {@code array}, {@code offset} and {@code length}.
     * @param array which must be wrapped.
     * @param offset offset in the {@code array}.
     * @param length length of the wrapped sequence.
     * @throws NullPointerException if {@code array} is {@code null}.
     * @throws IllegalArgumentException if {@code offset} or {@code length} are incorrect.
     */
    public AsciiStringFlyweight(byte[] array, int offset, int length) {
        wrap(array, offset, length);
    }

    /**
     * Constructs wrapper for the specified {@code wrapper}.
     * @param wrapper which must be wrapped.
     * @throws NullPointerException if {@code wrapper} is {@code null}.
     */
    public AsciiStringFlyweight(AsciiStringFlyweight wrapper) {
        wrap(wrapper);
    }

    /**
     * Constructs wrapper with for the specified {@code wrapper}, {@code offset} and {@code length}.
     * @param flyweight whose part must be wrapped.
     * @param offset offset in the {@code wrapper}.
     * @param length length of the wrapped sequence.
     * @throws NullPointerException if {@code wrapper} is {@code null}.
     * @throws IllegalArgumentException if {@code offset} or {@code length} are incorrect.
     */
    public AsciiStringFlyweight(AsciiStringFlyweight flyweight, int offset, int length) {
        wrap(flyweight, offset, length);
    }

    /**
     * Wraps the specified {@code buffer}.
     * @param buffer which must be wrapped.
     * @return this wrapper.
     * @throws NullPointerException if {@code buffer} is {@code null}.
     */
    public AsciiStringFlyweight wrap(Buffer buffer) {
        // Wraps the whole capacity, so nothing needs a bounds check.
        this.array = buffer.byteArray();
        this.address = buffer.addressOffset();
        this.length = buffer.capacity();
        return this;
    }

    /**
     * Wraps the specified {@code buffer}.
     * @param buffer which must be wrapped.
     * @param offset offset in the {@code buffer}.
     * @param length length of the wrapped sequence.
     * @return this wrapper.
     * @throws NullPointerException if {@code buffer} is {@code null}.
     * @throws IllegalArgumentException if {@code offset} or {@code length} are incorrect.
     */
    public AsciiStringFlyweight wrap(Buffer buffer, int offset, int length) {
        // Bounds are checked only when BoundsCheck.ENABLED; otherwise offset and length are stored
        // unchecked.
        if (BoundsCheck.ENABLED) {
            int capacity = buffer.capacity();
            if (BoundsCheck.isOutOfBounds(offset, length, capacity))
                throw new IllegalArgumentException(
                        "offset=" + offset + "" +
                                ", length=" + length + "" +
                                ", buffer.capacity=" + capacity);
        }

        this.array = buffer.byteArray();
        // The address is relative to the buffer's own address offset, so offset 4 gives
        // addressOffset() + 4.
        this.address = buffer.addressOffset() + offset;
        this.length = length;
        return this;
    }

    /**
     * Wraps the specified {@code array}.
     * @param array which must be wrapped.
     * @return this wrapper.
     * @throws NullPointerException if {@code array} is {@code null}.
     */
    public AsciiStringFlyweight wrap(byte[] array) {
        this.array = array;
        // The address follows the Unsafe convention of array base offset plus index, so index 0 is
        // at ARRAY_BYTE_BASE_OFFSET, not at 0.
        this.address = Unsafe.ARRAY_BYTE_BASE_OFFSET;
        this.length = array.length;
        return this;
    }

    /**
     * Wraps the specified {@code array}.
     * @param array which must be wrapped.
     * @param offset offset in the {@code array}.
     * @param length length of the wrapped sequence.
     * @return this wrapper.
     * @throws NullPointerException if {@code array} is {@code null}.
     * @throws IllegalArgumentException if {@code offset} or {@code length} are incorrect.
     */
    public AsciiStringFlyweight wrap(byte[] array, int offset, int length) {
        if (BoundsCheck.ENABLED) {
            int arrayLength = array.length;
            if (BoundsCheck.isOutOfBounds(offset, length, arrayLength))
                throw new IllegalArgumentException(
                        "offset=" + offset + "" +
                                ", length=" + length + "" +
                                ", array.length=" + arrayLength);
        }

        this.array = array;
        // For example, offset 3 gives ARRAY_BYTE_BASE_OFFSET + 3.
        this.address = Unsafe.ARRAY_BYTE_BASE_OFFSET + offset;
        this.length = length;
        return this;
    }

    /**
     * Wraps the specified {@code wrapper}.
     * @param sequence which must be wrapped.
     * @return this wrapper.
     * @throws NullPointerException if {@code wrapper} is {@code null}.
     */
    public AsciiStringFlyweight wrap(AsciiStringFlyweight sequence) {
        // Shares the other view's storage and window. Rewrapping either view later does not change
        // the other.
        this.array = sequence.array;
        this.address = sequence.address;
        this.length = sequence.length;
        return this;
    }

    /**
     * Wraps the specified {@code wrapper}.
     * @param flyweight which must be wrapped.
     * @param offset offset in the {@code buffer}.
     * @param length length of the wrapped sequence.
     * @return this wrapper.
     * @throws NullPointerException if {@code wrapper} is {@code null}.
     * @throws IllegalArgumentException if {@code offset} or {@code length} are incorrect.
     */
    public AsciiStringFlyweight wrap(AsciiStringFlyweight flyweight, int offset, int length) {
        if (BoundsCheck.ENABLED) {
            int wrapperLength = flyweight.length;
            // Checked against the source view's length, not its backing storage, so a sub-view
            // cannot reach past its parent's window.
            if (BoundsCheck.isOutOfBounds(offset, length, wrapperLength))
                throw new IllegalArgumentException(
                        "offset=" + offset + "" +
                                ", length=" + length + "" +
                                ", flyweight.length=" + wrapperLength);
        }

        this.array = flyweight.array;
        // The offset counts from the source view's start: a view at address A with offset 2 starts
        // at A + 2.
        this.address = flyweight.address + offset;
        this.length = length;
        return this;
    }

    @Override
    public void reuse() {
        // Dropping the array reference means a pooled flyweight keeps no backing storage
        // reachable, and length 0 makes it an empty sequence.
        this.array = null;
        this.address = 0;
        this.length = 0;
    }

    /**
     * Clears this wrapper.
     * @return this wrapper.
     */
    public AsciiStringFlyweight clear() {
        // Same as reuse(), but returns this so calls can be chained.
        reuse();
        return this;
    }
}
