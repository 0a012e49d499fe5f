/*
 * Describes a request to turn service execution on or off, carrying a required correlation id, the
 * enable flag and an optional reason, with has-methods for the id and the reason.
 */
package lansaren.ember.message.service;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.ember.message.common.ApiMessage;
import lansaren.gflog.Loggable;

/**
 *  Request to enable or disable service execution
 */
public interface ServiceKillSwitchRequest
    extends ApiMessage, Loggable, Copyable
{
    @Required
    long getCorrelationId();

    boolean hasCorrelationId();

    
    @Required
    boolean isEnable();


    @Optional
    CharSequence getReason();

    boolean hasReason();


    @Override
    ServiceKillSwitchRequest copy();
}
