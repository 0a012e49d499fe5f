/*
 * Holds the Bitfinex-specific fields of a crypto currency record on top of CryptoCurrency: five
 * Decimal64 numbers, an expiration text, a margin flag and a digit count. Each field has its own
 * absence marker (Decimal64Utils.NULL, null, byte -1 or Integer.MIN_VALUE), and its getter,
 * has-check, setter and nullifier all read or write that one field, so presence and value never
 * drift apart. nullify, reset, copyFrom, equals and hashCode call the superclass version before
 * handling these eight fields, while toString writes the inherited fields itself through their
 * getters. clone is built from createInstance followed by copyFrom.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

@SchemaElement(
        title = "Bitfinex Currency",
        name  = "lansaren.securitymaster.messages.BitfinexCurrency"
) @Vendors(
        value = {"BITFINEX"}
)
@SuppressWarnings("all")
 public  class BitfinexCurrency 
        extends CryptoCurrency
   implements        
        BitfinexCurrencyInterface
{
   /**
    *  Full name of the class
    */
   public static final java.lang.String CLASS_NAME = BitfinexCurrency.class.getName ();      

   // Does no setup: the field initialisers already leave every field of this class absent, so each
   // has-check here returns false until a setter is called.
   public  BitfinexCurrency () {
   }


   // The schema annotations publish this field as a nullable DECIMAL64 with FLOAT data type. The
   // returned long is a Decimal64 bit pattern handled through Decimal64Utils, and while absent it
   // equals Decimal64Utils.NULL, so check hasPricePrecision first.
   @Override @Decimal @SchemaElement(
      name  = "pricePrecision",
      title = "Price Precision"
   ) @SchemaType(
      encoding   = "DECIMAL64",
      dataType   = SchemaDataType.FLOAT,
      isNullable = true
   )
  
   public long getPricePrecision () {
      return (pricePrecision);
   }

   @Override
    public void setPricePrecision (@Decimal long value) {
      // Stores the value as given; passing Decimal64Utils.NULL makes the field absent, the same as
      // nullifyPricePrecision.
      this.pricePrecision = value;
   }

   @Override
   public boolean hasPricePrecision () {
      return (this.pricePrecision != lansaren.dfp.Decimal64Utils.NULL);
   }

   @Override
   public void nullifyPricePrecision () {
      this.pricePrecision = lansaren.dfp.Decimal64Utils.NULL;
   }

   // This field and the next three Decimal64 fields follow the pricePrecision pattern exactly.
   // Their setters store any value without a range check, so a minimum order size above the
   // maximum is accepted.
   @Override @Decimal @SchemaElement(
      name  = "initialMargin",
      title = "Initial Margin"
   ) @SchemaType(
      encoding   = "DECIMAL64",
      dataType   = SchemaDataType.FLOAT,
      isNullable = true
   )
  
   public long getInitialMargin () {
      return (initialMargin);
   }

   @Override
    public void setInitialMargin (@Decimal long value) {
      this.initialMargin = value;
   }

   @Override
   public boolean hasInitialMargin () {
      return (this.initialMargin != lansaren.dfp.Decimal64Utils.NULL);
   }

   @Override
   public void nullifyInitialMargin () {
      this.initialMargin = lansaren.dfp.Decimal64Utils.NULL;
   }

   @Override @Decimal @SchemaElement(
      name  = "minimumMargin",
      title = "Minimum Margin"
   ) @SchemaType(
      encoding   = "DECIMAL64",
      dataType   = SchemaDataType.FLOAT,
      isNullable = true
   )
  
   public long getMinimumMargin () {
      return (minimumMargin);
   }

   @Override
    public void setMinimumMargin (@Decimal long value) {
      this.minimumMargin = value;
   }

   @Override
   public boolean hasMinimumMargin () {
      return (this.minimumMargin != lansaren.dfp.Decimal64Utils.NULL);
   }

   @Override
   public void nullifyMinimumMargin () {
      this.minimumMargin = lansaren.dfp.Decimal64Utils.NULL;
   }

   @Override @Decimal @SchemaElement(
      name  = "minimumOrderSize",
      title = "Minimum Order Size"
   ) @SchemaType(
      encoding   = "DECIMAL64",
      dataType   = SchemaDataType.FLOAT,
      isNullable = true
   )
  
   public long getMinimumOrderSize () {
      return (minimumOrderSize);
   }

   @Override
    public void setMinimumOrderSize (@Decimal long value) {
      this.minimumOrderSize = value;
   }

   @Override
   public boolean hasMinimumOrderSize () {
      return (this.minimumOrderSize != lansaren.dfp.Decimal64Utils.NULL);
   }

   @Override
   public void nullifyMinimumOrderSize () {
      this.minimumOrderSize = lansaren.dfp.Decimal64Utils.NULL;
   }

   @Override @Decimal @SchemaElement(
      name  = "maximumOrderSize",
      title = "Maximum Order Size"
   ) @SchemaType(
      encoding   = "DECIMAL64",
      dataType   = SchemaDataType.FLOAT,
      isNullable = true
   )
  
   public long getMaximumOrderSize () {
      return (maximumOrderSize);
   }

   @Override
    public void setMaximumOrderSize (@Decimal long value) {
      this.maximumOrderSize = value;
   }

   @Override
   public boolean hasMaximumOrderSize () {
      return (this.maximumOrderSize != lansaren.dfp.Decimal64Utils.NULL);
   }

   @Override
   public void nullifyMaximumOrderSize () {
      this.maximumOrderSize = lansaren.dfp.Decimal64Utils.NULL;
   }

   // Any CharSequence is accepted and kept as text with no parsing, and Java null is the absence
   // marker.
   @Override @SchemaElement(
      name  = "expiration",
      title = "Expiration"
   ) @SchemaType(
      isNullable = true
   )
  
   public CharSequence getExpiration () {
      return (expiration);
   }

   @Override
    public void setExpiration (CharSequence value) {
      // Keeps the caller's reference rather than copying it, so later changes to a mutable
      // CharSequence show through this record. A StringBuilder stored here is also cleared and
      // refilled in place by a later copyFrom from a template that has an expiration.
      this.expiration = value;
   }

   @Override
   public boolean hasExpiration () {
      return (this.expiration != null);
   }

   @Override
   public void nullifyExpiration () {
      this.expiration = null;
   }

   @Override @SchemaElement(
      name  = "margin",
      title = "Margin"
   ) @SchemaType(
      isNullable = true
   )
  
   public boolean isMargin () {
      // margin is kept in a byte with three states: 1 true, 0 false, -1 absent. This returns true
      // only for 1, so an absent flag reads as false and only hasMargin tells the two apart.
      return (margin == 1);
   }

   @Override
    public void setMargin (boolean value) {
      // Both results, 1 and 0, differ from -1, so any call to this setter makes the flag present.
      this.margin = (byte) (value ? 1 : 0);
   }

   @Override
   public boolean hasMargin () {
      return (this.margin != -1);
   }

   @Override
   public void nullifyMargin () {
      this.margin = -1;
   }

   // Stored in the schema as a signed 32-bit integer.
   @Override @SchemaElement(
      name  = "pricePrecisionSignificantDigits",
      title = "Price Precision Significant Digits"
   ) @SchemaType(
      encoding   = "SIGNED(32)",
      isNullable = true
   )
  
   public int getPricePrecisionSignificantDigits () {
      return (pricePrecisionSignificantDigits);
   }

   @Override
    public void setPricePrecisionSignificantDigits (int value) {
      this.pricePrecisionSignificantDigits = value;
   }

   @Override
   public boolean hasPricePrecisionSignificantDigits () {
      // Because Integer.MIN_VALUE is the absence marker, setting exactly that value leaves this
      // false. Every other int, including 0 and negatives, reads back as present.
      return (this.pricePrecisionSignificantDigits != Integer.MIN_VALUE);
   }

   @Override
   public void nullifyPricePrecisionSignificantDigits () {
      this.pricePrecisionSignificantDigits = Integer.MIN_VALUE;
   }


   // Factory that clone uses to get a fresh, all-absent instance before copying into it.
   @Override
    protected BitfinexCurrency createInstance () {
      return (new BitfinexCurrency ());
   }

   // Clears the inherited fields via super.nullify, then each Bitfinex field through its own
   // nullify method, so an override of one of those methods takes part. Returns this for chaining.
   @Override
   public BitfinexCurrency nullify() {

      super.nullify ();

      this.nullifyPricePrecision ();            
      this.nullifyInitialMargin ();            
      this.nullifyMinimumMargin ();            
      this.nullifyMinimumOrderSize ();            
      this.nullifyMaximumOrderSize ();            
      this.nullifyExpiration ();            
      this.nullifyMargin ();            
      this.nullifyPricePrecisionSignificantDigits ();            
                  
      return (this);
   }

   @Override
   public BitfinexCurrency reset() {

      // For this class's fields, ends in the same state as nullify, but writes the absence markers
      // directly instead of calling the nullify methods. It chains to super.reset rather than
      // super.nullify.
      super.reset (); 

      this.pricePrecision = lansaren.dfp.Decimal64Utils.NULL;
      this.initialMargin = lansaren.dfp.Decimal64Utils.NULL;
      this.minimumMargin = lansaren.dfp.Decimal64Utils.NULL;
      this.minimumOrderSize = lansaren.dfp.Decimal64Utils.NULL;
      this.maximumOrderSize = lansaren.dfp.Decimal64Utils.NULL;
      this.expiration = null;
      this.margin = -1;
      this.pricePrecisionSignificantDigits = Integer.MIN_VALUE;
                  
      return (this);
   }

   // The copy shares no expiration object with this record: the fresh instance has no expiration,
   // so copyFrom appends the text into a new StringBuilder.
   @Override
   public BitfinexCurrency clone() {

      BitfinexCurrency copy = createInstance ();      

      copy.copyFrom (this);

      return copy ;
   }


   @Override
   public boolean equals(Object that) {
      // Identity short-circuits first. Any difference that super.equals finds ends the comparison
      // before the Bitfinex fields are read.
      if (this == that) return true;

      boolean superEquals = super.equals(that);

      if (!superEquals)
         return false;

      // Accepts any implementation of BitfinexCurrencyInfo, not only this class, so the other side
      // is read through the interface getters.
      if (!(that instanceof BitfinexCurrencyInfo))
          return false;

      BitfinexCurrencyInfo t = (BitfinexCurrencyInfo)that;

      // Each field is compared in two steps: presence must match, and values are compared only
      // when both sides are present. Decimal values go through Decimal64Utils.equals.
      if (hasPricePrecision() != t.hasPricePrecision ()) return false;
      if (hasPricePrecision() && !lansaren.dfp.Decimal64Utils.equals (getPricePrecision(), t.getPricePrecision())) return false;
      if (hasInitialMargin() != t.hasInitialMargin ()) return false;
      if (hasInitialMargin() && !lansaren.dfp.Decimal64Utils.equals (getInitialMargin(), t.getInitialMargin())) return false;
      if (hasMinimumMargin() != t.hasMinimumMargin ()) return false;
      if (hasMinimumMargin() && !lansaren.dfp.Decimal64Utils.equals (getMinimumMargin(), t.getMinimumMargin())) return false;
      if (hasMinimumOrderSize() != t.hasMinimumOrderSize ()) return false;
      if (hasMinimumOrderSize() && !lansaren.dfp.Decimal64Utils.equals (getMinimumOrderSize(), t.getMinimumOrderSize())) return false;
      if (hasMaximumOrderSize() != t.hasMaximumOrderSize ()) return false;
      if (hasMaximumOrderSize() && !lansaren.dfp.Decimal64Utils.equals (getMaximumOrderSize(), t.getMaximumOrderSize())) return false;
      if (hasExpiration() != t.hasExpiration ()) return false;
      if (hasExpiration()) {
         // Texts of unequal length are rejected before any character comparison.
         if (getExpiration().length() != t.getExpiration().length()) return false;
         // When both sides are the same one of MutableString, String or BinaryAsciiString, their
         // own equals is used. Every other pairing goes to CharSequenceUtils.equals, including the
         // StringBuilder values that copyFrom creates, whose equals only tests identity.
         if( (getExpiration() instanceof MutableString && t.getExpiration() instanceof MutableString) ||
	     (getExpiration() instanceof java.lang.String && t.getExpiration() instanceof java.lang.String) ||
	     (getExpiration() instanceof BinaryAsciiString && t.getExpiration() instanceof BinaryAsciiString)
         ) {
         	if (!getExpiration().equals( t.getExpiration())) return false; 
         } 
         else if (!CharSequenceUtils.equals (getExpiration(), t.getExpiration())) return false;
      }
      if (hasMargin() != t.hasMargin ()) return false;
      // isMargin is compared only after presence matched, so an absent flag is never compared as
      // false against a present false.
      if (hasMargin() && (isMargin () != t.isMargin ())) return false;
      if (hasPricePrecisionSignificantDigits() != t.hasPricePrecisionSignificantDigits ()) return false;
      if (hasPricePrecisionSignificantDigits() && (getPricePrecisionSignificantDigits () != t.getPricePrecisionSignificantDigits ())) return false;
      return true;
   }

   @Override
   public int hashCode() {
      // Starts from super.hashCode and, for each present field in declaration order, multiplies by
      // 31 and adds that field's hash; absent fields add nothing. Longs are folded as high word
      // XOR low word, e.g. 0x0000000300000005 gives 3 ^ 5 = 6.
      int result = super.hashCode();

      if (hasPricePrecision()) {
         result = 31 * result + (int)(getPricePrecision() ^ (getPricePrecision() >>> 32));
      }
      if (hasInitialMargin()) {
         result = 31 * result + (int)(getInitialMargin() ^ (getInitialMargin() >>> 32));
      }
      if (hasMinimumMargin()) {
         result = 31 * result + (int)(getMinimumMargin() ^ (getMinimumMargin() >>> 32));
      }
      if (hasMinimumOrderSize()) {
         result = 31 * result + (int)(getMinimumOrderSize() ^ (getMinimumOrderSize() >>> 32));
      }
      if (hasMaximumOrderSize()) {
         result = 31 * result + (int)(getMaximumOrderSize() ^ (getMaximumOrderSize() >>> 32));
      }
      if (hasExpiration()) {
         // Hashes the text through toString, so the result depends on the characters and not on
         // which CharSequence class holds them.
         result = 31 * result + getExpiration().toString().hashCode();
      }
      if (hasMargin()) {
         // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
         result = 31 * result + (isMargin () ? 1231 : 1237);
      }
      if (hasPricePrecisionSignificantDigits()) {
         result = 31 * result + getPricePrecisionSignificantDigits ();
      }
      return result;
   }

    @Override
    public BitfinexCurrency copyFrom(RecordInfo template) {
      // Inherited fields are copied first by super.copyFrom. The Bitfinex fields change only when
      // the template implements BitfinexCurrencyInfo; otherwise they keep their current values.
      super.copyFrom (template);

        if (template instanceof BitfinexCurrencyInfo) {
          BitfinexCurrencyInfo t = (BitfinexCurrencyInfo)template;

          // Each field mirrors the template's presence: present values are set and absent ones are
          // nullified, so an old value in this record never survives the copy.
          if (t.hasPricePrecision ())
            setPricePrecision ( t.getPricePrecision ());
          else
            nullifyPricePrecision ();

          if (t.hasInitialMargin ())
            setInitialMargin ( t.getInitialMargin ());
          else
            nullifyInitialMargin ();

          if (t.hasMinimumMargin ())
            setMinimumMargin ( t.getMinimumMargin ());
          else
            nullifyMinimumMargin ();

          if (t.hasMinimumOrderSize ())
            setMinimumOrderSize ( t.getMinimumOrderSize ());
          else
            nullifyMinimumOrderSize ();

          if (t.hasMaximumOrderSize ())
            setMaximumOrderSize ( t.getMaximumOrderSize ());
          else
            nullifyMaximumOrderSize ();

          if (t.hasExpiration ()) {
            // Reuses this record's StringBuilder when it holds one, emptying it with setLength(0),
            // and otherwise allocates a new builder. Either way the template's characters are
            // appended, so this record never keeps the template's own CharSequence reference.
            if (hasExpiration () && getExpiration() instanceof java.lang.StringBuilder)
               ( (java.lang.StringBuilder)getExpiration()).setLength(0);
            else
               setExpiration (new java.lang.StringBuilder());

            ( (java.lang.StringBuilder)getExpiration()).append(t.getExpiration());
          }
          else
            nullifyExpiration ();

          if (t.hasMargin ())
            setMargin ( t.isMargin ());
          else
            nullifyMargin ();

          if (t.hasPricePrecisionSignificantDigits ())
            setPricePrecisionSignificantDigits ( t.getPricePrecisionSignificantDigits ());
          else
            nullifyPricePrecisionSignificantDigits ();

        }

        return  this;
    }
    
    @Override
   public String toString () {    
      // Builds a new StringBuilder on each call and delegates to toString(StringBuilder).
      StringBuilder s = new StringBuilder ();
     
     return toString(s).toString();
   }   

   @Override
   public StringBuilder toString(StringBuilder s) {
      // Writes a JSON-like object whose first key is $type; each following key appears only when
      // its has-check is true. This class's fields come first, then the inherited ones. For
      // example, with only margin set to true and every other field absent, the result is {
      // "$type":  "BitfinexCurrency", "margin": true}.
      s.append("{ \"$type\":  \"BitfinexCurrency\"");
      
      if (hasPricePrecision()) {
         s.append(", \"pricePrecision\": "); 
         // Decimal fields are rendered as text by Decimal64Utils.appendTo, not as the raw long.
         lansaren.dfp.Decimal64Utils.appendTo (getPricePrecision(), s);
      }
      if (hasInitialMargin()) {
         s.append(", \"initialMargin\": "); 
         lansaren.dfp.Decimal64Utils.appendTo (getInitialMargin(), s);
      }
      if (hasMinimumMargin()) {
         s.append(", \"minimumMargin\": "); 
         lansaren.dfp.Decimal64Utils.appendTo (getMinimumMargin(), s);
      }
      if (hasMinimumOrderSize()) {
         s.append(", \"minimumOrderSize\": "); 
         lansaren.dfp.Decimal64Utils.appendTo (getMinimumOrderSize(), s);
      }
      if (hasMaximumOrderSize()) {
         s.append(", \"maximumOrderSize\": "); 
         lansaren.dfp.Decimal64Utils.appendTo (getMaximumOrderSize(), s);
      }
      if (hasExpiration()) {
         s.append(", \"expiration\": "); 
         s.append("\"").append (getExpiration()).append("\""); 
      }
      if (hasMargin()) {
         s.append(", \"margin\": ");  
		// Booleans and ints are written without quotes, while text fields are wrapped in double
		// quotes.
		s.append(isMargin());
      }
      if (hasPricePrecisionSignificantDigits()) {
         s.append(", \"pricePrecisionSignificantDigits\": ");  
		s.append(getPricePrecisionSignificantDigits());
      }
      if (hasCurrencyName()) {
         s.append(", \"currencyName\": "); 
         s.append("\"").append (getCurrencyName()).append("\""); 
      }
      if (hasBaseCurrencyName()) {
         s.append(", \"baseCurrencyName\": "); 
         s.append("\"").append (getBaseCurrencyName()).append("\""); 
      }
      if (hasVendorName()) {
         s.append(", \"vendorName\": "); 
         s.append("\"").append (getVendorName()).append("\""); 
      }
      if (hasSecurity()) {
         s.append(", \"security\": "); 
         s.append("\"").append (getSecurity()).append("\""); 
      }
      if (hasVendorFeedSecurity()) {
         s.append(", \"vendorFeedSecurity\": "); 
         s.append("\"").append (getVendorFeedSecurity()).append("\""); 
      }
      if (hasVendorTradingSecurity()) {
         s.append(", \"vendorTradingSecurity\": "); 
         s.append("\"").append (getVendorTradingSecurity()).append("\""); 
      }
      if (hasVendorBaseCurrency()) {
         s.append(", \"vendorBaseCurrency\": "); 
         s.append("\"").append (getVendorBaseCurrency()).append("\""); 
      }
      if (hasVendorCurrency()) {
         s.append(", \"vendorCurrency\": "); 
         s.append("\"").append (getVendorCurrency()).append("\""); 
      }
      if (hasVendorStatus()) {
         s.append(", \"vendorStatus\": "); 
         s.append("\"").append (getVendorStatus()).append("\""); 
      }
      if (hasOrderPricePrecision()) {
         s.append(", \"orderPricePrecision\": "); 
         lansaren.dfp.Decimal64Utils.appendTo (getOrderPricePrecision(), s);
      }
      if (hasOrderSizePrecision()) {
         s.append(", \"orderSizePrecision\": "); 
         lansaren.dfp.Decimal64Utils.appendTo (getOrderSizePrecision(), s);
      }
      if (hasOrderPriceMultiplier()) {
         s.append(", \"orderPriceMultiplier\": "); 
         lansaren.dfp.Decimal64Utils.appendTo (getOrderPriceMultiplier(), s);
      }
      if (hasOrderSizeMultiplier()) {
         s.append(", \"orderSizeMultiplier\": "); 
         lansaren.dfp.Decimal64Utils.appendTo (getOrderSizeMultiplier(), s);
      }
      if (hasMinOrderSize()) {
         s.append(", \"minOrderSize\": "); 
         lansaren.dfp.Decimal64Utils.appendTo (getMinOrderSize(), s);
      }
      if (hasMaxOrderSize()) {
         s.append(", \"maxOrderSize\": "); 
         lansaren.dfp.Decimal64Utils.appendTo (getMaxOrderSize(), s);
      }
      if (hasOrderSizeCurrency()) {
         s.append(", \"orderSizeCurrency\": "); 
         s.append("\"").append (getOrderSizeCurrency()).append("\""); 
      }
      if (hasMinOrderPrice()) {
         s.append(", \"minOrderPrice\": "); 
         lansaren.dfp.Decimal64Utils.appendTo (getMinOrderPrice(), s);
      }
      if (hasMaxOrderPrice()) {
         s.append(", \"maxOrderPrice\": "); 
         lansaren.dfp.Decimal64Utils.appendTo (getMaxOrderPrice(), s);
      }
      if (hasMakerCommission()) {
         s.append(", \"makerCommission\": "); 
         lansaren.dfp.Decimal64Utils.appendTo (getMakerCommission(), s);
      }
      if (hasTakerCommission()) {
         s.append(", \"takerCommission\": "); 
         lansaren.dfp.Decimal64Utils.appendTo (getTakerCommission(), s);
      }
      if (hasCommissionCurrency()) {
         s.append(", \"commissionCurrency\": "); 
         s.append("\"").append (getCommissionCurrency()).append("\""); 
      }
      if (hasCurrencyType()) {
         s.append(", \"currencyType\": "); 
         s.append("\"").append (getCurrencyType()).append("\""); 
      }
      if (hasBaseCurrency()) {
         s.append(", \"baseCurrency\": ");  
		s.append(getBaseCurrency());
      }
      if (hasBaseCurrencyAlphanumeric()) {
         s.append(", \"baseCurrencyAlphanumeric\": ");  
		s.append(getBaseCurrencyAlphanumeric());
      }
      if (hasPricingSource()) {
         s.append(", \"pricingSource\": "); 
         s.append("\"").append (getPricingSource()).append("\""); 
      }
      if (hasInverseQuoted()) {
         s.append(", \"inverseQuoted\": ");  
		s.append(getInverseQuoted());
      }
      if (hasExchangeId()) {
         s.append(", \"exchangeId\": "); 
         s.append("\"").append (getExchangeId()).append("\""); 
      }
      if (hasBrokerID()) {
         s.append(", \"brokerID\": "); 
         s.append("\"").append (getBrokerID()).append("\""); 
      }
      if (hasName()) {
         s.append(", \"name\": "); 
         s.append("\"").append (getName()).append("\""); 
      }
      if (hasMultiplier()) {
         s.append(", \"multiplier\": ");  
		s.append(getMultiplier());
      }
      if (hasTick()) {
         s.append(", \"tick\": ");  
		s.append(getTick());
      }
      if (hasIssueDate()) {
         s.append(", \"issueDate\": "); 
         s.append("\"").append (getIssueDate()).append("\""); 
      }
      if (hasInactiveDate()) {
         s.append(", \"inactiveDate\": "); 
         s.append("\"").append (getInactiveDate()).append("\""); 
      }
      if (hasCurrencyCode()) {
         s.append(", \"currencyCode\": ");  
		s.append(getCurrencyCode());
      }
      if (hasCurrencyAlphanumeric()) {
         s.append(", \"currencyAlphanumeric\": ");  
		s.append(getCurrencyAlphanumeric());
      }
      if (hasCalendar()) {
         s.append(", \"calendar\": "); 
         s.append("\"").append (getCalendar()).append("\""); 
      }
      if (hasTimeStampMs()) {
         s.append(", \"timestamp\": "); 
        // The timestamp key is built by passing getTimeStampMs and getNanoTime, narrowed to int,
        // to formatNanos, and it is written as a quoted string.
        s.append("\"").append (formatNanos (getTimeStampMs(),(int)getNanoTime())). append("\"");
      }
      if (hasInstrumentType()) {
         s.append(", \"instrumentType\": "); 
         s.append("\"").append (getInstrumentType()).append("\""); 
      }
      if (hasSymbol()) {
         s.append(", \"symbol\": "); 
         s.append("\"").append (getSymbol()).append("\""); 
      }
      // Closes the object and returns the caller's builder, so the text can be appended into a
      // larger buffer.
      s.append("}");

      return s;
   }


   // The initialisers set every absence marker, so a newly built record is in the same state that
   // reset leaves for these fields.
   @Decimal
   protected        long    pricePrecision = lansaren.dfp.Decimal64Utils.NULL;

   @Decimal
   protected        long    initialMargin = lansaren.dfp.Decimal64Utils.NULL;

   @Decimal
   protected        long    minimumMargin = lansaren.dfp.Decimal64Utils.NULL;

   @Decimal
   protected        long    minimumOrderSize = lansaren.dfp.Decimal64Utils.NULL;

   @Decimal
   protected        long    maximumOrderSize = lansaren.dfp.Decimal64Utils.NULL;

   protected        CharSequence    expiration = null;

   // A byte rather than a boolean, so that -1 can stand for absent next to 0 and 1.
   protected        byte    margin = -1;

   protected        int    pricePrecisionSignificantDigits = Integer.MIN_VALUE;
}
