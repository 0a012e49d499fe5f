package lansaren.anvil.util.concurrent.buffer;

/** Ring buffer for one producer thread and one consumer thread. */
public final class SPSCRingBuffer extends RingBuffer {

    public SPSCRingBuffer(int capacity) {
        super(capacity);
    }

    @Override
    protected boolean moveTail(long tail, long newTail) {
        this.tail.lazySet(newTail);
        return true;
    }
}
