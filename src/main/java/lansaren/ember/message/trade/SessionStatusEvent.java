/*
 * API message for a session's state: a required SessionStatus and optional description text, each
 * with a has method; copy returns a SessionStatusEvent.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.ember.message.common.ApiMessage;
import lansaren.gflog.Loggable;

public interface SessionStatusEvent extends ApiMessage, Loggable, Copyable {

    @Required
    SessionStatus getStatus();

    boolean hasStatus();

    @Optional
    CharSequence getDescription();

    boolean hasDescription();

    @Override
    SessionStatusEvent copy();
}
