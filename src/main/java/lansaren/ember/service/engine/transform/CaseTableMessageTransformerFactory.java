/*
 * Turns the configured rule strings into TransformerCase objects, keeping list order, and wraps
 * them in a CaseTableRequestTransformer together with the reuse flag.
 */
package lansaren.ember.service.engine.transform;

import lansaren.anvil.util.Factory;
import lansaren.anvil.util.annotation.Optional;
import lansaren.ember.service.OrderRequestTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces destinationId and exchangeId on order requests according to complex routing rules
 *
 */
public class CaseTableMessageTransformerFactory implements Factory<OrderRequestTransformer> {

    private List<String> rules;

    @Optional
    private boolean isReuseMutableRequest;

    public void     setRules(List<String> rules) {
        this.rules = rules;
    }

    public void     setReuseMutableRequest(boolean reuseMutableRequest) {
        isReuseMutableRequest = reuseMutableRequest;
    }

    @Override
    public OrderRequestTransformer create() {

        List<TransformerCase> ct = new ArrayList<TransformerCase>();

        // When no rules are configured the table is empty, so the transformer never finds a case
        // and leaves every request unchanged.
        if (rules != null) {
            for (String rule : rules) {
                ct.add(new TransformerCase(rule));
            }
        }

        // List order carries into the array, and the transformer uses the first matching case, so
        // earlier rules take priority.
        return new CaseTableRequestTransformer(ct.toArray(new TransformerCase[ct.size()]), isReuseMutableRequest);
    }

}
