/*
 * Publishes encoded messages through an Aeron publication meant for a single caller, reusing one
 * claim, wrapper and staging buffer held in fields. A message that fits one frame is encoded in
 * place in a claimed frame. A larger one is staged, then offered in fragments, with the header
 * from offer stamped as the reserved value of each frame.
 */
package lansaren.ember.bus.client.aeron;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.anvil.util.codec.MonoEncoder;

import io.aeron.Publication;
import io.aeron.ReservedValueSupplier;
import io.aeron.logbuffer.BufferClaim;

import org.agrona.ExpandableDirectByteBuffer;
import org.agrona.MutableDirectBuffer;

public final class AeronExclusivePublication extends AeronPublication {

    /**
     * Returns the current header field for each fragment, so the field must be set before offer is
     * called.
     */
    private final ReservedValueSupplier supplier = (termBuffer, termOffset, frameLength) -> this.header;

    /**
     * Starts at 4096 bytes and keeps the largest size any message has needed.
     */
    private final MutableDirectBuffer buffer = new ExpandableDirectByteBuffer(4096);
    private final BufferClaim         claim  = new BufferClaim();
    private final MutableBuffer       wrapper = new UnsafeBuffer();

    private long header;

    public AeronExclusivePublication(Publication publication) {
        super(publication);
    }

    @Override
    protected <M> void offerUnfragmented(long messageHeader, int messageLength, M message, MonoEncoder<M> encoder) {
        long position;
        while ((position = publication.tryClaim(messageLength, claim)) < 0) {
            if (position != Publication.ADMIN_ACTION) {
                throwPublicationException(position);
            }
        }
        wrapper.wrap(
                claim.buffer().addressOffset() + claim.offset(),
                messageLength
        );
        encoder.encode(message, wrapper, 0);
        claim.reservedValue(messageHeader);
        claim.commit();
    }

    @Override
    protected <M> void offerFragmented(long messageHeader, int messageLength, M message, MonoEncoder<M> encoder) {
        // Set first because the supplier reads it during offer below; each call overwrites it, so
        // calls must not overlap.
        header = messageHeader;
        // Must precede wrap because growing the buffer can move its memory.
        buffer.checkLimit(messageLength);
        wrapper.wrap(
                buffer.addressOffset(),
                messageLength
        );
        encoder.encode(message, wrapper, 0);
        long position;
        // ADMIN_ACTION is retried; any other negative position throws.
        while ((position = publication.offer(buffer, 0, messageLength, supplier)) < 0) {
            if (position != Publication.ADMIN_ACTION) {
                throwPublicationException(position);
            }
        }
    }

}
