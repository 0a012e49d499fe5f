/*
 * Holds the reference data of one delivery futures contract as a mutable record built on top of
 * CryptoFuture, with one field per schema element and the schema annotations placed on the
 * getters. Each field marks absence with a sentinel instead of a wrapper: null for text,
 * Long.MIN_VALUE for timestamps, Integer.MIN_VALUE for 32-bit integers, and Decimal64Utils.NULL
 * for decimals packed into a long. The has, nullify, equals, hashCode, copyFrom and toString
 * methods all rely on that same convention, so a field counts as present exactly when it differs
 * from its sentinel. The nullify, reset, equals, hashCode and copyFrom methods handle the
 * inherited part first through the superclass and then this class's fields. toString works the
 * other way round: it writes this class's fields first and the inherited ones after them.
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
 * The schema name and title here describe the record type as a whole. Field-level schema
 * attributes such as encoding, nullability and data type sit on the getters below, not on the
 * fields.
 */
@SchemaElement (
        name = "lansaren.securitymaster.messages.BinanceDelivery",
        title = "Binance Delivery"
)
@Vendors("BINANCEDLV")
public class BinanceDelivery extends CryptoFuture implements BinanceDeliveryInterface {

    // Built from the class object, it gives the same text as the schema name above for as long as
    // the class keeps this package and name.
    public static final String      CLASS_NAME = BinanceDelivery.class.getName();

    // Text fields start as null, which is the absent marker that the has methods for text test
    // for.
    protected CharSequence          marginAsset = null;
    // Timestamps start at Long.MIN_VALUE, which the has methods read as absent. Any other long
    // counts as assigned, including zero and negatives.
    protected long                  deliveryDate = Long.MIN_VALUE;
    protected long                  onboardDate = Long.MIN_VALUE;

    // 32-bit fields start at Integer.MIN_VALUE as their absent marker, so a precision of 0 is a
    // real value and distinct from unassigned.
    protected int                   contractSize = Integer.MIN_VALUE;
    protected int                   equalQtyPrecision = Integer.MIN_VALUE;
    protected int                   baseAssetPrecision = Integer.MIN_VALUE;
    protected int                   quotePrecision = Integer.MIN_VALUE;

    // Each list is held as a single text value. Nothing in this class splits or checks its
    // contents.
    protected CharSequence          orderTypes = null;
    protected CharSequence          timeInForces = null;

    // The getters of these two ints declare no SIGNED(32) encoding, unlike the other int fields;
    // they declare only nullability.
    protected int                   pricePrecision = Integer.MIN_VALUE;
    protected int                   quantityPrecision = Integer.MIN_VALUE;

    // Decimal fields hold Decimal64 values packed into a long and start at Decimal64Utils.NULL.
    // Compare and print them through Decimal64Utils, as equals and toString do, not with ordinary
    // long operators.
    protected long                  maintMarginPercent = Decimal64Utils.NULL;
    protected long                  requiredMarginPercent = Decimal64Utils.NULL;

    // The price bounds and tick share the decimal encoding. No code here checks that priceMin is
    // below priceMax or that the tick fits between them.
    protected long                  priceMin = Decimal64Utils.NULL;
    protected long                  priceMax = Decimal64Utils.NULL;
    protected long                  priceTickSize = Decimal64Utils.NULL;

    // The up and down multipliers are independent fields, so setting one leaves the other absent.
    protected long                  percentPriceMultiplierUp = Decimal64Utils.NULL;
    protected long                  percentPriceMultiplierDown = Decimal64Utils.NULL;
    // Although it sits with the decimal multipliers, this is a plain int with Integer.MIN_VALUE as
    // absent, and toString prints it bare.
    protected int                   percentPriceMultiplierDecimal = Integer.MIN_VALUE;

    // This triple has the same min, max and step layout as the market lot size triple below. It is
    // kept separately so that each value can be absent on its own.
    protected long                  lotSizeMin = Decimal64Utils.NULL;
    protected long                  lotSizeMax = Decimal64Utils.NULL;
    protected long                  lotSizeStepSize = Decimal64Utils.NULL;

    // equals, hashCode, copyFrom and toString each handle these independently of the lotSize
    // triple above, one field at a time.
    protected long                  marketLotSizeMin = Decimal64Utils.NULL;
    protected long                  marketLotSizeMax = Decimal64Utils.NULL;
    protected long                  marketLotSizeStepSize = Decimal64Utils.NULL;

    // The order limits use the int sentinel, so a limit of zero is kept and reported as assigned.
    protected int                   maxNumOrdersLimit = Integer.MIN_VALUE;
    protected int                   maxNumAlgoOrdersLimit = Integer.MIN_VALUE;

    // A decimal like the margin and price fields, absent at Decimal64Utils.NULL.
    protected long                  triggerProtect = Decimal64Utils.NULL;

    // Both are handled like marginAsset: null means absent, and after copyFrom copies a present
    // value the field holds a StringBuilder.
    protected CharSequence          underlyingType = null;
    protected CharSequence          underlyingSubType = null;

    /**
     * Get Margin Asset
     */
    @Override
    @SchemaElement(
            name = "marginAsset",
            title = "Margin Asset"
    )
    @SchemaType(
            isNullable = true
    )
    public CharSequence             getMarginAsset () {
        // Returns the held reference itself. After copyFrom it is a StringBuilder that a later
        // copyFrom clears and refills in place, so a caller who keeps the reference sees its text
        // change.
        return marginAsset;
    }

    /**
     * Set Margin Asset
     */
    @Override
    public void                     setMarginAsset (CharSequence value) {
        // The reference is stored as given, without a copy, and passing null has the same effect
        // as nullifyMarginAsset. A StringBuilder passed here is emptied and rewritten by the next
        // copyFrom whose template has a margin asset.
        this.marginAsset = value;
    }

    /**
     * Test whether Margin Asset is assigned
     */
    @Override
    public boolean                  hasMarginAsset () {
        // Presence depends only on the value being non-null, so an empty sequence still counts as
        // assigned, and toString prints it as an empty quoted string.
        return this.marginAsset != null;
    }

    /**
     * Nullify Margin Asset
     */
    @Override
    public void                     nullifyMarginAsset () {
        // Dropping the reference also drops any reusable StringBuilder, so the next copyFrom of a
        // present value allocates a new one.
        this.marginAsset = null;
    }

    /**
     * Get Delivery Date
     */
    @Override
    @SchemaElement(
            name = "deliveryDate",
            title = "Delivery Date"
    )
    @SchemaType(
            isNullable  = true,
            dataType = SchemaDataType.TIMESTAMP
    )
    public long                     getDeliveryDate () {
        // Gives Long.MIN_VALUE while unassigned, so test hasDeliveryDate before treating the value
        // as a time.
        return this.deliveryDate;
    }

    /**
     * Set Delivery Date
     */
    @Override
    public void                     setDeliveryDate (long value) {
        // No range check is made. Passing Long.MIN_VALUE leaves the field reading as unassigned.
        this.deliveryDate = value;
    }

    /**
     * Test whether Delivery Date is assigned
     */
    @Override
    public boolean                  hasDeliveryDate () {
        // Only the exact sentinel counts as absent. Zero, the epoch value, counts as an assigned
        // date.
        return this.deliveryDate != Long.MIN_VALUE;
    }

    /**
     * Nullify Delivery Date
     */
    @Override
    public void                     nullifyDeliveryDate () {
        this.deliveryDate = Long.MIN_VALUE;
    }

    /**
     * Get Onboard Date
     */
    @Override
    @SchemaElement(
            name = "onboardDate",
            title = "Onboard Date"
    )
    @SchemaType(
            isNullable  = true,
            dataType = SchemaDataType.TIMESTAMP
    )
    public long                     getOnboardDate () {
        // The same sentinel rule as the delivery date applies: Long.MIN_VALUE comes back while the
        // field is unassigned.
        return this.onboardDate;
    }

    /**
     * Set Onboard Date
     */
    @Override
    public void                     setOnboardDate (long value) {
        // Stored unchecked. Nothing here relates it to deliveryDate, so an onboard date later than
        // the delivery date is accepted.
        this.onboardDate = value;
    }

    /**
     * Test whether Onboard Date is assigned
     */
    @Override
    public boolean                  hasOnboardDate () {
        return this.onboardDate != Long.MIN_VALUE;
    }

    /**
     * Nullify Onboard Date
     */
    @Override
    public void                     nullifyOnboardDate () {
        this.onboardDate = Long.MIN_VALUE;
    }

    /**
     * Get Contract Size
     */
    @Override
    @SchemaElement(
            name = "contractSize",
            title = "Contract Size"
    )
    @SchemaType(
            encoding = "SIGNED(32)",
            isNullable = true
    )
    public int                      getContractSize () {
        // Gives Integer.MIN_VALUE while unassigned, which would be a misleading size if used
        // without checking hasContractSize first.
        return contractSize;
    }

    /**
     * Set Contract Size
     */
    @Override
    public void                     setContractSize (int contractSize) {
        // Assigning Integer.MIN_VALUE here cannot be told apart from nullifyContractSize, because
        // hasContractSize compares against that value.
        this.contractSize = contractSize;
    }

    /**
     * Test whether Contract Size is assigned
     */
    @Override
    public boolean                  hasContractSize () {
        return this.contractSize != Integer.MIN_VALUE;
    }

    /**
     * Nullify Contract Size
     */
    @Override
    public void                     nullifyContractSize () {
        this.contractSize = Integer.MIN_VALUE;
    }

    /**
     * Get EqualQtyPrecision
     */
    @Override
    @SchemaElement(
            name = "equalQtyPrecision",
            title = "EqualQtyPrecision"
    )
    @SchemaType(
            encoding = "SIGNED(32)",
            isNullable = true
    )
    public int                      getEqualQtyPrecision() {
        // Returns the stored int as is, and Integer.MIN_VALUE means absent.
        return equalQtyPrecision;
    }

    /**
     * Set EqualQtyPrecision
     */
    @Override
    public void                     setEqualQtyPrecision(int equalQtyPrecision) {
        // Any int except Integer.MIN_VALUE, negatives included, makes hasEqualQtyPrecision report
        // true.
        this.equalQtyPrecision = equalQtyPrecision;
    }

    /**
     * Test whether EqualQtyPrecision is assigned
     */
    @Override
    public boolean                  hasEqualQtyPrecision() {
        return this.equalQtyPrecision != Integer.MIN_VALUE;
    }

    /**
     * Nullify EqualQtyPrecision
     */
    @Override
    public void                     nullifyEqualQtyPrecision() {
        this.equalQtyPrecision = Integer.MIN_VALUE;
    }

    /**
     * Get Base Asset Precision
     */
    @Override
    @SchemaElement(
            name = "baseAssetPrecision",
            title = "Base Asset Precision"
    )
    @SchemaType(
            encoding = "SIGNED(32)",
            isNullable = true
    )
    public int                      getBaseAssetPrecision() {
        return baseAssetPrecision;
    }

    /**
     * Set Base Asset Precision
     */
    @Override
    public void                     setBaseAssetPrecision(int baseAssetPrecision) {
        this.baseAssetPrecision = baseAssetPrecision;
    }

    /**
     * Test whether Base Asset Precision is assigned
     */
    @Override
    public boolean                  hasBaseAssetPrecision() {
        // This is a sentinel comparison, so a precision of zero is reported as assigned.
        return this.baseAssetPrecision != Integer.MIN_VALUE;
    }

    /**
     * Nullify Base Asset Precision
     */
    @Override
    public void                     nullifyBaseAssetPrecision() {
        this.baseAssetPrecision = Integer.MIN_VALUE;
    }

    /**
     * Get Quote Precision
     */
    @Override
    @SchemaElement(
            name = "quotePrecision",
            title = "Quote Precision"
    )
    @SchemaType(
            encoding = "SIGNED(32)",
            isNullable = true
    )
    public int                      getQuotePrecision() {
        return quotePrecision;
    }

    /**
     * Set Quote Precision
     */
    @Override
    public void                     setQuotePrecision(int quotePrecision) {
        // Stored unchecked; the same Integer.MIN_VALUE caveat as the other int setters applies.
        this.quotePrecision = quotePrecision;
    }

    /**
     * Test whether Quote Precision is assigned
     */
    @Override
    public boolean                  hasQuotePrecision() {
        return this.quotePrecision != Integer.MIN_VALUE;
    }

    /**
     * Nullify Quote Precision
     */
    @Override
    public void                     nullifyQuotePrecision() {
        this.quotePrecision = Integer.MIN_VALUE;
    }

    /**
     * Get Order Types
     */
    @Override
    @SchemaElement(
            name = "orderTypes",
            title = "Order Types"
    )
    @SchemaType(
            isNullable = true
    )
    public CharSequence             getOrderTypes() {
        // Like getMarginAsset, this hands out the stored reference directly, including the
        // StringBuilder that copyFrom fills.
        return orderTypes;
    }

    /**
     * Set Order Types
     */
    @Override
    public void                     setOrderTypes(CharSequence orderTypes) {
        // Stored without copying, and null unsets the field.
        this.orderTypes = orderTypes;
    }

    /**
     * Test whether Order Types is assigned
     */
    @Override
    public boolean                  hasOrderTypes() {
        // An empty sequence counts as present, because only null is absent.
        return this.orderTypes != null;
    }

    /**
     * Nullify Order Types
     */
    @Override
    public void                     nullifyOrderTypes() {
        this.orderTypes = null;
    }

    /**
     * Get Time In Forces
     */
    @Override
    @SchemaElement(
            name = "timeInForces",
            title = "Time In Forces"
    )
    @SchemaType(
            isNullable = true
    )
    public CharSequence             getTimeInForces() {
        return timeInForces;
    }

    /**
     * Set Time In Forces
     */
    @Override
    public void                     setTimeInForces(CharSequence timeInForces) {
        // Stored without copying. A caller who mutates the sequence afterwards changes what
        // equals, hashCode and toString see.
        this.timeInForces = timeInForces;
    }

    /**
     * Test whether Time In Forces is assigned
     */
    @Override
    public boolean                  hasTimeInForces() {
        return this.timeInForces != null;
    }

    /**
     * Nullify Time In Forces
     */
    @Override
    public void                     nullifyTimeInForces() {
        this.timeInForces = null;
    }

    /**
     * Get Price Precision
     */
    @Override
    @SchemaElement(
            name = "pricePrecision",
            title = "Price Precision"
    )
    @SchemaType(
            isNullable = true
    )
    public int                      getPricePrecision() {
        // Returns Integer.MIN_VALUE when absent. Its schema annotation declares nullability but no
        // explicit encoding.
        return pricePrecision;
    }

    /**
     * Set Price Precision
     */
    @Override
    public void                     setPricePrecision(int pricePrecision) {
        this.pricePrecision = pricePrecision;
    }

    /**
     * Test whether Price Precision is assigned
     */
    @Override
    public boolean                  hasPricePrecision() {
        // Only Integer.MIN_VALUE is absent; zero decimal places is a real value.
        return this.pricePrecision != Integer.MIN_VALUE;
    }

    /**
     * Nullify Price Precision
     */
    @Override
    public void                     nullifyPricePrecision() {
        this.pricePrecision = Integer.MIN_VALUE;
    }

    /**
     * Get Quantity Precision
     */
    @Override
    @SchemaElement(
            name = "quantityPrecision",
            title = "Quantity Precision"
    )
    @SchemaType(
            isNullable = true
    )
    public int                      getQuantityPrecision() {
        // Same sentinel and schema shape as getPricePrecision.
        return quantityPrecision;
    }

    /**
     * Set Quantity Precision
     */
    @Override
    public void                     setQuantityPrecision(int quantityPrecision) {
        this.quantityPrecision = quantityPrecision;
    }

    /**
     * Test whether Quantity Precision is assigned
     */
    @Override
    public boolean                  hasQuantityPrecision() {
        return this.quantityPrecision != Integer.MIN_VALUE;
    }

    /**
     * Nullify Quantity Precision
     */
    @Override
    public void                     nullifyQuantityPrecision() {
        this.quantityPrecision = Integer.MIN_VALUE;
    }

    /**
     * Get Maint Margin Percent
     */
    @Override
    @SchemaElement(
            name = "maintMarginPercent",
            title = "Maint Margin Percent"
    )
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long                     getMaintMarginPercent() {
        // Returns the raw Decimal64 bit pattern. Treating it as an ordinary long number gives a
        // meaningless value, so convert it through Decimal64Utils.
        return maintMarginPercent;
    }

    /**
     * Set Maint Margin Percent
     */
    @Override
    public void                     setMaintMarginPercent(long maintMarginPercent) {
        // Expects a long that is already Decimal64-encoded, and Decimal64Utils.NULL unsets the
        // field.
        this.maintMarginPercent = maintMarginPercent;
    }

    /**
     * Test whether Maint Margin Percent is assigned
     */
    @Override
    public boolean                  hasMaintMarginPercent() {
        // Compares bit patterns with !=, so only the exact Decimal64Utils.NULL encoding counts as
        // absent.
        return this.maintMarginPercent != Decimal64Utils.NULL;
    }

    /**
     * Nullify Maint Margin Percent
     */
    @Override
    public void                     nullifyMaintMarginPercent() {
        this.maintMarginPercent = Decimal64Utils.NULL;
    }

    /**
     * Get Required Margin Percent
     */
    @Override
    @SchemaElement(
            name = "requiredMarginPercent",
            title = "Required Margin Percent"
    )
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long                     getRequiredMarginPercent() {
        return requiredMarginPercent;
    }

    /**
     * Set Required Margin Percent
     */
    @Override
    public void                     setRequiredMarginPercent(long requiredMarginPercent) {
        this.requiredMarginPercent = requiredMarginPercent;
    }

    /**
     * Test whether Required Margin Percent is assigned
     */
    @Override
    public boolean                  hasRequiredMarginPercent() {
        // The same bit-pattern test as hasMaintMarginPercent.
        return this.requiredMarginPercent != Decimal64Utils.NULL;
    }

    /**
     * Nullify Required Margin Percent
     */
    @Override
    public void                     nullifyRequiredMarginPercent() {
        this.requiredMarginPercent = Decimal64Utils.NULL;
    }

    /**
     * Get Price Min
     */
    @Override
    @SchemaElement(
            name = "priceMin",
            title = "Price Min"
    )
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long                     getPriceMin() {
        // Uses the same decimal encoding; no check ties priceMin to priceMax.
        return priceMin;
    }

    /**
     * Set Price Min
     */
    @Override
    public void                     setPriceMin(long priceMin) {
        this.priceMin = priceMin;
    }

    /**
     * Test whether Price Min is assigned
     */
    @Override
    public boolean                  hasPriceMin() {
        // Only the Decimal64Utils.NULL bit pattern means absent. Any other encoding counts as
        // assigned, whatever number it stands for.
        return this.priceMin != Decimal64Utils.NULL;
    }

    /**
     * Nullify Price Min
     */
    @Override
    public void                     nullifyPriceMin() {
        this.priceMin = Decimal64Utils.NULL;
    }

    /**
     * Get Price Max
     */
    @Override
    @SchemaElement(
            name = "priceMax",
            title = "Price Max"
    )
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long                     getPriceMax() {
        return priceMax;
    }

    /**
     * Set Price Max
     */
    @Override
    public void                     setPriceMax(long priceMax) {
        this.priceMax = priceMax;
    }

    /**
     * Test whether Price Max is assigned
     */
    @Override
    public boolean                  hasPriceMax() {
        return this.priceMax != Decimal64Utils.NULL;
    }

    /**
     * Nullify Price Max
     */
    @Override
    public void                     nullifyPriceMax() {
        this.priceMax = Decimal64Utils.NULL;
    }

    /**
     * Get Price TickSize
     */
    @Override
    @SchemaElement(
            name = "priceTickSize",
            title = "Price TickSize"
    )
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long                     getPriceTickSize() {
        // Returns the packed tick. Unassigned reads back as Decimal64Utils.NULL, not as a zero
        // tick.
        return priceTickSize;
    }

    /**
     * Set Price TickSize
     */
    @Override
    public void                     setPriceTickSize(long priceTickSize) {
        this.priceTickSize = priceTickSize;
    }

    /**
     * Test whether Price TickSize is assigned
     */
    @Override
    public boolean                  hasPriceTickSize() {
        return this.priceTickSize != Decimal64Utils.NULL;
    }

    /**
     * Nullify Price TickSize
     */
    @Override
    public void                     nullifyPriceTickSize() {
        this.priceTickSize = Decimal64Utils.NULL;
    }

    /**
     * Get Percent Price (Multiplier Up)
     */
    @Override
    @SchemaElement(
            name = "percentPriceMultiplierUp",
            title = "Percent Price (Multiplier Up)"
    )
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long                     getPercentPriceMultiplierUp() {
        return percentPriceMultiplierUp;
    }

    /**
     * Set Percent Price (Multiplier Up)
     */
    @Override
    public void                     setPercentPriceMultiplierUp(long percentPriceMultiplierUp) {
        // Stored without any check against the down multiplier or the decimal field.
        this.percentPriceMultiplierUp = percentPriceMultiplierUp;
    }

    /**
     * Test whether Percent Price (Multiplier Up) is assigned
     */
    @Override
    public boolean                  hasPercentPriceMultiplierUp() {
        return this.percentPriceMultiplierUp != Decimal64Utils.NULL;
    }

    /**
     * Nullify Percent Price (Multiplier Up)
     */
    @Override
    public void                     nullifyPercentPriceMultiplierUp() {
        this.percentPriceMultiplierUp = Decimal64Utils.NULL;
    }

    /**
     * Get Percent Price (Multiplier Down)
     */
    @Override
    @SchemaElement(
            name = "percentPriceMultiplierDown",
            title = "Percent Price (Multiplier Down)"
    )
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long                     getPercentPriceMultiplierDown() {
        return percentPriceMultiplierDown;
    }

    /**
     * Set Percent Price (Multiplier Down)
     */
    @Override
    public void                     setPercentPriceMultiplierDown(long percentPriceMultiplierDown) {
        this.percentPriceMultiplierDown = percentPriceMultiplierDown;
    }

    /**
     * Test whether Percent Price (Multiplier Down) is assigned
     */
    @Override
    public boolean                  hasPercentPriceMultiplierDown() {
        return this.percentPriceMultiplierDown != Decimal64Utils.NULL;
    }

    /**
     * Nullify Percent Price (Multiplier Down)
     */
    @Override
    public void                     nullifyPercentPriceMultiplierDown() {
        this.percentPriceMultiplierDown = Decimal64Utils.NULL;
    }

    /**
     * Get Percent Price (Multiplier Decimal)
     */
    @Override
    @SchemaElement(
            name = "percentPriceMultiplierDecimal",
            title = "Percent Price (Multiplier Decimal)"
    )
    @SchemaType(
            encoding = "SIGNED(32)",
            isNullable = true
    )
    public int                      getPercentPriceMultiplierDecimal() {
        // A plain int, unlike the two multipliers before it.
        return percentPriceMultiplierDecimal;
    }

    /**
     * Set Percent Price (Multiplier Decimal)
     */
    @Override
    public void                     setPercentPriceMultiplierDecimal(int percentPriceMultiplierDecimal) {
        // Integer.MIN_VALUE passed here leaves the field unassigned.
        this.percentPriceMultiplierDecimal = percentPriceMultiplierDecimal;
    }

    /**
     * Test whether Percent Price (Multiplier Decimal) is assigned
     */
    @Override
    public boolean                  hasPercentPriceMultiplierDecimal() {
        return this.percentPriceMultiplierDecimal != Integer.MIN_VALUE;
    }

    /**
     * Nullify Percent Price (Multiplier Decimal)
     */
    @Override
    public void                     nullifyPercentPriceMultiplierDecimal() {
        this.percentPriceMultiplierDecimal = Integer.MIN_VALUE;
    }

    /**
     * Get Lot Size (Min)
     */
    @Override
    @SchemaElement(
            name = "lotSizeMin",
            title = "Lot Size (Min)"
    )
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long                     getLotSizeMin() {
        return lotSizeMin;
    }

    /**
     * Set Lot Size (Min)
     */
    @Override
    public void                     setLotSizeMin(long lotSizeMin) {
        // Stored unchecked against lotSizeMax or lotSizeStepSize.
        this.lotSizeMin = lotSizeMin;
    }

    /**
     * Test whether Lot Size (Min) is assigned
     */
    @Override
    public boolean                  hasLotSizeMin() {
        return this.lotSizeMin != Decimal64Utils.NULL;
    }

    /**
     * Nullify Lot Size (Min)
     */
    @Override
    public void                     nullifyLotSizeMin() {
        this.lotSizeMin = Decimal64Utils.NULL;
    }

    /**
     * Get Lot Size (Max)
     */
    @Override
    @SchemaElement(
            name = "lotSizeMax",
            title = "Lot Size (Max)"
    )
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long                     getLotSizeMax() {
        return lotSizeMax;
    }

    /**
     * Set Lot Size (Max)
     */
    @Override
    public void                     setLotSizeMax(long lotSizeMax) {
        this.lotSizeMax = lotSizeMax;
    }

    /**
     * Test whether Lot Size (Max) is assigned
     */
    @Override
    public boolean                  hasLotSizeMax() {
        return this.lotSizeMax != Decimal64Utils.NULL;
    }

    /**
     * Nullify Lot Size (Max)
     */
    @Override
    public void                     nullifyLotSizeMax() {
        this.lotSizeMax = Decimal64Utils.NULL;
    }

    /**
     * Get Lot Size (Step Size)
     */
    @Override
    @SchemaElement(
            name = "lotSizeStepSize",
            title = "Lot Size (Step Size)"
    )
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long                     getLotSizeStepSize() {
        return lotSizeStepSize;
    }

    /**
     * Set Lot Size (Step Size)
     */
    @Override
    public void                     setLotSizeStepSize(long lotSizeStepSize) {
        this.lotSizeStepSize = lotSizeStepSize;
    }

    /**
     * Test whether Lot Size (Step Size) is assigned
     */
    @Override
    public boolean                  hasLotSizeStepSize() {
        // Only the NULL encoding is absent. A step encoded as a zero decimal still reports as
        // assigned.
        return this.lotSizeStepSize != Decimal64Utils.NULL;
    }

    /**
     * Nullify Lot Size (Step Size)
     */
    @Override
    public void                     nullifyLotSizeStepSize() {
        this.lotSizeStepSize = Decimal64Utils.NULL;
    }

    /**
     * Get Market Lot Size (Min)
     */
    @Override
    @SchemaElement(
            name = "marketLotSizeMin",
            title = "Market Lot Size (Min)"
    )
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long                     getMarketLotSizeMin() {
        return marketLotSizeMin;
    }

    /**
     * Set Market Lot Size (Min)
     */
    @Override
    public void                     setMarketLotSizeMin(long marketLotSizeMin) {
        // Independent of setLotSizeMin; updating one lot size triple does not touch the other.
        this.marketLotSizeMin = marketLotSizeMin;
    }

    /**
     * Test whether Market Lot Size (Min) is assigned
     */
    @Override
    public boolean                  hasMarketLotSizeMin() {
        return this.marketLotSizeMin != Decimal64Utils.NULL;
    }

    /**
     * Nullify Market Lot Size (Min)
     */
    @Override
    public void                     nullifyMarketLotSizeMin() {
        this.marketLotSizeMin = Decimal64Utils.NULL;
    }

    /**
     * Get Market Lot Size (Max)
     */
    @Override
    @SchemaElement(
            name = "marketLotSizeMax",
            title = "Market Lot Size (Max)"
    )
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long                     getMarketLotSizeMax() {
        return marketLotSizeMax;
    }

    /**
     * Set Market Lot Size (Max)
     */
    @Override
    public void                     setMarketLotSizeMax(long marketLotSizeMax) {
        this.marketLotSizeMax = marketLotSizeMax;
    }

    /**
     * Test whether Market Lot Size (Max) is assigned
     */
    @Override
    public boolean                  hasMarketLotSizeMax() {
        return this.marketLotSizeMax != Decimal64Utils.NULL;
    }

    /**
     * Nullify Market Lot Size (Max)
     */
    @Override
    public void                     nullifyMarketLotSizeMax() {
        this.marketLotSizeMax = Decimal64Utils.NULL;
    }

    /**
     * Get Market Lot Size (Step Size)
     */
    @Override
    @SchemaElement(
            name = "marketLotSizeStepSize",
            title = "Market Lot Size (Step Size)"
    )
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long                     getMarketLotSizeStepSize() {
        return marketLotSizeStepSize;
    }

    /**
     * Set Market Lot Size (Step Size)
     */
    @Override
    public void                     setMarketLotSizeStepSize(long marketLotSizeStepSize) {
        this.marketLotSizeStepSize = marketLotSizeStepSize;
    }

    /**
     * Test whether Market Lot Size (Step Size) is assigned
     */
    @Override
    public boolean                  hasMarketLotSizeStepSize() {
        return this.marketLotSizeStepSize != Decimal64Utils.NULL;
    }

    /**
     * Nullify Market Lot Size (Step Size)
     */
    @Override
    public void                     nullifyMarketLotSizeStepSize() {
        this.marketLotSizeStepSize = Decimal64Utils.NULL;
    }

    /**
     * Get Max Num Orders (Limit)
     */
    @Override
    @SchemaElement(
            name = "maxNumOrdersLimit",
            title = "Max Num Orders (Limit)"
    )
    @SchemaType(
            encoding = "SIGNED(32)",
            isNullable = true
    )
    public int                      getMaxNumOrdersLimit() {
        // Returns Integer.MIN_VALUE when absent, while zero is a real, assigned limit.
        return maxNumOrdersLimit;
    }

    /**
     * Set Max Num Orders (Limit)
     */
    @Override
    public void                     setMaxNumOrdersLimit(int maxNumOrdersLimit) {
        this.maxNumOrdersLimit = maxNumOrdersLimit;
    }

    /**
     * Test whether Max Num Orders (Limit) is assigned
     */
    @Override
    public boolean                  hasMaxNumOrdersLimit() {
        return this.maxNumOrdersLimit != Integer.MIN_VALUE;
    }

    /**
     * Nullify Max Num Orders (Limit)
     */
    @Override
    public void                     nullifyMaxNumOrdersLimit() {
        this.maxNumOrdersLimit = Integer.MIN_VALUE;
    }

    /**
     * Get Max Num Algo Orders (Limit)
     */
    @Override
    @SchemaElement(
            name = "maxNumAlgoOrdersLimit",
            title = "Max Num Algo Orders (Limit)"
    )
    @SchemaType(
            encoding = "SIGNED(32)",
            isNullable = true
    )
    public int                      getMaxNumAlgoOrdersLimit() {
        return maxNumAlgoOrdersLimit;
    }

    /**
     * Set Max Num Algo Orders (Limit)
     */
    @Override
    public void                     setMaxNumAlgoOrdersLimit(int maxNumAlgoOrdersLimit) {
        // No relation to maxNumOrdersLimit is enforced, so the algo limit may exceed it.
        this.maxNumAlgoOrdersLimit = maxNumAlgoOrdersLimit;
    }

    /**
     * Test whether Max Num Algo Orders (Limit) is assigned
     */
    @Override
    public boolean                  hasMaxNumAlgoOrdersLimit() {
        return this.maxNumAlgoOrdersLimit != Integer.MIN_VALUE;
    }

    /**
     * Nullify Max Num Algo Orders (Limit)
     */
    @Override
    public void                     nullifyMaxNumAlgoOrdersLimit() {
        this.maxNumAlgoOrdersLimit = Integer.MIN_VALUE;
    }

    /**
     * Get Trigger Protect
     */
    @Override
    @SchemaElement(
            name = "triggerProtect",
            title = "Trigger Protect"
    )
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long                     getTriggerProtect() {
        // The raw Decimal64 pattern, with Decimal64Utils.NULL meaning absent.
        return triggerProtect;
    }

    /**
     * Set Trigger Protect
     */
    @Override
    public void                     setTriggerProtect(long triggerProtect) {
        this.triggerProtect = triggerProtect;
    }

    /**
     * Test whether Trigger Protect is assigned
     */
    @Override
    public boolean                  hasTriggerProtect() {
        return this.triggerProtect != Decimal64Utils.NULL;
    }

    /**
     * Nullify Trigger Protect
     */
    @Override
    public void                     nullifyTriggerProtect() {
        this.triggerProtect = Decimal64Utils.NULL;
    }

    /**
     * Get Underlying Type
     */
    @Override
    @SchemaElement(
            name = "underlyingType",
            title = "Underlying Type"
    )
    @SchemaType(
            isNullable = true
    )
    public CharSequence             getUnderlyingType() {
        // The stored reference is handed out directly, as with the other text getters.
        return underlyingType;
    }

    /**
     * Set Underlying Type
     */
    @Override
    public void                     setUnderlyingType(CharSequence underlyingType) {
        this.underlyingType = underlyingType;
    }

    /**
     * Test whether Underlying Type is assigned
     */
    @Override
    public boolean                  hasUnderlyingType() {
        return this.underlyingType != null;
    }

    /**
     * Nullify Underlying Type
     */
    @Override
    public void                     nullifyUnderlyingType() {
        this.underlyingType = null;
    }

    /**
     * Get Underlying Sub Type
     */
    @Override
    @SchemaElement(
            name = "underlyingSubType",
            title = "Underlying Sub Type"
    )
    @SchemaType(
            isNullable = true
    )
    public CharSequence             getUnderlyingSubType() {
        return underlyingSubType;
    }

    /**
     * Set Underlying Sub Type
     */
    @Override
    public void                     setUnderlyingSubType(CharSequence underlyingSubType) {
        // Stored without copying, and null unsets the field.
        this.underlyingSubType = underlyingSubType;
    }

    /**
     * Test whether Underlying Sub Type is assigned
     */
    @Override
    public boolean                  hasUnderlyingSubType() {
        return this.underlyingSubType != null;
    }

    /**
     * Nullify Underlying Sub Type
     */
    @Override
    public void                     nullifyUnderlyingSubType() {
        // This also discards any StringBuilder that copyFrom could have reused.
        this.underlyingSubType = null;
    }

    // clone uses this factory. A subclass that overrides it makes clone return that subclass,
    // since clone then copies into the instance it creates.
    @Override
    protected BinanceDelivery createInstance () {
        return new BinanceDelivery ();
    }

    // Goes through each nullify method instead of assigning fields directly, so a subclass
    // override of any of them changes what this does. It returns this for chaining.
    @Override
    public BinanceDelivery nullify () {
        // The base fields are cleared first. This class's fields are then set to their sentinels
        // one by one, in declaration order.
        super.nullify();
        nullifyMarginAsset();
        nullifyDeliveryDate();
        nullifyOnboardDate();
        nullifyContractSize();
        nullifyEqualQtyPrecision();
        nullifyBaseAssetPrecision();
        nullifyQuotePrecision();
        nullifyOrderTypes();
        nullifyTimeInForces();
        nullifyPricePrecision();
        nullifyQuantityPrecision();
        nullifyMaintMarginPercent();
        nullifyRequiredMarginPercent();
        nullifyPriceMin();
        nullifyPriceMax();
        nullifyPriceTickSize();
        nullifyPercentPriceMultiplierUp();
        nullifyPercentPriceMultiplierDown();
        nullifyPercentPriceMultiplierDecimal();
        nullifyLotSizeMin();
        nullifyLotSizeMax();
        nullifyLotSizeStepSize();
        nullifyMarketLotSizeMin();
        nullifyMarketLotSizeMax();
        nullifyMarketLotSizeStepSize();
        nullifyMaxNumOrdersLimit();
        nullifyMaxNumAlgoOrdersLimit();
        nullifyTriggerProtect();
        nullifyUnderlyingType();
        nullifyUnderlyingSubType();
        return this;
    }

    // Writes the same sentinels as the field initializers directly, bypassing the nullify methods.
    // After either reset or nullify, this class's fields read as unassigned; the two differ only
    // in whether overridden nullify methods run and in what the two superclass calls do.
    @Override
    public BinanceDelivery reset () {
        super.reset();
        // Dropping the text reference here discards any StringBuilder buffer, so the next copyFrom
        // allocates a fresh one for this field.
        this.marginAsset = null;
        this.deliveryDate = Long.MIN_VALUE;
        this.onboardDate = Long.MIN_VALUE;
        this.contractSize = Integer.MIN_VALUE;
        this.equalQtyPrecision = Integer.MIN_VALUE;
        this.baseAssetPrecision = Integer.MIN_VALUE;
        this.quotePrecision = Integer.MIN_VALUE;
        this.orderTypes = null;
        this.timeInForces = null;
        this.pricePrecision = Integer.MIN_VALUE;
        this.quantityPrecision = Integer.MIN_VALUE;
        this.maintMarginPercent = Decimal64Utils.NULL;
        this.requiredMarginPercent = Decimal64Utils.NULL;
        this.priceMin = Decimal64Utils.NULL;
        this.priceMax = Decimal64Utils.NULL;
        this.priceTickSize = Decimal64Utils.NULL;
        this.percentPriceMultiplierUp = Decimal64Utils.NULL;
        this.percentPriceMultiplierDown = Decimal64Utils.NULL;
        this.percentPriceMultiplierDecimal = Integer.MIN_VALUE;
        this.lotSizeMin = Decimal64Utils.NULL;
        this.lotSizeMax = Decimal64Utils.NULL;
        this.lotSizeStepSize = Decimal64Utils.NULL;
        this.marketLotSizeMin = Decimal64Utils.NULL;
        this.marketLotSizeMax = Decimal64Utils.NULL;
        this.marketLotSizeStepSize = Decimal64Utils.NULL;
        this.maxNumOrdersLimit = Integer.MIN_VALUE;
        this.maxNumAlgoOrdersLimit = Integer.MIN_VALUE;
        this.triggerProtect = Decimal64Utils.NULL;
        this.underlyingType = null;
        this.underlyingSubType = null;
        return this;
    }

    // Builds the copy through createInstance and copyFrom. When copyFrom's BinanceDeliveryInfo
    // check passes, the clone's text fields get their own StringBuilder buffers and the numeric
    // fields are copied by value.
    @Override
    public BinanceDelivery clone () {
        BinanceDelivery t = createInstance ();
        t.copyFrom (this);
        return t;
    }

    // Compares field by field in declaration order and returns false at the first difference. For
    // each field both sides must first agree on presence, and only then are the values compared,
    // so two absent fields are equal however they are stored.
    @Override
    public boolean equals (Object obj) {
        // The same instance is equal to itself without any field being read.
        if (this == obj)
            return true;

        // The base fields are compared before the type is checked. The target then only has to be
        // a BinanceDeliveryInfo, not a BinanceDelivery.
        boolean superEquals = super.equals(obj);
        if (!superEquals)
            return false;
        if (!(obj instanceof BinanceDeliveryInfo))
            return false;
        BinanceDeliveryInfo other = (BinanceDeliveryInfo) obj;

        // Presence must match before any value is read, which also keeps the getter calls below
        // from touching a null reference.
        if (hasMarginAsset () != other.hasMarginAsset ())
            return false;
        if (hasMarginAsset ()) {
            // Lengths are compared first as a cheap mismatch test. For example, "USDT" against
            // "BTC" fails here, 4 against 3, before any character is read.
            if (getMarginAsset ().length() != other.getMarginAsset ().length())
                return false;
            CharSequence s1 = getMarginAsset (), s2 = other.getMarginAsset ();
            // When both sides are the same one of the three listed classes, that class's own
            // equals is used. Any other pair, such as a String against a StringBuilder, or two
            // StringBuilders made by copyFrom, goes to CharSequenceUtils.equals, because
            // StringBuilder's own equals compares identity.
            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                if(!s1.equals(s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals (s1,s2)) return false;
            }
        }

        // A date present on one side only makes the records unequal, even if the other side holds
        // the sentinel.
        if (hasDeliveryDate() != other.hasDeliveryDate())
            return false;

        // Once both are present, timestamps compare as plain longs.
        if (hasDeliveryDate() && getDeliveryDate() != other.getDeliveryDate())
            return false;

        if (hasOnboardDate() != other.hasOnboardDate())
            return false;

        if (hasOnboardDate() && getOnboardDate() != other.getOnboardDate())
            return false;

        // Int fields follow the same two-step pattern: presence first, then the value compared
        // with !=.
        if (hasContractSize() != other.hasContractSize())
            return false;

        if (hasContractSize() && getContractSize() != other.getContractSize())
            return false;

        if (hasEqualQtyPrecision() != other.hasEqualQtyPrecision())
            return false;

        if (hasEqualQtyPrecision() && getEqualQtyPrecision() != other.getEqualQtyPrecision())
            return false;

        if (hasBaseAssetPrecision() != other.hasBaseAssetPrecision())
            return false;

        if (hasBaseAssetPrecision() && getBaseAssetPrecision() != other.getBaseAssetPrecision())
            return false;

        if (hasQuotePrecision() != other.hasQuotePrecision())
            return false;

        if (hasQuotePrecision() && getQuotePrecision() != other.getQuotePrecision())
            return false;

        // orderTypes uses the same length-then-content comparison as marginAsset.
        if (hasOrderTypes () != other.hasOrderTypes ())
            return false;
        if (hasOrderTypes ()) {
            // Reached only when both sides have the field, so neither getter returns null here.
            if (getOrderTypes ().length() != other.getOrderTypes ().length())
                return false;
            CharSequence s1 = getOrderTypes (), s2 = other.getOrderTypes ();
            // Mixed concrete types fall to CharSequenceUtils.equals instead of the class-specific
            // equals.
            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                if(!s1.equals(s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals (s1,s2)) return false;
            }
        }

        // timeInForces follows the same comparison path as the other text fields.
        if (hasTimeInForces () != other.hasTimeInForces ())
            return false;
        if (hasTimeInForces ()) {
            if (getTimeInForces ().length() != other.getTimeInForces ().length())
                return false;
            CharSequence s1 = getTimeInForces (), s2 = other.getTimeInForces ();
            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                if(!s1.equals(s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals (s1,s2)) return false;
            }
        }

        // pricePrecision compares as a plain int once both sides have it.
        if (hasPricePrecision() != other.hasPricePrecision())
            return false;

        if (hasPricePrecision() && getPricePrecision() != other.getPricePrecision())
            return false;

        if (hasQuantityPrecision() != other.hasQuantityPrecision())
            return false;

        if (hasQuantityPrecision() && getQuantityPrecision() != other.getQuantityPrecision())
            return false;

        // Decimals also check presence first, so a NULL on both sides counts as equal without
        // Decimal64Utils being called.
        if (hasMaintMarginPercent() != other.hasMaintMarginPercent())
            return false;

        // Decimal values are compared through Decimal64Utils.equals instead of the long == that
        // the int and timestamp fields use.
        if (hasMaintMarginPercent() && !Decimal64Utils.equals(getMaintMarginPercent(), other.getMaintMarginPercent()))
            return false;

        if (hasRequiredMarginPercent() != other.hasRequiredMarginPercent())
            return false;

        if (hasRequiredMarginPercent() && !Decimal64Utils.equals(getRequiredMarginPercent(), other.getRequiredMarginPercent()))
            return false;

        if (hasPriceMin() != other.hasPriceMin())
            return false;

        if (hasPriceMin() && !Decimal64Utils.equals(getPriceMin(), other.getPriceMin()))
            return false;

        if (hasPriceMax() != other.hasPriceMax())
            return false;

        if (hasPriceMax() && !Decimal64Utils.equals(getPriceMax(), other.getPriceMax()))
            return false;

        if (hasPriceTickSize() != other.hasPriceTickSize())
            return false;

        if (hasPriceTickSize() && !Decimal64Utils.equals(getPriceTickSize(), other.getPriceTickSize()))
            return false;

        if (hasPercentPriceMultiplierUp() != other.hasPercentPriceMultiplierUp())
            return false;

        if (hasPercentPriceMultiplierUp() && !Decimal64Utils.equals(getPercentPriceMultiplierUp(), other.getPercentPriceMultiplierUp()))
            return false;

        if (hasPercentPriceMultiplierDown() != other.hasPercentPriceMultiplierDown())
            return false;

        if (hasPercentPriceMultiplierDown() && !Decimal64Utils.equals(getPercentPriceMultiplierDown(), other.getPercentPriceMultiplierDown()))
            return false;

        // This int sits among the decimals but compares with a plain !=.
        if (hasPercentPriceMultiplierDecimal() != other.hasPercentPriceMultiplierDecimal())
            return false;

        if (hasPercentPriceMultiplierDecimal() && getPercentPriceMultiplierDecimal() != other.getPercentPriceMultiplierDecimal())
            return false;

        if (hasLotSizeMin() != other.hasLotSizeMin())
            return false;

        if (hasLotSizeMin() && !Decimal64Utils.equals(getLotSizeMin(), other.getLotSizeMin()))
            return false;

        if (hasLotSizeMax() != other.hasLotSizeMax())
            return false;

        if (hasLotSizeMax() && !Decimal64Utils.equals(getLotSizeMax(), other.getLotSizeMax()))
            return false;

        if (hasLotSizeStepSize() != other.hasLotSizeStepSize())
            return false;

        if (hasLotSizeStepSize() && !Decimal64Utils.equals(getLotSizeStepSize(), other.getLotSizeStepSize()))
            return false;

        if (hasMarketLotSizeMin() != other.hasMarketLotSizeMin())
            return false;

        if (hasMarketLotSizeMin() && !Decimal64Utils.equals(getMarketLotSizeMin(), other.getMarketLotSizeMin()))
            return false;

        if (hasMarketLotSizeMax() != other.hasMarketLotSizeMax())
            return false;

        if (hasMarketLotSizeMax() && !Decimal64Utils.equals(getMarketLotSizeMax(), other.getMarketLotSizeMax()))
            return false;

        if (hasMarketLotSizeStepSize() != other.hasMarketLotSizeStepSize())
            return false;

        if (hasMarketLotSizeStepSize() && !Decimal64Utils.equals(getMarketLotSizeStepSize(), other.getMarketLotSizeStepSize()))
            return false;

        // Order limits return to the int pattern of presence first, then !=.
        if (hasMaxNumOrdersLimit() != other.hasMaxNumOrdersLimit())
            return false;

        if (hasMaxNumOrdersLimit() && getMaxNumOrdersLimit() != other.getMaxNumOrdersLimit())
            return false;

        if (hasMaxNumAlgoOrdersLimit() != other.hasMaxNumAlgoOrdersLimit())
            return false;

        if (hasMaxNumAlgoOrdersLimit() && getMaxNumAlgoOrdersLimit() != other.getMaxNumAlgoOrdersLimit())
            return false;

        // triggerProtect is compared as a decimal through Decimal64Utils.equals.
        if (hasTriggerProtect() != other.hasTriggerProtect())
            return false;

        if (hasTriggerProtect() && !Decimal64Utils.equals(getTriggerProtect(), other.getTriggerProtect()))
            return false;

        // underlyingType is compared the same way as the other text fields.
        if (hasUnderlyingType () != other.hasUnderlyingType ())
            return false;
        if (hasUnderlyingType ()) {
            if (getUnderlyingType ().length() != other.getUnderlyingType ().length())
                return false;
            CharSequence s1 = getUnderlyingType (), s2 = other.getUnderlyingType ();
            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                if(!s1.equals(s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals (s1,s2)) return false;
            }
        }

        // underlyingSubType is the last field checked; reaching the end means every field matched.
        if (hasUnderlyingSubType () != other.hasUnderlyingSubType ())
            return false;
        if (hasUnderlyingSubType ()) {
            if (getUnderlyingSubType ().length() != other.getUnderlyingSubType ().length())
                return false;
            CharSequence s1 = getUnderlyingSubType (), s2 = other.getUnderlyingSubType ();
            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                if(!s1.equals(s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals (s1,s2)) return false;
            }
        }

        return true;
    }

    // Extends the superclass hash with each present field, in the same order equals checks them,
    // using the multiply-by-31-and-add scheme. Absent fields add nothing, not even the multiply
    // step.
    @Override
    public int hashCode () {
        // Starting from the superclass hash makes the base fields count as well, matching equals,
        // which calls super.equals first.
        int hash = super.hashCode();

        if (hasMarginAsset ()) {
            // Text is hashed through toString, so a StringBuilder and a String with the same
            // characters give the same contribution. For example, "AB" adds 65*31+66 = 2081.
            hash = hash * 31 + getMarginAsset ().toString ().hashCode ();
        }

        if (hasDeliveryDate ()) {
            // Folds the 64-bit value into 32 bits by XOR-ing its high and low halves. For
            // 0x100000002 the halves are 1 and 2, so the field adds 3.
            hash = hash * 31 + (int) (getDeliveryDate () ^ (getDeliveryDate () >>> 32));
        }

        if (hasOnboardDate ()) {
            // Uses the same high/low XOR fold as deliveryDate.
            hash = hash * 31 + (int) (getOnboardDate () ^ (getOnboardDate () >>> 32));
        }

        if (hasContractSize ()) {
            // Ints are added directly, so a negative value lowers the running hash, and overflow
            // simply wraps.
            hash = hash * 31 + getContractSize ();
        }

        if (hasEqualQtyPrecision ()) {
            hash = hash * 31 + getEqualQtyPrecision ();
        }

        if (hasBaseAssetPrecision ()) {
            hash = hash * 31 + getBaseAssetPrecision ();
        }

        if (hasQuotePrecision ()) {
            hash = hash * 31 + getQuotePrecision ();
        }

        if (hasOrderTypes ()) {
            // orderTypes is hashed through toString, like the other text fields.
            hash = hash * 31 + getOrderTypes ().toString ().hashCode ();
        }

        if (hasTimeInForces ()) {
            hash = hash * 31 + getTimeInForces ().toString ().hashCode ();
        }

        if (hasPricePrecision ()) {
            hash = hash * 31 + getPricePrecision ();
        }

        if (hasQuantityPrecision ()) {
            hash = hash * 31 + getQuantityPrecision ();
        }

        if (hasMaintMarginPercent ()) {
            // Decimals are folded from their raw bit pattern, like the timestamps, not from the
            // number they represent.
            hash = hash * 31 + (int) (getMaintMarginPercent() ^ (getMaintMarginPercent() >>> 32));
        }

        if (hasRequiredMarginPercent ()) {
            hash = hash * 31 + (int) (getRequiredMarginPercent() ^ (getRequiredMarginPercent() >>> 32));
        }

        if (hasPriceMin ()) {
            hash = hash * 31 + (int) (getPriceMin() ^ (getPriceMin() >>> 32));
        }

        if (hasPriceMax ()) {
            hash = hash * 31 + (int) (getPriceMax() ^ (getPriceMax() >>> 32));
        }

        if (hasPriceTickSize ()) {
            hash = hash * 31 + (int) (getPriceTickSize() ^ (getPriceTickSize() >>> 32));
        }

        if (hasPercentPriceMultiplierUp ()) {
            hash = hash * 31 + (int) (getPercentPriceMultiplierUp() ^ (getPercentPriceMultiplierUp() >>> 32));
        }

        if (hasPercentPriceMultiplierDown ()) {
            hash = hash * 31 + (int) (getPercentPriceMultiplierDown() ^ (getPercentPriceMultiplierDown() >>> 32));
        }

        if (hasPercentPriceMultiplierDecimal ()) {
            // This int is added directly, unlike the decimals around it.
            hash = hash * 31 + getPercentPriceMultiplierDecimal ();
        }

        if (hasLotSizeMin ()) {
            hash = hash * 31 + (int) (getLotSizeMin() ^ (getLotSizeMin() >>> 32));
        }

        if (hasLotSizeMax ()) {
            hash = hash * 31 + (int) (getLotSizeMax() ^ (getLotSizeMax() >>> 32));
        }

        if (hasLotSizeStepSize ()) {
            hash = hash * 31 + (int) (getLotSizeStepSize() ^ (getLotSizeStepSize() >>> 32));
        }

        if (hasMarketLotSizeMin ()) {
            hash = hash * 31 + (int) (getMarketLotSizeMin() ^ (getMarketLotSizeMin() >>> 32));
        }

        if (hasMarketLotSizeMax ()) {
            hash = hash * 31 + (int) (getMarketLotSizeMax() ^ (getMarketLotSizeMax() >>> 32));
        }

        if (hasMarketLotSizeStepSize ()) {
            hash = hash * 31 + (int) (getMarketLotSizeStepSize() ^ (getMarketLotSizeStepSize() >>> 32));
        }

        if (hasMaxNumOrdersLimit ()) {
            // Order limits are added as plain ints.
            hash = hash * 31 + getMaxNumOrdersLimit ();
        }

        if (hasMaxNumAlgoOrdersLimit ()) {
            hash = hash * 31 + getMaxNumAlgoOrdersLimit ();
        }

        if (hasTriggerProtect ()) {
            // triggerProtect is folded from its bit pattern like the other decimals.
            hash = hash * 31 + (int) (getTriggerProtect() ^ (getTriggerProtect() >>> 32));
        }

        if (hasUnderlyingType ()) {
            // Text fields again go through toString, so the concrete CharSequence class does not
            // affect the hash.
            hash = hash * 31 + getUnderlyingType ().toString ().hashCode ();
        }

        if (hasUnderlyingSubType ()) {
            hash = hash * 31 + getUnderlyingSubType ().toString ().hashCode ();
        }

        // The result depends only on present fields and their order, so two records with the same
        // present values hash alike.
        return hash;
    }

    // Makes this record match a template: the base fields through super.copyFrom, then each field
    // of this class is either copied from the template or reset to its sentinel when the template
    // lacks it.
    @Override
    public BinanceDelivery copyFrom(RecordInfo template) {
        // The base fields are copied before the type check, so they change even when this class's
        // own fields are left alone.
        super.copyFrom(template);
        // When the template is not a BinanceDeliveryInfo, only the base fields are copied, and
        // this class's fields keep whatever they held before instead of being nullified.
        if (! (template instanceof BinanceDeliveryInfo)) return this;

        BinanceDeliveryInfo t = (BinanceDeliveryInfo)template;

        if (t.hasMarginAsset ()) {
            // An existing StringBuilder is emptied and reused. Any other held value, a String or a
            // MutableString for instance, is replaced by a new StringBuilder, so after this block
            // the field is always a StringBuilder.
            if (hasMarginAsset () && getMarginAsset () instanceof StringBuilder)
                StringBuilder.class.cast (getMarginAsset ()).setLength(0);
            else
                setMarginAsset (new StringBuilder ());

            // The characters are appended from the template, so later changes to the template's
            // sequence do not show here. A StringBuilder handed earlier to setMarginAsset is the
            // buffer being rewritten.
            StringBuilder.class.cast (getMarginAsset ()).append(t.getMarginAsset ());
        } else {
            // An absent template field clears the field here as well, so no stale value survives
            // the copy.
            nullifyMarginAsset ();
        }

        if (t.hasDeliveryDate()) {
            // Primitive fields are copied by value, and the template's sentinel case goes to
            // nullify instead.
            this.setDeliveryDate(t.getDeliveryDate());
        } else {
            this.nullifyDeliveryDate();
        }

        if (t.hasOnboardDate()) {
            this.setOnboardDate(t.getOnboardDate());
        } else {
            this.nullifyOnboardDate();
        }

        if (t.hasContractSize()) {
            // contractSize follows the same present-copy or absent-nullify rule as the other ints.
            this.setContractSize(t.getContractSize());
        } else {
            this.nullifyContractSize();
        }

        if (t.hasEqualQtyPrecision()) {
            this.setEqualQtyPrecision(t.getEqualQtyPrecision());
        } else {
            this.nullifyEqualQtyPrecision();
        }

        if (t.hasBaseAssetPrecision()) {
            this.setBaseAssetPrecision(t.getBaseAssetPrecision());
        } else {
            this.nullifyBaseAssetPrecision();
        }

        if (t.hasQuotePrecision()) {
            this.setQuotePrecision(t.getQuotePrecision());
        } else {
            this.nullifyQuotePrecision();
        }

        if (t.hasOrderTypes ()) {
            // The same buffer reuse as marginAsset applies: an existing StringBuilder is cleared,
            // otherwise a new one is installed.
            if (hasOrderTypes () && getOrderTypes () instanceof StringBuilder)
                StringBuilder.class.cast (getOrderTypes ()).setLength(0);
            else
                setOrderTypes (new StringBuilder ());

            // This copies characters, not the template's reference.
            StringBuilder.class.cast (getOrderTypes ()).append(t.getOrderTypes ());
        } else {
            nullifyOrderTypes ();
        }

        if (t.hasTimeInForces ()) {
            // timeInForces reuses or replaces the buffer in the same way.
            if (hasTimeInForces () && getTimeInForces () instanceof StringBuilder)
                StringBuilder.class.cast (getTimeInForces ()).setLength(0);
            else
                setTimeInForces (new StringBuilder ());

            StringBuilder.class.cast (getTimeInForces ()).append(t.getTimeInForces ());
        } else {
            nullifyTimeInForces ();
        }

        if (t.hasPricePrecision()) {
            this.setPricePrecision(t.getPricePrecision());
        } else {
            this.nullifyPricePrecision();
        }

        if (t.hasQuantityPrecision()) {
            this.setQuantityPrecision(t.getQuantityPrecision());
        } else {
            this.nullifyQuantityPrecision();
        }

        if (t.hasMaintMarginPercent()) {
            // Decimals copy their raw bit pattern unchanged.
            this.setMaintMarginPercent(t.getMaintMarginPercent());
        } else {
            this.nullifyMaintMarginPercent();
        }

        if (t.hasRequiredMarginPercent()) {
            this.setRequiredMarginPercent(t.getRequiredMarginPercent());
        } else {
            this.nullifyRequiredMarginPercent();
        }

        if (t.hasPriceMin()) {
            this.setPriceMin(t.getPriceMin());
        } else {
            this.nullifyPriceMin();
        }

        if (t.hasPriceMax()) {
            this.setPriceMax(t.getPriceMax());
        } else {
            this.nullifyPriceMax();
        }

        if (t.hasPriceTickSize()) {
            this.setPriceTickSize(t.getPriceTickSize());
        } else {
            this.nullifyPriceTickSize();
        }

        if (t.hasPercentPriceMultiplierUp()) {
            this.setPercentPriceMultiplierUp(t.getPercentPriceMultiplierUp());
        } else {
            this.nullifyPercentPriceMultiplierUp();
        }

        if (t.hasPercentPriceMultiplierDown()) {
            this.setPercentPriceMultiplierDown(t.getPercentPriceMultiplierDown());
        } else {
            this.nullifyPercentPriceMultiplierDown();
        }

        if (t.hasPercentPriceMultiplierDecimal()) {
            // This int copies by value like the other int fields.
            this.setPercentPriceMultiplierDecimal(t.getPercentPriceMultiplierDecimal());
        } else {
            this.nullifyPercentPriceMultiplierDecimal();
        }

        if (t.hasLotSizeMin()) {
            this.setLotSizeMin(t.getLotSizeMin());
        } else {
            this.nullifyLotSizeMin();
        }

        if (t.hasLotSizeMax()) {
            this.setLotSizeMax(t.getLotSizeMax());
        } else {
            this.nullifyLotSizeMax();
        }

        if (t.hasLotSizeStepSize()) {
            this.setLotSizeStepSize(t.getLotSizeStepSize());
        } else {
            this.nullifyLotSizeStepSize();
        }

        if (t.hasMarketLotSizeMin()) {
            this.setMarketLotSizeMin(t.getMarketLotSizeMin());
        } else {
            this.nullifyMarketLotSizeMin();
        }

        if (t.hasMarketLotSizeMax()) {
            this.setMarketLotSizeMax(t.getMarketLotSizeMax());
        } else {
            this.nullifyMarketLotSizeMax();
        }

        if (t.hasMarketLotSizeStepSize()) {
            this.setMarketLotSizeStepSize(t.getMarketLotSizeStepSize());
        } else {
            this.nullifyMarketLotSizeStepSize();
        }

        if (t.hasMaxNumOrdersLimit()) {
            this.setMaxNumOrdersLimit(t.getMaxNumOrdersLimit());
        } else {
            this.nullifyMaxNumOrdersLimit();
        }

        if (t.hasMaxNumAlgoOrdersLimit()) {
            this.setMaxNumAlgoOrdersLimit(t.getMaxNumAlgoOrdersLimit());
        } else {
            this.nullifyMaxNumAlgoOrdersLimit();
        }

        if (t.hasTriggerProtect()) {
            // triggerProtect copies its raw Decimal64 pattern.
            this.setTriggerProtect(t.getTriggerProtect());
        } else {
            this.nullifyTriggerProtect();
        }

        if (t.hasUnderlyingType ()) {
            // underlyingType reuses its buffer following the same rule as the other text fields.
            if (hasUnderlyingType () && getUnderlyingType () instanceof StringBuilder)
                StringBuilder.class.cast (getUnderlyingType ()).setLength(0);
            else
                setUnderlyingType (new StringBuilder ());

            StringBuilder.class.cast (getUnderlyingType ()).append(t.getUnderlyingType ());
        } else {
            nullifyUnderlyingType ();
        }

        if (t.hasUnderlyingSubType ()) {
            // The last text field copied, using the same reuse-or-allocate step.
            if (hasUnderlyingSubType () && getUnderlyingSubType () instanceof StringBuilder)
                StringBuilder.class.cast (getUnderlyingSubType ()).setLength(0);
            else
                setUnderlyingSubType (new StringBuilder ());

            StringBuilder.class.cast (getUnderlyingSubType ()).append(t.getUnderlyingSubType ());
        } else {
            nullifyUnderlyingSubType ();
        }

        // Returns this so a call can be chained, as nullify and reset also allow.
        return this;
    }

    // Allocates a fresh builder on each call; the overload that takes a StringBuilder lets a
    // caller reuse one.
    @Override
    public String toString () {
        StringBuilder str = new StringBuilder ();
        return toString (str).toString ();
    }

    // Appends a JSON-like object: a $type tag, then each present field of this class, then each
    // present inherited field, leaving absent ones out entirely. With only contractSize 5 set, the
    // output is { "$type":  "BinanceDelivery", "contractSize": 5}.
    @Override
    public StringBuilder toString (StringBuilder str) {
        // The type tag is a literal, not CLASS_NAME or the runtime class, so a subclass that does
        // not override this also prints BinanceDelivery.
        str.append ("{ \"$type\":  \"").append ("BinanceDelivery").append("\"");

        if (hasMarginAsset ()) {
            str.append (", \"marginAsset\"").append (": ");
            // Text is placed in quotes, and any CharSequence, StringBuilder included, is appended
            // by content.
            str.append("\"").append(getMarginAsset ()).append("\"");
        }

        if (hasDeliveryDate ()) {
            str.append (", \"deliveryDate\"").append (": ");
            // Timestamps print as the raw long inside quotes, not as a formatted date, unlike the
            // timestamp key near the end.
            str.append("\"").append(getDeliveryDate ()).append("\"");
        }

        if (hasOnboardDate ()) {
            str.append (", \"onboardDate\"").append (": ");
            str.append("\"").append(getOnboardDate ()).append("\"");
        }

        if (hasContractSize ()) {
            // Ints print bare, without quotes.
            str.append (", \"contractSize\"").append (": ").append (getContractSize ());
        }

        if (hasEqualQtyPrecision ()) {
            str.append (", \"equalQtyPrecision\"").append (": ").append (getEqualQtyPrecision ());
        }

        if (hasBaseAssetPrecision ()) {
            str.append (", \"baseAssetPrecision\"").append (": ").append (getBaseAssetPrecision ());
        }

        if (hasQuotePrecision ()) {
            str.append (", \"quotePrecision\"").append (": ").append (getQuotePrecision ());
        }

        if (hasOrderTypes ()) {
            str.append (", \"orderTypes\"").append (": ");
            str.append("\"").append(getOrderTypes ()).append("\"");
        }

        if (hasTimeInForces ()) {
            str.append (", \"timeInForces\"").append (": ");
            str.append("\"").append(getTimeInForces ()).append("\"");
        }

        if (hasPricePrecision ()) {
            str.append (", \"pricePrecision\"").append (": ").append (getPricePrecision ());
        }

        if (hasQuantityPrecision ()) {
            str.append (", \"quantityPrecision\"").append (": ").append (getQuantityPrecision ());
        }

        if (hasMaintMarginPercent ()) {
            str.append (", \"maintMarginPercent\"").append (": ");
            // Decimal64Utils.appendTo writes the packed long as decimal text directly into str.
            Decimal64Utils.appendTo (getMaintMarginPercent(), str);
        }

        if (hasRequiredMarginPercent ()) {
            str.append (", \"requiredMarginPercent\"").append (": ");
            Decimal64Utils.appendTo (getRequiredMarginPercent(), str);
        }

        if (hasPriceMin ()) {
            str.append (", \"priceMin\"").append (": ");
            Decimal64Utils.appendTo (getPriceMin(), str);
        }

        if (hasPriceMax ()) {
            str.append (", \"priceMax\"").append (": ");
            Decimal64Utils.appendTo (getPriceMax(), str);
        }

        if (hasPriceTickSize ()) {
            str.append (", \"priceTickSize\"").append (": ");
            Decimal64Utils.appendTo (getPriceTickSize(), str);
        }

        if (hasPercentPriceMultiplierUp ()) {
            str.append (", \"percentPriceMultiplierUp\"").append (": ");
            Decimal64Utils.appendTo (getPercentPriceMultiplierUp(), str);
        }

        if (hasPercentPriceMultiplierDown ()) {
            str.append (", \"percentPriceMultiplierDown\"").append (": ");
            Decimal64Utils.appendTo (getPercentPriceMultiplierDown(), str);
        }

        if (hasPercentPriceMultiplierDecimal ()) {
            // This int prints bare even though its neighbours print as decimals.
            str.append (", \"percentPriceMultiplierDecimal\"").append (": ").append (getPercentPriceMultiplierDecimal ());
        }

        if (hasLotSizeMin ()) {
            str.append (", \"lotSizeMin\"").append (": ");
            Decimal64Utils.appendTo (getLotSizeMin(), str);
        }

        if (hasLotSizeMax ()) {
            str.append (", \"lotSizeMax\"").append (": ");
            Decimal64Utils.appendTo (getLotSizeMax(), str);
        }

        if (hasLotSizeStepSize ()) {
            str.append (", \"lotSizeStepSize\"").append (": ");
            Decimal64Utils.appendTo (getLotSizeStepSize(), str);
        }

        if (hasMarketLotSizeMin ()) {
            str.append (", \"marketLotSizeMin\"").append (": ");
            Decimal64Utils.appendTo (getMarketLotSizeMin(), str);
        }

        if (hasMarketLotSizeMax ()) {
            str.append (", \"marketLotSizeMax\"").append (": ");
            Decimal64Utils.appendTo (getMarketLotSizeMax(), str);
        }

        if (hasMarketLotSizeStepSize ()) {
            str.append (", \"marketLotSizeStepSize\"").append (": ");
            Decimal64Utils.appendTo (getMarketLotSizeStepSize(), str);
        }

        if (hasMaxNumOrdersLimit ()) {
            // Limits print bare like the other ints.
            str.append (", \"maxNumOrdersLimit\"").append (": ").append (getMaxNumOrdersLimit ());
        }

        if (hasMaxNumAlgoOrdersLimit ()) {
            str.append (", \"maxNumAlgoOrdersLimit\"").append (": ").append (getMaxNumAlgoOrdersLimit ());
        }

        if (hasTriggerProtect ()) {
            str.append (", \"triggerProtect\"").append (": ");
            // triggerProtect prints through Decimal64Utils like the other decimals.
            Decimal64Utils.appendTo (getTriggerProtect(), str);
        }

        if (hasUnderlyingType ()) {
            str.append (", \"underlyingType\"").append (": ");
            // underlyingType is quoted like the other text values.
            str.append("\"").append(getUnderlyingType ()).append("\"");
        }

        if (hasUnderlyingSubType ()) {
            str.append (", \"underlyingSubType\"").append (": ");
            str.append("\"").append(getUnderlyingSubType ()).append("\"");
        }

        // From here on the fields are inherited ones, read through their has and get methods.
        if (hasCurrencyName()) {
            str.append(", \"currencyName\"").append(": ");
            str.append("\"").append(getCurrencyName()).append("\"");
        }

        if (hasBaseCurrencyName()) {
            str.append(", \"baseCurrencyName\"").append(": ");
            str.append("\"").append(getBaseCurrencyName()).append("\"");
        }

        if (hasVendorName()) {
            str.append(", \"vendorName\"").append(": ");
            str.append("\"").append(getVendorName()).append("\"");
        }

        if (hasSecurity()) {
            str.append(", \"security\"").append(": ");
            str.append("\"").append(getSecurity()).append("\"");
        }

        if (hasVendorFeedSecurity()) {
            str.append(", \"vendorFeedSecurity\"").append(": ");
            str.append("\"").append(getVendorFeedSecurity()).append("\"");
        }

        if (hasVendorTradingSecurity()) {
            str.append(", \"vendorTradingSecurity\"").append(": ");
            str.append("\"").append(getVendorTradingSecurity()).append("\"");
        }

        if (hasVendorBaseCurrency()) {
            str.append(", \"vendorBaseCurrency\"").append(": ");
            str.append("\"").append(getVendorBaseCurrency()).append("\"");
        }

        if (hasVendorCurrency()) {
            str.append(", \"vendorCurrency\"").append(": ");
            str.append("\"").append(getVendorCurrency()).append("\"");
        }

        if (hasVendorStatus()) {
            str.append(", \"vendorStatus\"").append(": ");
            str.append("\"").append(getVendorStatus()).append("\"");
        }

        // Booleans print bare, as true or false.
        if (hasIsInversed()) {
            str.append(", \"isInversed\"").append(": ").append(isInversed());
        }

        if (hasIsIndex()) {
            str.append(", \"isIndex\"").append(": ").append(isIndex());
        }

        if (hasOrderPricePrecision()) {
            str.append(", \"orderPricePrecision\"").append(": ");
            // Inherited decimal fields also go through Decimal64Utils.appendTo.
            Decimal64Utils.appendTo(getOrderPricePrecision(), str);
        }

        if (hasOrderSizePrecision()) {
            str.append(", \"orderSizePrecision\"").append(": ");
            Decimal64Utils.appendTo(getOrderSizePrecision(), str);
        }

        if (hasOrderPriceMultiplier()) {
            str.append(", \"orderPriceMultiplier\"").append(": ");
            Decimal64Utils.appendTo(getOrderPriceMultiplier(), str);
        }

        if (hasOrderSizeMultiplier()) {
            str.append(", \"orderSizeMultiplier\"").append(": ");
            Decimal64Utils.appendTo(getOrderSizeMultiplier(), str);
        }

        if (hasMinOrderSize()) {
            str.append(", \"minOrderSize\"").append(": ");
            Decimal64Utils.appendTo(getMinOrderSize(), str);
        }

        if (hasMaxOrderSize()) {
            str.append(", \"maxOrderSize\"").append(": ");
            Decimal64Utils.appendTo(getMaxOrderSize(), str);
        }

        if (hasOrderSizeCurrency()) {
            str.append(", \"orderSizeCurrency\"").append(": ");
            str.append("\"").append(getOrderSizeCurrency()).append("\"");
        }

        if (hasMinOrderPrice()) {
            str.append(", \"minOrderPrice\"").append(": ");
            Decimal64Utils.appendTo(getMinOrderPrice(), str);
        }

        if (hasMaxOrderPrice()) {
            str.append(", \"maxOrderPrice\"").append(": ");
            Decimal64Utils.appendTo(getMaxOrderPrice(), str);
        }

        if (hasMakerCommission()) {
            str.append(", \"makerCommission\"").append(": ");
            Decimal64Utils.appendTo(getMakerCommission(), str);
        }

        if (hasTakerCommission()) {
            str.append(", \"takerCommission\"").append(": ");
            Decimal64Utils.appendTo(getTakerCommission(), str);
        }

        if (hasCommissionCurrency()) {
            str.append(", \"commissionCurrency\"").append(": ");
            str.append("\"").append(getCommissionCurrency()).append("\"");
        }

        if (hasExpirationDate()) {
            str.append (", \"expirationDate\"").append (": ");
            // Inherited dates print their raw value in quotes, like deliveryDate.
            str.append("\"").append(getExpirationDate ()).append("\"");
        }

        if (hasFirstTradedDate()) {
            str.append (", \"firstTradedDate\"").append (": ");
            str.append("\"").append(getFirstTradedDate ()).append("\"");
        }

        if (hasLastTradedDate()) {
            str.append (", \"lastTradedDate\"").append (": ");
            str.append("\"").append(getLastTradedDate ()).append("\"");
        }

        if (hasRollDate()) {
            str.append (", \"rollDate\"").append (": ");
            str.append("\"").append(getRollDate ()).append("\"");
        }

        if (hasFirstNoticeDate()) {
            str.append (", \"firstNoticeDate\"").append (": ");
            str.append("\"").append(getFirstNoticeDate ()).append("\"");
        }

        if (hasContractMonth()) {
            // Contract month and year print bare.
            str.append (", \"contractMonth\"").append (": ").append(getContractMonth ());
        }

        if (hasContractYear()) {
            str.append (", \"contractYear\"").append (": ").append(getContractYear ());
        }

        if (hasRootSymbol()) {
            str.append (", \"rootSymbol\"").append (": ");
            str.append("\"").append (getRootSymbol()).append("\"");
        }

        if (hasPriceFormat()) {
            str.append (", \"priceFormat\"").append (": ");
            // The price format writes itself into the same builder, so its text follows the key
            // unquoted.
            getPriceFormat().toString(str);
        }

        if (hasContractMonths()) {
            str.append (", \"contractMonths\"").append (": ");
            str.append("\"").append (getContractMonths()).append("\"");
        }

        if (hasExchangeId()) {
            str.append (", \"exchangeId\"").append (": ");
            str.append("\"").append (getExchangeId()).append("\"");
        }

        if (hasBrokerID()) {
            str.append (", \"brokerID\"").append (": ");
            str.append("\"").append (getBrokerID()).append("\"");
        }

        if (hasName()) {
            str.append (", \"name\"").append (": ");
            str.append("\"").append (getName()).append("\"");
        }

        if (hasMultiplier()) {
            // The multiplier and tick are appended as the getters return them, without quotes.
            str.append (", \"multiplier\"").append (": ").append(getMultiplier ());
        }

        if (hasTick()) {
            str.append (", \"tick\"").append (": ").append(getTick ());
        }

        if (hasIssueDate()) {
            str.append (", \"issueDate\"").append (": ");
            str.append("\"").append(getIssueDate ()).append("\"");
        }

        if (hasInactiveDate()) {
            str.append (", \"inactiveDate\"").append (": ");
            str.append("\"").append(getInactiveDate ()).append("\"");
        }

        if (hasCurrencyCode()) {
            // currencyCode prints bare, while currencyAlphanumeric below also prints bare.
            str.append (", \"currencyCode\"").append (": ").append(getCurrencyCode ());
        }

        if (hasCurrencyAlphanumeric()) {
            str.append (", \"currencyAlphanumeric\"").append (": ").append(getCurrencyAlphanumeric ());
        }

        if (hasCalendar()) {
            str.append (", \"calendar\"").append (": ");
            str.append("\"").append (getCalendar()).append("\"");
        }

        if (hasTimeStampMs()) {
            str.append (", \"timestamp\"").append(": ");
            // Unlike the other dates here, this one is formatted by formatNanos from the
            // millisecond value plus getNanoTime narrowed to int, and its key is written as
            // timestamp.
            str.append("\"").append (formatNanos(getTimeStampMs(), (int)getNanoTime ())).append("\"");
        }

        if (hasInstrumentType()) {
            str.append (", \"instrumentType\"").append(": ");
            str.append("\"").append(getInstrumentType()).append("\"");
        }

        if (hasSymbol()) {
            str.append (", \"symbol\"").append(": ");
            // The symbol is the last field written before the closing brace.
            str.append("\"").append (getSymbol()).append("\"");
        }

        // The closing brace is appended with no space before it, and the builder passed in is
        // returned for chaining.
        str.append ("}");
        return str;
    }
}
