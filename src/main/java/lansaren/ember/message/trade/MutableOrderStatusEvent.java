/*
 * Holds a mutable, reusable order status message that adds request, report and commission details
 * to the inherited order event fields, and writes itself as a JSON-style log entry. Callers fill
 * an instance through the setters, the copy constructor or copyFrom, read it through the
 * OrderStatusEvent getters, and call reuse to reset it so one object can carry many messages in
 * turn. Each optional field marks absence with its own value (null, Long.MIN_VALUE, or a decimal
 * the NaN check rejects). The has-methods, appendTo and the defaults written by reuse all rely on
 * those markers. equals and hashCode walk this class's fields first and then the inherited ones.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.TypeConstants;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.gflog.AppendableEntry;
import lansaren.util.collections.CollectionUtil;

/**
 * Mutable OrderStatusEvent whose state is its own six fields plus every field inherited from
 * MutableOrderEvent; reuse, copyFrom, equals, hashCode and appendTo each list those fields by
 * hand, so a field added here or in the parent has to be added to each of them to stay consistent.
 */
public class MutableOrderStatusEvent extends MutableOrderEvent implements OrderStatusEvent, Reusable {
    /**
     * Null means absent: hasRequestId tests only for null, so an empty sequence still counts as
     * present and is written by appendTo.
     */
    @Optional
    protected CharSequence                      requestId = null;

    /**
     * Required, so appendTo always writes it, even when false; it starts false and reuse puts it
     * back to false.
     */
    @Required
    protected boolean                           orderUnknown = false;

    /**
     * Null means absent, tested the same way as requestId.
     */
    @Optional
    protected CharSequence                      originalOrderId = null;

    /**
     * Defaults to true rather than false, and reuse restores true, so a reset instance reports a
     * last report until a caller clears it.
     */
    @Required
    protected boolean                           lastReport = true;

    /**
     * Holds raw Decimal64 bits, not a scaled integer. Presence is decided only by
     * Decimal64Utils.isNaN in hasTotalCommission, not by comparing with this initial value. reuse
     * writes this same initial value back.
     */
    @Optional @Decimal
    protected long                              totalCommission = -128L;

    /**
     * An alphanumeric code packed into a long. Long.MIN_VALUE is the absent marker tested by
     * hasCommissionCurrency, so that exact value can never be carried as a real currency.
     */
    @Optional @Alphanumeric
    protected long                              commissionCurrency = Long.MIN_VALUE;

    public MutableOrderStatusEvent() {}

    /**
     * Copy constructor: super(object) takes care of the inherited part, then the two text fields
     * pass through AsciiString.of and the primitives are copied by value. copyFrom, by contrast,
     * stores the text references exactly as the getters return them.
     */
    public MutableOrderStatusEvent(OrderStatusEvent object) {
        super(object);

        requestId = AsciiString.of(object.getRequestId());
        orderUnknown = object.isOrderUnknown();
        originalOrderId = AsciiString.of(object.getOriginalOrderId());
        lastReport = object.isLastReport();
        totalCommission = object.getTotalCommission();
        commissionCurrency = object.getCommissionCurrency();
    }

    /**
     * Stores the reference as given, so later changes to a mutable CharSequence show through
     * getRequestId; passing null marks the field absent.
     */
    public final void                           setRequestId(@Optional CharSequence requestId) {
        this.requestId = requestId;
    }
    @Override
    @Optional
    public final CharSequence                   getRequestId() {
        return requestId;
    }
    @Override
    public final boolean hasRequestId() {
        return requestId != null;
    }

    public final void                           setOrderUnknown(@Required boolean orderUnknown) {
        this.orderUnknown = orderUnknown;
    }
    @Override
    @Required
    public final boolean                        isOrderUnknown() {
        return orderUnknown;
    }

    /**
     * Same storage rule as setRequestId: the reference is kept and null means absent.
     */
    public final void                           setOriginalOrderId(@Optional CharSequence originalOrderId) {
        this.originalOrderId = originalOrderId;
    }
    @Override
    @Optional
    public final CharSequence                   getOriginalOrderId() {
        return originalOrderId;
    }
    @Override
    public final boolean hasOriginalOrderId() {
        return originalOrderId != null;
    }

    public final void                           setLastReport(@Required boolean lastReport) {
        this.lastReport = lastReport;
    }
    @Override
    @Required
    public final boolean                        isLastReport() {
        return lastReport;
    }

    /**
     * Expects Decimal64 bit patterns, such as those built with Decimal64Utils, not a plain long
     * amount; a value the NaN check rejects makes the field read as absent.
     */
    public final void                           setTotalCommission(@Optional @Decimal long totalCommission) {
        this.totalCommission = totalCommission;
    }
    @Override
    @Optional @Decimal
    public final long                           getTotalCommission() {
        return totalCommission;
    }
    /**
     * Any bit pattern that is not NaN counts as set, including a Decimal64 zero, so a zero
     * commission is still printed by appendTo.
     */
    @Override
    public final boolean hasTotalCommission() {
        return !Decimal64Utils.isNaN(totalCommission);
    }

    /**
     * Expects the packed alphanumeric form; passing Long.MIN_VALUE clears the field.
     */
    public final void                           setCommissionCurrency(@Optional @Alphanumeric long commissionCurrency) {
        this.commissionCurrency = commissionCurrency;
    }
    @Override
    @Optional @Alphanumeric
    public final long                           getCommissionCurrency() {
        return commissionCurrency;
    }
    @Override
    public final boolean hasCommissionCurrency() {
        return commissionCurrency != Long.MIN_VALUE;
    }

    /**
     * The parent reset runs first, then each own field goes back to the value in its declaration.
     * A reused object therefore matches a freshly constructed one for these six fields. A default
     * changed in one place must be changed in the other.
     */
    @Override
    public void                                 reuse() {
        super.reuse();

        this.requestId = null;
        this.orderUnknown = false;
        this.originalOrderId = null;
        this.lastReport = true;
        this.totalCommission = -128L;
        this.commissionCurrency = Long.MIN_VALUE;
    }

    /**
     * Overwrites every own field, absent ones included, so no value from a previous message
     * survives. The CharSequence results are stored as returned, not passed through AsciiString.of
     * as in the copy constructor, so this object refers to the same text objects the source handed
     * out.
     */
    public void copyFrom(OrderStatusEvent object) {
        super.copyFrom(object);

        this.requestId = object.getRequestId();
        this.orderUnknown = object.isOrderUnknown();
        this.originalOrderId = object.getOriginalOrderId();
        this.lastReport = object.isLastReport();
        this.totalCommission = object.getTotalCommission();
        this.commissionCurrency = object.getCommissionCurrency();
    }

    /**
     * Accepts any OrderStatusEvent implementation and compares this object's fields with the
     * other's getters, so an object of another class holding the same values is equal to this one.
     * Text compares by content through CharSequenceUtil, decimals through
     * TypeConstants.isDecimal64Equal, attributes through CollectionUtil, and enums and other
     * primitives with ==.
     */
    @Override
    public boolean                              equals(Object object) {
        if (this == object) {
            return true;
        }

        // instanceof is false for null, so equals(null) returns false here without a separate
        // check.
        if (!(object instanceof OrderStatusEvent)) {
            return false;
        }

        OrderStatusEvent that = (OrderStatusEvent)object;

        // Own fields are checked first, then the inherited ones starting at orderId; the first
        // mismatch returns false at once.
        if (!CharSequenceUtil.equals(this.requestId, that.getRequestId())) {
            return false;
        }

        if (this.orderUnknown != that.isOrderUnknown()) {
            return false;
        }

        if (!CharSequenceUtil.equals(this.originalOrderId, that.getOriginalOrderId())) {
            return false;
        }

        if (this.lastReport != that.isLastReport()) {
            return false;
        }

        if (!TypeConstants.isDecimal64Equal(this.totalCommission, that.getTotalCommission())) {
            return false;
        }

        if (this.commissionCurrency != that.getCommissionCurrency()) {
            return false;
        }

        if (!CharSequenceUtil.equals(this.orderId, that.getOrderId())) {
            return false;
        }

        if (!CharSequenceUtil.equals(this.correlationOrderId, that.getCorrelationOrderId())) {
            return false;
        }

        if (!CharSequenceUtil.equals(this.parentOrderId, that.getParentOrderId())) {
            return false;
        }

        if (this.parentSourceId != that.getParentSourceId()) {
            return false;
        }

        if (!CharSequenceUtil.equals(this.externalOrderId, that.getExternalOrderId())) {
            return false;
        }

        if (this.orderStatus != that.getOrderStatus()) {
            return false;
        }

        if (this.sequenceNumber != that.getSequenceNumber()) {
            return false;
        }

        if (!CharSequenceUtil.equals(this.eventId, that.getEventId())) {
            return false;
        }

        if (this.side != that.getSide()) {
            return false;
        }

        if (!TypeConstants.isDecimal64Equal(this.quantity, that.getQuantity())) {
            return false;
        }

        if (this.orderType != that.getOrderType()) {
            return false;
        }

        if (!TypeConstants.isDecimal64Equal(this.limitPrice, that.getLimitPrice())) {
            return false;
        }

        if (!TypeConstants.isDecimal64Equal(this.stopPrice, that.getStopPrice())) {
            return false;
        }

        if (this.exchangeId != that.getExchangeId()) {
            return false;
        }

        if (!CharSequenceUtil.equals(this.account, that.getAccount())) {
            return false;
        }

        if (!CharSequenceUtil.equals(this.party, that.getParty())) {
            return false;
        }

        if (!CharSequenceUtil.equals(this.clearingBroker, that.getClearingBroker())) {
            return false;
        }

        if (!CharSequenceUtil.equals(this.clearingAccount, that.getClearingAccount())) {
            return false;
        }

        if (!CharSequenceUtil.equals(this.traderId, that.getTraderId())) {
            return false;
        }

        if (!CharSequenceUtil.equals(this.traderGroup, that.getTraderGroup())) {
            return false;
        }

        if (!TypeConstants.isDecimal64Equal(this.cumulativeQuantity, that.getCumulativeQuantity())) {
            return false;
        }

        if (!TypeConstants.isDecimal64Equal(this.averagePrice, that.getAveragePrice())) {
            return false;
        }

        if (!TypeConstants.isDecimal64Equal(this.remainingQuantity, that.getRemainingQuantity())) {
            return false;
        }

        if (!TypeConstants.isDecimal64Equal(this.minQuantity, that.getMinQuantity())) {
            return false;
        }

        if (!TypeConstants.isDecimal64Equal(this.displayQuantity, that.getDisplayQuantity())) {
            return false;
        }

        if (this.timeInForce != that.getTimeInForce()) {
            return false;
        }

        if (this.expireTime != that.getExpireTime()) {
            return false;
        }

        if (this.currency != that.getCurrency()) {
            return false;
        }

        if (!CharSequenceUtil.equals(this.userData, that.getUserData())) {
            return false;
        }

        if (!CharSequenceUtil.equals(this.moduleKey, that.getModuleKey())) {
            return false;
        }

        if (!CharSequenceUtil.equals(this.portfolioKey, that.getPortfolioKey())) {
            return false;
        }

        if (this.originalTimestamp != that.getOriginalTimestamp()) {
            return false;
        }

        if (this.sequence != that.getSequence()) {
            return false;
        }

        // Attributes are compared as collections through CollectionUtil.equals, not by reference.
        if (!CollectionUtil.equals(this.attributes, that.getAttributes())) {
            return false;
        }

        if (!CharSequenceUtil.equals(this.symbol, that.getSymbol())) {
            return false;
        }

        if (this.instrumentType != that.getInstrumentType()) {
            return false;
        }

        if (this.timestamp != that.getTimestamp()) {
            return false;
        }

        if (this.sourceId != that.getSourceId()) {
            return false;
        }

        if (this.destinationId != that.getDestinationId()) {
            return false;
        }

        return true;
    }

    /**
     * Folds the same fields, in the same order as equals, with the usual multiply-by-31 step,
     * letting int overflow wrap. Example: with r as the requestId hash and orderUnknown false, the
     * second step gives 31 * r + 1237, the Boolean hash of false. After another multiply,
     * lastReport true adds 1231. Decimal fields hash their raw bits through Long.hashCode.
     */
    @Override
    public int                                  hashCode() {
        int hash = 0;

        hash = 31 * hash + CharSequenceUtil.hashCode(this.requestId);
        hash = 31 * hash + Boolean.hashCode(this.orderUnknown);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.originalOrderId);
        hash = 31 * hash + Boolean.hashCode(this.lastReport);
        hash = 31 * hash + Long.hashCode(this.totalCommission);
        hash = 31 * hash + Long.hashCode(this.commissionCurrency);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.orderId);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.correlationOrderId);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.parentOrderId);
        hash = 31 * hash + Long.hashCode(this.parentSourceId);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.externalOrderId);
        // A null enum contributes -1, which no ordinal can equal because ordinals start at 0.
        hash = 31 * hash + (this.orderStatus == null ? -1 : this.orderStatus.ordinal());
        // Added directly; for an int this is the same as its Integer.hashCode.
        hash = 31 * hash + this.sequenceNumber;
        hash = 31 * hash + CharSequenceUtil.hashCode(this.eventId);
        hash = 31 * hash + (this.side == null ? -1 : this.side.ordinal());
        hash = 31 * hash + Long.hashCode(this.quantity);
        hash = 31 * hash + (this.orderType == null ? -1 : this.orderType.ordinal());
        hash = 31 * hash + Long.hashCode(this.limitPrice);
        hash = 31 * hash + Long.hashCode(this.stopPrice);
        hash = 31 * hash + Long.hashCode(this.exchangeId);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.account);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.party);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.clearingBroker);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.clearingAccount);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.traderId);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.traderGroup);
        hash = 31 * hash + Long.hashCode(this.cumulativeQuantity);
        hash = 31 * hash + Long.hashCode(this.averagePrice);
        hash = 31 * hash + Long.hashCode(this.remainingQuantity);
        hash = 31 * hash + Long.hashCode(this.minQuantity);
        hash = 31 * hash + Long.hashCode(this.displayQuantity);
        hash = 31 * hash + (this.timeInForce == null ? -1 : this.timeInForce.ordinal());
        hash = 31 * hash + Long.hashCode(this.expireTime);
        hash = 31 * hash + Long.hashCode(this.currency);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.userData);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.moduleKey);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.portfolioKey);
        hash = 31 * hash + Long.hashCode(this.originalTimestamp);
        hash = 31 * hash + Long.hashCode(this.sequence);
        // The attribute list hashes through CollectionUtil, matching the CollectionUtil.equals
        // check.
        hash = 31 * hash + CollectionUtil.hashCode(this.attributes);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.symbol);
        hash = 31 * hash + (this.instrumentType == null ? -1 : this.instrumentType.ordinal());
        hash = 31 * hash + Long.hashCode(this.timestamp);
        hash = 31 * hash + Long.hashCode(this.sourceId);
        hash = 31 * hash + Long.hashCode(this.destinationId);

        return hash;
    }

    /**
     * Goes through the copy constructor, so the text fields of the copy pass through
     * AsciiString.of.
     */
    @Override
    public MutableOrderStatusEvent copy() {
        return new MutableOrderStatusEvent(this);
    }

    /**
     * Writes one JSON object: the "$type" tag first, then the fields in the same order as equals.
     * The two required booleans are always written. Every other field is written only when its
     * has-method reports it present, so an absent field produces no key at all rather than null.
     * Each key carries its own leading comma, which is valid because the type tag always comes
     * first.
     */
    @Override
    public void appendTo(AppendableEntry entry) {

        entry.append("{\"$type\":\"OrderStatusEvent\"");
        if (this.hasRequestId()) {
            entry.append(",\"requestId\":");
            // Text values go through JsonUtil.appendQuotedText rather than being appended raw
            // between quote characters.
            JsonUtil.appendQuotedText(this.getRequestId(), entry);
        }
        entry.append(",\"orderUnknown\":");
        // Booleans are written bare as true or false.
        entry.append(this.isOrderUnknown());
        if (this.hasOriginalOrderId()) {
            entry.append(",\"originalOrderId\":");
            JsonUtil.appendQuotedText(this.getOriginalOrderId(), entry);
        }
        entry.append(",\"lastReport\":");
        entry.append(this.isLastReport());
        if (this.hasTotalCommission()) {
            entry.append(",\"totalCommission\":");
            // Decimals are formatted from their Decimal64 bits by JsonUtil.appendDecimal rather
            // than printed as the raw long.
            JsonUtil.appendDecimal(this.getTotalCommission(), entry);
        }
        if (this.hasCommissionCurrency()) {
            entry.append(", \"commissionCurrency\":");
            // Packed alphanumeric fields use JsonUtil.appendAlphanumeric instead of appending the
            // long itself.
            JsonUtil.appendAlphanumeric(this.getCommissionCurrency(), entry);
        }
        if (this.hasOrderId()) {
            entry.append(",\"orderId\":");
            JsonUtil.appendQuotedText(this.getOrderId(), entry);
        }
        if (this.hasCorrelationOrderId()) {
            entry.append(",\"correlationOrderId\":");
            JsonUtil.appendQuotedText(this.getCorrelationOrderId(), entry);
        }
        if (this.hasParentOrderId()) {
            entry.append(",\"parentOrderId\":");
            JsonUtil.appendQuotedText(this.getParentOrderId(), entry);
        }
        if (this.hasParentSourceId()) {
            entry.append(", \"parentSourceId\":");
            JsonUtil.appendAlphanumeric(this.getParentSourceId(), entry);
        }
        if (this.hasExternalOrderId()) {
            entry.append(",\"externalOrderId\":");
            JsonUtil.appendQuotedText(this.getExternalOrderId(), entry);
        }
        if (this.hasOrderStatus()) {
            entry.append(",\"orderStatus\":");
            // Enum values are written between quote characters, using what the entry prints for
            // the enum.
            entry.append('\"').append(this.getOrderStatus()).append('\"');
        }
        if (this.hasSequenceNumber()) {
            entry.append(",\"sequenceNumber\":");
            // The sequence number is written bare, as a JSON number.
            entry.append(this.getSequenceNumber());
        }
        if (this.hasEventId()) {
            entry.append(",\"eventId\":");
            JsonUtil.appendQuotedText(this.getEventId(), entry);
        }
        if (this.hasSide()) {
            entry.append(",\"side\":");
            entry.append('\"').append(this.getSide()).append('\"');
        }
        if (this.hasQuantity()) {
            entry.append(",\"quantity\":");
            JsonUtil.appendDecimal(this.getQuantity(), entry);
        }
        if (this.hasOrderType()) {
            entry.append(",\"orderType\":");
            entry.append('\"').append(this.getOrderType()).append('\"');
        }
        if (this.hasLimitPrice()) {
            entry.append(",\"limitPrice\":");
            JsonUtil.appendDecimal(this.getLimitPrice(), entry);
        }
        if (this.hasStopPrice()) {
            entry.append(",\"stopPrice\":");
            JsonUtil.appendDecimal(this.getStopPrice(), entry);
        }
        if (this.hasExchangeId()) {
            entry.append(", \"exchangeId\":");
            JsonUtil.appendAlphanumeric(this.getExchangeId(), entry);
        }
        if (this.hasAccount()) {
            entry.append(",\"account\":");
            JsonUtil.appendQuotedText(this.getAccount(), entry);
        }
        if (this.hasParty()) {
            entry.append(",\"party\":");
            JsonUtil.appendQuotedText(this.getParty(), entry);
        }
        if (this.hasClearingBroker()) {
            entry.append(",\"clearingBroker\":");
            JsonUtil.appendQuotedText(this.getClearingBroker(), entry);
        }
        if (this.hasClearingAccount()) {
            entry.append(",\"clearingAccount\":");
            JsonUtil.appendQuotedText(this.getClearingAccount(), entry);
        }
        if (this.hasTraderId()) {
            entry.append(",\"traderId\":");
            JsonUtil.appendQuotedText(this.getTraderId(), entry);
        }
        if (this.hasTraderGroup()) {
            entry.append(",\"traderGroup\":");
            JsonUtil.appendQuotedText(this.getTraderGroup(), entry);
        }
        if (this.hasCumulativeQuantity()) {
            entry.append(",\"cumulativeQuantity\":");
            JsonUtil.appendDecimal(this.getCumulativeQuantity(), entry);
        }
        if (this.hasAveragePrice()) {
            entry.append(",\"averagePrice\":");
            JsonUtil.appendDecimal(this.getAveragePrice(), entry);
        }
        if (this.hasRemainingQuantity()) {
            entry.append(",\"remainingQuantity\":");
            JsonUtil.appendDecimal(this.getRemainingQuantity(), entry);
        }
        if (this.hasMinQuantity()) {
            entry.append(",\"minQuantity\":");
            JsonUtil.appendDecimal(this.getMinQuantity(), entry);
        }
        if (this.hasDisplayQuantity()) {
            entry.append(",\"displayQuantity\":");
            JsonUtil.appendDecimal(this.getDisplayQuantity(), entry);
        }
        if (this.hasTimeInForce()) {
            entry.append(",\"timeInForce\":");
            entry.append('\"').append(this.getTimeInForce()).append('\"');
        }
        if (this.hasExpireTime()) {
            entry.append(",\"expireTime\":");
            // Time fields go through JsonUtil.appendTimestamp rather than being written as plain
            // numbers.
            JsonUtil.appendTimestamp(this.getExpireTime(), entry);
        }
        if (this.hasCurrency()) {
            entry.append(", \"currency\":");
            JsonUtil.appendAlphanumeric(this.getCurrency(), entry);
        }
        if (this.hasUserData()) {
            entry.append(",\"userData\":");
            JsonUtil.appendQuotedText(this.getUserData(), entry);
        }
        if (this.hasModuleKey()) {
            entry.append(",\"moduleKey\":");
            JsonUtil.appendQuotedText(this.getModuleKey(), entry);
        }
        if (this.hasPortfolioKey()) {
            entry.append(",\"portfolioKey\":");
            JsonUtil.appendQuotedText(this.getPortfolioKey(), entry);
        }
        if (this.hasOriginalTimestamp()) {
            entry.append(",\"originalTimestamp\":");
            JsonUtil.appendTimestamp(this.getOriginalTimestamp(), entry);
        }
        if (this.hasSequence()) {
            entry.append(",\"sequence\":");
            entry.append(this.getSequence());
        }
        if (this.hasAttributes()) {
            entry.append(",\"attributes\":");
            // Attributes are written through JsonUtil.appendObjectList.
            JsonUtil.appendObjectList(this.getAttributes(), entry);
        }
        if (this.hasSymbol()) {
            entry.append(",\"symbol\":");
            JsonUtil.appendQuotedText(this.getSymbol(), entry);
        }
        if (this.hasInstrumentType()) {
            entry.append(",\"instrumentType\":");
            entry.append('\"').append(this.getInstrumentType()).append('\"');
        }
        if (this.hasTimestamp()) {
            entry.append(",\"timestamp\":");
            JsonUtil.appendTimestamp(this.getTimestamp(), entry);
        }
        if (this.hasSourceId()) {
            entry.append(", \"sourceId\":");
            JsonUtil.appendAlphanumeric(this.getSourceId(), entry);
        }
        if (this.hasDestinationId()) {
            entry.append(", \"destinationId\":");
            JsonUtil.appendAlphanumeric(this.getDestinationId(), entry);
        }
        // Closes the object opened by the type tag; every branch above only appends inside it.
        entry.append('}');
    }

    /**
     * Builds the text through appendTo into a fresh builder with an initial capacity of 1024, so
     * toString gives the same text appendTo writes to a log entry; each call allocates its own
     * builder.
     */
    @Override
    public String                               toString() {
        AppendableEntryBuilder entry = new AppendableEntryBuilder(1024);
        appendTo(entry);
        return entry.toString();
    }
}
