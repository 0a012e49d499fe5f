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
 * Security-master record for an FTX future. Every field here is optional, and an unset field is
 * stored as a sentinel value rather than as a separate flag, so each field has a has/nullify pair
 * that checks or writes that sentinel.
 */
@SchemaElement(name = "lansaren.securitymaster.messages.FTXFuture", title = "FTX Future")
@Vendors("FTX")
public class FTXFuture extends CryptoFuture implements FTXFutureInterface {

    /**
     * Fully qualified class name. It equals the schema element name on the class only while the
     * class keeps this package and simple name, because the annotation string is fixed text.
     */
    public static final String CLASS_NAME = FTXFuture.class.getName();

    // boolean fields: -1 means not set, 0 is false, 1 is true
    protected byte enabled = -1;
    protected byte expired = -1;
    /**
     * Timestamp fields use Long.MIN_VALUE to mean unset, so that exact value can never be stored
     * as a real timestamp.
     */
    protected long expiry = Long.MIN_VALUE;
    /**
     * Text fields use null to mean unset. An empty sequence counts as set.
     */
    protected CharSequence expiryDescription = null;
    protected CharSequence group = null;
    /**
     * Decimal fields hold a Decimal64 encoding in a long, and Decimal64Utils.NULL means unset.
     */
    protected long imfFactor = Decimal64Utils.NULL;
    protected long lowerBound = Decimal64Utils.NULL;
    protected long moveStart = Long.MIN_VALUE;
    protected CharSequence securityName = null;
    protected long positionLimitWeight = Decimal64Utils.NULL;
    protected byte postOnly = -1;
    protected long priceIncrement = Decimal64Utils.NULL;
    protected long sizeIncrement = Decimal64Utils.NULL;
    protected CharSequence underlying = null;
    protected CharSequence underlyingDescription = null;
    protected long upperBound = Decimal64Utils.NULL;

    /**
     * Is futures expression the enabled.
     *
     * @return the enabled
     */
    @Override
    @SchemaElement(name = "enabled", title = "Enabled")
    @SchemaType(isNullable = true)
    public boolean isEnabled() {
        // Returns false both when the field is false and when it is unset. Callers that need to
        // tell these apart must check hasEnabled first.
        return enabled == 1;
    }

    /**
     * Set futures expression the enabled.
     *
     * @param value the enabled to set
     */
    @Override
    public void setEnabled(boolean value) {
        // Only ever stores 0 or 1, so after any call hasEnabled is true. The only way back to
        // unset is nullifyEnabled.
        this.enabled = (byte) (value ? 1 : 0);
    }

    /**
     * Returns whether enabled has been assigned a value
     *
     * @return True if enabled has been assigned a value, else False
     */
    @Override
    public boolean hasEnabled() {
        return enabled != -1;
    }

    /**
     * Clears the enabled value
     */
    @Override
    public void nullifyEnabled() {
        this.enabled = -1;
    }

    /**
     * Is futures expression the expired.
     *
     * @return the expired
     */
    @Override
    @SchemaElement(name = "expired", title = "Expired")
    @SchemaType(isNullable = true)
    public boolean isExpired() {
        return expired == 1;
    }

    /**
     * Set futures expression the expired.
     *
     * @param value the expired to set
     */
    @Override
    public void setExpired(boolean value) {
        this.expired = (byte) (value ? 1 : 0);
    }

    /**
     * Returns whether expired has been assigned a value
     *
     * @return True if expired has been assigned a value, else False
     */
    @Override
    public boolean hasExpired() {
        return expired != -1;
    }

    /**
     * Clears the expired value
     */
    @Override
    public void nullifyExpired() {
        this.expired = -1;
    }

    /**
     * Getter method for futures expression the expiry
     *
     * @return value of futures expression the expiry
     */
    @Override
    @SchemaElement(name = "expiry", title = "Expiry")
    @SchemaType(isNullable = true, dataType = SchemaDataType.TIMESTAMP)
    public long getExpiry() {
        return expiry;
    }

    /**
     * Setter method for futures expression the expiry
     *
     * @param value the expiry to set
     */
    @Override
    public void setExpiry(long value) {
        // Passing Long.MIN_VALUE leaves the field reading as unset, the same as calling
        // nullifyExpiry.
        this.expiry = value;
    }

    /**
     * Returns whether expiry has been assigned a value
     *
     * @return True if expiry has been assigned a value, else False
     */
    @Override
    public boolean hasExpiry() {
        return expiry != Long.MIN_VALUE;
    }

    /**
     * Clears the expiry value
     */
    @Override
    public void nullifyExpiry() {
        this.expiry = Long.MIN_VALUE;
    }

    /**
     * Getter method for futures expression the expiryDescription
     *
     * @return value of futures expression the expiryDescription
     */
    @Override
    @SchemaElement(name = "expiryDescription", title = "ExpiryDescription")
    @SchemaType(isNullable = true)
    public CharSequence getExpiryDescription() {
        return expiryDescription;
    }

    /**
     * Setter method for futures expression the expiryDescription
     *
     * @param value the expiryDescription to set
     */
    @Override
    public void setExpiryDescription(CharSequence value) {
        // Stores the caller's reference without copying, so later changes to a mutable sequence
        // show up here. Passing null has the same effect as nullifyExpiryDescription.
        this.expiryDescription = value;
    }

    /**
     * Returns whether expiryDescription has been assigned a value
     *
     * @return True if expiryDescription has been assigned a value, else False
     */
    @Override
    public boolean hasExpiryDescription() {
        return expiryDescription != null;
    }

    /**
     * Clears the expiryDescription value
     */
    @Override
    public void nullifyExpiryDescription() {
        this.expiryDescription = null;
    }

    /**
     * Getter method for futures expression the group
     *
     * @return value of futures expression the group
     */
    @Override
    @SchemaElement(name = "group", title = "Group")
    @SchemaType(isNullable = true)
    public CharSequence getGroup() {
        return group;
    }

    /**
     * Setter method for futures expression the group
     *
     * @param value the group to set
     */
    @Override
    public void setGroup(CharSequence value) {
        this.group = value;
    }

    /**
     * Returns whether group has been assigned a value
     *
     * @return True if group has been assigned a value, else False
     */
    @Override
    public boolean hasGroup() {
        return group != null;
    }

    /**
     * Clears the group value
     */
    @Override
    public void nullifyGroup() {
        this.group = null;
    }

    /**
     * Getter method for futures expression the imfFactor
     *
     * @return value of futures expression the imfFactor
     */
    @Override
    @SchemaElement(name = "imfFactor", title = "ImfFactor")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getImfFactor() {
        return imfFactor;
    }

    /**
     * Setter method for futures expression the imfFactor
     *
     * @param value the imfFactor to set
     */
    @Override
    public void setImfFactor(long value) {
        // Passing Decimal64Utils.NULL leaves the field reading as unset.
        this.imfFactor = value;
    }

    /**
     * Returns whether imfFactor has been assigned a value
     *
     * @return True if imfFactor has been assigned a value, else False
     */
    @Override
    public boolean hasImfFactor() {
        return imfFactor != Decimal64Utils.NULL;
    }

    /**
     * Clears the imfFactor value
     */
    @Override
    public void nullifyImfFactor() {
        this.imfFactor = Decimal64Utils.NULL;
    }

    /**
     * Getter method for futures expression the lowerBound
     *
     * @return value of futures expression the lowerBound
     */
    @Override
    @SchemaElement(name = "lowerBound", title = "LowerBound")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getLowerBound() {
        return lowerBound;
    }

    /**
     * Setter method for futures expression the lowerBound
     *
     * @param value the lowerBound to set
     */
    @Override
    public void setLowerBound(long value) {
        this.lowerBound = value;
    }

    /**
     * Returns whether lowerBound has been assigned a value
     *
     * @return True if lowerBound has been assigned a value, else False
     */
    @Override
    public boolean hasLowerBound() {
        return lowerBound != Decimal64Utils.NULL;
    }

    /**
     * Clears the lowerBound value
     */
    @Override
    public void nullifyLowerBound() {
        this.lowerBound = Decimal64Utils.NULL;
    }

    /**
     * Getter method for futures expression the moveStart
     *
     * @return value of futures expression the moveStart
     */
    @Override
    @SchemaElement(name = "moveStart", title = "MoveStart")
    @SchemaType(isNullable = true, dataType = SchemaDataType.TIMESTAMP)
    public long getMoveStart() {
        return moveStart;
    }

    /**
     * Setter method for futures expression the moveStart
     *
     * @param value the moveStart to set
     */
    @Override
    public void setMoveStart(long value) {
        this.moveStart = value;
    }

    /**
     * Returns whether moveStart has been assigned a value
     *
     * @return True if moveStart has been assigned a value, else False
     */
    @Override
    public boolean hasMoveStart() {
        return moveStart != Long.MIN_VALUE;
    }

    /**
     * Clears the moveStart value
     */
    @Override
    public void nullifyMoveStart() {
        this.moveStart = Long.MIN_VALUE;
    }

    /**
     * Getter method for futures expression the securityName
     *
     * @return value of futures expression the securityName
     */
    @Override
    @SchemaElement(name = "securityName", title = "SecurityName")
    @SchemaType(isNullable = true)
    public CharSequence getSecurityName() {
        return securityName;
    }

    /**
     * Setter method for futures expression the securityName
     *
     * @param value the securityName to set
     */
    @Override
    public void setSecurityName(CharSequence value) {
        this.securityName = value;
    }

    /**
     * Returns whether securityName has been assigned a value
     *
     * @return True if securityName has been assigned a value, else False
     */
    @Override
    public boolean hasSecurityName() {
        return securityName != null;
    }

    /**
     * Clears the securityName value
     */
    @Override
    public void nullifySecurityName() {
        this.securityName = null;
    }

    /**
     * Getter method for futures expression the positionLimitWeight
     *
     * @return value of futures expression the positionLimitWeight
     */
    @Override
    @SchemaElement(name = "positionLimitWeight", title = "PositionLimitWeight")
    @SchemaType(isNullable = true)
    public long getPositionLimitWeight() {
        return positionLimitWeight;
    }

    /**
     * Setter method for futures expression the positionLimitWeight
     *
     * @param value the positionLimitWeight to set
     */
    @Override
    public void setPositionLimitWeight(long value) {
        this.positionLimitWeight = value;
    }

    /**
     * Returns whether positionLimitWeight has been assigned a value
     *
     * @return True if positionLimitWeight has been assigned a value, else False
     */
    @Override
    public boolean hasPositionLimitWeight() {
        return positionLimitWeight != Decimal64Utils.NULL;
    }

    /**
     * Clears the positionLimitWeight value
     */
    @Override
    public void nullifyPositionLimitWeight() {
        this.positionLimitWeight = Decimal64Utils.NULL;
    }

    /**
     * Is futures expression the postOnly.
     *
     * @return the postOnly
     */
    @Override
    @SchemaElement(name = "postOnly", title = "PostOnly")
    @SchemaType(isNullable = true)
    public boolean isPostOnly() {
        return postOnly == 1;
    }

    /**
     * Set futures expression the postOnly.
     *
     * @param value the postOnly to set
     */
    @Override
    public void setPostOnly(boolean value) {
        this.postOnly = (byte) (value ? 1 : 0);
    }

    /**
     * Returns whether postOnly has been assigned a value
     *
     * @return True if postOnly has been assigned a value, else False
     */
    @Override
    public boolean hasPostOnly() {
        return postOnly != -1;
    }

    /**
     * Clears the postOnly value
     */
    @Override
    public void nullifyPostOnly() {
        this.postOnly = -1;
    }

    /**
     * Getter method for futures expression the priceIncrement
     *
     * @return value of futures expression the priceIncrement
     */
    @Override
    @SchemaElement(name = "priceIncrement", title = "PriceIncrement")
    @SchemaType(isNullable = true)
    public long getPriceIncrement() {
        return priceIncrement;
    }

    /**
     * Setter method for futures expression the priceIncrement
     *
     * @param value the priceIncrement to set
     */
    @Override
    public void setPriceIncrement(long value) {
        this.priceIncrement = value;
    }

    /**
     * Returns whether priceIncrement has been assigned a value
     *
     * @return True if priceIncrement has been assigned a value, else False
     */
    @Override
    public boolean hasPriceIncrement() {
        return priceIncrement != Decimal64Utils.NULL;
    }

    /**
     * Clears the priceIncrement value
     */
    @Override
    public void nullifyPriceIncrement() {
        this.priceIncrement = Decimal64Utils.NULL;
    }

    /**
     * Getter method for futures expression the sizeIncrement
     *
     * @return value of futures expression the sizeIncrement
     */
    @Override
    @SchemaElement(name = "sizeIncrement", title = "SizeIncrement")
    @SchemaType(isNullable = true)
    public long getSizeIncrement() {
        return sizeIncrement;
    }

    /**
     * Setter method for futures expression the sizeIncrement
     *
     * @param value the sizeIncrement to set
     */
    @Override
    public void setSizeIncrement(long value) {
        this.sizeIncrement = value;
    }

    /**
     * Returns whether sizeIncrement has been assigned a value
     *
     * @return True if sizeIncrement has been assigned a value, else False
     */
    @Override
    public boolean hasSizeIncrement() {
        return sizeIncrement != Decimal64Utils.NULL;
    }

    /**
     * Clears the sizeIncrement value
     */
    @Override
    public void nullifySizeIncrement() {
        this.sizeIncrement = Decimal64Utils.NULL;
    }

    /**
     * Getter method for futures expression the underlying
     *
     * @return value of futures expression the underlying
     */
    @Override
    @SchemaElement(name = "underlying", title = "Underlying")
    @SchemaType(isNullable = true)
    public CharSequence getUnderlying() {
        return underlying;
    }

    /**
     * Setter method for futures expression the underlying
     *
     * @param value the underlying to set
     */
    @Override
    public void setUnderlying(CharSequence value) {
        this.underlying = value;
    }

    /**
     * Returns whether underlying has been assigned a value
     *
     * @return True if underlying has been assigned a value, else False
     */
    @Override
    public boolean hasUnderlying() {
        return underlying != null;
    }

    /**
     * Clears the underlying value
     */
    @Override
    public void nullifyUnderlying() {
        this.underlying = null;
    }

    /**
     * Getter method for futures expression the underlyingDescription
     *
     * @return value of futures expression the underlyingDescription
     */
    @Override
    @SchemaElement(name = "underlyingDescription", title = "UnderlyingDescription")
    @SchemaType(isNullable = true)
    public CharSequence getUnderlyingDescription() {
        return underlyingDescription;
    }

    /**
     * Setter method for futures expression the underlyingDescription
     *
     * @param value the underlyingDescription to set
     */
    @Override
    public void setUnderlyingDescription(CharSequence value) {
        this.underlyingDescription = value;
    }

    /**
     * Returns whether underlyingDescription has been assigned a value
     *
     * @return True if underlyingDescription has been assigned a value, else False
     */
    @Override
    public boolean hasUnderlyingDescription() {
        return underlyingDescription != null;
    }

    /**
     * Clears the underlyingDescription value
     */
    @Override
    public void nullifyUnderlyingDescription() {
        this.underlyingDescription = null;
    }

    /**
     * Getter method for futures expression the upperBound
     *
     * @return value of futures expression the upperBound
     */
    @Override
    @SchemaElement(name = "upperBound", title = "UpperBound")
    @SchemaType(isNullable = true)
    public long getUpperBound() {
        return upperBound;
    }

    /**
     * Setter method for futures expression the upperBound
     *
     * @param value the upperBound to set
     */
    @Override
    public void setUpperBound(long value) {
        this.upperBound = value;
    }

    /**
     * Returns whether upperBound has been assigned a value
     *
     * @return True if upperBound has been assigned a value, else False
     */
    @Override
    public boolean hasUpperBound() {
        return upperBound != Decimal64Utils.NULL;
    }

    /**
     * Clears the upperBound value
     */
    @Override
    public void nullifyUpperBound() {
        this.upperBound = Decimal64Utils.NULL;
    }

    /**
     * clone builds its result through this method. A subclass that does not override it would get
     * clones of this class instead of its own type.
     */
    @Override
    protected FTXFuture createInstance() {
        return new FTXFuture();
    }

    @Override
    public FTXFuture nullify() {
        // Clears the inherited fields first, then this class's own fields.
        super.nullify();

        // Goes through the nullify methods, so subclass overrides of them take part. reset does
        // not do this.
        nullifyEnabled();
        nullifyExpired();
        nullifyExpiry();
        nullifyExpiryDescription();
        nullifyGroup();
        nullifyImfFactor();
        nullifyLowerBound();
        nullifyMoveStart();
        nullifySecurityName();
        nullifyPositionLimitWeight();
        nullifyPostOnly();
        nullifyPriceIncrement();
        nullifySizeIncrement();
        nullifyUnderlying();
        nullifyUnderlyingDescription();
        nullifyUpperBound();
        return this;
    }

    @Override
    public FTXFuture reset() {
        // Writes the sentinels straight into the fields and bypasses any overridden nullify
        // methods. It leaves the same state as nullify only while those methods are not
        // overridden.
        super.reset();

        this.enabled = -1;
        this.expired = -1;
        this.expiry = Long.MIN_VALUE;
        this.expiryDescription = null;
        this.group = null;
        this.imfFactor = Decimal64Utils.NULL;
        this.lowerBound = Decimal64Utils.NULL;
        this.moveStart = Long.MIN_VALUE;
        this.securityName = null;
        this.positionLimitWeight = Decimal64Utils.NULL;
        this.postOnly = -1;
        this.priceIncrement = Decimal64Utils.NULL;
        this.sizeIncrement = Decimal64Utils.NULL;
        this.underlying = null;
        this.underlyingDescription = null;
        this.upperBound = Decimal64Utils.NULL;
        return this;
    }

    @Override
    public FTXFuture clone() {
        // copyFrom copies each text field into a fresh StringBuilder, so the clone shares no text
        // objects with this record.
        FTXFuture t = createInstance();
        t.copyFrom(this);
        return t;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        // Call equals() method of the parent class
        boolean superEquals = super.equals(obj);
        if (superEquals == false)
            return false;

        // Accepts any FTXFutureInfo implementation, not only this class. A null argument fails
        // this test.
        if (!(obj instanceof FTXFutureInfo)) {
            return false;
        }

        FTXFutureInfo other = (FTXFutureInfo) obj;
        // For each field, presence is compared before value. This keeps sentinel values from ever
        // being compared, and a value is only compared when both sides are set.
        if (this.hasEnabled() != other.hasEnabled())
            return false;

        // Presence already matched, so the other side is known to be set here.
        if (hasEnabled() && (isEnabled() != other.isEnabled()))
            return false;

        if (this.hasExpired() != other.hasExpired())
            return false;

        if (hasExpired() && (isExpired() != other.isExpired()))
            return false;

        if (this.hasExpiry() != other.hasExpiry())
            return false;

        // Timestamps are compared as raw longs.
        if (hasExpiry() && (getExpiry() != other.getExpiry()))
            return false;

        if (this.hasExpiryDescription() != other.hasExpiryDescription())
            return false;

        if (hasExpiryDescription()) {
            // Presence matched, so the other value is not null. A length mismatch rejects early,
            // before any character comparison.
            if (getExpiryDescription().length() !=  other.getExpiryDescription().length())
                return false;

            CharSequence s1 = getExpiryDescription();
            CharSequence s2 = other.getExpiryDescription();
            // Only matching pairs of these three types use their own equals. Any other
            // combination, including two StringBuilders, is compared by content through
            // CharSequenceUtils, because StringBuilder.equals compares identity. This is how a
            // StringBuilder filled by copyFrom can equal the String it was copied from.
            if (((s1 instanceof MutableString) && (s2 instanceof MutableString)) ||
                    ((s1 instanceof String) && (s2 instanceof String)) ||
                    ((s1 instanceof BinaryAsciiString) && (s2 instanceof BinaryAsciiString))) {
                if (!s1.equals(s2))
                    return false;
            } else if (!CharSequenceUtils.equals(s1, s2))
                return false;
        }

        if (this.hasGroup() != other.hasGroup())
            return false;

        if (hasGroup()) {
            if (getGroup().length() !=  other.getGroup().length())
                return false;

            CharSequence s1 = getGroup();
            CharSequence s2 = other.getGroup();
            if (((s1 instanceof MutableString) && (s2 instanceof MutableString)) ||
                    ((s1 instanceof String) && (s2 instanceof String)) ||
                    ((s1 instanceof BinaryAsciiString) && (s2 instanceof BinaryAsciiString))) {
                if (!s1.equals(s2))
                    return false;
            } else if (!CharSequenceUtils.equals(s1, s2))
                return false;
        }

        if (this.hasImfFactor() != other.hasImfFactor())
            return false;

        // Decimal fields are compared through Decimal64Utils.equals rather than by comparing the
        // raw long encodings.
        if (hasImfFactor() && !Decimal64Utils.equals(getImfFactor(), other.getImfFactor()))
            return false;

        if (this.hasLowerBound() != other.hasLowerBound())
            return false;

        if (hasLowerBound() && !Decimal64Utils.equals(getLowerBound(), other.getLowerBound()))
            return false;

        if (this.hasMoveStart() != other.hasMoveStart())
            return false;

        if (hasMoveStart() && (getMoveStart() != other.getMoveStart()))
            return false;

        if (this.hasSecurityName() != other.hasSecurityName())
            return false;

        if (hasSecurityName()) {
            if (getSecurityName().length() !=  other.getSecurityName().length())
                return false;

            CharSequence s1 = getSecurityName();
            CharSequence s2 = other.getSecurityName();
            if (((s1 instanceof MutableString) && (s2 instanceof MutableString)) ||
                    ((s1 instanceof String) && (s2 instanceof String)) ||
                    ((s1 instanceof BinaryAsciiString) && (s2 instanceof BinaryAsciiString))) {
                if (!s1.equals(s2))
                    return false;
            } else if (!CharSequenceUtils.equals(s1, s2))
                return false;
        }

        if (this.hasPositionLimitWeight() != other.hasPositionLimitWeight())
            return false;

        if (hasPositionLimitWeight() && !Decimal64Utils.equals(getPositionLimitWeight(), other.getPositionLimitWeight()))
            return false;

        if (this.hasPostOnly() != other.hasPostOnly())
            return false;

        if (hasPostOnly() && (isPostOnly() != other.isPostOnly()))
            return false;

        if (this.hasPriceIncrement() != other.hasPriceIncrement())
            return false;

        if (hasPriceIncrement() && !Decimal64Utils.equals(getPriceIncrement(), other.getPriceIncrement()))
            return false;

        if (this.hasSizeIncrement() != other.hasSizeIncrement())
            return false;

        if (hasSizeIncrement() && !Decimal64Utils.equals(getSizeIncrement(), other.getSizeIncrement()))
            return false;

        if (this.hasUnderlying() != other.hasUnderlying())
            return false;

        if (hasUnderlying()) {
            if (getUnderlying().length() !=  other.getUnderlying().length())
                return false;

            CharSequence s1 = getUnderlying();
            CharSequence s2 = other.getUnderlying();
            if (((s1 instanceof MutableString) && (s2 instanceof MutableString)) ||
                    ((s1 instanceof String) && (s2 instanceof String)) ||
                    ((s1 instanceof BinaryAsciiString) && (s2 instanceof BinaryAsciiString))) {
                if (!s1.equals(s2))
                    return false;
            } else if (!CharSequenceUtils.equals(s1, s2))
                return false;
        }

        if (this.hasUnderlyingDescription() != other.hasUnderlyingDescription())
            return false;

        if (hasUnderlyingDescription()) {
            if (getUnderlyingDescription().length() !=  other.getUnderlyingDescription().length())
                return false;

            CharSequence s1 = getUnderlyingDescription();
            CharSequence s2 = other.getUnderlyingDescription();
            if (((s1 instanceof MutableString) && (s2 instanceof MutableString)) ||
                    ((s1 instanceof String) && (s2 instanceof String)) ||
                    ((s1 instanceof BinaryAsciiString) && (s2 instanceof BinaryAsciiString))) {
                if (!s1.equals(s2))
                    return false;
            } else if (!CharSequenceUtils.equals(s1, s2))
                return false;
        }

        if (this.hasUpperBound() != other.hasUpperBound())
            return false;

        if (hasUpperBound() && !Decimal64Utils.equals(getUpperBound(), other.getUpperBound()))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Call hashCode() method of the parent class
        int hash = super.hashCode();

        // An unset field adds nothing to the hash. For a set boolean, 1231 and 1237 are the same
        // constants Boolean.hashCode uses.
        if (hasEnabled())
            hash = hash * 31 + (isEnabled() ? 1231 : 1237);
        if (hasExpired())
            hash = hash * 31 + (isExpired() ? 1231 : 1237);
        // Folds the 64-bit value the same way Long.hashCode does. For example, 1L << 32 folds to
        // 1.
        if (hasExpiry())
            hash = hash * 31 + (int)(getExpiry() ^ (getExpiry() >>> 32));
        // Hashing through toString makes the result independent of the CharSequence class, to
        // match equals, which compares text by content across types. Each call builds a String.
        if (hasExpiryDescription())
            hash = hash * 31 + getExpiryDescription().toString().hashCode();
        if (hasGroup())
            hash = hash * 31 + getGroup().toString().hashCode();
        // Decimal fields are hashed from their raw 64-bit encoding.
        if (hasImfFactor())
            hash = hash * 31 + (int)(getImfFactor() ^ (getImfFactor() >>> 32));
        if (hasLowerBound())
            hash = hash * 31 + (int)(getLowerBound() ^ (getLowerBound() >>> 32));
        if (hasMoveStart())
            hash = hash * 31 + (int)(getMoveStart() ^ (getMoveStart() >>> 32));
        if (hasSecurityName())
            hash = hash * 31 + getSecurityName().toString().hashCode();
        if (hasPositionLimitWeight())
            hash = hash * 31 + (int)(getPositionLimitWeight() ^ (getPositionLimitWeight() >>> 32));
        if (hasPostOnly())
            hash = hash * 31 + (isPostOnly() ? 1231 : 1237);
        if (hasPriceIncrement())
            hash = hash * 31 + (int)(getPriceIncrement() ^ (getPriceIncrement() >>> 32));
        if (hasSizeIncrement())
            hash = hash * 31 + (int)(getSizeIncrement() ^ (getSizeIncrement() >>> 32));
        if (hasUnderlying())
            hash = hash * 31 + getUnderlying().toString().hashCode();
        if (hasUnderlyingDescription())
            hash = hash * 31 + getUnderlyingDescription().toString().hashCode();
        if (hasUpperBound())
            hash = hash * 31 + (int)(getUpperBound() ^ (getUpperBound() >>> 32));

        return hash;
    }

    @Override
    public FTXFuture copyFrom(RecordInfo template) {
        super.copyFrom(template);

        // When the template is not an FTXFutureInfo, only the inherited fields are copied, and
        // this class's fields keep their previous values.
        if (template instanceof FTXFutureInfo) {
            FTXFutureInfo t = ((FTXFutureInfo) template);
            // A field that is unset in the template is cleared here too, so after the copy every
            // field mirrors the template.
            if (t.hasEnabled())
                this.setEnabled(t.isEnabled());
            else
                this.nullifyEnabled();
            if (t.hasExpired())
                this.setExpired(t.isExpired());
            else
                this.nullifyExpired();
            if (t.hasExpiry())
                this.setExpiry(t.getExpiry());
            else
                this.nullifyExpiry();
            if (t.hasExpiryDescription()) {
                // An existing StringBuilder is emptied and reused to avoid allocating a new one.
                // Any other current value is replaced with a new StringBuilder instead of being
                // modified, because it may be a String or a sequence that the caller still holds.
                // The text is copied, so later changes to the template's sequence do not reach
                // this record.
                if (hasExpiryDescription() && getExpiryDescription() instanceof StringBuilder)
                    ((StringBuilder) getExpiryDescription()).setLength(0);
                else
                    setExpiryDescription(new StringBuilder());
                ((StringBuilder) getExpiryDescription()).append(t.getExpiryDescription());
            } else
                this.nullifyExpiryDescription();
            if (t.hasGroup()) {
                if (hasGroup() && getGroup() instanceof StringBuilder)
                    ((StringBuilder) getGroup()).setLength(0);
                else
                    setGroup(new StringBuilder());
                ((StringBuilder) getGroup()).append(t.getGroup());
            } else
                this.nullifyGroup();
            if (t.hasImfFactor())
                this.setImfFactor(t.getImfFactor());
            else
                this.nullifyImfFactor();
            if (t.hasLowerBound())
                this.setLowerBound(t.getLowerBound());
            else
                this.nullifyLowerBound();
            if (t.hasMoveStart())
                this.setMoveStart(t.getMoveStart());
            else
                this.nullifyMoveStart();
            if (t.hasSecurityName()) {
                if (hasSecurityName() && getSecurityName() instanceof StringBuilder)
                    ((StringBuilder) getSecurityName()).setLength(0);
                else
                    setSecurityName(new StringBuilder());
                ((StringBuilder) getSecurityName()).append(t.getSecurityName());
            } else
                this.nullifySecurityName();
            if (t.hasPositionLimitWeight())
                this.setPositionLimitWeight(t.getPositionLimitWeight());
            else
                this.nullifyPositionLimitWeight();
            if (t.hasPostOnly())
                this.setPostOnly(t.isPostOnly());
            else
                this.nullifyPostOnly();
            if (t.hasPriceIncrement())
                this.setPriceIncrement(t.getPriceIncrement());
            else
                this.nullifyPriceIncrement();
            if (t.hasSizeIncrement())
                this.setSizeIncrement(t.getSizeIncrement());
            else
                this.nullifySizeIncrement();
            if (t.hasUnderlying()) {
                if (hasUnderlying() && getUnderlying() instanceof StringBuilder)
                    ((StringBuilder) getUnderlying()).setLength(0);
                else
                    setUnderlying(new StringBuilder());
                ((StringBuilder) getUnderlying()).append(t.getUnderlying());
            } else
                this.nullifyUnderlying();
            if (t.hasUnderlyingDescription()) {
                if (hasUnderlyingDescription() && getUnderlyingDescription() instanceof StringBuilder)
                    ((StringBuilder) getUnderlyingDescription()).setLength(0);
                else
                    setUnderlyingDescription(new StringBuilder());
                ((StringBuilder) getUnderlyingDescription()).append(t.getUnderlyingDescription());
            } else
                this.nullifyUnderlyingDescription();
            if (t.hasUpperBound())
                this.setUpperBound(t.getUpperBound());
            else
                this.nullifyUpperBound();
        }

        return this;
    }

    @Override
    public String toString() {
        // Builds the whole text into a new builder. The overload below can append into a builder
        // the caller already has.
        StringBuilder str = new StringBuilder();
        return toString(str).toString();
    }

    @Override
    public StringBuilder toString(StringBuilder str) {
        // Writes a JSON-like object tagged with "$type". Unset fields are left out entirely, not
        // written as null.
        str.append("{ \"$type\":  \"FTXFuture\"");
        if (hasEnabled())
            str.append(", \"enabled\": ").append(isEnabled());
        if (hasExpired())
            str.append(", \"expired\": ").append(isExpired());
        // Timestamps are written as the raw long value inside quotes, not as a formatted date.
        if (hasExpiry())
            str.append(", \"expiry\": \"").append(getExpiry()).append("\"");
        if (hasExpiryDescription())
            str.append(", \"expiryDescription\": \"").append(getExpiryDescription()).append("\"");
        if (hasGroup())
            str.append(", \"group\": \"").append(getGroup()).append("\"");
        // Decimal fields go through Decimal64Utils.appendTo, because the raw long is an encoding
        // and not the number itself.
        if (hasImfFactor()) {
            str.append(", \"imfFactor\": ");
            Decimal64Utils.appendTo(getImfFactor(), str);
        }
        if (hasLowerBound()) {
            str.append(", \"lowerBound\": ");
            Decimal64Utils.appendTo(getLowerBound(), str);
        }
        if (hasMoveStart())
            str.append(", \"moveStart\": \"").append(getMoveStart()).append("\"");
        if (hasSecurityName())
            str.append(", \"securityName\": \"").append(getSecurityName()).append("\"");
        if (hasPositionLimitWeight()) {
            str.append(", \"positionLimitWeight\": ");
            Decimal64Utils.appendTo(getPositionLimitWeight(), str);
        }
        if (hasPostOnly())
            str.append(", \"postOnly\": ").append(isPostOnly());
        if (hasPriceIncrement()) {
            str.append(", \"priceIncrement\": ");
            Decimal64Utils.appendTo(getPriceIncrement(), str);
        }
        if (hasSizeIncrement()) {
            str.append(", \"sizeIncrement\": ");
            Decimal64Utils.appendTo(getSizeIncrement(), str);
        }
        if (hasUnderlying())
            str.append(", \"underlying\": \"").append(getUnderlying()).append("\"");
        if (hasUnderlyingDescription())
            str.append(", \"underlyingDescription\": \"").append(getUnderlyingDescription()).append("\"");
        if (hasUpperBound()) {
            str.append(", \"upperBound\": ");
            Decimal64Utils.appendTo(getUpperBound(), str);
        }
        // The inherited fields follow this class's own fields in the output.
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
        // The record timestamp is formatted from the millisecond value together with the nano
        // time, which is cast to int.
        if (hasTimeStampMs())
            str.append(", \"timestamp\": \"").append(formatNanos(getTimeStampMs(), (int) getNanoTime())).append("\"");
        if (hasInstrumentType())
            str.append(", \"instrumentType\": \"").append(getInstrumentType()).append("\"");
        if (hasSymbol())
            str.append(", \"symbol\": \"").append(getSymbol()).append("\"");

        // The closing brace is always written, so even a record with nothing set produces a
        // complete object holding only "$type".
        str.append("}");

        return str;
    }
}
