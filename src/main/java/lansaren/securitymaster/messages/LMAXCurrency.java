/*
 * Holds one mutable security-master record that adds LMAX-specific instrument fields on top of the
 * inherited CryptoCurrency fields. Each field marks "absent" with a sentinel: null for text,
 * Integer.MIN_VALUE for the id, Decimal64Utils.NULL for decimal values and Long.MIN_VALUE for
 * timestamps. The has, nullify and set accessors read and write those sentinels directly. equals,
 * hashCode, copyFrom and toString each call super first or last and then consult the has methods,
 * so absent fields are skipped rather than compared, hashed, copied or printed. clone builds an
 * empty record through createInstance and fills it with copyFrom, so the text of the copy is held
 * in its own StringBuilder objects.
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
        name = "lansaren.securitymaster.messages.LMAXCurrency",
        title = "LMAX Currency"
)
@Vendors({"LMAX", "LMAXNY4", "LMAXTY3", "LMAXLD4"})
public class LMAXCurrency extends CryptoCurrency
    implements LMAXCurrencyInterface
{
    // Fully qualified class name, computed once from the class object, so it follows the class if
    // it is renamed or moved.
    public static final String                                  CLASS_NAME = LMAXCurrency.class.getName ();
    // Null means absent. The setter stores whatever CharSequence it is given, so this may be a
    // String, a StringBuilder or another CharSequence type; equals and hashCode are written to
    // cope with mixed types.
    protected CharSequence              instrumentName = null;
    // Integer.MIN_VALUE is the absent marker, so that one int value cannot be stored as a real id:
    // after setLMAXId(Integer.MIN_VALUE), hasLMAXId returns false.
    protected int                          lMAXId = Integer.MIN_VALUE;
    protected CharSequence              lMAXSymbol = null;
    // Decimal fields hold the raw decimal64 bit pattern in a long, not a binary integer value, and
    // Decimal64Utils.NULL marks absence. Arithmetic or comparison on these fields must go through
    // Decimal64Utils rather than plain long operators.
    protected long                         contractMultiplier = Decimal64Utils.NULL;
    protected long                         lMAXTickSize = Decimal64Utils.NULL;
    protected long                         tickValue = Decimal64Utils.NULL;
    // Effective and expiry timestamps use Long.MIN_VALUE as the absent marker. toString prints
    // them as the raw long, with no conversion to a date.
    protected long                         effectiveDate = Long.MIN_VALUE;
    protected long                         expiryDate = Long.MIN_VALUE;
    protected CharSequence              quotedCCY = null;
    protected CharSequence              lMAXTradingHours = null;
    protected long                         marginRate = Decimal64Utils.NULL;
    protected long                         positionThreshold = Decimal64Utils.NULL;

    // Properties

    @Override
    @SchemaElement (
        name = "instrumentName",
        title = "Instrument Name"
    )
    @SchemaType (
        isNullable = true
    )
    public CharSequence                getInstrumentName () {
        return instrumentName;
    }

    @Override
    public void setInstrumentName (CharSequence value) {
        // Stores the caller's reference without copying it, so later edits to a mutable sequence
        // the caller still holds show up in this record. Passing null has the same effect as
        // nullifyInstrumentName.
        this.instrumentName = value;
    }

    @Override
    public boolean hasInstrumentName () {
        return instrumentName != null;
    }

    @Override
    public void nullifyInstrumentName () {
        instrumentName = null;
    }

    @Override
    @SchemaElement (
        name = "lMAXId",
        title = "LMAX Id"
    )
    @SchemaType (
        encoding = "SIGNED(32)",
        isNullable = true
    )
    public int                             getLMAXId () {
        return lMAXId;
    }

    @Override
    public void setLMAXId (int value) {
        // No range check is made here; passing Integer.MIN_VALUE clears the id, because hasLMAXId
        // tests for that exact value.
        this.lMAXId = value;
    }

    @Override
    public boolean hasLMAXId () {
        return lMAXId != Integer.MIN_VALUE;
    }

    @Override
    public void nullifyLMAXId () {
        lMAXId = Integer.MIN_VALUE;
    }

    @Override
    @SchemaElement (
        name = "lMAXSymbol",
        title = "LMAX Symbol"
    )
    @SchemaType (
        isNullable = true
    )
    public CharSequence                getLMAXSymbol () {
        return lMAXSymbol;
    }

    @Override
    public void setLMAXSymbol (CharSequence value) {
        this.lMAXSymbol = value;
    }

    @Override
    public boolean hasLMAXSymbol () {
        return lMAXSymbol != null;
    }

    @Override
    public void nullifyLMAXSymbol () {
        lMAXSymbol = null;
    }

    @Override
    @SchemaElement (
        name = "contractMultiplier",
        title = "Contract Multiplier"
    )
    @SchemaType (
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                            getContractMultiplier () {
        return contractMultiplier;
    }

    @Override
    public void setContractMultiplier (long value) {
        // Expects decimal64 bits, for example a value produced by Decimal64Utils, not a plain long
        // count. Passing Decimal64Utils.NULL clears the field.
        this.contractMultiplier = value;
    }

    @Override
    public boolean hasContractMultiplier () {
        return contractMultiplier != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyContractMultiplier () {
        contractMultiplier = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement (
        name = "lMAXTickSize",
        title = "LMAX Tick Size"
    )
    @SchemaType (
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                            getLMAXTickSize () {
        return lMAXTickSize;
    }

    @Override
    public void setLMAXTickSize (long value) {
        this.lMAXTickSize = value;
    }

    @Override
    public boolean hasLMAXTickSize () {
        return lMAXTickSize != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyLMAXTickSize () {
        lMAXTickSize = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement (
        name = "tickValue",
        title = "Tick Value"
    )
    @SchemaType (
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                            getTickValue () {
        return tickValue;
    }

    @Override
    public void setTickValue (long value) {
        this.tickValue = value;
    }

    @Override
    public boolean hasTickValue () {
        return tickValue != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyTickValue () {
        tickValue = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement (
        name = "effectiveDate",
        title = "Effective Date"
    )
    @SchemaType (
        dataType = SchemaDataType.TIMESTAMP,
        isNullable = true
    )
    public long                            getEffectiveDate () {
        return effectiveDate;
    }

    @Override
    public void setEffectiveDate (long value) {
        // Takes the raw timestamp long; passing Long.MIN_VALUE clears the field, because
        // hasEffectiveDate tests for that exact value.
        this.effectiveDate = value;
    }

    @Override
    public boolean hasEffectiveDate () {
        return effectiveDate != Long.MIN_VALUE;
    }

    @Override
    public void nullifyEffectiveDate () {
        effectiveDate = Long.MIN_VALUE;
    }

    @Override
    @SchemaElement (
        name = "expiryDate",
        title = "Expiry Date"
    )
    @SchemaType (
        dataType = SchemaDataType.TIMESTAMP,
        isNullable = true
    )
    public long                            getExpiryDate () {
        return expiryDate;
    }

    @Override
    public void setExpiryDate (long value) {
        this.expiryDate = value;
    }

    @Override
    public boolean hasExpiryDate () {
        return expiryDate != Long.MIN_VALUE;
    }

    @Override
    public void nullifyExpiryDate () {
        expiryDate = Long.MIN_VALUE;
    }

    @Override
    @SchemaElement (
        name = "quotedCCY",
        title = "Quoted Currency"
    )
    @SchemaType (
        isNullable = true
    )
    public CharSequence                getQuotedCCY () {
        return quotedCCY;
    }

    @Override
    public void setQuotedCCY (CharSequence value) {
        // Stored by reference, as with the other text setters; copyFrom may later clear and refill
        // this same object if it is a StringBuilder.
        this.quotedCCY = value;
    }

    @Override
    public boolean hasQuotedCCY () {
        return quotedCCY != null;
    }

    @Override
    public void nullifyQuotedCCY () {
        quotedCCY = null;
    }

    @Override
    @SchemaElement (
        name = "lMAXTradingHours",
        title = "LMAX Trading Hours"
    )
    @SchemaType (
        isNullable = true
    )
    public CharSequence                getLMAXTradingHours () {
        return lMAXTradingHours;
    }

    @Override
    public void setLMAXTradingHours (CharSequence value) {
        this.lMAXTradingHours = value;
    }

    @Override
    public boolean hasLMAXTradingHours () {
        return lMAXTradingHours != null;
    }

    @Override
    public void nullifyLMAXTradingHours () {
        lMAXTradingHours = null;
    }

    @Override
    @SchemaElement (
        name = "marginRate",
        title = "Margin Rate (%)"
    )
    @SchemaType (
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                            getMarginRate () {
        return marginRate;
    }

    @Override
    public void setMarginRate (long value) {
        this.marginRate = value;
    }

    @Override
    public boolean hasMarginRate () {
        return marginRate != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyMarginRate () {
        marginRate = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement (
        name = "positionThreshold",
        title = "Position Threshold (Contracts)"
    )
    @SchemaType (
        dataType = SchemaDataType.FLOAT,
        encoding = "DECIMAL64",
        isNullable = true
    )
    public long                            getPositionThreshold () {
        return positionThreshold;
    }

    @Override
    public void setPositionThreshold (long value) {
        this.positionThreshold = value;
    }

    @Override
    public boolean hasPositionThreshold () {
        return positionThreshold != Decimal64Utils.NULL;
    }

    @Override
    public void nullifyPositionThreshold () {
        positionThreshold = Decimal64Utils.NULL;
    }


    // Methods

    @Override
    protected LMAXCurrency    createInstance () {
        // Used by clone to obtain a blank instance. A subclass that overrides it makes clone
        // return that subclass type.
        return new LMAXCurrency ();
    }

    @Override
    public LMAXCurrency                   nullify () {
        // Clears the inherited fields first, then every LMAX field through its own nullify method,
        // and returns this so calls can be chained.
        super.nullify ();
        nullifyInstrumentName ();
        nullifyLMAXId ();
        nullifyLMAXSymbol ();
        nullifyContractMultiplier ();
        nullifyLMAXTickSize ();
        nullifyTickValue ();
        nullifyEffectiveDate ();
        nullifyExpiryDate ();
        nullifyQuotedCCY ();
        nullifyLMAXTradingHours ();
        nullifyMarginRate ();
        nullifyPositionThreshold ();
        return this;
    }

    @Override
    public LMAXCurrency                   reset () {
        // Sets the same sentinels as nullify, but assigns the fields directly instead of calling
        // the nullify methods, so an override of a nullify method does not change what reset does.
        super.reset ();
        instrumentName = null;
        lMAXId = Integer.MIN_VALUE;
        lMAXSymbol = null;
        contractMultiplier = Decimal64Utils.NULL;
        lMAXTickSize = Decimal64Utils.NULL;
        tickValue = Decimal64Utils.NULL;
        effectiveDate = Long.MIN_VALUE;
        expiryDate = Long.MIN_VALUE;
        quotedCCY = null;
        lMAXTradingHours = null;
        marginRate = Decimal64Utils.NULL;
        positionThreshold = Decimal64Utils.NULL;
        return this;
    }

    @Override
    public LMAXCurrency       clone () {
        // copyFrom takes in every LMAX field because the source is an LMAXCurrency and so passes
        // the LMAXCurrencyInfo check. Text fields are copied into new StringBuilder objects, so
        // the clone shares no mutable text with the original.
        final LMAXCurrency  copy = createInstance ();
        copy.copyFrom (this);
        return copy;
    }

    @Override
    @SuppressWarnings ({"EqualsWhichDoesntCheckParameterClass", "SimplifiableIfStatement", "RedundantIfStatement",
        "ObjectEquality"})
    public boolean equals (Object obj) {
        // A fast path for identity; it also makes a record equal to itself even when a field holds
        // a StringBuilder, whose own equals compares identity only.
        if (this == obj)
            return true;

        // Inherited fields must match before any LMAX field is looked at.
        final boolean superEquals = super.equals (obj);
        if (!superEquals)
            return false;

        // The check is against the LMAXCurrencyInfo interface, not this class, so another type
        // that implements that interface can compare equal when its values match.
        if (!(obj instanceof LMAXCurrencyInfo))
            return false;
        final LMAXCurrencyInfo that = (LMAXCurrencyInfo) obj;
        // Presence must agree first: an absent field on one side and a present field on the other
        // means the records are not equal, whatever the value.
        if (this.hasInstrumentName () != that.hasInstrumentName ())
            return false;
        if (this.hasInstrumentName ()) {
            // Lengths are compared first as a cheap filter before the content is examined.
            if (this.getInstrumentName ().length () != that.getInstrumentName ().length ())
                return false;
            final CharSequence          value1 = this.getInstrumentName ();
            final CharSequence          value2 = that.getInstrumentName ();
            // When both sides have the same concrete type, that type's equals is used; any other
            // mix goes to CharSequenceUtils.equals. For example, a String "EURUSD" against a
            // StringBuilder "EURUSD" takes the else branch, and the match rests on
            // CharSequenceUtils.equals. A StringBuilder pair, as copyFrom produces, is not in this
            // list and so also takes the else branch.
            if ((value1 instanceof MutableString && value2 instanceof MutableString) ||
                (value1 instanceof String && value2 instanceof String) ||
                (value1 instanceof BinaryAsciiString && value2 instanceof BinaryAsciiString))
            {
                if (!value1.equals (value2))
                    return false;
            } else if (!CharSequenceUtils.equals (value1, value2))
                return false;
        }
        if (this.hasLMAXId () != that.hasLMAXId ())
            return false;
        // The int is compared only when both sides hold one; two absent ids count as equal.
        if (this.hasLMAXId () && this.getLMAXId () != that.getLMAXId ())
            return false;
        if (this.hasLMAXSymbol () != that.hasLMAXSymbol ())
            return false;
        if (this.hasLMAXSymbol ()) {
            if (this.getLMAXSymbol ().length () != that.getLMAXSymbol ().length ())
                return false;
            final CharSequence          value1 = this.getLMAXSymbol ();
            final CharSequence          value2 = that.getLMAXSymbol ();
            if ((value1 instanceof MutableString && value2 instanceof MutableString) ||
                (value1 instanceof String && value2 instanceof String) ||
                (value1 instanceof BinaryAsciiString && value2 instanceof BinaryAsciiString))
            {
                if (!value1.equals (value2))
                    return false;
            } else if (!CharSequenceUtils.equals (value1, value2))
                return false;
        }
        if (this.hasContractMultiplier () != that.hasContractMultiplier ())
            return false;
        // Decimal values are compared through Decimal64Utils.equals instead of with == on the raw
        // longs, so the result follows the library's decimal comparison rather than bit identity.
        if (this.hasContractMultiplier () &&
            !Decimal64Utils.equals (this.getContractMultiplier (), that.getContractMultiplier ()))
        {
            return false;
        }
        if (this.hasLMAXTickSize () != that.hasLMAXTickSize ())
            return false;
        if (this.hasLMAXTickSize () &&
            !Decimal64Utils.equals (this.getLMAXTickSize (), that.getLMAXTickSize ()))
        {
            return false;
        }
        if (this.hasTickValue () != that.hasTickValue ())
            return false;
        if (this.hasTickValue () &&
            !Decimal64Utils.equals (this.getTickValue (), that.getTickValue ()))
        {
            return false;
        }
        if (this.hasEffectiveDate () != that.hasEffectiveDate ())
            return false;
        // Timestamps are plain longs and are compared with ==.
        if (this.hasEffectiveDate () && this.getEffectiveDate () != that.getEffectiveDate ())
            return false;
        if (this.hasExpiryDate () != that.hasExpiryDate ())
            return false;
        if (this.hasExpiryDate () && this.getExpiryDate () != that.getExpiryDate ())
            return false;
        if (this.hasQuotedCCY () != that.hasQuotedCCY ())
            return false;
        if (this.hasQuotedCCY ()) {
            if (this.getQuotedCCY ().length () != that.getQuotedCCY ().length ())
                return false;
            final CharSequence          value1 = this.getQuotedCCY ();
            final CharSequence          value2 = that.getQuotedCCY ();
            if ((value1 instanceof MutableString && value2 instanceof MutableString) ||
                (value1 instanceof String && value2 instanceof String) ||
                (value1 instanceof BinaryAsciiString && value2 instanceof BinaryAsciiString))
            {
                if (!value1.equals (value2))
                    return false;
            } else if (!CharSequenceUtils.equals (value1, value2))
                return false;
        }
        if (this.hasLMAXTradingHours () != that.hasLMAXTradingHours ())
            return false;
        if (this.hasLMAXTradingHours ()) {
            if (this.getLMAXTradingHours ().length () != that.getLMAXTradingHours ().length ())
                return false;
            final CharSequence          value1 = this.getLMAXTradingHours ();
            final CharSequence          value2 = that.getLMAXTradingHours ();
            if ((value1 instanceof MutableString && value2 instanceof MutableString) ||
                (value1 instanceof String && value2 instanceof String) ||
                (value1 instanceof BinaryAsciiString && value2 instanceof BinaryAsciiString))
            {
                if (!value1.equals (value2))
                    return false;
            } else if (!CharSequenceUtils.equals (value1, value2))
                return false;
        }
        if (this.hasMarginRate () != that.hasMarginRate ())
            return false;
        if (this.hasMarginRate () && !Decimal64Utils.equals (this.getMarginRate (), that.getMarginRate ()))
            return false;
        if (this.hasPositionThreshold () != that.hasPositionThreshold ())
            return false;
        if (this.hasPositionThreshold () && !Decimal64Utils.equals (this.getPositionThreshold (), that.getPositionThreshold ()))
            return false;

        // Every LMAX field has passed both the presence check and the value check.
        return true;
    }

    @Override
    public int                    hashCode () {
        // Starts from the inherited hash and folds in each present field as 31 * hash + fieldHash;
        // absent fields are skipped, so two records that both lack a field hash the same for it.
        // For example, with a running hash of 10 and lMAXId 7, the hash becomes 31 * 10 + 7 = 317.
        int             hash = super.hashCode ();
        if (hasInstrumentName ())
            hash = 31 * hash + getInstrumentName ().toString ().hashCode ();
        if (hasLMAXId ())
            hash = 31 * hash + getLMAXId ();
        if (hasLMAXSymbol ())
            hash = 31 * hash + getLMAXSymbol ().toString ().hashCode ();
        if (hasContractMultiplier ())
            hash = 31 * hash + (int) (getContractMultiplier () ^ (getContractMultiplier () >>> 32));
        if (hasLMAXTickSize ())
            hash = 31 * hash + (int) (getLMAXTickSize () ^ (getLMAXTickSize () >>> 32));
        if (hasTickValue ())
            hash = 31 * hash + (int) (getTickValue () ^ (getTickValue () >>> 32));
        if (hasEffectiveDate ())
            hash = 31 * hash + (int) (getEffectiveDate () ^ (getEffectiveDate () >>> 32));
        if (hasExpiryDate ())
            hash = 31 * hash + (int) (getExpiryDate () ^ (getExpiryDate () >>> 32));
        if (hasQuotedCCY ())
            hash = 31 * hash + getQuotedCCY ().toString ().hashCode ();
        if (hasLMAXTradingHours ())
            hash = 31 * hash + getLMAXTradingHours ().toString ().hashCode ();
        if (hasMarginRate ())
            hash = 31 * hash + (int) (getMarginRate () ^ (getMarginRate () >>> 32));
        if (hasPositionThreshold ())
            hash = 31 * hash + (int) (getPositionThreshold () ^ (getPositionThreshold () >>> 32));

        return hash;
    }

    @Override
    public LMAXCurrency   copyFrom (RecordInfo template) {
        // The inherited fields are always copied. The LMAX fields are copied only when the
        // template implements LMAXCurrencyInfo; for any other template they keep whatever values
        // this record already had.
        super.copyFrom (template);
        if (template instanceof LMAXCurrencyInfo) {
            final LMAXCurrencyInfo           info = (LMAXCurrencyInfo) template;
            if (info.hasInstrumentName ()) {
                // An existing StringBuilder is cleared and reused so that no new object is
                // allocated; otherwise a fresh one is installed. Either way the text is copied by
                // append, so this record does not share the template's object. A builder that a
                // caller passed in through setInstrumentName is cleared and refilled in place, so
                // that caller sees the new text.
                if (hasInstrumentName () && getInstrumentName () instanceof StringBuilder)
                    ((StringBuilder) getInstrumentName ()).setLength (0);
                else
                    setInstrumentName (new StringBuilder ());
                ((StringBuilder) getInstrumentName ()).append (info.getInstrumentName ());
            } else
                nullifyInstrumentName ();
            // Primitive fields are copied by value. When the template lacks a field, it is
            // nullified here, so a stale value is not carried over from an earlier copy.
            if (info.hasLMAXId ())
                setLMAXId (info.getLMAXId ());
            else
                nullifyLMAXId ();
            if (info.hasLMAXSymbol ()) {
                // Same reuse-or-allocate step as for instrumentName: the symbol always ends up
                // held in a StringBuilder owned by this record.
                if (hasLMAXSymbol () && getLMAXSymbol () instanceof StringBuilder)
                    ((StringBuilder) getLMAXSymbol ()).setLength (0);
                else
                    setLMAXSymbol (new StringBuilder ());
                ((StringBuilder) getLMAXSymbol ()).append (info.getLMAXSymbol ());
            } else
                nullifyLMAXSymbol ();
            // Decimal bits are copied unchanged; a missing source value resets the field to
            // Decimal64Utils.NULL.
            if (info.hasContractMultiplier ())
                setContractMultiplier (info.getContractMultiplier ());
            else
                nullifyContractMultiplier ();
            if (info.hasLMAXTickSize ())
                setLMAXTickSize (info.getLMAXTickSize ());
            else
                nullifyLMAXTickSize ();
            if (info.hasTickValue ())
                setTickValue (info.getTickValue ());
            else
                nullifyTickValue ();
            if (info.hasEffectiveDate ())
                setEffectiveDate (info.getEffectiveDate ());
            else
                nullifyEffectiveDate ();
            if (info.hasExpiryDate ())
                setExpiryDate (info.getExpiryDate ());
            else
                nullifyExpiryDate ();
            if (info.hasQuotedCCY ()) {
                // Same reuse-or-allocate step for the quoted currency text.
                if (hasQuotedCCY () && getQuotedCCY () instanceof StringBuilder)
                    ((StringBuilder) getQuotedCCY ()).setLength (0);
                else
                    setQuotedCCY (new StringBuilder ());
                ((StringBuilder) getQuotedCCY ()).append (info.getQuotedCCY ());
            } else
                nullifyQuotedCCY ();
            if (info.hasLMAXTradingHours ()) {
                // Same reuse-or-allocate step for the trading-hours text.
                if (hasLMAXTradingHours () && getLMAXTradingHours () instanceof StringBuilder)
                    ((StringBuilder) getLMAXTradingHours ()).setLength (0);
                else
                    setLMAXTradingHours (new StringBuilder ());
                ((StringBuilder) getLMAXTradingHours ()).append (info.getLMAXTradingHours ());
            } else
                nullifyLMAXTradingHours ();
            if (info.hasMarginRate ())
                setMarginRate (info.getMarginRate ());
            else
                nullifyMarginRate ();
            if (info.hasPositionThreshold ())
                setPositionThreshold (info.getPositionThreshold ());
            else
                nullifyPositionThreshold ();
        }
        // Returns this so the call can be chained, as clone does.
        return this;
    }

    @Override
    public String toString () {
        final StringBuilder sb = new StringBuilder ();
        // Builds the whole text in a new builder through the overload below.
        return toString (sb).toString ();
    }

    @Override
    public StringBuilder toString (final StringBuilder sb) {
        // Writes a JSON-like object: the type tag first, then the present LMAX fields, then the
        // present inherited fields, with absent fields left out. For example, a record holding
        // only lMAXId 42 prints as { "$type":  "LMAXCurrency", "lMAXId": 42 }. Text values are
        // appended exactly as stored, between quotes.
        sb.append ("{ \"$type\":  \"LMAXCurrency\"");
        if (hasInstrumentName ())
            sb.append (", \"instrumentName\": \"").append (getInstrumentName ()).append ("\"");
        if (hasLMAXId ())
            sb.append (", \"lMAXId\": ").append (getLMAXId ());
        if (hasLMAXSymbol ())
            sb.append (", \"lMAXSymbol\": \"").append (getLMAXSymbol ()).append ("\"");
        if (hasContractMultiplier ()) {
            sb.append (", \"contractMultiplier\": ");
            // appendTo writes the decimal value in readable form; appending the long directly
            // would print the raw bit pattern instead.
            Decimal64Utils.appendTo (getContractMultiplier (), sb);
        }
        if (hasLMAXTickSize ()) {
            sb.append (", \"lMAXTickSize\": ");
            Decimal64Utils.appendTo (getLMAXTickSize (), sb);
        }
        if (hasTickValue ()) {
            sb.append (", \"tickValue\": ");
            Decimal64Utils.appendTo (getTickValue (), sb);
        }
        if (hasEffectiveDate ())
            sb.append (", \"effectiveDate\": \"").append (getEffectiveDate ()).append ("\"");
        if (hasExpiryDate ())
            sb.append (", \"expiryDate\": \"").append (getExpiryDate ()).append ("\"");
        if (hasQuotedCCY ())
            sb.append (", \"quotedCCY\": \"").append (getQuotedCCY ()).append ("\"");
        if (hasLMAXTradingHours ())
            sb.append (", \"lMAXTradingHours\": \"").append (getLMAXTradingHours ()).append ("\"");
        if (hasMarginRate ()) {
            sb.append (", \"marginRate\": ");
            Decimal64Utils.appendTo (getMarginRate (), sb);
        }
        if (hasPositionThreshold ()) {
            sb.append (", \"positionThreshold\": ");
            Decimal64Utils.appendTo (getPositionThreshold (), sb);
        }
        // The inherited fields follow, read through the getters inherited from the parent classes.
        if (hasCurrencyName ())
            sb.append (", \"currencyName\": \"").append (getCurrencyName ()).append ("\"");
        if (hasBaseCurrencyName ())
            sb.append (", \"baseCurrencyName\": \"").append (getBaseCurrencyName ()).append ("\"");
        if (hasVendorName ())
            sb.append (", \"vendorName\": \"").append (getVendorName ()).append ("\"");
        if (hasSecurity ())
            sb.append (", \"security\": \"").append (getSecurity ()).append ("\"");
        if (hasVendorFeedSecurity ())
            sb.append (", \"vendorFeedSecurity\": \"").append (getVendorFeedSecurity ()).append ("\"");
        if (hasVendorTradingSecurity ())
            sb.append (", \"vendorTradingSecurity\": \"").append (getVendorTradingSecurity ()).append ("\"");
        if (hasVendorBaseCurrency ())
            sb.append (", \"vendorBaseCurrency\": \"").append (getVendorBaseCurrency ()).append ("\"");
        if (hasVendorCurrency ())
            sb.append (", \"vendorCurrency\": \"").append (getVendorCurrency ()).append ("\"");
        if (hasVendorStatus ())
            sb.append (", \"vendorStatus\": \"").append (getVendorStatus ()).append ("\"");
        if (hasOrderPricePrecision ()) {
            sb.append (", \"orderPricePrecision\": ");
            Decimal64Utils.appendTo (getOrderPricePrecision (), sb);
        }
        if (hasOrderSizePrecision ()) {
            sb.append (", \"orderSizePrecision\": ");
            Decimal64Utils.appendTo (getOrderSizePrecision (), sb);
        }
        if (hasOrderPriceMultiplier ()) {
            sb.append (", \"orderPriceMultiplier\": ");
            Decimal64Utils.appendTo (getOrderPriceMultiplier (), sb);
        }
        if (hasOrderSizeMultiplier ()) {
            sb.append (", \"orderSizeMultiplier\": ");
            Decimal64Utils.appendTo (getOrderSizeMultiplier (), sb);
        }
        if (hasMinOrderSize ()) {
            sb.append (", \"minOrderSize\": ");
            Decimal64Utils.appendTo (getMinOrderSize (), sb);
        }
        if (hasMaxOrderSize ()) {
            sb.append (", \"maxOrderSize\": ");
            Decimal64Utils.appendTo (getMaxOrderSize (), sb);
        }
        if (hasOrderSizeCurrency ())
            sb.append (", \"orderSizeCurrency\": \"").append (getOrderSizeCurrency ()).append ("\"");
        if (hasMinOrderPrice ()) {
            sb.append (", \"minOrderPrice\": ");
            Decimal64Utils.appendTo (getMinOrderPrice (), sb);
        }
        if (hasMaxOrderPrice ()) {
            sb.append (", \"maxOrderPrice\": ");
            Decimal64Utils.appendTo (getMaxOrderPrice (), sb);
        }
        if (hasMakerCommission ()) {
            sb.append (", \"makerCommission\": ");
            Decimal64Utils.appendTo (getMakerCommission (), sb);
        }
        if (hasTakerCommission ()) {
            sb.append (", \"takerCommission\": ");
            Decimal64Utils.appendTo (getTakerCommission (), sb);
        }
        if (hasCommissionCurrency ())
            sb.append (", \"commissionCurrency\": \"").append (getCommissionCurrency ()).append ("\"");
        if (hasCurrencyType ())
            sb.append (", \"currencyType\": \"").append (getCurrencyType ()).append ("\"");
        // The base currency and its alphanumeric form are written without quotes, unlike most text
        // fields.
        if (hasBaseCurrency ())
            sb.append (", \"baseCurrency\": ").append (getBaseCurrency ());
        if (hasBaseCurrencyAlphanumeric ())
            sb.append (", \"baseCurrencyAlphanumeric\": ").append (getBaseCurrencyAlphanumeric ());
        if (hasPricingSource ())
            sb.append (", \"pricingSource\": \"").append (getPricingSource ()).append ("\"");
        if (hasInverseQuoted ())
            sb.append (", \"inverseQuoted\": ").append (getInverseQuoted ());
        if (hasExchangeId ())
            sb.append (", \"exchangeId\": \"").append (getExchangeId ()).append ("\"");
        if (hasBrokerID ())
            sb.append (", \"brokerID\": \"").append (getBrokerID ()).append ("\"");
        if (hasName ())
            sb.append (", \"name\": \"").append (getName ()).append ("\"");
        if (hasMultiplier ())
            sb.append (", \"multiplier\": ").append (getMultiplier ());
        if (hasTick ())
            sb.append (", \"tick\": ").append (getTick ());
        if (hasIssueDate ())
            sb.append (", \"issueDate\": \"").append (getIssueDate ()).append ("\"");
        if (hasInactiveDate ())
            sb.append (", \"inactiveDate\": \"").append (getInactiveDate ()).append ("\"");
        if (hasCurrencyCode ())
            sb.append (", \"currencyCode\": ").append (getCurrencyCode ());
        if (hasCurrencyAlphanumeric ())
            sb.append (", \"currencyAlphanumeric\": ").append (getCurrencyAlphanumeric ());
        if (hasCalendar ())
            sb.append (", \"calendar\": \"").append (getCalendar ()).append ("\"");
        if (hasTimeStampMs ()) 
            sb.append (", \"timestamp\": \"").append (formatNanos (getTimeStampMs (), (int) getNanoTime ())).append ("\"");
        if (hasInstrumentType ())
            sb.append (", \"instrumentType\": \"").append (getInstrumentType ()).append ("\"");
        if (hasSymbol ())
            sb.append (", \"symbol\": \"").append (getSymbol ()).append ("\"");
        // Closes the object and returns the same builder that was passed in, so callers can keep
        // appending to it.
        sb.append ("}");

        return sb;
    }
}
