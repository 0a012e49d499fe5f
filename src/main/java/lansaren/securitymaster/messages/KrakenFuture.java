/*
 * Holds the optional attributes of one futures instrument on top of the CryptoFuture fields: text
 * identifiers, a tradeable flag, a last trading timestamp, DECIMAL64 sizes and funding values, and
 * two lists of margin-level records. Each field has its own "absent" sentinel: null for
 * references, -1 for the tradeable byte, Long.MIN_VALUE for the timestamp and Decimal64Utils.NULL
 * for decimals. Every has-method tests against that sentinel, and equals, hashCode, copyFrom and
 * toString all consult the has-methods, so absent fields are skipped rather than compared or
 * printed. clone runs createInstance and then copyFrom, and copyFrom deep-copies text and list
 * elements. Each of these methods first delegates to the superclass and then handles the fields
 * declared here.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaArrayType;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;
import lansaren.util.collections.generated.ObjectArrayList;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

/**
 * The schema name repeats the fully qualified class name, and each getter's schema element name
 * matches its field name and the key that toString writes. A field added to this class must be
 * handled in nullify, reset, equals, hashCode, copyFrom and toString as well as getting its own
 * accessors.
 */
@SchemaElement (name = "lansaren.securitymaster.messages.KrakenFuture", title = "Kraken Future")
@Vendors ("KRAKENFUT")
public class KrakenFuture extends CryptoFuture implements KrakenFutureInterface {
    // This resolves at runtime to the same string as the schema name above only while the class
    // keeps its current package and name.
    public static final String CLASS_NAME =  KrakenFuture.class.getName();

    // Field initializers already set every field to its absent sentinel, so a new instance, as
    // built by createInstance, starts with nothing present.
    public KrakenFuture() {
    }

    // The setter stores the caller's reference as it is, so a mutable CharSequence passed in keeps
    // changing along with the caller's object; copyFrom replaces it with a StringBuilder of its
    // own.
    protected CharSequence vendorSymbol = null;
    protected CharSequence vendorSecurityType = null;
    // Tri-state flag: -1 means absent, 1 means true and 0 means false. A byte is used because a
    // plain boolean has no spare value for "absent".
    protected byte tradeable = (byte)-1;
    protected CharSequence underlying = null;
    // Long.MIN_VALUE marks absence, so that single value cannot be stored as a real timestamp.
    protected long lastTradingTime = Long.MIN_VALUE;
    // DECIMAL64 values are packed into a long; Decimal64Utils.NULL marks absence, and value
    // comparisons go through Decimal64Utils.equals.
    protected long tickSize = Decimal64Utils.NULL;
    protected long contractSize = Decimal64Utils.NULL;
    // hashCode and copyFrom call methods on every element without a null check, so entries must be
    // non-null, as the schema's isElementNullable = false also states.
    protected ObjectArrayList<KrakenMarginLevelInfo> marginLevels = null;
    protected long fundingRateCoefficient = Decimal64Utils.NULL;
    protected long maxRelativeFundingRate = Decimal64Utils.NULL;
    // Same shape and element rules as marginLevels; the two lists are compared, hashed, copied and
    // printed independently of each other.
    protected ObjectArrayList<KrakenMarginLevelInfo> retailMarginLevels = null;
    protected CharSequence isIn = null;

    @SchemaElement (name = "vendorSymbol", title = "Vendor Symbol")
    @SchemaType (isNullable = true)
    public CharSequence getVendorSymbol() { return vendorSymbol; }
    public void setVendorSymbol(CharSequence value) {
        this.vendorSymbol = value;
    }
    public boolean hasVendorSymbol() {
        return vendorSymbol != null;
    }
    public void nullifyVendorSymbol() {
        this.vendorSymbol = null;
    }

    @SchemaElement (name = "vendorSecurityType", title = "Vendor Security Type")
    @SchemaType (isNullable = true)
    public CharSequence getVendorSecurityType() { return vendorSecurityType; }
    public void setVendorSecurityType(CharSequence value) {
        this.vendorSecurityType = value;
    }
    public boolean hasVendorSecurityType() {
        return vendorSecurityType != null;
    }
    public void nullifyVendorSecurityType() {
        this.vendorSecurityType = null;
    }

    @SchemaElement (name = "tradeable", title = "Tradeable")
    @SchemaType (isNullable = true)
    public boolean isTradeable() { return tradeable == 1; }
    public void setTradeable(boolean value) {
        // Only 1 or 0 can be set here; nullifyTradeable is the only way back to -1.
        this.tradeable = value ? (byte)1 : 0;
    }
    public boolean hasTradeable() {
        return tradeable != -1;
    }
    public void nullifyTradeable() {
        this.tradeable = -1;
    }

    @SchemaElement (name = "underlying", title = "Underlying")
    @SchemaType (isNullable = true)
    public CharSequence getUnderlying() { return underlying; }
    public void setUnderlying(CharSequence value) {
        this.underlying = value;
    }
    public boolean hasUnderlying() {
        return underlying != null;
    }
    public void nullifyUnderlying() {
        this.underlying = null;
    }

    @SchemaElement (name = "lastTradingTime", title = "Last Trading Time")
    @SchemaType (dataType = SchemaDataType.TIMESTAMP, isNullable = true)
    public long getLastTradingTime() { return lastTradingTime; }
    // Passing Long.MIN_VALUE gives the same result as nullifyLastTradingTime, because
    // hasLastTradingTime then returns false.
    public void setLastTradingTime(long value) {
        this.lastTradingTime = value;
    }
    public boolean hasLastTradingTime() {
        return lastTradingTime != Long.MIN_VALUE;
    }
    public void nullifyLastTradingTime() {
        this.lastTradingTime = Long.MIN_VALUE;
    }

    @SchemaElement (name = "tickSize", title = "Tick Size")
    @SchemaType (dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getTickSize() { return tickSize; }
    // Passing Decimal64Utils.NULL has the same effect as nullifyTickSize. The same holds for the
    // other DECIMAL64 setters.
    public void setTickSize(long value) {
        this.tickSize = value;
    }
    public boolean hasTickSize() {
        return tickSize != Decimal64Utils.NULL;
    }
    public void nullifyTickSize() {
        this.tickSize = Decimal64Utils.NULL;
    }

    @SchemaElement (name = "contractSize", title = "Contract Size")
    @SchemaType (dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getContractSize() { return contractSize; }
    public void setContractSize(long value) {
        this.contractSize = value;
    }
    public boolean hasContractSize() {
        return contractSize != Decimal64Utils.NULL;
    }
    public void nullifyContractSize() {
        this.contractSize = Decimal64Utils.NULL;
    }

    @SchemaElement (name = "marginLevels", title = "Margin Levels")
    @SchemaArrayType (isNullable = true, isElementNullable = false, elementTypes = {KrakenMarginLevel.class})
    public ObjectArrayList<KrakenMarginLevelInfo> getMarginLevels() { return marginLevels; }
    // The list reference is kept, not copied. A later copyFrom into this object clears and refills
    // that same list, so a list shared with the caller is changed too.
    public void setMarginLevels(ObjectArrayList<KrakenMarginLevelInfo> value) {
        this.marginLevels = value;
    }
    public boolean hasMarginLevels() {
        return marginLevels != null;
    }
    public void nullifyMarginLevels() {
        this.marginLevels = null;
    }

    @SchemaElement (name = "fundingRateCoefficient", title = "Funding Rate Coefficient")
    @SchemaType (dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getFundingRateCoefficient() { return fundingRateCoefficient; }
    public void setFundingRateCoefficient(long value) {
        this.fundingRateCoefficient = value;
    }
    public boolean hasFundingRateCoefficient() {
        return fundingRateCoefficient != Decimal64Utils.NULL;
    }
    public void nullifyFundingRateCoefficient() {
        this.fundingRateCoefficient = Decimal64Utils.NULL;
    }

    @SchemaElement (name = "maxRelativeFundingRate", title = "Max Relative Funding Rate")
    @SchemaType (dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getMaxRelativeFundingRate() { return maxRelativeFundingRate; }
    public void setMaxRelativeFundingRate(long value) {
        this.maxRelativeFundingRate = value;
    }
    public boolean hasMaxRelativeFundingRate() {
        return maxRelativeFundingRate != Decimal64Utils.NULL;
    }
    public void nullifyMaxRelativeFundingRate() {
        this.maxRelativeFundingRate = Decimal64Utils.NULL;
    }

    @SchemaElement (name = "retailMarginLevels", title = "Retail Margin Levels")
    @SchemaArrayType (isNullable = true, isElementNullable = false, elementTypes = {KrakenMarginLevel.class})
    public ObjectArrayList<KrakenMarginLevelInfo> getRetailMarginLevels() { return retailMarginLevels; }
    public void setRetailMarginLevels(ObjectArrayList<KrakenMarginLevelInfo> value) {
        this.retailMarginLevels = value;
    }
    public boolean hasRetailMarginLevels() {
        return retailMarginLevels != null;
    }
    public void nullifyRetailMarginLevels() {
        this.retailMarginLevels = null;
    }

    @SchemaElement (name = "isIn", title = "Is In")
    @SchemaType (isNullable = true)
    public CharSequence getIsIn() { return isIn; }
    public void setIsIn(CharSequence value) {
        this.isIn = value;
    }
    public boolean hasIsIn() {
        return isIn != null;
    }
    public void nullifyIsIn() {
        this.isIn = null;
    }

    // clone calls this, so a subclass that overrides it makes clone return the subclass type, with
    // copyFrom filling it.
    protected KrakenFuture createInstance() { return new KrakenFuture(); }

    // The superclass clears its fields first, then each field here goes to its sentinel through
    // its nullify method; returning this allows chained calls.
    @Override public KrakenFuture nullify() {
        super.nullify();
        nullifyVendorSymbol();
        nullifyVendorSecurityType();
        nullifyTradeable();
        nullifyUnderlying();
        nullifyLastTradingTime();
        nullifyTickSize();
        nullifyContractSize();
        nullifyMarginLevels();
        nullifyFundingRateCoefficient();
        nullifyMaxRelativeFundingRate();
        nullifyRetailMarginLevels();
        nullifyIsIn();
        return this;
    }

    // Assigns the same sentinels as nullify, but directly rather than through the nullify methods,
    // so both methods leave the object in the same state.
    @Override public KrakenFuture reset() {
        super.reset();
        vendorSymbol = null;
        vendorSecurityType = null;
        tradeable = (byte)-1;
        underlying = null;
        lastTradingTime = Long.MIN_VALUE;
        tickSize = Decimal64Utils.NULL;
        contractSize = Decimal64Utils.NULL;
        marginLevels = null;
        fundingRateCoefficient = Decimal64Utils.NULL;
        maxRelativeFundingRate = Decimal64Utils.NULL;
        retailMarginLevels = null;
        isIn = null;
        return this;
    }

    // Because copyFrom rebuilds text as StringBuilders and clones list elements, the copy shares
    // no mutable text or elements with this object. A String field here becomes a StringBuilder
    // with the same characters in the clone.
    @Override public KrakenFuture clone() {
        KrakenFuture t = createInstance();
        t.copyFrom(this);
        return t;
    }

    @Override public boolean equals(Object obj) {
        if (this == obj)
            return true;

        // Inherited fields must match before any field here is examined.
        boolean superEquals = super.equals(obj);
        if (!superEquals)
            return false;

        // The check is against the Info interface, not this class, so any object that implements
        // it can compare equal.
        if (!(obj instanceof KrakenFutureInfo))
            return false;

        KrakenFutureInfo other = (KrakenFutureInfo) obj;
        // Presence must match first. One side absent and the other present is unequal, and two
        // absent fields count as equal with no value compared.
        if (hasVendorSymbol() != other.hasVendorSymbol())
            return false;
        if (hasVendorSymbol()) {
            // Different lengths reject early, before any character comparison.
            if (getVendorSymbol().length() != other.getVendorSymbol().length())
                return false;
            CharSequence s1 = getVendorSymbol();
            CharSequence s2 = other.getVendorSymbol();
            // Pairs of the same listed type use their own equals. Mixed pairs, such as a String
            // against the StringBuilder that copyFrom produces, go to CharSequenceUtils.equals.
            // Two StringBuilders also land in the else branch, since StringBuilder's own equals
            // compares identity only.
            if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }

        if (hasVendorSecurityType() != other.hasVendorSecurityType())
            return false;
        if (hasVendorSecurityType()) {
            if (getVendorSecurityType().length() != other.getVendorSecurityType().length())
                return false;
            CharSequence s1 = getVendorSecurityType();
            CharSequence s2 = other.getVendorSecurityType();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }

        if (hasTradeable() != other.hasTradeable())
            return false;
        if (hasTradeable()) {
            // The boolean values are compared only when both flags are present, so -1 never meets
            // 0 or 1 here.
            if (isTradeable() != other.isTradeable())
                return false;
        }

        if (hasUnderlying() != other.hasUnderlying())
            return false;
        if (hasUnderlying()) {
            if (getUnderlying().length() != other.getUnderlying().length())
                return false;
            CharSequence s1 = getUnderlying();
            CharSequence s2 = other.getUnderlying();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }

        if (hasLastTradingTime() != other.hasLastTradingTime())
            return false;
        if (hasLastTradingTime()) {
            // Timestamps must match exactly as long values.
            if (getLastTradingTime() != other.getLastTradingTime())
                return false;
        }

        if (hasTickSize() != other.hasTickSize())
            return false;
        if (hasTickSize()) {
            // Decimal64Utils.equals compares the decimal values rather than raw long identity.
            if (!Decimal64Utils.equals(getTickSize(), other.getTickSize()))
                return false;
        }

        if (hasContractSize() != other.hasContractSize())
            return false;
        if (hasContractSize()) {
            if (!Decimal64Utils.equals(getContractSize(), other.getContractSize()))
                return false;
        }

        if (hasMarginLevels() != other.hasMarginLevels())
            return false;
        if (hasMarginLevels()) {
            // Lists must have equal size and match element by element in the same order: [a, b]
            // against [b, a] is unequal even though hashCode gives both the same value.
            if (getMarginLevels().size() != other.getMarginLevels().size())
                return false;
            for (int j = 0; j < getMarginLevels().size(); ++j) {
                // A null at index j is allowed only if the other list also has null at j; elements
                // are compared only when non-null.
                if ((getMarginLevels().get(j) != null) != (other.getMarginLevels().get(j) != null))
                    return false;
                if (getMarginLevels().get(j) != null && !getMarginLevels().get(j).equals(other.getMarginLevels().get(j)))
                    return false;
            }
        }

        // Decimal fields below follow the same presence-then-value pattern as tickSize.
        if (hasFundingRateCoefficient() != other.hasFundingRateCoefficient())
            return false;
        if (hasFundingRateCoefficient()) {
            if (!Decimal64Utils.equals(getFundingRateCoefficient(), other.getFundingRateCoefficient()))
                return false;
        }

        if (hasMaxRelativeFundingRate() != other.hasMaxRelativeFundingRate())
            return false;
        if (hasMaxRelativeFundingRate()) {
            if (!Decimal64Utils.equals(getMaxRelativeFundingRate(), other.getMaxRelativeFundingRate()))
                return false;
        }

        // Compared exactly like marginLevels: size, then index-wise null pattern and element
        // equality.
        if (hasRetailMarginLevels() != other.hasRetailMarginLevels())
            return false;
        if (hasRetailMarginLevels()) {
            if (getRetailMarginLevels().size() != other.getRetailMarginLevels().size())
                return false;
            for (int j = 0; j < getRetailMarginLevels().size(); ++j) {
                if ((getRetailMarginLevels().get(j) != null) != (other.getRetailMarginLevels().get(j) != null))
                    return false;
                if (getRetailMarginLevels().get(j) != null && !getRetailMarginLevels().get(j).equals(other.getRetailMarginLevels().get(j)))
                    return false;
            }
        }

        if (hasIsIn() != other.hasIsIn())
            return false;
        // Same length-then-type-dispatch text comparison as vendorSymbol.
        if (hasIsIn()) {
            if (getIsIn().length() != other.getIsIn().length())
                return false;
            CharSequence s1 = getIsIn();
            CharSequence s2 = other.getIsIn();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }

        // Reached only when every field, present or absent, matched on both sides.
        return true;
    }

    @Override public int hashCode() {
        // Starts from the inherited hash and folds in each present field as hash * 31 + fieldHash;
        // absent fields add nothing.
        int hash = super.hashCode();
        if (hasVendorSymbol()) {
            // Hashing through toString gives a String and a StringBuilder holding the same text
            // the same hash, in line with equals treating them as equal.
            hash = (hash * 31) + getVendorSymbol().toString().hashCode();
        }

        if (hasVendorSecurityType()) {
            hash = (hash * 31) + getVendorSecurityType().toString().hashCode();
        }

        if (hasTradeable()) {
            // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
            hash = (hash * 31) + (isTradeable() ? 1231 : 1237);
        }

        if (hasUnderlying()) {
            hash = (hash * 31) + getUnderlying().toString().hashCode();
        }

        if (hasLastTradingTime()) {
            // Folding the high 32 bits into the low ones, as Long.hashCode does, lets both halves
            // of the long affect the result.
            hash = (hash * 31) + (((int)(getLastTradingTime() ^ (getLastTradingTime() >>> 32))));
        }

        if (hasTickSize()) {
            // Hashes the raw DECIMAL64 bits, using the same high/low fold as the timestamp.
            hash = (hash * 31) + (((int)(getTickSize() ^ (getTickSize() >>> 32))));
        }

        if (hasContractSize()) {
            hash = (hash * 31) + (((int)(getContractSize() ^ (getContractSize() >>> 32))));
        }

        if (hasMarginLevels()) {
            // Elements are XORed into the hash, so element order does not change it: [a, b] and
            // [b, a] hash alike. Two equal elements cancel out, because h ^ h is 0.
            for (int j = 0; j < getMarginLevels().size(); ++j) {
                hash = hash ^ getMarginLevels().get(j).hashCode();
            }
        }

        if (hasFundingRateCoefficient()) {
            hash = (hash * 31) + (((int)(getFundingRateCoefficient() ^ (getFundingRateCoefficient() >>> 32))));
        }

        if (hasMaxRelativeFundingRate()) {
            hash = (hash * 31) + (((int)(getMaxRelativeFundingRate() ^ (getMaxRelativeFundingRate() >>> 32))));
        }

        if (hasRetailMarginLevels()) {
            for (int j = 0; j < getRetailMarginLevels().size(); ++j) {
                // Same order-independent XOR fold as marginLevels, and it also needs non-null
                // elements.
                hash = hash ^ getRetailMarginLevels().get(j).hashCode();
            }
        }

        if (hasIsIn()) {
            // Last field folded; the result keeps the int overflow wrap of the repeated
            // multiplications.
            hash = (hash * 31) + getIsIn().toString().hashCode();
        }

        return hash;
    }

    @Override public KrakenFuture copyFrom(RecordInfo template)  {
        // Inherited fields are copied first. If the template is not of the Info type, the fields
        // declared here are left exactly as they were.
        super.copyFrom(template);

        if(template instanceof KrakenFutureInfo) {
            KrakenFutureInfo t = (KrakenFutureInfo)template;
            if (t.hasVendorSymbol()) {
                // An existing StringBuilder is emptied and reused to avoid allocation; any other
                // CharSequence, or none, is replaced by a new StringBuilder before the template's
                // text is appended.
                if (hasVendorSymbol() && getVendorSymbol() instanceof StringBuilder)
                    ((StringBuilder)getVendorSymbol()).setLength(0);
                else
                    setVendorSymbol(new StringBuilder());
                ((StringBuilder)getVendorSymbol()).append(t.getVendorSymbol());
            } else {
                // An absent template field clears this one, so copyFrom overwrites this object
                // rather than merging into it.
                nullifyVendorSymbol();
            }
            if (t.hasVendorSecurityType()) {
                if (hasVendorSecurityType() && getVendorSecurityType() instanceof StringBuilder)
                    ((StringBuilder)getVendorSecurityType()).setLength(0);
                else
                    setVendorSecurityType(new StringBuilder());
                ((StringBuilder)getVendorSecurityType()).append(t.getVendorSecurityType());
            } else {
                nullifyVendorSecurityType();
            }
            // Primitive and decimal fields are copied by value through their setters, presence
            // included.
            if (t.hasTradeable()) {
                setTradeable(t.isTradeable());
            } else {
                nullifyTradeable();
            }
            if (t.hasUnderlying()) {
                if (hasUnderlying() && getUnderlying() instanceof StringBuilder)
                    ((StringBuilder)getUnderlying()).setLength(0);
                else
                    setUnderlying(new StringBuilder());
                ((StringBuilder)getUnderlying()).append(t.getUnderlying());
            } else {
                nullifyUnderlying();
            }
            if (t.hasLastTradingTime()) {
                setLastTradingTime(t.getLastTradingTime());
            } else {
                nullifyLastTradingTime();
            }
            if (t.hasTickSize()) {
                setTickSize(t.getTickSize());
            } else {
                nullifyTickSize();
            }
            if (t.hasContractSize()) {
                setContractSize(t.getContractSize());
            } else {
                nullifyContractSize();
            }
            if (t.hasMarginLevels()) {
                // An existing list is cleared and reused; otherwise a new one is sized to the
                // template list. A template of 3 copied into a list of 5 leaves exactly 3 new
                // clones.
                if (!hasMarginLevels()) {
                    setMarginLevels(new ObjectArrayList(t.getMarginLevels().size()));
                } else {
                    getMarginLevels().clear();
                }

                // Each element is cloned, so the two records never share margin-level objects; a
                // null template element would fail here.
                for (int i = 0; i < t.getMarginLevels().size(); ++i)
                    getMarginLevels().add(t.getMarginLevels().get(i).clone());
            } else {
                nullifyMarginLevels();
            }
            if (t.hasFundingRateCoefficient()) {
                setFundingRateCoefficient(t.getFundingRateCoefficient());
            } else {
                nullifyFundingRateCoefficient();
            }
            if (t.hasMaxRelativeFundingRate()) {
                setMaxRelativeFundingRate(t.getMaxRelativeFundingRate());
            } else {
                nullifyMaxRelativeFundingRate();
            }
            if (t.hasRetailMarginLevels()) {
                if (!hasRetailMarginLevels()) {
                    // Same reuse-or-allocate and clone-per-element handling as marginLevels.
                    setRetailMarginLevels(new ObjectArrayList(t.getRetailMarginLevels().size()));
                } else {
                    getRetailMarginLevels().clear();
                }

                for (int i = 0; i < t.getRetailMarginLevels().size(); ++i)
                    getRetailMarginLevels().add(t.getRetailMarginLevels().get(i).clone());
            } else {
                nullifyRetailMarginLevels();
            }
            if (t.hasIsIn()) {
                // Same StringBuilder reuse as vendorSymbol.
                if (hasIsIn() && getIsIn() instanceof StringBuilder)
                    ((StringBuilder)getIsIn()).setLength(0);
                else
                    setIsIn(new StringBuilder());
                ((StringBuilder)getIsIn()).append(t.getIsIn());
            } else {
                nullifyIsIn();
            }
        }
        // Returns this so the call can be chained, as clone does.
        return this;
    }

    @Override public String toString() {
            // A fresh builder is filled by the overload below, so each call yields a new String.
            StringBuilder str = new StringBuilder();
            return toString(str).toString();
        }

    // Appends a JSON-like object to the given builder and returns that builder. Fields declared
    // here come first, then inherited ones, and any absent field is left out entirely, keys
    // included.
    @Override public StringBuilder toString(StringBuilder str) {
        // The "$type" key is always written first, so every later entry starts with ", ".
        str.append("{ \"$type\":  \"KrakenFuture\"");

        if (hasVendorSymbol())
            str.append(", \"vendorSymbol\": \"").append(getVendorSymbol()).append("\"");
        if (hasVendorSecurityType())
            str.append(", \"vendorSecurityType\": \"").append(getVendorSecurityType()).append("\"");
        if (hasTradeable())
            str.append(", \"tradeable\": ").append(isTradeable());
        if (hasUnderlying())
            str.append(", \"underlying\": \"").append(getUnderlying()).append("\"");
        if (hasLastTradingTime())
            str.append(", \"lastTradingTime\": \"").append(getLastTradingTime()).append("\"");
        if (hasTickSize()) {
            str.append(", \"tickSize\": ");
            // Decimals are written unquoted in Decimal64Utils text form.
            Decimal64Utils.appendTo(getTickSize(), str);
        }
        if (hasContractSize()) {
            str.append(", \"contractSize\": ");
            Decimal64Utils.appendTo(getContractSize(), str);
        }
        if (hasMarginLevels()) {
            str.append(", \"marginLevels\": [");
            // The first element is written without a separator and the rest with a leading ", ".
            // Three elements print as [a, b, c] and an empty list as [].
            if (getMarginLevels().size() > 0) {
                // A null element is printed as the literal null, matching how equals tolerates
                // null positions.
                if (getMarginLevels().get(0) == null) {
                        str.append("null");
                    }
                else{
                        getMarginLevels().get(0).toString(str);
                    }
            }

            // The loop starts at 1 because index 0 was written above without the comma.
            for (int i = 1; i < getMarginLevels().size(); ++i) {
                 str.append(", ");
                 if (getMarginLevels().get(i) == null) {
                        str.append("null");
                    }
                else{
                        getMarginLevels().get(i).toString(str);
                    }
            }
            str.append("]");
        }
        if (hasFundingRateCoefficient()) {
            str.append(", \"fundingRateCoefficient\": ");
            Decimal64Utils.appendTo(getFundingRateCoefficient(), str);
        }
        if (hasMaxRelativeFundingRate()) {
            str.append(", \"maxRelativeFundingRate\": ");
            Decimal64Utils.appendTo(getMaxRelativeFundingRate(), str);
        }
        if (hasRetailMarginLevels()) {
            // Same element layout and null handling as marginLevels.
            str.append(", \"retailMarginLevels\": [");
            if (getRetailMarginLevels().size() > 0) {
                if (getRetailMarginLevels().get(0) == null) {
                        str.append("null");
                    }
                else{
                        getRetailMarginLevels().get(0).toString(str);
                    }
            }

            for (int i = 1; i < getRetailMarginLevels().size(); ++i) {
                 str.append(", ");
                 if (getRetailMarginLevels().get(i) == null) {
                        str.append("null");
                    }
                else{
                        getRetailMarginLevels().get(i).toString(str);
                    }
            }
            str.append("]");
        }
        if (hasIsIn())
            str.append(", \"isIn\": \"").append(getIsIn()).append("\"");
        // Inherited fields follow, each written only when its has-method is true.
        if (hasCurrencyName())
            str.append(", \"currencyName\": \"").append(getCurrencyName()).append("\"");
        if (hasBaseCurrencyName())
            str.append(", \"baseCurrencyName\": \"").append(getBaseCurrencyName()).append("\"");
        if (hasVendorName())
            str.append(", \"vendorName\": \"").append(getVendorName()).append("\"");
        if (hasSecurity())
            str.append(", \"security\": \"").append(getSecurity()).append("\"");
        if (hasVendorFeedSecurity())
            str.append(", \"vendorFeedSecurity\": \"").append(getVendorFeedSecurity()).append("\"");
        if (hasVendorTradingSecurity())
            str.append(", \"vendorTradingSecurity\": \"").append(getVendorTradingSecurity()).append("\"");
        if (hasVendorBaseCurrency())
            str.append(", \"vendorBaseCurrency\": \"").append(getVendorBaseCurrency()).append("\"");
        if (hasVendorCurrency())
            str.append(", \"vendorCurrency\": \"").append(getVendorCurrency()).append("\"");
        if (hasVendorStatus())
            str.append(", \"vendorStatus\": \"").append(getVendorStatus()).append("\"");
        if (hasIsInversed())
            str.append(", \"isInversed\": ").append(isInversed());
        if (hasIsIndex())
            str.append(", \"isIndex\": ").append(isIndex());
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
        if (hasOrderSizeCurrency())
            str.append(", \"orderSizeCurrency\": \"").append(getOrderSizeCurrency()).append("\"");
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
        if (hasCommissionCurrency())
            str.append(", \"commissionCurrency\": \"").append(getCommissionCurrency()).append("\"");
        if (hasExpirationDate())
            str.append(", \"expirationDate\": \"").append(getExpirationDate()).append("\"");
        if (hasFirstTradedDate())
            str.append(", \"firstTradedDate\": \"").append(getFirstTradedDate()).append("\"");
        if (hasLastTradedDate())
            str.append(", \"lastTradedDate\": \"").append(getLastTradedDate()).append("\"");
        if (hasRollDate())
            str.append(", \"rollDate\": \"").append(getRollDate()).append("\"");
        if (hasFirstNoticeDate())
            str.append(", \"firstNoticeDate\": \"").append(getFirstNoticeDate()).append("\"");
        if (hasContractMonth())
            str.append(", \"contractMonth\": ").append(getContractMonth());
        if (hasContractYear())
            str.append(", \"contractYear\": ").append(getContractYear());
        if (hasRootSymbol())
            str.append(", \"rootSymbol\": \"").append(getRootSymbol()).append("\"");
        if (hasPriceFormat()) {
            // The price format is written as a nested object through its own
            // toString(StringBuilder).
            str.append(", \"priceFormat\": ");
            getPriceFormat().toString(str);
        }
        if (hasContractMonths())
            str.append(", \"contractMonths\": \"").append(getContractMonths()).append("\"");
        if (hasExchangeId())
            str.append(", \"exchangeId\": \"").append(getExchangeId()).append("\"");
        if (hasBrokerID())
            str.append(", \"brokerID\": \"").append(getBrokerID()).append("\"");
        if (hasName())
            str.append(", \"name\": \"").append(getName()).append("\"");
        if (hasMultiplier())
            str.append(", \"multiplier\": ").append(getMultiplier());
        if (hasTick())
            str.append(", \"tick\": ").append(getTick());
        if (hasIssueDate())
            str.append(", \"issueDate\": \"").append(getIssueDate()).append("\"");
        if (hasInactiveDate())
            str.append(", \"inactiveDate\": \"").append(getInactiveDate()).append("\"");
        if (hasCurrencyCode())
            str.append(", \"currencyCode\": ").append(getCurrencyCode());
        if (hasCurrencyAlphanumeric())
            str.append(", \"currencyAlphanumeric\": ").append(getCurrencyAlphanumeric());
        if (hasCalendar())
            str.append(", \"calendar\": \"").append(getCalendar()).append("\"");
        if (hasTimeStampMs())
            str.append(", \"timestamp\": \"").append(formatNanos(getTimeStampMs(), (int) getNanoTime())).append("\"");
        if (hasInstrumentType())
            str.append(", \"instrumentType\": \"").append(getInstrumentType()).append("\"");
        if (hasSymbol())
            str.append(", \"symbol\": \"").append(getSymbol()).append("\"");
        // Closes the object. The same builder is returned so that callers, including toString
        // above, can keep appending.
        str.append("}");
        return str;
        }
}
