/*
 * Turns one risk update response from a buffer into a MutableRiskUpdateResponse. It reads a fixed
 * root block of ids, timestamp, flags and length prefixes first. The variable parts then follow
 * the root block back to back, in the order error message, projection, request id, symbol,
 * commands. Both decode overloads return the offset just past the last byte read, so a caller can
 * continue from there. The string flyweights and command list are members of this decoder that
 * every decode rewraps or refills, so a decoded object's strings and commands change on the next
 * decode.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.CachedFactory;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;
import lansaren.util.collections.generated.ObjectArrayList;

/**
 * Sits on MonoDecoder with a default MutableRiskUpdateResponse; the plain overload takes its field
 * offsets from RiskUpdateResponseEncoder, while the journal-versioned overload works out its own
 * layout.
 */
public final class RiskUpdateResponseDecoder extends MonoDecoder<MutableRiskUpdateResponse> {
    /**
     * One flyweight per string field is kept and rewrapped over the buffer on each decode, so
     * decoding allocates no strings; decoded text points into the caller's buffer.
     */
    protected final AsciiStringFlyweight                errorMessage = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight                projection = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight                requestId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight                symbol = new AsciiStringFlyweight();
    /**
     * Shared, cleared list that receives the decoded commands; the same list instance is handed to
     * every decoded object.
     */
    protected final ObjectArrayList<RiskTableCommand>   commands;
    /**
     * Supplies the per-element RiskTableCommandDecoder instances whose owned objects become the
     * list elements.
     */
    protected final CachedFactory<RiskTableCommandDecoder>        commandsFactory;

    /**
     * Default setup: a fresh default object plus a command list and decoder factory, each sized
     * 16.
     */
    public RiskUpdateResponseDecoder () {
        this(
            new MutableRiskUpdateResponse(),
            new ObjectArrayList<>(16),
            new CachedFactory<>(16, RiskTableCommandDecoder::new)
        );
    }

    /**
     * Lets the caller supply, and so share, the command list and decoder factory.
     */
    public RiskUpdateResponseDecoder (ObjectArrayList<RiskTableCommand> commands, CachedFactory<RiskTableCommandDecoder> commandsFactory) {
        this(new MutableRiskUpdateResponse(), commands, commandsFactory);
    }

    public RiskUpdateResponseDecoder (MutableRiskUpdateResponse object, ObjectArrayList<RiskTableCommand> commands, CachedFactory<RiskTableCommandDecoder> commandsFactory) {
        super(1061, object);
        this.commands = commands;
        this.commandsFactory = commandsFactory;
    }

    /**
     * Builds a fresh, unrelated target for callers that need one instead of the shared default
     * object.
     */
    public MutableRiskUpdateResponse newObject() {
        return new MutableRiskUpdateResponse();
    }

    /**
     * Decodes with the layout constants from RiskUpdateResponseEncoder and a fixed 2-byte
     * alignment per command; returns the end offset of the whole message.
     */
    public int decode(MutableRiskUpdateResponse object, Buffer buffer, int offset) {
        object.setDestinationId(buffer.getLong(offset + RiskUpdateResponseEncoder.DESTINATION_ID_OFFSET, RiskUpdateResponseEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + RiskUpdateResponseEncoder.SOURCE_ID_OFFSET, RiskUpdateResponseEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + RiskUpdateResponseEncoder.TIMESTAMP_OFFSET, RiskUpdateResponseEncoder.BYTE_ORDER));
        object.setSuccess(buffer.getBool(offset + RiskUpdateResponseEncoder.SUCCESS_OFFSET));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + RiskUpdateResponseEncoder.INSTRUMENT_TYPE_OFFSET)));

        // Variable-length data starts right after the fixed root block, and each present field
        // advances this cursor by its byte length.
        int resultingOffset = offset + RiskUpdateResponseEncoder.ROOT_BLOCK_SIZE;

        //
        // errorMessage
        //
        AsciiStringFlyweight errorMessage = null;
        // A negative length prefix marks an absent field, and it is stored as null; a length of 0
        // yields an empty, non-null string. Example: size 5 wraps 5 bytes at the cursor and moves
        // it 5 forward, while size -1 leaves the cursor unchanged.
        short errorMessageSize = buffer.getShort(offset + RiskUpdateResponseEncoder.ERROR_MESSAGE_LENGTH_OFFSET, RiskUpdateResponseEncoder.BYTE_ORDER);
        if (errorMessageSize >= 0) {
            errorMessage = this.errorMessage;
            errorMessage.wrap(buffer, resultingOffset, errorMessageSize);
            resultingOffset += errorMessageSize;
        }
        // Null is set explicitly so that a value left over from an earlier decode of the same
        // object is cleared.
        object.setErrorMessage(errorMessage);

        //
        // projection
        //
        AsciiStringFlyweight projection = null;
        short projectionSize = buffer.getShort(offset + RiskUpdateResponseEncoder.PROJECTION_LENGTH_OFFSET, RiskUpdateResponseEncoder.BYTE_ORDER);
        if (projectionSize >= 0) {
            projection = this.projection;
            projection.wrap(buffer, resultingOffset, projectionSize);
            resultingOffset += projectionSize;
        }
        object.setProjection(projection);

        //
        // requestId
        //
        AsciiStringFlyweight requestId = null;
        short requestIdSize = buffer.getShort(offset + RiskUpdateResponseEncoder.REQUEST_ID_LENGTH_OFFSET, RiskUpdateResponseEncoder.BYTE_ORDER);
        if (requestIdSize >= 0) {
            requestId = this.requestId;
            requestId.wrap(buffer, resultingOffset, requestIdSize);
            resultingOffset += requestIdSize;
        }
        object.setRequestId(requestId);

        //
        // symbol
        //
        AsciiStringFlyweight symbol = null;
        short symbolSize = buffer.getShort(offset + RiskUpdateResponseEncoder.SYMBOL_LENGTH_OFFSET, RiskUpdateResponseEncoder.BYTE_ORDER);
        if (symbolSize >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolSize);
            resultingOffset += symbolSize;
        }
        object.setSymbol(symbol);

        //
        // commands
        //
        ObjectArrayList<RiskTableCommand> commands = null;
        // The prefix here counts elements, not bytes; negative means no list (null) and 0 gives an
        // empty list.
        short commandsSize = buffer.getShort(offset + RiskUpdateResponseEncoder.COMMANDS_LENGTH_OFFSET, RiskUpdateResponseEncoder.BYTE_ORDER);
        if (commandsSize >= 0) {
            commands = this.commands;
            // Clearing first stops elements from a previous message from remaining in the reused
            // list.
            commands.clear();
            CachedFactory<RiskTableCommandDecoder> factory =  commandsFactory;
            factory.reuse();

            // Each element is decoded into the object owned by a factory-made decoder, and each
            // decode returns the cursor for the next element.
            for (int i = 0; i < commandsSize; ++i) {
                RiskTableCommandDecoder decoder = factory.create();
                MutableRiskTableCommand element = decoder.getObject();

                // Each command starts on a 2-byte boundary. For example, a cursor at offset 41
                // moves to 42 before the element is read.
                resultingOffset = BitUtil.align(resultingOffset, 2);
                resultingOffset = decoder.decode(element, buffer, resultingOffset);

                commands.add(element);
            }
        }
        object.setCommands(commands);

        // The returned offset counts alignment padding and every variable part, so it marks the
        // end of this message in the buffer.
        return resultingOffset;
    }

    /**
     * Reports 8-byte alignment for this message whatever the journal version.
     */
    public int getAlignment(int journalVersion) {
        return 8;
    }

    /**
     * Version-aware decode: it builds the field layout locally and asks each command decoder for
     * its own alignment under journalVersion.
     */
    public int decode(MutableRiskUpdateResponse object, Buffer buffer, int offset, int journalVersion) {
        int fieldsOffset = 0;
        final int DESTINATION_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int SOURCE_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int TIMESTAMP_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int ERROR_MESSAGE_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int PROJECTION_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int REQUEST_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int SYMBOL_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int COMMANDS_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int SUCCESS_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int INSTRUMENT_TYPE_OFFSET = fieldsOffset; fieldsOffset += 1;
        // Adds up to 36: three 8-byte longs (0, 8, 16), five 2-byte length prefixes (24 to 32),
        // then success at 34 and instrument type at 35.
        final int ROOT_BLOCK_SIZE = fieldsOffset;

        object.setDestinationId(buffer.getLong(offset + DESTINATION_ID_OFFSET, RiskUpdateResponseEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + SOURCE_ID_OFFSET, RiskUpdateResponseEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + TIMESTAMP_OFFSET, RiskUpdateResponseEncoder.BYTE_ORDER));
        object.setSuccess(buffer.getBool(offset + SUCCESS_OFFSET));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + INSTRUMENT_TYPE_OFFSET)));

        // Variable fields begin at offset + 36. With an error message of 5 bytes, it occupies
        // offset+36 to offset+40 and the next field starts at offset+41.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;

        //
        // errorMessage
        //
        AsciiStringFlyweight errorMessage = null;
        short errorMessageSize = buffer.getShort(offset + ERROR_MESSAGE_LENGTH_OFFSET, RiskUpdateResponseEncoder.BYTE_ORDER);
        if (errorMessageSize >= 0) {
            errorMessage = this.errorMessage;
            errorMessage.wrap(buffer, resultingOffset, errorMessageSize);
            resultingOffset += errorMessageSize;
        }
        object.setErrorMessage(errorMessage);

        //
        // projection
        //
        AsciiStringFlyweight projection = null;
        short projectionSize = buffer.getShort(offset + PROJECTION_LENGTH_OFFSET, RiskUpdateResponseEncoder.BYTE_ORDER);
        if (projectionSize >= 0) {
            projection = this.projection;
            projection.wrap(buffer, resultingOffset, projectionSize);
            resultingOffset += projectionSize;
        }
        object.setProjection(projection);

        //
        // requestId
        //
        AsciiStringFlyweight requestId = null;
        short requestIdSize = buffer.getShort(offset + REQUEST_ID_LENGTH_OFFSET, RiskUpdateResponseEncoder.BYTE_ORDER);
        if (requestIdSize >= 0) {
            requestId = this.requestId;
            requestId.wrap(buffer, resultingOffset, requestIdSize);
            resultingOffset += requestIdSize;
        }
        object.setRequestId(requestId);

        //
        // symbol
        //
        AsciiStringFlyweight symbol = null;
        short symbolSize = buffer.getShort(offset + SYMBOL_LENGTH_OFFSET, RiskUpdateResponseEncoder.BYTE_ORDER);
        if (symbolSize >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolSize);
            resultingOffset += symbolSize;
        }
        object.setSymbol(symbol);

        //
        // commands
        //
        ObjectArrayList<RiskTableCommand> commands = null;
        short commandsSize = buffer.getShort(offset + COMMANDS_LENGTH_OFFSET, RiskUpdateResponseEncoder.BYTE_ORDER);
        // Same element-count rule as the other overload: negative gives null, 0 gives an empty
        // list.
        if (commandsSize >= 0) {
            commands = this.commands;
            commands.clear();
            CachedFactory<RiskTableCommandDecoder> factory =  commandsFactory;
            factory.reuse();

            for (int i = 0; i < commandsSize; ++i) {
                RiskTableCommandDecoder decoder = factory.create();
                MutableRiskTableCommand element = decoder.getObject();

                // Unlike the plain overload's fixed 2, the padding before each command comes from
                // that command decoder for this journal version.
                resultingOffset = BitUtil.align(resultingOffset, decoder.getAlignment(journalVersion));
                resultingOffset = decoder.decode(element, buffer, resultingOffset, journalVersion);

                commands.add(element);
            }
        }
        object.setCommands(commands);

        return resultingOffset;
    }
}
