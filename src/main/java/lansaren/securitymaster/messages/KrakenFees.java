/*
 * One fee entry pairs a minimum quantity with a fee, both Decimal64 values held as longs. Absence
 * is marked by the Decimal64Utils.NULL sentinel, so each has method is just a comparison with it,
 * and a new instance starts with both fields absent. clone, copyFrom, equals and hashCode all look
 * at presence first and then at the value, so an absent field never compares equal to a present
 * one.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

@SchemaElement (name = "lansaren.securitymaster.messages.KrakenFees", title = "Kraken Fees")
public class KrakenFees
    implements KrakenFeesInterface
{
    public static final String              CLASS_NAME = KrakenFees.class.getName ();

    // -128L marks a null DECIMAL64 value
    protected long                              minQuantity = lansaren.dfp.Decimal64Utils.NULL;
    // Starting at the sentinel means a freshly built or reset entry reports hasFee() false until
    // setFee is called.
    protected long                              fee = lansaren.dfp.Decimal64Utils.NULL;

    @Override
    @SchemaElement (name = "minQuantity", title = "Minimum Quantity")
    @SchemaType (encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long             getMinQuantity () { return (minQuantity); }
    // The setter does no check, so passing Decimal64Utils.NULL here has the same effect as
    // nullifyMinQuantity.
    @SuppressWarnings ("unchecked")
    public void             setMinQuantity (long value) { minQuantity = value; }
    public boolean          hasMinQuantity () { return (minQuantity != lansaren.dfp.Decimal64Utils.NULL); }
    public void             nullifyMinQuantity () { minQuantity = lansaren.dfp.Decimal64Utils.NULL; }

    @Override
    @SchemaElement (name = "fee", title = "Fee")
    @SchemaType (encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long             getFee () { return (fee); }
    @SuppressWarnings ("unchecked")
    public void             setFee (long value) { fee = value; }
    public boolean          hasFee () { return (fee != lansaren.dfp.Decimal64Utils.NULL); }
    public void             nullifyFee () { fee = lansaren.dfp.Decimal64Utils.NULL; }

    // clone gets its empty target from here, which lets a subclass clone to its own type.
    protected KrakenFees createInstance () { return (new KrakenFees ()); }

    @Override
    @SuppressWarnings({"unchecked"})
    public KrakenFees nullify () {
        // Both fields are set back to the sentinel through their nullify methods, so afterwards
        // both has methods return false.
        nullifyMinQuantity ();
        nullifyFee ();
        return (this);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public KrakenFees reset () {
        // Writes the sentinel straight into the fields; for this class that gives the same state
        // as nullify.
        minQuantity = lansaren.dfp.Decimal64Utils.NULL;
        fee = lansaren.dfp.Decimal64Utils.NULL;
        return (this);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public KrakenFees clone () {
        // The copy is an empty instance filled by copyFrom, which copies both present and absent
        // states.
        KrakenFees t = createInstance ();
        t.copyFrom (this);
        return (t);
    }

    @Override
    public boolean equals (Object obj) {
        if (this == obj)
            return (true);
        // Any KrakenFeesInfo can match, not only a KrakenFees, since the comparison goes through
        // the interface getters.
        if (!(obj instanceof KrakenFeesInfo))
            return (false);
        KrakenFeesInfo other = (KrakenFeesInfo) obj;
        // Presence must match before values are compared, so an absent field and a present one are
        // unequal whatever the stored bits.
        if (hasMinQuantity () != other.hasMinQuantity ())
            return (false);
        // Present values are compared with Decimal64Utils.equals, not with ==.
        if (hasMinQuantity () && !lansaren.dfp.Decimal64Utils.equals (getMinQuantity (), other.getMinQuantity ()))
            return (false);
        if (hasFee () != other.hasFee ())
            return (false);
        if (hasFee () && !lansaren.dfp.Decimal64Utils.equals (getFee (), other.getFee ()))
            return (false);
        return (true);
    }

    @Override
    public int hashCode () {
        // The hash starts at 0 and folds in each present field only. Each value is reduced from 64
        // to 32 bits by XOR of its high and low halves, then mixed in with multiplier 31. With
        // only fee present and raw bits 5, the result is 0*31 + (5 ^ 0) = 5.
        int hash = 0;
        if (hasMinQuantity ())
            hash = hash * 31 + (int) (getMinQuantity () ^ (getMinQuantity () >>> 32));
        if (hasFee ())
            hash = hash * 31 + (int) (getFee () ^ (getFee () >>> 32));
        return (hash);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public KrakenFees copyFrom (RecordInfo template) {
        // A template that is not a KrakenFeesInfo, null included, fails the instanceof test, so
        // nothing changes and this is still returned.
        if (template instanceof KrakenFeesInfo) {
            KrakenFeesInfo t = (KrakenFeesInfo) template;
            // An absent field in the template clears the field here, so no old value survives the
            // copy.
            if (t.hasMinQuantity ())
                setMinQuantity (t.getMinQuantity ());
            else
                nullifyMinQuantity ();
            if (t.hasFee ())
                setFee (t.getFee ());
            else
                nullifyFee ();
        }
        return (this);
    }

    @Override
    public String toString () {
        StringBuilder str = new StringBuilder ();
        return (toString (str).toString ());
    }

    @Override
    public StringBuilder toString (StringBuilder str) {
        // Present fields are written unquoted through Decimal64Utils.appendTo, absent ones are
        // left out, and with both absent the result is only the $type entry and closing brace.
        str.append ("{ \"$type\":  \"KrakenFees\"");
        if (hasMinQuantity ())
            { str.append (", \"minQuantity\": "); lansaren.dfp.Decimal64Utils.appendTo (getMinQuantity (), str); }
        if (hasFee ())
            { str.append (", \"fee\": "); lansaren.dfp.Decimal64Utils.appendTo (getFee (), str); }
        str.append ('}');
        return (str);
    }

}
