/*
 * Holds one mutable swap record on top of the CryptoFuture fields it inherits, with schema
 * annotations giving each field's name, encoding and nullability. Each of its eight fields has a
 * get, set, has and nullify method. Absence is kept as a sentinel value in the field itself rather
 * than in a separate flag: null for text, Decimal64Utils.NULL for decimals, and the minimum long
 * or int for timestamps and the status. equals, hashCode and copyFrom call the superclass first
 * and then walk the eight fields in the same order, treating a field as present only when its has
 * method says so. clone builds an empty object through createInstance and fills it with copyFrom,
 * while toString writes this class's fields and then the inherited ones itself.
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

@SchemaElement (
 name = "lansaren.securitymaster.messages.HuobiSwap",
 title = "Huobi Swap"
)
@Vendors({"HUOBISWP"})
public class HuobiSwap extends lansaren.securitymaster.messages.CryptoFuture 
	implements
		HuobiSwapInterface 
{    
    // Matches the literal schema name above only while the class keeps its current package and
    // name, because the annotation holds a fixed string and this is read from the class.
    public static final String CLASS_NAME = HuobiSwap.class.getName ();
	
	// Text fields use null for absent. After copyFrom they hold StringBuilder objects owned by
	// this record, while a setter stores whatever object the caller passes.
	protected CharSequence vendorSymbol = null;	
	
	protected CharSequence contractCode = null;	
	
	// A DECIMAL64 value kept as its raw long bits, with Decimal64Utils.NULL marking it absent, so
	// comparing or printing it has to go through Decimal64Utils rather than plain long operators.
	protected long contractSize = Decimal64Utils.NULL;	
	
	protected long priceTick = Decimal64Utils.NULL;	
	
	// Long.MIN_VALUE marks absent, so storing that exact value makes hasSettlementDate report
	// false.
	protected long settlementDate = Long.MIN_VALUE;
	
	protected long createDate = Long.MIN_VALUE;	
	
	// Integer.MIN_VALUE marks absent, so that one int can never be held as a real status.
	protected int contractStatus = Integer.MIN_VALUE;	
	
	protected CharSequence deliveryTime = null;	
    

    
	// Returns the stored reference itself, so a caller that changes a StringBuilder it gets back
	// changes this record.
	@Override
	@SchemaElement(
		name = "vendorSymbol",
		title = "Vendor Symbol"
	)
	
	@SchemaType(
		isNullable = true
	)
	public CharSequence 
	getVendorSymbol () {
		return (vendorSymbol);
	}

	// Stores the reference without copying; passing null has the same effect as
	// nullifyVendorSymbol.
	@Override
	public void		
	setVendorSymbol (CharSequence value) {
		vendorSymbol = value;				
	}
	
	@Override
	public boolean hasVendorSymbol () {
		return (vendorSymbol != null);		
	}

	@Override
	public void nullifyVendorSymbol () {		
		vendorSymbol = null;		
	}
	
	
	@Override
	@SchemaElement(
		name = "contractCode",
		title = "Contract Code"
	)
	
	@SchemaType(
		isNullable = true
	)
	public CharSequence 
	getContractCode () {
		return (contractCode);
	}

	@Override
	public void		
	setContractCode (CharSequence value) {
		contractCode = value;				
	}
	
	@Override
	public boolean hasContractCode () {
		return (contractCode != null);		
	}

	@Override
	public void nullifyContractCode () {		
		contractCode = null;		
	}
	
	
	@Override
	@SchemaElement(
		name = "contractSize",
		title = "Contract Size"
	)
	
	@SchemaType(
		encoding = "DECIMAL64",
		isNullable = true,
		dataType = SchemaDataType.FLOAT
	)
	public long 
	getContractSize () {
		return (contractSize);
	}

	@Override
	public void		
	setContractSize (long value) {
		contractSize = value;				
	}
	
	// Presence is decided by comparing the raw bits with Decimal64Utils.NULL, so any other encoded
	// value, zero included, counts as present.
	@Override
	public boolean hasContractSize () {
		return (contractSize != Decimal64Utils.NULL);		
	}

	@Override
	public void nullifyContractSize () {		
		contractSize = Decimal64Utils.NULL;		
	}
	
	
	@Override
	@SchemaElement(
		name = "priceTick",
		title = "Price Tick"
	)
	
	@SchemaType(
		encoding = "DECIMAL64",
		isNullable = true,
		dataType = SchemaDataType.FLOAT
	)
	public long 
	getPriceTick () {
		return (priceTick);
	}

	@Override
	public void		
	setPriceTick (long value) {
		priceTick = value;				
	}
	
	@Override
	public boolean hasPriceTick () {
		return (priceTick != Decimal64Utils.NULL);		
	}

	@Override
	public void nullifyPriceTick () {		
		priceTick = Decimal64Utils.NULL;		
	}
	
	
	// The schema marks this as a timestamp, but it is stored and returned as a plain long, and
	// toString prints it unformatted.
	@Override
	@SchemaElement(
		name = "settlementDate",
		title = "Settlement Date"
	)
	
	@SchemaType(
		isNullable = true,
		dataType = SchemaDataType.TIMESTAMP
	)
	public long 
	getSettlementDate () {
		return (settlementDate);
	}

	@Override
	public void		
	setSettlementDate (long value) {
		settlementDate = value;				
	}
	
	@Override
	public boolean hasSettlementDate () {
		return (settlementDate != Long.MIN_VALUE);		
	}

	@Override
	public void nullifySettlementDate () {		
		settlementDate = Long.MIN_VALUE;		
	}
	
	
	@Override
	@SchemaElement(
		name = "createDate",
		title = "Create Date"
	)
	
	@SchemaType(
		isNullable = true,
		dataType = SchemaDataType.TIMESTAMP
	)
	public long 
	getCreateDate () {
		return (createDate);
	}

	@Override
	public void		
	setCreateDate (long value) {
		createDate = value;				
	}
	
	@Override
	public boolean hasCreateDate () {
		return (createDate != Long.MIN_VALUE);		
	}

	@Override
	public void nullifyCreateDate () {		
		createDate = Long.MIN_VALUE;		
	}
	
	
	// Held in 32 signed bits per the schema encoding; the smallest int is taken by the absent
	// marker.
	@Override
	@SchemaElement(
		name = "contractStatus",
		title = "Contract Status"
	)
	
	@SchemaType(
		encoding = "SIGNED(32)",
		isNullable = true
	)
	public int 
	getContractStatus () {
		return (contractStatus);
	}

	@Override
	public void		
	setContractStatus (int value) {
		contractStatus = value;				
	}
	
	@Override
	public boolean hasContractStatus () {
		return (contractStatus != Integer.MIN_VALUE);		
	}

	@Override
	public void nullifyContractStatus () {		
		contractStatus = Integer.MIN_VALUE;		
	}
	
	
	@Override
	@SchemaElement(
		name = "deliveryTime",
		title = "Delivery Time"
	)
	
	@SchemaType(
		isNullable = true
	)
	public CharSequence 
	getDeliveryTime () {
		return (deliveryTime);
	}

	@Override
	public void		
	setDeliveryTime (CharSequence value) {
		deliveryTime = value;				
	}
	
	@Override
	public boolean hasDeliveryTime () {
		return (deliveryTime != null);		
	}

	@Override
	public void nullifyDeliveryTime () {		
		deliveryTime = null;		
	}
	
	
    
    
    // clone relies on this to get an empty object of the right type, so a subclass that does not
    // override it gets clones typed as HuobiSwap.
    @Override
    protected HuobiSwap            
    createInstance ()
    {
        return (new HuobiSwap ());
    }
    
    // Clears inherited fields through super.nullify first, then goes through the per-field nullify
    // methods so any subclass override of one of them is honoured; returns this for chaining.
    @Override
    public HuobiSwap          
    nullify ()
    {
		super.nullify ();
	
		nullifyVendorSymbol ();
		
		nullifyContractCode ();
		
		nullifyContractSize ();
		
		nullifyPriceTick ();
		
		nullifySettlementDate ();
		
		nullifyCreateDate ();
		
		nullifyContractStatus ();
		
		nullifyDeliveryTime ();
		
        return (this);
    }
    
    // Sets the same sentinels as nullify but assigns the fields directly, so overrides of the
    // per-field nullify methods are bypassed here.
    @Override
    public HuobiSwap          
    reset ()
    {
		super.reset ();
	
		vendorSymbol = null;
		
		contractCode = null;
		
		contractSize = Decimal64Utils.NULL;
		
		priceTick = Decimal64Utils.NULL;
		
		settlementDate = Long.MIN_VALUE;
		
		createDate = Long.MIN_VALUE;
		
		contractStatus = Integer.MIN_VALUE;
		
		deliveryTime = null;
		
        return (this);
    }
        
    // The copy does not share text with this record, because copyFrom appends each present text
    // field into a new StringBuilder on the empty instance.
    @Override
    public HuobiSwap       clone () {
        HuobiSwap t = createInstance ();
        t.copyFrom (this);
        return (t);
    }
     
    // Checks identity, then the superclass, then only requires obj to implement HuobiSwapInfo, so
    // any implementation of that interface with matching values can equal this record.
    @Override
    public boolean            equals (Object obj)    {
        if (this == obj)
            return (true);
        
        boolean flag;
        
        flag = super.equals (obj);
        
        if (!flag)
            return (false);
        
        if (!(obj instanceof HuobiSwapInfo))
            return (false);
        
        HuobiSwapInfo t = (HuobiSwapInfo) obj;
             
		// For each field presence must match first; values are compared only when both sides have
		// one, so two absent fields count as equal.
		if (hasVendorSymbol () != t.hasVendorSymbol ())
			return (false);
		
		if (hasVendorSymbol ()) {
			// Unequal lengths settle the result before any characters are compared.
			if (getVendorSymbol ().length () != t.getVendorSymbol ().length ())
				return (false);
			CharSequence s1 = getVendorSymbol ();
			CharSequence s2 = t.getVendorSymbol ();
			
			// Same-class pairs of MutableString, String or BinaryAsciiString use their own equals.
			// Any other pair, including two StringBuilders as copyFrom produces, goes to
			// CharSequenceUtils.equals, since StringBuilder.equals only tests identity.
			if ((s1 instanceof MutableString && s2 instanceof MutableString) || 
				(s1 instanceof String && s2 instanceof String) ||
				(s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)){
				if (!s1.equals(s2))
					return (false);
			} else {
				if (!CharSequenceUtils.equals (s1, s2))
					return (false);
			}
		}
				
		if (hasContractCode () != t.hasContractCode ())
			return (false);
		
		if (hasContractCode ()) {
			if (getContractCode ().length () != t.getContractCode ().length ())
				return (false);
			CharSequence s1 = getContractCode ();
			CharSequence s2 = t.getContractCode ();
			
			if ((s1 instanceof MutableString && s2 instanceof MutableString) || 
				(s1 instanceof String && s2 instanceof String) ||
				(s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)){
				if (!s1.equals(s2))
					return (false);
			} else {
				if (!CharSequenceUtils.equals (s1, s2))
					return (false);
			}
		}
				
		if (hasContractSize () != t.hasContractSize ())
			return (false);
		
		// Decimals are compared with Decimal64Utils.equals rather than by their raw long bits.
		if (hasContractSize () && !Decimal64Utils.equals (getContractSize (), t.getContractSize ()))
			return (false);
 	          		
		if (hasPriceTick () != t.hasPriceTick ())
			return (false);
		
		if (hasPriceTick () && !Decimal64Utils.equals (getPriceTick (), t.getPriceTick ()))
			return (false);
 	          		
		if (hasSettlementDate () != t.hasSettlementDate ())
			return (false);
		
		// Timestamps and the status compare as plain numbers with !=.
		if (hasSettlementDate () && getSettlementDate () != t.getSettlementDate ())
			return (false);
		
		if (hasCreateDate () != t.hasCreateDate ())
			return (false);
		
		if (hasCreateDate () && getCreateDate () != t.getCreateDate ())
			return (false);
		
		if (hasContractStatus () != t.hasContractStatus ())
			return (false);
		
		if (hasContractStatus () && getContractStatus () != t.getContractStatus ())
			return (false);
 	          		
		if (hasDeliveryTime () != t.hasDeliveryTime ())
			return (false);
		
		if (hasDeliveryTime ()) {
			if (getDeliveryTime ().length () != t.getDeliveryTime ().length ())
				return (false);
			CharSequence s1 = getDeliveryTime ();
			CharSequence s2 = t.getDeliveryTime ();
			
			if ((s1 instanceof MutableString && s2 instanceof MutableString) || 
				(s1 instanceof String && s2 instanceof String) ||
				(s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)){
				if (!s1.equals(s2))
					return (false);
			} else {
				if (!CharSequenceUtils.equals (s1, s2))
					return (false);
			}
		}
				        
        return (true);
    }
        
    @Override
    public int                hashCode ()
    {
        int        hash;
        
        // Starts from the superclass hash and folds in each present field as hash * 31 +
        // fieldHash; an absent field leaves the hash unchanged.
        hash = super.hashCode ();
        
        
		// Text is hashed through toString, so a String and a StringBuilder with the same
		// characters add the same amount.
		if (hasVendorSymbol ())
			hash = hash * 31 + getVendorSymbol ().toString ().hashCode ();
				
		if (hasContractCode ())
			hash = hash * 31 + getContractCode ().toString ().hashCode ();
				
		// Longs are folded as high 32 bits XOR low 32 bits; for example, bits 0x0000000100000002
		// give 0x0000000100000003, which casts to int 3. Decimals are folded from their raw bits.
		if (hasContractSize ())
			hash = hash * 31 + (int) (getContractSize () ^ (getContractSize () >>> 32));
 	          		
		if (hasPriceTick ())
			hash = hash * 31 + (int) (getPriceTick () ^ (getPriceTick () >>> 32));
 	          		
		if (hasSettlementDate ())
			hash = hash * 31 + (int) (getSettlementDate () ^ (getSettlementDate () >>> 32));
 	  		
		if (hasCreateDate ())
			hash = hash * 31 + (int) (getCreateDate () ^ (getCreateDate () >>> 32));
 	  		
		// The int status is added as is, with no folding.
		if (hasContractStatus ())
			hash = hash * 31 + getContractStatus ();
 	          		
		if (hasDeliveryTime ())
			hash = hash * 31 + getDeliveryTime ().toString ().hashCode ();
				        
        return (hash);
    }
    
    @Override
    public HuobiSwap        copyFrom (RecordInfo       template)
    {
        // Inherited fields are copied for any RecordInfo. This class's fields are copied only when
        // the template implements HuobiSwapInfo and are otherwise left as they were.
        super.copyFrom (template);
        
        if (template instanceof HuobiSwapInfo) {
            HuobiSwapInfo t = (HuobiSwapInfo) template;

			// An existing StringBuilder is cleared and reused, otherwise a new one is installed. A
			// String set earlier is therefore replaced, not modified, but a StringBuilder passed
			// in through setVendorSymbol is overwritten in place.
			if (t.hasVendorSymbol ()) {
				if(hasVendorSymbol () && getVendorSymbol () instanceof StringBuilder){
					((StringBuilder) getVendorSymbol ()).setLength (0);
				}else{
					setVendorSymbol (new StringBuilder ());
				}
				((StringBuilder)getVendorSymbol ()).append (t.getVendorSymbol ());
			} else
				nullifyVendorSymbol ();
        
			if (t.hasContractCode ()) {
				if(hasContractCode () && getContractCode () instanceof StringBuilder){
					((StringBuilder) getContractCode ()).setLength (0);
				}else{
					setContractCode (new StringBuilder ());
				}
				((StringBuilder)getContractCode ()).append (t.getContractCode ());
			} else
				nullifyContractCode ();
        
			// A field absent in the template is nullified here, so after the copy each field's
			// presence matches the template.
			if (t.hasContractSize ())
				setContractSize (t.getContractSize ());
			else
				nullifyContractSize ();
		
			if (t.hasPriceTick ())
				setPriceTick (t.getPriceTick ());
			else
				nullifyPriceTick ();
		
			if (t.hasSettlementDate ())
				setSettlementDate (t.getSettlementDate ());
			else
				nullifySettlementDate ();
		
			if (t.hasCreateDate ())
				setCreateDate (t.getCreateDate ());
			else
				nullifyCreateDate ();
		
			if (t.hasContractStatus ())
				setContractStatus (t.getContractStatus ());
			else
				nullifyContractStatus ();
		
			if (t.hasDeliveryTime ()) {
				if(hasDeliveryTime () && getDeliveryTime () instanceof StringBuilder){
					((StringBuilder) getDeliveryTime ()).setLength (0);
				}else{
					setDeliveryTime (new StringBuilder ());
				}
				((StringBuilder)getDeliveryTime ()).append (t.getDeliveryTime ());
			} else
				nullifyDeliveryTime ();
        
        }
        
        return (this);
    }
        
    @Override
    public String         toString ()
    {
        StringBuilder       str = new StringBuilder ();
        // Delegates to toString(StringBuilder) with a fresh builder.
        return toString (str).toString();
    }

    
    @Override
    public StringBuilder  toString (StringBuilder str)
    {
        // Writes a JSON-like object: the $type tag, then this class's present fields, then the
        // inherited ones, skipping every absent field. Text and timestamps are quoted; numbers and
        // flags are not.
        str.append ("{ \"$type\":  \"HuobiSwap\"");
              
        if (hasVendorSymbol ())
            str.append (", \"vendorSymbol\": \"").append (getVendorSymbol ()).append ("\"");               
              
        if (hasContractCode ())
            str.append (", \"contractCode\": \"").append (getContractCode ()).append ("\"");               
              
        if (hasContractSize ()) {
            str.append (", \"contractSize\": ");
            // Decimal64Utils.appendTo writes the number rather than its raw long bits.
            Decimal64Utils.appendTo (getContractSize (), str);
        }
              
        if (hasPriceTick ()) {
            str.append (", \"priceTick\": ");
            Decimal64Utils.appendTo (getPriceTick (), str);
        }
              
        // The raw long is written inside quotes, with no date formatting.
        if (hasSettlementDate ())
            str.append (", \"settlementDate\": \"").append (getSettlementDate ()).append ("\"");               
              
        if (hasCreateDate ())
            str.append (", \"createDate\": \"").append (getCreateDate ()).append ("\"");               
              
        if (hasContractStatus ())
            str.append (", \"contractStatus\": ").append (getContractStatus ());               
              
        if (hasDeliveryTime ())
            str.append (", \"deliveryTime\": \"").append (getDeliveryTime ()).append ("\"");               

        // From here on the inherited fields follow, read through the superclass getters and has
        // methods.
        if (hasCurrencyName ())
            str.append (", \"currencyName\": \"").append (getCurrencyName ()).append ("\"");

        if (hasBaseCurrencyName ())
            str.append (", \"baseCurrencyName\": \"").append (getBaseCurrencyName ()).append ("\"");

        if (hasVendorName ())
            str.append (", \"vendorName\": \"").append (getVendorName ()).append ("\"");

        if (hasSecurity ())
            str.append (", \"security\": \"").append (getSecurity ()).append ("\"");

        if (hasVendorFeedSecurity ())
            str.append (", \"vendorFeedSecurity\": \"").append (getVendorFeedSecurity ()).append ("\"");

        if (hasVendorTradingSecurity ())
            str.append (", \"vendorTradingSecurity\": \"").append (getVendorTradingSecurity ()).append ("\"");

        if (hasVendorBaseCurrency ())
            str.append (", \"vendorBaseCurrency\": \"").append (getVendorBaseCurrency ()).append ("\"");

        if (hasVendorCurrency ())
            str.append (", \"vendorCurrency\": \"").append (getVendorCurrency ()).append ("\"");

        if (hasVendorStatus ())
            str.append (", \"vendorStatus\": \"").append (getVendorStatus ()).append ("\"");

        if (hasIsInversed ())
            str.append (", \"isInversed\": ").append (isInversed ());

        if (hasIsIndex ())
            str.append (", \"isIndex\": ").append (isIndex ());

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

        if (hasOrderSizeCurrency ())
            str.append (", \"orderSizeCurrency\": \"").append (getOrderSizeCurrency ()).append ("\"");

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

        if (hasCommissionCurrency ())
            str.append (", \"commissionCurrency\": \"").append (getCommissionCurrency ()).append ("\"");

        if (hasExpirationDate ())
            str.append (", \"expirationDate\": \"").append (getExpirationDate ()).append ("\"");

        if (hasFirstTradedDate ())
            str.append (", \"firstTradedDate\": \"").append (getFirstTradedDate ()).append ("\"");

        if (hasLastTradedDate ())
            str.append (", \"lastTradedDate\": \"").append (getLastTradedDate ()).append ("\"");

        if (hasRollDate ())
            str.append (", \"rollDate\": \"").append (getRollDate ()).append ("\"");

        if (hasFirstNoticeDate ())
            str.append (", \"firstNoticeDate\": \"").append (getFirstNoticeDate ()).append ("\"");

        if (hasContractMonth ())
            str.append (", \"contractMonth\": ").append (getContractMonth ());

        if (hasContractYear ())
            str.append (", \"contractYear\": ").append (getContractYear ());

        if (hasRootSymbol ())
            str.append (", \"rootSymbol\": \"").append (getRootSymbol ()).append ("\"");

        if (hasPriceFormat ()) {
            str.append (", \"priceFormat\": ");
            // The price format appends itself to the same builder instead of being quoted.
            getPriceFormat ().toString (str);
        }

        if (hasContractMonths ())
            str.append (", \"contractMonths\": \"").append (getContractMonths ()).append ("\"");

        if (hasExchangeId ())
            str.append (", \"exchangeId\": \"").append (getExchangeId ()).append ("\"");

        if (hasBrokerID ())
            str.append (", \"brokerID\": \"").append (getBrokerID ()).append ("\"");

        if (hasName ())
            str.append (", \"name\": \"").append (getName ()).append ("\"");

        if (hasMultiplier ())
            str.append (", \"multiplier\": ").append (getMultiplier ());

        if (hasTick ())
            str.append (", \"tick\": ").append (getTick ());

        if (hasIssueDate ())
            str.append (", \"issueDate\": \"").append (getIssueDate ()).append ("\"");

        if (hasInactiveDate ())
            str.append (", \"inactiveDate\": \"").append (getInactiveDate ()).append ("\"");

        if (hasCurrencyCode ())
            str.append (", \"currencyCode\": ").append (getCurrencyCode ());

        if (hasCurrencyAlphanumeric ())
            str.append (", \"currencyAlphanumeric\": ").append (getCurrencyAlphanumeric ());

        if (hasCalendar ())
            str.append (", \"calendar\": \"").append (getCalendar ()).append ("\"");

        // The record timestamp is the only formatted value, passing getTimeStampMs and getNanoTime
        // cast to int to formatNanos.
        if (hasTimeStampMs ())
            str.append (", \"timestamp\": \"").append (formatNanos (getTimeStampMs (), (int) getNanoTime ())).append ("\"");

        if (hasInstrumentType ())
            str.append (", \"instrumentType\": \"").append (getInstrumentType ()).append ("\"");

        if (hasSymbol ())
            str.append (", \"symbol\": \"").append (getSymbol ()).append ("\"");

        str.append ("}");
        // Returns the same builder it was given, so the result can be chained or appended to
        // further.
        return (str);
    }


}
