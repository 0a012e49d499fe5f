/*
 * Holds the mutable state of one order event: thirty-two order fields on top of the fields
 * inherited from MutableTradeApiEvent. Each field has a setter, a getter and a has-check, and
 * absence is a per-field sentinel rather than a separate flag: null for text and enums,
 * Long.MIN_VALUE or Integer.MIN_VALUE for plain numbers, and a NaN test for decimals. The copy
 * constructor and copyFrom fill an instance from any OrderEvent, and reuse puts every field back
 * to its initial sentinel so one instance can be refilled many times. equals and hashCode cover
 * both the local and the inherited fields.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.TypeConstants;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.util.collections.CollectionUtil;

/**
 * Abstract, so instances come only from subclasses. Every field is protected, so subclasses can
 * also write them directly without going through the setters. Adding a field means updating the
 * copy constructor, reuse, copyFrom, equals and hashCode together. Otherwise a reused or copied
 * event keeps stale data, or two events that differ compare equal.
 */
public abstract
class MutableOrderEvent extends MutableTradeApiEvent implements OrderEvent, Reusable {
        @Required
        protected CharSequence                  orderId = null;

        @Optional
        protected CharSequence                  correlationOrderId = null;

        @Optional
        protected CharSequence                  parentOrderId = null;

        @Optional
        @Alphanumeric
        protected long                          parentSourceId = Long.MIN_VALUE;

        @Optional
        protected CharSequence                  externalOrderId = null;

        @Optional
        protected OrderStatus                   orderStatus = null;

        /**
         * Integer.MIN_VALUE is the absent marker here, so that one int can never be stored as a
         * real sequence number. Every other int, negatives included, reads as present.
         */
        @Optional
        protected int                           sequenceNumber = Integer.MIN_VALUE;

        @Optional
        protected CharSequence                  eventId = null;

        @Optional
        protected Side                          side = null;

        @Optional
        @Decimal
        protected long                          quantity = -128L;

        @Optional
        protected OrderType                     orderType = null;

        @Optional
        @Decimal
        protected long                          limitPrice = -128L;

        @Optional
        @Decimal
        protected long                          stopPrice = -128L;

        /**
         * Same Long.MIN_VALUE absent convention as parentSourceId; equals compares it with ==.
         */
        @Optional
        @Alphanumeric
        protected long                          exchangeId = Long.MIN_VALUE;

        @Optional
        protected CharSequence                  account = null;

        @Optional
        protected CharSequence                  party = null;

        @Optional
        protected CharSequence                  clearingBroker = null;

        @Optional
        protected CharSequence                  clearingAccount = null;

        @Optional
        protected CharSequence                  traderId = null;

        @Optional
        protected CharSequence                  traderGroup = null;

        @Optional
        @Decimal
        protected long                          cumulativeQuantity = -128L;

        @Optional
        @Decimal
        protected long                          averagePrice = -128L;

        @Optional
        @Decimal
        protected long                          remainingQuantity = -128L;

        @Optional
        @Decimal
        protected long                          minQuantity = -128L;

        @Optional
        @Decimal
        protected long                          displayQuantity = -128L;

        @Optional
        protected TimeInForce                   timeInForce = null;

        @Optional
        @Timestamp
        protected long                          expireTime = Long.MIN_VALUE;

        @Optional
        @Alphanumeric
        protected long                          currency = Long.MIN_VALUE;

        @Optional
        protected CharSequence                  userData = null;

        @Optional
        protected CharSequence                  moduleKey = null;

        @Optional
        protected CharSequence                  portfolioKey = null;

        /**
         * Last of the order fields. equals and hashCode treat it like expireTime, comparing and
         * hashing the raw long.
         */
        @Optional
        @Timestamp
        protected long                          originalTimestamp = Long.MIN_VALUE;


        /**
         * Leaves every field at its declared sentinel, which is the same state reuse produces.
         */
        public
        MutableOrderEvent () {}

        /**
         * Builds an independent event from any OrderEvent, including another MutableOrderEvent.
         * Text fields go through AsciiString.of, while enums, ints and longs are assigned as read.
         * copyFrom, by contrast, stores the getter results directly without AsciiString.of.
         */
        public
        MutableOrderEvent (OrderEvent object) {
                // Runs first so the inherited trade-event fields are filled before the order
                // fields below.
                super (object);

                // Each text getter result is passed to AsciiString.of rather than stored as the
                // same reference, unlike the matching line in copyFrom.
                this.orderId = AsciiString.of (object.getOrderId ());
                this.correlationOrderId = AsciiString.of (object.getCorrelationOrderId ());
                this.parentOrderId = AsciiString.of (object.getParentOrderId ());
                this.parentSourceId = object.getParentSourceId ();
                this.externalOrderId = AsciiString.of (object.getExternalOrderId ());
                this.orderStatus = object.getOrderStatus ();
                this.sequenceNumber = object.getSequenceNumber ();
                this.eventId = AsciiString.of (object.getEventId ());
                this.side = object.getSide ();
                this.quantity = object.getQuantity ();
                this.orderType = object.getOrderType ();
                this.limitPrice = object.getLimitPrice ();
                this.stopPrice = object.getStopPrice ();
                this.exchangeId = object.getExchangeId ();
                this.account = AsciiString.of (object.getAccount ());
                this.party = AsciiString.of (object.getParty ());
                this.clearingBroker = AsciiString.of (object.getClearingBroker ());
                this.clearingAccount = AsciiString.of (object.getClearingAccount ());
                this.traderId = AsciiString.of (object.getTraderId ());
                this.traderGroup = AsciiString.of (object.getTraderGroup ());
                this.cumulativeQuantity = object.getCumulativeQuantity ();
                this.averagePrice = object.getAveragePrice ();
                this.remainingQuantity = object.getRemainingQuantity ();
                this.minQuantity = object.getMinQuantity ();
                this.displayQuantity = object.getDisplayQuantity ();
                this.timeInForce = object.getTimeInForce ();
                this.expireTime = object.getExpireTime ();
                this.currency = object.getCurrency ();
                this.userData = AsciiString.of (object.getUserData ());
                this.moduleKey = AsciiString.of (object.getModuleKey ());
                this.portfolioKey = AsciiString.of (object.getPortfolioKey ());
                this.originalTimestamp = object.getOriginalTimestamp ();
        }

        /**
         * Stores the reference as given, with no check for null or content. Passing null makes
         * hasOrderId report false, and a later change to a mutable sequence passed in shows
         * through getOrderId.
         */
        public final void setOrderId(@Required CharSequence value) {
        this.orderId = value;
    }

        @Required
    @Override
    public final CharSequence getOrderId() {
        return this.orderId;
    }

    @Override
    public final boolean hasOrderId() {
        // Presence of every reference-typed field in this class is decided by a null test like
        // this one. An empty, non-null sequence counts as present.
        return this.orderId != null;
    }

    public final void setCorrelationOrderId(@Optional CharSequence value) {
        this.correlationOrderId = value;
    }

        @Optional
    @Override
    public final CharSequence getCorrelationOrderId() {
        return this.correlationOrderId;
    }

    @Override
    public final boolean hasCorrelationOrderId() {
        return this.correlationOrderId != null;
    }

    public final void setParentOrderId(@Optional CharSequence value) {
        this.parentOrderId = value;
    }

        @Optional
    @Override
    public final CharSequence getParentOrderId() {
        return this.parentOrderId;
    }

    @Override
    public final boolean hasParentOrderId() {
        return this.parentOrderId != null;
    }

    /**
     * No range check. Passing Long.MIN_VALUE makes the field read as absent again, so it works as
     * a way to clear it.
     */
    public final void setParentSourceId(@Optional @Alphanumeric long value) {
        this.parentSourceId = value;
    }

        @Optional @Alphanumeric
    @Override
    public final long getParentSourceId() {
        return this.parentSourceId;
    }

    @Override
    public final boolean hasParentSourceId() {
        // Exact comparison with the sentinel the field starts with and that reuse restores.
        return this.parentSourceId != Long.MIN_VALUE;
    }

    public final void setExternalOrderId(@Optional CharSequence value) {
        this.externalOrderId = value;
    }

        @Optional
    @Override
    public final CharSequence getExternalOrderId() {
        return this.externalOrderId;
    }

    @Override
    public final boolean hasExternalOrderId() {
        return this.externalOrderId != null;
    }

    public final void setOrderStatus(@Optional OrderStatus value) {
        this.orderStatus = value;
    }

        @Optional
    @Override
    public final OrderStatus getOrderStatus() {
        return this.orderStatus;
    }

    @Override
    public final boolean hasOrderStatus() {
        return this.orderStatus != null;
    }

    public final void setSequenceNumber(@Optional int value) {
        this.sequenceNumber = value;
    }

        @Optional
    @Override
    public final int getSequenceNumber() {
        return this.sequenceNumber;
    }

    @Override
    public final boolean hasSequenceNumber() {
        // Example: after setSequenceNumber(0) this returns true; after
        // setSequenceNumber(Integer.MIN_VALUE) it returns false.
        return this.sequenceNumber != Integer.MIN_VALUE;
    }

    public final void setEventId(@Optional CharSequence value) {
        this.eventId = value;
    }

        @Optional
    @Override
    public final CharSequence getEventId() {
        return this.eventId;
    }

    @Override
    public final boolean hasEventId() {
        return this.eventId != null;
    }

    public final void setSide(@Optional Side value) {
        this.side = value;
    }

        @Optional
    @Override
    public final Side getSide() {
        return this.side;
    }

    @Override
    public final boolean hasSide() {
        return this.side != null;
    }

    /**
     * Stores the raw 64-bit decimal unchanged. The caller supplies a value in the encoding
     * Decimal64Utils reads, since hasQuantity decodes it.
     */
    public final void setQuantity(@Optional @Decimal long value) {
        this.quantity = value;
    }

        @Optional @Decimal
    @Override
    public final long getQuantity() {
        return this.quantity;
    }

    @Override
    public final boolean hasQuantity() {
        // Presence depends on Decimal64Utils.isNaN rather than on equality with the field's
        // initial value. cumulativeQuantity, averagePrice, remainingQuantity, minQuantity,
        // displayQuantity, limitPrice and stopPrice are tested the same way.
        return !Decimal64Utils.isNaN(this.quantity);
    }

    public final void setOrderType(@Optional OrderType value) {
        this.orderType = value;
    }

        @Optional
    @Override
    public final OrderType getOrderType() {
        return this.orderType;
    }

    @Override
    public final boolean hasOrderType() {
        return this.orderType != null;
    }

    public final void setLimitPrice(@Optional @Decimal long value) {
        this.limitPrice = value;
    }

        @Optional @Decimal
    @Override
    public final long getLimitPrice() {
        return this.limitPrice;
    }

    @Override
    public final boolean hasLimitPrice() {
        // Same NaN-based test as hasQuantity, applied to the limit price.
        return !Decimal64Utils.isNaN(this.limitPrice);
    }

    public final void setStopPrice(@Optional @Decimal long value) {
        this.stopPrice = value;
    }

        @Optional @Decimal
    @Override
    public final long getStopPrice() {
        return this.stopPrice;
    }

    @Override
    public final boolean hasStopPrice() {
        return !Decimal64Utils.isNaN(this.stopPrice);
    }

    public final void setExchangeId(@Optional @Alphanumeric long value) {
        this.exchangeId = value;
    }

        @Optional @Alphanumeric
    @Override
    public final long getExchangeId() {
        return this.exchangeId;
    }

    @Override
    public final boolean hasExchangeId() {
        // Exact sentinel comparison; equals also compares this field with ==.
        return this.exchangeId != Long.MIN_VALUE;
    }

    public final void setAccount(@Optional CharSequence value) {
        this.account = value;
    }

        @Optional
    @Override
    public final CharSequence getAccount() {
        return this.account;
    }

    @Override
    public final boolean hasAccount() {
        return this.account != null;
    }

    public final void setParty(@Optional CharSequence value) {
        this.party = value;
    }

        @Optional
    @Override
    public final CharSequence getParty() {
        return this.party;
    }

    @Override
    public final boolean hasParty() {
        return this.party != null;
    }

    public final void setClearingBroker(@Optional CharSequence value) {
        this.clearingBroker = value;
    }

        @Optional
    @Override
    public final CharSequence getClearingBroker() {
        return this.clearingBroker;
    }

    @Override
    public final boolean hasClearingBroker() {
        return this.clearingBroker != null;
    }

    public final void setClearingAccount(@Optional CharSequence value) {
        this.clearingAccount = value;
    }

        @Optional
    @Override
    public final CharSequence getClearingAccount() {
        return this.clearingAccount;
    }

    @Override
    public final boolean hasClearingAccount() {
        return this.clearingAccount != null;
    }

    public final void setTraderId(@Optional CharSequence value) {
        this.traderId = value;
    }

        @Optional
    @Override
    public final CharSequence getTraderId() {
        return this.traderId;
    }

    @Override
    public final boolean hasTraderId() {
        return this.traderId != null;
    }

    public final void setTraderGroup(@Optional CharSequence value) {
        this.traderGroup = value;
    }

        @Optional
    @Override
    public final CharSequence getTraderGroup() {
        return this.traderGroup;
    }

    @Override
    public final boolean hasTraderGroup() {
        return this.traderGroup != null;
    }

    public final void setCumulativeQuantity(@Optional @Decimal long value) {
        this.cumulativeQuantity = value;
    }

        @Optional @Decimal
    @Override
    public final long getCumulativeQuantity() {
        return this.cumulativeQuantity;
    }

    @Override
    public final boolean hasCumulativeQuantity() {
        // Decimal presence test, as in hasQuantity.
        return !Decimal64Utils.isNaN(this.cumulativeQuantity);
    }

    public final void setAveragePrice(@Optional @Decimal long value) {
        this.averagePrice = value;
    }

        @Optional @Decimal
    @Override
    public final long getAveragePrice() {
        return this.averagePrice;
    }

    @Override
    public final boolean hasAveragePrice() {
        return !Decimal64Utils.isNaN(this.averagePrice);
    }

    public final void setRemainingQuantity(@Optional @Decimal long value) {
        this.remainingQuantity = value;
    }

        @Optional @Decimal
    @Override
    public final long getRemainingQuantity() {
        return this.remainingQuantity;
    }

    @Override
    public final boolean hasRemainingQuantity() {
        return !Decimal64Utils.isNaN(this.remainingQuantity);
    }

    public final void setMinQuantity(@Optional @Decimal long value) {
        this.minQuantity = value;
    }

        @Optional @Decimal
    @Override
    public final long getMinQuantity() {
        return this.minQuantity;
    }

    @Override
    public final boolean hasMinQuantity() {
        return !Decimal64Utils.isNaN(this.minQuantity);
    }

    public final void setDisplayQuantity(@Optional @Decimal long value) {
        this.displayQuantity = value;
    }

        @Optional @Decimal
    @Override
    public final long getDisplayQuantity() {
        return this.displayQuantity;
    }

    @Override
    public final boolean hasDisplayQuantity() {
        return !Decimal64Utils.isNaN(this.displayQuantity);
    }

    public final void setTimeInForce(@Optional TimeInForce value) {
        this.timeInForce = value;
    }

        @Optional
    @Override
    public final TimeInForce getTimeInForce() {
        return this.timeInForce;
    }

    @Override
    public final boolean hasTimeInForce() {
        return this.timeInForce != null;
    }

    public final void setExpireTime(@Optional @Timestamp long value) {
        this.expireTime = value;
    }

        @Optional @Timestamp
    @Override
    public final long getExpireTime() {
        return this.expireTime;
    }

    @Override
    public final boolean hasExpireTime() {
        // True for any value other than Long.MIN_VALUE, including 0 and negative times.
        return this.expireTime != Long.MIN_VALUE;
    }

    public final void setCurrency(@Optional @Alphanumeric long value) {
        this.currency = value;
    }

        @Optional @Alphanumeric
    @Override
    public final long getCurrency() {
        return this.currency;
    }

    @Override
    public final boolean hasCurrency() {
        // Same sentinel rule as hasExchangeId and hasParentSourceId.
        return this.currency != Long.MIN_VALUE;
    }

    public final void setUserData(@Optional CharSequence value) {
        this.userData = value;
    }

        @Optional
    @Override
    public final CharSequence getUserData() {
        return this.userData;
    }

    @Override
    public final boolean hasUserData() {
        return this.userData != null;
    }

    public final void setModuleKey(@Optional CharSequence value) {
        this.moduleKey = value;
    }

        @Optional
    @Override
    public final CharSequence getModuleKey() {
        return this.moduleKey;
    }

    @Override
    public final boolean hasModuleKey() {
        return this.moduleKey != null;
    }

    public final void setPortfolioKey(@Optional CharSequence value) {
        this.portfolioKey = value;
    }

        @Optional
    @Override
    public final CharSequence getPortfolioKey() {
        return this.portfolioKey;
    }

    @Override
    public final boolean hasPortfolioKey() {
        return this.portfolioKey != null;
    }

    public final void setOriginalTimestamp(@Optional @Timestamp long value) {
        this.originalTimestamp = value;
    }

        @Optional @Timestamp
    @Override
    public final long getOriginalTimestamp() {
        return this.originalTimestamp;
    }

    @Override
    public final boolean hasOriginalTimestamp() {
        // Last has-check; same Long.MIN_VALUE rule as hasExpireTime.
        return this.originalTimestamp != Long.MIN_VALUE;
    }


    /**
     * Returns the instance to the state the no-arg constructor gives, so it can be filled for a
     * new event. Each value written here has to match the field's declared initialiser; a mismatch
     * would make a reused object differ from a fresh one in has-checks, equals and hashCode.
     */
    @Override
    public  void    reuse () {
            // Clears the inherited fields first, so the whole object, not just the order part, is
            // reset.
            super.reuse ();

            this.orderId = null;
            this.correlationOrderId = null;
            this.parentOrderId = null;
            this.parentSourceId = Long.MIN_VALUE;
            this.externalOrderId = null;
            this.orderStatus = null;
            this.sequenceNumber = Integer.MIN_VALUE;
            this.eventId = null;
            this.side = null;
            // Decimal fields go back to -128L, the same raw value they are declared with.
            this.quantity = -128L;
            this.orderType = null;
            this.limitPrice = -128L;
            this.stopPrice = -128L;
            this.exchangeId = Long.MIN_VALUE;
            this.account = null;
            this.party = null;
            this.clearingBroker = null;
            this.clearingAccount = null;
            this.traderId = null;
            this.traderGroup = null;
            this.cumulativeQuantity = -128L;
            this.averagePrice = -128L;
            this.remainingQuantity = -128L;
            this.minQuantity = -128L;
            this.displayQuantity = -128L;
            this.timeInForce = null;
            this.expireTime = Long.MIN_VALUE;
            this.currency = Long.MIN_VALUE;
            this.userData = null;
            this.moduleKey = null;
            this.portfolioKey = null;
            this.originalTimestamp = Long.MIN_VALUE;
    }

    /**
     * Overwrites every field, inherited ones first, with the values read from the given
     * OrderEvent. Text fields keep the very references the source returns, so if the source later
     * reuses or changes those sequences this object sees the change. Sentinels are copied as they
     * are, so a field absent in the source is absent here too.
     */
    public
    void            copyFrom (OrderEvent object)  {
            // Inherited fields are copied before the order fields, in the same order the copy
            // constructor uses.
            super.copyFrom (object);

            // Plain reference assignment; compare the copy constructor, which passes this value
            // through AsciiString.of.
            this.orderId = object.getOrderId ();
            this.correlationOrderId = object.getCorrelationOrderId ();
            this.parentOrderId = object.getParentOrderId ();
            this.parentSourceId = object.getParentSourceId ();
            this.externalOrderId = object.getExternalOrderId ();
            this.orderStatus = object.getOrderStatus ();
            this.sequenceNumber = object.getSequenceNumber ();
            this.eventId = object.getEventId ();
            this.side = object.getSide ();
            this.quantity = object.getQuantity ();
            this.orderType = object.getOrderType ();
            this.limitPrice = object.getLimitPrice ();
            this.stopPrice = object.getStopPrice ();
            this.exchangeId = object.getExchangeId ();
            this.account = object.getAccount ();
            this.party = object.getParty ();
            this.clearingBroker = object.getClearingBroker ();
            this.clearingAccount = object.getClearingAccount ();
            this.traderId = object.getTraderId ();
            this.traderGroup = object.getTraderGroup ();
            this.cumulativeQuantity = object.getCumulativeQuantity ();
            this.averagePrice = object.getAveragePrice ();
            this.remainingQuantity = object.getRemainingQuantity ();
            this.minQuantity = object.getMinQuantity ();
            this.displayQuantity = object.getDisplayQuantity ();
            this.timeInForce = object.getTimeInForce ();
            this.expireTime = object.getExpireTime ();
            this.currency = object.getCurrency ();
            this.userData = object.getUserData ();
            this.moduleKey = object.getModuleKey ();
            this.portfolioKey = object.getPortfolioKey ();
            this.originalTimestamp = object.getOriginalTimestamp ();
    }

    /**
     * Accepts any OrderEvent, not only this class, and reads the other side only through its
     * getters. The order fields are checked first, then the inherited ones, and it returns on the
     * first mismatch.
     */
    @Override
    public boolean equals(Object object) {
            // Shortcut for the same instance; the field checks below would also give true.
            if (this == object)
                    return true;

            // An object that is not an OrderEvent, null included, is never equal.
            if (!(object instanceof OrderEvent))
                    return false;

            final OrderEvent that = (OrderEvent) object;

            // CharSequenceUtil.equals compares text by content, so an AsciiString and another
            // CharSequence with the same characters can match.
            if(!(CharSequenceUtil.equals(this.orderId, that.getOrderId())))
                return false;
            if(!(CharSequenceUtil.equals(this.correlationOrderId, that.getCorrelationOrderId())))
                return false;
            if(!(CharSequenceUtil.equals(this.parentOrderId, that.getParentOrderId())))
                return false;
            if(!(this.parentSourceId == that.getParentSourceId()))
                return false;
            if(!(CharSequenceUtil.equals(this.externalOrderId, that.getExternalOrderId())))
                return false;
            // Enums compare by identity; both null counts as equal.
            if(!(this.orderStatus == that.getOrderStatus()))
                return false;
            if(!(this.sequenceNumber == that.getSequenceNumber()))
                return false;
            if(!(CharSequenceUtil.equals(this.eventId, that.getEventId())))
                return false;
            if(!(this.side == that.getSide()))
                return false;
            // Decimals are compared through TypeConstants.isDecimal64Equal rather than ==, unlike
            // the Alphanumeric and Timestamp longs, which use == on the raw bits.
            if(!TypeConstants.isDecimal64Equal(this.quantity, that.getQuantity()))
            return false;

            if(!(this.orderType == that.getOrderType()))
                return false;
            if(!TypeConstants.isDecimal64Equal(this.limitPrice, that.getLimitPrice()))
            return false;

            if(!TypeConstants.isDecimal64Equal(this.stopPrice, that.getStopPrice()))
            return false;

            if(!(this.exchangeId == that.getExchangeId()))
                return false;
            if(!(CharSequenceUtil.equals(this.account, that.getAccount())))
                return false;
            if(!(CharSequenceUtil.equals(this.party, that.getParty())))
                return false;
            if(!(CharSequenceUtil.equals(this.clearingBroker, that.getClearingBroker())))
                return false;
            if(!(CharSequenceUtil.equals(this.clearingAccount, that.getClearingAccount())))
                return false;
            if(!(CharSequenceUtil.equals(this.traderId, that.getTraderId())))
                return false;
            if(!(CharSequenceUtil.equals(this.traderGroup, that.getTraderGroup())))
                return false;
            if(!TypeConstants.isDecimal64Equal(this.cumulativeQuantity, that.getCumulativeQuantity()))
            return false;

            if(!TypeConstants.isDecimal64Equal(this.averagePrice, that.getAveragePrice()))
            return false;

            if(!TypeConstants.isDecimal64Equal(this.remainingQuantity, that.getRemainingQuantity()))
            return false;

            if(!TypeConstants.isDecimal64Equal(this.minQuantity, that.getMinQuantity()))
            return false;

            if(!TypeConstants.isDecimal64Equal(this.displayQuantity, that.getDisplayQuantity()))
            return false;

            if(!(this.timeInForce == that.getTimeInForce()))
                return false;
            if(!(this.expireTime == that.getExpireTime()))
                return false;
            if(!(this.currency == that.getCurrency()))
                return false;
            if(!(CharSequenceUtil.equals(this.userData, that.getUserData())))
                return false;
            if(!(CharSequenceUtil.equals(this.moduleKey, that.getModuleKey())))
                return false;
            if(!(CharSequenceUtil.equals(this.portfolioKey, that.getPortfolioKey())))
                return false;
            if(!(this.originalTimestamp == that.getOriginalTimestamp()))
                return false;
            // From here on the checks cover fields declared in the superclass: sequence,
            // attributes, symbol, instrumentType, timestamp, sourceId and destinationId.
            if(!(this.sequence == that.getSequence()))
                return false;
            // Attribute collections are compared through CollectionUtil.equals, not by reference.
            if(!(CollectionUtil.equals(this.attributes, that.getAttributes())))
                return false;
            if(!(CharSequenceUtil.equals(this.symbol, that.getSymbol())))
                return false;
            if(!(this.instrumentType == that.getInstrumentType()))
                return false;
            if(!(this.timestamp == that.getTimestamp()))
                return false;
            if(!(this.sourceId == that.getSourceId()))
                return false;
            if(!(this.destinationId == that.getDestinationId()))
                return false;
            // Reached only when every local and inherited field has matched.
            return true;
    }

    /**
     * Uses the usual 31-multiplier fold over the same fields, in the same order, that equals
     * checks, inherited ones last. int overflow simply wraps. Example: with hash at 0 and the
     * Long.hashCode term for parentSourceId at its Long.MIN_VALUE default, (int)(v ^ (v >>> 32))
     * gives Integer.MIN_VALUE, and multiplying that by 31 on the next step wraps around without
     * error.
     */
    @Override
    public int hashCode() {
            // Starts at 0, so the first term, the orderId hash, is the whole value before the
            // second multiply.
            int hash = 0;
            hash = 31 * hash + (CharSequenceUtil.hashCode(this.orderId));
            hash = 31 * hash + (CharSequenceUtil.hashCode(this.correlationOrderId));
            hash = 31 * hash + (CharSequenceUtil.hashCode(this.parentOrderId));
            hash = 31 * hash + (Long.hashCode(this.parentSourceId));
            hash = 31 * hash + (CharSequenceUtil.hashCode(this.externalOrderId));
            // A null enum adds -1 and a set enum adds its ordinal. Example: an ordinal of 2 after
            // hash h gives 31 * h + 2, while null gives 31 * h - 1.
            hash = 31 * hash + (this.orderStatus == null ? -1 : this.orderStatus.ordinal());
            hash = 31 * hash + this.sequenceNumber;
            hash = 31 * hash + (CharSequenceUtil.hashCode(this.eventId));
            hash = 31 * hash + (this.side == null ? -1 : this.side.ordinal());
            // Decimals are hashed from their raw long bits. Example: the -128L default gives
            // Long.hashCode(-128L) = (int)(0xFFFFFFFFFFFFFF80 ^ 0x00000000FFFFFFFF) = 127.
            hash = 31 * hash + Long.hashCode(this.quantity);

            hash = 31 * hash + (this.orderType == null ? -1 : this.orderType.ordinal());
            hash = 31 * hash + Long.hashCode(this.limitPrice);

            hash = 31 * hash + Long.hashCode(this.stopPrice);

            hash = 31 * hash + (Long.hashCode(this.exchangeId));
            hash = 31 * hash + (CharSequenceUtil.hashCode(this.account));
            hash = 31 * hash + (CharSequenceUtil.hashCode(this.party));
            hash = 31 * hash + (CharSequenceUtil.hashCode(this.clearingBroker));
            hash = 31 * hash + (CharSequenceUtil.hashCode(this.clearingAccount));
            hash = 31 * hash + (CharSequenceUtil.hashCode(this.traderId));
            hash = 31 * hash + (CharSequenceUtil.hashCode(this.traderGroup));
            hash = 31 * hash + Long.hashCode(this.cumulativeQuantity);

            hash = 31 * hash + Long.hashCode(this.averagePrice);

            hash = 31 * hash + Long.hashCode(this.remainingQuantity);

            hash = 31 * hash + Long.hashCode(this.minQuantity);

            hash = 31 * hash + Long.hashCode(this.displayQuantity);

            hash = 31 * hash + (this.timeInForce == null ? -1 : this.timeInForce.ordinal());
            hash = 31 * hash + (Long.hashCode(this.expireTime));
            hash = 31 * hash + (Long.hashCode(this.currency));
            hash = 31 * hash + (CharSequenceUtil.hashCode(this.userData));
            hash = 31 * hash + (CharSequenceUtil.hashCode(this.moduleKey));
            hash = 31 * hash + (CharSequenceUtil.hashCode(this.portfolioKey));
            hash = 31 * hash + (Long.hashCode(this.originalTimestamp));
            // Inherited fields come last here, in the same order equals checks them.
            hash = 31 * hash + (Long.hashCode(this.sequence));
            hash = 31 * hash + (CollectionUtil.hashCode(this.attributes));
            hash = 31 * hash + (CharSequenceUtil.hashCode(this.symbol));
            hash = 31 * hash + (this.instrumentType == null ? -1 : this.instrumentType.ordinal());
            hash = 31 * hash + (Long.hashCode(this.timestamp));
            hash = 31 * hash + (Long.hashCode(this.sourceId));
            hash = 31 * hash + (Long.hashCode(this.destinationId));
            // Recomputed on every call from the current field values, so it changes after any
            // setter, copyFrom or reuse.
            return hash;
    }

}
