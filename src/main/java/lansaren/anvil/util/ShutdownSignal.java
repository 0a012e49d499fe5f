package lansaren.anvil.util;

import sun.misc.Signal;
import sun.misc.SignalHandler;

/** Set by SIGINT or SIGTERM (which then no longer end the process), for a main loop to stop. */
public final class ShutdownSignal {

    private volatile boolean signaled;

    public ShutdownSignal() {
        SignalHandler handler = signal -> signaled = true;
        Signal.handle(new Signal("INT"), handler);
        Signal.handle(new Signal("TERM"), handler);
    }

    public boolean isSignaled() {
        return signaled;
    }
}
