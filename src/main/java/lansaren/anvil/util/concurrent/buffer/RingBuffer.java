package lansaren.anvil.util.concurrent.buffer;

import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.buffer.AtomicBuffer;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.buffer.UnsafeBuffer;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Queue of messages in a circular block of memory. A record is an 8-byte header (int record length with the header,
 * negative while claimed; int message type) followed by the message, at an 8-byte aligned offset. A record never
 * wraps: the end of the block is filled with a padding record instead.
 */
public abstract class RingBuffer {

    public static final int HEADER_LENGTH = 8;
    public static final int PADDING_TYPE = -1;

    protected final AtomicBuffer buffer;
    protected final int capacity;
    protected final int mask;
    protected final AtomicLong head = new AtomicLong();
    protected final AtomicLong tail = new AtomicLong();

    protected RingBuffer(int capacity) {
        if (!BitUtil.isPowerOfTwo(capacity))
            throw new IllegalArgumentException("Ring buffer capacity is not power of two: " + capacity);

        this.capacity = capacity;
        this.mask = capacity - 1;
        this.buffer = new UnsafeBuffer(ByteBuffer.allocateDirect(capacity));
    }

    public AtomicBuffer buffer() {
        return buffer;
    }

    public int capacity() {
        return capacity;
    }

    public boolean isEmpty() {
        return head.get() == tail.get();
    }

    /**
     * Claims a record for a message.
     *
     * @return the record offset (the message goes at offset + 8), or -1 if the queue is full.
     */
    public int claim(int messageType, int messageLength) {
        return claim(messageType, messageLength, capacity);
    }

    /**
     * Claims a record for a message if the queue holds no more than limit bytes with it.
     *
     * @return the record offset (the message goes at offset + 8), or -1 if the queue is over the limit.
     */
    public int claim(int messageType, int messageLength, int limit) {
        final int recordLength = HEADER_LENGTH + messageLength;
        final int required = BitUtil.align(recordLength, HEADER_LENGTH);
        final int max = Math.min(limit, capacity);

        long tail;
        int offset;
        int padding;

        do {
            tail = this.tail.get();
            offset = (int) tail & mask;
            padding = offset + required > capacity ? capacity - offset : 0;

            if (tail + padding + required - head.get() > max)
                return -1;
        } while (!moveTail(tail, tail + padding + required));

        if (padding != 0) {
            buffer.putInt(offset + 4, PADDING_TYPE);
            buffer.putIntOrdered(offset, padding);
            offset = 0;
        }

        buffer.putInt(offset + 4, messageType);
        buffer.putIntOrdered(offset, -recordLength);
        return offset;
    }

    public void commit(int recordOffset) {
        buffer.putIntOrdered(recordOffset, -buffer.getInt(recordOffset));
    }

    public boolean write(int messageType, Buffer message, int offset, int length) {
        return write(messageType, message, offset, length, capacity);
    }

    public boolean write(int messageType, Buffer message, int offset, int length, int limit) {
        final int recordOffset = claim(messageType, length, limit);
        if (recordOffset < 0)
            return false;

        buffer.putBytes(recordOffset + HEADER_LENGTH, message, offset, length);
        commit(recordOffset);
        return true;
    }

    /**
     * Reads committed messages up to the end of the block.
     *
     * @return the number of messages read.
     */
    public int read(MessageHandler handler, int messageLimit) {
        final long head = this.head.get();
        final int offset = (int) head & mask;
        final int available = capacity - offset;

        int bytes = 0;
        int messages = 0;

        try {
            while (bytes < available && messages < messageLimit) {
                final int recordOffset = offset + bytes;
                final int recordLength = buffer.getIntVolatile(recordOffset);
                if (recordLength <= 0)
                    break;

                bytes += BitUtil.align(recordLength, HEADER_LENGTH);
                final int messageType = buffer.getInt(recordOffset + 4);
                if (messageType == PADDING_TYPE)
                    continue;

                messages++;
                handler.onMessage(messageType, buffer, recordOffset + HEADER_LENGTH, recordLength - HEADER_LENGTH);
            }
        } finally {
            release(head, offset, bytes);
        }

        return messages;
    }

    /**
     * Reads committed messages up to the end of the block while the handler asks to go on.
     *
     * @return the number of messages consumed.
     */
    public int controlledRead(ControlledMessageHandler handler) {
        final long head = this.head.get();
        final int offset = (int) head & mask;
        final int available = capacity - offset;

        int bytes = 0;
        int messages = 0;

        try {
            while (bytes < available) {
                final int recordOffset = offset + bytes;
                final int recordLength = buffer.getIntVolatile(recordOffset);
                if (recordLength <= 0)
                    break;

                final int recordLengthAligned = BitUtil.align(recordLength, HEADER_LENGTH);
                bytes += recordLengthAligned;
                final int messageType = buffer.getInt(recordOffset + 4);
                if (messageType == PADDING_TYPE)
                    continue;

                final ControlAction action = handler.onMessage(messageType, buffer, recordOffset + HEADER_LENGTH, recordLength - HEADER_LENGTH);
                if (action == ControlAction.ABORT) {
                    bytes -= recordLengthAligned;
                    break;
                }

                messages++;
                if (action == ControlAction.BREAK)
                    break;
            }
        } finally {
            release(head, offset, bytes);
        }

        return messages;
    }

    /** Moves the tail from tail to newTail, false if another producer moved it first. */
    protected abstract boolean moveTail(long tail, long newTail);

    private void release(long head, int offset, int bytes) {
        if (bytes > 0) {
            buffer.setMemory(offset, bytes, (byte) 0);
            this.head.lazySet(head + bytes);
        }
    }
}
