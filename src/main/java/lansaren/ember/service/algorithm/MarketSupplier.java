package lansaren.ember.service.algorithm;

import lansaren.anvil.util.Disposable;
import lansaren.ember.service.MarketMessageHandler;

/**
 * Interface that provides polling mechanism for receiving market data from third party components.
 */
public interface MarketSupplier extends Disposable {
    /**
     * Polls for market data, and if available - passes to the provided handler.
     *
     * @param handler target to update
     * @param limit  the maximum number of events to read.
     * @return amount of work done.
     */
    int poll(MarketMessageHandler handler, int limit);

    /**
     * Check whether data feed is connected
     * @return true if data feed is connected
     */
    boolean isConnected();

    /**
     * AbstractAlgorithmBase registers itself here only when it has a market data processor.
     */
    void addConnectionListener(ConnectionListener listener);

    void removeConnectionListener(ConnectionListener listener);

    /**
     * AbstractAlgorithmBase resubscribes its instruments in onConnected and only logs
     * onDisconnected.
     */
    interface ConnectionListener {
        void onConnected();

        void onDisconnected();
    }
}
