/*
 * Holds the configured default destination name and two flags, filled in through setters, and
 * builds a SimpleOrderRouter from them.
 */
package lansaren.ember.service.engine.router;

import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.anvil.util.codec.AlphanumericCodec;

public class SimpleOrderRouterFactory implements OrderRouterFactory {

    @Required
    private String defaultDestination;

    @Optional
    private boolean force;

    @Optional
    private boolean fallbackToExchange;

    public void setDefaultDestination(String defaultDestination) {
        this.defaultDestination = defaultDestination;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setFallbackToExchange(boolean fallbackToExchange) {
        this.fallbackToExchange = fallbackToExchange;
    }

    @Override
    public OrderRouter create(OrderRouterContext context) {
        // The destination name is encoded to its long form once, when the router is built; force
        // and fallbackToExchange stay false unless their setters were called.
        return new SimpleOrderRouter(AlphanumericCodec.encode(defaultDestination), force, fallbackToExchange);
    }
}
