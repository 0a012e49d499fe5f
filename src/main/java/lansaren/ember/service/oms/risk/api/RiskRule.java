package lansaren.ember.service.oms.risk.api;

import lansaren.anvil.util.AsciiStringBuilder;

import java.util.function.BiConsumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * <b>To be implemented by a risk manager plugin.</b><br/><br/>
 *
 * Forms a tree-like structure of risk rules.<br/>
 * <br/>
 * <b>Path</b> <br/>
 * <br/>
 * Hierarchical {@link RiskRule} ids are separated by 'PATH_SEPARATOR'.
 * <br/><br/>
 * <b>Limits</b><br/>
 * <br/>
 * Limit breaches are reported via the provided {@link RiskObserver}.<br/>
 * <br/>
 * <b>Kill switch</b>
 * Each {@link RiskRuleGroup} implements {@link KillSwitch} which is responsible for halting and resuming trading.
 * <br/><br/>
 * <b>Order messages</b>
 * See {@link RiskOrderMessageHandler} for details.
 * <br/><br/>
 */
@ParametersAreNonnullByDefault
@NotThreadSafe
public interface RiskRule extends RiskOrderMessageHandler {

    /**
     * Separates rule ids in a path, as in "group/rule".
     */
    char PATH_SEPARATOR = '/';

    @Nonnull
    String                                          getId();

    /**
     * Called when the node went live. Groups pass the call on to their child rules.
     * @param riskManagerContext riskManagerContext
     */
    void                                            onLive(RiskManagerContext riskManagerContext);

    /**
     * Called when this rule is removed.
     */
    default void                                    onRemoved() {

    }

    /**
     * Finds a rule by the given path.
     */
    RiskRule                                        find(CharSequence path, int offset, int length);


    /**
     * A null path yields null; otherwise the whole sequence is searched.
     */
    default RiskRule                                find(CharSequence path) {
        return path != null ? find(path, 0, path.length()) : null;
    }

    /**
     * Returns the parent group.
     */
    RiskRuleGroup                                   getParentGroup();

    /**
     * Associates this node with its parent group. A group might be null.
     */
    void                                            setParentGroup(RiskRuleGroup group);


    /**
     * Appends path of this rule to the buffer.
     * @param buffer Empty buffer to fill in.
     */
    default void                                    appendPath(AsciiStringBuilder buffer) {
        // Builds the path from the root down by appending the parent first. A parent whose id is
        // "/" already ends with the separator, so no second one is added. Root "/" with child "a"
        // gives "/a"; "x" with child "a" gives "x/a".
        RiskRuleGroup parent = getParentGroup();
        if (parent != null) {
            parent.appendPath(buffer);

            if (!parent.getId().equals("/"))
                buffer.append("/");
        }
        buffer.append(getId());
    }


    /**
     * Called when limits are assigned or updated.
     */
    default void                                   setLimits(@Nullable RiskLimits riskLimits) {

    }


    /**
     * Visits positions held by this rule.
     */
    default <Cookie> void                           visit(BiConsumer<Position, Cookie> consumer, Cookie cookie) {

    }
}
