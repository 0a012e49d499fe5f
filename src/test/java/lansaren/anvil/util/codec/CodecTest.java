/*
 * Tests codecs. AlphanumericCodec packs up to ten characters of six bits each into a long and uses
 * Long.MIN_VALUE as null, and its results are checked against parsers, a calendar converter and
 * the builder's output. PolyEncoder and PolyDecoder are tested with a versioned Quote codec
 * defined here. They choose an encoder by the exact class of the object and a decoder by the
 * message type read from the buffer.
 */
package lansaren.anvil.util.codec;

import lansaren.anvil.util.AsciiStringBuilder;
import lansaren.anvil.util.Formatting;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.anvil.util.parser.AlphanumericParser;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import static org.junit.jupiter.api.Assertions.*;

class CodecTest {

    @Test
    void alphanumericIdsRoundTripThroughLongs() {
        // The same id comes from parsing "AAPL" at offset 1 with length 4 and from a
        // case-insensitive parse of lowercase text; decode then returns the identical cached
        // String each time.
        long symbol = AlphanumericCodec.encode("AAPL");
        assertEquals(symbol, AlphanumericParser.parse("xAAPLx", 1, 4));
        assertEquals(symbol, AlphanumericParser.parseCaseInsensitive("aapl"));
        assertEquals("AAPL", AlphanumericCodec.decode(symbol));
        assertSame(AlphanumericCodec.decode(symbol), AlphanumericCodec.decode(symbol)); // cached
        assertEquals("AAPL", AlphanumericCodec.decode(symbol, new AsciiStringBuilder()).toString());
        // Long.MIN_VALUE is the null marker: it decodes to null, prints as "null", and is what
        // encode returns for null text.
        assertNull(AlphanumericCodec.decode(Long.MIN_VALUE));
        assertNull(AlphanumericCodec.decode(Long.MIN_VALUE, new AsciiStringBuilder()));
        assertEquals("null", new AsciiStringBuilder().appendAlphanumeric(Long.MIN_VALUE).toString());
        assertEquals(Long.MIN_VALUE, AlphanumericCodec.encode(null));

        for (int i = 0; i < 1000; i++) { // the decode cache grows past its first capacity
            String id = "ID" + i;
            assertEquals(id, AlphanumericCodec.decode(AlphanumericCodec.encode(id)));
        }
    }

    @ParameterizedTest
    @CsvSource({"2024, 3, 5", "1999, 12, 31", "2000, 1, 1", "1970, 10, 9"})
    void calendarDatesBecomeAlphanumericIsoDates(int year, int month, int day) {
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month - 1, day);
        long expected = AlphanumericCodec.encode(String.format("%04d-%02d-%02d", year, month, day));
        assertEquals(expected, CalendarDate2AlphanumericDate.convert(calendar));
        assertEquals(expected, CalendarDate2AlphanumericDate.convertFactor(calendar));
    }

    @ParameterizedTest
    @ValueSource(strings = {"", "A", "Z9_ ^[]", "0123456789", "          ", "__________", " !\"#$%&'()"})
    void packsUpToTenCharsOfSixBits(String text) {
        long value = AlphanumericParser.parse(text);
        assertEquals(text.length(), Formatting.lengthOfAlphanumeric(value));
        assertEquals(text, AlphanumericCodec.decode(value));
        assertEquals(text, new AsciiStringBuilder().appendAlphanumeric(value).toString());
        assertEquals(!text.isEmpty(), AlphanumericCodec.isValidAndNotEmpty(text));
        assertEquals(!text.isEmpty(), AlphanumericCodec.isNotEmpty(value));
        assertEquals(value, AlphanumericParser.parseOrNull(text));
    }

    @ParameterizedTest
    @ValueSource(strings = {"ABCDEFGHIJK", "abc", "A\tB", "A~", "\u00C9"})
    void rejectsTooLongOrNonAlphanumericText(String text) {
        assertThrows(IllegalArgumentException.class, () -> AlphanumericCodec.encode(text));
        assertThrows(IllegalArgumentException.class, () -> AlphanumericCodec.verifyNotEmpty(text));
        assertEquals(Long.MIN_VALUE, AlphanumericParser.parseOrNull(text));
        assertFalse(AlphanumericCodec.isValidAndNotEmpty(text));
    }

    @Test
    void verifiesNullAndEmpty() {
        assertThrows(IllegalArgumentException.class, () -> AlphanumericCodec.verifyNotEmpty(""));
        assertThrows(IllegalArgumentException.class, () -> AlphanumericCodec.verifyNotEmpty(AlphanumericCodec.encode("")));
        // The null marker fails with NullPointerException in the one-argument check but with
        // IllegalArgumentException when a message is given; an empty id fails with
        // IllegalArgumentException.
        assertThrows(NullPointerException.class, () -> AlphanumericCodec.verifyNotEmpty(Long.MIN_VALUE));
        assertThrows(IllegalArgumentException.class, () -> AlphanumericCodec.verifyNotEmpty(Long.MIN_VALUE, "no id"));
        AlphanumericCodec.verifyNotEmpty(AlphanumericCodec.encode("X"));
    }

    // a versioned message of the test's own: version 1 carries only the id, version 2 adds the price
    static class Quote {
        /**
         * price is left at -1 when a version 1 message is decoded, since that version does not
         * carry it.
         */
        int id;
        long price;
    }

    /**
     * Trade adds nothing, but as its own class it gets its own encoder and message type in the
     * poly codecs.
     */
    static final class Trade extends Quote {
    }

    static final class QuoteEncoder extends MonoEncoder<Quote> {
        QuoteEncoder(int messageType) {
            super(messageType);
        }

        @Override
        public int size(Quote quote, int offset) {
            // The size always reports the version 2 layout: 2 bytes type, 4 bytes id and 8 bytes
            // price.
            return 14;
        }

        @Override
        public int encode(Quote quote, MutableBuffer buffer, int offset) {
            // The version-less encode writes version 2, so it includes the price.
            return encode(quote, buffer, offset, 2);
        }

        @Override
        public int encode(Quote quote, MutableBuffer buffer, int offset, int version) {
            // Each encoding starts with the message type as a short; the returned value is the end
            // offset, 6 bytes on for version 1 or 14 for version 2.
            buffer.putShort(offset, (short) messageType, BYTE_ORDER);
            buffer.putInt(offset + 2, quote.id, BYTE_ORDER);
            if (version < 2)
                return offset + 6;
            buffer.putLong(offset + 6, quote.price, BYTE_ORDER);
            return offset + 14;
        }
    }

    static final class QuoteDecoder extends MonoDecoder<Quote> {
        /**
         * The object given here becomes the decoder's own instance, which is why decoder 2 below
         * yields a Trade while newObject always makes a plain Quote.
         */
        QuoteDecoder(int messageType, Quote object) {
            super(messageType, object);
        }

        @Override
        public Quote newObject() {
            return new Quote();
        }

        @Override
        public int decode(Quote quote, Buffer buffer, int offset) {
            return decode(quote, buffer, offset, 2);
        }

        @Override
        public int decode(Quote quote, Buffer buffer, int offset, int version) {
            // The type short at offset is skipped, not checked; the caller has already chosen this
            // decoder by it.
            quote.id = buffer.getInt(offset + 2, Encoder.BYTE_ORDER);
            quote.price = version < 2 ? -1 : buffer.getLong(offset + 6, Encoder.BYTE_ORDER);
            return offset + (version < 2 ? 6 : 14);
        }
    }

    @Test
    void polyCodecsDispatchByClassAndMessageType() {
        // Trade is registered with type 2, so a Trade is encoded with its own type even though it
        // shares Quote's layout.
        HashMap<Class<?>, MonoEncoder<?>> encoders = new HashMap<>();
        encoders.put(Quote.class, new QuoteEncoder(1));
        encoders.put(Trade.class, new QuoteEncoder(2));
        PolyEncoder encoder = new PolyEncoder(encoders);
        PolyDecoder decoder = new PolyDecoder(List.of(new QuoteDecoder(1, new Quote()), new QuoteDecoder(2, new Trade())));

        Quote quote = new Quote();
        quote.id = 7;
        quote.price = 12345;
        Trade trade = new Trade();
        trade.id = 8;

        UnsafeBuffer buffer = new UnsafeBuffer(new byte[64]);
        // The quote goes at 0 in version 2 and ends at 14; the trade follows at 14 in version 1
        // and ends 6 bytes later at 20.
        int end = encoder.encode(quote, buffer, 0);
        assertEquals(14, encoder.size(quote));
        end = encoder.encode(trade, buffer, end, 1);
        assertEquals(20, end);

        // The type short read at each start offset chooses the decoder: 1 at offset 0, 2 at offset
        // 14.
        Quote decodedQuote = (Quote) decoder.decode(buffer.getShort(0, Encoder.BYTE_ORDER), buffer, 0);
        Object decodedTrade = decoder.decode(buffer.getShort(14, Encoder.BYTE_ORDER), buffer, 14, 1);
        assertEquals(Quote.class, decodedQuote.getClass());
        assertEquals(7, decodedQuote.id);
        assertEquals(12345, decodedQuote.price);
        assertInstanceOf(Trade.class, decodedTrade);
        assertEquals(8, ((Trade) decodedTrade).id);
        // The trade was written in version 1, so its price decodes as -1 rather than a stored
        // value.
        assertEquals(-1, ((Trade) decodedTrade).price);

        Trade into = new Trade();
        // Given a target object instead of a type, the decoder fills that object and returns the
        // end offset 20.
        assertEquals(20, decoder.decode(into, buffer, 14, 1));
        assertEquals(8, into.id);

        // Type 3 has no decoder, and String has no encoder or decoder. Two decoders sharing type 5
        // are rejected when the PolyDecoder is built.
        assertThrows(IllegalArgumentException.class, () -> decoder.decode(3, buffer, 0));
        assertThrows(IllegalArgumentException.class, () -> encoder.encode("text", buffer, 0));
        assertThrows(IllegalArgumentException.class, () -> decoder.decode("text", buffer, 0));
        assertThrows(IllegalArgumentException.class,
                () -> new PolyDecoder(List.of(new QuoteDecoder(5, new Quote()), new QuoteDecoder(5, new Trade()))));
    }
}
