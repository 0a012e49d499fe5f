/*
 * Holds one JEX crypto-future record as mutable fields on top of the inherited CryptoFuture ones.
 * Each field can be absent, marked by a sentinel value that its has method tests and its nullify
 * method writes back. Callers set fields, read them with get or is only after checking has, and
 * wipe them with nullify or reset. copyFrom, clone, equals and hashCode all delegate to the parent
 * first and then walk the same eight extra fields, and toString prints every present field as
 * JSON-style text, so a new field needs an entry in each of them.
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

@SchemaElement(name = "lansaren.securitymaster.messages.JEXFuture", title = "JEX Future")
@Vendors("JEX")
public class JEXFuture extends CryptoFuture implements JEXFutureInterface {
    /**
     * getName returns the fully qualified name, "lansaren.securitymaster.messages.JEXFuture",
     * which is the same string as the SchemaElement name on the class.
     */
    public static final String CLASS_NAME = JEXFuture.class.getName();

    /**
     * Integer.MIN_VALUE means absent, so a real precision of Integer.MIN_VALUE cannot be stored:
     * setting it makes hasBaseAssetPrecision return false. quotePrecision uses the same rule.
     */
    protected int baseAssetPrecision = Integer.MIN_VALUE;
    protected int quotePrecision = Integer.MIN_VALUE;
    /**
     * null means absent; the field holds whatever CharSequence it was given, or a StringBuilder
     * after copyFrom.
     */
    protected CharSequence orderTypes = null;
    /**
     * Tri-state byte: -1 is absent, 0 is false, 1 is true.
     */
    protected byte icebergAllowed = -1;
    /**
     * These four fields hold Decimal64-encoded bits, not plain integers, and Decimal64Utils.NULL
     * marks them absent.
     */
    protected long priceMin = Decimal64Utils.NULL;
    protected long priceMax = Decimal64Utils.NULL;
    protected long lotSizeMin = Decimal64Utils.NULL;
    protected long lotSizeMax = Decimal64Utils.NULL;


    /**
     * When the field is absent, the getter returns the raw sentinel Integer.MIN_VALUE, so callers
     * should check hasBaseAssetPrecision first.
     */
    @SchemaElement(name = "baseAssetPrecision", title = "Base Asset Precision")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    @Override
    public int getBaseAssetPrecision() {
        return baseAssetPrecision;
    }

    @Override
    public void setBaseAssetPrecision(int value) {
        this.baseAssetPrecision = value;
    }

    @Override
    public boolean hasBaseAssetPrecision() {
        return this.baseAssetPrecision != Integer.MIN_VALUE;
    }

    @Override
    public void nullifyBaseAssetPrecision() {
        this.baseAssetPrecision = Integer.MIN_VALUE;
    }

    @SchemaElement(name = "quotePrecision", title = "Quote Precision")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    @Override
    public int getQuotePrecision() {
        return quotePrecision;
    }

    @Override
    public void setQuotePrecision(int value) {
        this.quotePrecision = value;
    }

    @Override
    public boolean hasQuotePrecision() {
        return this.quotePrecision != Integer.MIN_VALUE;
    }

    @Override
    public void nullifyQuotePrecision() {
        this.quotePrecision = Integer.MIN_VALUE;
    }

    @SchemaElement(name = "orderTypes", title = "Order Types")
    @SchemaType(isNullable = true)
    @Override
    public CharSequence getOrderTypes() {
        // Returns the stored reference, which may be null. If it is the StringBuilder that
        // copyFrom made, a later copyFrom on this record changes its contents in place.
        return orderTypes;
    }

    @Override
    public void setOrderTypes(CharSequence value) {
        // The reference is stored without copying. If the value is a StringBuilder, a later
        // copyFrom on this record clears and refills that same builder, so the caller's object is
        // overwritten.
        this.orderTypes = value;
    }

    @Override
    public boolean hasOrderTypes() {
        return this.orderTypes != null;
    }

    @Override
    public void nullifyOrderTypes() {
        this.orderTypes = null;
    }

    // icebergAllowed
    @SchemaElement(name = "icebergAllowed", title = "Iceberg Allowed")
    @SchemaType(isNullable = true)
    @Override
    public boolean isIcebergAllowed() {
        // Returns false both when the flag is false and when it is absent, so only
        // hasIcebergAllowed tells those two apart.
        return this.icebergAllowed == 1;
    }

    @Override
    public void setIcebergAllowed(boolean value) {
        // Writes only 0 or 1, never -1, so hasIcebergAllowed is true after any call.
        this.icebergAllowed = (byte) (value ? 1 : 0);
    }

    @Override
    public boolean hasIcebergAllowed() {
        return this.icebergAllowed != -1;
    }

    @Override
    public void nullifyIcebergAllowed() {
        this.icebergAllowed = -1;
    }

    @SchemaElement(name = "priceMin", title = "Price Min")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    @Override
    public long getPriceMin() {
        // Returns raw Decimal64 bits; use Decimal64Utils to read or print them as a number.
        return priceMin;
    }

    @Override
    public void setPriceMin(long value) {
        // The value must already be Decimal64-encoded. Passing Decimal64Utils.NULL has the same
        // effect as nullifyPriceMin, and the same holds for the other three decimal setters.
        this.priceMin = value;
    }

    @Override
    public boolean hasPriceMin() {
        return this.priceMin != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyPriceMin() {
        this.priceMin = Decimal64Utils.NULL;
    }

    @SchemaElement(name = "priceMax", title = "Price Max")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    @Override
    public long getPriceMax() {
        return priceMax;
    }

    @Override
    public void setPriceMax(long value) {
        this.priceMax = value;
    }

    @Override
    public boolean hasPriceMax() {
        return this.priceMax != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyPriceMax() {
        this.priceMax = Decimal64Utils.NULL;
    }

    @SchemaElement(name = "lotSizeMin", title = "Lot Size (Min)")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    @Override
    public long getLotSizeMin() {
        return lotSizeMin;
    }

    @Override
    public void setLotSizeMin(long value) {
        this.lotSizeMin = value;
    }

    @Override
    public boolean hasLotSizeMin() {
        return this.lotSizeMin != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyLotSizeMin() {
        this.lotSizeMin = Decimal64Utils.NULL;
    }

    @SchemaElement(name = "lotSizeMax", title = "Lot Size (Max)")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    @Override
    public long getLotSizeMax() {
        return lotSizeMax;
    }

    @Override
    public void setLotSizeMax(long value) {
        this.lotSizeMax = value;
    }

    @Override
    public boolean hasLotSizeMax() {
        return this.lotSizeMax != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyLotSizeMax() {
        this.lotSizeMax = Decimal64Utils.NULL;
    }


    @Override
    protected JEXFuture createInstance() {
        // clone relies on this to build the new object before copying into it.
        return new JEXFuture();
    }

    @Override
    public JEXFuture nullify() {
        // The parent runs first so the inherited fields are cleared too. Returning this lets calls
        // chain.
        super.nullify();
        nullifyBaseAssetPrecision();
        nullifyQuotePrecision();
        nullifyOrderTypes();
        nullifyIcebergAllowed();
        nullifyPriceMin();
        nullifyPriceMax();
        nullifyLotSizeMin();
        nullifyLotSizeMax();
        return this;
    }

    @Override
    public JEXFuture reset() {
        // reset writes the same sentinels directly instead of calling the nullify methods, so a
        // subclass override of a nullify method does not run here.
        super.reset();

        this.baseAssetPrecision = Integer.MIN_VALUE;
        this.quotePrecision = Integer.MIN_VALUE;
        this.orderTypes = null;
        this.icebergAllowed = -1;
        this.priceMin = Decimal64Utils.NULL;
        this.priceMax = Decimal64Utils.NULL;
        this.lotSizeMin = Decimal64Utils.NULL;
        this.lotSizeMax = Decimal64Utils.NULL;

        return this;
    }

    @Override
    public JEXFuture clone() {
        JEXFuture t = createInstance();
        // copyFrom copies every field from this record, including orderTypes into a fresh
        // StringBuilder, so the clone does not share that sequence with this record.
        t.copyFrom(this);
        return t;
    }

    @Override
    public boolean equals(Object obj) {
        // An identity match skips all field comparisons.
        if(obj == this) return true;
        // The parent compares its own fields before the cast below runs.
        boolean eq = super.equals(obj);
        if(!eq) return false;

        if(!(obj instanceof JEXFutureInfo)) return false;
        JEXFutureInfo t = (JEXFutureInfo) obj;

        // Presence must match first. Values are compared only when both sides have the field, so
        // two absent fields count as equal whatever raw bits they hold.
        if(this.hasBaseAssetPrecision() != t.hasBaseAssetPrecision()) return false;
        if(this.hasBaseAssetPrecision() && this.getBaseAssetPrecision() != t.getBaseAssetPrecision()) return false;
        if(this.hasQuotePrecision() != t.hasQuotePrecision()) return false;
        if(this.hasQuotePrecision() && this.getQuotePrecision() != t.getQuotePrecision()) return false;
        if(this.hasOrderTypes() != t.hasOrderTypes()) return false;
        if(this.hasOrderTypes()) {
            // Presence already matched, so t's orderTypes is not null here. Comparing lengths
            // first rejects a mismatch cheaply.
            if(this.getOrderTypes().length() != t.getOrderTypes().length()) return false;
            CharSequence s1 = this.getOrderTypes();
            CharSequence s2 = t.getOrderTypes();
            // Pairs of the same listed type use their own equals. Every other pair goes to
            // CharSequenceUtils.equals, including two StringBuilders as copyFrom produces, because
            // StringBuilder.equals compares identity.
            if((s1 instanceof MutableString && s2 instanceof MutableString) ||
                    ((s1 instanceof String && s2 instanceof String)) ||
                    ((s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString))) {
                if(!s1.equals(s2)) return false;
            } else {
                if(!CharSequenceUtils.equals(s1, s2)) return false;
            }
        }
        if(this.hasIcebergAllowed() != t.hasIcebergAllowed()) return false;
        if(this.hasIcebergAllowed() && this.isIcebergAllowed() != t.isIcebergAllowed()) return false;
        if(this.hasPriceMin() != t.hasPriceMin()) return false;
        // Decimal64Utils.equals is used instead of == on the raw longs.
        if(this.hasPriceMin() && !Decimal64Utils.equals(this.getPriceMin(), t.getPriceMin())) return false;
        if(this.hasPriceMax() != t.hasPriceMax()) return false;
        if(this.hasPriceMax() && !Decimal64Utils.equals(this.getPriceMax(), t.getPriceMax())) return false;
        if(this.hasLotSizeMin() != t.hasLotSizeMin()) return false;
        if(this.hasLotSizeMin() && !Decimal64Utils.equals(this.getLotSizeMin(), t.getLotSizeMin())) return false;
        if(this.hasLotSizeMax() != t.hasLotSizeMax()) return false;
        if(this.hasLotSizeMax() && !Decimal64Utils.equals(this.getLotSizeMax(), t.getLotSizeMax())) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // 31 is the usual multiplier. Absent fields are skipped without multiplying, so a record
        // with only quotePrecision 8 and parent hash h gives 31*h+8.
        final int prime = 31;
        int result = super.hashCode();
        if (hasBaseAssetPrecision()) result = prime * result + getBaseAssetPrecision();
        if (hasQuotePrecision()) result = prime * result + getQuotePrecision();
        // Hashing the toString form makes a String and a StringBuilder with the same characters
        // hash alike, which fits the mixed-type branch in equals.
        if (hasOrderTypes()) result = prime * result + getOrderTypes().toString().hashCode();
        // 1231 and 1237 are the constants Boolean.hashCode uses for true and false.
        if (hasIcebergAllowed()) result = prime * result + (isIcebergAllowed() ? 1231 : 1237);
        // XORs the high 32 bits into the low 32 bits of the raw Decimal64 bits, as Long.hashCode
        // does.
        if (hasPriceMin()) result = prime * result + (int) (getPriceMin() ^ (getPriceMin() >>> 32));
        if (hasPriceMax()) result = prime * result + (int) (getPriceMax() ^ (getPriceMax() >>> 32));
        if (hasLotSizeMin()) result = prime * result + (int) (getLotSizeMin() ^ (getLotSizeMin() >>> 32));
        if (hasLotSizeMax()) result = prime * result + (int) (getLotSizeMax() ^ (getLotSizeMax() >>> 32));
        return result;
    }

    @Override
    public JEXFuture copyFrom(RecordInfo template) {
        // The parent copies the inherited fields first.
        super.copyFrom(template);

        // If the template is not a JEXFutureInfo, the JEX fields keep their previous values; they
        // are not nullified.
        if(template instanceof JEXFutureInfo) {
            JEXFutureInfo t = (JEXFutureInfo) template;
            // A field absent in the template is nullified here, so the copy mirrors presence as
            // well as values.
            if(t.hasBaseAssetPrecision()) this.setBaseAssetPrecision(t.getBaseAssetPrecision());
            else this.nullifyBaseAssetPrecision();
            if(t.hasQuotePrecision()) this.setQuotePrecision(t.getQuotePrecision());
            else this.nullifyQuotePrecision();
            if(t.hasOrderTypes()) {
                // An existing StringBuilder is reused and emptied with setLength(0); otherwise a
                // new one is made. The append copies characters, so later changes to the
                // template's sequence do not reach this record.
                if(this.hasOrderTypes() && this.getOrderTypes() instanceof StringBuilder)
                    ((StringBuilder) this.getOrderTypes()).setLength(0);
                else this.setOrderTypes(new StringBuilder());
                ((StringBuilder) this.getOrderTypes()).append(t.getOrderTypes());
            }
            else this.nullifyOrderTypes();
            if(t.hasIcebergAllowed()) this.setIcebergAllowed(t.isIcebergAllowed());
            else this.nullifyIcebergAllowed();
            if(t.hasPriceMin()) this.setPriceMin(t.getPriceMin());
            else this.nullifyPriceMin();
            if(t.hasPriceMax()) this.setPriceMax(t.getPriceMax());
            else this.nullifyPriceMax();
            if(t.hasLotSizeMin()) this.setLotSizeMin(t.getLotSizeMin());
            else this.nullifyLotSizeMin();
            if(t.hasLotSizeMax()) this.setLotSizeMax(t.getLotSizeMax());
            else this.nullifyLotSizeMax();
        }

        return this;
    }

    @Override
    public String toString() {
        // Builds a fresh StringBuilder and delegates to the overload that appends to a caller's
        // builder.
        StringBuilder str = new StringBuilder();
        return toString(str).toString();
    }

    @Override
    public StringBuilder toString(StringBuilder str) {
        // Each present field appends ", key: value", and absent fields are left out. For example,
        // a record with only quotePrecision 8 prints { "$type":  "JEXFuture", "quotePrecision":
        // 8}.
        str.append("{ \"$type\":  \"JEXFuture\"");
        if (hasBaseAssetPrecision()) {
            str.append(", \"baseAssetPrecision\": ").append(getBaseAssetPrecision());
        }
        if (hasQuotePrecision()) {
            str.append(", \"quotePrecision\": ").append(getQuotePrecision());
        }
        if (hasOrderTypes()) {
            // Text values are wrapped in quotes as they are, without changing their characters.
            str.append(", \"orderTypes\": \"").append(getOrderTypes()).append("\"");
        }
        if (hasIcebergAllowed()) {
            str.append(", \"icebergAllowed\": ").append(isIcebergAllowed());
        }
        if (hasPriceMin()) {
            str.append(", \"priceMin\": ");
            // appendTo writes the decimal as text, not its raw long bits.
            Decimal64Utils.appendTo(getPriceMin(), str);
        }
        if (hasPriceMax()) {
            str.append(", \"priceMax\": ");
            Decimal64Utils.appendTo(getPriceMax(), str);
        }
        if (hasLotSizeMin()) {
            str.append(", \"lotSizeMin\": ");
            Decimal64Utils.appendTo(getLotSizeMin(), str);
        }
        if (hasLotSizeMax()) {
            str.append(", \"lotSizeMax\": ");
            Decimal64Utils.appendTo(getLotSizeMax(), str);
        }
        // The inherited fields follow this class's own fields, in a fixed order.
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
        if (hasIsInversed()) {
            str.append(", \"isInversed\": ").append(isInversed());
        }
        if (hasIsIndex()) {
            str.append(", \"isIndex\": ").append(isIndex());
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
        if (hasExpirationDate()) {
            str.append(", \"expirationDate\": \"").append(getExpirationDate()).append("\"");
        }
        if (hasFirstTradedDate()) {
            str.append(", \"firstTradedDate\": \"").append(getFirstTradedDate()).append("\"");
        }
        if (hasLastTradedDate()) {
            str.append(", \"lastTradedDate\": \"").append(getLastTradedDate()).append("\"");
        }
        if (hasRollDate()) {
            str.append(", \"rollDate\": \"").append(getRollDate()).append("\"");
        }
        if (hasFirstNoticeDate()) {
            str.append(", \"firstNoticeDate\": \"").append(getFirstNoticeDate()).append("\"");
        }
        if (hasContractMonth()) {
            str.append(", \"contractMonth\": ").append(getContractMonth());
        }
        if (hasContractYear()) {
            str.append(", \"contractYear\": ").append(getContractYear());
        }
        if (hasRootSymbol()) {
            str.append(", \"rootSymbol\": \"").append(getRootSymbol()).append("\"");
        }
        if (hasPriceFormat()) {
            str.append(", \"priceFormat\": ");
            // The price format writes itself into the same builder, without surrounding quotes.
            getPriceFormat().toString(str);
        }
        if (hasContractMonths()) {
            str.append(", \"contractMonths\": \"").append(getContractMonths()).append("\"");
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
        // The timestamp text comes from formatNanos, given the millisecond time and the nanosecond
        // part cast to int.
        if(hasTimeStampMs()) str.append(", \"timestamp\": \"").append(formatNanos(getTimeStampMs(), (int) getNanoTime())).append("\"");
        if (hasInstrumentType()) {
            str.append(", \"instrumentType\": \"").append(getInstrumentType()).append("\"");
        }
        if (hasSymbol()) {
            str.append(", \"symbol\": \"").append(getSymbol()).append("\"");
        }
        // The closing brace is appended even when no field is present, which gives { "$type":
        // "JEXFuture"}.
        str.append("}");
        return str;
    }
}
