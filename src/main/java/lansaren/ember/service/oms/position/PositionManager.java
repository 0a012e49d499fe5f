/*
 * Read access to position projections and positions: list or iterate the projections, look one up
 * by its text, and visit all positions or those of one projection under given risk conditions.
 */
package lansaren.ember.service.oms.position;

import lansaren.ember.message.risk.RiskCondition;
import lansaren.ember.service.oms.risk.api.Position;
import lansaren.util.collections.generated.ObjectList;

import java.util.List;
import java.util.function.BiConsumer;

import javax.annotation.Nonnull;

public interface PositionManager {

    /**
     * Returns the list of position projections
     */
    List<Projection>            getPositionProjections();

    <Cookie> void               iterate(BiConsumer<Projection, Cookie> visitor, Cookie cookie);

    Projection                  lookup(@Nonnull CharSequence projection);

    <Cookie> void               visit(@Nonnull BiConsumer<Position, Cookie> visitor, Cookie cookie);

    <Cookie> void               visit(@Nonnull Projection projection, ObjectList<RiskCondition> conditions, @Nonnull BiConsumer<Position, Cookie> visitor, Cookie cookie);

    /**
     * Reports DMA position mode unless an implementation overrides this.
     */
    default boolean isDMAPositionMode() { return true; }
}
