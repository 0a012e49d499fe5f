/*
 * Trade report on top of OrderTradeEvent: optional commission (@Decimal), commission currency and
 * counterparty source id (@Alphanumeric longs), and counterparty order id as text, each with a has
 * method; copy keeps the type.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Optional;
import lansaren.dfp.Decimal;
import lansaren.gflog.Loggable;

public interface OrderTradeReportEvent extends OrderTradeEvent, Loggable, Copyable {

    @Optional
    @Decimal
    long getCommission();

    boolean hasCommission();

    @Optional
    @Alphanumeric
    long getCommissionCurrency();

    boolean hasCommissionCurrency();

    @Optional
    @Alphanumeric
    long getCounterPartySourceId();

    boolean hasCounterPartySourceId();

    @Optional
    CharSequence getCounterPartyOrderId();

    boolean hasCounterPartyOrderId();

    @Override
    OrderTradeReportEvent copy();
}
