/*
 * Trade request contract that only narrows copy to return TradeApiRequest.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.gflog.Loggable;

public interface TradeApiRequest extends TradeApiMessage, Loggable, Copyable {

    @Override
    TradeApiRequest copy();
}
