/*
 * Abstract event base that adds no state; its copy constructor only hands the source message on to
 * MutableTradeApiMessage.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Reusable;

public abstract class MutableTradeApiEvent extends MutableTradeApiMessage implements Reusable {

    public MutableTradeApiEvent() {
    }

    public MutableTradeApiEvent(TradeApiMessage object) {
        super(object);
    }
}
