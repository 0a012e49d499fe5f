/*
 * Checks that EnrichingEmber fills fields a message lacks before passing it to the delegate, a
 * mock here. The request has no instrument type or currency, and these are taken from the AAPL
 * equity held by the SecurityMetadataService. The later New event carries only ids and a
 * timestamp. Symbol, side, quantity and status are taken from the order that the request created,
 * and an event id is generated.
 */
package lansaren.ember.service.op;

import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.smd.InstrumentType;
import lansaren.ember.message.trade.MutableOrderNewEvent;
import lansaren.ember.message.trade.OrderNewEvent;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderStatus;
import lansaren.ember.message.trade.Side;
import lansaren.ember.service.OrderMessageHandler;
import lansaren.ember.service.oms.cache.OrdersCacheSettings;

import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;

import static lansaren.ember.service.op.DefaultOrderHandlerTest.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

class EnrichingEmberTest {

    @Test
    void requestsAndEventsAreForwardedWithMissingFieldsFilled() {
        SecurityMetadataService instruments = new SecurityMetadataService(null, 4);
        instruments.onEquityUpdate(SecurityMetadataServiceTest.equity("AAPL", "USD"));
        OrderMessageHandler delegate = mock(OrderMessageHandler.class);
        // EnrichedOrder::new supplies the order objects that keep request fields for later events.
        EnrichingEmber ember = new EnrichingEmber(delegate, EnrichedOrder::new, OrdersCacheSettings.makeEmpty(), instruments);

        ember.onNewOrderRequest(newOrder("E1", CLIENT));   // no instrument type, no currency
        ArgumentCaptor<OrderNewRequest> request = ArgumentCaptor.forClass(OrderNewRequest.class);
        verify(delegate).onNewOrderRequest(request.capture());
        assertEquals(InstrumentType.EQUITY, request.getValue().getInstrumentType());
        assertEquals(SecurityMetadataServiceTest.USD, request.getValue().getCurrency());
        // Fields that are already set, such as the destination, pass through unchanged.
        assertEquals(EXCH, request.getValue().getDestinationId());

        ember.onOrderNewEvent(event(new MutableOrderNewEvent(), "E1"));   // ids only
        ArgumentCaptor<OrderNewEvent> event = ArgumentCaptor.forClass(OrderNewEvent.class);
        verify(delegate).onOrderNewEvent(event.capture());
        // All these values come from the earlier request for E1, which the captured event did not
        // carry.
        OrderNewEvent forwarded = event.getValue();
        assertEquals("AAPL", forwarded.getSymbol().toString());
        assertEquals(Side.BUY, forwarded.getSide());
        assertEquals("10", Decimal64Utils.toString(forwarded.getQuantity()));
        assertEquals(OrderStatus.NEW, forwarded.getOrderStatus());
        assertNotNull(forwarded.getEventId());
    }
}
