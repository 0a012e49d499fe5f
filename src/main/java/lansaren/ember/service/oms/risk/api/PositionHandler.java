/*
 * Computes how orders and fills change a position. Implementors supply the expected effect of an
 * order, while a fill by default adds its quantity, signed by the order side and priced at the
 * fill price.
 */
package lansaren.ember.service.oms.risk.api;

import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.trade.OrderTradeReportEvent;
import lansaren.ember.message.trade.Side;
import lansaren.ember.service.data.Order;

public interface PositionHandler {

    @Decimal
    long getExpectedPositionEffect(Order order, @Decimal long size, @Decimal long price);

    @Decimal
    default long getTradePositionEffect(Order order, OrderTradeReportEvent event) {
        return order.getSide() == Side.BUY ? event.getTradeQuantity() : Decimal64Utils.negate(event.getTradeQuantity());
    }

    @Decimal
    default long getTradePositionPrice(Order order, OrderTradeReportEvent event) {
        return event.getTradePrice();
    }
}
