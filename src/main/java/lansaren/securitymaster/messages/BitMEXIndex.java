/*
 * Holds one index instrument record as a mutable set of nullable fields on top of CryptoIndex,
 * with schema annotations on each getter giving the stored name, title, data type and nullability.
 * Absence is encoded in each value: null for text, Long.MIN_VALUE for timestamps and intervals,
 * Decimal64Utils.NULL for decimal64 longs, and the byte -1 for booleans. Every field has get, set,
 * has and nullify methods built on that encoding. nullify and reset return all fields to those
 * sentinels after the parent clears its own; copyFrom fills this record from any record of the
 * Info interface type, and clone chains createInstance into copyFrom. equals, hashCode and
 * toString walk the fields in declaration order and use the same has checks, so a field is either
 * fully compared, hashed and written, or skipped.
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
 * The schema name is the fully qualified class name written as a literal, so moving or renaming
 * the class leaves the stored schema name as it was unless this string is edited too. The vendor
 * annotation tags the record with one vendor string.
 */
@SchemaElement(
        name = "lansaren.securitymaster.messages.BitMEXIndex",
        title = "BitMEX Index"
        
)
@Vendors("BITMEX")
public class BitMEXIndex extends CryptoIndex implements BitMEXIndexInterface {
    /**
     * Computed from getName() when the class loads, so it follows the real package and class name,
     * unlike the literal in the schema annotation above, which is fixed text.
     */
    public static final String CLASS_NAME = BitMEXIndex.class.getName ();
    
    /**
     *  Instrument ID
     */
    protected CharSequence                  vendorSymbol = null;
    
    /**
     *  The root symbol groups futures of the same underlying.
     */
    protected CharSequence                  rootSymbol = null;
    
    /**
     *  Current state of the instrument.
     */
    protected CharSequence                  state = null;
    
    /**
     *  Type of instrument.
     */
    protected CharSequence                  typ = null;
    
    /**
     *  Timestamp of when this instrument was listed.
     */
    protected long                          listing = Long.MIN_VALUE;
    
    /**
     *  Front timestamp of this instrument.
     */
    protected long                          front = Long.MIN_VALUE;
    
    /**
     *  Timestamp of when this instrument expires.
     */
    protected long                          expiry = Long.MIN_VALUE;
    
    /**
     *  Timestamp of when this instrument settles.
     */
    protected long                          settle = Long.MIN_VALUE;
    
    /**
     *  Interval at which dated instruments are relisted.
     */
    protected long                          relistInterval = Long.MIN_VALUE;
    
    /**
     *  Synthetic inverse instrument that this leg is a part of.
     */
    protected CharSequence                  inverseLeg = null;
    
    /**
     *  Synthetic sell instrument that this leg is a part of.
     */
    protected CharSequence                  sellLeg = null;
    
    /**
     *  Synthetic buy instrument that this leg is a part of.
     */
    protected CharSequence                  buyLeg = null;
    
    /**
     *  For option contracts: the percentage strike.
     */
    protected long                          optionStrikePcnt = Decimal64Utils.NULL;
    
    /**
     *  For option contracts: the strike rounding.
     */
    protected long                          optionStrikeRound = Decimal64Utils.NULL;
    
    /**
     *  For option contracts: the explicit strike price.
     */
    protected long                          optionStrikePrice = Decimal64Utils.NULL;
    
    /**
     *  For option contracts: points per unit.
     */
    protected long                          optionMultiplier = Decimal64Utils.NULL;
    
    /**
     *  Currency that this instrument's position is calculated in.
     */
    protected CharSequence                  positionCurrency = null;
    
    /**
     *  Underlying instrument being traded (or the foreign currency of a quanto).
     */
    protected CharSequence                  underlying = null;
    
    /**
     *  The quote currency of this instrument.
     */
    protected CharSequence                  quoteCurrency = null;
    
    /**
     *  Symbol, alias, or identifier for the underlying (spot) instrument.
     */
    protected CharSequence                  underlyingSymbol = null;
    
    /**
     *  Reference instrument.
     */
    protected CharSequence                  reference = null;
    
    /**
     *  Symbol of the reference instrument.
     */
    protected CharSequence                  referenceSymbol = null;
    
    /**
     *  The interval at which this instrument's price is calculated.
     */
    protected long                          calcInterval = Long.MIN_VALUE;
    
    /**
     *  The interval at which this instrument's fair price is published.
     */
    protected long                          publishInterval = Long.MIN_VALUE;
    
    /**
     *  The time at which this instrument is published.
     */
    protected long                          publishTime = Long.MIN_VALUE;
    
    /**
     *  Maximum order quantity for this instrument.
     */
    protected long                          maxOrderQty = Decimal64Utils.NULL;
    
    /**
     *  Maximum order price for this instrument.
     */
    protected long                          maxPrice = Decimal64Utils.NULL;
    
    /**
     *  Minimum size per order.
     */
    protected long                          lotSize = Decimal64Utils.NULL;
    
    /**
     *  Minimum price increment.
     */
    protected long                          tickSize = Decimal64Utils.NULL;
    
    /**
     *  Multiplier of underlying to vendor contract.
     */
    protected long                          vendorMultiplier = Decimal64Utils.NULL;
    
    /**
     *  Settlement currency.
     */
    protected CharSequence                  settlCurrency = null;
    
    /**
     *  The amount of position currency for 1 unit of underlying
     */
    protected long                          underlyingToPositionMultiplier = Decimal64Utils.NULL;
    
    /**
     *  The amount of settlement currency for 1 unit of underlying
     */
    protected long                          underlyingToSettleMultiplier = Decimal64Utils.NULL;
    
    /**
     *  The amount of settlement currency for 1 unit of quote currency
     */
    protected long                          quoteToSettleMultiplier = Decimal64Utils.NULL;
    
    /**
     *  Whether this is a quanto instrument.
     */
    protected byte                          isQuanto = (byte)-1;
    
    /**
     *  Whether this instrument uses inverse pricing.
     */
    protected byte                          isInverse = (byte)-1;
    
    /**
     *  The initial margin requirement, expressed as a fraction.
     */
    protected long                          initMargin = Decimal64Utils.NULL;
    
    /**
     *  The maintenance margin requirement, expressed as a fraction.
     */
    protected long                          maintMargin = Decimal64Utils.NULL;
    
    /**
     *  A limit on the maximum position size allowed for this instrument.
     */
    protected long                          riskLimit = Decimal64Utils.NULL;
    
    /**
     *  Step by which the maintenance margin rises as the position's value increases.
     */
    protected long                          riskStep = Decimal64Utils.NULL;
    
    /**
     *  An explicit limit for a trader's position.
     */
    protected long                          limit = Decimal64Utils.NULL;
    
    /**
     *  Whether this contract is capped.
     */
    protected byte                          capped = (byte)-1;
    
    /**
     *  Whether tax is applied.
     */
    protected byte                          taxed = (byte)-1;
    
    /**
     *  Whether deleveraging is possible for this contract.
     */
    protected byte                          deleverage = (byte)-1;
    
    /**
     *  Maker fee of this instrument.
     */
    protected long                          makerFee = Decimal64Utils.NULL;
    
    /**
     *  Taker fee of this instrument.
     */
    protected long                          takerFee = Decimal64Utils.NULL;
    
    /**
     *  Settlement fee of this instrument.
     */
    protected long                          settlementFee = Decimal64Utils.NULL;
    
    /**
     *  Insurance fee of this instrument.
     */
    protected long                          insuranceFee = Decimal64Utils.NULL;
    
    /**
     *  Base symbol for the funding rate of this instrument.
     */
    protected CharSequence                  fundingBaseSymbol = null;
    
    /**
     *  Quote symbol for the funding rate of this instrument.
     */
    protected CharSequence                  fundingQuoteSymbol = null;
    
    /**
     *  Premium symbol for the funding rate of this instrument.
     */
    protected CharSequence                  fundingPremiumSymbol = null;
    
    /**
     *  Timestamp when the next fundingRate will be charged.
     */
    protected long                          fundingTimestamp = Long.MIN_VALUE;
    
    /**
     *  How often funding is charged for this instrument.
     */
    protected long                          fundingInterval = Long.MIN_VALUE;
    
    /**
     *  Funding rate applied at the fundingTimestamp.
     */
    protected long                          fundingRate = Decimal64Utils.NULL;
    
    /**
     *  Indicative funding rate for the next fundingTimestamp.
     */
    protected long                          indicativeFundingRate = Decimal64Utils.NULL;
    
    /**
     *  Timestamp when the next rebalancing begins.
     */
    protected long                          rebalanceTimestamp = Long.MIN_VALUE;
    
    /**
     *  How often this instrument is rebalanced.
     */
    protected long                          rebalanceInterval = Long.MIN_VALUE;
    
    /**
     *  Last session's opening timestamp.
     */
    protected long                          openingTimestamp = Long.MIN_VALUE;
    
    /**
     *  Last session's closing timestamp.
     */
    protected long                          closingTimestamp = Long.MIN_VALUE;
    
    /**
     *  The interval between sessions for this instrument.
     */
    protected long                          sessionInterval = Long.MIN_VALUE;
    
    /**
     *  The lowest valid order price.
     */
    protected long                          limitDownPrice = Decimal64Utils.NULL;
    
    /**
     *  The highest valid order price.
     */
    protected long                          limitUpPrice = Decimal64Utils.NULL;
    
    /**
     *  The lowest bankruptcy limit price.
     */
    protected long                          bankruptLimitDownPrice = Decimal64Utils.NULL;
    
    /**
     *  The highest bankruptcy limit price.
     */
    protected long                          bankruptLimitUpPrice = Decimal64Utils.NULL;
    
    /**
     *  Whether the instrument has an order book.
     */
    protected byte                          hasLiquidity = (byte)-1;
    
    /**
     *  Adjustment rate applied to the settled price.
     */
    protected long                          settledPriceAdjustmentRate = Decimal64Utils.NULL;
    
    /**
     *  Listed settlement timestamp.
     */
    protected long                          listedSettle = Long.MIN_VALUE;

    /**
     * Text fields are nullable CharSequences. The getter hands back the stored reference as it is,
     * which may be a String, a MutableString, a StringBuilder or any other CharSequence, and
     * returns null when the field is unset. Callers should test hasVendorSymbol before calling
     * length or charAt on the result.
     */
    @Override
    @SchemaElement(
        name = "vendorSymbol",
        title = "Vendor Symbol"
            
    )
    /**
     *  Instrument ID
     */
    @SchemaType(
        isNullable = true
    )
    public CharSequence                     getVendorSymbol () {
        return vendorSymbol;
    }

    /**
     * The setter keeps the caller's reference rather than copying characters, so a mutable
     * CharSequence that the caller changes later changes this field too. Passing null has the same
     * effect as nullifyVendorSymbol.
     */
    @Override
    public void                             setVendorSymbol (CharSequence value) {
        this.vendorSymbol = value;
    }

    /**
     * Presence is only a non-null check; an empty CharSequence of length zero still counts as
     * present and is compared, hashed and printed like any other value.
     */
    @Override
    public boolean                          hasVendorSymbol () {
        return vendorSymbol != null;
    }

    /**
     * Drops the reference. nullify() reaches this field through this method, while reset() writes
     * the field directly, so an override of this method changes only the nullify path.
     */
    @Override
    public void                             nullifyVendorSymbol () {
        vendorSymbol = null;
    }

    /**
     * Like the other text fields, this value is compared by content in equals: a String and a
     * StringBuilder holding the same characters match, because that mixed pairing falls through to
     * CharSequenceUtils.equals.
     */
    @Override
    @SchemaElement(
        name = "rootSymbol",
        title = "Root Symbol"
            
    )
    /**
     *  The root symbol groups futures of the same underlying.
     */
    @SchemaType(
        isNullable = true
    )
    public CharSequence                     getRootSymbol () {
        return rootSymbol;
    }

    /**
     * A StringBuilder stored here is kept and reused by a later copyFrom, which empties it with
     * setLength(0) and appends the template's text into it; the caller who passed that builder
     * sees the new text.
     */
    @Override
    public void                             setRootSymbol (CharSequence value) {
        this.rootSymbol = value;
    }

    @Override
    public boolean                          hasRootSymbol () {
        return rootSymbol != null;
    }

    @Override
    public void                             nullifyRootSymbol () {
        rootSymbol = null;
    }

    /**
     * No list of allowed values is checked; any CharSequence is stored and compared purely as
     * text, so two spellings of the same state are two different values here.
     */
    @Override
    @SchemaElement(
        name = "state",
        title = "State"
            
    )
    /**
     *  Current state of the instrument.
     */
    @SchemaType(
        isNullable = true
    )
    public CharSequence                     getState () {
        return state;
    }

    /**
     * Stores the reference; null clears the field exactly as nullifyState does, so has, equals and
     * toString then treat it as absent.
     */
    @Override
    public void                             setState (CharSequence value) {
        this.state = value;
    }

    @Override
    public boolean                          hasState () {
        return state != null;
    }

    @Override
    public void                             nullifyState () {
        state = null;
    }

    /**
     * The schema name and title keep the short spelling typ, so renaming the Java field must leave
     * the annotation strings as they are or the stored column name changes.
     */
    @Override
    @SchemaElement(
        name = "typ",
        title = "Typ"
            
    )
    /**
     *  Type of instrument.
     */
    @SchemaType(
        isNullable = true
    )
    public CharSequence                     getTyp () {
        return typ;
    }

    @Override
    public void                             setTyp (CharSequence value) {
        this.typ = value;
    }

    @Override
    public boolean                          hasTyp () {
        return typ != null;
    }

    @Override
    public void                             nullifyTyp () {
        typ = null;
    }

    /**
     * Timestamp fields are raw longs with Long.MIN_VALUE standing for absent; the schema marks
     * them TIMESTAMP and nullable. The getter returns that sentinel itself when the field is
     * unset, so arithmetic on an unchecked value, such as subtracting it from another time,
     * overflows instead of failing.
     */
    @Override
    @SchemaElement(
        name = "listing",
        title = "Listing"
            
    )
    /**
     *  Timestamp of when this instrument was listed.
     */
    @SchemaType(
        dataType = SchemaDataType.TIMESTAMP,
        isNullable = true
    )
    public long                             getListing () {
        return listing;
    }

    /**
     * No check is made on the value; setting Long.MIN_VALUE here silently makes the field unset
     * again, because hasListing compares only against that sentinel.
     */
    @Override
    public void                             setListing (long value) {
        this.listing = value;
    }

    /**
     * Every long other than Long.MIN_VALUE counts as present, including zero and negative values,
     * so a time of 0 is a real stored value and is compared, hashed and printed.
     */
    @Override
    public boolean                          hasListing () {
        return listing != Long.MIN_VALUE;
    }

    /**
     * Writes the sentinel that hasListing tests for; nullify() calls this method while reset()
     * assigns the same value directly.
     */
    @Override
    public void                             nullifyListing () {
        listing = Long.MIN_VALUE;
    }

    /**
     * Compared with == in equals and hashed by folding the two 32-bit halves together; for example
     * a value of 4294967297, which is 2^32 + 1, folds to 1 ^ 1 = 0 and leaves only the multiply by
     * 31.
     */
    @Override
    @SchemaElement(
        name = "front",
        title = "Front"
            
    )
    /**
     *  Front timestamp of this instrument.
     */
    @SchemaType(
        dataType = SchemaDataType.TIMESTAMP,
        isNullable = true
    )
    public long                             getFront () {
        return front;
    }

    @Override
    public void                             setFront (long value) {
        this.front = value;
    }

    @Override
    public boolean                          hasFront () {
        return front != Long.MIN_VALUE;
    }

    /**
     * Same sentinel as every timestamp field; after this call equals treats the field as matching
     * any other record whose front is also unset.
     */
    @Override
    public void                             nullifyFront () {
        front = Long.MIN_VALUE;
    }

    /**
     * Stored as given with no ordering check against listing, settle or front; an expiry earlier
     * than the listing time is accepted and kept.
     */
    @Override
    @SchemaElement(
        name = "expiry",
        title = "Expiry"
            
    )
    /**
     *  Timestamp of when this instrument expires.
     */
    @SchemaType(
        dataType = SchemaDataType.TIMESTAMP,
        isNullable = true
    )
    public long                             getExpiry () {
        return expiry;
    }

    /**
     * Any long is accepted; Long.MIN_VALUE turns the field back into unset rather than storing the
     * minimum time.
     */
    @Override
    public void                             setExpiry (long value) {
        this.expiry = value;
    }

    @Override
    public boolean                          hasExpiry () {
        return expiry != Long.MIN_VALUE;
    }

    @Override
    public void                             nullifyExpiry () {
        expiry = Long.MIN_VALUE;
    }

    /**
     * copyFrom copies this field only when the template reports it present and clears it
     * otherwise, so a copy never keeps an old settle value beside a template that has none.
     */
    @Override
    @SchemaElement(
        name = "settle",
        title = "Settle"
            
    )
    /**
     *  Timestamp of when this instrument settles.
     */
    @SchemaType(
        dataType = SchemaDataType.TIMESTAMP,
        isNullable = true
    )
    public long                             getSettle () {
        return settle;
    }

    @Override
    public void                             setSettle (long value) {
        this.settle = value;
    }

    @Override
    public boolean                          hasSettle () {
        return settle != Long.MIN_VALUE;
    }

    @Override
    public void                             nullifySettle () {
        settle = Long.MIN_VALUE;
    }

    /**
     * Although it holds an interval, the schema gives it the TIMESTAMP data type, so it shares the
     * Long.MIN_VALUE sentinel and toString writes it as a quoted plain number, not as a formatted
     * time.
     */
    @Override
    @SchemaElement(
        name = "relistInterval",
        title = "Relist Interval"
            
    )
    /**
     *  Interval at which dated instruments are relisted.
     */
    @SchemaType(
        dataType = SchemaDataType.TIMESTAMP,
        isNullable = true
    )
    public long                             getRelistInterval () {
        return relistInterval;
    }

    @Override
    public void                             setRelistInterval (long value) {
        this.relistInterval = value;
    }

    /**
     * A zero interval counts as present; only Long.MIN_VALUE means absent.
     */
    @Override
    public boolean                          hasRelistInterval () {
        return relistInterval != Long.MIN_VALUE;
    }

    @Override
    public void                             nullifyRelistInterval () {
        relistInterval = Long.MIN_VALUE;
    }

    /**
     * After a copyFrom from a template that has this field, the getter returns a StringBuilder
     * owned by this record, so edits made through that builder change this record directly.
     */
    @Override
    @SchemaElement(
        name = "inverseLeg",
        title = "Inverse Leg"
            
    )
    /**
     *  Synthetic inverse instrument that this leg is a part of.
     */
    @SchemaType(
        isNullable = true
    )
    public CharSequence                     getInverseLeg () {
        return inverseLeg;
    }

    @Override
    public void                             setInverseLeg (CharSequence value) {
        this.inverseLeg = value;
    }

    @Override
    public boolean                          hasInverseLeg () {
        return inverseLeg != null;
    }

    @Override
    public void                             nullifyInverseLeg () {
        inverseLeg = null;
    }

    /**
     * In hashCode this field adds its toString().hashCode(), so equal characters give equal hashes
     * whatever CharSequence type holds them; for example "X" adds 88 after the running hash is
     * multiplied by 31.
     */
    @Override
    @SchemaElement(
        name = "sellLeg",
        title = "Sell Leg"
            
    )
    /**
     *  Synthetic sell instrument that this leg is a part of.
     */
    @SchemaType(
        isNullable = true
    )
    public CharSequence                     getSellLeg () {
        return sellLeg;
    }

    @Override
    public void                             setSellLeg (CharSequence value) {
        this.sellLeg = value;
    }

    @Override
    public boolean                          hasSellLeg () {
        return sellLeg != null;
    }

    @Override
    public void                             nullifySellLeg () {
        sellLeg = null;
    }

    /**
     * equals compares lengths before characters, so two legs of different length fail without a
     * character scan.
     */
    @Override
    @SchemaElement(
        name = "buyLeg",
        title = "Buy Leg"
            
    )
    /**
     *  Synthetic buy instrument that this leg is a part of.
     */
    @SchemaType(
        isNullable = true
    )
    public CharSequence                     getBuyLeg () {
        return buyLeg;
    }

    @Override
    public void                             setBuyLeg (CharSequence value) {
        this.buyLeg = value;
    }

    /**
     * Non-null means present, so an empty builder left behind by other code still counts as a set
     * buy leg.
     */
    @Override
    public boolean                          hasBuyLeg () {
        return buyLeg != null;
    }

    @Override
    public void                             nullifyBuyLeg () {
        buyLeg = null;
    }

    /**
     * Decimal fields are longs in DECIMAL64 encoding, declared FLOAT in the schema. The long holds
     * the value's encoded 64 bits, so it must be built and read through Decimal64Utils rather than
     * used as a plain number. Decimal64Utils.NULL marks absence.
     */
    @Override
    @SchemaElement(
        name = "optionStrikePcnt",
        title = "Option Strike Pcnt"
            
    )
    /**
     *  For option contracts: the percentage strike.
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getOptionStrikePcnt () {
        return optionStrikePcnt;
    }

    /**
     * Any long is accepted; passing Decimal64Utils.NULL makes the field absent again, the same as
     * calling nullifyOptionStrikePcnt.
     */
    @Override
    public void                             setOptionStrikePcnt (long value) {
        this.optionStrikePcnt = value;
    }

    /**
     * Presence compares the raw bits against Decimal64Utils.NULL with !=, so only that exact bit
     * pattern counts as absent and every other encoding is a present value.
     */
    @Override
    public boolean                          hasOptionStrikePcnt () {
        return optionStrikePcnt != Decimal64Utils.NULL;
    }

    /**
     * nullify() goes through this method, reset() writes the same constant directly; both leave
     * hasOptionStrikePcnt false.
     */
    @Override
    public void                             nullifyOptionStrikePcnt () {
        optionStrikePcnt = Decimal64Utils.NULL;
    }

    /**
     * equals compares this field through Decimal64Utils.equals, while hashCode folds the raw 64
     * bits with the same shift-and-xor used for the timestamps.
     */
    @Override
    @SchemaElement(
        name = "optionStrikeRound",
        title = "Option Strike Round"
            
    )
    /**
     *  For option contracts: the strike rounding.
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getOptionStrikeRound () {
        return optionStrikeRound;
    }

    @Override
    public void                             setOptionStrikeRound (long value) {
        this.optionStrikeRound = value;
    }

    @Override
    public boolean                          hasOptionStrikeRound () {
        return optionStrikeRound != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifyOptionStrikeRound () {
        optionStrikeRound = Decimal64Utils.NULL;
    }

    /**
     * toString writes this value through Decimal64Utils.appendTo without surrounding quotes,
     * unlike the timestamps, which are written as quoted numbers.
     */
    @Override
    @SchemaElement(
        name = "optionStrikePrice",
        title = "Option Strike Price"
            
    )
    /**
     *  For option contracts: the explicit strike price.
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getOptionStrikePrice () {
        return optionStrikePrice;
    }

    @Override
    public void                             setOptionStrikePrice (long value) {
        this.optionStrikePrice = value;
    }

    @Override
    public boolean                          hasOptionStrikePrice () {
        return optionStrikePrice != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifyOptionStrikePrice () {
        optionStrikePrice = Decimal64Utils.NULL;
    }

    /**
     * Separate from the inherited multiplier printed near the end of toString and from
     * vendorMultiplier; the three are stored, compared and printed independently.
     */
    @Override
    @SchemaElement(
        name = "optionMultiplier",
        title = "Option Multiplier"
            
    )
    /**
     *  For option contracts: points per unit.
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getOptionMultiplier () {
        return optionMultiplier;
    }

    @Override
    public void                             setOptionMultiplier (long value) {
        this.optionMultiplier = value;
    }

    @Override
    public boolean                          hasOptionMultiplier () {
        return optionMultiplier != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifyOptionMultiplier () {
        optionMultiplier = Decimal64Utils.NULL;
    }

    /**
     * Kept as free text; nothing here checks it against quoteCurrency or settlCurrency, and none
     * of the multiplier fields is computed from these currencies in this class.
     */
    @Override
    @SchemaElement(
        name = "positionCurrency",
        title = "Position Currency"
            
    )
    /**
     *  Currency that this instrument's position is calculated in.
     */
    @SchemaType(
        isNullable = true
    )
    public CharSequence                     getPositionCurrency () {
        return positionCurrency;
    }

    @Override
    public void                             setPositionCurrency (CharSequence value) {
        this.positionCurrency = value;
    }

    @Override
    public boolean                          hasPositionCurrency () {
        return positionCurrency != null;
    }

    @Override
    public void                             nullifyPositionCurrency () {
        positionCurrency = null;
    }

    /**
     * Plain text like the other symbol fields; whether the record is a quanto is held only in
     * isQuanto, and nothing here links that flag to what is stored in this field.
     */
    @Override
    @SchemaElement(
        name = "underlying",
        title = "Underlying"
            
    )
    /**
     *  Underlying instrument being traded (or the foreign currency of a quanto).
     */
    @SchemaType(
        isNullable = true
    )
    public CharSequence                     getUnderlying () {
        return underlying;
    }

    @Override
    public void                             setUnderlying (CharSequence value) {
        this.underlying = value;
    }

    @Override
    public boolean                          hasUnderlying () {
        return underlying != null;
    }

    @Override
    public void                             nullifyUnderlying () {
        underlying = null;
    }

    /**
     * Compared, hashed and copied on its own; the same text stored in positionCurrency,
     * quoteCurrency and settlCurrency is three separate values to this class.
     */
    @Override
    @SchemaElement(
        name = "quoteCurrency",
        title = "Quote Currency"
            
    )
    /**
     *  The quote currency of this instrument.
     */
    @SchemaType(
        isNullable = true
    )
    public CharSequence                     getQuoteCurrency () {
        return quoteCurrency;
    }

    @Override
    public void                             setQuoteCurrency (CharSequence value) {
        this.quoteCurrency = value;
    }

    @Override
    public boolean                          hasQuoteCurrency () {
        return quoteCurrency != null;
    }

    @Override
    public void                             nullifyQuoteCurrency () {
        quoteCurrency = null;
    }

    /**
     * Separate from the inherited symbol printed at the end of toString; setting this one leaves
     * that symbol unchanged.
     */
    @Override
    @SchemaElement(
        name = "underlyingSymbol",
        title = "Underlying Symbol"
            
    )
    /**
     *  Symbol, alias, or identifier for the underlying (spot) instrument.
     */
    @SchemaType(
        isNullable = true
    )
    public CharSequence                     getUnderlyingSymbol () {
        return underlyingSymbol;
    }

    @Override
    public void                             setUnderlyingSymbol (CharSequence value) {
        this.underlyingSymbol = value;
    }

    @Override
    public boolean                          hasUnderlyingSymbol () {
        return underlyingSymbol != null;
    }

    @Override
    public void                             nullifyUnderlyingSymbol () {
        underlyingSymbol = null;
    }

    /**
     * reference and referenceSymbol are independent fields; setting one leaves the other
     * untouched, and each has its own presence check in equals, hashCode and toString.
     */
    @Override
    @SchemaElement(
        name = "reference",
        title = "Reference"
            
    )
    /**
     *  Reference instrument.
     */
    @SchemaType(
        isNullable = true
    )
    public CharSequence                     getReference () {
        return reference;
    }

    @Override
    public void                             setReference (CharSequence value) {
        this.reference = value;
    }

    @Override
    public boolean                          hasReference () {
        return reference != null;
    }

    @Override
    public void                             nullifyReference () {
        reference = null;
    }

    /**
     * Like reference, copyFrom replaces this with a StringBuilder holding the template's
     * characters, so the template's own object is never stored here by a copy.
     */
    @Override
    @SchemaElement(
        name = "referenceSymbol",
        title = "Reference Symbol"
            
    )
    /**
     *  Symbol of the reference instrument.
     */
    @SchemaType(
        isNullable = true
    )
    public CharSequence                     getReferenceSymbol () {
        return referenceSymbol;
    }

    @Override
    public void                             setReferenceSymbol (CharSequence value) {
        this.referenceSymbol = value;
    }

    @Override
    public boolean                          hasReferenceSymbol () {
        return referenceSymbol != null;
    }

    @Override
    public void                             nullifyReferenceSymbol () {
        referenceSymbol = null;
    }

    /**
     * Interval field declared TIMESTAMP in the schema; a zero interval is a present value, since
     * only Long.MIN_VALUE counts as absent.
     */
    @Override
    @SchemaElement(
        name = "calcInterval",
        title = "Calc Interval"
            
    )
    /**
     *  The interval at which this instrument's price is calculated.
     */
    @SchemaType(
        dataType = SchemaDataType.TIMESTAMP,
        isNullable = true
    )
    public long                             getCalcInterval () {
        return calcInterval;
    }

    @Override
    public void                             setCalcInterval (long value) {
        this.calcInterval = value;
    }

    @Override
    public boolean                          hasCalcInterval () {
        return calcInterval != Long.MIN_VALUE;
    }

    @Override
    public void                             nullifyCalcInterval () {
        calcInterval = Long.MIN_VALUE;
    }

    /**
     * equals on this field is an exact == on the long, and the class attaches no unit to it, so
     * two intervals written in different units simply differ.
     */
    @Override
    @SchemaElement(
        name = "publishInterval",
        title = "Publish Interval"
            
    )
    /**
     *  The interval at which this instrument's fair price is published.
     */
    @SchemaType(
        dataType = SchemaDataType.TIMESTAMP,
        isNullable = true
    )
    public long                             getPublishInterval () {
        return publishInterval;
    }

    @Override
    public void                             setPublishInterval (long value) {
        this.publishInterval = value;
    }

    @Override
    public boolean                          hasPublishInterval () {
        return publishInterval != Long.MIN_VALUE;
    }

    @Override
    public void                             nullifyPublishInterval () {
        publishInterval = Long.MIN_VALUE;
    }

    /**
     * A point in time written by toString as a raw quoted long, unlike the inherited record
     * timestamp, which is the one value passed through formatNanos.
     */
    @Override
    @SchemaElement(
        name = "publishTime",
        title = "Publish Time"
            
    )
    /**
     *  The time at which this instrument is published.
     */
    @SchemaType(
        dataType = SchemaDataType.TIMESTAMP,
        isNullable = true
    )
    public long                             getPublishTime () {
        return publishTime;
    }

    @Override
    public void                             setPublishTime (long value) {
        this.publishTime = value;
    }

    @Override
    public boolean                          hasPublishTime () {
        return publishTime != Long.MIN_VALUE;
    }

    @Override
    public void                             nullifyPublishTime () {
        publishTime = Long.MIN_VALUE;
    }

    /**
     * The limit is only stored; nothing in this class checks an order size against it, and the lot
     * and tick sizes below are likewise carried without validation.
     */
    @Override
    @SchemaElement(
        name = "maxOrderQty",
        title = "Max Order Qty"
            
    )
    /**
     *  Maximum order quantity for this instrument.
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getMaxOrderQty () {
        return maxOrderQty;
    }

    @Override
    public void                             setMaxOrderQty (long value) {
        this.maxOrderQty = value;
    }

    @Override
    public boolean                          hasMaxOrderQty () {
        return maxOrderQty != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifyMaxOrderQty () {
        maxOrderQty = Decimal64Utils.NULL;
    }

    /**
     * An upper bound that nothing here enforces against limitUpPrice or any other price; each is
     * kept and compared on its own.
     */
    @Override
    @SchemaElement(
        name = "maxPrice",
        title = "Max Price"
            
    )
    /**
     *  Maximum order price for this instrument.
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getMaxPrice () {
        return maxPrice;
    }

    @Override
    public void                             setMaxPrice (long value) {
        this.maxPrice = value;
    }

    @Override
    public boolean                          hasMaxPrice () {
        return maxPrice != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifyMaxPrice () {
        maxPrice = Decimal64Utils.NULL;
    }

    /**
     * A decimal zero is still a present lot size, because only the Decimal64Utils.NULL bit pattern
     * counts as absent.
     */
    @Override
    @SchemaElement(
        name = "lotSize",
        title = "Lot Size"
            
    )
    /**
     *  Minimum size per order.
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getLotSize () {
        return lotSize;
    }

    @Override
    public void                             setLotSize (long value) {
        this.lotSize = value;
    }

    @Override
    public boolean                          hasLotSize () {
        return lotSize != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifyLotSize () {
        lotSize = Decimal64Utils.NULL;
    }

    /**
     * Distinct from the inherited tick that toString prints unquoted near the end; this one is
     * written through Decimal64Utils.appendTo.
     */
    @Override
    @SchemaElement(
        name = "tickSize",
        title = "Tick Size"
            
    )
    /**
     *  Minimum price increment.
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getTickSize () {
        return tickSize;
    }

    @Override
    public void                             setTickSize (long value) {
        this.tickSize = value;
    }

    @Override
    public boolean                          hasTickSize () {
        return tickSize != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifyTickSize () {
        tickSize = Decimal64Utils.NULL;
    }

    /**
     * Hashed from its raw encoded bits like every decimal field here, so its contribution follows
     * the encoding, not the printed number.
     */
    @Override
    @SchemaElement(
        name = "vendorMultiplier",
        title = "Vendor Multiplier"
            
    )
    /**
     *  Multiplier of underlying to vendor contract.
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getVendorMultiplier () {
        return vendorMultiplier;
    }

    @Override
    public void                             setVendorMultiplier (long value) {
        this.vendorMultiplier = value;
    }

    @Override
    public boolean                          hasVendorMultiplier () {
        return vendorMultiplier != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifyVendorMultiplier () {
        vendorMultiplier = Decimal64Utils.NULL;
    }

    /**
     * The schema keeps the short name settlCurrency as stored; copyFrom turns it into a
     * StringBuilder owned by this record like the other text fields.
     */
    @Override
    @SchemaElement(
        name = "settlCurrency",
        title = "Settl Currency"
            
    )
    /**
     *  Settlement currency.
     */
    @SchemaType(
        isNullable = true
    )
    public CharSequence                     getSettlCurrency () {
        return settlCurrency;
    }

    @Override
    public void                             setSettlCurrency (CharSequence value) {
        this.settlCurrency = value;
    }

    @Override
    public boolean                          hasSettlCurrency () {
        return settlCurrency != null;
    }

    @Override
    public void                             nullifySettlCurrency () {
        settlCurrency = null;
    }

    /**
     * Only the ratio itself is stored; no conversion between underlying and position currency is
     * performed anywhere in this class.
     */
    @Override
    @SchemaElement(
        name = "underlyingToPositionMultiplier",
        title = "Underlying To Position Multiplier"
            
    )
    /**
     *  The amount of position currency for 1 unit of underlying
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getUnderlyingToPositionMultiplier () {
        return underlyingToPositionMultiplier;
    }

    @Override
    public void                             setUnderlyingToPositionMultiplier (long value) {
        this.underlyingToPositionMultiplier = value;
    }

    @Override
    public boolean                          hasUnderlyingToPositionMultiplier () {
        return underlyingToPositionMultiplier != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifyUnderlyingToPositionMultiplier () {
        underlyingToPositionMultiplier = Decimal64Utils.NULL;
    }

    /**
     * Independent of underlyingToPositionMultiplier; any of the three conversion ratios may be
     * present while the others are absent.
     */
    @Override
    @SchemaElement(
        name = "underlyingToSettleMultiplier",
        title = "Underlying To Settle Multiplier"
            
    )
    /**
     *  The amount of settlement currency for 1 unit of underlying
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getUnderlyingToSettleMultiplier () {
        return underlyingToSettleMultiplier;
    }

    @Override
    public void                             setUnderlyingToSettleMultiplier (long value) {
        this.underlyingToSettleMultiplier = value;
    }

    @Override
    public boolean                          hasUnderlyingToSettleMultiplier () {
        return underlyingToSettleMultiplier != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifyUnderlyingToSettleMultiplier () {
        underlyingToSettleMultiplier = Decimal64Utils.NULL;
    }

    /**
     * Like the other ratios, equals checks presence on both sides before calling
     * Decimal64Utils.equals, so two absent ratios count as equal.
     */
    @Override
    @SchemaElement(
        name = "quoteToSettleMultiplier",
        title = "Quote To Settle Multiplier"
            
    )
    /**
     *  The amount of settlement currency for 1 unit of quote currency
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getQuoteToSettleMultiplier () {
        return quoteToSettleMultiplier;
    }

    @Override
    public void                             setQuoteToSettleMultiplier (long value) {
        this.quoteToSettleMultiplier = value;
    }

    @Override
    public boolean                          hasQuoteToSettleMultiplier () {
        return quoteToSettleMultiplier != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifyQuoteToSettleMultiplier () {
        quoteToSettleMultiplier = Decimal64Utils.NULL;
    }

    /**
     * Boolean fields are held in a byte with three states: -1 unset, 0 false, 1 true. The getter
     * returns true only for 1, so an unset field reads as false; callers that must tell unset
     * apart from false need hasIsQuanto.
     */
    @Override
    @SchemaElement(
        name = "isQuanto",
        title = "Is Quanto"
            
    )
    /**
     *  Whether this is a quanto instrument.
     */
    @SchemaType(
        isNullable = true
    )
    public boolean                          isQuanto () {
        return isQuanto == 1;
    }

    /**
     * Writes 1 or 0, so this setter can never store -1; once set, the field becomes unset again
     * only through nullifyIsQuanto, nullify or reset.
     */
    @Override
    public void                             setIsQuanto (boolean value) {
        this.isQuanto = (byte) (value ? 1 : 0);
    }

    /**
     * Presence is any byte other than -1; since only the setter and the clearing paths write this
     * byte, it holds 0 or 1 whenever it is present.
     */
    @Override
    public boolean                          hasIsQuanto () {
        return isQuanto != (byte)-1;
    }

    /**
     * Restores the -1 marker, after which isQuanto reads false and equals treats the field as
     * absent.
     */
    @Override
    public void                             nullifyIsQuanto () {
        isQuanto = (byte)-1;
    }

    /**
     * equals compares the decoded boolean only after presence matches, so two unset flags are
     * equal and an unset flag never equals a stored false.
     */
    @Override
    @SchemaElement(
        name = "isInverse",
        title = "Is Inverse"
            
    )
    /**
     *  Whether this instrument uses inverse pricing.
     */
    @SchemaType(
        isNullable = true
    )
    public boolean                          isInverse () {
        return isInverse == 1;
    }

    @Override
    public void                             setIsInverse (boolean value) {
        this.isInverse = (byte) (value ? 1 : 0);
    }

    @Override
    public boolean                          hasIsInverse () {
        return isInverse != (byte)-1;
    }

    @Override
    public void                             nullifyIsInverse () {
        isInverse = (byte)-1;
    }

    /**
     * The setter takes the encoded long, not a double, so a fraction such as 0.01 must be turned
     * into its decimal64 encoding through Decimal64Utils before it is set.
     */
    @Override
    @SchemaElement(
        name = "initMargin",
        title = "Init Margin"
            
    )
    /**
     *  The initial margin requirement, expressed as a fraction.
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getInitMargin () {
        return initMargin;
    }

    @Override
    public void                             setInitMargin (long value) {
        this.initMargin = value;
    }

    @Override
    public boolean                          hasInitMargin () {
        return initMargin != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifyInitMargin () {
        initMargin = Decimal64Utils.NULL;
    }

    /**
     * No relation to initMargin is enforced; this may be larger, equal, or present while
     * initMargin is absent.
     */
    @Override
    @SchemaElement(
        name = "maintMargin",
        title = "Maint Margin"
            
    )
    /**
     *  The maintenance margin requirement, expressed as a fraction.
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getMaintMargin () {
        return maintMargin;
    }

    @Override
    public void                             setMaintMargin (long value) {
        this.maintMargin = value;
    }

    @Override
    public boolean                          hasMaintMargin () {
        return maintMargin != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifyMaintMargin () {
        maintMargin = Decimal64Utils.NULL;
    }

    /**
     * Carried for readers of the record; no method here compares a position against it.
     */
    @Override
    @SchemaElement(
        name = "riskLimit",
        title = "Risk Limit"
            
    )
    /**
     *  A limit on the maximum position size allowed for this instrument.
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getRiskLimit () {
        return riskLimit;
    }

    @Override
    public void                             setRiskLimit (long value) {
        this.riskLimit = value;
    }

    @Override
    public boolean                          hasRiskLimit () {
        return riskLimit != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifyRiskLimit () {
        riskLimit = Decimal64Utils.NULL;
    }

    /**
     * Stored independently of riskLimit; nothing here applies the step or checks that both are set
     * together.
     */
    @Override
    @SchemaElement(
        name = "riskStep",
        title = "Risk Step"
            
    )
    /**
     *  Step by which the maintenance margin rises as the position's value increases.
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getRiskStep () {
        return riskStep;
    }

    @Override
    public void                             setRiskStep (long value) {
        this.riskStep = value;
    }

    @Override
    public boolean                          hasRiskStep () {
        return riskStep != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifyRiskStep () {
        riskStep = Decimal64Utils.NULL;
    }

    /**
     * The schema and output key is the bare word limit, so it appears beside limitDownPrice and
     * limitUpPrice in output but is a separate value with its own presence check.
     */
    @Override
    @SchemaElement(
        name = "limit",
        title = "Limit"
            
    )
    /**
     *  An explicit limit for a trader's position.
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getLimit () {
        return limit;
    }

    @Override
    public void                             setLimit (long value) {
        this.limit = value;
    }

    @Override
    public boolean                          hasLimit () {
        return limit != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifyLimit () {
        limit = Decimal64Utils.NULL;
    }

    /**
     * In hashCode a set true adds 1231 and a set false adds 1237, the numbers Boolean.hashCode
     * uses; an unset flag adds nothing and skips the multiply by 31.
     */
    @Override
    @SchemaElement(
        name = "capped",
        title = "Capped"
            
    )
    /**
     *  Whether this contract is capped.
     */
    @SchemaType(
        isNullable = true
    )
    public boolean                          isCapped () {
        return capped == 1;
    }

    @Override
    public void                             setCapped (boolean value) {
        this.capped = (byte) (value ? 1 : 0);
    }

    @Override
    public boolean                          hasCapped () {
        return capped != (byte)-1;
    }

    @Override
    public void                             nullifyCapped () {
        capped = (byte)-1;
    }

    /**
     * Same three-state byte as the other flags; toString prints it unquoted as true or false and
     * leaves the key out when unset.
     */
    @Override
    @SchemaElement(
        name = "taxed",
        title = "Taxed"
            
    )
    /**
     *  Whether tax is applied.
     */
    @SchemaType(
        isNullable = true
    )
    public boolean                          isTaxed () {
        return taxed == 1;
    }

    @Override
    public void                             setTaxed (boolean value) {
        this.taxed = (byte) (value ? 1 : 0);
    }

    @Override
    public boolean                          hasTaxed () {
        return taxed != (byte)-1;
    }

    @Override
    public void                             nullifyTaxed () {
        taxed = (byte)-1;
    }

    /**
     * copyFrom rebuilds this byte from the template's boolean value through setDeleverage, and
     * clears it when the template reports it absent.
     */
    @Override
    @SchemaElement(
        name = "deleverage",
        title = "Deleverage"
            
    )
    /**
     *  Whether deleveraging is possible for this contract.
     */
    @SchemaType(
        isNullable = true
    )
    public boolean                          isDeleverage () {
        return deleverage == 1;
    }

    @Override
    public void                             setDeleverage (boolean value) {
        this.deleverage = (byte) (value ? 1 : 0);
    }

    @Override
    public boolean                          hasDeleverage () {
        return deleverage != (byte)-1;
    }

    @Override
    public void                             nullifyDeleverage () {
        deleverage = (byte)-1;
    }

    /**
     * Fees keep whatever sign is given; a negative value is accepted and stored like any other
     * present decimal.
     */
    @Override
    @SchemaElement(
        name = "makerFee",
        title = "Maker Fee"
            
    )
    /**
     *  Maker fee of this instrument.
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getMakerFee () {
        return makerFee;
    }

    @Override
    public void                             setMakerFee (long value) {
        this.makerFee = value;
    }

    @Override
    public boolean                          hasMakerFee () {
        return makerFee != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifyMakerFee () {
        makerFee = Decimal64Utils.NULL;
    }

    /**
     * Independent of makerFee; equals checks each fee's presence and value separately, so one fee
     * set and the other absent is a normal state.
     */
    @Override
    @SchemaElement(
        name = "takerFee",
        title = "Taker Fee"
            
    )
    /**
     *  Taker fee of this instrument.
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getTakerFee () {
        return takerFee;
    }

    @Override
    public void                             setTakerFee (long value) {
        this.takerFee = value;
    }

    @Override
    public boolean                          hasTakerFee () {
        return takerFee != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifyTakerFee () {
        takerFee = Decimal64Utils.NULL;
    }

    /**
     * Printed unquoted through Decimal64Utils.appendTo when present and left out entirely when
     * absent.
     */
    @Override
    @SchemaElement(
        name = "settlementFee",
        title = "Settlement Fee"
            
    )
    /**
     *  Settlement fee of this instrument.
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getSettlementFee () {
        return settlementFee;
    }

    @Override
    public void                             setSettlementFee (long value) {
        this.settlementFee = value;
    }

    @Override
    public boolean                          hasSettlementFee () {
        return settlementFee != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifySettlementFee () {
        settlementFee = Decimal64Utils.NULL;
    }

    /**
     * Decimal64Utils.NULL is the only value that hides this fee from equals, hashCode and
     * toString.
     */
    @Override
    @SchemaElement(
        name = "insuranceFee",
        title = "Insurance Fee"
            
    )
    /**
     *  Insurance fee of this instrument.
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getInsuranceFee () {
        return insuranceFee;
    }

    @Override
    public void                             setInsuranceFee (long value) {
        this.insuranceFee = value;
    }

    @Override
    public boolean                          hasInsuranceFee () {
        return insuranceFee != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifyInsuranceFee () {
        insuranceFee = Decimal64Utils.NULL;
    }

    /**
     * The three funding symbols are independent text fields; any subset may be present, and
     * equals, hashCode and toString handle each one alone.
     */
    @Override
    @SchemaElement(
        name = "fundingBaseSymbol",
        title = "Funding Base Symbol"
            
    )
    /**
     *  Base symbol for the funding rate of this instrument.
     */
    @SchemaType(
        isNullable = true
    )
    public CharSequence                     getFundingBaseSymbol () {
        return fundingBaseSymbol;
    }

    @Override
    public void                             setFundingBaseSymbol (CharSequence value) {
        this.fundingBaseSymbol = value;
    }

    @Override
    public boolean                          hasFundingBaseSymbol () {
        return fundingBaseSymbol != null;
    }

    @Override
    public void                             nullifyFundingBaseSymbol () {
        fundingBaseSymbol = null;
    }

    /**
     * Copied by characters into a StringBuilder owned by this record, so a later change to the
     * template's object does not reach this record.
     */
    @Override
    @SchemaElement(
        name = "fundingQuoteSymbol",
        title = "Funding Quote Symbol"
            
    )
    /**
     *  Quote symbol for the funding rate of this instrument.
     */
    @SchemaType(
        isNullable = true
    )
    public CharSequence                     getFundingQuoteSymbol () {
        return fundingQuoteSymbol;
    }

    @Override
    public void                             setFundingQuoteSymbol (CharSequence value) {
        this.fundingQuoteSymbol = value;
    }

    @Override
    public boolean                          hasFundingQuoteSymbol () {
        return fundingQuoteSymbol != null;
    }

    @Override
    public void                             nullifyFundingQuoteSymbol () {
        fundingQuoteSymbol = null;
    }

    /**
     * Hashed through toString().hashCode(), which builds a String from the CharSequence each time
     * hashCode runs.
     */
    @Override
    @SchemaElement(
        name = "fundingPremiumSymbol",
        title = "Funding Premium Symbol"
            
    )
    /**
     *  Premium symbol for the funding rate of this instrument.
     */
    @SchemaType(
        isNullable = true
    )
    public CharSequence                     getFundingPremiumSymbol () {
        return fundingPremiumSymbol;
    }

    @Override
    public void                             setFundingPremiumSymbol (CharSequence value) {
        this.fundingPremiumSymbol = value;
    }

    @Override
    public boolean                          hasFundingPremiumSymbol () {
        return fundingPremiumSymbol != null;
    }

    @Override
    public void                             nullifyFundingPremiumSymbol () {
        fundingPremiumSymbol = null;
    }

    /**
     * The charge time is stored, not derived from fundingInterval; the two may disagree and
     * nothing here reconciles them.
     */
    @Override
    @SchemaElement(
        name = "fundingTimestamp",
        title = "Funding Timestamp"
            
    )
    /**
     *  Timestamp when the next fundingRate will be charged.
     */
    @SchemaType(
        dataType = SchemaDataType.TIMESTAMP,
        isNullable = true
    )
    public long                             getFundingTimestamp () {
        return fundingTimestamp;
    }

    @Override
    public void                             setFundingTimestamp (long value) {
        this.fundingTimestamp = value;
    }

    @Override
    public boolean                          hasFundingTimestamp () {
        return fundingTimestamp != Long.MIN_VALUE;
    }

    @Override
    public void                             nullifyFundingTimestamp () {
        fundingTimestamp = Long.MIN_VALUE;
    }

    /**
     * Declared TIMESTAMP in the schema like the point-in-time fields; toString writes it as a raw
     * quoted long.
     */
    @Override
    @SchemaElement(
        name = "fundingInterval",
        title = "Funding Interval"
            
    )
    /**
     *  How often funding is charged for this instrument.
     */
    @SchemaType(
        dataType = SchemaDataType.TIMESTAMP,
        isNullable = true
    )
    public long                             getFundingInterval () {
        return fundingInterval;
    }

    @Override
    public void                             setFundingInterval (long value) {
        this.fundingInterval = value;
    }

    @Override
    public boolean                          hasFundingInterval () {
        return fundingInterval != Long.MIN_VALUE;
    }

    @Override
    public void                             nullifyFundingInterval () {
        fundingInterval = Long.MIN_VALUE;
    }

    /**
     * A negative or zero rate is an ordinary present value; only the NULL encoding means absent.
     */
    @Override
    @SchemaElement(
        name = "fundingRate",
        title = "Funding Rate"
            
    )
    /**
     *  Funding rate applied at the fundingTimestamp.
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getFundingRate () {
        return fundingRate;
    }

    @Override
    public void                             setFundingRate (long value) {
        this.fundingRate = value;
    }

    @Override
    public boolean                          hasFundingRate () {
        return fundingRate != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifyFundingRate () {
        fundingRate = Decimal64Utils.NULL;
    }

    /**
     * Stored separately from fundingRate; neither is computed from the other in this class.
     */
    @Override
    @SchemaElement(
        name = "indicativeFundingRate",
        title = "Indicative Funding Rate"
            
    )
    /**
     *  Indicative funding rate for the next fundingTimestamp.
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getIndicativeFundingRate () {
        return indicativeFundingRate;
    }

    @Override
    public void                             setIndicativeFundingRate (long value) {
        this.indicativeFundingRate = value;
    }

    @Override
    public boolean                          hasIndicativeFundingRate () {
        return indicativeFundingRate != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifyIndicativeFundingRate () {
        indicativeFundingRate = Decimal64Utils.NULL;
    }

    /**
     * Uses the Long.MIN_VALUE sentinel; setting that exact value through the setter clears the
     * field.
     */
    @Override
    @SchemaElement(
        name = "rebalanceTimestamp",
        title = "Rebalance Timestamp"
            
    )
    /**
     *  Timestamp when the next rebalancing begins.
     */
    @SchemaType(
        dataType = SchemaDataType.TIMESTAMP,
        isNullable = true
    )
    public long                             getRebalanceTimestamp () {
        return rebalanceTimestamp;
    }

    @Override
    public void                             setRebalanceTimestamp (long value) {
        this.rebalanceTimestamp = value;
    }

    @Override
    public boolean                          hasRebalanceTimestamp () {
        return rebalanceTimestamp != Long.MIN_VALUE;
    }

    @Override
    public void                             nullifyRebalanceTimestamp () {
        rebalanceTimestamp = Long.MIN_VALUE;
    }

    /**
     * Independent of rebalanceTimestamp; both are compared with == after their presence checks
     * agree.
     */
    @Override
    @SchemaElement(
        name = "rebalanceInterval",
        title = "Rebalance Interval"
            
    )
    /**
     *  How often this instrument is rebalanced.
     */
    @SchemaType(
        dataType = SchemaDataType.TIMESTAMP,
        isNullable = true
    )
    public long                             getRebalanceInterval () {
        return rebalanceInterval;
    }

    @Override
    public void                             setRebalanceInterval (long value) {
        this.rebalanceInterval = value;
    }

    @Override
    public boolean                          hasRebalanceInterval () {
        return rebalanceInterval != Long.MIN_VALUE;
    }

    @Override
    public void                             nullifyRebalanceInterval () {
        rebalanceInterval = Long.MIN_VALUE;
    }

    /**
     * No order is enforced between the opening and closing timestamps; each is checked for
     * presence on its own.
     */
    @Override
    @SchemaElement(
        name = "openingTimestamp",
        title = "Opening Timestamp"
            
    )
    /**
     *  Last session's opening timestamp.
     */
    @SchemaType(
        dataType = SchemaDataType.TIMESTAMP,
        isNullable = true
    )
    public long                             getOpeningTimestamp () {
        return openingTimestamp;
    }

    @Override
    public void                             setOpeningTimestamp (long value) {
        this.openingTimestamp = value;
    }

    @Override
    public boolean                          hasOpeningTimestamp () {
        return openingTimestamp != Long.MIN_VALUE;
    }

    @Override
    public void                             nullifyOpeningTimestamp () {
        openingTimestamp = Long.MIN_VALUE;
    }

    /**
     * A closing time before the opening time is accepted; only presence and exact equality matter
     * to this class.
     */
    @Override
    @SchemaElement(
        name = "closingTimestamp",
        title = "Closing Timestamp"
            
    )
    /**
     *  Last session's closing timestamp.
     */
    @SchemaType(
        dataType = SchemaDataType.TIMESTAMP,
        isNullable = true
    )
    public long                             getClosingTimestamp () {
        return closingTimestamp;
    }

    @Override
    public void                             setClosingTimestamp (long value) {
        this.closingTimestamp = value;
    }

    @Override
    public boolean                          hasClosingTimestamp () {
        return closingTimestamp != Long.MIN_VALUE;
    }

    @Override
    public void                             nullifyClosingTimestamp () {
        closingTimestamp = Long.MIN_VALUE;
    }

    /**
     * Interval held as a TIMESTAMP-typed long; zero is present and Long.MIN_VALUE is absent.
     */
    @Override
    @SchemaElement(
        name = "sessionInterval",
        title = "Session Interval"
            
    )
    /**
     *  The interval between sessions for this instrument.
     */
    @SchemaType(
        dataType = SchemaDataType.TIMESTAMP,
        isNullable = true
    )
    public long                             getSessionInterval () {
        return sessionInterval;
    }

    @Override
    public void                             setSessionInterval (long value) {
        this.sessionInterval = value;
    }

    @Override
    public boolean                          hasSessionInterval () {
        return sessionInterval != Long.MIN_VALUE;
    }

    @Override
    public void                             nullifySessionInterval () {
        sessionInterval = Long.MIN_VALUE;
    }

    /**
     * Price bands are carried only; nothing keeps limitDownPrice below limitUpPrice or checks
     * either against maxPrice.
     */
    @Override
    @SchemaElement(
        name = "limitDownPrice",
        title = "Limit Down Price"
            
    )
    /**
     *  The lowest valid order price.
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getLimitDownPrice () {
        return limitDownPrice;
    }

    @Override
    public void                             setLimitDownPrice (long value) {
        this.limitDownPrice = value;
    }

    @Override
    public boolean                          hasLimitDownPrice () {
        return limitDownPrice != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifyLimitDownPrice () {
        limitDownPrice = Decimal64Utils.NULL;
    }

    /**
     * Printed unquoted through Decimal64Utils.appendTo, after the lower band, matching declaration
     * order.
     */
    @Override
    @SchemaElement(
        name = "limitUpPrice",
        title = "Limit Up Price"
            
    )
    /**
     *  The highest valid order price.
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getLimitUpPrice () {
        return limitUpPrice;
    }

    @Override
    public void                             setLimitUpPrice (long value) {
        this.limitUpPrice = value;
    }

    @Override
    public boolean                          hasLimitUpPrice () {
        return limitUpPrice != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifyLimitUpPrice () {
        limitUpPrice = Decimal64Utils.NULL;
    }

    /**
     * Separate from limitDownPrice; each band has its own presence, so either may be set alone.
     */
    @Override
    @SchemaElement(
        name = "bankruptLimitDownPrice",
        title = "Bankrupt Limit Down Price"
            
    )
    /**
     *  The lowest bankruptcy limit price.
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getBankruptLimitDownPrice () {
        return bankruptLimitDownPrice;
    }

    @Override
    public void                             setBankruptLimitDownPrice (long value) {
        this.bankruptLimitDownPrice = value;
    }

    @Override
    public boolean                          hasBankruptLimitDownPrice () {
        return bankruptLimitDownPrice != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifyBankruptLimitDownPrice () {
        bankruptLimitDownPrice = Decimal64Utils.NULL;
    }

    /**
     * Like the other decimal fields, equals uses Decimal64Utils.equals here and hashCode uses the
     * raw bits.
     */
    @Override
    @SchemaElement(
        name = "bankruptLimitUpPrice",
        title = "Bankrupt Limit Up Price"
            
    )
    /**
     *  The highest bankruptcy limit price.
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getBankruptLimitUpPrice () {
        return bankruptLimitUpPrice;
    }

    @Override
    public void                             setBankruptLimitUpPrice (long value) {
        this.bankruptLimitUpPrice = value;
    }

    @Override
    public boolean                          hasBankruptLimitUpPrice () {
        return bankruptLimitUpPrice != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifyBankruptLimitUpPrice () {
        bankruptLimitUpPrice = Decimal64Utils.NULL;
    }

    /**
     * The schema field is named hasLiquidity, so its getter is isHasLiquidity and its presence
     * check is hasHasLiquidity; the doubled prefix is the usual has check applied to that name,
     * not a second flag.
     */
    @Override
    @SchemaElement(
        name = "hasLiquidity",
        title = "Has Liquidity"
            
    )
    /**
     *  Whether the instrument has an order book.
     */
    @SchemaType(
        isNullable = true
    )
    public boolean                          isHasLiquidity () {
        return hasLiquidity == 1;
    }

    @Override
    public void                             setHasLiquidity (boolean value) {
        this.hasLiquidity = (byte) (value ? 1 : 0);
    }

    /**
     * Tests the byte against -1, not the liquidity value: hasHasLiquidity is true for a stored
     * false, while isHasLiquidity is false both when unset and when false.
     */
    @Override
    public boolean                          hasHasLiquidity () {
        return hasLiquidity != (byte)-1;
    }

    @Override
    public void                             nullifyHasLiquidity () {
        hasLiquidity = (byte)-1;
    }

    /**
     * A rate of zero is present and printed; only Decimal64Utils.NULL removes it from output and
     * comparison.
     */
    @Override
    @SchemaElement(
        name = "settledPriceAdjustmentRate",
        title = "Settled Price Adjustment Rate"
            
    )
    /**
     *  Adjustment rate applied to the settled price.
     */
    @SchemaType(
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                             getSettledPriceAdjustmentRate () {
        return settledPriceAdjustmentRate;
    }

    @Override
    public void                             setSettledPriceAdjustmentRate (long value) {
        this.settledPriceAdjustmentRate = value;
    }

    @Override
    public boolean                          hasSettledPriceAdjustmentRate () {
        return settledPriceAdjustmentRate != Decimal64Utils.NULL;
    }

    @Override
    public void                             nullifySettledPriceAdjustmentRate () {
        settledPriceAdjustmentRate = Decimal64Utils.NULL;
    }

    /**
     * Separate from settle; copying or clearing one never touches the other, and both use the
     * Long.MIN_VALUE sentinel.
     */
    @Override
    @SchemaElement(
        name = "listedSettle",
        title = "Listed Settle"
            
    )
    /**
     *  Listed settlement timestamp.
     */
    @SchemaType(
        dataType = SchemaDataType.TIMESTAMP,
        isNullable = true
    )
    public long                             getListedSettle () {
        return listedSettle;
    }

    @Override
    public void                             setListedSettle (long value) {
        this.listedSettle = value;
    }

    @Override
    public boolean                          hasListedSettle () {
        return listedSettle != Long.MIN_VALUE;
    }

    @Override
    public void                             nullifyListedSettle () {
        listedSettle = Long.MIN_VALUE;
    }

    /**
     * clone() obtains its target from this factory, so a subclass that overrides it gets clones of
     * its own type; the new object starts with every field of this class at its absent sentinel.
     */
    @Override
    protected BitMEXIndex                   createInstance () {
        return new BitMEXIndex ();
    }

    /**
     * Clears the parent first, then each field here through its nullify method in declaration
     * order, and returns this for chaining. Because it goes through the methods, a subclass that
     * overrides one nullify method changes what this call does for that field.
     */
    @Override
    public BitMEXIndex                      nullify () {
        // Must run so the inherited fields are cleared as well; without it, values such as the
        // symbol and record time would survive a nullify.
        super.nullify ();
        nullifyVendorSymbol ();
        nullifyRootSymbol ();
        nullifyState ();
        nullifyTyp ();
        nullifyListing ();
        nullifyFront ();
        nullifyExpiry ();
        nullifySettle ();
        nullifyRelistInterval ();
        nullifyInverseLeg ();
        nullifySellLeg ();
        nullifyBuyLeg ();
        nullifyOptionStrikePcnt ();
        nullifyOptionStrikeRound ();
        nullifyOptionStrikePrice ();
        nullifyOptionMultiplier ();
        nullifyPositionCurrency ();
        nullifyUnderlying ();
        nullifyQuoteCurrency ();
        nullifyUnderlyingSymbol ();
        nullifyReference ();
        nullifyReferenceSymbol ();
        nullifyCalcInterval ();
        nullifyPublishInterval ();
        nullifyPublishTime ();
        nullifyMaxOrderQty ();
        nullifyMaxPrice ();
        nullifyLotSize ();
        nullifyTickSize ();
        nullifyVendorMultiplier ();
        nullifySettlCurrency ();
        nullifyUnderlyingToPositionMultiplier ();
        nullifyUnderlyingToSettleMultiplier ();
        nullifyQuoteToSettleMultiplier ();
        nullifyIsQuanto ();
        nullifyIsInverse ();
        nullifyInitMargin ();
        nullifyMaintMargin ();
        nullifyRiskLimit ();
        nullifyRiskStep ();
        nullifyLimit ();
        nullifyCapped ();
        nullifyTaxed ();
        nullifyDeleverage ();
        nullifyMakerFee ();
        nullifyTakerFee ();
        nullifySettlementFee ();
        nullifyInsuranceFee ();
        nullifyFundingBaseSymbol ();
        nullifyFundingQuoteSymbol ();
        nullifyFundingPremiumSymbol ();
        nullifyFundingTimestamp ();
        nullifyFundingInterval ();
        nullifyFundingRate ();
        nullifyIndicativeFundingRate ();
        nullifyRebalanceTimestamp ();
        nullifyRebalanceInterval ();
        nullifyOpeningTimestamp ();
        nullifyClosingTimestamp ();
        nullifySessionInterval ();
        nullifyLimitDownPrice ();
        nullifyLimitUpPrice ();
        nullifyBankruptLimitDownPrice ();
        nullifyBankruptLimitUpPrice ();
        nullifyHasLiquidity ();
        nullifySettledPriceAdjustmentRate ();
        nullifyListedSettle ();

        // Returning this lets a caller clear and refill the same object in one expression.
        return this;
    }

    /**
     * Writes the same sentinels as nullify but by direct assignment, so it ignores overrides of
     * the per-field nullify methods; after either call every has method of this class returns
     * false.
     */
    @Override
    public BitMEXIndex                      reset () {
        // Lets the parent reset its own fields before this class resets its fields.
        super.reset ();
        // Text fields are dropped, not emptied, so a StringBuilder held here is released and the
        // next copyFrom allocates a new builder instead of reusing it.
        vendorSymbol = null;
        rootSymbol = null;
        state = null;
        typ = null;
        // Timestamps and intervals go back to Long.MIN_VALUE, the value every timestamp has check
        // tests.
        listing = Long.MIN_VALUE;
        front = Long.MIN_VALUE;
        expiry = Long.MIN_VALUE;
        settle = Long.MIN_VALUE;
        relistInterval = Long.MIN_VALUE;
        inverseLeg = null;
        sellLeg = null;
        buyLeg = null;
        // Decimal fields go back to Decimal64Utils.NULL, the only bit pattern their has checks
        // treat as absent.
        optionStrikePcnt = Decimal64Utils.NULL;
        optionStrikeRound = Decimal64Utils.NULL;
        optionStrikePrice = Decimal64Utils.NULL;
        optionMultiplier = Decimal64Utils.NULL;
        positionCurrency = null;
        underlying = null;
        quoteCurrency = null;
        underlyingSymbol = null;
        reference = null;
        referenceSymbol = null;
        calcInterval = Long.MIN_VALUE;
        publishInterval = Long.MIN_VALUE;
        publishTime = Long.MIN_VALUE;
        maxOrderQty = Decimal64Utils.NULL;
        maxPrice = Decimal64Utils.NULL;
        lotSize = Decimal64Utils.NULL;
        tickSize = Decimal64Utils.NULL;
        vendorMultiplier = Decimal64Utils.NULL;
        settlCurrency = null;
        underlyingToPositionMultiplier = Decimal64Utils.NULL;
        underlyingToSettleMultiplier = Decimal64Utils.NULL;
        quoteToSettleMultiplier = Decimal64Utils.NULL;
        // Flags go back to -1, the byte their has checks treat as unset; 0 would instead mean a
        // stored false.
        isQuanto = (byte)-1;
        isInverse = (byte)-1;
        initMargin = Decimal64Utils.NULL;
        maintMargin = Decimal64Utils.NULL;
        riskLimit = Decimal64Utils.NULL;
        riskStep = Decimal64Utils.NULL;
        limit = Decimal64Utils.NULL;
        capped = (byte)-1;
        taxed = (byte)-1;
        deleverage = (byte)-1;
        makerFee = Decimal64Utils.NULL;
        takerFee = Decimal64Utils.NULL;
        settlementFee = Decimal64Utils.NULL;
        insuranceFee = Decimal64Utils.NULL;
        fundingBaseSymbol = null;
        fundingQuoteSymbol = null;
        fundingPremiumSymbol = null;
        fundingTimestamp = Long.MIN_VALUE;
        fundingInterval = Long.MIN_VALUE;
        fundingRate = Decimal64Utils.NULL;
        indicativeFundingRate = Decimal64Utils.NULL;
        rebalanceTimestamp = Long.MIN_VALUE;
        rebalanceInterval = Long.MIN_VALUE;
        openingTimestamp = Long.MIN_VALUE;
        closingTimestamp = Long.MIN_VALUE;
        sessionInterval = Long.MIN_VALUE;
        limitDownPrice = Decimal64Utils.NULL;
        limitUpPrice = Decimal64Utils.NULL;
        bankruptLimitDownPrice = Decimal64Utils.NULL;
        bankruptLimitUpPrice = Decimal64Utils.NULL;
        hasLiquidity = (byte)-1;
        settledPriceAdjustmentRate = Decimal64Utils.NULL;
        listedSettle = Long.MIN_VALUE;
        
        // Returned for chaining, the same as nullify.
        return this;
    }
    
    /**
     * Copies through createInstance and copyFrom, so text fields in the clone become new
     * StringBuilders holding the same characters and no mutable text is shared with this record;
     * the long and byte fields are plain values.
     */
    @Override
    public BitMEXIndex                      clone () {
        BitMEXIndex t = createInstance ();
        // Copies the parent's fields and then this class's fields, since this record passes the
        // Info type check inside copyFrom.
        t.copyFrom (this);
        return t;
    }
    
    /**
     * Returns true only when the parent's equals agrees and, for every field here, both sides have
     * the same presence and, where present, the same value. Text is compared by characters,
     * timestamps with ==, decimals with Decimal64Utils.equals and flags by their decoded boolean.
     * The checks run in declaration order and return at the first difference.
     */
    @Override
    public boolean                          equals (Object obj) {
        // Identity short-cut: an object is equal to itself without walking every field.
        if (this == obj)
            return true;
        // Parent fields are compared first, under the parent's own rules; a record that differs
        // only in inherited fields fails here before any field of this class is read.
        boolean superEquals = super.equals (obj);
        if (!superEquals)
            return (false);
        // The cast target is the Info interface rather than this class, so an object of another
        // type that implements it and passes the parent check can still be compared field by
        // field.
        if (!(obj instanceof BitMEXIndexInfo))
            return (false);
        BitMEXIndexInfo other = (BitMEXIndexInfo) obj;
        // Presence must match before values are read: absent on one side and present on the other
        // is unequal, and absent on both counts as equal for this field.
        if (hasVendorSymbol () != other.hasVendorSymbol ())
            return (false);
        if (hasVendorSymbol ()) {
            // Length first is a quick reject; for example "AB" against "ABC" fails at 2 against 3
            // without reading any characters, and equal lengths go on to the content check.
            if (getVendorSymbol ().length () != other.getVendorSymbol ().length ())
                return (false);
            CharSequence s1 = getVendorSymbol ();
            CharSequence s2 = other.getVendorSymbol ();
            // When both sides are the same one of MutableString, String or BinaryAsciiString, that
            // type's own equals is used. Any other pairing, including two StringBuilders, whose
            // equals in Java is identity, goes to CharSequenceUtils.equals instead.
            if (s1 instanceof MutableString && s2 instanceof MutableString || 
                    s1 instanceof String && s2 instanceof String || 
                    s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals (s2))
                        return (false);
            } else if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        // Same three-step text comparison as vendorSymbol: presence, then length, then a
        // type-matched or generic character comparison.
        if (hasRootSymbol () != other.hasRootSymbol ())
            return (false);
        if (hasRootSymbol ()) {
            if (getRootSymbol ().length () != other.getRootSymbol ().length ())
                return (false);
            CharSequence s1 = getRootSymbol ();
            CharSequence s2 = other.getRootSymbol ();
            if (s1 instanceof MutableString && s2 instanceof MutableString || 
                    s1 instanceof String && s2 instanceof String || 
                    s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals (s2))
                        return (false);
            } else if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        // A String state and a StringBuilder state with equal characters reach the
        // CharSequenceUtils.equals branch, since that pair is not in the type-matched list.
        if (hasState () != other.hasState ())
            return (false);
        if (hasState ()) {
            if (getState ().length () != other.getState ().length ())
                return (false);
            CharSequence s1 = getState ();
            CharSequence s2 = other.getState ();
            if (s1 instanceof MutableString && s2 instanceof MutableString || 
                    s1 instanceof String && s2 instanceof String || 
                    s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals (s2))
                        return (false);
            } else if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        // After copyFrom both sides usually hold StringBuilders, which also take the
        // CharSequenceUtils.equals branch rather than StringBuilder.equals.
        if (hasTyp () != other.hasTyp ())
            return (false);
        if (hasTyp ()) {
            if (getTyp ().length () != other.getTyp ().length ())
                return (false);
            CharSequence s1 = getTyp ();
            CharSequence s2 = other.getTyp ();
            if (s1 instanceof MutableString && s2 instanceof MutableString || 
                    s1 instanceof String && s2 instanceof String || 
                    s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals (s2))
                        return (false);
            } else if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        // Timestamps compare with == on the raw long and are read only after both presence checks
        // agree, so the Long.MIN_VALUE sentinel is never compared as a value.
        if (hasListing () != other.hasListing ())
            return (false);
        if (hasListing ()) {
            if (getListing () != other.getListing ())
                return (false);
        }
        // Same presence-then-== pattern for every timestamp and interval field below.
        if (hasFront () != other.hasFront ())
            return (false);
        if (hasFront ()) {
            if (getFront () != other.getFront ())
                return (false);
        }
        if (hasExpiry () != other.hasExpiry ())
            return (false);
        if (hasExpiry ()) {
            if (getExpiry () != other.getExpiry ())
                return (false);
        }
        if (hasSettle () != other.hasSettle ())
            return (false);
        if (hasSettle ()) {
            if (getSettle () != other.getSettle ())
                return (false);
        }
        if (hasRelistInterval () != other.hasRelistInterval ())
            return (false);
        if (hasRelistInterval ()) {
            if (getRelistInterval () != other.getRelistInterval ())
                return (false);
        }
        // Text legs follow the same presence, length and content steps as the other text fields.
        if (hasInverseLeg () != other.hasInverseLeg ())
            return (false);
        if (hasInverseLeg ()) {
            if (getInverseLeg ().length () != other.getInverseLeg ().length ())
                return (false);
            CharSequence s1 = getInverseLeg ();
            CharSequence s2 = other.getInverseLeg ();
            if (s1 instanceof MutableString && s2 instanceof MutableString || 
                    s1 instanceof String && s2 instanceof String || 
                    s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals (s2))
                        return (false);
            } else if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasSellLeg () != other.hasSellLeg ())
            return (false);
        if (hasSellLeg ()) {
            if (getSellLeg ().length () != other.getSellLeg ().length ())
                return (false);
            CharSequence s1 = getSellLeg ();
            CharSequence s2 = other.getSellLeg ();
            if (s1 instanceof MutableString && s2 instanceof MutableString || 
                    s1 instanceof String && s2 instanceof String || 
                    s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals (s2))
                        return (false);
            } else if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasBuyLeg () != other.hasBuyLeg ())
            return (false);
        if (hasBuyLeg ()) {
            if (getBuyLeg ().length () != other.getBuyLeg ().length ())
                return (false);
            CharSequence s1 = getBuyLeg ();
            CharSequence s2 = other.getBuyLeg ();
            if (s1 instanceof MutableString && s2 instanceof MutableString || 
                    s1 instanceof String && s2 instanceof String || 
                    s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals (s2))
                        return (false);
            } else if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        // Decimal fields first check presence on both sides, so two records with the field absent
        // match no matter how the NULL value would compare.
        if (hasOptionStrikePcnt () != other.hasOptionStrikePcnt ())
            return (false);
        if (hasOptionStrikePcnt ()) {
            // Decimal fields delegate to Decimal64Utils.equals instead of comparing the longs with
            // ==, so which encodings count as equal is decided by that call.
            if (!Decimal64Utils.equals (getOptionStrikePcnt (), other.getOptionStrikePcnt ()))
                return (false);
        }
        if (hasOptionStrikeRound () != other.hasOptionStrikeRound ())
            return (false);
        if (hasOptionStrikeRound ()) {
            if (!Decimal64Utils.equals (getOptionStrikeRound (), other.getOptionStrikeRound ()))
                return (false);
        }
        if (hasOptionStrikePrice () != other.hasOptionStrikePrice ())
            return (false);
        if (hasOptionStrikePrice ()) {
            if (!Decimal64Utils.equals (getOptionStrikePrice (), other.getOptionStrikePrice ()))
                return (false);
        }
        if (hasOptionMultiplier () != other.hasOptionMultiplier ())
            return (false);
        if (hasOptionMultiplier ()) {
            if (!Decimal64Utils.equals (getOptionMultiplier (), other.getOptionMultiplier ()))
                return (false);
        }
        // Currency text is compared by characters, not by reference, so separately allocated
        // builders with the same text match.
        if (hasPositionCurrency () != other.hasPositionCurrency ())
            return (false);
        if (hasPositionCurrency ()) {
            if (getPositionCurrency ().length () != other.getPositionCurrency ().length ())
                return (false);
            CharSequence s1 = getPositionCurrency ();
            CharSequence s2 = other.getPositionCurrency ();
            if (s1 instanceof MutableString && s2 instanceof MutableString || 
                    s1 instanceof String && s2 instanceof String || 
                    s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals (s2))
                        return (false);
            } else if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasUnderlying () != other.hasUnderlying ())
            return (false);
        if (hasUnderlying ()) {
            if (getUnderlying ().length () != other.getUnderlying ().length ())
                return (false);
            CharSequence s1 = getUnderlying ();
            CharSequence s2 = other.getUnderlying ();
            if (s1 instanceof MutableString && s2 instanceof MutableString || 
                    s1 instanceof String && s2 instanceof String || 
                    s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals (s2))
                        return (false);
            } else if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasQuoteCurrency () != other.hasQuoteCurrency ())
            return (false);
        if (hasQuoteCurrency ()) {
            if (getQuoteCurrency ().length () != other.getQuoteCurrency ().length ())
                return (false);
            CharSequence s1 = getQuoteCurrency ();
            CharSequence s2 = other.getQuoteCurrency ();
            if (s1 instanceof MutableString && s2 instanceof MutableString || 
                    s1 instanceof String && s2 instanceof String || 
                    s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals (s2))
                        return (false);
            } else if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasUnderlyingSymbol () != other.hasUnderlyingSymbol ())
            return (false);
        if (hasUnderlyingSymbol ()) {
            if (getUnderlyingSymbol ().length () != other.getUnderlyingSymbol ().length ())
                return (false);
            CharSequence s1 = getUnderlyingSymbol ();
            CharSequence s2 = other.getUnderlyingSymbol ();
            if (s1 instanceof MutableString && s2 instanceof MutableString || 
                    s1 instanceof String && s2 instanceof String || 
                    s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals (s2))
                        return (false);
            } else if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasReference () != other.hasReference ())
            return (false);
        if (hasReference ()) {
            if (getReference ().length () != other.getReference ().length ())
                return (false);
            CharSequence s1 = getReference ();
            CharSequence s2 = other.getReference ();
            if (s1 instanceof MutableString && s2 instanceof MutableString || 
                    s1 instanceof String && s2 instanceof String || 
                    s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals (s2))
                        return (false);
            } else if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasReferenceSymbol () != other.hasReferenceSymbol ())
            return (false);
        if (hasReferenceSymbol ()) {
            if (getReferenceSymbol ().length () != other.getReferenceSymbol ().length ())
                return (false);
            CharSequence s1 = getReferenceSymbol ();
            CharSequence s2 = other.getReferenceSymbol ();
            if (s1 instanceof MutableString && s2 instanceof MutableString || 
                    s1 instanceof String && s2 instanceof String || 
                    s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals (s2))
                        return (false);
            } else if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        // Interval fields compare as exact longs, like the timestamps.
        if (hasCalcInterval () != other.hasCalcInterval ())
            return (false);
        if (hasCalcInterval ()) {
            if (getCalcInterval () != other.getCalcInterval ())
                return (false);
        }
        if (hasPublishInterval () != other.hasPublishInterval ())
            return (false);
        if (hasPublishInterval ()) {
            if (getPublishInterval () != other.getPublishInterval ())
                return (false);
        }
        if (hasPublishTime () != other.hasPublishTime ())
            return (false);
        if (hasPublishTime ()) {
            if (getPublishTime () != other.getPublishTime ())
                return (false);
        }
        // Order limits use the decimal comparison, the same as the other decimal64 fields.
        if (hasMaxOrderQty () != other.hasMaxOrderQty ())
            return (false);
        if (hasMaxOrderQty ()) {
            if (!Decimal64Utils.equals (getMaxOrderQty (), other.getMaxOrderQty ()))
                return (false);
        }
        if (hasMaxPrice () != other.hasMaxPrice ())
            return (false);
        if (hasMaxPrice ()) {
            if (!Decimal64Utils.equals (getMaxPrice (), other.getMaxPrice ()))
                return (false);
        }
        if (hasLotSize () != other.hasLotSize ())
            return (false);
        if (hasLotSize ()) {
            if (!Decimal64Utils.equals (getLotSize (), other.getLotSize ()))
                return (false);
        }
        if (hasTickSize () != other.hasTickSize ())
            return (false);
        if (hasTickSize ()) {
            if (!Decimal64Utils.equals (getTickSize (), other.getTickSize ()))
                return (false);
        }
        if (hasVendorMultiplier () != other.hasVendorMultiplier ())
            return (false);
        if (hasVendorMultiplier ()) {
            if (!Decimal64Utils.equals (getVendorMultiplier (), other.getVendorMultiplier ()))
                return (false);
        }
        // Same text comparison as the other text fields.
        if (hasSettlCurrency () != other.hasSettlCurrency ())
            return (false);
        if (hasSettlCurrency ()) {
            if (getSettlCurrency ().length () != other.getSettlCurrency ().length ())
                return (false);
            CharSequence s1 = getSettlCurrency ();
            CharSequence s2 = other.getSettlCurrency ();
            if (s1 instanceof MutableString && s2 instanceof MutableString || 
                    s1 instanceof String && s2 instanceof String || 
                    s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals (s2))
                        return (false);
            } else if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasUnderlyingToPositionMultiplier () != other.hasUnderlyingToPositionMultiplier ())
            return (false);
        if (hasUnderlyingToPositionMultiplier ()) {
            if (!Decimal64Utils.equals (getUnderlyingToPositionMultiplier (), other.getUnderlyingToPositionMultiplier ()))
                return (false);
        }
        if (hasUnderlyingToSettleMultiplier () != other.hasUnderlyingToSettleMultiplier ())
            return (false);
        if (hasUnderlyingToSettleMultiplier ()) {
            if (!Decimal64Utils.equals (getUnderlyingToSettleMultiplier (), other.getUnderlyingToSettleMultiplier ()))
                return (false);
        }
        if (hasQuoteToSettleMultiplier () != other.hasQuoteToSettleMultiplier ())
            return (false);
        if (hasQuoteToSettleMultiplier ()) {
            if (!Decimal64Utils.equals (getQuoteToSettleMultiplier (), other.getQuoteToSettleMultiplier ()))
                return (false);
        }
        // Flags compare presence first, so a stored false never equals an unset flag even though
        // both read false through isQuanto.
        if (hasIsQuanto () != other.hasIsQuanto ())
            return (false);
        if (hasIsQuanto ()) {
            // With presence matched, this is a plain two-state comparison of the decoded booleans.
            if (isQuanto () != other.isQuanto ())
                return (false);
        }
        if (hasIsInverse () != other.hasIsInverse ())
            return (false);
        if (hasIsInverse ()) {
            if (isInverse () != other.isInverse ())
                return (false);
        }
        if (hasInitMargin () != other.hasInitMargin ())
            return (false);
        if (hasInitMargin ()) {
            if (!Decimal64Utils.equals (getInitMargin (), other.getInitMargin ()))
                return (false);
        }
        if (hasMaintMargin () != other.hasMaintMargin ())
            return (false);
        if (hasMaintMargin ()) {
            if (!Decimal64Utils.equals (getMaintMargin (), other.getMaintMargin ()))
                return (false);
        }
        if (hasRiskLimit () != other.hasRiskLimit ())
            return (false);
        if (hasRiskLimit ()) {
            if (!Decimal64Utils.equals (getRiskLimit (), other.getRiskLimit ()))
                return (false);
        }
        if (hasRiskStep () != other.hasRiskStep ())
            return (false);
        if (hasRiskStep ()) {
            if (!Decimal64Utils.equals (getRiskStep (), other.getRiskStep ()))
                return (false);
        }
        if (hasLimit () != other.hasLimit ())
            return (false);
        if (hasLimit ()) {
            if (!Decimal64Utils.equals (getLimit (), other.getLimit ()))
                return (false);
        }
        // capped, taxed and deleverage each follow the same presence-then-value pattern.
        if (hasCapped () != other.hasCapped ())
            return (false);
        if (hasCapped ()) {
            if (isCapped () != other.isCapped ())
                return (false);
        }
        if (hasTaxed () != other.hasTaxed ())
            return (false);
        if (hasTaxed ()) {
            if (isTaxed () != other.isTaxed ())
                return (false);
        }
        if (hasDeleverage () != other.hasDeleverage ())
            return (false);
        if (hasDeleverage ()) {
            if (isDeleverage () != other.isDeleverage ())
                return (false);
        }
        if (hasMakerFee () != other.hasMakerFee ())
            return (false);
        if (hasMakerFee ()) {
            if (!Decimal64Utils.equals (getMakerFee (), other.getMakerFee ()))
                return (false);
        }
        if (hasTakerFee () != other.hasTakerFee ())
            return (false);
        if (hasTakerFee ()) {
            if (!Decimal64Utils.equals (getTakerFee (), other.getTakerFee ()))
                return (false);
        }
        if (hasSettlementFee () != other.hasSettlementFee ())
            return (false);
        if (hasSettlementFee ()) {
            if (!Decimal64Utils.equals (getSettlementFee (), other.getSettlementFee ()))
                return (false);
        }
        if (hasInsuranceFee () != other.hasInsuranceFee ())
            return (false);
        if (hasInsuranceFee ()) {
            if (!Decimal64Utils.equals (getInsuranceFee (), other.getInsuranceFee ()))
                return (false);
        }
        // Funding symbols are checked one at a time; the first mismatch returns false without
        // reading the rest.
        if (hasFundingBaseSymbol () != other.hasFundingBaseSymbol ())
            return (false);
        if (hasFundingBaseSymbol ()) {
            if (getFundingBaseSymbol ().length () != other.getFundingBaseSymbol ().length ())
                return (false);
            CharSequence s1 = getFundingBaseSymbol ();
            CharSequence s2 = other.getFundingBaseSymbol ();
            if (s1 instanceof MutableString && s2 instanceof MutableString || 
                    s1 instanceof String && s2 instanceof String || 
                    s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals (s2))
                        return (false);
            } else if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasFundingQuoteSymbol () != other.hasFundingQuoteSymbol ())
            return (false);
        if (hasFundingQuoteSymbol ()) {
            if (getFundingQuoteSymbol ().length () != other.getFundingQuoteSymbol ().length ())
                return (false);
            CharSequence s1 = getFundingQuoteSymbol ();
            CharSequence s2 = other.getFundingQuoteSymbol ();
            if (s1 instanceof MutableString && s2 instanceof MutableString || 
                    s1 instanceof String && s2 instanceof String || 
                    s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals (s2))
                        return (false);
            } else if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasFundingPremiumSymbol () != other.hasFundingPremiumSymbol ())
            return (false);
        if (hasFundingPremiumSymbol ()) {
            if (getFundingPremiumSymbol ().length () != other.getFundingPremiumSymbol ().length ())
                return (false);
            CharSequence s1 = getFundingPremiumSymbol ();
            CharSequence s2 = other.getFundingPremiumSymbol ();
            if (s1 instanceof MutableString && s2 instanceof MutableString || 
                    s1 instanceof String && s2 instanceof String || 
                    s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals (s2))
                        return (false);
            } else if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        // The funding time is compared as an exact long.
        if (hasFundingTimestamp () != other.hasFundingTimestamp ())
            return (false);
        if (hasFundingTimestamp ()) {
            if (getFundingTimestamp () != other.getFundingTimestamp ())
                return (false);
        }
        if (hasFundingInterval () != other.hasFundingInterval ())
            return (false);
        if (hasFundingInterval ()) {
            if (getFundingInterval () != other.getFundingInterval ())
                return (false);
        }
        // Rates use Decimal64Utils.equals after both presence checks agree.
        if (hasFundingRate () != other.hasFundingRate ())
            return (false);
        if (hasFundingRate ()) {
            if (!Decimal64Utils.equals (getFundingRate (), other.getFundingRate ()))
                return (false);
        }
        if (hasIndicativeFundingRate () != other.hasIndicativeFundingRate ())
            return (false);
        if (hasIndicativeFundingRate ()) {
            if (!Decimal64Utils.equals (getIndicativeFundingRate (), other.getIndicativeFundingRate ()))
                return (false);
        }
        if (hasRebalanceTimestamp () != other.hasRebalanceTimestamp ())
            return (false);
        if (hasRebalanceTimestamp ()) {
            if (getRebalanceTimestamp () != other.getRebalanceTimestamp ())
                return (false);
        }
        if (hasRebalanceInterval () != other.hasRebalanceInterval ())
            return (false);
        if (hasRebalanceInterval ()) {
            if (getRebalanceInterval () != other.getRebalanceInterval ())
                return (false);
        }
        if (hasOpeningTimestamp () != other.hasOpeningTimestamp ())
            return (false);
        if (hasOpeningTimestamp ()) {
            if (getOpeningTimestamp () != other.getOpeningTimestamp ())
                return (false);
        }
        if (hasClosingTimestamp () != other.hasClosingTimestamp ())
            return (false);
        if (hasClosingTimestamp ()) {
            if (getClosingTimestamp () != other.getClosingTimestamp ())
                return (false);
        }
        if (hasSessionInterval () != other.hasSessionInterval ())
            return (false);
        if (hasSessionInterval ()) {
            if (getSessionInterval () != other.getSessionInterval ())
                return (false);
        }
        // Each price band is compared on its own; no relation between the bands is checked.
        if (hasLimitDownPrice () != other.hasLimitDownPrice ())
            return (false);
        if (hasLimitDownPrice ()) {
            if (!Decimal64Utils.equals (getLimitDownPrice (), other.getLimitDownPrice ()))
                return (false);
        }
        if (hasLimitUpPrice () != other.hasLimitUpPrice ())
            return (false);
        if (hasLimitUpPrice ()) {
            if (!Decimal64Utils.equals (getLimitUpPrice (), other.getLimitUpPrice ()))
                return (false);
        }
        if (hasBankruptLimitDownPrice () != other.hasBankruptLimitDownPrice ())
            return (false);
        if (hasBankruptLimitDownPrice ()) {
            if (!Decimal64Utils.equals (getBankruptLimitDownPrice (), other.getBankruptLimitDownPrice ()))
                return (false);
        }
        if (hasBankruptLimitUpPrice () != other.hasBankruptLimitUpPrice ())
            return (false);
        if (hasBankruptLimitUpPrice ()) {
            if (!Decimal64Utils.equals (getBankruptLimitUpPrice (), other.getBankruptLimitUpPrice ()))
                return (false);
        }
        // Uses the presence check for the hasLiquidity flag, then compares the decoded values.
        if (hasHasLiquidity () != other.hasHasLiquidity ())
            return (false);
        if (hasHasLiquidity ()) {
            if (isHasLiquidity () != other.isHasLiquidity ())
                return (false);
        }
        if (hasSettledPriceAdjustmentRate () != other.hasSettledPriceAdjustmentRate ())
            return (false);
        if (hasSettledPriceAdjustmentRate ()) {
            if (!Decimal64Utils.equals (getSettledPriceAdjustmentRate (), other.getSettledPriceAdjustmentRate ()))
                return (false);
        }
        // The last field; reaching past it means every field of this class matched.
        if (hasListedSettle () != other.hasListedSettle ())
            return (false);
        if (hasListedSettle ()) {
            if (getListedSettle () != other.getListedSettle ())
                return (false);
        }

        // Reached only when the parent and every field here matched, counting matching absence as
        // a match.
        return (true);
    }
    
    /**
     * Starts from the parent's hash and, for each present field, multiplies the running value by
     * 31 and adds that field's hash; absent fields are skipped entirely, so they neither add a
     * term nor shift the result.
     */
    @Override
    public int                              hashCode () {
        // Seeding with super.hashCode() keeps inherited fields in the result, in line with equals,
        // which checks the parent first.
        int hash = super.hashCode ();
        // Text is hashed through toString().hashCode(), the String hash of the characters whatever
        // the CharSequence type, so a StringBuilder and a String with the same text hash alike, as
        // equals requires. For example a vendorSymbol of "A" turns a running hash h into h * 31 +
        // 65.
        if (hasVendorSymbol ()) 
            hash = hash * 31 + getVendorSymbol ().toString ().hashCode ();
        // Each present text field repeats the multiply-and-add step, so the order of fields
        // affects the result.
        if (hasRootSymbol ()) 
            hash = hash * 31 + getRootSymbol ().toString ().hashCode ();
        if (hasState ()) 
            hash = hash * 31 + getState ().toString ().hashCode ();
        if (hasTyp ()) 
            hash = hash * 31 + getTyp ().toString ().hashCode ();
        // Longs are folded as value ^ (value >>> 32) cast to int, the formula Long.hashCode uses;
        // for example a listing of 5 adds 5, and a listing of 4294967296 adds 1.
        if (hasListing ()) 
            hash = hash * 31 + (int) (getListing () ^ getListing () >>> 32);
        // Same fold for each timestamp and interval field.
        if (hasFront ()) 
            hash = hash * 31 + (int) (getFront () ^ getFront () >>> 32);
        if (hasExpiry ()) 
            hash = hash * 31 + (int) (getExpiry () ^ getExpiry () >>> 32);
        if (hasSettle ()) 
            hash = hash * 31 + (int) (getSettle () ^ getSettle () >>> 32);
        if (hasRelistInterval ()) 
            hash = hash * 31 + (int) (getRelistInterval () ^ getRelistInterval () >>> 32);
        // Text legs hash by characters, so a clone, whose legs are new StringBuilders, hashes the
        // same as the original.
        if (hasInverseLeg ()) 
            hash = hash * 31 + getInverseLeg ().toString ().hashCode ();
        if (hasSellLeg ()) 
            hash = hash * 31 + getSellLeg ().toString ().hashCode ();
        if (hasBuyLeg ()) 
            hash = hash * 31 + getBuyLeg ().toString ().hashCode ();
        // Decimal fields are folded from their raw bits with the same formula as the timestamps,
        // not through Decimal64Utils.
        if (hasOptionStrikePcnt ()) 
            hash = hash * 31 + (int) (getOptionStrikePcnt () ^ getOptionStrikePcnt () >>> 32);
        if (hasOptionStrikeRound ()) 
            hash = hash * 31 + (int) (getOptionStrikeRound () ^ getOptionStrikeRound () >>> 32);
        if (hasOptionStrikePrice ()) 
            hash = hash * 31 + (int) (getOptionStrikePrice () ^ getOptionStrikePrice () >>> 32);
        if (hasOptionMultiplier ()) 
            hash = hash * 31 + (int) (getOptionMultiplier () ^ getOptionMultiplier () >>> 32);
        if (hasPositionCurrency ()) 
            hash = hash * 31 + getPositionCurrency ().toString ().hashCode ();
        if (hasUnderlying ()) 
            hash = hash * 31 + getUnderlying ().toString ().hashCode ();
        if (hasQuoteCurrency ()) 
            hash = hash * 31 + getQuoteCurrency ().toString ().hashCode ();
        if (hasUnderlyingSymbol ()) 
            hash = hash * 31 + getUnderlyingSymbol ().toString ().hashCode ();
        if (hasReference ()) 
            hash = hash * 31 + getReference ().toString ().hashCode ();
        if (hasReferenceSymbol ()) 
            hash = hash * 31 + getReferenceSymbol ().toString ().hashCode ();
        // Interval fields use the plain long fold like the timestamps.
        if (hasCalcInterval ()) 
            hash = hash * 31 + (int) (getCalcInterval () ^ getCalcInterval () >>> 32);
        if (hasPublishInterval ()) 
            hash = hash * 31 + (int) (getPublishInterval () ^ getPublishInterval () >>> 32);
        if (hasPublishTime ()) 
            hash = hash * 31 + (int) (getPublishTime () ^ getPublishTime () >>> 32);
        // Order limits fold their encoded bits like every decimal field.
        if (hasMaxOrderQty ()) 
            hash = hash * 31 + (int) (getMaxOrderQty () ^ getMaxOrderQty () >>> 32);
        if (hasMaxPrice ()) 
            hash = hash * 31 + (int) (getMaxPrice () ^ getMaxPrice () >>> 32);
        if (hasLotSize ()) 
            hash = hash * 31 + (int) (getLotSize () ^ getLotSize () >>> 32);
        if (hasTickSize ()) 
            hash = hash * 31 + (int) (getTickSize () ^ getTickSize () >>> 32);
        if (hasVendorMultiplier ()) 
            hash = hash * 31 + (int) (getVendorMultiplier () ^ getVendorMultiplier () >>> 32);
        // Currency text hashes by characters like the other text fields.
        if (hasSettlCurrency ()) 
            hash = hash * 31 + getSettlCurrency ().toString ().hashCode ();
        if (hasUnderlyingToPositionMultiplier ()) 
            hash = hash * 31 + (int) (getUnderlyingToPositionMultiplier () ^ getUnderlyingToPositionMultiplier () >>> 32);
        if (hasUnderlyingToSettleMultiplier ()) 
            hash = hash * 31 + (int) (getUnderlyingToSettleMultiplier () ^ getUnderlyingToSettleMultiplier () >>> 32);
        if (hasQuoteToSettleMultiplier ()) 
            hash = hash * 31 + (int) (getQuoteToSettleMultiplier () ^ getQuoteToSettleMultiplier () >>> 32);
        // Flags add 1231 for true and 1237 for false, as Boolean.hashCode does, but only when set.
        // For example, with a parent hash of 0 and isQuanto the only field set, to true, the
        // result is 0 * 31 + 1231 = 1231.
        if (hasIsQuanto ()) 
            hash = hash * 31 + (isQuanto () ? 1231 : 1237);
        if (hasIsInverse ()) 
            hash = hash * 31 + (isInverse () ? 1231 : 1237);
        if (hasInitMargin ()) 
            hash = hash * 31 + (int) (getInitMargin () ^ getInitMargin () >>> 32);
        if (hasMaintMargin ()) 
            hash = hash * 31 + (int) (getMaintMargin () ^ getMaintMargin () >>> 32);
        if (hasRiskLimit ()) 
            hash = hash * 31 + (int) (getRiskLimit () ^ getRiskLimit () >>> 32);
        if (hasRiskStep ()) 
            hash = hash * 31 + (int) (getRiskStep () ^ getRiskStep () >>> 32);
        if (hasLimit ()) 
            hash = hash * 31 + (int) (getLimit () ^ getLimit () >>> 32);
        // capped, taxed and deleverage use the same 1231 or 1237 step when set.
        if (hasCapped ()) 
            hash = hash * 31 + (isCapped () ? 1231 : 1237);
        if (hasTaxed ()) 
            hash = hash * 31 + (isTaxed () ? 1231 : 1237);
        if (hasDeleverage ()) 
            hash = hash * 31 + (isDeleverage () ? 1231 : 1237);
        if (hasMakerFee ()) 
            hash = hash * 31 + (int) (getMakerFee () ^ getMakerFee () >>> 32);
        if (hasTakerFee ()) 
            hash = hash * 31 + (int) (getTakerFee () ^ getTakerFee () >>> 32);
        if (hasSettlementFee ()) 
            hash = hash * 31 + (int) (getSettlementFee () ^ getSettlementFee () >>> 32);
        if (hasInsuranceFee ()) 
            hash = hash * 31 + (int) (getInsuranceFee () ^ getInsuranceFee () >>> 32);
        // Funding symbols each add a term only when present.
        if (hasFundingBaseSymbol ()) 
            hash = hash * 31 + getFundingBaseSymbol ().toString ().hashCode ();
        if (hasFundingQuoteSymbol ()) 
            hash = hash * 31 + getFundingQuoteSymbol ().toString ().hashCode ();
        if (hasFundingPremiumSymbol ()) 
            hash = hash * 31 + getFundingPremiumSymbol ().toString ().hashCode ();
        if (hasFundingTimestamp ()) 
            hash = hash * 31 + (int) (getFundingTimestamp () ^ getFundingTimestamp () >>> 32);
        if (hasFundingInterval ()) 
            hash = hash * 31 + (int) (getFundingInterval () ^ getFundingInterval () >>> 32);
        if (hasFundingRate ()) 
            hash = hash * 31 + (int) (getFundingRate () ^ getFundingRate () >>> 32);
        if (hasIndicativeFundingRate ()) 
            hash = hash * 31 + (int) (getIndicativeFundingRate () ^ getIndicativeFundingRate () >>> 32);
        if (hasRebalanceTimestamp ()) 
            hash = hash * 31 + (int) (getRebalanceTimestamp () ^ getRebalanceTimestamp () >>> 32);
        if (hasRebalanceInterval ()) 
            hash = hash * 31 + (int) (getRebalanceInterval () ^ getRebalanceInterval () >>> 32);
        if (hasOpeningTimestamp ()) 
            hash = hash * 31 + (int) (getOpeningTimestamp () ^ getOpeningTimestamp () >>> 32);
        if (hasClosingTimestamp ()) 
            hash = hash * 31 + (int) (getClosingTimestamp () ^ getClosingTimestamp () >>> 32);
        if (hasSessionInterval ()) 
            hash = hash * 31 + (int) (getSessionInterval () ^ getSessionInterval () >>> 32);
        if (hasLimitDownPrice ()) 
            hash = hash * 31 + (int) (getLimitDownPrice () ^ getLimitDownPrice () >>> 32);
        if (hasLimitUpPrice ()) 
            hash = hash * 31 + (int) (getLimitUpPrice () ^ getLimitUpPrice () >>> 32);
        if (hasBankruptLimitDownPrice ()) 
            hash = hash * 31 + (int) (getBankruptLimitDownPrice () ^ getBankruptLimitDownPrice () >>> 32);
        if (hasBankruptLimitUpPrice ()) 
            hash = hash * 31 + (int) (getBankruptLimitUpPrice () ^ getBankruptLimitUpPrice () >>> 32);
        // The liquidity flag adds 1231 or 1237 when set, like the other flags.
        if (hasHasLiquidity ()) 
            hash = hash * 31 + (isHasLiquidity () ? 1231 : 1237);
        if (hasSettledPriceAdjustmentRate ()) 
            hash = hash * 31 + (int) (getSettledPriceAdjustmentRate () ^ getSettledPriceAdjustmentRate () >>> 32);
        // The last term; the running value may wrap around int range many times, which is normal
        // for the 31-multiplier scheme.
        if (hasListedSettle ()) 
            hash = hash * 31 + (int) (getListedSettle () ^ getListedSettle () >>> 32);

        // Records equal under equals produce the same value, since both methods skip the same
        // absent fields and include the parent.
        return hash;
    }
    
    /**
     * Copies the parent fields and then, only when the template implements the Info interface,
     * every field of this class. Each field is set when the template has it and cleared when it
     * does not, so after the call each field's presence mirrors the template's. A template of
     * another RecordInfo type updates just the inherited fields.
     */
    @Override
    @SuppressWarnings ("unchecked")
    public BitMEXIndex                      copyFrom (RecordInfo template) {
        // Runs before the type check, so inherited fields are copied even from a template that is
        // not of the Info type.
        super.copyFrom (template);
        // Templates of other types skip the whole block, keeping whatever values this record
        // already held in these fields rather than clearing them.
        if (template instanceof BitMEXIndexInfo) {
            BitMEXIndexInfo t = (BitMEXIndexInfo) template;
            // Text is copied by characters into a StringBuilder owned by this record: an existing
            // StringBuilder is emptied with setLength(0) and reused, otherwise a new one is set.
            // The template's object is never stored here, and repeated copies into the same record
            // stop allocating once each field holds a builder.
            if (t.hasVendorSymbol ()) {
                // The instanceof test is needed because a value set through the setter may be a
                // String or another type that cannot be truncated; such a value is replaced, not
                // changed. A StringBuilder a caller passed to the setter is truncated and refilled
                // here, and that caller sees the change.
                if (hasVendorSymbol () && getVendorSymbol () instanceof StringBuilder)
                    ((StringBuilder) getVendorSymbol ()).setLength (0);
                else
                    setVendorSymbol (new StringBuilder ());
                ((StringBuilder) getVendorSymbol ()).append (t.getVendorSymbol ());
            } else
                nullifyVendorSymbol ();
            // Same reuse-or-allocate copy; afterwards getRootSymbol returns a StringBuilder even
            // when the template held a String.
            if (t.hasRootSymbol ()) {
                if (hasRootSymbol () && getRootSymbol () instanceof StringBuilder)
                    ((StringBuilder) getRootSymbol ()).setLength (0);
                else
                    setRootSymbol (new StringBuilder ());
                ((StringBuilder) getRootSymbol ()).append (t.getRootSymbol ());
            } else
                nullifyRootSymbol ();
            // A template without a state clears this one, so no stale text survives the copy.
            if (t.hasState ()) {
                if (hasState () && getState () instanceof StringBuilder)
                    ((StringBuilder) getState ()).setLength (0);
                else
                    setState (new StringBuilder ());
                ((StringBuilder) getState ()).append (t.getState ());
            } else
                nullifyState ();
            // Copied the same way as the other text fields; the append reads the template's
            // characters at this moment only.
            if (t.hasTyp ()) {
                if (hasTyp () && getTyp () instanceof StringBuilder)
                    ((StringBuilder) getTyp ()).setLength (0);
                else
                    setTyp (new StringBuilder ());
                ((StringBuilder) getTyp ()).append (t.getTyp ());
            } else
                nullifyTyp ();
            // Timestamps are plain longs copied through the setter; an absent template field
            // clears this one rather than keeping the old value.
            if (t.hasListing ())
                setListing (t.getListing ());
            else
                nullifyListing ();
            // Same set-or-clear step for each timestamp and interval field below.
            if (t.hasFront ())
                setFront (t.getFront ());
            else
                nullifyFront ();
            if (t.hasExpiry ())
                setExpiry (t.getExpiry ());
            else
                nullifyExpiry ();
            if (t.hasSettle ())
                setSettle (t.getSettle ());
            else
                nullifySettle ();
            if (t.hasRelistInterval ())
                setRelistInterval (t.getRelistInterval ());
            else
                nullifyRelistInterval ();
            // Leg text is copied into this record's own builder, so editing the template's leg
            // later does not change this record.
            if (t.hasInverseLeg ()) {
                if (hasInverseLeg () && getInverseLeg () instanceof StringBuilder)
                    ((StringBuilder) getInverseLeg ()).setLength (0);
                else
                    setInverseLeg (new StringBuilder ());
                ((StringBuilder) getInverseLeg ()).append (t.getInverseLeg ());
            } else
                nullifyInverseLeg ();
            // Same reuse-or-allocate step; a String held here before the copy is replaced by a new
            // StringBuilder.
            if (t.hasSellLeg ()) {
                if (hasSellLeg () && getSellLeg () instanceof StringBuilder)
                    ((StringBuilder) getSellLeg ()).setLength (0);
                else
                    setSellLeg (new StringBuilder ());
                ((StringBuilder) getSellLeg ()).append (t.getSellLeg ());
            } else
                nullifySellLeg ();
            // An absent buy leg on the template leaves this field null, not an empty builder.
            if (t.hasBuyLeg ()) {
                if (hasBuyLeg () && getBuyLeg () instanceof StringBuilder)
                    ((StringBuilder) getBuyLeg ()).setLength (0);
                else
                    setBuyLeg (new StringBuilder ());
                ((StringBuilder) getBuyLeg ()).append (t.getBuyLeg ());
            } else
                nullifyBuyLeg ();
            // Decimal bits are copied unchanged through the setter, so the encoded value is
            // identical, not recomputed.
            if (t.hasOptionStrikePcnt ())
                setOptionStrikePcnt (t.getOptionStrikePcnt ());
            else
                nullifyOptionStrikePcnt ();
            if (t.hasOptionStrikeRound ())
                setOptionStrikeRound (t.getOptionStrikeRound ());
            else
                nullifyOptionStrikeRound ();
            if (t.hasOptionStrikePrice ())
                setOptionStrikePrice (t.getOptionStrikePrice ());
            else
                nullifyOptionStrikePrice ();
            if (t.hasOptionMultiplier ())
                setOptionMultiplier (t.getOptionMultiplier ());
            else
                nullifyOptionMultiplier ();
            // Currency text becomes this record's own StringBuilder like the other text fields.
            if (t.hasPositionCurrency ()) {
                if (hasPositionCurrency () && getPositionCurrency () instanceof StringBuilder)
                    ((StringBuilder) getPositionCurrency ()).setLength (0);
                else
                    setPositionCurrency (new StringBuilder ());
                ((StringBuilder) getPositionCurrency ()).append (t.getPositionCurrency ());
            } else
                nullifyPositionCurrency ();
            // Same copy for the underlying text.
            if (t.hasUnderlying ()) {
                if (hasUnderlying () && getUnderlying () instanceof StringBuilder)
                    ((StringBuilder) getUnderlying ()).setLength (0);
                else
                    setUnderlying (new StringBuilder ());
                ((StringBuilder) getUnderlying ()).append (t.getUnderlying ());
            } else
                nullifyUnderlying ();
            if (t.hasQuoteCurrency ()) {
                if (hasQuoteCurrency () && getQuoteCurrency () instanceof StringBuilder)
                    ((StringBuilder) getQuoteCurrency ()).setLength (0);
                else
                    setQuoteCurrency (new StringBuilder ());
                ((StringBuilder) getQuoteCurrency ()).append (t.getQuoteCurrency ());
            } else
                nullifyQuoteCurrency ();
            if (t.hasUnderlyingSymbol ()) {
                if (hasUnderlyingSymbol () && getUnderlyingSymbol () instanceof StringBuilder)
                    ((StringBuilder) getUnderlyingSymbol ()).setLength (0);
                else
                    setUnderlyingSymbol (new StringBuilder ());
                ((StringBuilder) getUnderlyingSymbol ()).append (t.getUnderlyingSymbol ());
            } else
                nullifyUnderlyingSymbol ();
            if (t.hasReference ()) {
                if (hasReference () && getReference () instanceof StringBuilder)
                    ((StringBuilder) getReference ()).setLength (0);
                else
                    setReference (new StringBuilder ());
                ((StringBuilder) getReference ()).append (t.getReference ());
            } else
                nullifyReference ();
            if (t.hasReferenceSymbol ()) {
                if (hasReferenceSymbol () && getReferenceSymbol () instanceof StringBuilder)
                    ((StringBuilder) getReferenceSymbol ()).setLength (0);
                else
                    setReferenceSymbol (new StringBuilder ());
                ((StringBuilder) getReferenceSymbol ()).append (t.getReferenceSymbol ());
            } else
                nullifyReferenceSymbol ();
            // Interval fields copy the raw long, including zero.
            if (t.hasCalcInterval ())
                setCalcInterval (t.getCalcInterval ());
            else
                nullifyCalcInterval ();
            if (t.hasPublishInterval ())
                setPublishInterval (t.getPublishInterval ());
            else
                nullifyPublishInterval ();
            if (t.hasPublishTime ())
                setPublishTime (t.getPublishTime ());
            else
                nullifyPublishTime ();
            // Order limits copy their encoded bits unchanged.
            if (t.hasMaxOrderQty ())
                setMaxOrderQty (t.getMaxOrderQty ());
            else
                nullifyMaxOrderQty ();
            if (t.hasMaxPrice ())
                setMaxPrice (t.getMaxPrice ());
            else
                nullifyMaxPrice ();
            if (t.hasLotSize ())
                setLotSize (t.getLotSize ());
            else
                nullifyLotSize ();
            if (t.hasTickSize ())
                setTickSize (t.getTickSize ());
            else
                nullifyTickSize ();
            if (t.hasVendorMultiplier ())
                setVendorMultiplier (t.getVendorMultiplier ());
            else
                nullifyVendorMultiplier ();
            // The settlement currency is copied by characters into a builder owned by this record.
            if (t.hasSettlCurrency ()) {
                if (hasSettlCurrency () && getSettlCurrency () instanceof StringBuilder)
                    ((StringBuilder) getSettlCurrency ()).setLength (0);
                else
                    setSettlCurrency (new StringBuilder ());
                ((StringBuilder) getSettlCurrency ()).append (t.getSettlCurrency ());
            } else
                nullifySettlCurrency ();
            // Each conversion ratio is copied or cleared on its own, so presence can differ among
            // the three after the copy just as on the template.
            if (t.hasUnderlyingToPositionMultiplier ())
                setUnderlyingToPositionMultiplier (t.getUnderlyingToPositionMultiplier ());
            else
                nullifyUnderlyingToPositionMultiplier ();
            if (t.hasUnderlyingToSettleMultiplier ())
                setUnderlyingToSettleMultiplier (t.getUnderlyingToSettleMultiplier ());
            else
                nullifyUnderlyingToSettleMultiplier ();
            if (t.hasQuoteToSettleMultiplier ())
                setQuoteToSettleMultiplier (t.getQuoteToSettleMultiplier ());
            else
                nullifyQuoteToSettleMultiplier ();
            // Flags are copied through isQuanto and setIsQuanto, which rebuild the byte as 0 or 1;
            // presence travels separately through the hasIsQuanto check.
            if (t.hasIsQuanto ())
                setIsQuanto (t.isQuanto ());
            else
                nullifyIsQuanto ();
            // Same flag copy; an unset template flag leaves this flag at -1.
            if (t.hasIsInverse ())
                setIsInverse (t.isInverse ());
            else
                nullifyIsInverse ();
            // Margins copy their encoded bits through the setters.
            if (t.hasInitMargin ())
                setInitMargin (t.getInitMargin ());
            else
                nullifyInitMargin ();
            if (t.hasMaintMargin ())
                setMaintMargin (t.getMaintMargin ());
            else
                nullifyMaintMargin ();
            if (t.hasRiskLimit ())
                setRiskLimit (t.getRiskLimit ());
            else
                nullifyRiskLimit ();
            if (t.hasRiskStep ())
                setRiskStep (t.getRiskStep ());
            else
                nullifyRiskStep ();
            if (t.hasLimit ())
                setLimit (t.getLimit ());
            else
                nullifyLimit ();
            // capped, taxed and deleverage each copy their decoded value or clear to -1.
            if (t.hasCapped ())
                setCapped (t.isCapped ());
            else
                nullifyCapped ();
            if (t.hasTaxed ())
                setTaxed (t.isTaxed ());
            else
                nullifyTaxed ();
            if (t.hasDeleverage ())
                setDeleverage (t.isDeleverage ());
            else
                nullifyDeleverage ();
            if (t.hasMakerFee ())
                setMakerFee (t.getMakerFee ());
            else
                nullifyMakerFee ();
            if (t.hasTakerFee ())
                setTakerFee (t.getTakerFee ());
            else
                nullifyTakerFee ();
            if (t.hasSettlementFee ())
                setSettlementFee (t.getSettlementFee ());
            else
                nullifySettlementFee ();
            if (t.hasInsuranceFee ())
                setInsuranceFee (t.getInsuranceFee ());
            else
                nullifyInsuranceFee ();
            // Funding symbols are copied by characters, reusing any StringBuilder already held.
            if (t.hasFundingBaseSymbol ()) {
                if (hasFundingBaseSymbol () && getFundingBaseSymbol () instanceof StringBuilder)
                    ((StringBuilder) getFundingBaseSymbol ()).setLength (0);
                else
                    setFundingBaseSymbol (new StringBuilder ());
                ((StringBuilder) getFundingBaseSymbol ()).append (t.getFundingBaseSymbol ());
            } else
                nullifyFundingBaseSymbol ();
            if (t.hasFundingQuoteSymbol ()) {
                if (hasFundingQuoteSymbol () && getFundingQuoteSymbol () instanceof StringBuilder)
                    ((StringBuilder) getFundingQuoteSymbol ()).setLength (0);
                else
                    setFundingQuoteSymbol (new StringBuilder ());
                ((StringBuilder) getFundingQuoteSymbol ()).append (t.getFundingQuoteSymbol ());
            } else
                nullifyFundingQuoteSymbol ();
            if (t.hasFundingPremiumSymbol ()) {
                if (hasFundingPremiumSymbol () && getFundingPremiumSymbol () instanceof StringBuilder)
                    ((StringBuilder) getFundingPremiumSymbol ()).setLength (0);
                else
                    setFundingPremiumSymbol (new StringBuilder ());
                ((StringBuilder) getFundingPremiumSymbol ()).append (t.getFundingPremiumSymbol ());
            } else
                nullifyFundingPremiumSymbol ();
            // Funding times and intervals copy the raw long.
            if (t.hasFundingTimestamp ())
                setFundingTimestamp (t.getFundingTimestamp ());
            else
                nullifyFundingTimestamp ();
            if (t.hasFundingInterval ())
                setFundingInterval (t.getFundingInterval ());
            else
                nullifyFundingInterval ();
            if (t.hasFundingRate ())
                setFundingRate (t.getFundingRate ());
            else
                nullifyFundingRate ();
            if (t.hasIndicativeFundingRate ())
                setIndicativeFundingRate (t.getIndicativeFundingRate ());
            else
                nullifyIndicativeFundingRate ();
            if (t.hasRebalanceTimestamp ())
                setRebalanceTimestamp (t.getRebalanceTimestamp ());
            else
                nullifyRebalanceTimestamp ();
            if (t.hasRebalanceInterval ())
                setRebalanceInterval (t.getRebalanceInterval ());
            else
                nullifyRebalanceInterval ();
            if (t.hasOpeningTimestamp ())
                setOpeningTimestamp (t.getOpeningTimestamp ());
            else
                nullifyOpeningTimestamp ();
            if (t.hasClosingTimestamp ())
                setClosingTimestamp (t.getClosingTimestamp ());
            else
                nullifyClosingTimestamp ();
            if (t.hasSessionInterval ())
                setSessionInterval (t.getSessionInterval ());
            else
                nullifySessionInterval ();
            // Price bands copy their encoded bits or clear to Decimal64Utils.NULL.
            if (t.hasLimitDownPrice ())
                setLimitDownPrice (t.getLimitDownPrice ());
            else
                nullifyLimitDownPrice ();
            if (t.hasLimitUpPrice ())
                setLimitUpPrice (t.getLimitUpPrice ());
            else
                nullifyLimitUpPrice ();
            if (t.hasBankruptLimitDownPrice ())
                setBankruptLimitDownPrice (t.getBankruptLimitDownPrice ());
            else
                nullifyBankruptLimitDownPrice ();
            if (t.hasBankruptLimitUpPrice ())
                setBankruptLimitUpPrice (t.getBankruptLimitUpPrice ());
            else
                nullifyBankruptLimitUpPrice ();
            // The liquidity flag is copied through its decoded boolean like the other flags.
            if (t.hasHasLiquidity ())
                setHasLiquidity (t.isHasLiquidity ());
            else
                nullifyHasLiquidity ();
            if (t.hasSettledPriceAdjustmentRate ())
                setSettledPriceAdjustmentRate (t.getSettledPriceAdjustmentRate ());
            else
                nullifySettledPriceAdjustmentRate ();
            // The last field copied; every field of this class has now been either set from the
            // template or cleared.
            if (t.hasListedSettle ())
                setListedSettle (t.getListedSettle ());
            else
                nullifyListedSettle ();
        }
        // Returns this for chaining.
        return this;
    }

    /**
     * Builds into a fresh StringBuilder through the overload below and returns its String.
     */
    @Override
    public String                           toString () {
        StringBuilder str = new StringBuilder ();
        return toString (str).toString ();
    }
    
    /**
     * Appends a JSON-like object to the given builder and returns the same builder, so one builder
     * can be reused across records. A type tag comes first, then each present field of this class
     * in declaration order, then the present inherited fields; absent fields are left out rather
     * than written as null.
     */
    @Override
    public StringBuilder                    toString (StringBuilder str) {
        // The type tag is written unconditionally, so a fully cleared record prints as just that
        // tag inside braces.
        str.append ("{ \"$type\":  \"BitMEXIndex\"");
        // Text values are appended between quotes exactly as the CharSequence renders them.
        if (hasVendorSymbol ()) 
            str.append (", \"vendorSymbol\": \"").append (getVendorSymbol ()).append ("\"");
        // Each text field is written only when present, using the same has check as equals.
        if (hasRootSymbol ()) 
            str.append (", \"rootSymbol\": \"").append (getRootSymbol ()).append ("\"");
        if (hasState ()) 
            str.append (", \"state\": \"").append (getState ()).append ("\"");
        if (hasTyp ()) 
            str.append (", \"typ\": \"").append (getTyp ()).append ("\"");
        // Timestamps are written as the raw long between quotes; for example a listing of 1000
        // appears as "listing": "1000", not as a formatted date. Only the inherited record time
        // near the end is formatted.
        if (hasListing ()) 
            str.append (", \"listing\": \"").append (getListing ()).append ("\"");
        // Same raw quoted long for each timestamp and interval field.
        if (hasFront ()) 
            str.append (", \"front\": \"").append (getFront ()).append ("\"");
        if (hasExpiry ()) 
            str.append (", \"expiry\": \"").append (getExpiry ()).append ("\"");
        if (hasSettle ()) 
            str.append (", \"settle\": \"").append (getSettle ()).append ("\"");
        if (hasRelistInterval ()) 
            str.append (", \"relistInterval\": \"").append (getRelistInterval ()).append ("\"");
        if (hasInverseLeg ()) 
            str.append (", \"inverseLeg\": \"").append (getInverseLeg ()).append ("\"");
        if (hasSellLeg ()) 
            str.append (", \"sellLeg\": \"").append (getSellLeg ()).append ("\"");
        if (hasBuyLeg ()) 
            str.append (", \"buyLeg\": \"").append (getBuyLeg ()).append ("\"");
        // Decimal fields are written unquoted by Decimal64Utils.appendTo, which appends to str
        // directly rather than through an intermediate String.
        if (hasOptionStrikePcnt ()) {
            str.append (", \"optionStrikePcnt\": ");
            Decimal64Utils.appendTo (getOptionStrikePcnt (), str);
        }
        if (hasOptionStrikeRound ()) {
            str.append (", \"optionStrikeRound\": ");
            Decimal64Utils.appendTo (getOptionStrikeRound (), str);
        }
        if (hasOptionStrikePrice ()) {
            str.append (", \"optionStrikePrice\": ");
            Decimal64Utils.appendTo (getOptionStrikePrice (), str);
        }
        if (hasOptionMultiplier ()) {
            str.append (", \"optionMultiplier\": ");
            Decimal64Utils.appendTo (getOptionMultiplier (), str);
        }
        // Currency and symbol text is quoted like the other text fields.
        if (hasPositionCurrency ()) 
            str.append (", \"positionCurrency\": \"").append (getPositionCurrency ()).append ("\"");
        if (hasUnderlying ()) 
            str.append (", \"underlying\": \"").append (getUnderlying ()).append ("\"");
        if (hasQuoteCurrency ()) 
            str.append (", \"quoteCurrency\": \"").append (getQuoteCurrency ()).append ("\"");
        if (hasUnderlyingSymbol ()) 
            str.append (", \"underlyingSymbol\": \"").append (getUnderlyingSymbol ()).append ("\"");
        if (hasReference ()) 
            str.append (", \"reference\": \"").append (getReference ()).append ("\"");
        if (hasReferenceSymbol ()) 
            str.append (", \"referenceSymbol\": \"").append (getReferenceSymbol ()).append ("\"");
        if (hasCalcInterval ()) 
            str.append (", \"calcInterval\": \"").append (getCalcInterval ()).append ("\"");
        if (hasPublishInterval ()) 
            str.append (", \"publishInterval\": \"").append (getPublishInterval ()).append ("\"");
        if (hasPublishTime ()) 
            str.append (", \"publishTime\": \"").append (getPublishTime ()).append ("\"");
        // Order limits are decimals and print unquoted.
        if (hasMaxOrderQty ()) {
            str.append (", \"maxOrderQty\": ");
            Decimal64Utils.appendTo (getMaxOrderQty (), str);
        }
        if (hasMaxPrice ()) {
            str.append (", \"maxPrice\": ");
            Decimal64Utils.appendTo (getMaxPrice (), str);
        }
        if (hasLotSize ()) {
            str.append (", \"lotSize\": ");
            Decimal64Utils.appendTo (getLotSize (), str);
        }
        if (hasTickSize ()) {
            str.append (", \"tickSize\": ");
            Decimal64Utils.appendTo (getTickSize (), str);
        }
        if (hasVendorMultiplier ()) {
            str.append (", \"vendorMultiplier\": ");
            Decimal64Utils.appendTo (getVendorMultiplier (), str);
        }
        // The settlement currency is quoted text.
        if (hasSettlCurrency ()) 
            str.append (", \"settlCurrency\": \"").append (getSettlCurrency ()).append ("\"");
        // Conversion ratios print unquoted through Decimal64Utils.appendTo, each only when
        // present.
        if (hasUnderlyingToPositionMultiplier ()) {
            str.append (", \"underlyingToPositionMultiplier\": ");
            Decimal64Utils.appendTo (getUnderlyingToPositionMultiplier (), str);
        }
        if (hasUnderlyingToSettleMultiplier ()) {
            str.append (", \"underlyingToSettleMultiplier\": ");
            Decimal64Utils.appendTo (getUnderlyingToSettleMultiplier (), str);
        }
        if (hasQuoteToSettleMultiplier ()) {
            str.append (", \"quoteToSettleMultiplier\": ");
            Decimal64Utils.appendTo (getQuoteToSettleMultiplier (), str);
        }
        // Flags print unquoted as true or false; an unset flag is omitted, so a missing key means
        // unset rather than false.
        if (hasIsQuanto ()) 
            str.append (", \"isQuanto\": ").append (isQuanto ());
        if (hasIsInverse ()) 
            str.append (", \"isInverse\": ").append (isInverse ());
        if (hasInitMargin ()) {
            str.append (", \"initMargin\": ");
            Decimal64Utils.appendTo (getInitMargin (), str);
        }
        if (hasMaintMargin ()) {
            str.append (", \"maintMargin\": ");
            Decimal64Utils.appendTo (getMaintMargin (), str);
        }
        if (hasRiskLimit ()) {
            str.append (", \"riskLimit\": ");
            Decimal64Utils.appendTo (getRiskLimit (), str);
        }
        if (hasRiskStep ()) {
            str.append (", \"riskStep\": ");
            Decimal64Utils.appendTo (getRiskStep (), str);
        }
        if (hasLimit ()) {
            str.append (", \"limit\": ");
            Decimal64Utils.appendTo (getLimit (), str);
        }
        // capped, taxed and deleverage follow the same unquoted, omit-when-unset rule.
        if (hasCapped ()) 
            str.append (", \"capped\": ").append (isCapped ());
        if (hasTaxed ()) 
            str.append (", \"taxed\": ").append (isTaxed ());
        if (hasDeleverage ()) 
            str.append (", \"deleverage\": ").append (isDeleverage ());
        if (hasMakerFee ()) {
            str.append (", \"makerFee\": ");
            Decimal64Utils.appendTo (getMakerFee (), str);
        }
        if (hasTakerFee ()) {
            str.append (", \"takerFee\": ");
            Decimal64Utils.appendTo (getTakerFee (), str);
        }
        if (hasSettlementFee ()) {
            str.append (", \"settlementFee\": ");
            Decimal64Utils.appendTo (getSettlementFee (), str);
        }
        if (hasInsuranceFee ()) {
            str.append (", \"insuranceFee\": ");
            Decimal64Utils.appendTo (getInsuranceFee (), str);
        }
        // Funding symbols are quoted text, written one by one when present.
        if (hasFundingBaseSymbol ()) 
            str.append (", \"fundingBaseSymbol\": \"").append (getFundingBaseSymbol ()).append ("\"");
        if (hasFundingQuoteSymbol ()) 
            str.append (", \"fundingQuoteSymbol\": \"").append (getFundingQuoteSymbol ()).append ("\"");
        if (hasFundingPremiumSymbol ()) 
            str.append (", \"fundingPremiumSymbol\": \"").append (getFundingPremiumSymbol ()).append ("\"");
        // Funding times are raw quoted longs like the other timestamps.
        if (hasFundingTimestamp ()) 
            str.append (", \"fundingTimestamp\": \"").append (getFundingTimestamp ()).append ("\"");
        if (hasFundingInterval ()) 
            str.append (", \"fundingInterval\": \"").append (getFundingInterval ()).append ("\"");
        // Funding rates print unquoted as decimals.
        if (hasFundingRate ()) {
            str.append (", \"fundingRate\": ");
            Decimal64Utils.appendTo (getFundingRate (), str);
        }
        if (hasIndicativeFundingRate ()) {
            str.append (", \"indicativeFundingRate\": ");
            Decimal64Utils.appendTo (getIndicativeFundingRate (), str);
        }
        if (hasRebalanceTimestamp ()) 
            str.append (", \"rebalanceTimestamp\": \"").append (getRebalanceTimestamp ()).append ("\"");
        if (hasRebalanceInterval ()) 
            str.append (", \"rebalanceInterval\": \"").append (getRebalanceInterval ()).append ("\"");
        if (hasOpeningTimestamp ()) 
            str.append (", \"openingTimestamp\": \"").append (getOpeningTimestamp ()).append ("\"");
        if (hasClosingTimestamp ()) 
            str.append (", \"closingTimestamp\": \"").append (getClosingTimestamp ()).append ("\"");
        if (hasSessionInterval ()) 
            str.append (", \"sessionInterval\": \"").append (getSessionInterval ()).append ("\"");
        if (hasLimitDownPrice ()) {
            str.append (", \"limitDownPrice\": ");
            Decimal64Utils.appendTo (getLimitDownPrice (), str);
        }
        if (hasLimitUpPrice ()) {
            str.append (", \"limitUpPrice\": ");
            Decimal64Utils.appendTo (getLimitUpPrice (), str);
        }
        if (hasBankruptLimitDownPrice ()) {
            str.append (", \"bankruptLimitDownPrice\": ");
            Decimal64Utils.appendTo (getBankruptLimitDownPrice (), str);
        }
        if (hasBankruptLimitUpPrice ()) {
            str.append (", \"bankruptLimitUpPrice\": ");
            Decimal64Utils.appendTo (getBankruptLimitUpPrice (), str);
        }
        // The liquidity flag prints under the key hasLiquidity, unquoted.
        if (hasHasLiquidity ()) 
            str.append (", \"hasLiquidity\": ").append (isHasLiquidity ());
        if (hasSettledPriceAdjustmentRate ()) {
            str.append (", \"settledPriceAdjustmentRate\": ");
            Decimal64Utils.appendTo (getSettledPriceAdjustmentRate (), str);
        }
        // The last field of this class; everything after it comes from the parent types.
        if (hasListedSettle ()) 
            str.append (", \"listedSettle\": \"").append (getListedSettle ()).append ("\"");
        // From here on the fields come from the parent types, so in the output they follow all
        // fields of this class.
        if (hasVendorName ()) 
            str.append (", \"vendorName\": \"").append (getVendorName ()).append ("\"");
        // Inherited text is quoted in the same way as this class's text fields.
        if (hasSecurity ()) 
            str.append (", \"security\": \"").append (getSecurity ()).append ("\"");
        if (hasVendorFeedSecurity ()) 
            str.append (", \"vendorFeedSecurity\": \"").append (getVendorFeedSecurity ()).append ("\"");
        if (hasVendorStatus ()) 
            str.append (", \"vendorStatus\": \"").append (getVendorStatus ()).append ("\"");
        // The inherited precision is a decimal, written unquoted like the decimals above.
        if (hasOrderPricePrecision ()) {
            str.append (", \"orderPricePrecision\": ");
            Decimal64Utils.appendTo (getOrderPricePrecision (), str);
        }
        // Inherited identifiers are quoted when present.
        if (hasExchangeId ()) 
            str.append (", \"exchangeId\": \"").append (getExchangeId ()).append ("\"");
        if (hasBrokerID ()) 
            str.append (", \"brokerID\": \"").append (getBrokerID ()).append ("\"");
        if (hasName ()) 
            str.append (", \"name\": \"").append (getName ()).append ("\"");
        // multiplier and tick are appended unquoted through StringBuilder.append; this inherited
        // multiplier is distinct from optionMultiplier and vendorMultiplier above.
        if (hasMultiplier ()) 
            str.append (", \"multiplier\": ").append (getMultiplier ());
        if (hasTick ()) 
            str.append (", \"tick\": ").append (getTick ());
        // Inherited dates are appended in quotes as their own string form.
        if (hasIssueDate ()) 
            str.append (", \"issueDate\": \"").append (getIssueDate ()).append ("\"");
        if (hasInactiveDate ()) 
            str.append (", \"inactiveDate\": \"").append (getInactiveDate ()).append ("\"");
        // currencyCode and currencyAlphanumeric are also written without quotes.
        if (hasCurrencyCode ()) 
            str.append (", \"currencyCode\": ").append (getCurrencyCode ());
        if (hasCurrencyAlphanumeric ()) 
            str.append (", \"currencyAlphanumeric\": ").append (getCurrencyAlphanumeric ());
        if (hasCalendar ()) 
            str.append (", \"calendar\": \"").append (getCalendar ()).append ("\"");
        // The record time is the one formatted value: the millisecond timestamp and getNanoTime()
        // cast to int, which keeps its low 32 bits, are passed to formatNanos, and the key written
        // is timestamp rather than timeStampMs.
        if (hasTimeStampMs ()) 
            str.append (", \"timestamp\": \"").append (formatNanos (getTimeStampMs (), (int) getNanoTime ())).append ("\"");
        // The inherited instrument type is written as quoted text.
        if (hasInstrumentType ()) 
            str.append (", \"instrumentType\": \"").append (getInstrumentType ()).append ("\"");
        // The inherited symbol comes last, after underlyingSymbol and the other symbol fields of
        // this class.
        if (hasSymbol ()) 
            str.append (", \"symbol\": \"").append (getSymbol ()).append ("\"");
        // Closes the object; the same builder is returned so toString() can turn it into a String.
        str.append ("}");
        return (str);
    }
}
