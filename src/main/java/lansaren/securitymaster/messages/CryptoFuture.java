/*
 * Holds crypto-future reference data as an abstract message that extends Future with vendor names,
 * currencies, two tri-state flags, and order limits and commissions kept as Decimal64 values
 * packed in longs. Each property has a getter, a setter, a has-test and a nullify method. Absence
 * is marked per kind: null for text and the status, -1 for the byte flags, and Decimal64Utils.NULL
 * for decimals. nullify, reset, copyFrom, equals, hashCode and toString each call super first,
 * then visit the properties in one fixed order and skip absent ones through the has-tests. clone
 * goes through createInstance, which throws here, so cloning only works in a subclass that
 * overrides it.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;
import lansaren.timebase.api.messages.securities.Future;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

/**
 * Schema name and title for the whole record; the per-property schema names, encodings and
 * nullability are declared on the getters below rather than on the fields.
 */
@SchemaElement(name = "lansaren.securitymaster.messages.CryptoFuture",
        title = "Crypto Future Message")
public abstract class CryptoFuture extends Future implements CryptoFutureInterface {

    /**
     * Text fields hold whatever CharSequence the setter was given, by reference, and null means
     * absent, which is also the start state. copyFrom replaces them with StringBuilder copies, so
     * after a copy a field may hold a different CharSequence class than the one a caller set.
     */
    protected CharSequence currencyName = null;

    protected CharSequence baseCurrencyName = null;

    protected CharSequence vendorName = null;

    protected CharSequence security = null;

    protected CharSequence vendorFeedSecurity = null;

    protected CharSequence vendorTradingSecurity = null;

    protected CharSequence vendorBaseCurrency = null;

    protected CharSequence vendorCurrency = null;

    /**
     * Unlike the other properties, the status starts as UNKNOWN rather than absent, so a fresh
     * instance reports hasVendorStatus() true. Only nullifyVendorStatus, nullify or
     * setVendorStatus(null) make it absent, and reset puts UNKNOWN back.
     */
    protected VendorStatus vendorStatus = VendorStatus.UNKNOWN;

    /**
     * Tri-state flag in one byte: -1 absent, 0 false, 1 true. A plain boolean could not record
     * absence, which equals, hashCode and toString all check before reading the value.
     */
    protected byte isInversed = -1;

    /**
     * Same -1/0/1 encoding as isInversed, read through isIndex() and hasIsIndex().
     */
    protected byte isIndex = -1;

    /**
     * Decimal properties keep the raw Decimal64 encoding in a long. Decimal64Utils.NULL is both
     * the absent marker and the start value, and the getters hand back the encoded bits, not a
     * converted number.
     */
    protected long orderPricePrecision = Decimal64Utils.NULL;

    protected long orderSizePrecision = Decimal64Utils.NULL;

    protected long orderPriceMultiplier = Decimal64Utils.NULL;

    protected long orderSizeMultiplier = Decimal64Utils.NULL;

    protected long minOrderSize = Decimal64Utils.NULL;

    protected long maxOrderSize = Decimal64Utils.NULL;

    protected CharSequence orderSizeCurrency = null;

    protected long minOrderPrice = Decimal64Utils.NULL;

    protected long maxOrderPrice = Decimal64Utils.NULL;

    /**
     * Commission decimals use the same encoded-long form, so the 0.01 for 1% named in the getter's
     * description is held as that decimal's encoding, not as a plain long.
     */
    protected long makerCommission = Decimal64Utils.NULL;

    protected long takerCommission = Decimal64Utils.NULL;

    protected CharSequence commissionCurrency = null;

    /**
     * Fully qualified class name, taken once from the class literal when the class loads, so it
     * follows the package and class name if they are moved.
     */
    public static final String CLASS_NAME = CryptoFuture.class.getName();


    /**
     * Currency name (for grouping)
     */
    @Override
    @SchemaElement(name = "currencyName",
            title = "Currency Name")
    @SchemaType(isNullable = true
    )
    public CharSequence getCurrencyName() {
        // Returns the stored reference itself. If copyFrom has put a StringBuilder here, a later
        // copyFrom clears and refills that same builder, and a caller holding the returned value
        // sees the change.
        return currencyName;
    }

    /**
     * Currency name (for grouping)
     */
    @Override
    public void setCurrencyName(CharSequence value) {
        // Keeps the argument by reference. Passing null is the same as nullifyCurrencyName, and a
        // mutable argument that is changed later changes this property too.
        this.currencyName = value;
    }

    @Override
    public boolean hasCurrencyName() {
        // Presence is only a null test, so an empty CharSequence counts as present and is
        // compared, hashed and printed like any other value.
        return currencyName != null;
    }

    @Override
    public void nullifyCurrencyName() {
        // Back to the absent state; nullify and the absent branch of copyFrom both come through
        // here.
        this.currencyName = null;
    }


    /**
     * Base currency name
     */
    @Override
    @SchemaElement(name = "baseCurrencyName",
            title = "Base Currency Name")
    @SchemaType(isNullable = true
    )
    public CharSequence getBaseCurrencyName() {
        return baseCurrencyName;
    }

    /**
     * Base currency name
     */
    @Override
    public void setBaseCurrencyName(CharSequence value) {
        this.baseCurrencyName = value;
    }

    @Override
    public boolean hasBaseCurrencyName() {
        return baseCurrencyName != null;
    }

    @Override
    public void nullifyBaseCurrencyName() {
        this.baseCurrencyName = null;
    }


    /**
     * Vendor name (for grouping)
     */
    @Override
    @SchemaElement(name = "vendorName",
            title = "Vendor Name")
    @SchemaType(isNullable = true
    )
    public CharSequence getVendorName() {
        return vendorName;
    }

    /**
     * Vendor name (for grouping)
     */
    @Override
    public void setVendorName(CharSequence value) {
        this.vendorName = value;
    }

    @Override
    public boolean hasVendorName() {
        return vendorName != null;
    }

    @Override
    public void nullifyVendorName() {
        this.vendorName = null;
    }


    /**
     * Security (for grouping)
     */
    @Override
    @SchemaElement(name = "security",
            title = "Security")
    @SchemaType(isNullable = true
    )
    public CharSequence getSecurity() {
        return security;
    }

    /**
     * Security (for grouping)
     */
    @Override
    public void setSecurity(CharSequence value) {
        this.security = value;
    }

    @Override
    public boolean hasSecurity() {
        // As with every text property, equals, hashCode and toString only read the value when this
        // returns true.
        return security != null;
    }

    @Override
    public void nullifySecurity() {
        this.security = null;
    }


    /**
     * Vendor short name used in feed
     */
    @Override
    @SchemaElement(name = "vendorFeedSecurity",
            title = "Vendor Security (Feed)")
    @SchemaType(isNullable = true
    )
    public CharSequence getVendorFeedSecurity() {
        return vendorFeedSecurity;
    }

    /**
     * Vendor short name used in feed
     */
    @Override
    public void setVendorFeedSecurity(CharSequence value) {
        this.vendorFeedSecurity = value;
    }

    @Override
    public boolean hasVendorFeedSecurity() {
        return vendorFeedSecurity != null;
    }

    @Override
    public void nullifyVendorFeedSecurity() {
        this.vendorFeedSecurity = null;
    }


    /**
     * Vendor short name used in trading
     */
    @Override
    @SchemaElement(name = "vendorTradingSecurity",
            title = "Vendor Security (Trading)")
    @SchemaType(isNullable = true
    )
    public CharSequence getVendorTradingSecurity() {
        return vendorTradingSecurity;
    }

    /**
     * Vendor short name used in trading
     */
    @Override
    public void setVendorTradingSecurity(CharSequence value) {
        this.vendorTradingSecurity = value;
    }

    @Override
    public boolean hasVendorTradingSecurity() {
        return vendorTradingSecurity != null;
    }

    @Override
    public void nullifyVendorTradingSecurity() {
        this.vendorTradingSecurity = null;
    }


    /**
     * Vendor base currency
     */
    @Override
    @SchemaElement(name = "vendorBaseCurrency",
            title = "Vendor Base Currency")
    @SchemaType(isNullable = true
    )
    public CharSequence getVendorBaseCurrency() {
        return vendorBaseCurrency;
    }

    /**
     * Vendor base currency
     */
    @Override
    public void setVendorBaseCurrency(CharSequence value) {
        // Stored apart from baseCurrencyName; nothing in this class keeps the vendor and standard
        // currency names in step.
        this.vendorBaseCurrency = value;
    }

    @Override
    public boolean hasVendorBaseCurrency() {
        return vendorBaseCurrency != null;
    }

    @Override
    public void nullifyVendorBaseCurrency() {
        this.vendorBaseCurrency = null;
    }


    /**
     * Vendor currency
     */
    @Override
    @SchemaElement(name = "vendorCurrency",
            title = "Vendor Currency")
    @SchemaType(isNullable = true
    )
    public CharSequence getVendorCurrency() {
        return vendorCurrency;
    }

    /**
     * Vendor currency
     */
    @Override
    public void setVendorCurrency(CharSequence value) {
        this.vendorCurrency = value;
    }

    @Override
    public boolean hasVendorCurrency() {
        return vendorCurrency != null;
    }

    @Override
    public void nullifyVendorCurrency() {
        this.vendorCurrency = null;
    }


    /**
     * Vendor status
     */
    @Override
    @SchemaElement(name = "vendorStatus",
            title = "Vendor Status")
    @SchemaType(isNullable = true
    )
    public VendorStatus getVendorStatus() {
        // Can return null after nullifyVendorStatus or setVendorStatus(null), even though the
        // field starts as UNKNOWN.
        return vendorStatus;
    }

    /**
     * Vendor status
     */
    @Override
    public void setVendorStatus(VendorStatus value) {
        this.vendorStatus = value;
    }

    @Override
    public boolean hasVendorStatus() {
        // True on a new or reset instance, because the start value is UNKNOWN and not null.
        return vendorStatus != null;
    }

    @Override
    public void nullifyVendorStatus() {
        // Makes the status absent. nullify uses this, so after nullify() hasVendorStatus() is
        // false, whereas after reset() it is true.
        this.vendorStatus = null;
    }


    /**
     * Flag indicating that much bigger currency is priced instead of a smaller one. For example, BTC_USD instead of USD_BTC. Null if not well-defined.
     */
    @Override
    @SchemaElement(name = "isInversed",
            title = "Is Inversed")
    @SchemaType(isNullable = true
    )
    public boolean isInversed() {
        // Only the byte value 1 reads as true, so this returns false both for a stored false (0)
        // and for an absent flag (-1); use hasIsInversed() to tell those apart.
        return (isInversed == 1);
    }

    /**
     * Flag indicating that much bigger currency is priced instead of a smaller one. For example, BTC_USD instead of USD_BTC. Null if not well-defined.
     */
    @Override
    public void setIsInversed(boolean value) {
        // Stores 1 or 0, so any call makes the flag present; the only way back to absent is
        // nullifyIsInversed.
        isInversed = (byte) (value ? 1 : 0);
    }

    @Override
    public boolean hasIsInversed() {
        // Present whenever the byte is 0 or 1; -1 is the only absent value.
        return isInversed != -1;
    }

    @Override
    public void nullifyIsInversed() {
        isInversed = -1;
    }


    /**
     * Is index flag
     */
    @Override
    @SchemaElement(name = "isIndex",
            title = "Is Index")
    @SchemaType(isNullable = true
    )
    public boolean isIndex() {
        // Same reading as isInversed: false for both 0 and -1.
        return (isIndex == 1);
    }

    /**
     * Is index flag
     */
    @Override
    public void setIsIndex(boolean value) {
        // 1 for true, 0 for false; absence is only restored by nullifyIsIndex.
        isIndex = (byte) (value ? 1 : 0);
    }

    @Override
    public boolean hasIsIndex() {
        return isIndex != -1;
    }

    @Override
    public void nullifyIsIndex() {
        isIndex = -1;
    }


    /**
     * Price and Amount of an order can only be multiple of these amounts. For instance, if price step is 0.01, then price can be 0.01, 0.02, 0.03, ..., etc.
     */
    @Override
    @SchemaElement(name = "orderPricePrecision",
            title = "Order Price Precision")
    @SchemaType(encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long getOrderPricePrecision() {
        // The returned long is the encoded form, so use Decimal64Utils to read or compute with it
        // rather than Java arithmetic on the bits.
        return orderPricePrecision;
    }

    /**
     * Price and Amount of an order can only be multiple of these amounts. For instance, if price step is 0.01, then price can be 0.01, 0.02, 0.03, ..., etc.
     */
    @Override
    public void setOrderPricePrecision(long value) {
        // The value must already be Decimal64-encoded. The setter stores the bits unchecked, and
        // passing Decimal64Utils.NULL makes the property absent.
        this.orderPricePrecision = value;
    }

    @Override
    public boolean hasOrderPricePrecision() {
        // Absence is a bit-for-bit comparison with the NULL marker, so any stored value equal to
        // that marker reads as absent.
        return orderPricePrecision != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyOrderPricePrecision() {
        this.orderPricePrecision = Decimal64Utils.NULL;
    }


    /**
     * @see #getOrderPricePrecision
     */
    @Override
    @SchemaElement(name = "orderSizePrecision",
            title = "Order Size Precision")
    @SchemaType(encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long getOrderSizePrecision() {
        return orderSizePrecision;
    }

    /**
     * @see #getOrderPricePrecision
     */
    @Override
    public void setOrderSizePrecision(long value) {
        this.orderSizePrecision = value;
    }

    @Override
    public boolean hasOrderSizePrecision() {
        return orderSizePrecision != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyOrderSizePrecision() {
        this.orderSizePrecision = Decimal64Utils.NULL;
    }


    /**
     * Price of an order can only be multiple of these amounts.
     */
    @Override
    @SchemaElement(name = "orderPriceMultiplier",
            title = "Order Price Multiplier")
    @SchemaType(encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long getOrderPriceMultiplier() {
        // Used only as stored data here; nothing in this class checks an order price against it.
        return orderPriceMultiplier;
    }

    /**
     * Price of an order can only be multiple of these amounts.
     */
    @Override
    public void setOrderPriceMultiplier(long value) {
        this.orderPriceMultiplier = value;
    }

    @Override
    public boolean hasOrderPriceMultiplier() {
        return orderPriceMultiplier != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyOrderPriceMultiplier() {
        this.orderPriceMultiplier = Decimal64Utils.NULL;
    }


    /**
     * Amount of an order can only be multiple of these amounts.
     */
    @Override
    @SchemaElement(name = "orderSizeMultiplier",
            title = "Order Size Multiplier")
    @SchemaType(encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long getOrderSizeMultiplier() {
        return orderSizeMultiplier;
    }

    /**
     * Amount of an order can only be multiple of these amounts.
     */
    @Override
    public void setOrderSizeMultiplier(long value) {
        this.orderSizeMultiplier = value;
    }

    @Override
    public boolean hasOrderSizeMultiplier() {
        return orderSizeMultiplier != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyOrderSizeMultiplier() {
        this.orderSizeMultiplier = Decimal64Utils.NULL;
    }


    /**
     * Minimum order Amount.
     */
    @Override
    @SchemaElement(name = "minOrderSize",
            title = "Min Order Size")
    @SchemaType(encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long getMinOrderSize() {
        return minOrderSize;
    }

    /**
     * Minimum order Amount.
     */
    @Override
    public void setMinOrderSize(long value) {
        this.minOrderSize = value;
    }

    @Override
    public boolean hasMinOrderSize() {
        return minOrderSize != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMinOrderSize() {
        this.minOrderSize = Decimal64Utils.NULL;
    }


    /**
     * Maximum order Amount.
     */
    @Override
    @SchemaElement(name = "maxOrderSize",
            title = "Max Order Size")
    @SchemaType(encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long getMaxOrderSize() {
        return maxOrderSize;
    }

    /**
     * Maximum order Amount.
     */
    @Override
    public void setMaxOrderSize(long value) {
        // Minimum and maximum sizes are stored independently; this class never checks that the
        // minimum is at most the maximum.
        this.maxOrderSize = value;
    }

    @Override
    public boolean hasMaxOrderSize() {
        return maxOrderSize != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMaxOrderSize() {
        this.maxOrderSize = Decimal64Utils.NULL;
    }


    /**
     * Order Size Currency
     */
    @Override
    @SchemaElement(name = "orderSizeCurrency",
            title = "Order Size Currency")
    @SchemaType(isNullable = true
    )
    public CharSequence getOrderSizeCurrency() {
        return orderSizeCurrency;
    }

    /**
     * Order Size Currency
     */
    @Override
    public void setOrderSizeCurrency(CharSequence value) {
        this.orderSizeCurrency = value;
    }

    @Override
    public boolean hasOrderSizeCurrency() {
        return orderSizeCurrency != null;
    }

    @Override
    public void nullifyOrderSizeCurrency() {
        this.orderSizeCurrency = null;
    }


    /**
     * Minimum order Price.
     */
    @Override
    @SchemaElement(name = "minOrderPrice",
            title = "Min Order Price")
    @SchemaType(encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long getMinOrderPrice() {
        return minOrderPrice;
    }

    /**
     * Minimum order Price.
     */
    @Override
    public void setMinOrderPrice(long value) {
        this.minOrderPrice = value;
    }

    @Override
    public boolean hasMinOrderPrice() {
        return minOrderPrice != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMinOrderPrice() {
        this.minOrderPrice = Decimal64Utils.NULL;
    }


    /**
     * Maximum order Price.
     */
    @Override
    @SchemaElement(name = "maxOrderPrice",
            title = "Max Order Price")
    @SchemaType(encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long getMaxOrderPrice() {
        return maxOrderPrice;
    }

    /**
     * Maximum order Price.
     */
    @Override
    public void setMaxOrderPrice(long value) {
        this.maxOrderPrice = value;
    }

    @Override
    public boolean hasMaxOrderPrice() {
        return maxOrderPrice != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMaxOrderPrice() {
        this.maxOrderPrice = Decimal64Utils.NULL;
    }


    /**
     * Commission for a maker order as decimal number, i.e. 0.01 means 1%
     */
    @Override
    @SchemaElement(name = "makerCommission",
            title = "Maker Commission")
    @SchemaType(encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long getMakerCommission() {
        return makerCommission;
    }

    /**
     * Commission for a maker order as decimal number, i.e. 0.01 means 1%
     */
    @Override
    public void setMakerCommission(long value) {
        // Stored as given; nothing here limits the range, so a negative commission or one above 1
        // is kept unchanged.
        this.makerCommission = value;
    }

    @Override
    public boolean hasMakerCommission() {
        return makerCommission != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMakerCommission() {
        this.makerCommission = Decimal64Utils.NULL;
    }


    /**
     * Commission for a taker order as decimal number, i.e. 0.01 means 1%
     */
    @Override
    @SchemaElement(name = "takerCommission",
            title = "Taker Commission")
    @SchemaType(encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long getTakerCommission() {
        return takerCommission;
    }

    /**
     * Commission for a taker order as decimal number, i.e. 0.01 means 1%
     */
    @Override
    public void setTakerCommission(long value) {
        this.takerCommission = value;
    }

    @Override
    public boolean hasTakerCommission() {
        return takerCommission != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyTakerCommission() {
        this.takerCommission = Decimal64Utils.NULL;
    }


    /**
     * Commission Currency
     */
    @Override
    @SchemaElement(name = "commissionCurrency",
            title = "Commission Currency")
    @SchemaType(isNullable = true
    )
    public CharSequence getCommissionCurrency() {
        return commissionCurrency;
    }

    /**
     * Commission Currency
     */
    @Override
    public void setCommissionCurrency(CharSequence value) {
        this.commissionCurrency = value;
    }

    @Override
    public boolean hasCommissionCurrency() {
        return commissionCurrency != null;
    }

    @Override
    public void nullifyCommissionCurrency() {
        this.commissionCurrency = null;
    }


    /*
     *  Clone and equals
     */

    @Override
    protected CryptoFuture createInstance() {
        // Always throws UnsupportedOperationException, so clone() on an object whose class does
        // not override this fails before any copying.
        throw new UnsupportedOperationException();
    }

    @Override
    public CryptoFuture nullify() {
        // The base nullify runs first, then each property is set to its absent marker. Unlike
        // reset, this leaves vendorStatus null rather than UNKNOWN.
        super.nullify();
        nullifyCurrencyName();
        nullifyBaseCurrencyName();
        nullifyVendorName();
        nullifySecurity();
        nullifyVendorFeedSecurity();
        nullifyVendorTradingSecurity();
        nullifyVendorBaseCurrency();
        nullifyVendorCurrency();
        nullifyVendorStatus();
        nullifyIsInversed();
        nullifyIsIndex();
        nullifyOrderPricePrecision();
        nullifyOrderSizePrecision();
        nullifyOrderPriceMultiplier();
        nullifyOrderSizeMultiplier();
        nullifyMinOrderSize();
        nullifyMaxOrderSize();
        nullifyOrderSizeCurrency();
        nullifyMinOrderPrice();
        nullifyMaxOrderPrice();
        nullifyMakerCommission();
        nullifyTakerCommission();
        nullifyCommissionCurrency();
        return this;
    }

    @Override
    public CryptoFuture reset() {
        // The base reset runs before this class's fields are restored.
        super.reset();
        // Writes the fields directly instead of calling the nullify methods, returning them to
        // their declared start values. This matters for vendorStatus, which goes back to UNKNOWN
        // and so stays present, while every other property becomes absent.
        this.currencyName = null; this.baseCurrencyName = null; this.vendorName = null; this.security = null; this.vendorFeedSecurity = null; this.vendorTradingSecurity = null; this.vendorBaseCurrency = null; this.vendorCurrency = null; this.vendorStatus = VendorStatus.UNKNOWN; this.isInversed = -1; this.isIndex = -1; this.orderPricePrecision = Decimal64Utils.NULL; this.orderSizePrecision = Decimal64Utils.NULL; this.orderPriceMultiplier = Decimal64Utils.NULL; this.orderSizeMultiplier = Decimal64Utils.NULL; this.minOrderSize = Decimal64Utils.NULL; this.maxOrderSize = Decimal64Utils.NULL; this.orderSizeCurrency = null; this.minOrderPrice = Decimal64Utils.NULL; this.maxOrderPrice = Decimal64Utils.NULL; this.makerCommission = Decimal64Utils.NULL; this.takerCommission = Decimal64Utils.NULL; this.commissionCurrency = null;
        return this;
    }

    @Override
    public CryptoFuture clone() {
        // The copy is built by the subclass's createInstance and filled by copyFrom. Text
        // properties in the clone are therefore fresh StringBuilders holding the same characters,
        // not shared references, and decimals and flags are copied as values.
        CryptoFuture t = createInstance();
        t.copyFrom(this);
        return t;
    }

    /**
     * Compares the inherited fields, then every property of this class with presence checked
     * first, and stops at the first difference.
     */
    @Override
    public boolean equals(Object obj) {
        // Identity shortcut that also spares a field-by-field walk when an object is compared with
        // itself.
        if (this == obj)
            return true;
        // Inherited fields are checked first, and any mismatch there ends the comparison before
        // these properties are looked at.
        boolean superEquals = super.equals(obj);
        if (!superEquals)
            return false;
        // Only an object exposing the CryptoFutureInfo accessors can match; anything else is
        // unequal even when super.equals accepted it.
        if (!(obj instanceof CryptoFutureInfo))
            return false;

        CryptoFutureInfo other = (CryptoFutureInfo) obj;
        // Presence must agree first. One side present and the other absent is unequal, while both
        // absent counts as equal and the value is skipped.
        if (hasCurrencyName() != other.hasCurrencyName())
            return false;
        if (hasCurrencyName()) {
            // A length check rejects differing text cheaply before characters are compared; both
            // values are known non-null here because presence matched.
            if (getCurrencyName().length() != other.getCurrencyName().length())
                return false;
            CharSequence s1 = getCurrencyName();
            CharSequence s2 = other.getCurrencyName();

            // When both values share one of these three classes, that class's own equals is used.
            // Mixed pairs go to CharSequenceUtils.equals, because String.equals, for example,
            // returns false for any argument that is not a String, so "BTC" held as a String and
            // as a StringBuilder would otherwise never match.
            if (
                    (s1 instanceof MutableString && s2 instanceof MutableString) ||
                            (s1 instanceof String && s2 instanceof String) ||
                            (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)
            ) {
                if (!s1.equals(s2))
                    return false;
            } else  {
                // Two StringBuilders, which is what copyFrom leaves behind, also land here.
                // StringBuilder does not override Object.equals, so its own equals would only
                // match the very same instance.
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }

        // The same presence, length and class-dispatch steps repeat for each text property, in the
        // order the fields are declared.
        if (hasBaseCurrencyName() != other.hasBaseCurrencyName())
            return false;
        if (hasBaseCurrencyName()) {
            if (getBaseCurrencyName().length() != other.getBaseCurrencyName().length())
                return false;
            CharSequence s1 = getBaseCurrencyName();
            CharSequence s2 = other.getBaseCurrencyName();

            if (
                    (s1 instanceof MutableString && s2 instanceof MutableString) ||
                            (s1 instanceof String && s2 instanceof String) ||
                            (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)
            ) {
                if (!s1.equals(s2))
                    return false;
            } else  {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }

        if (hasVendorName() != other.hasVendorName())
            return false;
        if (hasVendorName()) {
            if (getVendorName().length() != other.getVendorName().length())
                return false;
            CharSequence s1 = getVendorName();
            CharSequence s2 = other.getVendorName();

            if (
                    (s1 instanceof MutableString && s2 instanceof MutableString) ||
                            (s1 instanceof String && s2 instanceof String) ||
                            (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)
            ) {
                if (!s1.equals(s2))
                    return false;
            } else  {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }

        if (hasSecurity() != other.hasSecurity())
            return false;
        if (hasSecurity()) {
            if (getSecurity().length() != other.getSecurity().length())
                return false;
            CharSequence s1 = getSecurity();
            CharSequence s2 = other.getSecurity();

            if (
                    (s1 instanceof MutableString && s2 instanceof MutableString) ||
                            (s1 instanceof String && s2 instanceof String) ||
                            (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)
            ) {
                if (!s1.equals(s2))
                    return false;
            } else  {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }

        if (hasVendorFeedSecurity() != other.hasVendorFeedSecurity())
            return false;
        if (hasVendorFeedSecurity()) {
            if (getVendorFeedSecurity().length() != other.getVendorFeedSecurity().length())
                return false;
            CharSequence s1 = getVendorFeedSecurity();
            CharSequence s2 = other.getVendorFeedSecurity();

            if (
                    (s1 instanceof MutableString && s2 instanceof MutableString) ||
                            (s1 instanceof String && s2 instanceof String) ||
                            (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)
            ) {
                if (!s1.equals(s2))
                    return false;
            } else  {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }

        if (hasVendorTradingSecurity() != other.hasVendorTradingSecurity())
            return false;
        if (hasVendorTradingSecurity()) {
            if (getVendorTradingSecurity().length() != other.getVendorTradingSecurity().length())
                return false;
            CharSequence s1 = getVendorTradingSecurity();
            CharSequence s2 = other.getVendorTradingSecurity();

            if (
                    (s1 instanceof MutableString && s2 instanceof MutableString) ||
                            (s1 instanceof String && s2 instanceof String) ||
                            (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)
            ) {
                if (!s1.equals(s2))
                    return false;
            } else  {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }

        if (hasVendorBaseCurrency() != other.hasVendorBaseCurrency())
            return false;
        if (hasVendorBaseCurrency()) {
            if (getVendorBaseCurrency().length() != other.getVendorBaseCurrency().length())
                return false;
            CharSequence s1 = getVendorBaseCurrency();
            CharSequence s2 = other.getVendorBaseCurrency();

            if (
                    (s1 instanceof MutableString && s2 instanceof MutableString) ||
                            (s1 instanceof String && s2 instanceof String) ||
                            (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)
            ) {
                if (!s1.equals(s2))
                    return false;
            } else  {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }

        if (hasVendorCurrency() != other.hasVendorCurrency())
            return false;
        if (hasVendorCurrency()) {
            if (getVendorCurrency().length() != other.getVendorCurrency().length())
                return false;
            CharSequence s1 = getVendorCurrency();
            CharSequence s2 = other.getVendorCurrency();

            if (
                    (s1 instanceof MutableString && s2 instanceof MutableString) ||
                            (s1 instanceof String && s2 instanceof String) ||
                            (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)
            ) {
                if (!s1.equals(s2))
                    return false;
            } else  {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }

        // The status presence check comes first, so two statuses that were both nullified compare
        // equal.
        if (hasVendorStatus() != other.hasVendorStatus())
            return false;
        if (hasVendorStatus()) {
            // Enum constants are singletons, so a reference comparison is enough for the status.
            if (getVendorStatus() != other.getVendorStatus())
                return false;
        }

        if (hasIsInversed() != other.hasIsInversed())
            return false;
        if (hasIsInversed()) {
            // Reached only when both flags are present, so 0 against 0 matches, and 0 against -1
            // was already rejected by the presence test.
            if (isInversed() != other.isInversed())
                return false;
        }

        if (hasIsIndex() != other.hasIsIndex())
            return false;
        if (hasIsIndex()) {
            if (isIndex() != other.isIndex())
                return false;
        }

        if (hasOrderPricePrecision() != other.hasOrderPricePrecision())
            return false;
        if (hasOrderPricePrecision()) {
            // Reached only after the presence test has ruled out the NULL marker on both sides;
            // the decimals are then compared with Decimal64Utils.equals rather than with == on the
            // raw longs.
            if (!Decimal64Utils.equals(getOrderPricePrecision(), other.getOrderPricePrecision()))
                return false;
        }

        if (hasOrderSizePrecision() != other.hasOrderSizePrecision())
            return false;
        if (hasOrderSizePrecision()) {
            if (!Decimal64Utils.equals(getOrderSizePrecision(), other.getOrderSizePrecision()))
                return false;
        }

        if (hasOrderPriceMultiplier() != other.hasOrderPriceMultiplier())
            return false;
        if (hasOrderPriceMultiplier()) {
            if (!Decimal64Utils.equals(getOrderPriceMultiplier(), other.getOrderPriceMultiplier()))
                return false;
        }

        if (hasOrderSizeMultiplier() != other.hasOrderSizeMultiplier())
            return false;
        if (hasOrderSizeMultiplier()) {
            if (!Decimal64Utils.equals(getOrderSizeMultiplier(), other.getOrderSizeMultiplier()))
                return false;
        }

        if (hasMinOrderSize() != other.hasMinOrderSize())
            return false;
        if (hasMinOrderSize()) {
            if (!Decimal64Utils.equals(getMinOrderSize(), other.getMinOrderSize()))
                return false;
        }

        if (hasMaxOrderSize() != other.hasMaxOrderSize())
            return false;
        if (hasMaxOrderSize()) {
            if (!Decimal64Utils.equals(getMaxOrderSize(), other.getMaxOrderSize()))
                return false;
        }

        // A text property in the middle of the decimal checks, kept in declared field order, with
        // the same length and class-dispatch steps as the others.
        if (hasOrderSizeCurrency() != other.hasOrderSizeCurrency())
            return false;
        if (hasOrderSizeCurrency()) {
            if (getOrderSizeCurrency().length() != other.getOrderSizeCurrency().length())
                return false;
            CharSequence s1 = getOrderSizeCurrency();
            CharSequence s2 = other.getOrderSizeCurrency();

            if (
                    (s1 instanceof MutableString && s2 instanceof MutableString) ||
                            (s1 instanceof String && s2 instanceof String) ||
                            (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)
            ) {
                if (!s1.equals(s2))
                    return false;
            } else  {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }

        if (hasMinOrderPrice() != other.hasMinOrderPrice())
            return false;
        if (hasMinOrderPrice()) {
            if (!Decimal64Utils.equals(getMinOrderPrice(), other.getMinOrderPrice()))
                return false;
        }

        if (hasMaxOrderPrice() != other.hasMaxOrderPrice())
            return false;
        if (hasMaxOrderPrice()) {
            if (!Decimal64Utils.equals(getMaxOrderPrice(), other.getMaxOrderPrice()))
                return false;
        }

        if (hasMakerCommission() != other.hasMakerCommission())
            return false;
        if (hasMakerCommission()) {
            if (!Decimal64Utils.equals(getMakerCommission(), other.getMakerCommission()))
                return false;
        }

        if (hasTakerCommission() != other.hasTakerCommission())
            return false;
        if (hasTakerCommission()) {
            if (!Decimal64Utils.equals(getTakerCommission(), other.getTakerCommission()))
                return false;
        }

        // Last text property; its mixed-class branch works like the ones above.
        if (hasCommissionCurrency() != other.hasCommissionCurrency())
            return false;
        if (hasCommissionCurrency()) {
            if (getCommissionCurrency().length() != other.getCommissionCurrency().length())
                return false;
            CharSequence s1 = getCommissionCurrency();
            CharSequence s2 = other.getCommissionCurrency();

            if (
                    (s1 instanceof MutableString && s2 instanceof MutableString) ||
                            (s1 instanceof String && s2 instanceof String) ||
                            (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)
            ) {
                if (!s1.equals(s2))
                    return false;
            } else  {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }


        // Every present property matched, and every absent one was absent on both sides.
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the inherited hash, then folds in each present property as hash * 31 + part,
        // in field order; absent properties add nothing. For example, a base hash of 0 with only
        // currencyName "A" present gives 0 * 31 + 65 = 65.
        int hash = super.hashCode();
        if (hasCurrencyName()) {
            // Hashing the String form makes the result depend on the characters, not the
            // CharSequence class. Equal text held as a String and as a StringBuilder therefore
            // gets the same hash, in line with the mixed-class branch of equals.
            hash = hash * 31 + getCurrencyName().toString().hashCode();
        }
        if (hasBaseCurrencyName()) {
            hash = hash * 31 + getBaseCurrencyName().toString().hashCode();
        }
        if (hasVendorName()) {
            hash = hash * 31 + getVendorName().toString().hashCode();
        }
        if (hasSecurity()) {
            hash = hash * 31 + getSecurity().toString().hashCode();
        }
        if (hasVendorFeedSecurity()) {
            hash = hash * 31 + getVendorFeedSecurity().toString().hashCode();
        }
        if (hasVendorTradingSecurity()) {
            hash = hash * 31 + getVendorTradingSecurity().toString().hashCode();
        }
        if (hasVendorBaseCurrency()) {
            hash = hash * 31 + getVendorBaseCurrency().toString().hashCode();
        }
        if (hasVendorCurrency()) {
            hash = hash * 31 + getVendorCurrency().toString().hashCode();
        }
        if (hasVendorStatus()) {
            // Uses the status's getNumber() value rather than the enum's own hashCode, which is
            // identity-based.
            hash = hash * 31 + getVendorStatus().getNumber();
        }
        if (hasIsInversed()) {
            // 1231 and 1237 are the constants Boolean.hashCode uses for true and false.
            hash = hash * 31 + (isInversed() ? 1231 : 1237);
        }
        if (hasIsIndex()) {
            hash = hash * 31 + (isIndex() ? 1231 : 1237);
        }
        if (hasOrderPricePrecision()) {
            // Folds the 64-bit encoding into an int the way Long.hashCode does. For a raw value
            // 0x0000000100000002 the upper half 1 is XORed into the lower half, giving
            // 0x0000000100000003, and the int cast keeps 3.
            hash = hash * 31 + (int) (getOrderPricePrecision() ^ (getOrderPricePrecision() >>> 32));
        }
        if (hasOrderSizePrecision()) {
            hash = hash * 31 + (int) (getOrderSizePrecision() ^ (getOrderSizePrecision() >>> 32));
        }
        if (hasOrderPriceMultiplier()) {
            hash = hash * 31 + (int) (getOrderPriceMultiplier() ^ (getOrderPriceMultiplier() >>> 32));
        }
        if (hasOrderSizeMultiplier()) {
            hash = hash * 31 + (int) (getOrderSizeMultiplier() ^ (getOrderSizeMultiplier() >>> 32));
        }
        if (hasMinOrderSize()) {
            hash = hash * 31 + (int) (getMinOrderSize() ^ (getMinOrderSize() >>> 32));
        }
        if (hasMaxOrderSize()) {
            hash = hash * 31 + (int) (getMaxOrderSize() ^ (getMaxOrderSize() >>> 32));
        }
        if (hasOrderSizeCurrency()) {
            // This text property is hashed through its String form like the others, so its
            // position among the decimals only changes the order of mixing.
            hash = hash * 31 + getOrderSizeCurrency().toString().hashCode();
        }
        if (hasMinOrderPrice()) {
            hash = hash * 31 + (int) (getMinOrderPrice() ^ (getMinOrderPrice() >>> 32));
        }
        if (hasMaxOrderPrice()) {
            hash = hash * 31 + (int) (getMaxOrderPrice() ^ (getMaxOrderPrice() >>> 32));
        }
        if (hasMakerCommission()) {
            hash = hash * 31 + (int) (getMakerCommission() ^ (getMakerCommission() >>> 32));
        }
        if (hasTakerCommission()) {
            hash = hash * 31 + (int) (getTakerCommission() ^ (getTakerCommission() >>> 32));
        }
        if (hasCommissionCurrency()) {
            hash = hash * 31 + getCommissionCurrency().toString().hashCode();
        }
        return hash;
    }

    /**
     * Accepts any RecordInfo and copies what it can; when the template is a CryptoFutureInfo,
     * every property of this class ends up mirroring it.
     */
    @Override
    public CryptoFuture copyFrom(RecordInfo template) {
        // Base fields are copied first, whatever the template's type.
        super.copyFrom(template);
        // A template without the CryptoFutureInfo accessors leaves every property of this class
        // exactly as it was; only the inherited fields change.
        if (template instanceof CryptoFutureInfo) {
            CryptoFutureInfo t = (CryptoFutureInfo) template;

            if (t.hasCurrencyName()) {
                // An existing StringBuilder is cleared and refilled, so repeated copies reuse one
                // buffer. Any other holder, such as a String a caller set, is replaced by a new
                // StringBuilder rather than altered, since only StringBuilder is cast and written
                // to here.
                if (hasCurrencyName() && getCurrencyName() instanceof StringBuilder) {
                    ((StringBuilder) getCurrencyName()).setLength(0);
                } else {
                    setCurrencyName(new StringBuilder());
                }
                ((StringBuilder) getCurrencyName()).append(t.getCurrencyName());
            } else {
                // An absent template value makes this one absent too, so after copyFrom presence
                // matches the template property by property.
                nullifyCurrencyName();
            }

            if (t.hasBaseCurrencyName()) {
                if (hasBaseCurrencyName() && getBaseCurrencyName() instanceof StringBuilder) {
                    ((StringBuilder) getBaseCurrencyName()).setLength(0);
                } else {
                    setBaseCurrencyName(new StringBuilder());
                }
                ((StringBuilder) getBaseCurrencyName()).append(t.getBaseCurrencyName());
            } else {
                nullifyBaseCurrencyName();
            }

            if (t.hasVendorName()) {
                if (hasVendorName() && getVendorName() instanceof StringBuilder) {
                    ((StringBuilder) getVendorName()).setLength(0);
                } else {
                    setVendorName(new StringBuilder());
                }
                ((StringBuilder) getVendorName()).append(t.getVendorName());
            } else {
                nullifyVendorName();
            }

            if (t.hasSecurity()) {
                if (hasSecurity() && getSecurity() instanceof StringBuilder) {
                    ((StringBuilder) getSecurity()).setLength(0);
                } else {
                    setSecurity(new StringBuilder());
                }
                ((StringBuilder) getSecurity()).append(t.getSecurity());
            } else {
                nullifySecurity();
            }

            if (t.hasVendorFeedSecurity()) {
                if (hasVendorFeedSecurity() && getVendorFeedSecurity() instanceof StringBuilder) {
                    ((StringBuilder) getVendorFeedSecurity()).setLength(0);
                } else {
                    setVendorFeedSecurity(new StringBuilder());
                }
                ((StringBuilder) getVendorFeedSecurity()).append(t.getVendorFeedSecurity());
            } else {
                nullifyVendorFeedSecurity();
            }

            if (t.hasVendorTradingSecurity()) {
                if (hasVendorTradingSecurity() && getVendorTradingSecurity() instanceof StringBuilder) {
                    ((StringBuilder) getVendorTradingSecurity()).setLength(0);
                } else {
                    setVendorTradingSecurity(new StringBuilder());
                }
                ((StringBuilder) getVendorTradingSecurity()).append(t.getVendorTradingSecurity());
            } else {
                nullifyVendorTradingSecurity();
            }

            if (t.hasVendorBaseCurrency()) {
                if (hasVendorBaseCurrency() && getVendorBaseCurrency() instanceof StringBuilder) {
                    ((StringBuilder) getVendorBaseCurrency()).setLength(0);
                } else {
                    setVendorBaseCurrency(new StringBuilder());
                }
                ((StringBuilder) getVendorBaseCurrency()).append(t.getVendorBaseCurrency());
            } else {
                nullifyVendorBaseCurrency();
            }

            if (t.hasVendorCurrency()) {
                if (hasVendorCurrency() && getVendorCurrency() instanceof StringBuilder) {
                    ((StringBuilder) getVendorCurrency()).setLength(0);
                } else {
                    setVendorCurrency(new StringBuilder());
                }
                ((StringBuilder) getVendorCurrency()).append(t.getVendorCurrency());
            } else {
                nullifyVendorCurrency();
            }

            if (t.hasVendorStatus()) {
                // Enum constants are copied by reference, and a template status of UNKNOWN stays
                // present.
                setVendorStatus(t.getVendorStatus());
            } else {
                nullifyVendorStatus();
            }

            if (t.hasIsInversed()) {
                // Goes through the boolean setter, so the -1/0/1 byte is rebuilt rather than
                // copied; absence is carried by the has-test branch.
                setIsInversed(t.isInversed());
            } else {
                nullifyIsInversed();
            }

            if (t.hasIsIndex()) {
                setIsIndex(t.isIndex());
            } else {
                nullifyIsIndex();
            }

            if (t.hasOrderPricePrecision()) {
                // Decimals are copied as their raw encoded longs, with no conversion or rounding.
                setOrderPricePrecision(t.getOrderPricePrecision());
            } else {
                nullifyOrderPricePrecision();
            }

            if (t.hasOrderSizePrecision()) {
                setOrderSizePrecision(t.getOrderSizePrecision());
            } else {
                nullifyOrderSizePrecision();
            }

            if (t.hasOrderPriceMultiplier()) {
                setOrderPriceMultiplier(t.getOrderPriceMultiplier());
            } else {
                nullifyOrderPriceMultiplier();
            }

            if (t.hasOrderSizeMultiplier()) {
                setOrderSizeMultiplier(t.getOrderSizeMultiplier());
            } else {
                nullifyOrderSizeMultiplier();
            }

            if (t.hasMinOrderSize()) {
                setMinOrderSize(t.getMinOrderSize());
            } else {
                nullifyMinOrderSize();
            }

            if (t.hasMaxOrderSize()) {
                setMaxOrderSize(t.getMaxOrderSize());
            } else {
                nullifyMaxOrderSize();
            }

            // Same reuse-or-replace handling as the earlier text properties, placed in declared
            // field order among the decimals.
            if (t.hasOrderSizeCurrency()) {
                if (hasOrderSizeCurrency() && getOrderSizeCurrency() instanceof StringBuilder) {
                    ((StringBuilder) getOrderSizeCurrency()).setLength(0);
                } else {
                    setOrderSizeCurrency(new StringBuilder());
                }
                ((StringBuilder) getOrderSizeCurrency()).append(t.getOrderSizeCurrency());
            } else {
                nullifyOrderSizeCurrency();
            }

            if (t.hasMinOrderPrice()) {
                setMinOrderPrice(t.getMinOrderPrice());
            } else {
                nullifyMinOrderPrice();
            }

            if (t.hasMaxOrderPrice()) {
                setMaxOrderPrice(t.getMaxOrderPrice());
            } else {
                nullifyMaxOrderPrice();
            }

            if (t.hasMakerCommission()) {
                setMakerCommission(t.getMakerCommission());
            } else {
                nullifyMakerCommission();
            }

            if (t.hasTakerCommission()) {
                setTakerCommission(t.getTakerCommission());
            } else {
                nullifyTakerCommission();
            }

            if (t.hasCommissionCurrency()) {
                if (hasCommissionCurrency() && getCommissionCurrency() instanceof StringBuilder) {
                    ((StringBuilder) getCommissionCurrency()).setLength(0);
                } else {
                    setCommissionCurrency(new StringBuilder());
                }
                ((StringBuilder) getCommissionCurrency()).append(t.getCommissionCurrency());
            } else {
                nullifyCommissionCurrency();
            }

        }
        // Returns this for chaining, also when the template was not a CryptoFutureInfo and only
        // base fields changed.
        return this;
    }

    @Override
    public String toString() {
        // Starts an empty builder and delegates, so both toString forms produce the same text.
        StringBuilder str = new StringBuilder();
        return toString(str).toString();
    }

    /**
     * Appends to the caller's builder rather than returning a new string, so several records can
     * be written into one reused buffer.
     */
    @Override
    public StringBuilder toString(StringBuilder str) {
        // Output is a JSON-like object whose $type is the fixed text CryptoFuture. Each present
        // property adds a comma-prefixed name and value, and absent ones are left out entirely.
        str.append("{ \"$type\": ").append(" \"CryptoFuture\"");
        if (hasCurrencyName()) {
            str.append(", \"currencyName\": ");
            str.append("\"");
            // Text values are written between double quotes exactly as the CharSequence appends
            // itself.
            str.append(getCurrencyName());
            str.append("\"");
        }
        if (hasBaseCurrencyName()) {
            str.append(", \"baseCurrencyName\": ");
            str.append("\"");
            str.append(getBaseCurrencyName());
            str.append("\"");
        }
        if (hasVendorName()) {
            str.append(", \"vendorName\": ");
            str.append("\"");
            str.append(getVendorName());
            str.append("\"");
        }
        if (hasSecurity()) {
            str.append(", \"security\": ");
            str.append("\"");
            str.append(getSecurity());
            str.append("\"");
        }
        if (hasVendorFeedSecurity()) {
            str.append(", \"vendorFeedSecurity\": ");
            str.append("\"");
            str.append(getVendorFeedSecurity());
            str.append("\"");
        }
        if (hasVendorTradingSecurity()) {
            str.append(", \"vendorTradingSecurity\": ");
            str.append("\"");
            str.append(getVendorTradingSecurity());
            str.append("\"");
        }
        if (hasVendorBaseCurrency()) {
            str.append(", \"vendorBaseCurrency\": ");
            str.append("\"");
            str.append(getVendorBaseCurrency());
            str.append("\"");
        }
        if (hasVendorCurrency()) {
            str.append(", \"vendorCurrency\": ");
            str.append("\"");
            str.append(getVendorCurrency());
            str.append("\"");
        }
        if (hasVendorStatus()) {
            str.append(", \"vendorStatus\": ");
            str.append("\"");
            // The status is written through its string form, inside quotes.
            str.append(getVendorStatus());
            str.append("\"");
        }
        if (hasIsInversed()) {
            str.append(", \"isInversed\": ");
            // Flags are printed unquoted as true or false, and only when present, so an absent
            // flag never shows up as false.
            str.append(isInversed());
        }
        if (hasIsIndex()) {
            str.append(", \"isIndex\": ");
            str.append(isIndex());
        }
        if (hasOrderPricePrecision()) {
            str.append(", \"orderPricePrecision\": ");
            // Decimals are formatted by Decimal64Utils.appendTo instead of appending the raw long,
            // and are left unquoted.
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
            str.append(", \"orderSizeCurrency\": ");
            str.append("\"");
            str.append(getOrderSizeCurrency());
            str.append("\"");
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
            str.append(", \"commissionCurrency\": ");
            str.append("\"");
            str.append(getCommissionCurrency());
            str.append("\"");
        }
        // Inherited Future and instrument fields follow this class's own properties, each again
        // written only when its has-test passes.
        if (hasExpirationDate()) {
            str.append(", \"expirationDate\": ");
            str.append("\"").append(getExpirationDate()).append("\"");
        }
        if (hasFirstTradedDate()) {
            str.append(", \"firstTradedDate\": ");
            str.append("\"").append(getFirstTradedDate()).append("\"");
        }
        if (hasLastTradedDate()) {
            str.append(", \"lastTradedDate\": ");
            str.append("\"").append(getLastTradedDate()).append("\"");
        }
        if (hasRollDate()) {
            str.append(", \"rollDate\": ");
            str.append("\"").append(getRollDate()).append("\"");
        }
        if (hasFirstNoticeDate()) {
            str.append(", \"firstNoticeDate\": ");
            str.append("\"").append(getFirstNoticeDate()).append("\"");
        }
        if (hasContractMonth()) {
            str.append(", \"contractMonth\": ");
            // Contract month and year are written unquoted.
            str.append(getContractMonth());
        }
        if (hasContractYear()) {
            str.append(", \"contractYear\": ");
            str.append(getContractYear());
        }
        if (hasRootSymbol()) {
            str.append(", \"rootSymbol\": ");
            str.append("\"");
            str.append(getRootSymbol());
            str.append("\"");
        }
        if (hasPriceFormat()) {
            str.append(", \"priceFormat\": ");
            // The price format writes itself into the same builder through its own
            // toString(StringBuilder).
            getPriceFormat().toString(str);
        }
        if (hasContractMonths()) {
            str.append(", \"contractMonths\": ");
            str.append("\"");
            str.append(getContractMonths());
            str.append("\"");
        }
        if (hasExchangeId()) {
            str.append(", \"exchangeId\": ");
            str.append("\"");
            str.append(getExchangeId());
            str.append("\"");
        }
        if (hasBrokerID()) {
            str.append(", \"brokerID\": ");
            str.append("\"");
            str.append(getBrokerID());
            str.append("\"");
        }
        if (hasName()) {
            str.append(", \"name\": ");
            str.append("\"");
            str.append(getName());
            str.append("\"");
        }
        if (hasMultiplier()) {
            str.append(", \"multiplier\": ");
            str.append(getMultiplier());
        }
        if (hasTick()) {
            str.append(", \"tick\": ");
            str.append(getTick());
        }
        if (hasIssueDate()) {
            str.append(", \"issueDate\": ");
            str.append("\"").append(getIssueDate()).append("\"");
        }
        if (hasInactiveDate()) {
            str.append(", \"inactiveDate\": ");
            str.append("\"").append(getInactiveDate()).append("\"");
        }
        if (hasCurrencyCode()) {
            str.append(", \"currencyCode\": ");
            // Currency code and alphanumeric code are appended unquoted.
            str.append(getCurrencyCode());
        }
        if (hasCurrencyAlphanumeric()) {
            str.append(", \"currencyAlphanumeric\": ");
            str.append(getCurrencyAlphanumeric());
        }
        if (hasCalendar()) {
            str.append(", \"calendar\": ");
            str.append("\"");
            str.append(getCalendar());
            str.append("\"");
        }
        if (hasTimeStampMs()) {
            // The timestamp combines the milliseconds and the nanosecond part, cast to int,
            // through formatNanos, and is written in quotes.
            str.append(", \"timestamp\": ").append("\"").append(formatNanos(getTimeStampMs(), (int) getNanoTime())).append("\"");
        }
        if (hasInstrumentType()) {
            str.append(", \"instrumentType\": ").append("\"").append(getInstrumentType()).append("\"");
        }
        if (hasSymbol()) {
            str.append(", \"symbol\": ");
            str.append("\"");
            str.append(getSymbol());
            str.append("\"");
        }
        // Closes the object and returns the caller's builder, so output can be chained into a
        // larger buffer.
        str.append("}");
        return str;
    }
}
