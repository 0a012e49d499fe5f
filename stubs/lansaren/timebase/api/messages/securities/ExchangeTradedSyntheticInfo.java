// Stand-in for lansaren.timebase.api.messages.securities (outside library): read side of an exchange-traded synthetic.
package lansaren.timebase.api.messages.securities;

import lansaren.qsrv.hf.pub.InstrumentMessageInfo;

public interface ExchangeTradedSyntheticInfo extends InstrumentMessageInfo {
}
