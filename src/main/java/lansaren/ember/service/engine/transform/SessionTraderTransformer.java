/*
 * Sets the trader id of new, replace and cancel order requests to the text decoded from the
 * request's alphanumeric source id; status and mass requests pass unchanged. Without force, only
 * requests lacking a trader id are filled; with force, any existing trader id is overwritten.
 */
package lansaren.ember.service.engine.transform;

import lansaren.anvil.util.AsciiStringBuilder;
import lansaren.anvil.util.codec.AlphanumericCodec;
import lansaren.ember.message.trade.MutableOrderCancelRequest;
import lansaren.ember.message.trade.MutableOrderMassCancelRequest;
import lansaren.ember.message.trade.MutableOrderMassStatusRequest;
import lansaren.ember.message.trade.MutableOrderNewRequest;
import lansaren.ember.message.trade.MutableOrderReplaceRequest;
import lansaren.ember.message.trade.MutableOrderRequest;
import lansaren.ember.message.trade.MutableOrderStatusRequest;
import lansaren.ember.service.OrderRequestTransformer;

class SessionTraderTransformer implements OrderRequestTransformer {

    /**
     * Scratch text reused for every request, starting with room for 10 characters.
     */
    private final AsciiStringBuilder    buffer = new AsciiStringBuilder(10);
    private final boolean               force;
    private final boolean               isReuseMutableRequest;


    SessionTraderTransformer(boolean force, boolean isReuseMutableRequest) {
        this.force = force;
        this.isReuseMutableRequest = isReuseMutableRequest;
    }

    @Override
    public boolean isReuseMutableRequest() {
        return isReuseMutableRequest;
    }

    @Override
    public void onNewOrderRequest(MutableOrderNewRequest request) {
        transform(request);
    }

    @Override
    public void onReplaceOrderRequest(MutableOrderReplaceRequest request) {
        transform(request);
    }

    @Override
    public void onCancelOrderRequest(MutableOrderCancelRequest request) {
        transform(request);
    }

    @Override
    public void onOrderStatusRequest(MutableOrderStatusRequest request) {
    }

    @Override
    public void onMassCancelOrderRequest(MutableOrderMassCancelRequest request) {
    }

    @Override
    public void onMassOrderStatusRequest(MutableOrderMassStatusRequest request) {
    }

    private void transform(MutableOrderRequest request) {

        // Example: with force off, a request already carrying a trader id keeps it, while one
        // without gets its decoded source id.
        if (force || !request.hasTraderId()) {
            // Cleared first so nothing left over from the previous request remains in front of
            // this source id.
            buffer.clear();
            AlphanumericCodec.decode(request.getSourceId(), buffer);

            request.setTraderId(buffer);
        }
    }
}
