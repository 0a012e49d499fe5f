/*
 * Builds SessionTraderTransformer instances from two optional settings: force, off by default,
 * overwrites existing trader ids; isReuseMutableRequest, on by default, is passed through
 * unchanged.
 */
package lansaren.ember.service.engine.transform;

import lansaren.anvil.util.Factory;
import lansaren.anvil.util.annotation.Optional;
import lansaren.ember.service.OrderRequestTransformer;

public class SessionTraderTransformerFactory implements Factory<OrderRequestTransformer> {

    @Optional
    boolean                     force;

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    @Optional
    boolean                     isReuseMutableRequest = true;

    @Override
    public OrderRequestTransformer create() {
        return new SessionTraderTransformer(force, isReuseMutableRequest);
    }
}
