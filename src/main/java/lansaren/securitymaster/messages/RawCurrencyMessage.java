/*
 * Adds a review time, an approval flag, an approval time and a probablyName text field to the
 * currency record. Presence is kept by sentinels (Long.MIN_VALUE for the times, -1 for the flag,
 * null for the text), and every has, equals, hashCode, copyFrom and toString path tests presence
 * first. Inherited fields are handled by super calls that open nullify, reset, equals, hashCode
 * and copyFrom, and clone is createInstance followed by copyFrom.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

@SchemaElement(
        name = "lansaren.securitymaster.messages.RawCurrencyMessage",
        title = "Raw Currency Message"
)
public class RawCurrencyMessage extends CurrencyMessage
                                       implements RawCurrencyMessageInterface {

    public static final String  CLASS_NAME = RawCurrencyMessage.class.getName ();

    /**
     * Long.MIN_VALUE means absent, so setting that value through the setter clears the field.
     */
    protected long              timeReviewed = Long.MIN_VALUE;
    /**
     * -1 absent, 0 false, 1 true; isApproved returns false for both 0 and -1.
     */
    protected byte              approved = -1;
    protected long              timeApproved = Long.MIN_VALUE;
    /**
     * setProbablyName keeps the caller's object by reference, so later edits to a mutable
     * CharSequence show through here; copyFrom instead copies the characters.
     */
    protected CharSequence      probablyName = null;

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

    @SchemaElement (name="probablyName", title="Probably Name")
    @SchemaType (isNullable=true)
    public CharSequence         getProbablyName () {
        return (probablyName);
    }

    public void                 setProbablyName (CharSequence value) {
        probablyName = value;
    }
    
    public boolean              hasProbablyName () {
        return (probablyName != null);
    }
    
    public void                 nullifyProbablyName () {
        probablyName = null;
    }

    @Override
    protected RawCurrencyMessage createInstance () {
        return new RawCurrencyMessage ();
    }

    /**
     * Parent fields are cleared first, then all four fields of this class.
     */
    @Override
    public RawCurrencyMessage     nullify () {
        super.nullify ();
        nullifyTimeReviewed ();
        nullifyApproved ();
        nullifyTimeApproved ();
        nullifyProbablyName();
        return (this);
    }

    @Override
    public RawCurrencyMessage     reset () {
        super.reset ();
        timeReviewed = Long.MIN_VALUE;
        approved = -1;
        timeApproved = Long.MIN_VALUE;
        probablyName = null;
        return (this);
    }

    /**
     * The copy ends up with probablyName as a new StringBuilder holding the same characters, not
     * the same object, because copyFrom rebuilds it.
     */
    @Override
    public RawCurrencyMessage     clone ()
    {
        RawCurrencyMessage t = createInstance();
        t.copyFrom(this);
        return t;
    }

    /**
     * Casts to RawCurrencyMessageInfo, so any implementation of that interface can compare equal.
     * Each field must match in presence, and values are compared only when present.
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
        if (!(obj instanceof RawCurrencyMessageInfo)) {
            return (false);
        }
        RawCurrencyMessageInfo   other =
            (RawCurrencyMessageInfo)obj;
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
        if (hasProbablyName ()!= other.hasProbablyName ()) {
            return (false);
        }
        // Both names are non-null here because presence already matched, and the length check
        // rejects most differing names before any character is compared.
        if (hasProbablyName ()) {
            if (getProbablyName ().length () !=
                    other.getProbablyName().length ()) {
                return (false);
            }
            CharSequence s1 = getProbablyName ();
            CharSequence s2 = other.getProbablyName ();

            // Pairs of the same class among MutableString, String and BinaryAsciiString use their
            // own equals. Mixed pairs, such as a String against the StringBuilder that copyFrom
            // creates, go to CharSequenceUtils.equals, since String.equals returns false for any
            // non-String argument.
            if (s1 instanceof MutableString && s2 instanceof MutableString ||
                s1 instanceof String && s2 instanceof String ||
                s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                if (!s1.equals(s2)) {
                    return false;
                }
            } else {
                if (!CharSequenceUtils.equals(s1, s2)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Starts from the parent hash and mixes in only present fields with the 31-multiplier scheme,
     * so an absent field leaves the hash as it is, matching equals.
     */
    @Override
    public int                  hashCode () {
        int hash = super.hashCode ();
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
        // Hashes the text through toString, so the hash depends on the characters and not on which
        // CharSequence class holds them.
        if (hasProbablyName ()) {
            hash = (hash * 31) + getProbablyName ().toString ().hashCode ();
        }
        return (hash);
    }

    /**
     * The four fields are copied only when template implements RawCurrencyMessageInfo; for any
     * other RecordInfo they keep their prior values. Fields absent in the template are nullified,
     * not skipped.
     */
    @Override
    public RawCurrencyMessage     copyFrom (RecordInfo template) {
        super.copyFrom (template);
        if (template instanceof RawCurrencyMessageInfo) {
            RawCurrencyMessageInfo   t =
                (RawCurrencyMessageInfo)template;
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
            if (t.hasProbablyName ()) {
                // Reuses this record's own StringBuilder after clearing it, so repeated copies
                // into one record allocate nothing after the first. Any other holder (a String, a
                // MutableString or a caller's object) is replaced by a new StringBuilder rather
                // than written into.
                if (hasProbablyName() && getProbablyName () instanceof StringBuilder) {
                    ((StringBuilder) getProbablyName ()).setLength(0);
                } else {
                    setProbablyName (new StringBuilder ());
                }
                ((StringBuilder) getProbablyName ()).append(t.getProbablyName ());
            } else {
                nullifyProbablyName ();
            }
        }
        return (this);
    }

    @Override
    public String                   toString () {
        StringBuilder               str = new StringBuilder ();
        return (toString(str).toString());
    }

    /**
     * Appends a JSON-like object to the given builder and returns that builder. Only present
     * fields are written; timestamps are quoted raw long numbers, flags and numeric codes are
     * unquoted, and text is appended as it is.
     */
    @Override
    public StringBuilder            toString (StringBuilder str) {
        str.append("{ \"$type\":  \"RawCurrencyMessage\"");
        if (hasTimeReviewed ()) {
            str.append(", \"timeReviewed\": \"").append(getTimeReviewed ()).append("\"");
        }
        if (hasApproved ()) {
            str.append(", \"approved\": ").append(isApproved ());
        }
        if (hasTimeApproved ()) {
            str.append(", \"timeApproved\": \"").append(getTimeApproved ()).append("\"");
        }
        if (hasProbablyName ()) {
            str.append(", \"probablyName\": \"").append(getProbablyName ()).append("\"");
        }
        if (hasDeleted()) {
            str.append(", \"deleted\": ").append(isDeleted());
        }
        if (hasTimeDeleted ()) {
            str.append(", \"timeDeleted\": \"").append(getTimeDeleted ()).append("\"");
        }
        if (hasCurrencyType ()) {
            str.append(", \"currencyType\": \"").append(getCurrencyType ()).append("\"");
        }
        if (hasNumericCode ()) {
            str.append(", \"numericCode\": ").append(getNumericCode ());
        }
        if (hasLegacyNumericCode ()) {
            str.append(", \"legacyNumericCode\": ").append(getLegacyNumericCode ());
        }
        if (hasAlphabeticCode ()) {
            str.append(", \"alphabeticCode\": \"").append(getAlphabeticCode ()).append("\"");
        }
        if (hasName ()) {
            str.append(", \"name\": \"").append(getName ()).append("\"");
        }
        if (hasCountry ()) {
            str.append(", \"country\": \"").append(getCountry ()).append("\"");
        }
        if (hasSign ()) {
            str.append(", \"sign\": \"").append(getSign ()).append("\"");
        }
        if (hasMinorUnit ()) {
            str.append(", \"minorUnit\": ").append(getMinorUnit ());
        }
        if (hasMostUsedCode ()) {
            str.append(", \"mostUsedCode\": \"").append(getMostUsedCode ()).append("\"");
        }
        if (hasDescription()) {
            str.append(", \"description\": \"").append(getDescription()).append("\"");
        }
        // Only the record timestamp is formatted, from the millisecond time and getNanoTime cast
        // to int.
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
