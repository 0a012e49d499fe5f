package lansaren.anvil.util.buffer;

/** Buffer with ordered, volatile and atomic operations: Agrona's AtomicBuffer as a MutableBuffer. */
public interface AtomicBuffer extends MutableBuffer, org.agrona.concurrent.AtomicBuffer {
}
