/*
 * Holds the margin rates and settlement fields of an AAX future record on top of the crypto future
 * fields it inherits, and tracks whether each field is present or absent. The two rates are raw
 * DECIMAL64 bit patterns, where Decimal64Utils.NULL means absent, and the two text fields use null
 * for absent. The getters carry the schema annotations that name and type each field. clone builds
 * a blank object through createInstance and fills it with copyFrom. equals, hashCode, copyFrom,
 * nullify and reset each run the superclass version first and then handle the four own fields.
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
	name = "lansaren.securitymaster.messages.AAXFuture",
	title = "AAX Future"
)

@Vendors (
	{"AAX"}
	)

public class AAXFuture extends CryptoFuture implements AAXFutureInterface  {
	public static final String				CLASS_NAME = AAXFuture.class.getName ();
		
	// Stored as DECIMAL64 bits in a long, not as a Java double; Decimal64Utils.NULL is the
	// sentinel for "no value", so the field starts out absent.
	protected long mmRate = Decimal64Utils.NULL;
	
	protected long imRate = Decimal64Utils.NULL;
	
	// null means absent; the setter keeps whatever CharSequence it is given, but copyFrom replaces
	// it with a StringBuilder of its own.
	protected CharSequence settleType = null;
	
	protected CharSequence settleCurrency = null;

	@SchemaElement (name = "mmRate", title = "Maintenance margin rate")
	@SchemaType (encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
	public long getMmRate () {
		return mmRate;
	}
	
	public void setMmRate (long mmRate) {
		this.mmRate = mmRate;
	}
	
	public boolean hasMmRate () {
		// Presence is judged only by the sentinel, so passing Decimal64Utils.NULL to setMmRate
		// leaves the field reading as absent.
		return mmRate != Decimal64Utils.NULL;
	}
	
	public void nullifyMmRate () {
		mmRate = Decimal64Utils.NULL;
	}
	
	@SchemaElement (name = "imRate", title = "Initial margin rate")
	@SchemaType (encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
	public long getImRate () {
		return imRate;
	}
	
	public void setImRate (long imRate) {
		this.imRate = imRate;
	}
	
	public boolean hasImRate () {
		return imRate != Decimal64Utils.NULL;
	}
	
	public void nullifyImRate () {
		imRate = Decimal64Utils.NULL;
	}
	
	@SchemaElement (name = "settleType", title = "Settlement Type")
	@SchemaType (isNullable = true)
	public CharSequence getSettleType () {
		return settleType;
	}
	
	public void setSettleType (CharSequence settleType) {
		this.settleType = settleType;
	}
	
	public boolean hasSettleType () {
		return settleType != null;
	}
	
	public void nullifySettleType () {
		settleType = null;
	}
	
	@SchemaElement (name = "settleCurrency", title = "Settle Currency")
	@SchemaType (isNullable = true)
	public CharSequence getSettleCurrency () {
		return settleCurrency;
	}
	
	public void setSettleCurrency (CharSequence settleCurrency) {
		this.settleCurrency = settleCurrency;
	}
	
	public boolean hasSettleCurrency () {
		return settleCurrency != null;
	}
	
	public void nullifySettleCurrency () {
		settleCurrency = null;
	}
	
	// Overridden so that clone gets an object of this type; a subclass that overrides it makes
	// clone return that subclass.
	@Override
	protected AAXFuture			createInstance () {
		return new AAXFuture (); 
	}
	
	@Override
	public AAXFuture			nullify () {
		// Clears the inherited fields first, then the own fields through their nullify methods, so
		// an override of one of those methods is also run.
		super.nullify ();
		nullifyMmRate ();
		nullifyImRate ();
		nullifySettleType ();
		nullifySettleCurrency ();
		return this;		
	}
	
	@Override
	public AAXFuture			reset () {
		// Assigns the sentinels directly instead of calling the nullify methods, so overrides of
		// those methods are not run here.
		super.reset ();
		mmRate = Decimal64Utils.NULL;
		imRate = Decimal64Utils.NULL;
		settleType = null;
		settleCurrency = null;
		return this;		
	}
	
	@Override
	public AAXFuture			clone () {
		// Text fields in the copy come out as new StringBuilder objects, not as the source's own
		// references, so later changes to the copy's text do not reach this object.
		AAXFuture	t = createInstance (); 
		t.copyFrom (this);
		return t;
	}
	
	@Override
	public boolean				equals (Object obj) {
		if (this == obj)
			return true;

		// The superclass check runs first, so an object whose inherited fields differ is rejected
		// before any AAX field is read.
		boolean superEquals = super.equals (obj);
		
		if (!superEquals)
			return false;

		// Any object that passed the superclass check but does not expose the AAX fields is
		// treated as unequal.
		if (!(obj instanceof AAXFutureInfo))
			return false;
		
		AAXFutureInfo other = (AAXFutureInfo) obj;
		// Presence must match first; two absent rates count as equal without comparing their bit
		// patterns.
		if (hasMmRate () != other.hasMmRate ())
			return false;
		
		if (hasMmRate () && !Decimal64Utils.equals (getMmRate (), other.getMmRate ()))
			return false;
		
		if (hasImRate () != other.hasImRate ())
			return false;
		
		if (hasImRate () && !Decimal64Utils.equals (getImRate (), other.getImRate ()))
			return false;
		
		if (hasSettleType () != other.hasSettleType ())
			return false;
		
		if (hasSettleType ()) {
			// Comparing lengths is a cheap early reject before any character is compared.
			if (getSettleType ().length () != other.getSettleType ().length ())
				return false;
			
			CharSequence s1 = getSettleType (), s2 = other.getSettleType ();
			// When both sides are the same kind of sequence, that type's own equals is used. Mixed
			// kinds go through CharSequenceUtils.equals, because a String compared with a
			// StringBuilder by String.equals is always false even when the text is the same.
			if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
				(s1 instanceof String && s2 instanceof String) ||
				(s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) 
			{
				if (!s1.equals (s2))
					return false;
			} else if (!CharSequenceUtils.equals (s1, s2))
				return false;
		}
		
		if (hasSettleCurrency () != other.hasSettleCurrency ())
			return false;
		
		if (hasSettleCurrency ()) {
			// Same length check and type-based comparison as for settleType above.
			if (getSettleCurrency ().length () != other.getSettleCurrency ().length ())
				return false;
			
			CharSequence s1 = getSettleCurrency (), s2 = other.getSettleCurrency ();
			if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
				(s1 instanceof String && s2 instanceof String) ||
				(s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) 
			{
				if (!s1.equals (s2))
					return false;
			} else if (!CharSequenceUtils.equals (s1, s2))
				return false;
		}
		
		return true;
	}
	
	@Override
	public int				hashCode () {		
		// Absent fields add nothing to the hash. For example, with only mmRate set, the result is
		// 31 * super.hashCode() + (int) (bits ^ (bits >>> 32)).
		int			hash = super.hashCode ();
		if (hasMmRate ())
			hash = 31 * hash + (int) (getMmRate () ^ (getMmRate () >>> 32));
		if (hasImRate ())
			hash = 31 * hash + (int) (getImRate () ^ (getImRate () >>> 32));
		if (hasSettleType ())
			hash = 31 * hash + getSettleType ().toString ().hashCode ();
		if (hasSettleCurrency ())
			hash = 31 * hash + getSettleCurrency ().toString ().hashCode ();
		return hash;
	}
	
	@Override
	public AAXFuture			copyFrom (RecordInfo template) {
		// Inherited fields are copied for any template. The own fields below are touched only when
		// the template exposes them; otherwise they keep their current values.
		super.copyFrom (template);
		if (template instanceof AAXFutureInfo) {
			AAXFutureInfo t = (AAXFutureInfo) template;
			if (t.hasMmRate ())
				setMmRate (t.getMmRate ());
			else
				nullifyMmRate ();
			if (t.hasImRate ())
				setImRate (t.getImRate ());
			else
				nullifyImRate ();
			if (t.hasSettleType ()) {
				// Reuses this object's StringBuilder when it already has one and clears it with
				// setLength(0), so repeated copies into the same record do not allocate. A value
				// of any other type is replaced by a new StringBuilder.
				if (hasSettleType () && getSettleType () instanceof StringBuilder)
					((StringBuilder) getSettleType ()).setLength (0);
				else
					setSettleType (new StringBuilder ());
				
				((StringBuilder) getSettleType ()).append (t.getSettleType ());
			}
			else
				nullifySettleType ();
			if (t.hasSettleCurrency ()) {
				// Same buffer reuse as for settleType.
				if (hasSettleCurrency () && getSettleCurrency () instanceof StringBuilder)
					((StringBuilder) getSettleCurrency ()).setLength (0);
				else
					setSettleCurrency (new StringBuilder ());
				
				((StringBuilder) getSettleCurrency ()).append (t.getSettleCurrency ());
			}
			else
				nullifySettleCurrency ();
		}
		return this;		
	}
	
	@Override
	public String				toString () {
		StringBuilder				str = new StringBuilder ();
		return toString (str). toString ();
	}
	
	@Override
	public StringBuilder		toString (StringBuilder str) {
		// Builds JSON-like text: the type tag, then the own fields, then the inherited fields;
		// absent fields are left out. With only imRate set, the output is the tag, then ",
		// \"imRate\": " and the decimal text, then the closing brace.
		str.append ("{ \"$type\": "). append(" \"AAXFuture\"");
		if (hasMmRate ()) {
			// Decimal fields are written through Decimal64Utils.appendTo, which writes the decimal
			// value rather than the raw long bits.
			str.append (", \"mmRate\": ");
			Decimal64Utils.appendTo(getMmRate (), str);
		}
		if (hasImRate ()) {
			str.append (", \"imRate\": ");
			Decimal64Utils.appendTo(getImRate (), str);
		}
		if (hasSettleType ()) {
			// Text values are wrapped in quotes; boolean and numeric values below are appended
			// without quotes.
			str.append (", \"settleType\": \"").append (getSettleType ()).append ("\"");
		}
		if (hasSettleCurrency ()) {
			str.append (", \"settleCurrency\": \"").append (getSettleCurrency ()).append ("\"");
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
			str.append (", \"isInversed\": ").append (isInversed ());
		}
		if (hasIsIndex ()) {
			str.append (", \"isIndex\": ").append (isIndex ());
		}
		if (hasOrderPricePrecision ()) {
			str.append (", \"orderPricePrecision\": ");
			Decimal64Utils.appendTo(getOrderPricePrecision (), str);
		}
		if (hasOrderSizePrecision ()) {
			str.append (", \"orderSizePrecision\": ");
			Decimal64Utils.appendTo(getOrderSizePrecision (), str);
		}
		if (hasOrderPriceMultiplier ()) {
			str.append (", \"orderPriceMultiplier\": ");
			Decimal64Utils.appendTo(getOrderPriceMultiplier (), str);
		}
		if (hasOrderSizeMultiplier ()) {
			str.append (", \"orderSizeMultiplier\": ");
			Decimal64Utils.appendTo(getOrderSizeMultiplier (), str);
		}
		if (hasMinOrderSize ()) {
			str.append (", \"minOrderSize\": ");
			Decimal64Utils.appendTo(getMinOrderSize (), str);
		}
		if (hasMaxOrderSize ()) {
			str.append (", \"maxOrderSize\": ");
			Decimal64Utils.appendTo(getMaxOrderSize (), str);
		}
		if (hasOrderSizeCurrency ()) {
			str.append (", \"orderSizeCurrency\": \"").append (getOrderSizeCurrency ()).append ("\"");
		}
		if (hasMinOrderPrice ()) {
			str.append (", \"minOrderPrice\": ");
			Decimal64Utils.appendTo(getMinOrderPrice (), str);
		}
		if (hasMaxOrderPrice ()) {
			str.append (", \"maxOrderPrice\": ");
			Decimal64Utils.appendTo(getMaxOrderPrice (), str);
		}
		if (hasMakerCommission ()) {
			str.append (", \"makerCommission\": ");
			Decimal64Utils.appendTo(getMakerCommission (), str);
		}
		if (hasTakerCommission ()) {
			str.append (", \"takerCommission\": ");
			Decimal64Utils.appendTo(getTakerCommission (), str);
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
			str.append (", \"contractMonth\": ").append (getContractMonth ());
		}
		if (hasContractYear ()) {
			str.append (", \"contractYear\": ").append (getContractYear ());
		}
		if (hasRootSymbol ()) {
			str.append (", \"rootSymbol\": \"").append (getRootSymbol ()).append ("\"");
		}
		if (hasPriceFormat ()) {
			// The price format object writes itself into the same builder instead of returning a
			// string.
			str.append (", \"priceFormat\": "); getPriceFormat ().toString (str);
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
			str.append (", \"multiplier\": ").append (getMultiplier ());
		}
		if (hasTick ()) {
			str.append (", \"tick\": ").append (getTick ());
		}
		if (hasIssueDate ()) {
			str.append (", \"issueDate\": \"").append (getIssueDate ()).append ("\"");
		}
		if (hasInactiveDate ()) {
			str.append (", \"inactiveDate\": \"").append (getInactiveDate ()).append ("\"");
		}
		if (hasCurrencyCode ()) {
			str.append (", \"currencyCode\": ").append (getCurrencyCode ());
		}
		if (hasCurrencyAlphanumeric ()) {
			str.append (", \"currencyAlphanumeric\": ").append (getCurrencyAlphanumeric ());
		}
		if (hasCalendar ()) {
			str.append (", \"calendar\": \"").append (getCalendar ()).append ("\"");
		}
		if (hasTimeStampMs ()) {
			// The timestamp is written as one quoted string built from the millisecond time and
			// the nanosecond part.
			str.append (", \"timestamp\": \"").append (formatNanos (getTimeStampMs (), (int) getNanoTime ())).append ("\"");
		}
		if (hasInstrumentType ()) {
			str.append (", \"instrumentType\": \"").append (getInstrumentType ()).append ("\"");
		}
		if (hasSymbol ()) {
			str.append (", \"symbol\": \"").append (getSymbol ()).append ("\"");
		}
		str.append ("}");
		// Returns the same builder it was given, so callers can chain more appends onto it.
		return str; 		
	}
}
