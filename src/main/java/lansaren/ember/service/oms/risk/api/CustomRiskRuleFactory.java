/*
 * Rule factory that also returns a non-null limit definition for a key.
 */
package lansaren.ember.service.oms.risk.api;

import javax.annotation.Nonnull;

public interface CustomRiskRuleFactory extends RiskRulesFactory {

    @Nonnull
    RiskLimitDefinition getLimitDefinition(String key);
}
