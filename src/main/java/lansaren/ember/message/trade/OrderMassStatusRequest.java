/*
 * Read-only view of a mass-status request in which requestId, account, traderId and exchangeId are
 * all marked optional, each paired with a has* check. exchangeId is a long tagged @Alphanumeric
 * rather than a CharSequence, and copy narrows its return type to this interface.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Optional;
import lansaren.gflog.Loggable;

public interface OrderMassStatusRequest extends TradeApiRequest, Loggable, Copyable {
    /**
     * Unlike the mass-cancel request, requestId here is optional.
     */
    @Optional
    public CharSequence                        getRequestId ();
    public boolean                             hasRequestId ();
    @Optional
    public CharSequence                        getAccount ();
    public boolean                             hasAccount ();
    @Optional
    public CharSequence                        getTraderId ();
    public boolean                	 		   hasTraderId ();
    @Optional
    @Alphanumeric 
    public long                                getExchangeId ();
    public boolean                             hasExchangeId ();
    @Override
    public OrderMassStatusRequest               copy();
}
