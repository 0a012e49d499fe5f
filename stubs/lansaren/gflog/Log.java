// Stand-in for lansaren.gflog (outside library): named logger; entries at or above its level go to System.err.
package lansaren.gflog;

public class Log {

    static final String[] LEVELS = {"TRACE", "DEBUG", "INFO", "WARN", "ERROR", "FATAL"};

    private final String name;
    private final int level;

    Log(String name, int level) {
        this.name = name;
        this.level = level;
    }

    public boolean isTraceEnabled() {
        return level <= 0;
    }

    public boolean isDebugEnabled() {
        return level <= 1;
    }

    public LogEntry trace() {
        return entry(0, null);
    }

    public LogEntry info() {
        return entry(2, null);
    }

    public LogEntry warn() {
        return entry(3, null);
    }

    public LogEntry error() {
        return entry(4, null);
    }

    public LogEntry fatal() {
        return entry(5, null);
    }

    public LogEntry trace(String template) {
        return entry(0, template);
    }

    public LogEntry debug(String template) {
        return entry(1, template);
    }

    public LogEntry info(String template) {
        return entry(2, template);
    }

    public LogEntry warn(String template) {
        return entry(3, template);
    }

    public LogEntry error(String template) {
        return entry(4, template);
    }

    private LogEntry entry(int entryLevel, String template) {
        return new LogEntry(entryLevel >= level ? LEVELS[entryLevel] + " [" + name + "] " : null, template);
    }
}
