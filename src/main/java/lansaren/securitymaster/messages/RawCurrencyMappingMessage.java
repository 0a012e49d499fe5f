/*
 * Adds a review time, an approval flag and an approval time to the currency mapping record. Each
 * field has a sentinel that means absent, and has, equals, hashCode, copyFrom and toString all
 * test presence before using a value, so absent fields never compare, hash or print. Parent fields
 * are handled by super calls at the start of nullify, reset, equals, hashCode and copyFrom. clone
 * is createInstance followed by copyFrom, so a subclass only overrides createInstance to clone as
 * its own type.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

@SchemaElement(
        name = "lansaren.securitymaster.messages.RawCurrencyMappingMessage",
        title = "Raw Currency Mapping Message"
)
public class RawCurrencyMappingMessage extends CurrencyMappingMessage
                                       implements RawCurrencyMappingMessageInterface {

    public static final String  CLASS_NAME = RawCurrencyMappingMessage.class.getName ();

    /**
     * Long.MIN_VALUE marks the review time as absent, so passing that value to setTimeReviewed
     * clears the field just as nullifyTimeReviewed does.
     */
    protected long              timeReviewed = Long.MIN_VALUE;
    /**
     * Tri-state flag held in a byte: -1 absent, 0 false, 1 true.
     */
    protected byte              approved = -1;
    protected long              timeApproved = Long.MIN_VALUE;

    @SchemaElement (name="timeReviewed", title="Time Reviewed")
    @SchemaType (isNullable=true, dataType=SchemaDataType.TIMESTAMP)
    public long                 getTimeReviewed () {
        return (timeReviewed);
    }

    public void                 setTimeReviewed (long value) {
        timeReviewed = value;
    }
    
    public boolean              hasTimeReviewed () {
        return (timeReviewed != Long.MIN_VALUE);
    }
    
    public void                 nullifyTimeReviewed () {
        timeReviewed = Long.MIN_VALUE;
    }

    /**
     * Returns false both for 0 and for the absent value -1, so callers that must tell "not
     * approved" from "unknown" check hasApproved first.
     */
    @SchemaElement(name="approved", title="Approved")
    @SchemaType(isNullable = false)
    public boolean              isApproved () {
        return (approved == 1);
    }

    public void                 setApproved (boolean value) {
        approved = (byte) (value ? 1 : 0);
    }
    
    public boolean              hasApproved () {
        return (approved != -1);
    }
    
    public void                 nullifyApproved () {
        approved = -1;
    }

    @SchemaElement (name="timeApproved", title="Time Approved")
    @SchemaType (isNullable=true, dataType=SchemaDataType.TIMESTAMP)
    public long                 getTimeApproved () {
        return (timeApproved);
    }

    public void                 setTimeApproved (long value) {
        timeApproved = value;
    }
    
    public boolean              hasTimeApproved () {
        return (timeApproved != Long.MIN_VALUE);
    }
    
    public void                 nullifyTimeApproved () {
        timeApproved = Long.MIN_VALUE;
    }

    @Override
    protected RawCurrencyMappingMessage createInstance() {
        return new RawCurrencyMappingMessage();
    }

    /**
     * Clears the inherited fields through the parent first, then the three review fields, and
     * returns this for chaining.
     */
    @Override
    public RawCurrencyMappingMessage     nullify () {
        super.nullify ();
        nullifyTimeReviewed ();
        nullifyApproved ();
        nullifyTimeApproved ();
        return (this);
    }

    @Override
    public RawCurrencyMappingMessage     reset () {
        super.reset ();
        timeReviewed = Long.MIN_VALUE;
        approved = -1;
        timeApproved = Long.MIN_VALUE;
        return (this);
    }

    /**
     * Uses createInstance rather than a constructor so the copy keeps the runtime type of an
     * overriding subclass.
     */
    @Override
    public RawCurrencyMappingMessage     clone ()
    {
        RawCurrencyMappingMessage t = createInstance();
        t.copyFrom(this);
        return t;
    }

    /**
     * The other object is cast to RawCurrencyMappingMessageInfo, so any implementation of that
     * interface can compare equal. For each field, presence must match and values are compared
     * only when present.
     */
    @Override
    public boolean              equals (Object obj) {
        if (this == obj) {
            return (true);
        }
        boolean superEquals = super.equals (obj);
        if (!superEquals) {
            return (false);
        }
        if (!(obj instanceof RawCurrencyMappingMessageInfo)) {
            return (false);
        }
        RawCurrencyMappingMessageInfo   other =
            (RawCurrencyMappingMessageInfo)obj;
        if (hasTimeReviewed () != other.hasTimeReviewed ()) {
            return (false);
        }
        if (hasTimeReviewed () &&
            getTimeReviewed () != other.getTimeReviewed ()) {
            return (false);
        }
        if (hasApproved () != other.hasApproved ()) {
            return (false);
        }
        if (hasApproved () &&
            isApproved () != other.isApproved ()) {
            return (false);
        }
        if (hasTimeApproved () != other.hasTimeApproved ()) {
            return (false);
        }
        if (hasTimeApproved () &&
            getTimeApproved () != other.getTimeApproved ()) {
            return (false);
        }
        return (true);
    }

    /**
     * Folds in only present fields with the 31-multiplier scheme, so absent fields never change
     * the hash, matching equals. A long is folded as value ^ (value >>> 32): 4294967301 (2^32 + 5)
     * gives 4294967300, whose low 32 bits are 4. The boolean uses 1231 and 1237, as
     * Boolean.hashCode does.
     */
    @Override
    public int                  hashCode () {
        int                         hash = super.hashCode ();
        if (hasTimeReviewed ()) {
            hash =
                (hash * 31) + (int) (getTimeReviewed () ^ (getTimeReviewed () >>> 32));
        }
        if (hasApproved ()) {
            hash = (hash * 31) + (isApproved () ? 1231 : 1237);
        }
        if (hasTimeApproved ()) {
            hash =
                (hash * 31) + (int) (getTimeApproved () ^ (getTimeApproved () >>> 32));
        }
        return (hash);
    }

    /**
     * The review fields are copied only when template implements RawCurrencyMappingMessageInfo;
     * for any other RecordInfo they keep their prior values, so call reset first when a clean copy
     * is needed. Fields absent in the template are nullified here, not skipped.
     */
    @Override
    public RawCurrencyMappingMessage     copyFrom (RecordInfo template) {
        super.copyFrom (template);
        if (template instanceof RawCurrencyMappingMessageInfo) {
            RawCurrencyMappingMessageInfo   t =
                (RawCurrencyMappingMessageInfo)template;
            if (t.hasTimeReviewed ()) {
                setTimeReviewed (t.getTimeReviewed ());
            } else {
                nullifyTimeReviewed ();
            }
            if (t.hasApproved ()) {
                setApproved (t.isApproved ());
            } else {
                nullifyApproved ();
            }
            if (t.hasTimeApproved ()) {
                setTimeApproved (t.getTimeApproved ());
            } else {
                nullifyTimeApproved ();
            }
        }
        return (this);
    }

    @Override
    public String               toString () {
        StringBuilder               str = new StringBuilder ();
        return (toString(str).toString());
    }

    /**
     * Appends a JSON-like object to the given builder and returns that same builder, so one buffer
     * can be reused. Timestamps appear as quoted raw long numbers, approved as an unquoted
     * boolean, and text values are appended as they are.
     */
    @Override
    public StringBuilder        toString(StringBuilder str) {
        str.append("{ \"$type\":  \"RawCurrencyMappingMessage\"");
        if (hasTimeReviewed ()) {
            str.append(", \"timeReviewed\": \"").append(getTimeReviewed ()).append("\"");
        }
        if (hasApproved ()) {
            str.append(", \"approved\": ").append(isApproved ());
        }
        if (hasTimeApproved ()) {
            str.append(", \"timeApproved\": \"").append(getTimeApproved ()).append("\"");
        }
        if (hasDeleted()) {
            str.append(", \"deleted\": ").append(isDeleted());
        }
        if (hasTimeDeleted ()) {
            str.append(", \"timeDeleted\": \"").append(getTimeDeleted ()).append("\"");
        }
        if (hasVendor ()) {
            str.append(", \"vendor\": \"").append(getVendor ()).append("\"");
        }
        if (hasCurrency ()) {
            str.append(", \"currency\": \"").append(getCurrency ()).append("\"");
        }
        if (hasVendorCurrency ()) {
            str.append(", \"vendorCurrency\": \"").append(getVendorCurrency ()).append("\"");
        }
        if (hasVendorCurrencyName ()) {
            str.append(", \"vendorCurrencyName\": \"").append(getVendorCurrencyName ()).append("\"");
        }
        if (hasDescription()) {
            str.append(", \"description\": \"").append(getDescription()).append("\"");
        }
        // The record timestamp is the only formatted value, built by formatNanos from the
        // millisecond time and getNanoTime cast to int.
        if (hasTimeStampMs()) {
            str.append(", \"timestamp\": \"")
                    .append(formatNanos(getTimeStampMs(), (int) getNanoTime())).append("\"");
        }
        if (hasInstrumentType()) {
            str.append(", \"instrumentType\": \"").append(getInstrumentType()).append("\"");
        }
        if (hasSymbol()) {
            str.append(", \"symbol\": \"").append(getSymbol()).append("\"");
        }
        str.append("}");
        return str;
    }
}
