package lansaren.ember.message.risk;

import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.anvil.util.codec.Encoder;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.message.common.CodecUtil;
import lansaren.ember.message.smd.InstrumentType;
import org.junit.jupiter.api.Named;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import java.util.function.Supplier;
import java.util.stream.Stream;

import static lansaren.ember.message.CodecTesting.assertRoundTrip;
import static lansaren.ember.message.CodecTesting.fill;
import static org.junit.jupiter.api.Assertions.*;

class RiskMessageCodecTest {

    /** Each family with both sides, as an empty message and filled with lists of none and of two elements. */
    static Stream<Arguments> families() {
        return Stream.of(-1, 0, 2).flatMap(lists -> Stream.of(
                family(MutableRiskUpdateRequest::new, RiskUpdateRequestEncoder.INSTANCE, new RiskUpdateRequestDecoder(), lists),
                family(MutableRiskUpdateResponse::new, RiskUpdateResponseEncoder.INSTANCE, new RiskUpdateResponseDecoder(), lists),
                family(MutableRiskTableSnapshotResponse::new, RiskTableSnapshotResponseEncoder.INSTANCE, new RiskTableSnapshotResponseDecoder(), lists),
                family(MutableRiskTableCommand::new, RiskTableCommandEncoder.INSTANCE, new RiskTableCommandDecoder(), lists),
                family(MutableRiskCondition::new, RiskConditionEncoder.INSTANCE, new RiskConditionDecoder(), lists),
                family(MutableRiskLimit::new, RiskLimitEncoder.INSTANCE, new RiskLimitDecoder(), lists)));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("families")
    <M> void encodedMessageDecodesBackEqual(M message, MonoEncoder<M> encoder, MonoDecoder<? extends M> decoder) {
        assertRoundTrip(message, encoder, decoder);
    }

    @Test
    void updateRequestCarriesCommandsWithTheirConditionsAndLimits() {
        UnsafeBuffer buffer = new UnsafeBuffer(new byte[4096]);
        RiskUpdateRequestEncoder.INSTANCE.encode(fill(new MutableRiskUpdateRequest(), 2), buffer, 0);
        RiskTableCommand command = new RiskUpdateRequestDecoder().decode(buffer, 0).getCommands().get(1);

        assertEquals(2, command.getConditions().size());
        assertEquals(2, command.getLimits().size());
        assertTrue(command.getConditions().get(1).hasProjectionKey() && command.getLimits().get(1).hasValue());
    }

    /** The kill switch event has no encoder here: the decoder reads the layout the server writes. */
    @Test
    void killSwitchEventDecodesFromItsLayout() {
        UnsafeBuffer buffer = new UnsafeBuffer(new byte[128]);
        buffer.putLong(KillSwitchEventDecoder.SOURCE_ID_OFFSET, 42L, Encoder.BYTE_ORDER);
        buffer.putLong(KillSwitchEventDecoder.TIMESTAMP_OFFSET, 1234L, Encoder.BYTE_ORDER);
        buffer.putByte(KillSwitchEventDecoder.ACTION_OFFSET, KillSwitchActionCodec.encode(KillSwitchAction.HALT));
        buffer.putByte(KillSwitchEventDecoder.INSTRUMENT_TYPE_OFFSET, (byte) -1);
        int offset = CodecUtil.putString(buffer, KillSwitchEventDecoder.PROJECTION_PATH_LENGTH_OFFSET, "Trader/T1", KillSwitchEventDecoder.ROOT_BLOCK_SIZE);
        offset = CodecUtil.putString(buffer, KillSwitchEventDecoder.REASON_LENGTH_OFFSET, null, offset);
        offset = CodecUtil.putString(buffer, KillSwitchEventDecoder.SYMBOL_LENGTH_OFFSET, "AAPL", offset);

        MutableKillSwitchEvent event = new KillSwitchEventDecoder().decode(buffer, 0);
        assertEquals("Trader/T1", event.getProjectionPath().toString());
        assertEquals("AAPL", event.getSymbol().toString());
        assertEquals(KillSwitchAction.HALT, event.getAction());
        assertEquals(42L, event.getSourceId());
        assertEquals(1234L, event.getTimestamp());
        assertFalse(event.hasReason() || event.hasInstrumentType());
    }

    /** Requests with no decoder here: size() is what encode writes, and the strings follow the root block. */
    @Test
    void requestsWithoutDecodersWriteTheirSize() {
        UnsafeBuffer buffer = new UnsafeBuffer(new byte[4096]);
        MutableKillSwitchRequest kill = fill(new MutableKillSwitchRequest(), 0);
        kill.setInstrumentType(InstrumentType.EQUITY);
        assertEquals(KillSwitchRequestEncoder.INSTANCE.size(kill), KillSwitchRequestEncoder.INSTANCE.encode(kill, buffer, 0));
        assertEquals(InstrumentType.EQUITY.ordinal(), buffer.getByte(KillSwitchRequestEncoder.INSTRUMENT_TYPE_OFFSET));
        assertEquals(kill.getProjectionPath().length(), buffer.getShort(KillSwitchRequestEncoder.PROJECTION_PATH_LENGTH_OFFSET, Encoder.BYTE_ORDER));

        MutableRiskTableSnapshotRequest snapshot = fill(new MutableRiskTableSnapshotRequest(), 0);
        assertEquals(RiskTableSnapshotRequestEncoder.INSTANCE.size(snapshot), RiskTableSnapshotRequestEncoder.INSTANCE.encode(snapshot, buffer, 0));
        assertEquals(RiskTableSnapshotRequestEncoder.ROOT_BLOCK_SIZE + snapshot.getProjection().length() + snapshot.getRequestId().length()
                + snapshot.getSymbol().length(), RiskTableSnapshotRequestEncoder.INSTANCE.size(snapshot));
    }

    private static <M> Arguments family(Supplier<M> mutable, MonoEncoder<?> encoder, MonoDecoder<?> decoder, int lists) {
        M message = mutable.get();
        String name = message.getClass().getSimpleName() + (lists < 0 ? " empty" : " lists of " + lists);
        return Arguments.of(Named.of(name, lists < 0 ? message : fill(message, lists)), encoder, decoder);
    }
}
