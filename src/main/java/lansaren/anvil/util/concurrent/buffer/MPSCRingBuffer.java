package lansaren.anvil.util.concurrent.buffer;

/** Ring buffer for many producer threads and one consumer thread. */
public final class MPSCRingBuffer extends RingBuffer {

    public MPSCRingBuffer(int capacity) {
        super(capacity);
    }

    @Override
    protected boolean moveTail(long tail, long newTail) {
        return this.tail.compareAndSet(tail, newTail);
    }
}
