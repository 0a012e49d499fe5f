/*
 * Holds one mutable currency record for a vendor feed, adding nineteen nullable fields to what
 * CryptoCurrency already carries. Each field has a get (or is), set, has and nullify method.
 * Absence is stored in the value itself rather than in a separate flag: null for text,
 * Decimal64Utils.NULL for decimal longs and -1 for byte-backed booleans, and every has method
 * tests exactly that marker. equals, hashCode and copyFrom handle the inherited part first and
 * then walk this class's fields in declaration order, acting on a field only when it is present.
 * toString prints this class's fields before the inherited ones, and clone is built from
 * createInstance followed by copyFrom.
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

@SchemaElement(
        name = "lansaren.securitymaster.messages.QuoineCurrency",
        title = "Quoine Currency"
)
@Vendors("QUOINE")
public class QuoineCurrency extends CryptoCurrency implements QuoineCurrencyInterface {
    public static final String CLASS_NAME = QuoineCurrency.class.getName();

    /**
     * Text fields hold whatever CharSequence the setter receives, and the setter stores that
     * reference as is. A caller that later mutates a StringBuilder it passed in therefore changes
     * this record too. copyFrom works differently: it fills a StringBuilder that belongs to this
     * record.
     */
    protected  java.lang.CharSequence id;

    protected  java.lang.CharSequence productType;

    protected  java.lang.CharSequence code;

    protected  java.lang.CharSequence securityName;

    protected  java.lang.CharSequence pairCurrency;

    protected  java.lang.CharSequence sign;

    /**
     * Decimal values are kept as raw DECIMAL64 bits in a long, so arithmetic and formatting must
     * go through Decimal64Utils. Absence is the Decimal64Utils.NULL value, not zero, so a stored
     * zero counts as present.
     */
    protected  long btcMinimumWithdraw;

    protected  long fiatMinimumWithdraw;

    protected  java.lang.CharSequence pusherChannel;

    protected  long takerFee;

    protected  long makerFee;

    /**
     * Three-state flag: 1 means true and 0 means false. isDisabled returns true only for 1, so an
     * absent flag reads as false. Callers must ask hasDisabled to tell an absent flag from false.
     */
    protected  byte disabled;

    protected  byte marginEnabled;

    protected  byte cfdEnabled;

    protected  byte perpetualEnabled;

    protected  long tickSize;

    protected  long multiplierUp;

    protected  long multiplierDown;

    protected  byte progressiveTierEligible;

    // -128L marks a null DECIMAL64 value, -1 a null boolean
    {
        // Runs before any constructor body, so every new record, including one made by
        // createInstance for clone, starts with all of this class's fields absent. reset writes
        // these same values again.
        id = null;
        productType = null;
        code = null;
        securityName = null;
        pairCurrency = null;
        sign = null;
        btcMinimumWithdraw = Decimal64Utils.NULL;
        fiatMinimumWithdraw = Decimal64Utils.NULL;
        pusherChannel = null;
        takerFee = Decimal64Utils.NULL;
        makerFee = Decimal64Utils.NULL;
        disabled = -1;
        marginEnabled = -1;
        cfdEnabled = -1;
        perpetualEnabled = -1;
        tickSize = Decimal64Utils.NULL;
        multiplierUp = Decimal64Utils.NULL;
        multiplierDown = Decimal64Utils.NULL;
        progressiveTierEligible = -1;
    }

    @Override
    @SchemaElement(
            name = "id",
            title = "Id"
    )
    @SchemaType(
            isNullable = true
    )
    public  java.lang.CharSequence getId() {
        // Returns the stored reference itself, not a copy. After copyFrom it is a StringBuilder
        // that this record reuses on the next copyFrom, so a caller holding it across that call
        // will see its contents change.
        return this.id;
    }

    @Override
    public  void setId(java.lang.CharSequence value) {
        // No copy and no check is made. Passing null makes hasId false, exactly as nullifyId does.
        this.id = value;
    }

    @Override
    public  boolean hasId() {
        // Presence means only non-null: an empty sequence still counts as present, is compared by
        // equals and is printed by toString as an empty quoted value.
        return (this.id != null);
    }

    @Override
    public  void nullifyId() {
        this.id = null;
    }

    @Override
    @SchemaElement(
            name = "productType",
            title = "Product Type"
    )
    @SchemaType(
            isNullable = true
    )
    public  java.lang.CharSequence getProductType() {
        return this.productType;
    }

    @Override
    public  void setProductType(java.lang.CharSequence value) {
        // Like every text setter here, it keeps the caller's object. A later copyFrom does not
        // write into a String stored this way; it replaces it with a new StringBuilder.
        this.productType = value;
    }

    @Override
    public  boolean hasProductType() {
        return (this.productType != null);
    }

    @Override
    public  void nullifyProductType() {
        this.productType = null;
    }

    @Override
    @SchemaElement(
            name = "code",
            title = "Code"
    )
    @SchemaType(
            isNullable = true
    )
    public  java.lang.CharSequence getCode() {
        return this.code;
    }

    @Override
    public  void setCode(java.lang.CharSequence value) {
        this.code = value;
    }

    @Override
    public  boolean hasCode() {
        return (this.code != null);
    }

    @Override
    public  void nullifyCode() {
        this.code = null;
    }

    @Override
    @SchemaElement(
            name = "securityName",
            title = "Security Name"
    )
    @SchemaType(
            isNullable = true
    )
    public  java.lang.CharSequence getSecurityName() {
        return this.securityName;
    }

    @Override
    public  void setSecurityName(java.lang.CharSequence value) {
        this.securityName = value;
    }

    @Override
    public  boolean hasSecurityName() {
        return (this.securityName != null);
    }

    @Override
    public  void nullifySecurityName() {
        this.securityName = null;
    }

    @Override
    @SchemaElement(
            name = "pairCurrency",
            title = "Pair Currency"
    )
    @SchemaType(
            isNullable = true
    )
    public  java.lang.CharSequence getPairCurrency() {
        return this.pairCurrency;
    }

    @Override
    public  void setPairCurrency(java.lang.CharSequence value) {
        this.pairCurrency = value;
    }

    @Override
    public  boolean hasPairCurrency() {
        return (this.pairCurrency != null);
    }

    @Override
    public  void nullifyPairCurrency() {
        this.pairCurrency = null;
    }

    @Override
    @SchemaElement(
            name = "sign",
            title = "Sign"
    )
    @SchemaType(
            isNullable = true
    )
    public  java.lang.CharSequence getSign() {
        return this.sign;
    }

    @Override
    public  void setSign(java.lang.CharSequence value) {
        this.sign = value;
    }

    @Override
    public  boolean hasSign() {
        return (this.sign != null);
    }

    @Override
    public  void nullifySign() {
        this.sign = null;
    }

    @Override
    @SchemaElement(
            name = "btcMinimumWithdraw",
            title = "Btc Minimum Withdraw"
    )
    @SchemaType(
            dataType = SchemaDataType.FLOAT,
            encoding = "DECIMAL64",
            isNullable = true
    )
    public  long getBtcMinimumWithdraw() {
        // Returns the raw bits, including the NULL marker when the field is absent. Check
        // hasBtcMinimumWithdraw before doing arithmetic with the result.
        return this.btcMinimumWithdraw;
    }

    @Override
    public  void setBtcMinimumWithdraw(long value) {
        // Stores the bits unchanged. Passing Decimal64Utils.NULL has the same effect as
        // nullifyBtcMinimumWithdraw, because presence is judged only by that value.
        this.btcMinimumWithdraw = value;
    }

    @Override
    public  boolean hasBtcMinimumWithdraw() {
        // Compares the raw bits with the NULL marker. Any other value, zero included, counts as
        // present.
        return (this.btcMinimumWithdraw != Decimal64Utils.NULL);
    }

    @Override
    public  void nullifyBtcMinimumWithdraw() {
        this.btcMinimumWithdraw = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(
            name = "fiatMinimumWithdraw",
            title = "Fiat Minimum Withdraw"
    )
    @SchemaType(
            dataType = SchemaDataType.FLOAT,
            encoding = "DECIMAL64",
            isNullable = true
    )
    public  long getFiatMinimumWithdraw() {
        return this.fiatMinimumWithdraw;
    }

    @Override
    public  void setFiatMinimumWithdraw(long value) {
        this.fiatMinimumWithdraw = value;
    }

    @Override
    public  boolean hasFiatMinimumWithdraw() {
        return (this.fiatMinimumWithdraw != Decimal64Utils.NULL);
    }

    @Override
    public  void nullifyFiatMinimumWithdraw() {
        this.fiatMinimumWithdraw = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(
            name = "pusherChannel",
            title = "Pusher Channel"
    )
    @SchemaType(
            isNullable = true
    )
    public  java.lang.CharSequence getPusherChannel() {
        return this.pusherChannel;
    }

    @Override
    public  void setPusherChannel(java.lang.CharSequence value) {
        this.pusherChannel = value;
    }

    @Override
    public  boolean hasPusherChannel() {
        return (this.pusherChannel != null);
    }

    @Override
    public  void nullifyPusherChannel() {
        this.pusherChannel = null;
    }

    @Override
    @SchemaElement(
            name = "takerFee",
            title = "Taker Fee"
    )
    @SchemaType(
            dataType = SchemaDataType.FLOAT,
            encoding = "DECIMAL64",
            isNullable = true
    )
    public  long getTakerFee() {
        // The result is DECIMAL64 bits, not the fee as a number. Read it as a plain long and the
        // magnitude is wrong, so convert it through Decimal64Utils.
        return this.takerFee;
    }

    @Override
    public  void setTakerFee(long value) {
        this.takerFee = value;
    }

    @Override
    public  boolean hasTakerFee() {
        return (this.takerFee != Decimal64Utils.NULL);
    }

    @Override
    public  void nullifyTakerFee() {
        this.takerFee = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(
            name = "makerFee",
            title = "Maker Fee"
    )
    @SchemaType(
            dataType = SchemaDataType.FLOAT,
            encoding = "DECIMAL64",
            isNullable = true
    )
    public  long getMakerFee() {
        return this.makerFee;
    }

    @Override
    public  void setMakerFee(long value) {
        this.makerFee = value;
    }

    @Override
    public  boolean hasMakerFee() {
        return (this.makerFee != Decimal64Utils.NULL);
    }

    @Override
    public  void nullifyMakerFee() {
        this.makerFee = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(
            name = "disabled",
            title = "Disabled"
    )
    @SchemaType(
            isNullable = true
    )
    public  boolean isDisabled() {
        // An absent flag (-1) and an explicit false (0) both give false here. Only the stored
        // value 1 gives true.
        return (this.disabled == 1);
    }

    @Override
    public  void setDisabled(boolean value) {
        // Always writes 0 or 1, so after any call the flag is present. No argument to this method
        // can make it absent; only nullifyDisabled or reset can.
        this.disabled = (byte) (value ? 1 : 0);
    }

    @Override
    public  boolean hasDisabled() {
        // Tests only for -1. The setter never writes -1, so only the initializer, reset and the
        // nullify methods produce the absent state.
        return (this.disabled != -1);
    }

    @Override
    public  void nullifyDisabled() {
        // Afterwards both isDisabled and hasDisabled return false, and toString leaves the
        // disabled member out.
        this.disabled = -1;
    }

    @Override
    @SchemaElement(
            name = "marginEnabled",
            title = "Margin Enabled"
    )
    @SchemaType(
            isNullable = true
    )
    public  boolean isMarginEnabled() {
        // Same three-state reading as isDisabled: true only when the stored byte is 1.
        return (this.marginEnabled == 1);
    }

    @Override
    public  void setMarginEnabled(boolean value) {
        // Maps true to 1 and false to 0, never to the absent marker.
        this.marginEnabled = (byte) (value ? 1 : 0);
    }

    @Override
    public  boolean hasMarginEnabled() {
        return (this.marginEnabled != -1);
    }

    @Override
    public  void nullifyMarginEnabled() {
        this.marginEnabled = -1;
    }

    @Override
    @SchemaElement(
            name = "cfdEnabled",
            title = "Cfd Enabled"
    )
    @SchemaType(
            isNullable = true
    )
    public  boolean isCfdEnabled() {
        return (this.cfdEnabled == 1);
    }

    @Override
    public  void setCfdEnabled(boolean value) {
        this.cfdEnabled = (byte) (value ? 1 : 0);
    }

    @Override
    public  boolean hasCfdEnabled() {
        return (this.cfdEnabled != -1);
    }

    @Override
    public  void nullifyCfdEnabled() {
        this.cfdEnabled = -1;
    }

    @Override
    @SchemaElement(
            name = "perpetualEnabled",
            title = "Perpetual Enabled"
    )
    @SchemaType(
            isNullable = true
    )
    public  boolean isPerpetualEnabled() {
        return (this.perpetualEnabled == 1);
    }

    @Override
    public  void setPerpetualEnabled(boolean value) {
        this.perpetualEnabled = (byte) (value ? 1 : 0);
    }

    @Override
    public  boolean hasPerpetualEnabled() {
        return (this.perpetualEnabled != -1);
    }

    @Override
    public  void nullifyPerpetualEnabled() {
        this.perpetualEnabled = -1;
    }

    @Override
    @SchemaElement(
            name = "tickSize",
            title = "Tick Size"
    )
    @SchemaType(
            dataType = SchemaDataType.FLOAT,
            encoding = "DECIMAL64",
            isNullable = true
    )
    public  long getTickSize() {
        return this.tickSize;
    }

    @Override
    public  void setTickSize(long value) {
        this.tickSize = value;
    }

    @Override
    public  boolean hasTickSize() {
        // Decimal fields from tickSize to multiplierDown are absent only while they hold
        // Decimal64Utils.NULL, the same rule as the withdraw and fee fields.
        return (this.tickSize != Decimal64Utils.NULL);
    }

    @Override
    public  void nullifyTickSize() {
        this.tickSize = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(
            name = "multiplierUp",
            title = "Multiplier Up"
    )
    @SchemaType(
            dataType = SchemaDataType.FLOAT,
            encoding = "DECIMAL64",
            isNullable = true
    )
    public  long getMultiplierUp() {
        return this.multiplierUp;
    }

    @Override
    public  void setMultiplierUp(long value) {
        this.multiplierUp = value;
    }

    @Override
    public  boolean hasMultiplierUp() {
        return (this.multiplierUp != Decimal64Utils.NULL);
    }

    @Override
    public  void nullifyMultiplierUp() {
        this.multiplierUp = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(
            name = "multiplierDown",
            title = "Multiplier Down"
    )
    @SchemaType(
            dataType = SchemaDataType.FLOAT,
            encoding = "DECIMAL64",
            isNullable = true
    )
    public  long getMultiplierDown() {
        return this.multiplierDown;
    }

    @Override
    public  void setMultiplierDown(long value) {
        this.multiplierDown = value;
    }

    @Override
    public  boolean hasMultiplierDown() {
        return (this.multiplierDown != Decimal64Utils.NULL);
    }

    @Override
    public  void nullifyMultiplierDown() {
        this.multiplierDown = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(
            name = "progressiveTierEligible",
            title = "Progressive Tier Eligible"
    )
    @SchemaType(
            isNullable = true
    )
    public  boolean isProgressiveTierEligible() {
        return (this.progressiveTierEligible == 1);
    }

    @Override
    public  void setProgressiveTierEligible(boolean value) {
        // Writes 0 or 1, so once called the flag stays present until
        // nullifyProgressiveTierEligible or reset runs.
        this.progressiveTierEligible = (byte) (value ? 1 : 0);
    }

    @Override
    public  boolean hasProgressiveTierEligible() {
        return (this.progressiveTierEligible != -1);
    }

    @Override
    public  void nullifyProgressiveTierEligible() {
        this.progressiveTierEligible = -1;
    }

    @Override
    protected QuoineCurrency createInstance() {
        // clone calls this factory. A subclass overrides it so that clone returns the subclass
        // type; copyFrom then fills the new instance.
        return new QuoineCurrency();
    }

    @Override
    public QuoineCurrency nullify() {
        // Clears the inherited fields first, then this class's fields through their own nullify
        // methods. A subclass override of any one of those methods is therefore honoured here too.
        super.nullify();
        this.nullifyId();
        this.nullifyProductType();
        this.nullifyCode();
        this.nullifySecurityName();
        this.nullifyPairCurrency();
        this.nullifySign();
        this.nullifyBtcMinimumWithdraw();
        this.nullifyFiatMinimumWithdraw();
        this.nullifyPusherChannel();
        this.nullifyTakerFee();
        this.nullifyMakerFee();
        this.nullifyDisabled();
        this.nullifyMarginEnabled();
        this.nullifyCfdEnabled();
        this.nullifyPerpetualEnabled();
        this.nullifyTickSize();
        this.nullifyMultiplierUp();
        this.nullifyMultiplierDown();
        this.nullifyProgressiveTierEligible();
        // Returns this, so a reused record can be cleared and passed on in one expression.
        return this;
    }

    @Override
    public QuoineCurrency reset() {
        // Unlike nullify, this writes the absent markers straight into the fields and bypasses the
        // per-field methods. For this class the end state is the same: every has method returns
        // false.
        super.reset();
        this.id = null;
        this.productType = null;
        this.code = null;
        this.securityName = null;
        this.pairCurrency = null;
        this.sign = null;
        this.btcMinimumWithdraw = Decimal64Utils.NULL;
        this.fiatMinimumWithdraw = Decimal64Utils.NULL;
        this.pusherChannel = null;
        this.takerFee = Decimal64Utils.NULL;
        this.makerFee = Decimal64Utils.NULL;
        this.disabled = -1;
        this.marginEnabled = -1;
        this.cfdEnabled = -1;
        this.perpetualEnabled = -1;
        this.tickSize = Decimal64Utils.NULL;
        this.multiplierUp = Decimal64Utils.NULL;
        this.multiplierDown = Decimal64Utils.NULL;
        this.progressiveTierEligible = -1;
        return this;
    }

    @Override
    public QuoineCurrency clone() {
        QuoineCurrency t;
        // The new record starts with all fields absent, so copyFrom gives it fresh StringBuilders
        // for every present text field. Later edits to this record's buffers never reach the
        // clone. Decimal and flag fields are primitives and are copied by value.
        t = createInstance();
        t.copyFrom(this);
        return t;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuit: a record is equal to itself without reading any field.
        if (this == obj) return true;
        // The inherited fields are compared first. A difference there ends the check before any
        // field of this class is read.
        boolean superEquals = super.equals(obj);
        if (!superEquals) {
            return false;
        }
        // Accepts any QuoineCurrencyInfo, not only this class. The other side is read only through
        // its has, get and is methods, so a different implementation holding the same values can
        // compare equal.
        if (!(obj instanceof  QuoineCurrencyInfo)) {
            return false;
        }
        QuoineCurrencyInfo other = ((QuoineCurrencyInfo) obj);
        // Presence must agree before values are read. An absent id on one side and an empty id on
        // the other are unequal.
        if (this.hasId() != other.hasId()) {
            return false;
        }
        // Both sides are present here, so neither getId call returns null.
        if (this.hasId()) {
            // A cheap early reject before any characters are compared. For example, ABC against
            // ABCD fails here at lengths 3 and 4.
            if (this.getId().length() != other.getId().length()) {
                return false;
            }
            CharSequence s1 = this.getId();
            CharSequence s2 = other.getId();
            // When both sides are the same one of the three listed classes, that class's own
            // equals is used. Any mixed pair goes to CharSequenceUtils.equals, for example a
            // String set by a caller against a StringBuilder filled by copyFrom, because
            // String.equals would reject a StringBuilder even when the characters match.
            if ((((s1 instanceof MutableString)&&(s2 instanceof MutableString))||((s1 instanceof String)&&(s2 instanceof String)))||((s1 instanceof BinaryAsciiString)&&(s2 instanceof BinaryAsciiString))) {
                if (s1 .equals(s2) == false) {
                    return false;
                }
            } else {
                if (CharSequenceUtils.equals(s1, s2) == false) {
                    return false;
                }
            }
        }
        // The same presence, length and type-based comparison as for id, repeated for each text
        // field in declaration order.
        if (this.hasProductType() != other.hasProductType()) {
            return false;
        }
        if (this.hasProductType()) {
            if (this.getProductType().length() != other.getProductType().length()) {
                return false;
            }
            CharSequence s1 = this.getProductType();
            CharSequence s2 = other.getProductType();
            if ((((s1 instanceof MutableString)&&(s2 instanceof MutableString))||((s1 instanceof String)&&(s2 instanceof String)))||((s1 instanceof BinaryAsciiString)&&(s2 instanceof BinaryAsciiString))) {
                if (s1 .equals(s2) == false) {
                    return false;
                }
            } else {
                if (CharSequenceUtils.equals(s1, s2) == false) {
                    return false;
                }
            }
        }
        if (this.hasCode() != other.hasCode()) {
            return false;
        }
        if (this.hasCode()) {
            if (this.getCode().length() != other.getCode().length()) {
                return false;
            }
            CharSequence s1 = this.getCode();
            CharSequence s2 = other.getCode();
            if ((((s1 instanceof MutableString)&&(s2 instanceof MutableString))||((s1 instanceof String)&&(s2 instanceof String)))||((s1 instanceof BinaryAsciiString)&&(s2 instanceof BinaryAsciiString))) {
                if (s1 .equals(s2) == false) {
                    return false;
                }
            } else {
                if (CharSequenceUtils.equals(s1, s2) == false) {
                    return false;
                }
            }
        }
        if (this.hasSecurityName() != other.hasSecurityName()) {
            return false;
        }
        if (this.hasSecurityName()) {
            if (this.getSecurityName().length() != other.getSecurityName().length()) {
                return false;
            }
            CharSequence s1 = this.getSecurityName();
            CharSequence s2 = other.getSecurityName();
            if ((((s1 instanceof MutableString)&&(s2 instanceof MutableString))||((s1 instanceof String)&&(s2 instanceof String)))||((s1 instanceof BinaryAsciiString)&&(s2 instanceof BinaryAsciiString))) {
                if (s1 .equals(s2) == false) {
                    return false;
                }
            } else {
                if (CharSequenceUtils.equals(s1, s2) == false) {
                    return false;
                }
            }
        }
        if (this.hasPairCurrency() != other.hasPairCurrency()) {
            return false;
        }
        if (this.hasPairCurrency()) {
            if (this.getPairCurrency().length() != other.getPairCurrency().length()) {
                return false;
            }
            CharSequence s1 = this.getPairCurrency();
            CharSequence s2 = other.getPairCurrency();
            if ((((s1 instanceof MutableString)&&(s2 instanceof MutableString))||((s1 instanceof String)&&(s2 instanceof String)))||((s1 instanceof BinaryAsciiString)&&(s2 instanceof BinaryAsciiString))) {
                if (s1 .equals(s2) == false) {
                    return false;
                }
            } else {
                if (CharSequenceUtils.equals(s1, s2) == false) {
                    return false;
                }
            }
        }
        if (this.hasSign() != other.hasSign()) {
            return false;
        }
        if (this.hasSign()) {
            if (this.getSign().length() != other.getSign().length()) {
                return false;
            }
            CharSequence s1 = this.getSign();
            CharSequence s2 = other.getSign();
            if ((((s1 instanceof MutableString)&&(s2 instanceof MutableString))||((s1 instanceof String)&&(s2 instanceof String)))||((s1 instanceof BinaryAsciiString)&&(s2 instanceof BinaryAsciiString))) {
                if (s1 .equals(s2) == false) {
                    return false;
                }
            } else {
                if (CharSequenceUtils.equals(s1, s2) == false) {
                    return false;
                }
            }
        }
        // Decimal fields compare through Decimal64Utils.equals rather than ==, after the same
        // presence check. An absent value stops at the presence test, so the NULL marker is never
        // passed to Decimal64Utils.equals.
        if (this.hasBtcMinimumWithdraw() != other.hasBtcMinimumWithdraw()) {
            return false;
        }
        if (this.hasBtcMinimumWithdraw()) {
            if (!Decimal64Utils.equals(this.getBtcMinimumWithdraw(), other.getBtcMinimumWithdraw())) {
                return false;
            }
        }
        if (this.hasFiatMinimumWithdraw() != other.hasFiatMinimumWithdraw()) {
            return false;
        }
        if (this.hasFiatMinimumWithdraw()) {
            if (!Decimal64Utils.equals(this.getFiatMinimumWithdraw(), other.getFiatMinimumWithdraw())) {
                return false;
            }
        }
        if (this.hasPusherChannel() != other.hasPusherChannel()) {
            return false;
        }
        if (this.hasPusherChannel()) {
            if (this.getPusherChannel().length() != other.getPusherChannel().length()) {
                return false;
            }
            CharSequence s1 = this.getPusherChannel();
            CharSequence s2 = other.getPusherChannel();
            if ((((s1 instanceof MutableString)&&(s2 instanceof MutableString))||((s1 instanceof String)&&(s2 instanceof String)))||((s1 instanceof BinaryAsciiString)&&(s2 instanceof BinaryAsciiString))) {
                if (s1 .equals(s2) == false) {
                    return false;
                }
            } else {
                if (CharSequenceUtils.equals(s1, s2) == false) {
                    return false;
                }
            }
        }
        if (this.hasTakerFee() != other.hasTakerFee()) {
            return false;
        }
        if (this.hasTakerFee()) {
            if (!Decimal64Utils.equals(this.getTakerFee(), other.getTakerFee())) {
                return false;
            }
        }
        if (this.hasMakerFee() != other.hasMakerFee()) {
            return false;
        }
        if (this.hasMakerFee()) {
            if (!Decimal64Utils.equals(this.getMakerFee(), other.getMakerFee())) {
                return false;
            }
        }
        // Flags compare the has results first and the is results second. For two records of this
        // class that amounts to comparing the stored bytes 0 and 1.
        if (this.hasDisabled() != other.hasDisabled()) {
            return false;
        }
        if (this.hasDisabled()) {
            if (this.isDisabled() != other.isDisabled()) {
                return false;
            }
        }
        if (this.hasMarginEnabled() != other.hasMarginEnabled()) {
            return false;
        }
        if (this.hasMarginEnabled()) {
            if (this.isMarginEnabled() != other.isMarginEnabled()) {
                return false;
            }
        }
        if (this.hasCfdEnabled() != other.hasCfdEnabled()) {
            return false;
        }
        if (this.hasCfdEnabled()) {
            if (this.isCfdEnabled() != other.isCfdEnabled()) {
                return false;
            }
        }
        if (this.hasPerpetualEnabled() != other.hasPerpetualEnabled()) {
            return false;
        }
        if (this.hasPerpetualEnabled()) {
            if (this.isPerpetualEnabled() != other.isPerpetualEnabled()) {
                return false;
            }
        }
        if (this.hasTickSize() != other.hasTickSize()) {
            return false;
        }
        if (this.hasTickSize()) {
            if (!Decimal64Utils.equals(this.getTickSize(), other.getTickSize())) {
                return false;
            }
        }
        if (this.hasMultiplierUp() != other.hasMultiplierUp()) {
            return false;
        }
        if (this.hasMultiplierUp()) {
            if (!Decimal64Utils.equals(this.getMultiplierUp(), other.getMultiplierUp())) {
                return false;
            }
        }
        if (this.hasMultiplierDown() != other.hasMultiplierDown()) {
            return false;
        }
        if (this.hasMultiplierDown()) {
            if (!Decimal64Utils.equals(this.getMultiplierDown(), other.getMultiplierDown())) {
                return false;
            }
        }
        if (this.hasProgressiveTierEligible() != other.hasProgressiveTierEligible()) {
            return false;
        }
        if (this.hasProgressiveTierEligible()) {
            if (this.isProgressiveTierEligible() != other.isProgressiveTierEligible()) {
                return false;
            }
        }
        // Reached only when the inherited part and all nineteen fields of this class match in both
        // presence and value.
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the inherited hash and mixes in each present field as hash*31 plus that
        // field's hash, in the same order equals walks the fields. Absent fields are skipped
        // rather than mixed in as a constant. The multiplication wraps on int overflow.
        int hash = super.hashCode();
        if (this.hasId()) {
            // Hashes the text through toString, so a String and a StringBuilder with the same
            // characters produce the same value. This keeps hashCode in line with equals, which
            // treats such a pair as equal across classes.
            hash = ((hash * 31)+ this.getId().toString().hashCode());
        }
        if (this.hasProductType()) {
            hash = ((hash * 31)+ this.getProductType().toString().hashCode());
        }
        if (this.hasCode()) {
            hash = ((hash * 31)+ this.getCode().toString().hashCode());
        }
        if (this.hasSecurityName()) {
            hash = ((hash * 31)+ this.getSecurityName().toString().hashCode());
        }
        if (this.hasPairCurrency()) {
            hash = ((hash * 31)+ this.getPairCurrency().toString().hashCode());
        }
        if (this.hasSign()) {
            hash = ((hash * 31)+ this.getSign().toString().hashCode());
        }
        if (this.hasBtcMinimumWithdraw()) {
            // Folds the 64 bits into an int as the high half XOR the low half, the same formula
            // Long.hashCode uses. For example, bits 0x0000000100000002 give 1 XOR 2 = 3.
            hash = ((hash * 31)+((int)((this.getBtcMinimumWithdraw() >>> 32)^ this.getBtcMinimumWithdraw())));
        }
        if (this.hasFiatMinimumWithdraw()) {
            hash = ((hash * 31)+((int)((this.getFiatMinimumWithdraw() >>> 32)^ this.getFiatMinimumWithdraw())));
        }
        if (this.hasPusherChannel()) {
            hash = ((hash * 31)+ this.getPusherChannel().toString().hashCode());
        }
        if (this.hasTakerFee()) {
            hash = ((hash * 31)+((int)((this.getTakerFee() >>> 32)^ this.getTakerFee())));
        }
        if (this.hasMakerFee()) {
            hash = ((hash * 31)+((int)((this.getMakerFee() >>> 32)^ this.getMakerFee())));
        }
        if (this.hasDisabled()) {
            // 1231 and 1237 are the values java.lang.Boolean.hashCode returns for true and false.
            // An absent flag contributes nothing at all.
            hash = ((hash * 31)+ (this.isDisabled()?1231 : 1237));
        }
        if (this.hasMarginEnabled()) {
            hash = ((hash * 31)+ (this.isMarginEnabled()?1231 : 1237));
        }
        if (this.hasCfdEnabled()) {
            hash = ((hash * 31)+ (this.isCfdEnabled()?1231 : 1237));
        }
        if (this.hasPerpetualEnabled()) {
            hash = ((hash * 31)+ (this.isPerpetualEnabled()?1231 : 1237));
        }
        if (this.hasTickSize()) {
            hash = ((hash * 31)+((int)((this.getTickSize() >>> 32)^ this.getTickSize())));
        }
        if (this.hasMultiplierUp()) {
            hash = ((hash * 31)+((int)((this.getMultiplierUp() >>> 32)^ this.getMultiplierUp())));
        }
        if (this.hasMultiplierDown()) {
            hash = ((hash * 31)+((int)((this.getMultiplierDown() >>> 32)^ this.getMultiplierDown())));
        }
        if (this.hasProgressiveTierEligible()) {
            hash = ((hash * 31)+ (this.isProgressiveTierEligible()?1231 : 1237));
        }
        return hash;
    }

    /**
     * This method allows to copy content from one QuoineCurrency
     * to another QuoineCurrency instance.
     */
    @Override
    public QuoineCurrency copyFrom(RecordInfo template) {
        // The inherited fields are copied whatever the template's type. This class's fields change
        // only when the template is a QuoineCurrencyInfo; otherwise they keep their current
        // values.
        super.copyFrom(template);
        if (template instanceof QuoineCurrencyInfo) {
            QuoineCurrencyInfo t = ((QuoineCurrencyInfo) template);
            if (t.hasId()) {
                // Reuses this record's StringBuilder when it already holds one, clearing it with
                // setLength(0), and allocates a new one only otherwise. A String or other
                // CharSequence stored through setId is replaced, not written into.
                if ((this.hasId())&&(this.getId() instanceof StringBuilder)) {
                    ((StringBuilder) this.getId()).setLength(0);
                } else {
                    // The builder is stored before the append that follows, so the copied text
                    // always lands in an object owned by this record, never in the template's.
                    this.setId(new StringBuilder());
                }
                ((StringBuilder) this.getId()).append(t.getId());
            } else {
                // An absent value in the template clears this field as well, so after copyFrom
                // this record's presence matches the template field for field.
                this.nullifyId();
            }
            if (t.hasProductType()) {
                if ((this.hasProductType())&&(this.getProductType() instanceof StringBuilder)) {
                    ((StringBuilder) this.getProductType()).setLength(0);
                } else {
                    this.setProductType(new StringBuilder());
                }
                ((StringBuilder) this.getProductType()).append(t.getProductType());
            } else {
                this.nullifyProductType();
            }
            if (t.hasCode()) {
                if ((this.hasCode())&&(this.getCode() instanceof StringBuilder)) {
                    ((StringBuilder) this.getCode()).setLength(0);
                } else {
                    this.setCode(new StringBuilder());
                }
                ((StringBuilder) this.getCode()).append(t.getCode());
            } else {
                this.nullifyCode();
            }
            if (t.hasSecurityName()) {
                if ((this.hasSecurityName())&&(this.getSecurityName() instanceof StringBuilder)) {
                    ((StringBuilder) this.getSecurityName()).setLength(0);
                } else {
                    this.setSecurityName(new StringBuilder());
                }
                ((StringBuilder) this.getSecurityName()).append(t.getSecurityName());
            } else {
                this.nullifySecurityName();
            }
            if (t.hasPairCurrency()) {
                if ((this.hasPairCurrency())&&(this.getPairCurrency() instanceof StringBuilder)) {
                    ((StringBuilder) this.getPairCurrency()).setLength(0);
                } else {
                    this.setPairCurrency(new StringBuilder());
                }
                ((StringBuilder) this.getPairCurrency()).append(t.getPairCurrency());
            } else {
                this.nullifyPairCurrency();
            }
            if (t.hasSign()) {
                if ((this.hasSign())&&(this.getSign() instanceof StringBuilder)) {
                    ((StringBuilder) this.getSign()).setLength(0);
                } else {
                    this.setSign(new StringBuilder());
                }
                ((StringBuilder) this.getSign()).append(t.getSign());
            } else {
                this.nullifySign();
            }
            if (t.hasBtcMinimumWithdraw()) {
                // The decimal bits are copied unchanged, with no conversion or rounding.
                this.setBtcMinimumWithdraw(t.getBtcMinimumWithdraw());
            } else {
                this.nullifyBtcMinimumWithdraw();
            }
            if (t.hasFiatMinimumWithdraw()) {
                this.setFiatMinimumWithdraw(t.getFiatMinimumWithdraw());
            } else {
                this.nullifyFiatMinimumWithdraw();
            }
            if (t.hasPusherChannel()) {
                if ((this.hasPusherChannel())&&(this.getPusherChannel() instanceof StringBuilder)) {
                    ((StringBuilder) this.getPusherChannel()).setLength(0);
                } else {
                    this.setPusherChannel(new StringBuilder());
                }
                ((StringBuilder) this.getPusherChannel()).append(t.getPusherChannel());
            } else {
                this.nullifyPusherChannel();
            }
            if (t.hasTakerFee()) {
                this.setTakerFee(t.getTakerFee());
            } else {
                this.nullifyTakerFee();
            }
            if (t.hasMakerFee()) {
                this.setMakerFee(t.getMakerFee());
            } else {
                this.nullifyMakerFee();
            }
            if (t.hasDisabled()) {
                // Goes through isDisabled and setDisabled, which turns the template's answer back
                // into 0 or 1. Absence was already handled by the hasDisabled test.
                this.setDisabled(t.isDisabled());
            } else {
                this.nullifyDisabled();
            }
            if (t.hasMarginEnabled()) {
                this.setMarginEnabled(t.isMarginEnabled());
            } else {
                this.nullifyMarginEnabled();
            }
            if (t.hasCfdEnabled()) {
                this.setCfdEnabled(t.isCfdEnabled());
            } else {
                this.nullifyCfdEnabled();
            }
            if (t.hasPerpetualEnabled()) {
                this.setPerpetualEnabled(t.isPerpetualEnabled());
            } else {
                this.nullifyPerpetualEnabled();
            }
            if (t.hasTickSize()) {
                this.setTickSize(t.getTickSize());
            } else {
                this.nullifyTickSize();
            }
            if (t.hasMultiplierUp()) {
                this.setMultiplierUp(t.getMultiplierUp());
            } else {
                this.nullifyMultiplierUp();
            }
            if (t.hasMultiplierDown()) {
                this.setMultiplierDown(t.getMultiplierDown());
            } else {
                this.nullifyMultiplierDown();
            }
            if (t.hasProgressiveTierEligible()) {
                this.setProgressiveTierEligible(t.isProgressiveTierEligible());
            } else {
                this.nullifyProgressiveTierEligible();
            }
        }
        // Returns this, which lets clone hand back the freshly filled instance directly.
        return this;
    }

    @Override
    public String toString() {
        // Builds into a new builder on every call. Callers formatting many records can pass their
        // own builder to toString(StringBuilder) and reuse it.
        StringBuilder str = new StringBuilder();
        return toString(str).toString();
    }

    /**
     * Appends JSON representation to the provided {@link StringBuilder}.
     * @param str StringBuilder to append
     * @return The same StringBuilder for chaining
     */
    @Override
    public StringBuilder toString(StringBuilder str) {
        // Every member after the type tag starts with a comma and a space, so no trailing-comma
        // handling is needed. With only code set to ABC and nothing else present, the result is {
        // "$type":  "QuoineCurrency", "code": "ABC"}.
        str.append("{ \"$type\":  \"QuoineCurrency\"");
        if (this.hasId()) {
            // append member delim
            str.append(", \"id\": \"");
            // The text is appended between the quotes character for character, exactly as the
            // stored CharSequence returns it.
            str.append(this.getId());
            // append member close quote
            str.append("\"");
        }
        if (this.hasProductType()) {
            // append member delim
            str.append(", \"productType\": \"");
            str.append(this.getProductType());
            // append member close quote
            str.append("\"");
        }
        if (this.hasCode()) {
            // append member delim
            str.append(", \"code\": \"");
            str.append(this.getCode());
            // append member close quote
            str.append("\"");
        }
        if (this.hasSecurityName()) {
            // append member delim
            str.append(", \"securityName\": \"");
            str.append(this.getSecurityName());
            // append member close quote
            str.append("\"");
        }
        if (this.hasPairCurrency()) {
            // append member delim
            str.append(", \"pairCurrency\": \"");
            str.append(this.getPairCurrency());
            // append member close quote
            str.append("\"");
        }
        if (this.hasSign()) {
            // append member delim
            str.append(", \"sign\": \"");
            str.append(this.getSign());
            // append member close quote
            str.append("\"");
        }
        // Decimal fields are written unquoted, through Decimal64Utils.appendTo, which turns the
        // DECIMAL64 bits into text. An absent decimal is left out rather than printed as the
        // marker.
        if (this.hasBtcMinimumWithdraw()) {
            // append member delim
            str.append(", \"btcMinimumWithdraw\": ");
            // append member value
            Decimal64Utils.appendTo(this.getBtcMinimumWithdraw(), str);
        }
        if (this.hasFiatMinimumWithdraw()) {
            // append member delim
            str.append(", \"fiatMinimumWithdraw\": ");
            // append member value
            Decimal64Utils.appendTo(this.getFiatMinimumWithdraw(), str);
        }
        if (this.hasPusherChannel()) {
            // append member delim
            str.append(", \"pusherChannel\": \"");
            str.append(this.getPusherChannel());
            // append member close quote
            str.append("\"");
        }
        if (this.hasTakerFee()) {
            // append member delim
            str.append(", \"takerFee\": ");
            // append member value
            Decimal64Utils.appendTo(this.getTakerFee(), str);
        }
        if (this.hasMakerFee()) {
            // append member delim
            str.append(", \"makerFee\": ");
            // append member value
            Decimal64Utils.appendTo(this.getMakerFee(), str);
        }
        // Flags are written unquoted as true or false. An absent flag is left out rather than
        // printed as false, even though isDisabled would return false for it.
        if (this.hasDisabled()) {
            // append member delim
            str.append(", \"disabled\": ");
            // append member value
            str.append(this.isDisabled());
        }
        if (this.hasMarginEnabled()) {
            // append member delim
            str.append(", \"marginEnabled\": ");
            // append member value
            str.append(this.isMarginEnabled());
        }
        if (this.hasCfdEnabled()) {
            // append member delim
            str.append(", \"cfdEnabled\": ");
            // append member value
            str.append(this.isCfdEnabled());
        }
        if (this.hasPerpetualEnabled()) {
            // append member delim
            str.append(", \"perpetualEnabled\": ");
            // append member value
            str.append(this.isPerpetualEnabled());
        }
        if (this.hasTickSize()) {
            // append member delim
            str.append(", \"tickSize\": ");
            // append member value
            Decimal64Utils.appendTo(this.getTickSize(), str);
        }
        if (this.hasMultiplierUp()) {
            // append member delim
            str.append(", \"multiplierUp\": ");
            // append member value
            Decimal64Utils.appendTo(this.getMultiplierUp(), str);
        }
        if (this.hasMultiplierDown()) {
            // append member delim
            str.append(", \"multiplierDown\": ");
            // append member value
            Decimal64Utils.appendTo(this.getMultiplierDown(), str);
        }
        if (this.hasProgressiveTierEligible()) {
            // append member delim
            str.append(", \"progressiveTierEligible\": ");
            // append member value
            str.append(this.isProgressiveTierEligible());
        }
        // From here on the inherited fields are printed, through their has and get methods, after
        // all of this class's own fields.
        if (this.hasCurrencyName()) {
            // append member delim
            str.append(", \"currencyName\": \"");
            str.append(this.getCurrencyName());
            // append member close quote
            str.append("\"");
        }
        if (this.hasBaseCurrencyName()) {
            // append member delim
            str.append(", \"baseCurrencyName\": \"");
            str.append(this.getBaseCurrencyName());
            // append member close quote
            str.append("\"");
        }
        if (this.hasVendorName()) {
            // append member delim
            str.append(", \"vendorName\": \"");
            str.append(this.getVendorName());
            // append member close quote
            str.append("\"");
        }
        if (this.hasSecurity()) {
            // append member delim
            str.append(", \"security\": \"");
            str.append(this.getSecurity());
            // append member close quote
            str.append("\"");
        }
        if (this.hasVendorFeedSecurity()) {
            // append member delim
            str.append(", \"vendorFeedSecurity\": \"");
            str.append(this.getVendorFeedSecurity());
            // append member close quote
            str.append("\"");
        }
        if (this.hasVendorTradingSecurity()) {
            // append member delim
            str.append(", \"vendorTradingSecurity\": \"");
            str.append(this.getVendorTradingSecurity());
            // append member close quote
            str.append("\"");
        }
        if (this.hasVendorBaseCurrency()) {
            // append member delim
            str.append(", \"vendorBaseCurrency\": \"");
            str.append(this.getVendorBaseCurrency());
            // append member close quote
            str.append("\"");
        }
        if (this.hasVendorCurrency()) {
            // append member delim
            str.append(", \"vendorCurrency\": \"");
            str.append(this.getVendorCurrency());
            // append member close quote
            str.append("\"");
        }
        if (this.hasVendorStatus()) {
            // append member delim
            str.append(", \"vendorStatus\": \"");
            str.append(this.getVendorStatus());
            // append member close quote
            str.append("\"");
        }
        // Inherited decimal members such as orderPricePrecision use the same unquoted
        // Decimal64Utils.appendTo formatting as this class's decimals.
        if (this.hasOrderPricePrecision()) {
            // append member delim
            str.append(", \"orderPricePrecision\": ");
            // append member value
            Decimal64Utils.appendTo(this.getOrderPricePrecision(), str);
        }
        if (this.hasOrderSizePrecision()) {
            // append member delim
            str.append(", \"orderSizePrecision\": ");
            // append member value
            Decimal64Utils.appendTo(this.getOrderSizePrecision(), str);
        }
        if (this.hasOrderPriceMultiplier()) {
            // append member delim
            str.append(", \"orderPriceMultiplier\": ");
            // append member value
            Decimal64Utils.appendTo(this.getOrderPriceMultiplier(), str);
        }
        if (this.hasOrderSizeMultiplier()) {
            // append member delim
            str.append(", \"orderSizeMultiplier\": ");
            // append member value
            Decimal64Utils.appendTo(this.getOrderSizeMultiplier(), str);
        }
        if (this.hasMinOrderSize()) {
            // append member delim
            str.append(", \"minOrderSize\": ");
            // append member value
            Decimal64Utils.appendTo(this.getMinOrderSize(), str);
        }
        if (this.hasMaxOrderSize()) {
            // append member delim
            str.append(", \"maxOrderSize\": ");
            // append member value
            Decimal64Utils.appendTo(this.getMaxOrderSize(), str);
        }
        if (this.hasOrderSizeCurrency()) {
            // append member delim
            str.append(", \"orderSizeCurrency\": \"");
            str.append(this.getOrderSizeCurrency());
            // append member close quote
            str.append("\"");
        }
        if (this.hasMinOrderPrice()) {
            // append member delim
            str.append(", \"minOrderPrice\": ");
            // append member value
            Decimal64Utils.appendTo(this.getMinOrderPrice(), str);
        }
        if (this.hasMaxOrderPrice()) {
            // append member delim
            str.append(", \"maxOrderPrice\": ");
            // append member value
            Decimal64Utils.appendTo(this.getMaxOrderPrice(), str);
        }
        if (this.hasMakerCommission()) {
            // append member delim
            str.append(", \"makerCommission\": ");
            // append member value
            Decimal64Utils.appendTo(this.getMakerCommission(), str);
        }
        if (this.hasTakerCommission()) {
            // append member delim
            str.append(", \"takerCommission\": ");
            // append member value
            Decimal64Utils.appendTo(this.getTakerCommission(), str);
        }
        if (this.hasCommissionCurrency()) {
            // append member delim
            str.append(", \"commissionCurrency\": \"");
            str.append(this.getCommissionCurrency());
            // append member close quote
            str.append("\"");
        }
        if (this.hasCurrencyType()) {
            // append member delim
            str.append(", \"currencyType\": \"");
            str.append(this.getCurrencyType());
            // append member close quote
            str.append("\"");
        }
        // Some inherited members, such as baseCurrency, are appended without quotes, using
        // whatever text StringBuilder.append produces for their type.
        if (this.hasBaseCurrency()) {
            // append member delim
            str.append(", \"baseCurrency\": ");
            // append member value
            str.append(this.getBaseCurrency());
        }
        if (this.hasBaseCurrencyAlphanumeric()) {
            // append member delim
            str.append(", \"baseCurrencyAlphanumeric\": ");
            // append member value
            str.append(this.getBaseCurrencyAlphanumeric());
        }
        if (this.hasPricingSource()) {
            // append member delim
            str.append(", \"pricingSource\": \"");
            str.append(this.getPricingSource());
            // append member close quote
            str.append("\"");
        }
        // inverseQuoted is likewise written unquoted, as StringBuilder.append renders the value
        // getInverseQuoted returns.
        if (this.hasInverseQuoted()) {
            // append member delim
            str.append(", \"inverseQuoted\": ");
            // append member value
            str.append(this.getInverseQuoted());
        }
        if (this.hasExchangeId()) {
            // append member delim
            str.append(", \"exchangeId\": \"");
            str.append(this.getExchangeId());
            // append member close quote
            str.append("\"");
        }
        if (this.hasBrokerID()) {
            // append member delim
            str.append(", \"brokerID\": \"");
            str.append(this.getBrokerID());
            // append member close quote
            str.append("\"");
        }
        if (this.hasName()) {
            // append member delim
            str.append(", \"name\": \"");
            str.append(this.getName());
            // append member close quote
            str.append("\"");
        }
        if (this.hasMultiplier()) {
            // append member delim
            str.append(", \"multiplier\": ");
            // append member value
            str.append(this.getMultiplier());
        }
        if (this.hasTick()) {
            // append member delim
            str.append(", \"tick\": ");
            // append member value
            str.append(this.getTick());
        }
        if (this.hasIssueDate()) {
            // append member delim
            str.append(", \"issueDate\": \"");
            str.append(this.getIssueDate());
            // append member close quote
            str.append("\"");
        }
        if (this.hasInactiveDate()) {
            // append member delim
            str.append(", \"inactiveDate\": \"");
            str.append(this.getInactiveDate());
            // append member close quote
            str.append("\"");
        }
        if (this.hasCurrencyCode()) {
            // append member delim
            str.append(", \"currencyCode\": ");
            // append member value
            str.append(this.getCurrencyCode());
        }
        if (this.hasCurrencyAlphanumeric()) {
            // append member delim
            str.append(", \"currencyAlphanumeric\": ");
            // append member value
            str.append(this.getCurrencyAlphanumeric());
        }
        if (this.hasCalendar()) {
            // append member delim
            str.append(", \"calendar\": \"");
            str.append(this.getCalendar());
            // append member close quote
            str.append("\"");
        }
        // The timestamp is formatted by formatNanos from the millisecond time plus getNanoTime
        // cast to int. The key printed is timestamp, not the getter's name.
        if (this.hasTimeStampMs()) {
            // append member delim
            str.append(", \"timestamp\": \"");
            str.append(formatNanos(this.getTimeStampMs(), ((int) this.getNanoTime())));
            // append member close quote
            str.append("\"");
        }
        if (this.hasInstrumentType()) {
            // append member delim
            str.append(", \"instrumentType\": \"");
            str.append(this.getInstrumentType());
            // append member close quote
            str.append("\"");
        }
        // symbol is the last member written before the closing brace.
        if (this.hasSymbol()) {
            // append member delim
            str.append(", \"symbol\": \"");
            str.append(this.getSymbol());
            // append member close quote
            str.append("\"");
        }
        // append end delim
        str.append("}");
        // Returns the caller's own builder, now holding the whole object, so more text can be
        // appended after it.
        return str;
    }

}
