package lansaren.anvil.util.concurrent.buffer;

public enum ControlAction {
    /** Consume the message and go on. */
    CONTINUE,
    /** Leave the message unconsumed and stop. */
    ABORT,
    /** Consume the message and stop. */
    BREAK
}
