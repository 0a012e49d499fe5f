/*
 * Read-only view of a message with an optional int correlation id and an optional data buffer,
 * each paired with a has-check, plus a copy that returns the same view type.
 */
package lansaren.ember.message.trade.oms;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.ember.message.common.ApiMessage;
import lansaren.gflog.Loggable;

public interface BinaryMessage extends ApiMessage, Loggable, Copyable {

    @Optional
    int getCorrelationId ( );

    boolean            hasCorrelationId ( );

    @Optional
    Buffer getData ( );

    boolean            hasData ( );

    @Override
    BinaryMessage            copy ( );
}
