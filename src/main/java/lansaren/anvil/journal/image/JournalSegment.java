/*
 * Describes one ring slot: its mapped buffer, a shift derived from the buffer's capacity, and the
 * tail pointer. Producers advance that tail, and the swapper resets it when the slot is recycled.
 */
package lansaren.anvil.journal.image;

import lansaren.anvil.journal.Journal;
import lansaren.anvil.util.buffer.AtomicBuffer;
import lansaren.anvil.util.pointer.LongPointer;

public final class JournalSegment {

    private final AtomicBuffer buffer;
    private final int size;
    private final int shift;
    private final int mask;
    private final int index;
    private final LongPointer tailPointer;

    public JournalSegment(AtomicBuffer buffer,
                          LongPointer tailPointer,
                          int index)
    {
        this.buffer = buffer;
        this.size = buffer.capacity();
        this.shift = Journal.segmentShift(size);
        // Acts as a low-bit offset mask only for a power-of-two size. Size, shift and mask are
        // fixed here, although the swapper later rewraps the buffer.
        this.mask = size - 1;
        this.index = index;
        this.tailPointer = tailPointer;
    }

    public AtomicBuffer buffer() {
        return buffer;
    }

    public int capacity() {
        return size;
    }

    public int mask() {
        return mask;
    }

    public int shift() {
        return shift;
    }

    public int index() {
        return index;
    }

    public LongPointer tailPointer() {
        return tailPointer;
    }
}
