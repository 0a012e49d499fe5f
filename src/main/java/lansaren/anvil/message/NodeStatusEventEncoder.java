/*
 * Writes a node status event into a buffer as a fixed 13-byte block: leader node id, node id and
 * term as ints at 0, 4 and 8, then the status as one byte at 12. The constructor is private, so
 * the shared INSTANCE is the only encoder. size and both encode methods return the offset past the
 * block rather than a length. The version-aware encode lays out the same offsets whatever version
 * it is given, and the decoder reads these constants back.
 */
package lansaren.anvil.message;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;

public final class NodeStatusEventEncoder extends MonoEncoder<NodeStatusEvent> {

    public static final NodeStatusEventEncoder INSTANCE = new NodeStatusEventEncoder();

    /**
     * Reported by getAlignment for every version, and returned by the decoder's getAlignment as
     * well.
     */
    public static final int ALIGNMENT = 4;

    public static final int LEADER_NODE_ID_OFFSET = 0;
    public static final int NODE_ID_OFFSET = 4;
    public static final int TERM_OFFSET = 8;
    public static final int NODE_STATUS_OFFSET = 12;

    public static final int ROOT_BLOCK_SIZE = 13;

    private NodeStatusEventEncoder() {
        super(NodeStatusEvent.MESSAGE_TYPE);
    }

    @Override
    public int size(NodeStatusEvent object, int offset) {
        return offset + ROOT_BLOCK_SIZE;
    }

    @Override
    public int encode(NodeStatusEvent object, MutableBuffer buffer, int offset) {
        buffer.putInt(offset + LEADER_NODE_ID_OFFSET, object.getLeaderNodeId(), BYTE_ORDER);
        buffer.putInt(offset + NODE_ID_OFFSET, object.getNodeId(), BYTE_ORDER);
        buffer.putInt(offset + TERM_OFFSET, object.getTerm(), BYTE_ORDER);
        buffer.putByte(offset + NODE_STATUS_OFFSET, NodeStatusCodec.encode(object.getNodeStatus()));
        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        return resultingOffset;
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(NodeStatusEvent object, MutableBuffer buffer, int offset, int version) {
        // Recomputes offsets 0, 4, 8 and 12 and a block size of 13 from the field widths; these
        // shadow the class constants with equal values.
        int fixedOffset = 0;

        final int LEADER_NODE_ID_OFFSET = fixedOffset;
            fixedOffset += 4;
        final int NODE_ID_OFFSET = fixedOffset;
            fixedOffset += 4;
        final int TERM_OFFSET = fixedOffset;
            fixedOffset += 4;
        final int NODE_STATUS_OFFSET = fixedOffset;
            fixedOffset += 1;

        final int ROOT_BLOCK_SIZE = fixedOffset;


        buffer.putInt(offset + LEADER_NODE_ID_OFFSET, object.getLeaderNodeId(), BYTE_ORDER);
        buffer.putInt(offset + NODE_ID_OFFSET, object.getNodeId(), BYTE_ORDER);
        buffer.putInt(offset + TERM_OFFSET, object.getTerm(), BYTE_ORDER);
        buffer.putByte(offset + NODE_STATUS_OFFSET, NodeStatusCodec.encode(object.getNodeStatus()));

        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        return resultingOffset;

    }

}
