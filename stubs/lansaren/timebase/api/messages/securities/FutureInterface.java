// Stand-in for lansaren.timebase.api.messages.securities (outside library): write side of a future contract.
package lansaren.timebase.api.messages.securities;

import lansaren.qsrv.hf.pub.InstrumentMessageInterface;

public interface FutureInterface extends FutureInfo, InstrumentMessageInterface {
}
