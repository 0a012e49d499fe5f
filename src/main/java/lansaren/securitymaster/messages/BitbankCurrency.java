/*
 * Stores fifteen optional values on top of the fields inherited from CryptoCurrency: eight
 * Decimal64 amounts and rates, two digit counts and five flags. Each field marks absence with an
 * in-band sentinel, and its has/nullify methods read and write that sentinel, so a caller checks
 * hasX before trusting getX. The nullify, reset, copyFrom, equals and hashCode methods each run
 * the superclass version first, then handle the fifteen fields in one fixed order. clone goes
 * through createInstance and copyFrom, and toString writes the own fields first, then the
 * inherited ones, as JSON-like text.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

/**
 * The class-level SchemaElement gives the record its schema name and display title, and Vendors
 * tags it with a vendor value; the per-getter SchemaElement and SchemaType annotations below
 * describe each field's name, encoding and nullability.
 */
@SchemaElement (name = "lansaren.securitymaster.messages.BitbankCurrency", title="Bitbank Currency")
@Vendors ("BITBANK")
public class BitbankCurrency extends CryptoCurrency implements  BitbankCurrencyInterface
{
	// The fully qualified class name, taken from getName so it follows the class if it is renamed
	// or moved.
	public static final String       CLASS_NAME = BitbankCurrency.class.getName();

	// Decimal fields hold raw Decimal64 bits in a long, and Decimal64Utils.NULL means absent;
	// every field starts absent, so a fresh instance reports false from each has method.
	protected long makerFeeRateBase = Decimal64Utils.NULL;

	protected long takerFeeRateBase = Decimal64Utils.NULL;

	protected long makerFeeRateQuote = Decimal64Utils.NULL;

	protected long takerFeeRateQuote = Decimal64Utils.NULL;

	protected long unitAmount = Decimal64Utils.NULL;

	protected long limitMaxAmount = Decimal64Utils.NULL;

	protected long marketMaxAmount = Decimal64Utils.NULL;

	protected long marketAllowanceRate = Decimal64Utils.NULL;

	// Both digit counts use Integer.MIN_VALUE as the absence sentinel, so that value cannot be
	// stored as a real count: setPriceDigits(Integer.MIN_VALUE) leaves hasPriceDigits returning
	// false.
	protected int priceDigits = Integer.MIN_VALUE;

	protected int amountDigits = Integer.MIN_VALUE;

	// Each flag is a tri-state byte: 1 is true, 0 is false and -1 is absent, which a plain boolean
	// field could not express.
	protected byte isStopBuy = -1;

	protected byte isStopSell = -1;

	protected byte isEnabled = -1;

	protected byte stopOrder = -1;

	protected byte stopOrderAndCancel = -1;

	/**
	 * @return makerFeeRateBase
	 */
	@Override
	@SchemaElement(name = "makerFeeRateBase", title="Maker Fee Rate Base")
	@SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
	public long getMakerFeeRateBase ()
	{
		// When the field is absent this returns the NULL sentinel bits rather than failing, so the
		// result is only meaningful after hasMakerFeeRateBase returns true.
		return makerFeeRateBase;
	}

	/**
	 * @param value makerFeeRateBase
	 */
	@Override
	public void setMakerFeeRateBase (long value)
	{
		this.makerFeeRateBase = value;
	}

	/**
	 * @return Returns true if value for makerFeeRateBase is not null.
	 */
	@Override
	public boolean hasMakerFeeRateBase ()
	{
		// Presence is a raw bit comparison against the sentinel; the same check is repeated for
		// each decimal field below.
		return this.makerFeeRateBase != Decimal64Utils.NULL;
	}

	/**
	 * Sets makerFeeRateBase to null.
	 */
	@Override
	public void nullifyMakerFeeRateBase ()
	{
		// Same effect as calling setMakerFeeRateBase(Decimal64Utils.NULL); the setters do no
		// validation, so passing the sentinel to any setter also clears the field.
		this.makerFeeRateBase = Decimal64Utils.NULL;
	}

	/**
	 * @return takerFeeRateBase
	 */
	@Override
	@SchemaElement(name = "takerFeeRateBase", title="Taker Fee Rate Base")
	@SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
	public long getTakerFeeRateBase ()
	{
		return takerFeeRateBase;
	}

	/**
	 * @param value takerFeeRateBase
	 */
	@Override
	public void setTakerFeeRateBase (long value)
	{
		this.takerFeeRateBase = value;
	}

	/**
	 * @return Returns true if value for takerFeeRateBase is not null.
	 */
	@Override
	public boolean hasTakerFeeRateBase ()
	{
		return this.takerFeeRateBase != Decimal64Utils.NULL;
	}

	/**
	 * Sets takerFeeRateBase to null.
	 */
	@Override
	public void nullifyTakerFeeRateBase ()
	{
		this.takerFeeRateBase = Decimal64Utils.NULL;
	}

	/**
	 * @return makerFeeRateQuote
	 */
	@Override
	@SchemaElement(name = "makerFeeRateQuote", title="Maker Fee Rate Quote")
	@SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
	public long getMakerFeeRateQuote ()
	{
		return makerFeeRateQuote;
	}

	/**
	 * @param value makerFeeRateQuote
	 */
	@Override
	public void setMakerFeeRateQuote (long value)
	{
		this.makerFeeRateQuote = value;
	}

	/**
	 * @return Returns true if value for makerFeeRateQuote is not null.
	 */
	@Override
	public boolean hasMakerFeeRateQuote ()
	{
		return this.makerFeeRateQuote != Decimal64Utils.NULL;
	}

	/**
	 * Sets makerFeeRateQuote to null.
	 */
	@Override
	public void nullifyMakerFeeRateQuote ()
	{
		this.makerFeeRateQuote = Decimal64Utils.NULL;
	}

	/**
	 * @return takerFeeRateQuote
	 */
	@Override
	@SchemaElement(name = "takerFeeRateQuote", title="Taker Fee Rate Quote")
	@SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
	public long getTakerFeeRateQuote ()
	{
		return takerFeeRateQuote;
	}

	/**
	 * @param value takerFeeRateQuote
	 */
	@Override
	public void setTakerFeeRateQuote (long value)
	{
		this.takerFeeRateQuote = value;
	}

	/**
	 * @return Returns true if value for takerFeeRateQuote is not null.
	 */
	@Override
	public boolean hasTakerFeeRateQuote ()
	{
		return this.takerFeeRateQuote != Decimal64Utils.NULL;
	}

	/**
	 * Sets takerFeeRateQuote to null.
	 */
	@Override
	public void nullifyTakerFeeRateQuote ()
	{
		this.takerFeeRateQuote = Decimal64Utils.NULL;
	}

	/**
	 * @return unitAmount
	 */
	@Override
	@SchemaElement(name = "unitAmount", title="Unit Amount")
	@SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
	public long getUnitAmount ()
	{
		return unitAmount;
	}

	/**
	 * @param value unitAmount
	 */
	@Override
	public void setUnitAmount (long value)
	{
		this.unitAmount = value;
	}

	/**
	 * @return Returns true if value for unitAmount is not null.
	 */
	@Override
	public boolean hasUnitAmount ()
	{
		return this.unitAmount != Decimal64Utils.NULL;
	}

	/**
	 * Sets unitAmount to null.
	 */
	@Override
	public void nullifyUnitAmount ()
	{
		this.unitAmount = Decimal64Utils.NULL;
	}

	/**
	 * @return limitMaxAmount
	 */
	@Override
	@SchemaElement(name = "limitMaxAmount", title="Limit Max Amount")
	@SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
	public long getLimitMaxAmount ()
	{
		return limitMaxAmount;
	}

	/**
	 * @param value limitMaxAmount
	 */
	@Override
	public void setLimitMaxAmount (long value)
	{
		this.limitMaxAmount = value;
	}

	/**
	 * @return Returns true if value for limitMaxAmount is not null.
	 */
	@Override
	public boolean hasLimitMaxAmount ()
	{
		return this.limitMaxAmount != Decimal64Utils.NULL;
	}

	/**
	 * Sets limitMaxAmount to null.
	 */
	@Override
	public void nullifyLimitMaxAmount ()
	{
		this.limitMaxAmount = Decimal64Utils.NULL;
	}

	/**
	 * @return marketMaxAmount
	 */
	@Override
	@SchemaElement(name = "marketMaxAmount", title="Market Max Amount")
	@SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
	public long getMarketMaxAmount ()
	{
		return marketMaxAmount;
	}

	/**
	 * @param value marketMaxAmount
	 */
	@Override
	public void setMarketMaxAmount (long value)
	{
		this.marketMaxAmount = value;
	}

	/**
	 * @return Returns true if value for marketMaxAmount is not null.
	 */
	@Override
	public boolean hasMarketMaxAmount ()
	{
		return this.marketMaxAmount != Decimal64Utils.NULL;
	}

	/**
	 * Sets marketMaxAmount to null.
	 */
	@Override
	public void nullifyMarketMaxAmount ()
	{
		this.marketMaxAmount = Decimal64Utils.NULL;
	}

	/**
	 * @return marketAllowanceRate
	 */
	@Override
	@SchemaElement(name = "marketAllowanceRate", title="Market Allowance Rate")
	@SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
	public long getMarketAllowanceRate ()
	{
		return marketAllowanceRate;
	}

	/**
	 * @param value marketAllowanceRate
	 */
	@Override
	public void setMarketAllowanceRate (long value)
	{
		this.marketAllowanceRate = value;
	}

	/**
	 * @return Returns true if value for marketAllowanceRate is not null.
	 */
	@Override
	public boolean hasMarketAllowanceRate ()
	{
		return this.marketAllowanceRate != Decimal64Utils.NULL;
	}

	/**
	 * Sets marketAllowanceRate to null.
	 */
	@Override
	public void nullifyMarketAllowanceRate ()
	{
		this.marketAllowanceRate = Decimal64Utils.NULL;
	}

	/**
	 * @return priceDigits
	 */
	@Override
	@SchemaElement(name = "priceDigits", title="Price Digits")
	@SchemaType(encoding = "SIGNED(32)", isNullable = true)
	public int getPriceDigits ()
	{
		// Returns Integer.MIN_VALUE when absent, so check hasPriceDigits before using the value as
		// a count.
		return priceDigits;
	}

	/**
	 * @param value priceDigits
	 */
	@Override
	public void setPriceDigits (int value)
	{
		this.priceDigits = value;
	}

	/**
	 * @return Returns true if value for priceDigits is not null.
	 */
	@Override
	public boolean hasPriceDigits ()
	{
		// Absence is the one sentinel value; zero and negative counts other than Integer.MIN_VALUE
		// count as present.
		return this.priceDigits != Integer.MIN_VALUE;
	}

	/**
	 * Sets priceDigits to null.
	 */
	@Override
	public void nullifyPriceDigits ()
	{
		this.priceDigits = Integer.MIN_VALUE;
	}

	/**
	 * @return amountDigits
	 */
	@Override
	@SchemaElement(name = "amountDigits", title="Amount Digits")
	@SchemaType(encoding = "SIGNED(32)", isNullable = true)
	public int getAmountDigits ()
	{
		return amountDigits;
	}

	/**
	 * @param value amountDigits
	 */
	@Override
	public void setAmountDigits (int value)
	{
		this.amountDigits = value;
	}

	/**
	 * @return Returns true if value for amountDigits is not null.
	 */
	@Override
	public boolean hasAmountDigits ()
	{
		return this.amountDigits != Integer.MIN_VALUE;
	}

	/**
	 * Sets amountDigits to null.
	 */
	@Override
	public void nullifyAmountDigits ()
	{
		this.amountDigits = Integer.MIN_VALUE;
	}

	/**
	 * @return isStopBuy
	 */
	@Override
	@SchemaElement(name = "isStopBuy", title="Is Stop Buy")
	@SchemaType(isNullable = true)
	public boolean isStopBuy ()
	{
		// Only the byte value 1 gives true, so both a stored false (0) and an absent flag (-1)
		// return false; hasIsStopBuy is the only way to tell them apart.
		return isStopBuy == 1;
	}

	/**
	 * @param value isStopBuy
	 */
	@Override
	public void setIsStopBuy (boolean value)
	{
		// The setter can only store 1 or 0; the flag returns to absent (-1) only through
		// nullifyIsStopBuy, nullify or reset.
		this.isStopBuy = (byte) (value ? 1 : 0);
	}

	/**
	 * @return Returns true if value for isStopBuy is not null.
	 */
	@Override
	public boolean hasIsStopBuy ()
	{
		// Any byte other than -1 counts as present; the shown methods only write 1, 0 or -1.
		return this.isStopBuy != -1;
	}

	/**
	 * Sets isStopBuy to null.
	 */
	@Override
	public void nullifyIsStopBuy ()
	{
		this.isStopBuy = -1;
	}

	/**
	 * @return isStopSell
	 */
	@Override
	@SchemaElement(name = "isStopSell", title="Is Stop Sell")
	@SchemaType(isNullable = true)
	public boolean isStopSell ()
	{
		return isStopSell == 1;
	}

	/**
	 * @param value isStopSell
	 */
	@Override
	public void setIsStopSell (boolean value)
	{
		this.isStopSell = (byte) (value ? 1 : 0);
	}

	/**
	 * @return Returns true if value for isStopSell is not null.
	 */
	@Override
	public boolean hasIsStopSell ()
	{
		return this.isStopSell != -1;
	}

	/**
	 * Sets isStopSell to null.
	 */
	@Override
	public void nullifyIsStopSell ()
	{
		this.isStopSell = -1;
	}

	/**
	 * @return isEnabled
	 */
	@Override
	@SchemaElement(name = "isEnabled", title="Is Enabled")
	@SchemaType(isNullable = true)
	public boolean isEnabled ()
	{
		return isEnabled == 1;
	}

	/**
	 * @param value isEnabled
	 */
	@Override
	public void setIsEnabled (boolean value)
	{
		this.isEnabled = (byte) (value ? 1 : 0);
	}

	/**
	 * @return Returns true if value for isEnabled is not null.
	 */
	@Override
	public boolean hasIsEnabled ()
	{
		return this.isEnabled != -1;
	}

	/**
	 * Sets isEnabled to null.
	 */
	@Override
	public void nullifyIsEnabled ()
	{
		this.isEnabled = -1;
	}

	/**
	 * @return stopOrder
	 */
	@Override
	@SchemaElement(name = "stopOrder", title="StopOrder")
	@SchemaType(isNullable = true)
	public boolean isStopOrder ()
	{
		// The getter is named isStopOrder, while the field, setter and schema name are all
		// stopOrder; the flags follow the same 1, 0, -1 encoding.
		return stopOrder == 1;
	}

	/**
	 * @param value stopOrder
	 */
	@Override
	public void setStopOrder (boolean value)
	{
		this.stopOrder = (byte) (value ? 1 : 0);
	}

	/**
	 * @return Returns true if value for stopOrder is not null.
	 */
	@Override
	public boolean hasStopOrder ()
	{
		return this.stopOrder != -1;
	}

	/**
	 * Sets stopOrder to null.
	 */
	@Override
	public void nullifyStopOrder ()
	{
		this.stopOrder = -1;
	}

	/**
	 * @return stopOrderAndCancel
	 */
	@Override
	@SchemaElement(name = "stopOrderAndCancel", title="Stop Order And Cancel")
	@SchemaType(isNullable = true)
	public boolean isStopOrderAndCancel ()
	{
		// Returns false both when the flag is stored false and when it is absent.
		return stopOrderAndCancel == 1;
	}

	/**
	 * @param value stopOrderAndCancel
	 */
	@Override
	public void setStopOrderAndCancel (boolean value)
	{
		this.stopOrderAndCancel = (byte) (value ? 1 : 0);
	}

	/**
	 * @return Returns true if value for stopOrderAndCancel is not null.
	 */
	@Override
	public boolean hasStopOrderAndCancel ()
	{
		return this.stopOrderAndCancel != -1;
	}

	/**
	 * Sets stopOrderAndCancel to null.
	 */
	@Override
	public void nullifyStopOrderAndCancel ()
	{
		this.stopOrderAndCancel = -1;
	}

	@Override
	protected BitbankCurrency createInstance() {
		// Called by clone, so a subclass that overrides this makes clone return its own type while
		// reusing the same copy logic.
		return new BitbankCurrency();
	}

	@Override
	public BitbankCurrency nullify() {
		// Inherited fields are cleared first; each own field is then cleared through its
		// overridable nullify method, and the instance is returned for chaining.
		super.nullify();

		nullifyMakerFeeRateBase();
		nullifyTakerFeeRateBase();
		nullifyMakerFeeRateQuote();
		nullifyTakerFeeRateQuote();
		nullifyUnitAmount();
		nullifyLimitMaxAmount();
		nullifyMarketMaxAmount();
		nullifyMarketAllowanceRate();
		nullifyPriceDigits();
		nullifyAmountDigits();
		nullifyIsStopBuy();
		nullifyIsStopSell();
		nullifyIsEnabled();
		nullifyStopOrder();
		nullifyStopOrderAndCancel();

		return this;
	}

	@Override
	public BitbankCurrency reset() {
		// Reaches the same end state as nullify for these fields, but writes the sentinels
		// straight into the fields instead of calling the nullify methods, so overrides of those
		// methods are not run here.
		super.reset();

		makerFeeRateBase = Decimal64Utils.NULL;
		takerFeeRateBase = Decimal64Utils.NULL;
		makerFeeRateQuote = Decimal64Utils.NULL;
		takerFeeRateQuote = Decimal64Utils.NULL;
		unitAmount = Decimal64Utils.NULL;
		limitMaxAmount = Decimal64Utils.NULL;
		marketMaxAmount = Decimal64Utils.NULL;
		marketAllowanceRate = Decimal64Utils.NULL;
		priceDigits = Integer.MIN_VALUE;
		amountDigits = Integer.MIN_VALUE;
		isStopBuy = -1;
		isStopSell = -1;
		isEnabled = -1;
		stopOrder = -1;
		stopOrderAndCancel = -1;

		return this;
	}

    	@Override
	public BitbankCurrency clone() {
		// The new instance starts with every field absent, and copyFrom then mirrors inherited and
		// own fields, including absences, from this object.
		BitbankCurrency t = createInstance();
		t.copyFrom(this);
		return t;
	}

	// Equality works field by field: two fields match when both are absent, or when both are
	// present with equal values. A field present on one side and absent on the other makes the
	// objects unequal, whatever the stored bits.
	@Override
	@SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
	public boolean equals(Object obj) {
		if (this == obj)
		   return true;

		// Inherited fields are compared first, so a mismatch there returns false before any own
		// field is examined.
		boolean superEquals = super.equals(obj);
		if (!superEquals)
		   return false;

		// The argument must be a BitbankCurrencyInfo; its own fields are then read through that
		// type's has/get/is methods.
		if (!(obj instanceof BitbankCurrencyInfo))
			return false;

		BitbankCurrencyInfo other = (BitbankCurrencyInfo)obj;

		// makerFeeRateBase
		if (hasMakerFeeRateBase() != other.hasMakerFeeRateBase())
			return false;
		// Decimal values are compared with Decimal64Utils.equals instead of ==, and only when both
		// sides are present, so sentinel bits are never compared as numbers.
		if (hasMakerFeeRateBase() && !Decimal64Utils.equals(getMakerFeeRateBase(), other.getMakerFeeRateBase()))
			return false;

		// takerFeeRateBase
		if (hasTakerFeeRateBase() != other.hasTakerFeeRateBase())
			return false;
		if (hasTakerFeeRateBase() && !Decimal64Utils.equals(getTakerFeeRateBase(), other.getTakerFeeRateBase()))
			return false;

		// makerFeeRateQuote
		if (hasMakerFeeRateQuote() != other.hasMakerFeeRateQuote())
			return false;
		if (hasMakerFeeRateQuote() && !Decimal64Utils.equals(getMakerFeeRateQuote(), other.getMakerFeeRateQuote()))
			return false;

		// takerFeeRateQuote
		if (hasTakerFeeRateQuote() != other.hasTakerFeeRateQuote())
			return false;
		if (hasTakerFeeRateQuote() && !Decimal64Utils.equals(getTakerFeeRateQuote(), other.getTakerFeeRateQuote()))
			return false;

		// unitAmount
		if (hasUnitAmount() != other.hasUnitAmount())
			return false;
		if (hasUnitAmount() && !Decimal64Utils.equals(getUnitAmount(), other.getUnitAmount()))
			return false;

		// limitMaxAmount
		if (hasLimitMaxAmount() != other.hasLimitMaxAmount())
			return false;
		if (hasLimitMaxAmount() && !Decimal64Utils.equals(getLimitMaxAmount(), other.getLimitMaxAmount()))
			return false;

		// marketMaxAmount
		if (hasMarketMaxAmount() != other.hasMarketMaxAmount())
			return false;
		if (hasMarketMaxAmount() && !Decimal64Utils.equals(getMarketMaxAmount(), other.getMarketMaxAmount()))
			return false;

		// marketAllowanceRate
		if (hasMarketAllowanceRate() != other.hasMarketAllowanceRate())
			return false;
		if (hasMarketAllowanceRate() && !Decimal64Utils.equals(getMarketAllowanceRate(), other.getMarketAllowanceRate()))
			return false;

		// priceDigits
		if (hasPriceDigits() != other.hasPriceDigits())
			return false;
		// Digit counts are plain ints, so != is enough once both sides are known to be present.
		if (hasPriceDigits() && getPriceDigits() != other.getPriceDigits())
			return false;

		// amountDigits
		if (hasAmountDigits() != other.hasAmountDigits())
			return false;
		if (hasAmountDigits() && getAmountDigits() != other.getAmountDigits())
			return false;

		// isStopBuy
		if (hasIsStopBuy() != other.hasIsStopBuy())
			return false;
		// Flags are compared as booleans after the presence check, so false on one side and absent
		// on the other was already rejected by the line before.
		if (hasIsStopBuy() && isStopBuy() != other.isStopBuy())
			return false;

		// isStopSell
		if (hasIsStopSell() != other.hasIsStopSell())
			return false;
		if (hasIsStopSell() && isStopSell() != other.isStopSell())
			return false;

		// isEnabled
		if (hasIsEnabled() != other.hasIsEnabled())
			return false;
		if (hasIsEnabled() && isEnabled() != other.isEnabled())
			return false;

		// stopOrder
		if (hasStopOrder() != other.hasStopOrder())
			return false;
		if (hasStopOrder() && isStopOrder() != other.isStopOrder())
			return false;

		// stopOrderAndCancel
		if (hasStopOrderAndCancel() != other.hasStopOrderAndCancel())
			return false;
		if (hasStopOrderAndCancel() && isStopOrderAndCancel() != other.isStopOrderAndCancel())
			return false;


		// Reached only when the superclass and all fifteen fields agree.
		return true;
	}

	@Override
	public int hashCode () {
		// Starts from the inherited hash and folds in each present field as hash * 31 + term;
		// absent fields add nothing, which matches equals treating two absent fields as equal.
		int hash = super.hashCode();

		if (hasMakerFeeRateBase())
			hash = hash * 31 + (int)(getMakerFeeRateBase() ^ (getMakerFeeRateBase() >>> 32));

		if (hasTakerFeeRateBase())
			hash = hash * 31 + (int)(getTakerFeeRateBase() ^ (getTakerFeeRateBase() >>> 32));

		if (hasMakerFeeRateQuote())
			hash = hash * 31 + (int)(getMakerFeeRateQuote() ^ (getMakerFeeRateQuote() >>> 32));

		if (hasTakerFeeRateQuote())
			hash = hash * 31 + (int)(getTakerFeeRateQuote() ^ (getTakerFeeRateQuote() >>> 32));

		if (hasUnitAmount())
			hash = hash * 31 + (int)(getUnitAmount() ^ (getUnitAmount() >>> 32));

		if (hasLimitMaxAmount())
			hash = hash * 31 + (int)(getLimitMaxAmount() ^ (getLimitMaxAmount() >>> 32));

		if (hasMarketMaxAmount())
			hash = hash * 31 + (int)(getMarketMaxAmount() ^ (getMarketMaxAmount() >>> 32));

		if (hasMarketAllowanceRate())
			hash = hash * 31 + (int)(getMarketAllowanceRate() ^ (getMarketAllowanceRate() >>> 32));

		if (hasPriceDigits())
			hash = hash * 31 + getPriceDigits();

		if (hasAmountDigits())
			hash = hash * 31 + getAmountDigits();

		if (hasIsStopBuy())
			hash = hash * 31 + (isStopBuy() ? 1231 : 1237);

		if (hasIsStopSell())
			hash = hash * 31 + (isStopSell() ? 1231 : 1237);

		if (hasIsEnabled())
			hash = hash * 31 + (isEnabled() ? 1231 : 1237);

		if (hasStopOrder())
			hash = hash * 31 + (isStopOrder() ? 1231 : 1237);

		if (hasStopOrderAndCancel())
			hash = hash * 31 + (isStopOrderAndCancel() ? 1231 : 1237);


		// The order of these steps matters for the result: reordering the fields changes every
		// hash value, though equality is unaffected.
		return hash;
	}

	/**
	 * Copy field values from given template instance to this object.
	 *
	 * @param template object to copy from
	 */
	@Override
	public BitbankCurrency copyFrom(RecordInfo template) {
		// Inherited fields are copied first, whatever the template's type.
		super.copyFrom(template);

		// If the template is not a BitbankCurrencyInfo, only the inherited fields are copied and
		// these fifteen fields keep their current values.
		if (template instanceof BitbankCurrencyInfo) {
			BitbankCurrencyInfo t = (BitbankCurrencyInfo)template;

			// Each field mirrors the template's presence: a present value is copied, and an absent
			// one clears this field, so no stale value survives a copy into a reused instance.
			if (t.hasMakerFeeRateBase())
				setMakerFeeRateBase(t.getMakerFeeRateBase());
			else
				nullifyMakerFeeRateBase();

			if (t.hasTakerFeeRateBase())
				setTakerFeeRateBase(t.getTakerFeeRateBase());
			else
				nullifyTakerFeeRateBase();

			if (t.hasMakerFeeRateQuote())
				setMakerFeeRateQuote(t.getMakerFeeRateQuote());
			else
				nullifyMakerFeeRateQuote();

			if (t.hasTakerFeeRateQuote())
				setTakerFeeRateQuote(t.getTakerFeeRateQuote());
			else
				nullifyTakerFeeRateQuote();

			if (t.hasUnitAmount())
				setUnitAmount(t.getUnitAmount());
			else
				nullifyUnitAmount();

			if (t.hasLimitMaxAmount())
				setLimitMaxAmount(t.getLimitMaxAmount());
			else
				nullifyLimitMaxAmount();

			if (t.hasMarketMaxAmount())
				setMarketMaxAmount(t.getMarketMaxAmount());
			else
				nullifyMarketMaxAmount();

			if (t.hasMarketAllowanceRate())
				setMarketAllowanceRate(t.getMarketAllowanceRate());
			else
				nullifyMarketAllowanceRate();

			if (t.hasPriceDigits())
				setPriceDigits(t.getPriceDigits());
			else
				nullifyPriceDigits();

			if (t.hasAmountDigits())
				setAmountDigits(t.getAmountDigits());
			else
				nullifyAmountDigits();

			// The flag is read with isStopBuy only after hasIsStopBuy is true, so a template's
			// absent flag becomes absent here rather than false.
			if (t.hasIsStopBuy())
				setIsStopBuy(t.isStopBuy());
			else
				nullifyIsStopBuy();

			if (t.hasIsStopSell())
				setIsStopSell(t.isStopSell());
			else
				nullifyIsStopSell();

			if (t.hasIsEnabled())
				setIsEnabled(t.isEnabled());
			else
				nullifyIsEnabled();

			if (t.hasStopOrder())
				setStopOrder(t.isStopOrder());
			else
				nullifyStopOrder();

			if (t.hasStopOrderAndCancel())
				setStopOrderAndCancel(t.isStopOrderAndCancel());
			else
				nullifyStopOrderAndCancel();

		}

		// Returns this object, so a copy can be chained with other calls.
		return this;
	}

	@Override
	public String	toString () {
		StringBuilder str = new StringBuilder();
		// Delegates to the StringBuilder overload with a fresh builder, so both forms produce
		// identical text.
		return toString (str).toString();
	}

	@Override
	public StringBuilder	toString (StringBuilder str) {
		// The output is a single brace-delimited object: a type tag, then one entry per present
		// field, with absent fields left out.
		str.append ("{");

		str.append (" \"$type\": ");
		// The type tag is a fixed literal naming this class.
		str.append (" \"BitbankCurrency\"");
	
		if (hasMakerFeeRateBase())  {
			str.append (", \"makerFeeRateBase\": ");
			// Decimal values are written by Decimal64Utils.appendTo without surrounding quotes.
			Decimal64Utils.appendTo(getMakerFeeRateBase(), str);
		}
	
		if (hasTakerFeeRateBase())  {
			str.append (", \"takerFeeRateBase\": ");
			Decimal64Utils.appendTo(getTakerFeeRateBase(), str);
		}
	
		if (hasMakerFeeRateQuote())  {
			str.append (", \"makerFeeRateQuote\": ");
			Decimal64Utils.appendTo(getMakerFeeRateQuote(), str);
		}
	
		if (hasTakerFeeRateQuote())  {
			str.append (", \"takerFeeRateQuote\": ");
			Decimal64Utils.appendTo(getTakerFeeRateQuote(), str);
		}
	
		if (hasUnitAmount())  {
			str.append (", \"unitAmount\": ");
			Decimal64Utils.appendTo(getUnitAmount(), str);
		}
	
		if (hasLimitMaxAmount())  {
			str.append (", \"limitMaxAmount\": ");
			Decimal64Utils.appendTo(getLimitMaxAmount(), str);
		}
	
		if (hasMarketMaxAmount())  {
			str.append (", \"marketMaxAmount\": ");
			Decimal64Utils.appendTo(getMarketMaxAmount(), str);
		}
	
		if (hasMarketAllowanceRate())  {
			str.append (", \"marketAllowanceRate\": ");
			Decimal64Utils.appendTo(getMarketAllowanceRate(), str);
		}
	
		if (hasPriceDigits())
			str.append (", \"priceDigits\": ").append(getPriceDigits());
	
		if (hasAmountDigits())
			str.append (", \"amountDigits\": ").append(getAmountDigits());
	
		if (hasIsStopBuy())
			str.append (", \"isStopBuy\": ").append((isStopBuy()));
	
		if (hasIsStopSell())
			str.append (", \"isStopSell\": ").append((isStopSell()));
	
		if (hasIsEnabled())
			str.append (", \"isEnabled\": ").append((isEnabled()));
	
		if (hasStopOrder())
			str.append (", \"stopOrder\": ").append((isStopOrder()));
	
		if (hasStopOrderAndCancel())
			str.append (", \"stopOrderAndCancel\": ").append((isStopOrderAndCancel()));
	
		if (hasCurrencyName())
			str.append (", \"currencyName\": \"").append(getCurrencyName()).append("\"");
	
		if (hasBaseCurrencyName())
			str.append (", \"baseCurrencyName\": \"").append(getBaseCurrencyName()).append("\"");
	
		if (hasVendorName())
			str.append (", \"vendorName\": \"").append(getVendorName()).append("\"");
	
		if (hasSecurity())
			str.append (", \"security\": \"").append(getSecurity()).append("\"");
	
		if (hasVendorFeedSecurity())
			str.append (", \"vendorFeedSecurity\": \"").append(getVendorFeedSecurity()).append("\"");
	
		if (hasVendorTradingSecurity())
			str.append (", \"vendorTradingSecurity\": \"").append(getVendorTradingSecurity()).append("\"");
	
		if (hasVendorBaseCurrency())
			str.append (", \"vendorBaseCurrency\": \"").append(getVendorBaseCurrency()).append("\"");
	
		if (hasVendorCurrency())
			str.append (", \"vendorCurrency\": \"").append(getVendorCurrency()).append("\"");
	
		if (hasVendorStatus())
			str.append (", \"vendorStatus\": \"").append(getVendorStatus()).append("\"");
	
		if (hasOrderPricePrecision()) {
			str.append (", \"orderPricePrecision\": ");
			Decimal64Utils.appendTo(getOrderPricePrecision(), str);
		}
	
		if (hasOrderSizePrecision()) {
			str.append (", \"orderSizePrecision\": ");
			Decimal64Utils.appendTo(getOrderSizePrecision(), str);
		}
	
		if (hasOrderPriceMultiplier()) {
			str.append (", \"orderPriceMultiplier\": ");
			Decimal64Utils.appendTo(getOrderPriceMultiplier(), str);
		}
	
		if (hasOrderSizeMultiplier()) {
			str.append (", \"orderSizeMultiplier\": ");
			Decimal64Utils.appendTo(getOrderSizeMultiplier(), str);
		}
	
		if (hasMinOrderSize()) {
			str.append (", \"minOrderSize\": ");
			Decimal64Utils.appendTo(getMinOrderSize(), str);
		}
	
		if (hasMaxOrderSize()) {
			str.append (", \"maxOrderSize\": ");
			Decimal64Utils.appendTo(getMaxOrderSize(), str);
		}
	
		if (hasOrderSizeCurrency())
			str.append (", \"orderSizeCurrency\": \"").append(getOrderSizeCurrency()).append("\"");
	
		if (hasMinOrderPrice()) {
			str.append (", \"minOrderPrice\": ");
			Decimal64Utils.appendTo(getMinOrderPrice(), str);
		}
	
		if (hasMaxOrderPrice()) {
			str.append (", \"maxOrderPrice\": ");
			Decimal64Utils.appendTo(getMaxOrderPrice(), str);
		}
	
		if (hasMakerCommission()) {
			str.append (", \"makerCommission\": ");
			Decimal64Utils.appendTo(getMakerCommission(), str);
		}
	
		if (hasTakerCommission()) {
			str.append (", \"takerCommission\": ");
			Decimal64Utils.appendTo(getTakerCommission(), str);
		}
	
		if (hasCommissionCurrency())
			str.append (", \"commissionCurrency\": \"").append(getCommissionCurrency()).append("\"");
	
		if (hasCurrencyType())
			str.append (", \"currencyType\": \"").append(getCurrencyType()).append("\"");
	
		if (hasBaseCurrency())
			str.append (", \"baseCurrency\": ").append(getBaseCurrency());
	
		if (hasBaseCurrencyAlphanumeric())
			str.append (", \"baseCurrencyAlphanumeric\": ").append(getBaseCurrencyAlphanumeric());
	
		if (hasPricingSource())
			str.append (", \"pricingSource\": \"").append(getPricingSource()).append("\"");
	
		if (hasInverseQuoted())
			str.append (", \"inverseQuoted\": ").append((getInverseQuoted()));
	
		if (hasExchangeId())
			str.append (", \"exchangeId\": \"").append(getExchangeId()).append("\"");
	
		if (hasBrokerID())
			str.append (", \"brokerID\": \"").append(getBrokerID()).append("\"");
	
		if (hasName())
			str.append (", \"name\": \"").append(getName()).append("\"");
	
		if (hasMultiplier())
			str.append (", \"multiplier\": ").append(getMultiplier());
	
		if (hasTick())
			str.append (", \"tick\": ").append(getTick());
	
		if (hasIssueDate())
			str.append (", \"issueDate\": \"").append(getIssueDate()).append("\"");
	
		if (hasInactiveDate())
			str.append (", \"inactiveDate\": \"").append(getInactiveDate()).append("\"");
	
		if (hasCurrencyCode())
			str.append (", \"currencyCode\": ").append(getCurrencyCode());
	
		if (hasCurrencyAlphanumeric())
			str.append (", \"currencyAlphanumeric\": ").append(getCurrencyAlphanumeric());
	
		if (hasCalendar())
			str.append (", \"calendar\": \"").append(getCalendar()).append("\"");
	
		if (hasTimeStampMs())
			str.append (", \"timestamp\": \"").append(formatNanos(getTimeStampMs(), (int) getNanoTime())).append("\"");
	
		if (hasInstrumentType())
			str.append (", \"instrumentType\": \"").append(getInstrumentType()).append("\"");
	
		if (hasSymbol())
			str.append (", \"symbol\": \"").append(getSymbol()).append("\"");

		// With only priceDigits set to 2 and symbol set to ABC, the full output is { "$type":
		// "BitbankCurrency", "priceDigits": 2, "symbol": "ABC"}.
		str.append('}');
		return str;
	}

}
