// Stand-in for lansaren.clock (outside library): realtime clocks in epoch nanoseconds read through java.time.Instant.
package lansaren.clock;

import java.time.Instant;

public final class Clocks {

    public static final Clock REALTIME = new Clock(1_000);
    public static final Clock REALTIME_COARSE = new Clock(1_000_000);

    private Clocks() {
    }

    public static final class Clock {

        private final long resolution;

        private Clock(long resolution) {
            this.resolution = resolution;
        }

        public boolean available() {
            return true;
        }

        /** Nanoseconds between two distinct readings: time() is truncated to this step. */
        public long resolution() {
            return resolution;
        }

        public long time() {
            Instant now = Instant.now();
            long nanos = now.getEpochSecond() * 1_000_000_000L + now.getNano();
            return nanos - nanos % resolution;
        }
    }
}
