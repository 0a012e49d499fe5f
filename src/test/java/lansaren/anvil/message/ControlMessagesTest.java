/*
 * Round-trip tests for control-message codecs. Each case supplies a filled mutable message, its
 * encoder singleton, a fresh decoder and the exact JSON that the decoder's object prints. The
 * message is encoded at offset 8, decoded back, compared by equality and by toString. It is then
 * encoded and decoded again through the versioned overloads.
 */
package lansaren.anvil.message;

import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.anvil.util.codec.AlphanumericCodec;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.anvil.util.codec.MonoEncoder;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ControlMessagesTest {

    static Stream<Arguments> messages() {
        MutableSequenceReset reset = new MutableSequenceReset();
        reset.setSequence(42);
        MutableShutdownRequest request = new MutableShutdownRequest();
        // The service id is packed text, and the expected JSON shows the decoder prints it back as
        // "OMS" rather than as a number.
        request.setServiceId(AlphanumericCodec.encode("OMS"));
        MutableShutdownResponse response = new MutableShutdownResponse();
        response.setServiceId(AlphanumericCodec.encode("OMS"));
        MutableSequenceFiller filler = new MutableSequenceFiller();
        filler.setDelta(-7);
        MutableNodeStatusEvent status = new MutableNodeStatusEvent();
        status.setTerm(3);
        status.setLeaderNodeId(1);
        status.setNodeId(2);
        status.setNodeStatus(NodeStatus.FOLLOWER);

        return Stream.of(
                Arguments.of(reset, SequenceResetEncoder.INSTANCE, new SequenceResetDecoder(), "{\"$type\":\"SequenceReset\",\"sequence\":42}"),
                Arguments.of(request, ShutdownRequestEncoder.INSTANCE, new ShutdownRequestDecoder(), "{\"$type\":\"ShutdownRequest\", \"serviceId\":\"OMS\"}"),
                Arguments.of(response, ShutdownResponseEncoder.INSTANCE, new ShutdownResponseDecoder(), "{\"$type\":\"ShutdownResponse\", \"serviceId\":\"OMS\"}"),
                Arguments.of(filler, SequenceFillerEncoder.INSTANCE, new SequenceFillerDecoder(), "{\"$type\":\"SequenceFiller\",\"delta\":-7}"),
                Arguments.of(status, NodeStatusEventEncoder.INSTANCE, new NodeStatusEventDecoder(),
                        "{\"$type\":\"NodeStatusEvent\",\"term\":3,\"leaderNodeId\":1,\"nodeId\":2,\"nodeStatus\":\"FOLLOWER\"}"));
    }

    @ParameterizedTest
    @MethodSource("messages")
    @SuppressWarnings({"unchecked", "rawtypes"})
    void encodesAndDecodes(Object message, MonoEncoder encoder, MonoDecoder decoder, String json) {
        UnsafeBuffer buffer = new UnsafeBuffer(new byte[64]);
        assertEquals(encoder.getMessageType(), decoder.getMessageType());
        // encode returns the end offset, not a length, so it must equal the start offset 8 plus
        // the message size.
        assertEquals(8 + encoder.size(message), encoder.encode(message, buffer, 8));
        assertEquals(message, decoder.decode(buffer, 8));
        // The JSON is compared literally, so spacing matters: the ShutdownRequest and
        // ShutdownResponse texts have a space after the first comma and the others do not.
        assertEquals(json, decoder.getObject().toString());

        // After this decode the decoder holds different content, so the check below cannot pass on
        // leftovers from the first decode.
        decoder.decode(new UnsafeBuffer(new byte[64]), 8); // all zero: another message
        // Encoding at offset 16 with version 1 and decoding with the same version must still give
        // a message equal to the original.
        encoder.encode(message, buffer, 16, 1);
        assertEquals(message, decoder.decode(buffer, 16, 1));
    }
}
