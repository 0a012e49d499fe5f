/*
 * Holds one mutable record of optional integer, decimal, flag and text attributes, layered on the
 * fields its superclass already carries. Every optional field marks absence with a sentinel:
 * Integer.MIN_VALUE for ints, -1 for byte-backed flags, Decimal64Utils.NULL for decimal longs and
 * null for text. Each field is reached through get, set, has and nullify methods that read or
 * write that sentinel. The whole-record methods (nullify, reset, copyFrom, equals, hashCode and
 * toString) call the superclass first and then walk this class's fields in the same order. clone
 * relies on createInstance and copyFrom together.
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
 * The annotations register the class under a fully qualified schema name with a display title and
 * tag it with one vendor code. Instances are reused rather than immutable: nullify and reset
 * return the same object for chaining, and a caller that keeps one instance across records must
 * reset it or overwrite every field. Adding a field means touching its declaration, its four
 * accessors, nullify, reset, equals, hashCode, copyFrom and toString together, or copies,
 * comparisons and printed output will leave it out.
 */
@SchemaElement(name = "lansaren.securitymaster.messages.BinanceCurrency", title = "Binance Currency")
@Vendors({"BINANCE"})
public class BinanceCurrency extends CryptoCurrency implements BinanceCurrencyInterface {
    // Built with getName(), so it follows the class through a rename and currently matches the
    // name attribute of the schema annotation above.
    public static final String CLASS_NAME = BinanceCurrency.class.getName();

    // Integer fields use Integer.MIN_VALUE as the absent marker. Because the has methods compare
    // against it, a genuine value of Integer.MIN_VALUE cannot be stored and reads back as absent.
    protected int baseAssetPrecision = Integer.MIN_VALUE;

    protected int quoteAssetPrecision = Integer.MIN_VALUE;

    protected int quotePrecision = Integer.MIN_VALUE;

    protected int baseCommissionPrecision = Integer.MIN_VALUE;

    protected int quoteCommissionPrecision = Integer.MIN_VALUE;

    // Text fields are absent only when null, so an empty sequence counts as present. After
    // copyFrom the reference is a StringBuilder owned by this object, whatever CharSequence type a
    // caller stored before.
    protected CharSequence orderTypes = null;

    // Flag fields are three-state bytes: -1 means absent, 0 false and 1 true. The boolean setters
    // write only 0 or 1, and only the nullify methods and reset write -1.
    protected byte icebergAllowed = -1;

    protected byte isSpotTradingAllowed = -1;

    protected byte isMarginTradingAllowed = -1;

    protected byte ocoAllowed = -1;

    protected byte quoteOrderQtyMarketAllowed = -1;

    // Decimal fields hold a packed Decimal64Utils value in a long, not a scaled integer, with
    // Decimal64Utils.NULL as the absent marker. Adding or ordering the raw longs does not give
    // decimal results, so arithmetic has to go through Decimal64Utils.
    protected long priceMin = Decimal64Utils.NULL;

    protected long priceMax = Decimal64Utils.NULL;

    protected long priceTickSize = Decimal64Utils.NULL;

    protected long percentPriceMultiplierUp = Decimal64Utils.NULL;

    protected long percentPriceMultiplierDown = Decimal64Utils.NULL;

    protected int percentPriceAveragePriceMins = Integer.MIN_VALUE;

    protected long lotSizeMin = Decimal64Utils.NULL;

    protected long lotSizeMax = Decimal64Utils.NULL;

    protected long lotSizeStepSize = Decimal64Utils.NULL;

    protected long minNotionalValue = Decimal64Utils.NULL;

    protected byte minNotionalApplyToMarket = -1;

    protected int minNotionalAveragePriceMins = Integer.MIN_VALUE;

    protected int icebergPartsLimit = Integer.MIN_VALUE;

    protected long marketLotSizeMin = Decimal64Utils.NULL;

    protected long marketLotSizeMax = Decimal64Utils.NULL;

    protected long marketLotSizeStepSize = Decimal64Utils.NULL;

    protected int maxNumOrdersLimit = Integer.MIN_VALUE;

    protected int maxNumAlgoOrdersLimit = Integer.MIN_VALUE;

    protected int maxNumIcebergOrdersValue = Integer.MIN_VALUE;

    protected CharSequence permissions = null;

    protected int maxNumOrders = Integer.MIN_VALUE;

    protected long maxPosition = Decimal64Utils.NULL;


    // Returns the raw field, so an absent value comes back as Integer.MIN_VALUE instead of
    // failing; call hasBaseAssetPrecision first. The annotations declare it as a nullable signed
    // 32-bit schema field.
    @SchemaElement(name = "baseAssetPrecision", title = "Base Asset Precision")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getBaseAssetPrecision() {
        return this.baseAssetPrecision;
    }

    // Stores the value as given with no range check. Passing Integer.MIN_VALUE has the same effect
    // as nullifyBaseAssetPrecision.
    public void setBaseAssetPrecision(int baseAssetPrecision) {
        this.baseAssetPrecision = baseAssetPrecision;
    }

    public boolean hasBaseAssetPrecision() {
        return baseAssetPrecision != Integer.MIN_VALUE;
    }

    // Writes the same marker the field starts with, so afterwards has returns false exactly as it
    // does on a fresh instance.
    public void nullifyBaseAssetPrecision() {
        baseAssetPrecision = Integer.MIN_VALUE;
    }


    // Stored and compared independently of the base asset precision above and of quotePrecision
    // below; nothing in this class keeps these values consistent with one another.
    @SchemaElement(name = "quoteAssetPrecision", title = "Quote Asset Precision")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getQuoteAssetPrecision() {
        return this.quoteAssetPrecision;
    }

    public void setQuoteAssetPrecision(int quoteAssetPrecision) {
        this.quoteAssetPrecision = quoteAssetPrecision;
    }

    public boolean hasQuoteAssetPrecision() {
        return quoteAssetPrecision != Integer.MIN_VALUE;
    }

    public void nullifyQuoteAssetPrecision() {
        quoteAssetPrecision = Integer.MIN_VALUE;
    }


    @SchemaElement(name = "quotePrecision", title = "Quote Precision")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getQuotePrecision() {
        return this.quotePrecision;
    }

    public void setQuotePrecision(int quotePrecision) {
        this.quotePrecision = quotePrecision;
    }

    public boolean hasQuotePrecision() {
        return quotePrecision != Integer.MIN_VALUE;
    }

    public void nullifyQuotePrecision() {
        quotePrecision = Integer.MIN_VALUE;
    }


    // No range is enforced. A negative precision other than Integer.MIN_VALUE is stored and
    // reported as present, and so is zero.
    @SchemaElement(name = "baseCommissionPrecision", title = "Base Commission Precision")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getBaseCommissionPrecision() {
        return this.baseCommissionPrecision;
    }

    public void setBaseCommissionPrecision(int baseCommissionPrecision) {
        this.baseCommissionPrecision = baseCommissionPrecision;
    }

    public boolean hasBaseCommissionPrecision() {
        return baseCommissionPrecision != Integer.MIN_VALUE;
    }

    public void nullifyBaseCommissionPrecision() {
        baseCommissionPrecision = Integer.MIN_VALUE;
    }


    @SchemaElement(name = "quoteCommissionPrecision", title = "Quote Commission Precision")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getQuoteCommissionPrecision() {
        return this.quoteCommissionPrecision;
    }

    public void setQuoteCommissionPrecision(int quoteCommissionPrecision) {
        this.quoteCommissionPrecision = quoteCommissionPrecision;
    }

    public boolean hasQuoteCommissionPrecision() {
        return quoteCommissionPrecision != Integer.MIN_VALUE;
    }

    public void nullifyQuoteCommissionPrecision() {
        quoteCommissionPrecision = Integer.MIN_VALUE;
    }


    // Returns the stored reference itself, not a copy. After copyFrom that reference is a
    // StringBuilder that later copyFrom calls clear and refill, so text read through it can change
    // under the caller.
    @SchemaElement(name = "orderTypes", title = "Order Types")
    @SchemaType(isNullable = true)
    public CharSequence getOrderTypes() {
        return this.orderTypes;
    }

    // Keeps the caller's reference as is. If it is a StringBuilder, a later copyFrom from another
    // record empties and refills that same builder in place, so the caller's object changes too.
    public void setOrderTypes(CharSequence orderTypes) {
        this.orderTypes = orderTypes;
    }

    // An empty sequence still counts as present, so toString prints it as "orderTypes": "" and
    // equals compares it like any other value.
    public boolean hasOrderTypes() {
        return orderTypes != null;
    }

    // Drops the reference only. A builder held before is not cleared, so anyone else holding it
    // keeps its contents.
    public void nullifyOrderTypes() {
        orderTypes = null;
    }


    // Returns true only when the byte is 1, so both an explicit false (0) and absent (-1) read as
    // false. Use hasIcebergAllowed to tell them apart.
    @SchemaElement(name = "icebergAllowed", title = "Iceberg Allowed")
    @SchemaType(isNullable = true)
    public boolean isIcebergAllowed() {
        return (icebergAllowed == 1);
    }

    // Writes 1 or 0 and never -1, so no boolean argument can clear the field; only
    // nullifyIcebergAllowed returns it to absent.
    public void setIcebergAllowed(boolean value) {
        this.icebergAllowed = (byte)(value ? 1 : 0);
    }

    public boolean hasIcebergAllowed() {
        return icebergAllowed != -1;
    }

    public void nullifyIcebergAllowed() {
        icebergAllowed = -1;
    }


    // The schema name keeps the "is" prefix, so the getter is isSpotTradingAllowed while the
    // setter and presence check are spelled setIsSpotTradingAllowed and hasIsSpotTradingAllowed.
    @SchemaElement(name = "isSpotTradingAllowed", title = "Is spot trading allowed")
    @SchemaType(isNullable = true)
    public boolean isSpotTradingAllowed() {
        return (isSpotTradingAllowed == 1);
    }

    public void setIsSpotTradingAllowed(boolean value) {
        this.isSpotTradingAllowed = (byte)(value ? 1 : 0);
    }

    public boolean hasIsSpotTradingAllowed() {
        return isSpotTradingAllowed != -1;
    }

    public void nullifyIsSpotTradingAllowed() {
        isSpotTradingAllowed = -1;
    }


    // The field and this method share the name isMarginTradingAllowed. Java keeps fields and
    // methods in separate namespaces, so inside the class the bare name without parentheses is the
    // byte and the call is the boolean.
    @SchemaElement(name = "isMarginTradingAllowed", title = "Is margin trading allowed")
    @SchemaType(isNullable = true)
    public boolean isMarginTradingAllowed() {
        return (isMarginTradingAllowed == 1);
    }

    public void setIsMarginTradingAllowed(boolean value) {
        this.isMarginTradingAllowed = (byte)(value ? 1 : 0);
    }

    public boolean hasIsMarginTradingAllowed() {
        return isMarginTradingAllowed != -1;
    }

    public void nullifyIsMarginTradingAllowed() {
        isMarginTradingAllowed = -1;
    }


    @SchemaElement(name = "ocoAllowed", title = "Oco allowed")
    @SchemaType(isNullable = true)
    public boolean isOcoAllowed() {
        return (ocoAllowed == 1);
    }

    public void setOcoAllowed(boolean value) {
        this.ocoAllowed = (byte)(value ? 1 : 0);
    }

    public boolean hasOcoAllowed() {
        return ocoAllowed != -1;
    }

    public void nullifyOcoAllowed() {
        ocoAllowed = -1;
    }


    @SchemaElement(name = "quoteOrderQtyMarketAllowed", title = "Quote Order Qty Market Allowed")
    @SchemaType(isNullable = true)
    public boolean isQuoteOrderQtyMarketAllowed() {
        return (quoteOrderQtyMarketAllowed == 1);
    }

    public void setQuoteOrderQtyMarketAllowed(boolean value) {
        this.quoteOrderQtyMarketAllowed = (byte)(value ? 1 : 0);
    }

    public boolean hasQuoteOrderQtyMarketAllowed() {
        return quoteOrderQtyMarketAllowed != -1;
    }

    public void nullifyQuoteOrderQtyMarketAllowed() {
        quoteOrderQtyMarketAllowed = -1;
    }


    // Returns encoded decimal bits. An absent value comes back as Decimal64Utils.NULL, which is
    // the marker and not a price, so test hasPriceMin before using it.
    @SchemaElement(name = "priceMin", title = "Price Min")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getPriceMin() {
        return this.priceMin;
    }

    // Accepts any long, including Decimal64Utils.NULL, which makes the field absent. The argument
    // must already be an encoded decimal, for example one built with Decimal64Utils.fromDouble,
    // not a plain number.
    public void setPriceMin(long priceMin) {
        this.priceMin = priceMin;
    }

    // Compares raw bits against the marker, so only that exact pattern counts as absent; any other
    // encoded value, including an encoded zero, is present.
    public boolean hasPriceMin() {
        return priceMin != Decimal64Utils.NULL;
    }

    public void nullifyPriceMin() {
        priceMin = Decimal64Utils.NULL;
    }


    // Stored independently of priceMin; nothing here checks that the maximum is at least the
    // minimum.
    @SchemaElement(name = "priceMax", title = "Price Max")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getPriceMax() {
        return this.priceMax;
    }

    public void setPriceMax(long priceMax) {
        this.priceMax = priceMax;
    }

    public boolean hasPriceMax() {
        return priceMax != Decimal64Utils.NULL;
    }

    public void nullifyPriceMax() {
        priceMax = Decimal64Utils.NULL;
    }


    @SchemaElement(name = "priceTickSize", title = "Price TickSize")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getPriceTickSize() {
        return this.priceTickSize;
    }

    public void setPriceTickSize(long priceTickSize) {
        this.priceTickSize = priceTickSize;
    }

    public boolean hasPriceTickSize() {
        return priceTickSize != Decimal64Utils.NULL;
    }

    public void nullifyPriceTickSize() {
        priceTickSize = Decimal64Utils.NULL;
    }


    // The DECIMAL64 encoding with the FLOAT data type tells the schema to carry this long as a
    // decimal number, which matches how Decimal64Utils reads it in this class.
    @SchemaElement(name = "percentPriceMultiplierUp", title = "Percent Price (Multiplier Up)")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getPercentPriceMultiplierUp() {
        return this.percentPriceMultiplierUp;
    }

    public void setPercentPriceMultiplierUp(long percentPriceMultiplierUp) {
        this.percentPriceMultiplierUp = percentPriceMultiplierUp;
    }

    public boolean hasPercentPriceMultiplierUp() {
        return percentPriceMultiplierUp != Decimal64Utils.NULL;
    }

    public void nullifyPercentPriceMultiplierUp() {
        percentPriceMultiplierUp = Decimal64Utils.NULL;
    }


    @SchemaElement(name = "percentPriceMultiplierDown", title = "Percent Price (Multiplier Down)")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getPercentPriceMultiplierDown() {
        return this.percentPriceMultiplierDown;
    }

    public void setPercentPriceMultiplierDown(long percentPriceMultiplierDown) {
        this.percentPriceMultiplierDown = percentPriceMultiplierDown;
    }

    public boolean hasPercentPriceMultiplierDown() {
        return percentPriceMultiplierDown != Decimal64Utils.NULL;
    }

    public void nullifyPercentPriceMultiplierDown() {
        percentPriceMultiplierDown = Decimal64Utils.NULL;
    }


    // An integer among decimal fields. It uses the Integer.MIN_VALUE marker, and hashCode adds it
    // directly instead of folding 64-bit halves.
    @SchemaElement(name = "percentPriceAveragePriceMins", title = "Percent Price (Average Price Mins)")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getPercentPriceAveragePriceMins() {
        return this.percentPriceAveragePriceMins;
    }

    public void setPercentPriceAveragePriceMins(int percentPriceAveragePriceMins) {
        this.percentPriceAveragePriceMins = percentPriceAveragePriceMins;
    }

    public boolean hasPercentPriceAveragePriceMins() {
        return percentPriceAveragePriceMins != Integer.MIN_VALUE;
    }

    public void nullifyPercentPriceAveragePriceMins() {
        percentPriceAveragePriceMins = Integer.MIN_VALUE;
    }


    @SchemaElement(name = "lotSizeMin", title = "Lot Size (Min)")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getLotSizeMin() {
        return this.lotSizeMin;
    }

    public void setLotSizeMin(long lotSizeMin) {
        this.lotSizeMin = lotSizeMin;
    }

    public boolean hasLotSizeMin() {
        return lotSizeMin != Decimal64Utils.NULL;
    }

    public void nullifyLotSizeMin() {
        lotSizeMin = Decimal64Utils.NULL;
    }


    @SchemaElement(name = "lotSizeMax", title = "Lot Size (Max)")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getLotSizeMax() {
        return this.lotSizeMax;
    }

    public void setLotSizeMax(long lotSizeMax) {
        this.lotSizeMax = lotSizeMax;
    }

    public boolean hasLotSizeMax() {
        return lotSizeMax != Decimal64Utils.NULL;
    }

    public void nullifyLotSizeMax() {
        lotSizeMax = Decimal64Utils.NULL;
    }


    @SchemaElement(name = "lotSizeStepSize", title = "Lot Size (Step Size)")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getLotSizeStepSize() {
        return this.lotSizeStepSize;
    }

    public void setLotSizeStepSize(long lotSizeStepSize) {
        this.lotSizeStepSize = lotSizeStepSize;
    }

    public boolean hasLotSizeStepSize() {
        return lotSizeStepSize != Decimal64Utils.NULL;
    }

    public void nullifyLotSizeStepSize() {
        lotSizeStepSize = Decimal64Utils.NULL;
    }


    @SchemaElement(name = "minNotionalValue", title = "Min Notional (Value)")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getMinNotionalValue() {
        return this.minNotionalValue;
    }

    public void setMinNotionalValue(long minNotionalValue) {
        this.minNotionalValue = minNotionalValue;
    }

    public boolean hasMinNotionalValue() {
        return minNotionalValue != Decimal64Utils.NULL;
    }

    public void nullifyMinNotionalValue() {
        minNotionalValue = Decimal64Utils.NULL;
    }


    // Grouped with minNotionalValue by name only. The flag and the value are set, cleared,
    // compared and printed separately, so either can be present without the other.
    @SchemaElement(name = "minNotionalApplyToMarket", title = "Min Notional (Apply To Market)")
    @SchemaType(isNullable = true)
    public boolean isMinNotionalApplyToMarket() {
        return (minNotionalApplyToMarket == 1);
    }

    public void setMinNotionalApplyToMarket(boolean value) {
        this.minNotionalApplyToMarket = (byte)(value ? 1 : 0);
    }

    public boolean hasMinNotionalApplyToMarket() {
        return minNotionalApplyToMarket != -1;
    }

    public void nullifyMinNotionalApplyToMarket() {
        minNotionalApplyToMarket = -1;
    }


    @SchemaElement(name = "minNotionalAveragePriceMins", title = "Min Notional (Average Price Mins)")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getMinNotionalAveragePriceMins() {
        return this.minNotionalAveragePriceMins;
    }

    public void setMinNotionalAveragePriceMins(int minNotionalAveragePriceMins) {
        this.minNotionalAveragePriceMins = minNotionalAveragePriceMins;
    }

    public boolean hasMinNotionalAveragePriceMins() {
        return minNotionalAveragePriceMins != Integer.MIN_VALUE;
    }

    public void nullifyMinNotionalAveragePriceMins() {
        minNotionalAveragePriceMins = Integer.MIN_VALUE;
    }


    @SchemaElement(name = "icebergPartsLimit", title = "Iceberg Parts (Limit)")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getIcebergPartsLimit() {
        return this.icebergPartsLimit;
    }

    public void setIcebergPartsLimit(int icebergPartsLimit) {
        this.icebergPartsLimit = icebergPartsLimit;
    }

    public boolean hasIcebergPartsLimit() {
        return icebergPartsLimit != Integer.MIN_VALUE;
    }

    public void nullifyIcebergPartsLimit() {
        icebergPartsLimit = Integer.MIN_VALUE;
    }


    // Kept apart from the lotSize fields above; copyFrom, equals and hashCode treat the two groups
    // as unrelated fields.
    @SchemaElement(name = "marketLotSizeMin", title = "Market Lot Size (Min)")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getMarketLotSizeMin() {
        return this.marketLotSizeMin;
    }

    public void setMarketLotSizeMin(long marketLotSizeMin) {
        this.marketLotSizeMin = marketLotSizeMin;
    }

    public boolean hasMarketLotSizeMin() {
        return marketLotSizeMin != Decimal64Utils.NULL;
    }

    public void nullifyMarketLotSizeMin() {
        marketLotSizeMin = Decimal64Utils.NULL;
    }


    @SchemaElement(name = "marketLotSizeMax", title = "Market Lot Size (Max)")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getMarketLotSizeMax() {
        return this.marketLotSizeMax;
    }

    public void setMarketLotSizeMax(long marketLotSizeMax) {
        this.marketLotSizeMax = marketLotSizeMax;
    }

    public boolean hasMarketLotSizeMax() {
        return marketLotSizeMax != Decimal64Utils.NULL;
    }

    public void nullifyMarketLotSizeMax() {
        marketLotSizeMax = Decimal64Utils.NULL;
    }


    @SchemaElement(name = "marketLotSizeStepSize", title = "Market Lot Size (Step Size)")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getMarketLotSizeStepSize() {
        return this.marketLotSizeStepSize;
    }

    public void setMarketLotSizeStepSize(long marketLotSizeStepSize) {
        this.marketLotSizeStepSize = marketLotSizeStepSize;
    }

    public boolean hasMarketLotSizeStepSize() {
        return marketLotSizeStepSize != Decimal64Utils.NULL;
    }

    public void nullifyMarketLotSizeStepSize() {
        marketLotSizeStepSize = Decimal64Utils.NULL;
    }


    // One of three separate integer limits that share the Integer.MIN_VALUE absent marker. Zero is
    // a present value here, not absent.
    @SchemaElement(name = "maxNumOrdersLimit", title = "Max Num Orders (Limit)")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getMaxNumOrdersLimit() {
        return this.maxNumOrdersLimit;
    }

    public void setMaxNumOrdersLimit(int maxNumOrdersLimit) {
        this.maxNumOrdersLimit = maxNumOrdersLimit;
    }

    public boolean hasMaxNumOrdersLimit() {
        return maxNumOrdersLimit != Integer.MIN_VALUE;
    }

    public void nullifyMaxNumOrdersLimit() {
        maxNumOrdersLimit = Integer.MIN_VALUE;
    }


    @SchemaElement(name = "maxNumAlgoOrdersLimit", title = "Max Num Algo Orders (Limit)")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getMaxNumAlgoOrdersLimit() {
        return this.maxNumAlgoOrdersLimit;
    }

    public void setMaxNumAlgoOrdersLimit(int maxNumAlgoOrdersLimit) {
        this.maxNumAlgoOrdersLimit = maxNumAlgoOrdersLimit;
    }

    public boolean hasMaxNumAlgoOrdersLimit() {
        return maxNumAlgoOrdersLimit != Integer.MIN_VALUE;
    }

    public void nullifyMaxNumAlgoOrdersLimit() {
        maxNumAlgoOrdersLimit = Integer.MIN_VALUE;
    }


    @SchemaElement(name = "maxNumIcebergOrdersValue", title = "Max Num Iceberg Orders (Value)")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getMaxNumIcebergOrdersValue() {
        return this.maxNumIcebergOrdersValue;
    }

    public void setMaxNumIcebergOrdersValue(int maxNumIcebergOrdersValue) {
        this.maxNumIcebergOrdersValue = maxNumIcebergOrdersValue;
    }

    public boolean hasMaxNumIcebergOrdersValue() {
        return maxNumIcebergOrdersValue != Integer.MIN_VALUE;
    }

    public void nullifyMaxNumIcebergOrdersValue() {
        maxNumIcebergOrdersValue = Integer.MIN_VALUE;
    }


    // Follows the same ownership rule as orderTypes: the returned reference may be the builder
    // that copyFrom reuses and overwrites.
    @SchemaElement(name = "permissions", title = "Permissions")
    @SchemaType(isNullable = true)
    public CharSequence getPermissions() {
        return this.permissions;
    }

    public void setPermissions(CharSequence permissions) {
        this.permissions = permissions;
    }

    public boolean hasPermissions() {
        return permissions != null;
    }

    public void nullifyPermissions() {
        permissions = null;
    }


    // A field separate from maxNumOrdersLimit. Both can be set at once, and each is compared,
    // hashed and printed on its own.
    @SchemaElement(name = "maxNumOrders", title = "Max Num Orders")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getMaxNumOrders() {
        return this.maxNumOrders;
    }

    public void setMaxNumOrders(int maxNumOrders) {
        this.maxNumOrders = maxNumOrders;
    }

    public boolean hasMaxNumOrders() {
        return maxNumOrders != Integer.MIN_VALUE;
    }

    public void nullifyMaxNumOrders() {
        maxNumOrders = Integer.MIN_VALUE;
    }


    @SchemaElement(name = "maxPosition", title = "Max Position")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getMaxPosition() {
        return this.maxPosition;
    }

    public void setMaxPosition(long maxPosition) {
        this.maxPosition = maxPosition;
    }

    public boolean hasMaxPosition() {
        return maxPosition != Decimal64Utils.NULL;
    }

    public void nullifyMaxPosition() {
        maxPosition = Decimal64Utils.NULL;
    }


    // Factory used by clone. A subclass that overrides it to return its own type makes clone
    // produce that type, and copyFrom then fills whatever fields the copy recognises.
    protected BinanceCurrency createInstance() {
        return new BinanceCurrency();
    }

    // Clears the superclass part first, then every field declared here through its own nullify
    // method, so a subclass that overrides one of those methods changes what this does. Afterwards
    // every has method of this class returns false. Returns this for chaining.
    public BinanceCurrency nullify() {
        super.nullify();
        nullifyBaseAssetPrecision();
        nullifyQuoteAssetPrecision();
        nullifyQuotePrecision();
        nullifyBaseCommissionPrecision();
        nullifyQuoteCommissionPrecision();
        nullifyOrderTypes();
        nullifyIcebergAllowed();
        nullifyIsSpotTradingAllowed();
        nullifyIsMarginTradingAllowed();
        nullifyOcoAllowed();
        nullifyQuoteOrderQtyMarketAllowed();
        nullifyPriceMin();
        nullifyPriceMax();
        nullifyPriceTickSize();
        nullifyPercentPriceMultiplierUp();
        nullifyPercentPriceMultiplierDown();
        nullifyPercentPriceAveragePriceMins();
        nullifyLotSizeMin();
        nullifyLotSizeMax();
        nullifyLotSizeStepSize();
        nullifyMinNotionalValue();
        nullifyMinNotionalApplyToMarket();
        nullifyMinNotionalAveragePriceMins();
        nullifyIcebergPartsLimit();
        nullifyMarketLotSizeMin();
        nullifyMarketLotSizeMax();
        nullifyMarketLotSizeStepSize();
        nullifyMaxNumOrdersLimit();
        nullifyMaxNumAlgoOrdersLimit();
        nullifyMaxNumIcebergOrdersValue();
        nullifyPermissions();
        nullifyMaxNumOrders();
        nullifyMaxPosition();
        return this;
    }

    // Reaches the same end state as nullify for the fields declared here, but assigns the markers
    // directly instead of calling the nullify methods, so overrides of those methods are bypassed.
    // The superclass part goes through super.reset rather than super.nullify.
    public BinanceCurrency reset() {
        super.reset();
        baseAssetPrecision = Integer.MIN_VALUE;
        quoteAssetPrecision = Integer.MIN_VALUE;
        quotePrecision = Integer.MIN_VALUE;
        baseCommissionPrecision = Integer.MIN_VALUE;
        quoteCommissionPrecision = Integer.MIN_VALUE;
        orderTypes = null;
        icebergAllowed = -1;
        isSpotTradingAllowed = -1;
        isMarginTradingAllowed = -1;
        ocoAllowed = -1;
        quoteOrderQtyMarketAllowed = -1;
        priceMin = Decimal64Utils.NULL;
        priceMax = Decimal64Utils.NULL;
        priceTickSize = Decimal64Utils.NULL;
        percentPriceMultiplierUp = Decimal64Utils.NULL;
        percentPriceMultiplierDown = Decimal64Utils.NULL;
        percentPriceAveragePriceMins = Integer.MIN_VALUE;
        lotSizeMin = Decimal64Utils.NULL;
        lotSizeMax = Decimal64Utils.NULL;
        lotSizeStepSize = Decimal64Utils.NULL;
        minNotionalValue = Decimal64Utils.NULL;
        minNotionalApplyToMarket = -1;
        minNotionalAveragePriceMins = Integer.MIN_VALUE;
        icebergPartsLimit = Integer.MIN_VALUE;
        marketLotSizeMin = Decimal64Utils.NULL;
        marketLotSizeMax = Decimal64Utils.NULL;
        marketLotSizeStepSize = Decimal64Utils.NULL;
        maxNumOrdersLimit = Integer.MIN_VALUE;
        maxNumAlgoOrdersLimit = Integer.MIN_VALUE;
        maxNumIcebergOrdersValue = Integer.MIN_VALUE;
        permissions = null;
        maxNumOrders = Integer.MIN_VALUE;
        maxPosition = Decimal64Utils.NULL;
        return this;
    }

    // Builds a new instance through createInstance and copies into it with copyFrom. Integer, flag
    // and decimal values are plain copies, and each present text field declared here becomes a
    // fresh StringBuilder in the clone, so editing the clone's builders never touches this object.
    public BinanceCurrency clone() {
        BinanceCurrency t = createInstance();
        t.copyFrom(this);
        return t;
    }

    // Returns true at once for the same reference. Otherwise every check below returns false at
    // the first mismatch, so the order of checks only affects speed, not the result.
    public boolean equals(Object obj) {
        if (this == obj) {
            return (true);
        }
        // super.equals is consulted before the type test, so the superclass's own checks decide
        // which objects get this far; the cast below happens only after the instanceof test
        // passes.
        boolean superEquals = super.equals(obj);
        if (!superEquals) {
            return (false);
        }
        if (!(obj instanceof BinanceCurrencyInfo)) {
            return (false);
        }
        BinanceCurrencyInfo other = (BinanceCurrencyInfo)obj;
        // Each field is compared in two steps: presence must match on both sides, then values are
        // compared only when both are present. Two absent fields therefore count as equal, and
        // absent never equals any present value.
        if (hasBaseAssetPrecision() != other.hasBaseAssetPrecision()) {
            return (false);
        } else if (hasBaseAssetPrecision() && getBaseAssetPrecision() != other.getBaseAssetPrecision()) {
            return (false);
        }

        if (hasQuoteAssetPrecision() != other.hasQuoteAssetPrecision()) {
            return (false);
        } else if (hasQuoteAssetPrecision() && getQuoteAssetPrecision() != other.getQuoteAssetPrecision()) {
            return (false);
        }

        if (hasQuotePrecision() != other.hasQuotePrecision()) {
            return (false);
        } else if (hasQuotePrecision() && getQuotePrecision() != other.getQuotePrecision()) {
            return (false);
        }

        if (hasBaseCommissionPrecision() != other.hasBaseCommissionPrecision()) {
            return (false);
        } else if (hasBaseCommissionPrecision() && getBaseCommissionPrecision() != other.getBaseCommissionPrecision()) {
            return (false);
        }

        if (hasQuoteCommissionPrecision() != other.hasQuoteCommissionPrecision()) {
            return (false);
        } else if (hasQuoteCommissionPrecision() && getQuoteCommissionPrecision() != other.getQuoteCommissionPrecision()) {
            return (false);
        }

        if (hasOrderTypes() != other.hasOrderTypes()) {
            return (false);
        } else if (hasOrderTypes()) {
            // The length check is a cheap early reject. Pairs of the same type among
            // MutableString, String and BinaryAsciiString use their own equals; any other pairing,
            // including the StringBuilder that copyFrom installs, is decided by
            // CharSequenceUtils.equals. Example: a String "LIMIT" against a StringBuilder holding
            // LIMIT passes the length check at 5, matches none of the three same-type cases, and
            // goes to CharSequenceUtils.equals.
            if (getOrderTypes().length() != other.getOrderTypes().length()) return (false);
            CharSequence s1 = getOrderTypes();
            CharSequence s2 = other.getOrderTypes();

            if ((s1 instanceof MutableString && s2 instanceof MutableString)
                    || (s1 instanceof String && s2 instanceof String)
                    || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2)) return false;
            } else if (!CharSequenceUtils.equals(s1, s2))
                return (false);
        }

        // Flags are compared through isIcebergAllowed, which is enough only because presence was
        // matched first; on its own the getter reads both absent and false as false.
        if (hasIcebergAllowed() != other.hasIcebergAllowed()) {
            return (false);
        } else if (hasIcebergAllowed() && isIcebergAllowed() != other.isIcebergAllowed()) {
            return (false);
        }

        if (hasIsSpotTradingAllowed() != other.hasIsSpotTradingAllowed()) {
            return (false);
        } else if (hasIsSpotTradingAllowed() && isSpotTradingAllowed() != other.isSpotTradingAllowed()) {
            return (false);
        }

        if (hasIsMarginTradingAllowed() != other.hasIsMarginTradingAllowed()) {
            return (false);
        } else if (hasIsMarginTradingAllowed() && isMarginTradingAllowed() != other.isMarginTradingAllowed()) {
            return (false);
        }

        if (hasOcoAllowed() != other.hasOcoAllowed()) {
            return (false);
        } else if (hasOcoAllowed() && isOcoAllowed() != other.isOcoAllowed()) {
            return (false);
        }

        if (hasQuoteOrderQtyMarketAllowed() != other.hasQuoteOrderQtyMarketAllowed()) {
            return (false);
        } else if (hasQuoteOrderQtyMarketAllowed() && isQuoteOrderQtyMarketAllowed() != other.isQuoteOrderQtyMarketAllowed()) {
            return (false);
        }

        // Decimal values are compared through Decimal64Utils.equals rather than by testing the raw
        // longs with ==.
        if (hasPriceMin() != other.hasPriceMin()) {
            return (false);
        } else if (hasPriceMin() && !Decimal64Utils.equals(getPriceMin(), other.getPriceMin())) {
            return (false);
        }

        if (hasPriceMax() != other.hasPriceMax()) {
            return (false);
        } else if (hasPriceMax() && !Decimal64Utils.equals(getPriceMax(), other.getPriceMax())) {
            return (false);
        }

        if (hasPriceTickSize() != other.hasPriceTickSize()) {
            return (false);
        } else if (hasPriceTickSize() && !Decimal64Utils.equals(getPriceTickSize(), other.getPriceTickSize())) {
            return (false);
        }

        if (hasPercentPriceMultiplierUp() != other.hasPercentPriceMultiplierUp()) {
            return (false);
        } else if (hasPercentPriceMultiplierUp() && !Decimal64Utils.equals(getPercentPriceMultiplierUp(), other.getPercentPriceMultiplierUp())) {
            return (false);
        }

        if (hasPercentPriceMultiplierDown() != other.hasPercentPriceMultiplierDown()) {
            return (false);
        } else if (hasPercentPriceMultiplierDown() && !Decimal64Utils.equals(getPercentPriceMultiplierDown(), other.getPercentPriceMultiplierDown())) {
            return (false);
        }

        if (hasPercentPriceAveragePriceMins() != other.hasPercentPriceAveragePriceMins()) {
            return (false);
        } else if (hasPercentPriceAveragePriceMins() && getPercentPriceAveragePriceMins() != other.getPercentPriceAveragePriceMins()) {
            return (false);
        }

        if (hasLotSizeMin() != other.hasLotSizeMin()) {
            return (false);
        } else if (hasLotSizeMin() && !Decimal64Utils.equals(getLotSizeMin(), other.getLotSizeMin())) {
            return (false);
        }

        if (hasLotSizeMax() != other.hasLotSizeMax()) {
            return (false);
        } else if (hasLotSizeMax() && !Decimal64Utils.equals(getLotSizeMax(), other.getLotSizeMax())) {
            return (false);
        }

        if (hasLotSizeStepSize() != other.hasLotSizeStepSize()) {
            return (false);
        } else if (hasLotSizeStepSize() && !Decimal64Utils.equals(getLotSizeStepSize(), other.getLotSizeStepSize())) {
            return (false);
        }

        if (hasMinNotionalValue() != other.hasMinNotionalValue()) {
            return (false);
        } else if (hasMinNotionalValue() && !Decimal64Utils.equals(getMinNotionalValue(), other.getMinNotionalValue())) {
            return (false);
        }

        if (hasMinNotionalApplyToMarket() != other.hasMinNotionalApplyToMarket()) {
            return (false);
        } else if (hasMinNotionalApplyToMarket() && isMinNotionalApplyToMarket() != other.isMinNotionalApplyToMarket()) {
            return (false);
        }

        if (hasMinNotionalAveragePriceMins() != other.hasMinNotionalAveragePriceMins()) {
            return (false);
        } else if (hasMinNotionalAveragePriceMins() && getMinNotionalAveragePriceMins() != other.getMinNotionalAveragePriceMins()) {
            return (false);
        }

        if (hasIcebergPartsLimit() != other.hasIcebergPartsLimit()) {
            return (false);
        } else if (hasIcebergPartsLimit() && getIcebergPartsLimit() != other.getIcebergPartsLimit()) {
            return (false);
        }

        if (hasMarketLotSizeMin() != other.hasMarketLotSizeMin()) {
            return (false);
        } else if (hasMarketLotSizeMin() && !Decimal64Utils.equals(getMarketLotSizeMin(), other.getMarketLotSizeMin())) {
            return (false);
        }

        if (hasMarketLotSizeMax() != other.hasMarketLotSizeMax()) {
            return (false);
        } else if (hasMarketLotSizeMax() && !Decimal64Utils.equals(getMarketLotSizeMax(), other.getMarketLotSizeMax())) {
            return (false);
        }

        if (hasMarketLotSizeStepSize() != other.hasMarketLotSizeStepSize()) {
            return (false);
        } else if (hasMarketLotSizeStepSize() && !Decimal64Utils.equals(getMarketLotSizeStepSize(), other.getMarketLotSizeStepSize())) {
            return (false);
        }

        if (hasMaxNumOrdersLimit() != other.hasMaxNumOrdersLimit()) {
            return (false);
        } else if (hasMaxNumOrdersLimit() && getMaxNumOrdersLimit() != other.getMaxNumOrdersLimit()) {
            return (false);
        }

        if (hasMaxNumAlgoOrdersLimit() != other.hasMaxNumAlgoOrdersLimit()) {
            return (false);
        } else if (hasMaxNumAlgoOrdersLimit() && getMaxNumAlgoOrdersLimit() != other.getMaxNumAlgoOrdersLimit()) {
            return (false);
        }

        if (hasMaxNumIcebergOrdersValue() != other.hasMaxNumIcebergOrdersValue()) {
            return (false);
        } else if (hasMaxNumIcebergOrdersValue() && getMaxNumIcebergOrdersValue() != other.getMaxNumIcebergOrdersValue()) {
            return (false);
        }

        if (hasPermissions() != other.hasPermissions()) {
            return (false);
        } else if (hasPermissions()) {
            if (getPermissions().length() != other.getPermissions().length()) return (false);
            CharSequence s1 = getPermissions();
            CharSequence s2 = other.getPermissions();

            if ((s1 instanceof MutableString && s2 instanceof MutableString)
                    || (s1 instanceof String && s2 instanceof String)
                    || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2)) return false;
            } else if (!CharSequenceUtils.equals(s1, s2))
                return (false);
        }

        if (hasMaxNumOrders() != other.hasMaxNumOrders()) {
            return (false);
        } else if (hasMaxNumOrders() && getMaxNumOrders() != other.getMaxNumOrders()) {
            return (false);
        }

        if (hasMaxPosition() != other.hasMaxPosition()) {
            return (false);
        } else if (hasMaxPosition() && !Decimal64Utils.equals(getMaxPosition(), other.getMaxPosition())) {
            return (false);
        }

        // Reached only when every field declared here matched; the superclass fields were already
        // settled by super.equals.
        return (true);
    }

    // Starts from the superclass hash and folds in each present field as hash * 31 + value, in the
    // same order equals checks them, and skips absent fields. Overflow wraps as normal int
    // arithmetic. Example: with a superclass hash of 7, baseAssetPrecision 8, icebergAllowed true
    // and nothing else set, 7 * 31 + 8 = 225, then 225 * 31 + 1231 = 8206.
    public int hashCode() {
        int hash = super.hashCode();
        if (hasBaseAssetPrecision())
            hash = hash * 31 + getBaseAssetPrecision();
        if (hasQuoteAssetPrecision())
            hash = hash * 31 + getQuoteAssetPrecision();
        if (hasQuotePrecision())
            hash = hash * 31 + getQuotePrecision();
        if (hasBaseCommissionPrecision())
            hash = hash * 31 + getBaseCommissionPrecision();
        if (hasQuoteCommissionPrecision())
            hash = hash * 31 + getQuoteCommissionPrecision();
        // Text is hashed through toString(), so the result depends only on the characters, not on
        // which CharSequence type holds them.
        if (hasOrderTypes())
            hash = hash * 31 + getOrderTypes().toString().hashCode();
        // 1231 and 1237 are the constants Boolean.hashCode uses for true and false.
        if (hasIcebergAllowed())
            hash = hash * 31 + (isIcebergAllowed() ? 1231 : 1237);
        if (hasIsSpotTradingAllowed())
            hash = hash * 31 + (isSpotTradingAllowed() ? 1231 : 1237);
        if (hasIsMarginTradingAllowed())
            hash = hash * 31 + (isMarginTradingAllowed() ? 1231 : 1237);
        if (hasOcoAllowed())
            hash = hash * 31 + (isOcoAllowed() ? 1231 : 1237);
        if (hasQuoteOrderQtyMarketAllowed())
            hash = hash * 31 + (isQuoteOrderQtyMarketAllowed() ? 1231 : 1237);
        // Decimal bits are folded as Long.hashCode does, by xoring the upper and lower 32-bit
        // halves. Example: bits 0x0000000100000002 give 2 ^ 1 = 3 in the low word, so the int
        // added is 3.
        if (hasPriceMin()) {
            hash = hash * 31 + (int)(getPriceMin() ^ (getPriceMin() >>> 32));
        }
        if (hasPriceMax()) {
            hash = hash * 31 + (int)(getPriceMax() ^ (getPriceMax() >>> 32));
        }
        if (hasPriceTickSize()) {
            hash = hash * 31 + (int)(getPriceTickSize() ^ (getPriceTickSize() >>> 32));
        }
        if (hasPercentPriceMultiplierUp()) {
            hash = hash * 31 + (int)(getPercentPriceMultiplierUp() ^ (getPercentPriceMultiplierUp() >>> 32));
        }
        if (hasPercentPriceMultiplierDown()) {
            hash = hash * 31 + (int)(getPercentPriceMultiplierDown() ^ (getPercentPriceMultiplierDown() >>> 32));
        }
        if (hasPercentPriceAveragePriceMins())
            hash = hash * 31 + getPercentPriceAveragePriceMins();
        if (hasLotSizeMin()) {
            hash = hash * 31 + (int)(getLotSizeMin() ^ (getLotSizeMin() >>> 32));
        }
        if (hasLotSizeMax()) {
            hash = hash * 31 + (int)(getLotSizeMax() ^ (getLotSizeMax() >>> 32));
        }
        if (hasLotSizeStepSize()) {
            hash = hash * 31 + (int)(getLotSizeStepSize() ^ (getLotSizeStepSize() >>> 32));
        }
        if (hasMinNotionalValue()) {
            hash = hash * 31 + (int)(getMinNotionalValue() ^ (getMinNotionalValue() >>> 32));
        }
        if (hasMinNotionalApplyToMarket())
            hash = hash * 31 + (isMinNotionalApplyToMarket() ? 1231 : 1237);
        if (hasMinNotionalAveragePriceMins())
            hash = hash * 31 + getMinNotionalAveragePriceMins();
        if (hasIcebergPartsLimit())
            hash = hash * 31 + getIcebergPartsLimit();
        if (hasMarketLotSizeMin()) {
            hash = hash * 31 + (int)(getMarketLotSizeMin() ^ (getMarketLotSizeMin() >>> 32));
        }
        if (hasMarketLotSizeMax()) {
            hash = hash * 31 + (int)(getMarketLotSizeMax() ^ (getMarketLotSizeMax() >>> 32));
        }
        if (hasMarketLotSizeStepSize()) {
            hash = hash * 31 + (int)(getMarketLotSizeStepSize() ^ (getMarketLotSizeStepSize() >>> 32));
        }
        if (hasMaxNumOrdersLimit())
            hash = hash * 31 + getMaxNumOrdersLimit();
        if (hasMaxNumAlgoOrdersLimit())
            hash = hash * 31 + getMaxNumAlgoOrdersLimit();
        if (hasMaxNumIcebergOrdersValue())
            hash = hash * 31 + getMaxNumIcebergOrdersValue();
        if (hasPermissions())
            hash = hash * 31 + getPermissions().toString().hashCode();
        if (hasMaxNumOrders())
            hash = hash * 31 + getMaxNumOrders();
        if (hasMaxPosition()) {
            hash = hash * 31 + (int)(getMaxPosition() ^ (getMaxPosition() >>> 32));
        }
        return (hash);
    }

    // Copies the superclass part, then mirrors every field declared here when the template is a
    // BinanceCurrencyInfo. Present values are set and absent ones nullified, so no stale value
    // survives from before. For any other RecordInfo the fields declared here keep whatever they
    // held. Returns this.
    public BinanceCurrency copyFrom(RecordInfo template) {
        // Runs before the type test, so inherited fields are copied from any RecordInfo, even one
        // that carries none of the fields below.
        super.copyFrom(template);
        if (template instanceof BinanceCurrencyInfo) {
            BinanceCurrencyInfo t = (BinanceCurrencyInfo)template;
            if (t.hasBaseAssetPrecision()) {
                setBaseAssetPrecision(t.getBaseAssetPrecision());
            } else {
                nullifyBaseAssetPrecision();
            }
            if (t.hasQuoteAssetPrecision()) {
                setQuoteAssetPrecision(t.getQuoteAssetPrecision());
            } else {
                nullifyQuoteAssetPrecision();
            }
            if (t.hasQuotePrecision()) {
                setQuotePrecision(t.getQuotePrecision());
            } else {
                nullifyQuotePrecision();
            }
            if (t.hasBaseCommissionPrecision()) {
                setBaseCommissionPrecision(t.getBaseCommissionPrecision());
            } else {
                nullifyBaseCommissionPrecision();
            }
            if (t.hasQuoteCommissionPrecision()) {
                setQuoteCommissionPrecision(t.getQuoteCommissionPrecision());
            } else {
                nullifyQuoteCommissionPrecision();
            }
            // Text is copied by value. An existing builder here is emptied with setLength(0) and
            // reused, so repeated copies into one record keep a single builder; otherwise a new
            // builder is installed. Either way this object never shares the template's
            // CharSequence, but a builder a caller passed to setOrderTypes earlier is overwritten
            // in place.
            if (t.hasOrderTypes()) {
                if (hasOrderTypes() && getOrderTypes() instanceof StringBuilder) {
                    ((StringBuilder) (this.getOrderTypes())).setLength(0);
                } else {
                    setOrderTypes(new StringBuilder());
                }
                ((StringBuilder) (this.getOrderTypes())).append(t.getOrderTypes());
            } else {
                nullifyOrderTypes();
            }
            if (t.hasIcebergAllowed()) {
                setIcebergAllowed(t.isIcebergAllowed());
            } else {
                nullifyIcebergAllowed();
            }
            if (t.hasIsSpotTradingAllowed()) {
                setIsSpotTradingAllowed(t.isSpotTradingAllowed());
            } else {
                nullifyIsSpotTradingAllowed();
            }
            if (t.hasIsMarginTradingAllowed()) {
                setIsMarginTradingAllowed(t.isMarginTradingAllowed());
            } else {
                nullifyIsMarginTradingAllowed();
            }
            if (t.hasOcoAllowed()) {
                setOcoAllowed(t.isOcoAllowed());
            } else {
                nullifyOcoAllowed();
            }
            if (t.hasQuoteOrderQtyMarketAllowed()) {
                setQuoteOrderQtyMarketAllowed(t.isQuoteOrderQtyMarketAllowed());
            } else {
                nullifyQuoteOrderQtyMarketAllowed();
            }
            if (t.hasPriceMin()) {
                setPriceMin(t.getPriceMin());
            } else {
                nullifyPriceMin();
            }
            if (t.hasPriceMax()) {
                setPriceMax(t.getPriceMax());
            } else {
                nullifyPriceMax();
            }
            if (t.hasPriceTickSize()) {
                setPriceTickSize(t.getPriceTickSize());
            } else {
                nullifyPriceTickSize();
            }
            if (t.hasPercentPriceMultiplierUp()) {
                setPercentPriceMultiplierUp(t.getPercentPriceMultiplierUp());
            } else {
                nullifyPercentPriceMultiplierUp();
            }
            if (t.hasPercentPriceMultiplierDown()) {
                setPercentPriceMultiplierDown(t.getPercentPriceMultiplierDown());
            } else {
                nullifyPercentPriceMultiplierDown();
            }
            if (t.hasPercentPriceAveragePriceMins()) {
                setPercentPriceAveragePriceMins(t.getPercentPriceAveragePriceMins());
            } else {
                nullifyPercentPriceAveragePriceMins();
            }
            if (t.hasLotSizeMin()) {
                setLotSizeMin(t.getLotSizeMin());
            } else {
                nullifyLotSizeMin();
            }
            if (t.hasLotSizeMax()) {
                setLotSizeMax(t.getLotSizeMax());
            } else {
                nullifyLotSizeMax();
            }
            if (t.hasLotSizeStepSize()) {
                setLotSizeStepSize(t.getLotSizeStepSize());
            } else {
                nullifyLotSizeStepSize();
            }
            if (t.hasMinNotionalValue()) {
                setMinNotionalValue(t.getMinNotionalValue());
            } else {
                nullifyMinNotionalValue();
            }
            if (t.hasMinNotionalApplyToMarket()) {
                setMinNotionalApplyToMarket(t.isMinNotionalApplyToMarket());
            } else {
                nullifyMinNotionalApplyToMarket();
            }
            if (t.hasMinNotionalAveragePriceMins()) {
                setMinNotionalAveragePriceMins(t.getMinNotionalAveragePriceMins());
            } else {
                nullifyMinNotionalAveragePriceMins();
            }
            if (t.hasIcebergPartsLimit()) {
                setIcebergPartsLimit(t.getIcebergPartsLimit());
            } else {
                nullifyIcebergPartsLimit();
            }
            if (t.hasMarketLotSizeMin()) {
                setMarketLotSizeMin(t.getMarketLotSizeMin());
            } else {
                nullifyMarketLotSizeMin();
            }
            if (t.hasMarketLotSizeMax()) {
                setMarketLotSizeMax(t.getMarketLotSizeMax());
            } else {
                nullifyMarketLotSizeMax();
            }
            if (t.hasMarketLotSizeStepSize()) {
                setMarketLotSizeStepSize(t.getMarketLotSizeStepSize());
            } else {
                nullifyMarketLotSizeStepSize();
            }
            if (t.hasMaxNumOrdersLimit()) {
                setMaxNumOrdersLimit(t.getMaxNumOrdersLimit());
            } else {
                nullifyMaxNumOrdersLimit();
            }
            if (t.hasMaxNumAlgoOrdersLimit()) {
                setMaxNumAlgoOrdersLimit(t.getMaxNumAlgoOrdersLimit());
            } else {
                nullifyMaxNumAlgoOrdersLimit();
            }
            if (t.hasMaxNumIcebergOrdersValue()) {
                setMaxNumIcebergOrdersValue(t.getMaxNumIcebergOrdersValue());
            } else {
                nullifyMaxNumIcebergOrdersValue();
            }
            if (t.hasPermissions()) {
                if (hasPermissions() && getPermissions() instanceof StringBuilder) {
                    ((StringBuilder) (this.getPermissions())).setLength(0);
                } else {
                    setPermissions(new StringBuilder());
                }
                ((StringBuilder) (this.getPermissions())).append(t.getPermissions());
            } else {
                nullifyPermissions();
            }
            if (t.hasMaxNumOrders()) {
                setMaxNumOrders(t.getMaxNumOrders());
            } else {
                nullifyMaxNumOrders();
            }
            if (t.hasMaxPosition()) {
                setMaxPosition(t.getMaxPosition());
            } else {
                nullifyMaxPosition();
            }
        }
        return (this);
    }

    // Allocates a fresh builder and delegates to toString(StringBuilder), so both forms produce
    // the same text.
    public String toString() {
        StringBuilder str = new StringBuilder();
        return toString(str).toString();
    }

    // Appends a JSON-like object: the type tag, then each present field declared here, then the
    // inherited fields read through their has and get methods, then the closing brace. Absent
    // fields are left out entirely. Example: with only baseAssetPrecision 8 and icebergAllowed
    // true set, the output is { "$type":  "BinanceCurrency", "baseAssetPrecision": 8,
    // "icebergAllowed": true}. Returns the same builder so callers can keep appending.
    public StringBuilder toString(StringBuilder str) {
        str.append("{ \"$type\":  \"BinanceCurrency\"");

        if (hasBaseAssetPrecision()) {
            str.append(", \"baseAssetPrecision\": ").append(getBaseAssetPrecision());
        }
        if (hasQuoteAssetPrecision()) {
            str.append(", \"quoteAssetPrecision\": ").append(getQuoteAssetPrecision());
        }
        if (hasQuotePrecision()) {
            str.append(", \"quotePrecision\": ").append(getQuotePrecision());
        }
        if (hasBaseCommissionPrecision()) {
            str.append(", \"baseCommissionPrecision\": ").append(getBaseCommissionPrecision());
        }
        if (hasQuoteCommissionPrecision()) {
            str.append(", \"quoteCommissionPrecision\": ").append(getQuoteCommissionPrecision());
        }
        // Text values are wrapped in double quotes and appended as they are, while numbers and
        // booleans are appended bare.
        if (hasOrderTypes()) {
            str.append(", \"orderTypes\": \"").append(getOrderTypes()).append("\"");
        }
        if (hasIcebergAllowed()) {
            str.append(", \"icebergAllowed\": ").append(isIcebergAllowed());
        }
        if (hasIsSpotTradingAllowed()) {
            str.append(", \"isSpotTradingAllowed\": ").append(isSpotTradingAllowed());
        }
        if (hasIsMarginTradingAllowed()) {
            str.append(", \"isMarginTradingAllowed\": ").append(isMarginTradingAllowed());
        }
        if (hasOcoAllowed()) {
            str.append(", \"ocoAllowed\": ").append(isOcoAllowed());
        }
        if (hasQuoteOrderQtyMarketAllowed()) {
            str.append(", \"quoteOrderQtyMarketAllowed\": ").append(isQuoteOrderQtyMarketAllowed());
        }
        // Decimal fields are written through Decimal64Utils.appendTo, which renders the encoded
        // value as decimal text instead of appending the raw long.
        if (hasPriceMin()) {
            str.append(", \"priceMin\": ");
            Decimal64Utils.appendTo(getPriceMin(), str);
        }
        if (hasPriceMax()) {
            str.append(", \"priceMax\": ");
            Decimal64Utils.appendTo(getPriceMax(), str);
        }
        if (hasPriceTickSize()) {
            str.append(", \"priceTickSize\": ");
            Decimal64Utils.appendTo(getPriceTickSize(), str);
        }
        if (hasPercentPriceMultiplierUp()) {
            str.append(", \"percentPriceMultiplierUp\": ");
            Decimal64Utils.appendTo(getPercentPriceMultiplierUp(), str);
        }
        if (hasPercentPriceMultiplierDown()) {
            str.append(", \"percentPriceMultiplierDown\": ");
            Decimal64Utils.appendTo(getPercentPriceMultiplierDown(), str);
        }
        if (hasPercentPriceAveragePriceMins()) {
            str.append(", \"percentPriceAveragePriceMins\": ").append(getPercentPriceAveragePriceMins());
        }
        if (hasLotSizeMin()) {
            str.append(", \"lotSizeMin\": ");
            Decimal64Utils.appendTo(getLotSizeMin(), str);
        }
        if (hasLotSizeMax()) {
            str.append(", \"lotSizeMax\": ");
            Decimal64Utils.appendTo(getLotSizeMax(), str);
        }
        if (hasLotSizeStepSize()) {
            str.append(", \"lotSizeStepSize\": ");
            Decimal64Utils.appendTo(getLotSizeStepSize(), str);
        }
        if (hasMinNotionalValue()) {
            str.append(", \"minNotionalValue\": ");
            Decimal64Utils.appendTo(getMinNotionalValue(), str);
        }
        if (hasMinNotionalApplyToMarket()) {
            str.append(", \"minNotionalApplyToMarket\": ").append(isMinNotionalApplyToMarket());
        }
        if (hasMinNotionalAveragePriceMins()) {
            str.append(", \"minNotionalAveragePriceMins\": ").append(getMinNotionalAveragePriceMins());
        }
        if (hasIcebergPartsLimit()) {
            str.append(", \"icebergPartsLimit\": ").append(getIcebergPartsLimit());
        }
        if (hasMarketLotSizeMin()) {
            str.append(", \"marketLotSizeMin\": ");
            Decimal64Utils.appendTo(getMarketLotSizeMin(), str);
        }
        if (hasMarketLotSizeMax()) {
            str.append(", \"marketLotSizeMax\": ");
            Decimal64Utils.appendTo(getMarketLotSizeMax(), str);
        }
        if (hasMarketLotSizeStepSize()) {
            str.append(", \"marketLotSizeStepSize\": ");
            Decimal64Utils.appendTo(getMarketLotSizeStepSize(), str);
        }
        if (hasMaxNumOrdersLimit()) {
            str.append(", \"maxNumOrdersLimit\": ").append(getMaxNumOrdersLimit());
        }
        if (hasMaxNumAlgoOrdersLimit()) {
            str.append(", \"maxNumAlgoOrdersLimit\": ").append(getMaxNumAlgoOrdersLimit());
        }
        if (hasMaxNumIcebergOrdersValue()) {
            str.append(", \"maxNumIcebergOrdersValue\": ").append(getMaxNumIcebergOrdersValue());
        }
        if (hasPermissions()) {
            str.append(", \"permissions\": \"").append(getPermissions()).append("\"");
        }
        if (hasMaxNumOrders()) {
            str.append(", \"maxNumOrders\": ").append(getMaxNumOrders());
        }
        if (hasMaxPosition()) {
            str.append(", \"maxPosition\": ");
            Decimal64Utils.appendTo(getMaxPosition(), str);
        }
        // From here on the fields come from the superclass chain and are reached only through
        // their has and get methods. Their order in the output is set by this method, not by the
        // superclass.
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
        if (hasOrderPricePrecision()) {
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
        if (hasCurrencyType()) {
            str.append(", \"currencyType\": \"").append(getCurrencyType()).append("\"");
        }
        // Written without quotes, so its text comes from whichever append overload matches the
        // getter's return type.
        if (hasBaseCurrency()) {
            str.append(", \"baseCurrency\": ").append(getBaseCurrency());
        }
        if (hasBaseCurrencyAlphanumeric()) {
            str.append(", \"baseCurrencyAlphanumeric\": ").append(getBaseCurrencyAlphanumeric());
        }
        if (hasPricingSource()) {
            str.append(", \"pricingSource\": \"").append(getPricingSource()).append("\"");
        }
        if (hasInverseQuoted()) {
            str.append(", \"inverseQuoted\": ").append(getInverseQuoted());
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
        // The timestamp is written through formatNanos with the millisecond value and the nano
        // time narrowed to int, and the result is quoted.
        if (hasTimeStampMs()) {
            str.append(", \"timestamp\": \"").append(formatNanos(getTimeStampMs(), (int)this.getNanoTime())).append("\"");
        }
        if (hasInstrumentType()) {
            str.append(", \"instrumentType\": \"").append(getInstrumentType()).append("\"");
        }
        if (hasSymbol()) {
            str.append(", \"symbol\": \"").append(getSymbol()).append("\"");
        }
        // The closing brace is appended unconditionally, so a record with nothing present still
        // prints as one object: { "$type":  "BinanceCurrency"}.
        str.append("}");
        return (str);
    }

}
