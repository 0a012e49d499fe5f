/*
 * Describes one running service through read-only accessors: an optional alphanumeric id with a
 * presence check, a required service type, and system and DMA flags, with copy returning the same
 * interface type.
 */
package lansaren.ember.message.service;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;

/**
 * Essential information about running service
 */
public interface ServiceInfo extends Loggable, Copyable {


    @Optional @Alphanumeric
    long getId();

    boolean hasId();

    
    @Required
    ServiceType getServiceType();

    boolean hasServiceType();

    
    @Required
    boolean isSystem();

    
    @Required
    boolean isDMA();

    @Override
    ServiceInfo copy();
}
