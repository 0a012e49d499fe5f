/*
 * Holds the crypto-specific fields of an index security record on top of the inherited Index
 * fields: vendor name, security, vendor feed security, vendor status and order price precision.
 * Text fields are nullable CharSequence references, and the precision is a DECIMAL64 long in which
 * Decimal64Utils.NULL means absent. Every getter is paired with a has method, and equals,
 * hashCode, copyFrom and toString use these to skip absent fields. equals and hashCode defer to
 * the superclass first and then fold in the present fields only. copyFrom copies text into
 * StringBuilder buffers that this record owns, and clone goes through createInstance, which throws
 * in this class.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;
import lansaren.timebase.api.messages.securities.Index;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

/**
 * Abstract base for crypto index messages. The isNullable flag on each field's schema annotation
 * matches the has methods below, which report whether a value is set.
 */
@SchemaElement (
        name = "lansaren.securitymaster.messages.CryptoIndex",
        title = "Crypto Index Message"
)
public abstract class CryptoIndex extends Index
        implements CryptoIndexInterface
{
    // Fully qualified class name, computed once when the class loads.
    public static final String CLASS_NAME = CryptoIndex.class.getName ();

    // A null reference means the field is absent, and the has methods test exactly that, so an
    // empty string still counts as present.
    protected CharSequence      vendorName = null;
    protected CharSequence      security = null;
    protected CharSequence      vendorFeedSecurity = null;
    // Starts as UNKNOWN rather than null, so a newly built record already reports hasVendorStatus
    // as true. Only nullifyVendorStatus or setVendorStatus(null) makes it absent.
    protected VendorStatus      vendorStatus = VendorStatus.UNKNOWN;
    // -128L marks an absent DECIMAL64 value
    protected long              orderPricePrecision = Decimal64Utils.NULL;

    //----------------------------------------------------------------
    //  FIELDS
    //----------------------------------------------------------------
    public CryptoIndex ()
    {
    }

    @Override
    @SchemaElement (name = "vendorName", title = "Vendor Name")
    @SchemaType (isNullable = true)
    public CharSequence         getVendorName ()
    {
        return (vendorName);
    }

    @Override
    public void                 setVendorName (CharSequence value)
    {
        // Stores the caller's reference without copying, so later edits to a mutable buffer passed
        // in show through this record. copyFrom instead writes into a StringBuilder that this
        // record owns.
        this.vendorName = value;
    }

    @Override
    public boolean                  hasVendorName ()
    {
        return (vendorName != null);
    }

    @Override
    public void                 nullifyVendorName ()
    {
        this.vendorName = null;
    }

    @Override
    @SchemaElement (name = "security", title = "Security")
    @SchemaType (isNullable = true)
    public CharSequence         getSecurity ()
    {
        return (security);
    }

    @Override
    public void                 setSecurity (CharSequence value)
    {
        this.security = value;
    }

    @Override
    public boolean                  hasSecurity ()
    {
        return (security != null);
    }

    @Override
    public void                 nullifySecurity ()
    {
        this.security = null;
    }

    @Override
    @SchemaElement (name = "vendorFeedSecurity", title = "Vendor Security (Feed)")
    @SchemaType (isNullable = true)
    public CharSequence         getVendorFeedSecurity ()
    {
        return (vendorFeedSecurity);
    }

    @Override
    public void                 setVendorFeedSecurity (CharSequence value)
    {
        this.vendorFeedSecurity = value;
    }

    @Override
    public boolean                  hasVendorFeedSecurity ()
    {
        return (vendorFeedSecurity != null);
    }

    @Override
    public void                 nullifyVendorFeedSecurity ()
    {
        this.vendorFeedSecurity = null;
    }

    @Override
    @SchemaElement (name = "vendorStatus", title = "Vendor Status")
    @SchemaType (isNullable = true)
    public VendorStatus         getVendorStatus ()
    {
        return (vendorStatus);
    }

    @Override
    public void                 setVendorStatus (VendorStatus value)
    {
        this.vendorStatus = value;
    }

    @Override
    public boolean                  hasVendorStatus ()
    {
        return (vendorStatus != null);
    }

    @Override
    public void                 nullifyVendorStatus ()
    {
        this.vendorStatus = null;
    }

    // The schema declares this element as FLOAT with DECIMAL64 encoding. The long therefore
    // carries a packed decimal rather than a plain integer.
    @Override
    @PreviousName (value = "pricePrecision")
    @SchemaElement (name = "orderPricePrecision", title = "Order Price Precision")
    @SchemaType (
            dataType = SchemaDataType.FLOAT, encoding = "DECIMAL64", isNullable = true
    )
    public long                 getOrderPricePrecision ()
    {
        return (orderPricePrecision);
    }

    @Override
    public void                 setOrderPricePrecision (long value)
    {
        this.orderPricePrecision = value;
    }

    @Override
    public boolean                  hasOrderPricePrecision ()
    {
        // Absence is a raw comparison against the sentinel bits, so setting the sentinel value
        // directly has the same effect as nullifyOrderPricePrecision.
        return (orderPricePrecision != Decimal64Utils.NULL);
    }

    @Override
    public void                 nullifyOrderPricePrecision ()
    {
        this.orderPricePrecision = Decimal64Utils.NULL;
    }

    //----------------------------------------------------------------
    //  APIS
    //----------------------------------------------------------------
    @Override
    protected CryptoIndex      createInstance ()
    {
        // Always throws, so clone on an instance whose class does not override createInstance ends
        // in UnsupportedOperationException before any copying happens.
        throw new UnsupportedOperationException ();
    }

    @Override
    @SuppressWarnings ("override")
    public CryptoIndex         nullify ()
    {
        // Clears the inherited fields first, then marks each crypto field absent, vendorStatus
        // included. Afterwards every has method declared in this class returns false.
        super.nullify ();
        nullifyVendorName ();
        nullifySecurity ();
        nullifyVendorFeedSecurity ();
        nullifyVendorStatus ();
        nullifyOrderPricePrecision ();
        return (this);
    }

    @Override
    public CryptoIndex         reset ()
    {
        super.reset ();
        vendorName = null;
        security = null;
        vendorFeedSecurity = null;
        // Unlike nullify, reset puts vendorStatus back to UNKNOWN. hasVendorStatus is therefore
        // true after reset but false after nullify, while the other crypto fields end up absent
        // either way.
        vendorStatus = VendorStatus.UNKNOWN;
        orderPricePrecision = Decimal64Utils.NULL;
        return (this);
    }

    @Override
    public CryptoIndex         clone ()
    {
        // The new instance is filled by copyFrom, so its text fields are fresh StringBuilder
        // copies rather than references shared with this record.
        CryptoIndex         t = createInstance ();
        t.copyFrom (this);
        return (t);
    }

    @Override
    @SuppressWarnings ("override")
    public boolean              equals (Object obj)
    {
        // Checks run from cheapest to costliest: identity, then the superclass comparison of
        // inherited fields, then the type test, then each crypto field in declaration order. The
        // method returns false at the first mismatch.
        if (this == obj) {
            return (true);
        }
        else {
            final boolean   superEquals = super.equals (obj);
            if (!superEquals) {
                return (false);
            }
            else {
                // The other object only has to implement CryptoIndexInfo, so a different class
                // exposing the same getters can compare equal.
                if (!(obj instanceof CryptoIndexInfo)) {
                    return (false);
                }
                else {
                    final CryptoIndexInfo      other = (CryptoIndexInfo) obj;
                    // A field must be present on both sides or absent on both. When both are
                    // absent it is skipped without reading values.
                    if (hasVendorName () != other.hasVendorName ()) {
                        return (false);
                    }
                    else if (hasVendorName ()) {
                        // Differing lengths end the comparison before any character is read.
                        if (getVendorName ().length () != other.getVendorName ().length ()) {
                            return (false);
                        }
                        else {
                            final CharSequence  s1 = getVendorName ();
                            final CharSequence  s2 = other.getVendorName ();
                            // When both values are MutableString, both String or both
                            // BinaryAsciiString, their own equals decides. Any other pair goes to
                            // CharSequenceUtils.equals instead, for example two StringBuilders as
                            // produced by copyFrom, or a String against a StringBuilder.
                            if (s1 instanceof MutableString && s2 instanceof MutableString ||
                                s1 instanceof String && s2 instanceof String ||
                                s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                                if (!s1.equals (s2)) {
                                    return (false);
                                }
                            }
                            else if (!CharSequenceUtils.equals (s1, s2)) {
                                return (false);
                            }
                        }
                    }

                    if (hasSecurity () != other.hasSecurity ()) {
                        return (false);
                    }
                    else if (hasSecurity ()) {
                        if (getSecurity ().length () != other.getSecurity ().length ()) {
                            return (false);
                        }
                        else {
                            final CharSequence  s1 = getSecurity ();
                            final CharSequence  s2 = other.getSecurity ();
                            if (s1 instanceof MutableString && s2 instanceof MutableString ||
                                s1 instanceof String && s2 instanceof String ||
                                s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                                if (!s1.equals (s2)) {
                                    return (false);
                                }
                            }
                            else if (!CharSequenceUtils.equals (s1, s2)) {
                                return (false);
                            }
                        }
                    }

                    if (hasVendorFeedSecurity () != other.hasVendorFeedSecurity ()) {
                        return (false);
                    }
                    else if (hasVendorFeedSecurity ()) {
                        if (getVendorFeedSecurity ().length () != other.getVendorFeedSecurity ().length ()) {
                            return (false);
                        }
                        else {
                            final CharSequence  s1 = getVendorFeedSecurity ();
                            final CharSequence  s2 = other.getVendorFeedSecurity ();
                            if (s1 instanceof MutableString && s2 instanceof MutableString ||
                                s1 instanceof String && s2 instanceof String ||
                                s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                                if (!s1.equals (s2)) {
                                    return (false);
                                }
                            }
                            else if (!CharSequenceUtils.equals (s1, s2)) {
                                return (false);
                            }
                        }
                    }

                    if (hasVendorStatus () != other.hasVendorStatus ()) {
                        return (false);
                    }
                    else if (hasVendorStatus () && getVendorStatus () != other.getVendorStatus ()) {
                        return (false);
                    }

                    if (hasOrderPricePrecision () != other.hasOrderPricePrecision ()) {
                        return (false);
                    }
                    else if (hasOrderPricePrecision () && !Decimal64Utils.equals (getOrderPricePrecision (), other.getOrderPricePrecision ())) {
                        return (false);
                    }
                }
            }
            // Reached only after every check above has passed.
            return (true);
        }
    }

    @Override
    public int                  hashCode ()
    {
        // Starts from the superclass hash and, for each present field in declaration order,
        // multiplies by 31 and adds that field's hash; absent fields leave the value unchanged.
        // For example, with a superclass hash of 1 and only vendorName "A" set, the result is 1 *
        // 31 + 65 = 96.
        int     hash = super.hashCode ();
        if (hasVendorName ()) {
            // Hashing the toString form makes a String and a StringBuilder with the same text give
            // the same hash.
            hash = hash * 31 + getVendorName ().toString ().hashCode ();
        }
        if (hasSecurity ()) {
            hash = hash * 31 + getSecurity ().toString ().hashCode ();
        }
        if (hasVendorFeedSecurity ()) {
            hash = hash * 31 + getVendorFeedSecurity ().toString ().hashCode ();
        }
        if (hasVendorStatus ()) {
            hash = hash * 31 + getVendorStatus ().getNumber ();
        }
        if (hasOrderPricePrecision ()) {
            // Folds the 64 decimal bits into an int by XOR-ing the high half into the low half,
            // the same folding Long.hashCode uses.
            hash = hash * 31 + (int) (getOrderPricePrecision () ^ (getOrderPricePrecision () >>> 32));
        }
        return (hash);
    }

    @Override
    @SuppressWarnings ("override")
    public CryptoIndex         copyFrom (RecordInfo template)
    {
        // Inherited fields are copied first. The crypto fields are touched only when the template
        // implements CryptoIndexInfo; otherwise they keep whatever values this record already had.
        super.copyFrom (template);
        if (template instanceof CryptoIndexInfo) {
            final CryptoIndexInfo      t =
                    (CryptoIndexInfo) template;
            if (t.hasVendorName ()) {
                // An existing StringBuilder is emptied and reused, and any other value, or none,
                // is replaced by a new StringBuilder. Either way the template's text is appended,
                // so this record never shares the template's buffer. For example, if vendorName
                // holds a StringBuilder "OLD" and the template has "NEW", that same builder ends
                // up containing "NEW".
                if (hasVendorName () && getVendorName () instanceof StringBuilder) {
                    ((StringBuilder) getVendorName ()).setLength (0);
                }
                else {
                    setVendorName (new StringBuilder ());
                }
                ((StringBuilder) getVendorName ()).append (t.getVendorName ());
            }
            else {
                // A field that is absent in the template is made absent here too, not left at its
                // previous value.
                nullifyVendorName ();
            }

            if (t.hasSecurity ()) {
                if (hasSecurity () && getSecurity () instanceof StringBuilder) {
                    ((StringBuilder) getSecurity ()).setLength (0);
                }
                else {
                    setSecurity (new StringBuilder ());
                }
                ((StringBuilder) getSecurity ()).append (t.getSecurity ());
            }
            else {
                nullifySecurity ();
            }

            if (t.hasVendorFeedSecurity ()) {
                if (hasVendorFeedSecurity () && getVendorFeedSecurity () instanceof StringBuilder) {
                    ((StringBuilder) getVendorFeedSecurity ()).setLength (0);
                }
                else {
                    setVendorFeedSecurity (new StringBuilder ());
                }
                ((StringBuilder) getVendorFeedSecurity ()).append (t.getVendorFeedSecurity ());
            }
            else {
                nullifyVendorFeedSecurity ();
            }

            if (t.hasVendorStatus ()) {
                // The status object is assigned directly. An absent status in the template becomes
                // null here, not UNKNOWN.
                setVendorStatus (t.getVendorStatus ());
            }
            else {
                nullifyVendorStatus ();
            }

            if (t.hasOrderPricePrecision ()) {
                // The DECIMAL64 bits are copied as they are.
                setOrderPricePrecision (t.getOrderPricePrecision ());
            }
            else {
                nullifyOrderPricePrecision ();
            }
        }
        return (this);
    }

    @Override
    public String               toString ()
    {
        final StringBuilder str = new StringBuilder ();
        // Builds the text through toString(StringBuilder), so both forms produce identical output.
        return toString(str).toString();
    }

    @Override
    public StringBuilder        toString (StringBuilder str)
    {
        // Produces a JSON-like object in which keys are quoted and text values are placed between
        // quotes exactly as stored.
        str.append ("{ \"$type\":  \"CryptoIndex\"");
        
        // Each entry is written only when its has method returns true, so an absent field leaves
        // no key at all.
        if (hasVendorName ()) {
            str.append (", \"vendorName\": \"").append (getVendorName ()).append ("\"");
        }
        
        if (hasSecurity ()) {
            str.append (", \"security\": \"").append (getSecurity ()).append ("\"");
        }
        
        if (hasVendorFeedSecurity ()) {
            str.append (", \"vendorFeedSecurity\": \"").append (getVendorFeedSecurity ()).append ("\"");
        }
        
        if (hasVendorStatus ()) {
            str.append (", \"vendorStatus\": \"").append(getVendorStatus ()).append ("\"");
        }
        
        // The decimal is written unquoted through Decimal64Utils.appendTo, which renders it as a
        // number rather than as its raw long bits.
        if (hasOrderPricePrecision ()) {
            str.append (", \"orderPricePrecision\": ");
            Decimal64Utils.appendTo(getOrderPricePrecision(),str);
        }
        
        // Inherited fields follow the crypto fields. Numeric ones such as multiplier, tick,
        // currencyCode and currencyAlphanumeric are written without quotes.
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
            // The timestamp text comes from formatNanos, using the millisecond time and the
            // nanosecond part narrowed to int.
            str.append (", \"timestamp\": \"").append (formatNanos (getTimeStampMs (), (int) getNanoTime ())).append ("\"");
        }
        
        if (hasInstrumentType ()) {
            str.append (", \"instrumentType\": \"").append (getInstrumentType ()).append ("\"");
        }
        
        if (hasSymbol ()) {
            str.append (", \"symbol\": \"").append (getSymbol ()).append ("\"");
        }
        
        // Returns the same builder that was passed in, so callers can keep appending.
        return str.append ("}");
    }
}
