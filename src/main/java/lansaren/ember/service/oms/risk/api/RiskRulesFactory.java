package lansaren.ember.service.oms.risk.api;

import lansaren.ember.service.oms.position.ProjectionPath;

/**
 * A simple factory definition for a RiskRule. Basically instantiates a component on a {@link ProjectionPath} with a certain
 * component id.
 */
public interface RiskRulesFactory {

    /**
     * Called with the id and projection path of the rule to create.
     */
    RiskRule                            create(String id, ProjectionPath path, RiskManagerContext riskManagerContext);
}
