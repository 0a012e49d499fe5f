/*
 * Holds one vendor-specific currency record: eleven optional fields on top of those inherited from
 * CryptoCurrency, each exposed through get/set/has/nullify accessors and described to the schema
 * layer by the SchemaElement and SchemaType annotations. Absence is never stored separately; each
 * field uses a sentinel (null, Integer.MIN_VALUE, Long.MIN_VALUE or Decimal64Utils.NULL), and
 * every has method just compares against it. The record-level operations nullify, reset, copyFrom,
 * clone, equals, hashCode and toString all first delegate to the superclass and then walk the
 * fields in one fixed order. Clone builds through createInstance and copyFrom, so clones get their
 * own string buffers.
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
 * The schema name and title on the class tie this record type to its stored form; the per-getter
 * annotations below describe each column, and isNullable on every one matches the sentinel scheme
 * used for absence.
 */
@SchemaElement(name = "lansaren.securitymaster.messages.LMAXDGCurrency", title = "LMAXDG Currency")
@Vendors(value = "LMAXDG")
public class LMAXDGCurrency extends CryptoCurrency implements LMAXDGCurrencyInterface {
    /**
     * Fully qualified runtime class name, computed once from the class literal so it follows any
     * rename or package move.
     */
    public static final String CLASS_NAME = LMAXDGCurrency.class.getName();

    /**
     * Text fields use null as "absent", so an empty string counts as present and is compared,
     * hashed and printed like any other value.
     */
    protected CharSequence instrumentName = null;
    /**
     * Integer.MIN_VALUE is the absent marker, so that value can never be stored as a real id:
     * setLMAXId(Integer.MIN_VALUE) makes hasLMAXId return false.
     */
    protected int lMAXId = Integer.MIN_VALUE;
    protected CharSequence lMAXSymbol = null;
    /**
     * The four decimal fields hold DECIMAL64 bit patterns in a long, not plain integers;
     * arithmetic and comparison must go through Decimal64Utils, and Decimal64Utils.NULL marks
     * absence.
     */
    protected long contractMultiplier = Decimal64Utils.NULL;
    protected long lMAXTickSize = Decimal64Utils.NULL;
    protected long lPTickSize = Decimal64Utils.NULL;
    protected long tickValue = Decimal64Utils.NULL;
    /**
     * The two timestamps use Long.MIN_VALUE as absent, the same way the id uses Integer.MIN_VALUE.
     */
    protected long effectiveDate = Long.MIN_VALUE;
    protected long expiryDate = Long.MIN_VALUE;
    protected CharSequence quotedCCY = null;
    protected CharSequence lMAXTradingHours = null;

    @Override
    @SchemaElement(name = "instrumentName", title = "Instrument Name")
    @SchemaType(isNullable = true)
    public CharSequence getInstrumentName() {
        return instrumentName;
    }
    @Override
    public void setInstrumentName(CharSequence value) {
        this.instrumentName = value;
    }
    @Override
    public boolean hasInstrumentName() {
        return instrumentName != null;
    }
    @Override
    public void nullifyInstrumentName() {
        this.instrumentName = null;
    }
    
    @Override
    @SchemaElement(name = "lMAXId", title = "LMAX Id")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getLMAXId() {
        return lMAXId;
    }
    @Override
    public void setLMAXId(int value) {
        this.lMAXId = value;
    }
    @Override
    public boolean hasLMAXId() {
        return lMAXId != Integer.MIN_VALUE;
    }
    @Override
    public void nullifyLMAXId() {
        this.lMAXId = Integer.MIN_VALUE;
    }
    
    @Override
    @SchemaElement(name = "lMAXSymbol", title = "LMAX Symbol")
    @SchemaType(isNullable = true)
    public CharSequence getLMAXSymbol() {
        return lMAXSymbol;
    }
    @Override
    public void setLMAXSymbol(CharSequence value) {
        this.lMAXSymbol = value;
    }
    @Override
    public boolean hasLMAXSymbol() {
        return lMAXSymbol != null;
    }
    @Override
    public void nullifyLMAXSymbol() {
        this.lMAXSymbol = null;
    }
    
    @Override
    @SchemaElement(name = "contractMultiplier", title = "Contract Multiplier")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getContractMultiplier() {
        return contractMultiplier;
    }
    @Override
    public void setContractMultiplier(long value) {
        // Takes a raw DECIMAL64 long; passing a plain long such as 100 stores whatever decimal
        // that bit pattern means, not the number one hundred.
        this.contractMultiplier = value;
    }
    @Override
    public boolean hasContractMultiplier() {
        return contractMultiplier != Decimal64Utils.NULL;
    }
    @Override
    public void nullifyContractMultiplier() {
        this.contractMultiplier = Decimal64Utils.NULL;
    }
    
    @Override
    @SchemaElement(name = "lMAXTickSize", title = "LMAX Tick Size")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getLMAXTickSize() {
        return lMAXTickSize;
    }
    @Override
    public void setLMAXTickSize(long value) {
        this.lMAXTickSize = value;
    }
    @Override
    public boolean hasLMAXTickSize() {
        return lMAXTickSize != Decimal64Utils.NULL;
    }
    @Override
    public void nullifyLMAXTickSize() {
        this.lMAXTickSize = Decimal64Utils.NULL;
    }
    
    @Override
    @SchemaElement(name = "lPTickSize", title = "LP Tick Size")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getLPTickSize() {
        return lPTickSize;
    }
    @Override
    public void setLPTickSize(long value) {
        this.lPTickSize = value;
    }
    @Override
    public boolean hasLPTickSize() {
        return lPTickSize != Decimal64Utils.NULL;
    }
    @Override
    public void nullifyLPTickSize() {
        this.lPTickSize = Decimal64Utils.NULL;
    }
    
    @Override
    @SchemaElement(name = "tickValue", title = "Tick Value")
    @SchemaType(dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true)
    public long getTickValue() {
        return tickValue;
    }
    @Override
    public void setTickValue(long value) {
        this.tickValue = value;
    }
    @Override
    public boolean hasTickValue() {
        return tickValue != Decimal64Utils.NULL;
    }
    @Override
    public void nullifyTickValue() {
        this.tickValue = Decimal64Utils.NULL;
    }
    
    @Override
    @SchemaElement(name = "effectiveDate", title = "Effective Date")
    @SchemaType(dataType = SchemaDataType.TIMESTAMP, isNullable = true)
    public long getEffectiveDate() {
        return effectiveDate;
    }
    @Override
    public void setEffectiveDate(long value) {
        this.effectiveDate = value;
    }
    @Override
    public boolean hasEffectiveDate() {
        return effectiveDate != Long.MIN_VALUE;
    }
    @Override
    public void nullifyEffectiveDate() {
        this.effectiveDate = Long.MIN_VALUE;
    }
    
    @Override
    @SchemaElement(name = "expiryDate", title = "Expiry Date")
    @SchemaType(dataType = SchemaDataType.TIMESTAMP, isNullable = true)
    public long getExpiryDate() {
        return expiryDate;
    }
    @Override
    public void setExpiryDate(long value) {
        this.expiryDate = value;
    }
    @Override
    public boolean hasExpiryDate() {
        return expiryDate != Long.MIN_VALUE;
    }
    @Override
    public void nullifyExpiryDate() {
        this.expiryDate = Long.MIN_VALUE;
    }
    
    @Override
    @SchemaElement(name = "quotedCCY", title = "QuotedCCY")
    @SchemaType(isNullable = true)
    public CharSequence getQuotedCCY() {
        return quotedCCY;
    }
    @Override
    public void setQuotedCCY(CharSequence value) {
        // Keeps the caller's CharSequence reference rather than copying it, so later changes to a
        // mutable sequence show through this record.
        this.quotedCCY = value;
    }
    @Override
    public boolean hasQuotedCCY() {
        return quotedCCY != null;
    }
    @Override
    public void nullifyQuotedCCY() {
        this.quotedCCY = null;
    }
    
    @Override
    @SchemaElement(name = "lMAXTradingHours", title = "LMAX Trading Hours")
    @SchemaType(isNullable = true)
    public CharSequence getLMAXTradingHours() {
        return lMAXTradingHours;
    }
    @Override
    public void setLMAXTradingHours(CharSequence value) {
        this.lMAXTradingHours = value;
    }
    @Override
    public boolean hasLMAXTradingHours() {
        return lMAXTradingHours != null;
    }
    @Override
    public void nullifyLMAXTradingHours() {
        this.lMAXTradingHours = null;
    }
    
    @Override
    protected LMAXDGCurrency createInstance() {
        return new LMAXDGCurrency();
    }
    
    @Override
    public LMAXDGCurrency nullify() {
        super.nullify();
        nullifyInstrumentName();
        nullifyLMAXId();
        nullifyLMAXSymbol();
        nullifyContractMultiplier();
        nullifyLMAXTickSize();
        nullifyLPTickSize();
        nullifyTickValue();
        nullifyEffectiveDate();
        nullifyExpiryDate();
        nullifyQuotedCCY();
        nullifyLMAXTradingHours();
        return this;
    }
    
    @Override
    public LMAXDGCurrency reset() {
        super.reset();
        this.instrumentName = null;
        this.lMAXId = Integer.MIN_VALUE;
        this.lMAXSymbol = null;
        this.contractMultiplier = Decimal64Utils.NULL;
        this.lMAXTickSize = Decimal64Utils.NULL;
        this.lPTickSize = Decimal64Utils.NULL;
        this.tickValue = Decimal64Utils.NULL;
        this.effectiveDate = Long.MIN_VALUE;
        this.expiryDate = Long.MIN_VALUE;
        this.quotedCCY = null;
        this.lMAXTradingHours = null;
        return this;
    }
    
    @Override
    public LMAXDGCurrency clone() {
        LMAXDGCurrency t = createInstance();
        t.copyFrom(this);
        return t;
    }
    
    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        
        // Superclass comparison runs first, so a mismatch in inherited fields ends the check
        // before any local field is read.
        final boolean superEquals = super.equals(obj);
        if (!superEquals)
            return false;
        
        // The other side is read only through the LMAXDGCurrencyInfo accessors, so its field
        // values, not its concrete class, decide the result here.
        if (!(obj instanceof LMAXDGCurrencyInfo))
            return false;
        
        final LMAXDGCurrencyInfo other = (LMAXDGCurrencyInfo)obj;
        
        // Presence must match before values are compared; an absent field on both sides counts as
        // equal without looking at any value.
        if (hasInstrumentName() != other.hasInstrumentName())
            return false;
        
        if (hasInstrumentName()) {
            // Lengths are compared first as a cheap early exit; the other side's getter is known
            // to be non-null here because presence already matched.
            if (getInstrumentName().length() != other.getInstrumentName().length())
                return false;
            final CharSequence s1 = getInstrumentName();
            final CharSequence s2 = other.getInstrumentName();
            // When both sides share one of these three concrete types, that type's own equals is
            // used; mixed pairs, such as a String against the StringBuilder that copyFrom stores,
            // fall through to CharSequenceUtils.equals instead.
            if ((s1 instanceof MutableString && s2 instanceof MutableString) || 
                (s1 instanceof String && s2 instanceof String) || 
                (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
            
        if (hasLMAXId() != other.hasLMAXId())
            return false;
        
        // Ids are compared only when present, since both sides then hold real values rather than
        // the sentinel.
        if (hasLMAXId() && getLMAXId() != other.getLMAXId())
            return false;
        
        if (hasLMAXSymbol() != other.hasLMAXSymbol())
            return false;
        
        if (hasLMAXSymbol()) {
            if (getLMAXSymbol().length() != other.getLMAXSymbol().length())
                return false;
            final CharSequence s1 = getLMAXSymbol();
            final CharSequence s2 = other.getLMAXSymbol();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) || 
                (s1 instanceof String && s2 instanceof String) || 
                (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
            
        if (hasContractMultiplier() != other.hasContractMultiplier())
            return false;
        
        // Decimal values go through Decimal64Utils.equals rather than ==, so the comparison
        // follows decimal rules instead of raw bit identity.
        if (hasContractMultiplier() && !Decimal64Utils.equals(getContractMultiplier(), other.getContractMultiplier()))
            return false;
        
        if (hasLMAXTickSize() != other.hasLMAXTickSize())
            return false;
        
        if (hasLMAXTickSize() && !Decimal64Utils.equals(getLMAXTickSize(), other.getLMAXTickSize()))
            return false;
        
        if (hasLPTickSize() != other.hasLPTickSize())
            return false;
        
        if (hasLPTickSize() && !Decimal64Utils.equals(getLPTickSize(), other.getLPTickSize()))
            return false;
        
        if (hasTickValue() != other.hasTickValue())
            return false;
        
        if (hasTickValue() && !Decimal64Utils.equals(getTickValue(), other.getTickValue()))
            return false;
        
        if (hasEffectiveDate() != other.hasEffectiveDate())
            return false;
        
        // Timestamps are plain longs and compare with ==, once presence on both sides is
        // confirmed.
        if (hasEffectiveDate() && getEffectiveDate() != other.getEffectiveDate())
            return false;
        
        if (hasExpiryDate() != other.hasExpiryDate())
            return false;
        
        if (hasExpiryDate() && getExpiryDate() != other.getExpiryDate())
            return false;
        
        if (hasQuotedCCY() != other.hasQuotedCCY())
            return false;
        
        if (hasQuotedCCY()) {
            if (getQuotedCCY().length() != other.getQuotedCCY().length())
                return false;
            final CharSequence s1 = getQuotedCCY();
            final CharSequence s2 = other.getQuotedCCY();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) || 
                (s1 instanceof String && s2 instanceof String) || 
                (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
            
        if (hasLMAXTradingHours() != other.hasLMAXTradingHours())
            return false;
        
        if (hasLMAXTradingHours()) {
            if (getLMAXTradingHours().length() != other.getLMAXTradingHours().length())
                return false;
            final CharSequence s1 = getLMAXTradingHours();
            final CharSequence s2 = other.getLMAXTradingHours();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) || 
                (s1 instanceof String && s2 instanceof String) || 
                (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
            
        // Reached only after every local field has matched in both presence and value.
        return true;
    }
    
    
    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // Text is hashed through toString(), so a String and a StringBuilder with the same
        // characters give the same hash, matching the content-based equals for mixed types.
        if (hasInstrumentName())
            hash = hash * 31 + getInstrumentName().toString().hashCode();
        if (hasLMAXId())
            hash = hash * 31 + Integer.hashCode(getLMAXId());
        if (hasLMAXSymbol())
            hash = hash * 31 + getLMAXSymbol().toString().hashCode();
        // Decimal fields are hashed by their raw DECIMAL64 long via Long.hashCode, not by a
        // decoded value.
        if (hasContractMultiplier())
            hash = hash * 31 + Long.hashCode(getContractMultiplier());
        if (hasLMAXTickSize())
            hash = hash * 31 + Long.hashCode(getLMAXTickSize());
        if (hasLPTickSize())
            hash = hash * 31 + Long.hashCode(getLPTickSize());
        if (hasTickValue())
            hash = hash * 31 + Long.hashCode(getTickValue());
        if (hasEffectiveDate())
            hash = hash * 31 + Long.hashCode(getEffectiveDate());
        if (hasExpiryDate())
            hash = hash * 31 + Long.hashCode(getExpiryDate());
        if (hasQuotedCCY())
            hash = hash * 31 + getQuotedCCY().toString().hashCode();
        if (hasLMAXTradingHours())
            hash = hash * 31 + getLMAXTradingHours().toString().hashCode();
        return hash;
    }

    @Override
    public LMAXDGCurrency copyFrom(RecordInfo template) {
        super.copyFrom(template);
        if (template instanceof LMAXDGCurrencyInfo) {
            final LMAXDGCurrencyInfo t = (LMAXDGCurrencyInfo)template;
            if (t.hasInstrumentName()) {
                // Reuses this record's buffer when it already holds a StringBuilder, clearing it
                // in place; any other holder of that same builder sees the change. Otherwise a
                // fresh builder is installed, so after the copy the field is always a
                // StringBuilder.
                if (hasInstrumentName() && getInstrumentName() instanceof StringBuilder)
                    ((StringBuilder) getInstrumentName()).setLength(0);
                else
                    setInstrumentName(new StringBuilder());
                ((StringBuilder) getInstrumentName()).append(t.getInstrumentName());
            } else
                nullifyInstrumentName();
            if (t.hasLMAXId())
                setLMAXId(t.getLMAXId());
            else
                nullifyLMAXId();
            if (t.hasLMAXSymbol()) {
                if (hasLMAXSymbol() && getLMAXSymbol() instanceof StringBuilder)
                    ((StringBuilder) getLMAXSymbol()).setLength(0);
                else
                    setLMAXSymbol(new StringBuilder());
                ((StringBuilder) getLMAXSymbol()).append(t.getLMAXSymbol());
            } else
                nullifyLMAXSymbol();
            // Decimals and the other numeric fields are value types, so a plain set copies them
            // fully.
            if (t.hasContractMultiplier())
                setContractMultiplier(t.getContractMultiplier());
            else
                nullifyContractMultiplier();
            if (t.hasLMAXTickSize())
                setLMAXTickSize(t.getLMAXTickSize());
            else
                nullifyLMAXTickSize();
            if (t.hasLPTickSize())
                setLPTickSize(t.getLPTickSize());
            else
                nullifyLPTickSize();
            if (t.hasTickValue())
                setTickValue(t.getTickValue());
            else
                nullifyTickValue();
            if (t.hasEffectiveDate())
                setEffectiveDate(t.getEffectiveDate());
            else
                nullifyEffectiveDate();
            if (t.hasExpiryDate())
                setExpiryDate(t.getExpiryDate());
            else
                nullifyExpiryDate();
            if (t.hasQuotedCCY()) {
                if (hasQuotedCCY() && getQuotedCCY() instanceof StringBuilder)
                    ((StringBuilder) getQuotedCCY()).setLength(0);
                else
                    setQuotedCCY(new StringBuilder());
                ((StringBuilder) getQuotedCCY()).append(t.getQuotedCCY());
            } else
                nullifyQuotedCCY();
            if (t.hasLMAXTradingHours()) {
                if (hasLMAXTradingHours() && getLMAXTradingHours() instanceof StringBuilder)
                    ((StringBuilder) getLMAXTradingHours()).setLength(0);
                else
                    setLMAXTradingHours(new StringBuilder());
                ((StringBuilder) getLMAXTradingHours()).append(t.getLMAXTradingHours());
            } else
                nullifyLMAXTradingHours();
        }
        // Returns this so copies can be chained, also when only the superclass part was copied.
        return this;
    }
    
    @Override
    public String toString() {
        final StringBuilder str = new StringBuilder();
        return toString(str).toString();
    }
    @Override
    public StringBuilder toString(final StringBuilder str) {
        // Opens a JSON-like object tagged with the type name; every later field starts with a
        // comma, so absent fields leave no gaps or stray separators.
        str.append("{ \"$type\":  \"LMAXDGCurrency\"");
        if (hasInstrumentName())
            str.append(", \"instrumentName\": \"").append(getInstrumentName()).append("\"");
        if (hasLMAXId())
            str.append(", \"lMAXId\": ").append(getLMAXId());
        if (hasLMAXSymbol())
            str.append(", \"lMAXSymbol\": \"").append(getLMAXSymbol()).append("\"");
        if (hasContractMultiplier()) {
            str.append(", \"contractMultiplier\": ");
            // Decimals are rendered through Decimal64Utils.appendTo so the text shows the decimal
            // value, not the raw long bit pattern.
            Decimal64Utils.appendTo(getContractMultiplier(), str);
        }
        if (hasLMAXTickSize()) {
            str.append(", \"lMAXTickSize\": ");
            Decimal64Utils.appendTo(getLMAXTickSize(), str);
        }
        if (hasLPTickSize()) {
            str.append(", \"lPTickSize\": ");
            Decimal64Utils.appendTo(getLPTickSize(), str);
        }
        if (hasTickValue()) {
            str.append(", \"tickValue\": ");
            Decimal64Utils.appendTo(getTickValue(), str);
        }
        // Timestamps print as the raw long number inside quotes; no date formatting is applied
        // here.
        if (hasEffectiveDate())
            str.append(", \"effectiveDate\": \"").append(getEffectiveDate()).append("\"");
        if (hasExpiryDate())
            str.append(", \"expiryDate\": \"").append(getExpiryDate()).append("\"");
        if (hasQuotedCCY())
            str.append(", \"quotedCCY\": \"").append(getQuotedCCY()).append("\"");
        if (hasLMAXTradingHours())
            str.append(", \"lMAXTradingHours\": \"").append(getLMAXTradingHours()).append("\"");
        // The fields of this class come first, then the inherited ones, each still guarded by its
        // own has check.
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
        if (hasCurrencyType())
            str.append(", \"currencyType\": \"").append(getCurrencyType()).append("\"");
        // The base currency and the other unquoted entries are appended directly, so their text
        // form comes from StringBuilder.append for their declared types.
        if (hasBaseCurrency())
            str.append(", \"baseCurrency\": ").append(getBaseCurrency());
        if (hasBaseCurrencyAlphanumeric())
            str.append(", \"baseCurrencyAlphanumeric\": ").append(getBaseCurrencyAlphanumeric());
        if (hasPricingSource())
            str.append(", \"pricingSource\": \"").append(getPricingSource()).append("\"");
        if (hasInverseQuoted())
            str.append(", \"inverseQuoted\": ").append(getInverseQuoted());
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
            str.append(", \"timestamp\": \"").append(formatNanos(getTimeStampMs(), (int)(getNanoTime()))).append("\"");
        if (hasInstrumentType())
            str.append(", \"instrumentType\": \"").append(getInstrumentType()).append("\"");
        if (hasSymbol())
            str.append(", \"symbol\": \"").append(getSymbol()).append("\"");
        // Closes the object; the builder is returned unchanged otherwise, so callers can keep
        // appending after it.
        str.append("}");
        return str;
    }
}
