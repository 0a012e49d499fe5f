// Stand-in for lansaren.timebase.api.messages.securities (outside library): write side of an option.
package lansaren.timebase.api.messages.securities;

import lansaren.qsrv.hf.pub.InstrumentMessageInterface;

public interface OptionInterface extends OptionInfo, InstrumentMessageInterface {
}
