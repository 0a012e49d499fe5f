/*
 * Holds the reference data for one exchange-traded synthetic instrument as a mutable, reusable
 * message object, whose stored schema is declared by the SchemaElement, SchemaType and
 * SchemaArrayType annotations on its getters. Absence is kept inside each field itself: null for
 * text, enum and list fields, the MIN_VALUE of the type for int, short and plain long fields,
 * Decimal64Utils.NULL for decimal fields, and -1 for the single tri-state boolean; each hasX
 * method only tests for that marker. reset puts every field back to its declared initial value,
 * nullify marks every field absent, and copyFrom deep-copies from any CMESyntheticInfo, which
 * clone reuses on an instance made by createInstance. equals and hashCode fold in the superclass
 * result first and then walk this class's fields in declaration order, while toString writes these
 * fields first and the inherited ones after them.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaArrayType;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;
import lansaren.timebase.api.messages.securities.ExchangeTradedSynthetic;
import lansaren.util.collections.generated.ObjectArrayList;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

@SchemaElement(
    name = "lansaren.securitymaster.messages.CMESynthetic",
    title = "CMESynthetic"
)
@Vendors("CME")
public class CMESynthetic
    extends ExchangeTradedSynthetic
    implements CMESyntheticInterface
{
    /**
     * Computed from the class object when the class is initialised, so the string follows the
     * class if it is renamed or moved to another package. It matches the name attribute of the
     * SchemaElement annotation above only while the two are kept in step by hand.
     */
    public static final String          CLASS_NAME = CMESynthetic.class.getName();

    
    /**
     * Null means absent; there is no separate presence flag. The setter keeps whatever
     * CharSequence reference it receives. If a caller passes a StringBuilder and edits it later,
     * this record shows the edit, and a later copyFrom into this record clears and refills that
     * same builder in place.
     */
    protected CharSequence              currencyName = null;

    /**
     * Returns the stored reference itself, not a copy, and returns null exactly when
     * hasCurrencyName is false. A caller that needs the text after this object is reset, nullified
     * or copied into should take its own copy first, because copyFrom may overwrite a builder held
     * here.
     */
    @Override
    @SchemaElement(
        name = "currencyName",
        title = "Currency Name"
    )
    @SchemaType(
        isNullable = true
    )
    public CharSequence                 getCurrencyName () {
        // No conversion is done on the way out: whatever CharSequence type was stored, whether
        // String, StringBuilder or another implementation, is what the caller gets back.
        return (currencyName);
    }
    
    /**
     * Passing null has the same effect as nullifyCurrencyName, because presence is decided only by
     * a null test. An empty string, by contrast, counts as present: equals compares it, hashCode
     * adds the hash of the empty string, and toString prints an empty quoted value.
     */
    @Override
    public void                         setCurrencyName (CharSequence value) {
        this.currencyName = value;
    }
    
    /**
     * Presence is a plain null check. There is no length test, so a zero-length CharSequence still
     * makes this return true.
     */
    @Override
    public boolean                      hasCurrencyName () {
        return (currencyName != null);
    }
    
    /**
     * Drops only this record's reference. The CharSequence that was held is not cleared, so any
     * other holder of it keeps its text.
     */
    @Override
    public void                         nullifyCurrencyName () {
        currencyName = null;
    }
    
    
    /**
     * Absent when null, like the other text fields. equals, hashCode and copyFrom treat it exactly
     * as currencyName: they compare and copy it by character content rather than by reference, and
     * skip it entirely when it is absent.
     */
    protected CharSequence              vendorName = null;

    /**
     * Returns the Name of the vendor of this security.
     */
    @Override
    @SchemaElement(
        name = "vendorName",
        title = "Vendor Name"
    )
    @SchemaType(
        isNullable = true
    )
    public CharSequence                 getVendorName () {
        // Hands back the stored reference unchanged; mutating a returned StringBuilder changes
        // this record's vendor name as well.
        return (vendorName);
    }
    
    /**
     * Stores the reference as given, with no copy and no trimming; null makes the field absent.
     */
    @Override
    public void                         setVendorName (CharSequence value) {
        this.vendorName = value;
    }
    
    @Override
    public boolean                      hasVendorName () {
        return (vendorName != null);
    }
    
    @Override
    public void                         nullifyVendorName () {
        vendorName = null;
    }
    
    
    /**
     * Nullable text of the security. Because hashCode uses toString().hashCode() of this value,
     * two records whose texts have the same characters get the same contribution even if one holds
     * a String and the other a StringBuilder.
     */
    protected CharSequence              security = null;

    @Override
    @SchemaElement(
        name = "security",
        title = "Security"
    )
    @SchemaType(
        isNullable = true
    )
    public CharSequence                 getSecurity () {
        // Returns the live reference or null; check hasSecurity first if a null return would be a
        // problem downstream.
        return (security);
    }
    
    /**
     * No validation of content or length is done; any CharSequence, including an empty one, is
     * accepted and counts as present.
     */
    @Override
    public void                         setSecurity (CharSequence value) {
        this.security = value;
    }
    
    @Override
    public boolean                      hasSecurity () {
        return (security != null);
    }
    
    @Override
    public void                         nullifySecurity () {
        security = null;
    }
    
    
    /**
     * Identifies the security.
     */
    protected int                       securityId = Integer.MIN_VALUE;

    /**
     * Returns Integer.MIN_VALUE when absent. That value doubles as the absent marker, so a real
     * identifier equal to Integer.MIN_VALUE cannot be stored: setSecurityId(Integer.MIN_VALUE)
     * leaves hasSecurityId false, and the field is then skipped by equals, hashCode and toString.
     */
    @Override
    @SchemaElement(
        name = "securityId",
        title = "Security ID"
    )
    @SchemaType(
        isNullable = true,
        encoding = "SIGNED(32)"
    )
    public int                          getSecurityId () {
        return (securityId);
    }
    
    @Override
    public void                         setSecurityId (int value) {
        this.securityId = value;
    }
    
    /**
     * Tests only the sentinel, so zero and every negative identifier other than Integer.MIN_VALUE
     * count as present and take part in equals and hashCode.
     */
    @Override
    public boolean                      hasSecurityId () {
        return (securityId != Integer.MIN_VALUE);
    }
    
    /**
     * Writes the sentinel back rather than zero, so a later getSecurityId returns
     * Integer.MIN_VALUE and callers must consult hasSecurityId to tell it apart from a real value.
     */
    @Override
    public void                         nullifySecurityId () {
        securityId = Integer.MIN_VALUE;
    }
    
    
    /**
     * Nullable text kept separate from vendorTradingSecurity and vendorSecurity. copyFrom copies
     * each of the three on its own, so setting one never fills or clears the others.
     */
    protected CharSequence              vendorFeedSecurity = null;

    @Override
    @SchemaElement(
        name = "vendorFeedSecurity",
        title = "Vendor Security (Feed)"
    )
    @SchemaType(
        isNullable = true
    )
    public CharSequence                 getVendorFeedSecurity () {
        return (vendorFeedSecurity);
    }
    
    /**
     * Stores the given reference directly; pass null or call nullifyVendorFeedSecurity to make the
     * field absent.
     */
    @Override
    public void                         setVendorFeedSecurity (CharSequence value) {
        this.vendorFeedSecurity = value;
    }
    
    @Override
    public boolean                      hasVendorFeedSecurity () {
        return (vendorFeedSecurity != null);
    }
    
    @Override
    public void                         nullifyVendorFeedSecurity () {
        vendorFeedSecurity = null;
    }
    
    
    /**
     * Another independent nullable text field. After a copyFrom from a template that has it, this
     * field holds a StringBuilder with a copy of the template's characters, whatever CharSequence
     * type the template used.
     */
    protected CharSequence              vendorTradingSecurity = null;

    @Override
    @SchemaElement(
        name = "vendorTradingSecurity",
        title = "Vendor Security (Trading)"
    )
    @SchemaType(
        isNullable = true
    )
    public CharSequence                 getVendorTradingSecurity () {
        return (vendorTradingSecurity);
    }
    
    /**
     * Keeps the caller's object; a later copyFrom into this record will reuse it in place only if
     * it is a StringBuilder, and will otherwise replace it with a new builder.
     */
    @Override
    public void                         setVendorTradingSecurity (CharSequence value) {
        this.vendorTradingSecurity = value;
    }
    
    @Override
    public boolean                      hasVendorTradingSecurity () {
        return (vendorTradingSecurity != null);
    }
    
    @Override
    public void                         nullifyVendorTradingSecurity () {
        vendorTradingSecurity = null;
    }
    
    
    /**
     * Vendor-specific currency specification.
     */
    protected CharSequence              vendorCurrency = null;

    /**
     * Returns the raw text reference or null. No conversion to or from the inherited currency code
     * is done here, and toString prints this value and the inherited currencyCode as separate
     * entries.
     */
    @Override
    @SchemaElement(
        name = "vendorCurrency",
        title = "Vendor Currency"
    )
    @SchemaType(
        isNullable = true
    )
    public CharSequence                 getVendorCurrency () {
        return (vendorCurrency);
    }
    
    /**
     * Accepts any text; nothing here checks it against a currency list or against the inherited
     * currency fields.
     */
    @Override
    public void                         setVendorCurrency (CharSequence value) {
        this.vendorCurrency = value;
    }
    
    @Override
    public boolean                      hasVendorCurrency () {
        return (vendorCurrency != null);
    }
    
    @Override
    public void                         nullifyVendorCurrency () {
        vendorCurrency = null;
    }
    
    
    /**
     * Status of security in vendor system.
     */
    protected VendorStatus              vendorStatus = VendorStatus.UNKNOWN;

    /**
     * Starts as VendorStatus.UNKNOWN, so a fresh or reset record reports hasVendorStatus as true.
     * Only nullifyVendorStatus, setVendorStatus(null) or nullify make it absent, so code that
     * tests presence to decide whether a status was received sees UNKNOWN as a received value.
     */
    @Override
    @SchemaElement(
        name = "vendorStatus",
        title = "Vendor Status"
    )
    @SchemaType(
        isNullable = true
    )
    public VendorStatus                 getVendorStatus () {
        return (vendorStatus);
    }
    
    /**
     * Null is accepted and makes the field absent, which then differs from the UNKNOWN that the
     * field starts with.
     */
    @Override
    public void                         setVendorStatus (VendorStatus value) {
        this.vendorStatus = value;
    }
    
    /**
     * Null is the only absent state; UNKNOWN is a present value here, and equals compares it by
     * identity like any other enum constant.
     */
    @Override
    public boolean                      hasVendorStatus () {
        return (vendorStatus != null);
    }
    
    /**
     * Sets null rather than the initial UNKNOWN. This is why a record after nullify differs from
     * one after reset in this field, and why the two records are not equal.
     */
    @Override
    public void                         nullifyVendorStatus () {
        vendorStatus = null;
    }
    
    
    /**
     * Minimal tradeable step for price (tick size)
     */
    protected long                      orderPricePrecision = Decimal64Utils.NULL;

    /**
     * The long holds the bit pattern of a DECIMAL64 value, not an integer count, and
     * Decimal64Utils.NULL marks absence. Arithmetic and comparisons must go through
     * Decimal64Utils; equals compares it with Decimal64Utils.equals, while hashCode folds its 64
     * raw bits into 32.
     */
    @Override
    @SchemaElement(
        name = "orderPricePrecision",
        title = "Order Price Precision"
    )
    @SchemaType(
        isNullable = true,
        encoding = "DECIMAL64",
        dataType = SchemaDataType.FLOAT
    )
    public long                         getOrderPricePrecision () {
        return (orderPricePrecision);
    }
    
    /**
     * Stores the long as given without checking that it is a valid decimal, so callers should
     * build the value through Decimal64Utils rather than passing a plain integer such as 5, which
     * would not mean five.
     */
    @Override
    public void                         setOrderPricePrecision (long value) {
        this.orderPricePrecision = value;
    }
    
    /**
     * Presence is a comparison against Decimal64Utils.NULL only; a decimal zero is present and is
     * printed and compared like any other value.
     */
    @Override
    public boolean                      hasOrderPricePrecision () {
        return (orderPricePrecision != Decimal64Utils.NULL);
    }
    
    /**
     * Writes the decimal absent marker, not a decimal zero, so toString omits the field afterwards
     * instead of printing 0.
     */
    @Override
    public void                         nullifyOrderPricePrecision () {
        orderPricePrecision = Decimal64Utils.NULL;
    }
    
    
    /**
     * Minimal tradeable step for quantity (contract size)
     */
    protected long                      orderSizePrecision = Decimal64Utils.NULL;

    /**
     * Decimal bits with Decimal64Utils.NULL for absent. It is stored, copied and compared
     * independently of orderPricePrecision; nothing here checks that sizes are multiples of this
     * step.
     */
    @Override
    @SchemaElement(
        name = "orderSizePrecision",
        title = "Order Size Precision"
    )
    @SchemaType(
        isNullable = true,
        encoding = "DECIMAL64",
        dataType = SchemaDataType.FLOAT
    )
    public long                         getOrderSizePrecision () {
        return (orderSizePrecision);
    }
    
    @Override
    public void                         setOrderSizePrecision (long value) {
        this.orderSizePrecision = value;
    }
    
    @Override
    public boolean                      hasOrderSizePrecision () {
        return (orderSizePrecision != Decimal64Utils.NULL);
    }
    
    @Override
    public void                         nullifyOrderSizePrecision () {
        orderSizePrecision = Decimal64Utils.NULL;
    }
    
    
    /**
     * Tradeable price value is a product of order price and this multiplier
     */
    protected long                      orderPriceMultiplier = Decimal64Utils.NULL;

    /**
     * Decimal value that toString renders with Decimal64Utils.appendTo, unquoted, rather than
     * printing the raw long, so the text shows the decimal number and not its encoding.
     */
    @Override
    @SchemaElement(
        name = "orderPriceMultiplier",
        title = "Order Price Multiplier"
    )
    @SchemaType(
        isNullable = true,
        encoding = "DECIMAL64",
        dataType = SchemaDataType.FLOAT
    )
    public long                         getOrderPriceMultiplier () {
        return (orderPriceMultiplier);
    }
    
    @Override
    public void                         setOrderPriceMultiplier (long value) {
        this.orderPriceMultiplier = value;
    }
    
    @Override
    public boolean                      hasOrderPriceMultiplier () {
        return (orderPriceMultiplier != Decimal64Utils.NULL);
    }
    
    @Override
    public void                         nullifyOrderPriceMultiplier () {
        orderPriceMultiplier = Decimal64Utils.NULL;
    }
    
    
    /**
     * The minimum number of tradable lots for an order will NEVER be smaller than this amount.
     */
    protected long                      minOrderSize = Decimal64Utils.NULL;

    /**
     * Decimal lot count, absent as Decimal64Utils.NULL. Nothing in this class checks it against
     * maxOrderSize; the minimum and maximum are stored and copied independently, so a record holds
     * whatever pair its source supplied.
     */
    @Override
    @SchemaElement(
        name = "minOrderSize",
        title = "Min Order Size"
    )
    @SchemaType(
        isNullable = true,
        encoding = "DECIMAL64",
        dataType = SchemaDataType.FLOAT
    )
    public long                         getMinOrderSize () {
        return (minOrderSize);
    }
    
    @Override
    public void                         setMinOrderSize (long value) {
        this.minOrderSize = value;
    }
    
    @Override
    public boolean                      hasMinOrderSize () {
        return (minOrderSize != Decimal64Utils.NULL);
    }
    
    @Override
    public void                         nullifyMinOrderSize () {
        minOrderSize = Decimal64Utils.NULL;
    }
    
    
    /**
     * The maximum number of tradable lots in a single order.
     */
    protected long                      maxOrderSize = Decimal64Utils.NULL;

    /**
     * Decimal maximum, absent as Decimal64Utils.NULL; like the other decimal getters it returns
     * the encoded long, and an absent value comes back as that marker rather than as zero.
     */
    @Override
    @SchemaElement(
        name = "maxOrderSize",
        title = "Max Order Size"
    )
    @SchemaType(
        isNullable = true,
        encoding = "DECIMAL64",
        dataType = SchemaDataType.FLOAT
    )
    public long                         getMaxOrderSize () {
        return (maxOrderSize);
    }
    
    @Override
    public void                         setMaxOrderSize (long value) {
        this.maxOrderSize = value;
    }
    
    @Override
    public boolean                      hasMaxOrderSize () {
        return (maxOrderSize != Decimal64Utils.NULL);
    }
    
    @Override
    public void                         nullifyMaxOrderSize () {
        maxOrderSize = Decimal64Utils.NULL;
    }
    
    
    /**
     * Lowest order price as a decimal, absent as Decimal64Utils.NULL. It is independent of
     * lowLimitPrice, which has its own accessors and its own place in equals, hashCode and
     * toString.
     */
    protected long                      minOrderPrice = Decimal64Utils.NULL;

    @Override
    @SchemaElement(
        name = "minOrderPrice",
        title = "Min Order Price"
    )
    @SchemaType(
        isNullable = true,
        encoding = "DECIMAL64",
        dataType = SchemaDataType.FLOAT
    )
    public long                         getMinOrderPrice () {
        return (minOrderPrice);
    }
    
    @Override
    public void                         setMinOrderPrice (long value) {
        this.minOrderPrice = value;
    }
    
    @Override
    public boolean                      hasMinOrderPrice () {
        return (minOrderPrice != Decimal64Utils.NULL);
    }
    
    @Override
    public void                         nullifyMinOrderPrice () {
        minOrderPrice = Decimal64Utils.NULL;
    }
    
    
    /**
     * The maximum price will NEVER be higher than this amount.
     */
    protected long                      maxOrderPrice = Decimal64Utils.NULL;

    /**
     * Returns the encoded decimal or Decimal64Utils.NULL; no bound is enforced against
     * minOrderPrice or against highLimitPrice.
     */
    @Override
    @SchemaElement(
        name = "maxOrderPrice",
        title = "Max Order Price"
    )
    @SchemaType(
        isNullable = true,
        encoding = "DECIMAL64",
        dataType = SchemaDataType.FLOAT
    )
    public long                         getMaxOrderPrice () {
        return (maxOrderPrice);
    }
    
    @Override
    public void                         setMaxOrderPrice (long value) {
        this.maxOrderPrice = value;
    }
    
    @Override
    public boolean                      hasMaxOrderPrice () {
        return (maxOrderPrice != Decimal64Utils.NULL);
    }
    
    @Override
    public void                         nullifyMaxOrderPrice () {
        maxOrderPrice = Decimal64Utils.NULL;
    }
    
    
    /**
     * Nullable text kept apart from the feed and trading variants. In toString it appears after
     * maxOrderPrice, following declaration order rather than being grouped with the other vendor
     * fields.
     */
    protected CharSequence              vendorSecurity = null;

    @Override
    @SchemaElement(
        name = "vendorSecurity",
        title = "Vendor Security"
    )
    @SchemaType(
        isNullable = true
    )
    public CharSequence                 getVendorSecurity () {
        return (vendorSecurity);
    }
    
    @Override
    public void                         setVendorSecurity (CharSequence value) {
        this.vendorSecurity = value;
    }
    
    @Override
    public boolean                      hasVendorSecurity () {
        return (vendorSecurity != null);
    }
    
    @Override
    public void                         nullifyVendorSecurity () {
        vendorSecurity = null;
    }
    
    
    /**
     * Product group for futures, typically along the lines of underlying market or product type. In most cases, same for
     * all contracts of the product.
     */
    protected CharSequence              group = null;

    /**
     * Returns the stored text or null. group, category, subgroup and subcategory are four
     * unrelated fields here, with no hierarchy or consistency enforced between them.
     */
    @Override
    @SchemaElement(
        name = "group",
        title = "Group"
    )
    @SchemaType(
        isNullable = true
    )
    public CharSequence                 getGroup () {
        return (group);
    }
    
    @Override
    public void                         setGroup (CharSequence value) {
        this.group = value;
    }
    
    @Override
    public boolean                      hasGroup () {
        return (group != null);
    }
    
    @Override
    public void                         nullifyGroup () {
        group = null;
    }
    
    
    /**
     * Product sector from CMEs product description. More fine grained than Group.
     */
    protected CharSequence              category = null;

    /**
     * Nullable text compared by content in equals; presence depends only on a null check, as for
     * the other text fields.
     */
    @Override
    @SchemaElement(
        name = "category",
        title = "Category"
    )
    @SchemaType(
        isNullable = true
    )
    public CharSequence                 getCategory () {
        return (category);
    }
    
    @Override
    public void                         setCategory (CharSequence value) {
        this.category = value;
    }
    
    @Override
    public boolean                      hasCategory () {
        return (category != null);
    }
    
    @Override
    public void                         nullifyCategory () {
        category = null;
    }
    
    
    /**
     * Specific sector from CMEs product description.
     */
    protected CharSequence              subgroup = null;

    /**
     * Returns the stored reference; it is hashed through its String form, so its contribution to
     * hashCode depends on the characters alone.
     */
    @Override
    @SchemaElement(
        name = "subgroup",
        title = "Subgroup"
    )
    @SchemaType(
        isNullable = true
    )
    public CharSequence                 getSubgroup () {
        return (subgroup);
    }
    
    @Override
    public void                         setSubgroup (CharSequence value) {
        this.subgroup = value;
    }
    
    @Override
    public boolean                      hasSubgroup () {
        return (subgroup != null);
    }
    
    @Override
    public void                         nullifySubgroup () {
        subgroup = null;
    }
    
    
    /**
     * Additional sector information.
     */
    protected CharSequence              subcategory = null;

    /**
     * Nullable text; copyFrom replaces it with a StringBuilder copy when the template has a value
     * and nulls it when the template does not.
     */
    @Override
    @SchemaElement(
        name = "subcategory",
        title = "Subcategory"
    )
    @SchemaType(
        isNullable = true
    )
    public CharSequence                 getSubcategory () {
        return (subcategory);
    }
    
    @Override
    public void                         setSubcategory (CharSequence value) {
        this.subcategory = value;
    }
    
    @Override
    public boolean                      hasSubcategory () {
        return (subcategory != null);
    }
    
    @Override
    public void                         nullifySubcategory () {
        subcategory = null;
    }
    
    
    /**
     * The event type that caused this message to be sent.
     */
    protected CharSequence              matchEventIndicator = null;

    /**
     * Kept as free text rather than a bit set or enum, so it is compared by character content and
     * printed inside quotes exactly as stored.
     */
    @Override
    @SchemaElement(
        name = "matchEventIndicator",
        title = "Match Event Indicator"
    )
    @SchemaType(
        isNullable = true
    )
    public CharSequence                 getMatchEventIndicator () {
        return (matchEventIndicator);
    }
    
    @Override
    public void                         setMatchEventIndicator (CharSequence value) {
        this.matchEventIndicator = value;
    }
    
    @Override
    public boolean                      hasMatchEventIndicator () {
        return (matchEventIndicator != null);
    }
    
    @Override
    public void                         nullifyMatchEventIndicator () {
        matchEventIndicator = null;
    }
    
    
    /**
     * Date and time the instrument definition was last changed.
     */
    protected long                      lastUpdateTime = Long.MIN_VALUE;

    /**
     * Timestamp long with Long.MIN_VALUE as the absent marker. toString prints the raw number
     * inside quotes, not a formatted date, unlike the inherited timestamp, which goes through
     * formatNanos.
     */
    @Override
    @SchemaElement(
        name = "lastUpdateTime",
        title = "Last Update Time"
    )
    @SchemaType(
        isNullable = true,
        dataType = SchemaDataType.TIMESTAMP
    )
    public long                         getLastUpdateTime () {
        return (lastUpdateTime);
    }
    
    @Override
    public void                         setLastUpdateTime (long value) {
        this.lastUpdateTime = value;
    }
    
    /**
     * Any long except Long.MIN_VALUE is present, including zero and negative values.
     */
    @Override
    public boolean                      hasLastUpdateTime () {
        return (lastUpdateTime != Long.MIN_VALUE);
    }
    
    @Override
    public void                         nullifyLastUpdateTime () {
        lastUpdateTime = Long.MIN_VALUE;
    }
    
    
    /**
     * The unique identifier of the channel this message is being sent out on.
     */
    protected CharSequence              channelId = null;

    /**
     * Held as text rather than a number, so leading zeros and non-digit characters survive copying
     * and comparison unchanged.
     */
    @Override
    @SchemaElement(
        name = "channelId",
        title = "Channel ID"
    )
    @SchemaType(
        isNullable = true
    )
    public CharSequence                 getChannelId () {
        return (channelId);
    }
    
    @Override
    public void                         setChannelId (CharSequence value) {
        this.channelId = value;
    }
    
    @Override
    public boolean                      hasChannelId () {
        return (channelId != null);
    }
    
    @Override
    public void                         nullifyChannelId () {
        channelId = null;
    }
    
    
    /**
     * Identifier of market segment.
     */
    protected int                       marketSegmentId = Integer.MIN_VALUE;

    /**
     * 32-bit signed value, absent as Integer.MIN_VALUE. toString prints it unquoted as a number,
     * and hashCode adds it directly after multiplying the running hash by 31.
     */
    @Override
    @SchemaElement(
        name = "marketSegmentId",
        title = "Market Segment ID"
    )
    @SchemaType(
        isNullable = true,
        encoding = "SIGNED(32)"
    )
    public int                          getMarketSegmentId () {
        return (marketSegmentId);
    }
    
    @Override
    public void                         setMarketSegmentId (int value) {
        this.marketSegmentId = value;
    }
    
    @Override
    public boolean                      hasMarketSegmentId () {
        return (marketSegmentId != Integer.MIN_VALUE);
    }
    
    @Override
    public void                         nullifyMarketSegmentId () {
        marketSegmentId = Integer.MIN_VALUE;
    }
    
    
    /**
     * Month and year of the maturity expiration of the instrument.
     */
    protected CharSequence              maturityMonthYear = null;

    /**
     * Stored as text exactly as supplied. Nothing here parses or validates a month or year, so two
     * records with differently formatted but equivalent dates are not equal.
     */
    @Override
    @SchemaElement(
        name = "maturityMonthYear",
        title = "Maturity Month Year"
    )
    @SchemaType(
        isNullable = true
    )
    public CharSequence                 getMaturityMonthYear () {
        return (maturityMonthYear);
    }
    
    @Override
    public void                         setMaturityMonthYear (CharSequence value) {
        this.maturityMonthYear = value;
    }
    
    @Override
    public boolean                      hasMaturityMonthYear () {
        return (maturityMonthYear != null);
    }
    
    @Override
    public void                         nullifyMaturityMonthYear () {
        maturityMonthYear = null;
    }
    
    
    /**
     * Are commodity types in an easy to remember short form, also known as product code. E.g. CL for NYMEX Crude
     */
    protected CharSequence              securityGroup = null;

    /**
     * Returns the product code text or null; it is compared by characters, so case differences
     * make records unequal.
     */
    @Override
    @SchemaElement(
        name = "securityGroup",
        title = "Security Group"
    )
    @SchemaType(
        isNullable = true
    )
    public CharSequence                 getSecurityGroup () {
        return (securityGroup);
    }
    
    @Override
    public void                         setSecurityGroup (CharSequence value) {
        this.securityGroup = value;
    }
    
    @Override
    public boolean                      hasSecurityGroup () {
        return (securityGroup != null);
    }
    
    @Override
    public void                         nullifySecurityGroup () {
        securityGroup = null;
    }
    
    
    /**
     * Nullable text, compared by content in equals, hashed through its String form and copied into
     * a StringBuilder by copyFrom.
     */
    protected CharSequence              asset = null;

    @Override
    @SchemaElement(
        name = "asset",
        title = "Asset"
    )
    @SchemaType(
        isNullable = true
    )
    public CharSequence                 getAsset () {
        return (asset);
    }
    
    @Override
    public void                         setAsset (CharSequence value) {
        this.asset = value;
    }
    
    @Override
    public boolean                      hasAsset () {
        return (asset != null);
    }
    
    @Override
    public void                         nullifyAsset () {
        asset = null;
    }
    
    
    /**
     * CME uses ISO 10962 CFI code to derive the asset class for products
     */
    protected CharSequence              cfiCode = null;

    /**
     * Stored as plain text; no part of this class derives an asset class or any other value from
     * it.
     */
    @Override
    @SchemaElement(
        name = "cfiCode",
        title = "CFI Code"
    )
    @SchemaType(
        isNullable = true
    )
    public CharSequence                 getCfiCode () {
        return (cfiCode);
    }
    
    @Override
    public void                         setCfiCode (CharSequence value) {
        this.cfiCode = value;
    }
    
    @Override
    public boolean                      hasCfiCode () {
        return (cfiCode != null);
    }
    
    @Override
    public void                         nullifyCfiCode () {
        cfiCode = null;
    }
    
    
    /**
     * Product subtype, secondary level of clarification of type. Examples include for an OPTION spread: Calendar, Straddle etc.
     */
    protected CharSequence              securitySubType = null;

    /**
     * Nullable free text; values such as the examples in the field comment are not checked against
     * any list here.
     */
    @Override
    @SchemaElement(
        name = "securitySubType",
        title = "Security Sub Type"
    )
    @SchemaType(
        isNullable = true
    )
    public CharSequence                 getSecuritySubType () {
        return (securitySubType);
    }
    
    @Override
    public void                         setSecuritySubType (CharSequence value) {
        this.securitySubType = value;
    }
    
    @Override
    public boolean                      hasSecuritySubType () {
        return (securitySubType != null);
    }
    
    @Override
    public void                         nullifySecuritySubType () {
        securitySubType = null;
    }
    
    
    /**
     * Reference data field that indicates if the instrument is a user defined instrument
     */
    protected byte                      userDefinedInstrument = -1;

    /**
     * Backed by a byte with three states: -1 absent, 0 false, 1 true. This getter returns false
     * both for 0 and for absent, so callers that must tell not user defined from unknown need to
     * call hasUserDefinedInstrument first.
     */
    @Override
    @SchemaElement(
        name = "userDefinedInstrument",
        title = "User Defined Instrument"
    )
    @SchemaType(
        isNullable = true
    )
    public boolean                      isUserDefinedInstrument () {
        return (userDefinedInstrument == 1);
    }
    
    /**
     * Maps true to 1 and false to 0, so after any call to this setter the field is present; only
     * nullifyUserDefinedInstrument, reset or nullify bring back -1.
     */
    @Override
    public void                         setUserDefinedInstrument (boolean value) {
        userDefinedInstrument = (byte) (value?1:0);
    }
    
    /**
     * True for both 0 and 1. The byte is written only by this class's own code, which uses -1, 0
     * and 1.
     */
    @Override
    public boolean                      hasUserDefinedInstrument () {
        return (userDefinedInstrument != -1);
    }
    
    /**
     * Restores the tri-state absent marker; isUserDefinedInstrument then returns false,
     * indistinguishable from an explicit false without this has check.
     */
    @Override
    public void                         nullifyUserDefinedInstrument () {
        userDefinedInstrument = -1;
    }
    
    
    /**
     * Indicates the relation of the instrument to a market or product.
     */
    protected CMEProductType            underlyingProduct = null;

    /**
     * Enum reference, null when absent. hashCode uses the constant's getNumber value rather than
     * its identity hash, so the contribution is the same in every run as long as those numbers
     * stay the same.
     */
    @Override
    @SchemaElement(
        name = "underlyingProduct",
        title = "Underlying Product"
    )
    @SchemaType(
        isNullable = true
    )
    public CMEProductType               getUnderlyingProduct () {
        return (underlyingProduct);
    }
    
    @Override
    public void                         setUnderlyingProduct (CMEProductType value) {
        this.underlyingProduct = value;
    }
    
    @Override
    public boolean                      hasUnderlyingProduct () {
        return (underlyingProduct != null);
    }
    
    @Override
    public void                         nullifyUnderlyingProduct () {
        underlyingProduct = null;
    }
    
    
    /**
     * Top level exchange code.
     */
    protected CharSequence              securityExchange = null;

    /**
     * Nullable text for the exchange code; it is stored separately from the inherited exchangeId,
     * and toString prints both.
     */
    @Override
    @SchemaElement(
        name = "securityExchange",
        title = "Security Exchange"
    )
    @SchemaType(
        isNullable = true
    )
    public CharSequence                 getSecurityExchange () {
        return (securityExchange);
    }
    
    @Override
    public void                         setSecurityExchange (CharSequence value) {
        this.securityExchange = value;
    }
    
    @Override
    public boolean                      hasSecurityExchange () {
        return (securityExchange != null);
    }
    
    @Override
    public void                         nullifySecurityExchange () {
        securityExchange = null;
    }
    
    
    /**
     * Indicates the order matching rules followed by the instrument
     */
    protected CMEMatchingAlgorithm      matchingAlgorithm = null;

    /**
     * Enum reference with null for absent; equals compares it by identity and toString prints the
     * constant's string form inside quotes.
     */
    @Override
    @SchemaElement(
        name = "matchingAlgorithm",
        title = "Matching Algorithm"
    )
    @SchemaType(
        isNullable = true
    )
    public CMEMatchingAlgorithm         getMatchingAlgorithm () {
        return (matchingAlgorithm);
    }
    
    @Override
    public void                         setMatchingAlgorithm (CMEMatchingAlgorithm value) {
        this.matchingAlgorithm = value;
    }
    
    @Override
    public boolean                      hasMatchingAlgorithm () {
        return (matchingAlgorithm != null);
    }
    
    @Override
    public void                         nullifyMatchingAlgorithm () {
        matchingAlgorithm = null;
    }
    
    
    /**
     * Minimum quantity that may be entered. Minimum tradable quantity for the instrument.
     */
    protected long                      minTradeVolume = Long.MIN_VALUE;

    /**
     * Plain signed 64-bit integer, not a decimal, so unlike minOrderSize it is compared with !=
     * and printed with StringBuilder.append. Long.MIN_VALUE is the absent marker and cannot be
     * stored as a real quantity.
     */
    @Override
    @SchemaElement(
        name = "minTradeVolume",
        title = "Min Trade Volume"
    )
    @SchemaType(
        isNullable = true,
        encoding = "SIGNED(64)"
    )
    public long                         getMinTradeVolume () {
        return (minTradeVolume);
    }
    
    @Override
    public void                         setMinTradeVolume (long value) {
        this.minTradeVolume = value;
    }
    
    @Override
    public boolean                      hasMinTradeVolume () {
        return (minTradeVolume != Long.MIN_VALUE);
    }
    
    @Override
    public void                         nullifyMinTradeVolume () {
        minTradeVolume = Long.MIN_VALUE;
    }
    
    
    /**
     * Maximum quantity that may be entered. Maximum tradable quantity for the instrument.
     */
    protected long                      maxTradeVolume = Long.MIN_VALUE;

    /**
     * Same encoding as minTradeVolume: a plain long with Long.MIN_VALUE as absent; no ordering
     * against minTradeVolume is enforced.
     */
    @Override
    @SchemaElement(
        name = "maxTradeVolume",
        title = "Max Trade Volume"
    )
    @SchemaType(
        isNullable = true,
        encoding = "SIGNED(64)"
    )
    public long                         getMaxTradeVolume () {
        return (maxTradeVolume);
    }
    
    @Override
    public void                         setMaxTradeVolume (long value) {
        this.maxTradeVolume = value;
    }
    
    @Override
    public boolean                      hasMaxTradeVolume () {
        return (maxTradeVolume != Long.MIN_VALUE);
    }
    
    @Override
    public void                         nullifyMaxTradeVolume () {
        maxTradeVolume = Long.MIN_VALUE;
    }
    
    
    /**
     * Minimum price increment allowed for this instrument.
     */
    protected long                      minPriceIncrement = Decimal64Utils.NULL;

    /**
     * Decimal tick with Decimal64Utils.NULL as absent. It is stored independently of
     * orderPricePrecision and minPriceIncrementAmount, and nothing here derives one from another.
     */
    @Override
    @SchemaElement(
        name = "minPriceIncrement",
        title = "Min Price Increment"
    )
    @SchemaType(
        isNullable = true,
        encoding = "DECIMAL64",
        dataType = SchemaDataType.FLOAT
    )
    public long                         getMinPriceIncrement () {
        return (minPriceIncrement);
    }
    
    @Override
    public void                         setMinPriceIncrement (long value) {
        this.minPriceIncrement = value;
    }
    
    @Override
    public boolean                      hasMinPriceIncrement () {
        return (minPriceIncrement != Decimal64Utils.NULL);
    }
    
    @Override
    public void                         nullifyMinPriceIncrement () {
        minPriceIncrement = Decimal64Utils.NULL;
    }
    
    
    /**
     * The Minimum Price Increment Amount should not be confused with the Minimum Price Increment.
     * Minimum Price Increment Amount represents the theoretical changes in money that a price change could result in a given product.
     * The Minimum Price Increment represents the actual minimum price change a product can actually trade at.
     */
    protected long                      minPriceIncrementAmount = Decimal64Utils.NULL;

    /**
     * Returns the encoded decimal; it is a separate field from minPriceIncrement in every method
     * of this class, including equals and hashCode.
     */
    @Override
    @SchemaElement(
        name = "minPriceIncrementAmount",
        title = "Min Price Increment Amount"
    )
    @SchemaType(
        isNullable = true,
        encoding = "DECIMAL64",
        dataType = SchemaDataType.FLOAT
    )
    public long                         getMinPriceIncrementAmount () {
        return (minPriceIncrementAmount);
    }
    
    @Override
    public void                         setMinPriceIncrementAmount (long value) {
        this.minPriceIncrementAmount = value;
    }
    
    @Override
    public boolean                      hasMinPriceIncrementAmount () {
        return (minPriceIncrementAmount != Decimal64Utils.NULL);
    }
    
    @Override
    public void                         nullifyMinPriceIncrementAmount () {
        minPriceIncrementAmount = Decimal64Utils.NULL;
    }
    
    
    /**
     * For some CBOT commodity futures products the units of display are different from the units of trade
     * e.g. Corn futures are traded with units of bushels, but quoted with units of USD per 100 bushels.
     * In such cases the DisplayFactor represents the factor of the display price relative to the trade price.
     * Eg. Display price = Trade price * Display factor
     */
    protected long                      displayFactor = Decimal64Utils.NULL;

    /**
     * Returns the decimal factor or Decimal64Utils.NULL. The multiplication described in the field
     * comment is not carried out anywhere in this class; callers apply it themselves through
     * Decimal64Utils.
     */
    @Override
    @SchemaElement(
        name = "displayFactor",
        title = "Display Factor"
    )
    @SchemaType(
        isNullable = true,
        encoding = "DECIMAL64",
        dataType = SchemaDataType.FLOAT
    )
    public long                         getDisplayFactor () {
        return (displayFactor);
    }
    
    @Override
    public void                         setDisplayFactor (long value) {
        this.displayFactor = value;
    }
    
    @Override
    public boolean                      hasDisplayFactor () {
        return (displayFactor != Decimal64Utils.NULL);
    }
    
    @Override
    public void                         nullifyDisplayFactor () {
        displayFactor = Decimal64Utils.NULL;
    }
    
    
    /**
     * Represents the number of fractions that the tick value represents for the instrument
     */
    protected int                       subFraction = Integer.MIN_VALUE;

    /**
     * Plain int, absent as Integer.MIN_VALUE. It and mainFraction are stored separately, and no
     * display price is computed from them here.
     */
    @Override
    @SchemaElement(
        name = "subFraction",
        title = "Sub Fraction"
    )
    @SchemaType(
        isNullable = true,
        encoding = "SIGNED(32)"
    )
    public int                          getSubFraction () {
        return (subFraction);
    }
    
    @Override
    public void                         setSubFraction (int value) {
        this.subFraction = value;
    }
    
    @Override
    public boolean                      hasSubFraction () {
        return (subFraction != Integer.MIN_VALUE);
    }
    
    @Override
    public void                         nullifySubFraction () {
        subFraction = Integer.MIN_VALUE;
    }
    
    
    /**
     * Number of fractions that should be displayed as the basic unit.
     * Together with SubFraction they are used to express the display price.
     */
    protected int                       mainFraction = Integer.MIN_VALUE;

    /**
     * Plain int with Integer.MIN_VALUE as absent; a value of zero is present and printed.
     */
    @Override
    @SchemaElement(
        name = "mainFraction",
        title = "Main Fraction"
    )
    @SchemaType(
        isNullable = true,
        encoding = "SIGNED(32)"
    )
    public int                          getMainFraction () {
        return (mainFraction);
    }
    
    @Override
    public void                         setMainFraction (int value) {
        this.mainFraction = value;
    }
    
    @Override
    public boolean                      hasMainFraction () {
        return (mainFraction != Integer.MIN_VALUE);
    }
    
    @Override
    public void                         nullifyMainFraction () {
        mainFraction = Integer.MIN_VALUE;
    }
    
    
    /**
     * Formula used in the MatchingAlgorithm
     */
    protected int                       tickRule = Integer.MIN_VALUE;

    /**
     * Int code, absent as Integer.MIN_VALUE; this class stores and compares it but does not apply
     * any formula with it.
     */
    @Override
    @SchemaElement(
        name = "tickRule",
        title = "Tick Rule"
    )
    @SchemaType(
        isNullable = true,
        encoding = "SIGNED(32)"
    )
    public int                          getTickRule () {
        return (tickRule);
    }
    
    @Override
    public void                         setTickRule (int value) {
        this.tickRule = value;
    }
    
    @Override
    public boolean                      hasTickRule () {
        return (tickRule != Integer.MIN_VALUE);
    }
    
    @Override
    public void                         nullifyTickRule () {
        tickRule = Integer.MIN_VALUE;
    }
    
    
    /**
     * Indicates the display format for all prices: bid/offer, trade, stop, theoretical, etc.
     */
    protected short                     priceDisplayFormat = Short.MIN_VALUE;

    /**
     * 16-bit value whose absent marker is Short.MIN_VALUE, that is -32768. In hashCode the short
     * is widened to int before being added, so -1 contributes -1, not 65535.
     */
    @Override
    @SchemaElement(
        name = "priceDisplayFormat",
        title = "Price Display Format"
    )
    @SchemaType(
        isNullable = true,
        encoding = "SIGNED(16)"
    )
    public short                        getPriceDisplayFormat () {
        return (priceDisplayFormat);
    }
    
    @Override
    public void                         setPriceDisplayFormat (short value) {
        this.priceDisplayFormat = value;
    }
    
    /**
     * Only -32768 counts as absent; every other short, including zero, is present.
     */
    @Override
    public boolean                      hasPriceDisplayFormat () {
        return (priceDisplayFormat != Short.MIN_VALUE);
    }
    
    @Override
    public void                         nullifyPriceDisplayFormat () {
        priceDisplayFormat = Short.MIN_VALUE;
    }
    
    
    /**
     * Leg definition for spread instruments
     */
    protected ObjectArrayList<CMELegInfo> legs = null;

    /**
     * Returns the live list, so adding or removing through the returned reference changes this
     * record directly. The schema declares its elements as non-nullable CMELeg, while the Java
     * list type is the CMELegInfo interface.
     */
    @Override
    @SchemaElement(
        name = "legs",
        title = "Legs"
    )
    @SchemaArrayType(
        isNullable = true,
        isElementNullable = false,
        elementTypes = {
            CMELeg.class
        }
    )
    public ObjectArrayList<CMELegInfo>  getLegs () {
        return (legs);
    }
    
    /**
     * Stores the caller's list without copying. Caller and record then share it, and a later
     * copyFrom into this record clears and refills that shared list.
     */
    @Override
    public void                         setLegs (ObjectArrayList<CMELegInfo> value) {
        this.legs = value;
    }
    
    /**
     * A present but empty list is distinct from an absent one: hasLegs is true, equals requires
     * the other side to hold an empty list too, and toString prints an empty pair of brackets.
     */
    @Override
    public boolean                      hasLegs () {
        return (legs != null);
    }
    
    /**
     * Drops the reference instead of clearing the list, so a caller still holding the list keeps
     * its elements.
     */
    @Override
    public void                         nullifyLegs () {
        legs = null;
    }
    
    
    /**
     * Market data feed definition
     */
    protected ObjectArrayList<CMEMdFeedInfo> mdFeeds = null;

    /**
     * Returns the live list or null; the same sharing rules as for legs apply, since setMdFeeds
     * stores the given list and copyFrom clears and refills an existing one.
     */
    @Override
    @SchemaElement(
        name = "mdFeeds",
        title = "MD Feeds"
    )
    @SchemaArrayType(
        isNullable = true,
        isElementNullable = false,
        elementTypes = {
            CMEMdFeed.class
        }
    )
    public ObjectArrayList<CMEMdFeedInfo> getMdFeeds () {
        return (mdFeeds);
    }
    
    @Override
    public void                         setMdFeeds (ObjectArrayList<CMEMdFeedInfo> value) {
        this.mdFeeds = value;
    }
    
    @Override
    public boolean                      hasMdFeeds () {
        return (mdFeeds != null);
    }
    
    @Override
    public void                         nullifyMdFeeds () {
        mdFeeds = null;
    }
    
    
    /**
     * System events for a trading session
     */
    protected ObjectArrayList<CMEEventInfo> events = null;

    /**
     * Live list or null. Elements are compared in order by equals, but their order does not affect
     * hashCode.
     */
    @Override
    @SchemaElement(
        name = "events",
        title = "Events"
    )
    @SchemaArrayType(
        isNullable = true,
        isElementNullable = false,
        elementTypes = {
            CMEEvent.class
        }
    )
    public ObjectArrayList<CMEEventInfo> getEvents () {
        return (events);
    }
    
    @Override
    public void                         setEvents (ObjectArrayList<CMEEventInfo> value) {
        this.events = value;
    }
    
    @Override
    public boolean                      hasEvents () {
        return (events != null);
    }
    
    @Override
    public void                         nullifyEvents () {
        events = null;
    }
    
    
    /**
     * Attributes defined at the instrument level
     */
    protected ObjectArrayList<CMEInstrumentAttributeInfo> instrumentAttributes = null;

    /**
     * Returns the stored list; copyFrom fills it with clones of the template's elements, so
     * elements are not shared with the template.
     */
    @Override
    @SchemaElement(
        name = "instrumentAttributes",
        title = "Instrument Attributes"
    )
    @SchemaArrayType(
        isNullable = true,
        isElementNullable = false,
        elementTypes = {
            CMEInstrumentAttribute.class
        }
    )
    public ObjectArrayList<CMEInstrumentAttributeInfo> getInstrumentAttributes () {
        return (instrumentAttributes);
    }
    
    @Override
    public void                         setInstrumentAttributes (ObjectArrayList<CMEInstrumentAttributeInfo> value) {
        this.instrumentAttributes = value;
    }
    
    @Override
    public boolean                      hasInstrumentAttributes () {
        return (instrumentAttributes != null);
    }
    
    @Override
    public void                         nullifyInstrumentAttributes () {
        instrumentAttributes = null;
    }
    
    
    /**
     * Rules to resolve and enforce the LotType and MinLotSize fields
     */
    protected ObjectArrayList<CMELotTypeRuleInfo> lotTypeRules = null;

    /**
     * Returns the stored list or null; as with the other lists, presence depends only on the list
     * reference, not on its size.
     */
    @Override
    @SchemaElement(
        name = "lotTypeRules",
        title = "Lot Type Rules"
    )
    @SchemaArrayType(
        isNullable = true,
        isElementNullable = false,
        elementTypes = {
            CMELotTypeRule.class
        }
    )
    public ObjectArrayList<CMELotTypeRuleInfo> getLotTypeRules () {
        return (lotTypeRules);
    }
    
    @Override
    public void                         setLotTypeRules (ObjectArrayList<CMELotTypeRuleInfo> value) {
        this.lotTypeRules = value;
    }
    
    @Override
    public boolean                      hasLotTypeRules () {
        return (lotTypeRules != null);
    }
    
    @Override
    public void                         nullifyLotTypeRules () {
        lotTypeRules = null;
    }
    
    
    /**
     * Contract multiplier unit
     */
    protected CharSequence              contractMultiplierUnit = null;

    /**
     * Nullable unit text; it is stored independently of contractMultiplier and unitOfMeasure, with
     * no cross-check between them.
     */
    @Override
    @SchemaElement(
        name = "contractMultiplierUnit",
        title = "Contract Multiplier Unit"
    )
    @SchemaType(
        isNullable = true
    )
    public CharSequence                 getContractMultiplierUnit () {
        return (contractMultiplierUnit);
    }
    
    @Override
    public void                         setContractMultiplierUnit (CharSequence value) {
        this.contractMultiplierUnit = value;
    }
    
    @Override
    public boolean                      hasContractMultiplierUnit () {
        return (contractMultiplierUnit != null);
    }
    
    @Override
    public void                         nullifyContractMultiplierUnit () {
        contractMultiplierUnit = null;
    }
    
    
    /**
     * ContractMultiplierUnit * ContractMultiplier = number of units of the underlying per contract
     */
    protected int                       contractMultiplier = Integer.MIN_VALUE;

    /**
     * Int with Integer.MIN_VALUE as absent. The product described in the field comment is not
     * computed here; callers combine it with contractMultiplierUnit themselves.
     */
    @Override
    @SchemaElement(
        name = "contractMultiplier",
        title = "Contract Multiplier"
    )
    @SchemaType(
        isNullable = true,
        encoding = "SIGNED(32)"
    )
    public int                          getContractMultiplier () {
        return (contractMultiplier);
    }
    
    @Override
    public void                         setContractMultiplier (int value) {
        this.contractMultiplier = value;
    }
    
    @Override
    public boolean                      hasContractMultiplier () {
        return (contractMultiplier != Integer.MIN_VALUE);
    }
    
    @Override
    public void                         nullifyContractMultiplier () {
        contractMultiplier = Integer.MIN_VALUE;
    }
    
    
    /**
     * Nullable text with no fixed vocabulary enforced here; compared by content and hashed through
     * its String form.
     */
    protected CharSequence              unitOfMeasure = null;

    @Override
    @SchemaElement(
        name = "unitOfMeasure",
        title = "Unit Of Measure"
    )
    @SchemaType(
        isNullable = true
    )
    public CharSequence                 getUnitOfMeasure () {
        return (unitOfMeasure);
    }
    
    @Override
    public void                         setUnitOfMeasure (CharSequence value) {
        this.unitOfMeasure = value;
    }
    
    @Override
    public boolean                      hasUnitOfMeasure () {
        return (unitOfMeasure != null);
    }
    
    @Override
    public void                         nullifyUnitOfMeasure () {
        unitOfMeasure = null;
    }
    
    
    /**
     * Decimal quantity stored as an encoded long, absent as Decimal64Utils.NULL; it is not tied to
     * unitOfMeasure by any code in this class.
     */
    protected long                      unitOfMeasureQuantity = Decimal64Utils.NULL;

    @Override
    @SchemaElement(
        name = "unitOfMeasureQuantity",
        title = "Unit Of Measure Quantity"
    )
    @SchemaType(
        isNullable = true,
        encoding = "DECIMAL64",
        dataType = SchemaDataType.FLOAT
    )
    public long                         getUnitOfMeasureQuantity () {
        return (unitOfMeasureQuantity);
    }
    
    @Override
    public void                         setUnitOfMeasureQuantity (long value) {
        this.unitOfMeasureQuantity = value;
    }
    
    @Override
    public boolean                      hasUnitOfMeasureQuantity () {
        return (unitOfMeasureQuantity != Decimal64Utils.NULL);
    }
    
    @Override
    public void                         nullifyUnitOfMeasureQuantity () {
        unitOfMeasureQuantity = Decimal64Utils.NULL;
    }
    
    
    /**
     * Plain int, absent as Integer.MIN_VALUE; printed unquoted by toString and added directly in
     * hashCode.
     */
    protected int                       decayQuantity = Integer.MIN_VALUE;

    @Override
    @SchemaElement(
        name = "decayQuantity",
        title = "Decay Quantity"
    )
    @SchemaType(
        isNullable = true,
        encoding = "SIGNED(32)"
    )
    public int                          getDecayQuantity () {
        return (decayQuantity);
    }
    
    @Override
    public void                         setDecayQuantity (int value) {
        this.decayQuantity = value;
    }
    
    @Override
    public boolean                      hasDecayQuantity () {
        return (decayQuantity != Integer.MIN_VALUE);
    }
    
    @Override
    public void                         nullifyDecayQuantity () {
        decayQuantity = Integer.MIN_VALUE;
    }
    
    
    /**
     * Specifies the start date for the decay period
     */
    protected long                      decayStartDate = Long.MIN_VALUE;

    /**
     * Timestamp long, absent as Long.MIN_VALUE; toString writes the raw number in quotes.
     */
    @Override
    @SchemaElement(
        name = "decayStartDate",
        title = "Decay Start Date"
    )
    @SchemaType(
        isNullable = true,
        dataType = SchemaDataType.TIMESTAMP
    )
    public long                         getDecayStartDate () {
        return (decayStartDate);
    }
    
    @Override
    public void                         setDecayStartDate (long value) {
        this.decayStartDate = value;
    }
    
    @Override
    public boolean                      hasDecayStartDate () {
        return (decayStartDate != Long.MIN_VALUE);
    }
    
    @Override
    public void                         nullifyDecayStartDate () {
        decayStartDate = Long.MIN_VALUE;
    }
    
    
    /**
     * Specifies the original contract size when the contract no longer adheres to “Contract Rule”
     */
    protected int                       originalContractSize = Integer.MIN_VALUE;

    /**
     * Int with Integer.MIN_VALUE as absent; zero and negative sizes are stored as given.
     */
    @Override
    @SchemaElement(
        name = "originalContractSize",
        title = "Original Contract Size"
    )
    @SchemaType(
        isNullable = true,
        encoding = "SIGNED(32)"
    )
    public int                          getOriginalContractSize () {
        return (originalContractSize);
    }
    
    @Override
    public void                         setOriginalContractSize (int value) {
        this.originalContractSize = value;
    }
    
    @Override
    public boolean                      hasOriginalContractSize () {
        return (originalContractSize != Integer.MIN_VALUE);
    }
    
    @Override
    public void                         nullifyOriginalContractSize () {
        originalContractSize = Integer.MIN_VALUE;
    }
    
    
    /**
     * Indicates the most recent maximum price that the contract can trade in a designated window of time
     */
    protected long                      highLimitPrice = Decimal64Utils.NULL;

    /**
     * Encoded decimal, absent as Decimal64Utils.NULL. It is independent of maxOrderPrice; this
     * class neither compares nor orders the two.
     */
    @Override
    @SchemaElement(
        name = "highLimitPrice",
        title = "High Limit Price"
    )
    @SchemaType(
        isNullable = true,
        encoding = "DECIMAL64",
        dataType = SchemaDataType.FLOAT
    )
    public long                         getHighLimitPrice () {
        return (highLimitPrice);
    }
    
    @Override
    public void                         setHighLimitPrice (long value) {
        this.highLimitPrice = value;
    }
    
    @Override
    public boolean                      hasHighLimitPrice () {
        return (highLimitPrice != Decimal64Utils.NULL);
    }
    
    @Override
    public void                         nullifyHighLimitPrice () {
        highLimitPrice = Decimal64Utils.NULL;
    }
    
    
    /**
     * Indicates the most recent minimum price that the contract can trade in a designated window of time
     */
    protected long                      lowLimitPrice = Decimal64Utils.NULL;

    /**
     * Encoded decimal, absent as Decimal64Utils.NULL, stored with no check against highLimitPrice.
     */
    @Override
    @SchemaElement(
        name = "lowLimitPrice",
        title = "Low Limit Price"
    )
    @SchemaType(
        isNullable = true,
        encoding = "DECIMAL64",
        dataType = SchemaDataType.FLOAT
    )
    public long                         getLowLimitPrice () {
        return (lowLimitPrice);
    }
    
    @Override
    public void                         setLowLimitPrice (long value) {
        this.lowLimitPrice = value;
    }
    
    @Override
    public boolean                      hasLowLimitPrice () {
        return (lowLimitPrice != Decimal64Utils.NULL);
    }
    
    @Override
    public void                         nullifyLowLimitPrice () {
        lowLimitPrice = Decimal64Utils.NULL;
    }
    
    
    /**
     * Indicates the most recent max price variation allowable that the contract can trade in a designated window of time
     */
    protected long                      maxPriceVariation = Decimal64Utils.NULL;

    /**
     * Encoded decimal; like the limit prices it is only stored, copied, compared, hashed and
     * printed here.
     */
    @Override
    @SchemaElement(
        name = "maxPriceVariation",
        title = "Max Price Variation"
    )
    @SchemaType(
        isNullable = true,
        encoding = "DECIMAL64",
        dataType = SchemaDataType.FLOAT
    )
    public long                         getMaxPriceVariation () {
        return (maxPriceVariation);
    }
    
    @Override
    public void                         setMaxPriceVariation (long value) {
        this.maxPriceVariation = value;
    }
    
    @Override
    public boolean                      hasMaxPriceVariation () {
        return (maxPriceVariation != Decimal64Utils.NULL);
    }
    
    @Override
    public void                         nullifyMaxPriceVariation () {
        maxPriceVariation = Decimal64Utils.NULL;
    }
    
    
    /**
     * The trading reference price (TRP) is the final price at which all submitted inverse spread orders for an outright instrument will execute at
     */
    protected long                      tradingReferencePrice = Decimal64Utils.NULL;

    /**
     * Encoded decimal, absent as Decimal64Utils.NULL; its companion date is the separate field
     * tradingReferenceDate, which is copied and compared on its own.
     */
    @Override
    @SchemaElement(
        name = "tradingReferencePrice",
        title = "Trading Reference Price"
    )
    @SchemaType(
        isNullable = true,
        encoding = "DECIMAL64",
        dataType = SchemaDataType.FLOAT
    )
    public long                         getTradingReferencePrice () {
        return (tradingReferencePrice);
    }
    
    @Override
    public void                         setTradingReferencePrice (long value) {
        this.tradingReferencePrice = value;
    }
    
    @Override
    public boolean                      hasTradingReferencePrice () {
        return (tradingReferencePrice != Decimal64Utils.NULL);
    }
    
    @Override
    public void                         nullifyTradingReferencePrice () {
        tradingReferencePrice = Decimal64Utils.NULL;
    }
    
    
    /**
     * Indicates the type of Settlement Price Type for a given instrument
     */
    protected CharSequence              settlementPriceType = null;

    /**
     * Kept as free text, not an enum or bit set, so equals checks it character by character.
     */
    @Override
    @SchemaElement(
        name = "settlementPriceType",
        title = "Settlement Price Type"
    )
    @SchemaType(
        isNullable = true
    )
    public CharSequence                 getSettlementPriceType () {
        return (settlementPriceType);
    }
    
    @Override
    public void                         setSettlementPriceType (CharSequence value) {
        this.settlementPriceType = value;
    }
    
    @Override
    public boolean                      hasSettlementPriceType () {
        return (settlementPriceType != null);
    }
    
    @Override
    public void                         nullifySettlementPriceType () {
        settlementPriceType = null;
    }
    
    
    /**
     * For the most current trading session the business date of the reference price and the contract level settlement information
     */
    protected long                      tradingReferenceDate = Long.MIN_VALUE;

    /**
     * Timestamp long, absent as Long.MIN_VALUE; printed raw inside quotes by toString.
     */
    @Override
    @SchemaElement(
        name = "tradingReferenceDate",
        title = "Trading Reference Date"
    )
    @SchemaType(
        isNullable = true,
        dataType = SchemaDataType.TIMESTAMP
    )
    public long                         getTradingReferenceDate () {
        return (tradingReferenceDate);
    }
    
    @Override
    public void                         setTradingReferenceDate (long value) {
        this.tradingReferenceDate = value;
    }
    
    @Override
    public boolean                      hasTradingReferenceDate () {
        return (tradingReferenceDate != Long.MIN_VALUE);
    }
    
    @Override
    public void                         nullifyTradingReferenceDate () {
        tradingReferenceDate = Long.MIN_VALUE;
    }
    
    
    /**
     * Plain 64-bit count, absent as Long.MIN_VALUE; it is not a decimal, so it is compared with !=
     * and printed as an integer.
     */
    protected long                      openInterestQuantity = Long.MIN_VALUE;

    @Override
    @SchemaElement(
        name = "openInterestQuantity",
        title = "Open Interest Quantity"
    )
    @SchemaType(
        isNullable = true,
        encoding = "SIGNED(64)"
    )
    public long                         getOpenInterestQuantity () {
        return (openInterestQuantity);
    }
    
    @Override
    public void                         setOpenInterestQuantity (long value) {
        this.openInterestQuantity = value;
    }
    
    @Override
    public boolean                      hasOpenInterestQuantity () {
        return (openInterestQuantity != Long.MIN_VALUE);
    }
    
    @Override
    public void                         nullifyOpenInterestQuantity () {
        openInterestQuantity = Long.MIN_VALUE;
    }
    
    
    /**
     * Represents the number of contracts traded on an exchange over a specified period of time, usually market open or one trading session.
     */
    protected long                      clearedVolume = Long.MIN_VALUE;

    /**
     * Plain long, absent as Long.MIN_VALUE; zero is a present value and is printed.
     */
    @Override
    @SchemaElement(
        name = "clearedVolume",
        title = "Cleared Volume"
    )
    @SchemaType(
        isNullable = true,
        encoding = "SIGNED(64)"
    )
    public long                         getClearedVolume () {
        return (clearedVolume);
    }
    
    @Override
    public void                         setClearedVolume (long value) {
        this.clearedVolume = value;
    }
    
    @Override
    public boolean                      hasClearedVolume () {
        return (clearedVolume != Long.MIN_VALUE);
    }
    
    @Override
    public void                         nullifyClearedVolume () {
        clearedVolume = Long.MIN_VALUE;
    }
    
    
    /**
     * Encoded decimal, absent as Decimal64Utils.NULL, rendered by Decimal64Utils.appendTo in
     * toString.
     */
    protected long                      priceRatio = Decimal64Utils.NULL;

    @Override
    @SchemaElement(
        name = "priceRatio",
        title = "Price Ratio"
    )
    @SchemaType(
        isNullable = true,
        encoding = "DECIMAL64",
        dataType = SchemaDataType.FLOAT
    )
    public long                         getPriceRatio () {
        return (priceRatio);
    }
    
    @Override
    public void                         setPriceRatio (long value) {
        this.priceRatio = value;
    }
    
    @Override
    public boolean                      hasPriceRatio () {
        return (priceRatio != Decimal64Utils.NULL);
    }
    
    @Override
    public void                         nullifyPriceRatio () {
        priceRatio = Decimal64Utils.NULL;
    }
    
    
    /**
     * clone obtains its fresh object here, so a subclass has to override this method for its
     * clones to be of the subclass type. The new object starts with the initial field values,
     * including vendorStatus UNKNOWN, before copyFrom overwrites them.
     */
    @Override
    protected CMESynthetic       createInstance () {
        return (new CMESynthetic ());
    }
    
    /**
     * Marks every field of this class absent by calling the matching nullifyX method after the
     * superclass has cleared its own part, and returns this so calls can be chained. Because it
     * goes through the overridable methods, a subclass that overrides one of them changes what
     * nullify does to that field.
     */
    @Override
    public CMESynthetic          nullify () {
        super.nullify ();
        nullifyCurrencyName ();
        nullifyVendorName ();
        nullifySecurity ();
        nullifySecurityId ();
        nullifyVendorFeedSecurity ();
        nullifyVendorTradingSecurity ();
        nullifyVendorCurrency ();
        // Leaves vendorStatus null, not UNKNOWN; this is the one field where nullify and reset
        // leave different values.
        nullifyVendorStatus ();
        nullifyOrderPricePrecision ();
        nullifyOrderSizePrecision ();
        nullifyOrderPriceMultiplier ();
        nullifyMinOrderSize ();
        nullifyMaxOrderSize ();
        nullifyMinOrderPrice ();
        nullifyMaxOrderPrice ();
        nullifyVendorSecurity ();
        nullifyGroup ();
        nullifyCategory ();
        nullifySubgroup ();
        nullifySubcategory ();
        nullifyMatchEventIndicator ();
        nullifyLastUpdateTime ();
        nullifyChannelId ();
        nullifyMarketSegmentId ();
        nullifyMaturityMonthYear ();
        nullifySecurityGroup ();
        nullifyAsset ();
        nullifyCfiCode ();
        nullifySecuritySubType ();
        nullifyUserDefinedInstrument ();
        nullifyUnderlyingProduct ();
        nullifySecurityExchange ();
        nullifyMatchingAlgorithm ();
        nullifyMinTradeVolume ();
        nullifyMaxTradeVolume ();
        nullifyMinPriceIncrement ();
        nullifyMinPriceIncrementAmount ();
        nullifyDisplayFactor ();
        nullifySubFraction ();
        nullifyMainFraction ();
        nullifyTickRule ();
        nullifyPriceDisplayFormat ();
        // List fields are set to null rather than cleared, so a list shared with a caller through
        // setLegs or getLegs keeps its contents for that caller.
        nullifyLegs ();
        nullifyMdFeeds ();
        nullifyEvents ();
        nullifyInstrumentAttributes ();
        nullifyLotTypeRules ();
        nullifyContractMultiplierUnit ();
        nullifyContractMultiplier ();
        nullifyUnitOfMeasure ();
        nullifyUnitOfMeasureQuantity ();
        nullifyDecayQuantity ();
        nullifyDecayStartDate ();
        nullifyOriginalContractSize ();
        nullifyHighLimitPrice ();
        nullifyLowLimitPrice ();
        nullifyMaxPriceVariation ();
        nullifyTradingReferencePrice ();
        nullifySettlementPriceType ();
        nullifyTradingReferenceDate ();
        nullifyOpenInterestQuantity ();
        nullifyClearedVolume ();
        nullifyPriceRatio ();
        return (this);
    }
    
    /**
     * Restores the initial field values by direct assignment, without calling the nullifyX
     * methods, after the superclass reset. The result matches nullify in every field except
     * vendorStatus, and this is returned for chaining.
     */
    @Override
    public CMESynthetic          reset () {
        super.reset ();
        currencyName = null;
        vendorName = null;
        security = null;
        securityId = Integer.MIN_VALUE;
        vendorFeedSecurity = null;
        vendorTradingSecurity = null;
        vendorCurrency = null;
        // UNKNOWN rather than null, matching the field initialiser, so hasVendorStatus is true
        // after reset.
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
        securitySubType = null;
        userDefinedInstrument = -1;
        underlyingProduct = null;
        securityExchange = null;
        matchingAlgorithm = null;
        minTradeVolume = Long.MIN_VALUE;
        maxTradeVolume = Long.MIN_VALUE;
        minPriceIncrement = Decimal64Utils.NULL;
        minPriceIncrementAmount = Decimal64Utils.NULL;
        displayFactor = Decimal64Utils.NULL;
        subFraction = Integer.MIN_VALUE;
        mainFraction = Integer.MIN_VALUE;
        tickRule = Integer.MIN_VALUE;
        priceDisplayFormat = Short.MIN_VALUE;
        // The lists are released, not cleared, so a later copyFrom allocates new ones sized to the
        // template's element counts.
        legs = null;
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
        priceRatio = Decimal64Utils.NULL;
        return (this);
    }
    
    /**
     * Deep copy built from createInstance and copyFrom. Text fields in the clone become
     * StringBuilders even when the source held Strings; a String such as "USD" becomes a builder
     * with the same characters, and equals then compares the pair through CharSequenceUtils.equals
     * because their types differ.
     */
    @Override
    public CMESynthetic          clone () {
        // A fresh instance rather than Object.clone, so no field references are shared with this
        // record.
        CMESynthetic           t = createInstance ();
        // Copies the inherited fields and then this class's fields, cloning list elements and
        // copying text into new builders.
        t.copyFrom (this);
        return (t);
    }
    
    /**
     * Compares field by field and returns false at the first difference. A field must be present
     * on both sides or absent on both, and absent fields are not compared further. Any
     * CMESyntheticInfo implementation, not only this class, can be equal to this record if the
     * superclass check also accepts it.
     */
    @Override
    public boolean                       equals (Object obj) {
        // Identity shortcut; it also spares a record compared with itself from walking its lists.
        if (this == obj)
            return (true);
        // Inherited fields are checked first by the superclass, and a false there ends the
        // comparison before the type test below.
        boolean       superEquals = super.equals (obj);
        if (!superEquals)
            return (false);
        // Tests against the interface rather than the class, so the other side's values come
        // through its getters, not its fields.
        if (!(obj instanceof CMESyntheticInfo))
            return (false);
        CMESyntheticInfo           other = (CMESyntheticInfo) obj;
        // Presence must match first; otherwise a null on one side would reach the length call
        // below.
        if (hasCurrencyName () != other.hasCurrencyName ())
            return (false);
        if (hasCurrencyName ()) {
            // Different lengths settle inequality without looking at the characters.
            if (getCurrencyName ().length() != other.getCurrencyName ().length())
                return (false);
            // Read into locals so the type test below sees the same objects that are then
            // compared.
            final CharSequence                           s1 = getCurrencyName ();
            final CharSequence                           s2 = other.getCurrencyName ();

            // Same-type pairs of MutableString, String or BinaryAsciiString use that type's own
            // equals. Any other pairing, including two StringBuilders, whose JDK equals is
            // identity, and mixed pairs such as String against StringBuilder, goes to
            // CharSequenceUtils.equals instead.
            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals(s2))
                        return (false);
            } else
            if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasVendorName () != other.hasVendorName ())
            return (false);
        if (hasVendorName ()) {
            if (getVendorName ().length() != other.getVendorName ().length())
                return (false);
            final CharSequence                           s1 = getVendorName ();
            final CharSequence                           s2 = other.getVendorName ();

            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals(s2))
                        return (false);
            } else
            if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasSecurity () != other.hasSecurity ())
            return (false);
        if (hasSecurity ()) {
            if (getSecurity ().length() != other.getSecurity ().length())
                return (false);
            final CharSequence                           s1 = getSecurity ();
            final CharSequence                           s2 = other.getSecurity ();

            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals(s2))
                        return (false);
            } else
            if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        // For primitive fields the presence test runs first so that two absent values are equal
        // without comparing their markers.
        if (hasSecurityId () != other.hasSecurityId ())
            return (false);
        // Plain int comparison, reached only when both sides have the field.
        if (hasSecurityId () && getSecurityId () != other.getSecurityId ())
            return (false);
        if (hasVendorFeedSecurity () != other.hasVendorFeedSecurity ())
            return (false);
        if (hasVendorFeedSecurity ()) {
            if (getVendorFeedSecurity ().length() != other.getVendorFeedSecurity ().length())
                return (false);
            final CharSequence                           s1 = getVendorFeedSecurity ();
            final CharSequence                           s2 = other.getVendorFeedSecurity ();

            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals(s2))
                        return (false);
            } else
            if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasVendorTradingSecurity () != other.hasVendorTradingSecurity ())
            return (false);
        if (hasVendorTradingSecurity ()) {
            if (getVendorTradingSecurity ().length() != other.getVendorTradingSecurity ().length())
                return (false);
            final CharSequence                           s1 = getVendorTradingSecurity ();
            final CharSequence                           s2 = other.getVendorTradingSecurity ();

            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals(s2))
                        return (false);
            } else
            if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasVendorCurrency () != other.hasVendorCurrency ())
            return (false);
        if (hasVendorCurrency ()) {
            if (getVendorCurrency ().length() != other.getVendorCurrency ().length())
                return (false);
            final CharSequence                           s1 = getVendorCurrency ();
            final CharSequence                           s2 = other.getVendorCurrency ();

            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals(s2))
                        return (false);
            } else
            if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasVendorStatus () != other.hasVendorStatus ())
            return (false);
        // Enum constants are compared by reference, which is exact for enums.
        if (hasVendorStatus () && getVendorStatus () != other.getVendorStatus ())
            return (false);
        if (hasOrderPricePrecision () != other.hasOrderPricePrecision ())
            return (false);
        // Decimal fields go through Decimal64Utils.equals rather than comparing the raw longs with
        // !=.
        if (hasOrderPricePrecision () && ! Decimal64Utils.equals (getOrderPricePrecision (), other.getOrderPricePrecision ()))
            return (false);
        if (hasOrderSizePrecision () != other.hasOrderSizePrecision ())
            return (false);
        if (hasOrderSizePrecision () && ! Decimal64Utils.equals (getOrderSizePrecision (), other.getOrderSizePrecision ()))
            return (false);
        if (hasOrderPriceMultiplier () != other.hasOrderPriceMultiplier ())
            return (false);
        if (hasOrderPriceMultiplier () && ! Decimal64Utils.equals (getOrderPriceMultiplier (), other.getOrderPriceMultiplier ()))
            return (false);
        if (hasMinOrderSize () != other.hasMinOrderSize ())
            return (false);
        if (hasMinOrderSize () && ! Decimal64Utils.equals (getMinOrderSize (), other.getMinOrderSize ()))
            return (false);
        if (hasMaxOrderSize () != other.hasMaxOrderSize ())
            return (false);
        if (hasMaxOrderSize () && ! Decimal64Utils.equals (getMaxOrderSize (), other.getMaxOrderSize ()))
            return (false);
        if (hasMinOrderPrice () != other.hasMinOrderPrice ())
            return (false);
        if (hasMinOrderPrice () && ! Decimal64Utils.equals (getMinOrderPrice (), other.getMinOrderPrice ()))
            return (false);
        if (hasMaxOrderPrice () != other.hasMaxOrderPrice ())
            return (false);
        if (hasMaxOrderPrice () && ! Decimal64Utils.equals (getMaxOrderPrice (), other.getMaxOrderPrice ()))
            return (false);
        if (hasVendorSecurity () != other.hasVendorSecurity ())
            return (false);
        if (hasVendorSecurity ()) {
            if (getVendorSecurity ().length() != other.getVendorSecurity ().length())
                return (false);
            final CharSequence                           s1 = getVendorSecurity ();
            final CharSequence                           s2 = other.getVendorSecurity ();

            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals(s2))
                        return (false);
            } else
            if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasGroup () != other.hasGroup ())
            return (false);
        if (hasGroup ()) {
            if (getGroup ().length() != other.getGroup ().length())
                return (false);
            final CharSequence                           s1 = getGroup ();
            final CharSequence                           s2 = other.getGroup ();

            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals(s2))
                        return (false);
            } else
            if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasCategory () != other.hasCategory ())
            return (false);
        if (hasCategory ()) {
            if (getCategory ().length() != other.getCategory ().length())
                return (false);
            final CharSequence                           s1 = getCategory ();
            final CharSequence                           s2 = other.getCategory ();

            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals(s2))
                        return (false);
            } else
            if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasSubgroup () != other.hasSubgroup ())
            return (false);
        if (hasSubgroup ()) {
            if (getSubgroup ().length() != other.getSubgroup ().length())
                return (false);
            final CharSequence                           s1 = getSubgroup ();
            final CharSequence                           s2 = other.getSubgroup ();

            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals(s2))
                        return (false);
            } else
            if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasSubcategory () != other.hasSubcategory ())
            return (false);
        if (hasSubcategory ()) {
            if (getSubcategory ().length() != other.getSubcategory ().length())
                return (false);
            final CharSequence                           s1 = getSubcategory ();
            final CharSequence                           s2 = other.getSubcategory ();

            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals(s2))
                        return (false);
            } else
            if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasMatchEventIndicator () != other.hasMatchEventIndicator ())
            return (false);
        if (hasMatchEventIndicator ()) {
            if (getMatchEventIndicator ().length() != other.getMatchEventIndicator ().length())
                return (false);
            final CharSequence                           s1 = getMatchEventIndicator ();
            final CharSequence                           s2 = other.getMatchEventIndicator ();

            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals(s2))
                        return (false);
            } else
            if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        // Timestamps are plain longs and are compared exactly, to the unit stored.
        if (hasLastUpdateTime () != other.hasLastUpdateTime ())
            return (false);
        if (hasLastUpdateTime () && getLastUpdateTime () != other.getLastUpdateTime ())
            return (false);
        if (hasChannelId () != other.hasChannelId ())
            return (false);
        if (hasChannelId ()) {
            if (getChannelId ().length() != other.getChannelId ().length())
                return (false);
            final CharSequence                           s1 = getChannelId ();
            final CharSequence                           s2 = other.getChannelId ();

            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals(s2))
                        return (false);
            } else
            if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasMarketSegmentId () != other.hasMarketSegmentId ())
            return (false);
        if (hasMarketSegmentId () && getMarketSegmentId () != other.getMarketSegmentId ())
            return (false);
        if (hasMaturityMonthYear () != other.hasMaturityMonthYear ())
            return (false);
        if (hasMaturityMonthYear ()) {
            if (getMaturityMonthYear ().length() != other.getMaturityMonthYear ().length())
                return (false);
            final CharSequence                           s1 = getMaturityMonthYear ();
            final CharSequence                           s2 = other.getMaturityMonthYear ();

            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals(s2))
                        return (false);
            } else
            if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasSecurityGroup () != other.hasSecurityGroup ())
            return (false);
        if (hasSecurityGroup ()) {
            if (getSecurityGroup ().length() != other.getSecurityGroup ().length())
                return (false);
            final CharSequence                           s1 = getSecurityGroup ();
            final CharSequence                           s2 = other.getSecurityGroup ();

            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals(s2))
                        return (false);
            } else
            if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasAsset () != other.hasAsset ())
            return (false);
        if (hasAsset ()) {
            if (getAsset ().length() != other.getAsset ().length())
                return (false);
            final CharSequence                           s1 = getAsset ();
            final CharSequence                           s2 = other.getAsset ();

            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals(s2))
                        return (false);
            } else
            if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasCfiCode () != other.hasCfiCode ())
            return (false);
        if (hasCfiCode ()) {
            if (getCfiCode ().length() != other.getCfiCode ().length())
                return (false);
            final CharSequence                           s1 = getCfiCode ();
            final CharSequence                           s2 = other.getCfiCode ();

            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals(s2))
                        return (false);
            } else
            if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasSecuritySubType () != other.hasSecuritySubType ())
            return (false);
        if (hasSecuritySubType ()) {
            if (getSecuritySubType ().length() != other.getSecuritySubType ().length())
                return (false);
            final CharSequence                           s1 = getSecuritySubType ();
            final CharSequence                           s2 = other.getSecuritySubType ();

            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals(s2))
                        return (false);
            } else
            if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        // The boolean's presence is compared through hasUserDefinedInstrument, so absent against
        // false is a difference even though both getters would return false.
        if (hasUserDefinedInstrument () != other.hasUserDefinedInstrument ())
            return (false);
        // With presence already matched, this compares only the 0 and 1 states.
        if (hasUserDefinedInstrument () && isUserDefinedInstrument () != other.isUserDefinedInstrument ())
            return (false);
        if (hasUnderlyingProduct () != other.hasUnderlyingProduct ())
            return (false);
        if (hasUnderlyingProduct () && getUnderlyingProduct () != other.getUnderlyingProduct ())
            return (false);
        if (hasSecurityExchange () != other.hasSecurityExchange ())
            return (false);
        if (hasSecurityExchange ()) {
            if (getSecurityExchange ().length() != other.getSecurityExchange ().length())
                return (false);
            final CharSequence                           s1 = getSecurityExchange ();
            final CharSequence                           s2 = other.getSecurityExchange ();

            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals(s2))
                        return (false);
            } else
            if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasMatchingAlgorithm () != other.hasMatchingAlgorithm ())
            return (false);
        if (hasMatchingAlgorithm () && getMatchingAlgorithm () != other.getMatchingAlgorithm ())
            return (false);
        if (hasMinTradeVolume () != other.hasMinTradeVolume ())
            return (false);
        if (hasMinTradeVolume () && getMinTradeVolume () != other.getMinTradeVolume ())
            return (false);
        if (hasMaxTradeVolume () != other.hasMaxTradeVolume ())
            return (false);
        if (hasMaxTradeVolume () && getMaxTradeVolume () != other.getMaxTradeVolume ())
            return (false);
        if (hasMinPriceIncrement () != other.hasMinPriceIncrement ())
            return (false);
        if (hasMinPriceIncrement () && ! Decimal64Utils.equals (getMinPriceIncrement (), other.getMinPriceIncrement ()))
            return (false);
        if (hasMinPriceIncrementAmount () != other.hasMinPriceIncrementAmount ())
            return (false);
        if (hasMinPriceIncrementAmount () && ! Decimal64Utils.equals (getMinPriceIncrementAmount (), other.getMinPriceIncrementAmount ()))
            return (false);
        if (hasDisplayFactor () != other.hasDisplayFactor ())
            return (false);
        if (hasDisplayFactor () && ! Decimal64Utils.equals (getDisplayFactor (), other.getDisplayFactor ()))
            return (false);
        if (hasSubFraction () != other.hasSubFraction ())
            return (false);
        if (hasSubFraction () && getSubFraction () != other.getSubFraction ())
            return (false);
        if (hasMainFraction () != other.hasMainFraction ())
            return (false);
        if (hasMainFraction () && getMainFraction () != other.getMainFraction ())
            return (false);
        if (hasTickRule () != other.hasTickRule ())
            return (false);
        if (hasTickRule () && getTickRule () != other.getTickRule ())
            return (false);
        if (hasPriceDisplayFormat () != other.hasPriceDisplayFormat ())
            return (false);
        if (hasPriceDisplayFormat () && getPriceDisplayFormat () != other.getPriceDisplayFormat ())
            return (false);
        // Lists must both be present or both absent; a present empty list is not equal to an
        // absent one.
        if (hasLegs () != other.hasLegs ())
            return (false);
        if (hasLegs ()) {
            // Different sizes end the comparison before any element is read.
            if (getLegs ().size () != other.getLegs ().size ())
                return (false);
            for (int j=0; j < getLegs ().size (); j++) {
                // A null slot against a non-null slot at the same index makes the lists unequal;
                // two nulls count as equal.
                if ((getLegs ().get (j) != null) != (other.getLegs ().get (j) != null))
                    return (false);
                // Elements are compared position by position with the element's own equals, so the
                // same elements in another order make the records unequal.
                if (getLegs ().get (j) != null && !getLegs ()
                        .get (j).equals (other.getLegs ().get (j)))
                    return (false);
            }
        }
        if (hasMdFeeds () != other.hasMdFeeds ())
            return (false);
        if (hasMdFeeds ()) {
            if (getMdFeeds ().size () != other.getMdFeeds ().size ())
                return (false);
            for (int j=0; j < getMdFeeds ().size (); j++) {
                if ((getMdFeeds ().get (j) != null) != (other.getMdFeeds ().get (j) != null))
                    return (false);
                if (getMdFeeds ().get (j) != null && !getMdFeeds ()
                        .get (j).equals (other.getMdFeeds ().get (j)))
                    return (false);
            }
        }
        if (hasEvents () != other.hasEvents ())
            return (false);
        if (hasEvents ()) {
            if (getEvents ().size () != other.getEvents ().size ())
                return (false);
            for (int j=0; j < getEvents ().size (); j++) {
                if ((getEvents ().get (j) != null) != (other.getEvents ().get (j) != null))
                    return (false);
                if (getEvents ().get (j) != null && !getEvents ()
                        .get (j).equals (other.getEvents ().get (j)))
                    return (false);
            }
        }
        if (hasInstrumentAttributes () != other.hasInstrumentAttributes ())
            return (false);
        if (hasInstrumentAttributes ()) {
            if (getInstrumentAttributes ().size () != other.getInstrumentAttributes ().size ())
                return (false);
            for (int j=0; j < getInstrumentAttributes ().size (); j++) {
                if ((getInstrumentAttributes ().get (j) != null) != (other.getInstrumentAttributes ().get (j) != null))
                    return (false);
                if (getInstrumentAttributes ().get (j) != null && !getInstrumentAttributes ()
                        .get (j).equals (other.getInstrumentAttributes ().get (j)))
                    return (false);
            }
        }
        if (hasLotTypeRules () != other.hasLotTypeRules ())
            return (false);
        if (hasLotTypeRules ()) {
            if (getLotTypeRules ().size () != other.getLotTypeRules ().size ())
                return (false);
            for (int j=0; j < getLotTypeRules ().size (); j++) {
                if ((getLotTypeRules ().get (j) != null) != (other.getLotTypeRules ().get (j) != null))
                    return (false);
                if (getLotTypeRules ().get (j) != null && !getLotTypeRules ()
                        .get (j).equals (other.getLotTypeRules ().get (j)))
                    return (false);
            }
        }
        if (hasContractMultiplierUnit () != other.hasContractMultiplierUnit ())
            return (false);
        if (hasContractMultiplierUnit ()) {
            if (getContractMultiplierUnit ().length() != other.getContractMultiplierUnit ().length())
                return (false);
            final CharSequence                           s1 = getContractMultiplierUnit ();
            final CharSequence                           s2 = other.getContractMultiplierUnit ();

            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals(s2))
                        return (false);
            } else
            if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasContractMultiplier () != other.hasContractMultiplier ())
            return (false);
        if (hasContractMultiplier () && getContractMultiplier () != other.getContractMultiplier ())
            return (false);
        if (hasUnitOfMeasure () != other.hasUnitOfMeasure ())
            return (false);
        if (hasUnitOfMeasure ()) {
            if (getUnitOfMeasure ().length() != other.getUnitOfMeasure ().length())
                return (false);
            final CharSequence                           s1 = getUnitOfMeasure ();
            final CharSequence                           s2 = other.getUnitOfMeasure ();

            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals(s2))
                        return (false);
            } else
            if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasUnitOfMeasureQuantity () != other.hasUnitOfMeasureQuantity ())
            return (false);
        if (hasUnitOfMeasureQuantity () && ! Decimal64Utils.equals (getUnitOfMeasureQuantity (), other.getUnitOfMeasureQuantity ()))
            return (false);
        if (hasDecayQuantity () != other.hasDecayQuantity ())
            return (false);
        if (hasDecayQuantity () && getDecayQuantity () != other.getDecayQuantity ())
            return (false);
        if (hasDecayStartDate () != other.hasDecayStartDate ())
            return (false);
        if (hasDecayStartDate () && getDecayStartDate () != other.getDecayStartDate ())
            return (false);
        if (hasOriginalContractSize () != other.hasOriginalContractSize ())
            return (false);
        if (hasOriginalContractSize () && getOriginalContractSize () != other.getOriginalContractSize ())
            return (false);
        if (hasHighLimitPrice () != other.hasHighLimitPrice ())
            return (false);
        if (hasHighLimitPrice () && ! Decimal64Utils.equals (getHighLimitPrice (), other.getHighLimitPrice ()))
            return (false);
        if (hasLowLimitPrice () != other.hasLowLimitPrice ())
            return (false);
        if (hasLowLimitPrice () && ! Decimal64Utils.equals (getLowLimitPrice (), other.getLowLimitPrice ()))
            return (false);
        if (hasMaxPriceVariation () != other.hasMaxPriceVariation ())
            return (false);
        if (hasMaxPriceVariation () && ! Decimal64Utils.equals (getMaxPriceVariation (), other.getMaxPriceVariation ()))
            return (false);
        if (hasTradingReferencePrice () != other.hasTradingReferencePrice ())
            return (false);
        if (hasTradingReferencePrice () && ! Decimal64Utils.equals (getTradingReferencePrice (), other.getTradingReferencePrice ()))
            return (false);
        if (hasSettlementPriceType () != other.hasSettlementPriceType ())
            return (false);
        if (hasSettlementPriceType ()) {
            if (getSettlementPriceType ().length() != other.getSettlementPriceType ().length())
                return (false);
            final CharSequence                           s1 = getSettlementPriceType ();
            final CharSequence                           s2 = other.getSettlementPriceType ();

            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                    if (!s1.equals(s2))
                        return (false);
            } else
            if (!CharSequenceUtils.equals (s1, s2))
                return (false);
        }
        if (hasTradingReferenceDate () != other.hasTradingReferenceDate ())
            return (false);
        if (hasTradingReferenceDate () && getTradingReferenceDate () != other.getTradingReferenceDate ())
            return (false);
        if (hasOpenInterestQuantity () != other.hasOpenInterestQuantity ())
            return (false);
        if (hasOpenInterestQuantity () && getOpenInterestQuantity () != other.getOpenInterestQuantity ())
            return (false);
        if (hasClearedVolume () != other.hasClearedVolume ())
            return (false);
        if (hasClearedVolume () && getClearedVolume () != other.getClearedVolume ())
            return (false);
        if (hasPriceRatio () != other.hasPriceRatio ())
            return (false);
        if (hasPriceRatio () && ! Decimal64Utils.equals (getPriceRatio (), other.getPriceRatio ()))
            return (false);
        // Reached only when every field of this class matched, after the superclass already
        // matched.
        return (true);
    }
    
    /**
     * Starts from the superclass hash and, for each present field in declaration order, multiplies
     * by 31 and adds that field's hash; absent fields are skipped and leave the hash unchanged.
     * Text fields hash through toString().hashCode(), which depends only on the characters, and
     * longs and decimal bits are folded to 32 bits as Long.hashCode does.
     */
    @Override
    public int                           hashCode () {
        // Inherited fields enter first, so two records differing only in superclass fields still
        // hash differently in most cases.
        int           hash = super.hashCode();
        // Example: with a superclass hash of 7 and currencyName "A", whose String hash is 65, the
        // hash becomes 7 * 31 + 65 = 282.
        if (hasCurrencyName ())
            hash = hash * 31 + getCurrencyName ().toString ().hashCode ();
        if (hasVendorName ())
            hash = hash * 31 + getVendorName ().toString ().hashCode ();
        if (hasSecurity ())
            hash = hash * 31 + getSecurity ().toString ().hashCode ();
        // Ints are added directly after the multiply; integer overflow simply wraps.
        if (hasSecurityId ())
            hash = hash * 31 + getSecurityId ();
        if (hasVendorFeedSecurity ())
            hash = hash * 31 + getVendorFeedSecurity ().toString ().hashCode ();
        if (hasVendorTradingSecurity ())
            hash = hash * 31 + getVendorTradingSecurity ().toString ().hashCode ();
        if (hasVendorCurrency ())
            hash = hash * 31 + getVendorCurrency ().toString ().hashCode ();
        // Uses the enum's getNumber value, not its identity hash.
        if (hasVendorStatus ())
            hash = hash * 31 + getVendorStatus ().getNumber ();
        // Folding example: a long of 0x0000000500000003 has high half 5 and low half 3, and 5 XOR
        // 3 gives 6 as the contribution.
        if (hasOrderPricePrecision ())
            hash = hash * 31 + (int) (getOrderPricePrecision () ^ (getOrderPricePrecision () >>> 32));
        if (hasOrderSizePrecision ())
            hash = hash * 31 + (int) (getOrderSizePrecision () ^ (getOrderSizePrecision () >>> 32));
        if (hasOrderPriceMultiplier ())
            hash = hash * 31 + (int) (getOrderPriceMultiplier () ^ (getOrderPriceMultiplier () >>> 32));
        if (hasMinOrderSize ())
            hash = hash * 31 + (int) (getMinOrderSize () ^ (getMinOrderSize () >>> 32));
        if (hasMaxOrderSize ())
            hash = hash * 31 + (int) (getMaxOrderSize () ^ (getMaxOrderSize () >>> 32));
        if (hasMinOrderPrice ())
            hash = hash * 31 + (int) (getMinOrderPrice () ^ (getMinOrderPrice () >>> 32));
        if (hasMaxOrderPrice ())
            hash = hash * 31 + (int) (getMaxOrderPrice () ^ (getMaxOrderPrice () >>> 32));
        if (hasVendorSecurity ())
            hash = hash * 31 + getVendorSecurity ().toString ().hashCode ();
        if (hasGroup ())
            hash = hash * 31 + getGroup ().toString ().hashCode ();
        if (hasCategory ())
            hash = hash * 31 + getCategory ().toString ().hashCode ();
        if (hasSubgroup ())
            hash = hash * 31 + getSubgroup ().toString ().hashCode ();
        if (hasSubcategory ())
            hash = hash * 31 + getSubcategory ().toString ().hashCode ();
        if (hasMatchEventIndicator ())
            hash = hash * 31 + getMatchEventIndicator ().toString ().hashCode ();
        if (hasLastUpdateTime ())
            hash = hash * 31 + (int) (getLastUpdateTime () ^ (getLastUpdateTime () >>> 32));
        if (hasChannelId ())
            hash = hash * 31 + getChannelId ().toString ().hashCode ();
        if (hasMarketSegmentId ())
            hash = hash * 31 + getMarketSegmentId ();
        if (hasMaturityMonthYear ())
            hash = hash * 31 + getMaturityMonthYear ().toString ().hashCode ();
        if (hasSecurityGroup ())
            hash = hash * 31 + getSecurityGroup ().toString ().hashCode ();
        if (hasAsset ())
            hash = hash * 31 + getAsset ().toString ().hashCode ();
        if (hasCfiCode ())
            hash = hash * 31 + getCfiCode ().toString ().hashCode ();
        if (hasSecuritySubType ())
            hash = hash * 31 + getSecuritySubType ().toString ().hashCode ();
        // 1231 and 1237 are the constants Boolean.hashCode uses for true and false.
        if (hasUserDefinedInstrument ())
            hash = hash * 31 + (isUserDefinedInstrument () ? 1231 : 1237);
        if (hasUnderlyingProduct ())
            hash = hash * 31 + getUnderlyingProduct ().getNumber ();
        if (hasSecurityExchange ())
            hash = hash * 31 + getSecurityExchange ().toString ().hashCode ();
        if (hasMatchingAlgorithm ())
            hash = hash * 31 + getMatchingAlgorithm ().getNumber ();
        if (hasMinTradeVolume ())
            hash = hash * 31 + (int) (getMinTradeVolume () ^ (getMinTradeVolume () >>> 32));
        if (hasMaxTradeVolume ())
            hash = hash * 31 + (int) (getMaxTradeVolume () ^ (getMaxTradeVolume () >>> 32));
        if (hasMinPriceIncrement ())
            hash = hash * 31 + (int) (getMinPriceIncrement () ^ (getMinPriceIncrement () >>> 32));
        if (hasMinPriceIncrementAmount ())
            hash = hash * 31 + (int) (getMinPriceIncrementAmount () ^ (getMinPriceIncrementAmount () >>> 32));
        if (hasDisplayFactor ())
            hash = hash * 31 + (int) (getDisplayFactor () ^ (getDisplayFactor () >>> 32));
        if (hasSubFraction ())
            hash = hash * 31 + getSubFraction ();
        if (hasMainFraction ())
            hash = hash * 31 + getMainFraction ();
        if (hasTickRule ())
            hash = hash * 31 + getTickRule ();
        // The short is sign-extended to int, so negative display formats add negative amounts.
        if (hasPriceDisplayFormat ())
            hash = hash * 31 + getPriceDisplayFormat ();
        // List elements are XORed into the hash with no multiply, so their order does not affect
        // the result; equal lists still hash alike, since equals requires equal elements in the
        // same positions.
        if (hasLegs ()) {
            for (int j=0; j < getLegs ().size (); j++) {
                // The cast is to the element type the list already holds and changes nothing at
                // run time; the element's own hashCode is used.
                hash ^= ((CMELegInfo) getLegs ().get (j)).hashCode ();
            }
        }
        if (hasMdFeeds ()) {
            for (int j=0; j < getMdFeeds ().size (); j++) {
                hash ^= ((CMEMdFeedInfo) getMdFeeds ().get (j)).hashCode ();
            }
        }
        if (hasEvents ()) {
            for (int j=0; j < getEvents ().size (); j++) {
                hash ^= ((CMEEventInfo) getEvents ().get (j)).hashCode ();
            }
        }
        if (hasInstrumentAttributes ()) {
            for (int j=0; j < getInstrumentAttributes ().size (); j++) {
                hash ^= ((CMEInstrumentAttributeInfo) getInstrumentAttributes ().get (j)).hashCode ();
            }
        }
        if (hasLotTypeRules ()) {
            for (int j=0; j < getLotTypeRules ().size (); j++) {
                hash ^= ((CMELotTypeRuleInfo) getLotTypeRules ().get (j)).hashCode ();
            }
        }
        if (hasContractMultiplierUnit ())
            hash = hash * 31 + getContractMultiplierUnit ().toString ().hashCode ();
        if (hasContractMultiplier ())
            hash = hash * 31 + getContractMultiplier ();
        if (hasUnitOfMeasure ())
            hash = hash * 31 + getUnitOfMeasure ().toString ().hashCode ();
        if (hasUnitOfMeasureQuantity ())
            hash = hash * 31 + (int) (getUnitOfMeasureQuantity () ^ (getUnitOfMeasureQuantity () >>> 32));
        if (hasDecayQuantity ())
            hash = hash * 31 + getDecayQuantity ();
        if (hasDecayStartDate ())
            hash = hash * 31 + (int) (getDecayStartDate () ^ (getDecayStartDate () >>> 32));
        if (hasOriginalContractSize ())
            hash = hash * 31 + getOriginalContractSize ();
        if (hasHighLimitPrice ())
            hash = hash * 31 + (int) (getHighLimitPrice () ^ (getHighLimitPrice () >>> 32));
        if (hasLowLimitPrice ())
            hash = hash * 31 + (int) (getLowLimitPrice () ^ (getLowLimitPrice () >>> 32));
        if (hasMaxPriceVariation ())
            hash = hash * 31 + (int) (getMaxPriceVariation () ^ (getMaxPriceVariation () >>> 32));
        if (hasTradingReferencePrice ())
            hash = hash * 31 + (int) (getTradingReferencePrice () ^ (getTradingReferencePrice () >>> 32));
        if (hasSettlementPriceType ())
            hash = hash * 31 + getSettlementPriceType ().toString ().hashCode ();
        if (hasTradingReferenceDate ())
            hash = hash * 31 + (int) (getTradingReferenceDate () ^ (getTradingReferenceDate () >>> 32));
        if (hasOpenInterestQuantity ())
            hash = hash * 31 + (int) (getOpenInterestQuantity () ^ (getOpenInterestQuantity () >>> 32));
        if (hasClearedVolume ())
            hash = hash * 31 + (int) (getClearedVolume () ^ (getClearedVolume () >>> 32));
        if (hasPriceRatio ())
            hash = hash * 31 + (int) (getPriceRatio () ^ (getPriceRatio () >>> 32));
        // Fields after the lists continue the multiply-by-31 fold on top of the XORed value.
        return (hash);
    }
    
    /**
     * Copies the superclass part, then, if the template is a CMESyntheticInfo, overwrites every
     * field of this class from it: present values are copied and absent ones are nullified, so no
     * earlier value survives. If the template is some other RecordInfo, only the inherited fields
     * change and this class's fields keep their previous values.
     */
    @Override
    public CMESynthetic          copyFrom (RecordInfo template) {
        // Runs before the type test so inherited fields are copied from any RecordInfo.
        super.copyFrom (template);
        // Fields below are read through the interface getters, so any implementation of it can
        // serve as the source.
        if (template instanceof CMESyntheticInfo) {
            CMESyntheticInfo           t = (CMESyntheticInfo) template;
            // Text is copied by characters into a StringBuilder. If this record already holds a
            // StringBuilder for the field it is emptied and reused, avoiding an allocation;
            // otherwise a new builder replaces whatever CharSequence was there. Example: a held
            // builder with "EUR" and a template "USD" leaves the same builder object holding
            // "USD", so a builder a caller passed in through the setter is overwritten in place.
            if (t.hasCurrencyName ()) {
                if (hasCurrencyName () && getCurrencyName () instanceof StringBuilder)
                    ((StringBuilder) getCurrencyName ()).setLength (0);
                else
                    setCurrencyName (new StringBuilder ());
                ((StringBuilder) getCurrencyName ()).append (t.getCurrencyName ());
            }
            else
                nullifyCurrencyName ();
            if (t.hasVendorName ()) {
                if (hasVendorName () && getVendorName () instanceof StringBuilder)
                    ((StringBuilder) getVendorName ()).setLength (0);
                else
                    setVendorName (new StringBuilder ());
                ((StringBuilder) getVendorName ()).append (t.getVendorName ());
            }
            else
                nullifyVendorName ();
            if (t.hasSecurity ()) {
                if (hasSecurity () && getSecurity () instanceof StringBuilder)
                    ((StringBuilder) getSecurity ()).setLength (0);
                else
                    setSecurity (new StringBuilder ());
                ((StringBuilder) getSecurity ()).append (t.getSecurity ());
            }
            else
                nullifySecurity ();
            // Primitive fields are copied by value, and the else branch writes the absent marker
            // explicitly so an old value cannot remain.
            if (t.hasSecurityId ())
                setSecurityId (t.getSecurityId ());
            else
                nullifySecurityId ();
            if (t.hasVendorFeedSecurity ()) {
                if (hasVendorFeedSecurity () && getVendorFeedSecurity () instanceof StringBuilder)
                    ((StringBuilder) getVendorFeedSecurity ()).setLength (0);
                else
                    setVendorFeedSecurity (new StringBuilder ());
                ((StringBuilder) getVendorFeedSecurity ()).append (t.getVendorFeedSecurity ());
            }
            else
                nullifyVendorFeedSecurity ();
            if (t.hasVendorTradingSecurity ()) {
                if (hasVendorTradingSecurity () && getVendorTradingSecurity () instanceof StringBuilder)
                    ((StringBuilder) getVendorTradingSecurity ()).setLength (0);
                else
                    setVendorTradingSecurity (new StringBuilder ());
                ((StringBuilder) getVendorTradingSecurity ()).append (t.getVendorTradingSecurity ());
            }
            else
                nullifyVendorTradingSecurity ();
            if (t.hasVendorCurrency ()) {
                if (hasVendorCurrency () && getVendorCurrency () instanceof StringBuilder)
                    ((StringBuilder) getVendorCurrency ()).setLength (0);
                else
                    setVendorCurrency (new StringBuilder ());
                ((StringBuilder) getVendorCurrency ()).append (t.getVendorCurrency ());
            }
            else
                nullifyVendorCurrency ();
            // Enum constants are shared, not copied; an absent template value nulls the field
            // rather than restoring UNKNOWN.
            if (t.hasVendorStatus ())
                setVendorStatus (t.getVendorStatus ());
            else
                nullifyVendorStatus ();
            // Decimal fields are copied as their encoded longs, which keeps the exact value
            // without any conversion.
            if (t.hasOrderPricePrecision ())
                setOrderPricePrecision (t.getOrderPricePrecision ());
            else
                nullifyOrderPricePrecision ();
            if (t.hasOrderSizePrecision ())
                setOrderSizePrecision (t.getOrderSizePrecision ());
            else
                nullifyOrderSizePrecision ();
            if (t.hasOrderPriceMultiplier ())
                setOrderPriceMultiplier (t.getOrderPriceMultiplier ());
            else
                nullifyOrderPriceMultiplier ();
            if (t.hasMinOrderSize ())
                setMinOrderSize (t.getMinOrderSize ());
            else
                nullifyMinOrderSize ();
            if (t.hasMaxOrderSize ())
                setMaxOrderSize (t.getMaxOrderSize ());
            else
                nullifyMaxOrderSize ();
            if (t.hasMinOrderPrice ())
                setMinOrderPrice (t.getMinOrderPrice ());
            else
                nullifyMinOrderPrice ();
            if (t.hasMaxOrderPrice ())
                setMaxOrderPrice (t.getMaxOrderPrice ());
            else
                nullifyMaxOrderPrice ();
            if (t.hasVendorSecurity ()) {
                if (hasVendorSecurity () && getVendorSecurity () instanceof StringBuilder)
                    ((StringBuilder) getVendorSecurity ()).setLength (0);
                else
                    setVendorSecurity (new StringBuilder ());
                ((StringBuilder) getVendorSecurity ()).append (t.getVendorSecurity ());
            }
            else
                nullifyVendorSecurity ();
            if (t.hasGroup ()) {
                if (hasGroup () && getGroup () instanceof StringBuilder)
                    ((StringBuilder) getGroup ()).setLength (0);
                else
                    setGroup (new StringBuilder ());
                ((StringBuilder) getGroup ()).append (t.getGroup ());
            }
            else
                nullifyGroup ();
            if (t.hasCategory ()) {
                if (hasCategory () && getCategory () instanceof StringBuilder)
                    ((StringBuilder) getCategory ()).setLength (0);
                else
                    setCategory (new StringBuilder ());
                ((StringBuilder) getCategory ()).append (t.getCategory ());
            }
            else
                nullifyCategory ();
            if (t.hasSubgroup ()) {
                if (hasSubgroup () && getSubgroup () instanceof StringBuilder)
                    ((StringBuilder) getSubgroup ()).setLength (0);
                else
                    setSubgroup (new StringBuilder ());
                ((StringBuilder) getSubgroup ()).append (t.getSubgroup ());
            }
            else
                nullifySubgroup ();
            if (t.hasSubcategory ()) {
                if (hasSubcategory () && getSubcategory () instanceof StringBuilder)
                    ((StringBuilder) getSubcategory ()).setLength (0);
                else
                    setSubcategory (new StringBuilder ());
                ((StringBuilder) getSubcategory ()).append (t.getSubcategory ());
            }
            else
                nullifySubcategory ();
            if (t.hasMatchEventIndicator ()) {
                if (hasMatchEventIndicator () && getMatchEventIndicator () instanceof StringBuilder)
                    ((StringBuilder) getMatchEventIndicator ()).setLength (0);
                else
                    setMatchEventIndicator (new StringBuilder ());
                ((StringBuilder) getMatchEventIndicator ()).append (t.getMatchEventIndicator ());
            }
            else
                nullifyMatchEventIndicator ();
            if (t.hasLastUpdateTime ())
                setLastUpdateTime (t.getLastUpdateTime ());
            else
                nullifyLastUpdateTime ();
            if (t.hasChannelId ()) {
                if (hasChannelId () && getChannelId () instanceof StringBuilder)
                    ((StringBuilder) getChannelId ()).setLength (0);
                else
                    setChannelId (new StringBuilder ());
                ((StringBuilder) getChannelId ()).append (t.getChannelId ());
            }
            else
                nullifyChannelId ();
            if (t.hasMarketSegmentId ())
                setMarketSegmentId (t.getMarketSegmentId ());
            else
                nullifyMarketSegmentId ();
            if (t.hasMaturityMonthYear ()) {
                if (hasMaturityMonthYear () && getMaturityMonthYear () instanceof StringBuilder)
                    ((StringBuilder) getMaturityMonthYear ()).setLength (0);
                else
                    setMaturityMonthYear (new StringBuilder ());
                ((StringBuilder) getMaturityMonthYear ()).append (t.getMaturityMonthYear ());
            }
            else
                nullifyMaturityMonthYear ();
            if (t.hasSecurityGroup ()) {
                if (hasSecurityGroup () && getSecurityGroup () instanceof StringBuilder)
                    ((StringBuilder) getSecurityGroup ()).setLength (0);
                else
                    setSecurityGroup (new StringBuilder ());
                ((StringBuilder) getSecurityGroup ()).append (t.getSecurityGroup ());
            }
            else
                nullifySecurityGroup ();
            if (t.hasAsset ()) {
                if (hasAsset () && getAsset () instanceof StringBuilder)
                    ((StringBuilder) getAsset ()).setLength (0);
                else
                    setAsset (new StringBuilder ());
                ((StringBuilder) getAsset ()).append (t.getAsset ());
            }
            else
                nullifyAsset ();
            if (t.hasCfiCode ()) {
                if (hasCfiCode () && getCfiCode () instanceof StringBuilder)
                    ((StringBuilder) getCfiCode ()).setLength (0);
                else
                    setCfiCode (new StringBuilder ());
                ((StringBuilder) getCfiCode ()).append (t.getCfiCode ());
            }
            else
                nullifyCfiCode ();
            if (t.hasSecuritySubType ()) {
                if (hasSecuritySubType () && getSecuritySubType () instanceof StringBuilder)
                    ((StringBuilder) getSecuritySubType ()).setLength (0);
                else
                    setSecuritySubType (new StringBuilder ());
                ((StringBuilder) getSecuritySubType ()).append (t.getSecuritySubType ());
            }
            else
                nullifySecuritySubType ();
            // Goes through the boolean getter and setter, which turns the template's true or false
            // back into 1 or 0.
            if (t.hasUserDefinedInstrument ())
                setUserDefinedInstrument (t.isUserDefinedInstrument ());
            else
                nullifyUserDefinedInstrument ();
            if (t.hasUnderlyingProduct ())
                setUnderlyingProduct (t.getUnderlyingProduct ());
            else
                nullifyUnderlyingProduct ();
            if (t.hasSecurityExchange ()) {
                if (hasSecurityExchange () && getSecurityExchange () instanceof StringBuilder)
                    ((StringBuilder) getSecurityExchange ()).setLength (0);
                else
                    setSecurityExchange (new StringBuilder ());
                ((StringBuilder) getSecurityExchange ()).append (t.getSecurityExchange ());
            }
            else
                nullifySecurityExchange ();
            if (t.hasMatchingAlgorithm ())
                setMatchingAlgorithm (t.getMatchingAlgorithm ());
            else
                nullifyMatchingAlgorithm ();
            if (t.hasMinTradeVolume ())
                setMinTradeVolume (t.getMinTradeVolume ());
            else
                nullifyMinTradeVolume ();
            if (t.hasMaxTradeVolume ())
                setMaxTradeVolume (t.getMaxTradeVolume ());
            else
                nullifyMaxTradeVolume ();
            if (t.hasMinPriceIncrement ())
                setMinPriceIncrement (t.getMinPriceIncrement ());
            else
                nullifyMinPriceIncrement ();
            if (t.hasMinPriceIncrementAmount ())
                setMinPriceIncrementAmount (t.getMinPriceIncrementAmount ());
            else
                nullifyMinPriceIncrementAmount ();
            if (t.hasDisplayFactor ())
                setDisplayFactor (t.getDisplayFactor ());
            else
                nullifyDisplayFactor ();
            if (t.hasSubFraction ())
                setSubFraction (t.getSubFraction ());
            else
                nullifySubFraction ();
            if (t.hasMainFraction ())
                setMainFraction (t.getMainFraction ());
            else
                nullifyMainFraction ();
            if (t.hasTickRule ())
                setTickRule (t.getTickRule ());
            else
                nullifyTickRule ();
            if (t.hasPriceDisplayFormat ())
                setPriceDisplayFormat (t.getPriceDisplayFormat ());
            else
                nullifyPriceDisplayFormat ();
            // A list already held here is cleared and refilled instead of replaced, so any other
            // holder of that same list sees the new contents.
            if (t.hasLegs ()) {
                // A new list is given the template's element count as its initial size so the
                // refill below does not have to grow it.
                if (!hasLegs ())
                    setLegs (new ObjectArrayList<CMELegInfo> (t.getLegs ().size()));
                else
                    getLegs ().clear ();
                // Walks the template's list by index; the template's list itself is never stored
                // here.
                for (int i=0; i < t.getLegs ().size (); i++) {
                    // Each element is cloned, so later changes to the template's elements do not
                    // reach this record.
                    getLegs ().add (t.getLegs ().get (i).clone ());
                }
            }
            else
                nullifyLegs ();
            if (t.hasMdFeeds ()) {
                if (!hasMdFeeds ())
                    setMdFeeds (new ObjectArrayList<CMEMdFeedInfo> (t.getMdFeeds ().size()));
                else
                    getMdFeeds ().clear ();
                for (int i=0; i < t.getMdFeeds ().size (); i++) {
                    getMdFeeds ().add (t.getMdFeeds ().get (i).clone ());
                }
            }
            else
                nullifyMdFeeds ();
            if (t.hasEvents ()) {
                if (!hasEvents ())
                    setEvents (new ObjectArrayList<CMEEventInfo> (t.getEvents ().size()));
                else
                    getEvents ().clear ();
                for (int i=0; i < t.getEvents ().size (); i++) {
                    getEvents ().add (t.getEvents ().get (i).clone ());
                }
            }
            else
                nullifyEvents ();
            if (t.hasInstrumentAttributes ()) {
                if (!hasInstrumentAttributes ())
                    setInstrumentAttributes (new ObjectArrayList<CMEInstrumentAttributeInfo> (t.getInstrumentAttributes ().size()));
                else
                    getInstrumentAttributes ().clear ();
                for (int i=0; i < t.getInstrumentAttributes ().size (); i++) {
                    getInstrumentAttributes ().add (t.getInstrumentAttributes ().get (i).clone ());
                }
            }
            else
                nullifyInstrumentAttributes ();
            if (t.hasLotTypeRules ()) {
                if (!hasLotTypeRules ())
                    setLotTypeRules (new ObjectArrayList<CMELotTypeRuleInfo> (t.getLotTypeRules ().size()));
                else
                    getLotTypeRules ().clear ();
                for (int i=0; i < t.getLotTypeRules ().size (); i++) {
                    getLotTypeRules ().add (t.getLotTypeRules ().get (i).clone ());
                }
            }
            else
                nullifyLotTypeRules ();
            if (t.hasContractMultiplierUnit ()) {
                if (hasContractMultiplierUnit () && getContractMultiplierUnit () instanceof StringBuilder)
                    ((StringBuilder) getContractMultiplierUnit ()).setLength (0);
                else
                    setContractMultiplierUnit (new StringBuilder ());
                ((StringBuilder) getContractMultiplierUnit ()).append (t.getContractMultiplierUnit ());
            }
            else
                nullifyContractMultiplierUnit ();
            if (t.hasContractMultiplier ())
                setContractMultiplier (t.getContractMultiplier ());
            else
                nullifyContractMultiplier ();
            if (t.hasUnitOfMeasure ()) {
                if (hasUnitOfMeasure () && getUnitOfMeasure () instanceof StringBuilder)
                    ((StringBuilder) getUnitOfMeasure ()).setLength (0);
                else
                    setUnitOfMeasure (new StringBuilder ());
                ((StringBuilder) getUnitOfMeasure ()).append (t.getUnitOfMeasure ());
            }
            else
                nullifyUnitOfMeasure ();
            if (t.hasUnitOfMeasureQuantity ())
                setUnitOfMeasureQuantity (t.getUnitOfMeasureQuantity ());
            else
                nullifyUnitOfMeasureQuantity ();
            if (t.hasDecayQuantity ())
                setDecayQuantity (t.getDecayQuantity ());
            else
                nullifyDecayQuantity ();
            if (t.hasDecayStartDate ())
                setDecayStartDate (t.getDecayStartDate ());
            else
                nullifyDecayStartDate ();
            if (t.hasOriginalContractSize ())
                setOriginalContractSize (t.getOriginalContractSize ());
            else
                nullifyOriginalContractSize ();
            if (t.hasHighLimitPrice ())
                setHighLimitPrice (t.getHighLimitPrice ());
            else
                nullifyHighLimitPrice ();
            if (t.hasLowLimitPrice ())
                setLowLimitPrice (t.getLowLimitPrice ());
            else
                nullifyLowLimitPrice ();
            if (t.hasMaxPriceVariation ())
                setMaxPriceVariation (t.getMaxPriceVariation ());
            else
                nullifyMaxPriceVariation ();
            if (t.hasTradingReferencePrice ())
                setTradingReferencePrice (t.getTradingReferencePrice ());
            else
                nullifyTradingReferencePrice ();
            if (t.hasSettlementPriceType ()) {
                if (hasSettlementPriceType () && getSettlementPriceType () instanceof StringBuilder)
                    ((StringBuilder) getSettlementPriceType ()).setLength (0);
                else
                    setSettlementPriceType (new StringBuilder ());
                ((StringBuilder) getSettlementPriceType ()).append (t.getSettlementPriceType ());
            }
            else
                nullifySettlementPriceType ();
            if (t.hasTradingReferenceDate ())
                setTradingReferenceDate (t.getTradingReferenceDate ());
            else
                nullifyTradingReferenceDate ();
            if (t.hasOpenInterestQuantity ())
                setOpenInterestQuantity (t.getOpenInterestQuantity ());
            else
                nullifyOpenInterestQuantity ();
            if (t.hasClearedVolume ())
                setClearedVolume (t.getClearedVolume ());
            else
                nullifyClearedVolume ();
            if (t.hasPriceRatio ())
                setPriceRatio (t.getPriceRatio ());
            else
                nullifyPriceRatio ();
        }
        // Returned for chaining, as clone does with t.copyFrom.
        return (this);
    }
    
    /**
     * Builds into a fresh StringBuilder through the overload below and converts the result to a
     * String.
     */
    @Override
    public String                        toString () {
        StringBuilder           str = new StringBuilder ();
        return (toString (str).toString ());
    }
    
    /**
     * Appends a JSON-like object to the given builder and returns the same builder. A $type entry
     * comes first, then each present field of this class in declaration order, then the inherited
     * fields read through their getters; absent fields are left out entirely. Text, enum and
     * timestamp values are quoted, while ints, longs, booleans and decimals are not.
     */
    @Override
    public StringBuilder                 toString (StringBuilder str) {
        // Appends to whatever the caller's builder already holds; nothing is cleared first.
        str.append ("{");
        // The type name is a fixed literal, so a subclass that does not override this method still
        // prints CMESynthetic.
        str.append (" \"$type\":  \"").append ("CMESynthetic").append ("\"");
        // Every later entry starts with a comma because the $type entry is always written first.
        if (hasCurrencyName ())
            str.append (", \"currencyName\": \"").append (getCurrencyName ()).append ("\"");
        if (hasVendorName ())
            str.append (", \"vendorName\": \"").append (getVendorName ()).append ("\"");
        if (hasSecurity ())
            str.append (", \"security\": \"").append (getSecurity ()).append ("\"");
        // Numeric fields are appended without quotes, so the output reads as a JSON number.
        if (hasSecurityId ())
            str.append (", \"securityId\": ").append (getSecurityId ());
        if (hasVendorFeedSecurity ())
            str.append (", \"vendorFeedSecurity\": \"").append (getVendorFeedSecurity ()).append ("\"");
        if (hasVendorTradingSecurity ())
            str.append (", \"vendorTradingSecurity\": \"").append (getVendorTradingSecurity ()).append ("\"");
        if (hasVendorCurrency ())
            str.append (", \"vendorCurrency\": \"").append (getVendorCurrency ()).append ("\"");
        // The enum is appended through its string form, inside quotes.
        if (hasVendorStatus ())
            str.append (", \"vendorStatus\": \"").append (getVendorStatus ()).append ("\"");
        // Decimals go through Decimal64Utils.appendTo so the number, not its encoding, is written.
        if (hasOrderPricePrecision ()) {
            str.append (", \"orderPricePrecision\": ");
            Decimal64Utils.appendTo (getOrderPricePrecision (), str);
        }
        if (hasOrderSizePrecision ()) {
            str.append (", \"orderSizePrecision\": ");
            Decimal64Utils.appendTo (getOrderSizePrecision (), str);
        }
        if (hasOrderPriceMultiplier ()) {
            str.append (", \"orderPriceMultiplier\": ");
            Decimal64Utils.appendTo (getOrderPriceMultiplier (), str);
        }
        if (hasMinOrderSize ()) {
            str.append (", \"minOrderSize\": ");
            Decimal64Utils.appendTo (getMinOrderSize (), str);
        }
        if (hasMaxOrderSize ()) {
            str.append (", \"maxOrderSize\": ");
            Decimal64Utils.appendTo (getMaxOrderSize (), str);
        }
        if (hasMinOrderPrice ()) {
            str.append (", \"minOrderPrice\": ");
            Decimal64Utils.appendTo (getMinOrderPrice (), str);
        }
        if (hasMaxOrderPrice ()) {
            str.append (", \"maxOrderPrice\": ");
            Decimal64Utils.appendTo (getMaxOrderPrice (), str);
        }
        if (hasVendorSecurity ())
            str.append (", \"vendorSecurity\": \"").append (getVendorSecurity ()).append ("\"");
        if (hasGroup ())
            str.append (", \"group\": \"").append (getGroup ()).append ("\"");
        if (hasCategory ())
            str.append (", \"category\": \"").append (getCategory ()).append ("\"");
        if (hasSubgroup ())
            str.append (", \"subgroup\": \"").append (getSubgroup ()).append ("\"");
        if (hasSubcategory ())
            str.append (", \"subcategory\": \"").append (getSubcategory ()).append ("\"");
        if (hasMatchEventIndicator ())
            str.append (", \"matchEventIndicator\": \"").append (getMatchEventIndicator ()).append ("\"");
        // The timestamp is written as its raw long value inside quotes, not formatted as a date.
        if (hasLastUpdateTime ())
            str.append (", \"lastUpdateTime\": \"").append (getLastUpdateTime ()).append ("\"");
        if (hasChannelId ())
            str.append (", \"channelId\": \"").append (getChannelId ()).append ("\"");
        if (hasMarketSegmentId ())
            str.append (", \"marketSegmentId\": ").append (getMarketSegmentId ());
        if (hasMaturityMonthYear ())
            str.append (", \"maturityMonthYear\": \"").append (getMaturityMonthYear ()).append ("\"");
        if (hasSecurityGroup ())
            str.append (", \"securityGroup\": \"").append (getSecurityGroup ()).append ("\"");
        if (hasAsset ())
            str.append (", \"asset\": \"").append (getAsset ()).append ("\"");
        if (hasCfiCode ())
            str.append (", \"cfiCode\": \"").append (getCfiCode ()).append ("\"");
        if (hasSecuritySubType ())
            str.append (", \"securitySubType\": \"").append (getSecuritySubType ()).append ("\"");
        // Prints true or false unquoted; an absent value is skipped, not printed as false.
        if (hasUserDefinedInstrument ())
            str.append (", \"userDefinedInstrument\": ").append (isUserDefinedInstrument ());
        if (hasUnderlyingProduct ())
            str.append (", \"underlyingProduct\": \"").append (getUnderlyingProduct ()).append ("\"");
        if (hasSecurityExchange ())
            str.append (", \"securityExchange\": \"").append (getSecurityExchange ()).append ("\"");
        if (hasMatchingAlgorithm ())
            str.append (", \"matchingAlgorithm\": \"").append (getMatchingAlgorithm ()).append ("\"");
        if (hasMinTradeVolume ())
            str.append (", \"minTradeVolume\": ").append (getMinTradeVolume ());
        if (hasMaxTradeVolume ())
            str.append (", \"maxTradeVolume\": ").append (getMaxTradeVolume ());
        if (hasMinPriceIncrement ()) {
            str.append (", \"minPriceIncrement\": ");
            Decimal64Utils.appendTo (getMinPriceIncrement (), str);
        }
        if (hasMinPriceIncrementAmount ()) {
            str.append (", \"minPriceIncrementAmount\": ");
            Decimal64Utils.appendTo (getMinPriceIncrementAmount (), str);
        }
        if (hasDisplayFactor ()) {
            str.append (", \"displayFactor\": ");
            Decimal64Utils.appendTo (getDisplayFactor (), str);
        }
        if (hasSubFraction ())
            str.append (", \"subFraction\": ").append (getSubFraction ());
        if (hasMainFraction ())
            str.append (", \"mainFraction\": ").append (getMainFraction ());
        if (hasTickRule ())
            str.append (", \"tickRule\": ").append (getTickRule ());
        if (hasPriceDisplayFormat ())
            str.append (", \"priceDisplayFormat\": ").append (getPriceDisplayFormat ());
        // Lists print as a bracketed, comma-separated sequence using each element's own
        // toString(StringBuilder), and null slots print null. Two legs give [{...}, {...}] and an
        // empty list gives [].
        if (hasLegs ()) {
            str.append (", \"legs\": [");
            // The first element is written before the loop so that the separator only goes between
            // elements.
            if (getLegs ().size () > 0) {
                if (getLegs ().get (0) == null)
                    str.append ("null");
                else
                    getLegs ().get (0).toString (str);
            }
            // Starts at 1 because index 0 was already written above without a separator.
            for (int i=1; i < getLegs ().size (); i++) {
                str.append (", ");
                if (getLegs ().get (i) == null)
                    str.append ("null");
                else
                    getLegs ().get (i).toString (str);
            }
            str.append ("]");
        }
        if (hasMdFeeds ()) {
            str.append (", \"mdFeeds\": [");
            if (getMdFeeds ().size () > 0) {
                if (getMdFeeds ().get (0) == null)
                    str.append ("null");
                else
                    getMdFeeds ().get (0).toString (str);
            }
            for (int i=1; i < getMdFeeds ().size (); i++) {
                str.append (", ");
                if (getMdFeeds ().get (i) == null)
                    str.append ("null");
                else
                    getMdFeeds ().get (i).toString (str);
            }
            str.append ("]");
        }
        if (hasEvents ()) {
            str.append (", \"events\": [");
            if (getEvents ().size () > 0) {
                if (getEvents ().get (0) == null)
                    str.append ("null");
                else
                    getEvents ().get (0).toString (str);
            }
            for (int i=1; i < getEvents ().size (); i++) {
                str.append (", ");
                if (getEvents ().get (i) == null)
                    str.append ("null");
                else
                    getEvents ().get (i).toString (str);
            }
            str.append ("]");
        }
        if (hasInstrumentAttributes ()) {
            str.append (", \"instrumentAttributes\": [");
            if (getInstrumentAttributes ().size () > 0) {
                if (getInstrumentAttributes ().get (0) == null)
                    str.append ("null");
                else
                    getInstrumentAttributes ().get (0).toString (str);
            }
            for (int i=1; i < getInstrumentAttributes ().size (); i++) {
                str.append (", ");
                if (getInstrumentAttributes ().get (i) == null)
                    str.append ("null");
                else
                    getInstrumentAttributes ().get (i).toString (str);
            }
            str.append ("]");
        }
        if (hasLotTypeRules ()) {
            str.append (", \"lotTypeRules\": [");
            if (getLotTypeRules ().size () > 0) {
                if (getLotTypeRules ().get (0) == null)
                    str.append ("null");
                else
                    getLotTypeRules ().get (0).toString (str);
            }
            for (int i=1; i < getLotTypeRules ().size (); i++) {
                str.append (", ");
                if (getLotTypeRules ().get (i) == null)
                    str.append ("null");
                else
                    getLotTypeRules ().get (i).toString (str);
            }
            str.append ("]");
        }
        if (hasContractMultiplierUnit ())
            str.append (", \"contractMultiplierUnit\": \"").append (getContractMultiplierUnit ()).append ("\"");
        if (hasContractMultiplier ())
            str.append (", \"contractMultiplier\": ").append (getContractMultiplier ());
        if (hasUnitOfMeasure ())
            str.append (", \"unitOfMeasure\": \"").append (getUnitOfMeasure ()).append ("\"");
        if (hasUnitOfMeasureQuantity ()) {
            str.append (", \"unitOfMeasureQuantity\": ");
            Decimal64Utils.appendTo (getUnitOfMeasureQuantity (), str);
        }
        if (hasDecayQuantity ())
            str.append (", \"decayQuantity\": ").append (getDecayQuantity ());
        if (hasDecayStartDate ())
            str.append (", \"decayStartDate\": \"").append (getDecayStartDate ()).append ("\"");
        if (hasOriginalContractSize ())
            str.append (", \"originalContractSize\": ").append (getOriginalContractSize ());
        if (hasHighLimitPrice ()) {
            str.append (", \"highLimitPrice\": ");
            Decimal64Utils.appendTo (getHighLimitPrice (), str);
        }
        if (hasLowLimitPrice ()) {
            str.append (", \"lowLimitPrice\": ");
            Decimal64Utils.appendTo (getLowLimitPrice (), str);
        }
        if (hasMaxPriceVariation ()) {
            str.append (", \"maxPriceVariation\": ");
            Decimal64Utils.appendTo (getMaxPriceVariation (), str);
        }
        if (hasTradingReferencePrice ()) {
            str.append (", \"tradingReferencePrice\": ");
            Decimal64Utils.appendTo (getTradingReferencePrice (), str);
        }
        if (hasSettlementPriceType ())
            str.append (", \"settlementPriceType\": \"").append (getSettlementPriceType ()).append ("\"");
        if (hasTradingReferenceDate ())
            str.append (", \"tradingReferenceDate\": \"").append (getTradingReferenceDate ()).append ("\"");
        if (hasOpenInterestQuantity ())
            str.append (", \"openInterestQuantity\": ").append (getOpenInterestQuantity ());
        if (hasClearedVolume ())
            str.append (", \"clearedVolume\": ").append (getClearedVolume ());
        if (hasPriceRatio ()) {
            str.append (", \"priceRatio\": ");
            Decimal64Utils.appendTo (getPriceRatio (), str);
        }
        // From here on the inherited fields are appended through their getters, after all of this
        // class's own fields.
        if (hasRule ())
            str.append (", \"rule\": \"").append (getRule ()).append ("\"");
        if (hasExchangeId ())
            str.append (", \"exchangeId\": \"").append (getExchangeId ()).append ("\"");
        if (hasBrokerID ())
            str.append (", \"brokerID\": \"").append (getBrokerID ()).append ("\"");
        if (hasName ())
            str.append (", \"name\": \"").append (getName ()).append ("\"");
        if (hasMultiplier ())
            str.append (", \"multiplier\": ").append (getMultiplier ());
        if (hasTick ())
            str.append (", \"tick\": ").append (getTick ());
        if (hasIssueDate ())
            str.append (", \"issueDate\": \"").append (getIssueDate ()).append ("\"");
        if (hasInactiveDate ())
            str.append (", \"inactiveDate\": \"").append (getInactiveDate ()).append ("\"");
        // Written without quotes, unlike most other inherited entries.
        if (hasCurrencyCode ())
            str.append (", \"currencyCode\": ").append (getCurrencyCode ());
        if (hasCurrencyAlphanumeric ())
            str.append (", \"currencyAlphanumeric\": ").append (getCurrencyAlphanumeric ());
        if (hasCalendar ())
            str.append (", \"calendar\": \"").append (getCalendar ()).append ("\"");
        // The inherited time is rendered by formatNanos from getTimeStampMs and getNanoTime, the
        // latter narrowed to int, under the key timestamp rather than the getter's name.
        if (hasTimeStampMs ())
            str.append (", \"timestamp\": \"").append (formatNanos (getTimeStampMs (), (int) getNanoTime ())).append ("\"");
        if (hasInstrumentType ())
            str.append (", \"instrumentType\": \"").append (getInstrumentType ()).append ("\"");
        if (hasSymbol ())
            str.append (", \"symbol\": \"").append (getSymbol ()).append ("\"");
        // Closes the object that the opening brace began.
        str.append ("}");
        // Returns the caller's builder so further text can be appended.
        return (str);
    }
}
