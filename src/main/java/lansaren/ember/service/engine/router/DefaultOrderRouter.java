/*
 * Picks the service for a new order: the order's own destination id when one is set, otherwise a
 * broker id taken from the order's instrument data.
 */
package lansaren.ember.service.engine.router;

import lansaren.anvil.util.parser.AlphanumericParser;
import lansaren.ember.message.smd.InstrumentUpdate;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.service.data.InstrumentInfo;
import lansaren.ember.service.data.Order;

public class DefaultOrderRouter implements OrderRouter {

    @Override
    public long  getServiceId(OrderNewRequest request, Order order) throws RouteException {
        final long destinationId = order.getDestinationId();
        // Long.MIN_VALUE marks an order with no destination, and only then is the instrument
        // consulted.
        if (destinationId == Long.MIN_VALUE) {
            final InstrumentInfo instrument = order.getInstrumentUpdate();
            if (instrument != null) {
                final InstrumentUpdate instrumentUpdate = instrument.getInstrument();
                if (instrumentUpdate != null && instrumentUpdate.hasBroker()) {
                    return AlphanumericParser.parseOrNull(instrumentUpdate.getBroker());
                }
            }
            // A missing instrument, update or broker leaves the order unrouted, reported with the
            // same Long.MIN_VALUE marker.
            return Long.MIN_VALUE;
        }

        return destinationId;
    }
}
