// Stand-in for lansaren.timebase.api.messages.securities (outside library): write side of a currency pair.
package lansaren.timebase.api.messages.securities;

import lansaren.qsrv.hf.pub.InstrumentMessageInterface;

public interface CurrencyInterface extends CurrencyInfo, InstrumentMessageInterface {
}
