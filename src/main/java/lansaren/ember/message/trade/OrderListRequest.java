/*
 * Read-only view of a request holding a list of new-order requests and a contingency type, both
 * marked optional, each paired with a has* check; copy narrows its return type to this interface.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.gflog.Loggable;
import lansaren.util.collections.generated.ObjectList;

public interface OrderListRequest extends TradeApiRequest, Loggable, Copyable {
    @Optional
    public ObjectList<OrderNewRequest>         getOrders ();
    public boolean                		       hasOrders ();
    @Optional
    public ContingencyType         			   getContingencyType ();
    public boolean                	 		   hasContingencyType ();
    @Override
    public OrderListRequest                   copy();
}
