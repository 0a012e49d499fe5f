package lansaren.ember.service.algorithm.slicer;

import lansaren.ember.message.trade.CustomAttribute;
import lansaren.ember.message.trade.OrderEntryRequest;
import lansaren.util.collections.generated.ObjectList;

/*
    Algorithm order parameters taken from the custom attributes of order entry requests.
    Subclasses override the hooks below to parse, copy and reset their own parameters.
 */
public class AlgoOrderParameters {

    /**
     * Visits each attribute in list order and leaves fields untouched when the request carries
     * none, so values parsed earlier stay in place.
     */
    public void parse (OrderEntryRequest request) {
        if (!request.hasAttributes ())
            return;

        ObjectList<CustomAttribute> attributes = request.getAttributes();
        
        for (int i = 0, n = attributes.size (); i < n; i++)
            parseAttribute (attributes.get (i), request);
    }

    protected void parseAttribute (CustomAttribute attribute, OrderEntryRequest request) {        
    }

    /**
     * Base versions hold no state; subclasses that add fields must override both, or commits and
     * resets carry nothing.
     */
    public void copyFrom (AlgoOrderParameters other) {
    }

    public void reset () {  
    }
}
