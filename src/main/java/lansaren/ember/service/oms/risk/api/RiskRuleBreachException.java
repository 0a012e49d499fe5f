/*
 * Reusable exception whose reset rebuilds the message in place and returns this, so the caller can
 * throw the same instance again.
 */
package lansaren.ember.service.oms.risk.api;

import lansaren.anvil.util.ReusableException;
import lansaren.ember.service.oms.position.ProjectionPath;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Represents breach of any {@link RiskRule} limit.
 * <b>Should not be stored, and not thread safe.</b>
 */
@NotThreadSafe
public final class RiskRuleBreachException extends ReusableException {

    public RiskRuleBreachException reset(@Nonnull ProjectionPath path, @Nullable String limitName, int errorCode, @Nonnull CharSequence message) {
        // The buffer is cleared first so that text from an earlier use does not remain.
        messageBuffer.clear();
        messageBuffer.append(message);
        // With the undefined-projection code only the message is kept. Otherwise a suffix is
        // added: message "Too big", code 7 and limit "maxQty" give "Too big. Risk[7]: " followed
        // by the path text and ":maxQty".
        if (errorCode != LansarenRiskCodes.UNDEFINED_PROJECTION_VALUE.ordinal()) {
            messageBuffer.append(". Risk[").append(errorCode).append("]: ");
            if (path != null)
                path.appendPath(messageBuffer);
            if (limitName != null)
                messageBuffer.append(":").append(limitName);
        }

        return this;
    }

}
