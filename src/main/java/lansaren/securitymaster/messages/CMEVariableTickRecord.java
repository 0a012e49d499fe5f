/*
 * Holds five optional values: three decimals stored as long in DECIMAL64 form, each absent when
 * equal to Decimal64Utils.NULL, and two tri-state boolean flags stored as bytes. Each field has
 * get, set, has and nullify methods. equals, hashCode, copyFrom and toString check presence field
 * by field before using a value, so an absent field is never compared, hashed, copied or printed
 * as a value. copyFrom accepts data only from a CMEVariableTickRecordInfo, and clone is built on
 * it through createInstance.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

/**
 * The schema marks the three decimal getters as FLOAT with DECIMAL64 encoding, matching the long
 * fields, and declares all five fields nullable.
 */
@SchemaElement (
    name = "lansaren.securitymaster.messages.CMEVariableTickRecord",
    title = "CME Variable Tick Record"
)
@SuppressWarnings("unused")
public
class CMEVariableTickRecord implements CMEVariableTickRecordInterface
{

    public static final String                              CLASS_NAME =
        CMEVariableTickRecord.class.getName ();

    // Decimal64Utils.NULL is the absent marker, so passing that value to setRangeMin makes
    // hasRangeMin false; every other bit pattern counts as present. rangeMax and tickSize follow
    // the same rule.
    protected long                                          rangeMin = Decimal64Utils.NULL;
    // Tri-state flag: -1 means absent, 0 false and 1 true, and the field starts absent.
    // includeRangeMax uses the same encoding.
    protected byte                                          includeRangeMin = -1;
    protected long                                          rangeMax = Decimal64Utils.NULL;
    protected byte                                          includeRangeMax = -1;
    protected long                                          tickSize = Decimal64Utils.NULL;

    @Override
    @SchemaElement (name = "rangeMin", title = "Range Min")
    @SchemaType (
        dataType = SchemaDataType.FLOAT,
        isNullable = true,
        encoding = "DECIMAL64"
    )
    public long                                 getRangeMin () {
        // Returns raw DECIMAL64 bits, or Decimal64Utils.NULL when absent, so the value needs
        // Decimal64Utils rather than plain long arithmetic to be read as a number.
        return rangeMin;
    }

    @Override
    public void                                 setRangeMin (
                                                    final long value
                                                )
    {
        this.rangeMin = value;
    }

    @Override
    public boolean                              hasRangeMin () {
        return rangeMin != Decimal64Utils.NULL;
    }

    @Override
    public void                                 nullifyRangeMin () {
        this.rangeMin = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement (name = "includeRangeMin", title = "Include Range Min")
    @SchemaType (isNullable = true)
    public boolean                              isIncludeRangeMin () {
        // Returns false both when the flag is false and when it is absent (-1), so
        // hasIncludeRangeMin must be checked to tell the two apart.
        return includeRangeMin == 1;
    }

    @Override
    public void                                 setIncludeRangeMin (
                                                    final boolean value
                                                )
    {
        // Maps true to 1 and false to 0. No boolean gives -1, so only nullifyIncludeRangeMin can
        // make the flag absent.
        this.includeRangeMin = (byte) (value ? 1 : 0);
    }

    @Override
    public boolean                              hasIncludeRangeMin () {
        return includeRangeMin != -1;
    }

    @Override
    public void                                 nullifyIncludeRangeMin () {
        this.includeRangeMin = -1;
    }

    @Override
    @SchemaElement (name = "rangeMax", title = "Range Max")
    @SchemaType (
        dataType = SchemaDataType.FLOAT,
        isNullable = true,
        encoding = "DECIMAL64"
    )
    public long                                 getRangeMax () {
        return rangeMax;
    }

    @Override
    public void                                 setRangeMax (
                                                    final long value
                                                )
    {
        this.rangeMax = value;
    }

    @Override
    public boolean                              hasRangeMax () {
        return rangeMax != Decimal64Utils.NULL;
    }

    @Override
    public void                                 nullifyRangeMax () {
        this.rangeMax = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement (name = "includeRangeMax", title = "Include Range Max")
    @SchemaType (isNullable = true)
    public boolean                              isIncludeRangeMax () {
        return includeRangeMax == 1;
    }

    @Override
    public void                                 setIncludeRangeMax (
                                                    final boolean value
                                                )
    {
        this.includeRangeMax = (byte) (value ? 1 : 0);
    }

    @Override
    public boolean                              hasIncludeRangeMax () {
        return includeRangeMax != -1;
    }

    @Override
    public void                                 nullifyIncludeRangeMax () {
        this.includeRangeMax = -1;
    }

    @Override
    @SchemaElement (name = "tickSize", title = "Tick Size")
    @SchemaType (
        dataType = SchemaDataType.FLOAT,
        isNullable = true,
        encoding = "DECIMAL64"
    )
    public long                                 getTickSize () {
        return tickSize;
    }

    @Override
    public void                                 setTickSize (
                                                    final long value
                                                )
    {
        this.tickSize = value;
    }

    @Override
    public boolean                              hasTickSize () {
        return tickSize != Decimal64Utils.NULL;
    }

    @Override
    public void                                 nullifyTickSize () {
        this.tickSize = Decimal64Utils.NULL;
    }

    protected CMEVariableTickRecord                createInstance () {
        return new CMEVariableTickRecord ();
    }

    @Override
    public CMEVariableTickRecord                  nullify () {
        nullifyRangeMin ();
        nullifyIncludeRangeMin ();
        nullifyRangeMax ();
        nullifyIncludeRangeMax ();
        nullifyTickSize ();

        return this;
    }

    // Same end state as nullify, but the fields are assigned directly, so overrides of the
    // per-field nullify methods are bypassed.
    @Override
    public CMEVariableTickRecord                  reset () {
        this.rangeMin = Decimal64Utils.NULL;
        this.includeRangeMin = -1;
        this.rangeMax = Decimal64Utils.NULL;
        this.includeRangeMax = -1;
        this.tickSize = Decimal64Utils.NULL;

        return this;
    }

    @Override
    public CMEVariableTickRecord                 clone () {
        // All fields are primitives copied by value, so the clone shares no state with the source.
        final CMEVariableTickRecord t = createInstance ();
        t.copyFrom (this);
        return t;
    }

    @Override
    public boolean                              equals (final Object obj) {
        if (this == obj)
            return (true);
        // Any CMEVariableTickRecordInfo is accepted. Fields are checked in declaration order, and
        // the first mismatch in presence or value returns false.
        if (!(obj instanceof CMEVariableTickRecordInfo))
            return (false);

        final CMEVariableTickRecordInfo other = (CMEVariableTickRecordInfo) obj;

        // Presence must match first, and both absent counts as equal without looking at the
        // values.
        if (
            hasRangeMin () !=
            other.hasRangeMin ()
        )
        {
            return (false);
        } else if (hasRangeMin ()) {

            if (
                !Decimal64Utils.equals (
                    getRangeMin (),
                    other.getRangeMin ()
                )
            )
            {
                return (false);
            }
        }

        if (
            hasIncludeRangeMin () !=
            other.hasIncludeRangeMin ()
        )
        {
            return (false);
        } else if (hasIncludeRangeMin ()) {

            // Flag values are compared only when both are present, since isIncludeRangeMin also
            // reads false for an absent flag.
            if (
                isIncludeRangeMin () !=
                other.isIncludeRangeMin ()
            )
            {
                return (false);
            }
        }

        if (
            hasRangeMax () !=
            other.hasRangeMax ()
        )
        {
            return (false);
        } else if (hasRangeMax ()) {

            if (
                !Decimal64Utils.equals (
                    getRangeMax (),
                    other.getRangeMax ()
                )
            )
            {
                return (false);
            }
        }

        if (
            hasIncludeRangeMax () !=
            other.hasIncludeRangeMax ()
        )
        {
            return (false);
        } else if (hasIncludeRangeMax ()) {

            if (
                isIncludeRangeMax () !=
                other.isIncludeRangeMax ()
            )
            {
                return (false);
            }
        }

        if (
            hasTickSize () !=
            other.hasTickSize ()
        )
        {
            return (false);
        } else if (hasTickSize ()) {

            if (
                !Decimal64Utils.equals (
                    getTickSize (),
                    other.getTickSize ()
                )
            )
            {
                return (false);
            }
        }


        return (true);
    }

    @Override
    public int                                  hashCode () {
        // Starts at 0, then multiplies by 31 and adds each present field in declaration order,
        // skipping absent ones. Example: with only includeRangeMin set to true the result is 1231;
        // with includeRangeMax also true it is 1231*31 + 1231 = 39392.
        int hash = 0;

        if (hasRangeMin ()) {
            // Folds the 64 raw DECIMAL64 bits into an int by XOR of the high and low halves, the
            // same formula Long.hashCode uses.
            hash = hash * 31 + (int) (getRangeMin () ^ (getRangeMin () >>> 32));
        }

        if (hasIncludeRangeMin ()) {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
            hash = hash * 31 + (isIncludeRangeMin () ? 1231 : 1237);
        }

        if (hasRangeMax ()) {
            hash = hash * 31 + (int) (getRangeMax () ^ (getRangeMax () >>> 32));
        }

        if (hasIncludeRangeMax ()) {
            hash = hash * 31 + (isIncludeRangeMax () ? 1231 : 1237);
        }

        if (hasTickSize ()) {
            hash = hash * 31 + (int) (getTickSize () ^ (getTickSize () >>> 32));
        }


        return (hash);
    }

    @Override
    public CMEVariableTickRecord                copyFrom (
                                                    final RecordInfo template
                                                )
    {
        // RecordInfo values of other types are ignored, and this record is returned unchanged.
        if (template instanceof CMEVariableTickRecordInfo) {

            final CMEVariableTickRecordInfo t =
                (CMEVariableTickRecordInfo) template;

            // Each field mirrors the template: present values go through the setter and absent
            // ones are cleared, so no earlier value of this record survives a copy.
            if (t.hasRangeMin ()) {
                setRangeMin (
                    t.getRangeMin ()
                );
            } else {
                nullifyRangeMin ();
            }

            if (t.hasIncludeRangeMin ()) {
                setIncludeRangeMin (
                    t.isIncludeRangeMin ()
                );
            } else {
                nullifyIncludeRangeMin ();
            }

            if (t.hasRangeMax ()) {
                setRangeMax (
                    t.getRangeMax ()
                );
            } else {
                nullifyRangeMax ();
            }

            if (t.hasIncludeRangeMax ()) {
                setIncludeRangeMax (
                    t.isIncludeRangeMax ()
                );
            } else {
                nullifyIncludeRangeMax ();
            }

            if (t.hasTickSize ()) {
                setTickSize (
                    t.getTickSize ()
                );
            } else {
                nullifyTickSize ();
            }

        }


        return (this);
    }

    @Override
    public String                               toString () {
        final StringBuilder str = new StringBuilder ();
        return (toString (str).toString ());
    }

    @Override
    public StringBuilder                        toString (
                                                    final StringBuilder str
                                                )
    {

        // Produces JSON-like text listing only the present fields. Decimals are written unquoted
        // and flags as bare true or false.
        str.append ("{ \"$type\":  \"CMEVariableTickRecord\"");

        if (hasRangeMin ()) {
            str
                .append (", \"rangeMin\": ");
            // Decimal64Utils.appendTo writes the decimal's text straight into str, so no raw long
            // bits appear in the output.
            Decimal64Utils.appendTo (
                getRangeMin (),
                str
            );
        }

        if (hasIncludeRangeMin ()) {
            str
                .append (", \"includeRangeMin\": ")
                .append (isIncludeRangeMin ());
        }

        if (hasRangeMax ()) {
            str
                .append (", \"rangeMax\": ");
            Decimal64Utils.appendTo (
                getRangeMax (),
                str
            );
        }

        if (hasIncludeRangeMax ()) {
            str
                .append (", \"includeRangeMax\": ")
                .append (isIncludeRangeMax ());
        }

        if (hasTickSize ()) {
            str
                .append (", \"tickSize\": ");
            Decimal64Utils.appendTo (
                getTickSize (),
                str
            );
        }


        str.append ("}");

        return (str);
    }

}
