/*
 * Holds a TAGOMI currency record: the fields inherited from CryptoCurrency plus one nullable text
 * id. Each lifecycle method (nullify, reset, copyFrom, equals, hashCode) runs the parent version
 * first and then handles id. clone builds a fresh instance through createInstance and fills it
 * with copyFrom, which stores id as its own StringBuilder copy. toString writes id and the
 * inherited fields it lists as JSON-style text, skipping any field whose has-check is false.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

/**
 * Registers the class as a schema element whose name matches CLASS_NAME, and tags it with the
 * TAGOMI vendor.
 */
@SchemaElement(name = "lansaren.securitymaster.messages.TagomiCurrency", title = "Tagomi Currency")
@Vendors(value = {"TAGOMI"})
public class TagomiCurrency extends CryptoCurrency implements TagomiCurrencyInterface {
    public static final String CLASS_NAME = TagomiCurrency.class.getName();

    //region Field id
    protected CharSequence id = null;

    // Nullable in the schema; returns null until a value is set and again after nullifyId,
    // matching what hasId reports.
    @Override
    @SchemaElement(name = "id", title = "Id")
    @SchemaType(isNullable = true)
    public CharSequence getId() {
        return id;
    }

    @Override
    public void setId(CharSequence value) {
        // Stores the reference as given, so later changes to a mutable argument show through
        // getId; copyFrom instead keeps its own copy.
        this.id = value;
    }

    @Override
    public boolean hasId() {
        // Presence means only non-null, so an empty id still counts as set in equals, hashCode and
        // toString.
        return id != null;
    }

    @Override
    public void nullifyId() {
        id = null;
    }
    //endregion

    @Override
    protected TagomiCurrency createInstance() {
        return new TagomiCurrency();
    }

    /**
     * Resets this instance to a default state.
     *
     * @return reference to this instance.
     */
    @Override
    public TagomiCurrency nullify() {
        // Clears id through nullifyId rather than the field, so an override of nullifyId also
        // runs.
        super.nullify();

        nullifyId();

        return this;
    }

    /**
     * Resets this instance to a default state.
     *
     * @return reference to this instance.
     */
    @Override
    public TagomiCurrency reset() {
        super.reset();

        // Unlike nullify, clears the field directly without going through nullifyId.
        id = null;

        return this;
    }

    @Override
    public TagomiCurrency clone() {
        // Filling through copyFrom gives the clone a new StringBuilder with the same characters,
        // so it never shares a mutable id with this instance.
        TagomiCurrency t = createInstance();
        t.copyFrom(this);
        return t;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        // Parent fields are compared first; any mismatch there ends the check before id is looked
        // at.
        boolean superEquals = super.equals(obj);
        if (!superEquals)
            return false;

        // Accepts any TagomiCurrencyInfo implementation, so ids held by other implementations are
        // still compared by content below.
        if (!(obj instanceof TagomiCurrencyInfo))
            return false;

        TagomiCurrencyInfo other = (TagomiCurrencyInfo) obj;
        if (hasId() != other.hasId())
            return false;

        if (hasId()) {
            // Cheap length check before any character scan; ids "ab" and "abc" are rejected here.
            if (getId().length() != other.getId().length())
                return false;

            CharSequence s1 = getId();
            CharSequence s2 = other.getId();

            // A type's own equals is used only when both ids share one of these types; mixed pairs
            // such as String against StringBuilder, and two StringBuilders, whose equals is
            // identity-based, fall through to CharSequenceUtils.equals.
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

        return true;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();

        // Hashing via toString makes a String and a StringBuilder with the same characters hash
        // alike; with parent hash h and id "ab", the result is h*31 + 3105, since "ab".hashCode()
        // is 97*31+98.
        if (hasId())
            hash = hash * 31 + getId().toString().hashCode();

        return hash;
    }


    /**
     * Copies all data from another instance to this instance.
     *
     * @param template another instance to copy data from
     * @return reference to this instance.
     */
    @Override
    public TagomiCurrency copyFrom(RecordInfo template) {
        // If the template is not a TagomiCurrencyInfo, only parent fields change and id keeps its
        // current value.
        super.copyFrom(template);

        if (template instanceof TagomiCurrencyInfo) {
            TagomiCurrencyInfo t = (TagomiCurrencyInfo) template;
            if (t.hasId()) {
                // Reuses the StringBuilder already held as id, cleared to length zero, or else
                // allocates one; the append then copies the characters, so later changes to the
                // template's id do not reach this instance.
                if (hasId() && getId() instanceof StringBuilder)
                    ((StringBuilder) getId()).setLength(0);
                else
                    setId(new StringBuilder());

                ((StringBuilder) getId()).append(t.getId());

            } else
                nullifyId();

        }
        return this;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        // Delegates to the builder overload with a fresh buffer; callers holding a StringBuilder
        // can append into it directly instead.
        return toString(str).toString();
    }

    @Override
    public StringBuilder toString(StringBuilder str) {
        // An instance with nothing set yields only this type marker and the closing brace. Text
        // fields are quoted, while values such as baseCurrency, inverseQuoted, multiplier, tick
        // and currencyCode are appended without quotes.
        str.append("{ \"$type\":  \"TagomiCurrency\"");

        if (hasId())
            str.append(", \"id\": \"").append(getId()).append("\"");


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


        // Decimal fields go through Decimal64Utils.appendTo, which writes the formatted value
        // straight into the buffer.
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


        // Combines the millisecond value with getNanoTime narrowed to int through formatNanos; the
        // output key is "timestamp".
        if (hasTimeStampMs())
            str.append(", \"timestamp\": \"").append(formatNanos(getTimeStampMs(), (int) getNanoTime())).append("\"");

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
