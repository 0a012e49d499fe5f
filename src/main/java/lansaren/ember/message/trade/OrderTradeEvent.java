/*
 * Fields shared by trade events on top of OrderEvent: trade price and quantity as @Decimal longs,
 * settlement and trade dates as @Timestamp longs, and aggressor side and multi-leg reporting type
 * as enums. Every field is optional and has a has method to test presence; copy returns this type.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.dfp.Decimal;
import lansaren.gflog.Loggable;

public interface OrderTradeEvent extends OrderEvent, Loggable, Copyable {

    @Optional
    @Decimal
    long getTradePrice();

    boolean hasTradePrice();

    @Optional
    @Decimal
    long getTradeQuantity();

    boolean hasTradeQuantity();

    @Optional
    @Timestamp
    long getSettlementDate();

    boolean hasSettlementDate();

    @Optional
    @Timestamp
    long getTradeDate();

    boolean hasTradeDate();

    @Optional
    AggressorIndicator getAggressorSide();

    boolean hasAggressorSide();

    @Optional
    MultiLegReportingType getMultiLegReportingType();

    boolean hasMultiLegReportingType();

    @Override
    OrderTradeEvent copy();
}
