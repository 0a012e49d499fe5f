/*
 * Carries one mutable currency record that adds nineteen optional fields to the inherited
 * CryptoCurrency data, each reached through a get, set, has and nullify method and described to
 * the schema by annotations. Absence is stored in the field itself: null for text, -1 for the two
 * flag bytes, Decimal64Utils.NULL for the four decimal longs and Integer.MIN_VALUE for the three
 * ints, and each has method just tests for that marker. The whole-record methods nullify, reset,
 * copyFrom, equals and hashCode hand off to the superclass before they touch the own fields, which
 * they then visit in declaration order. clone is built from createInstance plus copyFrom, and
 * toString writes the own fields before the inherited ones.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

import rtmath.containers.MutableString;

/**
 * Binds the class to a schema element whose name is the fully qualified class name and tags it
 * with the vendor string shown. The record keeps no final state beyond CLASS_NAME, so one instance
 * can be refilled with setters or copyFrom and cleared with reset or nullify.
 */
@SchemaElement(name = "lansaren.securitymaster.messages.SeedCXCurrency", title = "SeedCX Currency")
@Vendors("SEEDCX")
public class SeedCXCurrency extends CryptoCurrency implements SeedCXCurrencyInterface {
    /**
     * Resolves to lansaren.securitymaster.messages.SeedCXCurrency, the same text as the schema
     * element name above; the annotation is a literal, so the two match only while the class keeps
     * this package and name.
     */
    public static final String CLASS_NAME = SeedCXCurrency.class.getName();

    /**
     * Text fields use null as the absent marker. Setters store the caller's reference without
     * copying, while copyFrom puts in StringBuilder instances that this record owns, so the
     * runtime type of these fields depends on how they were last filled.
     */
    protected CharSequence code = null;
    protected CharSequence securityName = null;
    protected CharSequence exchangeMic = null;
    protected CharSequence assetClass = null;
    protected CharSequence productType = null;
    /**
     * Tri-state flag byte: -1 means absent, 1 means true and 0 means false. For example,
     * setPhysicalDelivery(true) stores 1 and nullifyPhysicalDelivery puts back -1, which makes
     * hasPhysicalDelivery false; the setter itself only ever writes 0 or 1.
     */
    protected byte physicalDelivery = (byte) -0x01;
    /**
     * Uses the same -1, 0, 1 encoding as physicalDelivery, with -1 as the absent marker.
     */
    protected byte cleared = (byte) -0x01;
    protected CharSequence collaterization = null;
    /**
     * Decimal fields hold raw Decimal64 bits in a long, declared to the schema as FLOAT with
     * DECIMAL64 encoding. Decimal64Utils.NULL marks absence, and the has methods test for it with
     * a plain long comparison.
     */
    protected long contractSize = lansaren.dfp.Decimal64Utils.NULL;
    protected long tickBand = lansaren.dfp.Decimal64Utils.NULL;
    protected long minimumOrderQuantity = lansaren.dfp.Decimal64Utils.NULL;
    protected long minimumBlockSize = lansaren.dfp.Decimal64Utils.NULL;
    protected CharSequence exchangeName = null;
    protected CharSequence exchangeLei = null;
    protected CharSequence sdrName = null;
    protected CharSequence sdrLei = null;
    /**
     * Int fields use Integer.MIN_VALUE as the absent marker, so that exact value cannot be stored
     * as data. setSecurityId(Integer.MIN_VALUE) leaves hasSecurityId false, and the value is then
     * skipped by equals, hashCode, copyFrom and toString.
     */
    protected int securityId = Integer.MIN_VALUE;
    protected int priceDecimals = Integer.MIN_VALUE;
    protected int quantityDecimals = Integer.MIN_VALUE;

    /**
     * Returns the stored reference itself, not a copy. When the field was filled by copyFrom it is
     * a StringBuilder, and a later copyFrom into this record clears and refills it in place, so a
     * caller that kept the reference sees its text change.
     */
    @Override
    @SchemaElement(name = "code", title = "Code")
    @SchemaType(isNullable = true)
    public CharSequence getCode() {
        return code;
    }

    /**
     * Accepts any CharSequence. Passing null has the same effect as nullifyCode. If the value is a
     * StringBuilder, a later copyFrom into this record reuses and overwrites that caller-supplied
     * builder instead of replacing it.
     */
    @Override
    public void setCode(CharSequence value) {
        code = value;
    }

    /**
     * Presence depends only on the reference being non-null, so an empty CharSequence counts as
     * present and still takes part in equals, hashCode and toString.
     */
    @Override
    public boolean hasCode() {
        return code != null;
    }

    @Override
    public void nullifyCode() {
        code = null;
    }

    /**
     * Every text field from here to sdrLei follows the same pattern as code: the reference is
     * stored as given, null means absent, and copyFrom may later swap in or reuse a StringBuilder.
     */
    @Override
    @SchemaElement(name = "securityName", title = "Security Name")
    @SchemaType(isNullable = true)
    public CharSequence getSecurityName() {
        return securityName;
    }

    @Override
    public void setSecurityName(CharSequence value) {
        securityName = value;
    }

    @Override
    public boolean hasSecurityName() {
        return securityName != null;
    }

    @Override
    public void nullifySecurityName() {
        securityName = null;
    }

    @Override
    @SchemaElement(name = "exchangeMic", title = "Exchange Mic")
    @SchemaType(isNullable = true)
    public CharSequence getExchangeMic() {
        return exchangeMic;
    }

    @Override
    public void setExchangeMic(CharSequence value) {
        exchangeMic = value;
    }

    @Override
    public boolean hasExchangeMic() {
        return exchangeMic != null;
    }

    @Override
    public void nullifyExchangeMic() {
        exchangeMic = null;
    }

    @Override
    @SchemaElement(name = "assetClass", title = "Asset Class")
    @SchemaType(isNullable = true)
    public CharSequence getAssetClass() {
        return assetClass;
    }

    @Override
    public void setAssetClass(CharSequence value) {
        assetClass = value;
    }

    @Override
    public boolean hasAssetClass() {
        return assetClass != null;
    }

    @Override
    public void nullifyAssetClass() {
        assetClass = null;
    }

    @Override
    @SchemaElement(name = "productType", title = "Product Type")
    @SchemaType(isNullable = true)
    public CharSequence getProductType() {
        return productType;
    }

    @Override
    public void setProductType(CharSequence value) {
        productType = value;
    }

    @Override
    public boolean hasProductType() {
        return productType != null;
    }

    @Override
    public void nullifyProductType() {
        productType = null;
    }

    /**
     * Returns true only for the stored byte 1, so an absent flag (-1) reads as false, just like an
     * explicit false; call hasPhysicalDelivery first to tell the two apart.
     */
    @Override
    @SchemaElement(name = "physicalDelivery", title = "Physical Delivery")
    @SchemaType(isNullable = true)
    public boolean isPhysicalDelivery() {
        return physicalDelivery == 1;
    }

    /**
     * Maps true to 1 and false to 0. No boolean argument brings back the absent state; only
     * nullifyPhysicalDelivery does that.
     */
    @Override
    public void setPhysicalDelivery(boolean value) {
        physicalDelivery = (byte) (value ? 1 : 0);
    }

    /**
     * Any byte other than -1 counts as present, including a value other than 0 or 1 written
     * straight into the protected field, which isPhysicalDelivery would then report as false.
     */
    @Override
    public boolean hasPhysicalDelivery() {
        return physicalDelivery != (byte) -0x01;
    }

    @Override
    public void nullifyPhysicalDelivery() {
        physicalDelivery = (byte) -0x01;
    }

    /**
     * As with physicalDelivery, an absent cleared flag and a stored false both make isCleared
     * return false.
     */
    @Override
    @SchemaElement(name = "cleared", title = "Cleared")
    @SchemaType(isNullable = true)
    public boolean isCleared() {
        return cleared == 1;
    }

    @Override
    public void setCleared(boolean value) {
        cleared = (byte) (value ? 1 : 0);
    }

    @Override
    public boolean hasCleared() {
        return cleared != (byte) -0x01;
    }

    @Override
    public void nullifyCleared() {
        cleared = (byte) -0x01;
    }

    @Override
    @SchemaElement(name = "collaterization", title = "Collaterization")
    @SchemaType(isNullable = true)
    public CharSequence getCollaterization() {
        return collaterization;
    }

    @Override
    public void setCollaterization(CharSequence value) {
        collaterization = value;
    }

    @Override
    public boolean hasCollaterization() {
        return collaterization != null;
    }

    @Override
    public void nullifyCollaterization() {
        collaterization = null;
    }

    /**
     * The returned long is Decimal64 bits, not a plain number, so arithmetic or comparison on it
     * goes through Decimal64Utils, as equals does below, rather than through long operators.
     */
    @Override
    @SchemaElement(name = "contractSize", title = "Contract Size")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getContractSize() {
        return contractSize;
    }

    /**
     * Stores the bits unchanged. Passing Decimal64Utils.NULL here has the same effect as
     * nullifyContractSize.
     */
    @Override
    public void setContractSize(long value) {
        contractSize = value;
    }

    @Override
    public boolean hasContractSize() {
        return contractSize != lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    public void nullifyContractSize() {
        contractSize = lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(name = "tickBand", title = "Tick Band")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getTickBand() {
        return tickBand;
    }

    @Override
    public void setTickBand(long value) {
        tickBand = value;
    }

    @Override
    public boolean hasTickBand() {
        return tickBand != lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    public void nullifyTickBand() {
        tickBand = lansaren.dfp.Decimal64Utils.NULL;
    }

    /**
     * Like the other decimal fields, a stored value equal to Decimal64Utils.NULL cannot be told
     * apart from a field that was never set.
     */
    @Override
    @SchemaElement(name = "minimumOrderQuantity", title = "Minimum Order Quantity")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getMinimumOrderQuantity() {
        return minimumOrderQuantity;
    }

    @Override
    public void setMinimumOrderQuantity(long value) {
        minimumOrderQuantity = value;
    }

    @Override
    public boolean hasMinimumOrderQuantity() {
        return minimumOrderQuantity != lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMinimumOrderQuantity() {
        minimumOrderQuantity = lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(name = "minimumBlockSize", title = "Minimum Block Size")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getMinimumBlockSize() {
        return minimumBlockSize;
    }

    @Override
    public void setMinimumBlockSize(long value) {
        minimumBlockSize = value;
    }

    @Override
    public boolean hasMinimumBlockSize() {
        return minimumBlockSize != lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMinimumBlockSize() {
        minimumBlockSize = lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(name = "exchangeName", title = "Exchange Name")
    @SchemaType(isNullable = true)
    public CharSequence getExchangeName() {
        return exchangeName;
    }

    @Override
    public void setExchangeName(CharSequence value) {
        exchangeName = value;
    }

    @Override
    public boolean hasExchangeName() {
        return exchangeName != null;
    }

    @Override
    public void nullifyExchangeName() {
        exchangeName = null;
    }

    @Override
    @SchemaElement(name = "exchangeLei", title = "Exchange Lei")
    @SchemaType(isNullable = true)
    public CharSequence getExchangeLei() {
        return exchangeLei;
    }

    @Override
    public void setExchangeLei(CharSequence value) {
        exchangeLei = value;
    }

    @Override
    public boolean hasExchangeLei() {
        return exchangeLei != null;
    }

    @Override
    public void nullifyExchangeLei() {
        exchangeLei = null;
    }

    @Override
    @SchemaElement(name = "sdrName", title = "Sdr Name")
    @SchemaType(isNullable = true)
    public CharSequence getSdrName() {
        return sdrName;
    }

    @Override
    public void setSdrName(CharSequence value) {
        sdrName = value;
    }

    @Override
    public boolean hasSdrName() {
        return sdrName != null;
    }

    @Override
    public void nullifySdrName() {
        sdrName = null;
    }

    @Override
    @SchemaElement(name = "sdrLei", title = "Sdr Lei")
    @SchemaType(isNullable = true)
    public CharSequence getSdrLei() {
        return sdrLei;
    }

    @Override
    public void setSdrLei(CharSequence value) {
        sdrLei = value;
    }

    @Override
    public boolean hasSdrLei() {
        return sdrLei != null;
    }

    @Override
    public void nullifySdrLei() {
        sdrLei = null;
    }

    /**
     * Declared as a nullable SIGNED(32) schema value. In memory Integer.MIN_VALUE stands for
     * absent, so the getter returns that marker when no id has been set.
     */
    @Override
    @SchemaElement(name = "securityId", title = "Security Id")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getSecurityId() {
        return securityId;
    }

    @Override
    public void setSecurityId(int value) {
        securityId = value;
    }

    /**
     * Tests against the same marker that the field initialiser, nullifySecurityId and reset write;
     * all of them must stay in step.
     */
    @Override
    public boolean hasSecurityId() {
        return securityId != Integer.MIN_VALUE;
    }

    @Override
    public void nullifySecurityId() {
        securityId = Integer.MIN_VALUE;
    }

    /**
     * Returns Integer.MIN_VALUE when absent, so a caller that uses the result directly as a count
     * of decimals must check hasPriceDecimals first.
     */
    @Override
    @SchemaElement(name = "priceDecimals", title = "Price Decimals")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getPriceDecimals() {
        return priceDecimals;
    }

    @Override
    public void setPriceDecimals(int value) {
        priceDecimals = value;
    }

    @Override
    public boolean hasPriceDecimals() {
        return priceDecimals != Integer.MIN_VALUE;
    }

    @Override
    public void nullifyPriceDecimals() {
        priceDecimals = Integer.MIN_VALUE;
    }

    /**
     * Behaves exactly like priceDecimals, including Integer.MIN_VALUE as the absent result.
     */
    @Override
    @SchemaElement(name = "quantityDecimals", title = "Quantity Decimals")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getQuantityDecimals() {
        return quantityDecimals;
    }

    @Override
    public void setQuantityDecimals(int value) {
        quantityDecimals = value;
    }

    @Override
    public boolean hasQuantityDecimals() {
        return quantityDecimals != Integer.MIN_VALUE;
    }

    @Override
    public void nullifyQuantityDecimals() {
        quantityDecimals = Integer.MIN_VALUE;
    }

    /**
     * Factory that clone uses; it returns a new record whose own fields start at the absent
     * markers given in the field declarations.
     */
    @Override
    protected SeedCXCurrency createInstance() {
        return new SeedCXCurrency();
    }

    /**
     * Clears the inherited fields through super.nullify, then each own field through its nullify
     * method, so a subclass that overrides one of those methods changes what this clears. Returns
     * this record.
     */
    @Override
    public SeedCXCurrency nullify() {
        super.nullify();
        // The clearing calls are independent of each other, so their order has no effect on the
        // end state.
        nullifyCode();
        nullifySecurityName();
        nullifyExchangeMic();
        nullifyAssetClass();
        nullifyProductType();
        nullifyPhysicalDelivery();
        nullifyCleared();
        nullifyCollaterization();
        nullifyContractSize();
        nullifyTickBand();
        nullifyMinimumOrderQuantity();
        nullifyMinimumBlockSize();
        nullifyExchangeName();
        nullifyExchangeLei();
        nullifySdrName();
        nullifySdrLei();
        nullifySecurityId();
        nullifyPriceDecimals();
        nullifyQuantityDecimals();
        return this;
    }

    /**
     * Writes the absent markers straight into the fields instead of calling the nullify methods,
     * so it bypasses any override; for the own fields as written here, the end state matches
     * nullify. These marker values must stay equal to the field initialisers and the nullify
     * methods, or the has methods would report a stale presence.
     */
    @Override
    public SeedCXCurrency reset() {
        super.reset();
        code = null;
        securityName = null;
        exchangeMic = null;
        assetClass = null;
        productType = null;
        physicalDelivery = (byte) -0x01;
        cleared = (byte) -0x01;
        collaterization = null;
        contractSize = lansaren.dfp.Decimal64Utils.NULL;
        tickBand = lansaren.dfp.Decimal64Utils.NULL;
        minimumOrderQuantity = lansaren.dfp.Decimal64Utils.NULL;
        minimumBlockSize = lansaren.dfp.Decimal64Utils.NULL;
        exchangeName = null;
        exchangeLei = null;
        sdrName = null;
        sdrLei = null;
        securityId = Integer.MIN_VALUE;
        priceDecimals = Integer.MIN_VALUE;
        quantityDecimals = Integer.MIN_VALUE;
        return this;
    }

    /**
     * Builds the copy with createInstance and then copyFrom. Because the new instance starts with
     * every text field null, each present own text field in the clone becomes a new StringBuilder
     * with the same characters, not a shared object.
     */
    @Override
    public SeedCXCurrency clone() {
        SeedCXCurrency t = createInstance();
        t.copyFrom(this);
        return t;
    }

    /**
     * After the identity shortcut, the superclass decides first, and then every own field must
     * match both in presence and, where present, in value. A field absent on both sides counts as
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        boolean superEquals = super.equals(obj);
        if (!superEquals)
            return false;
        // Checked only after super.equals has passed, so an object that satisfies the superclass
        // but is not a SeedCXCurrencyInfo still gives false here.
        if (!(obj instanceof SeedCXCurrencyInfo))
            return false;
        SeedCXCurrencyInfo other = (SeedCXCurrencyInfo)obj;
        // Presence is compared before values, so a null on one side is never dereferenced; past
        // this check both sides are either present or absent together.
        if (hasCode() != other.hasCode())
            return false;
        if (hasCode()) {
            // A length mismatch ends the check early without scanning characters; for example, a
            // 3-character code against a 4-character one returns false here.
            if (getCode().length() != other.getCode().length())
                return false;
            CharSequence s1 = getCode();
            CharSequence s2 = other.getCode();
            // A same-class pair of MutableString, String or BinaryAsciiString uses that class's
            // own equals. Any other pairing, such as a String against a StringBuilder, or two
            // StringBuilders, goes to CharSequenceUtils.equals. Records filled by copyFrom hold
            // StringBuilders, so their text comparisons take the second branch.
            if (((s1 instanceof MutableString) && (s2 instanceof MutableString)) || ((s1 instanceof String) && (s2 instanceof String)) || ((s1 instanceof rtmath.containers.BinaryAsciiString) && (s2 instanceof rtmath.containers.BinaryAsciiString))) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!rtmath.containers.CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        // Each remaining text field repeats the same three steps used for code: presence, then
        // length, then the type-pairing choice of comparison.
        if (hasSecurityName() != other.hasSecurityName())
            return false;
        if (hasSecurityName()) {
            if (getSecurityName().length() != other.getSecurityName().length())
                return false;
            CharSequence s1 = getSecurityName();
            CharSequence s2 = other.getSecurityName();
            if (((s1 instanceof MutableString) && (s2 instanceof MutableString)) || ((s1 instanceof String) && (s2 instanceof String)) || ((s1 instanceof rtmath.containers.BinaryAsciiString) && (s2 instanceof rtmath.containers.BinaryAsciiString))) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!rtmath.containers.CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        if (hasExchangeMic() != other.hasExchangeMic())
            return false;
        if (hasExchangeMic()) {
            if (getExchangeMic().length() != other.getExchangeMic().length())
                return false;
            CharSequence s1 = getExchangeMic();
            CharSequence s2 = other.getExchangeMic();
            if (((s1 instanceof MutableString) && (s2 instanceof MutableString)) || ((s1 instanceof String) && (s2 instanceof String)) || ((s1 instanceof rtmath.containers.BinaryAsciiString) && (s2 instanceof rtmath.containers.BinaryAsciiString))) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!rtmath.containers.CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        if (hasAssetClass() != other.hasAssetClass())
            return false;
        if (hasAssetClass()) {
            if (getAssetClass().length() != other.getAssetClass().length())
                return false;
            CharSequence s1 = getAssetClass();
            CharSequence s2 = other.getAssetClass();
            if (((s1 instanceof MutableString) && (s2 instanceof MutableString)) || ((s1 instanceof String) && (s2 instanceof String)) || ((s1 instanceof rtmath.containers.BinaryAsciiString) && (s2 instanceof rtmath.containers.BinaryAsciiString))) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!rtmath.containers.CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        if (hasProductType() != other.hasProductType())
            return false;
        if (hasProductType()) {
            if (getProductType().length() != other.getProductType().length())
                return false;
            CharSequence s1 = getProductType();
            CharSequence s2 = other.getProductType();
            if (((s1 instanceof MutableString) && (s2 instanceof MutableString)) || ((s1 instanceof String) && (s2 instanceof String)) || ((s1 instanceof rtmath.containers.BinaryAsciiString) && (s2 instanceof rtmath.containers.BinaryAsciiString))) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!rtmath.containers.CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        // Flags are compared only when both sides are present. An absent flag against a stored
        // false fails at the presence check, even though both getters return false.
        if (hasPhysicalDelivery() != other.hasPhysicalDelivery())
            return false;
        if (hasPhysicalDelivery()) {
            if (isPhysicalDelivery() != other.isPhysicalDelivery())
                return false;
        }
        if (hasCleared() != other.hasCleared())
            return false;
        if (hasCleared()) {
            if (isCleared() != other.isCleared())
                return false;
        }
        if (hasCollaterization() != other.hasCollaterization())
            return false;
        if (hasCollaterization()) {
            if (getCollaterization().length() != other.getCollaterization().length())
                return false;
            CharSequence s1 = getCollaterization();
            CharSequence s2 = other.getCollaterization();
            if (((s1 instanceof MutableString) && (s2 instanceof MutableString)) || ((s1 instanceof String) && (s2 instanceof String)) || ((s1 instanceof rtmath.containers.BinaryAsciiString) && (s2 instanceof rtmath.containers.BinaryAsciiString))) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!rtmath.containers.CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        // Decimal values are compared with Decimal64Utils.equals rather than ==, so the decimal
        // library decides whether the two encodings are equal.
        if (hasContractSize() != other.hasContractSize())
            return false;
        if (hasContractSize()) {
            if (!lansaren.dfp.Decimal64Utils.equals(getContractSize(), other.getContractSize()))
                return false;
        }
        if (hasTickBand() != other.hasTickBand())
            return false;
        if (hasTickBand()) {
            if (!lansaren.dfp.Decimal64Utils.equals(getTickBand(), other.getTickBand()))
                return false;
        }
        if (hasMinimumOrderQuantity() != other.hasMinimumOrderQuantity())
            return false;
        if (hasMinimumOrderQuantity()) {
            if (!lansaren.dfp.Decimal64Utils.equals(getMinimumOrderQuantity(), other.getMinimumOrderQuantity()))
                return false;
        }
        if (hasMinimumBlockSize() != other.hasMinimumBlockSize())
            return false;
        if (hasMinimumBlockSize()) {
            if (!lansaren.dfp.Decimal64Utils.equals(getMinimumBlockSize(), other.getMinimumBlockSize()))
                return false;
        }
        if (hasExchangeName() != other.hasExchangeName())
            return false;
        if (hasExchangeName()) {
            if (getExchangeName().length() != other.getExchangeName().length())
                return false;
            CharSequence s1 = getExchangeName();
            CharSequence s2 = other.getExchangeName();
            if (((s1 instanceof MutableString) && (s2 instanceof MutableString)) || ((s1 instanceof String) && (s2 instanceof String)) || ((s1 instanceof rtmath.containers.BinaryAsciiString) && (s2 instanceof rtmath.containers.BinaryAsciiString))) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!rtmath.containers.CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        if (hasExchangeLei() != other.hasExchangeLei())
            return false;
        if (hasExchangeLei()) {
            if (getExchangeLei().length() != other.getExchangeLei().length())
                return false;
            CharSequence s1 = getExchangeLei();
            CharSequence s2 = other.getExchangeLei();
            if (((s1 instanceof MutableString) && (s2 instanceof MutableString)) || ((s1 instanceof String) && (s2 instanceof String)) || ((s1 instanceof rtmath.containers.BinaryAsciiString) && (s2 instanceof rtmath.containers.BinaryAsciiString))) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!rtmath.containers.CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        if (hasSdrName() != other.hasSdrName())
            return false;
        if (hasSdrName()) {
            if (getSdrName().length() != other.getSdrName().length())
                return false;
            CharSequence s1 = getSdrName();
            CharSequence s2 = other.getSdrName();
            if (((s1 instanceof MutableString) && (s2 instanceof MutableString)) || ((s1 instanceof String) && (s2 instanceof String)) || ((s1 instanceof rtmath.containers.BinaryAsciiString) && (s2 instanceof rtmath.containers.BinaryAsciiString))) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!rtmath.containers.CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        if (hasSdrLei() != other.hasSdrLei())
            return false;
        if (hasSdrLei()) {
            if (getSdrLei().length() != other.getSdrLei().length())
                return false;
            CharSequence s1 = getSdrLei();
            CharSequence s2 = other.getSdrLei();
            if (((s1 instanceof MutableString) && (s2 instanceof MutableString)) || ((s1 instanceof String) && (s2 instanceof String)) || ((s1 instanceof rtmath.containers.BinaryAsciiString) && (s2 instanceof rtmath.containers.BinaryAsciiString))) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!rtmath.containers.CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        // Plain int equality. Integer.MIN_VALUE never reaches this comparison, because it reads as
        // absent and is settled by the presence check.
        if (hasSecurityId() != other.hasSecurityId())
            return false;
        if (hasSecurityId()) {
            if (getSecurityId() != other.getSecurityId())
                return false;
        }
        if (hasPriceDecimals() != other.hasPriceDecimals())
            return false;
        if (hasPriceDecimals()) {
            if (getPriceDecimals() != other.getPriceDecimals())
                return false;
        }
        if (hasQuantityDecimals() != other.hasQuantityDecimals())
            return false;
        if (hasQuantityDecimals()) {
            if (getQuantityDecimals() != other.getQuantityDecimals())
                return false;
        }

        // Reached only when every own field has matched in both presence and value.
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and, in declaration order, folds in each present own
        // field as hash * 31 + fieldHash; an absent field adds nothing and skips the multiply too.
        // With hash h and code "A" present, the first step gives 31h + 65. Text is hashed through
        // toString(), so the result depends only on the characters, not on whether the field holds
        // a String or a StringBuilder.
        int hash = super.hashCode();        if (hasCode()) {
            hash = (hash * 31) + getCode().toString().hashCode();
        }
        if (hasSecurityName()) {
            hash = (hash * 31) + getSecurityName().toString().hashCode();
        }
        if (hasExchangeMic()) {
            hash = (hash * 31) + getExchangeMic().toString().hashCode();
        }
        if (hasAssetClass()) {
            hash = (hash * 31) + getAssetClass().toString().hashCode();
        }
        if (hasProductType()) {
            hash = (hash * 31) + getProductType().toString().hashCode();
        }
        if (hasPhysicalDelivery()) {
            // Uses 1231 for true and 1237 for false, the same constants as Boolean.hashCode.
            hash = (hash * 31) + (isPhysicalDelivery() ? 1231 : 1237);
        }
        if (hasCleared()) {
            hash = (hash * 31) + (isCleared() ? 1231 : 1237);
        }
        if (hasCollaterization()) {
            hash = (hash * 31) + getCollaterization().toString().hashCode();
        }
        if (hasContractSize()) {
            // Folds the 64 Decimal64 bits into 32 by XOR-ing the high and low halves, the same
            // mixing that Long.hashCode uses.
            hash = (hash * 31) + (int) (getContractSize() ^ (getContractSize() >>> 32));
        }
        if (hasTickBand()) {
            hash = (hash * 31) + (int) (getTickBand() ^ (getTickBand() >>> 32));
        }
        if (hasMinimumOrderQuantity()) {
            hash = (hash * 31) + (int) (getMinimumOrderQuantity() ^ (getMinimumOrderQuantity() >>> 32));
        }
        if (hasMinimumBlockSize()) {
            hash = (hash * 31) + (int) (getMinimumBlockSize() ^ (getMinimumBlockSize() >>> 32));
        }
        if (hasExchangeName()) {
            hash = (hash * 31) + getExchangeName().toString().hashCode();
        }
        if (hasExchangeLei()) {
            hash = (hash * 31) + getExchangeLei().toString().hashCode();
        }
        if (hasSdrName()) {
            hash = (hash * 31) + getSdrName().toString().hashCode();
        }
        if (hasSdrLei()) {
            hash = (hash * 31) + getSdrLei().toString().hashCode();
        }
        if (hasSecurityId()) {
            // Int fields are added directly, with no extra mixing.
            hash = (hash * 31) + getSecurityId();
        }
        if (hasPriceDecimals()) {
            hash = (hash * 31) + getPriceDecimals();
        }
        if (hasQuantityDecimals()) {
            hash = (hash * 31) + getQuantityDecimals();
        }
        return hash;
    }

    /**
     * Copies the inherited fields through super.copyFrom first. Only if the template is a
     * SeedCXCurrencyInfo does it then copy each own field's presence and value; for any other
     * RecordInfo, the own fields are left as they were, not cleared.
     */
    @Override
    public SeedCXCurrency copyFrom(RecordInfo template) {
        super.copyFrom(template);
        if (!(template instanceof SeedCXCurrencyInfo))
            return this;
        SeedCXCurrencyInfo t = (SeedCXCurrencyInfo)template;
        // Reuses this record's StringBuilder when it already holds one, emptying it with
        // setLength(0) before appending, which avoids an allocation on repeated copies. Any other
        // current value, such as a String or null, is replaced by a new StringBuilder. The
        // template's characters are appended, so this record ends up holding its own buffer, not
        // the template's object.
        if (t.hasCode()) {
            if(hasCode() && getCode() instanceof StringBuilder)
                ((StringBuilder)getCode()).setLength(0);
            else
                setCode (new StringBuilder ());
            ((StringBuilder)getCode()).append(t.getCode());
        }
        else
            nullifyCode();
        if (t.hasSecurityName()) {
            if(hasSecurityName() && getSecurityName() instanceof StringBuilder)
                ((StringBuilder)getSecurityName()).setLength(0);
            else
                setSecurityName (new StringBuilder ());
            ((StringBuilder)getSecurityName()).append(t.getSecurityName());
        }
        else
            nullifySecurityName();
        if (t.hasExchangeMic()) {
            if(hasExchangeMic() && getExchangeMic() instanceof StringBuilder)
                ((StringBuilder)getExchangeMic()).setLength(0);
            else
                setExchangeMic (new StringBuilder ());
            ((StringBuilder)getExchangeMic()).append(t.getExchangeMic());
        }
        else
            nullifyExchangeMic();
        if (t.hasAssetClass()) {
            if(hasAssetClass() && getAssetClass() instanceof StringBuilder)
                ((StringBuilder)getAssetClass()).setLength(0);
            else
                setAssetClass (new StringBuilder ());
            ((StringBuilder)getAssetClass()).append(t.getAssetClass());
        }
        else
            nullifyAssetClass();
        if (t.hasProductType()) {
            if(hasProductType() && getProductType() instanceof StringBuilder)
                ((StringBuilder)getProductType()).setLength(0);
            else
                setProductType (new StringBuilder ());
            ((StringBuilder)getProductType()).append(t.getProductType());
        }
        else
            nullifyProductType();
        // Flags, decimals and ints are copied by value through the setters. A field absent in the
        // template is nullified here, so a value left over from an earlier fill does not survive
        // the copy.
        if (t.hasPhysicalDelivery()) {
            setPhysicalDelivery(t.isPhysicalDelivery());
        }
        else
            nullifyPhysicalDelivery();
        if (t.hasCleared()) {
            setCleared(t.isCleared());
        }
        else
            nullifyCleared();
        if (t.hasCollaterization()) {
            if(hasCollaterization() && getCollaterization() instanceof StringBuilder)
                ((StringBuilder)getCollaterization()).setLength(0);
            else
                setCollaterization (new StringBuilder ());
            ((StringBuilder)getCollaterization()).append(t.getCollaterization());
        }
        else
            nullifyCollaterization();
        // Decimal bits are copied unchanged, with no rounding or normalisation.
        if (t.hasContractSize()) {
            setContractSize(t.getContractSize());
        }
        else
            nullifyContractSize();
        if (t.hasTickBand()) {
            setTickBand(t.getTickBand());
        }
        else
            nullifyTickBand();
        if (t.hasMinimumOrderQuantity()) {
            setMinimumOrderQuantity(t.getMinimumOrderQuantity());
        }
        else
            nullifyMinimumOrderQuantity();
        if (t.hasMinimumBlockSize()) {
            setMinimumBlockSize(t.getMinimumBlockSize());
        }
        else
            nullifyMinimumBlockSize();
        if (t.hasExchangeName()) {
            if(hasExchangeName() && getExchangeName() instanceof StringBuilder)
                ((StringBuilder)getExchangeName()).setLength(0);
            else
                setExchangeName (new StringBuilder ());
            ((StringBuilder)getExchangeName()).append(t.getExchangeName());
        }
        else
            nullifyExchangeName();
        if (t.hasExchangeLei()) {
            if(hasExchangeLei() && getExchangeLei() instanceof StringBuilder)
                ((StringBuilder)getExchangeLei()).setLength(0);
            else
                setExchangeLei (new StringBuilder ());
            ((StringBuilder)getExchangeLei()).append(t.getExchangeLei());
        }
        else
            nullifyExchangeLei();
        if (t.hasSdrName()) {
            if(hasSdrName() && getSdrName() instanceof StringBuilder)
                ((StringBuilder)getSdrName()).setLength(0);
            else
                setSdrName (new StringBuilder ());
            ((StringBuilder)getSdrName()).append(t.getSdrName());
        }
        else
            nullifySdrName();
        if (t.hasSdrLei()) {
            if(hasSdrLei() && getSdrLei() instanceof StringBuilder)
                ((StringBuilder)getSdrLei()).setLength(0);
            else
                setSdrLei (new StringBuilder ());
            ((StringBuilder)getSdrLei()).append(t.getSdrLei());
        }
        else
            nullifySdrLei();
        if (t.hasSecurityId()) {
            setSecurityId(t.getSecurityId());
        }
        else
            nullifySecurityId();
        if (t.hasPriceDecimals()) {
            setPriceDecimals(t.getPriceDecimals());
        }
        else
            nullifyPriceDecimals();
        if (t.hasQuantityDecimals()) {
            setQuantityDecimals(t.getQuantityDecimals());
        }
        else
            nullifyQuantityDecimals();
        // Returns this record so the call can be chained.
        return this;
    }

    /**
     * Builds into a new StringBuilder through toString(StringBuilder), so both forms give the same
     * text.
     */
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        return toString(str).toString();
    }
    
    /**
     * Appends a JSON-like object to the caller's buffer and returns that same buffer: the $type
     * entry first, then the present own fields in declaration order, then the present inherited
     * fields. Absent fields are left out rather than written as null. For example, a record with
     * only code "BTC" and cleared true present yields { "$type":  "SeedCXCurrency", "code": "BTC",
     * "cleared": true}.
     */
    @Override
    public StringBuilder toString(StringBuilder str) {
        str.append("{ \"$type\":  \"SeedCXCurrency\"");
        if (hasCode()) {
            str.append (", \"code\": \"").append(getCode()).append("\"");
        }
        if (hasSecurityName()) {
            str.append (", \"securityName\": \"").append(getSecurityName()).append("\"");
        }
        if (hasExchangeMic()) {
            str.append (", \"exchangeMic\": \"").append(getExchangeMic()).append("\"");
        }
        if (hasAssetClass()) {
            str.append (", \"assetClass\": \"").append(getAssetClass()).append("\"");
        }
        if (hasProductType()) {
            str.append (", \"productType\": \"").append(getProductType()).append("\"");
        }
        // Booleans and ints are written bare, with no quotes, while text fields are wrapped in
        // quotes.
        if (hasPhysicalDelivery()) {
            str.append (", \"physicalDelivery\": ").append(isPhysicalDelivery());
        }
        if (hasCleared()) {
            str.append (", \"cleared\": ").append(isCleared());
        }
        if (hasCollaterization()) {
            str.append (", \"collaterization\": \"").append(getCollaterization()).append("\"");
        }
        if (hasContractSize()) {
            // Decimal fields go through Decimal64Utils.appendTo, so the printed form is the
            // decimal value and not the raw long bits.
            str.append (", \"contractSize\": ");
            lansaren.dfp.Decimal64Utils.appendTo(getContractSize(), str);
        }
        if (hasTickBand()) {
            str.append (", \"tickBand\": ");
            lansaren.dfp.Decimal64Utils.appendTo(getTickBand(), str);
        }
        if (hasMinimumOrderQuantity()) {
            str.append (", \"minimumOrderQuantity\": ");
            lansaren.dfp.Decimal64Utils.appendTo(getMinimumOrderQuantity(), str);
        }
        if (hasMinimumBlockSize()) {
            str.append (", \"minimumBlockSize\": ");
            lansaren.dfp.Decimal64Utils.appendTo(getMinimumBlockSize(), str);
        }
        if (hasExchangeName()) {
            str.append (", \"exchangeName\": \"").append(getExchangeName()).append("\"");
        }
        if (hasExchangeLei()) {
            str.append (", \"exchangeLei\": \"").append(getExchangeLei()).append("\"");
        }
        if (hasSdrName()) {
            str.append (", \"sdrName\": \"").append(getSdrName()).append("\"");
        }
        if (hasSdrLei()) {
            str.append (", \"sdrLei\": \"").append(getSdrLei()).append("\"");
        }
        if (hasSecurityId()) {
            str.append (", \"securityId\": ").append(getSecurityId());
        }
        if (hasPriceDecimals()) {
            str.append (", \"priceDecimals\": ").append(getPriceDecimals());
        }
        if (hasQuantityDecimals()) {
            str.append (", \"quantityDecimals\": ").append(getQuantityDecimals());
        }
        // From here on the fields come from the superclass chain and are read only through their
        // has and get methods.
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
            lansaren.dfp.Decimal64Utils.appendTo(getOrderPricePrecision(), str);
        }
        if (hasOrderSizePrecision()) {
            str.append(", \"orderSizePrecision\": ");
            lansaren.dfp.Decimal64Utils.appendTo(getOrderSizePrecision(), str);
        }
        if (hasOrderPriceMultiplier()) {
            str.append(", \"orderPriceMultiplier\": ");
            lansaren.dfp.Decimal64Utils.appendTo(getOrderPriceMultiplier(), str);
        }
        if (hasOrderSizeMultiplier()) {
            str.append(", \"orderSizeMultiplier\": ");
            lansaren.dfp.Decimal64Utils.appendTo(getOrderSizeMultiplier(), str);
        }
        if (hasMinOrderSize()) {
            str.append(", \"minOrderSize\": ");
            lansaren.dfp.Decimal64Utils.appendTo(getMinOrderSize(), str);
        }
        if (hasMaxOrderSize()) {
            str.append(", \"maxOrderSize\": ");
            lansaren.dfp.Decimal64Utils.appendTo(getMaxOrderSize(), str);
        }
        if (hasOrderSizeCurrency()) {
            str.append(", \"orderSizeCurrency\": \"").append(getOrderSizeCurrency()).append("\"");
        }
        if (hasMinOrderPrice()) {
            str.append(", \"minOrderPrice\": ");
            lansaren.dfp.Decimal64Utils.appendTo(getMinOrderPrice(), str);
        }
        if (hasMaxOrderPrice()) {
            str.append(", \"maxOrderPrice\": ");
            lansaren.dfp.Decimal64Utils.appendTo(getMaxOrderPrice(), str);
        }
        if (hasMakerCommission()) {
            str.append(", \"makerCommission\": ");
            lansaren.dfp.Decimal64Utils.appendTo(getMakerCommission(), str);
        }
        if (hasTakerCommission()) {
            str.append(", \"takerCommission\": ");
            lansaren.dfp.Decimal64Utils.appendTo(getTakerCommission(), str);
        }
        if (hasCommissionCurrency()) {
            str.append(", \"commissionCurrency\": \"").append(getCommissionCurrency()).append("\"");
        }
        if (hasCurrencyType()) {
            str.append(", \"currencyType\": \"").append(getCurrencyType()).append("\"");
        }
        // These inherited values are written bare through StringBuilder.append, so their printed
        // form comes from whatever append overload their type selects.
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
        // Written under the key "timestamp": getTimeStampMs and getNanoTime, cast to int, are
        // passed together to formatNanos, and its result is quoted.
        if (hasTimeStampMs()) {
            str.append(", \"timestamp\": \"").append(formatNanos(getTimeStampMs(), (int)getNanoTime())).append("\"");
        }
        if (hasInstrumentType()) {
            str.append(", \"instrumentType\": \"").append(getInstrumentType()).append("\"");
        }
        if (hasSymbol()) {
            str.append(", \"symbol\": \"").append(getSymbol()).append("\"");
        }
        // Closes the object. The returned builder is the one passed in, so a caller can keep
        // appending to it.
        str.append("}");
        return str;
    }
}
