/*
 * Writes an OrderMassCancelRequest as a 54-byte root block followed by five strings and the custom
 * attribute list. The root holds five longs, one two-byte slot per string and one for the list,
 * and the instrument and mass cancel type bytes. putString and putList are each given their slot
 * and the current data offset. size() adds the same five string lengths and the list to give the
 * end offset that encode returns.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;

import static lansaren.ember.message.common.CodecUtil.*;

public final class OrderMassCancelRequestEncoder extends MonoEncoder<OrderMassCancelRequest> {

    public static final OrderMassCancelRequestEncoder INSTANCE = new OrderMassCancelRequestEncoder();

    public static final int ALIGNMENT = 8;

    /**
     * Five longs (40), six two-byte slots (12) and two enum bytes (2) make 54, the total the local
     * offsets in encode reach.
     */
    public static final int ROOT_BLOCK_SIZE = 54;

    private OrderMassCancelRequestEncoder() {
        super(1005);
    }

    @Override
    public int size(OrderMassCancelRequest object, int offset) {
        // The result is an end position: at offset 0 the root block alone gives 54, and each
        // string and the list add to it.
        int size = offset + ROOT_BLOCK_SIZE + length(object.getAccount()) + length(object.getReason())
                + length(object.getRequestId()) + length(object.getSymbol()) + length(object.getTraderId());
        size = sizeOfList(object.getAttributes(), CustomAttributeEncoder.INSTANCE, CustomAttributeEncoder.ALIGNMENT,
                size);
        return size;
    }

    @Override
    public int encode(OrderMassCancelRequest object, MutableBuffer buffer, int offset) {
        return encode(object, buffer, offset, VERSION);
    }

    public int getAlignment(int version) {
        return ALIGNMENT;
    }

    @Override
    public int encode(OrderMassCancelRequest object, MutableBuffer buffer, int offset, int version) {
        int fieldsOffset = 0;
        final int DESTINATION_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int EXCHANGE_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int SEQUENCE_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int SOURCE_ID_OFFSET = fieldsOffset; fieldsOffset += 8;
        final int TIMESTAMP_OFFSET = fieldsOffset; fieldsOffset += 8;
        // The slots sit at 40 for account, 42 for reason, 44 for request id, 46 for symbol, 48 for
        // trader id and 50 for the attribute count; the enum bytes follow at 52 and 53.
        final int ACCOUNT_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int REASON_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int REQUEST_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int SYMBOL_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int TRADER_ID_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int ATTRIBUTES_LENGTH_OFFSET = fieldsOffset; fieldsOffset += 2;
        final int INSTRUMENT_TYPE_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int CANCEL_TYPE_OFFSET = fieldsOffset; fieldsOffset += 1;
        final int ROOT_BLOCK_SIZE = fieldsOffset;

        buffer.putLong(offset + DESTINATION_ID_OFFSET, object.getDestinationId(), BYTE_ORDER);
        buffer.putLong(offset + EXCHANGE_ID_OFFSET, object.getExchangeId(), BYTE_ORDER);
        buffer.putLong(offset + SEQUENCE_OFFSET, object.getSequence(), BYTE_ORDER);
        buffer.putLong(offset + SOURCE_ID_OFFSET, object.getSourceId(), BYTE_ORDER);
        buffer.putLong(offset + TIMESTAMP_OFFSET, object.getTimestamp(), BYTE_ORDER);
        buffer.putByte(offset + INSTRUMENT_TYPE_OFFSET, InstrumentTypeCodec.encode(object.getInstrumentType()));
        // The cancel type is encoded with MassCancelTypeCodec into the last root byte.
        buffer.putByte(offset + CANCEL_TYPE_OFFSET, MassCancelTypeCodec.encode(object.getCancelType()));

        // Variable data is appended in slot order, account through trader id and then the list. A
        // decoder has to read it back in that same order, since each start depends on the lengths
        // before it.
        int resultingOffset = offset + ROOT_BLOCK_SIZE;
        resultingOffset = putString(buffer, offset + ACCOUNT_LENGTH_OFFSET, object.getAccount(), resultingOffset);
        resultingOffset = putString(buffer, offset + REASON_LENGTH_OFFSET, object.getReason(), resultingOffset);
        resultingOffset = putString(buffer, offset + REQUEST_ID_LENGTH_OFFSET, object.getRequestId(), resultingOffset);
        resultingOffset = putString(buffer, offset + SYMBOL_LENGTH_OFFSET, object.getSymbol(), resultingOffset);
        resultingOffset = putString(buffer, offset + TRADER_ID_LENGTH_OFFSET, object.getTraderId(), resultingOffset);
        resultingOffset = putList(buffer, offset + ATTRIBUTES_LENGTH_OFFSET, object.getAttributes(),
                CustomAttributeEncoder.INSTANCE, CustomAttributeEncoder.ALIGNMENT, resultingOffset, version);
        return resultingOffset;
    }
}
