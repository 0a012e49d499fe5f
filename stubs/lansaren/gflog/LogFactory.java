// Stand-in for lansaren.gflog (outside library): makes console loggers; level from -Dlansaren.gflog.level (default INFO).
package lansaren.gflog;

import java.util.Arrays;

public final class LogFactory {

    private static final int LEVEL = Arrays.asList(Log.LEVELS).indexOf(System.getProperty("lansaren.gflog.level", "INFO").toUpperCase());

    private LogFactory() {
    }

    public static Log getLog(Class<?> type) {
        return getLog(type.getName());
    }

    public static Log getLog(String name) {
        return new Log(name, LEVEL);
    }
}
