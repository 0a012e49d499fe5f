/*
 * Holds one Bittrex currency description as a mutable record that adds nine optional fields to the
 * inherited CryptoCurrency ones. Each field marks absence with a sentinel value (null for text,
 * Decimal64Utils.NULL for the decimal, -1 for the byte-backed flags, Long.MIN_VALUE for the
 * timestamp), and every has method tests against that sentinel. nullify and reset clear the
 * inherited fields through super and then these, copyFrom fills this object from another record,
 * and clone combines createInstance with copyFrom. equals, hashCode and toString look only at
 * fields whose has method is true, so absent fields never affect comparison, hashing or output.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

/**
 * Bittrex currency description.
 */
@SchemaElement(name = "lansaren.securitymaster.messages.BittrexCurrency", title = "Bittrex Currency")
@Vendors("BITTREX")
public class BittrexCurrency extends CryptoCurrency implements BittrexCurrencyInterface {

    /**
     * Fully qualified class name, the same string as the SchemaElement name above.
     */
    public static final String CLASS_NAME = BittrexCurrency.class.getName();

    /**
     * Null means absent; the object held is whatever the caller passed to the setter, or a
     * StringBuilder owned by this record after copyFrom.
     */
    protected CharSequence marketCurrencyLong = null;

    protected CharSequence baseCurrencyLong = null;

    /**
     * Decimal64 value carried in a raw long; Decimal64Utils.NULL marks it absent, so the bits are
     * not an ordinary long number.
     */
    @Decimal
    protected long minTradeSize = Decimal64Utils.NULL;

    /**
     * Three-state flag: 1 is true, 0 is false, -1 is absent, which a plain boolean could not hold.
     */
    protected byte isActive = -1;

    /**
     * Same 1 / 0 / -1 encoding as isActive.
     */
    protected byte isRestricted = -1;

    /**
     * Timestamp as a long; Long.MIN_VALUE is the absent marker, so that exact value cannot be kept
     * as a real time.
     */
    protected long created = Long.MIN_VALUE;

    protected CharSequence notice = null;

    /**
     * Same 1 / 0 / -1 encoding as isActive.
     */
    protected byte isSponsored = -1;

    protected CharSequence logoUrl = null;

    /**
     * Returns the stored reference as is, possibly a StringBuilder that a later copyFrom clears
     * and refills in place, so a caller wanting a stable value should copy it.
     */
    @Override
    @SchemaElement(name = "marketCurrencyLong", title = "Market Currency Long")
    @SchemaType(isNullable = true)
    public CharSequence getMarketCurrencyLong() {

        return marketCurrencyLong;
    }

    @Override
    public void setMarketCurrencyLong(CharSequence value) {

        this.marketCurrencyLong = value;
    }

    @Override
    public boolean hasMarketCurrencyLong() {

        return this.marketCurrencyLong != null;
    }

    @Override
    public void nullifyMarketCurrencyLong() {

        this.marketCurrencyLong = null;
    }

    @Override
    @SchemaElement(name = "baseCurrencyLong", title = "Base Currency Long")
    @SchemaType(isNullable = true)
    public CharSequence getBaseCurrencyLong() {

        return baseCurrencyLong;
    }

    @Override
    public void setBaseCurrencyLong(CharSequence value) {

        this.baseCurrencyLong = value;
    }

    @Override
    public boolean hasBaseCurrencyLong() {

        return this.baseCurrencyLong != null;
    }

    @Override
    public void nullifyBaseCurrencyLong() {

        this.baseCurrencyLong = null;
    }

    @Override
    @Decimal
    @SchemaElement(name = "minTradeSize", title = "Min Trade Size")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long getMinTradeSize() {

        return minTradeSize;
    }

    /**
     * Stores the bits unchanged; passing Decimal64Utils.NULL has the same effect as calling
     * nullifyMinTradeSize.
     */
    @Override
    public void setMinTradeSize(@Decimal long value) {

        this.minTradeSize = value;
    }

    /**
     * Present means the bits differ from Decimal64Utils.NULL; a stored zero counts as present.
     */
    @Override
    public boolean hasMinTradeSize() {

        return this.minTradeSize != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMinTradeSize() {

        this.minTradeSize = Decimal64Utils.NULL;
    }

    /**
     * Returns false both for a stored false (0) and for an absent flag (-1), so hasIsActive is
     * needed to tell them apart.
     */
    @Override
    @SchemaElement(name = "isActive", title = "Is Active")
    @SchemaType(isNullable = true)
    public boolean isActive() {

        return this.isActive == 1;
    }

    /**
     * Maps true to 1 and false to 0; -1 can only be set through nullifyIsActive or reset.
     */
    @Override
    public void setIsActive(boolean value) {

        this.isActive = (byte) (value ? 1 : 0);
    }

    @Override
    public boolean hasIsActive() {

        return this.isActive != -1;
    }

    @Override
    public void nullifyIsActive() {

        this.isActive = -1;
    }

    @Override
    @SchemaElement(name = "isRestricted", title = "Is Restricted")
    @SchemaType(isNullable = true)
    public boolean isRestricted() {

        return this.isRestricted == 1;
    }

    @Override
    public void setIsRestricted(boolean value) {

        this.isRestricted = (byte) (value ? 1 : 0);
    }

    @Override
    public boolean hasIsRestricted() {

        return this.isRestricted != -1;
    }

    @Override
    public void nullifyIsRestricted() {

        this.isRestricted = -1;
    }

    /**
     * Annotated as a TIMESTAMP; the getter returns the raw long, which is Long.MIN_VALUE when
     * absent.
     */
    @Override
    @SchemaElement(name = "created", title = "Created")
    @SchemaType(isNullable = true, dataType = SchemaDataType.TIMESTAMP)
    public long getCreated() {

        return created;
    }

    /**
     * Passing Long.MIN_VALUE leaves hasCreated false, the same as nullifyCreated.
     */
    @Override
    public void setCreated(long value) {

        this.created = value;
    }

    @Override
    public boolean hasCreated() {

        // A created time of 0 counts as present; only Long.MIN_VALUE is absent.
        return this.created != Long.MIN_VALUE;
    }

    @Override
    public void nullifyCreated() {

        this.created = Long.MIN_VALUE;
    }

    @Override
    @SchemaElement(name = "notice", title = "Notice")
    @SchemaType(isNullable = true)
    public CharSequence getNotice() {

        return notice;
    }

    @Override
    public void setNotice(CharSequence value) {

        this.notice = value;
    }

    @Override
    public boolean hasNotice() {

        return this.notice != null;
    }

    @Override
    public void nullifyNotice() {

        this.notice = null;
    }

    /**
     * Same encoding as isActive: false is returned for both 0 and -1.
     */
    @Override
    @SchemaElement(name = "isSponsored", title = "Is Sponsored")
    @SchemaType(isNullable = true)
    public boolean isSponsored() {

        return this.isSponsored == 1;
    }

    @Override
    public void setIsSponsored(boolean value) {

        this.isSponsored = (byte) (value ? 1 : 0);
    }

    @Override
    public boolean hasIsSponsored() {

        return this.isSponsored != -1;
    }

    @Override
    public void nullifyIsSponsored() {

        this.isSponsored = -1;
    }

    @Override
    @SchemaElement(name = "logoUrl", title = "Logo URL")
    @SchemaType(isNullable = true)
    public CharSequence getLogoUrl() {

        return logoUrl;
    }

    @Override
    public void setLogoUrl(CharSequence value) {

        this.logoUrl = value;
    }

    @Override
    public boolean hasLogoUrl() {

        return this.logoUrl != null;
    }

    @Override
    public void nullifyLogoUrl() {

        this.logoUrl = null;
    }

    /**
     * Factory used by clone to get an empty instance of this type before copying into it.
     */
    @Override
    protected BittrexCurrency createInstance() {

        return new BittrexCurrency();
    }

    /**
     * Clears the inherited fields through super.nullify, then each Bittrex field through its own
     * nullify method, and returns this for chaining.
     */
    @Override
    public BittrexCurrency nullify() {

        super.nullify();
        nullifyMarketCurrencyLong();
        nullifyBaseCurrencyLong();
        nullifyMinTradeSize();
        nullifyIsActive();
        nullifyIsRestricted();
        nullifyCreated();
        nullifyNotice();
        nullifyIsSponsored();
        nullifyLogoUrl();
        return this;
    }

    @Override
    public BittrexCurrency reset() {

        // Calls super.reset first, then writes the same sentinels as the field initializers
        // directly, so these nine fields end up as in a new instance.
        super.reset();

        this.marketCurrencyLong = null;
        this.baseCurrencyLong = null;
        this.minTradeSize = Decimal64Utils.NULL;
        this.isActive = -1;
        this.isRestricted = -1;
        this.created = Long.MIN_VALUE;
        this.notice = null;
        this.isSponsored = -1;
        this.logoUrl = null;

        return this;
    }

    /**
     * Copies through copyFrom, so text fields of the clone are new StringBuilders with the same
     * characters rather than shared references, since an empty new instance holds no StringBuilder
     * to reuse.
     */
    @Override
    public BittrexCurrency clone() {

        BittrexCurrency t = createInstance();
        t.copyFrom(this);
        return t;
    }

    /**
     * Compares the inherited fields through super.equals first, then each Bittrex field: the has
     * results must match, and values are compared only when both are present.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        // A false from the inherited comparison ends the check before any Bittrex field is looked
        // at.
        boolean superEquals = super.equals(obj);

        if (!superEquals) {
            return false;
        }

        // Even when super.equals passes, obj must expose the Bittrex fields; a CryptoCurrencyInfo
        // that is not a BittrexCurrencyInfo gives false here.
        if (!(obj instanceof BittrexCurrencyInfo)) {
            return false;
        }

        BittrexCurrencyInfo other = (BittrexCurrencyInfo) obj;

        // A field present on one side and absent on the other makes the records unequal even if
        // every other field matches.
        if (hasMarketCurrencyLong() != other.hasMarketCurrencyLong()) {
            return false;
        }

        if (hasMarketCurrencyLong ()) {
            // Differing lengths settle inequality before any character comparison; both values are
            // non-null here because both has methods returned true.
            if (getMarketCurrencyLong ().length() != other.getMarketCurrencyLong ().length()) {
                return false;
            }

            CharSequence s1 = getMarketCurrencyLong();
            CharSequence s2 = other.getMarketCurrencyLong();

            // When both values share one of these three classes, that class's own equals is used;
            // mixed classes, such as a String against a StringBuilder installed by copyFrom, fall
            // back to CharSequenceUtils.equals.
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                    (s1 instanceof String && s2 instanceof String) ||
                    (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2)) {
                    return false;
                }
            } else if (!CharSequenceUtils.equals (s1, s2)) {
                return false;
            }
        }

        if (hasBaseCurrencyLong() != other.hasBaseCurrencyLong()) {
            return false;
        }

        if (hasBaseCurrencyLong ()) {

            // Same length check and class-based comparison as for marketCurrencyLong above.
            if (getBaseCurrencyLong ().length() != other.getBaseCurrencyLong ().length()) {
                return false;
            }

            CharSequence s1 = getBaseCurrencyLong();
            CharSequence s2 = other.getBaseCurrencyLong();

            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                    (s1 instanceof String && s2 instanceof String) ||
                    (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2)) {
                    return false;
                }
            } else if (!CharSequenceUtils.equals (s1, s2)) {
                return false;
            }
        }

        if (hasMinTradeSize() != other.hasMinTradeSize()) {
            return false;
        }

        // Decimal values go through Decimal64Utils.equals rather than a comparison of the raw long
        // bits.
        if (hasMinTradeSize() && (!Decimal64Utils.equals(getMinTradeSize(), other.getMinTradeSize()))) {
            return false;
        }

        if (hasIsActive() != other.hasIsActive()) {
            return false;
        }

        // Reached only when both flags are present, so isActive() being false here means a stored
        // 0 on that side.
        if (hasIsActive() && (isActive() != other.isActive())) {
            return false;
        }

        if (hasIsRestricted() != other.hasIsRestricted()) {
            return false;
        }

        if (hasIsRestricted() && (isRestricted() != other.isRestricted())) {
            return false;
        }

        if (hasCreated() != other.hasCreated()) {
            return false;
        }

        if (hasCreated() && (getCreated() != other.getCreated())) {
            return false;
        }

        if (hasNotice() != other.hasNotice()) {
            return false;
        }

        if (hasNotice ()) {
            if (getNotice ().length() != other.getNotice ().length()) {
                return false;
            }

            CharSequence s1 = getNotice();
            CharSequence s2 = other.getNotice();

            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                    (s1 instanceof String && s2 instanceof String) ||
                    (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2)) {
                    return false;
                }
            } else if (!CharSequenceUtils.equals (s1, s2)) {
                return false;
            }
        }

        if (hasIsSponsored() != other.hasIsSponsored()) {
            return false;
        }

        if (hasIsSponsored() && (isSponsored() != other.isSponsored())) {
            return false;
        }

        if (hasLogoUrl() != other.hasLogoUrl()) {
            return false;
        }

        if (hasLogoUrl ()) {
            if (getLogoUrl ().length() != other.getLogoUrl ().length()) {
                return false;
            }

            CharSequence s1 = getLogoUrl();
            CharSequence s2 = other.getLogoUrl();

            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                    (s1 instanceof String && s2 instanceof String) ||
                    (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2)) {
                    return false;
                }
            } else if (!CharSequenceUtils.equals (s1, s2)) {
                return false;
            }
        }

        // Presence agreed for every Bittrex field and all present values matched.
        return true;
    }

    /**
     * Starts from the inherited hash and folds in each present field with the multiply-by-31 step;
     * absent fields add nothing, in line with equals, which ignores their values.
     */
    @Override
    public int     hashCode () {

        int hash = super.hashCode();

        if (hasMarketCurrencyLong()) {
            // Hashes the String form, so a String and a StringBuilder holding the same characters
            // give the same value whatever their class.
            hash = hash * 31 + getMarketCurrencyLong().toString().hashCode();
        }
        if (hasBaseCurrencyLong()) {
            hash = hash * 31 + getBaseCurrencyLong().toString().hashCode();
        }
        if (hasMinTradeSize()) {
            // Folds the 64 bits into an int the same way Long.hashCode does, high half XOR low
            // half.
            hash = hash * 31 + (int) (getMinTradeSize() ^ (getMinTradeSize() >>> 32));
        }
        if (hasIsActive()) {
            // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
            hash = hash * 31 + (isActive() ? 1231 : 1237);
        }
        if (hasIsRestricted()) {
            hash = hash * 31 + (isRestricted() ? 1231 : 1237);
        }
        if (hasCreated()) {
            hash = hash * 31 + (int) (getCreated() ^ (getCreated() >>> 32));
        }
        if (hasNotice()) {
            hash = hash * 31 + getNotice().toString().hashCode();
        }
        if (hasIsSponsored()) {
            hash = hash * 31 + (isSponsored() ? 1231 : 1237);
        }
        if (hasLogoUrl()) {
            hash = hash * 31 + getLogoUrl().toString().hashCode();
        }

        return hash;
    }

    /**
     * Copies inherited fields through super.copyFrom, then the Bittrex fields only when template
     * is a BittrexCurrencyInfo; any other template leaves this record's Bittrex fields as they
     * were.
     */
    @Override
    public BittrexCurrency copyFrom(RecordInfo template) {

        super.copyFrom(template);

        if (template instanceof BittrexCurrencyInfo) {
            BittrexCurrencyInfo t = (BittrexCurrencyInfo) template;

            if (t.hasMarketCurrencyLong()) {
                // Reuses this record's own StringBuilder by clearing it, and otherwise installs a
                // new one; either way the characters are appended by value, so later changes to
                // the template's text do not reach this record.
                if (hasMarketCurrencyLong() && (getMarketCurrencyLong() instanceof StringBuilder)) {
                    ((StringBuilder) getMarketCurrencyLong()).setLength(0);
                } else {
                    setMarketCurrencyLong(new StringBuilder());
                }

                ((StringBuilder) getMarketCurrencyLong()).append(t.getMarketCurrencyLong());
            } else {
                // An absent value in the template clears the field here too, rather than keeping
                // the old value.
                nullifyMarketCurrencyLong();
            }

            if (t.hasBaseCurrencyLong()) {
                if (hasBaseCurrencyLong() && (getBaseCurrencyLong() instanceof StringBuilder)) {
                    ((StringBuilder) getBaseCurrencyLong()).setLength(0);
                } else {
                    setBaseCurrencyLong(new StringBuilder());
                }

                ((StringBuilder) getBaseCurrencyLong()).append(t.getBaseCurrencyLong());
            } else {
                nullifyBaseCurrencyLong();
            }

            // Scalar fields copy the value directly; since a present value differs from the
            // sentinel, hasMinTradeSize is true afterwards.
            if (t.hasMinTradeSize()) {
                setMinTradeSize(t.getMinTradeSize());
            } else {
                nullifyMinTradeSize();
            }

            if (t.hasIsActive()) {
                setIsActive(t.isActive());
            } else {
                nullifyIsActive();
            }

            if (t.hasIsRestricted()) {
                setIsRestricted(t.isRestricted());
            } else {
                nullifyIsRestricted();
            }

            if (t.hasCreated()) {
                setCreated(t.getCreated());
            } else {
                nullifyCreated();
            }

            // Notice and logoUrl are copied the same way as the two currency-name fields.
            if (t.hasNotice()) {
                if (hasNotice() && (getNotice() instanceof StringBuilder)) {
                    ((StringBuilder) getNotice()).setLength(0);
                } else {
                    setNotice(new StringBuilder());
                }

                ((StringBuilder) getNotice()).append(t.getNotice());
            } else {
                nullifyNotice();
            }

            if (t.hasIsSponsored()) {
                setIsSponsored(t.isSponsored());
            } else {
                nullifyIsSponsored();
            }

            if (t.hasLogoUrl()) {
                if (hasLogoUrl() && (getLogoUrl() instanceof StringBuilder)) {
                    ((StringBuilder) getLogoUrl()).setLength(0);
                } else {
                    setLogoUrl(new StringBuilder());
                }

                ((StringBuilder) getLogoUrl()).append(t.getLogoUrl());
            } else {
                nullifyLogoUrl();
            }
        }
        return this;
    }

    @Override
    public String toString() {

        StringBuilder str = new StringBuilder();

        toString(str);

        return str.toString();
    }

    /**
     * Appends a JSON-like object to str and returns the same builder: the type tag, then each
     * present Bittrex field, then each present inherited field, then a closing brace; absent
     * fields are left out entirely.
     */
    @Override
    public StringBuilder toString(StringBuilder str) {

        str.append("{ \"$type\":  \"BittrexCurrency\"");

        if (hasMarketCurrencyLong()) {
            // Text values are wrapped in quotes as they are; decimals go through
            // Decimal64Utils.appendTo and flags are written as bare true or false.
            str.append(", \"marketCurrencyLong\": \"").append(getMarketCurrencyLong()).append("\"");
        }

        if (hasBaseCurrencyLong()) {
            str.append(", \"baseCurrencyLong\": \"").append(getBaseCurrencyLong()).append("\"");
        }

        if (hasMinTradeSize()) {
            str.append(", \"minTradeSize\": "); Decimal64Utils.appendTo(getMinTradeSize(), str);
        }

        if (hasIsActive()) {
            str.append(", \"isActive\": ").append(isActive());
        }

        if (hasIsRestricted()) {
            str.append(", \"isRestricted\": ").append(isRestricted());
        }

        if (hasCreated()) {
            // The created time is written as its raw long number inside quotes, not as a formatted
            // date.
            str.append(", \"created\": \"").append(getCreated()).append("\"");
        }

        if (hasNotice()) {
            str.append(", \"notice\": \"").append(getNotice()).append("\"");
        }

        if (hasIsSponsored()) {
            str.append(", \"isSponsored\": ").append(isSponsored());
        }

        if (hasLogoUrl()) {
            str.append(", \"logoUrl\": \"").append(getLogoUrl()).append("\"");
        }

        // From here on the fields are inherited ones, read through their own has and get methods.
        if (hasCurrencyName ()) {
            str.append(", \"currencyName\": \"").append(getCurrencyName()).append("\"");
        }

        if (hasBaseCurrencyName ()) {
            str.append(", \"baseCurrencyName\": \"").append(getBaseCurrencyName()).append("\"");
        }

        if (hasVendorName ()) {
            str.append(", \"vendorName\": \"").append(getVendorName()).append("\"");
        }

        if (hasSecurity ()) {
            str.append(", \"security\": \"").append(getSecurity()).append("\"");
        }

        if (hasVendorFeedSecurity ()) {
            str.append(", \"vendorFeedSecurity\": \"").append(getVendorFeedSecurity()).append("\"");
        }

        if (hasVendorTradingSecurity ()) {
            str.append(", \"vendorTradingSecurity\": \"").append(getVendorTradingSecurity()).append("\"");
        }

        if (hasVendorBaseCurrency ()) {
            str.append(", \"vendorBaseCurrency\": \"").append(getVendorBaseCurrency()).append("\"");
        }

        if (hasVendorCurrency ()) {
            str.append(", \"vendorCurrency\": \"").append(getVendorCurrency()).append("\"");
        }

        if (hasVendorStatus ()) {
            str.append(", \"vendorStatus\": \"").append(getVendorStatus()).append("\"");
        }

        if (hasOrderPricePrecision ()) {
            str.append(", \"orderPricePrecision\": "); Decimal64Utils.appendTo(getOrderPricePrecision(), str);
        }

        if (hasOrderSizePrecision ()) {
            str.append(", \"orderSizePrecision\": "); Decimal64Utils.appendTo(getOrderSizePrecision(), str);
        }

        if (hasOrderPriceMultiplier ()) {
            str.append(", \"orderPriceMultiplier\": "); Decimal64Utils.appendTo(getOrderPriceMultiplier(), str);
        }

        if (hasOrderSizeMultiplier ()) {
            str.append(", \"orderSizeMultiplier\": "); Decimal64Utils.appendTo(getOrderSizeMultiplier(), str);
        }

        if (hasMinOrderSize ()) {
            str.append(", \"minOrderSize\": "); Decimal64Utils.appendTo(getMinOrderSize(), str);
        }

        if (hasMaxOrderSize ()) {
            str.append(", \"maxOrderSize\": "); Decimal64Utils.appendTo(getMaxOrderSize(), str);
        }

        if (hasOrderSizeCurrency ()) {
            str.append(", \"orderSizeCurrency\": \"").append(getOrderSizeCurrency()).append("\"");
        }

        if (hasMinOrderPrice ()) {
            str.append(", \"minOrderPrice\": "); Decimal64Utils.appendTo(getMinOrderPrice(), str);
        }

        if (hasMaxOrderPrice ()) {
            str.append(", \"maxOrderPrice\": "); Decimal64Utils.appendTo(getMaxOrderPrice(), str);
        }

        if (hasMakerCommission ()) {
            str.append(", \"makerCommission\": "); Decimal64Utils.appendTo(getMakerCommission(), str);
        }

        if (hasTakerCommission ()) {
            str.append(", \"takerCommission\": "); Decimal64Utils.appendTo(getTakerCommission(), str);
        }

        if (hasCommissionCurrency ()) {
            str.append(", \"commissionCurrency\": \"").append(getCommissionCurrency()).append("\"");
        }

        if (hasCurrencyType ()) {
            str.append(", \"currencyType\": \"").append(getCurrencyType()).append("\"");
        }

        if (hasBaseCurrency ()) {
            str.append(", \"baseCurrency\": ").append(getBaseCurrency());
        }

        if (hasBaseCurrencyAlphanumeric ()) {
            str.append(", \"baseCurrencyAlphanumeric\": ").append(getBaseCurrencyAlphanumeric());
        }

        if (hasPricingSource ()) {
            str.append(", \"pricingSource\": \"").append(getPricingSource()).append("\"");
        }

        if (hasInverseQuoted ()) {
            str.append(", \"inverseQuoted\": ").append(getInverseQuoted());
        }

        if (hasExchangeId ()) {
            str.append(", \"exchangeId\": \"").append(getExchangeId()).append("\"");
        }

        if (hasBrokerID ()) {
            str.append(", \"brokerID\": \"").append(getBrokerID()).append("\"");
        }

        if (hasName ()) {
            str.append(", \"name\": \"").append(getName()).append("\"");
        }

        if (hasMultiplier ()) {
            str.append(", \"multiplier\": ").append(getMultiplier());
        }

        if (hasTick ()) {
            str.append(", \"tick\": ").append(getTick());
        }

        if (hasIssueDate ()) {
            str.append(", \"issueDate\": \"").append(getIssueDate()).append("\"");
        }

        if (hasInactiveDate ()) {
            str.append(", \"inactiveDate\": \"").append(getInactiveDate()).append("\"");
        }

        if (hasCurrencyCode ()) {
            str.append(", \"currencyCode\": ").append(getCurrencyCode());
        }

        if (hasCurrencyAlphanumeric ()) {
            str.append(", \"currencyAlphanumeric\": ").append(getCurrencyAlphanumeric());
        }

        if (hasCalendar ()) {
            str.append(", \"calendar\": \"").append(getCalendar()).append("\"");
        }


        if (hasTimeStampMs ()) {
            // Unlike created, the record timestamp is formatted by formatNanos from the
            // millisecond value and getNanoTime narrowed to int, and is written under the key
            // timestamp.
            str.append(", \"timestamp\": \"").append(formatNanos(getTimeStampMs(), (int) getNanoTime())).append("\"");
        }

        if (hasInstrumentType ()) {
            str.append(", \"instrumentType\": \"").append(getInstrumentType()).append("\"");
        }

        if (hasSymbol ()) {
            str.append(", \"symbol\": \"").append(getSymbol()).append("\"");
        }

        // Closes the object; str is returned so callers can keep appending to the same builder.
        str.append("}");

        return str;
    }

}
