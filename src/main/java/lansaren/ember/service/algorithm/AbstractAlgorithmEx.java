/*
 * Adds to AbstractAlgorithm a classifier that decides whether a child order's cancel or reject is
 * recoverable; it is built once per instance by an overridable factory method. By default only IOC
 * or FOK children make a cancel recoverable, order rejects and cancel rejects never are, and a
 * replace reject is recoverable only when the child is already final.
 */
package lansaren.ember.service.algorithm;

import lansaren.ember.message.trade.OrderCancelEvent;
import lansaren.ember.message.trade.OrderCancelRejectEvent;
import lansaren.ember.message.trade.OrderRejectEvent;
import lansaren.ember.message.trade.OrderReplaceRejectEvent;
import lansaren.ember.message.trade.TimeInForce;
import lansaren.ember.service.algorithm.md.InstrumentData;
import lansaren.ember.service.oms.cache.OrdersCacheSettings;

/**
 * Extended convenience implementation working with parent (algo) and child orders.
 * It also implements an overridable reject classifier to distinguish between recoverable & unrecoverable cancels & rejects
 */
public abstract class AbstractAlgorithmEx<Parent extends AlgoOrder, Instrument extends InstrumentData>
    extends AbstractAlgorithm<Parent, Instrument>
{
    /**
     * Set by a field initialiser, so it runs after the super constructor; an override of
     * createRejectClassifier in a further subclass runs before that subclass's own fields are set.
     */
    protected final CancelOrRejectClassifier<Parent>    rejectClassifier = createRejectClassifier();

    public AbstractAlgorithmEx(AlgorithmContext context, OrdersCacheSettings cacheSettings) {
        super(context, cacheSettings);
    }

    protected CancelOrRejectClassifier<Parent> createRejectClassifier() {
        return new CancelOrRejectClassifier<Parent>() {
            @Override
            public boolean isRecoverable(ChildOrder<Parent> order, OrderCancelEvent rejectEvent) {
                // Example: a cancelled FILL_OR_KILL child gives true, while a child with any other
                // time in force gives false.
                TimeInForce tif = order.getWorkingOrder().getTimeInForce();
                return tif == TimeInForce.IMMEDIATE_OR_CANCEL || tif == TimeInForce.FILL_OR_KILL;
            }

            @Override
            public boolean isRecoverable(ChildOrder<Parent> order, OrderRejectEvent rejectEvent) {
                return false;
            }

            @Override
            public boolean isRecoverable(ChildOrder<Parent> order, OrderCancelRejectEvent rejectEvent) {
                return false;
            }

            @Override
            public boolean isRecoverable(ChildOrder<Parent> order, OrderReplaceRejectEvent rejectEvent) {
                // True only when the child has already reached a final state at the time the
                // replace is rejected.
                return order.isFinal();
            }
        };
    }

    public interface CancelOrRejectClassifier<Parent extends AlgoOrder> {
        boolean isRecoverable(ChildOrder<Parent> order, OrderCancelEvent rejectEvent);

        boolean isRecoverable(ChildOrder<Parent> order, OrderRejectEvent rejectEvent);

        boolean isRecoverable(ChildOrder<Parent> order, OrderCancelRejectEvent rejectEvent);

        boolean isRecoverable(ChildOrder<Parent> order, OrderReplaceRejectEvent rejectEvent);
    }
}
