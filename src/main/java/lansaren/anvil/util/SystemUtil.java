/*
 * Computes process and host facts once at class load: the process id from a launcher property or
 * the runtime name, a display form of it and the lowercase OS name, plus a random hex id and a
 * terminal clearing helper.
 */
package lansaren.anvil.util;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.lang.management.ManagementFactory;
import java.util.concurrent.ThreadLocalRandom;

public class SystemUtil {
    public static final long PID_NOT_FOUND = 0L;

    private static final String SUN_PID_PROP_NAME = "sun.java.launcher.pid";
    private static final long PID;
    private static final String PID_STRING;

    private static final String OS_NAME = System.getProperty("os.name").toLowerCase();

    static {
        // Any failure while reading or parsing the id leaves PID_NOT_FOUND (0), which pidString
        // then shows as "N/A".
        long pid = PID_NOT_FOUND;
        try {
            String pidPropertyValue = System.getProperty(SUN_PID_PROP_NAME);
            if (pidPropertyValue == null) {
                // runtime name has the form "pid@host"
                String jvmName = ManagementFactory.getRuntimeMXBean().getName();
                pid = Long.parseLong(jvmName.split("@")[0]);
            } else {
                pid = Long.parseLong(pidPropertyValue);
            }
        } catch (Throwable ignore) {}

        PID = pid;
        // E.g. pid 4660 becomes "4660 (0x1234)".
        PID_STRING = PID == PID_NOT_FOUND ? "N/A" : (Long.toString(PID) + " (0x" + Long.toHexString(PID) + ')');
    }

    /**
     * @return {@link #PID_NOT_FOUND} if not found.
     */
    public static long pid() {
        return PID;
    }

    public static String pidString() {
        return PID_STRING;
    }

    @SuppressFBWarnings(value = "PREDICTABLE_RANDOM",
            justification = "Using for non-cryptographic purpose")
    public static String randomId() {
        return Long.toHexString(ThreadLocalRandom.current().nextLong());
    }

    public static String osName() {
        return OS_NAME;
    }

    public static boolean isWindows() {
        return OS_NAME.contains("win");
    }

    public static void clearScreen() {
        try {
            if (isWindows()) {
                new ProcessBuilder("cmd", "/c", "cls").inheritIO().start().waitFor();
            } else {
                // ANSI escapes that move the cursor home and then erase the whole screen.
                System.out.print("\033[H\033[2J");
            }
        } catch (Throwable e) {
            // Checked exceptions from starting or waiting on the process are rethrown unchecked.
            LangUtil.rethrowUnchecked(e);
        }
    }

}
