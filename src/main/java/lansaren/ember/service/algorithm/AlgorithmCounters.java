/*
 * Names of counters an algorithm publishes, and a helper that joins the prefix, an algorithm name
 * and a counter name with dots; for example counter("X", "Enabled") gives "Algorithm.X.Enabled".
 */
package lansaren.ember.service.algorithm;

public class AlgorithmCounters {
    public static final String PREFIX = "Algorithm";
    public static final String INBOUND_FAILED_OFFERS = "InboundFailedOffers";
    public static final String OUTBOUND_FAILED_OFFERS = "OutboundFailedOffers";
    public static final String INBOUND_SUCCEEDED_OFFERS = "InboundSucceededOffers";
    public static final String OUTBOUND_SUCCEEDED_OFFERS = "OutboundSucceededOffers";
    public static final String ENABLED = "Enabled";
    public static final String PRICES = "Prices";

    public static String         counter(String algorithm, String counter) {
        return PREFIX + "." + algorithm + "." + counter;
    }
}
