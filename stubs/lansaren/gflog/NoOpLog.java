// Stand-in for lansaren.gflog (outside library): a logger with every level off.
package lansaren.gflog;

public final class NoOpLog extends Log {

    public static final NoOpLog INSTANCE = new NoOpLog();

    private NoOpLog() {
        super("noop", LEVELS.length);
    }
}
