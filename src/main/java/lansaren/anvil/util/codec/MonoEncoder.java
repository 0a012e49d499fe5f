package lansaren.anvil.util.codec;

/**
 * Encoder tied to one message type. size(T) forwards to the abstract size(object, offset) with an
 * offset of 0, and subclasses still supply encode.
 */
public abstract class MonoEncoder<T> extends AbstractEncoder<T> {
    protected final int messageType;

    protected MonoEncoder(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageType() {
        return messageType;
    }

    @Override
    public final int size(T object) {
        return size(object, 0);
    }

    public abstract int size(T object, int offset);
}
