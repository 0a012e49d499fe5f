/*
 * Rewrites destination and exchange ids on incoming order requests from a table of cases. Each
 * handler finds the first case that matches the request's current ids and writes that case's
 * non-ANY outputs into the same request object. New, cancel, replace and mass status requests can
 * have both ids changed, while single status and mass cancel requests can change only the
 * destination. Requests with no matching case are left exactly as they arrived.
 */
package lansaren.ember.service.engine.transform;

import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.ember.message.trade.MutableOrderCancelRequest;
import lansaren.ember.message.trade.MutableOrderMassCancelRequest;
import lansaren.ember.message.trade.MutableOrderMassStatusRequest;
import lansaren.ember.message.trade.MutableOrderNewRequest;
import lansaren.ember.message.trade.MutableOrderReplaceRequest;
import lansaren.ember.message.trade.MutableOrderStatusRequest;
import lansaren.ember.service.OrderRequestTransformer;

import javax.annotation.Nonnull;

class CaseTableRequestTransformer implements OrderRequestTransformer {

    /**
     * Searched front to back on every request; its order decides which rule wins when several
     * match.
     */
    private final TransformerCase[]     caseTable;
    private final boolean               isReuseMutableRequest;

    CaseTableRequestTransformer(TransformerCase[] caseTable, boolean isReuseMutableRequest) {
        this.caseTable = caseTable;
        this.isReuseMutableRequest = isReuseMutableRequest;
    }

    @Override
    public boolean  isReuseMutableRequest() {
        return isReuseMutableRequest;
    }

    @Override
    public void onNewOrderRequest(@Nonnull MutableOrderNewRequest request) {
        // The request's current destination and exchange ids are both handed to the case table.
        TransformerCase transformerCase = find(request.getDestinationId(), request.getExchangeId());
        if (transformerCase != null) {
            // ANY in an output field means keep the request's own value; for example, a case with
            // a concrete destination output and an ANY exchange output moves the order but leaves
            // its exchange as sent.
            if (transformerCase.outputDestinationId != TransformerCase.ANY) {
                request.setDestinationId(transformerCase.outputDestinationId);
            }
            if (transformerCase.outputExchangeId != TransformerCase.ANY) {
                request.setExchangeId(transformerCase.outputExchangeId);
            }
        }
    }

    @Override
    public void onCancelOrderRequest(@Nonnull MutableOrderCancelRequest request) {
        // Cancel requests go through the same lookup and rewrite as new orders.
        TransformerCase transformerCase = find(request.getDestinationId(), request.getExchangeId());
        if (transformerCase != null) {
            if (transformerCase.outputDestinationId != TransformerCase.ANY) {
                request.setDestinationId(transformerCase.outputDestinationId);
            }
            if (transformerCase.outputExchangeId != TransformerCase.ANY) {
                request.setExchangeId(transformerCase.outputExchangeId);
            }
        }
    }

    @Override
    public void onReplaceOrderRequest(@Nonnull MutableOrderReplaceRequest request) {
        TransformerCase transformerCase = find(request.getDestinationId(), request.getExchangeId());
        if (transformerCase != null) {
            if (transformerCase.outputDestinationId != TransformerCase.ANY) {
                request.setDestinationId(transformerCase.outputDestinationId);
            }
            if (transformerCase.outputExchangeId != TransformerCase.ANY) {
                request.setExchangeId(transformerCase.outputExchangeId);
            }
        }
    }

    @Override
    public void onOrderStatusRequest(@Nonnull MutableOrderStatusRequest request) {
        // Status requests supply Long.MIN_VALUE as the exchange id, so only cases whose match
        // accepts that value apply here.
        TransformerCase transformerCase = find(request.getDestinationId(), Long.MIN_VALUE);
        if (transformerCase != null) {
            // note: outputExchangeId ignored here !
            if (transformerCase.outputDestinationId != TransformerCase.ANY) {
                request.setDestinationId(transformerCase.outputDestinationId);
            }
        }
    }


    @Override
    public void onMassCancelOrderRequest(MutableOrderMassCancelRequest request) {
        // Handled like a single status request: the exchange is fixed to Long.MIN_VALUE for the
        // match, and only the destination is rewritten.
        TransformerCase transformerCase = find(request.getDestinationId(), Long.MIN_VALUE);
        if (transformerCase != null) {
            // note: outputExchangeId ignored here !
            if (transformerCase.outputDestinationId != TransformerCase.ANY) {
                request.setDestinationId(transformerCase.outputDestinationId);
            }
        }
    }

    @Override
    public void onMassOrderStatusRequest(MutableOrderMassStatusRequest request) {
        // Matched with Long.MIN_VALUE as the exchange like the other status requests, but here a
        // non-ANY exchange output is written as well.
        TransformerCase transformerCase = find(request.getDestinationId(), Long.MIN_VALUE);
        if (transformerCase != null) {

            if (transformerCase.outputDestinationId != TransformerCase.ANY) {
                request.setDestinationId(transformerCase.outputDestinationId);
            }
            if (transformerCase.outputExchangeId != TransformerCase.ANY) {
                request.setExchangeId(transformerCase.outputExchangeId);
            }
        }
    }

    /**
     * Linear scan that returns the first case whose match accepts both ids, or null when none
     * does, which is always the case for an empty table.
     */
    private TransformerCase find(@Alphanumeric long destinationId, @Alphanumeric long exchangeId) {
        for (int i = 0; i < caseTable.length; i++) {
            TransformerCase ct = caseTable[i];
            if (ct.match(destinationId, exchangeId)) {
                return ct;
            }
        }

        return null;
    }

}
