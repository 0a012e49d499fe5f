/*
 * Plugs the plain Order type into FullOrderProcessor and leaves every request hook empty. New,
 * cancel, replace and status requests get only the processing the base class itself performs, and
 * looking up a destination's event service is not supported.
 */
package lansaren.ember.service.op;

import lansaren.anvil.util.clock.EpochClock;
import lansaren.anvil.util.clock.SystemEpochClock;
import lansaren.ember.message.trade.OrderCancelRequest;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderReplaceRequest;
import lansaren.ember.message.trade.OrderStatusRequest;
import lansaren.ember.service.OrderEventHandler;
import lansaren.ember.service.data.Order;
import lansaren.ember.service.engine.TradingMessages;
import lansaren.ember.service.oms.cache.OrdersCacheSettings;

/**
 * Default implementation of {@link FullOrderProcessor} for plain {@link Order}s; requests are not handled further.
 */
public class DefaultOrderHandler extends FullOrderProcessor<Order> {

  public DefaultOrderHandler(int maxInactiveOrdersCacheSize, EpochClock clock, SecurityMetadataProvider smp) {
    // One size is used for all three sizing arguments of the cache settings.
    this(OrdersCacheSettings.create(maxInactiveOrdersCacheSize, maxInactiveOrdersCacheSize,
        maxInactiveOrdersCacheSize, 4), clock, smp);
  }

  public DefaultOrderHandler(OrdersCacheSettings cacheSettings, EpochClock clock, SecurityMetadataProvider smp) {
    // New orders come from Order::new, and the third and sixth base arguments are null. This
    // overload differs from the next one only in passing no TradingMessages.
    super(Order::new, cacheSettings, null, clock, smp, null);
  }

  public DefaultOrderHandler(OrdersCacheSettings cacheSettings, EpochClock clock, SecurityMetadataProvider smp, TradingMessages messages) {
    super(Order::new, cacheSettings, null, clock, smp, messages);
  }

  public static DefaultOrderHandler makeDefault(SecurityMetadataProvider smp) {
    // Sets up default cache settings with the system epoch clock.
    return new DefaultOrderHandler(OrdersCacheSettings.makeDefault(), SystemEpochClock.INSTANCE, smp);
  }

  @Override
  protected void handleNewOrderRequest(OrderNewRequest request, Order order) {
  }

  @Override
  protected void handleCancelOrderRequest(OrderCancelRequest request, Order order) {
  }

  @Override
  protected void handleReplaceOrderRequest(OrderReplaceRequest request, Order order) {
  }

  @Override
  protected void handleOrderStatusRequest(Order order, OrderStatusRequest request) {
  }

  @Override
  protected OrderEventHandler getEventService(long destinationId) {
    // Any base-class path that needs a destination's event service fails here with an exception.
    throw new UnsupportedOperationException();
  }
}
