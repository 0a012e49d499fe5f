/*
 * NanoClock backed by System.nanoTime and exposed as INSTANCE; its readings measure elapsed time,
 * not epoch time.
 */
package lansaren.anvil.util.clock;

public final class SystemNanoClock implements NanoClock {
    public static final SystemNanoClock INSTANCE = new SystemNanoClock();

    @Override
    public long nanoTime() {
        return System.nanoTime();
    }
}
