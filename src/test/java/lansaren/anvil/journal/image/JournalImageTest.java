/*
 * Tests a journal image that a producer writes, a consumer reads and a swapper relieves while
 * records are in use. The first test writes more records than fit at once: whenever a write is
 * refused it calls the consumer and the swapper itself. It then checks that the live consumer and
 * a JournalReader opened after close both see the same ordered values. The other tests cover
 * aborted and dangling claims, and a storage check that must fail.
 */
package lansaren.anvil.journal.image;

import lansaren.anvil.journal.Journal;
import lansaren.anvil.journal.JournalReader;
import lansaren.anvil.util.InsufficientSpaceException;
import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.anvil.util.concurrent.buffer.MessageHandler;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.LongStream;

import static org.junit.jupiter.api.Assertions.*;

class JournalImageTest {

    static final int SEGMENT = Journal.MIN_SEGMENT_SIZE;
    static final int COUNT = 10 * SEGMENT / 32; // 32-byte records over 10 segments, swapped into 3 partitions

    @Test
    void producerAndConsumerShareLiveImageWhileSwapping(@TempDir Path root) {
        Path dir = root.resolve("journal");
        List<Long> consumed = new ArrayList<>();
        MessageHandler handler = (type, buffer, offset, length) -> consumed.add(buffer.getLong(offset));
        UnsafeBuffer message = new UnsafeBuffer(new byte[8]);

        try (JournalImage image = new JournalImage(dir, 1, 4, SEGMENT, 4L * SEGMENT, 0, true);
             JournalSwapper swapper = new JournalSwapper(image)) {
            // With the default thresholds of this constructor, the warning level must be strictly
            // above the error level.
            assertTrue(image.storageThresholdWarn() > image.storageThresholdError());
            JournalProducer producer = new JournalProducer(image);
            JournalConsumer consumer = new JournalConsumer(image);

            for (long i = 0; i < COUNT; i++) {
                message.putLong(0, i);
                // A negative result is treated as a refusal. Draining the consumer and swapping
                // then makes room before the same record is retried, so no value is skipped or
                // repeated.
                while (producer.write(1, message, 0, 8) < 0) {
                    consumer.read(handler);
                    swapper.swap();
                }
            }
            // Records written after the last refusal are still unread; draining until no backlog
            // remains gives consumed all COUNT values before the image closes.
            while (image.hasBacklog())
                consumer.read(handler);
        }

        // One ordered list 0..COUNT-1 is checked twice: against the live reads and against the
        // files read back after close, so swapped-out and in-memory records must join without
        // gaps.
        List<Long> expected = LongStream.range(0, COUNT).boxed().toList();
        assertEquals(expected, consumed);

        List<Long> stored = new ArrayList<>();
        try (JournalReader reader = new JournalReader(dir)) {
            // The loop body is empty on purpose: read is called until it returns a negative value.
            while (reader.read((type, buffer, offset, length) -> stored.add(buffer.getLong(offset))) >= 0) {
            }
        }
        assertEquals(expected, stored);
    }

    @Test
    void abortedClaimIsSkippedAndAdjusterMovesConsumer(@TempDir Path root) {
        try (JournalImage image = new JournalImage(root.resolve("journal"), 1, 4, SEGMENT, 4L * SEGMENT, 0, true)) {
            JournalProducer producer = new JournalProducer(image);
            JournalRecordClaim claim = new JournalRecordClaim();
            // Each of the three claims is written. The second is aborted and the others are
            // committed, so the consumer must skip exactly value 2 and keep 1 and 3 in order.
            for (long value = 1; value <= 3; value++) {
                assertTrue(producer.claim(1, 8, claim) > 0);
                claim.buffer().putLong(claim.messageOffset(), value);
                if (value == 2)
                    claim.abort();
                else
                    claim.commit();
            }

            List<Long> read = new ArrayList<>();
            new JournalConsumer(image).read((type, buffer, offset, length) -> read.add(buffer.getLong(offset)));
            assertEquals(List.of(1L, 3L), read);

            // This claim is left open, so an unfinished record sits ahead of the consumer; after
            // adjust the image must report no backlog at all.
            assertTrue(producer.claim(1, 8, claim) > 0); // claimed, never committed
            JournalAdjuster.adjust(image);
            assertFalse(image.hasBacklog());
        }
    }

    @Test
    void swapRefusedWhenStorageIsUnderErrorThreshold(@TempDir Path root) {
        // Passing 0 and Long.MAX_VALUE as the two extra arguments must make verify throw
        // InsufficientSpaceException.
        try (JournalImage image = new JournalImage(root.resolve("journal"), 1, 4, SEGMENT, 4L * SEGMENT, 0, true, 0, Long.MAX_VALUE)) {
            assertThrows(InsufficientSpaceException.class, () -> new JournalStorage(image).verify());
        }
    }
}
