// Stand-in for lansaren.timebase.api.messages.securities (outside library): write side of an exchange-traded synthetic.
package lansaren.timebase.api.messages.securities;

import lansaren.qsrv.hf.pub.InstrumentMessageInterface;

public interface ExchangeTradedSyntheticInterface extends ExchangeTradedSyntheticInfo, InstrumentMessageInterface {
}
