/*
 * Holds the descriptive fields of one ErisX future contract as a mutable, reusable record layered
 * on CryptoFuture, with schema annotations that describe how each field is stored. Each of the
 * fourteen local fields has a get/set/has/nullify group, and absence is marked by a sentinel value
 * rather than a wrapper: null for text, Decimal64Utils.NULL for the decimal longs, and
 * Long.MIN_VALUE for the maturity timestamp. nullify, reset, equals, hashCode and copyFrom first
 * run the superclass version and then walk the local fields in declaration order, so a new field
 * has to be added to each of them and to toString. clone builds a fresh instance through
 * createInstance and fills it with copyFrom, which copies text into StringBuilder buffers held by
 * the target instead of sharing the template's objects.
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
 * The schema element name repeats the fully qualified class name, the same string CLASS_NAME
 * holds, and the Vendors annotation tags the type with the single vendor ERISX.
 */
@SchemaElement (name = "lansaren.securitymaster.messages.ErisXFuture", title = "ErisX Future")
@Vendors(value={"ERISX"})
public class ErisXFuture extends CryptoFuture implements ErisXFutureInterface {

    // Computed from the class literal, so it follows the class if it is renamed or moved to
    // another package; it does not reflect the runtime type of a subclass instance.
    public static final String CLASS_NAME = ErisXFuture.class.getName();

    // Text fields use null as their only absent marker, so an empty sequence counts as a present
    // value everywhere in this class, including equals, hashCode and toString.
    protected CharSequence cfiCode = null;
    protected CharSequence productCode = null;
    protected CharSequence symbolSfx = null;
    // Decimal fields hold a Decimal64 value encoded in a long; presence is tested against
    // Decimal64Utils.NULL, and value comparison in equals goes through Decimal64Utils.equals
    // rather than raw ==.
    protected long contractMultiplier = Decimal64Utils.NULL;
    protected CharSequence maturityMonthYear = null;
    // Absence is marked by Long.MIN_VALUE, not zero, so a stored value of 0 still counts as
    // present and is written by toString and folded into hashCode.
    protected long maturityDate = Long.MIN_VALUE;
    protected CharSequence securityExchange = null;
    protected CharSequence securityDescription = null;
    protected long roundLot = Decimal64Utils.NULL;
    protected long cap = Decimal64Utils.NULL;
    protected long floor = Decimal64Utils.NULL;
    protected CharSequence securityGroup = null;
    // Both time fields below are kept as text, unlike maturityDate, so equals and hashCode compare
    // their characters rather than any parsed time value.
    protected CharSequence lastTradeTime = null;
    protected CharSequence expiryTime = null;

    /**
     * Get CFI (Classification of Financial Instruments) code.
     */
    @SchemaElement(name = "cfiCode", title = "CFI Code")
    @SchemaType(isNullable = true)
    @Override
    public CharSequence getCfiCode () {
        // Returns the stored reference itself; after copyFrom it is a StringBuilder held by this
        // record, and a later copyFrom into this record clears and refills that same builder,
        // changing what an earlier caller still holds.
        return cfiCode;
    }

    /**
     * Set CFI (Classification of Financial Instruments) code.
     */
    @Override
    public void setCfiCode (CharSequence value) {
        // Stores the reference without copying, so later edits to a mutable argument show through
        // this record; passing null has the same effect as nullifyCfiCode.
        cfiCode = value;
    }

    @Override
    public boolean hasCfiCode () {
        // True for an empty sequence too; only a null reference means absent.
        return cfiCode != null;
    }

    @Override
    public void  nullifyCfiCode () {
        // Leaves the field in the same state as the field initializer and reset produce.
        cfiCode = null;
    }

    // Declared nullable in the schema, matching the null sentinel that hasProductCode tests.
    @SchemaElement(name = "productCode", title = "Product Code")
    @SchemaType(isNullable = true)
    @Override
    public CharSequence getProductCode () {
        return productCode;
    }

    @Override
    public void setProductCode (CharSequence value) {
        // Keeps the caller's reference as is; a mutable argument changed afterwards changes this
        // field as well.
        productCode = value;
    }

    @Override
    public boolean hasProductCode () {
        return productCode != null;
    }

    @Override
    public void  nullifyProductCode () {
        productCode = null;
    }

    @SchemaElement(name = "symbolSfx", title = "Symbol Sfx")
    @SchemaType(isNullable = true)
    @Override
    public CharSequence getSymbolSfx () {
        // Returns null when absent, so callers should test hasSymbolSfx first instead of calling
        // methods on the result.
        return symbolSfx;
    }

    @Override
    public void setSymbolSfx (CharSequence value) {
        symbolSfx = value;
    }

    @Override
    public boolean hasSymbolSfx () {
        return symbolSfx != null;
    }

    @Override
    public void  nullifySymbolSfx () {
        symbolSfx = null;
    }

    // Schema encoding is DECIMAL64 with FLOAT as the data type, so the long returned here is an
    // encoded decimal and must be decoded with Decimal64Utils rather than used as an integer.
    @SchemaElement(name = "contractMultiplier", title = "Contract Multiplier")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    @Override
    public long getContractMultiplier () {
        return contractMultiplier;
    }

    @Override
    public void setContractMultiplier (long value) {
        // Any long is accepted; passing Decimal64Utils.NULL makes the field read as absent, the
        // same as nullifyContractMultiplier.
        contractMultiplier = value;
    }

    @Override
    public boolean hasContractMultiplier () {
        // Compared against the encoded NULL sentinel, so a stored decimal zero still counts as
        // present.
        return contractMultiplier != Decimal64Utils.NULL;
    }

    @Override
    public void  nullifyContractMultiplier () {
        contractMultiplier = Decimal64Utils.NULL;
    }

    @SchemaElement(name = "maturityMonthYear", title = "Maturity Month Year")
    @SchemaType(isNullable = true)
    @Override
    public CharSequence getMaturityMonthYear () {
        // Plain text, independent of the maturityDate timestamp; the class keeps no link between
        // the two values.
        return maturityMonthYear;
    }

    @Override
    public void setMaturityMonthYear (CharSequence value) {
        maturityMonthYear = value;
    }

    @Override
    public boolean hasMaturityMonthYear () {
        return maturityMonthYear != null;
    }

    @Override
    public void  nullifyMaturityMonthYear () {
        maturityMonthYear = null;
    }

    // Declared as a TIMESTAMP in the schema but held as a raw long; Long.MIN_VALUE is returned
    // when the field is absent.
    @SchemaElement(name = "maturityDate", title = "Maturity Date")
    @SchemaType(isNullable = true, dataType = SchemaDataType.TIMESTAMP)
    @Override
    public long getMaturityDate () {
        return maturityDate;
    }

    @Override
    public void setMaturityDate (long value) {
        // Passing Long.MIN_VALUE makes the field read as absent, since that value is the sentinel
        // hasMaturityDate tests.
        maturityDate = value;
    }

    @Override
    public boolean hasMaturityDate () {
        // Only the exact sentinel counts as absent; negative values other than Long.MIN_VALUE are
        // treated as present.
        return maturityDate != Long.MIN_VALUE;
    }

    @Override
    public void  nullifyMaturityDate () {
        maturityDate = Long.MIN_VALUE;
    }

    @SchemaElement(name = "securityExchange", title = "Security Exchange")
    @SchemaType(isNullable = true)
    @Override
    public CharSequence getSecurityExchange () {
        // Returns the stored reference, which may be a String set by a caller or a StringBuilder
        // installed by copyFrom.
        return securityExchange;
    }

    @Override
    public void setSecurityExchange (CharSequence value) {
        securityExchange = value;
    }

    @Override
    public boolean hasSecurityExchange () {
        return securityExchange != null;
    }

    @Override
    public void  nullifySecurityExchange () {
        securityExchange = null;
    }

    @SchemaElement(name = "securityDescription", title = "Security Description")
    @SchemaType(isNullable = true)
    @Override
    public CharSequence getSecurityDescription () {
        return securityDescription;
    }

    @Override
    public void setSecurityDescription (CharSequence value) {
        securityDescription = value;
    }

    @Override
    public boolean hasSecurityDescription () {
        // Only null counts as absent; an empty description is present and is compared, hashed and
        // printed like any other value.
        return securityDescription != null;
    }

    @Override
    public void  nullifySecurityDescription () {
        securityDescription = null;
    }

    // Decimal field with the same DECIMAL64 encoding and Decimal64Utils.NULL sentinel as
    // contractMultiplier.
    @SchemaElement(name = "roundLot", title = "Round Lot")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    @Override
    public long getRoundLot () {
        return roundLot;
    }

    @Override
    public void setRoundLot (long value) {
        roundLot = value;
    }

    @Override
    public boolean hasRoundLot () {
        return roundLot != Decimal64Utils.NULL;
    }

    @Override
    public void  nullifyRoundLot () {
        roundLot = Decimal64Utils.NULL;
    }

    // Decimal field stored independently of floor; this class does not check that cap and floor
    // are ordered.
    @SchemaElement(name = "cap", title = "Cap")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    @Override
    public long getCap () {
        return cap;
    }

    @Override
    public void setCap (long value) {
        cap = value;
    }

    @Override
    public boolean hasCap () {
        return cap != Decimal64Utils.NULL;
    }

    @Override
    public void  nullifyCap () {
        cap = Decimal64Utils.NULL;
    }

    // Decimal field sharing the NULL sentinel convention of the other decimal values.
    @SchemaElement(name = "floor", title = "Floor")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    @Override
    public long getFloor () {
        return floor;
    }

    @Override
    public void setFloor (long value) {
        floor = value;
    }

    @Override
    public boolean hasFloor () {
        return floor != Decimal64Utils.NULL;
    }

    @Override
    public void  nullifyFloor () {
        floor = Decimal64Utils.NULL;
    }

    @SchemaElement(name = "securityGroup", title = "Security Group")
    @SchemaType(isNullable = true)
    @Override
    public CharSequence getSecurityGroup () {
        // Returns the stored reference as is; null means the group is absent.
        return securityGroup;
    }

    @Override
    public void setSecurityGroup (CharSequence value) {
        securityGroup = value;
    }

    @Override
    public boolean hasSecurityGroup () {
        return securityGroup != null;
    }

    @Override
    public void  nullifySecurityGroup () {
        securityGroup = null;
    }

    @SchemaElement(name = "lastTradeTime", title = "Last Trade Time")
    @SchemaType(isNullable = true)
    @Override
    public CharSequence getLastTradeTime () {
        // Text value, so two times written differently, such as with and without leading zeros,
        // are unequal in equals.
        return lastTradeTime;
    }

    @Override
    public void setLastTradeTime (CharSequence value) {
        lastTradeTime = value;
    }

    @Override
    public boolean hasLastTradeTime () {
        return lastTradeTime != null;
    }

    @Override
    public void  nullifyLastTradeTime () {
        lastTradeTime = null;
    }

    @SchemaElement(name = "expiryTime", title = "Expiry Time")
    @SchemaType(isNullable = true)
    @Override
    public CharSequence getExpiryTime () {
        return expiryTime;
    }

    @Override
    public void setExpiryTime (CharSequence value) {
        expiryTime = value;
    }

    @Override
    public boolean hasExpiryTime () {
        // Tests for null only, matching the sentinel used by the other text fields.
        return expiryTime != null;
    }

    @Override
    public void  nullifyExpiryTime () {
        expiryTime = null;
    }
    
    // Factory that clone relies on for the runtime type of the copy; a subclass that does not
    // override it gets an ErisXFuture back from clone.
    @Override
    protected ErisXFuture createInstance () {
        return new ErisXFuture ();
    }

    // Clears inherited fields first, then each local field through its own nullify method, so a
    // subclass override of any nullifyX also runs here; returns this so calls can be chained.
    @Override
    public ErisXFuture nullify () {
        super.nullify();
        nullifyCfiCode();
        nullifyProductCode();
        nullifySymbolSfx();
        nullifyContractMultiplier();
        nullifyMaturityMonthYear();
        nullifyMaturityDate();
        nullifySecurityExchange();
        nullifySecurityDescription();
        nullifyRoundLot();
        nullifyCap();
        nullifyFloor();
        nullifySecurityGroup();
        nullifyLastTradeTime();
        nullifyExpiryTime();
        return this;
    }

    // Writes the sentinels directly instead of calling the nullify methods, so subclass overrides
    // of nullifyX are bypassed; the local fields end with the same values as their initializers.
    @Override
    public ErisXFuture reset () {
        super.reset();

        this.cfiCode = null;
        this.productCode = null;
        this.symbolSfx = null;
        this.contractMultiplier = Decimal64Utils.NULL;
        this.maturityMonthYear = null;
        this.maturityDate = Long.MIN_VALUE;
        this.securityExchange = null;
        this.securityDescription = null;
        this.roundLot = Decimal64Utils.NULL;
        this.cap = Decimal64Utils.NULL;
        this.floor = Decimal64Utils.NULL;
        this.securityGroup = null;
        this.lastTradeTime = null;
        this.expiryTime = null;

        return this;
    }

    // Because the fresh instance starts with null text fields, copyFrom installs new StringBuilder
    // copies in it, while decimal and timestamp values are copied by value.
    @Override
    public ErisXFuture clone () {
        ErisXFuture t = createInstance ();
        t.copyFrom (this);
        return t;
    }

    // Compares the inherited state first, then the local fields against any ErisXFutureInfo, so
    // obj does not have to be this exact class for the comparison to succeed.
    @Override
    public boolean equals (Object obj) {
        // Identity shortcut before any field is read.
        if (this == obj) return true;

        // The superclass check runs before the type test, so the inherited fields decide first and
        // any rejection of unrelated types there happens before the cast below.
        boolean superEquals = super.equals (obj);
        if (!superEquals) {
            return false;
        }

        // Guards the cast below; local fields are read only through the ErisXFutureInfo interface
        // methods.
        if (!(obj instanceof ErisXFutureInfo)) {
            return false;
        }

        ErisXFutureInfo other = (ErisXFutureInfo) obj;

        // Presence must match first: two absent values are equal, an absent and a present one are
        // not, and the length check is reached only when both sides are non-null.
        if (hasCfiCode() != other.hasCfiCode())
            return false;
        if (hasCfiCode()) {
            // Length is a cheap early exit before comparing characters; for example "ABC" against
            // "AB" fails here on lengths 3 and 2.
            if (getCfiCode().length() != other.getCfiCode().length())
                return false;

            CharSequence s1 = getCfiCode();
            CharSequence s2 = other.getCfiCode();

            // When both sides share one of three listed types, that type's own equals is used; any
            // other pair, including two StringBuilder values such as copyFrom produces, or a
            // String against a StringBuilder, goes to CharSequenceUtils.equals.
            if ((s1 instanceof MutableString
                    && s2 instanceof MutableString)
                    || (s1 instanceof String
                    && s2 instanceof String)
                    || (s1 instanceof BinaryAsciiString
                    && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals (s1, s2))
                    return false;
            }
        }
        // The same presence, length and type-based comparison repeats for each text field that
        // follows.
        if (hasProductCode() != other.hasProductCode())
            return false;
        if (hasProductCode()) {
            if (getProductCode().length() != other.getProductCode().length())
                return false;

            CharSequence s1 = getProductCode();
            CharSequence s2 = other.getProductCode();

            if ((s1 instanceof MutableString
                    && s2 instanceof MutableString)
                    || (s1 instanceof String
                    && s2 instanceof String)
                    || (s1 instanceof BinaryAsciiString
                    && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals (s1, s2))
                    return false;
            }
        }
        if (hasSymbolSfx() != other.hasSymbolSfx())
            return false;
        if (hasSymbolSfx()) {
            if (getSymbolSfx().length() != other.getSymbolSfx().length())
                return false;

            CharSequence s1 = getSymbolSfx();
            CharSequence s2 = other.getSymbolSfx();

            if ((s1 instanceof MutableString
                    && s2 instanceof MutableString)
                    || (s1 instanceof String
                    && s2 instanceof String)
                    || (s1 instanceof BinaryAsciiString
                    && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals (s1, s2))
                    return false;
            }
        }
        // Decimal values are compared with Decimal64Utils.equals, and only when both sides are
        // present, so two absent values are equal without their encodings being compared.
        if (hasContractMultiplier() != other.hasContractMultiplier())
            return false;
        if (hasContractMultiplier() && !Decimal64Utils.equals (getContractMultiplier(), other.getContractMultiplier()))
            return false;
        if (hasMaturityMonthYear() != other.hasMaturityMonthYear())
            return false;
        if (hasMaturityMonthYear()) {
            if (getMaturityMonthYear().length() != other.getMaturityMonthYear().length())
                return false;

            CharSequence s1 = getMaturityMonthYear();
            CharSequence s2 = other.getMaturityMonthYear();

            if ((s1 instanceof MutableString
                    && s2 instanceof MutableString)
                    || (s1 instanceof String
                    && s2 instanceof String)
                    || (s1 instanceof BinaryAsciiString
                    && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals (s1, s2))
                    return false;
            }
        }
        if (hasMaturityDate() != other.hasMaturityDate())
            return false;
        // A plain long, so raw equality is enough once both sides are present.
        if (hasMaturityDate() && getMaturityDate() != other.getMaturityDate())
            return false;
        if (hasSecurityExchange() != other.hasSecurityExchange())
            return false;
        if (hasSecurityExchange()) {
            if (getSecurityExchange().length() != other.getSecurityExchange().length())
                return false;

            CharSequence s1 = getSecurityExchange();
            CharSequence s2 = other.getSecurityExchange();

            if ((s1 instanceof MutableString
                    && s2 instanceof MutableString)
                    || (s1 instanceof String
                    && s2 instanceof String)
                    || (s1 instanceof BinaryAsciiString
                    && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals (s1, s2))
                    return false;
            }
        }
        if (hasSecurityDescription() != other.hasSecurityDescription())
            return false;
        if (hasSecurityDescription()) {
            if (getSecurityDescription().length() != other.getSecurityDescription().length())
                return false;

            CharSequence s1 = getSecurityDescription();
            CharSequence s2 = other.getSecurityDescription();

            if ((s1 instanceof MutableString
                    && s2 instanceof MutableString)
                    || (s1 instanceof String
                    && s2 instanceof String)
                    || (s1 instanceof BinaryAsciiString
                    && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals (s1, s2))
                    return false;
            }
        }
        // Same presence-then-value pattern as contractMultiplier, repeated for roundLot, cap and
        // floor.
        if (hasRoundLot() != other.hasRoundLot())
            return false;
        if (hasRoundLot() && !Decimal64Utils.equals (getRoundLot(), other.getRoundLot()))
            return false;
        if (hasCap() != other.hasCap())
            return false;
        if (hasCap() && !Decimal64Utils.equals (getCap(), other.getCap()))
            return false;
        if (hasFloor() != other.hasFloor())
            return false;
        if (hasFloor() && !Decimal64Utils.equals (getFloor(), other.getFloor()))
            return false;
        if (hasSecurityGroup() != other.hasSecurityGroup())
            return false;
        if (hasSecurityGroup()) {
            if (getSecurityGroup().length() != other.getSecurityGroup().length())
                return false;

            CharSequence s1 = getSecurityGroup();
            CharSequence s2 = other.getSecurityGroup();

            if ((s1 instanceof MutableString
                    && s2 instanceof MutableString)
                    || (s1 instanceof String
                    && s2 instanceof String)
                    || (s1 instanceof BinaryAsciiString
                    && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals (s1, s2))
                    return false;
            }
        }
        if (hasLastTradeTime() != other.hasLastTradeTime())
            return false;
        if (hasLastTradeTime()) {
            if (getLastTradeTime().length() != other.getLastTradeTime().length())
                return false;

            CharSequence s1 = getLastTradeTime();
            CharSequence s2 = other.getLastTradeTime();

            if ((s1 instanceof MutableString
                    && s2 instanceof MutableString)
                    || (s1 instanceof String
                    && s2 instanceof String)
                    || (s1 instanceof BinaryAsciiString
                    && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals (s1, s2))
                    return false;
            }
        }
        if (hasExpiryTime() != other.hasExpiryTime())
            return false;
        if (hasExpiryTime()) {
            if (getExpiryTime().length() != other.getExpiryTime().length())
                return false;

            CharSequence s1 = getExpiryTime();
            CharSequence s2 = other.getExpiryTime();

            if ((s1 instanceof MutableString
                    && s2 instanceof MutableString)
                    || (s1 instanceof String
                    && s2 instanceof String)
                    || (s1 instanceof BinaryAsciiString
                    && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals (s1, s2))
                    return false;
            }
        }

        // Reached only when every local field matches in presence and value.
        return true;
    }

    // Starts from the inherited hash and folds in only present fields, each as hash * 31 +
    // fieldHash; absent fields add nothing, so a record whose only local value is cfiCode "A"
    // hashes to super * 31 + 65.
    @Override
    public int hashCode () {
        int hash = super.hashCode ();

        // Text is hashed through toString(), so a String and a StringBuilder holding the same
        // characters give the same contribution.
        if (hasCfiCode())
            hash = hash * 31 + getCfiCode().toString().hashCode();
        if (hasProductCode())
            hash = hash * 31 + getProductCode().toString().hashCode();
        if (hasSymbolSfx())
            hash = hash * 31 + getSymbolSfx().toString().hashCode();
        // Folds the 64-bit encoding into an int by XORing its high and low halves; for example
        // 0x0000000100000002 gives 1 ^ 2 = 3.
        if (hasContractMultiplier())
            hash = hash * 31 + (int)(getContractMultiplier () ^ (getContractMultiplier () >>> 32));
        if (hasMaturityMonthYear())
            hash = hash * 31 + getMaturityMonthYear().toString().hashCode();
        // The timestamp is folded the same way as the decimal encodings, using its raw long value.
        if (hasMaturityDate())
            hash = hash * 31 + (int)(getMaturityDate () ^ (getMaturityDate () >>> 32));
        if (hasSecurityExchange())
            hash = hash * 31 + getSecurityExchange().toString().hashCode();
        if (hasSecurityDescription())
            hash = hash * 31 + getSecurityDescription().toString().hashCode();
        if (hasRoundLot())
            hash = hash * 31 + (int)(getRoundLot () ^ (getRoundLot () >>> 32));
        if (hasCap())
            hash = hash * 31 + (int)(getCap () ^ (getCap () >>> 32));
        if (hasFloor())
            hash = hash * 31 + (int)(getFloor () ^ (getFloor () >>> 32));
        if (hasSecurityGroup())
            hash = hash * 31 + getSecurityGroup().toString().hashCode();
        if (hasLastTradeTime())
            hash = hash * 31 + getLastTradeTime().toString().hashCode();
        if (hasExpiryTime())
            hash = hash * 31 + getExpiryTime().toString().hashCode();

        return hash;
    }

    // Copies inherited state first, then the local fields only when template is an
    // ErisXFutureInfo; for any other RecordInfo the local fields keep their previous values
    // instead of being cleared.
    @Override
    public ErisXFuture copyFrom (RecordInfo template) {
        super.copyFrom (template);

        if (template instanceof ErisXFutureInfo) {
            ErisXFutureInfo t = (ErisXFutureInfo) template;

            // A present text value is copied into a StringBuilder: one already held here is
            // cleared and reused, otherwise a new one is installed, so a String or other sequence
            // supplied earlier by a caller is replaced rather than written into.
            if (t.hasCfiCode()) {
                if (hasCfiCode () && getCfiCode () instanceof StringBuilder)
                    ((StringBuilder) getCfiCode ()).setLength (0);
                else
                    setCfiCode (new StringBuilder ());
                ((StringBuilder) getCfiCode ()).append (t.getCfiCode());
            } else {
                // An absent source value clears the target, so after the copy each local field's
                // presence matches the template's.
                nullifyCfiCode();
            }
            if (t.hasProductCode()) {
                if (hasProductCode () && getProductCode () instanceof StringBuilder)
                    ((StringBuilder) getProductCode ()).setLength (0);
                else
                    setProductCode (new StringBuilder ());
                ((StringBuilder) getProductCode ()).append (t.getProductCode());
            } else {
                nullifyProductCode();
            }
            if (t.hasSymbolSfx()) {
                if (hasSymbolSfx () && getSymbolSfx () instanceof StringBuilder)
                    ((StringBuilder) getSymbolSfx ()).setLength (0);
                else
                    setSymbolSfx (new StringBuilder ());
                ((StringBuilder) getSymbolSfx ()).append (t.getSymbolSfx());
            } else {
                nullifySymbolSfx();
            }
            // Numeric fields copy by value; the else branch writes the NULL sentinel instead of
            // copying whatever the template returns.
            if (t.hasContractMultiplier())
                setContractMultiplier (t.getContractMultiplier());
            else
                nullifyContractMultiplier();
            if (t.hasMaturityMonthYear()) {
                if (hasMaturityMonthYear () && getMaturityMonthYear () instanceof StringBuilder)
                    ((StringBuilder) getMaturityMonthYear ()).setLength (0);
                else
                    setMaturityMonthYear (new StringBuilder ());
                ((StringBuilder) getMaturityMonthYear ()).append (t.getMaturityMonthYear());
            } else {
                nullifyMaturityMonthYear();
            }
            // The timestamp is copied the same way, with Long.MIN_VALUE restored when the template
            // lacks it.
            if (t.hasMaturityDate())
                setMaturityDate (t.getMaturityDate());
            else
                nullifyMaturityDate();
            if (t.hasSecurityExchange()) {
                if (hasSecurityExchange () && getSecurityExchange () instanceof StringBuilder)
                    ((StringBuilder) getSecurityExchange ()).setLength (0);
                else
                    setSecurityExchange (new StringBuilder ());
                ((StringBuilder) getSecurityExchange ()).append (t.getSecurityExchange());
            } else {
                nullifySecurityExchange();
            }
            if (t.hasSecurityDescription()) {
                if (hasSecurityDescription () && getSecurityDescription () instanceof StringBuilder)
                    ((StringBuilder) getSecurityDescription ()).setLength (0);
                else
                    setSecurityDescription (new StringBuilder ());
                ((StringBuilder) getSecurityDescription ()).append (t.getSecurityDescription());
            } else {
                nullifySecurityDescription();
            }
            if (t.hasRoundLot())
                setRoundLot (t.getRoundLot());
            else
                nullifyRoundLot();
            if (t.hasCap())
                setCap (t.getCap());
            else
                nullifyCap();
            if (t.hasFloor())
                setFloor (t.getFloor());
            else
                nullifyFloor();
            // The remaining text fields use the same clear-and-reuse step as cfiCode.
            if (t.hasSecurityGroup()) {
                if (hasSecurityGroup () && getSecurityGroup () instanceof StringBuilder)
                    ((StringBuilder) getSecurityGroup ()).setLength (0);
                else
                    setSecurityGroup (new StringBuilder ());
                ((StringBuilder) getSecurityGroup ()).append (t.getSecurityGroup());
            } else {
                nullifySecurityGroup();
            }
            if (t.hasLastTradeTime()) {
                if (hasLastTradeTime () && getLastTradeTime () instanceof StringBuilder)
                    ((StringBuilder) getLastTradeTime ()).setLength (0);
                else
                    setLastTradeTime (new StringBuilder ());
                ((StringBuilder) getLastTradeTime ()).append (t.getLastTradeTime());
            } else {
                nullifyLastTradeTime();
            }
            if (t.hasExpiryTime()) {
                if (hasExpiryTime () && getExpiryTime () instanceof StringBuilder)
                    ((StringBuilder) getExpiryTime ()).setLength (0);
                else
                    setExpiryTime (new StringBuilder ());
                ((StringBuilder) getExpiryTime ()).append (t.getExpiryTime());
            } else {
                nullifyExpiryTime();
            }
        }

        // Returns this so copyFrom can be chained, as clone does.
        return this;
    }

    @Override
    public String toString () {
        // Builds a fresh buffer on each call, so the returned String never shares storage with
        // this record.
        StringBuilder str = new StringBuilder ();
        return (toString (str)).toString ();
    }

    // Writes a JSON-like object: the type tag, then present local fields, then present inherited
    // fields, with absent fields left out entirely rather than written as null; text values are
    // placed between quotes as they are.
    @Override
    public StringBuilder toString (StringBuilder str) {
        // The tag is the literal simple name rather than CLASS_NAME, so it reads ErisXFuture even
        // for a subclass that does not override this method.
        str.append ("{ \"$type\":  \"" + "ErisXFuture" + "\"");

        if (hasCfiCode())
            str.append(", \"cfiCode\": ").append("\"").append(getCfiCode()).append("\"");
        if (hasProductCode())
            str.append(", \"productCode\": ").append("\"").append(getProductCode()).append("\"");
        if (hasSymbolSfx())
            str.append(", \"symbolSfx\": ").append("\"").append(getSymbolSfx()).append("\"");
        // Decimal values are written unquoted through Decimal64Utils.appendTo, which turns the
        // encoded long into decimal text.
        if (hasContractMultiplier()) {
            str.append(", \"contractMultiplier\": ");
            Decimal64Utils.appendTo(getContractMultiplier(), str);
        }
        if (hasMaturityMonthYear())
            str.append(", \"maturityMonthYear\": ").append("\"").append(getMaturityMonthYear()).append("\"");
        // The raw long appears inside quotes, for example "maturityDate": "1000", not formatted
        // like the timestamp written near the end.
        if (hasMaturityDate())
            str.append(", \"maturityDate\": ").append("\"").append(getMaturityDate()).append("\"");
        if (hasSecurityExchange())
            str.append(", \"securityExchange\": ").append("\"").append(getSecurityExchange()).append("\"");
        if (hasSecurityDescription())
            str.append(", \"securityDescription\": ").append("\"").append(getSecurityDescription()).append("\"");
        if (hasRoundLot()) {
            str.append(", \"roundLot\": ");
            Decimal64Utils.appendTo(getRoundLot(), str);
        }
        if (hasCap()) {
            str.append(", \"cap\": ");
            Decimal64Utils.appendTo(getCap(), str);
        }
        if (hasFloor()) {
            str.append(", \"floor\": ");
            Decimal64Utils.appendTo(getFloor(), str);
        }
        if (hasSecurityGroup())
            str.append(", \"securityGroup\": ").append("\"").append(getSecurityGroup()).append("\"");
        if (hasLastTradeTime())
            str.append(", \"lastTradeTime\": ").append("\"").append(getLastTradeTime()).append("\"");
        if (hasExpiryTime())
            str.append(", \"expiryTime\": ").append("\"").append(getExpiryTime()).append("\"");
        // Inherited fields are read through their accessors here rather than through a superclass
        // toString, so a field added to a superclass appears only once it is added to this list.
        if (hasCurrencyName ()) 
            str.append (", \"currencyName\": ").append ("\"").append (getCurrencyName ()).append ("\"");
        if (hasBaseCurrencyName ()) 
            str.append (", \"baseCurrencyName\": ").append ("\"").append (getBaseCurrencyName ()).append ("\"");
        if (hasVendorName ())
            str.append (", \"vendorName\": ").append ("\"").append (getVendorName ()).append ("\"");
        if (hasSecurity ())
            str.append (", \"security\": ").append ("\"").append (getSecurity ()).append ("\"");
        if (hasVendorFeedSecurity ())
            str.append (", \"vendorFeedSecurity\": ").append ("\"").append (getVendorFeedSecurity ()).append ("\"");
        if (hasVendorTradingSecurity ())
            str.append (", \"vendorTradingSecurity\": ").append ("\"").append (getVendorTradingSecurity ()).append ("\"");
        if (hasVendorBaseCurrency ())
            str.append (", \"vendorBaseCurrency\": ").append ("\"").append (getVendorBaseCurrency ()).append ("\"");
        if (hasVendorCurrency ())
            str.append (", \"vendorCurrency\": ").append ("\"").append (getVendorCurrency ()).append ("\"");
        if (hasVendorStatus ())
            str.append (", \"vendorStatus\": ").append ("\"").append (getVendorStatus ()).append ("\"");
        // Boolean flags are appended unquoted, as are contract month and year, multiplier, tick
        // and the currency code values below.
        if (hasIsInversed ())
            str.append (", \"isInversed\": ").append (isInversed ());
        if (hasIsIndex ())
            str.append (", \"isIndex\": ").append (isIndex ());
        // Decimal-encoded inherited values use appendTo, the same as the local decimal fields.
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
        if (hasOrderSizeCurrency ()) 
            str.append (", \"orderSizeCurrency\": ").append ("\"").append (getOrderSizeCurrency ()).append ("\"");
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
        if (hasCommissionCurrency ()) 
            str.append (", \"commissionCurrency\": ").append ("\"").append (getCommissionCurrency ()).append ("\"");
        if (hasExpirationDate ()) 
            str.append (", \"expirationDate\": ").append ("\"").append (getExpirationDate ()).append ("\"");
        if (hasFirstTradedDate ()) 
            str.append (", \"firstTradedDate\": ").append ("\"").append (getFirstTradedDate ()).append ("\"");
        if (hasLastTradedDate ()) 
            str.append (", \"lastTradedDate\": ").append ("\"").append (getLastTradedDate ()).append ("\"");
        if (hasRollDate ()) 
            str.append (", \"rollDate\": ").append ("\"").append (getRollDate ()).append ("\"");
        if (hasFirstNoticeDate ()) 
            str.append (", \"firstNoticeDate\": ").append ("\"").append (getFirstNoticeDate ()).append ("\"");
        if (hasContractMonth ()) 
            str.append (", \"contractMonth\": ").append (getContractMonth ());
        if (hasContractYear ()) 
            str.append (", \"contractYear\": ").append (getContractYear ());
        if (hasRootSymbol ()) 
            str.append (", \"rootSymbol\": ").append ("\"").append (getRootSymbol ()).append ("\"");
        // priceFormat writes itself into the same builder through its own toString(StringBuilder)
        // instead of being quoted.
        if (hasPriceFormat ()) {
            str.append (", \"priceFormat\": ");
            getPriceFormat ().toString (str);
        }
        if (hasContractMonths ()) 
            str.append (", \"contractMonths\": ").append ("\"").append (getContractMonths ()).append ("\"");
        if (hasExchangeId ()) 
            str.append (", \"exchangeId\": ").append ("\"").append (getExchangeId ()).append ("\"");
        if (hasBrokerID ()) 
            str.append (", \"brokerID\": ").append ("\"").append (getBrokerID ()).append ("\"");
        if (hasName ()) 
            str.append (", \"name\": ").append ("\"").append (getName ()).append ("\"");
        if (hasMultiplier ())
            str.append (", \"multiplier\": ").append (getMultiplier ());
        if (hasTick ())
            str.append (", \"tick\": ").append (getTick ());
        if (hasIssueDate ()) 
            str.append (", \"issueDate\": ").append ("\"").append (getIssueDate ()).append ("\"");
        if (hasInactiveDate ()) 
            str.append (", \"inactiveDate\": ").append ("\"").append (getInactiveDate ()).append ("\"");
        if (hasCurrencyCode ()) 
            str.append (", \"currencyCode\": ").append (getCurrencyCode ());
        if (hasCurrencyAlphanumeric ()) 
            str.append (", \"currencyAlphanumeric\": ").append (getCurrencyAlphanumeric ());
        if (hasCalendar ()) 
            str.append (", \"calendar\": ").append ("\"").append (getCalendar ()).append ("\"");
        // The timestamp text comes from formatNanos, given getTimeStampMs and getNanoTime cast to
        // int.
        if (hasTimeStampMs ())
            str.append(", \"timestamp\": ").append("\"").append (formatNanos(getTimeStampMs(), (int) getNanoTime ())).append("\"");
        if (hasInstrumentType ())
            str.append(", \"instrumentType\": ").append("\"").append(getInstrumentType()).append("\"");
        // symbol is written last, just before the closing brace.
        if (hasSymbol ())
            str.append(", \"symbol\": ").append("\"").append(getSymbol()).append("\"");
        str.append ("}");
        // Returns the caller's builder so callers can keep appending to it.
        return str;
    }
}
