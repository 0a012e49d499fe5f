/*
 * Read-only view of a mass-cancel request: requestId and cancelType are marked required, while
 * reason, account, traderId and exchangeId are optional. Each getter is paired with a has* check,
 * exchangeId is a long tagged @Alphanumeric rather than a CharSequence, and copy narrows its
 * return type to this interface.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;

public interface OrderMassCancelRequest extends TradeApiRequest, Loggable, Copyable {
    @Required
    public CharSequence                        getRequestId ();
    public boolean                             hasRequestId ();
    @Required
    public MassCancelType                      getCancelType ();
    public boolean                             hasCancelType ();
    @Optional
    public CharSequence                        getReason ();
    public boolean                	           hasReason ();
    @Optional
    public CharSequence                        getAccount ();
    public boolean                             hasAccount ();
    @Optional
    public CharSequence                        getTraderId ();
    public boolean                	 	       hasTraderId ();
    @Optional
    @Alphanumeric 
    public long                                getExchangeId ();
    public boolean                             hasExchangeId ();
    @Override
    public OrderMassCancelRequest               copy();

}
