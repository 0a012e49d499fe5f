// Stand-in for lansaren.timebase.api.messages.securities (outside library): write side of a contract for difference.
package lansaren.timebase.api.messages.securities;

import lansaren.qsrv.hf.pub.InstrumentMessageInterface;

public interface CFDInterface extends CFDInfo, InstrumentMessageInterface {
}
