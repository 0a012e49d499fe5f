/*
 * Holds the Bitstamp-specific attributes of a crypto-currency security record on top of the
 * inherited CryptoCurrency fields. Three DECIMAL64 numbers are stored as raw long bits, with
 * Decimal64Utils.NULL marking absence, and six text fields use null for absence. Each field has a
 * getter, setter, has-test and nullify method. nullify, reset, copyFrom, equals and hashCode first
 * delegate to the superclass and then walk the nine fields in one fixed order, while toString
 * writes the inherited fields itself after the nine own ones. clone creates an object through
 * createInstance and fills it with copyFrom, which copies text into StringBuilders owned by the
 * receiving object.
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
 * The schema element name is the fully qualified class name, the same string held in CLASS_NAME.
 */
@SchemaElement (name = "lansaren.securitymaster.messages.BitstampCurrency", title = "Bitstamp Currency")
@Vendors({"BITSTAMP"})
public class BitstampCurrency extends CryptoCurrency implements BitstampCurrencyInterface {
    /** Type name for this message class */
    public static final String CLASS_NAME = BitstampCurrency.class.getName ();

    // Raw DECIMAL64 bits. The initializer sets the NULL sentinel, so a new record reports
    // hasBaseDecimals() as false until a setter runs.
    protected long baseDecimals = Decimal64Utils.NULL;
    protected long minimumOrder = Decimal64Utils.NULL;
    // Holds whatever CharSequence the setter received, by reference, and null means absent. After
    // copyFrom it holds a StringBuilder owned by this record.
    protected CharSequence securityName = null;
    protected CharSequence minimumOrderCurrency = null;
    // Same sentinel rule as baseDecimals: Decimal64Utils.NULL here means the value is absent.
    protected long counterDecimals = Decimal64Utils.NULL;
    protected CharSequence trading = null;
    protected CharSequence urlSymbol = null;
    protected CharSequence baseAssetName = null;
    protected CharSequence quoteAssetName = null;

    // Adds no setup, so every own field keeps its absent value from the field initializers.
    public BitstampCurrency() {
    }

    // The field is declared nullable, and that matches the NULL sentinel that hasBaseDecimals
    // tests for.
    @SchemaElement (name = "baseDecimals", title = "Base Decimals")
    @SchemaType (encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getBaseDecimals () {
        // Returns the raw bits even when they are the NULL sentinel, so callers check
        // hasBaseDecimals() before treating the value as a number.
        return baseDecimals;
    }

    // No validation is done. Passing Decimal64Utils.NULL has the same effect as
    // nullifyBaseDecimals().
    public void setBaseDecimals(long value) {
        this.baseDecimals = value;
    }

    public boolean hasBaseDecimals () {
        // Presence is decided by comparing the raw bits with the sentinel. Every other bit pattern
        // counts as a present value.
        return baseDecimals != Decimal64Utils.NULL;
    }

    public void nullifyBaseDecimals () {
        this.baseDecimals = Decimal64Utils.NULL;
    }

    @SchemaElement (name = "minimumOrder", title = "Minimum Order")
    @SchemaType (encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getMinimumOrder () {
        return minimumOrder;
    }

    // Stores the bits unchanged, and equals and hashCode read them afterwards.
    public void setMinimumOrder(long value) {
        this.minimumOrder = value;
    }

    public boolean hasMinimumOrder () {
        return minimumOrder != Decimal64Utils.NULL;
    }

    public void nullifyMinimumOrder () {
        this.minimumOrder = Decimal64Utils.NULL;
    }

    @SchemaElement (name = "securityName", title = "Security Name")
    @SchemaType (isNullable = true)
    public CharSequence getSecurityName () {
        // Returns the stored reference itself, so a caller that mutates a returned StringBuilder
        // changes this record in place.
        return securityName;
    }

    public void setSecurityName(CharSequence value) {
        // Only the reference is stored. If the caller later mutates a StringBuilder it passed in,
        // this record's value and its hashCode change with it.
        this.securityName = value;
    }

    public boolean hasSecurityName () {
        // An empty sequence counts as present. Only null means absent.
        return securityName != null;
    }

    public void nullifySecurityName () {
        this.securityName = null;
    }

    @SchemaElement (name = "minimumOrderCurrency", title = "Minimum Order Currency")
    @SchemaType (isNullable = true)
    public CharSequence getMinimumOrderCurrency () {
        return minimumOrderCurrency;
    }

    public void setMinimumOrderCurrency(CharSequence value) {
        // Any CharSequence type is accepted. equals picks its comparison path from the runtime
        // type stored here.
        this.minimumOrderCurrency = value;
    }

    public boolean hasMinimumOrderCurrency () {
        return minimumOrderCurrency != null;
    }

    public void nullifyMinimumOrderCurrency () {
        this.minimumOrderCurrency = null;
    }

    @SchemaElement (name = "counterDecimals", title = "Counter Decimals")
    @SchemaType (encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getCounterDecimals () {
        return counterDecimals;
    }

    public void setCounterDecimals(long value) {
        // Setting Decimal64Utils.NULL here makes hasCounterDecimals() false, exactly as
        // nullifyCounterDecimals() does.
        this.counterDecimals = value;
    }

    public boolean hasCounterDecimals () {
        return counterDecimals != Decimal64Utils.NULL;
    }

    public void nullifyCounterDecimals () {
        this.counterDecimals = Decimal64Utils.NULL;
    }

    @SchemaElement (name = "trading", title = "Trading")
    @SchemaType (isNullable = true)
    public CharSequence getTrading () {
        return trading;
    }

    public void setTrading(CharSequence value) {
        this.trading = value;
    }

    public boolean hasTrading () {
        return trading != null;
    }

    public void nullifyTrading () {
        this.trading = null;
    }

    @SchemaElement (name = "urlSymbol", title = "URL Symbol")
    @SchemaType (isNullable = true)
    public CharSequence getUrlSymbol () {
        return urlSymbol;
    }

    public void setUrlSymbol(CharSequence value) {
        // The reference is stored as given. copyFrom later either reuses it, if it is a
        // StringBuilder, or replaces it.
        this.urlSymbol = value;
    }

    public boolean hasUrlSymbol () {
        return urlSymbol != null;
    }

    public void nullifyUrlSymbol () {
        this.urlSymbol = null;
    }

    @SchemaElement (name = "baseAssetName", title = "Base Asset Name")
    @SchemaType (isNullable = true)
    public CharSequence getBaseAssetName () {
        return baseAssetName;
    }

    public void setBaseAssetName(CharSequence value) {
        // Like every text setter, this shares the caller's object instead of copying its
        // characters.
        this.baseAssetName = value;
    }

    public boolean hasBaseAssetName () {
        return baseAssetName != null;
    }

    public void nullifyBaseAssetName () {
        this.baseAssetName = null;
    }

    @SchemaElement (name = "quoteAssetName", title = "Quote Asset Name")
    @SchemaType (isNullable = true)
    public CharSequence getQuoteAssetName () {
        return quoteAssetName;
    }

    public void setQuoteAssetName(CharSequence value) {
        this.quoteAssetName = value;
    }

    public boolean hasQuoteAssetName () {
        return quoteAssetName != null;
    }

    public void nullifyQuoteAssetName () {
        this.quoteAssetName = null;
    }

    // Factory used by clone. A subclass that overrides it makes clone return an instance of that
    // subclass.
    protected BitstampCurrency createInstance () {
        return new BitstampCurrency ();
    }

    // Calls super first so the inherited fields are cleared too. It then goes through the
    // overridable nullifyX methods, so subclass overrides of those run, and it returns this for
    // chaining.
    public BitstampCurrency nullify () {
        super.nullify ();
        nullifyBaseDecimals ();
        nullifyMinimumOrder ();
        nullifySecurityName ();
        nullifyMinimumOrderCurrency ();
        nullifyCounterDecimals ();
        nullifyTrading ();
        nullifyUrlSymbol ();
        nullifyBaseAssetName ();
        nullifyQuoteAssetName ();
        return this;
    }

    // Assigns the fields directly instead of calling the nullifyX methods. For these nine fields
    // the end state equals that of nullify(), but subclass overrides of nullifyX are bypassed.
    public BitstampCurrency reset() {
        super.reset();
        baseDecimals = Decimal64Utils.NULL;
        minimumOrder = Decimal64Utils.NULL;
        securityName = null;
        minimumOrderCurrency = null;
        counterDecimals = Decimal64Utils.NULL;
        trading = null;
        urlSymbol = null;
        baseAssetName = null;
        quoteAssetName = null;
        return this;
    }

    // Decimal fields are copied by value and text fields are copied as characters into new
    // StringBuilders. Later changes to the copy's text therefore do not reach this record's
    // sequences.
    public BitstampCurrency clone () {
        BitstampCurrency t = createInstance ();
        t.copyFrom (this);
        return t;
    }

    public boolean equals (Object obj) {
        if (this == obj)
            return true;

        // Inherited fields, and any type check the superclass makes, decide first. The own fields
        // are compared only after super.equals returns true.
        boolean superEquals = super.equals (obj);

        if (!superEquals)
            return false;

        // The other object only has to implement BitstampCurrencyInfo. It does not need to be a
        // BitstampCurrency.
        if (!(obj instanceof BitstampCurrencyInfo))
            return false;

        BitstampCurrencyInfo other = (BitstampCurrencyInfo) obj;

        // Presence must match on both sides, and two absent values count as equal. The value
        // comparison below therefore runs only when both sides are present.
        if (hasBaseDecimals() != other.hasBaseDecimals())
            return false;

        // The two values are compared through Decimal64Utils.equals, not with ==.
        if (hasBaseDecimals() && !Decimal64Utils.equals (getBaseDecimals(), other.getBaseDecimals()))
            return false;

        if (hasMinimumOrder() != other.hasMinimumOrder())
            return false;

        if (hasMinimumOrder() && !Decimal64Utils.equals (getMinimumOrder(), other.getMinimumOrder()))
            return false;

        if (hasSecurityName() != other.hasSecurityName())
            return false;

        if (hasSecurityName()) {

                // Both sequences are non-null here because the presence test above matched.
                // Comparing lengths first rejects most unequal pairs cheaply.
                if(getSecurityName().length() != other.getSecurityName().length())
                    return false;

                CharSequence s1 = getSecurityName();
                CharSequence s2 = other.getSecurityName();

                // Only same-type pairs use their own equals. A StringBuilder, which copyFrom
                // produces, fits none of these three types, so a copied value is always compared
                // through CharSequenceUtils.equals, for example a StringBuilder holding "BTC"
                // against a String.
                if ((s1 instanceof MutableString && s2 instanceof MutableString)
                 || (s1 instanceof String && s2 instanceof String)
                 || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                        // equals should work for these types
                    if (!(s1.equals (s2)))
                    return false;
                }
                else {
                    if (!(CharSequenceUtils.equals (s1, s2)))
                        return false;
                }
        }

        if (hasMinimumOrderCurrency() != other.hasMinimumOrderCurrency())
            return false;

        if (hasMinimumOrderCurrency()) {

                // Same presence, length and type-dispatch steps as securityName, applied to
                // minimumOrderCurrency.
                if(getMinimumOrderCurrency().length() != other.getMinimumOrderCurrency().length())
                    return false;

                CharSequence s1 = getMinimumOrderCurrency();
                CharSequence s2 = other.getMinimumOrderCurrency();

                if ((s1 instanceof MutableString && s2 instanceof MutableString)
                 || (s1 instanceof String && s2 instanceof String)
                 || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                        // equals should work for these types
                    if (!(s1.equals (s2)))
                    return false;
                }
                else {
                    if (!(CharSequenceUtils.equals (s1, s2)))
                        return false;
                }
        }

        if (hasCounterDecimals() != other.hasCounterDecimals())
            return false;

        // counterDecimals follows the same sentinel-then-value rule as baseDecimals.
        if (hasCounterDecimals() && !Decimal64Utils.equals (getCounterDecimals(), other.getCounterDecimals()))
            return false;

        if (hasTrading() != other.hasTrading())
            return false;

        if (hasTrading()) {

                // Text fields from trading onward repeat the length check and type dispatch used
                // for securityName.
                if(getTrading().length() != other.getTrading().length())
                    return false;

                CharSequence s1 = getTrading();
                CharSequence s2 = other.getTrading();

                if ((s1 instanceof MutableString && s2 instanceof MutableString)
                 || (s1 instanceof String && s2 instanceof String)
                 || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                        // equals should work for these types
                    if (!(s1.equals (s2)))
                    return false;
                }
                else {
                    if (!(CharSequenceUtils.equals (s1, s2)))
                        return false;
                }
        }

        if (hasUrlSymbol() != other.hasUrlSymbol())
            return false;

        if (hasUrlSymbol()) {

                if(getUrlSymbol().length() != other.getUrlSymbol().length())
                    return false;

                CharSequence s1 = getUrlSymbol();
                CharSequence s2 = other.getUrlSymbol();

                if ((s1 instanceof MutableString && s2 instanceof MutableString)
                 || (s1 instanceof String && s2 instanceof String)
                 || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                        // equals should work for these types
                    if (!(s1.equals (s2)))
                    return false;
                }
                else {
                    if (!(CharSequenceUtils.equals (s1, s2)))
                        return false;
                }
        }

        if (hasBaseAssetName() != other.hasBaseAssetName())
            return false;

        if (hasBaseAssetName()) {

                if(getBaseAssetName().length() != other.getBaseAssetName().length())
                    return false;

                CharSequence s1 = getBaseAssetName();
                CharSequence s2 = other.getBaseAssetName();

                if ((s1 instanceof MutableString && s2 instanceof MutableString)
                 || (s1 instanceof String && s2 instanceof String)
                 || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                        // equals should work for these types
                    if (!(s1.equals (s2)))
                    return false;
                }
                else {
                    if (!(CharSequenceUtils.equals (s1, s2)))
                        return false;
                }
        }

        if (hasQuoteAssetName() != other.hasQuoteAssetName())
            return false;

        if (hasQuoteAssetName()) {

                if(getQuoteAssetName().length() != other.getQuoteAssetName().length())
                    return false;

                CharSequence s1 = getQuoteAssetName();
                CharSequence s2 = other.getQuoteAssetName();

                if ((s1 instanceof MutableString && s2 instanceof MutableString)
                 || (s1 instanceof String && s2 instanceof String)
                 || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                        // equals should work for these types
                    if (!(s1.equals (s2)))
                    return false;
                }
                else {
                    if (!(CharSequenceUtils.equals (s1, s2)))
                        return false;
                }
        }
        // Reached only after every own field has passed its presence and value checks.
        return true;
    }

    // Starts from the superclass hash and folds in each present field as hash = 31 * hash +
    // fieldHash. Absent fields are skipped entirely, not hashed as zero, so both presence and
    // values shape the result.
    public int hashCode () {
        int hash = super.hashCode ();
        // Folds the 64 raw bits into an int by XORing the high half into the low half. For
        // example, bits 0x0000000100000002 give 0x1 ^ 0x100000002 = 0x100000003, which casts to 3.
        if (hasBaseDecimals ()) hash = 31 * hash + (((int) (getBaseDecimals () ^ (getBaseDecimals ()  >>> 32))));
        if (hasMinimumOrder ()) hash = 31 * hash + (((int) (getMinimumOrder () ^ (getMinimumOrder ()  >>> 32))));
        // Goes through toString() so that a StringBuilder and a String with the same characters
        // hash the same. Each call allocates a temporary String.
        if (hasSecurityName ()) hash = 31 * hash + (getSecurityName ().toString ().hashCode ());
        if (hasMinimumOrderCurrency ()) hash = 31 * hash + (getMinimumOrderCurrency ().toString ().hashCode ());
        if (hasCounterDecimals ()) hash = 31 * hash + (((int) (getCounterDecimals () ^ (getCounterDecimals ()  >>> 32))));
        if (hasTrading ()) hash = 31 * hash + (getTrading ().toString ().hashCode ());
        if (hasUrlSymbol ()) hash = 31 * hash + (getUrlSymbol ().toString ().hashCode ());
        if (hasBaseAssetName ()) hash = 31 * hash + (getBaseAssetName ().toString ().hashCode ());
        if (hasQuoteAssetName ()) hash = 31 * hash + (getQuoteAssetName ().toString ().hashCode ());
        return hash;
    }

    // Copies the inherited fields through super first, then mirrors the presence and value of each
    // own field from the template.
    public BitstampCurrency copyFrom (RecordInfo template) {
        super.copyFrom (template);
        // A template that is not a BitstampCurrencyInfo gets only its inherited fields copied. The
        // nine own fields keep their previous values.
        if (template instanceof BitstampCurrencyInfo) {
            BitstampCurrencyInfo t = (BitstampCurrencyInfo) template;
            // When the template lacks the value, it is cleared here, so afterwards presence
            // matches the template and no old value survives.
            if (t.hasBaseDecimals ())
                setBaseDecimals (t.getBaseDecimals ());
            else
                nullifyBaseDecimals ();
            if (t.hasMinimumOrder ())
                setMinimumOrder (t.getMinimumOrder ());
            else
                nullifyMinimumOrder ();
            // An existing StringBuilder is emptied and refilled to avoid allocating. Any other
            // current value is replaced by a new StringBuilder, which leaves a caller-supplied
            // object untouched. The characters are appended, so the template's sequence is never
            // shared.
            if (t.hasSecurityName ()) {
                if (hasSecurityName () && getSecurityName () instanceof StringBuilder)
                ((StringBuilder)getSecurityName ()).setLength (0);
                else setSecurityName (new java.lang.StringBuilder ());
                ((java.lang.StringBuilder)getSecurityName ()).append (t.getSecurityName ());
            }
            else
                nullifySecurityName ();
            // Same reuse-or-allocate copy as securityName.
            if (t.hasMinimumOrderCurrency ()) {
                if (hasMinimumOrderCurrency () && getMinimumOrderCurrency () instanceof StringBuilder)
                ((StringBuilder)getMinimumOrderCurrency ()).setLength (0);
                else setMinimumOrderCurrency (new java.lang.StringBuilder ());
                ((java.lang.StringBuilder)getMinimumOrderCurrency ()).append (t.getMinimumOrderCurrency ());
            }
            else
                nullifyMinimumOrderCurrency ();
            if (t.hasCounterDecimals ())
                setCounterDecimals (t.getCounterDecimals ());
            else
                nullifyCounterDecimals ();
            // The remaining text fields, from trading to quoteAssetName, use the same
            // reuse-or-allocate copy.
            if (t.hasTrading ()) {
                if (hasTrading () && getTrading () instanceof StringBuilder)
                ((StringBuilder)getTrading ()).setLength (0);
                else setTrading (new java.lang.StringBuilder ());
                ((java.lang.StringBuilder)getTrading ()).append (t.getTrading ());
            }
            else
                nullifyTrading ();
            if (t.hasUrlSymbol ()) {
                if (hasUrlSymbol () && getUrlSymbol () instanceof StringBuilder)
                ((StringBuilder)getUrlSymbol ()).setLength (0);
                else setUrlSymbol (new java.lang.StringBuilder ());
                ((java.lang.StringBuilder)getUrlSymbol ()).append (t.getUrlSymbol ());
            }
            else
                nullifyUrlSymbol ();
            if (t.hasBaseAssetName ()) {
                if (hasBaseAssetName () && getBaseAssetName () instanceof StringBuilder)
                ((StringBuilder)getBaseAssetName ()).setLength (0);
                else setBaseAssetName (new java.lang.StringBuilder ());
                ((java.lang.StringBuilder)getBaseAssetName ()).append (t.getBaseAssetName ());
            }
            else
                nullifyBaseAssetName ();
            if (t.hasQuoteAssetName ()) {
                if (hasQuoteAssetName () && getQuoteAssetName () instanceof StringBuilder)
                ((StringBuilder)getQuoteAssetName ()).setLength (0);
                else setQuoteAssetName (new java.lang.StringBuilder ());
                ((java.lang.StringBuilder)getQuoteAssetName ()).append (t.getQuoteAssetName ());
            }
            else
                nullifyQuoteAssetName ();
        }
        // Returns this for chaining, also when the template is not a BitstampCurrencyInfo.
        return this;
    }

    public String toString () {
        StringBuilder str = new StringBuilder ();
        // Builds into a new builder through the overload below, which callers can also use to
        // append into a builder of their own.
        return toString (str).toString ();
    }

    // Writes a JSON-like object whose first pair is "$type" naming the class. It then writes the
    // own fields, then the inherited ones, and leaves out absent fields. Text values are appended
    // verbatim between quotes, without escaping.
    public java.lang.StringBuilder toString (java.lang.StringBuilder str) {
        str.append ("{ \"$type\":  \"").append ("BitstampCurrency").append ("\"");

        if (hasBaseDecimals ()) {
            str.append (", \"baseDecimals\": ");
           // Decimal values are written by Decimal64Utils.appendTo, not as raw long bits.
           Decimal64Utils.appendTo (getBaseDecimals(), str);
        }

        if (hasMinimumOrder ()) {
            str.append (", \"minimumOrder\": ");
           Decimal64Utils.appendTo (getMinimumOrder(), str);
        }

        if (hasSecurityName ()) {
            str.append (", \"securityName\": ");
            str.append ("\"").append (getSecurityName ()).append ("\"");
        }

        if (hasMinimumOrderCurrency ()) {
            str.append (", \"minimumOrderCurrency\": ");
            str.append ("\"").append (getMinimumOrderCurrency ()).append ("\"");
        }

        if (hasCounterDecimals ()) {
            str.append (", \"counterDecimals\": ");
           Decimal64Utils.appendTo (getCounterDecimals(), str);
        }

        if (hasTrading ()) {
            str.append (", \"trading\": ");
            str.append ("\"").append (getTrading ()).append ("\"");
        }

        if (hasUrlSymbol ()) {
            str.append (", \"urlSymbol\": ");
            str.append ("\"").append (getUrlSymbol ()).append ("\"");
        }

        if (hasBaseAssetName ()) {
            str.append (", \"baseAssetName\": ");
            str.append ("\"").append (getBaseAssetName ()).append ("\"");
        }

        if (hasQuoteAssetName ()) {
            str.append (", \"quoteAssetName\": ");
            str.append ("\"").append (getQuoteAssetName ()).append ("\"");
        }

        // From here on, the fields come from the superclasses and are read through their has and
        // get methods.
        if (hasCurrencyName ()) {
            str.append (", \"currencyName\": ");
            str.append ("\"").append (getCurrencyName ()).append ("\"");
        }

        if (hasBaseCurrencyName ()) {
            str.append (", \"baseCurrencyName\": ");
            str.append ("\"").append (getBaseCurrencyName ()).append ("\"");
        }

        if (hasVendorName ()) {
            str.append (", \"vendorName\": ");
            str.append ("\"").append (getVendorName ()).append ("\"");
        }

        if (hasSecurity ()) {
            str.append (", \"security\": ");
            str.append ("\"").append (getSecurity ()).append ("\"");
        }

        if (hasVendorFeedSecurity ()) {
            str.append (", \"vendorFeedSecurity\": ");
            str.append ("\"").append (getVendorFeedSecurity ()).append ("\"");
        }

        if (hasVendorTradingSecurity ()) {
            str.append (", \"vendorTradingSecurity\": ");
            str.append ("\"").append (getVendorTradingSecurity ()).append ("\"");
        }

        if (hasVendorBaseCurrency ()) {
            str.append (", \"vendorBaseCurrency\": ");
            str.append ("\"").append (getVendorBaseCurrency ()).append ("\"");
        }

        if (hasVendorCurrency ()) {
            str.append (", \"vendorCurrency\": ");
            str.append ("\"").append (getVendorCurrency ()).append ("\"");
        }

        if (hasVendorStatus ()) {
            str.append (", \"vendorStatus\": ");
            str.append ("\"").append (getVendorStatus ()).append ("\"");
        }

        if (hasOrderPricePrecision ()) {
            str.append (", \"orderPricePrecision\": ");
           Decimal64Utils.appendTo (getOrderPricePrecision(), str);
        }

        if (hasOrderSizePrecision ()) {
            str.append (", \"orderSizePrecision\": ");
           Decimal64Utils.appendTo (getOrderSizePrecision(), str);
        }

        if (hasOrderPriceMultiplier ()) {
            str.append (", \"orderPriceMultiplier\": ");
           Decimal64Utils.appendTo (getOrderPriceMultiplier(), str);
        }

        if (hasOrderSizeMultiplier ()) {
            str.append (", \"orderSizeMultiplier\": ");
           Decimal64Utils.appendTo (getOrderSizeMultiplier(), str);
        }

        if (hasMinOrderSize ()) {
            str.append (", \"minOrderSize\": ");
           Decimal64Utils.appendTo (getMinOrderSize(), str);
        }

        if (hasMaxOrderSize ()) {
            str.append (", \"maxOrderSize\": ");
           Decimal64Utils.appendTo (getMaxOrderSize(), str);
        }

        if (hasOrderSizeCurrency ()) {
            str.append (", \"orderSizeCurrency\": ");
            str.append ("\"").append (getOrderSizeCurrency ()).append ("\"");
        }

        if (hasMinOrderPrice ()) {
            str.append (", \"minOrderPrice\": ");
           Decimal64Utils.appendTo (getMinOrderPrice(), str);
        }

        if (hasMaxOrderPrice ()) {
            str.append (", \"maxOrderPrice\": ");
           Decimal64Utils.appendTo (getMaxOrderPrice(), str);
        }

        if (hasMakerCommission ()) {
            str.append (", \"makerCommission\": ");
           Decimal64Utils.appendTo (getMakerCommission(), str);
        }

        if (hasTakerCommission ()) {
            str.append (", \"takerCommission\": ");
           Decimal64Utils.appendTo (getTakerCommission(), str);
        }

        if (hasCommissionCurrency ()) {
            str.append (", \"commissionCurrency\": ");
            str.append ("\"").append (getCommissionCurrency ()).append ("\"");
        }

        if (hasCurrencyType ()) {
            str.append (", \"currencyType\": ");
            str.append ("\"").append (getCurrencyType ()).append ("\"");
        }

        // Some inherited values, such as this one, are appended without surrounding quotes.
        if (hasBaseCurrency ()) {
            str.append (", \"baseCurrency\": ").append (getBaseCurrency ());
        }

        if (hasBaseCurrencyAlphanumeric ()) {
            str.append (", \"baseCurrencyAlphanumeric\": ").append (getBaseCurrencyAlphanumeric ());
        }

        if (hasPricingSource ()) {
            str.append (", \"pricingSource\": \"").append (getPricingSource ()).append ("\"");
        }

        if (hasInverseQuoted ()) {
            str.append (", \"inverseQuoted\": ").append (getInverseQuoted ());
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

        // multiplier and tick are appended through StringBuilder.append directly, not through
        // Decimal64Utils.appendTo.
        if (hasMultiplier ()) {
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
            str.append (", \"currencyCode\": ").append (getCurrencyCode ());
        }

        if (hasCurrencyAlphanumeric ()) {
            str.append (", \"currencyAlphanumeric\": ").append (getCurrencyAlphanumeric ());
        }

        if (hasCalendar ()) {
            str.append (", \"calendar\": \"").append (getCalendar ()).append ("\"");
        }

        if (hasTimeStampMs ()) {
            // The millisecond timestamp and the nanosecond part, narrowed to int, are combined by
            // formatNanos into one quoted string under the key "timestamp".
            str.append (", \"timestamp\": \"").append (formatNanos (getTimeStampMs (), (int) getNanoTime ())).append ("\"");
        }

        if (hasInstrumentType ()) {
            str.append (", \"instrumentType\": ");
            str.append ("\"").append (getInstrumentType ()).append ("\"");
        }

        if (hasSymbol ()) {
            str.append (", \"symbol\": \"").append (getSymbol ()).append ("\"");
        }

        // Closes the object and returns the same builder passed in, so calls can be chained.
        str.append ("}");
        return str;
    }

}
