package lansaren.ember.service.algorithm.md;

import lansaren.qsrv.hf.pub.InstrumentMessage;

/**
 * What an algorithm keeps per instrument; fed with the market messages of its symbol.
 */
public interface InstrumentData {

    CharSequence getSymbol();

    void onMarketMessage(InstrumentMessage message);
}
