/*
 * Tests small id and message utilities. Decimal counters grow in length as they carry, and a
 * sequencer returns one more than the last value on each call. A custom-attribute builder reuses
 * its entries after clear, and an enum is looked up by text. An error throttler's limit is reset
 * through its shared manager.
 */
package lansaren.ember.util;

import lansaren.anvil.util.AsciiStringBuilder;
import lansaren.anvil.util.codec.AlphanumericCodec;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.trade.CustomAttribute;
import lansaren.ember.message.trade.Side;
import lansaren.util.collections.generated.ObjectList;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class EmberUtilTest {

    @Test
    void idSequences() {
        // Worked: from 98 the next values are 99 and then 100, and the length goes from two to
        // three characters. A default counter starts at 0, so its first value is 1.
        CharSeqCounter counter = new CharSeqCounter(98);
        assertEquals("99", counter.next().toString());
        assertEquals("100", counter.next().toString());
        assertEquals(3, counter.length());
        assertEquals("1", new CharSeqCounter().next().toString());

        // The counter writes its digits into the caller's array starting at offset 5, with WIDTH
        // bytes left for them. Ten increments give the text 10, and charAt(0) reads the first
        // digit from where the text starts, not from the array's start.
        byte[] shared = new byte[CharSeqCounter.WIDTH + 5];
        CharSeqCounter inPlace = new CharSeqCounter(shared, 5);
        for (int i = 0; i < 10; i++)
            inPlace.increment();
        assertEquals("10", inPlace.toString());
        assertEquals('1', inPlace.charAt(0));

        // get increments before returning, so a start of 5 yields 6 and then 7.
        LongSequencer sequencer = new LongSequencer(5);
        assertEquals(6, sequencer.get());
        assertEquals(7, sequencer.get());
    }

    @Test
    void customAttributesAreBuiltFromPooledEntries() {
        // The builder's argument is 2, yet nine entries are added, so that number does not cap the
        // list. Each typed add renders to text: true as Y, an enum by its name, an encoded long
        // decoded back to ABC, and a null decimal as empty text.
        CustomAttributeListBuilder builder = new CustomAttributeListBuilder(2);
        ObjectList<CustomAttribute> list = builder.begin()
                .addInteger(1, 5).addInteger(2, 7L).addBoolean(3, true).addChar(4, 'c')
                .addText(5, "text").addEnum(6, Side.SELL).addDecimal(7, Decimal64Utils.parse("1.5"))
                .addAlphanumeric(8, AlphanumericCodec.encode("ABC")).addDecimal(9, Decimal64Utils.NULL)
                .build();
        List<String> values = new ArrayList<>();
        for (int i = 0; i < list.size(); i++)
            values.add(list.get(i).getKey() + "=" + list.get(i).getValue());
        assertEquals(List.of("1=5", "2=7", "3=Y", "4=c", "5=text", "6=SELL", "7=1.5", "8=ABC", "9="), values);

        CustomAttribute first = list.get(0);
        // A copy equals a ReusableCustomAttribute built from the same entry, so copy() and that
        // constructor agree.
        assertEquals(new ReusableCustomAttribute(first), first.copy());
        List<CustomAttribute> pooled = new ArrayList<>();
        for (int i = 0; i < list.size(); i++)
            pooled.add(list.get(i));
        // clear empties the list, but the next add hands back one of the very objects it held,
        // which the identity match below confirms.
        assertTrue(builder.clear().isEmpty());
        CustomAttribute again = builder.addText(1, "again").build().get(0);
        assertTrue(pooled.stream().anyMatch(a -> a == again), "cleared entries go back to the pool");
        assertEquals("again", again.getValue().toString());

        EnumCustomAttributeHelper<Side> sides = new EnumCustomAttributeHelper<>(Side.class);
        assertEquals(Side.SELL, sides.valueOf(new AsciiStringBuilder().append("SELL")));
        // An unknown name gives null rather than an exception.
        assertNull(sides.valueOf("SIDEWAYS"));
    }

    @Test
    void errorThrottlerLimitsUntilReset() {
        // With a limit of 2 the third check is refused; the manager's reset restores the full
        // allowance of 2.
        ErrorThrottlerManager manager = new ErrorThrottlerManager();
        ErrorThrottler throttler = new ErrorThrottler(manager, 2);
        assertTrue(throttler.checkLimit());
        assertTrue(throttler.checkLimit());
        assertFalse(throttler.checkLimit());
        manager.reset();
        assertTrue(throttler.checkLimit());
        assertTrue(throttler.checkLimit());
        assertFalse(throttler.checkLimit());
    }
}
