package lansaren.ember.service.oms.risk.api;

import lansaren.ember.service.oms.position.ConstProjectionPath;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Receives notifications about risk limit breaches on a given projection path.
 */
@FunctionalInterface
public interface RiskObserver {
    /**
     * limitName may be null, as when a group reports a trading halt rather than a specific limit
     * breach.
     */
    void onBreach(@Nonnull ConstProjectionPath path, @Nullable String limitName, int errorCode, @Nonnull CharSequence message);
}
