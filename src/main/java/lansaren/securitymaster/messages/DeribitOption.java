/*
 * Deribit option record that extends CryptoOption with seven nullable fields: instrument name,
 * active flag, contract size, minimum trade amount, settlement period and two commissions. Each
 * field has get, set, has and nullify methods, and unset is a sentinel rather than a wrapper: null
 * for references, -1 for the flag, and Decimal64Utils.NULL for the DECIMAL64 longs. nullify,
 * reset, equals, hashCode and copyFrom each handle the superclass first and then the seven fields
 * in the same has-then-value pattern, so a new field must be added to all of them and to toString.
 * clone goes through createInstance and copyFrom.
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

@SchemaElement (
    name = "lansaren.securitymaster.messages.DeribitOption",
    title = "Deribit Option"
)
@Vendors({"DERIBIT"})
public class DeribitOption extends CryptoOption implements DeribitOptionInterface {
    // Holds the fully qualified class name, which matches the schema name in the annotation above.
    public static final String CLASS_NAME = DeribitOption.class.getName();

    // May hold any CharSequence implementation. setInstrumentName stores the reference as given,
    // while copyFrom replaces it with a StringBuilder that this record owns.
    protected CharSequence instrumentName = null;

    // -1 means unset, 0 false, 1 true
    protected byte isActive = -1;

    // -128 is the null value of a DECIMAL64 field
    protected long contractSize = Decimal64Utils.NULL;

    // Like contractSize, this field and the two commission fields hold DECIMAL64 values packed in
    // a long, and each has method compares against Decimal64Utils.NULL.
    protected long minTradeAmount = Decimal64Utils.NULL;

    // Null means unset; equals compares it by reference and hashCode uses its getNumber value.
    protected DeribitSettlementPeriod settlementPeriod = null;

    protected long maxLiquidationCommission = Decimal64Utils.NULL;

    protected long blockTradeCommission = Decimal64Utils.NULL;

    // Returns the stored reference itself, so a caller holding a StringBuilder created by copyFrom
    // will see later copyFrom calls rewrite it in place.
    @Override
    @SchemaElement(
        name = "instrumentName",
        title = "Instrument Name"
    )
    @SchemaType (
        isNullable = true
    )
    public CharSequence getInstrumentName() {
        return instrumentName;
    }

    @Override
    public void setInstrumentName(CharSequence value) {
        instrumentName = value;
    }

    @Override
    public boolean hasInstrumentName() {
        return instrumentName != null;
    }

    @Override
    public void nullifyInstrumentName() {
        instrumentName = null;
    }

    // Returns false both when the flag is false and when it is unset, so a caller that must tell
    // these apart has to check hasIsActive first.
    @Override
    @SchemaElement(
        name = "isActive",
        title = "Is Active"
    )
    @SchemaType (
        isNullable = true
    )
    public boolean isActive() {
        return isActive == 1;
    }

    // Storing 1 or 0 also leaves the unset state of -1.
    @Override
    public void setIsActive(boolean value) {
        isActive = (byte)(value ? 1 : 0);
    }

    @Override
    public boolean hasIsActive() {
        return isActive != -1;
    }

    @Override
    public void nullifyIsActive() {
        isActive = -1;
    }
    // Returns the raw DECIMAL64 long, which equals Decimal64Utils.NULL when unset; test
    // hasContractSize rather than the returned value.
    @Override
    @SchemaElement(name = "contractSize", title = "Contract Size")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getContractSize() {
        return contractSize;
    }

    // Passing Decimal64Utils.NULL has the same effect as nullifyContractSize, because
    // hasContractSize compares against that value.
    @Override
    public void setContractSize(long value) {
        contractSize = value;
    }

    @Override
    public boolean hasContractSize() {
        return contractSize != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyContractSize() {
        contractSize = Decimal64Utils.NULL;
    }
    @Override
    @SchemaElement(name = "minTradeAmount", title = "Min Trade Amount")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getMinTradeAmount() {
        return minTradeAmount;
    }

    @Override
    public void setMinTradeAmount(long value) {
        minTradeAmount = value;
    }

    @Override
    public boolean hasMinTradeAmount() {
        return minTradeAmount != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMinTradeAmount() {
        minTradeAmount = Decimal64Utils.NULL;
    }
    @Override
    @SchemaElement(
        name = "settlementPeriod",
        title = "Settlement Period"
    )
    @SchemaType (
        isNullable = true
    )
    public DeribitSettlementPeriod getSettlementPeriod() {
        return settlementPeriod;
    }

    // Passing null unsets the field, the same as nullifySettlementPeriod.
    @Override
    public void setSettlementPeriod(DeribitSettlementPeriod value) {
        settlementPeriod = value;
    }

    @Override
    public boolean hasSettlementPeriod() {
        return settlementPeriod != null;
    }

    @Override
    public void nullifySettlementPeriod() {
        settlementPeriod = null;
    }
    @Override
    @SchemaElement(name = "maxLiquidationCommission", title = "Max Liquidation Commission")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getMaxLiquidationCommission() {
        return maxLiquidationCommission;
    }

    @Override
    public void setMaxLiquidationCommission(long value) {
        maxLiquidationCommission = value;
    }

    @Override
    public boolean hasMaxLiquidationCommission() {
        return maxLiquidationCommission != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMaxLiquidationCommission() {
        maxLiquidationCommission = Decimal64Utils.NULL;
    }
    @Override
    @SchemaElement(name = "blockTradeCommission", title = "Block Trade Commission")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getBlockTradeCommission() {
        return blockTradeCommission;
    }

    @Override
    public void setBlockTradeCommission(long value) {
        blockTradeCommission = value;
    }

    @Override
    public boolean hasBlockTradeCommission() {
        return blockTradeCommission != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyBlockTradeCommission() {
        blockTradeCommission = Decimal64Utils.NULL;
    }

    // Factory used by clone, so a subclass overriding it gets clones of its own type.
    @Override
    protected DeribitOption createInstance() {
        return new DeribitOption();
    }

    // Clears the inherited fields first, then each Deribit field through its own nullify method;
    // afterwards every has method declared here returns false.
    @Override
    public DeribitOption nullify() {
        super.nullify();
        nullifyInstrumentName();
        nullifyIsActive();
        nullifyContractSize();
        nullifyMinTradeAmount();
        nullifySettlementPeriod();
        nullifyMaxLiquidationCommission();
        nullifyBlockTradeCommission();
        return this;
    }

    // Writes the same sentinels as nullify, but directly to the fields rather than through the
    // nullify methods, so an override of a nullify method does not change what reset does.
    @Override
    public DeribitOption reset() {
        super.reset();
        instrumentName = null;
        isActive = -1;
        contractSize = Decimal64Utils.NULL;
        minTradeAmount = Decimal64Utils.NULL;
        settlementPeriod = null;
        maxLiquidationCommission = Decimal64Utils.NULL;
        blockTradeCommission = Decimal64Utils.NULL;
        return this;
    }

    // The copy gets its instrument name as a new StringBuilder built by copyFrom, so later edits
    // to this record's name do not reach the clone.
    @Override
    public DeribitOption clone() {
        final DeribitOption t = createInstance();
        t.copyFrom(this);
        return t;
    }

    // Accepts any DeribitOptionInfo, not only DeribitOption, once the superclass comparison
    // passes. For each field the two records must agree on whether it is set, and values are
    // compared only for set fields.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        final boolean superEquals = super.equals(obj);
        if (!superEquals) return false;
        if (!(obj instanceof DeribitOptionInfo)) return false;
        final DeribitOptionInfo other = (DeribitOptionInfo)obj;
        if (hasInstrumentName() != other.hasInstrumentName()) return false;
        if (hasInstrumentName()) {
            // Comparing lengths first gives a cheap early exit. The other name is non-null here
            // because the has values matched on the line above.
            if (getInstrumentName().length() != other.getInstrumentName().length()) return false;
            CharSequence s1 = getInstrumentName();
            CharSequence s2 = other.getInstrumentName();
            // When both names are one of these three types, their own equals is used. Mixed types,
            // such as a String against a MutableString, fall back to CharSequenceUtils.equals. Two
            // StringBuilder names, which copyFrom produces, also take the fallback, because
            // StringBuilder.equals only checks identity.
            if (s1 instanceof MutableString && s2 instanceof MutableString
                || s1 instanceof String && s2 instanceof String
                || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)
            {
                if (!(s1.equals(s2))) return false;
            } else {
                if (!CharSequenceUtils.equals(s1, s2)) return false;
            }
        }
        if (hasIsActive() != other.hasIsActive()) return false;
        // isActive cannot tell false from unset, so the has comparison on the line above separates
        // those two cases.
        if (hasIsActive() && isActive() != other.isActive()) return false;
        if (hasContractSize() != other.hasContractSize()) return false;
        if (hasContractSize() && !Decimal64Utils.equals(getContractSize(), other.getContractSize())) return false;
        if (hasMinTradeAmount() != other.hasMinTradeAmount()) return false;
        if (hasMinTradeAmount() && !Decimal64Utils.equals(getMinTradeAmount(), other.getMinTradeAmount())) return false;
        if (hasSettlementPeriod() != other.hasSettlementPeriod()) return false;
        if (hasSettlementPeriod() && getSettlementPeriod() != other.getSettlementPeriod()) return false;
        if (hasMaxLiquidationCommission() != other.hasMaxLiquidationCommission()) return false;
        if (hasMaxLiquidationCommission() && !Decimal64Utils.equals(getMaxLiquidationCommission(), other.getMaxLiquidationCommission())) return false;
        if (hasBlockTradeCommission() != other.hasBlockTradeCommission()) return false;
        if (hasBlockTradeCommission() && !Decimal64Utils.equals(getBlockTradeCommission(), other.getBlockTradeCommission())) return false;
        return true;
    }

    // Starts from the superclass hash and folds in each set field with the usual multiply-by-31
    // step. Unset fields add nothing, which matches equals treating two unset fields as equal.
    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // Hashes the name's String form, so a String and a StringBuilder with the same characters
        // also hash alike, just as equals treats them as equal through CharSequenceUtils.
        if (hasInstrumentName())
            hash = 31 * hash + getInstrumentName().toString().hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        if (hasIsActive())
            hash = 31 * hash + (isActive() ? 1231 : 1237);
        if (hasContractSize())
            hash = 31 * hash + Long.hashCode(getContractSize());
        if (hasMinTradeAmount())
            hash = 31 * hash + Long.hashCode(getMinTradeAmount());
        // The settlement period adds its getNumber value rather than an identity hash.
        if (hasSettlementPeriod())
            hash = 31 * hash + getSettlementPeriod().getNumber();
        if (hasMaxLiquidationCommission())
            hash = 31 * hash + Long.hashCode(getMaxLiquidationCommission());
        if (hasBlockTradeCommission())
            hash = 31 * hash + Long.hashCode(getBlockTradeCommission());
        return hash;
    }

    // Copies inherited fields first. The Deribit fields are copied only when the template is a
    // DeribitOptionInfo; otherwise they keep their current values. Each field is set when the
    // template has it and nullified when it does not, so the set/unset state follows the template
    // field by field.
    @Override
    public DeribitOption copyFrom(RecordInfo template) {
        super.copyFrom(template);
        if (template instanceof DeribitOptionInfo) {
            DeribitOptionInfo t = (DeribitOptionInfo)template;
            // The name is copied by content into a StringBuilder owned by this record, not shared
            // by reference. If this record already holds a StringBuilder, for example one of
            // length 12, it is cut to length 0 and refilled. Any other current value is replaced
            // by a new builder.
            if (t.hasInstrumentName()) {
                // reuse our own StringBuilder when there is one
                if (hasInstrumentName() && getInstrumentName() instanceof StringBuilder) {
                    ((StringBuilder)getInstrumentName()).setLength(0);
                } else {
                    setInstrumentName(new StringBuilder());
                }
                ((StringBuilder)getInstrumentName()).append(t.getInstrumentName());
            } else
                nullifyInstrumentName();
            // Going through hasIsActive before setIsActive keeps an unset template flag unset here
            // instead of turning it into false.
            if (t.hasIsActive())
                setIsActive(t.isActive());
            else
                nullifyIsActive();
            if (t.hasContractSize())
                setContractSize(t.getContractSize());
            else
                nullifyContractSize();
            if (t.hasMinTradeAmount())
                setMinTradeAmount(t.getMinTradeAmount());
            else
                nullifyMinTradeAmount();
            // The settlement period reference is assigned as is, so both records point to the same
            // object.
            if (t.hasSettlementPeriod())
                setSettlementPeriod(t.getSettlementPeriod());
            else
                nullifySettlementPeriod();
            if (t.hasMaxLiquidationCommission())
                setMaxLiquidationCommission(t.getMaxLiquidationCommission());
            else
                nullifyMaxLiquidationCommission();
            if (t.hasBlockTradeCommission())
                setBlockTradeCommission(t.getBlockTradeCommission());
            else
                nullifyBlockTradeCommission();
        }
        return this;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        return toString(str).toString();
    }

    // Writes this class's seven fields first and then the inherited ones, each only when set.
    // isActive appears as bare true or false, and DECIMAL64 fields go through
    // Decimal64Utils.appendTo so they print as decimal text.
    @Override
    public StringBuilder toString(StringBuilder str) {
        str.append("{ \"$type\":  \"DeribitOption\"");
        if (hasInstrumentName()) {
            str.append(", \"instrumentName\": \"").append(getInstrumentName()).append("\"");
        }
        if (hasIsActive()) {
            str.append(", \"isActive\": ").append(isActive());
        }
        if (hasContractSize()) {
            str.append(", \"contractSize\": ");
            Decimal64Utils.appendTo(getContractSize(), str);
        }
        if (hasMinTradeAmount()) {
            str.append(", \"minTradeAmount\": ");
            Decimal64Utils.appendTo(getMinTradeAmount(), str);
        }
        if (hasSettlementPeriod()) {
            str.append(", \"settlementPeriod\": \"").append(getSettlementPeriod()).append("\"");
        }
        if (hasMaxLiquidationCommission()) {
            str.append(", \"maxLiquidationCommission\": ");
            Decimal64Utils.appendTo(getMaxLiquidationCommission(), str);
        }
        if (hasBlockTradeCommission()) {
            str.append(", \"blockTradeCommission\": ");
            Decimal64Utils.appendTo(getBlockTradeCommission(), str);
        }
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
        if (hasStrike()) {
            str.append(", \"strike\": ");
            Decimal64Utils.appendTo(getStrike(), str);
        }
        if (hasFirstTradedDate()) {
            str.append(", \"firstTradedDate\": \"").append(getFirstTradedDate()).append("\"");
        }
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
        if (hasOrderSizeCurrency()) {
            str.append(", \"orderSizeCurrency\": \"").append(getOrderSizeCurrency()).append("\"");
        }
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
        if (hasCommissionCurrency()) {
            str.append(", \"commissionCurrency\": \"").append(getCommissionCurrency()).append("\"");
        }
        if (hasPutCall()) {
            str.append(", \"putCall\": \"").append(getPutCall()).append("\"");
        }
        if (hasOptionType()) {
            str.append(", \"optionType\": \"").append(getOptionType()).append("\"");
        }
        if (hasStrikePrice()) {
            str.append(", \"strikePrice\": ").append(getStrikePrice());
        }
        if (hasExpirationDate()) {
            str.append(", \"expirationDate\": \"").append(getExpirationDate()).append("\"");
        }
        if (hasUnderlying()) {
            str.append(", \"underlying\": \"").append(getUnderlying()).append("\"");
        }
        if (hasOptionPeriodicity()) {
            str.append(", \"optionPeriodicity\": \"").append(getOptionPeriodicity()).append("\"");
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
        if (hasTimeStampMs()) {
            // Combines the millisecond timestamp with the nano time cast to int, and formats them
            // with formatNanos.
            str.append(", \"timestamp\": \"").append(formatNanos(getTimeStampMs(), (int)getNanoTime())).append("\"");
        }
        if (hasInstrumentType()) {
            str.append(", \"instrumentType\": \"").append(getInstrumentType()).append("\"");
        }
        if (hasSymbol()) {
            str.append(", \"symbol\": \"").append(getSymbol()).append("\"");
        }
        str.append("}");
        return str;
    }
}
