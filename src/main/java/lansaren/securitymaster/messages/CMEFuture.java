/*
 * Holds one CME futures instrument definition as a mutable record built on Future. Each attribute
 * sits in a field with a sentinel for "absent": null for text, enums and lists, Integer, Short or
 * Long.MIN_VALUE for whole numbers and timestamps, Decimal64Utils.NULL for decimal64 values packed
 * into longs, and -1 for the one boolean flag. Every attribute has get (or is), set, has and
 * nullify methods that read or write that sentinel, and schema annotations on the getters give
 * each one's stored name, title, encoding and nullability. nullify and reset clear all attributes,
 * copyFrom and clone copy them from a CMEFutureInfo, and equals, hashCode and toString walk the
 * same list in field order after handling the inherited Future attributes.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaArrayType;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;
import lansaren.timebase.api.messages.securities.Future;
import lansaren.util.collections.generated.ObjectArrayList;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

/**
 * Record type for CME futures: the class-level SchemaElement gives the schema name and title for
 * the type, and Vendors tags it with a vendor string. Because it extends Future, inherited
 * attributes take part in nullify, reset, equals, hashCode and copyFrom through the super calls,
 * while toString appends them itself after the CME fields.
 */
@SchemaElement(name = "lansaren.securitymaster.messages.CMEFuture", title = "CMEFuture")
@Vendors("CME")
public class CMEFuture extends Future implements CMEFutureInterface {

    /**
     * Fully qualified class name, taken from the class literal so it always matches the actual
     * package and class.
     */
    public static final String          CLASS_NAME = CMEFuture.class.getName();
    /**
     * Text attributes start as null, which every has method reads as absent; setters keep the
     * given reference, so a caller that later changes a StringBuilder it passed in changes this
     * record too.
     */
    protected CharSequence              currencyName = null;
    protected CharSequence              vendorName = null;
    /**
     * Whole-number attributes use Integer.MIN_VALUE as the absent marker, so that one value can
     * never be held as real data; hasSecurityId is false while the field holds it.
     */
    protected int                       securityId = Integer.MIN_VALUE;
    protected CharSequence              security = null;
    protected CharSequence              vendorFeedSecurity = null;
    protected CharSequence              vendorTradingSecurity = null;
    protected CharSequence              vendorCurrency = null;
    /**
     * Starts as VendorStatus.UNKNOWN, not null, so a fresh or reset record reports hasVendorStatus
     * as true; only nullifyVendorStatus or a null argument makes the status absent.
     */
    protected VendorStatus              vendorStatus = VendorStatus.UNKNOWN;
    /**
     * Decimal attributes are decimal64 values packed into a long, with Decimal64Utils.NULL as the
     * absent marker; test presence with the has method, because the long holds an encoded decimal
     * rather than a plain number.
     */
    protected long                      orderPricePrecision = Decimal64Utils.NULL;
    protected long                      orderSizePrecision = Decimal64Utils.NULL;
    protected long                      orderPriceMultiplier = Decimal64Utils.NULL;
    protected long                      minOrderSize = Decimal64Utils.NULL;
    protected long                      maxOrderSize = Decimal64Utils.NULL;
    protected long                      minOrderPrice = Decimal64Utils.NULL;
    protected long                      maxOrderPrice = Decimal64Utils.NULL;
    protected CharSequence              vendorSecurity = null;
    protected CharSequence              group = null;
    protected CharSequence              category = null;
    protected CharSequence              subgroup = null;
    protected CharSequence              subcategory = null;
    protected CharSequence              matchEventIndicator = null;
    /**
     * Timestamp kept as a long with Long.MIN_VALUE for absent; the unit is not fixed here, and
     * toString prints the raw number inside quotes.
     */
    protected long                      lastUpdateTime = Long.MIN_VALUE;
    protected CharSequence              channelId = null;
    protected int                       marketSegmentId = Integer.MIN_VALUE;
    protected CharSequence              maturityMonthYear = null;
    protected CharSequence              securityGroup = null;
    protected CharSequence              asset = null;
    protected CharSequence              cfiCode = null;
    /**
     * Tri-state flag packed into a byte: -1 absent, 0 false, 1 true. A byte lets absence be told
     * apart from false, which a plain boolean field could not do.
     */
    protected byte                      userDefinedInstrument = (byte) -1;
    /**
     * Enum attributes are absent when null; equals compares them by identity and hashCode uses
     * their getNumber value.
     */
    protected CMEProductType            underlyingProduct = null;
    protected CharSequence              securityExchange = null;
    protected CMEMatchingAlgorithm      matchingAlgorithm = null;
    /**
     * Volume counts use Long.MIN_VALUE as the absent marker and are compared and hashed as plain
     * longs, unlike the decimal fields that go through Decimal64Utils.
     */
    protected long                      minTradeVolume = Long.MIN_VALUE;
    protected long                      maxTradeVolume = Long.MIN_VALUE;
    protected long                      minPriceIncrement = Decimal64Utils.NULL;
    protected long                      minPriceIncrementAmount = Decimal64Utils.NULL;
    protected long                      displayFactor = Decimal64Utils.NULL;
    /**
     * Short attributes use Short.MIN_VALUE as the absent marker, so storing -32768 makes the value
     * read as absent.
     */
    protected short                     mainFraction = Short.MIN_VALUE;
    protected short                     subFraction = Short.MIN_VALUE;
    protected short                     priceDisplayFormat = Short.MIN_VALUE;
    /**
     * Repeating groups: null means absent, while an empty list is present with no elements, and
     * equals tells the two apart with the has check before comparing sizes.
     */
    protected ObjectArrayList<CMEMdFeedInfo>                mdFeeds = null;
    protected ObjectArrayList<CMEEventInfo>                 events = null;
    protected ObjectArrayList<CMEInstrumentAttributeInfo>   instrumentAttributes = null;
    protected ObjectArrayList<CMELotTypeRuleInfo>           lotTypeRules = null;
    protected CharSequence              contractMultiplierUnit = null;
    protected int                       contractMultiplier = Integer.MIN_VALUE;
    protected CharSequence              unitOfMeasure = null;
    protected long                      unitOfMeasureQuantity = Decimal64Utils.NULL;
    protected int                       decayQuantity = Integer.MIN_VALUE;
    /**
     * Date kept as a long timestamp with Long.MIN_VALUE for absent; toString prints it as a quoted
     * raw number.
     */
    protected long                      decayStartDate = Long.MIN_VALUE;
    protected int                       originalContractSize = Integer.MIN_VALUE;
    protected long                      highLimitPrice = Decimal64Utils.NULL;
    protected long                      lowLimitPrice = Decimal64Utils.NULL;
    protected long                      maxPriceVariation = Decimal64Utils.NULL;
    protected long                      tradingReferencePrice = Decimal64Utils.NULL;
    protected CharSequence              settlementPriceType = null;
    protected long                      tradingReferenceDate = Long.MIN_VALUE;
    protected long                      openInterestQuantity = Long.MIN_VALUE;
    protected long                      clearedVolume = Long.MIN_VALUE;

    /**
     * Currency ISO 4217 3 char code
     */
    @Override
    @SchemaElement(name = "currencyName", title = "Currency Name")
    @SchemaType(isNullable = true)
    public CharSequence getCurrencyName() { return currencyName; }
    /**
     * Stores the reference without copying it; passing null is the same as nullifyCurrencyName,
     * and copyFrom later swaps in a StringBuilder copy unless one is already held.
     */
    @Override
    public void setCurrencyName(CharSequence value) { this.currencyName = value; }
    /**
     * Presence is only a null test, and equals, hashCode, copyFrom and toString all skip this
     * attribute when it reports false.
     */
    @Override
    public boolean hasCurrencyName() { return currencyName != null; }

    @Override
    public void nullifyCurrencyName() { this.currencyName = null; }

    /**
     * Vendor name (Feed Handler name)
     */
    @Override
    @SchemaElement(name = "vendorName", title = "Vendor Name")
    @SchemaType(isNullable = true)
    public CharSequence getVendorName() { return vendorName; }
    /**
     * Same ownership rule as the other text setters: the passed object is shared, so changing it
     * afterwards changes what equals and toString see here.
     */
    @Override
    public void setVendorName(CharSequence value) { this.vendorName = value; }
    @Override
    public boolean hasVendorName() { return vendorName != null; }

    /**
     * After this, equals treats the record as unequal to any CMEFutureInfo whose vendor name is
     * present, even if every other attribute matches.
     */
    @Override
    public void nullifyVendorName() { this.vendorName = null; }

    /**
     * Unique Security ID
     */
    @Override
    @SchemaElement(name = "securityId", title = "Security ID")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getSecurityId() { return securityId; }
    /**
     * Any int is stored as given, but Integer.MIN_VALUE is the absent marker, so
     * setSecurityId(Integer.MIN_VALUE) leaves hasSecurityId false.
     */
    @Override
    public void setSecurityId(int value) { this.securityId = value; }
    /**
     * Presence and value share one int, so this comparison against the sentinel is the only
     * presence test; there is no separate flag.
     */
    @Override
    public boolean hasSecurityId() { return securityId != Integer.MIN_VALUE; }

    /**
     * Writes back the same sentinel the field starts with; toString then leaves securityId out
     * instead of printing -2147483648.
     */
    @Override
    public void nullifySecurityId() { this.securityId = Integer.MIN_VALUE; }

    /**
     * Security on targeted exchange (value of symbol field)
     */
    @Override
    @SchemaElement(name = "security", title = "Security")
    @SchemaType(isNullable = true)
    public CharSequence getSecurity() { return security; }
    /**
     * The security text feeds hashCode through its toString, so a String and a StringBuilder
     * holding the same characters add the same amount to the hash.
     */
    @Override
    public void setSecurity(CharSequence value) { this.security = value; }
    @Override
    public boolean hasSecurity() { return security != null; }

    /**
     * Drops only this record's reference; any CharSequence passed in earlier is left as it was.
     */
    @Override
    public void nullifySecurity() { this.security = null; }

    /**
     * Identification Info of the instrument from vendor data feed side
     */
    @Override
    @SchemaElement(name = "vendorFeedSecurity", title = "Vendor Security (Feed)")
    @SchemaType(isNullable = true)
    public CharSequence getVendorFeedSecurity() { return vendorFeedSecurity; }
    /**
     * Held by reference; if the object is a StringBuilder, a later copyFrom empties and refills it
     * in place, so a caller who passes their own builder shares it with this record.
     */
    @Override
    public void setVendorFeedSecurity(CharSequence value) { this.vendorFeedSecurity = value; }
    @Override
    public boolean hasVendorFeedSecurity() { return vendorFeedSecurity != null; }

    @Override
    public void nullifyVendorFeedSecurity() { this.vendorFeedSecurity = null; }

    /**
     * Instrument trading identification on vendor exchange (it may be equal to vendorFeedSecurity or derived from it)
     */
    @Override
    @SchemaElement(name = "vendorTradingSecurity", title = "Vendor Security (Trading)")
    @SchemaType(isNullable = true)
    public CharSequence getVendorTradingSecurity() { return vendorTradingSecurity; }
    /**
     * Nothing links this field to vendorFeedSecurity here: the two are set, compared and copied
     * independently.
     */
    @Override
    public void setVendorTradingSecurity(CharSequence value) { this.vendorTradingSecurity = value; }
    @Override
    public boolean hasVendorTradingSecurity() { return vendorTradingSecurity != null; }

    @Override
    public void nullifyVendorTradingSecurity() { this.vendorTradingSecurity = null; }

    /**
     * Instruments currency on vendor exchange (may be differ from reference data provider specification)
     * Currency ISO 4217 3 char code
     */
    @Override
    @SchemaElement(name = "vendorCurrency", title = "Vendor Currency")
    @SchemaType(isNullable = true)
    public CharSequence getVendorCurrency() { return vendorCurrency; }
    /**
     * No length or format check is made, so any CharSequence is accepted regardless of the ISO
     * 4217 note above.
     */
    @Override
    public void setVendorCurrency(CharSequence value) { this.vendorCurrency = value; }
    @Override
    public boolean hasVendorCurrency() { return vendorCurrency != null; }

    @Override
    public void nullifyVendorCurrency() { this.vendorCurrency = null; }

    /**
     * Current trading status of the instrument from vendor side
     */
    @Override
    @SchemaElement(name = "vendorStatus", title = "Vendor Status")
    @SchemaType(isNullable = true)
    public VendorStatus getVendorStatus() { return vendorStatus; }
    /**
     * Null is accepted and makes the status absent, the same state nullifyVendorStatus produces.
     */
    @Override
    public void setVendorStatus(VendorStatus value) { this.vendorStatus = value; }
    /**
     * A new or reset record holds UNKNOWN, so this returns true until the status is nullified;
     * code that wants to know whether a real status arrived must also compare with UNKNOWN.
     */
    @Override
    public boolean hasVendorStatus() { return vendorStatus != null; }

    /**
     * Sets null, not UNKNOWN, so nullify and reset leave this attribute in different states.
     */
    @Override
    public void nullifyVendorStatus() { this.vendorStatus = null; }

    /**
     * Precision of prices, quoted on targeted exchange for any orders
     */
    @Override
    @SchemaElement(name = "orderPricePrecision", title = "Order Price Precision")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getOrderPricePrecision() { return orderPricePrecision; }
    /**
     * The long is taken as an already encoded decimal64; passing Decimal64Utils.NULL here is the
     * same as nullifyOrderPricePrecision.
     */
    @Override
    public void setOrderPricePrecision(long value) { this.orderPricePrecision = value; }
    /**
     * Presence is a raw long comparison against Decimal64Utils.NULL, so no decimal arithmetic
     * runs.
     */
    @Override
    public boolean hasOrderPricePrecision() { return orderPricePrecision != Decimal64Utils.NULL; }

    @Override
    public void nullifyOrderPricePrecision() { this.orderPricePrecision = Decimal64Utils.NULL; }

    /**
     * Precision of Order Size for any orders
     */
    @Override
    @SchemaElement(name = "orderSizePrecision", title = "Order Size Precision")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getOrderSizePrecision() { return orderSizePrecision; }
    /**
     * Stored unchecked; nothing here rounds order sizes to this precision or relates the two.
     */
    @Override
    public void setOrderSizePrecision(long value) { this.orderSizePrecision = value; }
    @Override
    public boolean hasOrderSizePrecision() { return orderSizePrecision != Decimal64Utils.NULL; }

    @Override
    public void nullifyOrderSizePrecision() { this.orderSizePrecision = Decimal64Utils.NULL; }

    /**
     * Multiplier of prices, quoted on targeted exchange for any orders
     */
    @Override
    @SchemaElement(name = "orderPriceMultiplier", title = "Order Price Multiplier")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getOrderPriceMultiplier() { return orderPriceMultiplier; }
    /**
     * Like the other decimal setters, no range or sign check is made.
     */
    @Override
    public void setOrderPriceMultiplier(long value) { this.orderPriceMultiplier = value; }
    @Override
    public boolean hasOrderPriceMultiplier() { return orderPriceMultiplier != Decimal64Utils.NULL; }

    @Override
    public void nullifyOrderPriceMultiplier() { this.orderPriceMultiplier = Decimal64Utils.NULL; }

    /**
     * Minimal Order Size, allowed to be submitted on targeted exchange
     */
    @Override
    @SchemaElement(name = "minOrderSize", title = "Min Order Size")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getMinOrderSize() { return minOrderSize; }
    /**
     * No ordering against maxOrderSize is enforced, so a minimum larger than the maximum is stored
     * as given.
     */
    @Override
    public void setMinOrderSize(long value) { this.minOrderSize = value; }
    @Override
    public boolean hasMinOrderSize() { return minOrderSize != Decimal64Utils.NULL; }

    @Override
    public void nullifyMinOrderSize() { this.minOrderSize = Decimal64Utils.NULL; }

    /**
     * Maximal Order Size, allowed to be submitted on targeted exchange
     */
    @Override
    @SchemaElement(name = "maxOrderSize", title = "Max Order Size")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getMaxOrderSize() { return maxOrderSize; }
    /**
     * Independent of minOrderSize in every method here; equals compares the two fields separately.
     */
    @Override
    public void setMaxOrderSize(long value) { this.maxOrderSize = value; }
    @Override
    public boolean hasMaxOrderSize() { return maxOrderSize != Decimal64Utils.NULL; }

    @Override
    public void nullifyMaxOrderSize() { this.maxOrderSize = Decimal64Utils.NULL; }

    /**
     * Minimal Order Price, allowed to be submitted on targeted exchange
     */
    @Override
    @SchemaElement(name = "minOrderPrice", title = "Min Order Price")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getMinOrderPrice() { return minOrderPrice; }
    /**
     * Stored without comparing it to maxOrderPrice or to the daily limit prices.
     */
    @Override
    public void setMinOrderPrice(long value) { this.minOrderPrice = value; }
    @Override
    public boolean hasMinOrderPrice() { return minOrderPrice != Decimal64Utils.NULL; }

    @Override
    public void nullifyMinOrderPrice() { this.minOrderPrice = Decimal64Utils.NULL; }

    /**
     * Maximal Order Price, allowed to be submitted on targeted exchange
     */
    @Override
    @SchemaElement(name = "maxOrderPrice", title = "Max Order Price")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getMaxOrderPrice() { return maxOrderPrice; }
    @Override
    public void setMaxOrderPrice(long value) { this.maxOrderPrice = value; }
    @Override
    public boolean hasMaxOrderPrice() { return maxOrderPrice != Decimal64Utils.NULL; }

    /**
     * Clears only this limit; the other order limits keep their values.
     */
    @Override
    public void nullifyMaxOrderPrice() { this.maxOrderPrice = Decimal64Utils.NULL; }

    /**
     * ExchangeSymbol Lookup on vendor side
     */
    @Override
    @SchemaElement(name = "vendorSecurity", title = "Vendor Security")
    @SchemaType(isNullable = true)
    public CharSequence getVendorSecurity() { return vendorSecurity; }
    /**
     * Shared reference as with the other text fields; equals checks lengths first, so values of
     * different length return false before any character comparison.
     */
    @Override
    public void setVendorSecurity(CharSequence value) { this.vendorSecurity = value; }
    @Override
    public boolean hasVendorSecurity() { return vendorSecurity != null; }

    @Override
    public void nullifyVendorSecurity() { this.vendorSecurity = null; }

    /**
     * Schema metadata only: name and title for the group attribute, nullable like the rest, with
     * no encoding given because it is text.
     */
    @Override
    @SchemaElement(name = "group", title = "Group")
    @SchemaType(isNullable = true)
    public CharSequence getGroup() { return group; }
    /**
     * Group, category, subgroup and subcategory are independent; nothing here requires a subgroup
     * to have a group.
     */
    @Override
    public void setGroup(CharSequence value) { this.group = value; }
    @Override
    public boolean hasGroup() { return group != null; }

    @Override
    public void nullifyGroup() { this.group = null; }

    /**
     * Category text, declared nullable in the schema and treated as absent when null.
     */
    @Override
    @SchemaElement(name = "category", title = "Category")
    @SchemaType(isNullable = true)
    public CharSequence getCategory() { return category; }
    @Override
    public void setCategory(CharSequence value) { this.category = value; }
    @Override
    public boolean hasCategory() { return category != null; }

    @Override
    public void nullifyCategory() { this.category = null; }

    /**
     * Subgroup text; hashCode folds it in right after category, so changing the order of lines in
     * hashCode changes the hash values produced.
     */
    @Override
    @SchemaElement(name = "subgroup", title = "Subgroup")
    @SchemaType(isNullable = true)
    public CharSequence getSubgroup() { return subgroup; }
    @Override
    public void setSubgroup(CharSequence value) { this.subgroup = value; }
    @Override
    public boolean hasSubgroup() { return subgroup != null; }

    @Override
    public void nullifySubgroup() { this.subgroup = null; }

    /**
     * Subcategory text; toString prints it quoted, right after subgroup.
     */
    @Override
    @SchemaElement(name = "subcategory", title = "Subcategory")
    @SchemaType(isNullable = true)
    public CharSequence getSubcategory() { return subcategory; }
    @Override
    public void setSubcategory(CharSequence value) { this.subcategory = value; }
    @Override
    public boolean hasSubcategory() { return subcategory != null; }

    @Override
    public void nullifySubcategory() { this.subcategory = null; }

    /**
     * Bit encoded fields describing the conditions at completion of the matching process
     */
    @Override
    @SchemaElement(name = "matchEventIndicator", title = "Match Event Indicator")
    @SchemaType(isNullable = true)
    public CharSequence getMatchEventIndicator() { return matchEventIndicator; }
    /**
     * Kept as text, not as bits; nothing here parses or checks the indicator.
     */
    @Override
    public void setMatchEventIndicator(CharSequence value) { this.matchEventIndicator = value; }
    @Override
    public boolean hasMatchEventIndicator() { return matchEventIndicator != null; }

    @Override
    public void nullifyMatchEventIndicator() { this.matchEventIndicator = null; }

    /**
     * Time when security definition ot its attribute was updated
     */
    @Override
    @SchemaElement(name = "lastUpdateTime", title = "Last Update Time")
    @SchemaType(dataType = SchemaDataType.TIMESTAMP, isNullable = true)
    public long getLastUpdateTime() { return lastUpdateTime; }
    /**
     * Accepts any long; only Long.MIN_VALUE reads as absent, so the earliest representable instant
     * cannot be stored as a real time.
     */
    @Override
    public void setLastUpdateTime(long value) { this.lastUpdateTime = value; }
    @Override
    public boolean hasLastUpdateTime() { return lastUpdateTime != Long.MIN_VALUE; }

    @Override
    public void nullifyLastUpdateTime() { this.lastUpdateTime = Long.MIN_VALUE; }

    /**
     * Internal identification of data feed pipe used by vendor
     */
    @Override
    @SchemaElement(name = "channelId", title = "Channel ID")
    @SchemaType(isNullable = true)
    public CharSequence getChannelId() { return channelId; }
    /**
     * Channel id is text while marketSegmentId is an int, so the two follow different comparison
     * paths in equals.
     */
    @Override
    public void setChannelId(CharSequence value) { this.channelId = value; }
    @Override
    public boolean hasChannelId() { return channelId != null; }

    @Override
    public void nullifyChannelId() { this.channelId = null; }

    /**
     * Unique identifier of the Market Segment
     */
    @Override
    @SchemaElement(name = "marketSegmentId", title = "Market Segment ID")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getMarketSegmentId() { return marketSegmentId; }
    /**
     * Integer.MIN_VALUE passed here reads back as absent, as for every int attribute.
     */
    @Override
    public void setMarketSegmentId(int value) { this.marketSegmentId = value; }
    @Override
    public boolean hasMarketSegmentId() { return marketSegmentId != Integer.MIN_VALUE; }

    @Override
    public void nullifyMarketSegmentId() { this.marketSegmentId = Integer.MIN_VALUE;  }

    /**
     * Main Component of contract ID
     */
    @Override
    @SchemaElement(name = "maturityMonthYear", title = "Maturity Month Year")
    @SchemaType(isNullable = true)
    public CharSequence getMaturityMonthYear() { return maturityMonthYear; }
    /**
     * Kept as text with no format check on month or year.
     */
    @Override
    public void setMaturityMonthYear(CharSequence value) { this.maturityMonthYear = value; }
    @Override
    public boolean hasMaturityMonthYear() { return maturityMonthYear != null; }

    @Override
    public void nullifyMaturityMonthYear() { this.maturityMonthYear = null; }

    /**
     * Main Component of contract ID
     */
    @Override
    @SchemaElement(name = "securityGroup", title = "Security Group")
    @SchemaType(isNullable = true)
    public CharSequence getSecurityGroup() { return securityGroup; }
    /**
     * Text that copyFrom copies into a StringBuilder, like the other contract id parts.
     */
    @Override
    public void setSecurityGroup(CharSequence value) { this.securityGroup = value; }
    @Override
    public boolean hasSecurityGroup() { return securityGroup != null; }

    @Override
    public void nullifySecurityGroup() { this.securityGroup = null; }

    /**
     * Main Component of contract ID
     */
    @Override
    @SchemaElement(name = "asset", title = "Asset")
    @SchemaType(isNullable = true)
    public CharSequence getAsset() { return asset; }
    /**
     * Asset text; equals compares it the same way as maturityMonthYear and securityGroup.
     */
    @Override
    public void setAsset(CharSequence value) { this.asset = value; }
    @Override
    public boolean hasAsset() { return asset != null; }

    @Override
    public void nullifyAsset() { this.asset = null; }

    /**
     * ISO standard instrument categorization code (ISO10962)
     */
    @Override
    @SchemaElement(name = "cfiCode", title = "CFI Code")
    @SchemaType(isNullable = true)
    public CharSequence getCfiCode() { return cfiCode; }
    /**
     * Stored as given; no ISO 10962 check is done here.
     */
    @Override
    public void setCfiCode(CharSequence value) { this.cfiCode = value; }
    @Override
    public boolean hasCfiCode() { return cfiCode != null; }

    @Override
    public void nullifyCfiCode() { this.cfiCode = null; }

    /**
     * Flag shows if instrument is user defined
     */
    @Override
    @SchemaElement(name = "userDefinedInstrument", title = "User Defined Instrument")
    @SchemaType(isNullable = true)
    public boolean isUserDefinedInstrument() { return userDefinedInstrument == 1; }
    /**
     * Encodes true as 1 and false as 0; the absent value -1 can only be written by
     * nullifyUserDefinedInstrument or reset.
     */
    @Override
    public void setUserDefinedInstrument(boolean value) { this.userDefinedInstrument = (byte)(value ? 1 : 0); }
    /**
     * Absent only while the byte is -1; after setUserDefinedInstrument(false) the byte is 0 and
     * this returns true.
     */
    @Override
    public boolean hasUserDefinedInstrument() { return userDefinedInstrument != -1; }

    /**
     * Restores -1, so isUserDefinedInstrument then returns false even though the flag is absent;
     * call hasUserDefinedInstrument first to tell the two apart.
     */
    @Override
    public void nullifyUserDefinedInstrument() { this.userDefinedInstrument = (byte)-1; }

    /**
     * Identity of product underlying security associated with
     */
    @Override
    @SchemaElement(name = "underlyingProduct", title = "Underlying Product")
    @SchemaType(isNullable = true)
    public CMEProductType getUnderlyingProduct() { return underlyingProduct; }
    /**
     * Null clears the product; copyFrom copies enum constants by reference, as there is one
     * instance per constant.
     */
    @Override
    public void setUnderlyingProduct(CMEProductType value) { this.underlyingProduct = value; }
    @Override
    public boolean hasUnderlyingProduct() { return underlyingProduct != null; }

    @Override
    public void nullifyUnderlyingProduct() { this.underlyingProduct = null; }

    /**
     * Exchange-commonly accepted mark of the exchange on which security trades, a four character code listed in ISO 10383 – Market Identifier Code (MIC)
     */
    @Override
    @SchemaElement(name = "securityExchange", title = "Security Exchange")
    @SchemaType(isNullable = true)
    public CharSequence getSecurityExchange() { return securityExchange; }
    /**
     * No MIC format check is made; any CharSequence is kept.
     */
    @Override
    public void setSecurityExchange(CharSequence value) { this.securityExchange = value; }
    @Override
    public boolean hasSecurityExchange() { return securityExchange != null; }

    @Override
    public void nullifySecurityExchange() { this.securityExchange = null; }

    /**
     * Matching algorithm in use
     */
    @Override
    @SchemaElement(name = "matchingAlgorithm", title = "Matching Algorithm")
    @SchemaType(isNullable = true)
    public CMEMatchingAlgorithm getMatchingAlgorithm() { return matchingAlgorithm; }
    /**
     * Null clears the algorithm; equals compares it by identity and hashCode adds its getNumber
     * value.
     */
    @Override
    public void setMatchingAlgorithm(CMEMatchingAlgorithm value) { this.matchingAlgorithm = value; }
    @Override
    public boolean hasMatchingAlgorithm() { return matchingAlgorithm != null; }

    @Override
    public void nullifyMatchingAlgorithm() { this.matchingAlgorithm = null; }

    /**
     * Encoded as a signed 64-bit integer in the schema; Long.MIN_VALUE is the absent marker and
     * cannot be stored as a volume.
     */
    @Override
    @SchemaElement(name = "minTradeVolume", title = "Min Trade Volume")
    @SchemaType(encoding = "SIGNED(64)", isNullable = true)
    public long getMinTradeVolume() { return minTradeVolume; }
    /**
     * No check against maxTradeVolume or minOrderSize is made.
     */
    @Override
    public void setMinTradeVolume(long value) { this.minTradeVolume = value; }
    @Override
    public boolean hasMinTradeVolume() { return minTradeVolume != Long.MIN_VALUE; }

    @Override
    public void nullifyMinTradeVolume() { this.minTradeVolume = Long.MIN_VALUE; }

    /**
     * Same encoding and sentinel as minTradeVolume; toString prints both unquoted.
     */
    @Override
    @SchemaElement(name = "maxTradeVolume", title = "Max Trade Volume")
    @SchemaType(encoding = "SIGNED(64)", isNullable = true)
    public long getMaxTradeVolume() { return maxTradeVolume; }
    @Override
    public void setMaxTradeVolume(long value) { this.maxTradeVolume = value; }
    @Override
    public boolean hasMaxTradeVolume() { return maxTradeVolume != Long.MIN_VALUE; }

    @Override
    public void nullifyMaxTradeVolume() { this.maxTradeVolume = Long.MIN_VALUE; }

    /**
     * Minimum quotation price increment
     */
    @Override
    @SchemaElement(name = "minPriceIncrement", title = "Min Price Increment")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getMinPriceIncrement() { return minPriceIncrement; }
    /**
     * Any encoded decimal is accepted, including a zero or negative increment; no check is made.
     */
    @Override
    public void setMinPriceIncrement(long value) { this.minPriceIncrement = value; }
    @Override
    public boolean hasMinPriceIncrement() { return minPriceIncrement != Decimal64Utils.NULL; }

    @Override
    public void nullifyMinPriceIncrement() { this.minPriceIncrement = Decimal64Utils.NULL; }

    /**
     * Mathematically determined quotation increment amount
     */
    @Override
    @SchemaElement(name = "minPriceIncrementAmount", title = "Min Price Increment Amount")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getMinPriceIncrementAmount() { return minPriceIncrementAmount; }
    /**
     * Independent of minPriceIncrement: neither setter updates the other.
     */
    @Override
    public void setMinPriceIncrementAmount(long value) { this.minPriceIncrementAmount = value; }
    @Override
    public boolean hasMinPriceIncrementAmount() { return minPriceIncrementAmount != Decimal64Utils.NULL; }

    @Override
    public void nullifyMinPriceIncrementAmount() { this.minPriceIncrementAmount = Decimal64Utils.NULL; }

    /**
     * Factor to display price for the instrument
     */
    @Override
    @SchemaElement(name = "displayFactor", title = "Display Factor")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getDisplayFactor() { return displayFactor; }
    /**
     * Stored as given; nothing here scales prices by it.
     */
    @Override
    public void setDisplayFactor(long value) { this.displayFactor = value; }
    @Override
    public boolean hasDisplayFactor() { return displayFactor != Decimal64Utils.NULL; }

    @Override
    public void nullifyDisplayFactor() { this.displayFactor = Decimal64Utils.NULL; }

    /**
     * Signed 16-bit in the schema; Short.MIN_VALUE marks absent, and hashCode adds the short value
     * itself.
     */
    @Override
    @SchemaElement(name = "mainFraction", title = "Main Fraction")
    @SchemaType(encoding = "SIGNED(16)", isNullable = true)
    public short getMainFraction() { return mainFraction; }
    /**
     * Accepts any short; -32768 reads back as absent.
     */
    @Override
    public void setMainFraction(short value) { this.mainFraction = value; }
    @Override
    public boolean hasMainFraction() { return mainFraction != Short.MIN_VALUE; }

    @Override
    public void nullifyMainFraction() { this.mainFraction = Short.MIN_VALUE; }

    /**
     * The factor of the minor units
     */
    @Override
    @SchemaElement(name = "subFraction", title = "Sub Fraction")
    @SchemaType(encoding = "SIGNED(16)", isNullable = true)
    public short getSubFraction() { return subFraction; }
    /**
     * Same sentinel as mainFraction; the two are not checked against each other.
     */
    @Override
    public void setSubFraction(short value) { this.subFraction = value; }
    @Override
    public boolean hasSubFraction() { return subFraction != Short.MIN_VALUE; }

    @Override
    public void nullifySubFraction() { this.subFraction = Short.MIN_VALUE; }

    /**
     * Describes the display format for price
     */
    @Override
    @SchemaElement(name = "priceDisplayFormat", title = "Price Display Format")
    @SchemaType(encoding = "SIGNED(16)", isNullable = true)
    public short getPriceDisplayFormat() { return priceDisplayFormat; }
    @Override
    public void setPriceDisplayFormat(short value) { this.priceDisplayFormat = value; }
    @Override
    public boolean hasPriceDisplayFormat() { return priceDisplayFormat != Short.MIN_VALUE; }

    @Override
    public void nullifyPriceDisplayFormat() { this.priceDisplayFormat = Short.MIN_VALUE; }

    /**
     * The schema names CMEMdFeed as the element class while the Java list holds CMEMdFeedInfo;
     * elements are declared non-nullable, though the list itself may be null.
     */
    @Override
    @SchemaElement(name = "mdFeeds", title = "MD Feeds")
    @SchemaArrayType(
        elementTypes = {
            CMEMdFeed.class
        },
        isNullable = true,
        isElementNullable = false)
    public ObjectArrayList<CMEMdFeedInfo> getMdFeeds() { return mdFeeds; }
    /**
     * Keeps the list reference; a later copyFrom clears and refills this same list when one is
     * present, so a list passed in here is overwritten in place.
     */
    @Override
    public void setMdFeeds(ObjectArrayList<CMEMdFeedInfo> value) { this.mdFeeds = value; }
    /**
     * True for an empty list too; only null counts as absent.
     */
    @Override
    public boolean hasMdFeeds() { return mdFeeds != null; }

    @Override
    public void nullifyMdFeeds() { this.mdFeeds = null; }

    /**
     * Events array: CMEEvent is the element class named for the schema, elements are non-nullable
     * and the list is nullable.
     */
    @Override
    @SchemaElement(name = "events", title = "Events")
    @SchemaArrayType(
        elementTypes = {
            CMEEvent.class
        },
        isNullable = true,
        isElementNullable = false)
    public ObjectArrayList<CMEEventInfo> getEvents() { return events; }
    /**
     * The list is shared with the caller, so adding to it afterwards changes this record's equals,
     * hashCode and toString.
     */
    @Override
    public void setEvents(ObjectArrayList<CMEEventInfo> value) { this.events = value; }
    @Override
    public boolean hasEvents() { return events != null; }

    @Override
    public void nullifyEvents() { this.events = null; }

    /**
     * Datatype defines an attribute assigned to an instrument
     */
    @Override
    @SchemaElement(name = "instrumentAttributes", title = "Instrument Attributes")
    @SchemaArrayType(
        elementTypes = {
            CMEInstrumentAttribute.class
        },
        isNullable = true,
        isElementNullable = false)
    public ObjectArrayList<CMEInstrumentAttributeInfo> getInstrumentAttributes() { return instrumentAttributes; }
    /**
     * No copy of the list or its elements is made.
     */
    @Override
    public void setInstrumentAttributes(ObjectArrayList<CMEInstrumentAttributeInfo> value) { this.instrumentAttributes = value; }
    @Override
    public boolean hasInstrumentAttributes() { return instrumentAttributes != null; }

    /**
     * Drops the reference only; the list itself is not cleared, so anyone still holding it keeps
     * its elements.
     */
    @Override
    public void nullifyInstrumentAttributes() { this.instrumentAttributes = null; }

    /**
     * Rules reference datatype enables Min Lot Size and Max Lot Size to be displayed in the correct unit of measure for a given order type
     */
    @Override
    @SchemaElement(name = "lotTypeRules", title = "Lot Type Rules")
    @SchemaArrayType(
        elementTypes = {
            CMELotTypeRule.class
        },
        isNullable = true,
        isElementNullable = false)
    public ObjectArrayList<CMELotTypeRuleInfo> getLotTypeRules() { return lotTypeRules; }
    /**
     * Stored by reference, as with the other repeating groups.
     */
    @Override
    public void setLotTypeRules(ObjectArrayList<CMELotTypeRuleInfo> value) { this.lotTypeRules = value; }
    @Override
    public boolean hasLotTypeRules() { return lotTypeRules != null; }

    @Override
    public void nullifyLotTypeRules() { this.lotTypeRules = null; }

    /**
     * Specifies the unit of measure for the instrument’s Contract Multiplier
     */
    @Override
    @SchemaElement(name = "contractMultiplierUnit", title = "Contract Multiplier Unit")
    @SchemaType(isNullable = true)
    public CharSequence getContractMultiplierUnit() { return contractMultiplierUnit; }
    /**
     * Unit text; contractMultiplier is a separate int and neither setter checks the other.
     */
    @Override
    public void setContractMultiplierUnit(CharSequence value) { this.contractMultiplierUnit = value; }
    @Override
    public boolean hasContractMultiplierUnit() { return contractMultiplierUnit != null; }

    @Override
    public void nullifyContractMultiplierUnit() { this.contractMultiplierUnit = null; }

    /**
     * Defines the multiplier relationship from the instrument’s unit of measure to the Contract Multiplier Unit
     */
    @Override
    @SchemaElement(name = "contractMultiplier", title = "Contract Multiplier")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getContractMultiplier() { return contractMultiplier; }
    /**
     * Integer.MIN_VALUE stored here reads as absent, like the other int attributes.
     */
    @Override
    public void setContractMultiplier(int value) { this.contractMultiplier = value; }
    @Override
    public boolean hasContractMultiplier() { return contractMultiplier != Integer.MIN_VALUE; }

    @Override
    public void nullifyContractMultiplier() { this.contractMultiplier = Integer.MIN_VALUE;  }

    /**
     * Specifies the primary unit of measure for the instrument
     */
    @Override
    @SchemaElement(name = "unitOfMeasure", title = "Unit Of Measure")
    @SchemaType(isNullable = true)
    public CharSequence getUnitOfMeasure() { return unitOfMeasure; }
    /**
     * Text unit, compared with the same length-then-content path as the other text fields.
     */
    @Override
    public void setUnitOfMeasure(CharSequence value) { this.unitOfMeasure = value; }
    @Override
    public boolean hasUnitOfMeasure() { return unitOfMeasure != null; }

    @Override
    public void nullifyUnitOfMeasure() { this.unitOfMeasure = null; }

    /**
     * Designates the base level quantity of the unit of measure for the instrument
     */
    @Override
    @SchemaElement(name = "unitOfMeasureQuantity", title = "Unit Of Measure Quantity")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getUnitOfMeasureQuantity() { return unitOfMeasureQuantity; }
    /**
     * Encoded decimal64 quantity; Decimal64Utils.NULL passed here means absent.
     */
    @Override
    public void setUnitOfMeasureQuantity(long value) { this.unitOfMeasureQuantity = value; }
    @Override
    public boolean hasUnitOfMeasureQuantity() { return unitOfMeasureQuantity != Decimal64Utils.NULL; }

    @Override
    public void nullifyUnitOfMeasureQuantity() { this.unitOfMeasureQuantity = Decimal64Utils.NULL; }

    /**
     * Defines a percentage based amount by which the contract quantity for the instrument is reduced at the DecayStartDate
     */
    @Override
    @SchemaElement(name = "decayQuantity", title = "Decay Quantity")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getDecayQuantity() { return decayQuantity; }
    /**
     * Plain int; nothing here treats it as a percentage or applies it from decayStartDate.
     */
    @Override
    public void setDecayQuantity(int value) { this.decayQuantity = value; }
    @Override
    public boolean hasDecayQuantity() { return decayQuantity != Integer.MIN_VALUE; }

    @Override
    public void nullifyDecayQuantity() { this.decayQuantity = Integer.MIN_VALUE;  }

    /**
     * Start date of period over which contract quantities are reduced (decay) daily. Decay rate is defined by DecayQuantity
     */
    @Override
    @SchemaElement(name = "decayStartDate", title = "Decay Start Date")
    @SchemaType(dataType = SchemaDataType.TIMESTAMP, isNullable = true)
    public long getDecayStartDate() { return decayStartDate; }
    /**
     * Long timestamp; Long.MIN_VALUE reads as absent, and toString prints the raw long in quotes.
     */
    @Override
    public void setDecayStartDate(long value) { this.decayStartDate = value; }
    @Override
    public boolean hasDecayStartDate() { return decayStartDate != Long.MIN_VALUE; }

    @Override
    public void nullifyDecayStartDate() { this.decayStartDate = Long.MIN_VALUE; }

    /**
     * Signed 32-bit in the schema and nullable through the Integer.MIN_VALUE marker.
     */
    @Override
    @SchemaElement(name = "originalContractSize", title = "Original Contract Size")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getOriginalContractSize() { return originalContractSize; }
    @Override
    public void setOriginalContractSize(int value) { this.originalContractSize = value; }
    @Override
    public boolean hasOriginalContractSize() { return originalContractSize != Integer.MIN_VALUE; }

    @Override
    public void nullifyOriginalContractSize() { this.originalContractSize = Integer.MIN_VALUE;  }

    /**
     * Daily price limit: higher price limit for the instrument
     */
    @Override
    @SchemaElement(name = "highLimitPrice", title = "High Limit Price")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getHighLimitPrice() { return highLimitPrice; }
    /**
     * No check that the high limit is above lowLimitPrice is made.
     */
    @Override
    public void setHighLimitPrice(long value) { this.highLimitPrice = value; }
    @Override
    public boolean hasHighLimitPrice() { return highLimitPrice != Decimal64Utils.NULL; }

    @Override
    public void nullifyHighLimitPrice() { this.highLimitPrice = Decimal64Utils.NULL; }

    /**
     * Daily price limit: lower price limit for the instrument
     */
    @Override
    @SchemaElement(name = "lowLimitPrice", title = "Low Limit Price")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getLowLimitPrice() { return lowLimitPrice; }
    /**
     * Stored independently of highLimitPrice and maxPriceVariation.
     */
    @Override
    public void setLowLimitPrice(long value) { this.lowLimitPrice = value; }
    @Override
    public boolean hasLowLimitPrice() { return lowLimitPrice != Decimal64Utils.NULL; }

    @Override
    public void nullifyLowLimitPrice() { this.lowLimitPrice = Decimal64Utils.NULL; }

    /**
     * Maximum daily price variation allowed
     */
    @Override
    @SchemaElement(name = "maxPriceVariation", title = "Max Price Variation")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getMaxPriceVariation() { return maxPriceVariation; }
    /**
     * Encoded decimal stored as given; nothing here derives it from the two limit prices.
     */
    @Override
    public void setMaxPriceVariation(long value) { this.maxPriceVariation = value; }
    @Override
    public boolean hasMaxPriceVariation() { return maxPriceVariation != Decimal64Utils.NULL; }

    @Override
    public void nullifyMaxPriceVariation() { this.maxPriceVariation = Decimal64Utils.NULL; }

    /**
     * The price used for session preceding trade date
     */
    @Override
    @SchemaElement(name = "tradingReferencePrice", title = "Trading Reference Price")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getTradingReferencePrice() { return tradingReferencePrice; }
    /**
     * Any encoded decimal is kept; tradingReferenceDate is not set along with it.
     */
    @Override
    public void setTradingReferencePrice(long value) { this.tradingReferencePrice = value; }
    @Override
    public boolean hasTradingReferencePrice() { return tradingReferencePrice != Decimal64Utils.NULL; }

    @Override
    public void nullifyTradingReferencePrice() { this.tradingReferencePrice = Decimal64Utils.NULL; }

    /**
     * Specifies the type of settlement price for the product
     */
    @Override
    @SchemaElement(name = "settlementPriceType", title = "Settlement Price Type")
    @SchemaType(isNullable = true)
    public CharSequence getSettlementPriceType() { return settlementPriceType; }
    /**
     * Kept as text; no list of allowed settlement types is checked.
     */
    @Override
    public void setSettlementPriceType(CharSequence value) { this.settlementPriceType = value; }
    @Override
    public boolean hasSettlementPriceType() { return settlementPriceType != null; }

    @Override
    public void nullifySettlementPriceType() { this.settlementPriceType = null; }

    /**
     * The business date for the trading reference price
     */
    @Override
    @SchemaElement(name = "tradingReferenceDate", title = "Trading Reference Date")
    @SchemaType(dataType = SchemaDataType.TIMESTAMP, isNullable = true)
    public long getTradingReferenceDate() { return tradingReferenceDate; }
    /**
     * Long timestamp, independent of tradingReferencePrice; Long.MIN_VALUE reads as absent.
     */
    @Override
    public void setTradingReferenceDate(long value) { this.tradingReferenceDate = value; }
    @Override
    public boolean hasTradingReferenceDate() { return tradingReferenceDate != Long.MIN_VALUE; }

    @Override
    public void nullifyTradingReferenceDate() { this.tradingReferenceDate = Long.MIN_VALUE; }

    /**
     * The quantity of open contracts for the instrument
     */
    @Override
    @SchemaElement(name = "openInterestQuantity", title = "Open Interest Quantity")
    @SchemaType(encoding = "SIGNED(64)", isNullable = true)
    public long getOpenInterestQuantity() { return openInterestQuantity; }
    /**
     * Plain long count with Long.MIN_VALUE for absent; negative values are stored as given.
     */
    @Override
    public void setOpenInterestQuantity(long value) { this.openInterestQuantity = value; }
    @Override
    public boolean hasOpenInterestQuantity() { return openInterestQuantity != Long.MIN_VALUE; }

    @Override
    public void nullifyOpenInterestQuantity() { this.openInterestQuantity = Long.MIN_VALUE; }

    /**
     * The quantity of cleared volume
     */
    @Override
    @SchemaElement(name = "clearedVolume", title = "Cleared Volume")
    @SchemaType(encoding = "SIGNED(64)", isNullable = true)
    public long getClearedVolume() { return clearedVolume; }
    /**
     * Last attribute in every walk: nullify, reset, equals, hashCode and copyFrom all handle it
     * after openInterestQuantity.
     */
    @Override
    public void setClearedVolume(long value) { this.clearedVolume = value; }
    @Override
    public boolean hasClearedVolume() { return clearedVolume != Long.MIN_VALUE; }

    @Override
    public void nullifyClearedVolume() { this.clearedVolume = Long.MIN_VALUE; }

    /**
     * Factory used by clone; a subclass overrides it so that clone returns the subclass type.
     */
    @Override
    protected CMEFuture createInstance() {
        return new CMEFuture();
    }

    /**
     * Marks every attribute absent by calling each nullify method in field order after Future's
     * own; the calls dispatch virtually, so a subclass override of any of these methods runs here
     * too.
     */
    @Override
    public CMEFuture nullify() {
        // Inherited Future attributes are cleared before the CME ones.
        super.nullify();
        nullifyCurrencyName();
        nullifyVendorName();
        nullifySecurityId();
        nullifySecurity();
        nullifyVendorFeedSecurity();
        nullifyVendorTradingSecurity();
        nullifyVendorCurrency();
        // Leaves the status null, whereas reset restores UNKNOWN; after nullify hasVendorStatus is
        // false, after reset it is true.
        nullifyVendorStatus();
        nullifyOrderPricePrecision();
        nullifyOrderSizePrecision();
        nullifyOrderPriceMultiplier();
        nullifyMinOrderSize();
        nullifyMaxOrderSize();
        nullifyMinOrderPrice();
        nullifyMaxOrderPrice();
        nullifyVendorSecurity();
        nullifyGroup();
        nullifyCategory();
        nullifySubgroup();
        nullifySubcategory();
        nullifyMatchEventIndicator();
        nullifyLastUpdateTime();
        nullifyChannelId();
        nullifyMarketSegmentId();
        nullifyMaturityMonthYear();
        nullifySecurityGroup();
        nullifyAsset();
        nullifyCfiCode();
        // Sets the flag byte to -1, the absent state, not to 0 (false).
        nullifyUserDefinedInstrument();
        nullifyUnderlyingProduct();
        nullifySecurityExchange();
        nullifyMatchingAlgorithm();
        nullifyMinTradeVolume();
        nullifyMaxTradeVolume();
        nullifyMinPriceIncrement();
        nullifyMinPriceIncrementAmount();
        nullifyDisplayFactor();
        nullifyMainFraction();
        nullifySubFraction();
        nullifyPriceDisplayFormat();
        // The four list fields are dropped, not cleared, so lists held elsewhere keep their
        // contents.
        nullifyMdFeeds();
        nullifyEvents();
        nullifyInstrumentAttributes();
        nullifyLotTypeRules();
        nullifyContractMultiplierUnit();
        nullifyContractMultiplier();
        nullifyUnitOfMeasure();
        nullifyUnitOfMeasureQuantity();
        nullifyDecayQuantity();
        nullifyDecayStartDate();
        nullifyOriginalContractSize();
        nullifyHighLimitPrice();
        nullifyLowLimitPrice();
        nullifyMaxPriceVariation();
        nullifyTradingReferencePrice();
        nullifySettlementPriceType();
        nullifyTradingReferenceDate();
        nullifyOpenInterestQuantity();
        nullifyClearedVolume();
        // Returns this so calls can be chained.
        return this;
    }

    /**
     * Restores construction-time defaults by writing the fields directly rather than calling the
     * nullify methods, so subclass overrides of those methods do not run here.
     */
    @Override
    public CMEFuture reset() {
        // Inherited state is reset first through Future.reset.
        super.reset();
        currencyName = null;
        vendorName = null;
        securityId = Integer.MIN_VALUE;
        security = null;
        vendorFeedSecurity = null;
        vendorTradingSecurity = null;
        vendorCurrency = null;
        // The only attribute whose reset value differs from its nullify value: UNKNOWN here
        // against null in nullifyVendorStatus.
        vendorStatus = VendorStatus.UNKNOWN;
        orderPricePrecision = Decimal64Utils.NULL;
        orderSizePrecision = Decimal64Utils.NULL;
        orderPriceMultiplier = Decimal64Utils.NULL;
        minOrderSize = Decimal64Utils.NULL;
        maxOrderSize = Decimal64Utils.NULL;
        minOrderPrice = Decimal64Utils.NULL;
        maxOrderPrice = Decimal64Utils.NULL;
        vendorSecurity = null;
        group = null;
        category = null;
        subgroup = null;
        subcategory = null;
        matchEventIndicator = null;
        lastUpdateTime = Long.MIN_VALUE;
        channelId = null;
        marketSegmentId = Integer.MIN_VALUE;
        maturityMonthYear = null;
        securityGroup = null;
        asset = null;
        cfiCode = null;
        // Byte -1 is the absent state of the flag.
        userDefinedInstrument = (byte)-1;
        underlyingProduct = null;
        securityExchange = null;
        matchingAlgorithm = null;
        minTradeVolume = Long.MIN_VALUE;
        maxTradeVolume = Long.MIN_VALUE;
        minPriceIncrement = Decimal64Utils.NULL;
        minPriceIncrementAmount = Decimal64Utils.NULL;
        displayFactor = Decimal64Utils.NULL;
        mainFraction = Short.MIN_VALUE;
        subFraction = Short.MIN_VALUE;
        priceDisplayFormat = Short.MIN_VALUE;
        // Lists are dropped rather than cleared, matching nullify.
        mdFeeds = null;
        events = null;
        instrumentAttributes = null;
        lotTypeRules = null;
        contractMultiplierUnit = null;
        contractMultiplier = Integer.MIN_VALUE;
        unitOfMeasure = null;
        unitOfMeasureQuantity = Decimal64Utils.NULL;
        decayQuantity = Integer.MIN_VALUE;
        decayStartDate = Long.MIN_VALUE;
        originalContractSize = Integer.MIN_VALUE;
        highLimitPrice = Decimal64Utils.NULL;
        lowLimitPrice = Decimal64Utils.NULL;
        maxPriceVariation = Decimal64Utils.NULL;
        tradingReferencePrice = Decimal64Utils.NULL;
        settlementPriceType = null;
        tradingReferenceDate = Long.MIN_VALUE;
        openInterestQuantity = Long.MIN_VALUE;
        clearedVolume = Long.MIN_VALUE;
        return this;
    }

    /**
     * Makes a fresh record through createInstance and fills it with copyFrom(this), so text fields
     * end up as new StringBuilder copies, list elements are the results of their own clone calls,
     * and enums are shared.
     */
    @Override
    public CMEFuture clone() {
        CMEFuture t = createInstance();
        t.copyFrom(this);
        return t;
    }

    /**
     * Compares inherited attributes through Future.equals, then each CME attribute in field order:
     * both sides must agree on presence, and present values must match. Text uses a length check
     * then a content check, ints, longs, shorts and enums use ==, decimal64 values use
     * Decimal64Utils.equals, and lists compare size and then each position.
     */
    @Override
    public boolean equals(Object obj) {
        // The same reference skips all field checks.
        if (this == obj) return true;
        // Inherited attributes are checked first; a false result there ends the comparison.
        boolean superEquals = super.equals(obj);
        if (!superEquals) {
            return false;
        }

        // Accepts any CMEFutureInfo, not only CMEFuture, so another implementation holding the
        // same values compares equal.
        if (!(obj instanceof CMEFutureInfo)) {
            return false;
        }
        CMEFutureInfo other = (CMEFutureInfo)obj;

        // Presence must match first; when both are absent the value check below is skipped.
        if (hasCurrencyName() != other.hasCurrencyName()) return false;
        if (hasCurrencyName()) {
        // Length check first: it rejects pairs of different length cheaply, and calling length is
        // valid because both values are non-null once presence matched.
        if (getCurrencyName().length() != other.getCurrencyName().length()) return false;
            CharSequence s1 = getCurrencyName();
            CharSequence s2 = other.getCurrencyName();
        // When both sides share one of the three listed classes, that class's own equals is used;
        // mixed classes, such as a String and a StringBuilder, go through
        // CharSequenceUtils.equals, because String.equals returns false for any non-String
        // argument.
        if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
            if (!s1.equals(s2)) return false;
        } else if (!CharSequenceUtils.equals(s1, s2)) {
            return false;
        }
        }

        if (hasVendorName() != other.hasVendorName()) return false;
        if (hasVendorName()) {
        if (getVendorName().length() != other.getVendorName().length()) return false;
            CharSequence s1 = getVendorName();
            CharSequence s2 = other.getVendorName();
        if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
            if (!s1.equals(s2)) return false;
        } else if (!CharSequenceUtils.equals(s1, s2)) {
            return false;
        }
        }

        // Ints compare by value only after both are known present, so two absent ids match.
        if (hasSecurityId() != other.hasSecurityId()) return false;
        if (hasSecurityId()) {
        if (getSecurityId() != other.getSecurityId()) return false;
        }

        if (hasSecurity() != other.hasSecurity()) return false;
        if (hasSecurity()) {
        if (getSecurity().length() != other.getSecurity().length()) return false;
            CharSequence s1 = getSecurity();
            CharSequence s2 = other.getSecurity();
        if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
            if (!s1.equals(s2)) return false;
        } else if (!CharSequenceUtils.equals(s1, s2)) {
            return false;
        }
        }

        if (hasVendorFeedSecurity() != other.hasVendorFeedSecurity()) return false;
        if (hasVendorFeedSecurity()) {
        if (getVendorFeedSecurity().length() != other.getVendorFeedSecurity().length()) return false;
            CharSequence s1 = getVendorFeedSecurity();
            CharSequence s2 = other.getVendorFeedSecurity();
        if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
            if (!s1.equals(s2)) return false;
        } else if (!CharSequenceUtils.equals(s1, s2)) {
            return false;
        }
        }

        if (hasVendorTradingSecurity() != other.hasVendorTradingSecurity()) return false;
        if (hasVendorTradingSecurity()) {
        if (getVendorTradingSecurity().length() != other.getVendorTradingSecurity().length()) return false;
            CharSequence s1 = getVendorTradingSecurity();
            CharSequence s2 = other.getVendorTradingSecurity();
        if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
            if (!s1.equals(s2)) return false;
        } else if (!CharSequenceUtils.equals(s1, s2)) {
            return false;
        }
        }

        if (hasVendorCurrency() != other.hasVendorCurrency()) return false;
        if (hasVendorCurrency()) {
        if (getVendorCurrency().length() != other.getVendorCurrency().length()) return false;
            CharSequence s1 = getVendorCurrency();
            CharSequence s2 = other.getVendorCurrency();
        if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
            if (!s1.equals(s2)) return false;
        } else if (!CharSequenceUtils.equals(s1, s2)) {
            return false;
        }
        }

        // Enum compared by identity; a record holding UNKNOWN differs from one with a null status
        // because presence already differs.
        if (hasVendorStatus() != other.hasVendorStatus()) return false;
        if (hasVendorStatus()) {
        if (getVendorStatus() != other.getVendorStatus()) return false;
        }

        if (hasOrderPricePrecision() != other.hasOrderPricePrecision()) return false;
        if (hasOrderPricePrecision()) {
        // Decimals go through Decimal64Utils.equals rather than comparing the raw longs.
        if (!Decimal64Utils.equals(getOrderPricePrecision(), other.getOrderPricePrecision())) return false;
        }

        if (hasOrderSizePrecision() != other.hasOrderSizePrecision()) return false;
        if (hasOrderSizePrecision()) {
        if (!Decimal64Utils.equals(getOrderSizePrecision(), other.getOrderSizePrecision())) return false;
        }

        if (hasOrderPriceMultiplier() != other.hasOrderPriceMultiplier()) return false;
        if (hasOrderPriceMultiplier()) {
        if (!Decimal64Utils.equals(getOrderPriceMultiplier(), other.getOrderPriceMultiplier())) return false;
        }

        if (hasMinOrderSize() != other.hasMinOrderSize()) return false;
        if (hasMinOrderSize()) {
        if (!Decimal64Utils.equals(getMinOrderSize(), other.getMinOrderSize())) return false;
        }

        if (hasMaxOrderSize() != other.hasMaxOrderSize()) return false;
        if (hasMaxOrderSize()) {
        if (!Decimal64Utils.equals(getMaxOrderSize(), other.getMaxOrderSize())) return false;
        }

        if (hasMinOrderPrice() != other.hasMinOrderPrice()) return false;
        if (hasMinOrderPrice()) {
        if (!Decimal64Utils.equals(getMinOrderPrice(), other.getMinOrderPrice())) return false;
        }

        if (hasMaxOrderPrice() != other.hasMaxOrderPrice()) return false;
        if (hasMaxOrderPrice()) {
        if (!Decimal64Utils.equals(getMaxOrderPrice(), other.getMaxOrderPrice())) return false;
        }

        if (hasVendorSecurity() != other.hasVendorSecurity()) return false;
        if (hasVendorSecurity()) {
        if (getVendorSecurity().length() != other.getVendorSecurity().length()) return false;
            CharSequence s1 = getVendorSecurity();
            CharSequence s2 = other.getVendorSecurity();
        if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
            if (!s1.equals(s2)) return false;
        } else if (!CharSequenceUtils.equals(s1, s2)) {
            return false;
        }
        }

        if (hasGroup() != other.hasGroup()) return false;
        if (hasGroup()) {
        if (getGroup().length() != other.getGroup().length()) return false;
            CharSequence s1 = getGroup();
            CharSequence s2 = other.getGroup();
        if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
            if (!s1.equals(s2)) return false;
        } else if (!CharSequenceUtils.equals(s1, s2)) {
            return false;
        }
        }

        if (hasCategory() != other.hasCategory()) return false;
        if (hasCategory()) {
        if (getCategory().length() != other.getCategory().length()) return false;
            CharSequence s1 = getCategory();
            CharSequence s2 = other.getCategory();
        if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
            if (!s1.equals(s2)) return false;
        } else if (!CharSequenceUtils.equals(s1, s2)) {
            return false;
        }
        }

        if (hasSubgroup() != other.hasSubgroup()) return false;
        if (hasSubgroup()) {
        if (getSubgroup().length() != other.getSubgroup().length()) return false;
            CharSequence s1 = getSubgroup();
            CharSequence s2 = other.getSubgroup();
        if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
            if (!s1.equals(s2)) return false;
        } else if (!CharSequenceUtils.equals(s1, s2)) {
            return false;
        }
        }

        if (hasSubcategory() != other.hasSubcategory()) return false;
        if (hasSubcategory()) {
        if (getSubcategory().length() != other.getSubcategory().length()) return false;
            CharSequence s1 = getSubcategory();
            CharSequence s2 = other.getSubcategory();
        if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
            if (!s1.equals(s2)) return false;
        } else if (!CharSequenceUtils.equals(s1, s2)) {
            return false;
        }
        }

        if (hasMatchEventIndicator() != other.hasMatchEventIndicator()) return false;
        if (hasMatchEventIndicator()) {
        if (getMatchEventIndicator().length() != other.getMatchEventIndicator().length()) return false;
            CharSequence s1 = getMatchEventIndicator();
            CharSequence s2 = other.getMatchEventIndicator();
        if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
            if (!s1.equals(s2)) return false;
        } else if (!CharSequenceUtils.equals(s1, s2)) {
            return false;
        }
        }

        // Timestamps compare as raw longs.
        if (hasLastUpdateTime() != other.hasLastUpdateTime()) return false;
        if (hasLastUpdateTime()) {
        if (getLastUpdateTime() != other.getLastUpdateTime()) return false;
        }

        if (hasChannelId() != other.hasChannelId()) return false;
        if (hasChannelId()) {
        if (getChannelId().length() != other.getChannelId().length()) return false;
            CharSequence s1 = getChannelId();
            CharSequence s2 = other.getChannelId();
        if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
            if (!s1.equals(s2)) return false;
        } else if (!CharSequenceUtils.equals(s1, s2)) {
            return false;
        }
        }

        if (hasMarketSegmentId() != other.hasMarketSegmentId()) return false;
        if (hasMarketSegmentId()) {
        if (getMarketSegmentId() != other.getMarketSegmentId()) return false;
        }

        if (hasMaturityMonthYear() != other.hasMaturityMonthYear()) return false;
        if (hasMaturityMonthYear()) {
        if (getMaturityMonthYear().length() != other.getMaturityMonthYear().length()) return false;
            CharSequence s1 = getMaturityMonthYear();
            CharSequence s2 = other.getMaturityMonthYear();
        if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
            if (!s1.equals(s2)) return false;
        } else if (!CharSequenceUtils.equals(s1, s2)) {
            return false;
        }
        }

        if (hasSecurityGroup() != other.hasSecurityGroup()) return false;
        if (hasSecurityGroup()) {
        if (getSecurityGroup().length() != other.getSecurityGroup().length()) return false;
            CharSequence s1 = getSecurityGroup();
            CharSequence s2 = other.getSecurityGroup();
        if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
            if (!s1.equals(s2)) return false;
        } else if (!CharSequenceUtils.equals(s1, s2)) {
            return false;
        }
        }

        if (hasAsset() != other.hasAsset()) return false;
        if (hasAsset()) {
        if (getAsset().length() != other.getAsset().length()) return false;
            CharSequence s1 = getAsset();
            CharSequence s2 = other.getAsset();
        if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
            if (!s1.equals(s2)) return false;
        } else if (!CharSequenceUtils.equals(s1, s2)) {
            return false;
        }
        }

        if (hasCfiCode() != other.hasCfiCode()) return false;
        if (hasCfiCode()) {
        if (getCfiCode().length() != other.getCfiCode().length()) return false;
            CharSequence s1 = getCfiCode();
            CharSequence s2 = other.getCfiCode();
        if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
            if (!s1.equals(s2)) return false;
        } else if (!CharSequenceUtils.equals(s1, s2)) {
            return false;
        }
        }

        if (hasUserDefinedInstrument() != other.hasUserDefinedInstrument()) return false;
        if (hasUserDefinedInstrument()) {
        // Compares the decoded booleans, which covers every present value because the setter
        // writes only 0 or 1.
        if (isUserDefinedInstrument() != other.isUserDefinedInstrument()) return false;
        }

        if (hasUnderlyingProduct() != other.hasUnderlyingProduct()) return false;
        if (hasUnderlyingProduct()) {
        // Enum identity comparison, as for vendorStatus.
        if (getUnderlyingProduct() != other.getUnderlyingProduct()) return false;
        }

        if (hasSecurityExchange() != other.hasSecurityExchange()) return false;
        if (hasSecurityExchange()) {
        if (getSecurityExchange().length() != other.getSecurityExchange().length()) return false;
            CharSequence s1 = getSecurityExchange();
            CharSequence s2 = other.getSecurityExchange();
        if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
            if (!s1.equals(s2)) return false;
        } else if (!CharSequenceUtils.equals(s1, s2)) {
            return false;
        }
        }

        if (hasMatchingAlgorithm() != other.hasMatchingAlgorithm()) return false;
        if (hasMatchingAlgorithm()) {
        if (getMatchingAlgorithm() != other.getMatchingAlgorithm()) return false;
        }

        if (hasMinTradeVolume() != other.hasMinTradeVolume()) return false;
        if (hasMinTradeVolume()) {
        // Volumes compare as plain longs.
        if (getMinTradeVolume() != other.getMinTradeVolume()) return false;
        }

        if (hasMaxTradeVolume() != other.hasMaxTradeVolume()) return false;
        if (hasMaxTradeVolume()) {
        if (getMaxTradeVolume() != other.getMaxTradeVolume()) return false;
        }

        if (hasMinPriceIncrement() != other.hasMinPriceIncrement()) return false;
        if (hasMinPriceIncrement()) {
        if (!Decimal64Utils.equals(getMinPriceIncrement(), other.getMinPriceIncrement())) return false;
        }

        if (hasMinPriceIncrementAmount() != other.hasMinPriceIncrementAmount()) return false;
        if (hasMinPriceIncrementAmount()) {
        if (!Decimal64Utils.equals(getMinPriceIncrementAmount(), other.getMinPriceIncrementAmount())) return false;
        }

        if (hasDisplayFactor() != other.hasDisplayFactor()) return false;
        if (hasDisplayFactor()) {
        if (!Decimal64Utils.equals(getDisplayFactor(), other.getDisplayFactor())) return false;
        }

        if (hasMainFraction() != other.hasMainFraction()) return false;
        if (hasMainFraction()) {
        // Short attributes compare with ==.
        if (getMainFraction() != other.getMainFraction()) return false;
        }

        if (hasSubFraction() != other.hasSubFraction()) return false;
        if (hasSubFraction()) {
        if (getSubFraction() != other.getSubFraction()) return false;
        }

        if (hasPriceDisplayFormat() != other.hasPriceDisplayFormat()) return false;
        if (hasPriceDisplayFormat()) {
        if (getPriceDisplayFormat() != other.getPriceDisplayFormat()) return false;
        }

        // Lists: presence must match, then size, then each position in order.
        if (hasMdFeeds() != other.hasMdFeeds()) return false;
        if (hasMdFeeds()) {
        if (getMdFeeds().size() != other.getMdFeeds().size()) return false;
            for (int j = 0; j < getMdFeeds().size(); j++)
            {
                // Null elements are matched position by position: a null on one side against an
                // element on the other fails, two nulls pass.
                if ((getMdFeeds().get(j) != null) != (other.getMdFeeds().get(j) != null)) return false;
                // Element equality is left to the element class; order matters, so the same
                // elements in a different order compare unequal.
                if (getMdFeeds().get(j) != null)
                if (!getMdFeeds().get(j).equals(other.getMdFeeds().get(j))) return false;
            }
        }

        if (hasEvents() != other.hasEvents()) return false;
        if (hasEvents()) {
        if (getEvents().size() != other.getEvents().size()) return false;
            for (int j = 0; j < getEvents().size(); j++)
            {
                if ((getEvents().get(j) != null) != (other.getEvents().get(j) != null)) return false;
                if (getEvents().get(j) != null)
                if (!getEvents().get(j).equals(other.getEvents().get(j))) return false;
            }
        }

        if (hasInstrumentAttributes() != other.hasInstrumentAttributes()) return false;
        if (hasInstrumentAttributes()) {
        if (getInstrumentAttributes().size() != other.getInstrumentAttributes().size()) return false;
            for (int j = 0; j < getInstrumentAttributes().size(); j++)
            {
                if ((getInstrumentAttributes().get(j) != null) != (other.getInstrumentAttributes().get(j) != null)) return false;
                if (getInstrumentAttributes().get(j) != null)
                if (!getInstrumentAttributes().get(j).equals(other.getInstrumentAttributes().get(j))) return false;
            }
        }

        if (hasLotTypeRules() != other.hasLotTypeRules()) return false;
        if (hasLotTypeRules()) {
        if (getLotTypeRules().size() != other.getLotTypeRules().size()) return false;
            for (int j = 0; j < getLotTypeRules().size(); j++)
            {
                if ((getLotTypeRules().get(j) != null) != (other.getLotTypeRules().get(j) != null)) return false;
                if (getLotTypeRules().get(j) != null)
                if (!getLotTypeRules().get(j).equals(other.getLotTypeRules().get(j))) return false;
            }
        }

        if (hasContractMultiplierUnit() != other.hasContractMultiplierUnit()) return false;
        if (hasContractMultiplierUnit()) {
        if (getContractMultiplierUnit().length() != other.getContractMultiplierUnit().length()) return false;
            CharSequence s1 = getContractMultiplierUnit();
            CharSequence s2 = other.getContractMultiplierUnit();
        if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
            if (!s1.equals(s2)) return false;
        } else if (!CharSequenceUtils.equals(s1, s2)) {
            return false;
        }
        }

        if (hasContractMultiplier() != other.hasContractMultiplier()) return false;
        if (hasContractMultiplier()) {
        if (getContractMultiplier() != other.getContractMultiplier()) return false;
        }

        if (hasUnitOfMeasure() != other.hasUnitOfMeasure()) return false;
        if (hasUnitOfMeasure()) {
        if (getUnitOfMeasure().length() != other.getUnitOfMeasure().length()) return false;
            CharSequence s1 = getUnitOfMeasure();
            CharSequence s2 = other.getUnitOfMeasure();
        if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
            if (!s1.equals(s2)) return false;
        } else if (!CharSequenceUtils.equals(s1, s2)) {
            return false;
        }
        }

        if (hasUnitOfMeasureQuantity() != other.hasUnitOfMeasureQuantity()) return false;
        if (hasUnitOfMeasureQuantity()) {
        if (!Decimal64Utils.equals(getUnitOfMeasureQuantity(), other.getUnitOfMeasureQuantity())) return false;
        }

        if (hasDecayQuantity() != other.hasDecayQuantity()) return false;
        if (hasDecayQuantity()) {
        if (getDecayQuantity() != other.getDecayQuantity()) return false;
        }

        if (hasDecayStartDate() != other.hasDecayStartDate()) return false;
        if (hasDecayStartDate()) {
        if (getDecayStartDate() != other.getDecayStartDate()) return false;
        }

        if (hasOriginalContractSize() != other.hasOriginalContractSize()) return false;
        if (hasOriginalContractSize()) {
        if (getOriginalContractSize() != other.getOriginalContractSize()) return false;
        }

        if (hasHighLimitPrice() != other.hasHighLimitPrice()) return false;
        if (hasHighLimitPrice()) {
        if (!Decimal64Utils.equals(getHighLimitPrice(), other.getHighLimitPrice())) return false;
        }

        if (hasLowLimitPrice() != other.hasLowLimitPrice()) return false;
        if (hasLowLimitPrice()) {
        if (!Decimal64Utils.equals(getLowLimitPrice(), other.getLowLimitPrice())) return false;
        }

        if (hasMaxPriceVariation() != other.hasMaxPriceVariation()) return false;
        if (hasMaxPriceVariation()) {
        if (!Decimal64Utils.equals(getMaxPriceVariation(), other.getMaxPriceVariation())) return false;
        }

        if (hasTradingReferencePrice() != other.hasTradingReferencePrice()) return false;
        if (hasTradingReferencePrice()) {
        if (!Decimal64Utils.equals(getTradingReferencePrice(), other.getTradingReferencePrice())) return false;
        }

        if (hasSettlementPriceType() != other.hasSettlementPriceType()) return false;
        if (hasSettlementPriceType()) {
        if (getSettlementPriceType().length() != other.getSettlementPriceType().length()) return false;
            CharSequence s1 = getSettlementPriceType();
            CharSequence s2 = other.getSettlementPriceType();
        if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
            if (!s1.equals(s2)) return false;
        } else if (!CharSequenceUtils.equals(s1, s2)) {
            return false;
        }
        }

        if (hasTradingReferenceDate() != other.hasTradingReferenceDate()) return false;
        if (hasTradingReferenceDate()) {
        if (getTradingReferenceDate() != other.getTradingReferenceDate()) return false;
        }

        if (hasOpenInterestQuantity() != other.hasOpenInterestQuantity()) return false;
        if (hasOpenInterestQuantity()) {
        if (getOpenInterestQuantity() != other.getOpenInterestQuantity()) return false;
        }

        if (hasClearedVolume() != other.hasClearedVolume()) return false;
        if (hasClearedVolume()) {
        if (getClearedVolume() != other.getClearedVolume()) return false;
        }

        // Reached only when every inherited and CME attribute matched.
        return true;
    }

    /**
     * Starts from Future's hash and folds in each present CME attribute with the 31 * hash + value
     * step in field order; absent attributes add nothing. Text hashes through toString, so the
     * result depends on the characters and not on the CharSequence class.
     */
    @Override
    public int hashCode() {
        int hash = super.hashCode();
        if (hasCurrencyName()) hash = 31 * hash + getCurrencyName().toString().hashCode();
        if (hasVendorName()) hash = 31 * hash + getVendorName().toString().hashCode();
        // Example: with hash 7 so far and securityId 42, this gives 31 * 7 + 42 = 259, since
        // Integer.hashCode is the value itself.
        if (hasSecurityId()) hash = 31 * hash + Integer.valueOf(getSecurityId()).hashCode();
        if (hasSecurity()) hash = 31 * hash + getSecurity().toString().hashCode();
        if (hasVendorFeedSecurity()) hash = 31 * hash + getVendorFeedSecurity().toString().hashCode();
        if (hasVendorTradingSecurity()) hash = 31 * hash + getVendorTradingSecurity().toString().hashCode();
        if (hasVendorCurrency()) hash = 31 * hash + getVendorCurrency().toString().hashCode();
        // Enums add their getNumber value rather than Object.hashCode, so the hash does not change
        // between JVM runs.
        if (hasVendorStatus()) hash = 31 * hash + getVendorStatus().getNumber();
        // Decimal64 fields hash their raw bits: Long.hashCode is (int)(bits ^ (bits >>> 32)).
        if (hasOrderPricePrecision()) hash = 31 * hash + Long.valueOf(getOrderPricePrecision()).hashCode();
        if (hasOrderSizePrecision()) hash = 31 * hash + Long.valueOf(getOrderSizePrecision()).hashCode();
        if (hasOrderPriceMultiplier()) hash = 31 * hash + Long.valueOf(getOrderPriceMultiplier()).hashCode();
        if (hasMinOrderSize()) hash = 31 * hash + Long.valueOf(getMinOrderSize()).hashCode();
        if (hasMaxOrderSize()) hash = 31 * hash + Long.valueOf(getMaxOrderSize()).hashCode();
        if (hasMinOrderPrice()) hash = 31 * hash + Long.valueOf(getMinOrderPrice()).hashCode();
        if (hasMaxOrderPrice()) hash = 31 * hash + Long.valueOf(getMaxOrderPrice()).hashCode();
        if (hasVendorSecurity()) hash = 31 * hash + getVendorSecurity().toString().hashCode();
        if (hasGroup()) hash = 31 * hash + getGroup().toString().hashCode();
        if (hasCategory()) hash = 31 * hash + getCategory().toString().hashCode();
        if (hasSubgroup()) hash = 31 * hash + getSubgroup().toString().hashCode();
        if (hasSubcategory()) hash = 31 * hash + getSubcategory().toString().hashCode();
        if (hasMatchEventIndicator()) hash = 31 * hash + getMatchEventIndicator().toString().hashCode();
        if (hasLastUpdateTime()) hash = 31 * hash + Long.valueOf(getLastUpdateTime()).hashCode();
        if (hasChannelId()) hash = 31 * hash + getChannelId().toString().hashCode();
        if (hasMarketSegmentId()) hash = 31 * hash + Integer.valueOf(getMarketSegmentId()).hashCode();
        if (hasMaturityMonthYear()) hash = 31 * hash + getMaturityMonthYear().toString().hashCode();
        if (hasSecurityGroup()) hash = 31 * hash + getSecurityGroup().toString().hashCode();
        if (hasAsset()) hash = 31 * hash + getAsset().toString().hashCode();
        if (hasCfiCode()) hash = 31 * hash + getCfiCode().toString().hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        if (hasUserDefinedInstrument()) hash = 31 * hash + Boolean.valueOf(isUserDefinedInstrument()).hashCode();
        if (hasUnderlyingProduct()) hash = 31 * hash + getUnderlyingProduct().getNumber();
        if (hasSecurityExchange()) hash = 31 * hash + getSecurityExchange().toString().hashCode();
        if (hasMatchingAlgorithm()) hash = 31 * hash + getMatchingAlgorithm().getNumber();
        if (hasMinTradeVolume()) hash = 31 * hash + Long.valueOf(getMinTradeVolume()).hashCode();
        if (hasMaxTradeVolume()) hash = 31 * hash + Long.valueOf(getMaxTradeVolume()).hashCode();
        if (hasMinPriceIncrement()) hash = 31 * hash + Long.valueOf(getMinPriceIncrement()).hashCode();
        if (hasMinPriceIncrementAmount()) hash = 31 * hash + Long.valueOf(getMinPriceIncrementAmount()).hashCode();
        if (hasDisplayFactor()) hash = 31 * hash + Long.valueOf(getDisplayFactor()).hashCode();
        // Short.hashCode is the value itself, so mainFraction 8 adds 8 after the multiply.
        if (hasMainFraction()) hash = 31 * hash + Short.valueOf(getMainFraction()).hashCode();
        if (hasSubFraction()) hash = 31 * hash + Short.valueOf(getSubFraction()).hashCode();
        if (hasPriceDisplayFormat()) hash = 31 * hash + Short.valueOf(getPriceDisplayFormat()).hashCode();
        // List elements are XORed into the hash instead of using the 31 step, so element order
        // does not change the result, and equal lists still give equal hashes because equals
        // demands the same elements at each position. Example: an element with hash 5 appearing
        // twice adds 5 ^ 5 = 0.
        if (hasMdFeeds()) {
            for (int j = 0; j < getMdFeeds().size(); j++)
            {
                hash ^= getMdFeeds().get(j).hashCode();
            }
        }
        if (hasEvents()) {
            for (int j = 0; j < getEvents().size(); j++)
            {
                hash ^= getEvents().get(j).hashCode();
            }
        }
        if (hasInstrumentAttributes()) {
            for (int j = 0; j < getInstrumentAttributes().size(); j++)
            {
                hash ^= getInstrumentAttributes().get(j).hashCode();
            }
        }
        if (hasLotTypeRules()) {
            for (int j = 0; j < getLotTypeRules().size(); j++)
            {
                hash ^= getLotTypeRules().get(j).hashCode();
            }
        }
        // After the lists the 31 step resumes, so the remaining attributes again weigh by
        // position.
        if (hasContractMultiplierUnit()) hash = 31 * hash + getContractMultiplierUnit().toString().hashCode();
        if (hasContractMultiplier()) hash = 31 * hash + Integer.valueOf(getContractMultiplier()).hashCode();
        if (hasUnitOfMeasure()) hash = 31 * hash + getUnitOfMeasure().toString().hashCode();
        if (hasUnitOfMeasureQuantity()) hash = 31 * hash + Long.valueOf(getUnitOfMeasureQuantity()).hashCode();
        if (hasDecayQuantity()) hash = 31 * hash + Integer.valueOf(getDecayQuantity()).hashCode();
        if (hasDecayStartDate()) hash = 31 * hash + Long.valueOf(getDecayStartDate()).hashCode();
        if (hasOriginalContractSize()) hash = 31 * hash + Integer.valueOf(getOriginalContractSize()).hashCode();
        if (hasHighLimitPrice()) hash = 31 * hash + Long.valueOf(getHighLimitPrice()).hashCode();
        if (hasLowLimitPrice()) hash = 31 * hash + Long.valueOf(getLowLimitPrice()).hashCode();
        if (hasMaxPriceVariation()) hash = 31 * hash + Long.valueOf(getMaxPriceVariation()).hashCode();
        if (hasTradingReferencePrice()) hash = 31 * hash + Long.valueOf(getTradingReferencePrice()).hashCode();
        if (hasSettlementPriceType()) hash = 31 * hash + getSettlementPriceType().toString().hashCode();
        if (hasTradingReferenceDate()) hash = 31 * hash + Long.valueOf(getTradingReferenceDate()).hashCode();
        if (hasOpenInterestQuantity()) hash = 31 * hash + Long.valueOf(getOpenInterestQuantity()).hashCode();
        if (hasClearedVolume()) hash = 31 * hash + Long.valueOf(getClearedVolume()).hashCode();
        return hash;
    }

    /**
     * Copies Future attributes through super.copyFrom, then, only when the template is a
     * CMEFutureInfo, makes every CME attribute match the template: present values are copied and
     * absent ones are nullified here. Any other RecordInfo leaves the CME attributes as they were.
     */
    @Override
    public CMEFuture copyFrom(RecordInfo template) {
        // Inherited attributes are copied first, whatever the template type.
        super.copyFrom(template);

        // For a template that is not a CMEFutureInfo this branch is skipped and the CME fields
        // keep their current values.
        if (template instanceof CMEFutureInfo) {
            CMEFutureInfo t = (CMEFutureInfo)template;
            // Text copy: if this record already holds a StringBuilder it is emptied with
            // setLength(0) and reused, otherwise a new StringBuilder is set, and then the
            // template's characters are appended. The result keeps no reference to the template's
            // text, but a StringBuilder a caller passed in earlier is overwritten in place.
            if (t.hasCurrencyName()) { if (hasCurrencyName() && getCurrencyName() instanceof StringBuilder) ((StringBuilder)getCurrencyName()).setLength(0); else setCurrencyName(new StringBuilder()); ((StringBuilder)getCurrencyName()).append(t.getCurrencyName()); } else nullifyCurrencyName();
            if (t.hasVendorName()) { if (hasVendorName() && getVendorName() instanceof StringBuilder) ((StringBuilder)getVendorName()).setLength(0); else setVendorName(new StringBuilder()); ((StringBuilder)getVendorName()).append(t.getVendorName()); } else nullifyVendorName();
            // Scalar copy: the template's value when present, otherwise this side's sentinel
            // through nullify, so absence carries over as well.
            if (t.hasSecurityId()) setSecurityId(t.getSecurityId()); else nullifySecurityId();
            if (t.hasSecurity()) { if (hasSecurity() && getSecurity() instanceof StringBuilder) ((StringBuilder)getSecurity()).setLength(0); else setSecurity(new StringBuilder()); ((StringBuilder)getSecurity()).append(t.getSecurity()); } else nullifySecurity();
            if (t.hasVendorFeedSecurity()) { if (hasVendorFeedSecurity() && getVendorFeedSecurity() instanceof StringBuilder) ((StringBuilder)getVendorFeedSecurity()).setLength(0); else setVendorFeedSecurity(new StringBuilder()); ((StringBuilder)getVendorFeedSecurity()).append(t.getVendorFeedSecurity()); } else nullifyVendorFeedSecurity();
            if (t.hasVendorTradingSecurity()) { if (hasVendorTradingSecurity() && getVendorTradingSecurity() instanceof StringBuilder) ((StringBuilder)getVendorTradingSecurity()).setLength(0); else setVendorTradingSecurity(new StringBuilder()); ((StringBuilder)getVendorTradingSecurity()).append(t.getVendorTradingSecurity()); } else nullifyVendorTradingSecurity();
            if (t.hasVendorCurrency()) { if (hasVendorCurrency() && getVendorCurrency() instanceof StringBuilder) ((StringBuilder)getVendorCurrency()).setLength(0); else setVendorCurrency(new StringBuilder()); ((StringBuilder)getVendorCurrency()).append(t.getVendorCurrency()); } else nullifyVendorCurrency();
            // Enum constants are assigned directly; an absent template status becomes null here,
            // not UNKNOWN.
            if (t.hasVendorStatus()) setVendorStatus(t.getVendorStatus()); else nullifyVendorStatus();
            // Decimal64 values are plain longs, so assignment copies them.
            if (t.hasOrderPricePrecision()) setOrderPricePrecision(t.getOrderPricePrecision()); else nullifyOrderPricePrecision();
            if (t.hasOrderSizePrecision()) setOrderSizePrecision(t.getOrderSizePrecision()); else nullifyOrderSizePrecision();
            if (t.hasOrderPriceMultiplier()) setOrderPriceMultiplier(t.getOrderPriceMultiplier()); else nullifyOrderPriceMultiplier();
            if (t.hasMinOrderSize()) setMinOrderSize(t.getMinOrderSize()); else nullifyMinOrderSize();
            if (t.hasMaxOrderSize()) setMaxOrderSize(t.getMaxOrderSize()); else nullifyMaxOrderSize();
            if (t.hasMinOrderPrice()) setMinOrderPrice(t.getMinOrderPrice()); else nullifyMinOrderPrice();
            if (t.hasMaxOrderPrice()) setMaxOrderPrice(t.getMaxOrderPrice()); else nullifyMaxOrderPrice();
            if (t.hasVendorSecurity()) { if (hasVendorSecurity() && getVendorSecurity() instanceof StringBuilder) ((StringBuilder)getVendorSecurity()).setLength(0); else setVendorSecurity(new StringBuilder()); ((StringBuilder)getVendorSecurity()).append(t.getVendorSecurity()); } else nullifyVendorSecurity();
            if (t.hasGroup()) { if (hasGroup() && getGroup() instanceof StringBuilder) ((StringBuilder)getGroup()).setLength(0); else setGroup(new StringBuilder()); ((StringBuilder)getGroup()).append(t.getGroup()); } else nullifyGroup();
            if (t.hasCategory()) { if (hasCategory() && getCategory() instanceof StringBuilder) ((StringBuilder)getCategory()).setLength(0); else setCategory(new StringBuilder()); ((StringBuilder)getCategory()).append(t.getCategory()); } else nullifyCategory();
            if (t.hasSubgroup()) { if (hasSubgroup() && getSubgroup() instanceof StringBuilder) ((StringBuilder)getSubgroup()).setLength(0); else setSubgroup(new StringBuilder()); ((StringBuilder)getSubgroup()).append(t.getSubgroup()); } else nullifySubgroup();
            if (t.hasSubcategory()) { if (hasSubcategory() && getSubcategory() instanceof StringBuilder) ((StringBuilder)getSubcategory()).setLength(0); else setSubcategory(new StringBuilder()); ((StringBuilder)getSubcategory()).append(t.getSubcategory()); } else nullifySubcategory();
            if (t.hasMatchEventIndicator()) { if (hasMatchEventIndicator() && getMatchEventIndicator() instanceof StringBuilder) ((StringBuilder)getMatchEventIndicator()).setLength(0); else setMatchEventIndicator(new StringBuilder()); ((StringBuilder)getMatchEventIndicator()).append(t.getMatchEventIndicator()); } else nullifyMatchEventIndicator();
            if (t.hasLastUpdateTime()) setLastUpdateTime(t.getLastUpdateTime()); else nullifyLastUpdateTime();
            if (t.hasChannelId()) { if (hasChannelId() && getChannelId() instanceof StringBuilder) ((StringBuilder)getChannelId()).setLength(0); else setChannelId(new StringBuilder()); ((StringBuilder)getChannelId()).append(t.getChannelId()); } else nullifyChannelId();
            if (t.hasMarketSegmentId()) setMarketSegmentId(t.getMarketSegmentId()); else nullifyMarketSegmentId();
            if (t.hasMaturityMonthYear()) { if (hasMaturityMonthYear() && getMaturityMonthYear() instanceof StringBuilder) ((StringBuilder)getMaturityMonthYear()).setLength(0); else setMaturityMonthYear(new StringBuilder()); ((StringBuilder)getMaturityMonthYear()).append(t.getMaturityMonthYear()); } else nullifyMaturityMonthYear();
            if (t.hasSecurityGroup()) { if (hasSecurityGroup() && getSecurityGroup() instanceof StringBuilder) ((StringBuilder)getSecurityGroup()).setLength(0); else setSecurityGroup(new StringBuilder()); ((StringBuilder)getSecurityGroup()).append(t.getSecurityGroup()); } else nullifySecurityGroup();
            if (t.hasAsset()) { if (hasAsset() && getAsset() instanceof StringBuilder) ((StringBuilder)getAsset()).setLength(0); else setAsset(new StringBuilder()); ((StringBuilder)getAsset()).append(t.getAsset()); } else nullifyAsset();
            if (t.hasCfiCode()) { if (hasCfiCode() && getCfiCode() instanceof StringBuilder) ((StringBuilder)getCfiCode()).setLength(0); else setCfiCode(new StringBuilder()); ((StringBuilder)getCfiCode()).append(t.getCfiCode()); } else nullifyCfiCode();
            // Copies the decoded boolean, which the setter encodes again as 0 or 1.
            if (t.hasUserDefinedInstrument()) setUserDefinedInstrument(t.isUserDefinedInstrument()); else nullifyUserDefinedInstrument();
            if (t.hasUnderlyingProduct()) setUnderlyingProduct(t.getUnderlyingProduct()); else nullifyUnderlyingProduct();
            if (t.hasSecurityExchange()) { if (hasSecurityExchange() && getSecurityExchange() instanceof StringBuilder) ((StringBuilder)getSecurityExchange()).setLength(0); else setSecurityExchange(new StringBuilder()); ((StringBuilder)getSecurityExchange()).append(t.getSecurityExchange()); } else nullifySecurityExchange();
            if (t.hasMatchingAlgorithm()) setMatchingAlgorithm(t.getMatchingAlgorithm()); else nullifyMatchingAlgorithm();
            if (t.hasMinTradeVolume()) setMinTradeVolume(t.getMinTradeVolume()); else nullifyMinTradeVolume();
            if (t.hasMaxTradeVolume()) setMaxTradeVolume(t.getMaxTradeVolume()); else nullifyMaxTradeVolume();
            if (t.hasMinPriceIncrement()) setMinPriceIncrement(t.getMinPriceIncrement()); else nullifyMinPriceIncrement();
            if (t.hasMinPriceIncrementAmount()) setMinPriceIncrementAmount(t.getMinPriceIncrementAmount()); else nullifyMinPriceIncrementAmount();
            if (t.hasDisplayFactor()) setDisplayFactor(t.getDisplayFactor()); else nullifyDisplayFactor();
            if (t.hasMainFraction()) setMainFraction(t.getMainFraction()); else nullifyMainFraction();
            if (t.hasSubFraction()) setSubFraction(t.getSubFraction()); else nullifySubFraction();
            if (t.hasPriceDisplayFormat()) setPriceDisplayFormat(t.getPriceDisplayFormat()); else nullifyPriceDisplayFormat();
             // List copy: a missing list is created with the template's size as capacity, an
             // existing one is cleared and reused, and then each element's clone() result is added
             // rather than the element itself.
             if (t.hasMdFeeds()) {{
                // Reusing the list keeps its reference, so anything else holding that list sees it
                // emptied and refilled.
                if (!hasMdFeeds()) setMdFeeds(new ObjectArrayList<>(t.getMdFeeds().size())); else getMdFeeds().clear();
                // Example: a template with two feeds and this side holding five leaves exactly two
                // clones after the clear and this loop.
                for (int _i = 0; _i < t.getMdFeeds().size(); ++_i)
                    getMdFeeds().add(t.getMdFeeds().get(_i).clone());
            }} else nullifyMdFeeds();
             if (t.hasEvents()) {{
                if (!hasEvents()) setEvents(new ObjectArrayList<>(t.getEvents().size())); else getEvents().clear();
                for (int _i = 0; _i < t.getEvents().size(); ++_i)
                    getEvents().add(t.getEvents().get(_i).clone());
            }} else nullifyEvents();
             if (t.hasInstrumentAttributes()) {{
                if (!hasInstrumentAttributes()) setInstrumentAttributes(new ObjectArrayList<>(t.getInstrumentAttributes().size())); else getInstrumentAttributes().clear();
                for (int _i = 0; _i < t.getInstrumentAttributes().size(); ++_i)
                    getInstrumentAttributes().add(t.getInstrumentAttributes().get(_i).clone());
            }} else nullifyInstrumentAttributes();
             if (t.hasLotTypeRules()) {{
                if (!hasLotTypeRules()) setLotTypeRules(new ObjectArrayList<>(t.getLotTypeRules().size())); else getLotTypeRules().clear();
                for (int _i = 0; _i < t.getLotTypeRules().size(); ++_i)
                    getLotTypeRules().add(t.getLotTypeRules().get(_i).clone());
            }} else nullifyLotTypeRules();
            if (t.hasContractMultiplierUnit()) { if (hasContractMultiplierUnit() && getContractMultiplierUnit() instanceof StringBuilder) ((StringBuilder)getContractMultiplierUnit()).setLength(0); else setContractMultiplierUnit(new StringBuilder()); ((StringBuilder)getContractMultiplierUnit()).append(t.getContractMultiplierUnit()); } else nullifyContractMultiplierUnit();
            if (t.hasContractMultiplier()) setContractMultiplier(t.getContractMultiplier()); else nullifyContractMultiplier();
            if (t.hasUnitOfMeasure()) { if (hasUnitOfMeasure() && getUnitOfMeasure() instanceof StringBuilder) ((StringBuilder)getUnitOfMeasure()).setLength(0); else setUnitOfMeasure(new StringBuilder()); ((StringBuilder)getUnitOfMeasure()).append(t.getUnitOfMeasure()); } else nullifyUnitOfMeasure();
            if (t.hasUnitOfMeasureQuantity()) setUnitOfMeasureQuantity(t.getUnitOfMeasureQuantity()); else nullifyUnitOfMeasureQuantity();
            if (t.hasDecayQuantity()) setDecayQuantity(t.getDecayQuantity()); else nullifyDecayQuantity();
            if (t.hasDecayStartDate()) setDecayStartDate(t.getDecayStartDate()); else nullifyDecayStartDate();
            if (t.hasOriginalContractSize()) setOriginalContractSize(t.getOriginalContractSize()); else nullifyOriginalContractSize();
            if (t.hasHighLimitPrice()) setHighLimitPrice(t.getHighLimitPrice()); else nullifyHighLimitPrice();
            if (t.hasLowLimitPrice()) setLowLimitPrice(t.getLowLimitPrice()); else nullifyLowLimitPrice();
            if (t.hasMaxPriceVariation()) setMaxPriceVariation(t.getMaxPriceVariation()); else nullifyMaxPriceVariation();
            if (t.hasTradingReferencePrice()) setTradingReferencePrice(t.getTradingReferencePrice()); else nullifyTradingReferencePrice();
            if (t.hasSettlementPriceType()) { if (hasSettlementPriceType() && getSettlementPriceType() instanceof StringBuilder) ((StringBuilder)getSettlementPriceType()).setLength(0); else setSettlementPriceType(new StringBuilder()); ((StringBuilder)getSettlementPriceType()).append(t.getSettlementPriceType()); } else nullifySettlementPriceType();
            if (t.hasTradingReferenceDate()) setTradingReferenceDate(t.getTradingReferenceDate()); else nullifyTradingReferenceDate();
            if (t.hasOpenInterestQuantity()) setOpenInterestQuantity(t.getOpenInterestQuantity()); else nullifyOpenInterestQuantity();
            if (t.hasClearedVolume()) setClearedVolume(t.getClearedVolume()); else nullifyClearedVolume();
        }
        // Returned for chaining; clone relies on this.
        return this;
    }

    /**
     * Builds a fresh StringBuilder and delegates to toString(StringBuilder), so both forms produce
     * the same text.
     */
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        return toString(str).toString();
    }

    /**
     * Appends a JSON-like object: a "$type" entry, then each present CME attribute, then the
     * inherited ones, with absent attributes left out entirely. Text, enums and timestamps go
     * inside quotes as they are, numbers and booleans are unquoted, and decimal64 values go
     * through Decimal64Utils.appendTo. Returns the same builder so callers can keep appending.
     */
    @Override
    public StringBuilder toString(StringBuilder str) {
        // Opens with the type tag; every later entry starts with ", " so no trailing separator
        // needs handling.
        str.append("{ \"$type\":  \"CMEFuture\"");

        if (hasCurrencyName()) str.append(", \"currencyName\": \"").append(getCurrencyName()).append("\"");
        if (hasVendorName()) str.append(", \"vendorName\": \"").append(getVendorName()).append("\"");
        // Ints print unquoted, for example , "securityId": 42.
        if (hasSecurityId()) str.append(", \"securityId\": ").append(getSecurityId());
        if (hasSecurity()) str.append(", \"security\": \"").append(getSecurity()).append("\"");
        if (hasVendorFeedSecurity()) str.append(", \"vendorFeedSecurity\": \"").append(getVendorFeedSecurity()).append("\"");
        if (hasVendorTradingSecurity()) str.append(", \"vendorTradingSecurity\": \"").append(getVendorTradingSecurity()).append("\"");
        if (hasVendorCurrency()) str.append(", \"vendorCurrency\": \"").append(getVendorCurrency()).append("\"");
        // Enums print through their toString inside quotes.
        if (hasVendorStatus()) str.append(", \"vendorStatus\": \"").append(getVendorStatus()).append("\"");
        // Decimal64 values are written straight into the builder by Decimal64Utils.appendTo rather
        // than through a temporary String.
        if (hasOrderPricePrecision()) { str.append(", \"orderPricePrecision\": "); Decimal64Utils.appendTo(getOrderPricePrecision(), str); }
        if (hasOrderSizePrecision()) { str.append(", \"orderSizePrecision\": "); Decimal64Utils.appendTo(getOrderSizePrecision(), str); }
        if (hasOrderPriceMultiplier()) { str.append(", \"orderPriceMultiplier\": "); Decimal64Utils.appendTo(getOrderPriceMultiplier(), str); }
        if (hasMinOrderSize()) { str.append(", \"minOrderSize\": "); Decimal64Utils.appendTo(getMinOrderSize(), str); }
        if (hasMaxOrderSize()) { str.append(", \"maxOrderSize\": "); Decimal64Utils.appendTo(getMaxOrderSize(), str); }
        if (hasMinOrderPrice()) { str.append(", \"minOrderPrice\": "); Decimal64Utils.appendTo(getMinOrderPrice(), str); }
        if (hasMaxOrderPrice()) { str.append(", \"maxOrderPrice\": "); Decimal64Utils.appendTo(getMaxOrderPrice(), str); }
        if (hasVendorSecurity()) str.append(", \"vendorSecurity\": \"").append(getVendorSecurity()).append("\"");
        if (hasGroup()) str.append(", \"group\": \"").append(getGroup()).append("\"");
        if (hasCategory()) str.append(", \"category\": \"").append(getCategory()).append("\"");
        if (hasSubgroup()) str.append(", \"subgroup\": \"").append(getSubgroup()).append("\"");
        if (hasSubcategory()) str.append(", \"subcategory\": \"").append(getSubcategory()).append("\"");
        if (hasMatchEventIndicator()) str.append(", \"matchEventIndicator\": \"").append(getMatchEventIndicator()).append("\"");
        // Timestamps print as the raw long inside quotes, not as a formatted date.
        if (hasLastUpdateTime()) str.append(", \"lastUpdateTime\": \"").append(getLastUpdateTime()).append("\"");
        if (hasChannelId()) str.append(", \"channelId\": \"").append(getChannelId()).append("\"");
        if (hasMarketSegmentId()) str.append(", \"marketSegmentId\": ").append(getMarketSegmentId());
        if (hasMaturityMonthYear()) str.append(", \"maturityMonthYear\": \"").append(getMaturityMonthYear()).append("\"");
        if (hasSecurityGroup()) str.append(", \"securityGroup\": \"").append(getSecurityGroup()).append("\"");
        if (hasAsset()) str.append(", \"asset\": \"").append(getAsset()).append("\"");
        if (hasCfiCode()) str.append(", \"cfiCode\": \"").append(getCfiCode()).append("\"");
        // The flag prints as an unquoted true or false.
        if (hasUserDefinedInstrument()) str.append(", \"userDefinedInstrument\": ").append(isUserDefinedInstrument());
        if (hasUnderlyingProduct()) str.append(", \"underlyingProduct\": \"").append(getUnderlyingProduct()).append("\"");
        if (hasSecurityExchange()) str.append(", \"securityExchange\": \"").append(getSecurityExchange()).append("\"");
        if (hasMatchingAlgorithm()) str.append(", \"matchingAlgorithm\": \"").append(getMatchingAlgorithm()).append("\"");
        if (hasMinTradeVolume()) str.append(", \"minTradeVolume\": ").append(getMinTradeVolume());
        if (hasMaxTradeVolume()) str.append(", \"maxTradeVolume\": ").append(getMaxTradeVolume());
        if (hasMinPriceIncrement()) { str.append(", \"minPriceIncrement\": "); Decimal64Utils.appendTo(getMinPriceIncrement(), str); }
        if (hasMinPriceIncrementAmount()) { str.append(", \"minPriceIncrementAmount\": "); Decimal64Utils.appendTo(getMinPriceIncrementAmount(), str); }
        if (hasDisplayFactor()) { str.append(", \"displayFactor\": "); Decimal64Utils.appendTo(getDisplayFactor(), str); }
        if (hasMainFraction()) str.append(", \"mainFraction\": ").append(getMainFraction());
        if (hasSubFraction()) str.append(", \"subFraction\": ").append(getSubFraction());
        if (hasPriceDisplayFormat()) str.append(", \"priceDisplayFormat\": ").append(getPriceDisplayFormat());
        // Lists print as arrays: the first element with no leading separator, then ", " before
        // each later one, and null elements written as null. Example: two feeds print as [a, b];
        // an empty list prints [].
        if (hasMdFeeds()) { str.append(", \"mdFeeds\": ["); if (getMdFeeds().size() > 0) { if (getMdFeeds().get(0) == null) str.append("null"); else getMdFeeds().get(0).toString(str);
        } for (int i = 1; i < getMdFeeds().size(); i++) { str.append(", "); if (getMdFeeds().get(i) == null) str.append("null"); else getMdFeeds().get(i).toString(str); } str.append("]"); }
        if (hasEvents()) { str.append(", \"events\": ["); if (getEvents().size() > 0) { if (getEvents().get(0) == null) str.append("null"); else getEvents().get(0).toString(str);
        } for (int i = 1; i < getEvents().size(); i++) { str.append(", "); if (getEvents().get(i) == null) str.append("null"); else getEvents().get(i).toString(str); } str.append("]"); }
        if (hasInstrumentAttributes()) { str.append(", \"instrumentAttributes\": ["); if (getInstrumentAttributes().size() > 0) { if (getInstrumentAttributes().get(0) == null) str.append("null"); else getInstrumentAttributes().get(0).toString(str);
        } for (int i = 1; i < getInstrumentAttributes().size(); i++) { str.append(", "); if (getInstrumentAttributes().get(i) == null) str.append("null"); else getInstrumentAttributes().get(i).toString(str); } str.append("]"); }
        if (hasLotTypeRules()) { str.append(", \"lotTypeRules\": ["); if (getLotTypeRules().size() > 0) { if (getLotTypeRules().get(0) == null) str.append("null"); else getLotTypeRules().get(0).toString(str);
        } for (int i = 1; i < getLotTypeRules().size(); i++) { str.append(", "); if (getLotTypeRules().get(i) == null) str.append("null"); else getLotTypeRules().get(i).toString(str); } str.append("]"); }
        if (hasContractMultiplierUnit()) str.append(", \"contractMultiplierUnit\": \"").append(getContractMultiplierUnit()).append("\"");
        if (hasContractMultiplier()) str.append(", \"contractMultiplier\": ").append(getContractMultiplier());
        if (hasUnitOfMeasure()) str.append(", \"unitOfMeasure\": \"").append(getUnitOfMeasure()).append("\"");
        if (hasUnitOfMeasureQuantity()) { str.append(", \"unitOfMeasureQuantity\": "); Decimal64Utils.appendTo(getUnitOfMeasureQuantity(), str); }
        if (hasDecayQuantity()) str.append(", \"decayQuantity\": ").append(getDecayQuantity());
        if (hasDecayStartDate()) str.append(", \"decayStartDate\": \"").append(getDecayStartDate()).append("\"");
        if (hasOriginalContractSize()) str.append(", \"originalContractSize\": ").append(getOriginalContractSize());
        if (hasHighLimitPrice()) { str.append(", \"highLimitPrice\": "); Decimal64Utils.appendTo(getHighLimitPrice(), str); }
        if (hasLowLimitPrice()) { str.append(", \"lowLimitPrice\": "); Decimal64Utils.appendTo(getLowLimitPrice(), str); }
        if (hasMaxPriceVariation()) { str.append(", \"maxPriceVariation\": "); Decimal64Utils.appendTo(getMaxPriceVariation(), str); }
        if (hasTradingReferencePrice()) { str.append(", \"tradingReferencePrice\": "); Decimal64Utils.appendTo(getTradingReferencePrice(), str); }
        if (hasSettlementPriceType()) str.append(", \"settlementPriceType\": \"").append(getSettlementPriceType()).append("\"");
        if (hasTradingReferenceDate()) str.append(", \"tradingReferenceDate\": \"").append(getTradingReferenceDate()).append("\"");
        if (hasOpenInterestQuantity()) str.append(", \"openInterestQuantity\": ").append(getOpenInterestQuantity());
        if (hasClearedVolume()) str.append(", \"clearedVolume\": ").append(getClearedVolume());
        // Inherited Future attributes follow the CME ones; they are printed here rather than
        // through a super call, so an inherited attribute shows up only if it is listed in this
        // method.
        if (hasExpirationDate()) str.append(", \"expirationDate\": \"").append(getExpirationDate()).append("\"");
        if (hasFirstTradedDate()) str.append(", \"firstTradedDate\": \"").append(getFirstTradedDate()).append("\"");
        if (hasLastTradedDate()) str.append(", \"lastTradedDate\": \"").append(getLastTradedDate()).append("\"");
        if (hasRollDate()) str.append(", \"rollDate\": \"").append(getRollDate()).append("\"");
        if (hasFirstNoticeDate()) str.append(", \"firstNoticeDate\": \"").append(getFirstNoticeDate()).append("\"");
        if (hasContractMonth()) str.append(", \"contractMonth\": ").append(getContractMonth());
        if (hasContractYear()) str.append(", \"contractYear\": ").append(getContractYear());
        if (hasRootSymbol()) str.append(", \"rootSymbol\": \"").append(getRootSymbol()).append("\"");
        // priceFormat is a nested object printed through its own toString(StringBuilder).
        if (hasPriceFormat()) { str.append(", \"priceFormat\": "); getPriceFormat().toString(str); }
        if (hasContractMonths()) str.append(", \"contractMonths\": \"").append(getContractMonths()).append("\"");
        if (hasExchangeId()) str.append(", \"exchangeId\": \"").append(getExchangeId()).append("\"");
        if (hasBrokerID()) str.append(", \"brokerID\": \"").append(getBrokerID()).append("\"");
        if (hasName()) str.append(", \"name\": \"").append(getName()).append("\"");
        if (hasMultiplier()) str.append(", \"multiplier\": ").append(getMultiplier());
        if (hasTick()) str.append(", \"tick\": ").append(getTick());
        if (hasIssueDate()) str.append(", \"issueDate\": \"").append(getIssueDate()).append("\"");
        if (hasInactiveDate()) str.append(", \"inactiveDate\": \"").append(getInactiveDate()).append("\"");
        if (hasCurrencyCode()) str.append(", \"currencyCode\": ").append(getCurrencyCode());
        if (hasCurrencyAlphanumeric()) str.append(", \"currencyAlphanumeric\": ").append(getCurrencyAlphanumeric());
        if (hasCalendar()) str.append(", \"calendar\": \"").append(getCalendar()).append("\"");
        // Combines getTimeStampMs with getNanoTime, cast to int, through formatNanos, and prints
        // the result under the key timestamp.
        if (hasTimeStampMs()) str.append(", \"timestamp\": \"").append(formatNanos(getTimeStampMs(), (int) getNanoTime())).append("\"");
        if (hasInstrumentType()) str.append(", \"instrumentType\": \"").append(getInstrumentType()).append("\"");
        if (hasSymbol()) str.append(", \"symbol\": \"").append(getSymbol()).append("\"");

        // Closes the object; the builder passed in is returned, not a copy.
        str.append("}");
        return str;
    }
}
