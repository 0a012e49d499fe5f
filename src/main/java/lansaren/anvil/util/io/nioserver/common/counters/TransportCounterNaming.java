/*
 * Maps a short counter name to the full name the counter is created under.
 */
package lansaren.anvil.util.io.nioserver.common.counters;

public interface TransportCounterNaming {

    String createTransportCounter(String counterName);
}
