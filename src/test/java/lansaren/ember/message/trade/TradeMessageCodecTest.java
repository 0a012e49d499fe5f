/*
 * Tests the trade message codecs. Each listed request, event, position and binary message is
 * filled by the local fill, encoded and decoded back equal. Each is also encoded in versions 20 to
 * 22 to check those layouts read back what they write, and checked for fields the older versions
 * leave absent. A last test checks that a copy survives the buffer being overwritten, that
 * toString gives JSON-like text with a $type tag, and that reuse brings a message back to empty.
 * Unlike CodecTesting.fill, the local fill also handles Buffer fields and nested order lists, and
 * sets every boolean to true.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.common.CodecUtil;
import lansaren.ember.message.common.MutableApiMessage;
import lansaren.ember.message.trade.oms.*;
import lansaren.util.collections.generated.ObjectArrayList;
import lansaren.util.collections.generated.ObjectList;
import org.junit.jupiter.api.Named;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.*;

class TradeMessageCodecTest {

    /** Each family with a decoder: a message with every field set, its encoder and its decoder. */
    static Stream<Arguments> families() {
        // Lists 28 families. Each call builds fresh messages, so the two parameterized tests never
        // share an instance.
        return Stream.of(
                family(new MutableOrderNewRequest(),
                        OrderNewRequestEncoder.INSTANCE, new OrderNewRequestDecoder()),
                family(new MutableOrderCancelRequest(),
                        OrderCancelRequestEncoder.INSTANCE, new OrderCancelRequestDecoder()),
                family(new MutableOrderReplaceRequest(),
                        OrderReplaceRequestEncoder.INSTANCE, new OrderReplaceRequestDecoder()),
                family(new MutableOrderStatusRequest(),
                        OrderStatusRequestEncoder.INSTANCE, new OrderStatusRequestDecoder()),
                family(new MutableOrderMassCancelRequest(),
                        OrderMassCancelRequestEncoder.INSTANCE, new OrderMassCancelRequestDecoder()),
                family(new MutableOrderMassStatusRequest(),
                        OrderMassStatusRequestEncoder.INSTANCE, new OrderMassStatusRequestDecoder()),
                family(new MutableOrderListRequest(),
                        OrderListRequestEncoder.INSTANCE, new OrderListRequestDecoder()),
                family(new MutableOrderDiscardRequest(),
                        OrderDiscardRequestEncoder.INSTANCE, new OrderDiscardRequestDecoder()),
                family(new MutableOrderPendingNewEvent(),
                        OrderPendingNewEventEncoder.INSTANCE, new OrderPendingNewEventDecoder()),
                family(new MutableOrderNewEvent(),
                        OrderNewEventEncoder.INSTANCE, new OrderNewEventDecoder()),
                family(new MutableOrderRejectEvent(),
                        OrderRejectEventEncoder.INSTANCE, new OrderRejectEventDecoder()),
                family(new MutableOrderPendingCancelEvent(),
                        OrderPendingCancelEventEncoder.INSTANCE, new OrderPendingCancelEventDecoder()),
                family(new MutableOrderCancelEvent(),
                        OrderCancelEventEncoder.INSTANCE, new OrderCancelEventDecoder()),
                family(new MutableOrderCancelRejectEvent(),
                        OrderCancelRejectEventEncoder.INSTANCE, new OrderCancelRejectEventDecoder()),
                family(new MutableOrderPendingReplaceEvent(),
                        OrderPendingReplaceEventEncoder.INSTANCE, new OrderPendingReplaceEventDecoder()),
                family(new MutableOrderReplaceEvent(),
                        OrderReplaceEventEncoder.INSTANCE, new OrderReplaceEventDecoder()),
                family(new MutableOrderReplaceRejectEvent(),
                        OrderReplaceRejectEventEncoder.INSTANCE, new OrderReplaceRejectEventDecoder()),
                family(new MutableOrderTradeReportEvent(),
                        OrderTradeReportEventEncoder.INSTANCE, new OrderTradeReportEventDecoder()),
                family(new MutableOrderTradeCancelEvent(),
                        OrderTradeCancelEventEncoder.INSTANCE, new OrderTradeCancelEventDecoder()),
                family(new MutableOrderTradeCorrectEvent(),
                        OrderTradeCorrectEventEncoder.INSTANCE, new OrderTradeCorrectEventDecoder()),
                family(new MutableOrderStatusEvent(),
                        OrderStatusEventEncoder.INSTANCE, new OrderStatusEventDecoder()),
                family(new MutableOrderRestateEvent(),
                        OrderRestateEventEncoder.INSTANCE, new OrderRestateEventDecoder()),
                family(new MutableSessionStatusEvent(),
                        SessionStatusEventEncoder.INSTANCE, new SessionStatusEventDecoder()),
                family(new MutablePositionReport(),
                        PositionReportEncoder.INSTANCE, new PositionReportDecoder()),
                family(new MutablePositionRequest(),
                        PositionRequestEncoder.INSTANCE, new PositionRequestDecoder()),
                family(new MutablePositionResetRequest(),
                        PositionResetRequestEncoder.INSTANCE, new PositionResetRequestDecoder()),
                family(new MutablePositionSnapshot(),
                        PositionSnapshotEncoder.INSTANCE, new PositionSnapshotDecoder()),
                family(new MutableBinaryMessage(),
                        BinaryMessageEncoder.INSTANCE, new BinaryMessageDecoder()));
    }

    static Stream<Arguments> familiesInOldVersions() {
        // Pairs each family with versions 20, 21 and 22, giving 84 cases. The message stays
        // wrapped in Named, so its name carries into the "{0} v{3}" label.
        return families().flatMap(args -> Stream.of(20, 21, 22)
                .map(version -> Arguments.of(args.get()[0], args.get()[1], args.get()[2], version)));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("families")
    <M> void encodedMessageDecodesBackEqual(M message, MonoEncoder<M> encoder, MonoDecoder<? extends M> decoder) {
        UnsafeBuffer buffer = new UnsafeBuffer(new byte[4096]);
        // Starting at 8 checks that the encoder writes relative to the offset. The return value is
        // the end offset, so it must be 8 plus size.
        int end = encoder.encode(message, buffer, 8);
        assertEquals(8 + encoder.size(message), end);

        assertEquals(message, decoder.decode(buffer, 8));
        // Decoding with the current version must match the plain decode.
        assertEquals(message, decoder.decode(buffer, 8, CodecUtil.VERSION));
        // Encoder and decoder must agree on the message type.
        assertEquals(encoder.getMessageType(), decoder.getMessageType());
    }

    /** An old journal version's layout is read back whole: re-encoded, the bytes are the same. */
    @ParameterizedTest(name = "{0} v{3}")
    @MethodSource("familiesInOldVersions")
    <M> void oldVersionsReadWhatIsWritten(M message, MonoEncoder<M> encoder, MonoDecoder<? extends M> decoder,
                                          int version) {
        // Both buffers start zeroed and are used only once, so comparing them checks the
        // re-encoded bytes against the original.
        UnsafeBuffer first = new UnsafeBuffer(new byte[4096]);
        UnsafeBuffer second = new UnsafeBuffer(new byte[4096]);
        int length = encoder.encode(message, first, 0, version);

        // Decoding and re-encoding in the same version must give the same length and bytes:
        // whatever a version writes, it must also read back.
        M decoded = decoder.decode(first, 0, version);
        assertEquals(length, encoder.encode(decoded, second, 0, version));
        assertEquals(first, second);
    }

    @Test
    void oldVersionsLeaveNewerFieldsAbsent() {
        UnsafeBuffer buffer = new UnsafeBuffer(new byte[4096]);

        // Every field is set first, so each field found absent below was dropped by the version 21
        // layout, not just left unset.
        MutableOrderNewRequest request = fill(new MutableOrderNewRequest());
        OrderNewRequestEncoder.INSTANCE.encode(request, buffer, 0, 21);
        MutableOrderNewRequest newRequest = new OrderNewRequestDecoder().decode(buffer, 0, 21);
        assertFalse(newRequest.hasDiscretionOffset());
        assertFalse(newRequest.hasSettlementDate() || newRequest.hasParty() || newRequest.hasSettlementType());
        assertTrue(newRequest.hasModuleKey() && newRequest.hasPortfolioKey() && newRequest.hasUserData());

        // For the replace request, user data is absent at version 21 even though the new request
        // keeps it at that version. The two layouts differ, and limit price still reads back
        // equal.
        MutableOrderReplaceRequest replace = fill(new MutableOrderReplaceRequest());
        OrderReplaceRequestEncoder.INSTANCE.encode(replace, buffer, 0, 21);
        MutableOrderReplaceRequest replaceRequest = new OrderReplaceRequestDecoder().decode(buffer, 0, 21);
        assertFalse(replaceRequest.hasDiscretionOffset() || replaceRequest.hasUserData());
        assertEquals(replace.getLimitPrice(), replaceRequest.getLimitPrice());

        // Version 20 is one layout older than the requests above; commission fields and original
        // timestamp are absent there, while average price and order id remain.
        MutableOrderStatusEvent status = fill(new MutableOrderStatusEvent());
        OrderStatusEventEncoder.INSTANCE.encode(status, buffer, 0, 20);
        MutableOrderStatusEvent statusEvent = new OrderStatusEventDecoder().decode(buffer, 0, 20);
        assertFalse(statusEvent.hasTotalCommission() || statusEvent.hasCommissionCurrency()
                || statusEvent.hasOriginalTimestamp());
        assertTrue(statusEvent.hasAveragePrice() && statusEvent.hasOrderId());

        // The trade correct event's commission is likewise absent at version 20.
        OrderTradeCorrectEventEncoder.INSTANCE.encode(fill(new MutableOrderTradeCorrectEvent()), buffer, 0, 20);
        assertFalse(new OrderTradeCorrectEventDecoder().decode(buffer, 0, 20).hasCommission());
    }

    @Test
    void copyOutlivesTheDecodedBufferAndReuseEmpties() {
        UnsafeBuffer buffer = new UnsafeBuffer(new byte[4096]);
        // fill sets requestId to "requestId", reason to "reason", and the attributes to keys 1 and
        // 22 with values "one" and "".
        MutableOrderCancelEvent original = fill(new MutableOrderCancelEvent());
        OrderCancelEventEncoder.INSTANCE.encode(original, buffer, 0);
        MutableOrderCancelEvent copy = new OrderCancelEventDecoder().decode(buffer, 0).copy();

        // Filling all 4096 bytes with 'x' changes any value that would still be read from the
        // buffer.
        buffer.setMemory(0, 4096, (byte) 'x');
        assertEquals(original, copy);
        // Equal messages must also hash equally, so copies can serve as map keys.
        assertEquals(original.hashCode(), copy.hashCode());
        // The expected prefix relies on fill setting each CharSequence field to its own field
        // name, and on $type coming first.
        assertTrue(copy.toString().startsWith(
                "{\"$type\":\"OrderCancelEvent\",\"requestId\":\"requestId\",\"reason\":\"reason\""));
        // The first attribute, key 1 with value "one", comes from fill's attribute list.
        assertTrue(copy.toString().contains(
                ",\"attributes\":[{\"$type\":\"CustomAttribute\",\"key\":1,\"value\":\"one\"}"));

        // reuse must clear every field, leaving a message equal to a new one whose toString holds
        // only the $type.
        copy.reuse();
        assertEquals(new MutableOrderCancelEvent(), copy);
        assertEquals("{\"$type\":\"OrderCancelEvent\"}", copy.toString());
    }

    /**
     * The test name is the simple class name, for example "MutableOrderNewRequest"; the message is
     * filled before it is wrapped.
     */
    private static Arguments family(MutableApiMessage message, MonoEncoder<?> encoder, MonoDecoder<?> decoder) {
        return Arguments.of(Named.of(message.getClass().getSimpleName(), fill(message)), encoder, decoder);
    }

    /** Sets every field through its setter to a value that differs from the empty one. */
    static <M> M fill(M message) {
        // n counts the setters that pass the name check and is raised before the type check, so
        // skipped types still use up a number.
        int n = 0;
        for (Method setter : message.getClass().getMethods()) {
            if (!setter.getName().startsWith("set") || setter.getParameterCount() != 1)
                continue;

            // Drops "set" and lowers the next letter: setRequestId gives "requestId", which the
            // toString checks rely on.
            String name = Character.toLowerCase(setter.getName().charAt(3)) + setter.getName().substring(4);
            Class<?> type = setter.getParameterTypes()[0];
            Object value;
            n++;
            // Values for n = 4: CharSequence gets its field name, long gets 1004, int 104, boolean
            // true, and an enum gets constant 4 modulo its count. Buffer gets a three-byte buffer.
            // A list of OrderNewRequest gets two filled new requests; any other ObjectList gets
            // the two custom attributes. Other types are skipped.
            if (type == CharSequence.class)
                value = name;
            else if (type == long.class)
                value = 1000L + n;
            else if (type == int.class)
                value = 100 + n;
            else if (type == boolean.class)
                value = true;
            else if (type.isEnum())
                value = type.getEnumConstants()[n % type.getEnumConstants().length];
            else if (type == Buffer.class)
                value = new UnsafeBuffer(new byte[]{1, 2, 3});
            else if (type == ObjectList.class && elementType(setter) == OrderNewRequest.class)
                value = new ObjectArrayList<>(new OrderNewRequest[]{fill(new MutableOrderNewRequest()),
                        fill(new MutableOrderNewRequest())});
            else if (type == ObjectList.class)
                value = new ObjectArrayList<>(new CustomAttribute[]{attribute(1, "one"), attribute(22, "")});
            else
                continue;

            // Reflective failures become an AssertionError, so the test fails without checked
            // exceptions.
            try {
                setter.invoke(message, value);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return message;
    }

    /**
     * Reads the element class from the setter's generic parameter, for example OrderNewRequest
     * from ObjectList<OrderNewRequest>. The casts assume a parameterized parameter type whose
     * argument is a class.
     */
    private static Class<?> elementType(Method setter) {
        return (Class<?>) ((ParameterizedType) setter.getGenericParameterTypes()[0]).getActualTypeArguments()[0];
    }

    /**
     * Builds one custom attribute; the two calls in fill give different keys and values, so a
     * swapped or dropped element changes the result.
     */
    private static CustomAttribute attribute(int key, String value) {
        MutableCustomAttribute attribute = new MutableCustomAttribute();
        attribute.setKey(key);
        attribute.setValue(value);
        return attribute;
    }
}
