package lansaren.anvil.util;

/** Estimates progress of work measured in positions (e.g. bytes) over time in milliseconds. */
public final class Eta {

    private final long startTime;
    private final long startPosition;

    private long time;
    private long position;
    private long end;
    private double lastRate;

    public Eta(long startTime) {
        this(startTime, 0);
    }

    public Eta(long startTime, long startPosition) {
        this.startTime = this.time = startTime;
        this.startPosition = this.position = this.end = startPosition;
    }

    public long startTime() {
        return startTime;
    }

    public void update(long now, long position, long end) {
        lastRate = rate(now - time, position - this.position);
        this.time = now;
        this.position = position;
        this.end = end;
    }

    /** Milliseconds from start to the last update. */
    public long duration() {
        return time - startTime;
    }

    /** Positions per second from start to the last update. */
    public double rate() {
        return rate(duration(), position - startPosition);
    }

    /** Positions per second between the last two updates. */
    public double lastRate() {
        return lastRate;
    }

    /** Milliseconds left at the overall rate, infinite if nothing moved yet. */
    public double remainingTime() {
        return (end - position) * 1000.0 / rate();
    }

    private static double rate(long duration, long distance) {
        return duration <= 0 ? 0 : distance * 1000.0 / duration;
    }
}
