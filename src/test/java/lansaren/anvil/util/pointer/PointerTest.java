/*
 * Checks that long and int pointers over one shared byte buffer read and write only their own
 * cells with plain, ordered, volatile and compare-and-set access. Four threads then increment both
 * pointers concurrently to show that no update is lost.
 */
package lansaren.anvil.util.pointer;

import lansaren.anvil.util.buffer.UnsafeBuffer;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class PointerTest {

    @Test
    void pointersUpdateCellsOfASharedBufferAtomically() throws InterruptedException {
        UnsafeBuffer buffer = new UnsafeBuffer(new byte[64]);
        // The long cell covers bytes 8 to 15 and the int cell starts at 16, so the two sit side by
        // side without overlapping.
        UnsafeLongPointer sequence = new UnsafeLongPointer(buffer, 8);
        UnsafeIntPointer flag = new UnsafeIntPointer(buffer, 16);

        sequence.setOrdered(10);
        assertEquals(10, buffer.getLong(8));
        assertTrue(sequence.compareAndSet(10, 20));
        assertFalse(sequence.compareAndSet(10, 30));
        // Each of these update calls returns the value before the change: 20 becomes 25, then 26,
        // 30 and 29.
        assertEquals(20, sequence.getAndAdd(5));
        assertEquals(25, sequence.add(1));
        assertEquals(26, sequence.addOrdered(4));
        assertEquals(30, sequence.decrementOrdered());
        sequence.setVolatile(-1);
        assertEquals(-1, buffer.getLong(8));

        buffer.putInt(16, 3);
        assertEquals(3, flag.getVolatile());
        assertTrue(flag.compareAndSet(3, 4));
        assertEquals(4, flag.getAndAdd(2));
        flag.setWeak(9);
        assertEquals(9, buffer.getInt(16));
        assertEquals(-1, sequence.getWeak()); // neighbours untouched

        sequence.setWeak(0);
        List<Thread> threads = new ArrayList<>();
        for (int t = 0; t < 4; t++) {
            Thread thread = new Thread(() -> {
                for (int i = 0; i < 10_000; i++) {
                    sequence.increment();
                    flag.getAndAdd(1);
                }
            });
            threads.add(thread);
            thread.start();
        }
        for (Thread thread : threads)
            thread.join();

        assertEquals(40_000, sequence.getVolatile());
        // The flag started at 9 and took 4 * 10_000 adds, giving 40_009.
        assertEquals(40_009, flag.getVolatile());
        // A long at offset 60 would need bytes 60 to 67, past the end of the 64-byte buffer.
        assertThrows(IndexOutOfBoundsException.class, () -> new UnsafeLongPointer(buffer, 60));
    }
}
