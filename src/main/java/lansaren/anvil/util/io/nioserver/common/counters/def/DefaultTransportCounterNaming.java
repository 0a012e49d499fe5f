/*
 * Prefixes each counter name with "Transp." and adds nothing else, so "BytesSent" becomes
 * "Transp.BytesSent".
 */
package lansaren.anvil.util.io.nioserver.common.counters.def;

import lansaren.anvil.util.io.nioserver.common.counters.TransportCounterNaming;

public class DefaultTransportCounterNaming implements TransportCounterNaming {

    @Override
    public String createTransportCounter(String counterName) {
        return "Transp." + counterName;
    }

}
