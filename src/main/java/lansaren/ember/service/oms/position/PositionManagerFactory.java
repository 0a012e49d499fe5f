/*
 * Builds a position manager from risk table definitions, nullable projection settings, two mode
 * flags, a name, a time zone and the factory that creates its positions.
 */
package lansaren.ember.service.oms.position;

import lansaren.ember.service.oms.risk.api.NullableProjections;
import lansaren.ember.service.oms.risk.api.RiskTableDefinition;

import java.util.List;
import java.util.TimeZone;

public interface PositionManagerFactory {
    PositionManager create(
        List<RiskTableDefinition> positionTables,
        NullableProjections nullableProjections,
        boolean isDMAPositionMode,
        boolean withRiskCounters,
        String name,
        TimeZone timeZone,
        PositionFactory positionFactory);
}
