/*
 * Holds a Bitmax crypto-currency record that adds five nullable fields to the inherited
 * CryptoCurrency fields, each stored with a sentinel meaning unset rather than a wrapper object.
 * Decimal fields keep Decimal64 bits in a long with Decimal64Utils.NULL as unset, the display name
 * uses null, and the margin flag uses a byte with -1. The has methods read these sentinels, and
 * equals, hashCode, copyFrom and toString consult them before using a value, so an unset field is
 * skipped rather than compared, hashed or printed. clone builds a fresh instance through
 * createInstance and fills it with copyFrom.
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
 * The schema annotations name this record type, and the SchemaElement and SchemaType annotations
 * on each getter below give that field's encoding and nullability.
 */
@SchemaElement(name = "lansaren.securitymaster.messages.BitmaxCurrency", title = "Bitmax Currency")
@Vendors(value = { "BITMAX" })
public class BitmaxCurrency extends lansaren.securitymaster.messages.CryptoCurrency implements BitmaxCurrencyInterface {
    public static final String CLASS_NAME = BitmaxCurrency.class.getName();

    // Decimal64 value held as its raw long bits; Decimal64Utils.NULL means unset and is also the
    // value of a new instance.
    protected long commissionReserveRate = Decimal64Utils.NULL;
    // Null means unset; the object may be any CharSequence, and copyFrom replaces it with a
    // StringBuilder.
    protected CharSequence displayName = null;
    // -1 marks an unset boolean
    protected byte marginTradable = -1;
    // Both notional bounds use the same Decimal64 encoding and NULL sentinel as
    // commissionReserveRate.
    protected long minNotional = Decimal64Utils.NULL;
    protected long maxNotional = Decimal64Utils.NULL;

    @Override
    @SchemaElement(name = "commissionReserveRate", title = "Commission Reserve Rate")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getCommissionReserveRate() {
        // Returns the sentinel when unset, so callers check hasCommissionReserveRate first rather
        // than treating the result as a number.
        return commissionReserveRate; 
    }

    @Override
    public void setCommissionReserveRate(long value) {
        this.commissionReserveRate = value;
    }

    @Override
    public boolean hasCommissionReserveRate() {
        // Compares raw bits against the sentinel; any other bit pattern counts as present.
        return commissionReserveRate != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyCommissionReserveRate() {
        this.commissionReserveRate = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(name = "displayName", title = "Display Name")
    @SchemaType(isNullable = true)
    public CharSequence getDisplayName() {
        return displayName; 
    }

    @Override
    public void setDisplayName(CharSequence value) {
        // Stores the given reference as is, so later changes to a mutable sequence passed here
        // show through getDisplayName.
        this.displayName = value;
    }

    @Override
    public boolean hasDisplayName() {
        return displayName != null;
    }

    @Override
    public void nullifyDisplayName() {
        this.displayName = null;
    }

    @Override
    @SchemaElement(name = "marginTradable", title = "Margin Tradable")
    @SchemaType(isNullable = true)
    public boolean isMarginTradable() {
        // An unset flag (-1) reads as false, the same as an explicit false, so hasMarginTradable
        // is the only way to tell them apart.
        return marginTradable == 1;
    }

    @Override
    public void setMarginTradable(boolean value) {
        // This setter writes only 0 or 1, keeping -1 reserved for unset.
        this.marginTradable = value ? (byte) 1 : (byte) 0;
    }

    @Override
    public boolean hasMarginTradable() {
        return marginTradable != -1;
    }

    @Override
    public void nullifyMarginTradable() {
        this.marginTradable = -1;
    }

    @Override
    @SchemaElement(name = "minNotional", title = "Min Notional")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getMinNotional() {
        return minNotional; 
    }

    @Override
    public void setMinNotional(long value) {
        this.minNotional = value;
    }

    @Override
    public boolean hasMinNotional() {
        return minNotional != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMinNotional() {
        this.minNotional = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(name = "maxNotional", title = "Max Notional")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getMaxNotional() {
        return maxNotional; 
    }

    @Override
    public void setMaxNotional(long value) {
        this.maxNotional = value;
    }

    @Override
    public boolean hasMaxNotional() {
        return maxNotional != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMaxNotional() {
        this.maxNotional = Decimal64Utils.NULL;
    }

    @Override
    protected BitmaxCurrency createInstance() {
        // Overridden so clone produces this exact type; a subclass that overrides it again gets
        // its own type from clone.
        return new BitmaxCurrency();
    }

    @Override
    public BitmaxCurrency nullify() {
        // Parent fields are cleared first, then each Bitmax field through its own nullify method,
        // so a subclass override of one of those methods also runs here.
        super.nullify();

        this.nullifyCommissionReserveRate();
        this.nullifyDisplayName();
        this.nullifyMarginTradable();
        this.nullifyMinNotional();
        this.nullifyMaxNotional();
        return this;
    }

    @Override
    public BitmaxCurrency reset() {
        super.reset();
        // Assigns the sentinels directly instead of calling the nullify methods, reaching the same
        // state as nullify without going through overridable methods.
        this.commissionReserveRate = Decimal64Utils.NULL;
        this.displayName = null;
        this.marginTradable = -1;
        this.minNotional = Decimal64Utils.NULL;
        this.maxNotional = Decimal64Utils.NULL;
        return this;
    }

    @Override
    public BitmaxCurrency clone() {
        // The copy goes through copyFrom, so the clone's display name is a new StringBuilder
        // holding the same characters rather than the original object.
        BitmaxCurrency t = this.createInstance();
        t.copyFrom(this);
        return t;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        // Inherited fields are compared by the parent first; the Bitmax fields are compared only
        // if those match.
        boolean superEquals = super.equals(obj);
        if (!superEquals)
            return false;

        // Accepts any BitmaxCurrencyInfo, not only this class, so a different implementation
        // holding equal values compares equal.
        if (!(obj instanceof BitmaxCurrencyInfo))
            return false;

        BitmaxCurrencyInfo other = (BitmaxCurrencyInfo) obj;

        // For each field, presence must match first; values are compared only when both sides have
        // one, so two unset fields are equal whatever bits they hold.
        if (this.hasCommissionReserveRate() != other.hasCommissionReserveRate()) {
            return false;
        }
        if (this.hasCommissionReserveRate()) {
            if (!Decimal64Utils.equals(this.getCommissionReserveRate(), other.getCommissionReserveRate())) {
                return false;
            }
        }

        if (this.hasDisplayName() != other.hasDisplayName()) {
            return false;
        }
        if (this.hasDisplayName()) {
            // Length is compared first as a quick reject before any character-by-character work.
            if (this.getDisplayName().length() != other.getDisplayName().length()) {
                return false;
            }
            CharSequence s1 = this.getDisplayName();
            CharSequence s2 = other.getDisplayName();
            // Pairs of the same listed class use that class's own equals; mixed pairs, and any
            // StringBuilder such as the one copyFrom stores, go to CharSequenceUtils.equals.
            if ((s1 instanceof MutableString && s2 instanceof MutableString)
                || (s1 instanceof String && s2 instanceof String)
                || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2)) {
                    return false;
                }
            } else {
                if (!CharSequenceUtils.equals(s1, s2)) {
                    return false;
                }
            }
        }

        if (this.hasMarginTradable() != other.hasMarginTradable()) {
            return false;
        }
        // Both flags are known to be present here, so isMarginTradable compares real values rather
        // than the false that unset would give.
        if (this.hasMarginTradable() && this.isMarginTradable() != other.isMarginTradable()) {
            return false;
        }

        if (this.hasMinNotional() != other.hasMinNotional()) {
            return false;
        }
        if (this.hasMinNotional()) {
            if (!Decimal64Utils.equals(this.getMinNotional(), other.getMinNotional()))
                return false;
        }

        if (this.hasMaxNotional() != other.hasMaxNotional()) {
            return false;
        }
        if (this.hasMaxNotional()) {
            if (!Decimal64Utils.equals(this.getMaxNotional(), other.getMaxNotional()))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the parent hash and folds in only present fields with the multiply-by-31
        // step, so unset fields add nothing.
        int hash = super.hashCode();

        if (hasCommissionReserveRate()) {
            // Folds 64 bits to 32 the way Long.hashCode does; for bits 0x0000000100000002 the
            // shifted value is 1 and the result is 2 XOR 1 = 3.
            hash = hash * 31 + (int) (getCommissionReserveRate() ^ (getCommissionReserveRate() >>> 32));
        }

        if (hasDisplayName()) {
            // Hashes the text through toString, so a String and a StringBuilder holding the same
            // characters give the same value, in line with the content comparison in equals.
            hash = hash * 31 + getDisplayName().toString().hashCode();
        }

        if (hasMarginTradable()) {
            // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
            hash = hash * 31 + (isMarginTradable() ? 1231 : 1237);
        }

        if (hasMinNotional()) {
            hash = hash * 31 + (int) (getMinNotional() ^ (getMinNotional() >>> 32));
        }

        if (hasMaxNotional()) {
            hash = hash * 31 + (int) (getMaxNotional() ^ (getMaxNotional() >>> 32));
        }

        return hash;
    }

    @Override
    public BitmaxCurrency copyFrom(RecordInfo template) {

        // Parent fields are copied whatever the template type; the Bitmax fields below change only
        // when the template is a BitmaxCurrencyInfo and otherwise keep their current values.
        super.copyFrom(template);


        if (template instanceof BitmaxCurrencyInfo) {
            BitmaxCurrencyInfo t = (BitmaxCurrencyInfo) template;


             // Each field mirrors the template: copied when present and nullified when absent, so
             // an unset template field clears a value held here.
             if (t.hasCommissionReserveRate()) {
                this.setCommissionReserveRate(t.getCommissionReserveRate());
             } else {
                this.nullifyCommissionReserveRate();
             }
             if (t.hasDisplayName()) {
                // An existing StringBuilder is emptied and reused instead of allocating, and any
                // other CharSequence is replaced by a new one; the characters are then appended,
                // so no reference to the template's sequence is kept, but a caller still holding
                // the old StringBuilder sees it overwritten.
                if (this.hasDisplayName() && this.getDisplayName() instanceof StringBuilder) {
                    ((StringBuilder) this.getDisplayName()).setLength(0);
                } else {
                    this.setDisplayName(new StringBuilder());
                }
                ((StringBuilder) this.getDisplayName()).append(t.getDisplayName());
             } else {
                this.nullifyDisplayName();
             }
             if (t.hasMarginTradable()) {
                this.setMarginTradable(t.isMarginTradable());
             } else {
                this.nullifyMarginTradable();
             }
             if (t.hasMinNotional()) {
                this.setMinNotional(t.getMinNotional());
             } else {
                this.nullifyMinNotional();
             }
             if (t.hasMaxNotional()) {
                this.setMaxNotional(t.getMaxNotional());
             } else {
                this.nullifyMaxNotional();
             }

        }

        return this;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        return this.toString(str).toString();
    }

    @Override
    public StringBuilder toString(StringBuilder str) {
        // Writes a JSON-like object: the type tag, then present Bitmax fields, then present
        // inherited fields, with unset fields left out.
        str.append("{ \"$type\":  \"BitmaxCurrency\"");

            if (this.hasCommissionReserveRate()) {
                str.append(", \"commissionReserveRate\": ");
                // Decimal values are written as text through Decimal64Utils.appendTo rather than
                // as their raw long bits.
                Decimal64Utils.appendTo(this.getCommissionReserveRate(), str);
            }

            if (this.hasDisplayName()) {
                str.append(", \"displayName\": \"").append(this.getDisplayName()).append("\"");
            }

            if (this.hasMarginTradable()) {
                // The boolean prints as a bare true or false with no quotes.
                str.append(", \"marginTradable\": ").append(this.isMarginTradable());
            }

            if (this.hasMinNotional()) {
                str.append(", \"minNotional\": ");
                Decimal64Utils.appendTo(this.getMinNotional(), str);
            }

            if (this.hasMaxNotional()) {
                str.append(", \"maxNotional\": ");
                Decimal64Utils.appendTo(this.getMaxNotional(), str);
            }


            // Inherited fields follow, again only those whose has check passes.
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

            if (this.hasOrderPricePrecision()) {
                str.append(", \"orderPricePrecision\": ");
                Decimal64Utils.appendTo(this.getOrderPricePrecision(), str);
            }

            if (this.hasOrderSizePrecision()) {
                str.append(", \"orderSizePrecision\": ");
                Decimal64Utils.appendTo(this.getOrderSizePrecision(), str);
            }

            if (this.hasOrderPriceMultiplier()) {
                str.append(", \"orderPriceMultiplier\": ");
                Decimal64Utils.appendTo(this.getOrderPriceMultiplier(), str);
            }

            if (this.hasOrderSizeMultiplier()) {
                str.append(", \"orderSizeMultiplier\": ");
                Decimal64Utils.appendTo(this.getOrderSizeMultiplier(), str);
            }

            if (this.hasMinOrderSize()) {
                str.append(", \"minOrderSize\": ");
                Decimal64Utils.appendTo(this.getMinOrderSize(), str);
            }

            if (this.hasMaxOrderSize()) {
                str.append(", \"maxOrderSize\": ");
                Decimal64Utils.appendTo(this.getMaxOrderSize(), str);
            }

            if (this.hasOrderSizeCurrency()) {
                str.append(", \"orderSizeCurrency\": \"").append(this.getOrderSizeCurrency()).append("\"");
            }

            if (this.hasMinOrderPrice()) {
                str.append(", \"minOrderPrice\": ");
                Decimal64Utils.appendTo(this.getMinOrderPrice(), str);
            }

            if (this.hasMaxOrderPrice()) {
                str.append(", \"maxOrderPrice\": ");
                Decimal64Utils.appendTo(this.getMaxOrderPrice(), str);
            }

            if (this.hasMakerCommission()) {
                str.append(", \"makerCommission\": ");
                Decimal64Utils.appendTo(this.getMakerCommission(), str);
            }

            if (this.hasTakerCommission()) {
                str.append(", \"takerCommission\": ");
                Decimal64Utils.appendTo(this.getTakerCommission(), str);
            }

            if (this.hasCommissionCurrency()) {
                str.append(", \"commissionCurrency\": \"").append(this.getCommissionCurrency()).append("\"");
            }


            if (this.hasCurrencyType()) {
                str.append(", \"currencyType\": \"").append(this.getCurrencyType()).append("\"");
            }

            if (this.hasBaseCurrency()) {
                // Numeric inherited values such as baseCurrency are appended without quotes,
                // unlike the text fields.
                str.append(", \"baseCurrency\": ").append(this.getBaseCurrency());
            }

            if (this.hasBaseCurrencyAlphanumeric()) {
                str.append(", \"baseCurrencyAlphanumeric\": ").append(this.getBaseCurrencyAlphanumeric());
            }

            if (this.hasPricingSource()) {
                str.append(", \"pricingSource\": \"").append(this.getPricingSource()).append("\"");
            }

            if (this.hasInverseQuoted()) {
                str.append(", \"inverseQuoted\": ").append(this.getInverseQuoted());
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
                // The timestamp is written as text from formatNanos, given the millisecond time
                // and the nano time cast to int.
                str.append(", \"timestamp\": \"").append(this.formatNanos(this.getTimeStampMs(), (int) this.getNanoTime())).append("\"");
            }


            if (this.hasInstrumentType()) {
                str.append(", \"instrumentType\": \"").append(this.getInstrumentType()).append("\"");
            }

            if (this.hasSymbol()) {
                str.append(", \"symbol\": \"").append(this.getSymbol()).append("\"");
            }
        str.append("}");

        // Returns the same builder that was passed in, so a caller can reuse one buffer across
        // records.
        return str;
    }

}
