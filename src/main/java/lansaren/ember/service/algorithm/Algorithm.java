package lansaren.ember.service.algorithm;

import lansaren.anvil.service.ReliableService;
import lansaren.anvil.service.ShutdownRequestHandler;
import lansaren.ember.service.BinaryMessageHandler;
import lansaren.ember.service.InstrumentUpdateHandler;
import lansaren.ember.service.KillSwitchHandler;
import lansaren.ember.service.MarketMessageHandler;
import lansaren.ember.service.OrderMessageHandler;
import lansaren.ember.service.SessionEventHandler;

/**
 * All algorithms implementations must implement this interface.
 */
public interface Algorithm
    extends
        MarketMessageHandler,
        OrderMessageHandler,
        BinaryMessageHandler,
        InstrumentUpdateHandler,
        ShutdownRequestHandler,
        SessionEventHandler,
        ReliableService,
        KillSwitchHandler
{
}
