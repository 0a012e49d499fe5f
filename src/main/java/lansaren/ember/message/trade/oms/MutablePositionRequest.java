/*
 * Holds a mutable, reusable position request. Optional text fields use null to mean absent, and
 * optional long fields use Long.MIN_VALUE, and each has method tests for that marker. An instance
 * is filled by setters, by the copying constructor or by copyFrom. reuse resets the inherited
 * fields and then puts every field declared here back to its marker, so a pooled object can be
 * filled again. equals and hashCode cover the fields declared here plus the inherited symbol,
 * instrumentType, timestamp, sourceId and destinationId, and appendTo writes that same set as one
 * JSON object, which toString returns.
 */
package lansaren.ember.message.trade.oms;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.ember.message.common.MutableApiMessage;
import lansaren.gflog.AppendableEntry;

public class MutablePositionRequest extends MutableApiMessage implements PositionRequest, lansaren.anvil.util.Reusable {

    /**
     * Starts as null even though it is marked required, so hasRequestId reports false and appendTo
     * leaves the key out until a value is set.
     */
    @Required
    protected CharSequence requestId = null;

    /**
     * Alias under which scoped projection information is available.
     */
    @Optional
    protected CharSequence projection = null;

    /**
     * The source for this position.
     */
    @Optional
    @Alphanumeric
    protected long src = Long.MIN_VALUE;

    /**
     * The destination for this position.
     */
    @Optional
    @Alphanumeric
    protected long dst = Long.MIN_VALUE;

    /**
     * Account for the position
     */
    @Optional
    protected CharSequence account = null;

    /**
     * Trader for the position
     */
    @Optional
    protected CharSequence traderId = null;

    /**
     * Trader Group for the position
     */
    @Optional
    protected CharSequence traderGroup = null;

    /**
     * As with src and dst, Long.MIN_VALUE here means no exchange is set, and appendTo writes a set
     * value through JsonUtil.appendAlphanumeric rather than as a plain number.
     */
    @Optional
    @Alphanumeric
    protected long exchangeId = Long.MIN_VALUE;

    /**
     * Null means absent, and any non-null value counts as present for hasUserData and is written
     * as quoted text.
     */
    @Optional
    protected CharSequence userData = null;

    /**
     * Module Key
     */
    @Optional
    protected CharSequence moduleKey = null;

    /**
     * Portfolio Key
     */
    @Optional
    protected CharSequence portfolioKey = null;

    /**
     * Party
     */
    @Optional
    protected CharSequence party = null;

    @Optional
    protected CharSequence clearingBroker = null;

    /**
     * Leaves every field declared here at its declared marker, so none of this class's has methods
     * reports a value until a setter runs.
     */
    public MutablePositionRequest() {
    }

    /**
     * Accepts any PositionRequest implementation and copies inherited fields through
     * super(object). Text values pass through AsciiString.of and longs are copied as they are, and
     * copy() relies on this constructor.
     */
    public MutablePositionRequest(PositionRequest object) {
        super(object);
        this.requestId = AsciiString.of(object.getRequestId());
        this.projection = AsciiString.of(object.getProjection());
        this.src = object.getSrc();
        this.dst = object.getDst();
        this.account = AsciiString.of(object.getAccount());
        this.traderId = AsciiString.of(object.getTraderId());
        this.traderGroup = AsciiString.of(object.getTraderGroup());
        this.exchangeId = object.getExchangeId();
        this.userData = AsciiString.of(object.getUserData());
        this.moduleKey = AsciiString.of(object.getModuleKey());
        this.portfolioKey = AsciiString.of(object.getPortfolioKey());
        this.party = AsciiString.of(object.getParty());
        this.clearingBroker = AsciiString.of(object.getClearingBroker());
    }

    // Properties

    public final void setRequestId(@Required CharSequence requestId) {
        // Nothing is checked here, so passing null clears the request id and makes hasRequestId
        // false again.
        this.requestId = requestId;
    }

    @Override
    @Required
    public final CharSequence getRequestId() {
        return requestId;
    }

    @Override
    public final boolean hasRequestId() {
        return requestId != null;
    }

    public final void setProjection(@Optional CharSequence projection) {
        this.projection = projection;
    }

    @Override
    @Optional
    public final CharSequence getProjection() {
        return projection;
    }

    @Override
    public final boolean hasProjection() {
        return projection != null;
    }

    /**
     * Storing Long.MIN_VALUE cannot be told apart from leaving src unset, because hasSrc tests for
     * that exact value, and the same holds for dst and exchangeId.
     */
    public final void setSrc(@Optional @Alphanumeric long src) {
        this.src = src;
    }

    @Override
    @Optional
    @Alphanumeric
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
    @Optional
    @Alphanumeric
    public final long getDst() {
        return dst;
    }

    @Override
    public final boolean hasDst() {
        return dst != Long.MIN_VALUE;
    }

    public final void setAccount(@Optional CharSequence account) {
        this.account = account;
    }

    @Override
    @Optional
    public final CharSequence getAccount() {
        return account;
    }

    @Override
    public final boolean hasAccount() {
        return account != null;
    }

    public final void setTraderId(@Optional CharSequence traderId) {
        this.traderId = traderId;
    }

    @Override
    @Optional
    public final CharSequence getTraderId() {
        return traderId;
    }

    @Override
    public final boolean hasTraderId() {
        return traderId != null;
    }

    public final void setTraderGroup(@Optional CharSequence traderGroup) {
        this.traderGroup = traderGroup;
    }

    @Override
    @Optional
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
    @Optional
    @Alphanumeric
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
    @Optional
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
    @Optional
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
    @Optional
    public final CharSequence getPortfolioKey() {
        return portfolioKey;
    }

    @Override
    public final boolean hasPortfolioKey() {
        return portfolioKey != null;
    }

    public final void setParty(@Optional CharSequence party) {
        this.party = party;
    }

    @Override
    @Optional
    public final CharSequence getParty() {
        return party;
    }

    @Override
    public final boolean hasParty() {
        return party != null;
    }

    public final void setClearingBroker(@Optional CharSequence clearingBroker) {
        this.clearingBroker = clearingBroker;
    }

    @Override
    @Optional
    public final CharSequence getClearingBroker() {
        return clearingBroker;
    }

    @Override
    public final boolean hasClearingBroker() {
        return clearingBroker != null;
    }

    // Methods

    @Override
    public void reuse() {
        // The inherited fields are reset first, and then every field declared here goes back to
        // the value its initializer uses, so each has method declared here reports false
        // afterwards.
        super.reuse();
        this.requestId = null;
        this.projection = null;
        this.src = Long.MIN_VALUE;
        this.dst = Long.MIN_VALUE;
        this.account = null;
        this.traderId = null;
        this.traderGroup = null;
        this.exchangeId = Long.MIN_VALUE;
        this.userData = null;
        this.moduleKey = null;
        this.portfolioKey = null;
        this.party = null;
        this.clearingBroker = null;
    }

    /**
     * Unlike the copying constructor, this stores whatever CharSequence references the source's
     * getters return, without AsciiString.of, so a mutable sequence held by the source is then
     * shared with this object.
     */
    public void copyFrom(PositionRequest object) {
        super.copyFrom(object);
        this.requestId = object.getRequestId();
        this.projection = object.getProjection();
        this.src = object.getSrc();
        this.dst = object.getDst();
        this.account = object.getAccount();
        this.traderId = object.getTraderId();
        this.traderGroup = object.getTraderGroup();
        this.exchangeId = object.getExchangeId();
        this.userData = object.getUserData();
        this.moduleKey = object.getModuleKey();
        this.portfolioKey = object.getPortfolioKey();
        this.party = object.getParty();
        this.clearingBroker = object.getClearingBroker();
    }

    /**
     * Accepts any PositionRequest, not only this class, and reads the other side through its
     * getters. Text fields are compared with CharSequenceUtil.equals and longs and the enum with
     * ==, and the method returns at the first difference.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof PositionRequest))
            return false;

        PositionRequest that = (PositionRequest) object;

        if (!CharSequenceUtil.equals(requestId, that.getRequestId()))
            return false;

        if (!CharSequenceUtil.equals(projection, that.getProjection()))
            return false;

        if (src != that.getSrc())
            return false;

        if (dst != that.getDst())
            return false;

        if (!CharSequenceUtil.equals(account, that.getAccount()))
            return false;

        if (!CharSequenceUtil.equals(traderId, that.getTraderId()))
            return false;

        if (!CharSequenceUtil.equals(traderGroup, that.getTraderGroup()))
            return false;

        if (exchangeId != that.getExchangeId())
            return false;

        if (!CharSequenceUtil.equals(userData, that.getUserData()))
            return false;

        if (!CharSequenceUtil.equals(moduleKey, that.getModuleKey()))
            return false;

        if (!CharSequenceUtil.equals(portfolioKey, that.getPortfolioKey()))
            return false;

        if (!CharSequenceUtil.equals(party, that.getParty()))
            return false;

        if (!CharSequenceUtil.equals(clearingBroker, that.getClearingBroker()))
            return false;

        // The remaining checks cover fields inherited from MutableApiMessage, read directly on
        // this side and through getters on the other.
        if (!CharSequenceUtil.equals(symbol, that.getSymbol()))
            return false;

        if (instrumentType != that.getInstrumentType())
            return false;

        if (timestamp != that.getTimestamp())
            return false;

        if (sourceId != that.getSourceId())
            return false;

        if (destinationId != that.getDestinationId())
            return false;

        return true;
    }

    /**
     * Folds the same fields that equals compares, in a fixed order, as hash = 31 * hash +
     * fieldHash with int wraparound, so reordering these lines changes every hash. An unset src
     * contributes Long.hashCode(Long.MIN_VALUE), which is Integer.MIN_VALUE, so unset longs still
     * move the result.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash = 31 * hash + CharSequenceUtil.hashCode(requestId);
        hash = 31 * hash + CharSequenceUtil.hashCode(projection);
        hash = 31 * hash + Long.hashCode(src);
        hash = 31 * hash + Long.hashCode(dst);
        hash = 31 * hash + CharSequenceUtil.hashCode(account);
        hash = 31 * hash + CharSequenceUtil.hashCode(traderId);
        hash = 31 * hash + CharSequenceUtil.hashCode(traderGroup);
        hash = 31 * hash + Long.hashCode(exchangeId);
        hash = 31 * hash + CharSequenceUtil.hashCode(userData);
        hash = 31 * hash + CharSequenceUtil.hashCode(moduleKey);
        hash = 31 * hash + CharSequenceUtil.hashCode(portfolioKey);
        hash = 31 * hash + CharSequenceUtil.hashCode(party);
        hash = 31 * hash + CharSequenceUtil.hashCode(clearingBroker);
        hash = 31 * hash + CharSequenceUtil.hashCode(symbol);
        // A null instrumentType adds -1 and a set one adds its ordinal, so reordering the enum's
        // constants changes the hashes.
        hash = 31 * hash + (instrumentType == null ? -1 : instrumentType.ordinal());
        hash = 31 * hash + Long.hashCode(timestamp);
        hash = 31 * hash + Long.hashCode(sourceId);
        hash = 31 * hash + Long.hashCode(destinationId);
        return hash;
    }

    /**
     * Builds a separate instance through the copying constructor, so its text fields pass through
     * AsciiString.of instead of being assigned as copyFrom does.
     */
    @Override
    public MutablePositionRequest copy() {
        return new MutablePositionRequest(this);
    }

    /**
     * Writes one JSON object that always opens with the $type key, which lets every later key
     * start with a comma. Each field is written only when its has method reports a value, so unset
     * fields are left out rather than written as null. For example, with only requestId set to R1
     * the output is the $type pair followed by "requestId" and R1 as written by
     * JsonUtil.appendQuotedText, then the closing brace.
     */
    @Override
    public void appendTo(AppendableEntry entry) {
        entry.append("{\"$type\":\"PositionRequest\"");

        if (hasRequestId()) {
            entry.append(",\"requestId\":");
            JsonUtil.appendQuotedText(getRequestId(), entry);
        }

        if (hasProjection()) {
            entry.append(",\"projection\":");
            JsonUtil.appendQuotedText(getProjection(), entry);
        }

        // Long fields marked alphanumeric go through JsonUtil.appendAlphanumeric instead of being
        // printed as plain numbers.
        if (hasSrc()) {
            entry.append(", \"src\":");
            JsonUtil.appendAlphanumeric(getSrc(), entry);
        }

        if (hasDst()) {
            entry.append(", \"dst\":");
            JsonUtil.appendAlphanumeric(getDst(), entry);
        }

        if (hasAccount()) {
            entry.append(",\"account\":");
            JsonUtil.appendQuotedText(getAccount(), entry);
        }

        if (hasTraderId()) {
            entry.append(",\"traderId\":");
            JsonUtil.appendQuotedText(getTraderId(), entry);
        }

        if (hasTraderGroup()) {
            entry.append(",\"traderGroup\":");
            JsonUtil.appendQuotedText(getTraderGroup(), entry);
        }

        if (hasExchangeId()) {
            entry.append(", \"exchangeId\":");
            JsonUtil.appendAlphanumeric(getExchangeId(), entry);
        }

        if (hasUserData()) {
            entry.append(",\"userData\":");
            JsonUtil.appendQuotedText(getUserData(), entry);
        }

        if (hasModuleKey()) {
            entry.append(",\"moduleKey\":");
            JsonUtil.appendQuotedText(getModuleKey(), entry);
        }

        if (hasPortfolioKey()) {
            entry.append(",\"portfolioKey\":");
            JsonUtil.appendQuotedText(getPortfolioKey(), entry);
        }

        if (hasParty()) {
            entry.append(",\"party\":");
            JsonUtil.appendQuotedText(getParty(), entry);
        }

        if (hasClearingBroker()) {
            entry.append(",\"clearingBroker\":");
            JsonUtil.appendQuotedText(getClearingBroker(), entry);
        }

        if (hasSymbol()) {
            entry.append(",\"symbol\":");
            JsonUtil.appendQuotedText(getSymbol(), entry);
        }

        if (hasInstrumentType()) {
            entry.append(",\"instrumentType\":");
            // The enum is written as its string form between quotation marks and does not pass
            // through appendQuotedText.
            entry.append('"').append(getInstrumentType()).append('"');
        }

        if (hasTimestamp()) {
            entry.append(",\"timestamp\":");
            JsonUtil.appendTimestamp(getTimestamp(), entry);
        }

        if (hasSourceId()) {
            entry.append(", \"sourceId\":");
            JsonUtil.appendAlphanumeric(getSourceId(), entry);
        }

        if (hasDestinationId()) {
            entry.append(", \"destinationId\":");
            JsonUtil.appendAlphanumeric(getDestinationId(), entry);
        }

        // Closes the object opened by the $type line, and it is written whichever fields are set.
        entry.append('}');
    }

    @Override
    public String toString() {
        // Starts the builder at 512 and renders through appendTo, so toString and appendTo always
        // give the same text.
        AppendableEntryBuilder entry = new AppendableEntryBuilder(512);
        appendTo(entry);
        return entry.toString();
    }

}
