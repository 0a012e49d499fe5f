/*
 * Holds one BitMart currency record as a mutable message that adds nine optional fields to the
 * inherited crypto-currency fields. Each field is a plain value whose sentinel means absent: null
 * for the two text fields, Decimal64Utils.NULL for the five decimal fields and Integer.MIN_VALUE
 * for the two int fields. Each field has a getter, setter, has-check and nullify method. nullify,
 * reset, copyFrom, equals and hashCode first call the parent version and then handle the nine
 * local fields, while toString writes local and inherited fields itself. clone builds a fresh
 * instance through createInstance and fills it with copyFrom, so copied text fields become
 * StringBuilders owned by the copy.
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
 * The schema name and title here, together with the field-level SchemaElement and SchemaType
 * annotations on the getters, describe how each field is typed, encoded and allowed to be null in
 * the record schema.
 */
@SchemaElement(name = "lansaren.securitymaster.messages.BitMartCurrency", title = "BitMart Currency")
@Vendors("BITMART")
public class BitMartCurrency extends CryptoCurrency implements BitMartCurrencyInterface {
    /**
     * Fully qualified class name, computed once from the class itself so it follows the class if
     * it is moved.
     */
    public static final String CLASS_NAME = BitMartCurrency.class.getName();
    /**
     * Null means the vendor id is absent; hasVendorId tests exactly this, and toString and equals
     * skip the field while it is null.
     */
    protected java.lang.CharSequence vendorId = null;

    /**
     * Decimal64 value packed in a long; Decimal64Utils.NULL is the absent marker, so it is
     * compared by equality rather than as a number.
     */
    protected long quoteIncrement = Decimal64Utils.NULL;

    protected long baseMinSize = Decimal64Utils.NULL;

    protected long baseMaxSize = Decimal64Utils.NULL;

    protected long minBuyAmount = Decimal64Utils.NULL;

    protected long minSellAmount = Decimal64Utils.NULL;

    /**
     * Integer.MIN_VALUE is the absent marker, so that one int value can never be stored as a real
     * precision: setting it makes hasPriceMinPrecision report false.
     */
    protected int priceMinPrecision = Integer.MIN_VALUE;

    protected int priceMaxPrecision = Integer.MIN_VALUE;

    /**
     * Text field with null as its absent marker, handled the same way as vendorId by copyFrom,
     * equals and toString.
     */
    protected java.lang.CharSequence expiration = null;

    /**
     * Vendor Id of currency
     */
    @Override
    @SchemaElement(name = "vendorId", title = "Vendor Id")
    @SchemaType(isNullable = true)
    public java.lang.CharSequence getVendorId() {
        return vendorId;
    }

    /**
     * Vendor Id of currency
     */
    @Override
    public void setVendorId(java.lang.CharSequence value) {
        // Stores the caller's reference as given; a StringBuilder passed here is later cleared and
        // refilled in place by copyFrom, so anyone still holding it sees that change.
        this.vendorId = value;
    }

    /**
     * Checks if the value of Vendor Id in the current message contains a value
     */
    @Override
    public boolean hasVendorId() {
        return (vendorId != null);
    }

    /**
     * Remove the value of Vendor Id from the current message
     */
    @Override
    public void nullifyVendorId() {
        vendorId = null;
    }

    /**
     * Quote Increment
     */
    @Override
    @SchemaElement(name = "quoteIncrement", title = "Quote Increment")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getQuoteIncrement() {
        return quoteIncrement;
    }

    /**
     * Quote Increment
     */
    @Override
    public void setQuoteIncrement(long value) {
        // Any long is accepted, including Decimal64Utils.NULL, in which case this call has the
        // same effect as nullifyQuoteIncrement.
        this.quoteIncrement = value;
    }

    /**
     * Checks if the value of Quote Increment in the current message contains a value
     */
    @Override
    public boolean hasQuoteIncrement() {
        // Presence is decided only by comparison with the sentinel, so a stored zero still counts
        // as a value.
        return (this.quoteIncrement != Decimal64Utils.NULL);
    }

    /**
     * Remove the value of Quote Increment from the current message
     */
    @Override
    public void nullifyQuoteIncrement() {
        this.quoteIncrement = Decimal64Utils.NULL;
    }

    /**
     * Smallest order size
     */
    @Override
    @SchemaElement(name = "baseMinSize", title = "Base Min Size")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getBaseMinSize() {
        return baseMinSize;
    }

    /**
     * Smallest order size
     */
    @Override
    public void setBaseMinSize(long value) {
        this.baseMinSize = value;
    }

    /**
     * Checks if the value of Base Min Size in the current message contains a value
     */
    @Override
    public boolean hasBaseMinSize() {
        return (this.baseMinSize != Decimal64Utils.NULL);
    }

    /**
     * Remove the value of Base Min Size from the current message
     */
    @Override
    public void nullifyBaseMinSize() {
        this.baseMinSize = Decimal64Utils.NULL;
    }

    /**
     * Largest order size
     */
    @Override
    @SchemaElement(name = "baseMaxSize", title = "Base Max Size")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getBaseMaxSize() {
        return baseMaxSize;
    }

    /**
     * Largest order size
     */
    @Override
    public void setBaseMaxSize(long value) {
        this.baseMaxSize = value;
    }

    /**
     * Checks if the value of Base Max Size in the current message contains a value
     */
    @Override
    public boolean hasBaseMaxSize() {
        return (this.baseMaxSize != Decimal64Utils.NULL);
    }

    /**
     * Remove the value of Base Max Size from the current message
     */
    @Override
    public void nullifyBaseMaxSize() {
        this.baseMaxSize = Decimal64Utils.NULL;
    }

    /**
     * Smallest order size
     */
    @Override
    @SchemaElement(name = "minBuyAmount", title = "Min Buy Amount")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getMinBuyAmount() {
        return minBuyAmount;
    }

    /**
     * Smallest order size
     */
    @Override
    public void setMinBuyAmount(long value) {
        this.minBuyAmount = value;
    }

    /**
     * Checks if the value of Min Buy Amount in the current message contains a value
     */
    @Override
    public boolean hasMinBuyAmount() {
        return (this.minBuyAmount != Decimal64Utils.NULL);
    }

    /**
     * Remove the value of Min Buy Amount from the current message
     */
    @Override
    public void nullifyMinBuyAmount() {
        this.minBuyAmount = Decimal64Utils.NULL;
    }

    /**
     * Smallest order size
     */
    @Override
    @SchemaElement(name = "minSellAmount", title = "Min Sell Amount")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getMinSellAmount() {
        return minSellAmount;
    }

    /**
     * Smallest order size
     */
    @Override
    public void setMinSellAmount(long value) {
        this.minSellAmount = value;
    }

    /**
     * Checks if the value of Min Sell Amount in the current message contains a value
     */
    @Override
    public boolean hasMinSellAmount() {
        return (this.minSellAmount != Decimal64Utils.NULL);
    }

    /**
     * Remove the value of Min Sell Amount from the current message
     */
    @Override
    public void nullifyMinSellAmount() {
        this.minSellAmount = Decimal64Utils.NULL;
    }

    /**
     * Vendor specific parameter
     */
    @Override
    @SchemaElement(name = "priceMinPrecision", title = "Price Min Precision")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getPriceMinPrecision() {
        return priceMinPrecision;
    }

    /**
     * Vendor specific parameter
     */
    @Override
    public void setPriceMinPrecision(int value) {
        // Passing Integer.MIN_VALUE here is the same as calling nullifyPriceMinPrecision, because
        // hasPriceMinPrecision then returns false.
        this.priceMinPrecision = value;
    }

    /**
     * Checks if the value of Price Min Precision in the current message contains a value
     */
    @Override
    public boolean hasPriceMinPrecision() {
        // A precision of 0 or any negative number other than Integer.MIN_VALUE still counts as
        // present.
        return (this.priceMinPrecision != Integer.MIN_VALUE);
    }

    /**
     * Remove the value of Price Min Precision from the current message
     */
    @Override
    public void nullifyPriceMinPrecision() {
        this.priceMinPrecision = Integer.MIN_VALUE;
    }

    /**
     * Vendor specific parameter
     */
    @Override
    @SchemaElement(name = "priceMaxPrecision", title = "Price Max Precision")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getPriceMaxPrecision() {
        return priceMaxPrecision;
    }

    /**
     * Vendor specific parameter
     */
    @Override
    public void setPriceMaxPrecision(int value) {
        this.priceMaxPrecision = value;
    }

    /**
     * Checks if the value of Price Max Precision in the current message contains a value
     */
    @Override
    public boolean hasPriceMaxPrecision() {
        return (this.priceMaxPrecision != Integer.MIN_VALUE);
    }

    /**
     * Remove the value of Price Max Precision from the current message
     */
    @Override
    public void nullifyPriceMaxPrecision() {
        this.priceMaxPrecision = Integer.MIN_VALUE;
    }

    /**
     * Vendor specific parameter
     */
    @Override
    @SchemaElement(name = "expiration", title = "Expiration")
    @SchemaType(isNullable = true)
    public java.lang.CharSequence getExpiration() {
        return expiration;
    }

    /**
     * Vendor specific parameter
     */
    @Override
    public void setExpiration(java.lang.CharSequence value) {
        this.expiration = value;
    }

    /**
     * Checks if the value of Expiration in the current message contains a value
     */
    @Override
    public boolean hasExpiration() {
        return (expiration != null);
    }

    /**
     * Remove the value of Expiration from the current message
     */
    @Override
    public void nullifyExpiration() {
        expiration = null;
    }

    /**
     * clone calls this factory so that it gets an instance of the right class, and any subclass
     * must override it to return its own type or its clones will be plain BitMartCurrency objects.
     */
    @Override
    protected BitMartCurrency createInstance() {
        return new BitMartCurrency ();
    }

    /**
     * Sets all fields of the current message to NULL
     */
    @Override
    public BitMartCurrency nullify() {
        // The parent fields are cleared first, then each local field through its nullify method,
        // so an override of one of those methods also takes part here; returning this allows
        // chained calls.
        super.nullify();
        nullifyVendorId();
        nullifyQuoteIncrement();
        nullifyBaseMinSize();
        nullifyBaseMaxSize();
        nullifyMinBuyAmount();
        nullifyMinSellAmount();
        nullifyPriceMinPrecision();
        nullifyPriceMaxPrecision();
        nullifyExpiration();
        return this;
    }

    /**
     * Clears the current message, any attributes that existed before the reset are removed
     */
    @Override
    public BitMartCurrency reset() {
        // Unlike nullify, this writes the sentinels straight into the fields, so overrides of the
        // nullify methods are bypassed; the end state of the nine local fields is the same.
        super.reset();
        vendorId = null;
        quoteIncrement = Decimal64Utils.NULL;
        baseMinSize = Decimal64Utils.NULL;
        baseMaxSize = Decimal64Utils.NULL;
        minBuyAmount = Decimal64Utils.NULL;
        minSellAmount = Decimal64Utils.NULL;
        priceMinPrecision = Integer.MIN_VALUE;
        priceMaxPrecision = Integer.MIN_VALUE;
        expiration = null;
        return this;
    }

    /**
     * Returns an exact copy of the current message.
     */
    @Override
    @SuppressWarnings("CloneDoesntCallSuperClone")
    public BitMartCurrency clone() {
        // A new instance is built by createInstance and filled by copyFrom instead of
        // Object.clone, so the text fields of the copy are new StringBuilders and not shared with
        // this message.
        BitMartCurrency t = createInstance();
        t.copyFrom(this);
        return t;
    }

    /**
     * Compares the current message against another message and returns true if they are identical.
     * <ul>
     * <li><b>this</b> Reference to current instance</li>
     * <li><b>obj</b> Reference to object to compare with for equality</li>
     * </ul>
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The parent compares the inherited fields first, so a mismatch there returns false before
        // any BitMart field is looked at.
        boolean superEquals = super.equals(obj);
        if (!superEquals) return false;
        // Any object implementing BitMartCurrencyInfo can be equal to this one, not only another
        // BitMartCurrency.
        if(!(obj instanceof BitMartCurrencyInfo)) return false;
        BitMartCurrencyInfo other = (BitMartCurrencyInfo) obj;
        // Presence must match before values are compared: one side absent and the other present is
        // unequal, and both absent counts as equal.
        if(hasVendorId() != other.hasVendorId())
            return false;
        if(hasVendorId()) {
            // Different lengths reject cheaply before the characters are compared.
            if(getVendorId().length() != other.getVendorId().length()) {
                return false;
            }
            java.lang.CharSequence s1 = getVendorId(), s2 = other.getVendorId();
            // Only same-class pairs of MutableString, String or BinaryAsciiString use that class's
            // own equals. Any other pair, including two StringBuilders as produced by copyFrom,
            // goes to CharSequenceUtils.equals, because StringBuilder.equals in Java compares
            // identity only.
            if((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof java.lang.String && s2 instanceof java.lang.String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if(!s1.equals(s2))
                    return false;
            }
            else if(!CharSequenceUtils.equals(s1, s2))
                return false;
        }
        if(hasQuoteIncrement() != other.hasQuoteIncrement())
            return false;
        // Decimal values are compared with Decimal64Utils.equals, not with == on the raw long.
        if (hasQuoteIncrement() && !Decimal64Utils.equals(getQuoteIncrement(),other.getQuoteIncrement()))
            return false;
        if(hasBaseMinSize() != other.hasBaseMinSize())
            return false;
        if (hasBaseMinSize() && !Decimal64Utils.equals(getBaseMinSize(),other.getBaseMinSize()))
            return false;
        if(hasBaseMaxSize() != other.hasBaseMaxSize())
            return false;
        if (hasBaseMaxSize() && !Decimal64Utils.equals(getBaseMaxSize(),other.getBaseMaxSize()))
            return false;
        if(hasMinBuyAmount() != other.hasMinBuyAmount())
            return false;
        if (hasMinBuyAmount() && !Decimal64Utils.equals(getMinBuyAmount(),other.getMinBuyAmount()))
            return false;
        if(hasMinSellAmount() != other.hasMinSellAmount())
            return false;
        if (hasMinSellAmount() && !Decimal64Utils.equals(getMinSellAmount(),other.getMinSellAmount()))
            return false;
        if(hasPriceMinPrecision() != other.hasPriceMinPrecision())
            return false;
        // The int fields are compared directly once both sides are known to be present.
        if (hasPriceMinPrecision() && getPriceMinPrecision() != other.getPriceMinPrecision())
            return false;
        if(hasPriceMaxPrecision() != other.hasPriceMaxPrecision())
            return false;
        if (hasPriceMaxPrecision() && getPriceMaxPrecision() != other.getPriceMaxPrecision())
            return false;
        if(hasExpiration() != other.hasExpiration())
            return false;
        if(hasExpiration()) {
            if(getExpiration().length() != other.getExpiration().length()) {
                return false;
            }
            java.lang.CharSequence s1 = getExpiration(), s2 = other.getExpiration();
            // Same type dispatch as for vendorId, applied to the expiration text.
            if((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof java.lang.String && s2 instanceof java.lang.String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if(!s1.equals(s2))
                    return false;
            }
            else if(!CharSequenceUtils.equals(s1, s2))
                return false;
        }
        return true;
    }

    /**
     * Mixes each present field into the parent's hash with the multiplier 31, and absent fields
     * add nothing. For example, if the parent hash is 1 and only priceMinPrecision is set to 8,
     * the result is 1 * 31 + 8 = 39.
     */
    @Override
    public int hashCode() {
        int hash = super.hashCode();
        if(hasVendorId())
            hash = hash * 31 + (getVendorId().toString().hashCode());
        if(hasQuoteIncrement())
            hash = hash * 31 + ((int) (getQuoteIncrement() ^ (getQuoteIncrement() >>> 32)));
        if(hasBaseMinSize())
            hash = hash * 31 + ((int) (getBaseMinSize() ^ (getBaseMinSize() >>> 32)));
        if(hasBaseMaxSize())
            hash = hash * 31 + ((int) (getBaseMaxSize() ^ (getBaseMaxSize() >>> 32)));
        if(hasMinBuyAmount())
            hash = hash * 31 + ((int) (getMinBuyAmount() ^ (getMinBuyAmount() >>> 32)));
        if(hasMinSellAmount())
            hash = hash * 31 + ((int) (getMinSellAmount() ^ (getMinSellAmount() >>> 32)));
        if(hasPriceMinPrecision())
            hash = hash * 31 + (getPriceMinPrecision());
        if(hasPriceMaxPrecision())
            hash = hash * 31 + (getPriceMaxPrecision());
        if(hasExpiration())
            hash = hash * 31 + (getExpiration().toString().hashCode());
        return hash;
    }

    /**
     * Copies all attributes from the template message into the current message replacing any previous attributes
     * <ul>
     * <li><b>this</b> Reference to current instance</li>
     * <li><b>template</b> Template instance to copy attributes into the current message from. This instance is not modified</li>
     * </ul>
     */
    @Override
    public BitMartCurrency copyFrom(RecordInfo template) {
        // The parent copies the inherited fields first. The local fields are touched only when the
        // template implements BitMartCurrencyInfo; for any other RecordInfo they keep their old
        // values.
        super.copyFrom(template);
        if(template instanceof BitMartCurrencyInfo) {
            BitMartCurrencyInfo t = (BitMartCurrencyInfo) template;
            // An existing StringBuilder is emptied and reused, and any other current value, or
            // none, is replaced by a new StringBuilder. Either way the characters are copied, so
            // later changes to the template's text do not reach this message.
            if(t.hasVendorId()) {
                if(hasVendorId() && getVendorId() instanceof java.lang.StringBuilder)
                    ((java.lang.StringBuilder)getVendorId()).setLength(0);
                else
                    setVendorId(new java.lang.StringBuilder());
                ((java.lang.StringBuilder)getVendorId()).append(t.getVendorId());
            }
            else
                nullifyVendorId();
            // Each scalar field either takes the template's value or is nullified, so a field
            // absent in the template is also cleared here instead of keeping its previous value.
            if(t.hasQuoteIncrement())
                setQuoteIncrement(t.getQuoteIncrement());
            else
                nullifyQuoteIncrement();
            if(t.hasBaseMinSize())
                setBaseMinSize(t.getBaseMinSize());
            else
                nullifyBaseMinSize();
            if(t.hasBaseMaxSize())
                setBaseMaxSize(t.getBaseMaxSize());
            else
                nullifyBaseMaxSize();
            if(t.hasMinBuyAmount())
                setMinBuyAmount(t.getMinBuyAmount());
            else
                nullifyMinBuyAmount();
            if(t.hasMinSellAmount())
                setMinSellAmount(t.getMinSellAmount());
            else
                nullifyMinSellAmount();
            if(t.hasPriceMinPrecision())
                setPriceMinPrecision(t.getPriceMinPrecision());
            else
                nullifyPriceMinPrecision();
            if(t.hasPriceMaxPrecision())
                setPriceMaxPrecision(t.getPriceMaxPrecision());
            else
                nullifyPriceMaxPrecision();
            // Same reuse-or-allocate copy as for vendorId, so expiration also ends up as a
            // StringBuilder owned by this message.
            if(t.hasExpiration()) {
                if(hasExpiration() && getExpiration() instanceof java.lang.StringBuilder)
                    ((java.lang.StringBuilder)getExpiration()).setLength(0);
                else
                    setExpiration(new java.lang.StringBuilder());
                ((java.lang.StringBuilder)getExpiration()).append(t.getExpiration());
            }
            else
                nullifyExpiration();
        }
        return this;
    }
    /**
     * Returns a string representation of the current message in JSON format
     */
    public String toString() {
        // Builds the text in a fresh builder by way of the appending overload below.
        StringBuilder str = new StringBuilder();
        return toString(str).toString();
    }

    /**
     * Appends a JSON-style object to the given builder and returns that same builder, so callers
     * can reuse one buffer. The local BitMart fields come first, then the inherited ones, and each
     * appears only when its has-check is true. For example, with only priceMinPrecision set to 8
     * the output is { "$type":  "BitMartCurrency", "priceMinPrecision": 8}.
     */
    public StringBuilder toString(StringBuilder str) {
        str.append("{ \"$type\":  \"BitMartCurrency\"");
        if(hasVendorId())
            str.append(", \"vendorId\": \"").append((getVendorId())).append("\"");
        if(hasQuoteIncrement()) {
            str.append(", \"quoteIncrement\": ");
            // Decimal values are written by Decimal64Utils.appendTo straight into the builder,
            // without quotes.
            Decimal64Utils.appendTo(getQuoteIncrement(), str);
        }
        if(hasBaseMinSize()) {
            str.append(", \"baseMinSize\": ");
            Decimal64Utils.appendTo(getBaseMinSize(), str);
        }
        if(hasBaseMaxSize()) {
            str.append(", \"baseMaxSize\": ");
            Decimal64Utils.appendTo(getBaseMaxSize(), str);
        }
        if(hasMinBuyAmount()) {
            str.append(", \"minBuyAmount\": ");
            Decimal64Utils.appendTo(getMinBuyAmount(), str);
        }
        if(hasMinSellAmount()) {
            str.append(", \"minSellAmount\": ");
            Decimal64Utils.appendTo(getMinSellAmount(), str);
        }
        if(hasPriceMinPrecision())
            str.append(", \"priceMinPrecision\": ").append(getPriceMinPrecision());
        if(hasPriceMaxPrecision())
            str.append(", \"priceMaxPrecision\": ").append(getPriceMaxPrecision());
        if(hasExpiration())
            str.append(", \"expiration\": \"").append((getExpiration())).append("\"");
        if(hasCurrencyName())
            str.append(", \"currencyName\": \"").append((getCurrencyName())).append("\"");
        if(hasBaseCurrencyName())
            str.append(", \"baseCurrencyName\": \"").append((getBaseCurrencyName())).append("\"");
        if(hasVendorName())
            str.append(", \"vendorName\": \"").append((getVendorName())).append("\"");
        if(hasSecurity())
            str.append(", \"security\": \"").append((getSecurity())).append("\"");
        if(hasVendorFeedSecurity())
            str.append(", \"vendorFeedSecurity\": \"").append((getVendorFeedSecurity())).append("\"");
        if(hasVendorTradingSecurity())
            str.append(", \"vendorTradingSecurity\": \"").append((getVendorTradingSecurity())).append("\"");
        if(hasVendorBaseCurrency())
            str.append(", \"vendorBaseCurrency\": \"").append((getVendorBaseCurrency())).append("\"");
        if(hasVendorCurrency())
            str.append(", \"vendorCurrency\": \"").append((getVendorCurrency())).append("\"");
        if(hasVendorStatus())
            str.append(", \"vendorStatus\": \"").append((getVendorStatus())).append("\"");
        if(hasOrderPricePrecision()) {
            str.append(", \"orderPricePrecision\": ");
            Decimal64Utils.appendTo(getOrderPricePrecision(), str);
        }
        if(hasOrderSizePrecision()) {
            str.append(", \"orderSizePrecision\": ");
            Decimal64Utils.appendTo(getOrderSizePrecision(), str);
        }
        if(hasOrderPriceMultiplier()) {
            str.append(", \"orderPriceMultiplier\": ");
            Decimal64Utils.appendTo(getOrderPriceMultiplier(), str);
        }
        if(hasOrderSizeMultiplier()) {
            str.append(", \"orderSizeMultiplier\": ");
            Decimal64Utils.appendTo(getOrderSizeMultiplier(), str);
        }
        if(hasMinOrderSize()) {
            str.append(", \"minOrderSize\": ");
            Decimal64Utils.appendTo(getMinOrderSize(), str);
        }
        if(hasMaxOrderSize()) {
            str.append(", \"maxOrderSize\": ");
            Decimal64Utils.appendTo(getMaxOrderSize(), str);
        }
        if(hasOrderSizeCurrency())
            str.append(", \"orderSizeCurrency\": \"").append((getOrderSizeCurrency())).append("\"");
        if(hasMinOrderPrice()) {
            str.append(", \"minOrderPrice\": ");
            Decimal64Utils.appendTo(getMinOrderPrice(), str);
        }
        if(hasMaxOrderPrice()) {
            str.append(", \"maxOrderPrice\": ");
            Decimal64Utils.appendTo(getMaxOrderPrice(), str);
        }
        if(hasMakerCommission()) {
            str.append(", \"makerCommission\": ");
            Decimal64Utils.appendTo(getMakerCommission(), str);
        }
        if(hasTakerCommission()) {
            str.append(", \"takerCommission\": ");
            Decimal64Utils.appendTo(getTakerCommission(), str);
        }
        if(hasCommissionCurrency())
            str.append(", \"commissionCurrency\": \"").append((getCommissionCurrency())).append("\"");
        if(hasCurrencyType())
            str.append(", \"currencyType\": \"").append((getCurrencyType())).append("\"");
        if(hasBaseCurrency())
            str.append(", \"baseCurrency\": ").append((getBaseCurrency()));
        if(hasBaseCurrencyAlphanumeric())
            str.append(", \"baseCurrencyAlphanumeric\": ").append((getBaseCurrencyAlphanumeric()));
        if(hasPricingSource())
            str.append(", \"pricingSource\": \"").append((getPricingSource())).append("\"");
        if(hasInverseQuoted())
            str.append(", \"inverseQuoted\": ").append((getInverseQuoted()));
        if(hasExchangeId())
            str.append(", \"exchangeId\": \"").append((getExchangeId())).append("\"");
        if(hasBrokerID())
            str.append(", \"brokerID\": \"").append((getBrokerID())).append("\"");
        if(hasName())
            str.append(", \"name\": \"").append((getName())).append("\"");
        if(hasMultiplier())
            str.append(", \"multiplier\": ").append((getMultiplier()));
        if(hasTick())
            str.append(", \"tick\": ").append((getTick()));
        if(hasIssueDate())
            str.append(", \"issueDate\": \"").append((getIssueDate())).append("\"");
        if(hasInactiveDate())
            str.append(", \"inactiveDate\": \"").append((getInactiveDate())).append("\"");
        if(hasCurrencyCode())
            str.append(", \"currencyCode\": ").append((getCurrencyCode()));
        if(hasCurrencyAlphanumeric())
            str.append(", \"currencyAlphanumeric\": ").append((getCurrencyAlphanumeric()));
        if(hasCalendar())
            str.append(", \"calendar\": \"").append((getCalendar())).append("\"");
        if(hasTimeStampMs())
            str.append(", \"timestamp\": \"").append(formatNanos(getTimeStampMs(), (int) getNanoTime())).append("\"");
        if(hasInstrumentType())
            str.append(", \"instrumentType\": \"").append((getInstrumentType())).append("\"");
        if(hasSymbol())
            str.append(", \"symbol\": \"").append((getSymbol())).append("\"");
        // The closing brace is appended unconditionally, so the output is a closed object even
        // when no field is present.
        str.append("}");
        return str;
    }
}
