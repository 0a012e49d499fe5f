// Stand-in for lansaren.timebase.api.messages.securities (outside library): read side of an option.
package lansaren.timebase.api.messages.securities;

import lansaren.qsrv.hf.pub.InstrumentMessageInfo;

public interface OptionInfo extends InstrumentMessageInfo {
}
