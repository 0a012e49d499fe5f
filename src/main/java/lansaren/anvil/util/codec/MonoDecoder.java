/*
 * Decoder bound to one message type and one result object. Every decode call fills that same
 * object through the abstract decode(dst, buffer, offset) or its versioned form, then returns it.
 * A caller that keeps a result across calls must copy it, since the next decode overwrites it. The
 * int returned by the underlying decode is dropped.
 */
package lansaren.anvil.util.codec;

import lansaren.anvil.util.buffer.Buffer;

public abstract class MonoDecoder<T>  extends AbstractDecoder<T> {
    protected final int messageType;
    protected final T object;

    protected MonoDecoder(int messageType, T object) {
        this.messageType = messageType;
        this.object = object;
    }

    public final int getMessageType() {
        return messageType;
    }

    public final T getObject() {
        return object;
    }

    public abstract T newObject();

    public final T decode(Buffer buffer) {
        return decode(buffer, 0);
    }

    public final T decode(Buffer buffer, int offset) {
        decode(object, buffer, offset);
        return object;
    }

    public final T decode(Buffer buffer, int offset, int version) {
        decode(object, buffer, offset, version);
        return object;
    }
}
