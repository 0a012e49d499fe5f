// Stand-in for lansaren.timebase.api.messages.securities (outside library): read side of a future contract.
package lansaren.timebase.api.messages.securities;

import lansaren.qsrv.hf.pub.InstrumentMessageInfo;

public interface FutureInfo extends InstrumentMessageInfo {
}
