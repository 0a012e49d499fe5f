// Stand-in for lansaren.timebase.api.messages.securities (outside library): read side of a contract for difference.
package lansaren.timebase.api.messages.securities;

import lansaren.qsrv.hf.pub.InstrumentMessageInfo;

public interface CFDInfo extends InstrumentMessageInfo {
}
