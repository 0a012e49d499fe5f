/*
 * Holds one mutable instrument record, titled "Binance Future" in its schema annotation, that adds
 * optional int, packed-decimal, text and timestamp properties to the fields inherited from
 * CryptoFuture. Each getter's annotations describe a named, typed, nullable schema field. Every
 * field has its own "absent" sentinel: Integer.MIN_VALUE for ints, Long.MIN_VALUE for the two
 * dates, Decimal64Utils.NULL for packed decimals and null for text. Each has method compares
 * against that sentinel, and each nullify method restores it. The bulk methods nullify, reset,
 * copyFrom, equals, hashCode and toString first delegate to the superclass and then walk the full
 * field list, skipping or clearing absent fields. clone works only through createInstance followed
 * by copyFrom.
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

@SchemaElement(name = "lansaren.securitymaster.messages.BinanceFuture", title = "Binance Future")
@Vendors("BINANCEFUT")
public class BinanceFuture extends CryptoFuture implements BinanceFutureInterface {
    /**
     * Taken from the class object rather than written as a literal, so it always names this exact
     * class, even when read through a subclass.
     */
    public static final String CLASS_NAME = BinanceFuture.class.getName();

    /**
     * Every int field starts at Integer.MIN_VALUE, which its has method treats as absent. The
     * sentinel uses up one legal value, so a real Integer.MIN_VALUE can never be stored and read
     * back as present.
     */
    protected int baseAssetPrecision = Integer.MIN_VALUE;
    protected int quotePrecision = Integer.MIN_VALUE;
    /**
     * Text fields use null as absent. An empty sequence still counts as present: has returns true,
     * equals compares two zero lengths, and toString writes an empty quoted value.
     */
    protected CharSequence orderTypes = null;
    protected CharSequence timeInForces = null;
    protected int pricePrecision = Integer.MIN_VALUE;
    protected int quantityPrecision = Integer.MIN_VALUE;
    /**
     * Decimal fields hold a Decimal64 value packed into a long and start at Decimal64Utils.NULL.
     * Any other bit pattern counts as present, so code that wants such a field empty must nullify
     * it rather than assign some other number.
     */
    protected long maintMarginPercent = Decimal64Utils.NULL;
    protected long requiredMarginPercent = Decimal64Utils.NULL;
    protected long priceMin = Decimal64Utils.NULL;
    protected long priceMax = Decimal64Utils.NULL;
    protected long priceTickSize = Decimal64Utils.NULL;
    protected long percentPriceMultiplierUp = Decimal64Utils.NULL;
    protected long percentPriceMultiplierDown = Decimal64Utils.NULL;
    /**
     * Unlike the two percent-price multipliers declared just above it, this one is a plain int
     * with the int sentinel, and its getter declares a SIGNED(32) encoding.
     */
    protected int percentPriceMultiplierDecimal = Integer.MIN_VALUE;
    protected long lotSizeMin = Decimal64Utils.NULL;
    protected long lotSizeMax = Decimal64Utils.NULL;
    protected long lotSizeStepSize = Decimal64Utils.NULL;
    protected long marketLotSizeMin = Decimal64Utils.NULL;
    protected long marketLotSizeMax = Decimal64Utils.NULL;
    protected long marketLotSizeStepSize = Decimal64Utils.NULL;
    protected int maxNumOrdersLimit = Integer.MIN_VALUE;
    protected int maxNumAlgoOrdersLimit = Integer.MIN_VALUE;
    protected CharSequence underlyingType = null;
    protected long triggerProtect = Decimal64Utils.NULL;
    protected int settlePlan = Integer.MIN_VALUE;
    protected CharSequence underlyingSubType = null;
    protected CharSequence marginAsset = null;
    /**
     * Both timestamp fields use Long.MIN_VALUE as absent. Their getters declare TIMESTAMP as the
     * data type, and this class never converts the raw long it stores.
     */
    protected long deliveryDate = Long.MIN_VALUE;
    protected long onboardDate = Long.MIN_VALUE;
    /**
     * A plain int with the int sentinel, not a packed decimal, so it can carry no fractional part.
     */
    protected int notional = Integer.MIN_VALUE;

    /**
     * Returns the raw field, sentinel included, so callers test hasBaseAssetPrecision first. An
     * absent value reads back as Integer.MIN_VALUE, in line with the isNullable flag declared
     * here.
     */
    @Override
    @SchemaElement(name = "baseAssetPrecision", title = "Base Asset Precision")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getBaseAssetPrecision () {
        return this.baseAssetPrecision;
    }

    /**
     * No range check is made: any int is stored. Passing Integer.MIN_VALUE leaves the field
     * reading as absent, exactly as nullifyBaseAssetPrecision would.
     */
    @Override
    public void setBaseAssetPrecision (int value) {
        this.baseAssetPrecision = value;
    }

    /**
     * Presence is decided purely by comparison with the sentinel. Every has method in the class
     * follows this pattern, with the sentinel chosen by the field's type.
     */
    @Override
    public boolean hasBaseAssetPrecision () {
        return baseAssetPrecision != Integer.MIN_VALUE;
    }
    
    /**
     * Restores the starting sentinel. nullify() calls this and every other own nullify method one
     * after another.
     */
    @Override
    public void nullifyBaseAssetPrecision () {
        this.baseAssetPrecision = Integer.MIN_VALUE;
    }
    
    /**
     * Same shape as baseAssetPrecision: signed 32-bit, nullable, and an absent value reads as
     * Integer.MIN_VALUE.
     */
    @Override
    @SchemaElement(name = "quotePrecision", title = "Quote Precision")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getQuotePrecision () {
        return this.quotePrecision;
    }

    @Override
    public void setQuotePrecision (int value) {
        this.quotePrecision = value;
    }

    @Override
    public boolean hasQuotePrecision () {
        return quotePrecision != Integer.MIN_VALUE;
    }
    
    @Override
    public void nullifyQuotePrecision () {
        this.quotePrecision = Integer.MIN_VALUE;
    }
    
    /**
     * No encoding is declared for this text field, only nullability. The getter hands back
     * whatever CharSequence object is stored, which may be a String, a StringBuilder filled by
     * copyFrom, or any other implementation.
     */
    @Override
    @SchemaElement(name = "orderTypes", title = "Order Types")
    @SchemaType(isNullable = true)
    public CharSequence getOrderTypes () {
        return this.orderTypes;
    }

    /**
     * The reference is stored, not copied, so later changes to a mutable argument show up here. If
     * the argument is a StringBuilder, a later copyFrom on this record clears and refills that
     * same builder in place.
     */
    @Override
    public void setOrderTypes (CharSequence value) {
        this.orderTypes = value;
    }

    @Override
    public boolean hasOrderTypes () {
        return orderTypes != null;
    }
    
    @Override
    public void nullifyOrderTypes () {
        this.orderTypes = null;
    }
    
    /**
     * Follows the orderTypes pattern exactly: stored by reference, null meaning absent, and
     * compared by content in equals.
     */
    @Override
    @SchemaElement(name = "timeInForces", title = "Time In Forces")
    @SchemaType(isNullable = true)
    public CharSequence getTimeInForces () {
        return this.timeInForces;
    }

    @Override
    public void setTimeInForces (CharSequence value) {
        this.timeInForces = value;
    }

    @Override
    public boolean hasTimeInForces () {
        return timeInForces != null;
    }
    
    @Override
    public void nullifyTimeInForces () {
        this.timeInForces = null;
    }
    
    /**
     * Declares nullability but, unlike baseAssetPrecision, names no SIGNED(32) encoding. The Java
     * type is still int with the Integer.MIN_VALUE sentinel.
     */
    @Override
    @SchemaElement(name = "pricePrecision", title = "Price Precision")
    @SchemaType(isNullable = true)
    public int getPricePrecision () {
        return this.pricePrecision;
    }

    @Override
    public void setPricePrecision (int value) {
        this.pricePrecision = value;
    }

    @Override
    public boolean hasPricePrecision () {
        return pricePrecision != Integer.MIN_VALUE;
    }
    
    @Override
    public void nullifyPricePrecision () {
        this.pricePrecision = Integer.MIN_VALUE;
    }
    
    /**
     * Handled like pricePrecision: a nullable int with no explicit encoding, where an absent value
     * reads as Integer.MIN_VALUE.
     */
    @Override
    @SchemaElement(name = "quantityPrecision", title = "Quantity Precision")
    @SchemaType(isNullable = true)
    public int getQuantityPrecision () {
        return this.quantityPrecision;
    }

    @Override
    public void setQuantityPrecision (int value) {
        this.quantityPrecision = value;
    }

    @Override
    public boolean hasQuantityPrecision () {
        return quantityPrecision != Integer.MIN_VALUE;
    }
    
    @Override
    public void nullifyQuantityPrecision () {
        this.quantityPrecision = Integer.MIN_VALUE;
    }
    
    /**
     * Declares DECIMAL64 encoding with the FLOAT data type. The long returned is the packed
     * decimal, not a scaled integer or double bits, so arithmetic and formatting must go through
     * Decimal64Utils, as toString does with appendTo.
     */
    @Override
    @SchemaElement(name = "maintMarginPercent", title = "Maint Margin Percent")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getMaintMarginPercent () {
        return this.maintMarginPercent;
    }

    /**
     * Stores the packed bits unchanged. Passing Decimal64Utils.NULL has the same effect as
     * nullifyMaintMarginPercent.
     */
    @Override
    public void setMaintMarginPercent (long value) {
        this.maintMarginPercent = value;
    }

    @Override
    public boolean hasMaintMarginPercent () {
        // Compares the raw bits to the sentinel with != rather than a decimal comparison. That is
        // enough because nullify and reset always write the same constant.
        return maintMarginPercent != Decimal64Utils.NULL;
    }
    
    @Override
    public void nullifyMaintMarginPercent () {
        this.maintMarginPercent = Decimal64Utils.NULL;
    }
    
    @Override
    @SchemaElement(name = "requiredMarginPercent", title = "Required Margin Percent")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getRequiredMarginPercent () {
        return this.requiredMarginPercent;
    }

    @Override
    public void setRequiredMarginPercent (long value) {
        this.requiredMarginPercent = value;
    }

    @Override
    public boolean hasRequiredMarginPercent () {
        return requiredMarginPercent != Decimal64Utils.NULL;
    }
    
    @Override
    public void nullifyRequiredMarginPercent () {
        this.requiredMarginPercent = Decimal64Utils.NULL;
    }
    
    /**
     * priceMin, priceMax and priceTickSize share the decimal pattern: a packed long with NULL as
     * absent, compared in equals with Decimal64Utils.equals and hashed from the raw bits.
     */
    @Override
    @SchemaElement(name = "priceMin", title = "Price Min")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getPriceMin () {
        return this.priceMin;
    }

    @Override
    public void setPriceMin (long value) {
        this.priceMin = value;
    }

    @Override
    public boolean hasPriceMin () {
        return priceMin != Decimal64Utils.NULL;
    }
    
    @Override
    public void nullifyPriceMin () {
        this.priceMin = Decimal64Utils.NULL;
    }
    
    @Override
    @SchemaElement(name = "priceMax", title = "Price Max")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getPriceMax () {
        return this.priceMax;
    }

    @Override
    public void setPriceMax (long value) {
        this.priceMax = value;
    }

    @Override
    public boolean hasPriceMax () {
        return priceMax != Decimal64Utils.NULL;
    }
    
    @Override
    public void nullifyPriceMax () {
        this.priceMax = Decimal64Utils.NULL;
    }
    
    @Override
    @SchemaElement(name = "priceTickSize", title = "Price TickSize")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getPriceTickSize () {
        return this.priceTickSize;
    }

    @Override
    public void setPriceTickSize (long value) {
        this.priceTickSize = value;
    }

    @Override
    public boolean hasPriceTickSize () {
        return priceTickSize != Decimal64Utils.NULL;
    }
    
    @Override
    public void nullifyPriceTickSize () {
        this.priceTickSize = Decimal64Utils.NULL;
    }
    
    /**
     * Both multiplier fields are packed decimals, while percentPriceMultiplierDecimal beside them
     * is an int; the parenthesised wording appears only in the titles, not in the schema names.
     */
    @Override
    @SchemaElement(name = "percentPriceMultiplierUp", title = "Percent Price (Multiplier Up)")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getPercentPriceMultiplierUp () {
        return this.percentPriceMultiplierUp;
    }

    @Override
    public void setPercentPriceMultiplierUp (long value) {
        this.percentPriceMultiplierUp = value;
    }

    @Override
    public boolean hasPercentPriceMultiplierUp () {
        return percentPriceMultiplierUp != Decimal64Utils.NULL;
    }
    
    @Override
    public void nullifyPercentPriceMultiplierUp () {
        this.percentPriceMultiplierUp = Decimal64Utils.NULL;
    }
    
    @Override
    @SchemaElement(name = "percentPriceMultiplierDown", title = "Percent Price (Multiplier Down)")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getPercentPriceMultiplierDown () {
        return this.percentPriceMultiplierDown;
    }

    @Override
    public void setPercentPriceMultiplierDown (long value) {
        this.percentPriceMultiplierDown = value;
    }

    @Override
    public boolean hasPercentPriceMultiplierDown () {
        return percentPriceMultiplierDown != Decimal64Utils.NULL;
    }
    
    @Override
    public void nullifyPercentPriceMultiplierDown () {
        this.percentPriceMultiplierDown = Decimal64Utils.NULL;
    }
    
    @Override
    @SchemaElement(name = "percentPriceMultiplierDecimal", title = "Percent Price (Multiplier Decimal)")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getPercentPriceMultiplierDecimal () {
        return this.percentPriceMultiplierDecimal;
    }

    @Override
    public void setPercentPriceMultiplierDecimal (int value) {
        this.percentPriceMultiplierDecimal = value;
    }

    @Override
    public boolean hasPercentPriceMultiplierDecimal () {
        return percentPriceMultiplierDecimal != Integer.MIN_VALUE;
    }
    
    @Override
    public void nullifyPercentPriceMultiplierDecimal () {
        this.percentPriceMultiplierDecimal = Integer.MIN_VALUE;
    }
    
    /**
     * The three lot-size fields and the three market-lot-size fields after them repeat the decimal
     * pattern. Nothing in this class checks that a minimum lies below its maximum or that a value
     * fits its step size.
     */
    @Override
    @SchemaElement(name = "lotSizeMin", title = "Lot Size (Min)")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getLotSizeMin () {
        return this.lotSizeMin;
    }

    @Override
    public void setLotSizeMin (long value) {
        this.lotSizeMin = value;
    }

    @Override
    public boolean hasLotSizeMin () {
        return lotSizeMin != Decimal64Utils.NULL;
    }
    
    @Override
    public void nullifyLotSizeMin () {
        this.lotSizeMin = Decimal64Utils.NULL;
    }
    
    @Override
    @SchemaElement(name = "lotSizeMax", title = "Lot Size (Max)")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getLotSizeMax () {
        return this.lotSizeMax;
    }

    @Override
    public void setLotSizeMax (long value) {
        this.lotSizeMax = value;
    }

    @Override
    public boolean hasLotSizeMax () {
        return lotSizeMax != Decimal64Utils.NULL;
    }
    
    @Override
    public void nullifyLotSizeMax () {
        this.lotSizeMax = Decimal64Utils.NULL;
    }
    
    @Override
    @SchemaElement(name = "lotSizeStepSize", title = "Lot Size (Step Size)")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getLotSizeStepSize () {
        return this.lotSizeStepSize;
    }

    @Override
    public void setLotSizeStepSize (long value) {
        this.lotSizeStepSize = value;
    }

    @Override
    public boolean hasLotSizeStepSize () {
        return lotSizeStepSize != Decimal64Utils.NULL;
    }
    
    @Override
    public void nullifyLotSizeStepSize () {
        this.lotSizeStepSize = Decimal64Utils.NULL;
    }
    
    @Override
    @SchemaElement(name = "marketLotSizeMin", title = "Market Lot Size (Min)")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getMarketLotSizeMin () {
        return this.marketLotSizeMin;
    }

    @Override
    public void setMarketLotSizeMin (long value) {
        this.marketLotSizeMin = value;
    }

    @Override
    public boolean hasMarketLotSizeMin () {
        return marketLotSizeMin != Decimal64Utils.NULL;
    }
    
    @Override
    public void nullifyMarketLotSizeMin () {
        this.marketLotSizeMin = Decimal64Utils.NULL;
    }
    
    @Override
    @SchemaElement(name = "marketLotSizeMax", title = "Market Lot Size (Max)")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getMarketLotSizeMax () {
        return this.marketLotSizeMax;
    }

    @Override
    public void setMarketLotSizeMax (long value) {
        this.marketLotSizeMax = value;
    }

    @Override
    public boolean hasMarketLotSizeMax () {
        return marketLotSizeMax != Decimal64Utils.NULL;
    }
    
    @Override
    public void nullifyMarketLotSizeMax () {
        this.marketLotSizeMax = Decimal64Utils.NULL;
    }
    
    @Override
    @SchemaElement(name = "marketLotSizeStepSize", title = "Market Lot Size (Step Size)")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getMarketLotSizeStepSize () {
        return this.marketLotSizeStepSize;
    }

    @Override
    public void setMarketLotSizeStepSize (long value) {
        this.marketLotSizeStepSize = value;
    }

    @Override
    public boolean hasMarketLotSizeStepSize () {
        return marketLotSizeStepSize != Decimal64Utils.NULL;
    }
    
    @Override
    public void nullifyMarketLotSizeStepSize () {
        this.marketLotSizeStepSize = Decimal64Utils.NULL;
    }
    
    /**
     * Both order-count limits are ints encoded SIGNED(32). Zero is a present value; only
     * Integer.MIN_VALUE means absent.
     */
    @Override
    @SchemaElement(name = "maxNumOrdersLimit", title = "Max Num Orders (Limit)")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getMaxNumOrdersLimit () {
        return this.maxNumOrdersLimit;
    }

    @Override
    public void setMaxNumOrdersLimit (int value) {
        this.maxNumOrdersLimit = value;
    }

    @Override
    public boolean hasMaxNumOrdersLimit () {
        return maxNumOrdersLimit != Integer.MIN_VALUE;
    }
    
    @Override
    public void nullifyMaxNumOrdersLimit () {
        this.maxNumOrdersLimit = Integer.MIN_VALUE;
    }
    
    @Override
    @SchemaElement(name = "maxNumAlgoOrdersLimit", title = "Max Num Algo Orders (Limit)")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getMaxNumAlgoOrdersLimit () {
        return this.maxNumAlgoOrdersLimit;
    }

    @Override
    public void setMaxNumAlgoOrdersLimit (int value) {
        this.maxNumAlgoOrdersLimit = value;
    }

    @Override
    public boolean hasMaxNumAlgoOrdersLimit () {
        return maxNumAlgoOrdersLimit != Integer.MIN_VALUE;
    }
    
    @Override
    public void nullifyMaxNumAlgoOrdersLimit () {
        this.maxNumAlgoOrdersLimit = Integer.MIN_VALUE;
    }
    
    /**
     * Text handled like orderTypes. In copyFrom it is copied into a StringBuilder owned by this
     * record rather than referenced.
     */
    @Override
    @SchemaElement(name = "underlyingType", title = "Underlying Type")
    @SchemaType(isNullable = true)
    public CharSequence getUnderlyingType () {
        return this.underlyingType;
    }

    @Override
    public void setUnderlyingType (CharSequence value) {
        this.underlyingType = value;
    }

    @Override
    public boolean hasUnderlyingType () {
        return underlyingType != null;
    }
    
    @Override
    public void nullifyUnderlyingType () {
        this.underlyingType = null;
    }
    
    /**
     * A nullable decimal handled with the same packed-long rules as the price fields.
     */
    @Override
    @SchemaElement(name = "triggerProtect", title = "Trigger Protect")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getTriggerProtect () {
        return this.triggerProtect;
    }

    @Override
    public void setTriggerProtect (long value) {
        this.triggerProtect = value;
    }

    @Override
    public boolean hasTriggerProtect () {
        return triggerProtect != Decimal64Utils.NULL;
    }
    
    @Override
    public void nullifyTriggerProtect () {
        this.triggerProtect = Decimal64Utils.NULL;
    }
    
    /**
     * An int with the signed 32-bit encoding and Integer.MIN_VALUE as absent.
     */
    @Override
    @SchemaElement(name = "settlePlan", title = "Settle Plan")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getSettlePlan () {
        return this.settlePlan;
    }

    @Override
    public void setSettlePlan (int value) {
        this.settlePlan = value;
    }

    @Override
    public boolean hasSettlePlan () {
        return settlePlan != Integer.MIN_VALUE;
    }
    
    @Override
    public void nullifySettlePlan () {
        this.settlePlan = Integer.MIN_VALUE;
    }
    
    @Override
    @SchemaElement(name = "underlyingSubType", title = "Underlying Sub Type")
    @SchemaType(isNullable = true)
    public CharSequence getUnderlyingSubType () {
        return this.underlyingSubType;
    }

    @Override
    public void setUnderlyingSubType (CharSequence value) {
        this.underlyingSubType = value;
    }

    @Override
    public boolean hasUnderlyingSubType () {
        return underlyingSubType != null;
    }
    
    @Override
    public void nullifyUnderlyingSubType () {
        this.underlyingSubType = null;
    }
    
    /**
     * Like the other text fields, it is compared by content and hashed through
     * toString().hashCode(). A String and a StringBuilder with the same characters therefore match
     * in both equals and hashCode.
     */
    @Override
    @SchemaElement(name = "marginAsset", title = "Margin Asset")
    @SchemaType(isNullable = true)
    public CharSequence getMarginAsset () {
        return this.marginAsset;
    }

    @Override
    public void setMarginAsset (CharSequence value) {
        this.marginAsset = value;
    }

    @Override
    public boolean hasMarginAsset () {
        return marginAsset != null;
    }
    
    @Override
    public void nullifyMarginAsset () {
        this.marginAsset = null;
    }
    
    /**
     * Declared as TIMESTAMP without an encoding. The getter returns the stored long as it is, and
     * toString prints it as a quoted number rather than a formatted date.
     */
    @Override
    @SchemaElement(name = "deliveryDate", title = "Delivery Date")
    @SchemaType(isNullable = true, dataType = SchemaDataType.TIMESTAMP)
    public long getDeliveryDate () {
        return this.deliveryDate;
    }

    /**
     * Any long is accepted; Long.MIN_VALUE makes the date read as absent.
     */
    @Override
    public void setDeliveryDate (long value) {
        this.deliveryDate = value;
    }

    @Override
    public boolean hasDeliveryDate () {
        return deliveryDate != Long.MIN_VALUE;
    }
    
    @Override
    public void nullifyDeliveryDate () {
        this.deliveryDate = Long.MIN_VALUE;
    }
    
    @Override
    @SchemaElement(name = "onboardDate", title = "Onboard Date")
    @SchemaType(isNullable = true, dataType = SchemaDataType.TIMESTAMP)
    public long getOnboardDate () {
        return this.onboardDate;
    }

    @Override
    public void setOnboardDate (long value) {
        this.onboardDate = value;
    }

    @Override
    public boolean hasOnboardDate () {
        return onboardDate != Long.MIN_VALUE;
    }
    
    @Override
    public void nullifyOnboardDate () {
        this.onboardDate = Long.MIN_VALUE;
    }
    
    /**
     * An int encoded SIGNED(32). It is compared with == and appended unquoted by toString.
     */
    @Override
    @SchemaElement(name = "notional", title = "Notional")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getNotional () {
        return this.notional;
    }

    @Override
    public void setNotional (int value) {
        this.notional = value;
    }

    @Override
    public boolean hasNotional () {
        return notional != Integer.MIN_VALUE;
    }
    
    @Override
    public void nullifyNotional () {
        this.notional = Integer.MIN_VALUE;
    }
    
    /**
     * Used by clone() to get a blank object of the exact type before copying. A subclass that does
     * not override it gets a plain BinanceFuture back from clone(), holding only the fields this
     * type and its ancestors copy.
     */
    @Override
    protected BinanceFuture createInstance () {
        return new BinanceFuture ();
    }

    /**
     * Clears inherited fields through super.nullify() first, then each own field through its
     * nullify method, so every own has method returns false afterwards. It returns this for
     * chaining. A field added to the class must also be added to reset, copyFrom, equals, hashCode
     * and toString, since each keeps its own list.
     */
    @Override
    public BinanceFuture nullify () {
        super.nullify ();
        nullifyBaseAssetPrecision ();
        nullifyQuotePrecision ();
        nullifyOrderTypes ();
        nullifyTimeInForces ();
        nullifyPricePrecision ();
        nullifyQuantityPrecision ();
        nullifyMaintMarginPercent ();
        nullifyRequiredMarginPercent ();
        nullifyPriceMin ();
        nullifyPriceMax ();
        nullifyPriceTickSize ();
        nullifyPercentPriceMultiplierUp ();
        nullifyPercentPriceMultiplierDown ();
        nullifyPercentPriceMultiplierDecimal ();
        nullifyLotSizeMin ();
        nullifyLotSizeMax ();
        nullifyLotSizeStepSize ();
        nullifyMarketLotSizeMin ();
        nullifyMarketLotSizeMax ();
        nullifyMarketLotSizeStepSize ();
        nullifyMaxNumOrdersLimit ();
        nullifyMaxNumAlgoOrdersLimit ();
        nullifyUnderlyingType ();
        nullifyTriggerProtect ();
        nullifySettlePlan ();
        nullifyUnderlyingSubType ();
        nullifyMarginAsset ();
        nullifyDeliveryDate ();
        nullifyOnboardDate ();
        nullifyNotional ();
        return this;
    }
    /**
     * Assigns the sentinels directly instead of calling the nullify methods. The end state of the
     * own fields is the same as after nullify(); the two differ only in which superclass method
     * runs first.
     */
    @Override
    public BinanceFuture reset () {
        super.reset ();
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
        this.underlyingType = null;
        this.triggerProtect = Decimal64Utils.NULL;
        this.settlePlan = Integer.MIN_VALUE;
        this.underlyingSubType = null;
        this.marginAsset = null;
        this.deliveryDate = Long.MIN_VALUE;
        this.onboardDate = Long.MIN_VALUE;
        this.notional = Integer.MIN_VALUE;
        return this;
    }

    /**
     * Builds a blank instance through createInstance and fills it with copyFrom. Text fields in
     * the copy become new StringBuilders holding the same characters rather than shared
     * references, while ints, dates and packed decimals are copied by value. Example: cloning a
     * record whose marginAsset is the String "X" yields a copy holding a StringBuilder with "X".
     * The two still compare equal because mixed text types are compared by content.
     */
    @Override
    public BinanceFuture clone () {
        BinanceFuture t = createInstance ();
        t.copyFrom (this);
        return t;
    }

    @Override
    public boolean equals (Object obj) {
        // An identity shortcut that also skips all field work when a record is compared with
        // itself.
        if (this == obj)
            return true;
        // Inherited fields are checked first by the superclass. If it reports a difference, none
        // of the own fields below are examined.
        boolean superEquals = super.equals (obj);
        if (!superEquals)
            return false;
        // Accepts any BinanceFutureInfo, not only BinanceFuture, because every comparison below
        // reads the other object through has and get methods rather than its fields.
        if (!(obj instanceof BinanceFutureInfo))
            return false;
        BinanceFutureInfo other = (BinanceFutureInfo) obj;
        // Each field is compared in two steps: presence must match, and then the values are
        // compared only when both are present. Example: if both records lack baseAssetPrecision,
        // the pair passes without looking at the sentinels. If one holds 8 and the other lacks it,
        // the presence test already fails.
        if (hasBaseAssetPrecision () != other.hasBaseAssetPrecision ())
            return false;
        if (hasBaseAssetPrecision () && getBaseAssetPrecision () != other.getBaseAssetPrecision())
            return false;
        if (hasQuotePrecision () != other.hasQuotePrecision ())
            return false;
        if (hasQuotePrecision () && getQuotePrecision () != other.getQuotePrecision())
            return false;
        if (hasOrderTypes () != other.hasOrderTypes ())
            return false;
        if (hasOrderTypes ()) {
            // Length is compared first as a cheap exit. It runs before the type split below, so
            // sequences of different length never reach either equality path.
            if (getOrderTypes ().length() != other.getOrderTypes ().length ())
                return false;
            CharSequence s1 = getOrderTypes(), s2 = other.getOrderTypes();
            // Pairs of the same listed type use that type's own equals. Every other pair goes to
            // CharSequenceUtils.equals, including two StringBuilders (whose equals is identity)
            // and mixed pairs such as a String against a StringBuilder. The mixed case arises
            // readily, because copyFrom stores text as StringBuilder while a record filled by
            // setters may hold Strings.
            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                if (!s1.equals(s2))
                    return false;
            } else if (!CharSequenceUtils.equals(s1, s2))
                return false;
        }
        if (hasTimeInForces () != other.hasTimeInForces ())
            return false;
        // Uses the same length-then-content scheme as orderTypes.
        if (hasTimeInForces ()) {
            if (getTimeInForces ().length() != other.getTimeInForces ().length ())
                return false;
            CharSequence s1 = getTimeInForces(), s2 = other.getTimeInForces();
            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                if (!s1.equals(s2))
                    return false;
            } else if (!CharSequenceUtils.equals(s1, s2))
                return false;
        }
        if (hasPricePrecision () != other.hasPricePrecision ())
            return false;
        if (hasPricePrecision () && getPricePrecision () != other.getPricePrecision())
            return false;
        if (hasQuantityPrecision () != other.hasQuantityPrecision ())
            return false;
        if (hasQuantityPrecision () && getQuantityPrecision () != other.getQuantityPrecision())
            return false;
        if (hasMaintMarginPercent () != other.hasMaintMarginPercent ())
            return false;
        // Packed decimals are compared with Decimal64Utils.equals instead of ==, so the library's
        // decimal equality decides the result.
        if (hasMaintMarginPercent () && !Decimal64Utils.equals (getMaintMarginPercent (), other.getMaintMarginPercent()))
            return false;
        if (hasRequiredMarginPercent () != other.hasRequiredMarginPercent ())
            return false;
        if (hasRequiredMarginPercent () && !Decimal64Utils.equals (getRequiredMarginPercent (), other.getRequiredMarginPercent()))
            return false;
        if (hasPriceMin () != other.hasPriceMin ())
            return false;
        if (hasPriceMin () && !Decimal64Utils.equals (getPriceMin (), other.getPriceMin()))
            return false;
        if (hasPriceMax () != other.hasPriceMax ())
            return false;
        if (hasPriceMax () && !Decimal64Utils.equals (getPriceMax (), other.getPriceMax()))
            return false;
        if (hasPriceTickSize () != other.hasPriceTickSize ())
            return false;
        if (hasPriceTickSize () && !Decimal64Utils.equals (getPriceTickSize (), other.getPriceTickSize()))
            return false;
        if (hasPercentPriceMultiplierUp () != other.hasPercentPriceMultiplierUp ())
            return false;
        if (hasPercentPriceMultiplierUp () && !Decimal64Utils.equals (getPercentPriceMultiplierUp (), other.getPercentPriceMultiplierUp()))
            return false;
        if (hasPercentPriceMultiplierDown () != other.hasPercentPriceMultiplierDown ())
            return false;
        if (hasPercentPriceMultiplierDown () && !Decimal64Utils.equals (getPercentPriceMultiplierDown (), other.getPercentPriceMultiplierDown()))
            return false;
        if (hasPercentPriceMultiplierDecimal () != other.hasPercentPriceMultiplierDecimal ())
            return false;
        if (hasPercentPriceMultiplierDecimal () && getPercentPriceMultiplierDecimal () != other.getPercentPriceMultiplierDecimal())
            return false;
        if (hasLotSizeMin () != other.hasLotSizeMin ())
            return false;
        if (hasLotSizeMin () && !Decimal64Utils.equals (getLotSizeMin (), other.getLotSizeMin()))
            return false;
        if (hasLotSizeMax () != other.hasLotSizeMax ())
            return false;
        if (hasLotSizeMax () && !Decimal64Utils.equals (getLotSizeMax (), other.getLotSizeMax()))
            return false;
        if (hasLotSizeStepSize () != other.hasLotSizeStepSize ())
            return false;
        if (hasLotSizeStepSize () && !Decimal64Utils.equals (getLotSizeStepSize (), other.getLotSizeStepSize()))
            return false;
        if (hasMarketLotSizeMin () != other.hasMarketLotSizeMin ())
            return false;
        if (hasMarketLotSizeMin () && !Decimal64Utils.equals (getMarketLotSizeMin (), other.getMarketLotSizeMin()))
            return false;
        if (hasMarketLotSizeMax () != other.hasMarketLotSizeMax ())
            return false;
        if (hasMarketLotSizeMax () && !Decimal64Utils.equals (getMarketLotSizeMax (), other.getMarketLotSizeMax()))
            return false;
        if (hasMarketLotSizeStepSize () != other.hasMarketLotSizeStepSize ())
            return false;
        if (hasMarketLotSizeStepSize () && !Decimal64Utils.equals (getMarketLotSizeStepSize (), other.getMarketLotSizeStepSize()))
            return false;
        if (hasMaxNumOrdersLimit () != other.hasMaxNumOrdersLimit ())
            return false;
        if (hasMaxNumOrdersLimit () && getMaxNumOrdersLimit () != other.getMaxNumOrdersLimit())
            return false;
        if (hasMaxNumAlgoOrdersLimit () != other.hasMaxNumAlgoOrdersLimit ())
            return false;
        if (hasMaxNumAlgoOrdersLimit () && getMaxNumAlgoOrdersLimit () != other.getMaxNumAlgoOrdersLimit())
            return false;
        if (hasUnderlyingType () != other.hasUnderlyingType ())
            return false;
        // The same length check and type split as orderTypes. The presence test just above
        // guarantees that neither getter returns null here.
        if (hasUnderlyingType ()) {
            if (getUnderlyingType ().length() != other.getUnderlyingType ().length ())
                return false;
            CharSequence s1 = getUnderlyingType(), s2 = other.getUnderlyingType();
            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                if (!s1.equals(s2))
                    return false;
            } else if (!CharSequenceUtils.equals(s1, s2))
                return false;
        }
        if (hasTriggerProtect () != other.hasTriggerProtect ())
            return false;
        if (hasTriggerProtect () && !Decimal64Utils.equals (getTriggerProtect (), other.getTriggerProtect()))
            return false;
        if (hasSettlePlan () != other.hasSettlePlan ())
            return false;
        if (hasSettlePlan () && getSettlePlan () != other.getSettlePlan())
            return false;
        if (hasUnderlyingSubType () != other.hasUnderlyingSubType ())
            return false;
        if (hasUnderlyingSubType ()) {
            if (getUnderlyingSubType ().length() != other.getUnderlyingSubType ().length ())
                return false;
            CharSequence s1 = getUnderlyingSubType(), s2 = other.getUnderlyingSubType();
            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                if (!s1.equals(s2))
                    return false;
            } else if (!CharSequenceUtils.equals(s1, s2))
                return false;
        }
        if (hasMarginAsset () != other.hasMarginAsset ())
            return false;
        if (hasMarginAsset ()) {
            if (getMarginAsset ().length() != other.getMarginAsset ().length ())
                return false;
            CharSequence s1 = getMarginAsset(), s2 = other.getMarginAsset();
            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                if (!s1.equals(s2))
                    return false;
            } else if (!CharSequenceUtils.equals(s1, s2))
                return false;
        }
        // Timestamps are compared as raw longs with ==, with no tolerance.
        if (hasDeliveryDate () != other.hasDeliveryDate ())
            return false;
        if (hasDeliveryDate () && getDeliveryDate () != other.getDeliveryDate())
            return false;
        if (hasOnboardDate () != other.hasOnboardDate ())
            return false;
        if (hasOnboardDate () && getOnboardDate () != other.getOnboardDate())
            return false;
        if (hasNotional () != other.hasNotional ())
            return false;
        if (hasNotional () && getNotional () != other.getNotional())
            return false;
        // Reached only when the superclass agreed and every own field matched in both presence and
        // value.
        return true;
    }

    /**
     * Starts from the superclass hash and folds in each present field in declaration order with
     * hash = 31 * hash + fieldHash; absent fields add nothing. Example: with a superclass hash of
     * 7 and only baseAssetPrecision = 8 present, the result is 31 * 7 + 8 = 225.
     */
    @Override
    public int hashCode () {
        int hash = super.hashCode ();
        if (hasBaseAssetPrecision ())
            hash = 31 * hash + getBaseAssetPrecision ();
        if (hasQuotePrecision ())
            hash = 31 * hash + getQuotePrecision ();
        // Text is hashed through toString().hashCode(), so a String and a StringBuilder holding
        // the same characters give the same number, matching the content comparison in equals.
        // Each call builds a temporary String.
        if (hasOrderTypes ())
            hash = 31 * hash + getOrderTypes ().toString ().hashCode ();
        if (hasTimeInForces ())
            hash = 31 * hash + getTimeInForces ().toString ().hashCode ();
        if (hasPricePrecision ())
            hash = 31 * hash + getPricePrecision ();
        if (hasQuantityPrecision ())
            hash = 31 * hash + getQuantityPrecision ();
        // A long is folded to 32 bits by xor-ing its high half into its low half, the same formula
        // Long.hashCode uses. Example: bits 0x0000000100000002 give 1 ^ 2 = 3 after the int cast.
        if (hasMaintMarginPercent ())
            hash = 31 * hash + (int) (getMaintMarginPercent() ^ (getMaintMarginPercent() >>> 32));
        if (hasRequiredMarginPercent ())
            hash = 31 * hash + (int) (getRequiredMarginPercent() ^ (getRequiredMarginPercent() >>> 32));
        if (hasPriceMin ())
            hash = 31 * hash + (int) (getPriceMin() ^ (getPriceMin() >>> 32));
        if (hasPriceMax ())
            hash = 31 * hash + (int) (getPriceMax() ^ (getPriceMax() >>> 32));
        if (hasPriceTickSize ())
            hash = 31 * hash + (int) (getPriceTickSize() ^ (getPriceTickSize() >>> 32));
        if (hasPercentPriceMultiplierUp ())
            hash = 31 * hash + (int) (getPercentPriceMultiplierUp() ^ (getPercentPriceMultiplierUp() >>> 32));
        if (hasPercentPriceMultiplierDown ())
            hash = 31 * hash + (int) (getPercentPriceMultiplierDown() ^ (getPercentPriceMultiplierDown() >>> 32));
        if (hasPercentPriceMultiplierDecimal ())
            hash = 31 * hash + getPercentPriceMultiplierDecimal ();
        if (hasLotSizeMin ())
            hash = 31 * hash + (int) (getLotSizeMin() ^ (getLotSizeMin() >>> 32));
        if (hasLotSizeMax ())
            hash = 31 * hash + (int) (getLotSizeMax() ^ (getLotSizeMax() >>> 32));
        if (hasLotSizeStepSize ())
            hash = 31 * hash + (int) (getLotSizeStepSize() ^ (getLotSizeStepSize() >>> 32));
        if (hasMarketLotSizeMin ())
            hash = 31 * hash + (int) (getMarketLotSizeMin() ^ (getMarketLotSizeMin() >>> 32));
        if (hasMarketLotSizeMax ())
            hash = 31 * hash + (int) (getMarketLotSizeMax() ^ (getMarketLotSizeMax() >>> 32));
        if (hasMarketLotSizeStepSize ())
            hash = 31 * hash + (int) (getMarketLotSizeStepSize() ^ (getMarketLotSizeStepSize() >>> 32));
        if (hasMaxNumOrdersLimit ())
            hash = 31 * hash + getMaxNumOrdersLimit ();
        if (hasMaxNumAlgoOrdersLimit ())
            hash = 31 * hash + getMaxNumAlgoOrdersLimit ();
        if (hasUnderlyingType ())
            hash = 31 * hash + getUnderlyingType ().toString ().hashCode ();
        if (hasTriggerProtect ())
            hash = 31 * hash + (int) (getTriggerProtect() ^ (getTriggerProtect() >>> 32));
        if (hasSettlePlan ())
            hash = 31 * hash + getSettlePlan ();
        if (hasUnderlyingSubType ())
            hash = 31 * hash + getUnderlyingSubType ().toString ().hashCode ();
        if (hasMarginAsset ())
            hash = 31 * hash + getMarginAsset ().toString ().hashCode ();
        // Timestamps use the same high-xor-low fold as the decimals.
        if (hasDeliveryDate ())
            hash = 31 * hash + (int) (getDeliveryDate() ^ (getDeliveryDate() >>> 32));
        if (hasOnboardDate ())
            hash = 31 * hash + (int) (getOnboardDate() ^ (getOnboardDate() >>> 32));
        if (hasNotional ())
            hash = 31 * hash + getNotional ();
        // Overflow in 31 * hash simply wraps around, as int arithmetic does in Java.
        return hash;
    }

    /**
     * Copies inherited fields through super.copyFrom. Then, only when the template is a
     * BinanceFutureInfo, it copies every own field: present values are set and absent ones
     * nullified, so each own field ends up mirroring the template's presence. For any other
     * RecordInfo the own fields keep whatever they held before; call reset or nullify first if
     * they must be cleared.
     */
    @Override
    public BinanceFuture copyFrom (RecordInfo template) {
        super.copyFrom (template);
        // The type test decides whether any own field is touched at all. The superclass part above
        // has already run in either case.
        if (template instanceof BinanceFutureInfo) {
            BinanceFutureInfo t = (BinanceFutureInfo) template;
            if (t.hasBaseAssetPrecision ())
                setBaseAssetPrecision (t.getBaseAssetPrecision ());
            else
                nullifyBaseAssetPrecision ();
            if (t.hasQuotePrecision ())
                setQuotePrecision (t.getQuotePrecision ());
            else
                nullifyQuotePrecision ();
            // Text is copied by content. An existing StringBuilder is cleared with setLength(0)
            // and reused; anything else is replaced by a new StringBuilder. The template's
            // characters are then appended. Example: if this record holds "AB" in a StringBuilder
            // and the template holds "C", the same builder ends up holding "C". The record never
            // shares the template's object.
            if (t.hasOrderTypes ()) {
                if (hasOrderTypes () && getOrderTypes() instanceof StringBuilder)
                    ((StringBuilder) getOrderTypes()).setLength (0);
                else
                    setOrderTypes (new StringBuilder ());
                ((StringBuilder) getOrderTypes()).append (t.getOrderTypes());
            } else
                nullifyOrderTypes ();
            // The same reuse-or-allocate scheme as orderTypes, keeping one buffer alive across
            // repeated copies into this record.
            if (t.hasTimeInForces ()) {
                if (hasTimeInForces () && getTimeInForces() instanceof StringBuilder)
                    ((StringBuilder) getTimeInForces()).setLength (0);
                else
                    setTimeInForces (new StringBuilder ());
                ((StringBuilder) getTimeInForces()).append (t.getTimeInForces());
            } else
                nullifyTimeInForces ();
            if (t.hasPricePrecision ())
                setPricePrecision (t.getPricePrecision ());
            else
                nullifyPricePrecision ();
            if (t.hasQuantityPrecision ())
                setQuantityPrecision (t.getQuantityPrecision ());
            else
                nullifyQuantityPrecision ();
            // Decimals are copied as raw packed bits, with no conversion or rounding.
            if (t.hasMaintMarginPercent ())
                setMaintMarginPercent (t.getMaintMarginPercent ());
            else
                nullifyMaintMarginPercent ();
            if (t.hasRequiredMarginPercent ())
                setRequiredMarginPercent (t.getRequiredMarginPercent ());
            else
                nullifyRequiredMarginPercent ();
            if (t.hasPriceMin ())
                setPriceMin (t.getPriceMin ());
            else
                nullifyPriceMin ();
            if (t.hasPriceMax ())
                setPriceMax (t.getPriceMax ());
            else
                nullifyPriceMax ();
            if (t.hasPriceTickSize ())
                setPriceTickSize (t.getPriceTickSize ());
            else
                nullifyPriceTickSize ();
            if (t.hasPercentPriceMultiplierUp ())
                setPercentPriceMultiplierUp (t.getPercentPriceMultiplierUp ());
            else
                nullifyPercentPriceMultiplierUp ();
            if (t.hasPercentPriceMultiplierDown ())
                setPercentPriceMultiplierDown (t.getPercentPriceMultiplierDown ());
            else
                nullifyPercentPriceMultiplierDown ();
            // This int is copied through its own has and get pair, independently of the two
            // decimal multipliers above.
            if (t.hasPercentPriceMultiplierDecimal ())
                setPercentPriceMultiplierDecimal (t.getPercentPriceMultiplierDecimal ());
            else
                nullifyPercentPriceMultiplierDecimal ();
            if (t.hasLotSizeMin ())
                setLotSizeMin (t.getLotSizeMin ());
            else
                nullifyLotSizeMin ();
            if (t.hasLotSizeMax ())
                setLotSizeMax (t.getLotSizeMax ());
            else
                nullifyLotSizeMax ();
            if (t.hasLotSizeStepSize ())
                setLotSizeStepSize (t.getLotSizeStepSize ());
            else
                nullifyLotSizeStepSize ();
            if (t.hasMarketLotSizeMin ())
                setMarketLotSizeMin (t.getMarketLotSizeMin ());
            else
                nullifyMarketLotSizeMin ();
            if (t.hasMarketLotSizeMax ())
                setMarketLotSizeMax (t.getMarketLotSizeMax ());
            else
                nullifyMarketLotSizeMax ();
            if (t.hasMarketLotSizeStepSize ())
                setMarketLotSizeStepSize (t.getMarketLotSizeStepSize ());
            else
                nullifyMarketLotSizeStepSize ();
            if (t.hasMaxNumOrdersLimit ())
                setMaxNumOrdersLimit (t.getMaxNumOrdersLimit ());
            else
                nullifyMaxNumOrdersLimit ();
            if (t.hasMaxNumAlgoOrdersLimit ())
                setMaxNumAlgoOrdersLimit (t.getMaxNumAlgoOrdersLimit ());
            else
                nullifyMaxNumAlgoOrdersLimit ();
            // Reuses this record's StringBuilder when it has one, as for orderTypes.
            if (t.hasUnderlyingType ()) {
                if (hasUnderlyingType () && getUnderlyingType() instanceof StringBuilder)
                    ((StringBuilder) getUnderlyingType()).setLength (0);
                else
                    setUnderlyingType (new StringBuilder ());
                ((StringBuilder) getUnderlyingType()).append (t.getUnderlyingType());
            } else
                nullifyUnderlyingType ();
            if (t.hasTriggerProtect ())
                setTriggerProtect (t.getTriggerProtect ());
            else
                nullifyTriggerProtect ();
            if (t.hasSettlePlan ())
                setSettlePlan (t.getSettlePlan ());
            else
                nullifySettlePlan ();
            // Same reuse-or-allocate text copy as the other text fields.
            if (t.hasUnderlyingSubType ()) {
                if (hasUnderlyingSubType () && getUnderlyingSubType() instanceof StringBuilder)
                    ((StringBuilder) getUnderlyingSubType()).setLength (0);
                else
                    setUnderlyingSubType (new StringBuilder ());
                ((StringBuilder) getUnderlyingSubType()).append (t.getUnderlyingSubType());
            } else
                nullifyUnderlyingSubType ();
            // Same text copy. If the builder here was supplied through setMarginAsset, it is the
            // caller's builder that gets overwritten.
            if (t.hasMarginAsset ()) {
                if (hasMarginAsset () && getMarginAsset() instanceof StringBuilder)
                    ((StringBuilder) getMarginAsset()).setLength (0);
                else
                    setMarginAsset (new StringBuilder ());
                ((StringBuilder) getMarginAsset()).append (t.getMarginAsset());
            } else
                nullifyMarginAsset ();
            // Timestamps are copied as plain longs, sentinel handling included.
            if (t.hasDeliveryDate ())
                setDeliveryDate (t.getDeliveryDate ());
            else
                nullifyDeliveryDate ();
            if (t.hasOnboardDate ())
                setOnboardDate (t.getOnboardDate ());
            else
                nullifyOnboardDate ();
            if (t.hasNotional ())
                setNotional (t.getNotional ());
            else
                nullifyNotional ();
        }
        // Returns this so the call can be chained, as clone does.
        return this;
    }

    /**
     * Allocates a fresh builder and renders into it through toString(StringBuilder).
     */
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        return toString(str).toString();
    }

    /**
     * Writes a JSON-like object into the caller's builder and returns that same builder. The
     * object holds a "$type" entry, then each present own field, then inherited fields read
     * through their accessors. Absent fields are left out, so no entry is ever written with a null
     * value. Ints, booleans and decimals appear unquoted; text and dates are quoted. Example for a
     * record with only quotePrecision 2 present: { "$type":  "BinanceFuture", "quotePrecision":
     * 2}.
     */
    @Override
    public StringBuilder toString(StringBuilder str) {
        // The type tag is written even when every field is absent, so the shortest output is the
        // tag followed by the closing brace.
        str.append("{ \"$type\":  \"BinanceFuture\"");
        if (hasBaseAssetPrecision())
            str.append(", \"baseAssetPrecision\": ").append(getBaseAssetPrecision());
        if (hasQuotePrecision())
            str.append(", \"quotePrecision\": ").append(getQuotePrecision());
        // Text goes between double quotes exactly as stored, with the CharSequence appended
        // directly.
        if (hasOrderTypes()) {
            str.append(", \"orderTypes\": ").append('\"');
            str.append(getOrderTypes()).append('\"');
        }
        if (hasTimeInForces()) {
            str.append(", \"timeInForces\": ").append('\"');
            str.append(getTimeInForces()).append('\"');
        }
        if (hasPricePrecision())
            str.append(", \"pricePrecision\": ").append(getPricePrecision());
        if (hasQuantityPrecision())
            str.append(", \"quantityPrecision\": ").append(getQuantityPrecision());
        // str.append returns str itself, so the key is written first and appendTo then writes the
        // decimal's text into the same builder after it.
        if (hasMaintMarginPercent())
            Decimal64Utils.appendTo(getMaintMarginPercent(), str.append(", \"maintMarginPercent\": "));
        if (hasRequiredMarginPercent())
            Decimal64Utils.appendTo(getRequiredMarginPercent(), str.append(", \"requiredMarginPercent\": "));
        if (hasPriceMin())
            Decimal64Utils.appendTo(getPriceMin(), str.append(", \"priceMin\": "));
        if (hasPriceMax())
            Decimal64Utils.appendTo(getPriceMax(), str.append(", \"priceMax\": "));
        if (hasPriceTickSize())
            Decimal64Utils.appendTo(getPriceTickSize(), str.append(", \"priceTickSize\": "));
        if (hasPercentPriceMultiplierUp())
            Decimal64Utils.appendTo(getPercentPriceMultiplierUp(), str.append(", \"percentPriceMultiplierUp\": "));
        if (hasPercentPriceMultiplierDown())
            Decimal64Utils.appendTo(getPercentPriceMultiplierDown(), str.append(", \"percentPriceMultiplierDown\": "));
        // The int is appended unquoted, unlike the neighbouring decimals, which go through
        // appendTo.
        if (hasPercentPriceMultiplierDecimal())
            str.append(", \"percentPriceMultiplierDecimal\": ").append(getPercentPriceMultiplierDecimal());
        if (hasLotSizeMin())
            Decimal64Utils.appendTo(getLotSizeMin(), str.append(", \"lotSizeMin\": "));
        if (hasLotSizeMax())
            Decimal64Utils.appendTo(getLotSizeMax(), str.append(", \"lotSizeMax\": "));
        if (hasLotSizeStepSize())
            Decimal64Utils.appendTo(getLotSizeStepSize(), str.append(", \"lotSizeStepSize\": "));
        if (hasMarketLotSizeMin())
            Decimal64Utils.appendTo(getMarketLotSizeMin(), str.append(", \"marketLotSizeMin\": "));
        if (hasMarketLotSizeMax())
            Decimal64Utils.appendTo(getMarketLotSizeMax(), str.append(", \"marketLotSizeMax\": "));
        if (hasMarketLotSizeStepSize())
            Decimal64Utils.appendTo(getMarketLotSizeStepSize(), str.append(", \"marketLotSizeStepSize\": "));
        if (hasMaxNumOrdersLimit())
            str.append(", \"maxNumOrdersLimit\": ").append(getMaxNumOrdersLimit());
        if (hasMaxNumAlgoOrdersLimit())
            str.append(", \"maxNumAlgoOrdersLimit\": ").append(getMaxNumAlgoOrdersLimit());
        if (hasUnderlyingType()) {
            str.append(", \"underlyingType\": ").append('\"');
            str.append(getUnderlyingType()).append('\"');
        }
        if (hasTriggerProtect())
            Decimal64Utils.appendTo(getTriggerProtect(), str.append(", \"triggerProtect\": "));
        if (hasSettlePlan())
            str.append(", \"settlePlan\": ").append(getSettlePlan());
        if (hasUnderlyingSubType()) {
            str.append(", \"underlyingSubType\": ").append('\"');
            str.append(getUnderlyingSubType()).append('\"');
        }
        if (hasMarginAsset()) {
            str.append(", \"marginAsset\": ").append('\"');
            str.append(getMarginAsset()).append('\"');
        }
        // Dates are printed as their raw long inside quotes, not converted to calendar form; only
        // the "timestamp" entry near the end goes through formatNanos.
        if (hasDeliveryDate()) {
            str.append(", \"deliveryDate\": ").append('\"');
            str.append(getDeliveryDate()).append('\"');
        }
        if (hasOnboardDate()) {
            str.append(", \"onboardDate\": ").append('\"');
            str.append(getOnboardDate()).append('\"');
        }
        if (hasNotional())
            str.append(", \"notional\": ").append(getNotional());
        // From here on the fields are inherited. Each is read through has and get methods declared
        // outside this class and written with the same quoting rules, keyed by its schema-style
        // name.
        if (hasCurrencyName()) {
            str.append(", \"currencyName\": ").append('\"');
            str.append(getCurrencyName()).append('\"');
        }
        if (hasBaseCurrencyName()) {
            str.append(", \"baseCurrencyName\": ").append('\"');
            str.append(getBaseCurrencyName()).append('\"');
        }
        if (hasVendorName()) {
            str.append(", \"vendorName\": ").append('\"');
            str.append(getVendorName()).append('\"');
        }
        if (hasSecurity()) {
            str.append(", \"security\": ").append('\"');
            str.append(getSecurity()).append('\"');
        }
        if (hasVendorFeedSecurity()) {
            str.append(", \"vendorFeedSecurity\": ").append('\"');
            str.append(getVendorFeedSecurity()).append('\"');
        }
        if (hasVendorTradingSecurity()) {
            str.append(", \"vendorTradingSecurity\": ").append('\"');
            str.append(getVendorTradingSecurity()).append('\"');
        }
        if (hasVendorBaseCurrency()) {
            str.append(", \"vendorBaseCurrency\": ").append('\"');
            str.append(getVendorBaseCurrency()).append('\"');
        }
        if (hasVendorCurrency()) {
            str.append(", \"vendorCurrency\": ").append('\"');
            str.append(getVendorCurrency()).append('\"');
        }
        if (hasVendorStatus()) {
            str.append(", \"vendorStatus\": ").append('\"');
            str.append(getVendorStatus()).append('\"');
        }
        // Booleans are appended as true or false, without quotes.
        if (hasIsInversed())
            str.append(", \"isInversed\": ").append(isInversed());
        if (hasIsIndex())
            str.append(", \"isIndex\": ").append(isIndex());
        // Inherited precision, multiplier and order-size values are packed decimals and go through
        // Decimal64Utils.appendTo like the own decimal fields.
        if (hasOrderPricePrecision())
            Decimal64Utils.appendTo(getOrderPricePrecision(), str.append(", \"orderPricePrecision\": "));
        if (hasOrderSizePrecision())
            Decimal64Utils.appendTo(getOrderSizePrecision(), str.append(", \"orderSizePrecision\": "));
        if (hasOrderPriceMultiplier())
            Decimal64Utils.appendTo(getOrderPriceMultiplier(), str.append(", \"orderPriceMultiplier\": "));
        if (hasOrderSizeMultiplier())
            Decimal64Utils.appendTo(getOrderSizeMultiplier(), str.append(", \"orderSizeMultiplier\": "));
        if (hasMinOrderSize())
            Decimal64Utils.appendTo(getMinOrderSize(), str.append(", \"minOrderSize\": "));
        if (hasMaxOrderSize())
            Decimal64Utils.appendTo(getMaxOrderSize(), str.append(", \"maxOrderSize\": "));
        if (hasOrderSizeCurrency()) {
            str.append(", \"orderSizeCurrency\": ").append('\"');
            str.append(getOrderSizeCurrency()).append('\"');
        }
        if (hasMinOrderPrice())
            Decimal64Utils.appendTo(getMinOrderPrice(), str.append(", \"minOrderPrice\": "));
        if (hasMaxOrderPrice())
            Decimal64Utils.appendTo(getMaxOrderPrice(), str.append(", \"maxOrderPrice\": "));
        if (hasMakerCommission())
            Decimal64Utils.appendTo(getMakerCommission(), str.append(", \"makerCommission\": "));
        if (hasTakerCommission())
            Decimal64Utils.appendTo(getTakerCommission(), str.append(", \"takerCommission\": "));
        if (hasCommissionCurrency()) {
            str.append(", \"commissionCurrency\": ").append('\"');
            str.append(getCommissionCurrency()).append('\"');
        }
        if (hasExpirationDate()) {
            str.append(", \"expirationDate\": ").append('\"');
            str.append(getExpirationDate()).append('\"');
        }
        if (hasFirstTradedDate()) {
            str.append(", \"firstTradedDate\": ").append('\"');
            str.append(getFirstTradedDate()).append('\"');
        }
        if (hasLastTradedDate()) {
            str.append(", \"lastTradedDate\": ").append('\"');
            str.append(getLastTradedDate()).append('\"');
        }
        if (hasRollDate()) {
            str.append(", \"rollDate\": ").append('\"');
            str.append(getRollDate()).append('\"');
        }
        if (hasFirstNoticeDate()) {
            str.append(", \"firstNoticeDate\": ").append('\"');
            str.append(getFirstNoticeDate()).append('\"');
        }
        // contractMonth and contractYear are appended unquoted.
        if (hasContractMonth())
            str.append(", \"contractMonth\": ").append(getContractMonth());
        if (hasContractYear())
            str.append(", \"contractYear\": ").append(getContractYear());
        if (hasRootSymbol()) {
            str.append(", \"rootSymbol\": ").append('\"');
            str.append(getRootSymbol()).append('\"');
        }
        // priceFormat renders itself into the same builder through its own
        // toString(StringBuilder), producing a nested value with no surrounding quotes.
        if (hasPriceFormat()) {
            str.append(", \"priceFormat\": ");
            getPriceFormat().toString(str);
        }
        if (hasContractMonths()) {
            str.append(", \"contractMonths\": ").append('\"');
            str.append(getContractMonths()).append('\"');
        }
        if (hasExchangeId()) {
            str.append(", \"exchangeId\": ").append('\"');
            str.append(getExchangeId()).append('\"');
        }
        if (hasBrokerID()) {
            str.append(", \"brokerID\": ").append('\"');
            str.append(getBrokerID()).append('\"');
        }
        if (hasName()) {
            str.append(", \"name\": ").append('\"');
            str.append(getName()).append('\"');
        }
        // multiplier and tick are appended through StringBuilder.append with whatever type their
        // getters return, without Decimal64 formatting.
        if (hasMultiplier())
            str.append(", \"multiplier\": ").append(getMultiplier());
        if (hasTick())
            str.append(", \"tick\": ").append(getTick());
        if (hasIssueDate()) {
            str.append(", \"issueDate\": ").append('\"');
            str.append(getIssueDate()).append('\"');
        }
        if (hasInactiveDate()) {
            str.append(", \"inactiveDate\": ").append('\"');
            str.append(getInactiveDate()).append('\"');
        }
        // currencyCode and currencyAlphanumeric are appended unquoted.
        if (hasCurrencyCode())
            str.append(", \"currencyCode\": ").append(getCurrencyCode());
        if (hasCurrencyAlphanumeric())
            str.append(", \"currencyAlphanumeric\": ").append(getCurrencyAlphanumeric());
        if (hasCalendar()) {
            str.append(", \"calendar\": ").append('\"');
            str.append(getCalendar()).append('\"');
        }
        // The key is "timestamp" while the value comes from getTimeStampMs and getNanoTime.
        // getNanoTime is narrowed to int before formatNanos combines the two into the quoted text.
        if (hasTimeStampMs()) {
            str.append(", \"timestamp\": ").append('\"');
            str.append(formatNanos(getTimeStampMs(), (int) getNanoTime()));
            str.append('\"');
        }
        if (hasInstrumentType()) {
            str.append(", \"instrumentType\": ").append('\"');
            str.append(getInstrumentType()).append('\"');
        }
        // The symbol is written last before the closing brace, quoted like the other text.
        if (hasSymbol()) {
            str.append(", \"symbol\": ").append('\"');
            str.append(getSymbol()).append('\"');
        }
        // Closes the object and returns the caller's builder, so several records can be rendered
        // into one builder in turn.
        str.append("}");
        return str;
    }
}
