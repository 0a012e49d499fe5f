package lansaren.securitymaster.messages;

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
 * Security-master record for a Crypto Facilities future. It adds twelve optional fields to
 * CryptoFuture, and each field has its own "unset" marker. Object fields use null. The tradeable
 * byte uses -1. lastTradingTime uses Long.MIN_VALUE. The decimal fields use Decimal64Utils.NULL.
 * Every has/equals/hashCode/copyFrom/toString path relies on these markers, so a new field needs a
 * marker that all of them test the same way.
 */
@SchemaElement(name = "lansaren.securitymaster.messages.CryptoFacilitiesFuture", title = "Crypto Facilities Future")
@Vendors({"CRYPTOFS"})
public class CryptoFacilitiesFuture extends CryptoFuture implements CryptoFacilitiesFutureInterface {
    public static final java.lang.String CLASS_NAME = CryptoFacilitiesFuture.class.getName();

    protected java.lang.CharSequence  vendorSymbol = null;
    protected java.lang.CharSequence  vendorSecurityType = null;
    // Tri-state flag: -1 means unset, 0 means false and 1 means true. A byte is used instead of a
    // boolean so that "not set" can be told apart from false.
    protected byte tradeable = -1;
    protected java.lang.CharSequence  underlying = null;
    // Long.MIN_VALUE is the unset marker, so a real timestamp equal to Long.MIN_VALUE would read
    // as unset.
    protected long lastTradingTime = java.lang.Long.MIN_VALUE;
    // Decimal fields hold DECIMAL64 values packed into a long. Decimal64Utils.NULL marks them
    // unset, which is why their getters return long rather than a number type.
    protected long tickSize = lansaren.dfp.Decimal64Utils.NULL;
    protected long contractSize = lansaren.dfp.Decimal64Utils.NULL;
    // The schema declares the elements non-nullable, yet equals and toString below still allow
    // null elements.
    protected ObjectArrayList<CryptoFacilitiesMarginLevelInfo> marginLevels = null;
    protected long fundingRateCoefficient = lansaren.dfp.Decimal64Utils.NULL;
    protected long maxRelativeFundingRate = lansaren.dfp.Decimal64Utils.NULL;
    protected ObjectArrayList<CryptoFacilitiesMarginLevelInfo> retailMarginLevels = null;
    protected java.lang.CharSequence  isIn = null;


    /**
     * Gets the "vendorSymbol" field. Has {@link SchemaElement#title()} equal to Vendor Symbol.
     * @return the value of the 'vendorSymbol' field. Can be {@code null}.
     */
    @Override
    @SchemaElement(name = "vendorSymbol", title = "Vendor Symbol")
    @SchemaType(isNullable = true)
    public java.lang.CharSequence  getVendorSymbol() {
        // Returns the stored reference itself. If the value is mutable, such as the StringBuilder
        // that copyFrom installs, changes made through it alter this record.
        return vendorSymbol;
    }


    /**
     * Sets the value of the "vendorSymbol" field. Has {@link SchemaElement#title()} equal to Vendor Symbol.
     * @param value The value of the 'vendorSymbol' field. Can be {@code null}.
     */
    @Override
    public void setVendorSymbol(java.lang.CharSequence  value) {
        // Keeps the caller's reference without copying it, so later edits to a mutable
        // CharSequence show through this record.
        this.vendorSymbol = value;
    }


    /**
     * Checks if the 'vendorSymbol' field has been set.
     * @return True if the 'vendorSymbol' field has been set to a non-null value, false otherwise.
     */
    @Override
    public boolean hasVendorSymbol() {
        return vendorSymbol != null;
    }


    /**
     * Sets the 'vendorSymbol' field value to null.
     */
    @Override
    public void nullifyVendorSymbol() {
        this.vendorSymbol = null;
    }


    /**
     * Gets the "vendorSecurityType" field. Has {@link SchemaElement#title()} equal to Vendor Security Type.
     * @return the value of the 'vendorSecurityType' field. Can be {@code null}.
     */
    @Override
    @SchemaElement(name = "vendorSecurityType", title = "Vendor Security Type")
    @SchemaType(isNullable = true)
    public java.lang.CharSequence  getVendorSecurityType() {
        return vendorSecurityType;
    }


    /**
     * Sets the value of the "vendorSecurityType" field. Has {@link SchemaElement#title()} equal to Vendor Security Type.
     * @param value The value of the 'vendorSecurityType' field. Can be {@code null}.
     */
    @Override
    public void setVendorSecurityType(java.lang.CharSequence  value) {
        this.vendorSecurityType = value;
    }


    /**
     * Checks if the 'vendorSecurityType' field has been set.
     * @return True if the 'vendorSecurityType' field has been set to a non-null value, false otherwise.
     */
    @Override
    public boolean hasVendorSecurityType() {
        return vendorSecurityType != null;
    }


    /**
     * Sets the 'vendorSecurityType' field value to null.
     */
    @Override
    public void nullifyVendorSecurityType() {
        this.vendorSecurityType = null;
    }


    /**
     * Gets the "tradeable" field. Has {@link SchemaElement#title()} equal to Tradeable.
     * @return the value of the 'tradeable' field.
     */
    @Override
    @SchemaElement(name = "tradeable", title = "Tradeable")
    @SchemaType(isNullable = true)
    public boolean isTradeable() {
        // Returns false both when the flag is 0 and when it is unset (-1). Callers that need to
        // tell these apart must check hasTradeable first.
        return this.tradeable == 1;
    }


    /**
     * Sets the value of the "tradeable" field. Has {@link SchemaElement#title()} equal to Tradeable.
     * @param value The value of the 'tradeable' field.
     */
    @Override
    public void setTradeable(boolean value) {
        // Any call, with true or false, makes hasTradeable return true. Only nullifyTradeable
        // makes the field unset again.
        this.tradeable = (value) ? (byte) 1 : (byte) 0;
    }


    /**
     * Checks if the 'tradeable' field has been set.
     * @return True if the 'tradeable' field has been set to a non-null value, false otherwise.
     */
    @Override
    public boolean hasTradeable() {
        // The flag only counts as set when it is 0 or 1. This holds as long as the byte is written
        // only through setTradeable, nullifyTradeable and reset.
        return tradeable != -1;
    }


    /**
     * Sets the 'tradeable' field value to null.
     */
    @Override
    public void nullifyTradeable() {
        this.tradeable = -1;
    }


    /**
     * Gets the "underlying" field. Has {@link SchemaElement#title()} equal to Underlying.
     * @return the value of the 'underlying' field. Can be {@code null}.
     */
    @Override
    @SchemaElement(name = "underlying", title = "Underlying")
    @SchemaType(isNullable = true)
    public java.lang.CharSequence  getUnderlying() {
        return underlying;
    }


    /**
     * Sets the value of the "underlying" field. Has {@link SchemaElement#title()} equal to Underlying.
     * @param value The value of the 'underlying' field. Can be {@code null}.
     */
    @Override
    public void setUnderlying(java.lang.CharSequence  value) {
        this.underlying = value;
    }


    /**
     * Checks if the 'underlying' field has been set.
     * @return True if the 'underlying' field has been set to a non-null value, false otherwise.
     */
    @Override
    public boolean hasUnderlying() {
        return underlying != null;
    }


    /**
     * Sets the 'underlying' field value to null.
     */
    @Override
    public void nullifyUnderlying() {
        this.underlying = null;
    }


    /**
     * Gets the "lastTradingTime" field. Has {@link SchemaElement#title()} equal to Last Trading Time.
     * @return the value of the 'lastTradingTime' field.
     */
    @Override
    @SchemaElement(name = "lastTradingTime", title = "Last Trading Time")
    @SchemaType(isNullable = true, dataType = SchemaDataType.TIMESTAMP)
    public long getLastTradingTime() {
        return lastTradingTime;
    }


    /**
     * Sets the value of the "lastTradingTime" field. Has {@link SchemaElement#title()} equal to Last Trading Time.
     * @param value The value of the 'lastTradingTime' field.
     */
    @Override
    public void setLastTradingTime(long value) {
        this.lastTradingTime = value;
    }


    /**
     * Checks if the 'lastTradingTime' field has been set.
     * @return True if the 'lastTradingTime' field has been set to a non-null value, false otherwise.
     */
    @Override
    public boolean hasLastTradingTime() {
        // This compares against the same marker that nullifyLastTradingTime and reset write. The
        // three must stay in step.
        return lastTradingTime != java.lang.Long.MIN_VALUE;
    }


    /**
     * Sets the 'lastTradingTime' field value to null.
     */
    @Override
    public void nullifyLastTradingTime() {
        this.lastTradingTime = java.lang.Long.MIN_VALUE;
    }


    /**
     * Gets the "tickSize" field. Has {@link SchemaElement#title()} equal to Tick Size.
     * @return the value of the 'tickSize' field.
     */
    @Override
    @SchemaElement(name = "tickSize", title = "Tick Size")
    @SchemaType(encoding="DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getTickSize() {
        return tickSize;
    }


    /**
     * Sets the value of the "tickSize" field. Has {@link SchemaElement#title()} equal to Tick Size.
     * @param value The value of the 'tickSize' field.
     */
    @Override
    public void setTickSize(long value) {
        this.tickSize = value;
    }


    /**
     * Checks if the 'tickSize' field has been set.
     * @return True if the 'tickSize' field has been set to a non-null value, false otherwise.
     */
    @Override
    public boolean hasTickSize() {
        // This is a plain long comparison against the NULL bit pattern, not a decimal comparison.
        return tickSize != lansaren.dfp.Decimal64Utils.NULL;
    }


    /**
     * Sets the 'tickSize' field value to null.
     */
    @Override
    public void nullifyTickSize() {
        this.tickSize = lansaren.dfp.Decimal64Utils.NULL;
    }


    /**
     * Gets the "contractSize" field. Has {@link SchemaElement#title()} equal to Contract Size.
     * @return the value of the 'contractSize' field.
     */
    @Override
    @SchemaElement(name = "contractSize", title = "Contract Size")
    @SchemaType(encoding="DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getContractSize() {
        return contractSize;
    }


    /**
     * Sets the value of the "contractSize" field. Has {@link SchemaElement#title()} equal to Contract Size.
     * @param value The value of the 'contractSize' field.
     */
    @Override
    public void setContractSize(long value) {
        this.contractSize = value;
    }


    /**
     * Checks if the 'contractSize' field has been set.
     * @return True if the 'contractSize' field has been set to a non-null value, false otherwise.
     */
    @Override
    public boolean hasContractSize() {
        return contractSize != lansaren.dfp.Decimal64Utils.NULL;
    }


    /**
     * Sets the 'contractSize' field value to null.
     */
    @Override
    public void nullifyContractSize() {
        this.contractSize = lansaren.dfp.Decimal64Utils.NULL;
    }


    /**
     * Gets the "marginLevels" field. Has {@link SchemaElement#title()} equal to Margin Levels.
     * @return the value of the 'marginLevels' field. Can be {@code null}.
     */
    @Override
    @SchemaElement(name = "marginLevels", title = "Margin Levels")
    @SchemaArrayType(isNullable = true, isElementNullable = false, elementTypes = {CryptoFacilitiesMarginLevel.class})
    public ObjectArrayList<CryptoFacilitiesMarginLevelInfo> getMarginLevels() {
        return marginLevels;
    }


    /**
     * Sets the value of the "marginLevels" field. Has {@link SchemaElement#title()} equal to Margin Levels.
     * @param value The value of the 'marginLevels' field. Can be {@code null}.
     */
    @Override
    public void setMarginLevels(ObjectArrayList<CryptoFacilitiesMarginLevelInfo> value) {
        this.marginLevels = value;
    }


    /**
     * Checks if the 'marginLevels' field has been set.
     * @return True if the 'marginLevels' field has been set to a non-null value, false otherwise.
     */
    @Override
    public boolean hasMarginLevels() {
        return marginLevels != null;
    }


    /**
     * Sets the 'marginLevels' field value to null.
     */
    @Override
    public void nullifyMarginLevels() {
        this.marginLevels = null;
    }


    /**
     * Gets the "fundingRateCoefficient" field. Has {@link SchemaElement#title()} equal to Funding Rate Coefficient.
     * @return the value of the 'fundingRateCoefficient' field.
     */
    @Override
    @SchemaElement(name = "fundingRateCoefficient", title = "Funding Rate Coefficient")
    @SchemaType(encoding="DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getFundingRateCoefficient() {
        return fundingRateCoefficient;
    }


    /**
     * Sets the value of the "fundingRateCoefficient" field. Has {@link SchemaElement#title()} equal to Funding Rate Coefficient.
     * @param value The value of the 'fundingRateCoefficient' field.
     */
    @Override
    public void setFundingRateCoefficient(long value) {
        this.fundingRateCoefficient = value;
    }


    /**
     * Checks if the 'fundingRateCoefficient' field has been set.
     * @return True if the 'fundingRateCoefficient' field has been set to a non-null value, false otherwise.
     */
    @Override
    public boolean hasFundingRateCoefficient() {
        return fundingRateCoefficient != lansaren.dfp.Decimal64Utils.NULL;
    }


    /**
     * Sets the 'fundingRateCoefficient' field value to null.
     */
    @Override
    public void nullifyFundingRateCoefficient() {
        this.fundingRateCoefficient = lansaren.dfp.Decimal64Utils.NULL;
    }


    /**
     * Gets the "maxRelativeFundingRate" field. Has {@link SchemaElement#title()} equal to Max Relative Funding Rate.
     * @return the value of the 'maxRelativeFundingRate' field.
     */
    @Override
    @SchemaElement(name = "maxRelativeFundingRate", title = "Max Relative Funding Rate")
    @SchemaType(encoding="DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getMaxRelativeFundingRate() {
        return maxRelativeFundingRate;
    }


    /**
     * Sets the value of the "maxRelativeFundingRate" field. Has {@link SchemaElement#title()} equal to Max Relative Funding Rate.
     * @param value The value of the 'maxRelativeFundingRate' field.
     */
    @Override
    public void setMaxRelativeFundingRate(long value) {
        this.maxRelativeFundingRate = value;
    }


    /**
     * Checks if the 'maxRelativeFundingRate' field has been set.
     * @return True if the 'maxRelativeFundingRate' field has been set to a non-null value, false otherwise.
     */
    @Override
    public boolean hasMaxRelativeFundingRate() {
        return maxRelativeFundingRate != lansaren.dfp.Decimal64Utils.NULL;
    }


    /**
     * Sets the 'maxRelativeFundingRate' field value to null.
     */
    @Override
    public void nullifyMaxRelativeFundingRate() {
        this.maxRelativeFundingRate = lansaren.dfp.Decimal64Utils.NULL;
    }


    /**
     * Gets the "retailMarginLevels" field. Has {@link SchemaElement#title()} equal to Retail Margin Levels.
     * @return the value of the 'retailMarginLevels' field. Can be {@code null}.
     */
    @Override
    @SchemaElement(name = "retailMarginLevels", title = "Retail Margin Levels")
    @SchemaArrayType(isNullable = true, isElementNullable = false, elementTypes = {CryptoFacilitiesMarginLevel.class})
    public ObjectArrayList<CryptoFacilitiesMarginLevelInfo> getRetailMarginLevels() {
        return retailMarginLevels;
    }


    /**
     * Sets the value of the "retailMarginLevels" field. Has {@link SchemaElement#title()} equal to Retail Margin Levels.
     * @param value The value of the 'retailMarginLevels' field. Can be {@code null}.
     */
    @Override
    public void setRetailMarginLevels(ObjectArrayList<CryptoFacilitiesMarginLevelInfo> value) {
        this.retailMarginLevels = value;
    }


    /**
     * Checks if the 'retailMarginLevels' field has been set.
     * @return True if the 'retailMarginLevels' field has been set to a non-null value, false otherwise.
     */
    @Override
    public boolean hasRetailMarginLevels() {
        return retailMarginLevels != null;
    }


    /**
     * Sets the 'retailMarginLevels' field value to null.
     */
    @Override
    public void nullifyRetailMarginLevels() {
        this.retailMarginLevels = null;
    }


    /**
     * Gets the "isIn" field. Has {@link SchemaElement#title()} equal to Is In.
     * @return the value of the 'isIn' field. Can be {@code null}.
     */
    @Override
    @SchemaElement(name = "isIn", title = "Is In")
    @SchemaType(isNullable = true)
    public java.lang.CharSequence  getIsIn() {
        return isIn;
    }


    /**
     * Sets the value of the "isIn" field. Has {@link SchemaElement#title()} equal to Is In.
     * @param value The value of the 'isIn' field. Can be {@code null}.
     */
    @Override
    public void setIsIn(java.lang.CharSequence  value) {
        this.isIn = value;
    }


    /**
     * Checks if the 'isIn' field has been set.
     * @return True if the 'isIn' field has been set to a non-null value, false otherwise.
     */
    @Override
    public boolean hasIsIn() {
        return isIn != null;
    }


    /**
     * Sets the 'isIn' field value to null.
     */
    @Override
    public void nullifyIsIn() {
        this.isIn = null;
    }


    @Override
    protected CryptoFacilitiesFuture createInstance() {
        // Overridden so that clone() builds an instance of the concrete class. A subclass must
        // override this again, or its clones will have this type.
        return new CryptoFacilitiesFuture();
    }


    @Override
    public CryptoFacilitiesFuture nullify() {
        // Clears the inherited fields first, then this class's own fields, by calling each nullify
        // method. An override of any nullifyX method therefore runs here.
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


    @Override
    public CryptoFacilitiesFuture reset() {
        // Writes the unset markers directly instead of calling the nullifyX methods, so overrides
        // of those methods are not called on reset. The markers must match the field initialisers
        // above.
        super.reset();

        this.vendorSymbol = null;
        this.vendorSecurityType = null;
        this.tradeable = -1;
        this.underlying = null;
        this.lastTradingTime = java.lang.Long.MIN_VALUE;
        this.tickSize = lansaren.dfp.Decimal64Utils.NULL;
        this.contractSize = lansaren.dfp.Decimal64Utils.NULL;
        this.marginLevels = null;
        this.fundingRateCoefficient = lansaren.dfp.Decimal64Utils.NULL;
        this.maxRelativeFundingRate = lansaren.dfp.Decimal64Utils.NULL;
        this.retailMarginLevels = null;
        this.isIn = null;

        return this;
    }


    @Override
    public CryptoFacilitiesFuture clone() {
        // Clone is built as a fresh instance plus copyFrom. String fields therefore become new
        // StringBuilders and list elements are cloned, so the copy shares no mutable state with
        // this record.
        CryptoFacilitiesFuture t = createInstance();
        t.copyFrom(this);
        return t;
    }


    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }

        // Inherited fields are compared first, and a mismatch there ends the check before any
        // field of this class is read.
        boolean superEquals = super.equals(obj);

        if (!superEquals) {
            return false;
        }

        // Accepts any CryptoFacilitiesFutureInfo implementation, not only this class, so records
        // of other classes can compare equal on field values.
        if (!(obj instanceof CryptoFacilitiesFutureInfo)) {
            return false;
        }

        CryptoFacilitiesFutureInfo other = (CryptoFacilitiesFutureInfo) obj;

        // A field set on one side and unset on the other makes the records unequal. When both are
        // unset, the field is skipped.
        if (this.hasVendorSymbol() != other.hasVendorSymbol()) {
            return false;
        }

        if (this.hasVendorSymbol()) {
            // Runs only after both sides report the field as set. Comparing lengths first rejects
            // most mismatches before any character-level comparison.
            if (this.getVendorSymbol().length() != other.getVendorSymbol().length()) {
                return false;
            }
            java.lang.CharSequence s1 = this.getVendorSymbol();
            java.lang.CharSequence s2 = other.getVendorSymbol();
            // When both sides have the same concrete type (MutableString, String or
            // BinaryAsciiString), that type's own equals is used. Other pairings, including the
            // StringBuilders that copyFrom creates, compare character by character through
            // CharSequenceUtils. So a String and a StringBuilder holding the same text compare
            // equal.
            if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof java.lang.String && s2 instanceof java.lang.String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2)) {
                    return false;
                }
            } else if (!CharSequenceUtils.equals(s1, s2)) {
                return false;
            }
        }

        if (this.hasVendorSecurityType() != other.hasVendorSecurityType()) {
            return false;
        }

        if (this.hasVendorSecurityType()) {
            if (this.getVendorSecurityType().length() != other.getVendorSecurityType().length()) {
                return false;
            }
            java.lang.CharSequence s1 = this.getVendorSecurityType();
            java.lang.CharSequence s2 = other.getVendorSecurityType();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof java.lang.String && s2 instanceof java.lang.String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2)) {
                    return false;
                }
            } else if (!CharSequenceUtils.equals(s1, s2)) {
                return false;
            }
        }

        if (this.hasTradeable() != other.hasTradeable()) {
            return false;
        }

        // Both flags are already known to be set here, so comparing isTradeable compares the
        // stored 0/1 values.
        if (this.hasTradeable() && this.isTradeable() != other.isTradeable()) {
            return false;
        }

        if (this.hasUnderlying() != other.hasUnderlying()) {
            return false;
        }

        if (this.hasUnderlying()) {
            if (this.getUnderlying().length() != other.getUnderlying().length()) {
                return false;
            }
            java.lang.CharSequence s1 = this.getUnderlying();
            java.lang.CharSequence s2 = other.getUnderlying();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof java.lang.String && s2 instanceof java.lang.String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2)) {
                    return false;
                }
            } else if (!CharSequenceUtils.equals(s1, s2)) {
                return false;
            }
        }

        if (this.hasLastTradingTime() != other.hasLastTradingTime()) {
            return false;
        }

        if (this.hasLastTradingTime() && this.getLastTradingTime() != other.getLastTradingTime()) {
            return false;
        }

        if (this.hasTickSize() != other.hasTickSize()) {
            return false;
        }

        // The packed DECIMAL64 values are compared through Decimal64Utils.equals and not with ==.
        if (this.hasTickSize() && !lansaren.dfp.Decimal64Utils.equals(this.getTickSize(), other.getTickSize())) {
            return false;
        }

        if (this.hasContractSize() != other.hasContractSize()) {
            return false;
        }

        if (this.hasContractSize() && !lansaren.dfp.Decimal64Utils.equals(this.getContractSize(), other.getContractSize())) {
            return false;
        }

        if (this.hasMarginLevels() != other.hasMarginLevels()) {
            return false;
        }

        if (this.hasMarginLevels()) {
            // The lists must have the same size, and elements are compared position by position,
            // so the same levels in a different order make the records unequal.
            if (this.getMarginLevels().size() != other.getMarginLevels().size()) {
                return false;
            }
            for (int j = 0; j < this.getMarginLevels().size(); j++) {
                // A null element matches only a null element at the same index. This check comes
                // before equals so that equals is never called on a null.
                if ((this.getMarginLevels().get(j) != null) != (other.getMarginLevels().get(j) != null)) {
                    return false;
                }
                if (this.getMarginLevels().get(j) != null && !this.getMarginLevels().get(j).equals(other.getMarginLevels().get(j))) {
                    return false;
                }
            }
        }

        if (this.hasFundingRateCoefficient() != other.hasFundingRateCoefficient()) {
            return false;
        }

        if (this.hasFundingRateCoefficient() && !lansaren.dfp.Decimal64Utils.equals(this.getFundingRateCoefficient(), other.getFundingRateCoefficient())) {
            return false;
        }

        if (this.hasMaxRelativeFundingRate() != other.hasMaxRelativeFundingRate()) {
            return false;
        }

        if (this.hasMaxRelativeFundingRate() && !lansaren.dfp.Decimal64Utils.equals(this.getMaxRelativeFundingRate(), other.getMaxRelativeFundingRate())) {
            return false;
        }

        if (this.hasRetailMarginLevels() != other.hasRetailMarginLevels()) {
            return false;
        }

        if (this.hasRetailMarginLevels()) {
            if (this.getRetailMarginLevels().size() != other.getRetailMarginLevels().size()) {
                return false;
            }
            for (int j = 0; j < this.getRetailMarginLevels().size(); j++) {
                if ((this.getRetailMarginLevels().get(j) != null) != (other.getRetailMarginLevels().get(j) != null)) {
                    return false;
                }
                if (this.getRetailMarginLevels().get(j) != null && !this.getRetailMarginLevels().get(j).equals(other.getRetailMarginLevels().get(j))) {
                    return false;
                }
            }
        }

        if (this.hasIsIn() != other.hasIsIn()) {
            return false;
        }

        if (this.hasIsIn()) {
            if (this.getIsIn().length() != other.getIsIn().length()) {
                return false;
            }
            java.lang.CharSequence s1 = this.getIsIn();
            java.lang.CharSequence s2 = other.getIsIn();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof java.lang.String && s2 instanceof java.lang.String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2)) {
                    return false;
                }
            } else if (!CharSequenceUtils.equals(s1, s2)) {
                return false;
            }
        }

        return true;
    }


    @Override
    public int hashCode() {
        // Only fields that are set add to the hash. This matches equals, which also skips fields
        // unset on both sides.
        int hash = super.hashCode();

        if (this.hasVendorSymbol()) {
            // Hashes the text through toString(). This way, different CharSequence types with the
            // same characters hash alike, as equals requires.
            hash = hash * 31 + this.getVendorSymbol().toString().hashCode();
        }

        if (this.hasVendorSecurityType()) {
            hash = hash * 31 + this.getVendorSecurityType().toString().hashCode();
        }

        if (this.hasTradeable()) {
            // Same constants that Boolean.hashCode uses for true and false.
            hash = hash * 31 + (this.isTradeable() ? 1231 : 1237);
        }

        if (this.hasUnderlying()) {
            hash = hash * 31 + this.getUnderlying().toString().hashCode();
        }

        if (this.hasLastTradingTime()) {
            // Folds the 64-bit value into an int the same way Long.hashCode does. The decimal
            // fields below apply this fold to their raw bit pattern.
            hash = hash * 31 + ((int)(this.getLastTradingTime() ^ (this.getLastTradingTime() >>> 32)));
        }

        if (this.hasTickSize()) {
            hash = hash * 31 + ((int)(this.getTickSize() ^ (this.getTickSize() >>> 32)));
        }

        if (this.hasContractSize()) {
            hash = hash * 31 + ((int)(this.getContractSize() ^ (this.getContractSize() >>> 32)));
        }

        if (this.hasMarginLevels()) {
            for (int j = 0; j < this.getMarginLevels().size(); j++) {
                // List elements are XORed into the hash instead of multiplied in, so element order
                // does not affect the hash even though equals is order-sensitive. Equal records
                // still get equal hashes.
                hash = hash ^ this.getMarginLevels().get(j).hashCode();
            }
        }

        if (this.hasFundingRateCoefficient()) {
            hash = hash * 31 + ((int)(this.getFundingRateCoefficient() ^ (this.getFundingRateCoefficient() >>> 32)));
        }

        if (this.hasMaxRelativeFundingRate()) {
            hash = hash * 31 + ((int)(this.getMaxRelativeFundingRate() ^ (this.getMaxRelativeFundingRate() >>> 32)));
        }

        if (this.hasRetailMarginLevels()) {
            for (int j = 0; j < this.getRetailMarginLevels().size(); j++) {
                hash = hash ^ this.getRetailMarginLevels().get(j).hashCode();
            }
        }

        if (this.hasIsIn()) {
            hash = hash * 31 + this.getIsIn().toString().hashCode();
        }

        return hash;
    }


    @Override
    public CryptoFacilitiesFuture copyFrom(RecordInfo template) {
        // Inherited fields are always copied. If the template is not a CryptoFacilitiesFutureInfo,
        // this class's own fields keep their current values instead of being cleared.
        super.copyFrom(template);
        if (template instanceof CryptoFacilitiesFutureInfo) {
            CryptoFacilitiesFutureInfo t = ((CryptoFacilitiesFutureInfo) template);

            if (t.hasVendorSymbol()) {
                // An existing StringBuilder is emptied and reused to avoid allocating. Any other
                // CharSequence, such as an immutable String, is replaced by a new StringBuilder.
                // After this, the field is always a StringBuilder holding a copy of the template's
                // characters.
                if (this.hasVendorSymbol() && this.getVendorSymbol() instanceof StringBuilder) {
                    ((StringBuilder) this.getVendorSymbol()).setLength(0);
                } else {
                    this.setVendorSymbol(new StringBuilder());
                }
                ((StringBuilder) this.getVendorSymbol()).append(t.getVendorSymbol());
            } else {
                // An unset field in the template is also unset here, so no stale value survives
                // the copy.
                this.nullifyVendorSymbol();
            }


            if (t.hasVendorSecurityType()) {
                if (this.hasVendorSecurityType() && this.getVendorSecurityType() instanceof StringBuilder) {
                    ((StringBuilder) this.getVendorSecurityType()).setLength(0);
                } else {
                    this.setVendorSecurityType(new StringBuilder());
                }
                ((StringBuilder) this.getVendorSecurityType()).append(t.getVendorSecurityType());
            } else {
                this.nullifyVendorSecurityType();
            }


            if (t.hasTradeable()) {
                // The value is copied only when set, so the unset -1 marker passes through
                // nullifyTradeable and is never read as false.
                this.setTradeable(t.isTradeable());
            } else {
                this.nullifyTradeable();
            }


            if (t.hasUnderlying()) {
                if (this.hasUnderlying() && this.getUnderlying() instanceof StringBuilder) {
                    ((StringBuilder) this.getUnderlying()).setLength(0);
                } else {
                    this.setUnderlying(new StringBuilder());
                }
                ((StringBuilder) this.getUnderlying()).append(t.getUnderlying());
            } else {
                this.nullifyUnderlying();
            }


            if (t.hasLastTradingTime()) {
                this.setLastTradingTime(t.getLastTradingTime());
            } else {
                this.nullifyLastTradingTime();
            }


            if (t.hasTickSize()) {
                this.setTickSize(t.getTickSize());
            } else {
                this.nullifyTickSize();
            }


            if (t.hasContractSize()) {
                this.setContractSize(t.getContractSize());
            } else {
                this.nullifyContractSize();
            }


            if (t.hasMarginLevels()) {
                if (!this.hasMarginLevels()) {
                    // A new list is given the template's size as capacity. An existing list is
                    // cleared and reused instead.
                    this.setMarginLevels(new ObjectArrayList<CryptoFacilitiesMarginLevelInfo>(t.getMarginLevels().size()));
                } else {
                    this.getMarginLevels().clear();
                }

                for (int i = 0; i < t.getMarginLevels().size(); i++) {
                    // Each element is cloned so the two records never share margin-level objects.
                    // Editing one record's levels leaves the template untouched.
                    this.getMarginLevels().add(t.getMarginLevels().get(i).clone());
                }
            } else {
                // Clears the field entirely rather than leaving an empty list, so hasMarginLevels
                // matches the template.
                nullifyMarginLevels();
            }


            if (t.hasFundingRateCoefficient()) {
                this.setFundingRateCoefficient(t.getFundingRateCoefficient());
            } else {
                this.nullifyFundingRateCoefficient();
            }


            if (t.hasMaxRelativeFundingRate()) {
                this.setMaxRelativeFundingRate(t.getMaxRelativeFundingRate());
            } else {
                this.nullifyMaxRelativeFundingRate();
            }


            if (t.hasRetailMarginLevels()) {
                if (!this.hasRetailMarginLevels()) {
                    this.setRetailMarginLevels(new ObjectArrayList<CryptoFacilitiesMarginLevelInfo>(t.getRetailMarginLevels().size()));
                } else {
                    this.getRetailMarginLevels().clear();
                }

                for (int i = 0; i < t.getRetailMarginLevels().size(); i++) {
                    this.getRetailMarginLevels().add(t.getRetailMarginLevels().get(i).clone());
                }
            } else {
                nullifyRetailMarginLevels();
            }


            if (t.hasIsIn()) {
                if (this.hasIsIn() && this.getIsIn() instanceof StringBuilder) {
                    ((StringBuilder) this.getIsIn()).setLength(0);
                } else {
                    this.setIsIn(new StringBuilder());
                }
                ((StringBuilder) this.getIsIn()).append(t.getIsIn());
            } else {
                this.nullifyIsIn();
            }



        }

        return this;
    }


    @java.lang.Override
    public java.lang.String toString() {
        StringBuilder str = new StringBuilder();
        // Delegates to the builder-based overload, which callers can also use to append into a
        // buffer of their own.
        return toString(str).toString();
    }


    @Override
    public java.lang.StringBuilder toString(java.lang.StringBuilder str) {
        // Produces JSON-style text. Unset fields are left out entirely rather than printed as
        // null.
        str.append("{ \"$type\":  \"CryptoFacilitiesFuture\"");

        if (this.hasVendorSymbol()) {
            str.append(", \"vendorSymbol\": \"").append(this.getVendorSymbol()).append("\"");
        }

        if (this.hasVendorSecurityType()) {
            str.append(", \"vendorSecurityType\": \"").append(this.getVendorSecurityType()).append("\"");
        }

        if (this.hasTradeable()) {
            str.append(", \"tradeable\": ").append(this.isTradeable());
        }

        if (this.hasUnderlying()) {
            str.append(", \"underlying\": \"").append(this.getUnderlying()).append("\"");
        }

        if (this.hasLastTradingTime()) {
            // Printed as the raw long inside quotes, with no date formatting, unlike the inherited
            // timestamp near the end.
            str.append(", \"lastTradingTime\": \"").append(this.getLastTradingTime()).append("\"");
        }

        if (this.hasTickSize()) {
            str.append(", \"tickSize\": ");
            // Decimal64Utils.appendTo writes the decimal value of the packed long, not its raw
            // bits.
            lansaren.dfp.Decimal64Utils.appendTo(this.getTickSize(), str);
        }

        if (this.hasContractSize()) {
            str.append(", \"contractSize\": ");
            lansaren.dfp.Decimal64Utils.appendTo(this.getContractSize(), str);
        }

        if (this.hasMarginLevels()) {
            str.append(", \"marginLevels\": [");

            // The first element is written without a separator and each later one gets a leading
            // ", ". An empty list prints as [].
            if (this.getMarginLevels().size() > 0) {
                // Null elements print as the literal null instead of causing a failure.
                if (this.getMarginLevels().get(0) == null) {
                    str.append("null");
                } else {
                    this.getMarginLevels().get(0).toString(str);
                }
            }

            for (int i = 1; i < this.getMarginLevels().size(); i++) {
                str.append(", ");
                if (this.getMarginLevels().get(i) == null) {
                    str.append("null");
                } else {
                    this.getMarginLevels().get(i).toString(str);
                }
            }
            str.append("]");
        }

        if (this.hasFundingRateCoefficient()) {
            str.append(", \"fundingRateCoefficient\": ");
            lansaren.dfp.Decimal64Utils.appendTo(this.getFundingRateCoefficient(), str);
        }

        if (this.hasMaxRelativeFundingRate()) {
            str.append(", \"maxRelativeFundingRate\": ");
            lansaren.dfp.Decimal64Utils.appendTo(this.getMaxRelativeFundingRate(), str);
        }

        if (this.hasRetailMarginLevels()) {
            str.append(", \"retailMarginLevels\": [");

            if (this.getRetailMarginLevels().size() > 0) {
                if (this.getRetailMarginLevels().get(0) == null) {
                    str.append("null");
                } else {
                    this.getRetailMarginLevels().get(0).toString(str);
                }
            }

            for (int i = 1; i < this.getRetailMarginLevels().size(); i++) {
                str.append(", ");
                if (this.getRetailMarginLevels().get(i) == null) {
                    str.append("null");
                } else {
                    this.getRetailMarginLevels().get(i).toString(str);
                }
            }
            str.append("]");
        }

        if (this.hasIsIn()) {
            str.append(", \"isIn\": \"").append(this.getIsIn()).append("\"");
        }

        // Fields inherited from the parent types are written after this class's own fields. The
        // order of the whole output follows this method, not the field declaration order.
        if (this.hasCurrencyName()) {
            str.append(", \"currencyName\": \"").append(this.getCurrencyName()).append("\"");
        }

        if (this.hasBaseCurrencyName()) {
            str.append(", \"baseCurrencyName\": \"").append(this.getBaseCurrencyName()).append("\"");
        }

        if (this.hasVendorName()) {
            str.append(", \"vendorName\": \"").append(this.getVendorName()).append("\"");
        }

        if (this.hasSecurity()) {
            str.append(", \"security\": \"").append(this.getSecurity()).append("\"");
        }

        if (this.hasVendorFeedSecurity()) {
            str.append(", \"vendorFeedSecurity\": \"").append(this.getVendorFeedSecurity()).append("\"");
        }

        if (this.hasVendorTradingSecurity()) {
            str.append(", \"vendorTradingSecurity\": \"").append(this.getVendorTradingSecurity()).append("\"");
        }

        if (this.hasVendorBaseCurrency()) {
            str.append(", \"vendorBaseCurrency\": \"").append(this.getVendorBaseCurrency()).append("\"");
        }

        if (this.hasVendorCurrency()) {
            str.append(", \"vendorCurrency\": \"").append(this.getVendorCurrency()).append("\"");
        }

        if (this.hasVendorStatus()) {
            str.append(", \"vendorStatus\": \"").append(this.getVendorStatus()).append("\"");
        }

        if (this.hasIsInversed()) {
            str.append(", \"isInversed\": ").append(this.isInversed());
        }

        if (this.hasIsIndex()) {
            str.append(", \"isIndex\": ").append(this.isIndex());
        }

        if (this.hasOrderPricePrecision()) {
            str.append(", \"orderPricePrecision\": ");
            lansaren.dfp.Decimal64Utils.appendTo(this.getOrderPricePrecision(), str);
        }

        if (this.hasOrderSizePrecision()) {
            str.append(", \"orderSizePrecision\": ");
            lansaren.dfp.Decimal64Utils.appendTo(this.getOrderSizePrecision(), str);
        }

        if (this.hasOrderPriceMultiplier()) {
            str.append(", \"orderPriceMultiplier\": ");
            lansaren.dfp.Decimal64Utils.appendTo(this.getOrderPriceMultiplier(), str);
        }

        if (this.hasOrderSizeMultiplier()) {
            str.append(", \"orderSizeMultiplier\": ");
            lansaren.dfp.Decimal64Utils.appendTo(this.getOrderSizeMultiplier(), str);
        }

        if (this.hasMinOrderSize()) {
            str.append(", \"minOrderSize\": ");
            lansaren.dfp.Decimal64Utils.appendTo(this.getMinOrderSize(), str);
        }

        if (this.hasMaxOrderSize()) {
            str.append(", \"maxOrderSize\": ");
            lansaren.dfp.Decimal64Utils.appendTo(this.getMaxOrderSize(), str);
        }

        if (this.hasOrderSizeCurrency()) {
            str.append(", \"orderSizeCurrency\": \"").append(this.getOrderSizeCurrency()).append("\"");
        }

        if (this.hasMinOrderPrice()) {
            str.append(", \"minOrderPrice\": ");
            lansaren.dfp.Decimal64Utils.appendTo(this.getMinOrderPrice(), str);
        }

        if (this.hasMaxOrderPrice()) {
            str.append(", \"maxOrderPrice\": ");
            lansaren.dfp.Decimal64Utils.appendTo(this.getMaxOrderPrice(), str);
        }

        if (this.hasMakerCommission()) {
            str.append(", \"makerCommission\": ");
            lansaren.dfp.Decimal64Utils.appendTo(this.getMakerCommission(), str);
        }

        if (this.hasTakerCommission()) {
            str.append(", \"takerCommission\": ");
            lansaren.dfp.Decimal64Utils.appendTo(this.getTakerCommission(), str);
        }

        if (this.hasCommissionCurrency()) {
            str.append(", \"commissionCurrency\": \"").append(this.getCommissionCurrency()).append("\"");
        }

        if (this.hasExpirationDate()) {
            str.append(", \"expirationDate\": \"").append(this.getExpirationDate()).append("\"");
        }

        if (this.hasFirstTradedDate()) {
            str.append(", \"firstTradedDate\": \"").append(this.getFirstTradedDate()).append("\"");
        }

        if (this.hasLastTradedDate()) {
            str.append(", \"lastTradedDate\": \"").append(this.getLastTradedDate()).append("\"");
        }

        if (this.hasRollDate()) {
            str.append(", \"rollDate\": \"").append(this.getRollDate()).append("\"");
        }

        if (this.hasFirstNoticeDate()) {
            str.append(", \"firstNoticeDate\": \"").append(this.getFirstNoticeDate()).append("\"");
        }

        if (this.hasContractMonth()) {
            str.append(", \"contractMonth\": ").append(this.getContractMonth());
        }

        if (this.hasContractYear()) {
            str.append(", \"contractYear\": ").append(this.getContractYear());
        }

        if (this.hasRootSymbol()) {
            str.append(", \"rootSymbol\": \"").append(this.getRootSymbol()).append("\"");
        }

        if (this.hasPriceFormat()) {
            str.append(", \"priceFormat\": ");
            // The price format writes itself into the same builder, so its text is nested as an
            // object rather than quoted.
            this.getPriceFormat().toString(str);
        }

        if (this.hasContractMonths()) {
            str.append(", \"contractMonths\": \"").append(this.getContractMonths()).append("\"");
        }

        if (this.hasExchangeId()) {
            str.append(", \"exchangeId\": \"").append(this.getExchangeId()).append("\"");
        }

        if (this.hasBrokerID()) {
            str.append(", \"brokerID\": \"").append(this.getBrokerID()).append("\"");
        }

        if (this.hasName()) {
            str.append(", \"name\": \"").append(this.getName()).append("\"");
        }

        if (this.hasMultiplier()) {
            str.append(", \"multiplier\": ").append(this.getMultiplier());
        }

        if (this.hasTick()) {
            str.append(", \"tick\": ").append(this.getTick());
        }

        if (this.hasIssueDate()) {
            str.append(", \"issueDate\": \"").append(this.getIssueDate()).append("\"");
        }

        if (this.hasInactiveDate()) {
            str.append(", \"inactiveDate\": \"").append(this.getInactiveDate()).append("\"");
        }

        if (this.hasCurrencyCode()) {
            str.append(", \"currencyCode\": ").append(this.getCurrencyCode());
        }

        if (this.hasCurrencyAlphanumeric()) {
            str.append(", \"currencyAlphanumeric\": ").append(this.getCurrencyAlphanumeric());
        }

        if (this.hasCalendar()) {
            str.append(", \"calendar\": \"").append(this.getCalendar()).append("\"");
        }

        if (this.hasTimeStampMs()) {
            // The milliseconds and the nano part are combined by formatNanos into one timestamp
            // string. The nano value is narrowed to int before being passed in.
            str.append(", \"timestamp\": \"").append(formatNanos(this.getTimeStampMs(), (int) this.getNanoTime())).append("\"");
        }

        if (this.hasInstrumentType()) {
            str.append(", \"instrumentType\": \"").append(this.getInstrumentType()).append("\"");
        }

        if (this.hasSymbol()) {
            str.append(", \"symbol\": \"").append(this.getSymbol()).append("\"");
        }

        // Closes the object opened at the top. The same builder is returned so calls can be
        // chained.
        str.append("}");
        return str;
    }

}
