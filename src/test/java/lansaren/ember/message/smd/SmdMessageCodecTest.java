/*
 * Round-trips each instrument update type, and the attribute and leg types nested in them, through
 * their codecs using CodecTesting. Two cases get their own tests: a synthetic written in version
 * 20 decodes without legs, and a copy of a decoded bond keeps its values after the buffer is
 * overwritten.
 */
package lansaren.ember.message.smd;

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

class SmdMessageCodecTest {

    /** Each instrument family, as an empty message and filled with lists (attributes, legs, coupon dates) of none and of two. */
    static Stream<Arguments> families() {
        // Nine types times the three list settings gives 27 cases.
        return Stream.of(-1, 0, 2).flatMap(lists -> Stream.of(
                family(MutableBondUpdate::new, BondUpdateEncoder.INSTANCE, new BondUpdateDecoder(), lists),
                family(MutableCustomInstrumentUpdate::new, CustomInstrumentUpdateEncoder.INSTANCE, new CustomInstrumentUpdateDecoder(), lists),
                family(MutableEtfUpdate::new, EtfUpdateEncoder.INSTANCE, new EtfUpdateDecoder(), lists),
                family(MutableFutureUpdate::new, FutureUpdateEncoder.INSTANCE, new FutureUpdateDecoder(), lists),
                family(MutableOptionUpdate::new, OptionUpdateEncoder.INSTANCE, new OptionUpdateDecoder(), lists),
                family(MutableSyntheticUpdate::new, SyntheticUpdateEncoder.INSTANCE, new SyntheticUpdateDecoder(), lists),
                family(MutableCfdUpdate::new, CfdUpdateEncoder.INSTANCE, new CfdUpdateDecoder(), lists),
                family(MutableInstrumentAttribute::new, InstrumentAttributeEncoder.INSTANCE, new InstrumentAttributeDecoder(), lists),
                family(MutableSyntheticLeg::new, SyntheticLegEncoder.INSTANCE, new SyntheticLegDecoder(), lists)));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("families")
    <M> void encodedMessageDecodesBackEqual(M message, MonoEncoder<M> encoder, MonoDecoder<? extends M> decoder) {
        assertRoundTrip(message, encoder, decoder);
    }

    /** Journals before version 21 carry no legs: the rest of a synthetic reads back whole. */
    @Test
    void syntheticBeforeVersion21HasNoLegs() {
        UnsafeBuffer buffer = new UnsafeBuffer(new byte[4096]);
        MutableSyntheticUpdate synthetic = fill(new MutableSyntheticUpdate(), 2);
        // end is the offset just past the version 20 layout; at offset 0 it equals the number of
        // bytes written.
        int end = SyntheticUpdateEncoder.INSTANCE.encode(synthetic, buffer, 0, 20);

        MutableSyntheticUpdate decoded = new SyntheticUpdateDecoder().decode(buffer, 0, 20);
        // The legs field must read as absent, even though the source message had two legs.
        assertFalse(decoded.hasLegs());
        // Copying the legs across makes the equality check cover every other field, so any of them
        // lost or misread in the version 20 layout fails the test.
        decoded.setLegs(synthetic.getLegs());
        assertEquals(synthetic, decoded);
        // size() gives the length in the current layout, which still holds the legs, so the
        // version 20 encoding must be shorter.
        assertTrue(end < SyntheticUpdateEncoder.INSTANCE.size(synthetic));
    }

    @Test
    void decodedInstrumentCopyOutlivesTheBuffer() {
        UnsafeBuffer buffer = new UnsafeBuffer(new byte[4096]);
        MutableBondUpdate bond = fill(new MutableBondUpdate(), 2);
        BondUpdateEncoder.INSTANCE.encode(bond, buffer, 0);
        // The test expects the copy to hold its own data, separate from the buffer it was decoded
        // from.
        MutableBondUpdate copy = new BondUpdateDecoder().decode(buffer, 0).copy();

        // Filling all 4096 bytes with 'x' changes any value that would still be read from the
        // buffer.
        buffer.setMemory(0, 4096, (byte) 'x');
        assertEquals(bond, copy);
        // The second coupon date is compared on its own so that a list truncated to one element
        // cannot pass.
        assertEquals(bond.getCouponDates().get(1), copy.getCouponDates().get(1));
        // fill gives a CharSequence field the setter name after "set" plus a counter, so the
        // attribute key starts with "Key". Checking only the prefix keeps the test independent of
        // the counter.
        assertEquals("Key", copy.getAttributes().get(0).getKey().toString().substring(0, 3));
    }

    /**
     * Builds one named case, as in the risk codec test: a negative lists value leaves the message
     * empty.
     */
    private static <M> Arguments family(Supplier<M> mutable, MonoEncoder<?> encoder, MonoDecoder<?> decoder, int lists) {
        M message = mutable.get();
        String name = message.getClass().getSimpleName() + (lists < 0 ? " empty" : " lists of " + lists);
        return Arguments.of(Named.of(name, lists < 0 ? message : fill(message, lists)), encoder, decoder);
    }
}
