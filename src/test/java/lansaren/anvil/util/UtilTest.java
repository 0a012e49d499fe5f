/*
 * Tests small utilities. Parsing reads numbers and flags from byte ranges, and ReconnectDelay is
 * stepped on a halted clock. Delay steps toward its cap and resets, and HumanReadable formats
 * durations, sizes and times. SystemUtil and LangUtil are checked, along with a ReusableException
 * that keeps its message without a stack. A LoggingExceptionHandler prints stacks only for the
 * first ten exceptions, which is checked by capturing System.err.
 */
package lansaren.anvil.util;

import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.anvil.util.clock.HaltedEpochClock;
import lansaren.anvil.util.delay.Delay;
import lansaren.anvil.util.delay.ExponentialDelay;
import lansaren.anvil.util.delay.LinearDelay;
import lansaren.gflog.LogFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.*;

class UtilTest {

    @Test
    void parsesNumbersFromABuffer() {
        // Layout by index: 1..4 "-123", 6..15 "9876543210", 17 'Y', 19 'N', 21 'Z', 23 '-', 25..27
        // "12a". Each range is start inclusive and end exclusive.
        UnsafeBuffer text = new UnsafeBuffer(StringUtil.asciiBytes("x-123|9876543210|Y|N|Z|-|12a"));
        assertEquals(-123, Parsing.parseInt(text, 1, 5));
        // Starting at index 2 skips the sign, so the unsigned parse sees "123".
        assertEquals(123, Parsing.parseUInt(text, 2, 5));
        assertEquals(9876543210L, Parsing.parseLong(text, 6, 16));
        assertEquals(-123L, Parsing.parseLong(text, 1, 5));
        assertEquals(9876543210L, Parsing.parseULong(text, 6, 16));
        assertTrue(Parsing.parseBooleanYesNo(text, 17, 18));
        assertFalse(Parsing.parseBooleanYesNo(text, 19, 20));
        assertEquals('Z', Parsing.parseByte(text, 21, 22));
        // 'Z' is neither Y nor N, and 17..20 spans three bytes "Y|N" where parseByte needs one.
        // "12a" has a non-digit, and a lone '-' has no digits, so both fail as numbers.
        assertThrows(IllegalArgumentException.class, () -> Parsing.parseBooleanYesNo(text, 21, 22));
        assertThrows(IllegalArgumentException.class, () -> Parsing.parseByte(text, 17, 20));
        assertThrows(NumberFormatException.class, () -> Parsing.parseInt(text, 25, 28));
        assertThrows(NumberFormatException.class, () -> Parsing.parseULong(text, 23, 24));
    }

    @Test
    void reconnectDelayWaitsLongerAfterRepeatedFailures() {
        // The clock stays at 1000 until set. This LinearDelay steps 100, 200, 300 as in delays(),
        // and before any try the delay counts as expired.
        HaltedEpochClock clock = new HaltedEpochClock(1000);
        ReconnectDelay reconnect = new ReconnectDelay(clock, new LinearDelay(100, 300, 100));
        assertTrue(reconnect.expired());

        reconnect.onTry();
        reconnect.onFail(); // the first failure keeps the delay
        // The failure at 1000 with a delay of 100 ends the wait at 1100: 1099 is still waiting and
        // 1100 is not.
        clock.time(1099);
        assertFalse(reconnect.expired());
        clock.time(1100);
        assertTrue(reconnect.expired());

        reconnect.onTry();
        // The second failure, at clock 1100, raises the delay to 200, so the wait runs to 1300 and
        // 1299 is still inside it.
        reconnect.onFail();
        assertEquals(200, reconnect.getCurrentDelay());
        clock.time(1299);
        assertFalse(reconnect.expired());

        // Success resets the delay to its start value of 100; measured from 1100 that window ended
        // at 1200, so at 1299 the delay has expired.
        reconnect.onSuccess();
        assertEquals(100, reconnect.getCurrentDelay());
        assertTrue(reconnect.expired());
    }

    static Stream<Arguments> delays() {
        // Traces: 50, 90, then 130 capped to 120. 10 doubles to 160, which is capped to 100.
        // Starting from 0 the third case goes to 3, then triples: 9, 27, 81, and 243 capped to
        // 100.
        return Stream.of(
                Arguments.of(new LinearDelay(100, 300, 100), new int[]{100, 200, 300, 300}),
                Arguments.of(new LinearDelay(50, 120, 40), new int[]{50, 90, 120, 120}),
                Arguments.of(new ExponentialDelay(10, 100), new int[]{10, 20, 40, 80, 100, 100}),
                Arguments.of(new ExponentialDelay(0, 100, 3), new int[]{0, 3, 9, 27, 81, 100}));
    }

    @ParameterizedTest
    @MethodSource("delays")
    void delayGrowsUpToItsCapAndResets(Delay delay, int[] expected) {
        int[] actual = new int[expected.length];
        // increase runs in the loop update, after each read, so actual[0] is the start value
        // before any increase.
        for (int i = 0; i < expected.length; i++, delay.increase())
            actual[i] = delay.get();

        assertArrayEquals(expected, actual);
        delay.reset();
        assertEquals(expected[0], delay.get());
    }

    @Test
    void helpers() {
        // 90_061_999 ms is 1 day, 1 hour, 1 minute and 1.999 s; the leftover milliseconds are
        // dropped. Zero units are left out, and anything under a second prints "0 seconds".
        assertEquals("1 day 1 hour 1 minute 1 second", HumanReadable.duration(90_061_999L));
        assertEquals("2 days 3 minutes", HumanReadable.duration(2 * 86_400_000L + 180_000L));
        assertEquals("0 seconds", HumanReadable.duration(999));
        assertEquals("1023 B", HumanReadable.memory(1023));
        // The regex accepts either '.' or ',' because the decimal separator follows the default
        // locale; 1536 bytes is 1.5 KB and 3 << 30 is 3.0 GB.
        assertTrue(HumanReadable.memory(1536).matches("1[.,]5 KB"), HumanReadable.memory(1536));
        assertTrue(HumanReadable.memory(3L << 30).matches("3[.,]0 GB"));
        assertEquals("2024/03/01 12:00:00.123 UTC", HumanReadable.time(1709294400123L));

        assertEquals(ProcessHandle.current().pid(), SystemUtil.pid());
        // pidString starts with the decimal pid followed by " (0x".
        assertTrue(SystemUtil.pidString().startsWith(SystemUtil.pid() + " (0x"));
        assertNotEquals(SystemUtil.randomId(), SystemUtil.randomId());

        IOException checked = new IOException("disk");
        // rethrowUnchecked lets a checked IOException escape a lambda that declares none. The
        // throw in front only gives the lambda body a throw statement; the same instance must
        // arrive.
        assertSame(checked, assertThrows(IOException.class, () -> {
            throw LangUtil.rethrowUnchecked(checked);
        }));
    }

    @Test
    void reusableExceptionKeepsItsMessageWithoutStackTrace() {
        // The anonymous subclass fills messageBuffer in its instance initializer, so the message
        // exists before the exception is thrown.
        ReusableException exception = new ReusableException() {
            {
                messageBuffer.append("limit ").append(5);
            }
        };
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> {
            throw exception;
        });
        assertSame(exception, thrown);
        assertEquals("limit 5", thrown.getMessage());
        assertEquals(0, thrown.getStackTrace().length);
        // Logged as a Loggable, the exception writes just its message text between the brackets.
        assertEquals("[limit 5]", new AppendableEntryBuilder().append('[').append((lansaren.gflog.Loggable) exception).append(']').toString());
    }

    @Test
    void loggingExceptionHandlerPrintsTheStackOfTheFirstTenOnly() {
        // System.err is swapped to capture the log output and restored in finally, so later tests
        // write to the real stream even if one fails.
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            LoggingExceptionHandler handler = new LoggingExceptionHandler(LogFactory.getLog("test"));
            for (int i = 0; i < 11; i++)
                handler.onException(new IllegalStateException("boom" + i));
        } finally {
            System.setErr(err);
        }
        String text = out.toString();
        // Splitting and subtracting one counts occurrences: all 11 exceptions are logged, but only
        // boom0 to boom9 get a stack trace, and boom10 ends the output without one.
        assertEquals(11, text.split("ERROR \\[test] Unhandled exception: boom").length - 1);
        assertEquals(10, text.split("java.lang.IllegalStateException: boom").length - 1);
        assertTrue(text.stripTrailing().endsWith("Unhandled exception: boom10"));
    }
}
