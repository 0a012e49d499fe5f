/*
 * Creates a Position for a fixed projection path, given the risk manager context and a listener.
 */
package lansaren.ember.service.oms.position;

import lansaren.ember.service.oms.risk.api.Position;
import lansaren.ember.service.oms.risk.api.PositionListener;
import lansaren.ember.service.oms.risk.api.PositionsCounter;
import lansaren.ember.service.oms.risk.api.RiskManagerContext;

public interface PositionFactory {

    Position create(ConstProjectionPath projection, RiskManagerContext context, PositionListener listener);

    /**
     * Does nothing by default; implementations may keep the counter.
     */
    default void registerPositionCounter(PositionsCounter positionsCounter) {

    }
}
