/*
 * Runs the same scenario against the single-producer and the multi-producer ring buffer, both on a
 * 64-byte buffer. It fills the buffer, checks that writes and claims are refused when full, frees
 * space with a read, then claims a record that wraps past the end. It then reads with each control
 * action to check which records are consumed and counted.
 */
package lansaren.anvil.util.concurrent.buffer;

import lansaren.anvil.util.buffer.UnsafeBuffer;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class RingBufferTest {

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void refusesWhenFullWrapsAndFollowsControlActions(boolean manyProducers) {
        RingBuffer queue = manyProducers ? new MPSCRingBuffer(64) : new SPSCRingBuffer(64);
        UnsafeBuffer message = new UnsafeBuffer(new byte[16]);
        List<Integer> types = new ArrayList<>();

        // Each record is a 16-byte payload plus an 8-byte header, 24 bytes in all, so two records
        // use 48 of the 64 bytes.
        assertTrue(queue.write(1, message, 0, 16)); // 24-byte records
        assertTrue(queue.write(2, message, 0, 16));
        // Only 16 bytes remain, which is less than 24, so a third write is refused.
        assertFalse(queue.write(3, message, 0, 16));
        assertEquals(-1, queue.claim(3, 8, 56));

        assertEquals(1, queue.read((type, buffer, offset, length) -> types.add(type), 1));
        // After one read the head sits at 24 and the tail at 48. The 16 bytes at the end are too
        // small for the record, so they are filled with padding and the claim wraps to offset 0.
        int offset = queue.claim(3, 16); // wraps: the end of the block is padded
        assertEquals(0, offset);
        queue.buffer().putLong(offset + 8, 33);
        queue.commit(offset);

        // ABORT leaves the record unread and counts nothing.
        assertEquals(0, queue.controlledRead((type, buffer, at, length) -> ControlAction.ABORT));
        assertEquals(1, queue.controlledRead((type, buffer, at, length) -> {
            types.add(type);
            return ControlAction.BREAK;
        }));
        // The padding record is consumed but not counted, which returns 0.
        assertEquals(0, queue.controlledRead((type, buffer, at, length) -> ControlAction.CONTINUE)); // the padding
        // The claimed record has type 3 and payload 33, which gives 3 * 100 + 33 = 333.
        assertEquals(1, queue.read((type, buffer, at, length) -> types.add(type * 100 + (int) buffer.getLong(at)), 10));
        assertEquals(List.of(1, 2, 333), types);
        assertTrue(queue.isEmpty());
    }
}
