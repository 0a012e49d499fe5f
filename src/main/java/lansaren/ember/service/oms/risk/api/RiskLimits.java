package lansaren.ember.service.oms.risk.api;

/**
 * Container for risk limits. Supplied to {@link RiskRule#setLimits(RiskLimits)}.
 */
public interface RiskLimits {
    /**
     * Provides access to individual risk manager limits.
     * @param limitName limit name
     * @return limit value
     */
    Object  getLimit(String limitName);

    /**
     * Compared by upToDate against a version a rule saved earlier, to tell whether its cached
     * limit values are stale.
     */
    int     getVersion();

    default boolean upToDate(int version) {
        return version == getVersion();
    }

    /**
     * A missing limit yields the default. The stored value must have been parsed as INT, or the
     * cast throws ClassCastException.
     */
    default int getIntLimit(String limitName, int defaultValue) {
        Integer limitValue = (Integer)getLimit(limitName);
        return limitValue == null ? defaultValue : limitValue;
    }

    default double getDoubleLimit(String limitName, double defaultValue) {
        Double limitValue = (Double)getLimit(limitName);
        return limitValue == null ? defaultValue : limitValue;
    }

    /**
     * Returns a boxed Long, so a null default passes through as null.
     */
    default Long getDurationLimit(String limitName, Long defaultValue) {
        Long limitValue = (Long)getLimit(limitName);
        return limitValue == null ? defaultValue : limitValue;
    }
}
