/*
 * Holds a mutable, reusable message for a rejected order-replace request: it adds an original
 * order id, a reason text and two integer reject codes to the order-event fields it inherits. An
 * absent value is null for text and Integer.MIN_VALUE for the codes; each has method tests that
 * sentinel, and appendTo uses the same tests to leave fields out. An instance is filled through
 * the copying constructor or copyFrom and returned to its defaults with reuse so it can be
 * recycled. equals and hashCode cover both the own and the inherited fields, and toString returns
 * the JSON text that appendTo writes.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.TypeConstants;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.AppendableEntry;
import lansaren.util.collections.CollectionUtil;

/**
 * Implements Reusable through reuse, which puts every field back to its absent sentinel so one
 * instance can carry many events in turn.
 */
public class MutableOrderReplaceRejectEvent extends MutableOrderEvent implements OrderReplaceRejectEvent, Reusable {

  /**
   * Marked required but starts as null, so hasOriginalOrderId returns false until a setter,
   * copyFrom or the copying constructor gives it a value.
   */
  @Required
  protected CharSequence originalOrderId = null;

  /**
   * Null means no reason was given; hasReason and appendTo both test for null.
   */
  @Optional
  protected CharSequence reason = null;

  /**
   * Integer.MIN_VALUE is the absent marker for this code, so that value itself can never be stored
   * as a real reject code.
   */
  @Optional
  protected int lansarenRejectCode = Integer.MIN_VALUE;

  /**
   * Uses the same Integer.MIN_VALUE absent marker as lansarenRejectCode and is tested the same way
   * by hasVendorRejectCode.
   */
  @Optional
  protected int vendorRejectCode = Integer.MIN_VALUE;

  // ======================================
  // CONSTRUCTORS
  // ======================================

  public MutableOrderReplaceRejectEvent() {
  }

  /**
   * Copies the inherited fields through the super constructor, then passes both text fields
   * through AsciiString.of and copies the two codes as plain ints. copy relies on this
   * constructor.
   */
  public MutableOrderReplaceRejectEvent(OrderReplaceRejectEvent object) {
    super(object);
    this.originalOrderId = AsciiString.of(object.getOriginalOrderId());
    this.reason = AsciiString.of(object.getReason());
    this.lansarenRejectCode = object.getLansarenRejectCode();
    this.vendorRejectCode = object.getVendorRejectCode();
  }

  // ======================================
  // MEMBER ACCESS
  // ======================================

  /**
   *  Set <code>originalOrderId</code> property.
   *
   * @see OrderReplaceRejectEvent#getOriginalOrderId
   */
  @SuppressWarnings({"WeakerAccess", "SameParameterValue"})
  public final void setOriginalOrderId(@Required CharSequence originalOrderId) {
    // Stores the reference as given, with no conversion. Passing null makes hasOriginalOrderId
    // false even though the property is marked required.
    this.originalOrderId = originalOrderId;
  }

  /**
   *  Retrieve <code>originalOrderId</code> property.
   *
   * @see #setOriginalOrderId
   */
  @Override
  @Required
  public final CharSequence getOriginalOrderId() {
    return originalOrderId;
  }

  @Override
  public final boolean hasOriginalOrderId() {
    // Presence is only a null test, so an empty sequence still counts as present and is still
    // rendered.
    return originalOrderId != null;
  }

  /**
   *  Set <code>reason</code> property.
   *
   * @see OrderReplaceRejectEvent#getReason
   */
  @SuppressWarnings({"WeakerAccess", "SameParameterValue"})
  public final void setReason(@Optional CharSequence reason) {
    // Stores the caller's reference directly. Null clears the reason.
    this.reason = reason;
  }

  /**
   *  Retrieve <code>reason</code> property.
   *
   * @see #setReason
   */
  @Override
  @Optional
  public final CharSequence getReason() {
    return reason;
  }

  @Override
  public final boolean hasReason() {
    // Any non-null reason counts as present, including an empty one.
    return reason != null;
  }

  /**
   *  Set <code>lansarenRejectCode</code> property.
   *
   * @see OrderReplaceRejectEvent#getLansarenRejectCode
   */
  @SuppressWarnings({"WeakerAccess", "SameParameterValue"})
  public final void setLansarenRejectCode(@Optional int lansarenRejectCode) {
    // Passing Integer.MIN_VALUE is the same as clearing the code, because hasLansarenRejectCode
    // compares against that exact value.
    this.lansarenRejectCode = lansarenRejectCode;
  }

  /**
   *  Retrieve <code>lansarenRejectCode</code> property.
   *
   * @see #setLansarenRejectCode
   */
  @Override
  @Optional
  public final int getLansarenRejectCode() {
    return lansarenRejectCode;
  }

  @Override
  public final boolean hasLansarenRejectCode() {
    // Compares against the field initializer and the value reuse writes, so a freshly built or
    // reused instance reports no code.
    return lansarenRejectCode != Integer.MIN_VALUE;
  }

  /**
   *  Set <code>vendorRejectCode</code> property.
   *
   * @see OrderReplaceRejectEvent#getVendorRejectCode
   */
  @SuppressWarnings({"WeakerAccess", "SameParameterValue"})
  public final void setVendorRejectCode(@Optional int vendorRejectCode) {
    // Like the other code setter, Integer.MIN_VALUE stored here reads back as absent.
    this.vendorRejectCode = vendorRejectCode;
  }

  /**
   *  Retrieve <code>vendorRejectCode</code> property.
   *
   * @see #setVendorRejectCode
   */
  @Override
  @Optional
  public final int getVendorRejectCode() {
    return vendorRejectCode;
  }

  @Override
  public final boolean hasVendorRejectCode() {
    // Presence follows the same sentinel rule as hasLansarenRejectCode.
    return vendorRejectCode != Integer.MIN_VALUE;
  }

  // ======================================
  // OPERATIONS
  // ======================================

  /**
   * Sets all properties to their default values.
   */
  @Override
  public void reuse() {
    // The inherited fields are reset first, then this class's four fields. A subclass that
    // overrides reuse must call super in the same way, or the inherited fields keep old values.
    super.reuse();
    this.originalOrderId = null;
    this.reason = null;
    this.lansarenRejectCode = Integer.MIN_VALUE;
    // After this line every has method of this class returns false.
    this.vendorRejectCode = Integer.MIN_VALUE;
  }

  /**
   * Sets all properties to values of specified object.
   */
  public void copyFrom(OrderReplaceRejectEvent object) {
    // Unlike the copying constructor, this assigns the CharSequence references returned by the
    // source's getters directly, without AsciiString.of. The two objects therefore share whatever
    // those references point to.
    super.copyFrom(object);
    this.originalOrderId = object.getOriginalOrderId();
    this.reason = object.getReason();
    this.lansarenRejectCode = object.getLansarenRejectCode();
    this.vendorRejectCode = object.getVendorRejectCode();
  }

  // ======================================
  // ACCESSORS
  // ======================================

  /**
   * Compares the values of all properties.
   */
  @Override @SuppressWarnings("Duplicates")
  public boolean equals(Object object) {

    // Identity is a quick exit. The field-by-field checks below would reach the same result.
    if (this == object)
      return true;

    // Accepts any OrderReplaceRejectEvent implementation, not only this class. Fields are read
    // from the other object through its getters, so a different implementation with the same
    // values compares equal.
    if (! (object instanceof OrderReplaceRejectEvent))
      return false;

    OrderReplaceRejectEvent that = (OrderReplaceRejectEvent) object;

    // Text fields go through CharSequenceUtil.equals, so two different CharSequence types can
    // compare equal by content.
    if (!CharSequenceUtil.equals(this.originalOrderId, that.getOriginalOrderId()))
      return false;

    if (!CharSequenceUtil.equals(this.reason, that.getReason()))
      return false;

    // The two reject codes are compared as raw ints, so two objects that both lack a code (both
    // Integer.MIN_VALUE) are equal on that field.
    if (this.lansarenRejectCode != that.getLansarenRejectCode())
      return false;

    if (this.vendorRejectCode != that.getVendorRejectCode())
      return false;

    // The checks from here on cover the fields inherited from the parent event, in a fixed order;
    // the first mismatch returns false.
    if (!CharSequenceUtil.equals(this.orderId, that.getOrderId()))
      return false;

    if (!CharSequenceUtil.equals(this.correlationOrderId, that.getCorrelationOrderId()))
      return false;

    if (!CharSequenceUtil.equals(this.parentOrderId, that.getParentOrderId()))
      return false;

    if (this.parentSourceId != that.getParentSourceId())
      return false;

    if (!CharSequenceUtil.equals(this.externalOrderId, that.getExternalOrderId()))
      return false;

    if (this.orderStatus != that.getOrderStatus())
      return false;

    if (this.sequenceNumber != that.getSequenceNumber())
      return false;

    if (!CharSequenceUtil.equals(this.eventId, that.getEventId()))
      return false;

    if (this.side != that.getSide())
      return false;

    // Decimal fields are compared with TypeConstants.isDecimal64Equal rather than with ==, unlike
    // the plain long fields such as exchangeId.
    if (!TypeConstants.isDecimal64Equal(this.quantity, that.getQuantity()))
      return false;

    if (this.orderType != that.getOrderType())
      return false;

    if (!TypeConstants.isDecimal64Equal(this.limitPrice, that.getLimitPrice()))
      return false;

    if (!TypeConstants.isDecimal64Equal(this.stopPrice, that.getStopPrice()))
      return false;

    if (this.exchangeId != that.getExchangeId())
      return false;

    if (!CharSequenceUtil.equals(this.account, that.getAccount()))
      return false;

    if (!CharSequenceUtil.equals(this.party, that.getParty()))
      return false;

    if (!CharSequenceUtil.equals(this.clearingBroker, that.getClearingBroker()))
      return false;

    if (!CharSequenceUtil.equals(this.clearingAccount, that.getClearingAccount()))
      return false;

    if (!CharSequenceUtil.equals(this.traderId, that.getTraderId()))
      return false;

    if (!CharSequenceUtil.equals(this.traderGroup, that.getTraderGroup()))
      return false;

    if (!TypeConstants.isDecimal64Equal(this.cumulativeQuantity, that.getCumulativeQuantity()))
      return false;

    if (!TypeConstants.isDecimal64Equal(this.averagePrice, that.getAveragePrice()))
      return false;

    if (!TypeConstants.isDecimal64Equal(this.remainingQuantity, that.getRemainingQuantity()))
      return false;

    if (!TypeConstants.isDecimal64Equal(this.minQuantity, that.getMinQuantity()))
      return false;

    if (!TypeConstants.isDecimal64Equal(this.displayQuantity, that.getDisplayQuantity()))
      return false;

    if (this.timeInForce != that.getTimeInForce())
      return false;

    if (this.expireTime != that.getExpireTime())
      return false;

    if (this.currency != that.getCurrency())
      return false;

    if (!CharSequenceUtil.equals(this.userData, that.getUserData()))
      return false;

    if (!CharSequenceUtil.equals(this.moduleKey, that.getModuleKey()))
      return false;

    if (!CharSequenceUtil.equals(this.portfolioKey, that.getPortfolioKey()))
      return false;

    if (this.originalTimestamp != that.getOriginalTimestamp())
      return false;

    if (this.sequence != that.getSequence())
      return false;

    // The attributes collection is compared through CollectionUtil.equals instead of a reference
    // check.
    if (!CollectionUtil.equals(this.attributes, that.getAttributes()))
      return false;

    if (!CharSequenceUtil.equals(this.symbol, that.getSymbol()))
      return false;

    if (this.instrumentType != that.getInstrumentType())
      return false;

    if (this.timestamp != that.getTimestamp())
      return false;

    if (this.sourceId != that.getSourceId())
      return false;

    if (this.destinationId != that.getDestinationId())
      return false;

    // Reached only when every own and inherited field matched.
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the usual 31-multiplier fold over the same fields equals checks. For example, with h1
    // for originalOrderId and h2 for reason, after two steps hash is 31*h1 + h2. Int overflow
    // wraps silently.
    int hash = 0;

    hash = 31 * hash + CharSequenceUtil.hashCode(this.originalOrderId);
    hash = 31 * hash + CharSequenceUtil.hashCode(this.reason);
    // The raw code is added as is, so an absent code contributes Integer.MIN_VALUE.
    hash = 31 * hash + this.lansarenRejectCode;
    hash = 31 * hash + this.vendorRejectCode;
    hash = 31 * hash + CharSequenceUtil.hashCode(this.orderId);
    hash = 31 * hash + CharSequenceUtil.hashCode(this.correlationOrderId);
    hash = 31 * hash + CharSequenceUtil.hashCode(this.parentOrderId);
    hash = 31 * hash + Long.hashCode(this.parentSourceId);
    hash = 31 * hash + CharSequenceUtil.hashCode(this.externalOrderId);
    // A null enum contributes -1; otherwise its ordinal is used. Reordering the enum's constants
    // therefore changes every hash value.
    hash = 31 * hash + (this.orderStatus == null ? -1 : this.orderStatus.ordinal());
    hash = 31 * hash + this.sequenceNumber;
    hash = 31 * hash + CharSequenceUtil.hashCode(this.eventId);
    hash = 31 * hash + (this.side == null ? -1 : this.side.ordinal());
    // Long fields are folded with Long.hashCode, which mixes the high and low 32 bits into one
    // int.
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
    // The attributes list is hashed through CollectionUtil.hashCode, which pairs with
    // CollectionUtil.equals in equals.
    hash = 31 * hash + CollectionUtil.hashCode(this.attributes);
    hash = 31 * hash + CharSequenceUtil.hashCode(this.symbol);
    hash = 31 * hash + (this.instrumentType == null ? -1 : this.instrumentType.ordinal());
    hash = 31 * hash + Long.hashCode(this.timestamp);
    hash = 31 * hash + Long.hashCode(this.sourceId);
    hash = 31 * hash + Long.hashCode(this.destinationId);

    return hash;
  }

  @Override
  public MutableOrderReplaceRejectEvent copy() {
    // Goes through the copying constructor, so the copy's text fields pass through AsciiString.of,
    // unlike copyFrom.
    return new MutableOrderReplaceRejectEvent(this);
  }

  // ======================================
  // RENDERING
  // ======================================

  @Override
  public void appendTo(AppendableEntry entry) {
    // The opening literal already holds the brace and the type tag, so each optional field below
    // can start with a comma and no first-field check is needed.
    entry.append("{\"$type\":\"OrderReplaceRejectEvent\"");

    if (hasOriginalOrderId()) {
      entry.append(",\"originalOrderId\":");
      JsonUtil.appendQuotedText(getOriginalOrderId(), entry);
    }

    if (hasReason()) {
      entry.append(",\"reason\":");
      JsonUtil.appendQuotedText(getReason(), entry);
    }

    if (hasLansarenRejectCode()) {
      // The JSON key written here is not the field's name, so consumers must match this exact key
      // string, not lansarenRejectCode.
      entry.append(",\"deltixRejectCode\":");
      entry.append(getLansarenRejectCode());
    }

    if (hasVendorRejectCode()) {
      entry.append(",\"vendorRejectCode\":");
      entry.append(getVendorRejectCode());
    }

    if (hasOrderId()) {
      entry.append(",\"orderId\":");
      JsonUtil.appendQuotedText(getOrderId(), entry);
    }

    if (hasCorrelationOrderId()) {
      entry.append(",\"correlationOrderId\":");
      JsonUtil.appendQuotedText(getCorrelationOrderId(), entry);
    }

    if (hasParentOrderId()) {
      entry.append(",\"parentOrderId\":");
      JsonUtil.appendQuotedText(getParentOrderId(), entry);
    }

    if (hasParentSourceId()) {
      entry.append(", \"parentSourceId\":");
      // Fields of this kind are written with JsonUtil.appendAlphanumeric rather than as plain
      // numbers; sourceId, destinationId, exchangeId and currency follow the same pattern.
      JsonUtil.appendAlphanumeric(getParentSourceId(), entry);
    }

    if (hasExternalOrderId()) {
      entry.append(",\"externalOrderId\":");
      JsonUtil.appendQuotedText(getExternalOrderId(), entry);
    }

    if (hasOrderStatus()) {
      entry.append(",\"orderStatus\":");
      // Enum values are written between literal quote characters without going through
      // appendQuotedText.
      entry.append('"').append(getOrderStatus()).append('"');
    }

    if (hasSequenceNumber()) {
      entry.append(",\"sequenceNumber\":");
      entry.append(getSequenceNumber());
    }

    if (hasEventId()) {
      entry.append(",\"eventId\":");
      JsonUtil.appendQuotedText(getEventId(), entry);
    }

    if (hasSide()) {
      entry.append(",\"side\":");
      entry.append('"').append(getSide()).append('"');
    }

    if (hasQuantity()) {
      entry.append(",\"quantity\":");
      // Decimal fields are written through JsonUtil.appendDecimal, which receives the stored long
      // value.
      JsonUtil.appendDecimal(getQuantity(), entry);
    }

    if (hasOrderType()) {
      entry.append(",\"orderType\":");
      entry.append('"').append(getOrderType()).append('"');
    }

    if (hasLimitPrice()) {
      entry.append(",\"limitPrice\":");
      JsonUtil.appendDecimal(getLimitPrice(), entry);
    }

    if (hasStopPrice()) {
      entry.append(",\"stopPrice\":");
      JsonUtil.appendDecimal(getStopPrice(), entry);
    }

    if (hasExchangeId()) {
      entry.append(", \"exchangeId\":");
      JsonUtil.appendAlphanumeric(getExchangeId(), entry);
    }

    if (hasAccount()) {
      entry.append(",\"account\":");
      JsonUtil.appendQuotedText(getAccount(), entry);
    }

    if (hasParty()) {
      entry.append(",\"party\":");
      JsonUtil.appendQuotedText(getParty(), entry);
    }

    if (hasClearingBroker()) {
      entry.append(",\"clearingBroker\":");
      JsonUtil.appendQuotedText(getClearingBroker(), entry);
    }

    if (hasClearingAccount()) {
      entry.append(",\"clearingAccount\":");
      JsonUtil.appendQuotedText(getClearingAccount(), entry);
    }

    if (hasTraderId()) {
      entry.append(",\"traderId\":");
      JsonUtil.appendQuotedText(getTraderId(), entry);
    }

    if (hasTraderGroup()) {
      entry.append(",\"traderGroup\":");
      JsonUtil.appendQuotedText(getTraderGroup(), entry);
    }

    if (hasCumulativeQuantity()) {
      entry.append(",\"cumulativeQuantity\":");
      JsonUtil.appendDecimal(getCumulativeQuantity(), entry);
    }

    if (hasAveragePrice()) {
      entry.append(",\"averagePrice\":");
      JsonUtil.appendDecimal(getAveragePrice(), entry);
    }

    if (hasRemainingQuantity()) {
      entry.append(",\"remainingQuantity\":");
      JsonUtil.appendDecimal(getRemainingQuantity(), entry);
    }

    if (hasMinQuantity()) {
      entry.append(",\"minQuantity\":");
      JsonUtil.appendDecimal(getMinQuantity(), entry);
    }

    if (hasDisplayQuantity()) {
      entry.append(",\"displayQuantity\":");
      JsonUtil.appendDecimal(getDisplayQuantity(), entry);
    }

    if (hasTimeInForce()) {
      entry.append(",\"timeInForce\":");
      entry.append('"').append(getTimeInForce()).append('"');
    }

    if (hasExpireTime()) {
      entry.append(",\"expireTime\":");
      // Time fields are written through JsonUtil.appendTimestamp, which receives the stored long
      // value.
      JsonUtil.appendTimestamp(getExpireTime(), entry);
    }

    if (hasCurrency()) {
      entry.append(", \"currency\":");
      JsonUtil.appendAlphanumeric(getCurrency(), entry);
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

    if (hasOriginalTimestamp()) {
      entry.append(",\"originalTimestamp\":");
      JsonUtil.appendTimestamp(getOriginalTimestamp(), entry);
    }

    if (hasSequence()) {
      entry.append(",\"sequence\":");
      entry.append(getSequence());
    }

    if (hasAttributes()) {
      entry.append(",\"attributes\":");
      // The attributes list is written as a nested JSON list through JsonUtil.appendObjectList.
      JsonUtil.appendObjectList(getAttributes(), entry);
    }

    if (hasSymbol()) {
      entry.append(",\"symbol\":");
      JsonUtil.appendQuotedText(getSymbol(), entry);
    }

    if (hasInstrumentType()) {
      entry.append(",\"instrumentType\":");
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

    // Closes the object opened on the first append. Every absent field was skipped, so an instance
    // with nothing set renders as just the type tag inside braces.
    entry.append('}');
  }

  @Override
  public String toString() {
    // Builds the text in a fresh builder on every call, so toString allocates each time even
    // though the event itself is meant to be reused.
    AppendableEntryBuilder entry = new AppendableEntryBuilder(1024);
    // Reuses the JSON rendering, so toString and appendTo always produce the same text.
    appendTo(entry);
    return entry.toString();
  }

}
