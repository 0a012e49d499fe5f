/*
 * Reads a node status event from a buffer into a MutableNodeStatusEvent, using the layout and byte
 * order published as constants by NodeStatusEventEncoder. The three-argument decode reads at those
 * constants, while the version-aware decode rebuilds the same offsets locally and ignores its
 * version. Both return the offset just past the 13-byte block, so a caller can continue from
 * there.
 */
package lansaren.anvil.message;

import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;

public final class NodeStatusEventDecoder extends MonoDecoder<MutableNodeStatusEvent> {

    public NodeStatusEventDecoder() {
        this(new MutableNodeStatusEvent());
    }

    public NodeStatusEventDecoder(MutableNodeStatusEvent object) {
        super(NodeStatusEvent.MESSAGE_TYPE, object);
    }

    @Override
    public MutableNodeStatusEvent newObject() {
        return new MutableNodeStatusEvent();
    }

    @Override
    public int decode(MutableNodeStatusEvent object, Buffer buffer, int offset) {
        object.setLeaderNodeId(buffer.getInt(offset + NodeStatusEventEncoder.LEADER_NODE_ID_OFFSET, NodeStatusEventEncoder.BYTE_ORDER));
        object.setNodeId(buffer.getInt(offset + NodeStatusEventEncoder.NODE_ID_OFFSET, NodeStatusEventEncoder.BYTE_ORDER));
        object.setTerm(buffer.getInt(offset + NodeStatusEventEncoder.TERM_OFFSET, NodeStatusEventEncoder.BYTE_ORDER));
        object.setNodeStatus(NodeStatusCodec.decode(buffer.getByte(offset + NodeStatusEventEncoder.NODE_STATUS_OFFSET)));
        int resultingOffset = offset + NodeStatusEventEncoder.ROOT_BLOCK_SIZE;
        return resultingOffset;
    }

    /**
     * Returns 4 for every version, matching the encoder.
     */
    public int getAlignment(int version) {
        return NodeStatusEventEncoder.ALIGNMENT;
    }


    @Override
    public int decode(MutableNodeStatusEvent object, Buffer buffer, int offset, int version) {
        // Adding the field widths 4, 4, 4 and 1 gives offsets 0, 4, 8 and 12 and a block of 13,
        // the same values as the encoder's constants.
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

        object.setLeaderNodeId(buffer.getInt(offset + LEADER_NODE_ID_OFFSET, NodeStatusEventEncoder.BYTE_ORDER));
        object.setNodeId(buffer.getInt(offset + NODE_ID_OFFSET, NodeStatusEventEncoder.BYTE_ORDER));
        object.setTerm(buffer.getInt(offset + TERM_OFFSET, NodeStatusEventEncoder.BYTE_ORDER));
        object.setNodeStatus(NodeStatusCodec.decode(buffer.getByte(offset + NODE_STATUS_OFFSET)));

        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        return resultingOffset;
    }

}
