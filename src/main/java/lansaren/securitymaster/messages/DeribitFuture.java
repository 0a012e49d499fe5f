/*
 * Holds one Deribit future instrument record as mutable fields layered on the inherited
 * crypto-future fields, with a get, set, has and nullify method for each field. Absence is stored
 * in place by a sentinel per type: null for references, -1 for the boolean byte,
 * Decimal64Utils.NULL for decimal longs and Integer.MIN_VALUE for the int. Each has method
 * declared here only tests for that sentinel. nullify, reset, copyFrom, equals and hashCode call
 * the parent's version first for inherited fields and then handle the eight fields declared here,
 * while toString reads inherited fields through their getters after its own. clone is built on
 * createInstance and copyFrom.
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
 * The schema element name is the fully qualified class name and the title is the display label;
 * the vendor annotation tags the type with the single vendor DERIBIT.
 */
@SchemaElement (name = "lansaren.securitymaster.messages.DeribitFuture", title = "Deribit Future")
@Vendors(
	{
		"DERIBIT"
	}
)
public class DeribitFuture
	extends
		CryptoFuture
	implements
		DeribitFutureInterface
{
	// Computed once from the class literal, so it stays equal to the actual class name if the
	// class is renamed or moved.
	public static final String	CLASS_NAME = DeribitFuture.class.getName ();

	// Stored by reference exactly as passed to the setter; copyFrom replaces it with a
	// StringBuilder copy, so after a copy the held CharSequence type may differ from the source's.
	protected CharSequence  instrumentName = null;

	// Three states: -1 means unset, 0 false, 1 true; a byte is used because a boolean field cannot
	// represent absence.
	protected byte          isActive = -1;

	// A Decimal64 value packed in a long, as are the other long fields below; Decimal64Utils.NULL
	// marks absence, so setting a field to exactly that value makes its has method return false.
	protected long          contractSize = Decimal64Utils.NULL;

	protected long          minTradeAmount = Decimal64Utils.NULL;

	protected DeribitSettlementPeriod  settlementPeriod = null;

	// Integer.MIN_VALUE marks absence, so that value cannot be stored as present; any other int,
	// including 0 or a negative, counts as set.
	protected int           maxLeverage = Integer.MIN_VALUE;

	protected long          maxLiquidationCommission = Decimal64Utils.NULL;

	protected long          blockTradeCommission = Decimal64Utils.NULL;

	@Override
	@SchemaElement(name = "instrumentName", title = "Instrument Name")
	@SchemaType(isNullable = true)
	public CharSequence getInstrumentName () {
		return this.instrumentName;
	}

	@Override
	public void setInstrumentName (CharSequence value) {
		this.instrumentName = value;
	}

	@Override
	public boolean hasInstrumentName () {
		return this.instrumentName != null;
	}

	@Override
	public void nullifyInstrumentName () {
		this.instrumentName = null;
	}

	// Returns true only when the byte is 1, so an unset flag (-1) reads as false; callers must
	// check hasIsActive to tell unset apart from false.
	@Override
	@SchemaElement(name = "isActive", title = "Is Active")
	@SchemaType(isNullable = true)
	public boolean isActive () {
		return this.isActive == 1;
	}

	// Maps true to 1 and false to 0, so after any call hasIsActive returns true.
	@Override
	public void setIsActive (boolean value) {
		this.isActive = (byte) (value ? 1 : 0);
	}

	@Override
	public boolean hasIsActive () {
		return this.isActive != -1;
	}

	@Override
	public void nullifyIsActive () {
		this.isActive = -1;
	}

	@Override
	@SchemaElement(name = "contractSize", title = "Contract Size")
	@SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
	public long getContractSize () {
		return this.contractSize;
	}

	@Override
	public void setContractSize (long value) {
		this.contractSize = value;
	}

	@Override
	public boolean hasContractSize () {
		return this.contractSize != Decimal64Utils.NULL;
	}

	@Override
	public void nullifyContractSize () {
		this.contractSize = Decimal64Utils.NULL;
	}

	@Override
	@SchemaElement(name = "minTradeAmount", title = "Min Trade Amount")
	@SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
	public long getMinTradeAmount () {
		return this.minTradeAmount;
	}

	@Override
	public void setMinTradeAmount (long value) {
		this.minTradeAmount = value;
	}

	@Override
	public boolean hasMinTradeAmount () {
		return this.minTradeAmount != Decimal64Utils.NULL;
	}

	@Override
	public void nullifyMinTradeAmount () {
		this.minTradeAmount = Decimal64Utils.NULL;
	}

	@Override
	@SchemaElement(name = "settlementPeriod", title = "Settlement Period")
	@SchemaType(isNullable = true)
	public DeribitSettlementPeriod getSettlementPeriod () {
		return this.settlementPeriod;
	}

	@Override
	public void setSettlementPeriod (DeribitSettlementPeriod value) {
		this.settlementPeriod = value;
	}

	@Override
	public boolean hasSettlementPeriod () {
		return this.settlementPeriod != null;
	}

	@Override
	public void nullifySettlementPeriod () {
		this.settlementPeriod = null;
	}

	@Override
	@SchemaElement(name = "maxLeverage", title = "Max Leverage")
	@SchemaType(encoding = "SIGNED(32)", isNullable = true)
	public int getMaxLeverage () {
		return this.maxLeverage;
	}

	@Override
	public void setMaxLeverage (int value) {
		this.maxLeverage = value;
	}

	@Override
	public boolean hasMaxLeverage () {
		return this.maxLeverage != Integer.MIN_VALUE;
	}

	@Override
	public void nullifyMaxLeverage () {
		this.maxLeverage = Integer.MIN_VALUE;
	}

	@Override
	@SchemaElement(name = "maxLiquidationCommission", title = "Max Liquidation Commission")
	@SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
	public long getMaxLiquidationCommission () {
		return this.maxLiquidationCommission;
	}

	@Override
	public void setMaxLiquidationCommission (long value) {
		this.maxLiquidationCommission = value;
	}

	@Override
	public boolean hasMaxLiquidationCommission () {
		return this.maxLiquidationCommission != Decimal64Utils.NULL;
	}

	@Override
	public void nullifyMaxLiquidationCommission () {
		this.maxLiquidationCommission = Decimal64Utils.NULL;
	}

	@Override
	@SchemaElement(name = "blockTradeCommission", title = "Block Trade Commission")
	@SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
	public long getBlockTradeCommission () {
		return this.blockTradeCommission;
	}

	@Override
	public void setBlockTradeCommission (long value) {
		this.blockTradeCommission = value;
	}

	@Override
	public boolean hasBlockTradeCommission () {
		return this.blockTradeCommission != Decimal64Utils.NULL;
	}

	@Override
	public void nullifyBlockTradeCommission () {
		this.blockTradeCommission = Decimal64Utils.NULL;
	}

	// Factory that clone uses for the new empty object; overriding it is how clone returns a
	// DeribitFuture rather than the parent type.
	@Override
	protected DeribitFuture createInstance () {
		return new DeribitFuture ();
	}

	// Clears inherited fields through the parent first, then each field here through its own
	// nullify method, and returns this so calls can be chained.
	@Override
	public DeribitFuture nullify () {
		super.nullify ();
		nullifyInstrumentName ();
		nullifyIsActive ();
		nullifyContractSize ();
		nullifyMinTradeAmount ();
		nullifySettlementPeriod ();
		nullifyMaxLeverage ();
		nullifyMaxLiquidationCommission ();
		nullifyBlockTradeCommission ();
		return this;
	}

	// Writes the same sentinels as nullify but assigns the fields directly instead of calling the
	// nullify methods; after either call every has method declared here returns false.
	@Override
	public DeribitFuture reset () {
		super.reset ();

		this.instrumentName = null;
		this.isActive		= -1;
		this.contractSize		= Decimal64Utils.NULL;
		this.minTradeAmount		= Decimal64Utils.NULL;
		this.settlementPeriod		= null;
		this.maxLeverage		= Integer.MIN_VALUE;
		this.maxLiquidationCommission		= Decimal64Utils.NULL;
		this.blockTradeCommission		= Decimal64Utils.NULL;

		return this;
	}

	// Makes a fresh instance and fills it with copyFrom(this), so the clone gets its own
	// StringBuilder for the instrument name, while primitive fields are copied by value and the
	// settlement period reference is shared.
	@Override
	public DeribitFuture clone () {
		DeribitFuture t = createInstance ();
		t.copyFrom (this);
		return t;
	}    

	// Requires the parent's fields to be equal first, then the other object to implement
	// DeribitFutureInfo, then for each field here the same presence and, when present, an equal
	// value; two absent fields count as equal.
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		boolean superEquals = super.equals(obj);
		if (!superEquals)
			return false;
		// The parent's check runs first; this guard keeps the cast below from failing on an object
		// that passed it without implementing the Deribit view.
		if (!(obj instanceof DeribitFutureInfo)) 
			return false;
		DeribitFutureInfo other = (DeribitFutureInfo) obj;
		if (hasInstrumentName () != other.hasInstrumentName ())
			return false;
		if (hasInstrumentName ()) {
			// Comparing lengths is a cheap early exit before any characters are compared.
			if (getInstrumentName ().length () != (other.getInstrumentName ().length ()))
				return false;
			CharSequence s1 = getInstrumentName ();
			CharSequence s2 = other.getInstrumentName ();
			// When both sides are the same one of these three types, that type's own equals is
			// used; any mixed pair, such as a String against the StringBuilder that copyFrom
			// produces, goes to CharSequenceUtils.equals, so the result is not left to
			// StringBuilder's identity-based equals.
			if (
				((s1 instanceof MutableString) && (s2 instanceof MutableString)) ||
				((s1 instanceof String    ) && (s2 instanceof String    )) ||
				((s1 instanceof BinaryAsciiString) && (s2 instanceof BinaryAsciiString))
			)
			{
				if (s1.equals (s2) == false)
					return false;
			}
			else {
				if (!CharSequenceUtils.equals (s1, s2))
					return false;
			}
		}
		if (hasIsActive () != other.hasIsActive ())
			return false;
		if (hasIsActive ()) {
			if (!(isActive () == other.isActive ()))
				return false;
		}
		if (hasContractSize () != other.hasContractSize ())
			return false;
		if (hasContractSize ()) {
			if (!Decimal64Utils.equals (getContractSize (), other.getContractSize ()))
				return false;
		}
		if (hasMinTradeAmount () != other.hasMinTradeAmount ())
			return false;
		if (hasMinTradeAmount ()) {
			if (!Decimal64Utils.equals (getMinTradeAmount (), other.getMinTradeAmount ()))
				return false;
		}
		if (hasSettlementPeriod () != other.hasSettlementPeriod ())
			return false;
		if (hasSettlementPeriod ()) {
			// Compared by reference with ==, so equality requires both sides to hold the same
			// settlement period instance.
			if (!(getSettlementPeriod () == other.getSettlementPeriod()))
				return false;
		}
		if (hasMaxLeverage () != other.hasMaxLeverage ())
			return false;
		if (hasMaxLeverage ()) {
			if (!(getMaxLeverage () == other.getMaxLeverage ()))
				return false;
		}
		if (hasMaxLiquidationCommission () != other.hasMaxLiquidationCommission ())
			return false;
		if (hasMaxLiquidationCommission ()) {
			if (!Decimal64Utils.equals (getMaxLiquidationCommission (), other.getMaxLiquidationCommission ()))
				return false;
		}
		if (hasBlockTradeCommission () != other.hasBlockTradeCommission ())
			return false;
		if (hasBlockTradeCommission ()) {
			if (!Decimal64Utils.equals (getBlockTradeCommission (), other.getBlockTradeCommission ()))
				return false;
		}
		return true;
	}

	// Folds the parent's hash with each present field here as hash * 31 + fieldHash, in
	// declaration order; absent fields are skipped rather than hashed as a sentinel.
	@Override
	public int hashCode() {
		int hash = super.hashCode();
		// toString().hashCode() hashes the characters, so a String and a StringBuilder holding the
		// same text give the same value, in line with the content comparison in equals.
		if (hasInstrumentName ())
			hash = hash * 31 + (getInstrumentName ().toString ().hashCode());
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false.
		if (hasIsActive ())
			hash = hash * 31 + (isActive () ? 1231 : 1237);
		// Folds the 64 bits into 32 as Long.hashCode does: for 0x0000000100000002 the high word 1
		// XOR the low word 2 gives 3.
		if (hasContractSize ())
			hash = hash * 31 + (int)(getContractSize () ^ (getContractSize () >>> 32));
		if (hasMinTradeAmount ())
			hash = hash * 31 + (int)(getMinTradeAmount () ^ (getMinTradeAmount () >>> 32));
		// Uses the settlement period's getNumber rather than its object hash, so the result does
		// not depend on identity hash codes.
		if (hasSettlementPeriod ())
			hash = hash * 31 + (getSettlementPeriod ().getNumber ());
		if (hasMaxLeverage ())
			hash = hash * 31 + (getMaxLeverage ());
		if (hasMaxLiquidationCommission ())
			hash = hash * 31 + (int)(getMaxLiquidationCommission () ^ (getMaxLiquidationCommission () >>> 32));
		if (hasBlockTradeCommission ())
			hash = hash * 31 + (int)(getBlockTradeCommission () ^ (getBlockTradeCommission () >>> 32));
		return hash;
	}

	// Copies the parent's fields first, then the fields here only when the template implements
	// DeribitFutureInfo; for any other template the fields here keep their current values rather
	// than being cleared. Each field absent in the template is nullified here, so presence is
	// copied along with values.
	@Override
	public DeribitFuture copyFrom (RecordInfo template)
	{

		super.copyFrom (template);

		if (template instanceof DeribitFutureInfo) {
			DeribitFutureInfo t = (DeribitFutureInfo) template;
			// The name is copied by content into a StringBuilder owned by this object, so later
			// changes to the template's CharSequence do not show through here.
			if (t.hasInstrumentName ()) {
				// reuse the existing StringBuilder when possible
				if (hasInstrumentName () && getInstrumentName () instanceof StringBuilder)
					((StringBuilder)getInstrumentName ()).setLength (0);
				else
					setInstrumentName ( new StringBuilder ());
				((StringBuilder)(getInstrumentName ())).append(t.getInstrumentName ());
			}
			else 
				nullifyInstrumentName ();
			if (t.hasIsActive ()) {
				setIsActive (t.isActive ());
			}
			else 
				nullifyIsActive ();
			if (t.hasContractSize ()) {
				setContractSize (t.getContractSize ());
			}
			else 
				nullifyContractSize ();
			if (t.hasMinTradeAmount ()) {
				setMinTradeAmount (t.getMinTradeAmount ());
			}
			else 
				nullifyMinTradeAmount ();
			if (t.hasSettlementPeriod ()) {
				setSettlementPeriod (t.getSettlementPeriod ());
			}
			else 
				nullifySettlementPeriod ();
			if (t.hasMaxLeverage ()) {
				setMaxLeverage (t.getMaxLeverage ());
			}
			else 
				nullifyMaxLeverage ();
			if (t.hasMaxLiquidationCommission ()) {
				setMaxLiquidationCommission (t.getMaxLiquidationCommission ());
			}
			else 
				nullifyMaxLiquidationCommission ();
			if (t.hasBlockTradeCommission ()) {
				setBlockTradeCommission (t.getBlockTradeCommission ());
			}
			else 
				nullifyBlockTradeCommission ();
		}
		return this;
	}

	// Builds the text in a fresh StringBuilder through the overload below.
	@Override
	public String   toString () {
		StringBuilder str = new StringBuilder ();
		return (toString (str).toString ());
	}

	// Appends a JSON-like object whose "$type" is DeribitFuture, with the fields declared here
	// first and the inherited ones after; absent fields are left out, so a record with nothing set
	// gives { "$type":  "DeribitFuture"}. Text values are wrapped in quotes as given, decimal
	// fields are written through Decimal64Utils.appendTo, and str itself is returned for chaining.
	@Override
	public StringBuilder    toString (StringBuilder str) {
		str.append ("{ \"$type\":  \"DeribitFuture\"");
		if (hasInstrumentName ()) {
			str.append (", \"instrumentName\": \"").append (getInstrumentName ()).append ("\"");
		}
		if (hasIsActive ()) {
			str.append (", \"isActive\": ");
			str.append (isActive ());
		}
		if (hasContractSize ()) {
			str.append (", \"contractSize\": ");
			Decimal64Utils.appendTo (getContractSize (), str);
		}
		if (hasMinTradeAmount ()) {
			str.append (", \"minTradeAmount\": ");
			Decimal64Utils.appendTo (getMinTradeAmount (), str);
		}
		if (hasSettlementPeriod ()) {
			str.append (", \"settlementPeriod\": \"").append (getSettlementPeriod ()).append ("\"");
		}
		if (hasMaxLeverage ()) {
			str.append (", \"maxLeverage\": ");
			str.append (getMaxLeverage ());
		}
		if (hasMaxLiquidationCommission ()) {
			str.append (", \"maxLiquidationCommission\": ");
			Decimal64Utils.appendTo (getMaxLiquidationCommission (), str);
		}
		if (hasBlockTradeCommission ()) {
			str.append (", \"blockTradeCommission\": ");
			Decimal64Utils.appendTo (getBlockTradeCommission (), str);
		}
		if (hasCurrencyName ()) {
			str.append (", \"currencyName\": \"").append (getCurrencyName ()).append ("\"");
		}
		if (hasBaseCurrencyName ()) {
			str.append (", \"baseCurrencyName\": \"").append (getBaseCurrencyName ()).append ("\"");
		}
		if (hasVendorName ()) {
			str.append (", \"vendorName\": \"").append (getVendorName ()).append ("\"");
		}
		if (hasSecurity ()) {
			str.append (", \"security\": \"").append (getSecurity ()).append ("\"");
		}
		if (hasVendorFeedSecurity ()) {
			str.append (", \"vendorFeedSecurity\": \"").append (getVendorFeedSecurity ()).append ("\"");
		}
		if (hasVendorTradingSecurity ()) {
			str.append (", \"vendorTradingSecurity\": \"").append (getVendorTradingSecurity ()).append ("\"");
		}
		if (hasVendorBaseCurrency ()) {
			str.append (", \"vendorBaseCurrency\": \"").append (getVendorBaseCurrency ()).append ("\"");
		}
		if (hasVendorCurrency ()) {
			str.append (", \"vendorCurrency\": \"").append (getVendorCurrency ()).append ("\"");
		}
		if (hasVendorStatus ()) {
			str.append (", \"vendorStatus\": \"").append (getVendorStatus ()).append ("\"");
		}
		if (hasIsInversed ()) {
			str.append (", \"isInversed\": ");
			str.append (isInversed ());
		}
		if (hasIsIndex ()) {
			str.append (", \"isIndex\": ");
			str.append (isIndex ());
		}
		if (hasOrderPricePrecision ()) {
			str.append (", \"orderPricePrecision\": ");
			Decimal64Utils.appendTo (getOrderPricePrecision (), str);
		}
		if (hasOrderSizePrecision ()) {
			str.append (", \"orderSizePrecision\": ");
			Decimal64Utils.appendTo (getOrderSizePrecision (), str);
		}
		if (hasOrderPriceMultiplier ()) {
			str.append (", \"orderPriceMultiplier\": ");
			Decimal64Utils.appendTo (getOrderPriceMultiplier (), str);
		}
		if (hasOrderSizeMultiplier ()) {
			str.append (", \"orderSizeMultiplier\": ");
			Decimal64Utils.appendTo (getOrderSizeMultiplier (), str);
		}
		if (hasMinOrderSize ()) {
			str.append (", \"minOrderSize\": ");
			Decimal64Utils.appendTo (getMinOrderSize (), str);
		}
		if (hasMaxOrderSize ()) {
			str.append (", \"maxOrderSize\": ");
			Decimal64Utils.appendTo (getMaxOrderSize (), str);
		}
		if (hasOrderSizeCurrency ()) {
			str.append (", \"orderSizeCurrency\": \"").append (getOrderSizeCurrency ()).append ("\"");
		}
		if (hasMinOrderPrice ()) {
			str.append (", \"minOrderPrice\": ");
			Decimal64Utils.appendTo (getMinOrderPrice (), str);
		}
		if (hasMaxOrderPrice ()) {
			str.append (", \"maxOrderPrice\": ");
			Decimal64Utils.appendTo (getMaxOrderPrice (), str);
		}
		if (hasMakerCommission ()) {
			str.append (", \"makerCommission\": ");
			Decimal64Utils.appendTo (getMakerCommission (), str);
		}
		if (hasTakerCommission ()) {
			str.append (", \"takerCommission\": ");
			Decimal64Utils.appendTo (getTakerCommission (), str);
		}
		if (hasCommissionCurrency ()) {
			str.append (", \"commissionCurrency\": \"").append (getCommissionCurrency ()).append ("\"");
		}
		if (hasExpirationDate ()) {
			str.append (", \"expirationDate\": \"").append (getExpirationDate ()).append ("\"");
		}
		if (hasFirstTradedDate ()) {
			str.append (", \"firstTradedDate\": \"").append (getFirstTradedDate ()).append ("\"");
		}
		if (hasLastTradedDate ()) {
			str.append (", \"lastTradedDate\": \"").append (getLastTradedDate ()).append ("\"");
		}
		if (hasRollDate ()) {
			str.append (", \"rollDate\": \"").append (getRollDate ()).append ("\"");
		}
		if (hasFirstNoticeDate ()) {
			str.append (", \"firstNoticeDate\": \"").append (getFirstNoticeDate ()).append ("\"");
		}
		if (hasContractMonth ()) {
			str.append (", \"contractMonth\": ");
			str.append (getContractMonth ());
		}
		if (hasContractYear ()) {
			str.append (", \"contractYear\": ");
			str.append (getContractYear ());
		}
		if (hasRootSymbol ()) {
			str.append (", \"rootSymbol\": \"").append (getRootSymbol ()).append ("\"");
		}
		// The price format writes itself into the same builder through its own
		// toString(StringBuilder), without surrounding quotes.
		if (hasPriceFormat ()) {
			str.append (", \"priceFormat\": ");
			getPriceFormat ().toString (str);
		}
		if (hasContractMonths ()) {
			str.append (", \"contractMonths\": \"").append (getContractMonths ()).append ("\"");
		}
		if (hasExchangeId ()) {
			str.append (", \"exchangeId\": \"").append (getExchangeId ()).append ("\"");
		}
		if (hasBrokerID ()) {
			str.append (", \"brokerID\": \"").append (getBrokerID ()).append ("\"");
		}
		if (hasName ()) {
			str.append (", \"name\": \"").append (getName ()).append ("\"");
		}
		if (hasMultiplier ()) {
			str.append (", \"multiplier\": ");
			str.append (getMultiplier ());
		}
		if (hasTick ()) {
			str.append (", \"tick\": ");
			str.append (getTick ());
		}
		if (hasIssueDate ()) {
			str.append (", \"issueDate\": \"").append (getIssueDate ()).append ("\"");
		}
		if (hasInactiveDate ()) {
			str.append (", \"inactiveDate\": \"").append (getInactiveDate ()).append ("\"");
		}
		if (hasCurrencyCode ()) {
			str.append (", \"currencyCode\": ");
			str.append (getCurrencyCode ());
		}
		if (hasCurrencyAlphanumeric ()) {
			str.append (", \"currencyAlphanumeric\": ");
			str.append (getCurrencyAlphanumeric ());
		}
		if (hasCalendar ()) {
			str.append (", \"calendar\": \"").append (getCalendar ()).append ("\"");
		}
		// Combines the millisecond time with the nano part through formatNanos; the nano value is
		// cast to int first.
		if (hasTimeStampMs ()) {
			str.append (", \"timestamp\": \"").append (formatNanos (getTimeStampMs (), (int) getNanoTime ())).append ("\"");
		}
		if (hasInstrumentType ()) {
			str.append (", \"instrumentType\": \"").append (getInstrumentType ()).append ("\"");
		}
		if (hasSymbol ()) {
			str.append (", \"symbol\": \"").append (getSymbol ()).append ("\"");
		}
		// Closes the object; the builder that was passed in is returned, not a copy.
		str.append ("}");
		return str;
	}
}
