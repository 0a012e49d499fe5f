/*
 * Holds a mutable record of optional instrument attributes layered on top of the inherited
 * CryptoFuture fields, where each field can be absent and absence is marked by a sentinel chosen
 * per type: null for text, Long.MIN_VALUE for TIMESTAMP-typed longs, Decimal64Utils.NULL for
 * DECIMAL64-encoded longs, and byte -1 for three-state flags. Every field has a get, set, has and
 * nullify accessor, and the has accessor is the only reliable presence test because getters hand
 * back the raw sentinel. nullify and reset clear the superclass part first and then every field
 * here. copyFrom pulls values field by field from any BitMEXFutureInfo, and clone is built from
 * createInstance plus copyFrom. equals, hashCode and toString start from the superclass or a type
 * tag, then walk the fields in declaration order and skip absent ones.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

/**
 * The schema name here is a literal string, while CLASS_NAME below is computed from the class at
 * runtime, so the two agree only as long as the package and class name match this literal; moving
 * or renaming the class changes CLASS_NAME but not the annotation.
 */
@SchemaElement(name = "lansaren.securitymaster.messages.BitMEXFuture", title = "BitMEX Future")
@Vendors("BITMEX")
public class BitMEXFuture extends CryptoFuture implements BitMEXFutureInterface {

    /**
     * Class.getName gives the binary name of this class, so for this top-level class it equals the
     * package plus the simple name.
     */
    public static final String CLASS_NAME = BitMEXFuture.class.getName();

    /**
     * The constructor does no work; the field initializers below already put every field into its
     * absent state, so a new instance answers false from every has accessor declared in this
     * class.
     */
    public BitMEXFuture() {
    }

    /**
     * Text fields use null as the absence marker, and their setters keep whatever CharSequence
     * reference the caller passes, so the record and the caller share that object until copyFrom
     * or a setter replaces it.
     */
    protected CharSequence vendorSymbol = null;
    protected CharSequence state = null;
    protected CharSequence typ = null;
    /**
     * TIMESTAMP-typed fields use Long.MIN_VALUE as the absence marker, so a real value equal to
     * Long.MIN_VALUE cannot be stored: the has accessor would report it as absent.
     */
    protected long listing = Long.MIN_VALUE;
    protected long front = Long.MIN_VALUE;
    protected long expiry = Long.MIN_VALUE;
    protected long settle = Long.MIN_VALUE;
    /**
     * Interval fields such as this one are declared with the same TIMESTAMP data type on their
     * getters as the point-in-time fields, so they share the long representation and the
     * Long.MIN_VALUE absence marker.
     */
    protected long relistInterval = Long.MIN_VALUE;
    protected CharSequence inverseLeg = null;
    protected CharSequence sellLeg = null;
    protected CharSequence buyLeg = null;
    /**
     * DECIMAL64 fields hold an encoded decimal packed into a long, not a plain integer, so
     * arithmetic or display must go through Decimal64Utils; absence is marked by
     * Decimal64Utils.NULL, not by zero.
     */
    protected long optionStrikePcnt = Decimal64Utils.NULL;
    protected long optionStrikeRound = Decimal64Utils.NULL;
    protected long optionStrikePrice = Decimal64Utils.NULL;
    protected long optionMultiplier = Decimal64Utils.NULL;
    protected CharSequence positionCurrency = null;
    protected CharSequence underlying = null;
    protected CharSequence underlyingSymbol = null;
    protected CharSequence reference = null;
    protected CharSequence referenceSymbol = null;
    protected long calcInterval = Long.MIN_VALUE;
    protected long publishInterval = Long.MIN_VALUE;
    protected long publishTime = Long.MIN_VALUE;
    protected long maxOrderQty = Decimal64Utils.NULL;
    protected long maxPrice = Decimal64Utils.NULL;
    protected long lotSize = Decimal64Utils.NULL;
    protected long tickSize = Decimal64Utils.NULL;
    protected long vendorMultiplier = Decimal64Utils.NULL;
    /**
     * settlCurrency and settlementCurrency further down are two independent fields, each with its
     * own accessors; every method in this class handles them separately, so setting one never
     * affects the other.
     */
    protected CharSequence settlCurrency = null;
    protected long underlyingToPositionMultiplier = Decimal64Utils.NULL;
    protected long underlyingToSettleMultiplier = Decimal64Utils.NULL;
    protected long quoteToSettleMultiplier = Decimal64Utils.NULL;
    /**
     * Flags are stored as a three-state byte: -1 means absent, 0 false and 1 true. The is accessor
     * returns true only for 1, so an absent flag reads as false and only the has accessor can tell
     * absent from false.
     */
    protected byte isQuanto = (byte)-1;
    protected long initMargin = Decimal64Utils.NULL;
    protected long maintMargin = Decimal64Utils.NULL;
    protected long riskLimit = Decimal64Utils.NULL;
    protected long riskStep = Decimal64Utils.NULL;
    protected long limit = Decimal64Utils.NULL;
    /**
     * capped, taxed and deleverage use the same three-state byte scheme as isQuanto, starting at
     * -1 so a new record reports none of them as present.
     */
    protected byte capped = (byte)-1;
    protected byte taxed = (byte)-1;
    protected byte deleverage = (byte)-1;
    protected long settlementFee = Decimal64Utils.NULL;
    protected long insuranceFee = Decimal64Utils.NULL;
    protected CharSequence fundingBaseSymbol = null;
    protected CharSequence fundingQuoteSymbol = null;
    protected CharSequence fundingPremiumSymbol = null;
    protected long fundingTimestamp = Long.MIN_VALUE;
    protected long fundingInterval = Long.MIN_VALUE;
    protected long fundingRate = Decimal64Utils.NULL;
    protected long indicativeFundingRate = Decimal64Utils.NULL;
    protected long rebalanceTimestamp = Long.MIN_VALUE;
    protected long rebalanceInterval = Long.MIN_VALUE;
    protected long openingTimestamp = Long.MIN_VALUE;
    protected long closingTimestamp = Long.MIN_VALUE;
    protected long sessionInterval = Long.MIN_VALUE;
    protected long limitDownPrice = Decimal64Utils.NULL;
    protected long limitUpPrice = Decimal64Utils.NULL;
    protected long bankruptLimitDownPrice = Decimal64Utils.NULL;
    protected long bankruptLimitUpPrice = Decimal64Utils.NULL;
    /**
     * For this flag the presence test is named hasHasLiquidity and the value getter
     * isHasLiquidity, because the accessor pattern adds its own prefix to the field name.
     */
    protected byte hasLiquidity = (byte)-1;
    protected CharSequence settlementCurrency = null;
    protected CharSequence settlementIndex = null;
    protected long settledPriceAdjustmentRate = Decimal64Utils.NULL;
    /**
     * listedSettle is the last field, and nullify, reset, equals, hashCode, copyFrom and toString
     * all follow this declaration order; a field added here has to be added to each of those
     * methods, or it is silently left out of clearing, comparison, copying and printing.
     */
    protected long listedSettle = Long.MIN_VALUE;

    /**
     * The getter returns the stored reference itself, which may be a StringBuilder that copyFrom
     * later clears and refills, so a caller that needs a stable value should copy the text before
     * this record is copied into again.
     */
    @Override
    @SchemaElement(name = "vendorSymbol", title = "Vendor Symbol")
    @SchemaType(isNullable = true)
    public CharSequence getVendorSymbol() {
        return vendorSymbol;
    }

    @Override
    public void setVendorSymbol(CharSequence value) {
        // The setter assigns without copying or checking, so passing null has the same effect as
        // nullifyVendorSymbol.
        this.vendorSymbol = value;
    }

    @Override
    public boolean hasVendorSymbol() {
        // Presence is only a null test, so an empty CharSequence counts as present and is
        // compared, hashed and printed as an empty value.
        return vendorSymbol != null;
    }

    @Override
    public void nullifyVendorSymbol() {
        vendorSymbol = null;
    }

    /**
     * The nullable flag in the schema annotation matches the null absence marker, so an absent
     * state is represented rather than rejected.
     */
    @Override
    @SchemaElement(name = "state", title = "State")
    @SchemaType(isNullable = true)
    public CharSequence getState() {
        return state;
    }

    @Override
    public void setState(CharSequence value) {
        // Storing null through this setter makes hasState false; any non-null sequence, even an
        // empty one, makes it true.
        this.state = value;
    }

    @Override
    public boolean hasState() {
        // The has accessor is what equals, hashCode, copyFrom and toString consult before touching
        // the value, so none of them dereference a null state.
        return state != null;
    }

    @Override
    public void nullifyState() {
        state = null;
    }

    /**
     * Like the other text getters, this returns null when the field is absent, not an empty
     * sequence.
     */
    @Override
    @SchemaElement(name = "typ", title = "Typ")
    @SchemaType(isNullable = true)
    public CharSequence getTyp() {
        return typ;
    }

    @Override
    public void setTyp(CharSequence value) {
        this.typ = value;
    }

    @Override
    public boolean hasTyp() {
        // A null typ counts as absent; every other value, including an empty sequence, is treated
        // as present by the methods below.
        return typ != null;
    }

    @Override
    public void nullifyTyp() {
        typ = null;
    }

    /**
     * When listing is absent the getter returns Long.MIN_VALUE rather than failing, so code doing
     * time arithmetic on the result has to check hasListing first.
     */
    @Override
    @SchemaElement(name = "listing", title = "Listing")
    @SchemaType(dataType = SchemaDataType.TIMESTAMP, isNullable = true)
    public long getListing() {
        return listing;
    }

    @Override
    public void setListing(long value) {
        // Passing Long.MIN_VALUE here has the same effect as nullifyListing, because that value is
        // the absence marker.
        this.listing = value;
    }

    @Override
    public boolean hasListing() {
        // Every long except Long.MIN_VALUE counts as present, including zero and negative values.
        return listing != Long.MIN_VALUE;
    }

    @Override
    public void nullifyListing() {
        listing = Long.MIN_VALUE;
    }

    /**
     * Returns the raw long; when front is absent the result is the Long.MIN_VALUE marker, not a
     * usable time.
     */
    @Override
    @SchemaElement(name = "front", title = "Front")
    @SchemaType(dataType = SchemaDataType.TIMESTAMP, isNullable = true)
    public long getFront() {
        return front;
    }

    @Override
    public void setFront(long value) {
        // No range check is made, so any long is accepted, and Long.MIN_VALUE leaves the field
        // absent.
        this.front = value;
    }

    @Override
    public boolean hasFront() {
        // Zero is a present value here; only the exact Long.MIN_VALUE marker means absent.
        return front != Long.MIN_VALUE;
    }

    @Override
    public void nullifyFront() {
        front = Long.MIN_VALUE;
    }

    /**
     * The TIMESTAMP data type in the annotation describes the schema column; the value itself is
     * kept and returned as a plain long.
     */
    @Override
    @SchemaElement(name = "expiry", title = "Expiry")
    @SchemaType(dataType = SchemaDataType.TIMESTAMP, isNullable = true)
    public long getExpiry() {
        return expiry;
    }

    @Override
    public void setExpiry(long value) {
        this.expiry = value;
    }

    @Override
    public boolean hasExpiry() {
        // This presence test decides whether expiry takes part in equals, hashCode and toString;
        // an absent expiry is skipped by all three.
        return expiry != Long.MIN_VALUE;
    }

    @Override
    public void nullifyExpiry() {
        expiry = Long.MIN_VALUE;
    }

    /**
     * Returns Long.MIN_VALUE when settle is absent, so the result must not be used as a time
     * without checking hasSettle.
     */
    @Override
    @SchemaElement(name = "settle", title = "Settle")
    @SchemaType(dataType = SchemaDataType.TIMESTAMP, isNullable = true)
    public long getSettle() {
        return settle;
    }

    @Override
    public void setSettle(long value) {
        // Setting Long.MIN_VALUE marks settle absent, the same as nullifySettle.
        this.settle = value;
    }

    @Override
    public boolean hasSettle() {
        return settle != Long.MIN_VALUE;
    }

    @Override
    public void nullifySettle() {
        settle = Long.MIN_VALUE;
    }

    /**
     * Although the name speaks of an interval, the schema declares this field as TIMESTAMP, so it
     * is stored and compared exactly like the point-in-time fields.
     */
    @Override
    @SchemaElement(name = "relistInterval", title = "Relist Interval")
    @SchemaType(dataType = SchemaDataType.TIMESTAMP, isNullable = true)
    public long getRelistInterval() {
        return relistInterval;
    }

    @Override
    public void setRelistInterval(long value) {
        this.relistInterval = value;
    }

    @Override
    public boolean hasRelistInterval() {
        // A zero interval is present; only Long.MIN_VALUE makes relistInterval absent.
        return relistInterval != Long.MIN_VALUE;
    }

    @Override
    public void nullifyRelistInterval() {
        relistInterval = Long.MIN_VALUE;
    }

    /**
     * Returns the stored reference; after copyFrom this is a StringBuilder owned by this record.
     */
    @Override
    @SchemaElement(name = "inverseLeg", title = "Inverse Leg")
    @SchemaType(isNullable = true)
    public CharSequence getInverseLeg() {
        return inverseLeg;
    }

    @Override
    public void setInverseLeg(CharSequence value) {
        // The reference is stored as given, so later changes the caller makes to a mutable
        // sequence show through this record.
        this.inverseLeg = value;
    }

    @Override
    public boolean hasInverseLeg() {
        return inverseLeg != null;
    }

    @Override
    public void nullifyInverseLeg() {
        inverseLeg = null;
    }

    /**
     * Returns null when absent; equals treats two absent sellLeg values as matching.
     */
    @Override
    @SchemaElement(name = "sellLeg", title = "Sell Leg")
    @SchemaType(isNullable = true)
    public CharSequence getSellLeg() {
        return sellLeg;
    }

    @Override
    public void setSellLeg(CharSequence value) {
        this.sellLeg = value;
    }

    @Override
    public boolean hasSellLeg() {
        // Presence depends only on the reference being non-null, not on its length.
        return sellLeg != null;
    }

    @Override
    public void nullifySellLeg() {
        sellLeg = null;
    }

    /**
     * The returned sequence may be a String, a StringBuilder or another CharSequence, depending on
     * how it was last set.
     */
    @Override
    @SchemaElement(name = "buyLeg", title = "Buy Leg")
    @SchemaType(isNullable = true)
    public CharSequence getBuyLeg() {
        return buyLeg;
    }

    @Override
    public void setBuyLeg(CharSequence value) {
        // Assigning null clears the field, the same as nullifyBuyLeg.
        this.buyLeg = value;
    }

    @Override
    public boolean hasBuyLeg() {
        return buyLeg != null;
    }

    @Override
    public void nullifyBuyLeg() {
        buyLeg = null;
    }

    /**
     * The value is a DECIMAL64 encoding held in a long, as the encoding attribute says, so it has
     * to be decoded with Decimal64Utils before it is read as a number.
     */
    @Override
    @SchemaElement(name = "optionStrikePcnt", title = "Option Strike Pcnt")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getOptionStrikePcnt() {
        return optionStrikePcnt;
    }

    @Override
    public void setOptionStrikePcnt(long value) {
        // The argument must already be DECIMAL64-encoded; passing a plain long such as 5 stores an
        // encoded bit pattern, not the number five.
        this.optionStrikePcnt = value;
    }

    @Override
    public boolean hasOptionStrikePcnt() {
        // Absence is tested against Decimal64Utils.NULL, so an encoded zero is a present value.
        return optionStrikePcnt != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyOptionStrikePcnt() {
        optionStrikePcnt = Decimal64Utils.NULL;
    }

    /**
     * Returns Decimal64Utils.NULL when absent, which callers must not pass into arithmetic as a
     * real value.
     */
    @Override
    @SchemaElement(name = "optionStrikeRound", title = "Option Strike Round")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getOptionStrikeRound() {
        return optionStrikeRound;
    }

    @Override
    public void setOptionStrikeRound(long value) {
        this.optionStrikeRound = value;
    }

    @Override
    public boolean hasOptionStrikeRound() {
        // Only the Decimal64Utils.NULL marker means absent; every other encoding, including zero,
        // is present.
        return optionStrikeRound != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyOptionStrikeRound() {
        optionStrikeRound = Decimal64Utils.NULL;
    }

    /**
     * Like the other decimal getters, this hands back the encoded long unchanged, with no decoding
     * or rounding.
     */
    @Override
    @SchemaElement(name = "optionStrikePrice", title = "Option Strike Price")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getOptionStrikePrice() {
        return optionStrikePrice;
    }

    @Override
    public void setOptionStrikePrice(long value) {
        // Setting Decimal64Utils.NULL here has the same effect as nullifyOptionStrikePrice.
        this.optionStrikePrice = value;
    }

    @Override
    public boolean hasOptionStrikePrice() {
        return optionStrikePrice != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyOptionStrikePrice() {
        optionStrikePrice = Decimal64Utils.NULL;
    }

    /**
     * A DECIMAL64 value in a long; it is compared with Decimal64Utils.equals in equals but hashed
     * from its raw bits in hashCode.
     */
    @Override
    @SchemaElement(name = "optionMultiplier", title = "Option Multiplier")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getOptionMultiplier() {
        return optionMultiplier;
    }

    @Override
    public void setOptionMultiplier(long value) {
        this.optionMultiplier = value;
    }

    @Override
    public boolean hasOptionMultiplier() {
        // The has accessor is the gate that equals, copyFrom and toString check before reading the
        // multiplier.
        return optionMultiplier != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyOptionMultiplier() {
        optionMultiplier = Decimal64Utils.NULL;
    }

    /**
     * Returns the stored text as is; it is independent of settlCurrency and settlementCurrency.
     */
    @Override
    @SchemaElement(name = "positionCurrency", title = "Position Currency")
    @SchemaType(isNullable = true)
    public CharSequence getPositionCurrency() {
        return positionCurrency;
    }

    @Override
    public void setPositionCurrency(CharSequence value) {
        // Stores the caller's reference without copying it; a later copyFrom into this record may
        // replace it with a new builder.
        this.positionCurrency = value;
    }

    @Override
    public boolean hasPositionCurrency() {
        return positionCurrency != null;
    }

    @Override
    public void nullifyPositionCurrency() {
        positionCurrency = null;
    }

    /**
     * Returns null when absent; text fields have no empty-string default.
     */
    @Override
    @SchemaElement(name = "underlying", title = "Underlying")
    @SchemaType(isNullable = true)
    public CharSequence getUnderlying() {
        return underlying;
    }

    @Override
    public void setUnderlying(CharSequence value) {
        this.underlying = value;
    }

    @Override
    public boolean hasUnderlying() {
        // An empty underlying still counts as present; only null means absent.
        return underlying != null;
    }

    @Override
    public void nullifyUnderlying() {
        underlying = null;
    }

    /**
     * The returned reference can be a builder that this record reuses on the next copyFrom, so
     * keep a copy if the value must outlive that call.
     */
    @Override
    @SchemaElement(name = "underlyingSymbol", title = "Underlying Symbol")
    @SchemaType(isNullable = true)
    public CharSequence getUnderlyingSymbol() {
        return underlyingSymbol;
    }

    @Override
    public void setUnderlyingSymbol(CharSequence value) {
        // Null clears the field; any other sequence, even an empty one, is present.
        this.underlyingSymbol = value;
    }

    @Override
    public boolean hasUnderlyingSymbol() {
        return underlyingSymbol != null;
    }

    @Override
    public void nullifyUnderlyingSymbol() {
        underlyingSymbol = null;
    }

    /**
     * Plain text getter; absence is signalled by null rather than by an exception.
     */
    @Override
    @SchemaElement(name = "reference", title = "Reference")
    @SchemaType(isNullable = true)
    public CharSequence getReference() {
        return reference;
    }

    @Override
    public void setReference(CharSequence value) {
        this.reference = value;
    }

    @Override
    public boolean hasReference() {
        // A null test only, so presence does not depend on the content.
        return reference != null;
    }

    @Override
    public void nullifyReference() {
        reference = null;
    }

    /**
     * Returns the stored sequence; equals compares it by content when the two sides use different
     * CharSequence types.
     */
    @Override
    @SchemaElement(name = "referenceSymbol", title = "Reference Symbol")
    @SchemaType(isNullable = true)
    public CharSequence getReferenceSymbol() {
        return referenceSymbol;
    }

    @Override
    public void setReferenceSymbol(CharSequence value) {
        // Assigned without a defensive copy, so the caller keeps the ability to change a mutable
        // sequence it passed in.
        this.referenceSymbol = value;
    }

    @Override
    public boolean hasReferenceSymbol() {
        return referenceSymbol != null;
    }

    @Override
    public void nullifyReferenceSymbol() {
        referenceSymbol = null;
    }

    /**
     * Declared TIMESTAMP in the schema even though it is an interval; it is held as a long with
     * the Long.MIN_VALUE absence marker.
     */
    @Override
    @SchemaElement(name = "calcInterval", title = "Calc Interval")
    @SchemaType(dataType = SchemaDataType.TIMESTAMP, isNullable = true)
    public long getCalcInterval() {
        return calcInterval;
    }

    @Override
    public void setCalcInterval(long value) {
        this.calcInterval = value;
    }

    @Override
    public boolean hasCalcInterval() {
        // Presence is false only for Long.MIN_VALUE, so a zero interval still counts as set.
        return calcInterval != Long.MIN_VALUE;
    }

    @Override
    public void nullifyCalcInterval() {
        calcInterval = Long.MIN_VALUE;
    }

    /**
     * Returns Long.MIN_VALUE when absent; check hasPublishInterval before treating the result as a
     * length of time.
     */
    @Override
    @SchemaElement(name = "publishInterval", title = "Publish Interval")
    @SchemaType(dataType = SchemaDataType.TIMESTAMP, isNullable = true)
    public long getPublishInterval() {
        return publishInterval;
    }

    @Override
    public void setPublishInterval(long value) {
        // No validation is done, so negative values are stored as given, and Long.MIN_VALUE makes
        // the field absent.
        this.publishInterval = value;
    }

    @Override
    public boolean hasPublishInterval() {
        return publishInterval != Long.MIN_VALUE;
    }

    @Override
    public void nullifyPublishInterval() {
        publishInterval = Long.MIN_VALUE;
    }

    /**
     * The raw long time value; toString prints it as a quoted number, not as a formatted date.
     */
    @Override
    @SchemaElement(name = "publishTime", title = "Publish Time")
    @SchemaType(dataType = SchemaDataType.TIMESTAMP, isNullable = true)
    public long getPublishTime() {
        return publishTime;
    }

    @Override
    public void setPublishTime(long value) {
        this.publishTime = value;
    }

    @Override
    public boolean hasPublishTime() {
        // Zero and negative times are present; only Long.MIN_VALUE is absent.
        return publishTime != Long.MIN_VALUE;
    }

    @Override
    public void nullifyPublishTime() {
        publishTime = Long.MIN_VALUE;
    }

    /**
     * Holds a DECIMAL64-encoded quantity in a long, which needs Decimal64Utils to interpret.
     */
    @Override
    @SchemaElement(name = "maxOrderQty", title = "Max Order Qty")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getMaxOrderQty() {
        return maxOrderQty;
    }

    @Override
    public void setMaxOrderQty(long value) {
        // Expects an already encoded decimal; storing Decimal64Utils.NULL makes maxOrderQty
        // absent.
        this.maxOrderQty = value;
    }

    @Override
    public boolean hasMaxOrderQty() {
        return maxOrderQty != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMaxOrderQty() {
        maxOrderQty = Decimal64Utils.NULL;
    }

    /**
     * The encoded price is returned unchanged; when it is absent the result is
     * Decimal64Utils.NULL.
     */
    @Override
    @SchemaElement(name = "maxPrice", title = "Max Price")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getMaxPrice() {
        return maxPrice;
    }

    @Override
    public void setMaxPrice(long value) {
        this.maxPrice = value;
    }

    @Override
    public boolean hasMaxPrice() {
        // An encoded zero price is present; only Decimal64Utils.NULL means absent.
        return maxPrice != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMaxPrice() {
        maxPrice = Decimal64Utils.NULL;
    }

    /**
     * Returns the DECIMAL64 bits; toString renders them through Decimal64Utils.appendTo, not
     * through Long.toString.
     */
    @Override
    @SchemaElement(name = "lotSize", title = "Lot Size")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getLotSize() {
        return lotSize;
    }

    @Override
    public void setLotSize(long value) {
        // No check is made that the value is positive or properly encoded; it is stored as passed.
        this.lotSize = value;
    }

    @Override
    public boolean hasLotSize() {
        return lotSize != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyLotSize() {
        lotSize = Decimal64Utils.NULL;
    }

    /**
     * Returns Decimal64Utils.NULL when tickSize is absent, so callers dividing by it must check
     * hasTickSize first.
     */
    @Override
    @SchemaElement(name = "tickSize", title = "Tick Size")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getTickSize() {
        return tickSize;
    }

    @Override
    public void setTickSize(long value) {
        this.tickSize = value;
    }

    @Override
    public boolean hasTickSize() {
        // Only the Decimal64Utils.NULL marker counts as absent; every other encoding is present.
        return tickSize != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyTickSize() {
        tickSize = Decimal64Utils.NULL;
    }

    /**
     * An encoded decimal held in a long; it is a separate field from any multiplier inherited from
     * the superclass.
     */
    @Override
    @SchemaElement(name = "vendorMultiplier", title = "Vendor Multiplier")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getVendorMultiplier() {
        return vendorMultiplier;
    }

    @Override
    public void setVendorMultiplier(long value) {
        // Setting Decimal64Utils.NULL has the same effect as nullifyVendorMultiplier.
        this.vendorMultiplier = value;
    }

    @Override
    public boolean hasVendorMultiplier() {
        return vendorMultiplier != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyVendorMultiplier() {
        vendorMultiplier = Decimal64Utils.NULL;
    }

    /**
     * Text field independent of settlementCurrency; the two can hold different values or differ in
     * presence.
     */
    @Override
    @SchemaElement(name = "settlCurrency", title = "Settl Currency")
    @SchemaType(isNullable = true)
    public CharSequence getSettlCurrency() {
        return settlCurrency;
    }

    @Override
    public void setSettlCurrency(CharSequence value) {
        this.settlCurrency = value;
    }

    @Override
    public boolean hasSettlCurrency() {
        // Only null counts as absent; an empty settlCurrency is still compared and printed.
        return settlCurrency != null;
    }

    @Override
    public void nullifySettlCurrency() {
        settlCurrency = null;
    }

    /**
     * Holds a DECIMAL64-encoded multiplier; absence is marked by Decimal64Utils.NULL, not by zero
     * or one.
     */
    @Override
    @SchemaElement(name = "underlyingToPositionMultiplier", title = "Underlying To Position Multiplier")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getUnderlyingToPositionMultiplier() {
        return underlyingToPositionMultiplier;
    }

    @Override
    public void setUnderlyingToPositionMultiplier(long value) {
        // The setter trusts the caller to pass an encoded decimal; a raw integer would be stored
        // as a bit pattern.
        this.underlyingToPositionMultiplier = value;
    }

    @Override
    public boolean hasUnderlyingToPositionMultiplier() {
        return underlyingToPositionMultiplier != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyUnderlyingToPositionMultiplier() {
        underlyingToPositionMultiplier = Decimal64Utils.NULL;
    }

    /**
     * Returns the encoded long; decode it with Decimal64Utils before using it as a factor.
     */
    @Override
    @SchemaElement(name = "underlyingToSettleMultiplier", title = "Underlying To Settle Multiplier")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getUnderlyingToSettleMultiplier() {
        return underlyingToSettleMultiplier;
    }

    @Override
    public void setUnderlyingToSettleMultiplier(long value) {
        this.underlyingToSettleMultiplier = value;
    }

    @Override
    public boolean hasUnderlyingToSettleMultiplier() {
        // An encoded zero multiplier is present; only Decimal64Utils.NULL means absent.
        return underlyingToSettleMultiplier != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyUnderlyingToSettleMultiplier() {
        underlyingToSettleMultiplier = Decimal64Utils.NULL;
    }

    /**
     * DECIMAL64 in a long; when absent the getter returns Decimal64Utils.NULL rather than an
     * encoded one.
     */
    @Override
    @SchemaElement(name = "quoteToSettleMultiplier", title = "Quote To Settle Multiplier")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getQuoteToSettleMultiplier() {
        return quoteToSettleMultiplier;
    }

    @Override
    public void setQuoteToSettleMultiplier(long value) {
        // Stores the encoding as given; Decimal64Utils.NULL makes the field absent.
        this.quoteToSettleMultiplier = value;
    }

    @Override
    public boolean hasQuoteToSettleMultiplier() {
        return quoteToSettleMultiplier != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyQuoteToSettleMultiplier() {
        quoteToSettleMultiplier = Decimal64Utils.NULL;
    }

    /**
     * The schema describes this getter as a nullable boolean, but the Java method can only return
     * true or false, so absence has to be checked with hasIsQuanto.
     */
    @Override
    @SchemaElement(name = "isQuanto", title = "Is Quanto")
    @SchemaType(isNullable = true)
    public boolean isQuanto() {
        // Only the byte 1 reads as true; both 0 and the absence marker -1 read as false.
        return isQuanto == 1;
    }

    @Override
    public void setIsQuanto(boolean value) {
        // Any setter call makes the flag present, storing 1 for true or 0 for false, so there is
        // no way to pass absence through this method.
        this.isQuanto = value ? (byte)1 : 0;
    }

    @Override
    public boolean hasIsQuanto() {
        // Present means the byte is anything but -1; the setters here only ever write 0 or 1.
        return isQuanto != -1;
    }

    @Override
    public void nullifyIsQuanto() {
        // Restores the -1 marker, so isQuanto reads false and hasIsQuanto reads false.
        isQuanto = (byte)-1;
    }

    /**
     * Encoded DECIMAL64 value; when absent the result is Decimal64Utils.NULL.
     */
    @Override
    @SchemaElement(name = "initMargin", title = "Init Margin")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getInitMargin() {
        return initMargin;
    }

    @Override
    public void setInitMargin(long value) {
        this.initMargin = value;
    }

    @Override
    public boolean hasInitMargin() {
        // The has accessor decides whether initMargin takes part in equals, hashCode, copyFrom and
        // toString.
        return initMargin != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyInitMargin() {
        initMargin = Decimal64Utils.NULL;
    }

    /**
     * Returns the raw encoded long, which must be decoded before it is compared numerically
     * outside Decimal64Utils.
     */
    @Override
    @SchemaElement(name = "maintMargin", title = "Maint Margin")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getMaintMargin() {
        return maintMargin;
    }

    @Override
    public void setMaintMargin(long value) {
        // Stores the caller's encoded decimal unchanged; no range check is made.
        this.maintMargin = value;
    }

    @Override
    public boolean hasMaintMargin() {
        return maintMargin != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMaintMargin() {
        maintMargin = Decimal64Utils.NULL;
    }

    /**
     * DECIMAL64 bits in a long; Decimal64Utils.NULL when absent.
     */
    @Override
    @SchemaElement(name = "riskLimit", title = "Risk Limit")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getRiskLimit() {
        return riskLimit;
    }

    @Override
    public void setRiskLimit(long value) {
        this.riskLimit = value;
    }

    @Override
    public boolean hasRiskLimit() {
        // An encoded zero riskLimit is still present; only Decimal64Utils.NULL means absent.
        return riskLimit != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyRiskLimit() {
        riskLimit = Decimal64Utils.NULL;
    }

    /**
     * Returns the encoded step; callers should check hasRiskStep before using it as a number.
     */
    @Override
    @SchemaElement(name = "riskStep", title = "Risk Step")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getRiskStep() {
        return riskStep;
    }

    @Override
    public void setRiskStep(long value) {
        // Passing Decimal64Utils.NULL clears the field, the same as nullifyRiskStep.
        this.riskStep = value;
    }

    @Override
    public boolean hasRiskStep() {
        return riskStep != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyRiskStep() {
        riskStep = Decimal64Utils.NULL;
    }

    /**
     * An encoded decimal; the generic name does not change how it is stored, compared or printed
     * compared with the other decimal fields.
     */
    @Override
    @SchemaElement(name = "limit", title = "Limit")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getLimit() {
        return limit;
    }

    @Override
    public void setLimit(long value) {
        this.limit = value;
    }

    @Override
    public boolean hasLimit() {
        // Compared against Decimal64Utils.NULL, so an encoded zero limit is present.
        return limit != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyLimit() {
        limit = Decimal64Utils.NULL;
    }

    /**
     * Returns true only when the byte is 1; an absent capped flag reads as false, which only
     * hasCapped can tell apart from a real false.
     */
    @Override
    @SchemaElement(name = "capped", title = "Capped")
    @SchemaType(isNullable = true)
    public boolean isCapped() {
        return capped == 1;
    }

    @Override
    public void setCapped(boolean value) {
        // Always makes the flag present, writing 1 or 0.
        this.capped = value ? (byte)1 : 0;
    }

    @Override
    public boolean hasCapped() {
        // The absence marker -1 is set by the initializer, nullifyCapped and reset; the setter
        // never writes it.
        return capped != -1;
    }

    @Override
    public void nullifyCapped() {
        capped = (byte)-1;
    }

    /**
     * Reads false both for a stored false and for an absent flag.
     */
    @Override
    @SchemaElement(name = "taxed", title = "Taxed")
    @SchemaType(isNullable = true)
    public boolean isTaxed() {
        return taxed == 1;
    }

    @Override
    public void setTaxed(boolean value) {
        this.taxed = value ? (byte)1 : 0;
    }

    @Override
    public boolean hasTaxed() {
        // Only -1 means absent; both stored values 0 and 1 count as present.
        return taxed != -1;
    }

    @Override
    public void nullifyTaxed() {
        taxed = (byte)-1;
    }

    /**
     * Three-state flag read as a plain boolean; check hasDeleverage to tell absent from false.
     */
    @Override
    @SchemaElement(name = "deleverage", title = "Deleverage")
    @SchemaType(isNullable = true)
    public boolean isDeleverage() {
        return deleverage == 1;
    }

    @Override
    public void setDeleverage(boolean value) {
        // Writes 1 for true and 0 for false, so this call always makes the flag present.
        this.deleverage = value ? (byte)1 : 0;
    }

    @Override
    public boolean hasDeleverage() {
        return deleverage != -1;
    }

    @Override
    public void nullifyDeleverage() {
        deleverage = (byte)-1;
    }

    /**
     * DECIMAL64-encoded fee held in a long; Decimal64Utils.NULL when absent.
     */
    @Override
    @SchemaElement(name = "settlementFee", title = "Settlement Fee")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getSettlementFee() {
        return settlementFee;
    }

    @Override
    public void setSettlementFee(long value) {
        this.settlementFee = value;
    }

    @Override
    public boolean hasSettlementFee() {
        // An encoded zero fee is present and is printed and compared; only the NULL marker is
        // skipped.
        return settlementFee != Decimal64Utils.NULL;
    }

    @Override
    public void nullifySettlementFee() {
        settlementFee = Decimal64Utils.NULL;
    }

    /**
     * Returns the encoded long; decode with Decimal64Utils before treating it as a number.
     */
    @Override
    @SchemaElement(name = "insuranceFee", title = "Insurance Fee")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getInsuranceFee() {
        return insuranceFee;
    }

    @Override
    public void setInsuranceFee(long value) {
        // Stored without validation; Decimal64Utils.NULL makes it absent.
        this.insuranceFee = value;
    }

    @Override
    public boolean hasInsuranceFee() {
        return insuranceFee != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyInsuranceFee() {
        insuranceFee = Decimal64Utils.NULL;
    }

    /**
     * Returns the stored reference, which after copyFrom is a builder this record reuses on later
     * copies.
     */
    @Override
    @SchemaElement(name = "fundingBaseSymbol", title = "Funding Base Symbol")
    @SchemaType(isNullable = true)
    public CharSequence getFundingBaseSymbol() {
        return fundingBaseSymbol;
    }

    @Override
    public void setFundingBaseSymbol(CharSequence value) {
        this.fundingBaseSymbol = value;
    }

    @Override
    public boolean hasFundingBaseSymbol() {
        // Presence is a null test, so an empty fundingBaseSymbol still takes part in equals and
        // hashCode.
        return fundingBaseSymbol != null;
    }

    @Override
    public void nullifyFundingBaseSymbol() {
        fundingBaseSymbol = null;
    }

    /**
     * Text getter returning null when absent.
     */
    @Override
    @SchemaElement(name = "fundingQuoteSymbol", title = "Funding Quote Symbol")
    @SchemaType(isNullable = true)
    public CharSequence getFundingQuoteSymbol() {
        return fundingQuoteSymbol;
    }

    @Override
    public void setFundingQuoteSymbol(CharSequence value) {
        // Stores the reference without copying, so the record and the caller share the object.
        this.fundingQuoteSymbol = value;
    }

    @Override
    public boolean hasFundingQuoteSymbol() {
        return fundingQuoteSymbol != null;
    }

    @Override
    public void nullifyFundingQuoteSymbol() {
        fundingQuoteSymbol = null;
    }

    /**
     * Returns null when absent; equals counts two absent values as a match.
     */
    @Override
    @SchemaElement(name = "fundingPremiumSymbol", title = "Funding Premium Symbol")
    @SchemaType(isNullable = true)
    public CharSequence getFundingPremiumSymbol() {
        return fundingPremiumSymbol;
    }

    @Override
    public void setFundingPremiumSymbol(CharSequence value) {
        this.fundingPremiumSymbol = value;
    }

    @Override
    public boolean hasFundingPremiumSymbol() {
        // Null means absent; any other reference is present regardless of its length.
        return fundingPremiumSymbol != null;
    }

    @Override
    public void nullifyFundingPremiumSymbol() {
        fundingPremiumSymbol = null;
    }

    /**
     * A TIMESTAMP-typed long; Long.MIN_VALUE is returned when absent, so check hasFundingTimestamp
     * before using it as a time.
     */
    @Override
    @SchemaElement(name = "fundingTimestamp", title = "Funding Timestamp")
    @SchemaType(dataType = SchemaDataType.TIMESTAMP, isNullable = true)
    public long getFundingTimestamp() {
        return fundingTimestamp;
    }

    @Override
    public void setFundingTimestamp(long value) {
        // Setting Long.MIN_VALUE has the same effect as nullifyFundingTimestamp.
        this.fundingTimestamp = value;
    }

    @Override
    public boolean hasFundingTimestamp() {
        return fundingTimestamp != Long.MIN_VALUE;
    }

    @Override
    public void nullifyFundingTimestamp() {
        fundingTimestamp = Long.MIN_VALUE;
    }

    /**
     * Declared TIMESTAMP in the schema although it holds an interval; stored and compared like the
     * other TIMESTAMP longs.
     */
    @Override
    @SchemaElement(name = "fundingInterval", title = "Funding Interval")
    @SchemaType(dataType = SchemaDataType.TIMESTAMP, isNullable = true)
    public long getFundingInterval() {
        return fundingInterval;
    }

    @Override
    public void setFundingInterval(long value) {
        this.fundingInterval = value;
    }

    @Override
    public boolean hasFundingInterval() {
        // Zero is a present interval; only Long.MIN_VALUE is absent.
        return fundingInterval != Long.MIN_VALUE;
    }

    @Override
    public void nullifyFundingInterval() {
        fundingInterval = Long.MIN_VALUE;
    }

    /**
     * DECIMAL64-encoded rate in a long; a negative encoded rate is an ordinary present value.
     */
    @Override
    @SchemaElement(name = "fundingRate", title = "Funding Rate")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getFundingRate() {
        return fundingRate;
    }

    @Override
    public void setFundingRate(long value) {
        // Expects an encoded decimal; Decimal64Utils.NULL clears the field.
        this.fundingRate = value;
    }

    @Override
    public boolean hasFundingRate() {
        return fundingRate != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyFundingRate() {
        fundingRate = Decimal64Utils.NULL;
    }

    /**
     * Independent of fundingRate; each has its own presence and is compared separately.
     */
    @Override
    @SchemaElement(name = "indicativeFundingRate", title = "Indicative Funding Rate")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getIndicativeFundingRate() {
        return indicativeFundingRate;
    }

    @Override
    public void setIndicativeFundingRate(long value) {
        this.indicativeFundingRate = value;
    }

    @Override
    public boolean hasIndicativeFundingRate() {
        // Absent only when equal to Decimal64Utils.NULL.
        return indicativeFundingRate != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyIndicativeFundingRate() {
        indicativeFundingRate = Decimal64Utils.NULL;
    }

    /**
     * Raw long time; Long.MIN_VALUE when absent.
     */
    @Override
    @SchemaElement(name = "rebalanceTimestamp", title = "Rebalance Timestamp")
    @SchemaType(dataType = SchemaDataType.TIMESTAMP, isNullable = true)
    public long getRebalanceTimestamp() {
        return rebalanceTimestamp;
    }

    @Override
    public void setRebalanceTimestamp(long value) {
        // No validation; Long.MIN_VALUE stored here makes the field absent.
        this.rebalanceTimestamp = value;
    }

    @Override
    public boolean hasRebalanceTimestamp() {
        return rebalanceTimestamp != Long.MIN_VALUE;
    }

    @Override
    public void nullifyRebalanceTimestamp() {
        rebalanceTimestamp = Long.MIN_VALUE;
    }

    /**
     * Another interval declared with the TIMESTAMP data type, held as a long with the
     * Long.MIN_VALUE marker.
     */
    @Override
    @SchemaElement(name = "rebalanceInterval", title = "Rebalance Interval")
    @SchemaType(dataType = SchemaDataType.TIMESTAMP, isNullable = true)
    public long getRebalanceInterval() {
        return rebalanceInterval;
    }

    @Override
    public void setRebalanceInterval(long value) {
        this.rebalanceInterval = value;
    }

    @Override
    public boolean hasRebalanceInterval() {
        // A zero rebalanceInterval counts as present.
        return rebalanceInterval != Long.MIN_VALUE;
    }

    @Override
    public void nullifyRebalanceInterval() {
        rebalanceInterval = Long.MIN_VALUE;
    }

    /**
     * Returns the stored long; toString prints it in quotes as a number, not as a date.
     */
    @Override
    @SchemaElement(name = "openingTimestamp", title = "Opening Timestamp")
    @SchemaType(dataType = SchemaDataType.TIMESTAMP, isNullable = true)
    public long getOpeningTimestamp() {
        return openingTimestamp;
    }

    @Override
    public void setOpeningTimestamp(long value) {
        // Setting Long.MIN_VALUE makes openingTimestamp absent.
        this.openingTimestamp = value;
    }

    @Override
    public boolean hasOpeningTimestamp() {
        return openingTimestamp != Long.MIN_VALUE;
    }

    @Override
    public void nullifyOpeningTimestamp() {
        openingTimestamp = Long.MIN_VALUE;
    }

    /**
     * Long.MIN_VALUE when absent; callers comparing it with openingTimestamp need to check both
     * has accessors first.
     */
    @Override
    @SchemaElement(name = "closingTimestamp", title = "Closing Timestamp")
    @SchemaType(dataType = SchemaDataType.TIMESTAMP, isNullable = true)
    public long getClosingTimestamp() {
        return closingTimestamp;
    }

    @Override
    public void setClosingTimestamp(long value) {
        this.closingTimestamp = value;
    }

    @Override
    public boolean hasClosingTimestamp() {
        // Only the Long.MIN_VALUE marker is absent; every other long, including zero, is present.
        return closingTimestamp != Long.MIN_VALUE;
    }

    @Override
    public void nullifyClosingTimestamp() {
        closingTimestamp = Long.MIN_VALUE;
    }

    /**
     * An interval declared TIMESTAMP in the schema, stored as a plain long.
     */
    @Override
    @SchemaElement(name = "sessionInterval", title = "Session Interval")
    @SchemaType(dataType = SchemaDataType.TIMESTAMP, isNullable = true)
    public long getSessionInterval() {
        return sessionInterval;
    }

    @Override
    public void setSessionInterval(long value) {
        // The value is stored as given, negative or zero, and Long.MIN_VALUE marks absence.
        this.sessionInterval = value;
    }

    @Override
    public boolean hasSessionInterval() {
        return sessionInterval != Long.MIN_VALUE;
    }

    @Override
    public void nullifySessionInterval() {
        sessionInterval = Long.MIN_VALUE;
    }

    /**
     * DECIMAL64-encoded price; Decimal64Utils.NULL when absent.
     */
    @Override
    @SchemaElement(name = "limitDownPrice", title = "Limit Down Price")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getLimitDownPrice() {
        return limitDownPrice;
    }

    @Override
    public void setLimitDownPrice(long value) {
        this.limitDownPrice = value;
    }

    @Override
    public boolean hasLimitDownPrice() {
        // An encoded zero price is present; only the NULL marker is skipped by equals, hashCode
        // and toString.
        return limitDownPrice != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyLimitDownPrice() {
        limitDownPrice = Decimal64Utils.NULL;
    }

    /**
     * Returns the raw encoding, independent of limitDownPrice; there is no check that the up limit
     * lies above the down limit.
     */
    @Override
    @SchemaElement(name = "limitUpPrice", title = "Limit Up Price")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getLimitUpPrice() {
        return limitUpPrice;
    }

    @Override
    public void setLimitUpPrice(long value) {
        // Stores the encoded price unchanged; Decimal64Utils.NULL clears it.
        this.limitUpPrice = value;
    }

    @Override
    public boolean hasLimitUpPrice() {
        return limitUpPrice != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyLimitUpPrice() {
        limitUpPrice = Decimal64Utils.NULL;
    }

    /**
     * Encoded decimal price held in a long, separate from limitDownPrice.
     */
    @Override
    @SchemaElement(name = "bankruptLimitDownPrice", title = "Bankrupt Limit Down Price")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getBankruptLimitDownPrice() {
        return bankruptLimitDownPrice;
    }

    @Override
    public void setBankruptLimitDownPrice(long value) {
        this.bankruptLimitDownPrice = value;
    }

    @Override
    public boolean hasBankruptLimitDownPrice() {
        // Absent only when equal to Decimal64Utils.NULL.
        return bankruptLimitDownPrice != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyBankruptLimitDownPrice() {
        bankruptLimitDownPrice = Decimal64Utils.NULL;
    }

    /**
     * Returns Decimal64Utils.NULL when absent.
     */
    @Override
    @SchemaElement(name = "bankruptLimitUpPrice", title = "Bankrupt Limit Up Price")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getBankruptLimitUpPrice() {
        return bankruptLimitUpPrice;
    }

    @Override
    public void setBankruptLimitUpPrice(long value) {
        // The setter accepts any long; it must be a DECIMAL64 encoding for Decimal64Utils to
        // interpret it.
        this.bankruptLimitUpPrice = value;
    }

    @Override
    public boolean hasBankruptLimitUpPrice() {
        return bankruptLimitUpPrice != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyBankruptLimitUpPrice() {
        bankruptLimitUpPrice = Decimal64Utils.NULL;
    }

    /**
     * Reads true only for the byte 1, so an absent flag and a stored false look the same here.
     */
    @Override
    @SchemaElement(name = "hasLiquidity", title = "Has Liquidity")
    @SchemaType(isNullable = true)
    public boolean isHasLiquidity() {
        return hasLiquidity == 1;
    }

    @Override
    public void setHasLiquidity(boolean value) {
        // Always makes the flag present by writing 1 or 0.
        this.hasLiquidity = value ? (byte)1 : 0;
    }

    @Override
    public boolean hasHasLiquidity() {
        // The presence test for this flag; -1 means absent.
        return hasLiquidity != -1;
    }

    @Override
    public void nullifyHasLiquidity() {
        hasLiquidity = (byte)-1;
    }

    /**
     * Separate from settlCurrency; returns null when absent.
     */
    @Override
    @SchemaElement(name = "settlementCurrency", title = "Settlement Currency")
    @SchemaType(isNullable = true)
    public CharSequence getSettlementCurrency() {
        return settlementCurrency;
    }

    @Override
    public void setSettlementCurrency(CharSequence value) {
        this.settlementCurrency = value;
    }

    @Override
    public boolean hasSettlementCurrency() {
        // Null test only, so an empty settlementCurrency is still treated as present.
        return settlementCurrency != null;
    }

    @Override
    public void nullifySettlementCurrency() {
        settlementCurrency = null;
    }

    /**
     * Returns the stored text, which after copyFrom is a builder owned by this record.
     */
    @Override
    @SchemaElement(name = "settlementIndex", title = "Settlement Index")
    @SchemaType(isNullable = true)
    public CharSequence getSettlementIndex() {
        return settlementIndex;
    }

    @Override
    public void setSettlementIndex(CharSequence value) {
        // Stores the reference as given, without a copy.
        this.settlementIndex = value;
    }

    @Override
    public boolean hasSettlementIndex() {
        return settlementIndex != null;
    }

    @Override
    public void nullifySettlementIndex() {
        settlementIndex = null;
    }

    /**
     * DECIMAL64-encoded rate in a long; Decimal64Utils.NULL when absent.
     */
    @Override
    @SchemaElement(name = "settledPriceAdjustmentRate", title = "Settled Price Adjustment Rate")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getSettledPriceAdjustmentRate() {
        return settledPriceAdjustmentRate;
    }

    @Override
    public void setSettledPriceAdjustmentRate(long value) {
        this.settledPriceAdjustmentRate = value;
    }

    @Override
    public boolean hasSettledPriceAdjustmentRate() {
        // An encoded zero rate is present; only the NULL marker is absent.
        return settledPriceAdjustmentRate != Decimal64Utils.NULL;
    }

    @Override
    public void nullifySettledPriceAdjustmentRate() {
        settledPriceAdjustmentRate = Decimal64Utils.NULL;
    }

    /**
     * TIMESTAMP-typed long, kept apart from settle; Long.MIN_VALUE when absent.
     */
    @Override
    @SchemaElement(name = "listedSettle", title = "Listed Settle")
    @SchemaType(dataType = SchemaDataType.TIMESTAMP, isNullable = true)
    public long getListedSettle() {
        return listedSettle;
    }

    @Override
    public void setListedSettle(long value) {
        // Setting Long.MIN_VALUE makes listedSettle absent, the same as nullifyListedSettle.
        this.listedSettle = value;
    }

    @Override
    public boolean hasListedSettle() {
        // Last presence test in the field order; the bulk methods below end with this field.
        return listedSettle != Long.MIN_VALUE;
    }

    @Override
    public void nullifyListedSettle() {
        listedSettle = Long.MIN_VALUE;
    }

    /**
     * clone relies on this factory; the covariant return type keeps clones typed as this class,
     * and a subclass has to override it again or its clones come out as plain instances of this
     * class.
     */
    @Override
    protected BitMEXFuture createInstance() {return new BitMEXFuture();}

    /**
     * Clears through the nullify accessors rather than by writing fields, so a subclass that
     * overrides a nullify accessor has its version run here too; returns this for chaining.
     */
    @Override
    public BitMEXFuture nullify() {
        // The superclass part is cleared first, so inherited fields are absent as well once this
        // returns.
        super.nullify();
        nullifyVendorSymbol();
        nullifyState();
        nullifyTyp();
        nullifyListing();
        nullifyFront();
        nullifyExpiry();
        nullifySettle();
        nullifyRelistInterval();
        nullifyInverseLeg();
        nullifySellLeg();
        nullifyBuyLeg();
        nullifyOptionStrikePcnt();
        nullifyOptionStrikeRound();
        nullifyOptionStrikePrice();
        nullifyOptionMultiplier();
        nullifyPositionCurrency();
        nullifyUnderlying();
        nullifyUnderlyingSymbol();
        nullifyReference();
        nullifyReferenceSymbol();
        nullifyCalcInterval();
        nullifyPublishInterval();
        nullifyPublishTime();
        nullifyMaxOrderQty();
        nullifyMaxPrice();
        nullifyLotSize();
        nullifyTickSize();
        nullifyVendorMultiplier();
        nullifySettlCurrency();
        nullifyUnderlyingToPositionMultiplier();
        nullifyUnderlyingToSettleMultiplier();
        nullifyQuoteToSettleMultiplier();
        nullifyIsQuanto();
        nullifyInitMargin();
        nullifyMaintMargin();
        nullifyRiskLimit();
        nullifyRiskStep();
        nullifyLimit();
        nullifyCapped();
        nullifyTaxed();
        nullifyDeleverage();
        nullifySettlementFee();
        nullifyInsuranceFee();
        nullifyFundingBaseSymbol();
        nullifyFundingQuoteSymbol();
        nullifyFundingPremiumSymbol();
        nullifyFundingTimestamp();
        nullifyFundingInterval();
        nullifyFundingRate();
        nullifyIndicativeFundingRate();
        nullifyRebalanceTimestamp();
        nullifyRebalanceInterval();
        nullifyOpeningTimestamp();
        nullifyClosingTimestamp();
        nullifySessionInterval();
        nullifyLimitDownPrice();
        nullifyLimitUpPrice();
        nullifyBankruptLimitDownPrice();
        nullifyBankruptLimitUpPrice();
        nullifyHasLiquidity();
        nullifySettlementCurrency();
        nullifySettlementIndex();
        nullifySettledPriceAdjustmentRate();
        nullifyListedSettle();
        // Returning this lets a caller clear and refill a pooled instance in one expression.
        return this;
    }

    /**
     * Writes the same sentinels as the field initializers directly, bypassing the nullify
     * accessors, so after this call the fields of this class match a freshly constructed instance.
     */
    @Override
    public BitMEXFuture reset() {
        // The superclass reset runs first so the inherited fields are reset too.
        super.reset();
        // Text fields are dropped by reference rather than cleared in place, so a builder handed
        // out earlier keeps its content, and the next copyFrom allocates a new builder.
        this.vendorSymbol = null;
        this.state = null;
        this.typ = null;
        this.listing = Long.MIN_VALUE;
        this.front = Long.MIN_VALUE;
        this.expiry = Long.MIN_VALUE;
        this.settle = Long.MIN_VALUE;
        this.relistInterval = Long.MIN_VALUE;
        this.inverseLeg = null;
        this.sellLeg = null;
        this.buyLeg = null;
        this.optionStrikePcnt = Decimal64Utils.NULL;
        this.optionStrikeRound = Decimal64Utils.NULL;
        this.optionStrikePrice = Decimal64Utils.NULL;
        this.optionMultiplier = Decimal64Utils.NULL;
        this.positionCurrency = null;
        this.underlying = null;
        this.underlyingSymbol = null;
        this.reference = null;
        this.referenceSymbol = null;
        this.calcInterval = Long.MIN_VALUE;
        this.publishInterval = Long.MIN_VALUE;
        this.publishTime = Long.MIN_VALUE;
        this.maxOrderQty = Decimal64Utils.NULL;
        this.maxPrice = Decimal64Utils.NULL;
        this.lotSize = Decimal64Utils.NULL;
        this.tickSize = Decimal64Utils.NULL;
        this.vendorMultiplier = Decimal64Utils.NULL;
        this.settlCurrency = null;
        this.underlyingToPositionMultiplier = Decimal64Utils.NULL;
        this.underlyingToSettleMultiplier = Decimal64Utils.NULL;
        this.quoteToSettleMultiplier = Decimal64Utils.NULL;
        this.isQuanto = (byte)-1;
        this.initMargin = Decimal64Utils.NULL;
        this.maintMargin = Decimal64Utils.NULL;
        this.riskLimit = Decimal64Utils.NULL;
        this.riskStep = Decimal64Utils.NULL;
        this.limit = Decimal64Utils.NULL;
        this.capped = (byte)-1;
        this.taxed = (byte)-1;
        this.deleverage = (byte)-1;
        this.settlementFee = Decimal64Utils.NULL;
        this.insuranceFee = Decimal64Utils.NULL;
        this.fundingBaseSymbol = null;
        this.fundingQuoteSymbol = null;
        this.fundingPremiumSymbol = null;
        this.fundingTimestamp = Long.MIN_VALUE;
        this.fundingInterval = Long.MIN_VALUE;
        this.fundingRate = Decimal64Utils.NULL;
        this.indicativeFundingRate = Decimal64Utils.NULL;
        this.rebalanceTimestamp = Long.MIN_VALUE;
        this.rebalanceInterval = Long.MIN_VALUE;
        this.openingTimestamp = Long.MIN_VALUE;
        this.closingTimestamp = Long.MIN_VALUE;
        this.sessionInterval = Long.MIN_VALUE;
        this.limitDownPrice = Decimal64Utils.NULL;
        this.limitUpPrice = Decimal64Utils.NULL;
        this.bankruptLimitDownPrice = Decimal64Utils.NULL;
        this.bankruptLimitUpPrice = Decimal64Utils.NULL;
        this.hasLiquidity = (byte)-1;
        this.settlementCurrency = null;
        this.settlementIndex = null;
        this.settledPriceAdjustmentRate = Decimal64Utils.NULL;
        this.listedSettle = Long.MIN_VALUE;
        return this;
    }

    /**
     * Builds the copy by createInstance and copyFrom rather than Object.clone, so the copy's text
     * fields of this class are new StringBuilders with the same characters and share no mutable
     * text with the source; primitive fields are copied by value.
     */
    @Override
    public BitMEXFuture clone() {
        // createInstance returns an empty record, so copyFrom takes the allocating branch for
        // every present text field.
        BitMEXFuture t = createInstance();
        t.copyFrom(this);
        return t;
    }

    /**
     * Equality goes field by field in declaration order: presence must match first, then the
     * values, and absent fields on both sides count as equal; the first mismatch returns false.
     */
    @Override
    public boolean equals(Object obj) {

        // The identity shortcut returns early and skips every field comparison below.
        if (this == obj)
            return true;

        // The superclass check runs before any cast, so it also decides how a null or foreign
        // argument is handled.
        boolean superEquals = super.equals(obj);
        if (!superEquals)
            return false;

        // Any implementation of BitMEXFutureInfo is accepted, not only this class, so another
        // implementation carrying the same values compares equal from this side.
        if (!(obj instanceof BitMEXFutureInfo))
            return false;

        BitMEXFutureInfo other = (BitMEXFutureInfo) obj;
        // A presence mismatch is an inequality even before values are read; for example, a present
        // vendorSymbol against an absent one returns false.
        if (hasVendorSymbol() != other.hasVendorSymbol())
            return false;
        if (hasVendorSymbol()) {
            // Comparing lengths first rejects cheaply; for example, "ABC" against "ABCDEF" has
            // lengths 3 and 6 and returns false without scanning characters.
            if (getVendorSymbol().length() != other.getVendorSymbol().length())
                return false;
            CharSequence s1 = getVendorSymbol();
            CharSequence s2 = other.getVendorSymbol();
            // The type's own equals is used only when both sides share one of the three listed
            // types; StringBuilder is not listed because its equals is identity, so the builders
            // that copyFrom creates fall through to the content comparison.
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                (s1 instanceof String && s2 instanceof String) ||
                (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            }
            else {
                // Mixed types, such as a String against a StringBuilder, are compared character by
                // character through CharSequenceUtils.
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        // Text fields all follow the same pattern: presence, then length, then either same-type
        // equals or a content comparison.
        if (hasState() != other.hasState())
            return false;
        if (hasState()) {
            if (getState().length() != other.getState().length())
                return false;
            CharSequence s1 = getState();
            CharSequence s2 = other.getState();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                (s1 instanceof String && s2 instanceof String) ||
                (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            }
            else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        if (hasTyp() != other.hasTyp())
            return false;
        if (hasTyp()) {
            if (getTyp().length() != other.getTyp().length())
                return false;
            CharSequence s1 = getTyp();
            CharSequence s2 = other.getTyp();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                (s1 instanceof String && s2 instanceof String) ||
                (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            }
            else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        if (hasListing() != other.hasListing())
            return false;
        if (hasListing()) {
            // TIMESTAMP-typed fields are compared as raw longs, so the same instant is equal only
            // if both sides stored the exact same number.
            if (getListing() != other.getListing())
                return false;
        }
        if (hasFront() != other.hasFront())
            return false;
        if (hasFront()) {
            if (getFront() != other.getFront())
                return false;
        }
        if (hasExpiry() != other.hasExpiry())
            return false;
        if (hasExpiry()) {
            if (getExpiry() != other.getExpiry())
                return false;
        }
        if (hasSettle() != other.hasSettle())
            return false;
        if (hasSettle()) {
            if (getSettle() != other.getSettle())
                return false;
        }
        if (hasRelistInterval() != other.hasRelistInterval())
            return false;
        if (hasRelistInterval()) {
            if (getRelistInterval() != other.getRelistInterval())
                return false;
        }
        // inverseLeg is compared with the same presence, length and content steps as vendorSymbol.
        if (hasInverseLeg() != other.hasInverseLeg())
            return false;
        if (hasInverseLeg()) {
            if (getInverseLeg().length() != other.getInverseLeg().length())
                return false;
            CharSequence s1 = getInverseLeg();
            CharSequence s2 = other.getInverseLeg();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                (s1 instanceof String && s2 instanceof String) ||
                (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            }
            else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        if (hasSellLeg() != other.hasSellLeg())
            return false;
        if (hasSellLeg()) {
            if (getSellLeg().length() != other.getSellLeg().length())
                return false;
            CharSequence s1 = getSellLeg();
            CharSequence s2 = other.getSellLeg();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                (s1 instanceof String && s2 instanceof String) ||
                (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            }
            else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        if (hasBuyLeg() != other.hasBuyLeg())
            return false;
        if (hasBuyLeg()) {
            if (getBuyLeg().length() != other.getBuyLeg().length())
                return false;
            CharSequence s1 = getBuyLeg();
            CharSequence s2 = other.getBuyLeg();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                (s1 instanceof String && s2 instanceof String) ||
                (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            }
            else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        if (hasOptionStrikePcnt() != other.hasOptionStrikePcnt())
            return false;
        if (hasOptionStrikePcnt()) {
            // Decimal fields are compared with Decimal64Utils.equals instead of == on the encoded
            // longs, so equality follows the library's decimal comparison rather than raw bits.
            if (!Decimal64Utils.equals(getOptionStrikePcnt(), other.getOptionStrikePcnt()))
                return false;
        }
        if (hasOptionStrikeRound() != other.hasOptionStrikeRound())
            return false;
        if (hasOptionStrikeRound()) {
            if (!Decimal64Utils.equals(getOptionStrikeRound(), other.getOptionStrikeRound()))
                return false;
        }
        if (hasOptionStrikePrice() != other.hasOptionStrikePrice())
            return false;
        if (hasOptionStrikePrice()) {
            if (!Decimal64Utils.equals(getOptionStrikePrice(), other.getOptionStrikePrice()))
                return false;
        }
        if (hasOptionMultiplier() != other.hasOptionMultiplier())
            return false;
        if (hasOptionMultiplier()) {
            if (!Decimal64Utils.equals(getOptionMultiplier(), other.getOptionMultiplier()))
                return false;
        }
        // positionCurrency uses the same text comparison steps as the fields above.
        if (hasPositionCurrency() != other.hasPositionCurrency())
            return false;
        if (hasPositionCurrency()) {
            if (getPositionCurrency().length() != other.getPositionCurrency().length())
                return false;
            CharSequence s1 = getPositionCurrency();
            CharSequence s2 = other.getPositionCurrency();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                (s1 instanceof String && s2 instanceof String) ||
                (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            }
            else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        if (hasUnderlying() != other.hasUnderlying())
            return false;
        if (hasUnderlying()) {
            if (getUnderlying().length() != other.getUnderlying().length())
                return false;
            CharSequence s1 = getUnderlying();
            CharSequence s2 = other.getUnderlying();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                (s1 instanceof String && s2 instanceof String) ||
                (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            }
            else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        if (hasUnderlyingSymbol() != other.hasUnderlyingSymbol())
            return false;
        if (hasUnderlyingSymbol()) {
            if (getUnderlyingSymbol().length() != other.getUnderlyingSymbol().length())
                return false;
            CharSequence s1 = getUnderlyingSymbol();
            CharSequence s2 = other.getUnderlyingSymbol();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                (s1 instanceof String && s2 instanceof String) ||
                (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            }
            else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        if (hasReference() != other.hasReference())
            return false;
        if (hasReference()) {
            if (getReference().length() != other.getReference().length())
                return false;
            CharSequence s1 = getReference();
            CharSequence s2 = other.getReference();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                (s1 instanceof String && s2 instanceof String) ||
                (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            }
            else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        if (hasReferenceSymbol() != other.hasReferenceSymbol())
            return false;
        if (hasReferenceSymbol()) {
            if (getReferenceSymbol().length() != other.getReferenceSymbol().length())
                return false;
            CharSequence s1 = getReferenceSymbol();
            CharSequence s2 = other.getReferenceSymbol();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                (s1 instanceof String && s2 instanceof String) ||
                (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            }
            else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        if (hasCalcInterval() != other.hasCalcInterval())
            return false;
        if (hasCalcInterval()) {
            if (getCalcInterval() != other.getCalcInterval())
                return false;
        }
        if (hasPublishInterval() != other.hasPublishInterval())
            return false;
        if (hasPublishInterval()) {
            if (getPublishInterval() != other.getPublishInterval())
                return false;
        }
        if (hasPublishTime() != other.hasPublishTime())
            return false;
        if (hasPublishTime()) {
            if (getPublishTime() != other.getPublishTime())
                return false;
        }
        if (hasMaxOrderQty() != other.hasMaxOrderQty())
            return false;
        if (hasMaxOrderQty()) {
            if (!Decimal64Utils.equals(getMaxOrderQty(), other.getMaxOrderQty()))
                return false;
        }
        if (hasMaxPrice() != other.hasMaxPrice())
            return false;
        if (hasMaxPrice()) {
            if (!Decimal64Utils.equals(getMaxPrice(), other.getMaxPrice()))
                return false;
        }
        if (hasLotSize() != other.hasLotSize())
            return false;
        if (hasLotSize()) {
            if (!Decimal64Utils.equals(getLotSize(), other.getLotSize()))
                return false;
        }
        if (hasTickSize() != other.hasTickSize())
            return false;
        if (hasTickSize()) {
            if (!Decimal64Utils.equals(getTickSize(), other.getTickSize()))
                return false;
        }
        if (hasVendorMultiplier() != other.hasVendorMultiplier())
            return false;
        if (hasVendorMultiplier()) {
            if (!Decimal64Utils.equals(getVendorMultiplier(), other.getVendorMultiplier()))
                return false;
        }
        // settlCurrency is compared on its own; settlementCurrency is checked separately further
        // down.
        if (hasSettlCurrency() != other.hasSettlCurrency())
            return false;
        if (hasSettlCurrency()) {
            if (getSettlCurrency().length() != other.getSettlCurrency().length())
                return false;
            CharSequence s1 = getSettlCurrency();
            CharSequence s2 = other.getSettlCurrency();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                (s1 instanceof String && s2 instanceof String) ||
                (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            }
            else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        if (hasUnderlyingToPositionMultiplier() != other.hasUnderlyingToPositionMultiplier())
            return false;
        if (hasUnderlyingToPositionMultiplier()) {
            if (!Decimal64Utils.equals(getUnderlyingToPositionMultiplier(), other.getUnderlyingToPositionMultiplier()))
                return false;
        }
        if (hasUnderlyingToSettleMultiplier() != other.hasUnderlyingToSettleMultiplier())
            return false;
        if (hasUnderlyingToSettleMultiplier()) {
            if (!Decimal64Utils.equals(getUnderlyingToSettleMultiplier(), other.getUnderlyingToSettleMultiplier()))
                return false;
        }
        if (hasQuoteToSettleMultiplier() != other.hasQuoteToSettleMultiplier())
            return false;
        if (hasQuoteToSettleMultiplier()) {
            if (!Decimal64Utils.equals(getQuoteToSettleMultiplier(), other.getQuoteToSettleMultiplier()))
                return false;
        }
        if (hasIsQuanto() != other.hasIsQuanto())
            return false;
        if (hasIsQuanto()) {
            // Flags are compared only after both sides report presence, so the false that an
            // absent flag reads as is never matched against a real false.
            if (isQuanto() != other.isQuanto())
                return false;
        }
        if (hasInitMargin() != other.hasInitMargin())
            return false;
        if (hasInitMargin()) {
            if (!Decimal64Utils.equals(getInitMargin(), other.getInitMargin()))
                return false;
        }
        if (hasMaintMargin() != other.hasMaintMargin())
            return false;
        if (hasMaintMargin()) {
            if (!Decimal64Utils.equals(getMaintMargin(), other.getMaintMargin()))
                return false;
        }
        if (hasRiskLimit() != other.hasRiskLimit())
            return false;
        if (hasRiskLimit()) {
            if (!Decimal64Utils.equals(getRiskLimit(), other.getRiskLimit()))
                return false;
        }
        if (hasRiskStep() != other.hasRiskStep())
            return false;
        if (hasRiskStep()) {
            if (!Decimal64Utils.equals(getRiskStep(), other.getRiskStep()))
                return false;
        }
        if (hasLimit() != other.hasLimit())
            return false;
        if (hasLimit()) {
            if (!Decimal64Utils.equals(getLimit(), other.getLimit()))
                return false;
        }
        if (hasCapped() != other.hasCapped())
            return false;
        if (hasCapped()) {
            if (isCapped() != other.isCapped())
                return false;
        }
        if (hasTaxed() != other.hasTaxed())
            return false;
        if (hasTaxed()) {
            if (isTaxed() != other.isTaxed())
                return false;
        }
        if (hasDeleverage() != other.hasDeleverage())
            return false;
        if (hasDeleverage()) {
            if (isDeleverage() != other.isDeleverage())
                return false;
        }
        if (hasSettlementFee() != other.hasSettlementFee())
            return false;
        if (hasSettlementFee()) {
            if (!Decimal64Utils.equals(getSettlementFee(), other.getSettlementFee()))
                return false;
        }
        if (hasInsuranceFee() != other.hasInsuranceFee())
            return false;
        if (hasInsuranceFee()) {
            if (!Decimal64Utils.equals(getInsuranceFee(), other.getInsuranceFee()))
                return false;
        }
        // The funding symbols follow the usual text comparison: presence, length, then content.
        if (hasFundingBaseSymbol() != other.hasFundingBaseSymbol())
            return false;
        if (hasFundingBaseSymbol()) {
            if (getFundingBaseSymbol().length() != other.getFundingBaseSymbol().length())
                return false;
            CharSequence s1 = getFundingBaseSymbol();
            CharSequence s2 = other.getFundingBaseSymbol();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                (s1 instanceof String && s2 instanceof String) ||
                (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            }
            else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        if (hasFundingQuoteSymbol() != other.hasFundingQuoteSymbol())
            return false;
        if (hasFundingQuoteSymbol()) {
            if (getFundingQuoteSymbol().length() != other.getFundingQuoteSymbol().length())
                return false;
            CharSequence s1 = getFundingQuoteSymbol();
            CharSequence s2 = other.getFundingQuoteSymbol();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                (s1 instanceof String && s2 instanceof String) ||
                (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            }
            else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        if (hasFundingPremiumSymbol() != other.hasFundingPremiumSymbol())
            return false;
        if (hasFundingPremiumSymbol()) {
            if (getFundingPremiumSymbol().length() != other.getFundingPremiumSymbol().length())
                return false;
            CharSequence s1 = getFundingPremiumSymbol();
            CharSequence s2 = other.getFundingPremiumSymbol();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                (s1 instanceof String && s2 instanceof String) ||
                (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            }
            else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        if (hasFundingTimestamp() != other.hasFundingTimestamp())
            return false;
        if (hasFundingTimestamp()) {
            if (getFundingTimestamp() != other.getFundingTimestamp())
                return false;
        }
        if (hasFundingInterval() != other.hasFundingInterval())
            return false;
        if (hasFundingInterval()) {
            if (getFundingInterval() != other.getFundingInterval())
                return false;
        }
        if (hasFundingRate() != other.hasFundingRate())
            return false;
        if (hasFundingRate()) {
            if (!Decimal64Utils.equals(getFundingRate(), other.getFundingRate()))
                return false;
        }
        if (hasIndicativeFundingRate() != other.hasIndicativeFundingRate())
            return false;
        if (hasIndicativeFundingRate()) {
            if (!Decimal64Utils.equals(getIndicativeFundingRate(), other.getIndicativeFundingRate()))
                return false;
        }
        if (hasRebalanceTimestamp() != other.hasRebalanceTimestamp())
            return false;
        if (hasRebalanceTimestamp()) {
            if (getRebalanceTimestamp() != other.getRebalanceTimestamp())
                return false;
        }
        if (hasRebalanceInterval() != other.hasRebalanceInterval())
            return false;
        if (hasRebalanceInterval()) {
            if (getRebalanceInterval() != other.getRebalanceInterval())
                return false;
        }
        if (hasOpeningTimestamp() != other.hasOpeningTimestamp())
            return false;
        if (hasOpeningTimestamp()) {
            if (getOpeningTimestamp() != other.getOpeningTimestamp())
                return false;
        }
        if (hasClosingTimestamp() != other.hasClosingTimestamp())
            return false;
        if (hasClosingTimestamp()) {
            if (getClosingTimestamp() != other.getClosingTimestamp())
                return false;
        }
        if (hasSessionInterval() != other.hasSessionInterval())
            return false;
        if (hasSessionInterval()) {
            if (getSessionInterval() != other.getSessionInterval())
                return false;
        }
        if (hasLimitDownPrice() != other.hasLimitDownPrice())
            return false;
        if (hasLimitDownPrice()) {
            if (!Decimal64Utils.equals(getLimitDownPrice(), other.getLimitDownPrice()))
                return false;
        }
        if (hasLimitUpPrice() != other.hasLimitUpPrice())
            return false;
        if (hasLimitUpPrice()) {
            if (!Decimal64Utils.equals(getLimitUpPrice(), other.getLimitUpPrice()))
                return false;
        }
        if (hasBankruptLimitDownPrice() != other.hasBankruptLimitDownPrice())
            return false;
        if (hasBankruptLimitDownPrice()) {
            if (!Decimal64Utils.equals(getBankruptLimitDownPrice(), other.getBankruptLimitDownPrice()))
                return false;
        }
        if (hasBankruptLimitUpPrice() != other.hasBankruptLimitUpPrice())
            return false;
        if (hasBankruptLimitUpPrice()) {
            if (!Decimal64Utils.equals(getBankruptLimitUpPrice(), other.getBankruptLimitUpPrice()))
                return false;
        }
        if (hasHasLiquidity() != other.hasHasLiquidity())
            return false;
        if (hasHasLiquidity()) {
            if (isHasLiquidity() != other.isHasLiquidity())
                return false;
        }
        // settlementCurrency is compared independently of settlCurrency.
        if (hasSettlementCurrency() != other.hasSettlementCurrency())
            return false;
        if (hasSettlementCurrency()) {
            if (getSettlementCurrency().length() != other.getSettlementCurrency().length())
                return false;
            CharSequence s1 = getSettlementCurrency();
            CharSequence s2 = other.getSettlementCurrency();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                (s1 instanceof String && s2 instanceof String) ||
                (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            }
            else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        if (hasSettlementIndex() != other.hasSettlementIndex())
            return false;
        if (hasSettlementIndex()) {
            if (getSettlementIndex().length() != other.getSettlementIndex().length())
                return false;
            CharSequence s1 = getSettlementIndex();
            CharSequence s2 = other.getSettlementIndex();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                (s1 instanceof String && s2 instanceof String) ||
                (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            }
            else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        // The last decimal field uses Decimal64Utils.equals like the others.
        if (hasSettledPriceAdjustmentRate() != other.hasSettledPriceAdjustmentRate())
            return false;
        if (hasSettledPriceAdjustmentRate()) {
            if (!Decimal64Utils.equals(getSettledPriceAdjustmentRate(), other.getSettledPriceAdjustmentRate()))
                return false;
        }
        // listedSettle is the last field checked; a field added to the class has to be compared
        // here as well.
        if (hasListedSettle() != other.hasListedSettle())
            return false;
        if (hasListedSettle()) {
            if (getListedSettle() != other.getListedSettle())
                return false;
        }

        // Reached only when every field of this class matched in presence and value and the
        // superclass agreed.
        return true;
    }

    /**
     * Folds each present field into the hash with multiplier 31 in declaration order, starting
     * from the superclass hash; absent fields add nothing at all, not even a multiply.
     */
    @Override
    public int hashCode() {
        // Seeding with the superclass hash makes the inherited fields part of the result.
        int hash = super.hashCode();
        // Text is hashed through toString().hashCode(), so a String and a StringBuilder with the
        // same characters hash alike, in line with the content comparison in equals; for example,
        // "AB" hashes to 65*31+66 = 2081, making the hash h*31+2081.
        if (hasVendorSymbol())
            hash = hash * 31 + getVendorSymbol().toString().hashCode();
        if (hasState())
            hash = hash * 31 + getState().toString().hashCode();
        if (hasTyp())
            hash = hash * 31 + getTyp().toString().hashCode();
        // Longs are folded as the upper half XOR the lower half, as Long.hashCode does; for
        // example, 5,000,000,000 has upper half 1 and lower half 705,032,704, giving 705,032,705.
        if (hasListing()) {
            hash = hash * 31 + (int) (getListing() ^ (getListing() >>> 32));
        }
        if (hasFront()) {
            hash = hash * 31 + (int) (getFront() ^ (getFront() >>> 32));
        }
        if (hasExpiry()) {
            hash = hash * 31 + (int) (getExpiry() ^ (getExpiry() >>> 32));
        }
        if (hasSettle()) {
            hash = hash * 31 + (int) (getSettle() ^ (getSettle() >>> 32));
        }
        if (hasRelistInterval()) {
            hash = hash * 31 + (int) (getRelistInterval() ^ (getRelistInterval() >>> 32));
        }
        if (hasInverseLeg())
            hash = hash * 31 + getInverseLeg().toString().hashCode();
        if (hasSellLeg())
            hash = hash * 31 + getSellLeg().toString().hashCode();
        if (hasBuyLeg())
            hash = hash * 31 + getBuyLeg().toString().hashCode();
        // Decimal fields are hashed from their raw encoded bits with the same long folding
        // formula.
        if (hasOptionStrikePcnt()) {
            hash = hash * 31 + (int) (getOptionStrikePcnt() ^ (getOptionStrikePcnt() >>> 32));
        }
        if (hasOptionStrikeRound()) {
            hash = hash * 31 + (int) (getOptionStrikeRound() ^ (getOptionStrikeRound() >>> 32));
        }
        if (hasOptionStrikePrice()) {
            hash = hash * 31 + (int) (getOptionStrikePrice() ^ (getOptionStrikePrice() >>> 32));
        }
        if (hasOptionMultiplier()) {
            hash = hash * 31 + (int) (getOptionMultiplier() ^ (getOptionMultiplier() >>> 32));
        }
        if (hasPositionCurrency())
            hash = hash * 31 + getPositionCurrency().toString().hashCode();
        if (hasUnderlying())
            hash = hash * 31 + getUnderlying().toString().hashCode();
        if (hasUnderlyingSymbol())
            hash = hash * 31 + getUnderlyingSymbol().toString().hashCode();
        if (hasReference())
            hash = hash * 31 + getReference().toString().hashCode();
        if (hasReferenceSymbol())
            hash = hash * 31 + getReferenceSymbol().toString().hashCode();
        if (hasCalcInterval()) {
            hash = hash * 31 + (int) (getCalcInterval() ^ (getCalcInterval() >>> 32));
        }
        if (hasPublishInterval()) {
            hash = hash * 31 + (int) (getPublishInterval() ^ (getPublishInterval() >>> 32));
        }
        if (hasPublishTime()) {
            hash = hash * 31 + (int) (getPublishTime() ^ (getPublishTime() >>> 32));
        }
        if (hasMaxOrderQty()) {
            hash = hash * 31 + (int) (getMaxOrderQty() ^ (getMaxOrderQty() >>> 32));
        }
        if (hasMaxPrice()) {
            hash = hash * 31 + (int) (getMaxPrice() ^ (getMaxPrice() >>> 32));
        }
        if (hasLotSize()) {
            hash = hash * 31 + (int) (getLotSize() ^ (getLotSize() >>> 32));
        }
        if (hasTickSize()) {
            hash = hash * 31 + (int) (getTickSize() ^ (getTickSize() >>> 32));
        }
        if (hasVendorMultiplier()) {
            hash = hash * 31 + (int) (getVendorMultiplier() ^ (getVendorMultiplier() >>> 32));
        }
        if (hasSettlCurrency())
            hash = hash * 31 + getSettlCurrency().toString().hashCode();
        if (hasUnderlyingToPositionMultiplier()) {
            hash = hash * 31 + (int) (getUnderlyingToPositionMultiplier() ^ (getUnderlyingToPositionMultiplier() >>> 32));
        }
        if (hasUnderlyingToSettleMultiplier()) {
            hash = hash * 31 + (int) (getUnderlyingToSettleMultiplier() ^ (getUnderlyingToSettleMultiplier() >>> 32));
        }
        if (hasQuoteToSettleMultiplier()) {
            hash = hash * 31 + (int) (getQuoteToSettleMultiplier() ^ (getQuoteToSettleMultiplier() >>> 32));
        }
        // Flags add 1231 for true and 1237 for false, the same constants Boolean.hashCode uses.
        if (hasIsQuanto())
            hash = hash * 31 + (isQuanto() ? 1231 : 1237);
        if (hasInitMargin()) {
            hash = hash * 31 + (int) (getInitMargin() ^ (getInitMargin() >>> 32));
        }
        if (hasMaintMargin()) {
            hash = hash * 31 + (int) (getMaintMargin() ^ (getMaintMargin() >>> 32));
        }
        if (hasRiskLimit()) {
            hash = hash * 31 + (int) (getRiskLimit() ^ (getRiskLimit() >>> 32));
        }
        if (hasRiskStep()) {
            hash = hash * 31 + (int) (getRiskStep() ^ (getRiskStep() >>> 32));
        }
        if (hasLimit()) {
            hash = hash * 31 + (int) (getLimit() ^ (getLimit() >>> 32));
        }
        if (hasCapped())
            hash = hash * 31 + (isCapped() ? 1231 : 1237);
        if (hasTaxed())
            hash = hash * 31 + (isTaxed() ? 1231 : 1237);
        if (hasDeleverage())
            hash = hash * 31 + (isDeleverage() ? 1231 : 1237);
        if (hasSettlementFee()) {
            hash = hash * 31 + (int) (getSettlementFee() ^ (getSettlementFee() >>> 32));
        }
        if (hasInsuranceFee()) {
            hash = hash * 31 + (int) (getInsuranceFee() ^ (getInsuranceFee() >>> 32));
        }
        if (hasFundingBaseSymbol())
            hash = hash * 31 + getFundingBaseSymbol().toString().hashCode();
        if (hasFundingQuoteSymbol())
            hash = hash * 31 + getFundingQuoteSymbol().toString().hashCode();
        if (hasFundingPremiumSymbol())
            hash = hash * 31 + getFundingPremiumSymbol().toString().hashCode();
        if (hasFundingTimestamp()) {
            hash = hash * 31 + (int) (getFundingTimestamp() ^ (getFundingTimestamp() >>> 32));
        }
        if (hasFundingInterval()) {
            hash = hash * 31 + (int) (getFundingInterval() ^ (getFundingInterval() >>> 32));
        }
        if (hasFundingRate()) {
            hash = hash * 31 + (int) (getFundingRate() ^ (getFundingRate() >>> 32));
        }
        if (hasIndicativeFundingRate()) {
            hash = hash * 31 + (int) (getIndicativeFundingRate() ^ (getIndicativeFundingRate() >>> 32));
        }
        if (hasRebalanceTimestamp()) {
            hash = hash * 31 + (int) (getRebalanceTimestamp() ^ (getRebalanceTimestamp() >>> 32));
        }
        if (hasRebalanceInterval()) {
            hash = hash * 31 + (int) (getRebalanceInterval() ^ (getRebalanceInterval() >>> 32));
        }
        if (hasOpeningTimestamp()) {
            hash = hash * 31 + (int) (getOpeningTimestamp() ^ (getOpeningTimestamp() >>> 32));
        }
        if (hasClosingTimestamp()) {
            hash = hash * 31 + (int) (getClosingTimestamp() ^ (getClosingTimestamp() >>> 32));
        }
        if (hasSessionInterval()) {
            hash = hash * 31 + (int) (getSessionInterval() ^ (getSessionInterval() >>> 32));
        }
        if (hasLimitDownPrice()) {
            hash = hash * 31 + (int) (getLimitDownPrice() ^ (getLimitDownPrice() >>> 32));
        }
        if (hasLimitUpPrice()) {
            hash = hash * 31 + (int) (getLimitUpPrice() ^ (getLimitUpPrice() >>> 32));
        }
        if (hasBankruptLimitDownPrice()) {
            hash = hash * 31 + (int) (getBankruptLimitDownPrice() ^ (getBankruptLimitDownPrice() >>> 32));
        }
        if (hasBankruptLimitUpPrice()) {
            hash = hash * 31 + (int) (getBankruptLimitUpPrice() ^ (getBankruptLimitUpPrice() >>> 32));
        }
        if (hasHasLiquidity())
            hash = hash * 31 + (isHasLiquidity() ? 1231 : 1237);
        if (hasSettlementCurrency())
            hash = hash * 31 + getSettlementCurrency().toString().hashCode();
        if (hasSettlementIndex())
            hash = hash * 31 + getSettlementIndex().toString().hashCode();
        if (hasSettledPriceAdjustmentRate()) {
            hash = hash * 31 + (int) (getSettledPriceAdjustmentRate() ^ (getSettledPriceAdjustmentRate() >>> 32));
        }
        if (hasListedSettle()) {
            hash = hash * 31 + (int) (getListedSettle() ^ (getListedSettle() >>> 32));
        }
        // Because absent fields are skipped entirely, two records that differ only in which field
        // holds the same text, such as only state set to "X" and only typ set to "X", get the same
        // hash; equals still tells them apart.
        return hash;
    }

    /**
     * Copies every field of this class from the template when it implements BitMEXFutureInfo,
     * making presence match the template; text is copied by content into StringBuilders owned by
     * this record, and primitives by value.
     */
    @Override
    public BitMEXFuture copyFrom(RecordInfo template) {
        // The superclass copy runs first and unconditionally, so the inherited part is copied even
        // when the template is not a BitMEXFutureInfo.
        super.copyFrom(template);
        // When the template is not a BitMEXFutureInfo, the fields of this class keep their
        // previous values; they are neither copied nor cleared.
        if (template instanceof BitMEXFutureInfo) {
            BitMEXFutureInfo t = (BitMEXFutureInfo) template;
            // A present text value is copied into a builder: an existing StringBuilder is emptied
            // and reused, otherwise a new one is allocated, so a repeated copy into the same
            // record avoids new builders.
            if (t.hasVendorSymbol()) {
                // The reuse branch changes the existing StringBuilder in place, so a builder that
                // a caller passed to setVendorSymbol, or got earlier from getVendorSymbol, takes
                // on the new content too.
                if (hasVendorSymbol() && getVendorSymbol() instanceof StringBuilder) {
                    ((StringBuilder) getVendorSymbol()).setLength(0);
                } else {
                    // A String or other non-builder value is never changed; it is replaced by a
                    // new StringBuilder before the append.
                    setVendorSymbol(new StringBuilder());
                }
                ((StringBuilder) getVendorSymbol()).append(t.getVendorSymbol());
            } else {
                // An absent value in the template makes the field absent here too, so the copy
                // mirrors presence, not only values.
                nullifyVendorSymbol();
            }
            if (t.hasState()) {
                if (hasState() && getState() instanceof StringBuilder) {
                    ((StringBuilder) getState()).setLength(0);
                } else {
                    setState(new StringBuilder());
                }
                ((StringBuilder) getState()).append(t.getState());
            } else {
                nullifyState();
            }
            if (t.hasTyp()) {
                if (hasTyp() && getTyp() instanceof StringBuilder) {
                    ((StringBuilder) getTyp()).setLength(0);
                } else {
                    setTyp(new StringBuilder());
                }
                ((StringBuilder) getTyp()).append(t.getTyp());
            } else {
                nullifyTyp();
            }
            // TIMESTAMP-typed longs are copied by value through the setter.
            if (t.hasListing()) {
                setListing(t.getListing());
            } else {
                nullifyListing();
            }
            if (t.hasFront()) {
                setFront(t.getFront());
            } else {
                nullifyFront();
            }
            if (t.hasExpiry()) {
                setExpiry(t.getExpiry());
            } else {
                nullifyExpiry();
            }
            if (t.hasSettle()) {
                setSettle(t.getSettle());
            } else {
                nullifySettle();
            }
            if (t.hasRelistInterval()) {
                setRelistInterval(t.getRelistInterval());
            } else {
                nullifyRelistInterval();
            }
            // inverseLeg is copied with the same reuse-or-allocate builder logic as vendorSymbol.
            if (t.hasInverseLeg()) {
                if (hasInverseLeg() && getInverseLeg() instanceof StringBuilder) {
                    ((StringBuilder) getInverseLeg()).setLength(0);
                } else {
                    setInverseLeg(new StringBuilder());
                }
                ((StringBuilder) getInverseLeg()).append(t.getInverseLeg());
            } else {
                nullifyInverseLeg();
            }
            if (t.hasSellLeg()) {
                if (hasSellLeg() && getSellLeg() instanceof StringBuilder) {
                    ((StringBuilder) getSellLeg()).setLength(0);
                } else {
                    setSellLeg(new StringBuilder());
                }
                ((StringBuilder) getSellLeg()).append(t.getSellLeg());
            } else {
                nullifySellLeg();
            }
            if (t.hasBuyLeg()) {
                if (hasBuyLeg() && getBuyLeg() instanceof StringBuilder) {
                    ((StringBuilder) getBuyLeg()).setLength(0);
                } else {
                    setBuyLeg(new StringBuilder());
                }
                ((StringBuilder) getBuyLeg()).append(t.getBuyLeg());
            } else {
                nullifyBuyLeg();
            }
            // Decimal fields are copied as their encoded long, without decoding.
            if (t.hasOptionStrikePcnt()) {
                setOptionStrikePcnt(t.getOptionStrikePcnt());
            } else {
                nullifyOptionStrikePcnt();
            }
            if (t.hasOptionStrikeRound()) {
                setOptionStrikeRound(t.getOptionStrikeRound());
            } else {
                nullifyOptionStrikeRound();
            }
            if (t.hasOptionStrikePrice()) {
                setOptionStrikePrice(t.getOptionStrikePrice());
            } else {
                nullifyOptionStrikePrice();
            }
            if (t.hasOptionMultiplier()) {
                setOptionMultiplier(t.getOptionMultiplier());
            } else {
                nullifyOptionMultiplier();
            }
            // positionCurrency follows the builder reuse rule, so after this step it is always a
            // StringBuilder or null.
            if (t.hasPositionCurrency()) {
                if (hasPositionCurrency() && getPositionCurrency() instanceof StringBuilder) {
                    ((StringBuilder) getPositionCurrency()).setLength(0);
                } else {
                    setPositionCurrency(new StringBuilder());
                }
                ((StringBuilder) getPositionCurrency()).append(t.getPositionCurrency());
            } else {
                nullifyPositionCurrency();
            }
            if (t.hasUnderlying()) {
                if (hasUnderlying() && getUnderlying() instanceof StringBuilder) {
                    ((StringBuilder) getUnderlying()).setLength(0);
                } else {
                    setUnderlying(new StringBuilder());
                }
                ((StringBuilder) getUnderlying()).append(t.getUnderlying());
            } else {
                nullifyUnderlying();
            }
            if (t.hasUnderlyingSymbol()) {
                if (hasUnderlyingSymbol() && getUnderlyingSymbol() instanceof StringBuilder) {
                    ((StringBuilder) getUnderlyingSymbol()).setLength(0);
                } else {
                    setUnderlyingSymbol(new StringBuilder());
                }
                ((StringBuilder) getUnderlyingSymbol()).append(t.getUnderlyingSymbol());
            } else {
                nullifyUnderlyingSymbol();
            }
            if (t.hasReference()) {
                if (hasReference() && getReference() instanceof StringBuilder) {
                    ((StringBuilder) getReference()).setLength(0);
                } else {
                    setReference(new StringBuilder());
                }
                ((StringBuilder) getReference()).append(t.getReference());
            } else {
                nullifyReference();
            }
            if (t.hasReferenceSymbol()) {
                if (hasReferenceSymbol() && getReferenceSymbol() instanceof StringBuilder) {
                    ((StringBuilder) getReferenceSymbol()).setLength(0);
                } else {
                    setReferenceSymbol(new StringBuilder());
                }
                ((StringBuilder) getReferenceSymbol()).append(t.getReferenceSymbol());
            } else {
                nullifyReferenceSymbol();
            }
            if (t.hasCalcInterval()) {
                setCalcInterval(t.getCalcInterval());
            } else {
                nullifyCalcInterval();
            }
            if (t.hasPublishInterval()) {
                setPublishInterval(t.getPublishInterval());
            } else {
                nullifyPublishInterval();
            }
            if (t.hasPublishTime()) {
                setPublishTime(t.getPublishTime());
            } else {
                nullifyPublishTime();
            }
            if (t.hasMaxOrderQty()) {
                setMaxOrderQty(t.getMaxOrderQty());
            } else {
                nullifyMaxOrderQty();
            }
            if (t.hasMaxPrice()) {
                setMaxPrice(t.getMaxPrice());
            } else {
                nullifyMaxPrice();
            }
            if (t.hasLotSize()) {
                setLotSize(t.getLotSize());
            } else {
                nullifyLotSize();
            }
            if (t.hasTickSize()) {
                setTickSize(t.getTickSize());
            } else {
                nullifyTickSize();
            }
            if (t.hasVendorMultiplier()) {
                setVendorMultiplier(t.getVendorMultiplier());
            } else {
                nullifyVendorMultiplier();
            }
            // settlCurrency is copied on its own; settlementCurrency is handled further down.
            if (t.hasSettlCurrency()) {
                if (hasSettlCurrency() && getSettlCurrency() instanceof StringBuilder) {
                    ((StringBuilder) getSettlCurrency()).setLength(0);
                } else {
                    setSettlCurrency(new StringBuilder());
                }
                ((StringBuilder) getSettlCurrency()).append(t.getSettlCurrency());
            } else {
                nullifySettlCurrency();
            }
            if (t.hasUnderlyingToPositionMultiplier()) {
                setUnderlyingToPositionMultiplier(t.getUnderlyingToPositionMultiplier());
            } else {
                nullifyUnderlyingToPositionMultiplier();
            }
            if (t.hasUnderlyingToSettleMultiplier()) {
                setUnderlyingToSettleMultiplier(t.getUnderlyingToSettleMultiplier());
            } else {
                nullifyUnderlyingToSettleMultiplier();
            }
            if (t.hasQuoteToSettleMultiplier()) {
                setQuoteToSettleMultiplier(t.getQuoteToSettleMultiplier());
            } else {
                nullifyQuoteToSettleMultiplier();
            }
            // Flags are copied through the boolean accessors; the else branch brings back the -1
            // marker, so all three states carry over.
            if (t.hasIsQuanto()) {
                setIsQuanto(t.isQuanto());
            } else {
                nullifyIsQuanto();
            }
            if (t.hasInitMargin()) {
                setInitMargin(t.getInitMargin());
            } else {
                nullifyInitMargin();
            }
            if (t.hasMaintMargin()) {
                setMaintMargin(t.getMaintMargin());
            } else {
                nullifyMaintMargin();
            }
            if (t.hasRiskLimit()) {
                setRiskLimit(t.getRiskLimit());
            } else {
                nullifyRiskLimit();
            }
            if (t.hasRiskStep()) {
                setRiskStep(t.getRiskStep());
            } else {
                nullifyRiskStep();
            }
            if (t.hasLimit()) {
                setLimit(t.getLimit());
            } else {
                nullifyLimit();
            }
            if (t.hasCapped()) {
                setCapped(t.isCapped());
            } else {
                nullifyCapped();
            }
            if (t.hasTaxed()) {
                setTaxed(t.isTaxed());
            } else {
                nullifyTaxed();
            }
            if (t.hasDeleverage()) {
                setDeleverage(t.isDeleverage());
            } else {
                nullifyDeleverage();
            }
            if (t.hasSettlementFee()) {
                setSettlementFee(t.getSettlementFee());
            } else {
                nullifySettlementFee();
            }
            if (t.hasInsuranceFee()) {
                setInsuranceFee(t.getInsuranceFee());
            } else {
                nullifyInsuranceFee();
            }
            if (t.hasFundingBaseSymbol()) {
                if (hasFundingBaseSymbol() && getFundingBaseSymbol() instanceof StringBuilder) {
                    ((StringBuilder) getFundingBaseSymbol()).setLength(0);
                } else {
                    setFundingBaseSymbol(new StringBuilder());
                }
                ((StringBuilder) getFundingBaseSymbol()).append(t.getFundingBaseSymbol());
            } else {
                nullifyFundingBaseSymbol();
            }
            if (t.hasFundingQuoteSymbol()) {
                if (hasFundingQuoteSymbol() && getFundingQuoteSymbol() instanceof StringBuilder) {
                    ((StringBuilder) getFundingQuoteSymbol()).setLength(0);
                } else {
                    setFundingQuoteSymbol(new StringBuilder());
                }
                ((StringBuilder) getFundingQuoteSymbol()).append(t.getFundingQuoteSymbol());
            } else {
                nullifyFundingQuoteSymbol();
            }
            if (t.hasFundingPremiumSymbol()) {
                if (hasFundingPremiumSymbol() && getFundingPremiumSymbol() instanceof StringBuilder) {
                    ((StringBuilder) getFundingPremiumSymbol()).setLength(0);
                } else {
                    setFundingPremiumSymbol(new StringBuilder());
                }
                ((StringBuilder) getFundingPremiumSymbol()).append(t.getFundingPremiumSymbol());
            } else {
                nullifyFundingPremiumSymbol();
            }
            if (t.hasFundingTimestamp()) {
                setFundingTimestamp(t.getFundingTimestamp());
            } else {
                nullifyFundingTimestamp();
            }
            if (t.hasFundingInterval()) {
                setFundingInterval(t.getFundingInterval());
            } else {
                nullifyFundingInterval();
            }
            if (t.hasFundingRate()) {
                setFundingRate(t.getFundingRate());
            } else {
                nullifyFundingRate();
            }
            if (t.hasIndicativeFundingRate()) {
                setIndicativeFundingRate(t.getIndicativeFundingRate());
            } else {
                nullifyIndicativeFundingRate();
            }
            if (t.hasRebalanceTimestamp()) {
                setRebalanceTimestamp(t.getRebalanceTimestamp());
            } else {
                nullifyRebalanceTimestamp();
            }
            if (t.hasRebalanceInterval()) {
                setRebalanceInterval(t.getRebalanceInterval());
            } else {
                nullifyRebalanceInterval();
            }
            if (t.hasOpeningTimestamp()) {
                setOpeningTimestamp(t.getOpeningTimestamp());
            } else {
                nullifyOpeningTimestamp();
            }
            if (t.hasClosingTimestamp()) {
                setClosingTimestamp(t.getClosingTimestamp());
            } else {
                nullifyClosingTimestamp();
            }
            if (t.hasSessionInterval()) {
                setSessionInterval(t.getSessionInterval());
            } else {
                nullifySessionInterval();
            }
            if (t.hasLimitDownPrice()) {
                setLimitDownPrice(t.getLimitDownPrice());
            } else {
                nullifyLimitDownPrice();
            }
            if (t.hasLimitUpPrice()) {
                setLimitUpPrice(t.getLimitUpPrice());
            } else {
                nullifyLimitUpPrice();
            }
            if (t.hasBankruptLimitDownPrice()) {
                setBankruptLimitDownPrice(t.getBankruptLimitDownPrice());
            } else {
                nullifyBankruptLimitDownPrice();
            }
            if (t.hasBankruptLimitUpPrice()) {
                setBankruptLimitUpPrice(t.getBankruptLimitUpPrice());
            } else {
                nullifyBankruptLimitUpPrice();
            }
            if (t.hasHasLiquidity()) {
                setHasLiquidity(t.isHasLiquidity());
            } else {
                nullifyHasLiquidity();
            }
            // settlementCurrency gets its own builder, separate from settlCurrency's.
            if (t.hasSettlementCurrency()) {
                if (hasSettlementCurrency() && getSettlementCurrency() instanceof StringBuilder) {
                    ((StringBuilder) getSettlementCurrency()).setLength(0);
                } else {
                    setSettlementCurrency(new StringBuilder());
                }
                ((StringBuilder) getSettlementCurrency()).append(t.getSettlementCurrency());
            } else {
                nullifySettlementCurrency();
            }
            if (t.hasSettlementIndex()) {
                if (hasSettlementIndex() && getSettlementIndex() instanceof StringBuilder) {
                    ((StringBuilder) getSettlementIndex()).setLength(0);
                } else {
                    setSettlementIndex(new StringBuilder());
                }
                ((StringBuilder) getSettlementIndex()).append(t.getSettlementIndex());
            } else {
                nullifySettlementIndex();
            }
            if (t.hasSettledPriceAdjustmentRate()) {
                setSettledPriceAdjustmentRate(t.getSettledPriceAdjustmentRate());
            } else {
                nullifySettledPriceAdjustmentRate();
            }
            if (t.hasListedSettle()) {
                setListedSettle(t.getListedSettle());
            } else {
                nullifyListedSettle();
            }
        }
        // Returns this so a copy can be chained, as clone does.
        return this;
    }

    /**
     * Allocates a new builder on each call and delegates, so the text comes from the two-argument
     * form.
     */
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        return toString(str).toString();
    }

    /**
     * Appends a JSON-like object to the given builder and returns that same builder, listing this
     * class's present fields first and then the inherited ones, and omitting every absent field.
     */
    @Override
    public StringBuilder toString(StringBuilder str) {
        // The type tag opens the object, and every later entry starts with ", ", so the tag has to
        // stay first for the output to remain well formed.
        str.append("{ \"$type\":  \"BitMEXFuture\"");
        if (hasVendorSymbol()) {
            // Text values go between quotes exactly as stored, with no escaping of the characters
            // inside.
            str.append(", \"vendorSymbol\": \"").append(getVendorSymbol()).append("\"");
        }
        if (hasState()) {
            str.append(", \"state\": \"").append(getState()).append("\"");
        }
        if (hasTyp()) {
            str.append(", \"typ\": \"").append(getTyp()).append("\"");
        }
        if (hasListing()) {
            // TIMESTAMP-typed values are printed as the raw long inside quotes; for example, a
            // listing of 1000 prints as "listing": "1000", not as a date.
            str.append(", \"listing\": \"").append(getListing()).append("\"");
        }
        if (hasFront()) {
            str.append(", \"front\": \"").append(getFront()).append("\"");
        }
        if (hasExpiry()) {
            str.append(", \"expiry\": \"").append(getExpiry()).append("\"");
        }
        if (hasSettle()) {
            str.append(", \"settle\": \"").append(getSettle()).append("\"");
        }
        if (hasRelistInterval()) {
            str.append(", \"relistInterval\": \"").append(getRelistInterval()).append("\"");
        }
        if (hasInverseLeg()) {
            str.append(", \"inverseLeg\": \"").append(getInverseLeg()).append("\"");
        }
        if (hasSellLeg()) {
            str.append(", \"sellLeg\": \"").append(getSellLeg()).append("\"");
        }
        if (hasBuyLeg()) {
            str.append(", \"buyLeg\": \"").append(getBuyLeg()).append("\"");
        }
        if (hasOptionStrikePcnt()) {
            // Decimal values are written unquoted by Decimal64Utils.appendTo straight into the
            // same builder, with no intermediate String.
            str.append(", \"optionStrikePcnt\": ");
            Decimal64Utils.appendTo(getOptionStrikePcnt(), str);
        }
        if (hasOptionStrikeRound()) {
            str.append(", \"optionStrikeRound\": ");
            Decimal64Utils.appendTo(getOptionStrikeRound(), str);
        }
        if (hasOptionStrikePrice()) {
            str.append(", \"optionStrikePrice\": ");
            Decimal64Utils.appendTo(getOptionStrikePrice(), str);
        }
        if (hasOptionMultiplier()) {
            str.append(", \"optionMultiplier\": ");
            Decimal64Utils.appendTo(getOptionMultiplier(), str);
        }
        if (hasPositionCurrency()) {
            str.append(", \"positionCurrency\": \"").append(getPositionCurrency()).append("\"");
        }
        if (hasUnderlying()) {
            str.append(", \"underlying\": \"").append(getUnderlying()).append("\"");
        }
        if (hasUnderlyingSymbol()) {
            str.append(", \"underlyingSymbol\": \"").append(getUnderlyingSymbol()).append("\"");
        }
        if (hasReference()) {
            str.append(", \"reference\": \"").append(getReference()).append("\"");
        }
        if (hasReferenceSymbol()) {
            str.append(", \"referenceSymbol\": \"").append(getReferenceSymbol()).append("\"");
        }
        if (hasCalcInterval()) {
            str.append(", \"calcInterval\": \"").append(getCalcInterval()).append("\"");
        }
        if (hasPublishInterval()) {
            str.append(", \"publishInterval\": \"").append(getPublishInterval()).append("\"");
        }
        if (hasPublishTime()) {
            str.append(", \"publishTime\": \"").append(getPublishTime()).append("\"");
        }
        if (hasMaxOrderQty()) {
            str.append(", \"maxOrderQty\": ");
            Decimal64Utils.appendTo(getMaxOrderQty(), str);
        }
        if (hasMaxPrice()) {
            str.append(", \"maxPrice\": ");
            Decimal64Utils.appendTo(getMaxPrice(), str);
        }
        if (hasLotSize()) {
            str.append(", \"lotSize\": ");
            Decimal64Utils.appendTo(getLotSize(), str);
        }
        if (hasTickSize()) {
            str.append(", \"tickSize\": ");
            Decimal64Utils.appendTo(getTickSize(), str);
        }
        if (hasVendorMultiplier()) {
            str.append(", \"vendorMultiplier\": ");
            Decimal64Utils.appendTo(getVendorMultiplier(), str);
        }
        if (hasSettlCurrency()) {
            str.append(", \"settlCurrency\": \"").append(getSettlCurrency()).append("\"");
        }
        if (hasUnderlyingToPositionMultiplier()) {
            str.append(", \"underlyingToPositionMultiplier\": ");
            Decimal64Utils.appendTo(getUnderlyingToPositionMultiplier(), str);
        }
        if (hasUnderlyingToSettleMultiplier()) {
            str.append(", \"underlyingToSettleMultiplier\": ");
            Decimal64Utils.appendTo(getUnderlyingToSettleMultiplier(), str);
        }
        if (hasQuoteToSettleMultiplier()) {
            str.append(", \"quoteToSettleMultiplier\": ");
            Decimal64Utils.appendTo(getQuoteToSettleMultiplier(), str);
        }
        if (hasIsQuanto()) {
            // Flags are printed unquoted as true or false, and only when present.
            str.append(", \"isQuanto\": ").append(isQuanto());
        }
        if (hasInitMargin()) {
            str.append(", \"initMargin\": ");
            Decimal64Utils.appendTo(getInitMargin(), str);
        }
        if (hasMaintMargin()) {
            str.append(", \"maintMargin\": ");
            Decimal64Utils.appendTo(getMaintMargin(), str);
        }
        if (hasRiskLimit()) {
            str.append(", \"riskLimit\": ");
            Decimal64Utils.appendTo(getRiskLimit(), str);
        }
        if (hasRiskStep()) {
            str.append(", \"riskStep\": ");
            Decimal64Utils.appendTo(getRiskStep(), str);
        }
        if (hasLimit()) {
            str.append(", \"limit\": ");
            Decimal64Utils.appendTo(getLimit(), str);
        }
        if (hasCapped()) {
            str.append(", \"capped\": ").append(isCapped());
        }
        if (hasTaxed()) {
            str.append(", \"taxed\": ").append(isTaxed());
        }
        if (hasDeleverage()) {
            str.append(", \"deleverage\": ").append(isDeleverage());
        }
        if (hasSettlementFee()) {
            str.append(", \"settlementFee\": ");
            Decimal64Utils.appendTo(getSettlementFee(), str);
        }
        if (hasInsuranceFee()) {
            str.append(", \"insuranceFee\": ");
            Decimal64Utils.appendTo(getInsuranceFee(), str);
        }
        if (hasFundingBaseSymbol()) {
            str.append(", \"fundingBaseSymbol\": \"").append(getFundingBaseSymbol()).append("\"");
        }
        if (hasFundingQuoteSymbol()) {
            str.append(", \"fundingQuoteSymbol\": \"").append(getFundingQuoteSymbol()).append("\"");
        }
        if (hasFundingPremiumSymbol()) {
            str.append(", \"fundingPremiumSymbol\": \"").append(getFundingPremiumSymbol()).append("\"");
        }
        if (hasFundingTimestamp()) {
            str.append(", \"fundingTimestamp\": \"").append(getFundingTimestamp()).append("\"");
        }
        if (hasFundingInterval()) {
            str.append(", \"fundingInterval\": \"").append(getFundingInterval()).append("\"");
        }
        if (hasFundingRate()) {
            str.append(", \"fundingRate\": ");
            Decimal64Utils.appendTo(getFundingRate(), str);
        }
        if (hasIndicativeFundingRate()) {
            str.append(", \"indicativeFundingRate\": ");
            Decimal64Utils.appendTo(getIndicativeFundingRate(), str);
        }
        if (hasRebalanceTimestamp()) {
            str.append(", \"rebalanceTimestamp\": \"").append(getRebalanceTimestamp()).append("\"");
        }
        if (hasRebalanceInterval()) {
            str.append(", \"rebalanceInterval\": \"").append(getRebalanceInterval()).append("\"");
        }
        if (hasOpeningTimestamp()) {
            str.append(", \"openingTimestamp\": \"").append(getOpeningTimestamp()).append("\"");
        }
        if (hasClosingTimestamp()) {
            str.append(", \"closingTimestamp\": \"").append(getClosingTimestamp()).append("\"");
        }
        if (hasSessionInterval()) {
            str.append(", \"sessionInterval\": \"").append(getSessionInterval()).append("\"");
        }
        if (hasLimitDownPrice()) {
            str.append(", \"limitDownPrice\": ");
            Decimal64Utils.appendTo(getLimitDownPrice(), str);
        }
        if (hasLimitUpPrice()) {
            str.append(", \"limitUpPrice\": ");
            Decimal64Utils.appendTo(getLimitUpPrice(), str);
        }
        if (hasBankruptLimitDownPrice()) {
            str.append(", \"bankruptLimitDownPrice\": ");
            Decimal64Utils.appendTo(getBankruptLimitDownPrice(), str);
        }
        if (hasBankruptLimitUpPrice()) {
            str.append(", \"bankruptLimitUpPrice\": ");
            Decimal64Utils.appendTo(getBankruptLimitUpPrice(), str);
        }
        if (hasHasLiquidity()) {
            str.append(", \"hasLiquidity\": ").append(isHasLiquidity());
        }
        if (hasSettlementCurrency()) {
            str.append(", \"settlementCurrency\": \"").append(getSettlementCurrency()).append("\"");
        }
        if (hasSettlementIndex()) {
            str.append(", \"settlementIndex\": \"").append(getSettlementIndex()).append("\"");
        }
        if (hasSettledPriceAdjustmentRate()) {
            str.append(", \"settledPriceAdjustmentRate\": ");
            Decimal64Utils.appendTo(getSettledPriceAdjustmentRate(), str);
        }
        if (hasListedSettle()) {
            str.append(", \"listedSettle\": \"").append(getListedSettle()).append("\"");
        }
        // The inherited fields follow this class's own fields, each printed only when its has
        // accessor reports presence.
        if (hasCurrencyName()) {
            str.append(", \"currencyName\": \"").append(getCurrencyName()).append("\"");
        }
        if (hasBaseCurrencyName()) {
            str.append(", \"baseCurrencyName\": \"").append(getBaseCurrencyName()).append("\"");
        }
        if (hasVendorName()) {
            str.append(", \"vendorName\": \"").append(getVendorName()).append("\"");
        }
        if (hasSecurity()) {
            str.append(", \"security\": \"").append(getSecurity()).append("\"");
        }
        if (hasVendorFeedSecurity()) {
            str.append(", \"vendorFeedSecurity\": \"").append(getVendorFeedSecurity()).append("\"");
        }
        if (hasVendorTradingSecurity()) {
            str.append(", \"vendorTradingSecurity\": \"").append(getVendorTradingSecurity()).append("\"");
        }
        if (hasVendorBaseCurrency()) {
            str.append(", \"vendorBaseCurrency\": \"").append(getVendorBaseCurrency()).append("\"");
        }
        if (hasVendorCurrency()) {
            str.append(", \"vendorCurrency\": \"").append(getVendorCurrency()).append("\"");
        }
        if (hasVendorStatus()) {
            str.append(", \"vendorStatus\": \"").append(getVendorStatus()).append("\"");
        }
        if (hasIsInversed()) {
            // Inherited flags are printed unquoted, like the flags of this class.
            str.append(", \"isInversed\": ").append(isInversed());
        }
        if (hasIsIndex()) {
            str.append(", \"isIndex\": ").append(isIndex());
        }
        if (hasOrderPricePrecision()) {
            // Inherited decimal fields are also written through Decimal64Utils.appendTo and
            // printed unquoted.
            str.append(", \"orderPricePrecision\": ");
            Decimal64Utils.appendTo(getOrderPricePrecision(), str);
        }
        if (hasOrderSizePrecision()) {
            str.append(", \"orderSizePrecision\": ");
            Decimal64Utils.appendTo(getOrderSizePrecision(), str);
        }
        if (hasOrderPriceMultiplier()) {
            str.append(", \"orderPriceMultiplier\": ");
            Decimal64Utils.appendTo(getOrderPriceMultiplier(), str);
        }
        if (hasOrderSizeMultiplier()) {
            str.append(", \"orderSizeMultiplier\": ");
            Decimal64Utils.appendTo(getOrderSizeMultiplier(), str);
        }
        if (hasMinOrderSize()) {
            str.append(", \"minOrderSize\": ");
            Decimal64Utils.appendTo(getMinOrderSize(), str);
        }
        if (hasMaxOrderSize()) {
            str.append(", \"maxOrderSize\": ");
            Decimal64Utils.appendTo(getMaxOrderSize(), str);
        }
        if (hasOrderSizeCurrency()) {
            str.append(", \"orderSizeCurrency\": \"").append(getOrderSizeCurrency()).append("\"");
        }
        if (hasMinOrderPrice()) {
            str.append(", \"minOrderPrice\": ");
            Decimal64Utils.appendTo(getMinOrderPrice(), str);
        }
        if (hasMaxOrderPrice()) {
            str.append(", \"maxOrderPrice\": ");
            Decimal64Utils.appendTo(getMaxOrderPrice(), str);
        }
        if (hasMakerCommission()) {
            str.append(", \"makerCommission\": ");
            Decimal64Utils.appendTo(getMakerCommission(), str);
        }
        if (hasTakerCommission()) {
            str.append(", \"takerCommission\": ");
            Decimal64Utils.appendTo(getTakerCommission(), str);
        }
        if (hasCommissionCurrency()) {
            str.append(", \"commissionCurrency\": \"").append(getCommissionCurrency()).append("\"");
        }
        if (hasExpirationDate()) {
            str.append(", \"expirationDate\": \"").append(getExpirationDate()).append("\"");
        }
        if (hasFirstTradedDate()) {
            str.append(", \"firstTradedDate\": \"").append(getFirstTradedDate()).append("\"");
        }
        if (hasLastTradedDate()) {
            str.append(", \"lastTradedDate\": \"").append(getLastTradedDate()).append("\"");
        }
        if (hasRollDate()) {
            str.append(", \"rollDate\": \"").append(getRollDate()).append("\"");
        }
        if (hasFirstNoticeDate()) {
            str.append(", \"firstNoticeDate\": \"").append(getFirstNoticeDate()).append("\"");
        }
        if (hasContractMonth()) {
            // contractMonth and contractYear are appended unquoted, as whatever their getters
            // return.
            str.append(", \"contractMonth\": ").append(getContractMonth());
        }
        if (hasContractYear()) {
            str.append(", \"contractYear\": ").append(getContractYear());
        }
        if (hasRootSymbol()) {
            str.append(", \"rootSymbol\": \"").append(getRootSymbol()).append("\"");
        }
        if (hasPriceFormat()) {
            str.append(", \"priceFormat\": ");
            // The price format writes itself into the same builder as a nested value instead of
            // being quoted.
            getPriceFormat().toString(str);
        }
        if (hasContractMonths()) {
            str.append(", \"contractMonths\": \"").append(getContractMonths()).append("\"");
        }
        if (hasExchangeId()) {
            str.append(", \"exchangeId\": \"").append(getExchangeId()).append("\"");
        }
        if (hasBrokerID()) {
            str.append(", \"brokerID\": \"").append(getBrokerID()).append("\"");
        }
        if (hasName()) {
            str.append(", \"name\": \"").append(getName()).append("\"");
        }
        if (hasMultiplier()) {
            // multiplier and tick are appended unquoted, straight from their getters.
            str.append(", \"multiplier\": ").append(getMultiplier());
        }
        if (hasTick()) {
            str.append(", \"tick\": ").append(getTick());
        }
        if (hasIssueDate()) {
            str.append(", \"issueDate\": \"").append(getIssueDate()).append("\"");
        }
        if (hasInactiveDate()) {
            str.append(", \"inactiveDate\": \"").append(getInactiveDate()).append("\"");
        }
        if (hasCurrencyCode()) {
            str.append(", \"currencyCode\": ").append(getCurrencyCode());
        }
        if (hasCurrencyAlphanumeric()) {
            str.append(", \"currencyAlphanumeric\": ").append(getCurrencyAlphanumeric());
        }
        if (hasCalendar()) {
            str.append(", \"calendar\": \"").append(getCalendar()).append("\"");
        }
        if (hasTimeStampMs()) {
            // The timestamp key combines the millisecond time and the nanosecond part through
            // formatNanos; the nanosecond value is cast to int before formatting.
            str.append(", \"timestamp\": \"").append(formatNanos(getTimeStampMs(), (int)getNanoTime())).append("\"");
        }
        if (hasInstrumentType()) {
            str.append(", \"instrumentType\": \"").append(getInstrumentType()).append("\"");
        }
        if (hasSymbol()) {
            str.append(", \"symbol\": \"").append(getSymbol()).append("\"");
        }
        // Closes the object; the builder is returned, not a String, so callers can keep appending.
        str.append("}");
        return str;
    }
}
