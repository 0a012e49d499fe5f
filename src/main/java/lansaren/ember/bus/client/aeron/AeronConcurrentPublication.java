/*
 * Publishes encoded messages through an Aeron publication that several threads may call at once,
 * keeping all scratch state per thread. A message that fits one frame is encoded straight into a
 * claimed region of the log buffer and committed. A larger one is encoded into a per-thread
 * staging buffer and handed to offer, which splits it into fragments. In both paths the header
 * built by the base class's offer is stored as the frame's reserved value.
 */
package lansaren.ember.bus.client.aeron;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.anvil.util.codec.MonoEncoder;

import io.aeron.Publication;
import io.aeron.ReservedValueSupplier;
import io.aeron.logbuffer.BufferClaim;

import org.agrona.DirectBuffer;
import org.agrona.ExpandableDirectByteBuffer;
import org.agrona.MutableDirectBuffer;

public final class AeronConcurrentPublication extends AeronPublication {

    /**
     * Each thread gets its own claim and wrapper, so concurrent senders never overwrite each
     * other's claimed region or view of it.
     */
    private static final ThreadLocal<UnfragmentedContext> UNFRAGMENTED_CONTEXT = ThreadLocal.withInitial(UnfragmentedContext::new);
    /**
     * Per-thread staging buffer and header supplier; the header is set just before offer reads it
     * on the same thread.
     */
    private static final ThreadLocal<FragmentedContext> FRAGMENTED_CONTEXT = ThreadLocal.withInitial(FragmentedContext::new);

    public AeronConcurrentPublication(Publication publication) {
        super(publication);
    }

    @Override
    protected <M> void offerUnfragmented(long messageHeader, int messageLength, M message, MonoEncoder<M> encoder) {
        UnfragmentedContext context = UNFRAGMENTED_CONTEXT.get();
        BufferClaim claim = context.claim;
        MutableBuffer wrapper = context.wrapper;
        long position;
        // ADMIN_ACTION is retried at once; every other negative result throws, so the loop exits
        // only holding a valid claim of messageLength bytes.
        while ((position = publication.tryClaim(messageLength, claim)) < 0) {
            if (position != Publication.ADMIN_ACTION) {
                throwPublicationException(position);
            }
        }
        // Points the wrapper at the claim's payload inside the log buffer, so encoding writes the
        // message in place with no copy.
        wrapper.wrap(
                claim.buffer().addressOffset() + claim.offset(),
                messageLength
        );
        encoder.encode(message, wrapper, 0);
        // The header must be stored before commit, because commit makes the frame visible to
        // subscribers.
        claim.reservedValue(messageHeader);
        claim.commit();
    }

    @Override
    protected <M> void offerFragmented(long messageHeader, int messageLength, M message, MonoEncoder<M> encoder) {
        FragmentedContext context = FRAGMENTED_CONTEXT.get();
        MutableDirectBuffer buffer = context.buffer;
        MutableBuffer wrapper = context.wrapper;
        context.header = messageHeader;

        // Grows the staging buffer if needed; this must come before wrap, since growing can move
        // the buffer's memory to a new address.
        buffer.checkLimit(messageLength);
        wrapper.wrap(
                buffer.addressOffset(),
                messageLength
        );
        encoder.encode(message, wrapper, 0);

        long position;
        // Aeron calls the context as the reserved value supplier for each fragment, so every
        // fragment carries the same header.
        while ((position = publication.offer(buffer, 0, messageLength, context)) < 0) {
            if (position != Publication.ADMIN_ACTION) {
                throwPublicationException(position);
            }
        }
    }

    private static final class UnfragmentedContext {

        private final BufferClaim   claim   = new BufferClaim();
        private final MutableBuffer wrapper = new UnsafeBuffer();

    }

    private static final class FragmentedContext implements ReservedValueSupplier {

        /**
         * Starts at 4096 bytes and keeps the largest size this thread has needed.
         */
        private final MutableDirectBuffer buffer = new ExpandableDirectByteBuffer(4096);
        private final MutableBuffer       wrapper = new UnsafeBuffer();

        private long header;

        @Override
        public long get(DirectBuffer termBuffer, int termOffset, int frameLength) {
            return header;
        }

    }

}
