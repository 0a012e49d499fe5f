/*
 * Binds a projection to an ordered list of limit definitions. The constructor checks that names
 * are unique and that definitions with the same implementing class share a single factory, then
 * caches the names in an unmodifiable list.
 */
package lansaren.ember.service.oms.risk.api;

import lansaren.ember.service.oms.position.Projection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * List of limits for a particular projection.
 *
 */
public class RiskTableDefinition {

    private final Projection                 projection;

    /**
     * Stored as given and returned by getLimits. limitNames is computed once, so later changes to
     * this list are not reflected in it.
     */
    private final List<RiskLimitDefinition>  limits;

    private final List<String>               limitNames;

    public RiskTableDefinition(@Nonnull String projection, List<RiskLimitDefinition> limits) {
        this(new Projection(projection), limits);
    }

    public RiskTableDefinition(@Nonnull Projection projection, List<RiskLimitDefinition> limits) {
        validate(limits);
        this.projection = projection;
        this.limits = limits;
        this.limitNames = Collections.unmodifiableList(getNames(limits));
    }

    /**
     * Compares each pair once. The outer loop stops one element early because the last element has
     * already been compared with all the others. For A and B with the same class but factories f1
     * and f2, the constructor throws. Factories are compared by identity.
     */
    private void                 validate(List<RiskLimitDefinition> limits) {
        int cnt = limits.size();
        for (int i = 0; i < cnt - 1; i++) {
            RiskLimitDefinition limitDefinition = limits.get(i);
            String limitName = limitDefinition.getName();
            Class<? extends RiskRule> limitClass = limitDefinition.getImplClass();
            RiskRulesFactory limitFactory = limitDefinition.getRuleFactory();
            for (int j = i + 1; j < cnt; j++) {
                RiskLimitDefinition other = limits.get(j);
                if (limitName.equals(other.getName()))
                    throw new IllegalArgumentException("Duplicate limit " + limitName);
                // Two definitions with different classes may use the same factory. Only a shared
                // class with different factories is rejected.
                if (limitClass == other.getImplClass() && limitFactory != other.getRuleFactory())
                    throw new IllegalArgumentException("Custom limits: " + limitName + " and " + other.getName() +
                            " are implemented by the same rule and must share the rule factory");
            }
        }
    }

    private List<String>         getNames(List<RiskLimitDefinition> limits) {
        List<String> limitNames = new ArrayList<>(limits.size());
        int cnt = limits.size();
        for (int i = 0; i < cnt; i++)
            limitNames.add(limits.get(i).getName());
        return limitNames;
    }

    @Nonnull
    public Projection         getProjection() {
        return projection;
    }

    public List<RiskLimitDefinition> getLimits() {
        return limits;
    }

    /**
     * Linear search using contentEquals, so any CharSequence works. Returns null if no limit has
     * that name.
     */
    public RiskLimitDefinition       getLimit(CharSequence limitName) {
        for (RiskLimitDefinition limitDef : limits)
            if (limitDef.getName().contentEquals(limitName))
                return limitDef;
        return null;
    }

    public int                          getLimitsCount() {
        return limits.size();
     }

    public List<String>                 getLimitNames() {
        return limitNames;
    }
}
