/*
 * Returns a new tagging transformer on every call, so each caller gets its own set of reusable
 * buffers.
 */
package lansaren.ember.service.engine.transform;

import lansaren.anvil.util.Factory;
import lansaren.ember.service.OrderRequestTransformer;

/**
 * This adapter sets OnBehalfOfCompID (id=115).
 */
public class GeminiThirdPartyRequestTransformerFactory implements Factory<OrderRequestTransformer> {

    @Override
    public OrderRequestTransformer create() {

        return new GeminiThirdPartyRequestTransformer();
    }

}
