/*
 * A reusable, mutable position report holding a request id, found and last flags, an optional
 * error and projection, routing and ownership text, and decimal position figures such as size,
 * cost, PnL and open sizes. Absence is kept in sentinels rather than wrappers: null for text,
 * Long.MIN_VALUE for alphanumeric ids, and for decimals whatever Decimal64Utils.isNaN reports as
 * NaN, so each has method only checks its own field. reuse returns every field to its initial
 * value so one instance can be refilled. copyFrom and the copy constructor pull from any
 * PositionReport, and appendTo renders JSON through TradeJson.
 */
package lansaren.ember.message.trade.oms;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.TypeConstants;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.common.MutableApiMessage;
import lansaren.ember.message.trade.TradeJson;
import lansaren.gflog.AppendableEntry;

public class MutablePositionReport extends MutableApiMessage implements PositionReport, Reusable {

    /**
     * Marked required yet nullable: it starts null, the setter accepts null, and hasRequestId
     * tests for it.
     */
    @Required
    protected CharSequence requestId = null;

    /**
     * Required booleans have no has method, and appendTo always writes them, even when false.
     */
    @Required
    protected boolean found = false;

    /**
     * Null means no error, and appendTo then leaves the member out.
     */
    @Optional
    protected CharSequence error = null;

    @Optional
    protected CharSequence projection = null;

    @Required
    protected boolean last = false;

    /**
     * Long.MIN_VALUE marks src as absent; any other value, including 0, counts as present and is
     * printed.
     */
    @Optional
    @Alphanumeric
    protected long src = Long.MIN_VALUE;

    @Optional
    @Alphanumeric
    protected long dst = Long.MIN_VALUE;

    /**
     * The ownership texts account, trader and traderGroup are each null when absent and are
     * printed only when set.
     */
    @Optional
    protected CharSequence account = null;

    @Optional
    protected CharSequence trader = null;

    @Optional
    protected CharSequence traderGroup = null;

    /**
     * Follows the same Long.MIN_VALUE absence rule as src and dst.
     */
    @Optional
    @Alphanumeric
    protected long exchangeId = Long.MIN_VALUE;

    /**
     * userData, moduleKey and portfolioKey follow the same null-means-absent rule and appear in
     * appendTo after exchangeId.
     */
    @Optional
    protected CharSequence userData = null;

    @Optional
    protected CharSequence moduleKey = null;

    @Optional
    protected CharSequence portfolioKey = null;

    /**
     * The -128L default is what reuse restores, but presence is judged by Decimal64Utils.isNaN
     * rather than by comparison with this value, so any value that check reports as NaN counts as
     * absent.
     */
    @Optional
    @Decimal
    protected long size = -128L;

    @Optional
    @Decimal
    protected long averageCost = -128L;

    @Optional
    @Decimal
    protected long realizedPnL = -128L;

    @Optional
    @Decimal
    protected long unrealizedPnL = -128L;

    @Optional
    @Decimal
    protected long marketValue = -128L;

    @Optional
    @Decimal
    protected long totalCommission = -128L;

    @Optional
    @Decimal
    protected long openBuySize = -128L;

    @Optional
    @Decimal
    protected long openSellSize = -128L;

    /**
     * Leaves every field at its absent or false default.
     */
    public MutablePositionReport() {
    }

    /**
     * Copies field by field from any PositionReport, passing texts through AsciiString.of.
     * copyFrom instead stores the source's references unchanged, so the two ways of copying need
     * not produce the same text objects.
     */
    public MutablePositionReport(PositionReport object) {
        super(object);
        this.requestId = AsciiString.of(object.getRequestId());
        this.found = object.isFound();
        this.error = AsciiString.of(object.getError());
        this.projection = AsciiString.of(object.getProjection());
        this.last = object.isLast();
        this.src = object.getSrc();
        this.dst = object.getDst();
        this.account = AsciiString.of(object.getAccount());
        this.trader = AsciiString.of(object.getTrader());
        this.traderGroup = AsciiString.of(object.getTraderGroup());
        this.exchangeId = object.getExchangeId();
        this.userData = AsciiString.of(object.getUserData());
        this.moduleKey = AsciiString.of(object.getModuleKey());
        this.portfolioKey = AsciiString.of(object.getPortfolioKey());
        this.size = object.getSize();
        this.averageCost = object.getAverageCost();
        this.realizedPnL = object.getRealizedPnL();
        this.unrealizedPnL = object.getUnrealizedPnL();
        this.marketValue = object.getMarketValue();
        this.totalCommission = object.getTotalCommission();
        this.openBuySize = object.getOpenBuySize();
        this.openSellSize = object.getOpenSellSize();
    }

    /**
     * Null is accepted here even though the field is required; nothing in this class rejects it.
     */
    public final void setRequestId(@Required CharSequence requestId) {
        this.requestId = requestId;
    }

    @Override
    public final CharSequence getRequestId() {
        return requestId;
    }

    @Override
    public final boolean hasRequestId() {
        return requestId != null;
    }

    /**
     * Required flag: it can only be true or false, with no way to mark it absent.
     */
    public final void setFound(@Required boolean found) {
        this.found = found;
    }

    @Override
    public final boolean isFound() {
        return found;
    }

    /**
     * Passing null clears the error, which hasError and appendTo then treat as absent.
     */
    public final void setError(@Optional CharSequence error) {
        this.error = error;
    }

    @Override
    public final CharSequence getError() {
        return error;
    }

    @Override
    public final boolean hasError() {
        return error != null;
    }

    public final void setProjection(@Optional CharSequence projection) {
        this.projection = projection;
    }

    @Override
    public final CharSequence getProjection() {
        return projection;
    }

    @Override
    public final boolean hasProjection() {
        return projection != null;
    }

    public final void setLast(@Required boolean last) {
        this.last = last;
    }

    @Override
    public final boolean isLast() {
        return last;
    }

    /**
     * Passing Long.MIN_VALUE makes hasSrc false again; setDst and setExchangeId follow the same
     * rule.
     */
    public final void setSrc(@Optional @Alphanumeric long src) {
        this.src = src;
    }

    @Override
    public final long getSrc() {
        return src;
    }

    @Override
    public final boolean hasSrc() {
        return src != Long.MIN_VALUE;
    }

    public final void setDst(@Optional @Alphanumeric long dst) {
        this.dst = dst;
    }

    @Override
    public final long getDst() {
        return dst;
    }

    @Override
    public final boolean hasDst() {
        return dst != Long.MIN_VALUE;
    }

    /**
     * Null clears account; the other text setters behave the same way.
     */
    public final void setAccount(@Optional CharSequence account) {
        this.account = account;
    }

    @Override
    public final CharSequence getAccount() {
        return account;
    }

    @Override
    public final boolean hasAccount() {
        return account != null;
    }

    public final void setTrader(@Optional CharSequence trader) {
        this.trader = trader;
    }

    @Override
    public final CharSequence getTrader() {
        return trader;
    }

    @Override
    public final boolean hasTrader() {
        return trader != null;
    }

    public final void setTraderGroup(@Optional CharSequence traderGroup) {
        this.traderGroup = traderGroup;
    }

    @Override
    public final CharSequence getTraderGroup() {
        return traderGroup;
    }

    @Override
    public final boolean hasTraderGroup() {
        return traderGroup != null;
    }

    public final void setExchangeId(@Optional @Alphanumeric long exchangeId) {
        this.exchangeId = exchangeId;
    }

    @Override
    public final long getExchangeId() {
        return exchangeId;
    }

    @Override
    public final boolean hasExchangeId() {
        return exchangeId != Long.MIN_VALUE;
    }

    public final void setUserData(@Optional CharSequence userData) {
        this.userData = userData;
    }

    @Override
    public final CharSequence getUserData() {
        return userData;
    }

    @Override
    public final boolean hasUserData() {
        return userData != null;
    }

    public final void setModuleKey(@Optional CharSequence moduleKey) {
        this.moduleKey = moduleKey;
    }

    @Override
    public final CharSequence getModuleKey() {
        return moduleKey;
    }

    @Override
    public final boolean hasModuleKey() {
        return moduleKey != null;
    }

    public final void setPortfolioKey(@Optional CharSequence portfolioKey) {
        this.portfolioKey = portfolioKey;
    }

    @Override
    public final CharSequence getPortfolioKey() {
        return portfolioKey;
    }

    @Override
    public final boolean hasPortfolioKey() {
        return portfolioKey != null;
    }

    /**
     * To clear size, pass a value for which Decimal64Utils.isNaN returns true; the same holds for
     * every decimal setter below.
     */
    public final void setSize(@Optional @Decimal long size) {
        this.size = size;
    }

    @Override
    public final long getSize() {
        return size;
    }

    /**
     * Tests for NaN, not for the -128L default, so a NaN produced elsewhere also reads as absent.
     */
    @Override
    public final boolean hasSize() {
        return !Decimal64Utils.isNaN(size);
    }

    /**
     * Like setSize, this stores the raw decimal bits without checking them.
     */
    public final void setAverageCost(@Optional @Decimal long averageCost) {
        this.averageCost = averageCost;
    }

    @Override
    public final long getAverageCost() {
        return averageCost;
    }

    @Override
    public final boolean hasAverageCost() {
        return !Decimal64Utils.isNaN(averageCost);
    }

    public final void setRealizedPnL(@Optional @Decimal long realizedPnL) {
        this.realizedPnL = realizedPnL;
    }

    @Override
    public final long getRealizedPnL() {
        return realizedPnL;
    }

    @Override
    public final boolean hasRealizedPnL() {
        return !Decimal64Utils.isNaN(realizedPnL);
    }

    public final void setUnrealizedPnL(@Optional @Decimal long unrealizedPnL) {
        this.unrealizedPnL = unrealizedPnL;
    }

    @Override
    public final long getUnrealizedPnL() {
        return unrealizedPnL;
    }

    @Override
    public final boolean hasUnrealizedPnL() {
        return !Decimal64Utils.isNaN(unrealizedPnL);
    }

    public final void setMarketValue(@Optional @Decimal long marketValue) {
        this.marketValue = marketValue;
    }

    @Override
    public final long getMarketValue() {
        return marketValue;
    }

    @Override
    public final boolean hasMarketValue() {
        return !Decimal64Utils.isNaN(marketValue);
    }

    public final void setTotalCommission(@Optional @Decimal long totalCommission) {
        this.totalCommission = totalCommission;
    }

    @Override
    public final long getTotalCommission() {
        return totalCommission;
    }

    @Override
    public final boolean hasTotalCommission() {
        return !Decimal64Utils.isNaN(totalCommission);
    }

    public final void setOpenBuySize(@Optional @Decimal long openBuySize) {
        this.openBuySize = openBuySize;
    }

    @Override
    public final long getOpenBuySize() {
        return openBuySize;
    }

    @Override
    public final boolean hasOpenBuySize() {
        return !Decimal64Utils.isNaN(openBuySize);
    }

    public final void setOpenSellSize(@Optional @Decimal long openSellSize) {
        this.openSellSize = openSellSize;
    }

    @Override
    public final long getOpenSellSize() {
        return openSellSize;
    }

    @Override
    public final boolean hasOpenSellSize() {
        return !Decimal64Utils.isNaN(openSellSize);
    }

    /**
     * Calls super.reuse first, then restores each field to the value of its initializer. A new
     * field needs its default added both at the declaration and here, or a reused instance keeps
     * the previous message's value.
     */
    @Override
    public void reuse() {
        super.reuse();
        requestId = null;
        found = false;
        error = null;
        projection = null;
        last = false;
        src = Long.MIN_VALUE;
        dst = Long.MIN_VALUE;
        account = null;
        trader = null;
        traderGroup = null;
        exchangeId = Long.MIN_VALUE;
        userData = null;
        moduleKey = null;
        portfolioKey = null;
        size = -128L;
        averageCost = -128L;
        realizedPnL = -128L;
        unrealizedPnL = -128L;
        marketValue = -128L;
        totalCommission = -128L;
        openBuySize = -128L;
        openSellSize = -128L;
    }

    /**
     * Overwrites every field, including absent ones, so no value survives from before the call.
     * Text fields keep the source's references, so later changes to a mutable CharSequence in the
     * source show through here.
     */
    public void copyFrom(PositionReport object) {
        super.copyFrom(object);
        requestId = object.getRequestId();
        found = object.isFound();
        error = object.getError();
        projection = object.getProjection();
        last = object.isLast();
        src = object.getSrc();
        dst = object.getDst();
        account = object.getAccount();
        trader = object.getTrader();
        traderGroup = object.getTraderGroup();
        exchangeId = object.getExchangeId();
        userData = object.getUserData();
        moduleKey = object.getModuleKey();
        portfolioKey = object.getPortfolioKey();
        size = object.getSize();
        averageCost = object.getAverageCost();
        realizedPnL = object.getRealizedPnL();
        unrealizedPnL = object.getUnrealizedPnL();
        marketValue = object.getMarketValue();
        totalCommission = object.getTotalCommission();
        openBuySize = object.getOpenBuySize();
        openSellSize = object.getOpenSellSize();
    }

    /**
     * Accepts any PositionReport, not only this class, and requires super.equals to agree on the
     * inherited fields first.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        // The instanceof test also handles null, returning false.
        if (!(object instanceof PositionReport) || !super.equals(object))
            return false;

        PositionReport that = (PositionReport) object;
        // Texts compare by content through CharSequenceUtil, so different CharSequence types with
        // equal characters match. Decimals use TypeConstants.isDecimal64Equal, and ids compare as
        // raw longs.
        return CharSequenceUtil.equals(requestId, that.getRequestId())
                && found == that.isFound()
                && CharSequenceUtil.equals(error, that.getError())
                && CharSequenceUtil.equals(projection, that.getProjection())
                && last == that.isLast()
                && src == that.getSrc()
                && dst == that.getDst()
                && CharSequenceUtil.equals(account, that.getAccount())
                && CharSequenceUtil.equals(trader, that.getTrader())
                && CharSequenceUtil.equals(traderGroup, that.getTraderGroup())
                && exchangeId == that.getExchangeId()
                && CharSequenceUtil.equals(userData, that.getUserData())
                && CharSequenceUtil.equals(moduleKey, that.getModuleKey())
                && CharSequenceUtil.equals(portfolioKey, that.getPortfolioKey())
                && TypeConstants.isDecimal64Equal(size, that.getSize())
                && TypeConstants.isDecimal64Equal(averageCost, that.getAverageCost())
                && TypeConstants.isDecimal64Equal(realizedPnL, that.getRealizedPnL())
                && TypeConstants.isDecimal64Equal(unrealizedPnL, that.getUnrealizedPnL())
                && TypeConstants.isDecimal64Equal(marketValue, that.getMarketValue())
                && TypeConstants.isDecimal64Equal(totalCommission, that.getTotalCommission())
                && TypeConstants.isDecimal64Equal(openBuySize, that.getOpenBuySize())
                && TypeConstants.isDecimal64Equal(openSellSize, that.getOpenSellSize());
    }

    /**
     * Folds the inherited hash and then each field, in declaration order, with the usual
     * multiply-by-31 step; decimal fields hash their raw long bits.
     */
    @Override
    public int hashCode() {
        // Starting from super.hashCode mirrors equals, which also begins with the inherited
        // fields.
        int hash = super.hashCode();
        hash = 31 * hash + CharSequenceUtil.hashCode(requestId);
        hash = 31 * hash + Boolean.hashCode(found);
        hash = 31 * hash + CharSequenceUtil.hashCode(error);
        hash = 31 * hash + CharSequenceUtil.hashCode(projection);
        hash = 31 * hash + Boolean.hashCode(last);
        hash = 31 * hash + Long.hashCode(src);
        hash = 31 * hash + Long.hashCode(dst);
        hash = 31 * hash + CharSequenceUtil.hashCode(account);
        hash = 31 * hash + CharSequenceUtil.hashCode(trader);
        hash = 31 * hash + CharSequenceUtil.hashCode(traderGroup);
        hash = 31 * hash + Long.hashCode(exchangeId);
        hash = 31 * hash + CharSequenceUtil.hashCode(userData);
        hash = 31 * hash + CharSequenceUtil.hashCode(moduleKey);
        hash = 31 * hash + CharSequenceUtil.hashCode(portfolioKey);
        hash = 31 * hash + Long.hashCode(size);
        hash = 31 * hash + Long.hashCode(averageCost);
        hash = 31 * hash + Long.hashCode(realizedPnL);
        hash = 31 * hash + Long.hashCode(unrealizedPnL);
        hash = 31 * hash + Long.hashCode(marketValue);
        hash = 31 * hash + Long.hashCode(totalCommission);
        hash = 31 * hash + Long.hashCode(openBuySize);
        hash = 31 * hash + Long.hashCode(openSellSize);
        return hash;
    }

    /**
     * Goes through the copy constructor, so texts pass through AsciiString.of.
     */
    @Override
    public MutablePositionReport copy() {
        return new MutablePositionReport(this);
    }

    /**
     * Opening with the $type member lets every TradeJson helper begin with a comma. A report with
     * requestId r1, found true, last false and nothing else set yields
     * {"$type":"PositionReport","requestId": followed by r1 as JsonUtil quotes it, then
     * ,"found":true,"last":false, then any ApiMessage members that are set, then the closing
     * brace.
     */
    @Override
    public void appendTo(AppendableEntry entry) {
        entry.append("{\"$type\":\"PositionReport\"");
        TradeJson.appendText("requestId", hasRequestId(), getRequestId(), entry);
        // Written unconditionally, since these booleans have no absent state.
        entry.append(",\"found\":").append(found);
        TradeJson.appendText("error", hasError(), getError(), entry);
        TradeJson.appendText("projection", hasProjection(), getProjection(), entry);
        entry.append(",\"last\":").append(last);
        TradeJson.appendAlphanumeric("src", hasSrc(), getSrc(), entry);
        TradeJson.appendAlphanumeric("dst", hasDst(), getDst(), entry);
        TradeJson.appendText("account", hasAccount(), getAccount(), entry);
        TradeJson.appendText("trader", hasTrader(), getTrader(), entry);
        TradeJson.appendText("traderGroup", hasTraderGroup(), getTraderGroup(), entry);
        TradeJson.appendAlphanumeric("exchangeId", hasExchangeId(), getExchangeId(), entry);
        TradeJson.appendText("userData", hasUserData(), getUserData(), entry);
        TradeJson.appendText("moduleKey", hasModuleKey(), getModuleKey(), entry);
        TradeJson.appendText("portfolioKey", hasPortfolioKey(), getPortfolioKey(), entry);
        TradeJson.appendDecimal("size", hasSize(), getSize(), entry);
        TradeJson.appendDecimal("averageCost", hasAverageCost(), getAverageCost(), entry);
        TradeJson.appendDecimal("realizedPnL", hasRealizedPnL(), getRealizedPnL(), entry);
        TradeJson.appendDecimal("unrealizedPnL", hasUnrealizedPnL(), getUnrealizedPnL(), entry);
        TradeJson.appendDecimal("marketValue", hasMarketValue(), getMarketValue(), entry);
        TradeJson.appendDecimal("totalCommission", hasTotalCommission(), getTotalCommission(), entry);
        TradeJson.appendDecimal("openBuySize", hasOpenBuySize(), getOpenBuySize(), entry);
        TradeJson.appendDecimal("openSellSize", hasOpenSellSize(), getOpenSellSize(), entry);
        // Only the ApiMessage members follow, through appendApiMessage rather than
        // appendTradeApiMessage, so no sequence or attributes are written here.
        TradeJson.appendApiMessage(this, entry);
        entry.append('}');
    }

    /**
     * Creates a fresh entry builder on each call, so it allocates; appendTo is the way to write
     * into an existing entry.
     */
    @Override
    public String toString() {
        AppendableEntryBuilder entry = new AppendableEntryBuilder(1024);
        appendTo(entry);
        return entry.toString();
    }
}
