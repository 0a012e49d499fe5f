/*
 * Tags new, replace and cancel requests with a custom attribute under key 115 that holds the
 * request's source id. The attribute is either appended to the request's existing list or set as a
 * new one-entry list. Status and mass requests pass through untouched. The buffer, list builder
 * and attribute object are fields reused on every call, so calls on one instance must not overlap.
 */
package lansaren.ember.service.engine.transform;

import lansaren.anvil.util.AsciiStringBuilder;
import lansaren.ember.message.trade.CustomAttribute;
import lansaren.ember.message.trade.MutableOrderCancelRequest;
import lansaren.ember.message.trade.MutableOrderMassCancelRequest;
import lansaren.ember.message.trade.MutableOrderMassStatusRequest;
import lansaren.ember.message.trade.MutableOrderNewRequest;
import lansaren.ember.message.trade.MutableOrderReplaceRequest;
import lansaren.ember.message.trade.MutableOrderRequest;
import lansaren.ember.message.trade.MutableOrderStatusRequest;
import lansaren.ember.service.OrderRequestTransformer;
import lansaren.ember.util.CustomAttributeListBuilder;
import lansaren.ember.util.ReusableCustomAttribute;
import lansaren.util.collections.generated.ObjectArrayList;
import lansaren.util.collections.generated.ObjectList;

/**
 * Adds OnBehalfOfCompID attribute carrying the request source id to new, replace and cancel requests
 *
 */
class GeminiThirdPartyRequestTransformer implements OrderRequestTransformer {

    /**
     * Attribute key written into each tagged request.
     */
    private static final int            OnBehalfOfCompID = 115;

    private final AsciiStringBuilder    buffer = new AsciiStringBuilder(10);
    private final CustomAttributeListBuilder     attrBuilder = new CustomAttributeListBuilder(1);
    private final ReusableCustomAttribute        attr = new ReusableCustomAttribute();


    @Override
    public boolean  isReuseMutableRequest() {

        return true;
    }

    @Override
    public void     onNewOrderRequest(MutableOrderNewRequest request) {

        transform(request);
    }

    @Override
    public void     onReplaceOrderRequest(MutableOrderReplaceRequest request) {

        transform(request);
    }

    @Override
    public void     onCancelOrderRequest(MutableOrderCancelRequest request) {

        transform(request);
    }

    @Override
    public void     onMassCancelOrderRequest(MutableOrderMassCancelRequest request) {

    }

    @Override
    public void     onOrderStatusRequest(MutableOrderStatusRequest request) {

    }

    @Override
    public void     onMassOrderStatusRequest(MutableOrderMassStatusRequest request) {

    }

    private void    transform(MutableOrderRequest request) {

        // When the request already has attributes, the cast assumes the list is an
        // ObjectArrayList; any other list type would throw ClassCastException.
        if (request.getAttributes() != null) {
            attr.clear();
            attr.setKey(OnBehalfOfCompID);
            // In this branch the source id is set as an alphanumeric value; the other branch
            // converts it to text first.
            attr.setValueAsAlphanumeric(request.getSourceId());
            ((ObjectArrayList) request.getAttributes()).add(attr);
        } else {
            // The buffer is cleared before each use and then filled with the source id written out
            // as characters.
            buffer.clear().appendAlphanumeric(request.getSourceId());

            // The builder is cleared before each build, so the new list holds just the single key
            // 115 entry.
            ObjectList<CustomAttribute> customAttributes = attrBuilder.clear().addText(OnBehalfOfCompID, buffer).build();
            request.setAttributes(customAttributes);
        }
    }

}
