/*
 * Holds one KuCoin currency record as a mutable, reusable message object that extends
 * CryptoCurrency with fourteen optional vendor fields. Each field uses a sentinel for absence:
 * null for text, Decimal64Utils.NULL for the Decimal64-encoded longs, and -1 for the byte-coded
 * booleans. Each field has a get/set/has/nullify group, and the has method is the reliable
 * presence test because getters return the raw sentinel. nullify, reset, copyFrom, equals and
 * hashCode call the superclass version first and then walk the own fields in declaration order,
 * while toString writes both own and inherited fields itself. A new field therefore has to be
 * added to every one of these methods.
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
 * The schema name is the fully qualified class name, the same string CLASS_NAME holds.
 */
@SchemaElement(title = "KuCoin Currency",
        name = "lansaren.securitymaster.messages.KuCoinCurrency")
@Vendors(value = {"KUCOIN"})
public class KuCoinCurrency extends CryptoCurrency implements KuCoinCurrencyInterface {
    // Computed once at class load from the class itself; it stays equal to the name in the
    // @SchemaElement annotation above only while the two are kept in step when the class is moved
    // or renamed.
    public static final String CLASS_NAME = KuCoinCurrency.class.getName();

    // Text fields start as null, which each has method reads as absent; a non-null sequence counts
    // as present whatever its contents.
    protected CharSequence vendorSecuritySymbol = null;

    protected CharSequence vendorSecurityName = null;

    // Decimal64 values are stored as raw long bit patterns with Decimal64Utils.NULL as the absent
    // marker, so a setter given that exact pattern leaves the field reading as absent afterwards.
    protected long baseMinSize = Decimal64Utils.NULL;

    protected long quoteMinSize = Decimal64Utils.NULL;

    protected long baseMaxSize = Decimal64Utils.NULL;

    protected long quoteMaxSize = Decimal64Utils.NULL;

    protected long baseIncrement = Decimal64Utils.NULL;

    protected long quoteIncrement = Decimal64Utils.NULL;

    protected long priceIncrement = Decimal64Utils.NULL;

    protected CharSequence feeCurrency = null;

    // -1 marks a null boolean, 0/1 are false/true
    protected byte enableTrading = -1;

    // Text like the other CharSequence fields; null means absent.
    protected CharSequence market = null;

    // Same three-state coding as enableTrading: -1 absent, 0 false, 1 true.
    protected byte isMarginEnabled = -1;

    // Decimal64 bit pattern like the size and increment fields, absent while it equals
    // Decimal64Utils.NULL.
    protected long priceLimitRate = Decimal64Utils.NULL;

    // Each getter carries the schema annotations for its field; isNullable = true lines up with
    // the has/nullify pair, where absence for this field is a null reference.
    @Override
    @SchemaElement(
            title = "Vendor Security Symbol",
            name = "vendorSecuritySymbol"
    )
    @SchemaType(
            isNullable = true
    )
    public CharSequence getVendorSecuritySymbol() {
        // Returns the stored reference itself, so a caller holding a StringBuilder that copyFrom
        // placed here will see later copyFrom calls overwrite its characters.
        return vendorSecuritySymbol;
    }

    @Override
    public void setVendorSecuritySymbol(CharSequence vendorSecuritySymbol) {
        // Stores the reference without copying, so a mutable sequence changed later by whoever
        // owns it changes this field too.
        this.vendorSecuritySymbol = vendorSecuritySymbol;
    }

    @Override
    public boolean hasVendorSecuritySymbol() {
        return vendorSecuritySymbol != null;
    }

    @Override
    public void nullifyVendorSecuritySymbol() {
        // Only the reference is dropped; a StringBuilder held here is not emptied, so any other
        // holder keeps its text.
        this.vendorSecuritySymbol = null;
    }

    @Override
    @SchemaElement(
            title = "Vendor Security Name",
            name = "vendorSecurityName"
    )
    @SchemaType(
            isNullable = true
    )
    public CharSequence getVendorSecurityName() {
        return vendorSecurityName;
    }

    @Override
    public void setVendorSecurityName(CharSequence vendorSecurityName) {
        this.vendorSecurityName = vendorSecurityName;
    }

    @Override
    public boolean hasVendorSecurityName() {
        return vendorSecurityName != null;
    }

    @Override
    public void nullifyVendorSecurityName() {
        this.vendorSecurityName = null;
    }

    // DECIMAL64 encoding with the FLOAT data type marks this long as a Decimal64 bit pattern
    // rather than an integer, which is why presence and equality go through Decimal64Utils.
    @Override
    @SchemaElement(
            title = "Base Min Size",
            name = "baseMinSize"
    )
    @SchemaType(
            encoding = "DECIMAL64",
            dataType = SchemaDataType.FLOAT,
            isNullable = true
    )
    public long getBaseMinSize() {
        return baseMinSize;
    }

    @Override
    public void setBaseMinSize(long baseMinSize) {
        this.baseMinSize = baseMinSize;
    }

    @Override
    public boolean hasBaseMinSize() {
        // Presence is a bit-pattern comparison against the NULL sentinel, not a numeric test; any
        // other pattern counts as present.
        return baseMinSize != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyBaseMinSize() {
        this.baseMinSize = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(
            title = "Base Min Size",
            name = "quoteMinSize"
    )
    @SchemaType(
            encoding = "DECIMAL64",
            dataType = SchemaDataType.FLOAT,
            isNullable = true
    )
    public long getQuoteMinSize() {
        return quoteMinSize;
    }

    @Override
    public void setQuoteMinSize(long quoteMinSize) {
        this.quoteMinSize = quoteMinSize;
    }

    @Override
    public boolean hasQuoteMinSize() {
        return quoteMinSize != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyQuoteMinSize() {
        this.quoteMinSize = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(
            title = "Base Max Size",
            name = "baseMaxSize"
    )
    @SchemaType(
            encoding = "DECIMAL64",
            dataType = SchemaDataType.FLOAT,
            isNullable = true
    )
    public long getBaseMaxSize() {
        return baseMaxSize;
    }

    @Override
    public void setBaseMaxSize(long baseMaxSize) {
        this.baseMaxSize = baseMaxSize;
    }

    @Override
    public boolean hasBaseMaxSize() {
        return baseMaxSize != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyBaseMaxSize() {
        this.baseMaxSize = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(
            title = "Base Max Size",
            name = "quoteMaxSize"
    )
    @SchemaType(
            encoding = "DECIMAL64",
            dataType = SchemaDataType.FLOAT,
            isNullable = true
    )
    public long getQuoteMaxSize() {
        return quoteMaxSize;
    }

    @Override
    public void setQuoteMaxSize(long quoteMaxSize) {
        this.quoteMaxSize = quoteMaxSize;
    }

    @Override
    public boolean hasQuoteMaxSize() {
        return quoteMaxSize != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyQuoteMaxSize() {
        this.quoteMaxSize = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(
            title = "Base Increment",
            name = "baseIncrement"
    )
    @SchemaType(
            encoding = "DECIMAL64",
            dataType = SchemaDataType.FLOAT,
            isNullable = true
    )
    public long getBaseIncrement() {
        return baseIncrement;
    }

    @Override
    public void setBaseIncrement(long baseIncrement) {
        this.baseIncrement = baseIncrement;
    }

    @Override
    public boolean hasBaseIncrement() {
        return baseIncrement != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyBaseIncrement() {
        this.baseIncrement = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(
            title = "Quote Increment",
            name = "quoteIncrement"
    )
    @SchemaType(
            encoding = "DECIMAL64",
            dataType = SchemaDataType.FLOAT,
            isNullable = true
    )
    public long getQuoteIncrement() {
        return quoteIncrement;
    }

    @Override
    public void setQuoteIncrement(long quoteIncrement) {
        this.quoteIncrement = quoteIncrement;
    }

    @Override
    public boolean hasQuoteIncrement() {
        return quoteIncrement != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyQuoteIncrement() {
        this.quoteIncrement = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(
            title = "Price Increment",
            name = "priceIncrement"
    )
    @SchemaType(
            encoding = "DECIMAL64",
            dataType = SchemaDataType.FLOAT,
            isNullable = true
    )
    public long getPriceIncrement() {
        return priceIncrement;
    }

    @Override
    public void setPriceIncrement(long priceIncrement) {
        this.priceIncrement = priceIncrement;
    }

    @Override
    public boolean hasPriceIncrement() {
        return priceIncrement != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyPriceIncrement() {
        this.priceIncrement = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(
            title = "Fee Currency",
            name = "feeCurrency"
    )
    @SchemaType(
            isNullable = true
    )
    public CharSequence getFeeCurrency() {
        return feeCurrency;
    }

    @Override
    public void setFeeCurrency(CharSequence feeCurrency) {
        this.feeCurrency = feeCurrency;
    }

    @Override
    public boolean hasFeeCurrency() {
        return feeCurrency != null;
    }

    @Override
    public void nullifyFeeCurrency() {
        this.feeCurrency = null;
    }

    @Override
    @SchemaElement(
            title = "Enable Trading",
            name = "enableTrading"
    )
    @SchemaType(
            isNullable = true
    )
    public boolean isEnableTrading() {
        // Returns false both for a stored false and for the absent state, so callers must ask
        // hasEnableTrading to tell them apart; e.g. after nullifyEnableTrading the field is -1, -1
        // == 1 is false, and this method reports false.
        return enableTrading == 1;
    }

    @Override
    public void setEnableTrading(boolean enableTrading) {
        // Maps true to 1 and false to 0, so any setter call leaves the field present; only
        // nullifyEnableTrading or reset bring back -1.
        this.enableTrading = (byte) (enableTrading ? 1 : 0);
    }

    @Override
    public boolean hasEnableTrading() {
        // Only -1 means absent; the setter, copyFrom, nullify and reset write only 0, 1 or -1.
        return enableTrading != -1;
    }

    @Override
    public void nullifyEnableTrading() {
        this.enableTrading = -1;
    }

    @Override
    @SchemaElement(
            title = "Market",
            name = "market"
    )
    @SchemaType(
            isNullable = true
    )
    public CharSequence getMarket() {
        return market;
    }

    @Override
    public void setMarket(CharSequence market) {
        this.market = market;
    }

    @Override
    public boolean hasMarket() {
        return market != null;
    }

    @Override
    public void nullifyMarket() {
        this.market = null;
    }

    @Override
    @SchemaElement(
            title = "Is Margin Enabled",
            name = "isMarginEnabled"
    )
    @SchemaType(
            isNullable = true
    )
    public boolean isMarginEnabled() {
        // As with isEnableTrading, an absent value (-1) reads as false here.
        return isMarginEnabled == 1;
    }

    @Override
    public void setIsMarginEnabled(boolean isMarginEnabled) {
        // true becomes 1 and false 0, leaving the field present.
        this.isMarginEnabled = (byte) (isMarginEnabled ? 1 : 0);
    }

    @Override
    public boolean hasIsMarginEnabled() {
        return isMarginEnabled != -1;
    }

    @Override
    public void nullifyIsMarginEnabled() {
        this.isMarginEnabled = -1;
    }

    @Override
    @SchemaElement(
            title = "Price Limit Rate",
            name = "priceLimitRate"
    )
    @SchemaType(
            encoding = "DECIMAL64",
            dataType = SchemaDataType.FLOAT,
            isNullable = true
    )
    public long getPriceLimitRate() {
        return priceLimitRate;
    }

    @Override
    public void setPriceLimitRate(long priceLimitRate) {
        this.priceLimitRate = priceLimitRate;
    }

    @Override
    public boolean hasPriceLimitRate() {
        return priceLimitRate != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyPriceLimitRate() {
        this.priceLimitRate = Decimal64Utils.NULL;
    }

    // Factory used by clone; returns a fresh instance whose own fields all start at their
    // sentinels.
    @Override
    protected KuCoinCurrency createInstance() {
        return new KuCoinCurrency();
    }

    @Override
    public KuCoinCurrency nullify() {
        // Inherited fields are cleared first; the own fields are then cleared through the
        // overridable nullify methods, so a subclass override of any of them also runs here.
        super.nullify();
        this.nullifyVendorSecuritySymbol();
        this.nullifyVendorSecurityName();
        this.nullifyBaseMinSize();
        this.nullifyQuoteMinSize();
        this.nullifyBaseMaxSize();
        this.nullifyQuoteMaxSize();
        this.nullifyBaseIncrement();
        this.nullifyQuoteIncrement();
        this.nullifyPriceIncrement();
        this.nullifyFeeCurrency();
        this.nullifyEnableTrading();
        this.nullifyMarket();
        this.nullifyIsMarginEnabled();
        this.nullifyPriceLimitRate();
        // Returns this so the call can be chained.
        return this;
    }

    @Override
    public KuCoinCurrency reset() {
        // Unlike nullify, assigns the sentinels directly and bypasses any overridden nullify
        // method; the resulting state of the own fields is the same.
        super.reset();
        this.vendorSecuritySymbol = null;
        this.vendorSecurityName = null;
        this.baseMinSize = Decimal64Utils.NULL;
        this.quoteMinSize = Decimal64Utils.NULL;
        this.baseMaxSize = Decimal64Utils.NULL;
        this.quoteMaxSize = Decimal64Utils.NULL;
        this.baseIncrement = Decimal64Utils.NULL;
        this.quoteIncrement = Decimal64Utils.NULL;
        this.priceIncrement = Decimal64Utils.NULL;
        this.feeCurrency = null;
        this.enableTrading = -1;
        this.market = null;
        this.isMarginEnabled = -1;
        this.priceLimitRate = Decimal64Utils.NULL;
        return this;
    }

    @Override
    public KuCoinCurrency clone() {
        // Builds the copy through createInstance and copyFrom rather than Object.clone, so the
        // copy shares no text objects with this one: the fresh instance has no text fields yet, so
        // each present one is rebuilt as a new StringBuilder holding the same characters.
        KuCoinCurrency copy = createInstance();
        copy.copyFrom(this);
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuit ahead of the costlier superclass and per-field checks.
        if (this == obj)
            return true;
        // Inherited fields are compared first; any difference there ends the comparison.
        boolean superEquals = super.equals(obj);
        if (!superEquals)
            return false;
        // The other object only has to be a KuCoinCurrencyInfo, not this exact class, and its
        // fields are read through that type's accessors.
        if (!(obj instanceof KuCoinCurrencyInfo))
            return false;
        KuCoinCurrencyInfo item = (KuCoinCurrencyInfo) obj;

        // Each own field is compared in two steps: presence must match, and only when both sides
        // are present are the values compared, so two absent fields count as equal.
        if (hasVendorSecuritySymbol() != item.hasVendorSecuritySymbol())
            return false;

        if (hasVendorSecuritySymbol()) {
            // Differing lengths reject cheaply before any character comparison.
            if (getVendorSecuritySymbol().length() != item.getVendorSecuritySymbol().length())
                return false;
            CharSequence s1 = getVendorSecuritySymbol();
            CharSequence s2 = item.getVendorSecuritySymbol();
            // When both sides are the same one of these three classes, that class's own equals is
            // used; for a mixed pair such as a String against a StringBuilder, String.equals would
            // return false even for the same characters, so such pairs go to
            // CharSequenceUtils.equals instead.
            if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            } else
            if (!CharSequenceUtils.equals(s1, s2))
                return false;
        }

        if (hasVendorSecurityName() != item.hasVendorSecurityName())
            return false;

        if (hasVendorSecurityName()) {
            if (getVendorSecurityName().length() != item.getVendorSecurityName().length())
                return false;
            CharSequence s1 = getVendorSecurityName();
            CharSequence s2 = item.getVendorSecurityName();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            } else
            if (!CharSequenceUtils.equals(s1, s2))
                return false;
        }

        if (hasBaseMinSize() != item.hasBaseMinSize())
            return false;

        // Decimal64 values are compared with Decimal64Utils.equals instead of comparing the longs
        // with ==.
        if (hasBaseMinSize() && !Decimal64Utils.equals(getBaseMinSize(), item.getBaseMinSize()))
            return false;

        if (hasQuoteMinSize() != item.hasQuoteMinSize())
            return false;

        if (hasQuoteMinSize() && !Decimal64Utils.equals(getQuoteMinSize(), item.getQuoteMinSize()))
            return false;

        if (hasBaseMaxSize() != item.hasBaseMaxSize())
            return false;

        if (hasBaseMaxSize() && !Decimal64Utils.equals(getBaseMaxSize(), item.getBaseMaxSize()))
            return false;

        if (hasQuoteMaxSize() != item.hasQuoteMaxSize())
            return false;

        if (hasQuoteMaxSize() && !Decimal64Utils.equals(getQuoteMaxSize(), item.getQuoteMaxSize()))
            return false;

        if (hasBaseIncrement() != item.hasBaseIncrement())
            return false;

        if (hasBaseIncrement() && !Decimal64Utils.equals(getBaseIncrement(), item.getBaseIncrement()))
            return false;

        if (hasQuoteIncrement() != item.hasQuoteIncrement())
            return false;

        if (hasQuoteIncrement() && !Decimal64Utils.equals(getQuoteIncrement(), item.getQuoteIncrement()))
            return false;

        if (hasPriceIncrement() != item.hasPriceIncrement())
            return false;

        if (hasPriceIncrement() && !Decimal64Utils.equals(getPriceIncrement(), item.getPriceIncrement()))
            return false;

        if (hasFeeCurrency() != item.hasFeeCurrency())
            return false;

        if (hasFeeCurrency()) {
            if (getFeeCurrency().length() != item.getFeeCurrency().length())
                return false;
            CharSequence s1 = getFeeCurrency();
            CharSequence s2 = item.getFeeCurrency();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            } else
            if (!CharSequenceUtils.equals(s1, s2))
                return false;
        }

        if (hasEnableTrading() != item.hasEnableTrading())
            return false;

        // Both sides are known present here, so comparing the boolean readings compares the stored
        // 0 or 1.
        if (hasEnableTrading() && isEnableTrading() != item.isEnableTrading())
            return false;

        if (hasMarket() != item.hasMarket())
            return false;

        if (hasMarket()) {
            if (getMarket().length() != item.getMarket().length())
                return false;
            CharSequence s1 = getMarket();
            CharSequence s2 = item.getMarket();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            } else
            if (!CharSequenceUtils.equals(s1, s2))
                return false;
        }

        if (hasIsMarginEnabled() != item.hasIsMarginEnabled())
            return false;

        if (hasIsMarginEnabled() && isMarginEnabled() != item.isMarginEnabled())
            return false;

        if (hasPriceLimitRate() != item.hasPriceLimitRate())
            return false;

        if (hasPriceLimitRate() && !Decimal64Utils.equals(getPriceLimitRate(), item.getPriceLimitRate()))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the inherited hash and folds in each present own field with the usual 31
        // multiplier; absent fields add nothing, which keeps two objects whose fields are absent
        // in the same places hashing alike.
        int hash = super.hashCode();
        // Text is hashed through toString, so a String and a StringBuilder with the same
        // characters give the same hash, in step with equals accepting such mixed pairs.
        if (hasVendorSecuritySymbol()) hash = 31 * hash + getVendorSecuritySymbol().toString().hashCode();
        if (hasVendorSecurityName()) hash = 31 * hash + getVendorSecurityName().toString().hashCode();
        // Folds the 64-bit pattern into an int the same way Long.hashCode does, XOR of the high
        // and low 32 bits.
        if (hasBaseMinSize()) hash = 31 * hash + (int) (getBaseMinSize() ^ (getBaseMinSize() >>> 32));
        if (hasQuoteMinSize()) hash = 31 * hash + (int) (getQuoteMinSize() ^ (getQuoteMinSize() >>> 32));
        if (hasBaseMaxSize()) hash = 31 * hash + (int) (getBaseMaxSize() ^ (getBaseMaxSize() >>> 32));
        if (hasQuoteMaxSize()) hash = 31 * hash + (int) (getQuoteMaxSize() ^ (getQuoteMaxSize() >>> 32));
        if (hasBaseIncrement()) hash = 31 * hash + (int) (getBaseIncrement() ^ (getBaseIncrement() >>> 32));
        if (hasQuoteIncrement()) hash = 31 * hash + (int) (getQuoteIncrement() ^ (getQuoteIncrement() >>> 32));
        if (hasPriceIncrement()) hash = 31 * hash + (int) (getPriceIncrement() ^ (getPriceIncrement() >>> 32));
        if (hasFeeCurrency()) hash = 31 * hash + getFeeCurrency().toString().hashCode();
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        if (hasEnableTrading()) hash = 31 * hash + (isEnableTrading() ? 1231 : 1237);
        if (hasMarket()) hash = 31 * hash + getMarket().toString().hashCode();
        if (hasIsMarginEnabled()) hash = 31 * hash + (isMarginEnabled() ? 1231 : 1237);
        if (hasPriceLimitRate()) hash = 31 * hash + (int) (getPriceLimitRate() ^ (getPriceLimitRate() >>> 32));
        return hash;
    }

    @Override
    public KuCoinCurrency copyFrom(RecordInfo from) {
        // Inherited fields are copied first; if the source is not a KuCoinCurrencyInfo, the own
        // fields keep their current values and are not cleared.
        super.copyFrom(from);
        if (from instanceof KuCoinCurrencyInfo) {
            KuCoinCurrencyInfo msg = (KuCoinCurrencyInfo) from;

            if (msg.hasVendorSecuritySymbol()) {
                // A new StringBuilder is allocated only when the field is absent or holds some
                // other CharSequence type; otherwise the existing builder is emptied and refilled,
                // so a StringBuilder this object got through the setter is overwritten in place.
                // Example: the field holds the String "BTC" and the source holds "ETH"; a new
                // builder replaces the String, is cleared, then receives "ETH".
                if (!hasVendorSecuritySymbol() || !(getVendorSecuritySymbol() instanceof StringBuilder)) setVendorSecuritySymbol(new StringBuilder());
                ((StringBuilder) getVendorSecuritySymbol()).setLength(0);
                ((StringBuilder) getVendorSecuritySymbol()).append(msg.getVendorSecuritySymbol());
            } else
                nullifyVendorSecuritySymbol();

            if (msg.hasVendorSecurityName()) {
                if (!hasVendorSecurityName() || !(getVendorSecurityName() instanceof StringBuilder)) setVendorSecurityName(new StringBuilder());
                ((StringBuilder) getVendorSecurityName()).setLength(0);
                ((StringBuilder) getVendorSecurityName()).append(msg.getVendorSecurityName());
            } else
                nullifyVendorSecurityName();

            // Decimal64 and boolean fields are plain values and are copied directly; absence on
            // the source side clears the field here, so has results end up equal on both sides.
            if (msg.hasBaseMinSize())
                setBaseMinSize(msg.getBaseMinSize());
            else
                nullifyBaseMinSize();

            if (msg.hasQuoteMinSize())
                setQuoteMinSize(msg.getQuoteMinSize());
            else
                nullifyQuoteMinSize();

            if (msg.hasBaseMaxSize())
                setBaseMaxSize(msg.getBaseMaxSize());
            else
                nullifyBaseMaxSize();

            if (msg.hasQuoteMaxSize())
                setQuoteMaxSize(msg.getQuoteMaxSize());
            else
                nullifyQuoteMaxSize();

            if (msg.hasBaseIncrement())
                setBaseIncrement(msg.getBaseIncrement());
            else
                nullifyBaseIncrement();

            if (msg.hasQuoteIncrement())
                setQuoteIncrement(msg.getQuoteIncrement());
            else
                nullifyQuoteIncrement();

            if (msg.hasPriceIncrement())
                setPriceIncrement(msg.getPriceIncrement());
            else
                nullifyPriceIncrement();

            if (msg.hasFeeCurrency()) {
                if (!hasFeeCurrency() || !(getFeeCurrency() instanceof StringBuilder)) setFeeCurrency(new StringBuilder());
                ((StringBuilder) getFeeCurrency()).setLength(0);
                ((StringBuilder) getFeeCurrency()).append(msg.getFeeCurrency());
            } else
                nullifyFeeCurrency();

            if (msg.hasEnableTrading())
                setEnableTrading(msg.isEnableTrading());
            else
                nullifyEnableTrading();

            if (msg.hasMarket()) {
                if (!hasMarket() || !(getMarket() instanceof StringBuilder)) setMarket(new StringBuilder());
                ((StringBuilder) getMarket()).setLength(0);
                ((StringBuilder) getMarket()).append(msg.getMarket());
            } else
                nullifyMarket();

            if (msg.hasIsMarginEnabled())
                setIsMarginEnabled(msg.isMarginEnabled());
            else
                nullifyIsMarginEnabled();

            if (msg.hasPriceLimitRate())
                setPriceLimitRate(msg.getPriceLimitRate());
            else
                nullifyPriceLimitRate();

        }
        // Returns this so the call can be chained, as clone does after createInstance.
        return this;
    }

    @Override
    public String toString() {
        // Delegates to the builder form with a fresh builder.
        return toString(new StringBuilder()).toString();
    }

    @Override
    public StringBuilder toString(StringBuilder builder) {
        // Writes a JSON-like object: the type tag, then each present own field, then each present
        // inherited field; absent fields are left out rather than written as null. Example: with
        // only market set to "BTC" and no inherited field present, the result is { "$type":
        // "KuCoinCurrency", "market": "BTC"}.
        builder.append("{ \"$type\":  \"KuCoinCurrency\"");
        if (hasVendorSecuritySymbol()) {
            builder.append(", \"vendorSecuritySymbol\": \"");
            // Text values are appended between quotes as stored.
            builder.append(getVendorSecuritySymbol()).append("\"");
        }
        if (hasVendorSecurityName()) {
            builder.append(", \"vendorSecurityName\": \"");
            builder.append(getVendorSecurityName()).append("\"");
        }
        if (hasBaseMinSize()) {
            builder.append(", \"baseMinSize\": ");
            // Decimal64 fields are written without quotes through Decimal64Utils.appendTo, which
            // takes the raw bit pattern.
            Decimal64Utils.appendTo(getBaseMinSize(), builder);
        }
        if (hasQuoteMinSize()) {
            builder.append(", \"quoteMinSize\": ");
            Decimal64Utils.appendTo(getQuoteMinSize(), builder);
        }
        if (hasBaseMaxSize()) {
            builder.append(", \"baseMaxSize\": ");
            Decimal64Utils.appendTo(getBaseMaxSize(), builder);
        }
        if (hasQuoteMaxSize()) {
            builder.append(", \"quoteMaxSize\": ");
            Decimal64Utils.appendTo(getQuoteMaxSize(), builder);
        }
        if (hasBaseIncrement()) {
            builder.append(", \"baseIncrement\": ");
            Decimal64Utils.appendTo(getBaseIncrement(), builder);
        }
        if (hasQuoteIncrement()) {
            builder.append(", \"quoteIncrement\": ");
            Decimal64Utils.appendTo(getQuoteIncrement(), builder);
        }
        if (hasPriceIncrement()) {
            builder.append(", \"priceIncrement\": ");
            Decimal64Utils.appendTo(getPriceIncrement(), builder);
        }
        if (hasFeeCurrency()) {
            builder.append(", \"feeCurrency\": \"");
            builder.append(getFeeCurrency()).append("\"");
        }
        if (hasEnableTrading()) {
            builder.append(", \"enableTrading\": ");
            // Booleans are written unquoted as true or false; the has guard keeps the absent -1
            // state out of the output.
            builder.append(isEnableTrading());
        }
        if (hasMarket()) {
            builder.append(", \"market\": \"");
            builder.append(getMarket()).append("\"");
        }
        if (hasIsMarginEnabled()) {
            builder.append(", \"isMarginEnabled\": ");
            builder.append(isMarginEnabled());
        }
        if (hasPriceLimitRate()) {
            builder.append(", \"priceLimitRate\": ");
            Decimal64Utils.appendTo(getPriceLimitRate(), builder);
        }
        // From here on the fields are inherited; this method writes them itself instead of calling
        // a superclass toString, so a field added to a superclass appears here only if it is added
        // to this list.
        if (hasCurrencyName()) {
            builder.append(", \"currencyName\": \"");
            builder.append(getCurrencyName()).append("\"");
        }
        if (hasBaseCurrencyName()) {
            builder.append(", \"baseCurrencyName\": \"");
            builder.append(getBaseCurrencyName()).append("\"");
        }
        if (hasVendorName()) {
            builder.append(", \"vendorName\": \"");
            builder.append(getVendorName()).append("\"");
        }
        if (hasSecurity()) {
            builder.append(", \"security\": \"");
            builder.append(getSecurity()).append("\"");
        }
        if (hasVendorFeedSecurity()) {
            builder.append(", \"vendorFeedSecurity\": \"");
            builder.append(getVendorFeedSecurity()).append("\"");
        }
        if (hasVendorTradingSecurity()) {
            builder.append(", \"vendorTradingSecurity\": \"");
            builder.append(getVendorTradingSecurity()).append("\"");
        }
        if (hasVendorBaseCurrency()) {
            builder.append(", \"vendorBaseCurrency\": \"");
            builder.append(getVendorBaseCurrency()).append("\"");
        }
        if (hasVendorCurrency()) {
            builder.append(", \"vendorCurrency\": \"");
            builder.append(getVendorCurrency()).append("\"");
        }
        if (hasVendorStatus()) {
            builder.append(", \"vendorStatus\": \"");
            builder.append(getVendorStatus()).append("\"");
        }
        if (hasOrderPricePrecision()) {
            builder.append(", \"orderPricePrecision\": ");
            Decimal64Utils.appendTo(getOrderPricePrecision(), builder);
        }
        if (hasOrderSizePrecision()) {
            builder.append(", \"orderSizePrecision\": ");
            Decimal64Utils.appendTo(getOrderSizePrecision(), builder);
        }
        if (hasOrderPriceMultiplier()) {
            builder.append(", \"orderPriceMultiplier\": ");
            Decimal64Utils.appendTo(getOrderPriceMultiplier(), builder);
        }
        if (hasOrderSizeMultiplier()) {
            builder.append(", \"orderSizeMultiplier\": ");
            Decimal64Utils.appendTo(getOrderSizeMultiplier(), builder);
        }
        if (hasMinOrderSize()) {
            builder.append(", \"minOrderSize\": ");
            Decimal64Utils.appendTo(getMinOrderSize(), builder);
        }
        if (hasMaxOrderSize()) {
            builder.append(", \"maxOrderSize\": ");
            Decimal64Utils.appendTo(getMaxOrderSize(), builder);
        }
        if (hasOrderSizeCurrency()) {
            builder.append(", \"orderSizeCurrency\": \"");
            builder.append(getOrderSizeCurrency()).append("\"");
        }
        if (hasMinOrderPrice()) {
            builder.append(", \"minOrderPrice\": ");
            Decimal64Utils.appendTo(getMinOrderPrice(), builder);
        }
        if (hasMaxOrderPrice()) {
            builder.append(", \"maxOrderPrice\": ");
            Decimal64Utils.appendTo(getMaxOrderPrice(), builder);
        }
        if (hasMakerCommission()) {
            builder.append(", \"makerCommission\": ");
            Decimal64Utils.appendTo(getMakerCommission(), builder);
        }
        if (hasTakerCommission()) {
            builder.append(", \"takerCommission\": ");
            Decimal64Utils.appendTo(getTakerCommission(), builder);
        }
        if (hasCommissionCurrency()) {
            builder.append(", \"commissionCurrency\": \"");
            builder.append(getCommissionCurrency()).append("\"");
        }
        if (hasCurrencyType()) {
            builder.append(", \"currencyType\": \"");
            builder.append(getCurrencyType()).append("\"");
        }
        // These inherited values are appended without surrounding quotes, unlike the quoted text
        // fields.
        if (hasBaseCurrency()) {
            builder.append(", \"baseCurrency\": ");
            builder.append(getBaseCurrency());
        }
        if (hasBaseCurrencyAlphanumeric()) {
            builder.append(", \"baseCurrencyAlphanumeric\": ");
            builder.append(getBaseCurrencyAlphanumeric());
        }
        if (hasPricingSource()) {
            builder.append(", \"pricingSource\": \"");
            builder.append(getPricingSource()).append("\"");
        }
        if (hasInverseQuoted()) {
            builder.append(", \"inverseQuoted\": ");
            builder.append(getInverseQuoted());
        }
        if (hasExchangeId()) {
            builder.append(", \"exchangeId\": \"");
            builder.append(getExchangeId()).append("\"");
        }
        if (hasBrokerID()) {
            builder.append(", \"brokerID\": \"");
            builder.append(getBrokerID()).append("\"");
        }
        if (hasName()) {
            builder.append(", \"name\": \"");
            builder.append(getName()).append("\"");
        }
        if (hasMultiplier()) {
            builder.append(", \"multiplier\": ");
            builder.append(getMultiplier());
        }
        if (hasTick()) {
            builder.append(", \"tick\": ");
            builder.append(getTick());
        }
        if (hasIssueDate()) {
            builder.append(", \"issueDate\": \"");
            builder.append(getIssueDate()).append("\"");
        }
        if (hasInactiveDate()) {
            builder.append(", \"inactiveDate\": \"");
            builder.append(getInactiveDate()).append("\"");
        }
        if (hasCurrencyCode()) {
            builder.append(", \"currencyCode\": ");
            builder.append(getCurrencyCode());
        }
        if (hasCurrencyAlphanumeric()) {
            builder.append(", \"currencyAlphanumeric\": ");
            builder.append(getCurrencyAlphanumeric());
        }
        if (hasCalendar()) {
            builder.append(", \"calendar\": \"");
            builder.append(getCalendar()).append("\"");
        }
        if (hasTimeStampMs()) {
            builder.append(", \"timestamp\": \"");
            // Written as one quoted value that formatNanos builds from the millisecond timestamp
            // and the nano time cast to int.
            builder.append(formatNanos(getTimeStampMs(), (int) getNanoTime())).append("\"");
        }

        if (hasInstrumentType()) {
            builder.append(", \"instrumentType\": \"");
            builder.append(getInstrumentType()).append("\"");
        }

        // symbol is the last field written before the closing brace.
        if (hasSymbol()) {
            builder.append(", \"symbol\": \"");
            builder.append(getSymbol()).append("\"");
        }

        // Closes the object and returns the builder the caller passed in, so the output can be
        // appended to an existing buffer.
        builder.append("}");
        return builder;
    }

}
