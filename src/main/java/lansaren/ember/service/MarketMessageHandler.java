/*
 * A single-method callback for market data given as InstrumentMessage values.
 */
package lansaren.ember.service;

import lansaren.qsrv.hf.pub.InstrumentMessage;

public interface MarketMessageHandler {

    void onMarketMessage(InstrumentMessage message);
}
