/*
 * Abstract request base with no fields of its own; it only ties MutableTradeApiMessage to the
 * TradeApiRequest interface.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Reusable;

public abstract class MutableTradeApiRequest extends MutableTradeApiMessage implements TradeApiRequest, Reusable {

    public MutableTradeApiRequest() {
    }

    public MutableTradeApiRequest(TradeApiRequest object) {
        super(object);
    }
}
