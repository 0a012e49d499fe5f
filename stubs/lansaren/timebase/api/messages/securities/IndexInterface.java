// Stand-in for lansaren.timebase.api.messages.securities (outside library): write side of an index.
package lansaren.timebase.api.messages.securities;

import lansaren.qsrv.hf.pub.InstrumentMessageInterface;

public interface IndexInterface extends IndexInfo, InstrumentMessageInterface {
}
