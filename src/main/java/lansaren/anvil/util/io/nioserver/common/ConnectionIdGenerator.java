/*
 * Issues ascending connection ids, one per call, from a random start.
 */
package lansaren.anvil.util.io.nioserver.common;

public class ConnectionIdGenerator {

    private static final int INITIAL_ROUNDING = 1000000000; // initialize next connection id to random value

    /**
     * The start is a multiple of INITIAL_ROUNDING below Long.MAX_VALUE / 2.
     */
    private long nextConnectionId = (long) ((Math.random() * Long.MAX_VALUE) / INITIAL_ROUNDING / 2) * INITIAL_ROUNDING;

    public long getNewConnectionId() {
        return nextConnectionId++;
    }

}
