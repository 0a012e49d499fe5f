/*
 * Round-trips each risk message type through its encoder and decoder using CodecTesting. A further
 * test checks that a filled update request keeps the nested conditions and limits inside its
 * commands. Cases come from families, which builds each message either empty or filled and names
 * it for the test report.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.anvil.util.codec.MonoEncoder;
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
        // -1 means no fill at all, so fields stay unset. 0 and 2 are the list length passed to
        // fill. Nine types times three sizes gives 27 cases.
        return Stream.of(-1, 0, 2).flatMap(lists -> Stream.of(
                family(MutableRiskUpdateRequest::new, RiskUpdateRequestEncoder.INSTANCE, new RiskUpdateRequestDecoder(), lists),
                family(MutableKillSwitchRequest::new, KillSwitchRequestEncoder.INSTANCE, new KillSwitchRequestDecoder(), lists),
                family(MutableKillSwitchEvent::new, KillSwitchEventEncoder.INSTANCE, new KillSwitchEventDecoder(), lists),
                family(MutableRiskTableSnapshotRequest::new, RiskTableSnapshotRequestEncoder.INSTANCE, new RiskTableSnapshotRequestDecoder(), lists),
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
        // Filling with 2 gives two commands, and the recursive fill gives each command two
        // conditions and two limits.
        RiskUpdateRequestEncoder.INSTANCE.encode(fill(new MutableRiskUpdateRequest(), 2), buffer, 0);
        // get(1) picks the second command, so a decoder that reads only the first element
        // correctly would fail.
        RiskTableCommand command = new RiskUpdateRequestDecoder().decode(buffer, 0).getCommands().get(1);

        assertEquals(2, command.getConditions().size());
        assertEquals(2, command.getLimits().size());
        // Checking hasProjectionKey and hasValue on the second elements shows that field values
        // were carried through, not just the list sizes.
        assertTrue(command.getConditions().get(1).hasProjectionKey() && command.getLimits().get(1).hasValue());
    }

    /**
     * The display name is the simple class name plus "empty" or "lists of n", for example
     * "MutableRiskLimit lists of 2". Named keeps that label while passing the message itself to
     * the test.
     */
    private static <M> Arguments family(Supplier<M> mutable, MonoEncoder<?> encoder, MonoDecoder<?> decoder, int lists) {
        M message = mutable.get();
        String name = message.getClass().getSimpleName() + (lists < 0 ? " empty" : " lists of " + lists);
        return Arguments.of(Named.of(name, lists < 0 ? message : fill(message, lists)), encoder, decoder);
    }
}
