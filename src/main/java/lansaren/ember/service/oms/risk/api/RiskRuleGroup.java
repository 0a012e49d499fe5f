/*
 * Groups child risk rules under one id and projection path, passes every call to the children in
 * insertion order, and acts as their kill switch. While a halt cause is set, new and replace
 * requests are reported to the observer as breaches, and the children still receive them
 * afterwards. Cancel requests and order events are not checked against the halt. An order event
 * that makes one child throw is logged, and the remaining children still get the event. find walks
 * down nested groups by slash-separated ids.
 */
package lansaren.ember.service.oms.risk.api;

import lansaren.anvil.util.CharSequenceUtil;
import lansaren.dfp.Decimal;
import lansaren.ember.message.trade.OrderCancelRequest;
import lansaren.ember.message.trade.OrderEvent;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderReplaceRequest;
import lansaren.ember.service.data.OrderState;
import lansaren.ember.service.oms.position.ConstProjectionPath;
import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;
import lansaren.util.lang.StringUtils;

import java.util.ArrayList;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * An implementation of a RiskRule node that aggregates multiple risk rule implementations into a single RiskRule.
 * <br/><br/>
 * See {@link RiskRule} for more details.
 *
 */
@ParametersAreNonnullByDefault
public class RiskRuleGroup extends AbstractRiskRule implements KillSwitch {

    private static final Log                        LOG = LogFactory.getLog(RiskRuleGroup.class);

    /**
     * Children in insertion order. add sets each child's parent so that appendPath can build the
     * child's path.
     */
    protected final ArrayList<RiskRule>      riskRules;

    @Nonnull
    private ConstProjectionPath                                      projectionPath;

    /**
     * Null means trading is allowed. When set, it holds the full halt message, and isTradingHalted
     * checks it.
     */
    private String                                  tradingHaltCause;

    /**
     * Starts as the TRADING_IS_HALTED ordinal and is replaced by the code of a later halt.
     * resumeTrading leaves it unchanged, but it is reported only while a halt is active.
     */
    private int                                     tradingHaltErrorCode = LansarenRiskCodes.TRADING_IS_HALTED.ordinal();

    /**
     * Each rule goes through add, so its parent link is set.
     */
    public RiskRuleGroup(@Nonnull String id, @Nonnull ConstProjectionPath projectionPath, RiskRule ... riskRules) {
        super(id);
        this.projectionPath = projectionPath;
        this.riskRules = new ArrayList<>(riskRules.length);
        for (RiskRule rule : riskRules)
            this.add(rule);
    }

    public RiskRuleGroup(String id, @Nonnull ConstProjectionPath projectionPath, int initialSize) {
        super(id);
        this.projectionPath = projectionPath;
        this.riskRules = new ArrayList<>(initialSize);
    }

    @Nonnull
    @Override
    public final ConstProjectionPath getProjectionPath() {
        return projectionPath;
    }

    /**
     * Duplicates are not checked. If two children share an id, find returns the first one.
     */
    public void add(RiskRule rule) {
        riskRules.add(rule);
        rule.setParentGroup(this);
    }

    /**
     * Matches the exact class only, so subclasses of ruleClass do not count.
     */
    public boolean                                  contains(Class<? extends RiskRule> ruleClass) {
        for (RiskRule rule : riskRules)
            if (rule.getClass() == ruleClass)
                return true;
        return false;
    }

    @Override
    public RiskRule                                 find(CharSequence path, int offset, int length) {
        if (length == 0)
            return null;

        // A single leading separator is skipped, so "/" alone returns this group and an empty path
        // returns null.
        if (path.charAt(offset) == PATH_SEPARATOR) {
            offset++;
            length--;
        }

        if (length == 0)
            // Reached end, found.
            return this;

        // The result is an absolute index into path. After one leading slash has been skipped,
        // "//x" finds another slash at offset and throws.
        int slashIndex = CharSequenceUtil.indexOf(path, offset, length, PATH_SEPARATOR);
        if (slashIndex == offset)
            throw new IllegalArgumentException("Intermediate path element cannot be empty: " + path);

        // For "a/b" at offset 0 with length 3, slashIndex is 1 and idLen is 1. Child "a" then
        // searches offset 2 with length 1 for "b". For "a/" the child gets length 0, and a child
        // group returns null for that.
        int idLen = slashIndex < 0 ? length : slashIndex - offset;

        for (int i = 0, cnt = riskRules.size(); i < cnt; i++) {
            RiskRule riskRule = riskRules.get(i);
            // Compares the whole segment of idLen characters with the child id, so "ab" does not
            // match a child named "a".
            if (CharSequenceUtil.equals(path, offset, idLen, riskRule.getId()))
                return slashIndex < 0 ? riskRule : riskRule.find(path, offset + idLen + 1, length - idLen - 1);
        }

        // Not found
        return null;
    }

    @Override
    public void onLive(RiskManagerContext container) {
        for (int i = 0, cnt = riskRules.size(); i < cnt; i++)
            riskRules.get(i).onLive(container);
    }

    @Override
    public void onRemoved() {
        for (RiskRule riskRule : this.riskRules) {
            riskRule.onRemoved();
        }
    }

    /**
     * The first halt takes effect and later halts are ignored until resumeTrading. An empty reason
     * is replaced by the quoted code: code 5 with "" gives Trading is halted. Reason: "5".
     */
    @Override
    public void haltTrading(int errorCode, CharSequence reason) {
        assert reason != null;
        if (tradingHaltCause == null) {
            tradingHaltErrorCode = errorCode;
            tradingHaltCause = "Trading is halted. Reason: " + (StringUtils.isEmpty(reason) ? "\"" + errorCode + "\"" : reason);
        }
    }

    @Override
    public void resumeTrading() {
        tradingHaltCause = null;
    }

    public final boolean                            isTradingHalted() {
        return tradingHaltCause != null;
    }

    public final String getTradingHaltedReason() {
        return tradingHaltCause;
    }

    @Override
    public void                                     onNewOrderRequest(RiskOrder order, OrderNewRequest request, RiskObserver observer) {
        // With a null observer the halt is not reported. In both cases the children still receive
        // the request.
        if (isTradingHalted() && observer != null) {
            CharSequence reason = getTradingHaltedReason();
            assert reason != null;
            observer.onBreach(projectionPath, null, tradingHaltErrorCode, reason);
        }
        
        for (int i = 0, cnt = riskRules.size(); i < cnt; i++)
            riskRules.get(i).onNewOrderRequest(order, request, observer);
    }

    @Override
    public void onReplaceOrderRequest(RiskOrder order, OrderReplaceRequest request, RiskObserver observer) {
        if (isTradingHalted() && observer != null) {
            CharSequence reason = getTradingHaltedReason();
            assert reason != null;
            observer.onBreach(projectionPath, null, tradingHaltErrorCode, reason);
        }

        for (int i = 0, cnt = riskRules.size(); i < cnt; i++)
            riskRules.get(i).onReplaceOrderRequest(order, request, observer);
    }

    @Override
    public void                                     onCancelOrderRequest(RiskOrder order, OrderCancelRequest request, RiskObserver observer) {
        for (int i = 0, cnt = riskRules.size(); i < cnt; i++)
            riskRules.get(i).onCancelOrderRequest(order, request, observer);
    }

    @Override
    public void                                     onOrderEvent(RiskOrder order, OrderEvent event, OrderState previousState, RiskObserver observer) {
        // Catching Throwable also catches Errors. The class name and the exception fill the two %s
        // placeholders of the log message.
        for (int i = 0, cnt = riskRules.size(); i < cnt; i++)
            try {
                riskRules.get(i).onOrderEvent(order, event, previousState, observer);
            } catch (Throwable e) {
                LOG.error("Error processing order event by risk rule %s (ignoring): %s")
                        .with(riskRules.get(i).getClass().getName())
                        .with(e);
            }
    }

    /**
     * Nested groups pass the call on to their own children, so every position rule in the subtree
     * is reached.
     */
    @Override
    public <Cookie> void                            visit(BiConsumer<Position, Cookie> consumer, Cookie cookie) {
        for (int i = 0, cnt = riskRules.size(); i < cnt; i++)
            riskRules.get(i).visit(consumer, cookie);
    }

    /**
     * Visits only the direct children and does not descend into nested groups.
     */
    public void                                     visit(Consumer<RiskRule> consumer) {
        for (int i = 0, cnt = riskRules.size(); i < cnt; i++)
            consumer.accept(riskRules.get(i));
    }

    @Override
    public String toString() {
        // For example, a group "risk" with three children prints "risk[3]".
        return getId() + '[' + riskRules.size() + ']';
    }

    /**
     * Adjusts the first {@link Position} rule of this group.
     * Returns false if the group holds no position.
     */
    public boolean adjustPosition(boolean
            isRelativeAdjustment, @Decimal long size, @Decimal long averageCost, @Decimal long realizedPnL) {
        // Only the first direct child that is a Position is adjusted. Later Position children and
        // positions inside nested groups are not touched.
        RiskRule riskRule;

        for (int i = 0, cnt = riskRules.size(); i < cnt; i++) {
            riskRule = riskRules.get(i);
            if (riskRule instanceof Position){
                ((Position)riskRule).adjust(isRelativeAdjustment, size, averageCost, realizedPnL);
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the same first direct Position child that adjustPosition uses, or null if there is
     * none.
     */
    public PositionView getPositionView() {
        RiskRule riskRule;
        for (int i = 0, cnt = riskRules.size(); i < cnt; i++) {
            riskRule = riskRules.get(i);
            if (riskRule instanceof Position) {
                return (Position)riskRule;
            }
        }
        return null;
    }
}
