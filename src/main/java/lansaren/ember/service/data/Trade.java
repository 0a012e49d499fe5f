/*
 * Records one trade of an order in pooled, reusable form: its execution id, symbol, fill quantity
 * and fill price copied from a trade event, plus a link to the previous trade so that an order's
 * trades can be walked from newest to oldest.
 */
package lansaren.ember.service.data;

import lansaren.anvil.util.AsciiStringBuilder;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.trade.OrderTradeEvent;

/** A fill (or a correction or cancel of one) in an order's history, newest first through getPrev(). */
public class Trade extends TradingReq {

    /**
     * Owned builders that are reused across pool cycles; an empty one is read back as null by the
     * getters.
     */
    private final AsciiStringBuilder executionId = new AsciiStringBuilder();
    private final AsciiStringBuilder symbol = new AsciiStringBuilder();
    @Decimal
    private long fillQuantity = Decimal64Utils.NULL;
    @Decimal
    private long fillPrice = Decimal64Utils.NULL;
    private Trade prev;

    /** Keeps what the order's history reads back: the trade's id, symbol, size and price. */
    public Trade copyFrom(OrderTradeEvent event, @Alphanumeric long counterPartySourceId, CharSequence counterPartyOrderId,
                          @Decimal long commission, @Alphanumeric long commissionCurrency, short tradeType) {
        // The event's id is kept as the trade's execution id.
        CharSequenceUtil.copy(event.getEventId(), executionId);
        CharSequenceUtil.copy(event.getSymbol(), symbol);
        fillQuantity = event.getTradeQuantity();
        fillPrice = event.getTradePrice();
        return this;
    }

    public CharSequence getExecutionId() {
        // Empty after clear or for an event without an id, and reported as null then.
        return executionId.isEmpty() ? null : executionId;
    }

    public CharSequence getSymbol() {
        return symbol.isEmpty() ? null : symbol;
    }

    @Decimal
    public long getFillQuantity() {
        return fillQuantity;
    }

    public void setFillQuantity(@Decimal long fillQuantity) {
        this.fillQuantity = fillQuantity;
    }

    @Decimal
    public long getFillPrice() {
        return fillPrice;
    }

    public void setFillPrice(@Decimal long fillPrice) {
        this.fillPrice = fillPrice;
    }

    public Trade getPrev() {
        return prev;
    }

    /**
     * Links the older trade; a history is read by following getPrev until null.
     */
    public void setPrev(Trade prev) {
        this.prev = prev;
    }

    @Override
    public void clear() {
        executionId.clear();
        symbol.clear();
        // NULL makes a cleared trade read as one with no fill quantity or price.
        fillQuantity = fillPrice = Decimal64Utils.NULL;
        prev = null;
    }
}
