/*
 * Describes what an order event reports: identifiers, status, side, prices, quantities, routing
 * and user keys, and timestamps. Only the order id is marked required. Every other getter is
 * optional and paired with a has-method for presence, and numeric values are carried as annotated
 * longs or ints.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.dfp.Decimal;
import lansaren.gflog.Loggable;

public interface OrderEvent extends TradeApiMessage, Loggable, Copyable {

    @Required
    CharSequence getOrderId();

    boolean hasOrderId();

    @Optional
    CharSequence getCorrelationOrderId();

    boolean hasCorrelationOrderId();

    @Optional
    CharSequence getParentOrderId();

    boolean hasParentOrderId();

    @Optional
    @Alphanumeric
    long getParentSourceId();

    boolean hasParentSourceId();

    @Optional
    CharSequence getExternalOrderId();

    boolean hasExternalOrderId();

    @Optional
    OrderStatus getOrderStatus();

    boolean hasOrderStatus();

    /**
     * An int event counter, kept apart from the long getSequence of the message type.
     */
    @Optional
    int getSequenceNumber();

    boolean hasSequenceNumber();

    @Optional
    CharSequence getEventId();

    boolean hasEventId();

    @Optional
    Side getSide();

    boolean hasSide();

    @Optional
    @Decimal
    long getQuantity();

    boolean hasQuantity();

    @Optional
    OrderType getOrderType();

    boolean hasOrderType();

    @Optional
    @Decimal
    long getLimitPrice();

    boolean hasLimitPrice();

    @Optional
    @Decimal
    long getStopPrice();

    boolean hasStopPrice();

    @Optional
    @Alphanumeric
    long getExchangeId();

    boolean hasExchangeId();

    @Optional
    CharSequence getAccount();

    boolean hasAccount();

    @Optional
    CharSequence getParty();

    /**
     * OrderPendingCancelEventEncoder stores the party, like the clearing broker, only from version
     * 22.
     */
    boolean hasParty();

    @Optional
    CharSequence getClearingBroker();

    boolean hasClearingBroker();

    @Optional
    CharSequence getClearingAccount();

    boolean hasClearingAccount();

    @Optional
    CharSequence getTraderId();

    boolean hasTraderId();

    @Optional
    CharSequence getTraderGroup();

    boolean hasTraderGroup();

    @Optional
    @Decimal
    long getCumulativeQuantity();

    boolean hasCumulativeQuantity();

    @Optional
    @Decimal
    long getAveragePrice();

    boolean hasAveragePrice();

    @Optional
    @Decimal
    long getRemainingQuantity();

    boolean hasRemainingQuantity();

    @Optional
    @Decimal
    long getMinQuantity();

    boolean hasMinQuantity();

    @Optional
    @Decimal
    long getDisplayQuantity();

    boolean hasDisplayQuantity();

    @Optional
    TimeInForce getTimeInForce();

    boolean hasTimeInForce();

    @Optional
    @Timestamp
    long getExpireTime();

    boolean hasExpireTime();

    @Optional
    @Alphanumeric
    long getCurrency();

    boolean hasCurrency();

    @Optional
    CharSequence getUserData();

    boolean hasUserData();

    /**
     * Module and portfolio keys are written by OrderPendingCancelEventEncoder only from version
     * 21.
     */
    @Optional
    CharSequence getModuleKey();

    boolean hasModuleKey();

    @Optional
    CharSequence getPortfolioKey();

    boolean hasPortfolioKey();

    /**
     * OrderPendingCancelEventEncoder writes this only for layout version 21 and up; older layouts
     * leave no slot for it.
     */
    @Optional
    @Timestamp
    long getOriginalTimestamp();

    boolean hasOriginalTimestamp();

    @Override
    OrderEvent copy();
}
