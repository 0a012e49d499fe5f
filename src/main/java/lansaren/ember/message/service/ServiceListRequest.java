/*
 * Asks for the active service list; its only own field is an optional correlation id, and
 * hasCorrelationId tells whether one is set.
 */
package lansaren.ember.message.service;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.ember.message.common.ApiMessage;
import lansaren.gflog.Loggable;

/**
 *  Request for active service list
 */
public interface ServiceListRequest
    extends ApiMessage, Loggable, Copyable
{


    @Optional
    long getCorrelationId();

    boolean hasCorrelationId();

    
    @Override
    ServiceListRequest copy();
}
