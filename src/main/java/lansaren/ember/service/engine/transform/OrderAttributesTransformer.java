/*
 * Applies configured attribute rules to new and replace order requests; cancel, status and mass
 * requests are left untouched. For each request it first collects, in list order, every rule whose
 * condition matches, and only then lets each matched rule rewrite the request. A later rule
 * therefore overwrites trader or account set by an earlier one. The matching list is a single
 * instance field cleared on every call, so a returned selection stays valid only until the next
 * call.
 */
package lansaren.ember.service.engine.transform;

import lansaren.ember.message.trade.MutableOrderCancelRequest;
import lansaren.ember.message.trade.MutableOrderEntryRequest;
import lansaren.ember.message.trade.MutableOrderMassCancelRequest;
import lansaren.ember.message.trade.MutableOrderMassStatusRequest;
import lansaren.ember.message.trade.MutableOrderNewRequest;
import lansaren.ember.message.trade.MutableOrderReplaceRequest;
import lansaren.ember.message.trade.MutableOrderStatusRequest;
import lansaren.ember.service.OrderRequestTransformer;

import java.util.ArrayList;
import java.util.List;

class OrderAttributesTransformer implements OrderRequestTransformer {

    private final boolean                                   isReuseMutableRequest;
    private List<OrderAttributesTransformerFactory.TransformerRule> rules;
    /**
     * Reused for every request and cleared at the start of selectRules.
     */
    private List<OrderAttributesTransformerFactory.TransformerRule> matchingRules = new ArrayList<>();

    public OrderAttributesTransformer(boolean isReuseMutableRequest, List<OrderAttributesTransformerFactory.TransformerRule> rules) {
        this.isReuseMutableRequest = isReuseMutableRequest;
        this.rules = rules;
    }

    private List<OrderAttributesTransformerFactory.TransformerRule> selectRules(MutableOrderEntryRequest request) {

        matchingRules.clear();

        for (OrderAttributesTransformerFactory.TransformerRule rule : rules) {
            if (rule.isMatching(request)) {
                matchingRules.add(rule);
            }
        }

        return matchingRules;
    }

    private void transform(MutableOrderEntryRequest request) {
        // selectRules finishes before any rule transforms, so every condition is tested against
        // the request as it arrived. A rule that changes the trader cannot make a later trader
        // condition match or fail.
        for (OrderAttributesTransformerFactory.TransformerRule rule : selectRules(request)) {
            rule.transform(request);
        }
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
}
