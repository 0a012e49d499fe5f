/*
 * Holds a crypto currency record for the B2C2 vendor, adding one nullable int,
 * pricePrecisionSignificantDigits, to the fields inherited from CryptoCurrency. Absence is kept in
 * the field itself as Integer.MIN_VALUE, which the has method tests and nullify, reset and the
 * field's own nullify method write back. The lifecycle methods nullify, reset, copyFrom, equals
 * and hashCode first run the superclass version and then handle this one field, so inherited
 * fields keep their own rules. clone builds a fresh instance through createInstance and fills it
 * with copyFrom, and toString writes every present field, inherited ones included, as a JSON-like
 * object.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

@SchemaElement(
        name = "lansaren.securitymaster.messages.B2C2Currency",
        title = "B2C2 Currency"
)
@Vendors(
        value = "B2C2"
)
public class B2C2Currency extends CryptoCurrency implements B2C2CurrencyInterface {
    /**
     * Fully qualified class name, computed once from the class object rather than written out as
     * text.
     */
    public static final String   CLASS_NAME = B2C2Currency.class.getName();
    /**
     * Starts absent: Integer.MIN_VALUE is the null marker, so that one int can never be stored as
     * a real digit count.
     */
    protected int                pricePrecisionSignificantDigits = Integer.MIN_VALUE;

    /**
     * Returns the raw field, so when absent the caller gets Integer.MIN_VALUE; check
     * hasPricePrecisionSignificantDigits first.
     */
    @Override
    @SchemaElement(
            name = "pricePrecisionSignificantDigits",
            title = "Price Precision Significant Digits"
    )
    @SchemaType(
            encoding = "SIGNED(32)",
            isNullable = true
    )
    public int                getPricePrecisionSignificantDigits() {
        return pricePrecisionSignificantDigits;
    }

    /**
     * Stores any int without checks; passing Integer.MIN_VALUE has the same effect as nullifying,
     * because the has method then reports false.
     */
    @Override
    public void            setPricePrecisionSignificantDigits(int value) {
        pricePrecisionSignificantDigits = value;
    }

    @Override
    public boolean            hasPricePrecisionSignificantDigits() {
        return pricePrecisionSignificantDigits != Integer.MIN_VALUE;
    }

    @Override
    public void            nullifyPricePrecisionSignificantDigits() {
        pricePrecisionSignificantDigits = Integer.MIN_VALUE;
    }

    /**
     * Factory used by clone; a subclass that overrides it makes clone produce the subclass type.
     */
    @Override
    protected B2C2Currency createInstance() {
        return new B2C2Currency();
    }

    /**
     * Clears inherited fields through super.nullify, then this field, and returns this for
     * chaining.
     */
    @Override
    public B2C2Currency       nullify() {
        super.nullify();
        nullifyPricePrecisionSignificantDigits();
        return this;
    }

    /**
     * Delegates inherited fields to super.reset rather than super.nullify; for this field both end
     * at Integer.MIN_VALUE.
     */
    @Override
    public B2C2Currency       reset() {
        super.reset();
        pricePrecisionSignificantDigits = Integer.MIN_VALUE;
        return this;
    }

    /**
     * Copies through copyFrom, so the new instance gets the same per-field has and nullify
     * handling and an absent field stays absent.
     */
    @Override
    public B2C2Currency       clone() {
        B2C2Currency t = createInstance();
        t.copyFrom(this);
        return t;
    }


    /**
     * super.equals must pass first, and the other object only has to implement B2C2CurrencyInfo,
     * not be a B2C2Currency. Example: both absent are equal, 5 and 5 are equal, 5 against absent
     * fails at the has comparison before any value is read.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;

        boolean superEquals = super.equals(obj);
        if (!superEquals) return false;

        if (!(obj instanceof B2C2CurrencyInfo)) return false;
        B2C2CurrencyInfo other = (B2C2CurrencyInfo) obj;

        if (hasPricePrecisionSignificantDigits() != other.hasPricePrecisionSignificantDigits())
            return false;
        // Values are compared only when present, so two absent fields count as equal.
        if (hasPricePrecisionSignificantDigits() &&
                getPricePrecisionSignificantDigits() != other.getPricePrecisionSignificantDigits())
            return false;

        return true;
    }


    /**
     * Mixes in the digit count only when present, so an absent field leaves super.hashCode
     * unchanged, in line with equals ignoring absent values. Example: a super hash of 7 with 3
     * digits gives 7 * 31 + 3 = 220.
     */
    @Override
    public int hashCode() {
        int hash = super.hashCode();

        if (hasPricePrecisionSignificantDigits())
            hash = hash * 31 + getPricePrecisionSignificantDigits();

        return hash;
    }

    /**
     * Inherited fields come from super.copyFrom for any RecordInfo; this field is touched only
     * when the template implements B2C2CurrencyInfo, otherwise it keeps its previous value.
     */
    @Override
    public B2C2Currency       copyFrom(RecordInfo template) {
        super.copyFrom(template);
        if (template instanceof B2C2CurrencyInfo) {
            B2C2CurrencyInfo    t = (B2C2CurrencyInfo) template;
            if (t.hasPricePrecisionSignificantDigits()) {
                setPricePrecisionSignificantDigits(t.getPricePrecisionSignificantDigits());
            } else {
                // An absent source field also clears the target, so a value left from an earlier
                // copy does not survive.
                nullifyPricePrecisionSignificantDigits();
            }
        }
        return this;
    }

    /**
     * Uses a fresh builder and delegates to toString(StringBuilder), so callers that already hold
     * a builder can append directly.
     */
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        return toString(str).toString();
    }

    /**
     * Appends after whatever the builder already holds and returns the same builder. Only present
     * fields are written, each starting with a comma after the opening type tag, so no trailing
     * comma can appear.
     */
    public StringBuilder toString(StringBuilder str) {
        str.append("{ \"$type\":  \"B2C2Currency\"");
        if (hasPricePrecisionSignificantDigits())
            str.append(", \"pricePrecisionSignificantDigits\": ").append(getPricePrecisionSignificantDigits());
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
        // Decimal fields are handed to Decimal64Utils.appendTo with the same builder instead of
        // being appended as a plain long, and are left unquoted.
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
        // baseCurrency, baseCurrencyAlphanumeric, multiplier, tick, currencyCode and
        // currencyAlphanumeric are appended unquoted, while the text fields are wrapped in quotes.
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
        // The timestamp joins getTimeStampMs with getNanoTime cast to int through formatNanos, and
        // is written under the key timestamp.
        if (hasTimeStampMs())
            str.append(", \"timestamp\": \"").append(formatNanos(getTimeStampMs(), (int) getNanoTime())).append("\"");
        if (hasInstrumentType())
            str.append(", \"instrumentType\": \"").append(getInstrumentType()).append("\"");
        if (hasSymbol())
            str.append(", \"symbol\": \"").append(getSymbol()).append("\"");
        // The closing brace is appended even when no field is present, leaving just the type tag.
        str.append("}");
        return str;
    }

}
