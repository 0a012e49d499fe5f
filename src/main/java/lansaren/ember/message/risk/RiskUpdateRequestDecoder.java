/*
 * Decodes a risk update request from a buffer into a mutable message object, with a fixed-layout
 * decode and a journal-version decode that asks each command decoder for its alignment. Both read
 * a 35-byte root block holding ids, timestamp, five signed length fields and an instrument type
 * byte, then the changed-by user id, projection, request id, symbol and commands, in that order.
 * The string flyweights and the command list are fields reused on every call, so each decode
 * overwrites the ones set by the previous one.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.CachedFactory;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;
import lansaren.util.collections.generated.ObjectArrayList;

public final class RiskUpdateRequestDecoder extends MonoDecoder<MutableRiskUpdateRequest> {

    /**
     * Reused flyweights; the decoded message references these instances, so its strings change
     * when decode runs again.
     */
    protected final AsciiStringFlyweight                changedByUserId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight                projection = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight                requestId = new AsciiStringFlyweight();
    protected final AsciiStringFlyweight                symbol = new AsciiStringFlyweight();
    /**
     * Cleared and refilled by every decode; holds the objects returned by each command decoder's
     * getObject().
     */
    protected final ObjectArrayList<RiskTableCommand>    commands;

    /**
     * Supplies one command decoder per element; reuse() runs once per decode before the create()
     * calls.
     */
    protected final CachedFactory<RiskTableCommandDecoder>    commandsFactory;

    /**
     * Default wiring with a list of initial capacity 16 and a factory built with 16 and the
     * command decoder constructor.
     */
    public RiskUpdateRequestDecoder() {
        this(
            new MutableRiskUpdateRequest(), 
            new ObjectArrayList<RiskTableCommand>(16), 
            new CachedFactory<RiskTableCommandDecoder>(16, RiskTableCommandDecoder::new)
        );
    }

    public RiskUpdateRequestDecoder(
        ObjectArrayList<RiskTableCommand> commands, 
        CachedFactory<RiskTableCommandDecoder> commandsFactory
    ) {
        this(new MutableRiskUpdateRequest(), commands, commandsFactory);
    }

    /**
     * All constructors end here; the given list and factory are stored by reference and used by
     * both decode methods.
     */
    public RiskUpdateRequestDecoder(
        MutableRiskUpdateRequest object,
        ObjectArrayList<RiskTableCommand> commands, 
        CachedFactory<RiskTableCommandDecoder> commandsFactory
    ) {
        super(1060, object);

        this.commands = commands;

        this.commandsFactory = commandsFactory;
    }

    /**
     * Fresh empty message, separate from the constructor's target object.
     */
    @Override
    public MutableRiskUpdateRequest newObject() {
        return new MutableRiskUpdateRequest();
    }

    /**
     * Fixed-layout decode returning the offset just past the last byte read. There are no flag
     * bytes, so the instrument type sits at 34 and the root block is 35 bytes. Example: user id 4
     * bytes, projection 6, request id 8 and symbol -1 put the sections at offset+35, offset+39 and
     * offset+45, leave the symbol null, and start the commands from offset+53.
     */
    @Override
    public int decode(MutableRiskUpdateRequest object, Buffer buffer, int offset) {

        object.setDestinationId(buffer.getLong(offset + 0, RiskUpdateRequestEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(offset + 8, RiskUpdateRequestEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(offset + 16, RiskUpdateRequestEncoder.BYTE_ORDER));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(offset + 34)));

        // Variable sections are packed back to back from here; a section's start depends on every
        // earlier size, so their order must not change.
        int resultingOffset = offset + 35;

        AsciiStringFlyweight changedByUserId = null;
        final short changedByUserIdSize = buffer.getShort(offset + 24, RiskUpdateRequestEncoder.BYTE_ORDER);
        // A negative size means absent: the field is set to null and no bytes are consumed, while
        // zero yields an empty string.
        if (changedByUserIdSize >= 0) {
            changedByUserId = this.changedByUserId;
            changedByUserId.wrap(buffer, resultingOffset, changedByUserIdSize);
            resultingOffset += changedByUserIdSize;
        }
        object.setChangedByUserId(changedByUserId);

        AsciiStringFlyweight projection = null;
        final short projectionSize = buffer.getShort(offset + 26, RiskUpdateRequestEncoder.BYTE_ORDER);
        if (projectionSize >= 0) {
            projection = this.projection;
            projection.wrap(buffer, resultingOffset, projectionSize);
            resultingOffset += projectionSize;
        }
        object.setProjection(projection);

        AsciiStringFlyweight requestId = null;
        final short requestIdSize = buffer.getShort(offset + 28, RiskUpdateRequestEncoder.BYTE_ORDER);
        if (requestIdSize >= 0) {
            requestId = this.requestId;
            requestId.wrap(buffer, resultingOffset, requestIdSize);
            resultingOffset += requestIdSize;
        }
        object.setRequestId(requestId);

        AsciiStringFlyweight symbol = null;
        final short symbolSize = buffer.getShort(offset + 30, RiskUpdateRequestEncoder.BYTE_ORDER);
        if (symbolSize >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolSize);
            resultingOffset += symbolSize;
        }
        object.setSymbol(symbol);

        ObjectArrayList<RiskTableCommand> commands = null;
        final short commandsSize = buffer.getShort(offset + 32, RiskUpdateRequestEncoder.BYTE_ORDER);
        // A negative command count gives a null list; zero gives the cleared, empty list.
        if (commandsSize >= 0) {
            commands = this.commands;
            commands.clear();
            final CachedFactory<RiskTableCommandDecoder> factory = this.commandsFactory;
            factory.reuse();
            for (int i = 0; i < commandsSize; ++i) {
                final RiskTableCommandDecoder decoder = factory.create();
                MutableRiskTableCommand element = decoder.getObject();
                // Each command starts on a 2-byte boundary, so one pad byte may precede it, e.g.
                // offset 53 becomes 54.
                resultingOffset = BitUtil.align(resultingOffset, 2);
                resultingOffset = decoder.decode(element, buffer, resultingOffset);
                commands.add(element);
            }
        }
        object.setCommands(commands);

        // Offset after the last command, with no trailing padding.
        return resultingOffset;
    }

    /**
     * Reports 8 for any journal version.
     */
    public int getAlignment(int journalVersion) {
        return 8; 
    }

    /**
     * Same layout as the fixed decode with named offsets, but each command's padding comes from
     * its decoder's getAlignment(journalVersion), and the version is passed on to it.
     */
    @Override
    public int decode(MutableRiskUpdateRequest object, Buffer buffer, int offset, int journalVersion) {
        // Offsets accumulate field widths: 0, 8 and 16 for the longs, lengths at 24 to 32, the
        // instrument type at 34, and a root block of 35 bytes.
        final int DESTINATION_ID_OFFSET = 0, 
         SOURCE_ID_OFFSET = DESTINATION_ID_OFFSET + 8, 
         TIMESTAMP_OFFSET = SOURCE_ID_OFFSET + 8, 
         CHANGED_BY_USER_ID_LENGTH_OFFSET = TIMESTAMP_OFFSET + 8, 
         PROJECTION_LENGTH_OFFSET = CHANGED_BY_USER_ID_LENGTH_OFFSET + 2, 
         REQUEST_ID_LENGTH_OFFSET = PROJECTION_LENGTH_OFFSET + 2, 
         SYMBOL_LENGTH_OFFSET = REQUEST_ID_LENGTH_OFFSET + 2, 
         COMMANDS_LENGTH_OFFSET = SYMBOL_LENGTH_OFFSET + 2,
         INSTRUMENT_TYPE_OFFSET = COMMANDS_LENGTH_OFFSET + 2,
         ROOT_BLOCK_SIZE = INSTRUMENT_TYPE_OFFSET + 1;

        object.setDestinationId(buffer.getLong(DESTINATION_ID_OFFSET + offset, RiskUpdateRequestEncoder.BYTE_ORDER));
        object.setSourceId(buffer.getLong(SOURCE_ID_OFFSET + offset, RiskUpdateRequestEncoder.BYTE_ORDER));
        object.setTimestamp(buffer.getLong(TIMESTAMP_OFFSET + offset, RiskUpdateRequestEncoder.BYTE_ORDER));
        object.setInstrumentType(InstrumentTypeCodec.decode(buffer.getByte(INSTRUMENT_TYPE_OFFSET + offset)));

        int resultingOffset = offset + ROOT_BLOCK_SIZE;

        AsciiStringFlyweight changedByUserId = null;
        final short changedByUserIdSize = buffer.getShort(CHANGED_BY_USER_ID_LENGTH_OFFSET + offset, RiskUpdateRequestEncoder.BYTE_ORDER);
        if (changedByUserIdSize >= 0) {
            changedByUserId = this.changedByUserId;
            changedByUserId.wrap(buffer, resultingOffset, changedByUserIdSize);
            resultingOffset += changedByUserIdSize;
        }
        object.setChangedByUserId(changedByUserId);

        AsciiStringFlyweight projection = null;
        final short projectionSize = buffer.getShort(PROJECTION_LENGTH_OFFSET + offset, RiskUpdateRequestEncoder.BYTE_ORDER);
        if (projectionSize >= 0) {
            projection = this.projection;
            projection.wrap(buffer, resultingOffset, projectionSize);
            resultingOffset += projectionSize;
        }
        object.setProjection(projection);

        AsciiStringFlyweight requestId = null;
        final short requestIdSize = buffer.getShort(REQUEST_ID_LENGTH_OFFSET + offset, RiskUpdateRequestEncoder.BYTE_ORDER);
        if (requestIdSize >= 0) {
            requestId = this.requestId;
            requestId.wrap(buffer, resultingOffset, requestIdSize);
            resultingOffset += requestIdSize;
        }
        object.setRequestId(requestId);

        AsciiStringFlyweight symbol = null;
        final short symbolSize = buffer.getShort(SYMBOL_LENGTH_OFFSET + offset, RiskUpdateRequestEncoder.BYTE_ORDER);
        if (symbolSize >= 0) {
            symbol = this.symbol;
            symbol.wrap(buffer, resultingOffset, symbolSize);
            resultingOffset += symbolSize;
        }
        object.setSymbol(symbol);

        ObjectArrayList<RiskTableCommand> commands = null;
        final short commandsSize = buffer.getShort(COMMANDS_LENGTH_OFFSET + offset, RiskUpdateRequestEncoder.BYTE_ORDER);
        if (commandsSize >= 0) {
            commands = this.commands;
            commands.clear();
            final CachedFactory<RiskTableCommandDecoder> factory = this.commandsFactory;
            factory.reuse();
            for (int i = 0; i < commandsSize; ++i) {
                final RiskTableCommandDecoder decoder = factory.create();
                MutableRiskTableCommand element = decoder.getObject();
                // Alignment here is chosen per journal version by the command decoder instead of
                // the fixed 2.
                resultingOffset = BitUtil.align(resultingOffset, decoder.getAlignment(journalVersion));
                resultingOffset = decoder.decode(element, buffer, resultingOffset, journalVersion);
                commands.add(element);
            }
        }
        object.setCommands(commands);

        return resultingOffset;
    } 
}
