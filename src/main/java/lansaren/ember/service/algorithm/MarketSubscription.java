package lansaren.ember.service.algorithm;

import lansaren.qsrv.hf.pub.InstrumentType;

import java.util.List;

/**
 * Helper interface to explicitly subscribe to instruments (symbol & types)
 */
public interface MarketSubscription {
    List<String> getSources();

    List<String> getSymbols();

    boolean isSubscribedToAll();

    /**
     * AbstractAlgorithmBase calls this on reconnect for each tracked instrument that has metadata.
     */
    void subscribe(CharSequence symbol, InstrumentType type);

    void unsubscribe(CharSequence symbol, InstrumentType type);
}
