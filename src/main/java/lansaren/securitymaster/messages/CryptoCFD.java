/*
 * Holds one crypto CFD security record as a mutable object: on top of the inherited CFD fields it
 * keeps vendor naming, currency names and codes, order size and price limits, multipliers,
 * precisions and commissions. Each field has a get, set, has and nullify method, and absence is
 * marked by a sentinel (null, Short.MIN_VALUE or Decimal64Utils.NULL), not by a separate flag. The
 * methods nullify, reset, equals, hashCode, copyFrom and toString each handle the inherited part
 * first (toString prints it last), then go through this class's fields in declaration order,
 * checking hasX before using a value. Subclasses share the protected fields directly, and clone
 * works only through a subclass's createInstance.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;
import lansaren.timebase.api.messages.securities.CFD;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

/**
 * Schema annotations give the record type name and title. Each getter below carries its own field
 * name, title, encoding and nullability, so adding a field takes both the field and an annotated
 * getter.
 */
@SchemaElement (
        name = "lansaren.securitymaster.messages.CryptoCFD",
        title = "Crypto CFD Message"
)
public abstract class CryptoCFD extends CFD implements CryptoCFDInterface {

    // Fully qualified runtime name of this class, taken from the class object so that it follows a
    // package or class rename.
    public static final String CLASS_NAME = CryptoCFD.class.getName ();

    // -32768 marks a null SIGNED(16) value, -128L a null DECIMAL64 value
    protected short baseCurrency = Short.MIN_VALUE;
    // Text fields count as absent only when null, so an empty sequence is present. Setters store
    // whatever reference they are given. copyFrom replaces them with StringBuilders it owns and
    // later reuses.
    protected CharSequence currencyName = null;
    protected CharSequence baseCurrencyName = null;
    protected CharSequence vendorName = null;
    protected CharSequence security = null;
    protected CharSequence vendorFeedSecurity = null;
    protected CharSequence vendorTradingSecurity = null;
    protected CharSequence vendorBaseCurrency = null;
    protected CharSequence vendorCurrency = null;
    // A new instance starts with UNKNOWN, not null, so hasVendorStatus is true before any setter
    // is called.
    protected VendorStatus vendorStatus = VendorStatus.UNKNOWN;
    // Decimal fields hold the raw DECIMAL64 bit pattern in a long. They count as absent only when
    // equal to Decimal64Utils.NULL, and their values are compared with Decimal64Utils.equals in
    // equals.
    protected long orderPricePrecision = Decimal64Utils.NULL;
    protected long orderSizePrecision = Decimal64Utils.NULL;
    protected long orderPriceMultiplier = Decimal64Utils.NULL;
    protected long orderSizeMultiplier = Decimal64Utils.NULL;
    protected long minOrderSize = Decimal64Utils.NULL;
    protected long maxOrderSize = Decimal64Utils.NULL;
    protected CharSequence orderSizeCurrency = null;
    protected long minOrderPrice = Decimal64Utils.NULL;
    protected long maxOrderPrice = Decimal64Utils.NULL;
    protected long makerCommission = Decimal64Utils.NULL;
    protected long takerCommission = Decimal64Utils.NULL;
    protected CharSequence commissionCurrency = null;



    // Returns the raw short, sentinel included, so a caller must test hasBaseCurrency first.
    // Otherwise an absent value reads as Short.MIN_VALUE.
    @Override
    @SchemaElement (
            name = "baseCurrency",
            title = "Base Currency"
    )
    @SchemaType (
            encoding = "SIGNED(16)",
            isNullable = false
    )
    public short getBaseCurrency () {
        return baseCurrency;
    }

    // No range check: passing Short.MIN_VALUE here has the same effect as nullifyBaseCurrency, so
    // hasBaseCurrency then returns false.
    @Override
    public void setBaseCurrency (short value) {
        baseCurrency = value;
    }

    @Override
    public boolean hasBaseCurrency () {
        // Presence rests only on the sentinel, so every other short value, including zero and
        // negative ones, counts as present.
        return baseCurrency != Short.MIN_VALUE;
    }

    @Override
    public void nullifyBaseCurrency () {
        this.baseCurrency = Short.MIN_VALUE;
    }

    // Returns the stored reference, not a copy. If copyFrom created this value, it is a
    // StringBuilder that the next copyFrom clears and refills, which changes what an earlier
    // caller is holding.
    @Override
    @SchemaElement (
            name = "currencyName",
            title = "Currency Name"
    )
    @SchemaType (
            isNullable = true
    )
    public CharSequence getCurrencyName () {
        return currencyName;
    }

    // Keeps the caller's reference as is, so later changes to a mutable sequence show through this
    // record. Passing null is the same as nullifyCurrencyName.
    @Override
    public void setCurrencyName (CharSequence value) {
        currencyName = value;
    }

    @Override
    public boolean hasCurrencyName () {
        // Only null counts as absent. An empty string is present, takes part in equals and
        // hashCode, and is printed by toString as an empty quoted value.
        return currencyName != null;
    }

    @Override
    public void nullifyCurrencyName () {
        this.currencyName = null;
    }

    @Override
    @SchemaElement (
            name = "baseCurrencyName",
            title = "Base Currency Name"
    )
    @SchemaType (
            isNullable = true
    )
    public CharSequence getBaseCurrencyName () {
        return baseCurrencyName;
    }

    @Override
    public void setBaseCurrencyName (CharSequence value) {
        baseCurrencyName = value;
    }

    @Override
    public boolean hasBaseCurrencyName () {
        return baseCurrencyName != null;
    }

    @Override
    public void nullifyBaseCurrencyName () {
        this.baseCurrencyName = null;
    }

    @Override
    @SchemaElement (
            name = "vendorName",
            title = "Vendor Name"
    )
    @SchemaType (
            isNullable = true
    )
    public CharSequence getVendorName () {
        return vendorName;
    }

    // Stored by reference, like the other text setters. When this value is not a StringBuilder,
    // copyFrom leaves the object untouched and swaps in a new builder.
    @Override
    public void setVendorName (CharSequence value) {
        vendorName = value;
    }

    @Override
    public boolean hasVendorName () {
        return vendorName != null;
    }

    @Override
    public void nullifyVendorName () {
        this.vendorName = null;
    }

    // Same contract as the other nullable text getters: null means absent, and a non-null result
    // may be a builder that copyFrom reuses later.
    @Override
    @SchemaElement (
            name = "security",
            title = "Security"
    )
    @SchemaType (
            isNullable = true
    )
    public CharSequence getSecurity () {
        return security;
    }

    @Override
    public void setSecurity (CharSequence value) {
        security = value;
    }

    @Override
    public boolean hasSecurity () {
        return security != null;
    }

    @Override
    public void nullifySecurity () {
        this.security = null;
    }


    // The feed and trading vendor securities are independent fields. Setting one never touches the
    // other, and equals compares each separately.
    @Override
    @SchemaElement (
            name = "vendorFeedSecurity",
            title = "Vendor Security (Feed)"
    )
    @SchemaType (
            isNullable = true
    )
    public CharSequence getVendorFeedSecurity () {
        return vendorFeedSecurity;
    }

    @Override
    public void setVendorFeedSecurity (CharSequence value) {
        vendorFeedSecurity = value;
    }

    @Override
    public boolean hasVendorFeedSecurity () {
        return vendorFeedSecurity != null;
    }

    @Override
    public void nullifyVendorFeedSecurity () {
        this.vendorFeedSecurity = null;
    }

    @Override
    @SchemaElement (
            name = "vendorTradingSecurity",
            title = "Vendor Security (Trading)"
    )
    @SchemaType (
            isNullable = true
    )
    public CharSequence getVendorTradingSecurity () {
        return vendorTradingSecurity;
    }

    @Override
    public void setVendorTradingSecurity (CharSequence value) {
        vendorTradingSecurity = value;
    }

    @Override
    public boolean hasVendorTradingSecurity () {
        return vendorTradingSecurity != null;
    }

    @Override
    public void nullifyVendorTradingSecurity () {
        this.vendorTradingSecurity = null;
    }

    @Override
    @SchemaElement (
            name = "vendorBaseCurrency",
            title = "Vendor Base Currency"
    )
    @SchemaType (
            isNullable = true
    )
    public CharSequence getVendorBaseCurrency () {
        return vendorBaseCurrency;
    }

    @Override
    public void setVendorBaseCurrency (CharSequence value) {
        vendorBaseCurrency = value;
    }

    @Override
    public boolean hasVendorBaseCurrency () {
        return vendorBaseCurrency != null;
    }

    @Override
    public void nullifyVendorBaseCurrency () {
        this.vendorBaseCurrency = null;
    }

    @Override
    @SchemaElement (
            name = "vendorCurrency",
            title = "Vendor Currency"
    )
    @SchemaType (
            isNullable = true
    )
    public CharSequence getVendorCurrency () {
        return vendorCurrency;
    }

    @Override
    public void setVendorCurrency (CharSequence value) {
        vendorCurrency = value;
    }

    @Override
    public boolean hasVendorCurrency () {
        return vendorCurrency != null;
    }

    @Override
    public void nullifyVendorCurrency () {
        this.vendorCurrency = null;
    }

    // May return null after nullifyVendorStatus or setVendorStatus(null), but returns UNKNOWN
    // after construction or reset. Callers should check hasVendorStatus rather than compare
    // against UNKNOWN.
    @Override
    @SchemaElement (
            name = "vendorStatus",
            title = "Vendor Status"
    )
    @SchemaType (
            isNullable = true
    )
    public VendorStatus getVendorStatus () {
        return vendorStatus;
    }

    // Null is accepted and turns hasVendorStatus false. No other value check is made.
    @Override
    public void setVendorStatus (VendorStatus value) {
        vendorStatus = value;
    }

    @Override
    public boolean hasVendorStatus () {
        return vendorStatus != null;
    }

    @Override
    public void nullifyVendorStatus () {
        // Clears to null rather than UNKNOWN, so after nullify() this field reads as absent, while
        // after reset() it reads as present with UNKNOWN.
        this.vendorStatus = null;
    }


    // Returns DECIMAL64 bits, not a numeric long. Pass the result to Decimal64Utils, as toString
    // does with appendTo, instead of doing integer arithmetic on it.
    @Override
    @SchemaElement(name = "orderPricePrecision", title = "Order Price Precision")
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long getOrderPricePrecision () {
        return orderPricePrecision;
    }

    // Stores the bits unchecked. Passing Decimal64Utils.NULL is the same as
    // nullifyOrderPricePrecision.
    @Override
    public void setOrderPricePrecision (long value) {
        this.orderPricePrecision = value;
    }

    @Override
    public boolean hasOrderPricePrecision () {
        // Only the exact NULL bit pattern counts as absent. Any other encoding, zero included, is
        // present.
        return orderPricePrecision != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyOrderPricePrecision () {
        this.orderPricePrecision = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(name = "orderSizePrecision", title = "Order Size Precision")
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long getOrderSizePrecision () {
        return orderSizePrecision;
    }

    @Override
    public void setOrderSizePrecision (long value) {
        this.orderSizePrecision = value;
    }

    @Override
    public boolean hasOrderSizePrecision () {
        return orderSizePrecision != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyOrderSizePrecision () {
        this.orderSizePrecision = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(name = "orderPriceMultiplier", title = "Order Price Multiplier")
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long getOrderPriceMultiplier () {
        return orderPriceMultiplier;
    }

    @Override
    public void setOrderPriceMultiplier (long value) {
        this.orderPriceMultiplier = value;
    }

    @Override
    public boolean hasOrderPriceMultiplier () {
        return orderPriceMultiplier != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyOrderPriceMultiplier () {
        this.orderPriceMultiplier = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(name = "orderSizeMultiplier", title = "Order Size Multiplier")
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long getOrderSizeMultiplier () {
        return orderSizeMultiplier;
    }

    @Override
    public void setOrderSizeMultiplier (long value) {
        this.orderSizeMultiplier = value;
    }

    @Override
    public boolean hasOrderSizeMultiplier () {
        return orderSizeMultiplier != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyOrderSizeMultiplier () {
        this.orderSizeMultiplier = Decimal64Utils.NULL;
    }

    // Setting min and max order size never checks one against the other, so the record can hold a
    // minimum above the maximum.
    @Override
    @SchemaElement(name = "minOrderSize", title = "Min Order Size")
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long getMinOrderSize () {
        return minOrderSize;
    }

    @Override
    public void setMinOrderSize (long value) {
        this.minOrderSize = value;
    }

    @Override
    public boolean hasMinOrderSize () {
        return minOrderSize != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMinOrderSize () {
        this.minOrderSize = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(name = "maxOrderSize", title = "Max Order Size")
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long getMaxOrderSize () {
        return maxOrderSize;
    }

    @Override
    public void setMaxOrderSize (long value) {
        this.maxOrderSize = value;
    }

    @Override
    public boolean hasMaxOrderSize () {
        return maxOrderSize != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMaxOrderSize () {
        this.maxOrderSize = Decimal64Utils.NULL;
    }

    // Text field with the same presence, aliasing and copy rules as the other CharSequence fields.
    // It sits between the size and price decimals in every per-field method.
    @Override
    @SchemaElement (
            name = "orderSizeCurrency",
            title = "Order Size Currency"
    )
    @SchemaType (
            isNullable = true
    )
    public CharSequence getOrderSizeCurrency () {
        return orderSizeCurrency;
    }

    @Override
    public void setOrderSizeCurrency (CharSequence value) {
        orderSizeCurrency = value;
    }

    @Override
    public boolean hasOrderSizeCurrency () {
        return orderSizeCurrency != null;
    }

    @Override
    public void nullifyOrderSizeCurrency () {
        this.orderSizeCurrency = null;
    }

    // The order price bounds, like the size bounds, are independent DECIMAL64 fields with no
    // cross-check in their setters.
    @Override
    @SchemaElement(name = "minOrderPrice", title = "Min Order Price")
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long getMinOrderPrice () {
        return minOrderPrice;
    }

    @Override
    public void setMinOrderPrice (long value) {
        this.minOrderPrice = value;
    }

    @Override
    public boolean hasMinOrderPrice () {
        return minOrderPrice != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMinOrderPrice () {
        this.minOrderPrice = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(name = "maxOrderPrice", title = "Max Order Price")
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long getMaxOrderPrice () {
        return maxOrderPrice;
    }

    @Override
    public void setMaxOrderPrice (long value) {
        this.maxOrderPrice = value;
    }

    @Override
    public boolean hasMaxOrderPrice () {
        return maxOrderPrice != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMaxOrderPrice () {
        this.maxOrderPrice = Decimal64Utils.NULL;
    }

    // The maker and taker commissions are separate DECIMAL64 fields. Each one is compared, hashed,
    // copied and printed only when present.
    @Override
    @SchemaElement(name = "makerCommission", title = "Maker Commission")
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long getMakerCommission () {
        return makerCommission;
    }

    @Override
    public void setMakerCommission (long value) {
        this.makerCommission = value;
    }

    @Override
    public boolean hasMakerCommission () {
        return makerCommission != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMakerCommission () {
        this.makerCommission = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(name = "takerCommission", title = "Taker Commission")
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long getTakerCommission () {
        return takerCommission;
    }

    @Override
    public void setTakerCommission (long value) {
        this.takerCommission = value;
    }

    @Override
    public boolean hasTakerCommission () {
        return takerCommission != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyTakerCommission () {
        this.takerCommission = Decimal64Utils.NULL;
    }

    // Last field in declaration order, so it is the final item handled by equals, hashCode and
    // copyFrom, and the last of this class's own entries printed by toString.
    @Override
    @SchemaElement (
            name = "commissionCurrency",
            title = "Commission Currency"
    )
    @SchemaType (
            isNullable = true
    )
    public CharSequence getCommissionCurrency () {
        return commissionCurrency;
    }

    @Override
    public void setCommissionCurrency (CharSequence value) {
        commissionCurrency = value;
    }

    @Override
    public boolean hasCommissionCurrency () {
        return commissionCurrency != null;
    }

    @Override
    public void nullifyCommissionCurrency () {
        this.commissionCurrency = null;
    }

    // Always throws at this level. A concrete subclass must override it to return a fresh
    // instance, or clone fails with UnsupportedOperationException.
    @Override
    protected CryptoCFD createInstance () {
        throw new UnsupportedOperationException ();
    }

    // Clears the inherited fields through super first, then this class's fields through their own
    // nullify methods. A new field must be added here and also to reset, equals, hashCode,
    // copyFrom and toString.
    @Override
    public CryptoCFD nullify () {
        super.nullify ();
        nullifyBaseCurrency ();
        nullifyCurrencyName ();
        nullifyBaseCurrencyName ();
        nullifyVendorName ();
        nullifySecurity ();
        nullifyVendorFeedSecurity ();
        nullifyVendorTradingSecurity ();
        nullifyVendorBaseCurrency ();
        nullifyVendorCurrency ();
        // Sets the status to null, unlike reset, which restores UNKNOWN.
        nullifyVendorStatus ();
        nullifyOrderPricePrecision ();
        nullifyOrderSizePrecision ();
        nullifyOrderPriceMultiplier ();
        nullifyOrderSizeMultiplier ();
        nullifyMinOrderSize ();
        nullifyMaxOrderSize ();
        nullifyOrderSizeCurrency ();
        nullifyMinOrderPrice ();
        nullifyMaxOrderPrice ();
        nullifyMakerCommission ();
        nullifyTakerCommission ();
        nullifyCommissionCurrency ();

        // Returns this so that calls can be chained.
        return this;
    }

    // Writes this class's fields directly instead of going through the nullify methods, bringing
    // each back to its declared starting value. The one visible difference from nullify is
    // vendorStatus, which is set to UNKNOWN here.
    @Override
    public CryptoCFD reset () {
        super.reset ();
        baseCurrency = Short.MIN_VALUE;
        currencyName = null;
        baseCurrencyName = null;
        vendorName = null;
        security = null;
        vendorFeedSecurity = null;
        vendorTradingSecurity = null;
        vendorBaseCurrency = null;
        vendorCurrency = null;
        vendorStatus = VendorStatus.UNKNOWN;
        orderPricePrecision = Decimal64Utils.NULL;
        orderSizePrecision = Decimal64Utils.NULL;
        orderPriceMultiplier = Decimal64Utils.NULL;
        orderSizeMultiplier = Decimal64Utils.NULL;
        minOrderSize = Decimal64Utils.NULL;
        maxOrderSize = Decimal64Utils.NULL;
        orderSizeCurrency = null;
        minOrderPrice = Decimal64Utils.NULL;
        maxOrderPrice = Decimal64Utils.NULL;
        makerCommission = Decimal64Utils.NULL;
        takerCommission = Decimal64Utils.NULL;
        commissionCurrency = null;

        return this;
    }

    // Builds the copy by handing a new instance to copyFrom. The copy's text fields become new
    // StringBuilders with the same characters, so it shares no text buffers with this record for
    // these fields.
    @Override
    public CryptoCFD clone () {
        // Depends on the subclass override, since the version here throws.
        CryptoCFD t = createInstance ();
        t.copyFrom (this);
        return t;
    }


    // Compares presence first and then values, field by field, stopping at the first difference.
    // Text is compared by characters, not by implementation class.
    @Override
    public boolean equals (Object obj) {
        if (this == obj)
            return true;

        // The inherited fields are compared by the superclass before any of this class's fields.
        boolean superEquals = super.equals(obj);
        if (!superEquals)
            return false;

        // The argument must also be a CryptoCFDInfo to be cast. Otherwise the objects are not
        // equal even if the superclass accepted them.
        if (!(obj instanceof CryptoCFDInfo))
            return false;

        CryptoCFDInfo other = (CryptoCFDInfo) obj;


        // Checking presence on both sides first means the value check below only runs when both
        // sides have a value, and a sentinel is never compared with a real value.
        if (hasBaseCurrency () != other.hasBaseCurrency ())
            return false;

        if (hasBaseCurrency () && getBaseCurrency () != other.getBaseCurrency ())
            return false;

        if (hasCurrencyName () != other.hasCurrencyName ())
            return false;

        // A length mismatch ends the check before any character is compared. For example, lengths
        // 3 and 4 return false at once.
        if (hasCurrencyName ()) {
            if (getCurrencyName ().length () != other.getCurrencyName ().length ())
                return false;
            CharSequence s1 = getCurrencyName ();
            CharSequence s2 = other.getCurrencyName ();
            // When both sides have the same listed class, that class's own equals is used. Any
            // mixed pair, and any pair of StringBuilders (the type copyFrom produces), goes to
            // CharSequenceUtils.equals instead. So String "ABC" and StringBuilder "ABC" have
            // length 3 on both sides and reach the content comparison.
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                    (s1 instanceof String && s2 instanceof String) ||
                    (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals (s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals (s1, s2))
                    return false;
            }
        }

        if (hasBaseCurrencyName () != other.hasBaseCurrencyName ())
            return false;

        if (hasBaseCurrencyName ()) {
            if (getBaseCurrencyName ().length () != other.getBaseCurrencyName ().length ())
                return false;
            CharSequence s1 = getBaseCurrencyName ();
            CharSequence s2 = other.getBaseCurrencyName ();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                    (s1 instanceof String && s2 instanceof String) ||
                    (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals (s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals (s1, s2))
                    return false;
            }
        }

        if (hasVendorName () != other.hasVendorName ())
            return false;

        if (hasVendorName ()) {
            if (getVendorName ().length () != other.getVendorName ().length ())
                return false;
            CharSequence s1 = getVendorName ();
            CharSequence s2 = other.getVendorName ();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                    (s1 instanceof String && s2 instanceof String) ||
                    (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals (s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals (s1, s2))
                    return false;
            }
        }

        if (hasSecurity () != other.hasSecurity ())
            return false;

        if (hasSecurity ()) {
            if (getSecurity ().length () != other.getSecurity ().length ())
                return false;
            CharSequence s1 = getSecurity ();
            CharSequence s2 = other.getSecurity ();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                    (s1 instanceof String && s2 instanceof String) ||
                    (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals (s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals (s1, s2))
                    return false;
            }
        }

        if (hasVendorFeedSecurity () != other.hasVendorFeedSecurity ())
            return false;

        if (hasVendorFeedSecurity ()) {
            if (getVendorFeedSecurity ().length () != other.getVendorFeedSecurity ().length ())
                return false;
            CharSequence s1 = getVendorFeedSecurity ();
            CharSequence s2 = other.getVendorFeedSecurity ();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                    (s1 instanceof String && s2 instanceof String) ||
                    (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals (s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals (s1, s2))
                    return false;
            }
        }

        if (hasVendorTradingSecurity () != other.hasVendorTradingSecurity ())
            return false;

        if (hasVendorTradingSecurity ()) {
            if (getVendorTradingSecurity ().length () != other.getVendorTradingSecurity ().length ())
                return false;
            CharSequence s1 = getVendorTradingSecurity ();
            CharSequence s2 = other.getVendorTradingSecurity ();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                    (s1 instanceof String && s2 instanceof String) ||
                    (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals (s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals (s1, s2))
                    return false;
            }
        }

        if (hasVendorBaseCurrency () != other.hasVendorBaseCurrency ())
            return false;

        if (hasVendorBaseCurrency ()) {
            if (getVendorBaseCurrency ().length () != other.getVendorBaseCurrency ().length ())
                return false;
            CharSequence s1 = getVendorBaseCurrency ();
            CharSequence s2 = other.getVendorBaseCurrency ();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                    (s1 instanceof String && s2 instanceof String) ||
                    (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals (s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals (s1, s2))
                    return false;
            }
        }

        if (hasVendorCurrency () != other.hasVendorCurrency ())
            return false;

        if (hasVendorCurrency ()) {
            if (getVendorCurrency ().length () != other.getVendorCurrency ().length ())
                return false;
            CharSequence s1 = getVendorCurrency ();
            CharSequence s2 = other.getVendorCurrency ();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                    (s1 instanceof String && s2 instanceof String) ||
                    (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals (s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals (s1, s2))
                    return false;
            }
        }

        if (hasVendorStatus () != other.hasVendorStatus ())
            return false;

        // The enum status is compared by identity, which is correct for enum constants. Both sides
        // null has already passed the presence check.
        if (hasVendorStatus () && getVendorStatus () != other.getVendorStatus ())
            return false;

        if (hasOrderPricePrecision () != other.hasOrderPricePrecision ())
            return false;

        // Decimal values are compared with Decimal64Utils.equals, not with ==, once both sides are
        // known to be present.
        if (hasOrderPricePrecision () && !Decimal64Utils.equals (getOrderPricePrecision (), other.getOrderPricePrecision ()))
            return false;

        if (hasOrderSizePrecision () != other.hasOrderSizePrecision ())
            return false;

        if (hasOrderSizePrecision () && !Decimal64Utils.equals (getOrderSizePrecision (), other.getOrderSizePrecision ()))
            return false;

        if (hasOrderPriceMultiplier () != other.hasOrderPriceMultiplier ())
            return false;

        if (hasOrderPriceMultiplier () && !Decimal64Utils.equals (getOrderPriceMultiplier (), other.getOrderPriceMultiplier ()))
            return false;

        if (hasOrderSizeMultiplier () != other.hasOrderSizeMultiplier ())
            return false;

        if (hasOrderSizeMultiplier () && !Decimal64Utils.equals (getOrderSizeMultiplier (), other.getOrderSizeMultiplier ()))
            return false;

        if (hasMinOrderSize () != other.hasMinOrderSize ())
            return false;

        if (hasMinOrderSize () && !Decimal64Utils.equals (getMinOrderSize (), other.getMinOrderSize ()))
            return false;

        if (hasMaxOrderSize () != other.hasMaxOrderSize ())
            return false;

        if (hasMaxOrderSize () && !Decimal64Utils.equals (getMaxOrderSize (), other.getMaxOrderSize ()))
            return false;

        if (hasOrderSizeCurrency () != other.hasOrderSizeCurrency ())
            return false;

        if (hasOrderSizeCurrency ()) {
            if (getOrderSizeCurrency ().length () != other.getOrderSizeCurrency ().length ())
                return false;
            CharSequence s1 = getOrderSizeCurrency ();
            CharSequence s2 = other.getOrderSizeCurrency ();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                    (s1 instanceof String && s2 instanceof String) ||
                    (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals (s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals (s1, s2))
                    return false;
            }
        }

        if (hasMinOrderPrice () != other.hasMinOrderPrice ())
            return false;

        if (hasMinOrderPrice () && !Decimal64Utils.equals (getMinOrderPrice (), other.getMinOrderPrice ()))
            return false;

        if (hasMaxOrderPrice () != other.hasMaxOrderPrice ())
            return false;

        if (hasMaxOrderPrice () && !Decimal64Utils.equals (getMaxOrderPrice (), other.getMaxOrderPrice ()))
            return false;

        if (hasMakerCommission () != other.hasMakerCommission ())
            return false;

        if (hasMakerCommission () && !Decimal64Utils.equals (getMakerCommission (), other.getMakerCommission ()))
            return false;

        if (hasTakerCommission () != other.hasTakerCommission ())
            return false;

        if (hasTakerCommission () && !Decimal64Utils.equals (getTakerCommission (), other.getTakerCommission ()))
            return false;

        if (hasCommissionCurrency () != other.hasCommissionCurrency ())
            return false;

        if (hasCommissionCurrency ()) {
            if (getCommissionCurrency ().length () != other.getCommissionCurrency ().length ())
                return false;
            CharSequence s1 = getCommissionCurrency ();
            CharSequence s2 = other.getCommissionCurrency ();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                    (s1 instanceof String && s2 instanceof String) ||
                    (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals (s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals (s1, s2))
                    return false;
            }
        }


        // Reached only when every field matched, both in presence and in value.
        return true;
    }

    // Starts from the superclass hash and, for each present field in declaration order, multiplies
    // by 31 and adds that field's hash. Absent fields add nothing, so presence affects the result
    // only through which terms are added.
    @Override
    @SuppressWarnings("NonFinalFieldReferencedInHashCode")
    public int hashCode () {
        int hash = super.hashCode ();


        // The short widens to int and is added directly. For example, a superclass hash of 7 and
        // baseCurrency 5 give 7*31+5 = 222.
        if (hasBaseCurrency ())
            hash = hash * 31 + getBaseCurrency ();

        // Hashing the toString form gives a String and a StringBuilder with the same characters
        // the same hash, which matches the content comparison in equals.
        if (hasCurrencyName ())
            hash = hash * 31 + getCurrencyName ().toString ().hashCode ();

        if (hasBaseCurrencyName ())
            hash = hash * 31 + getBaseCurrencyName ().toString ().hashCode ();

        if (hasVendorName ())
            hash = hash * 31 + getVendorName ().toString ().hashCode ();

        if (hasSecurity ())
            hash = hash * 31 + getSecurity ().toString ().hashCode ();

        if (hasVendorFeedSecurity ())
            hash = hash * 31 + getVendorFeedSecurity ().toString ().hashCode ();

        if (hasVendorTradingSecurity ())
            hash = hash * 31 + getVendorTradingSecurity ().toString ().hashCode ();

        if (hasVendorBaseCurrency ())
            hash = hash * 31 + getVendorBaseCurrency ().toString ().hashCode ();

        if (hasVendorCurrency ())
            hash = hash * 31 + getVendorCurrency ().toString ().hashCode ();

        // The enum is hashed by its getNumber value rather than its identity hash, so the result
        // stays stable from run to run.
        if (hasVendorStatus ())
            hash = hash * 31 + getVendorStatus ().getNumber ();

        // Folds the 64 bits into an int by XOR-ing the high half into the low half. For example,
        // bits 0x0000000100000002 shifted right by 32 give 1, and the XOR gives
        // 0x0000000100000003, which casts to 3.
        if (hasOrderPricePrecision ())
            hash = hash * 31 + (int) (getOrderPricePrecision () ^ (getOrderPricePrecision () >>> 32));

        if (hasOrderSizePrecision ())
            hash = hash * 31 + (int) (getOrderSizePrecision () ^ (getOrderSizePrecision () >>> 32));

        if (hasOrderPriceMultiplier ())
            hash = hash * 31 + (int) (getOrderPriceMultiplier () ^ (getOrderPriceMultiplier () >>> 32));

        if (hasOrderSizeMultiplier ())
            hash = hash * 31 + (int) (getOrderSizeMultiplier () ^ (getOrderSizeMultiplier () >>> 32));

        if (hasMinOrderSize ())
            hash = hash * 31 + (int) (getMinOrderSize () ^ (getMinOrderSize () >>> 32));

        if (hasMaxOrderSize ())
            hash = hash * 31 + (int) (getMaxOrderSize () ^ (getMaxOrderSize () >>> 32));

        if (hasOrderSizeCurrency ())
            hash = hash * 31 + getOrderSizeCurrency ().toString ().hashCode ();

        if (hasMinOrderPrice ())
            hash = hash * 31 + (int) (getMinOrderPrice () ^ (getMinOrderPrice () >>> 32));

        if (hasMaxOrderPrice ())
            hash = hash * 31 + (int) (getMaxOrderPrice () ^ (getMaxOrderPrice () >>> 32));

        if (hasMakerCommission ())
            hash = hash * 31 + (int) (getMakerCommission () ^ (getMakerCommission () >>> 32));

        if (hasTakerCommission ())
            hash = hash * 31 + (int) (getTakerCommission () ^ (getTakerCommission () >>> 32));

        if (hasCommissionCurrency ())
            hash = hash * 31 + getCommissionCurrency ().toString ().hashCode ();

        return hash;
    }

    // Copies the inherited fields through super first. This class's fields are copied only when
    // the template is a CryptoCFDInfo, and for any other template they keep their current values.
    // Absent template fields are nullified here, not skipped.
    @Override
    public CryptoCFD copyFrom (RecordInfo template) {

        super.copyFrom (template);

        if (template instanceof CryptoCFDInfo) {
            CryptoCFDInfo t = (CryptoCFDInfo) template;


            // Scalars are copied by value. An absent template value clears this field rather than
            // leaving an old value in place.
            if (t.hasBaseCurrency ())
                this.setBaseCurrency (t.getBaseCurrency ());
            else
                nullifyBaseCurrency ();

            if (t.hasCurrencyName ()) {

                // Reuses the existing builder, clearing it in place when it is one. Otherwise it
                // installs a new builder, so the template's sequence is never stored by reference.
                // Anyone else holding the reused builder sees it emptied and refilled.
                if (hasCurrencyName () && ( getCurrencyName () instanceof StringBuilder))
                    ((StringBuilder) getCurrencyName ()).setLength (0);
                else
                    this.setCurrencyName (new StringBuilder ());
                ((StringBuilder) getCurrencyName ()).append (t.getCurrencyName ());

            } else
                nullifyCurrencyName ();

            if (t.hasBaseCurrencyName ()) {

                if (hasBaseCurrencyName () && ( getBaseCurrencyName () instanceof StringBuilder))
                    ((StringBuilder) getBaseCurrencyName ()).setLength (0);
                else
                    this.setBaseCurrencyName (new StringBuilder ());
                ((StringBuilder) getBaseCurrencyName ()).append (t.getBaseCurrencyName ());

            } else
                nullifyBaseCurrencyName ();

            if (t.hasVendorName ()) {

                if (hasVendorName () && ( getVendorName () instanceof StringBuilder))
                    ((StringBuilder) getVendorName ()).setLength (0);
                else
                    this.setVendorName (new StringBuilder ());
                ((StringBuilder) getVendorName ()).append (t.getVendorName ());

            } else
                nullifyVendorName ();

            if (t.hasSecurity ()) {

                if (hasSecurity () && ( getSecurity () instanceof StringBuilder))
                    ((StringBuilder) getSecurity ()).setLength (0);
                else
                    this.setSecurity (new StringBuilder ());
                ((StringBuilder) getSecurity ()).append (t.getSecurity ());

            } else
                nullifySecurity ();

            if (t.hasVendorFeedSecurity ()) {

                if (hasVendorFeedSecurity () && ( getVendorFeedSecurity () instanceof StringBuilder))
                    ((StringBuilder) getVendorFeedSecurity ()).setLength (0);
                else
                    this.setVendorFeedSecurity (new StringBuilder ());
                ((StringBuilder) getVendorFeedSecurity ()).append (t.getVendorFeedSecurity ());

            } else
                nullifyVendorFeedSecurity ();

            if (t.hasVendorTradingSecurity ()) {

                if (hasVendorTradingSecurity () && ( getVendorTradingSecurity () instanceof StringBuilder))
                    ((StringBuilder) getVendorTradingSecurity ()).setLength (0);
                else
                    this.setVendorTradingSecurity (new StringBuilder ());
                ((StringBuilder) getVendorTradingSecurity ()).append (t.getVendorTradingSecurity ());

            } else
                nullifyVendorTradingSecurity ();

            if (t.hasVendorBaseCurrency ()) {

                if (hasVendorBaseCurrency () && ( getVendorBaseCurrency () instanceof StringBuilder))
                    ((StringBuilder) getVendorBaseCurrency ()).setLength (0);
                else
                    this.setVendorBaseCurrency (new StringBuilder ());
                ((StringBuilder) getVendorBaseCurrency ()).append (t.getVendorBaseCurrency ());

            } else
                nullifyVendorBaseCurrency ();

            if (t.hasVendorCurrency ()) {

                if (hasVendorCurrency () && ( getVendorCurrency () instanceof StringBuilder))
                    ((StringBuilder) getVendorCurrency ()).setLength (0);
                else
                    this.setVendorCurrency (new StringBuilder ());
                ((StringBuilder) getVendorCurrency ()).append (t.getVendorCurrency ());

            } else
                nullifyVendorCurrency ();

            // The enum constant is copied by reference, which is enough because enum constants are
            // shared singletons.
            if (t.hasVendorStatus ())
                this.setVendorStatus (t.getVendorStatus ());
            else
                nullifyVendorStatus ();

            // Decimal bits are copied unchanged. No conversion or normalisation takes place.
            if (t.hasOrderPricePrecision ())
                this.setOrderPricePrecision (t.getOrderPricePrecision ());
            else
                nullifyOrderPricePrecision ();

            if (t.hasOrderSizePrecision ())
                this.setOrderSizePrecision (t.getOrderSizePrecision ());
            else
                nullifyOrderSizePrecision ();

            if (t.hasOrderPriceMultiplier ())
                this.setOrderPriceMultiplier (t.getOrderPriceMultiplier ());
            else
                nullifyOrderPriceMultiplier ();

            if (t.hasOrderSizeMultiplier ())
                this.setOrderSizeMultiplier (t.getOrderSizeMultiplier ());
            else
                nullifyOrderSizeMultiplier ();

            if (t.hasMinOrderSize ())
                this.setMinOrderSize (t.getMinOrderSize ());
            else
                nullifyMinOrderSize ();

            if (t.hasMaxOrderSize ())
                this.setMaxOrderSize (t.getMaxOrderSize ());
            else
                nullifyMaxOrderSize ();

            if (t.hasOrderSizeCurrency ()) {

                if (hasOrderSizeCurrency () && ( getOrderSizeCurrency () instanceof StringBuilder))
                    ((StringBuilder) getOrderSizeCurrency ()).setLength (0);
                else
                    this.setOrderSizeCurrency (new StringBuilder ());
                ((StringBuilder) getOrderSizeCurrency ()).append (t.getOrderSizeCurrency ());

            } else
                nullifyOrderSizeCurrency ();

            if (t.hasMinOrderPrice ())
                this.setMinOrderPrice (t.getMinOrderPrice ());
            else
                nullifyMinOrderPrice ();

            if (t.hasMaxOrderPrice ())
                this.setMaxOrderPrice (t.getMaxOrderPrice ());
            else
                nullifyMaxOrderPrice ();

            if (t.hasMakerCommission ())
                this.setMakerCommission (t.getMakerCommission ());
            else
                nullifyMakerCommission ();

            if (t.hasTakerCommission ())
                this.setTakerCommission (t.getTakerCommission ());
            else
                nullifyTakerCommission ();

            if (t.hasCommissionCurrency ()) {

                if (hasCommissionCurrency () && ( getCommissionCurrency () instanceof StringBuilder))
                    ((StringBuilder) getCommissionCurrency ()).setLength (0);
                else
                    this.setCommissionCurrency (new StringBuilder ());
                ((StringBuilder) getCommissionCurrency ()).append (t.getCommissionCurrency ());

            } else
                nullifyCommissionCurrency ();

        }

        // Returns this so that the call can be chained, for example after createInstance in clone.
        return this;
    }



    // Uses a new builder each call and returns its String form.
    @Override
    public String toString () {
        StringBuilder str = new StringBuilder ();
        return toString (str).toString ();
    }

    // Appends a JSON-like object to the caller's builder and returns that same builder. Only
    // present fields are written: this class's fields in declaration order, then the inherited
    // ones.
    @SuppressWarnings ({"deprecation"})
    @Override
    public StringBuilder toString (StringBuilder str) {
        // The type tag always comes first, so every later entry can begin with a comma and a
        // leading-comma check is never needed.
        str.append ("{ \"$type\":  \"CryptoCFD\"");

        if (hasBaseCurrency ()) {
            // The short is written unquoted, as a JSON number.
            str.append (", \"baseCurrency\": ").append (getBaseCurrency ());
        }

        if (hasCurrencyName ()) {
            // Text is placed between quotes exactly as stored, with no escaping of quote or
            // backslash characters inside the value.
            str.append (", \"currencyName\": \"").append (getCurrencyName ()).append ("\"");
        }

        if (hasBaseCurrencyName ()) {
            str.append (", \"baseCurrencyName\": \"").append (getBaseCurrencyName ()).append ("\"");
        }

        if (hasVendorName ()) {
            str.append (", \"vendorName\": \"").append (getVendorName ()).append ("\"");
        }

        if (hasSecurity ()) {
            str.append (", \"security\": \"").append (getSecurity ()).append ("\"");
        }

        if (hasVendorFeedSecurity ()) {
            str.append (", \"vendorFeedSecurity\": \"").append (getVendorFeedSecurity ()).append ("\"");
        }

        if (hasVendorTradingSecurity ()) {
            str.append (", \"vendorTradingSecurity\": \"").append (getVendorTradingSecurity ()).append ("\"");
        }

        if (hasVendorBaseCurrency ()) {
            str.append (", \"vendorBaseCurrency\": \"").append (getVendorBaseCurrency ()).append ("\"");
        }

        if (hasVendorCurrency ()) {
            str.append (", \"vendorCurrency\": \"").append (getVendorCurrency ()).append ("\"");
        }

        if (hasVendorStatus ()) {
            // The enum is written through its toString form, in quotes.
            str.append (", \"vendorStatus\": \"").append (getVendorStatus ()).append ("\"");
        }

        if (hasOrderPricePrecision ()) {
            str.append (", \"orderPricePrecision\": ");
            // Decimals are written unquoted through Decimal64Utils.appendTo, which formats the
            // DECIMAL64 bits straight into the builder.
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

        if (hasOrderSizeMultiplier ()) {
            str.append (", \"orderSizeMultiplier\": ");
            Decimal64Utils.appendTo (getOrderSizeMultiplier (), str);
        }

        if (hasMinOrderSize ()) {
            str.append (", \"minOrderSize\": ");
            Decimal64Utils.appendTo (getMinOrderSize (), str);
        }

        if (hasMaxOrderSize ()) {
            str.append (", \"maxOrderSize\": ");
            Decimal64Utils.appendTo (getMaxOrderSize (), str);
        }

        if (hasOrderSizeCurrency ()) {
            str.append (", \"orderSizeCurrency\": \"").append (getOrderSizeCurrency ()).append ("\"");
        }

        if (hasMinOrderPrice ()) {
            str.append (", \"minOrderPrice\": ");
            Decimal64Utils.appendTo (getMinOrderPrice (), str);
        }

        if (hasMaxOrderPrice ()) {
            str.append (", \"maxOrderPrice\": ");
            Decimal64Utils.appendTo (getMaxOrderPrice (), str);
        }

        if (hasMakerCommission ()) {
            str.append (", \"makerCommission\": ");
            Decimal64Utils.appendTo (getMakerCommission (), str);
        }

        if (hasTakerCommission ()) {
            str.append (", \"takerCommission\": ");
            Decimal64Utils.appendTo (getTakerCommission (), str);
        }

        if (hasCommissionCurrency ()) {
            str.append (", \"commissionCurrency\": \"").append (getCommissionCurrency ()).append ("\"");
        }

        // From here on the entries come from fields inherited through CFD, read through their has
        // and get methods.
        if (hasRolloverDate ()) {
            str.append (", \"rolloverDate\": \"").append (getRolloverDate ()).append ("\"");
        }

        if (hasUnderlying ()) {
            str.append (", \"underlying\": \"").append (getUnderlying ()).append ("\"");
        }

        if (hasExchangeId ()) {
            str.append (", \"exchangeId\": \"").append (getExchangeId ()).append ("\"");
        }

        if (hasBrokerID ()) {
            str.append (", \"brokerID\": \"").append (getBrokerID ()).append ("\"");
        }

        if (hasName ()) {
            str.append (", \"name\": \"").append (getName ()).append ("\"");
        }

        if (hasMultiplier ()) {
            // Multiplier and tick are appended unquoted, using the builder's append for whatever
            // type their getters return.
            str.append (", \"multiplier\": ").append (getMultiplier ());
        }

        if (hasTick ()) {
            str.append (", \"tick\": ").append (getTick ());
        }

        if (hasIssueDate ()) {
            str.append (", \"issueDate\": \"").append (getIssueDate ()).append ("\"");
        }

        if (hasInactiveDate ()) {
            str.append (", \"inactiveDate\": \"").append (getInactiveDate ()).append ("\"");
        }

        if (hasCurrencyCode ()) {
            // Currency code and alphanumeric currency are also written without quotes.
            str.append (", \"currencyCode\": ").append (getCurrencyCode ());
        }

        if (hasCurrencyAlphanumeric ()) {
            str.append (", \"currencyAlphanumeric\": ").append (getCurrencyAlphanumeric ());
        }

        if (hasCalendar ()) {
            str.append (", \"calendar\": \"").append (getCalendar ()).append ("\"");
        }

        if (hasTimeStampMs ()) {
            // The timestamp key is written as "timestamp". Its value is formatted by formatNanos
            // from the millisecond time plus the nano part cast to int.
            str.append (", \"timestamp\": \"").append (formatNanos (getTimeStampMs (), (int) getNanoTime ())).append ("\"");
        }

        if (hasInstrumentType ()) {
            str.append (", \"instrumentType\": \"").append (getInstrumentType ()).append ("\"");
        }

        if (hasSymbol ()) {
            str.append (", \"symbol\": \"").append (getSymbol ()).append ("\"");
        }

        // Closes the object. Absent fields leave no key at all, so an empty record prints only the
        // type tag.
        str.append ("}");

        return str;
    }


}
