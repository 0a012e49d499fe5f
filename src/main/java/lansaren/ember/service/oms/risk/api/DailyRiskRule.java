package lansaren.ember.service.oms.risk.api;

/**
 * Risk rule that isolates daily statistics and counters
 */
public interface DailyRiskRule extends RiskRule {
    /**
     * Called when the daily statistics should be reset.
     */
    void        onDailyReset();
}
