/*
 * Holds one vendor-specific crypto currency record as a mutable, reusable object. On top of the
 * fields inherited from the superclass it adds text fields, 32-bit int fields and
 * DECIMAL64-encoded long fields, each with get, set, has and nullify methods. Absence is stored in
 * the field itself: null for text, Integer.MIN_VALUE for ints and Decimal64Utils.NULL for
 * decimals, and each has method only tests for that sentinel. The schema annotations declare every
 * field nullable along with its encoding. nullify, reset, copyFrom, equals, hashCode and toString
 * all walk the own fields in declaration order and skip or clear absent ones; most of them handle
 * the superclass part first, while toString writes the own fields before the inherited ones.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

@SchemaElement(name="lansaren.securitymaster.messages.HuobiCurrency", title="Huobi Currency")
@Vendors("HUOBI")
public class HuobiCurrency extends CryptoCurrency implements HuobiCurrencyInterface {
    /**
     * Fully qualified class name taken from Class.getName(). It equals the name string in the
     * schema annotation above, so a rename has to keep the two in step.
     */
    public static final String CLASS_NAME = HuobiCurrency.class.getName();

    /**
     * Text fields hold the reference passed to the setter, and null marks a field absent. A new
     * instance starts with all of them absent.
     */
    protected CharSequence vendorSymbol = null;
    /**
     * Int fields use Integer.MIN_VALUE as the absent marker, so that one value can never be stored
     * as a real one.
     */
    protected int pricePrecision = Integer.MIN_VALUE;
    protected int amountPrecision = Integer.MIN_VALUE;
    protected CharSequence symbolPartition = null;
    protected CharSequence state = null;
    protected int valuePrecision = Integer.MIN_VALUE;
    /**
     * Decimal fields hold DECIMAL64 bit patterns in a long, with Decimal64Utils.NULL as the absent
     * marker.
     */
    protected long minOrderAmount = Decimal64Utils.NULL;
    protected long maxOrderAmount = Decimal64Utils.NULL;
    protected long minOrderValue = Decimal64Utils.NULL;
    protected long leverageRatio = Decimal64Utils.NULL;
    protected long superMarginLeverageRatio = Decimal64Utils.NULL;
    protected long fundingLeverageRatio = Decimal64Utils.NULL;
    protected long maxOrderValue = Decimal64Utils.NULL;
    protected long buyMarketMaxOrderAmt = Decimal64Utils.NULL;
    protected long sellMarketMaxOrderAmt = Decimal64Utils.NULL;
    protected long sellMarketMinOrderAmt = Decimal64Utils.NULL;
    protected long limitOrderMaxOrderAmt = Decimal64Utils.NULL;
    protected long limitOrderMinOrderAmt = Decimal64Utils.NULL;
    protected long buyMarketMaxOrderValue = Decimal64Utils.NULL;
    protected long mgmtFeeRate = Decimal64Utils.NULL;
    protected CharSequence underlying = null;
    protected CharSequence chargeTime = null;
    protected CharSequence rebalTime = null;
    protected long initNav = Decimal64Utils.NULL;
    protected int rebalThreshold = Integer.MIN_VALUE;
    protected CharSequence apiTrading = null;

    /**
     * Returns the stored reference itself. That may be a caller's String or, after copyFrom, a
     * StringBuilder owned by this record. null means absent, which matches isNullable=true in the
     * schema.
     */
    @Override
    @SchemaElement(name="vendorSymbol", title="Vendor Symbol")
    @SchemaType(isNullable=true)
    public CharSequence getVendorSymbol() {
        return vendorSymbol;
    }

    /**
     * Keeps the caller's CharSequence without copying it, so a mutable value the caller changes
     * later changes this field too. Passing null has the same effect as nullifyVendorSymbol.
     */
    @Override
    public void setVendorSymbol(CharSequence value) {
        this.vendorSymbol = value;
    }

    /**
     * Presence test that equals, hashCode, copyFrom and toString run before reading the field. An
     * empty sequence still counts as present.
     */
    @Override
    public boolean hasVendorSymbol() {
        return this.vendorSymbol != null;
    }

    /**
     * Marks the field absent. copyFrom calls this when the template lacks the field, which drops
     * any StringBuilder the field held.
     */
    @Override
    public void nullifyVendorSymbol() {
        this.vendorSymbol = null;
    }

    /**
     * Declared SIGNED(32) and nullable. While the field is absent this returns Integer.MIN_VALUE,
     * so callers should test hasPricePrecision first rather than treat that value as a precision.
     */
    @Override
    @SchemaElement(name="pricePrecision", title="Price Precision")
    @SchemaType(encoding="SIGNED(32)", isNullable=true)
    public int getPricePrecision() {
        return pricePrecision;
    }

    /**
     * No range check is made. Storing Integer.MIN_VALUE makes hasPricePrecision report false, so
     * that value reads back as absent.
     */
    @Override
    public void setPricePrecision(int value) {
        this.pricePrecision = value;
    }

    /**
     * Absent exactly when the field equals the Integer.MIN_VALUE sentinel. Zero and every other
     * negative value count as present.
     */
    @Override
    public boolean hasPricePrecision() {
        return this.pricePrecision != Integer.MIN_VALUE;
    }

    @Override
    public void nullifyPricePrecision() {
        this.pricePrecision = Integer.MIN_VALUE;
    }

    /**
     * Same int pattern as pricePrecision: SIGNED(32), Integer.MIN_VALUE as the absent marker, and
     * equals compares it with != once both sides have it.
     */
    @Override
    @SchemaElement(name="amountPrecision", title="Amount Precision")
    @SchemaType(encoding="SIGNED(32)", isNullable=true)
    public int getAmountPrecision() {
        return amountPrecision;
    }

    @Override
    public void setAmountPrecision(int value) {
        this.amountPrecision = value;
    }

    @Override
    public boolean hasAmountPrecision() {
        return this.amountPrecision != Integer.MIN_VALUE;
    }

    @Override
    public void nullifyAmountPrecision() {
        this.amountPrecision = Integer.MIN_VALUE;
    }

    /**
     * Nullable text handled like vendorSymbol: a stored reference, null when absent, compared by
     * length and content in equals, and hashed through toString().
     */
    @Override
    @SchemaElement(name="symbolPartition", title="Symbol Partition")
    @SchemaType(isNullable=true)
    public CharSequence getSymbolPartition() {
        return symbolPartition;
    }

    @Override
    public void setSymbolPartition(CharSequence value) {
        this.symbolPartition = value;
    }

    @Override
    public boolean hasSymbolPartition() {
        return this.symbolPartition != null;
    }

    @Override
    public void nullifySymbolPartition() {
        this.symbolPartition = null;
    }

    /**
     * Nullable text. The setter stores the caller's reference, and hasState is true even for an
     * empty sequence.
     */
    @Override
    @SchemaElement(name="state", title="State")
    @SchemaType(isNullable=true)
    public CharSequence getState() {
        return state;
    }

    @Override
    public void setState(CharSequence value) {
        this.state = value;
    }

    @Override
    public boolean hasState() {
        return this.state != null;
    }

    @Override
    public void nullifyState() {
        this.state = null;
    }

    /**
     * Third SIGNED(32) precision field; as with the others, a stored Integer.MIN_VALUE reads back
     * as absent.
     */
    @Override
    @SchemaElement(name="valuePrecision", title="Value Precision")
    @SchemaType(encoding="SIGNED(32)", isNullable=true)
    public int getValuePrecision() {
        return valuePrecision;
    }

    @Override
    public void setValuePrecision(int value) {
        this.valuePrecision = value;
    }

    @Override
    public boolean hasValuePrecision() {
        return this.valuePrecision != Integer.MIN_VALUE;
    }

    @Override
    public void nullifyValuePrecision() {
        this.valuePrecision = Integer.MIN_VALUE;
    }

    /**
     * The long is a DECIMAL64 bit pattern that the schema exposes as FLOAT, not a plain integer,
     * so callers convert with Decimal64Utils before doing arithmetic. Decimal64Utils.NULL is
     * returned while the field is absent.
     */
    @Override
    @SchemaElement(name="minOrderAmount", title="Min Order Amount")
    @SchemaType(encoding="DECIMAL64", isNullable=true, dataType=lansaren.timebase.api.SchemaDataType.FLOAT)
    public long getMinOrderAmount() {
        return minOrderAmount;
    }

    /**
     * Expects a value that is already encoded. Passing Decimal64Utils.NULL is equivalent to
     * calling nullifyMinOrderAmount.
     */
    @Override
    public void setMinOrderAmount(long value) {
        this.minOrderAmount = value;
    }

    /**
     * Compares the raw bits with the Decimal64Utils.NULL sentinel, the same test each decimal has
     * method here uses.
     */
    @Override
    public boolean hasMinOrderAmount() {
        return this.minOrderAmount != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMinOrderAmount() {
        this.minOrderAmount = Decimal64Utils.NULL;
    }

    /**
     * DECIMAL64 field. equals checks it with Decimal64Utils.equals, while hashCode folds its raw
     * 64 bits into an int.
     */
    @Override
    @SchemaElement(name="maxOrderAmount", title="Max Order Amount")
    @SchemaType(encoding="DECIMAL64", isNullable=true, dataType=lansaren.timebase.api.SchemaDataType.FLOAT)
    public long getMaxOrderAmount() {
        return maxOrderAmount;
    }

    @Override
    public void setMaxOrderAmount(long value) {
        this.maxOrderAmount = value;
    }

    @Override
    public boolean hasMaxOrderAmount() {
        return this.maxOrderAmount != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMaxOrderAmount() {
        this.maxOrderAmount = Decimal64Utils.NULL;
    }

    /**
     * DECIMAL64 field whose absent value, Decimal64Utils.NULL, is also the value a new instance
     * starts with.
     */
    @Override
    @SchemaElement(name="minOrderValue", title="Min Order Value")
    @SchemaType(encoding="DECIMAL64", isNullable=true, dataType=lansaren.timebase.api.SchemaDataType.FLOAT)
    public long getMinOrderValue() {
        return minOrderValue;
    }

    @Override
    public void setMinOrderValue(long value) {
        this.minOrderValue = value;
    }

    @Override
    public boolean hasMinOrderValue() {
        return this.minOrderValue != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMinOrderValue() {
        this.minOrderValue = Decimal64Utils.NULL;
    }

    /**
     * Encoded decimal. toString prints it through Decimal64Utils.appendTo rather than as the raw
     * long.
     */
    @Override
    @SchemaElement(name="leverageRatio", title="Leverage Ratio")
    @SchemaType(encoding="DECIMAL64", isNullable=true, dataType=lansaren.timebase.api.SchemaDataType.FLOAT)
    public long getLeverageRatio() {
        return leverageRatio;
    }

    @Override
    public void setLeverageRatio(long value) {
        this.leverageRatio = value;
    }

    @Override
    public boolean hasLeverageRatio() {
        return this.leverageRatio != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyLeverageRatio() {
        this.leverageRatio = Decimal64Utils.NULL;
    }

    /**
     * Encoded decimal, nullable. copyFrom copies the long value directly, because a primitive
     * needs no buffer reuse.
     */
    @Override
    @SchemaElement(name="superMarginLeverageRatio", title="Super Margin Leverage Ratio")
    @SchemaType(encoding="DECIMAL64", isNullable=true, dataType=lansaren.timebase.api.SchemaDataType.FLOAT)
    public long getSuperMarginLeverageRatio() {
        return superMarginLeverageRatio;
    }

    @Override
    public void setSuperMarginLeverageRatio(long value) {
        this.superMarginLeverageRatio = value;
    }

    @Override
    public boolean hasSuperMarginLeverageRatio() {
        return this.superMarginLeverageRatio != Decimal64Utils.NULL;
    }

    @Override
    public void nullifySuperMarginLeverageRatio() {
        this.superMarginLeverageRatio = Decimal64Utils.NULL;
    }

    /**
     * Encoded decimal. Both reset and nullify return it to Decimal64Utils.NULL.
     */
    @Override
    @SchemaElement(name="fundingLeverageRatio", title="Funding Leverage Ratio")
    @SchemaType(encoding="DECIMAL64", isNullable=true, dataType=lansaren.timebase.api.SchemaDataType.FLOAT)
    public long getFundingLeverageRatio() {
        return fundingLeverageRatio;
    }

    @Override
    public void setFundingLeverageRatio(long value) {
        this.fundingLeverageRatio = value;
    }

    @Override
    public boolean hasFundingLeverageRatio() {
        return this.fundingLeverageRatio != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyFundingLeverageRatio() {
        this.fundingLeverageRatio = Decimal64Utils.NULL;
    }

    /**
     * Encoded decimal, read the same way as maxOrderAmount: test hasMaxOrderValue before decoding.
     */
    @Override
    @SchemaElement(name="maxOrderValue", title="Max Order Value")
    @SchemaType(encoding="DECIMAL64", isNullable=true, dataType=lansaren.timebase.api.SchemaDataType.FLOAT)
    public long getMaxOrderValue() {
        return maxOrderValue;
    }

    @Override
    public void setMaxOrderValue(long value) {
        this.maxOrderValue = value;
    }

    @Override
    public boolean hasMaxOrderValue() {
        return this.maxOrderValue != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMaxOrderValue() {
        this.maxOrderValue = Decimal64Utils.NULL;
    }

    /**
     * Encoded decimal. When absent it adds nothing to hashCode, not even the multiply by 31.
     */
    @Override
    @SchemaElement(name="buyMarketMaxOrderAmt", title="Buy Market Max Order Amt")
    @SchemaType(encoding="DECIMAL64", isNullable=true, dataType=lansaren.timebase.api.SchemaDataType.FLOAT)
    public long getBuyMarketMaxOrderAmt() {
        return buyMarketMaxOrderAmt;
    }

    @Override
    public void setBuyMarketMaxOrderAmt(long value) {
        this.buyMarketMaxOrderAmt = value;
    }

    @Override
    public boolean hasBuyMarketMaxOrderAmt() {
        return this.buyMarketMaxOrderAmt != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyBuyMarketMaxOrderAmt() {
        this.buyMarketMaxOrderAmt = Decimal64Utils.NULL;
    }

    /**
     * Encoded decimal. Like its neighbours, it is compared, hashed, copied and printed only when
     * present.
     */
    @Override
    @SchemaElement(name="sellMarketMaxOrderAmt", title="Sell Market Max Order Amt")
    @SchemaType(encoding="DECIMAL64", isNullable=true, dataType=lansaren.timebase.api.SchemaDataType.FLOAT)
    public long getSellMarketMaxOrderAmt() {
        return sellMarketMaxOrderAmt;
    }

    @Override
    public void setSellMarketMaxOrderAmt(long value) {
        this.sellMarketMaxOrderAmt = value;
    }

    @Override
    public boolean hasSellMarketMaxOrderAmt() {
        return this.sellMarketMaxOrderAmt != Decimal64Utils.NULL;
    }

    @Override
    public void nullifySellMarketMaxOrderAmt() {
        this.sellMarketMaxOrderAmt = Decimal64Utils.NULL;
    }

    /**
     * Encoded decimal. Setters accept any encoded value, and nothing in this class checks a
     * minimum against the matching maximum.
     */
    @Override
    @SchemaElement(name="sellMarketMinOrderAmt", title="Sell Market Min Order Amt")
    @SchemaType(encoding="DECIMAL64", isNullable=true, dataType=lansaren.timebase.api.SchemaDataType.FLOAT)
    public long getSellMarketMinOrderAmt() {
        return sellMarketMinOrderAmt;
    }

    @Override
    public void setSellMarketMinOrderAmt(long value) {
        this.sellMarketMinOrderAmt = value;
    }

    @Override
    public boolean hasSellMarketMinOrderAmt() {
        return this.sellMarketMinOrderAmt != Decimal64Utils.NULL;
    }

    @Override
    public void nullifySellMarketMinOrderAmt() {
        this.sellMarketMinOrderAmt = Decimal64Utils.NULL;
    }

    /**
     * Encoded decimal. Its key in the toString output is the field name.
     */
    @Override
    @SchemaElement(name="limitOrderMaxOrderAmt", title="Limit Order Max Order Amt")
    @SchemaType(encoding="DECIMAL64", isNullable=true, dataType=lansaren.timebase.api.SchemaDataType.FLOAT)
    public long getLimitOrderMaxOrderAmt() {
        return limitOrderMaxOrderAmt;
    }

    @Override
    public void setLimitOrderMaxOrderAmt(long value) {
        this.limitOrderMaxOrderAmt = value;
    }

    @Override
    public boolean hasLimitOrderMaxOrderAmt() {
        return this.limitOrderMaxOrderAmt != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyLimitOrderMaxOrderAmt() {
        this.limitOrderMaxOrderAmt = Decimal64Utils.NULL;
    }

    /**
     * Encoded decimal. Decimal64Utils.NULL marks it absent, so that bit pattern cannot be stored
     * as a real value.
     */
    @Override
    @SchemaElement(name="limitOrderMinOrderAmt", title="Limit Order Min Order Amt")
    @SchemaType(encoding="DECIMAL64", isNullable=true, dataType=lansaren.timebase.api.SchemaDataType.FLOAT)
    public long getLimitOrderMinOrderAmt() {
        return limitOrderMinOrderAmt;
    }

    @Override
    public void setLimitOrderMinOrderAmt(long value) {
        this.limitOrderMinOrderAmt = value;
    }

    @Override
    public boolean hasLimitOrderMinOrderAmt() {
        return this.limitOrderMinOrderAmt != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyLimitOrderMinOrderAmt() {
        this.limitOrderMinOrderAmt = Decimal64Utils.NULL;
    }

    /**
     * Encoded decimal, nullable in the schema. The getter returns the sentinel when the field is
     * absent.
     */
    @Override
    @SchemaElement(name="buyMarketMaxOrderValue", title="Buy Market Max Order Value")
    @SchemaType(encoding="DECIMAL64", isNullable=true, dataType=lansaren.timebase.api.SchemaDataType.FLOAT)
    public long getBuyMarketMaxOrderValue() {
        return buyMarketMaxOrderValue;
    }

    @Override
    public void setBuyMarketMaxOrderValue(long value) {
        this.buyMarketMaxOrderValue = value;
    }

    @Override
    public boolean hasBuyMarketMaxOrderValue() {
        return this.buyMarketMaxOrderValue != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyBuyMarketMaxOrderValue() {
        this.buyMarketMaxOrderValue = Decimal64Utils.NULL;
    }

    /**
     * Kept as the raw encoded long, so a rate only means something after decoding with
     * Decimal64Utils.
     */
    @Override
    @SchemaElement(name="mgmtFeeRate", title="Mgmt Fee Rate")
    @SchemaType(encoding="DECIMAL64", isNullable=true, dataType=lansaren.timebase.api.SchemaDataType.FLOAT)
    public long getMgmtFeeRate() {
        return mgmtFeeRate;
    }

    @Override
    public void setMgmtFeeRate(long value) {
        this.mgmtFeeRate = value;
    }

    @Override
    public boolean hasMgmtFeeRate() {
        return this.mgmtFeeRate != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMgmtFeeRate() {
        this.mgmtFeeRate = Decimal64Utils.NULL;
    }

    /**
     * Nullable text. equals compares lengths before content, so sequences of different lengths
     * fail fast.
     */
    @Override
    @SchemaElement(name="underlying", title="Underlying")
    @SchemaType(isNullable=true)
    public CharSequence getUnderlying() {
        return underlying;
    }

    @Override
    public void setUnderlying(CharSequence value) {
        this.underlying = value;
    }

    @Override
    public boolean hasUnderlying() {
        return this.underlying != null;
    }

    @Override
    public void nullifyUnderlying() {
        this.underlying = null;
    }

    /**
     * Held as text, not as a time type. No parsing happens here, and toString prints it in quotes
     * exactly as stored.
     */
    @Override
    @SchemaElement(name="chargeTime", title="Charge Time")
    @SchemaType(isNullable=true)
    public CharSequence getChargeTime() {
        return chargeTime;
    }

    @Override
    public void setChargeTime(CharSequence value) {
        this.chargeTime = value;
    }

    @Override
    public boolean hasChargeTime() {
        return this.chargeTime != null;
    }

    @Override
    public void nullifyChargeTime() {
        this.chargeTime = null;
    }

    /**
     * Text field like chargeTime. copyFrom reuses a StringBuilder already in this field instead of
     * allocating a new one.
     */
    @Override
    @SchemaElement(name="rebalTime", title="Rebal Time")
    @SchemaType(isNullable=true)
    public CharSequence getRebalTime() {
        return rebalTime;
    }

    @Override
    public void setRebalTime(CharSequence value) {
        this.rebalTime = value;
    }

    @Override
    public boolean hasRebalTime() {
        return this.rebalTime != null;
    }

    @Override
    public void nullifyRebalTime() {
        this.rebalTime = null;
    }

    /**
     * Encoded decimal placed among the text fields. It follows the same NULL-sentinel rules as the
     * order limits.
     */
    @Override
    @SchemaElement(name="initNav", title="Init Nav")
    @SchemaType(encoding="DECIMAL64", isNullable=true, dataType=lansaren.timebase.api.SchemaDataType.FLOAT)
    public long getInitNav() {
        return initNav;
    }

    @Override
    public void setInitNav(long value) {
        this.initNav = value;
    }

    @Override
    public boolean hasInitNav() {
        return this.initNav != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyInitNav() {
        this.initNav = Decimal64Utils.NULL;
    }

    /**
     * SIGNED(32) like the precision fields, with Integer.MIN_VALUE meaning absent. toString prints
     * it as a bare number.
     */
    @Override
    @SchemaElement(name="rebalThreshold", title="Rebal Threshold")
    @SchemaType(encoding="SIGNED(32)", isNullable=true)
    public int getRebalThreshold() {
        return rebalThreshold;
    }

    @Override
    public void setRebalThreshold(int value) {
        this.rebalThreshold = value;
    }

    @Override
    public boolean hasRebalThreshold() {
        return this.rebalThreshold != Integer.MIN_VALUE;
    }

    @Override
    public void nullifyRebalThreshold() {
        this.rebalThreshold = Integer.MIN_VALUE;
    }

    /**
     * Last own text field, and the last own field toString writes before the inherited ones.
     */
    @Override
    @SchemaElement(name="apiTrading", title="Api Trading")
    @SchemaType(isNullable=true)
    public CharSequence getApiTrading() {
        return apiTrading;
    }

    @Override
    public void setApiTrading(CharSequence value) {
        this.apiTrading = value;
    }

    @Override
    public boolean hasApiTrading() {
        return this.apiTrading != null;
    }

    @Override
    public void nullifyApiTrading() {
        this.apiTrading = null;
    }

    /**
     * Factory that clone uses to obtain a blank instance before copying into it.
     */
    @Override
    protected HuobiCurrency createInstance() {
        return new HuobiCurrency();
    }

    /**
     * Clears every field to its absent sentinel and returns this so calls can chain. It goes
     * through the nullify methods, so a subclass that overrides one of them takes part; reset
     * below assigns the fields directly instead.
     */
    @Override
    public HuobiCurrency nullify() {
        // Clears the superclass part first, then the own fields in declaration order.
        super.nullify();
        nullifyVendorSymbol();
        nullifyPricePrecision();
        nullifyAmountPrecision();
        nullifySymbolPartition();
        nullifyState();
        nullifyValuePrecision();
        nullifyMinOrderAmount();
        nullifyMaxOrderAmount();
        nullifyMinOrderValue();
        nullifyLeverageRatio();
        nullifySuperMarginLeverageRatio();
        nullifyFundingLeverageRatio();
        nullifyMaxOrderValue();
        nullifyBuyMarketMaxOrderAmt();
        nullifySellMarketMaxOrderAmt();
        nullifySellMarketMinOrderAmt();
        nullifyLimitOrderMaxOrderAmt();
        nullifyLimitOrderMinOrderAmt();
        nullifyBuyMarketMaxOrderValue();
        nullifyMgmtFeeRate();
        nullifyUnderlying();
        nullifyChargeTime();
        nullifyRebalTime();
        nullifyInitNav();
        nullifyRebalThreshold();
        nullifyApiTrading();
        return this;
    }

    /**
     * Returns the record to the state of a new instance. The sentinels assigned here match the
     * field initialisers, so after reset every own has method returns false.
     */
    @Override
    public HuobiCurrency reset() {
        // Resets the superclass fields before the own fields, in the same order nullify uses.
        super.reset();
        this.vendorSymbol = null;
        this.pricePrecision = Integer.MIN_VALUE;
        this.amountPrecision = Integer.MIN_VALUE;
        this.symbolPartition = null;
        this.state = null;
        this.valuePrecision = Integer.MIN_VALUE;
        this.minOrderAmount = Decimal64Utils.NULL;
        this.maxOrderAmount = Decimal64Utils.NULL;
        this.minOrderValue = Decimal64Utils.NULL;
        this.leverageRatio = Decimal64Utils.NULL;
        this.superMarginLeverageRatio = Decimal64Utils.NULL;
        this.fundingLeverageRatio = Decimal64Utils.NULL;
        this.maxOrderValue = Decimal64Utils.NULL;
        this.buyMarketMaxOrderAmt = Decimal64Utils.NULL;
        this.sellMarketMaxOrderAmt = Decimal64Utils.NULL;
        this.sellMarketMinOrderAmt = Decimal64Utils.NULL;
        this.limitOrderMaxOrderAmt = Decimal64Utils.NULL;
        this.limitOrderMinOrderAmt = Decimal64Utils.NULL;
        this.buyMarketMaxOrderValue = Decimal64Utils.NULL;
        this.mgmtFeeRate = Decimal64Utils.NULL;
        this.underlying = null;
        this.chargeTime = null;
        this.rebalTime = null;
        this.initNav = Decimal64Utils.NULL;
        this.rebalThreshold = Integer.MIN_VALUE;
        this.apiTrading = null;
        return this;
    }

    /**
     * Produces a new record whose own text fields hold the same characters in fresh StringBuilders
     * built by copyFrom. The clone therefore shares no mutable own text with this record.
     */
    @Override
    public HuobiCurrency clone() {
        HuobiCurrency t = createInstance();
        // Does the copy through copyFrom with this record as template. The template passes the
        // instanceof check there, so every own field is copied.
        t.copyFrom(this);
        return t;
    }

    /**
     * Two records are equal when the superclass says so and each own field has the same presence
     * on both sides and, where present, the same value. Text fields compare with the type's own
     * equals for matching String, MutableString or BinaryAsciiString pairs and with
     * CharSequenceUtils.equals otherwise. Decimals use Decimal64Utils.equals, and ints use !=.
     */
    @Override
    public boolean equals(Object obj) {
        // Identity short-cut taken before any field is read.
        if(this == obj)
            return true;

        // The inherited fields decide first; a difference there ends the check before any own
        // field is read.
        boolean superEquals = super.equals(obj);
        if(!superEquals)
            return false;

        // An object the superclass accepts but that does not implement the interface used in the
        // cast below is never equal, even when all inherited fields match.
        if(!(obj instanceof HuobiCurrencyInfo))
            return false;

        HuobiCurrencyInfo other = (HuobiCurrencyInfo)obj;
        // Presence must match first, so one side absent and the other present is unequal. When
        // both are absent the value is never read, which also keeps the length calls below away
        // from null.
        if(hasVendorSymbol() != other.hasVendorSymbol())
            return false;
        if(hasVendorSymbol()) {
            // Cheap length test before the content comparison; for example, "ab" against "abc"
            // stops here.
            if(getVendorSymbol().length() != other.getVendorSymbol().length())
                return false;
             CharSequence s1 = getVendorSymbol();
             CharSequence s2 = other.getVendorSymbol();
             // Same-type pairs use that type's own equals. StringBuilder is not in the list
             // because its equals is identity, so text that copyFrom placed in StringBuilders, as
             // in a clone, goes to the CharSequenceUtils fallback instead. A String "ab" against a
             // StringBuilder "ab" also takes the fallback.
             if((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || 
                 (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString))
             {
                 if(!s1.equals(s2))
                     return false;
             } else {
                 if(!CharSequenceUtils.equals(s1, s2))
                     return false;
             } 
        }
        // Ints check presence first, then compare values; two absent fields count as equal without
        // their sentinels being compared.
        if(hasPricePrecision() != other.hasPricePrecision())
             return false;
        if(hasPricePrecision()) {
            if(getPricePrecision() != other.getPricePrecision())
                return false;
        }
        if(hasAmountPrecision() != other.hasAmountPrecision())
             return false;
        if(hasAmountPrecision()) {
            if(getAmountPrecision() != other.getAmountPrecision())
                return false;
        }
        // Text fields repeat the vendorSymbol comparison: presence, then length, then a
        // type-matched or fallback content comparison.
        if(hasSymbolPartition() != other.hasSymbolPartition())
            return false;
        if(hasSymbolPartition()) {
            if(getSymbolPartition().length() != other.getSymbolPartition().length())
                return false;
             CharSequence s1 = getSymbolPartition();
             CharSequence s2 = other.getSymbolPartition();
             if((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || 
                 (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString))
             {
                 if(!s1.equals(s2))
                     return false;
             } else {
                 if(!CharSequenceUtils.equals(s1, s2))
                     return false;
             } 
        }
        if(hasState() != other.hasState())
            return false;
        if(hasState()) {
            if(getState().length() != other.getState().length())
                return false;
             CharSequence s1 = getState();
             CharSequence s2 = other.getState();
             if((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || 
                 (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString))
             {
                 if(!s1.equals(s2))
                     return false;
             } else {
                 if(!CharSequenceUtils.equals(s1, s2))
                     return false;
             } 
        }
        // Int fields repeat the pricePrecision test.
        if(hasValuePrecision() != other.hasValuePrecision())
             return false;
        if(hasValuePrecision()) {
            if(getValuePrecision() != other.getValuePrecision())
                return false;
        }
        if(hasMinOrderAmount() != other.hasMinOrderAmount())
             return false;
        if(hasMinOrderAmount()) {
            // Decimals compare through Decimal64Utils.equals instead of != on the raw longs, so
            // the result follows the library's decimal comparison rather than bit identity.
            if(!Decimal64Utils.equals(getMinOrderAmount(), other.getMinOrderAmount()))
                return false;
        }
        if(hasMaxOrderAmount() != other.hasMaxOrderAmount())
             return false;
        if(hasMaxOrderAmount()) {
            if(!Decimal64Utils.equals(getMaxOrderAmount(), other.getMaxOrderAmount()))
                return false;
        }
        if(hasMinOrderValue() != other.hasMinOrderValue())
             return false;
        if(hasMinOrderValue()) {
            if(!Decimal64Utils.equals(getMinOrderValue(), other.getMinOrderValue()))
                return false;
        }
        if(hasLeverageRatio() != other.hasLeverageRatio())
             return false;
        if(hasLeverageRatio()) {
            if(!Decimal64Utils.equals(getLeverageRatio(), other.getLeverageRatio()))
                return false;
        }
        if(hasSuperMarginLeverageRatio() != other.hasSuperMarginLeverageRatio())
             return false;
        if(hasSuperMarginLeverageRatio()) {
            if(!Decimal64Utils.equals(getSuperMarginLeverageRatio(), other.getSuperMarginLeverageRatio()))
                return false;
        }
        if(hasFundingLeverageRatio() != other.hasFundingLeverageRatio())
             return false;
        if(hasFundingLeverageRatio()) {
            if(!Decimal64Utils.equals(getFundingLeverageRatio(), other.getFundingLeverageRatio()))
                return false;
        }
        if(hasMaxOrderValue() != other.hasMaxOrderValue())
             return false;
        if(hasMaxOrderValue()) {
            if(!Decimal64Utils.equals(getMaxOrderValue(), other.getMaxOrderValue()))
                return false;
        }
        if(hasBuyMarketMaxOrderAmt() != other.hasBuyMarketMaxOrderAmt())
             return false;
        if(hasBuyMarketMaxOrderAmt()) {
            if(!Decimal64Utils.equals(getBuyMarketMaxOrderAmt(), other.getBuyMarketMaxOrderAmt()))
                return false;
        }
        if(hasSellMarketMaxOrderAmt() != other.hasSellMarketMaxOrderAmt())
             return false;
        if(hasSellMarketMaxOrderAmt()) {
            if(!Decimal64Utils.equals(getSellMarketMaxOrderAmt(), other.getSellMarketMaxOrderAmt()))
                return false;
        }
        if(hasSellMarketMinOrderAmt() != other.hasSellMarketMinOrderAmt())
             return false;
        if(hasSellMarketMinOrderAmt()) {
            if(!Decimal64Utils.equals(getSellMarketMinOrderAmt(), other.getSellMarketMinOrderAmt()))
                return false;
        }
        if(hasLimitOrderMaxOrderAmt() != other.hasLimitOrderMaxOrderAmt())
             return false;
        if(hasLimitOrderMaxOrderAmt()) {
            if(!Decimal64Utils.equals(getLimitOrderMaxOrderAmt(), other.getLimitOrderMaxOrderAmt()))
                return false;
        }
        if(hasLimitOrderMinOrderAmt() != other.hasLimitOrderMinOrderAmt())
             return false;
        if(hasLimitOrderMinOrderAmt()) {
            if(!Decimal64Utils.equals(getLimitOrderMinOrderAmt(), other.getLimitOrderMinOrderAmt()))
                return false;
        }
        if(hasBuyMarketMaxOrderValue() != other.hasBuyMarketMaxOrderValue())
             return false;
        if(hasBuyMarketMaxOrderValue()) {
            if(!Decimal64Utils.equals(getBuyMarketMaxOrderValue(), other.getBuyMarketMaxOrderValue()))
                return false;
        }
        if(hasMgmtFeeRate() != other.hasMgmtFeeRate())
             return false;
        if(hasMgmtFeeRate()) {
            if(!Decimal64Utils.equals(getMgmtFeeRate(), other.getMgmtFeeRate()))
                return false;
        }
        if(hasUnderlying() != other.hasUnderlying())
            return false;
        if(hasUnderlying()) {
            if(getUnderlying().length() != other.getUnderlying().length())
                return false;
             CharSequence s1 = getUnderlying();
             CharSequence s2 = other.getUnderlying();
             if((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || 
                 (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString))
             {
                 if(!s1.equals(s2))
                     return false;
             } else {
                 if(!CharSequenceUtils.equals(s1, s2))
                     return false;
             } 
        }
        if(hasChargeTime() != other.hasChargeTime())
            return false;
        if(hasChargeTime()) {
            if(getChargeTime().length() != other.getChargeTime().length())
                return false;
             CharSequence s1 = getChargeTime();
             CharSequence s2 = other.getChargeTime();
             if((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || 
                 (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString))
             {
                 if(!s1.equals(s2))
                     return false;
             } else {
                 if(!CharSequenceUtils.equals(s1, s2))
                     return false;
             } 
        }
        if(hasRebalTime() != other.hasRebalTime())
            return false;
        if(hasRebalTime()) {
            if(getRebalTime().length() != other.getRebalTime().length())
                return false;
             CharSequence s1 = getRebalTime();
             CharSequence s2 = other.getRebalTime();
             if((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || 
                 (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString))
             {
                 if(!s1.equals(s2))
                     return false;
             } else {
                 if(!CharSequenceUtils.equals(s1, s2))
                     return false;
             } 
        }
        // initNav sits among the text fields in order but compares as a decimal, using
        // Decimal64Utils.equals.
        if(hasInitNav() != other.hasInitNav())
             return false;
        if(hasInitNav()) {
            if(!Decimal64Utils.equals(getInitNav(), other.getInitNav()))
                return false;
        }
        if(hasRebalThreshold() != other.hasRebalThreshold())
             return false;
        if(hasRebalThreshold()) {
            if(getRebalThreshold() != other.getRebalThreshold())
                return false;
        }
        // Last own field. The checks follow declaration order and return at the first mismatch.
        if(hasApiTrading() != other.hasApiTrading())
            return false;
        if(hasApiTrading()) {
            if(getApiTrading().length() != other.getApiTrading().length())
                return false;
             CharSequence s1 = getApiTrading();
             CharSequence s2 = other.getApiTrading();
             if((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || 
                 (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString))
             {
                 if(!s1.equals(s2))
                     return false;
             } else {
                 if(!CharSequenceUtils.equals(s1, s2))
                     return false;
             } 
        }
        // Reached only when every own field matched in presence and value.
        return true;
    }

    /**
     * Starts from the superclass hash and, for each present own field in declaration order,
     * applies hash = hash*31 + fieldHash, with int overflow wrapping silently. Absent fields are
     * skipped entirely.
     */
    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // Text hashes through toString().hashCode(), so a String and a StringBuilder holding the
        // same characters contribute the same amount.
        if(hasVendorSymbol())
            hash = hash*31 + getVendorSymbol().toString().hashCode();
        // Ints add their value directly; with hash 7 and pricePrecision 2, the step gives 7*31 + 2
        // = 219.
        if(hasPricePrecision())
           hash = hash*31 + getPricePrecision();
        if(hasAmountPrecision())
           hash = hash*31 + getAmountPrecision();
        if(hasSymbolPartition())
            hash = hash*31 + getSymbolPartition().toString().hashCode();
        if(hasState())
            hash = hash*31 + getState().toString().hashCode();
        if(hasValuePrecision())
           hash = hash*31 + getValuePrecision();
        // Decimals fold their 64 raw bits the way Long.hashCode does, XOR-ing the high word with
        // the low word; for bits 0x0000000300000005 that gives 3 ^ 5 = 6.
        if(hasMinOrderAmount())
           hash = hash*31 + (int)(getMinOrderAmount() ^ (getMinOrderAmount()>>>32));
        if(hasMaxOrderAmount())
           hash = hash*31 + (int)(getMaxOrderAmount() ^ (getMaxOrderAmount()>>>32));
        if(hasMinOrderValue())
           hash = hash*31 + (int)(getMinOrderValue() ^ (getMinOrderValue()>>>32));
        if(hasLeverageRatio())
           hash = hash*31 + (int)(getLeverageRatio() ^ (getLeverageRatio()>>>32));
        if(hasSuperMarginLeverageRatio())
           hash = hash*31 + (int)(getSuperMarginLeverageRatio() ^ (getSuperMarginLeverageRatio()>>>32));
        if(hasFundingLeverageRatio())
           hash = hash*31 + (int)(getFundingLeverageRatio() ^ (getFundingLeverageRatio()>>>32));
        if(hasMaxOrderValue())
           hash = hash*31 + (int)(getMaxOrderValue() ^ (getMaxOrderValue()>>>32));
        if(hasBuyMarketMaxOrderAmt())
           hash = hash*31 + (int)(getBuyMarketMaxOrderAmt() ^ (getBuyMarketMaxOrderAmt()>>>32));
        if(hasSellMarketMaxOrderAmt())
           hash = hash*31 + (int)(getSellMarketMaxOrderAmt() ^ (getSellMarketMaxOrderAmt()>>>32));
        if(hasSellMarketMinOrderAmt())
           hash = hash*31 + (int)(getSellMarketMinOrderAmt() ^ (getSellMarketMinOrderAmt()>>>32));
        if(hasLimitOrderMaxOrderAmt())
           hash = hash*31 + (int)(getLimitOrderMaxOrderAmt() ^ (getLimitOrderMaxOrderAmt()>>>32));
        if(hasLimitOrderMinOrderAmt())
           hash = hash*31 + (int)(getLimitOrderMinOrderAmt() ^ (getLimitOrderMinOrderAmt()>>>32));
        if(hasBuyMarketMaxOrderValue())
           hash = hash*31 + (int)(getBuyMarketMaxOrderValue() ^ (getBuyMarketMaxOrderValue()>>>32));
        if(hasMgmtFeeRate())
           hash = hash*31 + (int)(getMgmtFeeRate() ^ (getMgmtFeeRate()>>>32));
        // Text hash again: present fields only, based on their characters.
        if(hasUnderlying())
            hash = hash*31 + getUnderlying().toString().hashCode();
        if(hasChargeTime())
            hash = hash*31 + getChargeTime().toString().hashCode();
        if(hasRebalTime())
            hash = hash*31 + getRebalTime().toString().hashCode();
        if(hasInitNav())
           hash = hash*31 + (int)(getInitNav() ^ (getInitNav()>>>32));
        // rebalThreshold adds its int value unchanged, like the precision fields.
        if(hasRebalThreshold())
           hash = hash*31 + getRebalThreshold();
        if(hasApiTrading())
            hash = hash*31 + getApiTrading().toString().hashCode();
        return hash;
    }

    /**
     * Overwrites this record from a template and returns this. The superclass copies its part
     * first. If the template implements the interface used in the cast below, each own field is
     * then either copied or nullified, so its presence mirrors the template's exactly.
     */
    @Override
    public HuobiCurrency copyFrom(RecordInfo template) {
        super.copyFrom(template);
        // Any other RecordInfo copies only the inherited part and leaves every own field as it
        // was, present or not.
        if((template instanceof HuobiCurrencyInfo) == false)
            return this;

        HuobiCurrencyInfo t = (HuobiCurrencyInfo)template;
        if(t.hasVendorSymbol()) {
            // Text is copied by characters, not by reference. An existing StringBuilder in the
            // field is emptied with setLength(0) and refilled; otherwise a new StringBuilder
            // replaces whatever was stored, such as a caller's String. Because of the reuse,
            // repeated copies into the same record allocate only on the first pass.
            if(hasVendorSymbol() && getVendorSymbol() instanceof StringBuilder)
                ((StringBuilder)getVendorSymbol()).setLength(0);
            else
                setVendorSymbol(new StringBuilder());
            ((StringBuilder)getVendorSymbol()).append(t.getVendorSymbol());
        } else
            nullifyVendorSymbol();
        // Primitive fields copy the value. When the template lacks the field this side is
        // nullified, so a stale value never survives the copy.
        if(t.hasPricePrecision())
            setPricePrecision(t.getPricePrecision());
        else
            nullifyPricePrecision();
        if(t.hasAmountPrecision())
            setAmountPrecision(t.getAmountPrecision());
        else
            nullifyAmountPrecision();
        // Same buffer-reuse copy as vendorSymbol. Afterwards the field is a StringBuilder owned by
        // this record, even if the template held a String.
        if(t.hasSymbolPartition()) {
            if(hasSymbolPartition() && getSymbolPartition() instanceof StringBuilder)
                ((StringBuilder)getSymbolPartition()).setLength(0);
            else
                setSymbolPartition(new StringBuilder());
            ((StringBuilder)getSymbolPartition()).append(t.getSymbolPartition());
        } else
            nullifySymbolPartition();
        if(t.hasState()) {
            if(hasState() && getState() instanceof StringBuilder)
                ((StringBuilder)getState()).setLength(0);
            else
                setState(new StringBuilder());
            ((StringBuilder)getState()).append(t.getState());
        } else
            nullifyState();
        if(t.hasValuePrecision())
            setValuePrecision(t.getValuePrecision());
        else
            nullifyValuePrecision();
        // Decimals copy the encoded long as-is, with no decoding.
        if(t.hasMinOrderAmount())
            setMinOrderAmount(t.getMinOrderAmount());
        else
            nullifyMinOrderAmount();
        if(t.hasMaxOrderAmount())
            setMaxOrderAmount(t.getMaxOrderAmount());
        else
            nullifyMaxOrderAmount();
        if(t.hasMinOrderValue())
            setMinOrderValue(t.getMinOrderValue());
        else
            nullifyMinOrderValue();
        if(t.hasLeverageRatio())
            setLeverageRatio(t.getLeverageRatio());
        else
            nullifyLeverageRatio();
        if(t.hasSuperMarginLeverageRatio())
            setSuperMarginLeverageRatio(t.getSuperMarginLeverageRatio());
        else
            nullifySuperMarginLeverageRatio();
        if(t.hasFundingLeverageRatio())
            setFundingLeverageRatio(t.getFundingLeverageRatio());
        else
            nullifyFundingLeverageRatio();
        if(t.hasMaxOrderValue())
            setMaxOrderValue(t.getMaxOrderValue());
        else
            nullifyMaxOrderValue();
        if(t.hasBuyMarketMaxOrderAmt())
            setBuyMarketMaxOrderAmt(t.getBuyMarketMaxOrderAmt());
        else
            nullifyBuyMarketMaxOrderAmt();
        if(t.hasSellMarketMaxOrderAmt())
            setSellMarketMaxOrderAmt(t.getSellMarketMaxOrderAmt());
        else
            nullifySellMarketMaxOrderAmt();
        if(t.hasSellMarketMinOrderAmt())
            setSellMarketMinOrderAmt(t.getSellMarketMinOrderAmt());
        else
            nullifySellMarketMinOrderAmt();
        if(t.hasLimitOrderMaxOrderAmt())
            setLimitOrderMaxOrderAmt(t.getLimitOrderMaxOrderAmt());
        else
            nullifyLimitOrderMaxOrderAmt();
        if(t.hasLimitOrderMinOrderAmt())
            setLimitOrderMinOrderAmt(t.getLimitOrderMinOrderAmt());
        else
            nullifyLimitOrderMinOrderAmt();
        if(t.hasBuyMarketMaxOrderValue())
            setBuyMarketMaxOrderValue(t.getBuyMarketMaxOrderValue());
        else
            nullifyBuyMarketMaxOrderValue();
        if(t.hasMgmtFeeRate())
            setMgmtFeeRate(t.getMgmtFeeRate());
        else
            nullifyMgmtFeeRate();
        if(t.hasUnderlying()) {
            if(hasUnderlying() && getUnderlying() instanceof StringBuilder)
                ((StringBuilder)getUnderlying()).setLength(0);
            else
                setUnderlying(new StringBuilder());
            ((StringBuilder)getUnderlying()).append(t.getUnderlying());
        } else
            nullifyUnderlying();
        if(t.hasChargeTime()) {
            if(hasChargeTime() && getChargeTime() instanceof StringBuilder)
                ((StringBuilder)getChargeTime()).setLength(0);
            else
                setChargeTime(new StringBuilder());
            ((StringBuilder)getChargeTime()).append(t.getChargeTime());
        } else
            nullifyChargeTime();
        if(t.hasRebalTime()) {
            if(hasRebalTime() && getRebalTime() instanceof StringBuilder)
                ((StringBuilder)getRebalTime()).setLength(0);
            else
                setRebalTime(new StringBuilder());
            ((StringBuilder)getRebalTime()).append(t.getRebalTime());
        } else
            nullifyRebalTime();
        if(t.hasInitNav())
            setInitNav(t.getInitNav());
        else
            nullifyInitNav();
        if(t.hasRebalThreshold())
            setRebalThreshold(t.getRebalThreshold());
        else
            nullifyRebalThreshold();
        // Last text field. After copyFrom each own text field is either null or a StringBuilder,
        // never a reference shared with the template.
        if(t.hasApiTrading()) {
            if(hasApiTrading() && getApiTrading() instanceof StringBuilder)
                ((StringBuilder)getApiTrading()).setLength(0);
            else
                setApiTrading(new StringBuilder());
            ((StringBuilder)getApiTrading()).append(t.getApiTrading());
        } else
            nullifyApiTrading();
        return this;
    }

    /**
     * Builds a fresh buffer and delegates to the StringBuilder overload, so both forms produce the
     * same text.
     */
    @Override
    public String toString() {
       StringBuilder str = new StringBuilder();
       return toString(str).toString();
    }

    /**
     * Appends a JSON-like object to the caller's buffer and returns that same buffer. Only present
     * fields are written: own fields first in declaration order, then the inherited ones. With
     * only pricePrecision 2 and state "x" set, the tail reads , "pricePrecision": 2, "state":
     * "x"}.
     */
    @Override
    public StringBuilder toString(StringBuilder str) {
        // Opens the object with a fixed type tag. Each following entry starts with a comma, which
        // works because this tag is always written first.
        str.append("{ \"$type\":  \"HuobiCurrency\"");
        // Text values are wrapped in double quotes; ints and decimals are written bare.
        if(hasVendorSymbol())
            str.append(", \"vendorSymbol\": \"").append(getVendorSymbol()).append('\"');
        if(hasPricePrecision())
            str.append(", \"pricePrecision\": ").append(getPricePrecision());
        if(hasAmountPrecision())
            str.append(", \"amountPrecision\": ").append(getAmountPrecision());
        if(hasSymbolPartition())
            str.append(", \"symbolPartition\": \"").append(getSymbolPartition()).append('\"');
        if(hasState())
            str.append(", \"state\": \"").append(getState()).append('\"');
        if(hasValuePrecision())
            str.append(", \"valuePrecision\": ").append(getValuePrecision());
        // Decimals go through Decimal64Utils.appendTo, because appending the long itself would
        // print the encoded bits instead of the decimal value.
        if(hasMinOrderAmount()) {
            str.append(", \"minOrderAmount\": ");
            Decimal64Utils.appendTo(getMinOrderAmount(), str);
        }
        if(hasMaxOrderAmount()) {
            str.append(", \"maxOrderAmount\": ");
            Decimal64Utils.appendTo(getMaxOrderAmount(), str);
        }
        if(hasMinOrderValue()) {
            str.append(", \"minOrderValue\": ");
            Decimal64Utils.appendTo(getMinOrderValue(), str);
        }
        if(hasLeverageRatio()) {
            str.append(", \"leverageRatio\": ");
            Decimal64Utils.appendTo(getLeverageRatio(), str);
        }
        if(hasSuperMarginLeverageRatio()) {
            str.append(", \"superMarginLeverageRatio\": ");
            Decimal64Utils.appendTo(getSuperMarginLeverageRatio(), str);
        }
        if(hasFundingLeverageRatio()) {
            str.append(", \"fundingLeverageRatio\": ");
            Decimal64Utils.appendTo(getFundingLeverageRatio(), str);
        }
        if(hasMaxOrderValue()) {
            str.append(", \"maxOrderValue\": ");
            Decimal64Utils.appendTo(getMaxOrderValue(), str);
        }
        if(hasBuyMarketMaxOrderAmt()) {
            str.append(", \"buyMarketMaxOrderAmt\": ");
            Decimal64Utils.appendTo(getBuyMarketMaxOrderAmt(), str);
        }
        if(hasSellMarketMaxOrderAmt()) {
            str.append(", \"sellMarketMaxOrderAmt\": ");
            Decimal64Utils.appendTo(getSellMarketMaxOrderAmt(), str);
        }
        if(hasSellMarketMinOrderAmt()) {
            str.append(", \"sellMarketMinOrderAmt\": ");
            Decimal64Utils.appendTo(getSellMarketMinOrderAmt(), str);
        }
        if(hasLimitOrderMaxOrderAmt()) {
            str.append(", \"limitOrderMaxOrderAmt\": ");
            Decimal64Utils.appendTo(getLimitOrderMaxOrderAmt(), str);
        }
        if(hasLimitOrderMinOrderAmt()) {
            str.append(", \"limitOrderMinOrderAmt\": ");
            Decimal64Utils.appendTo(getLimitOrderMinOrderAmt(), str);
        }
        if(hasBuyMarketMaxOrderValue()) {
            str.append(", \"buyMarketMaxOrderValue\": ");
            Decimal64Utils.appendTo(getBuyMarketMaxOrderValue(), str);
        }
        if(hasMgmtFeeRate()) {
            str.append(", \"mgmtFeeRate\": ");
            Decimal64Utils.appendTo(getMgmtFeeRate(), str);
        }
        if(hasUnderlying())
            str.append(", \"underlying\": \"").append(getUnderlying()).append('\"');
        if(hasChargeTime())
            str.append(", \"chargeTime\": \"").append(getChargeTime()).append('\"');
        if(hasRebalTime())
            str.append(", \"rebalTime\": \"").append(getRebalTime()).append('\"');
        if(hasInitNav()) {
            str.append(", \"initNav\": ");
            Decimal64Utils.appendTo(getInitNav(), str);
        }
        if(hasRebalThreshold())
            str.append(", \"rebalThreshold\": ").append(getRebalThreshold());
        if(hasApiTrading())
            str.append(", \"apiTrading\": \"").append(getApiTrading()).append('\"');
        // From here on the inherited fields are written, read through their has and get methods.
        if(hasCurrencyName())
            str.append(", \"currencyName\": \"").append(getCurrencyName()).append('\"');
        if(hasBaseCurrencyName())
            str.append(", \"baseCurrencyName\": \"").append(getBaseCurrencyName()).append('\"');
        if(hasVendorName())
            str.append(", \"vendorName\": \"").append(getVendorName()).append('\"');
        if(hasSecurity())
            str.append(", \"security\": \"").append(getSecurity()).append('\"');
        if(hasVendorFeedSecurity())
            str.append(", \"vendorFeedSecurity\": \"").append(getVendorFeedSecurity()).append('\"');
        if(hasVendorTradingSecurity())
            str.append(", \"vendorTradingSecurity\": \"").append(getVendorTradingSecurity()).append('\"');
        if(hasVendorBaseCurrency())
            str.append(", \"vendorBaseCurrency\": \"").append(getVendorBaseCurrency()).append('\"');
        if(hasVendorCurrency())
            str.append(", \"vendorCurrency\": \"").append(getVendorCurrency()).append('\"');
        if(hasVendorStatus())
            str.append(", \"vendorStatus\": \"").append(getVendorStatus()).append('\"');
        // Inherited decimal fields also use Decimal64Utils.appendTo, for the same reason as the
        // own decimal fields.
        if(hasOrderPricePrecision()) {
            str.append(", \"orderPricePrecision\": ");
            Decimal64Utils.appendTo(getOrderPricePrecision(), str);
        }
        if(hasOrderSizePrecision()) {
            str.append(", \"orderSizePrecision\": ");
            Decimal64Utils.appendTo(getOrderSizePrecision(), str);
        }
        if(hasOrderPriceMultiplier()) {
            str.append(", \"orderPriceMultiplier\": ");
            Decimal64Utils.appendTo(getOrderPriceMultiplier(), str);
        }
        if(hasOrderSizeMultiplier()) {
            str.append(", \"orderSizeMultiplier\": ");
            Decimal64Utils.appendTo(getOrderSizeMultiplier(), str);
        }
        if(hasMinOrderSize()) {
            str.append(", \"minOrderSize\": ");
            Decimal64Utils.appendTo(getMinOrderSize(), str);
        }
        if(hasMaxOrderSize()) {
            str.append(", \"maxOrderSize\": ");
            Decimal64Utils.appendTo(getMaxOrderSize(), str);
        }
        if(hasOrderSizeCurrency())
            str.append(", \"orderSizeCurrency\": \"").append(getOrderSizeCurrency()).append('\"');
        if(hasMinOrderPrice()) {
            str.append(", \"minOrderPrice\": ");
            Decimal64Utils.appendTo(getMinOrderPrice(), str);
        }
        if(hasMaxOrderPrice()) {
            str.append(", \"maxOrderPrice\": ");
            Decimal64Utils.appendTo(getMaxOrderPrice(), str);
        }
        if(hasMakerCommission()) {
            str.append(", \"makerCommission\": ");
            Decimal64Utils.appendTo(getMakerCommission(), str);
        }
        if(hasTakerCommission()) {
            str.append(", \"takerCommission\": ");
            Decimal64Utils.appendTo(getTakerCommission(), str);
        }
        if(hasCommissionCurrency())
            str.append(", \"commissionCurrency\": \"").append(getCommissionCurrency()).append('\"');
        if(hasCurrencyType())
            str.append(", \"currencyType\": \"").append(getCurrencyType()).append('\"');
        // baseCurrency and the other currency code fields below are appended without quotes,
        // unlike the text fields.
        if(hasBaseCurrency())
            str.append(", \"baseCurrency\": ").append(getBaseCurrency());
        if(hasBaseCurrencyAlphanumeric())
            str.append(", \"baseCurrencyAlphanumeric\": ").append(getBaseCurrencyAlphanumeric());
        if(hasPricingSource())
            str.append(", \"pricingSource\": \"").append(getPricingSource()).append('\"');
        // inverseQuoted, multiplier and tick are appended unquoted through StringBuilder.append.
        if(hasInverseQuoted())
            str.append(", \"inverseQuoted\": ").append(getInverseQuoted());
        if(hasExchangeId())
            str.append(", \"exchangeId\": \"").append(getExchangeId()).append('\"');
        if(hasBrokerID())
            str.append(", \"brokerID\": \"").append(getBrokerID()).append('\"');
        if(hasName())
            str.append(", \"name\": \"").append(getName()).append('\"');
        if(hasMultiplier())
            str.append(", \"multiplier\": ").append(getMultiplier());
        if(hasTick())
            str.append(", \"tick\": ").append(getTick());
        if(hasIssueDate())
            str.append(", \"issueDate\": \"").append(getIssueDate()).append('\"');
        if(hasInactiveDate())
            str.append(", \"inactiveDate\": \"").append(getInactiveDate()).append('\"');
        if(hasCurrencyCode())
            str.append(", \"currencyCode\": ").append(getCurrencyCode());
        if(hasCurrencyAlphanumeric())
            str.append(", \"currencyAlphanumeric\": ").append(getCurrencyAlphanumeric());
        if(hasCalendar())
            str.append(", \"calendar\": \"").append(getCalendar()).append('\"');
        // Writes the timestamp under the key timestamp, formatted by formatNanos from the
        // millisecond time and the nano part cast to int.
        if(hasTimeStampMs())
            str.append(", \"timestamp\": \"").append(formatNanos(getTimeStampMs(), (int)getNanoTime())).append('\"');
        if(hasInstrumentType())
            str.append(", \"instrumentType\": \"").append(getInstrumentType()).append('\"');
        if(hasSymbol())
            str.append(", \"symbol\": \"").append(getSymbol()).append('\"');
        // Closes the object; the caller's buffer is returned so the call can be chained or
        // embedded in a larger string.
        str.append('}');
        return str;
    }
}
