/*
 * Defines the read side of the reply to a service list request: an optional correlation id and the
 * required list of service infos, each with a presence check; MutableServiceListResponse
 * implements it.
 */
package lansaren.ember.message.service;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.ember.message.common.ApiMessage;
import lansaren.gflog.Loggable;
import lansaren.util.collections.generated.ObjectList;

/**
 *  Response with active service list.
 */
public interface ServiceListResponse
    extends ApiMessage, Loggable, Copyable
{

    @Optional
    long getCorrelationId();

    boolean hasCorrelationId();


    @Required
    ObjectList<ServiceInfo> getServices();

    boolean hasServices();

    
    @Override
    ServiceListResponse copy();
}
