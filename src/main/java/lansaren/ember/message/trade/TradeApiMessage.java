/*
 * Trade message contract that adds an optional server-set sequence and an optional list of custom
 * attributes to ApiMessage. Each optional getter is paired with a has method, and copy narrows its
 * return type to this interface.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.ember.message.common.ApiMessage;
import lansaren.gflog.Loggable;
import lansaren.util.collections.generated.ObjectList;

public interface TradeApiMessage extends ApiMessage, Loggable, Copyable {

    /** System field: set by the server, never by the sender. */
    @Optional
    long getSequence();

    boolean hasSequence();

    @Optional
    ObjectList<CustomAttribute> getAttributes();

    boolean hasAttributes();

    @Override
    TradeApiMessage copy();
}
