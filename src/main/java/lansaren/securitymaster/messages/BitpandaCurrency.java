/*
 * Holds Bitpanda-specific currency reference data on top of CryptoCurrency: a state text, four int
 * precisions and a DECIMAL64 minimum size. Each field marks "absent" with a sentinel: null for
 * state, Integer.MIN_VALUE for the precisions, Decimal64Utils.NULL for minSize. The has* methods
 * test that sentinel and the nullify* methods restore it, and equals, hashCode, copyFrom and
 * toString check has* first, so absent fields are skipped or must be absent on both sides. clone
 * builds a fresh instance through createInstance and fills it with copyFrom, which runs the
 * superclass copy before copying this class's fields.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

@SchemaElement(name = "lansaren.securitymaster.messages.BitpandaCurrency", title = "Bitpanda Currency")
@Vendors (
    { "BITPANDA"
    }
)
public class BitpandaCurrency extends CryptoCurrency implements BitpandaCurrencyInterface {
    public static final String CLASS_NAME = BitpandaCurrency.class.getName();

    // Null means the state is absent; hasState tests exactly this, so an empty but non-null
    // sequence still counts as present.
    protected CharSequence state = null;
    // Integer.MIN_VALUE is the "no value" marker for this and the three precision fields below, so
    // that number cannot be stored as a real precision: setting it makes the matching has* method
    // return false.
    protected int basePrecision = java.lang.Integer.MIN_VALUE;
    protected int quotePrecision = java.lang.Integer.MIN_VALUE;
    protected int amountPrecision = java.lang.Integer.MIN_VALUE;
    protected int marketPrecision = java.lang.Integer.MIN_VALUE;
    // DECIMAL64 null value
    protected long minSize = lansaren.dfp.Decimal64Utils.NULL;

    @Override
    @SchemaElement(name = "state", title = "State")
    @SchemaType(isNullable = true)
    public CharSequence getState () {
        return state;
    }

    @Override
    public void setState (CharSequence value) {
        state = value;
    }

    @Override
    public boolean hasState () {
        return state != null;
    }

    @Override
    public void nullifyState () {
        state = null;
    }

    @Override
    @SchemaElement(name = "basePrecision", title = "Base Precision")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getBasePrecision () {
        return basePrecision;
    }

    @Override
    public void setBasePrecision (int value) {
        basePrecision = value;
    }

    @Override
    public boolean hasBasePrecision () {
        return basePrecision != Integer.MIN_VALUE;
    }

    @Override
    public void nullifyBasePrecision () {
        basePrecision = Integer.MIN_VALUE;
    }

    @Override
    @SchemaElement(name = "quotePrecision", title = "Quote Precision")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getQuotePrecision () {
        return quotePrecision;
    }

    @Override
    public void setQuotePrecision (int value) {
        quotePrecision = value;
    }

    @Override
    public boolean hasQuotePrecision () {
        return quotePrecision != Integer.MIN_VALUE;
    }

    @Override
    public void nullifyQuotePrecision () {
        quotePrecision = Integer.MIN_VALUE;
    }

    @Override
    @SchemaElement(name = "amountPrecision", title = "Amount Precision")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getAmountPrecision () {
        return amountPrecision;
    }

    @Override
    public void setAmountPrecision (int value) {
        amountPrecision = value;
    }

    @Override
    public boolean hasAmountPrecision () {
        return amountPrecision != Integer.MIN_VALUE;
    }

    @Override
    public void nullifyAmountPrecision () {
        amountPrecision = Integer.MIN_VALUE;
    }

    @Override
    @SchemaElement(name = "marketPrecision", title = "Market Precision")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int getMarketPrecision () {
        return marketPrecision;
    }

    @Override
    public void setMarketPrecision (int value) {
        marketPrecision = value;
    }

    @Override
    public boolean hasMarketPrecision () {
        return marketPrecision != Integer.MIN_VALUE;
    }

    @Override
    public void nullifyMarketPrecision () {
        marketPrecision = Integer.MIN_VALUE;
    }

    @Override
    @SchemaElement(name = "minSize", title = "Min Size")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getMinSize () {
        return minSize;
    }

    @Override
    public void setMinSize (long value) {
        minSize = value;
    }

    @Override
    public boolean hasMinSize () {
        // Absence is a bit-for-bit match with Decimal64Utils.NULL; any other encoded value counts
        // as present.
        return minSize != lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMinSize () {
        minSize = lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    protected BitpandaCurrency createInstance () {
        return new BitpandaCurrency ();
    }

    @Override
    public BitpandaCurrency nullify () {
        super.nullify ();
        nullifyState ();
        nullifyBasePrecision ();
        nullifyQuotePrecision ();
        nullifyAmountPrecision ();
        nullifyMarketPrecision ();
        nullifyMinSize ();
        return this;
    }

    @Override
    public BitpandaCurrency reset() {
        super.reset ();
        state = null;
        basePrecision = Integer.MIN_VALUE;
        quotePrecision = Integer.MIN_VALUE;
        amountPrecision = Integer.MIN_VALUE;
        marketPrecision = Integer.MIN_VALUE;
        minSize = lansaren.dfp.Decimal64Utils.NULL;
        return this;
    }

    @Override
    public BitpandaCurrency clone() {
        BitpandaCurrency t = createInstance ();
        t.copyFrom (this);
        return t;
    }

    @Override
    public boolean equals (Object obj) {
        if (this == obj)
            return true;
    
        boolean superEquals = super.equals (obj);
        if (!superEquals)
            return false;

        if (!(obj instanceof BitpandaCurrencyInfo))
            return false;

        BitpandaCurrencyInfo other = (BitpandaCurrencyInfo) obj;
        if (this.hasState () != other.hasState ())
            return false;
        if (this.hasState ()) {
            // Differing lengths reject at once before any character comparison.
            if (this.getState ().length () != other.getState ().length ())
                return false;
            CharSequence s1 = this.getState ();
            CharSequence s2 = other.getState ();
            // Same-class pairs of MutableString, String or BinaryAsciiString use their own equals;
            // every other pairing, including two StringBuilders as installed by copyFrom, goes to
            // CharSequenceUtils.equals, since StringBuilder.equals compares identity only.
            if (((s1 instanceof MutableString) && (s2 instanceof MutableString)) ||
                ((s1 instanceof java.lang.String) && (s2 instanceof java.lang.String)) ||
                ((s1 instanceof BinaryAsciiString) && (s2 instanceof BinaryAsciiString))) {
                if (!s1.equals (s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals (s1, s2))
                    return false;
            }
        }

        if (this.hasBasePrecision () != other.hasBasePrecision ())
            return false;
        if (this.hasBasePrecision () && this.getBasePrecision () != other.getBasePrecision ())
            return false;

        if (this.hasQuotePrecision () != other.hasQuotePrecision ())
            return false;
        if (this.hasQuotePrecision () && this.getQuotePrecision () != other.getQuotePrecision ())
            return false;

        if (this.hasAmountPrecision () != other.hasAmountPrecision ())
            return false;
        if (this.hasAmountPrecision () && this.getAmountPrecision () != other.getAmountPrecision ())
            return false;

        if (this.hasMarketPrecision () != other.hasMarketPrecision ())
            return false;
        if (this.hasMarketPrecision () && this.getMarketPrecision () != other.getMarketPrecision ())
            return false;

        if (this.hasMinSize () != other.hasMinSize ())
            return false;
        // Present minSize values are compared through Decimal64Utils.equals rather than with == on
        // the raw bits.
        if (this.hasMinSize () && !lansaren.dfp.Decimal64Utils.equals (this.getMinSize (), other.getMinSize ()))
            return false;

        return true;
    }

    @Override
    public int hashCode () {
        // Starts from the superclass hash and folds in each present field as hash = 31 * hash +
        // fieldHash; absent fields add nothing. For example, a super hash of 1 with only
        // basePrecision 8 present gives 31 * 1 + 8 = 39.
        int hash = super.hashCode ();
        if (hasState ())
            hash = 31 * hash + getState ().toString ().hashCode ();
        if (hasBasePrecision ())
            hash = 31 * hash + ((int) getBasePrecision ());
        if (hasQuotePrecision ())
            hash = 31 * hash + ((int) getQuotePrecision ());
        if (hasAmountPrecision ())
            hash = 31 * hash + ((int) getAmountPrecision ());
        if (hasMarketPrecision ())
            hash = 31 * hash + ((int) getMarketPrecision ());
        if (hasMinSize ())
            hash = 31 * hash + ((int) (getMinSize () ^ (getMinSize () >>> 32)));
        return hash;
    }

    @Override
    public BitpandaCurrency copyFrom (RecordInfo template) {
        super.copyFrom (template);
        if (template instanceof BitpandaCurrencyInfo) {
            BitpandaCurrencyInfo t = (BitpandaCurrencyInfo) template;
            if (t.hasState ()) {
                // An existing StringBuilder is cleared and reused to avoid a new allocation;
                // otherwise a new one is created. Either way the characters are copied, so later
                // changes to the template's state do not reach this record.
                if (this.hasState () && this.getState () instanceof StringBuilder)
                    ((StringBuilder)this.getState ()).setLength(0);
                else
                    this.setState (new StringBuilder ());
                ((StringBuilder)this.getState ()).append (t.getState ());
            } else
                this.nullifyState ();

            if (t.hasBasePrecision ())
                this.setBasePrecision (t.getBasePrecision ());
            else
                this.nullifyBasePrecision ();

            if (t.hasQuotePrecision ())
                this.setQuotePrecision (t.getQuotePrecision ());
            else
                this.nullifyQuotePrecision ();

            if (t.hasAmountPrecision ())
                this.setAmountPrecision (t.getAmountPrecision ());
            else
                this.nullifyAmountPrecision ();

            if (t.hasMarketPrecision ())
                this.setMarketPrecision (t.getMarketPrecision ());
            else
                this.nullifyMarketPrecision ();

            if (t.hasMinSize ())
                this.setMinSize (t.getMinSize ());
            else
                this.nullifyMinSize ();

        }
        return this;
    }

    @Override
    public String toString () {
        StringBuilder str = new StringBuilder ();
        return toString (str).toString ();
    }

    @Override
    public StringBuilder toString (StringBuilder str) {
        str.append ("{ \"$type\":  \"BitpandaCurrency\"");
        if (hasState())
            str.append (", \"state\": \"").append (getState ()).append ("\"");
        if (hasBasePrecision())
            str.append (", \"basePrecision\": ").append (getBasePrecision ());
        if (hasQuotePrecision())
            str.append (", \"quotePrecision\": ").append (getQuotePrecision ());
        if (hasAmountPrecision())
            str.append (", \"amountPrecision\": ").append (getAmountPrecision ());
        if (hasMarketPrecision())
            str.append (", \"marketPrecision\": ").append (getMarketPrecision ());
        // minSize is written in decimal form via appendTo rather than with append, which would
        // print the raw long.
        if (hasMinSize()) {
            str.append (", \"minSize\": ");
            lansaren.dfp.Decimal64Utils.appendTo (getMinSize (), str);
        }
        if (hasCurrencyName())
            str.append (", \"currencyName\": \"").append (getCurrencyName ()).append ("\"");
        if (hasBaseCurrencyName())
            str.append (", \"baseCurrencyName\": \"").append (getBaseCurrencyName ()).append ("\"");
        if (hasVendorName())
            str.append (", \"vendorName\": \"").append (getVendorName ()).append ("\"");
        if (hasSecurity())
            str.append (", \"security\": \"").append (getSecurity ()).append ("\"");
        if (hasVendorFeedSecurity())
            str.append (", \"vendorFeedSecurity\": \"").append (getVendorFeedSecurity ()).append ("\"");
        if (hasVendorTradingSecurity())
            str.append (", \"vendorTradingSecurity\": \"").append (getVendorTradingSecurity ()).append ("\"");
        if (hasVendorBaseCurrency())
            str.append (", \"vendorBaseCurrency\": \"").append (getVendorBaseCurrency ()).append ("\"");
        if (hasVendorCurrency())
            str.append (", \"vendorCurrency\": \"").append (getVendorCurrency ()).append ("\"");
        if (hasVendorStatus())
            str.append (", \"vendorStatus\": \"").append (getVendorStatus ()).append ("\"");
        if (hasOrderPricePrecision()) {
            str.append (", \"orderPricePrecision\": ");
            lansaren.dfp.Decimal64Utils.appendTo (getOrderPricePrecision (), str);
        }
        if (hasOrderSizePrecision()) {
            str.append (", \"orderSizePrecision\": ");
            lansaren.dfp.Decimal64Utils.appendTo (getOrderSizePrecision (), str);
        }
        if (hasOrderPriceMultiplier()) {
            str.append (", \"orderPriceMultiplier\": ");
            lansaren.dfp.Decimal64Utils.appendTo (getOrderPriceMultiplier (), str);
        }
        if (hasOrderSizeMultiplier()) {
            str.append (", \"orderSizeMultiplier\": ");
            lansaren.dfp.Decimal64Utils.appendTo (getOrderSizeMultiplier (), str);
        }
        if (hasMinOrderSize()) {
            str.append (", \"minOrderSize\": ");
            lansaren.dfp.Decimal64Utils.appendTo (getMinOrderSize (), str);
        }
        if (hasMaxOrderSize()) {
            str.append (", \"maxOrderSize\": ");
            lansaren.dfp.Decimal64Utils.appendTo (getMaxOrderSize (), str);
        }
        if (hasOrderSizeCurrency())
            str.append (", \"orderSizeCurrency\": \"").append (getOrderSizeCurrency ()).append ("\"");
        if (hasMinOrderPrice()) {
            str.append (", \"minOrderPrice\": ");
            lansaren.dfp.Decimal64Utils.appendTo (getMinOrderPrice (), str);
        }
        if (hasMaxOrderPrice()) {
            str.append (", \"maxOrderPrice\": ");
            lansaren.dfp.Decimal64Utils.appendTo (getMaxOrderPrice (), str);
        }
        if (hasMakerCommission()) {
            str.append (", \"makerCommission\": ");
            lansaren.dfp.Decimal64Utils.appendTo (getMakerCommission (), str);
        }
        if (hasTakerCommission()) {
            str.append (", \"takerCommission\": ");
            lansaren.dfp.Decimal64Utils.appendTo (getTakerCommission (), str);
        }
        if (hasCommissionCurrency())
            str.append (", \"commissionCurrency\": \"").append (getCommissionCurrency ()).append ("\"");
        if (hasCurrencyType())
            str.append (", \"currencyType\": \"").append (getCurrencyType ()).append ("\"");
        if (hasBaseCurrency())
            str.append (", \"baseCurrency\": ").append (getBaseCurrency ());
        if (hasBaseCurrencyAlphanumeric())
            str.append (", \"baseCurrencyAlphanumeric\": ").append (getBaseCurrencyAlphanumeric ());
        if (hasPricingSource())
            str.append (", \"pricingSource\": \"").append (getPricingSource ()).append ("\"");
        if (hasInverseQuoted())
            str.append (", \"inverseQuoted\": ").append (getInverseQuoted ());
        if (hasExchangeId())
            str.append (", \"exchangeId\": \"").append (getExchangeId ()).append ("\"");
        if (hasBrokerID())
            str.append (", \"brokerID\": \"").append (getBrokerID ()).append ("\"");
        if (hasName())
            str.append (", \"name\": \"").append (getName ()).append ("\"");
        if (hasMultiplier())
            str.append (", \"multiplier\": ").append (getMultiplier ());
        if (hasTick())
            str.append (", \"tick\": ").append (getTick ());
        if (hasIssueDate())
            str.append (", \"issueDate\": \"").append (getIssueDate ()).append ("\"");
        if (hasInactiveDate())
            str.append (", \"inactiveDate\": \"").append (getInactiveDate ()).append ("\"");
        if (hasCurrencyCode())
            str.append (", \"currencyCode\": ").append (getCurrencyCode ());
        if (hasCurrencyAlphanumeric())
            str.append (", \"currencyAlphanumeric\": ").append (getCurrencyAlphanumeric ());
        if (hasCalendar())
            str.append (", \"calendar\": \"").append (getCalendar ()).append ("\"");
        // The timestamp combines the millisecond time with the nano time, cast to int, through
        // formatNanos.
        if (hasTimeStampMs())
            str.append (", \"timestamp\": \"").append (formatNanos (getTimeStampMs(), (int)getNanoTime())).append ("\"");
        if (hasInstrumentType())
            str.append (", \"instrumentType\": \"").append (getInstrumentType ()).append ("\"");
        if (hasSymbol())
            str.append (", \"symbol\": \"").append (getSymbol ()).append ("\"");
        // Closes the object and returns the same builder passed in, so callers can keep appending.
        str.append ("}");
        return str;
    }

}
