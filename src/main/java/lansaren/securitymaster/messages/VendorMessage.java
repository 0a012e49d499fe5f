/*
 * Mutable vendor record carried as an InstrumentMessage: name, URL, supported order types and
 * times in force, an active flag, plugin ID and short name, each optional. Every field has a get,
 * set, has and nullify group. Object fields use null for unset, and the active flag uses a byte
 * with -1 for unset, so has* is how callers tell an absent value from false or empty. copyFrom
 * copies field by field from any VendorMessageInfo, reusing this object's StringBuilder buffers
 * and lists, and clone is built on createInstance plus copyFrom. equals, hashCode and toString
 * walk the vendor fields in declaration order, skip unset ones and combine with the superclass
 * result.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.InstrumentMessage;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;
import lansaren.timebase.api.messages.trade.OrderType;
import lansaren.timebase.api.messages.trade.TimeInForce;
import lansaren.util.collections.generated.ObjectArrayList;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;

@SchemaElement (
    title = "Vendor Message",
    name = "lansaren.securitymaster.messages.VendorMessage"
)
public class VendorMessage extends InstrumentMessage implements VendorMessageInterface {

    // Fully qualified class name, taken from the class literal so it follows any rename or move of
    // the class.
    public static final String      CLASS_NAME = VendorMessage.class.getName();

    // Each reference field is null while unset; the setters store the given reference without
    // copying, so later changes made through the caller's object show up here.
    protected CharSequence      name = null;

    protected CharSequence      uRL = null;

    // Lists of enum constants; an empty list counts as set, unlike null.
    protected ObjectArrayList<OrderType>      orderTypes = null;

    protected ObjectArrayList<TimeInForce>      timeInForces = null;

    // -1 = not set, 0 = false, 1 = true
    protected byte       isActive = -1;

    protected CharSequence      pluginID = null;

    protected CharSequence      shortName = null;

    // Starts with every field unset: nulls, and -1 for the active flag.
    public VendorMessage () {        
    }


    @SchemaElement (
        name = "name",
        title = "Name"
    )
    @SchemaType (
        isNullable = false
    )    
    public CharSequence getName () {
        return this.name;
    }

    public void setName (CharSequence value) {
        this.name = value;
    }

    public boolean hasName() {
        return this.name != null;
    }

    public void nullifyName () {
        this.name = null;
    }


    @SchemaElement (
        name = "uRL",
        title = "URL"
    )
    @SchemaType (
        isNullable = false
    )    
    public CharSequence getURL () {
        return this.uRL;
    }

    public void setURL (CharSequence value) {
        this.uRL = value;
    }

    public boolean hasURL() {
        return this.uRL != null;
    }

    public void nullifyURL () {
        this.uRL = null;
    }


    @SchemaElement (
        name = "orderTypes",
        title = "Order Types"
    )
    @SchemaType (
        isNullable = false
    )    
    public ObjectArrayList<OrderType> getOrderTypes () {
        return this.orderTypes;
    }

    public void setOrderTypes (ObjectArrayList<OrderType> value) {
        this.orderTypes = value;
    }

    public boolean hasOrderTypes() {
        return this.orderTypes != null;
    }

    public void nullifyOrderTypes () {
        this.orderTypes = null;
    }


    @SchemaElement (
        name = "timeInForces",
        title = "Time In Forces"
    )
    @SchemaType (
        isNullable = false
    )    
    public ObjectArrayList<TimeInForce> getTimeInForces () {
        return this.timeInForces;
    }

    public void setTimeInForces (ObjectArrayList<TimeInForce> value) {
        this.timeInForces = value;
    }

    public boolean hasTimeInForces() {
        return this.timeInForces != null;
    }

    public void nullifyTimeInForces () {
        this.timeInForces = null;
    }


    @SchemaElement (
        name = "isActive",
        title = "Is Active"
    )
    @SchemaType (
        isNullable = false
    )    
    public boolean isActive () {
        // Returns false both for an explicit false and for the unset state -1, so callers that
        // must tell them apart check hasIsActive first.
        return this.isActive == 1;
    }

    // Maps true to 1 and false to 0; within this class only -1, 0 and 1 are ever stored.
    public void setIsActive (boolean value) {
        this.isActive = (byte) (value ? 1 : 0);
    }

    // Any value other than -1 counts as set.
    public boolean hasIsActive() {
        return this.isActive != -1;
    }

    public void nullifyIsActive () {
        this.isActive = -1;
    }


    @SchemaElement (
        name = "pluginID",
        title = "Plugin ID"
    )
    @SchemaType (
        isNullable = false
    )    
    public CharSequence getPluginID () {
        return this.pluginID;
    }

    public void setPluginID (CharSequence value) {
        this.pluginID = value;
    }

    public boolean hasPluginID() {
        return this.pluginID != null;
    }

    public void nullifyPluginID () {
        this.pluginID = null;
    }


    @SchemaElement (
        name = "shortName",
        title = "Short Name"
    )
    @SchemaType (
        isNullable = false
    )    
    public CharSequence getShortName () {
        return this.shortName;
    }

    public void setShortName (CharSequence value) {
        this.shortName = value;
    }

    public boolean hasShortName() {
        return this.shortName != null;
    }

    public void nullifyShortName () {
        this.shortName = null;
    }


    // Factory behind clone, so clone returns whatever type this method creates; a subclass that
    // overrides it changes clone's instance type too.
    @Override
    protected VendorMessage createInstance() {
        return new VendorMessage ();
    }

    // Clears the inherited fields first, then each vendor field through its nullify method, and
    // returns this for chaining.
    @Override
    public VendorMessage nullify () {
        super.nullify();

        nullifyName ();
        nullifyURL ();
        nullifyOrderTypes ();
        nullifyTimeInForces ();
        nullifyIsActive ();
        nullifyPluginID ();
        nullifyShortName ();

        return this;
    }

    // Leaves the vendor fields in the same state as nullify, but assigns them directly instead of
    // calling the nullify methods, so an override of one of those methods does not run here.
    @Override
    public VendorMessage reset () {
        super.reset();

        this.name = null;
        this.uRL = null;
        this.orderTypes = null;
        this.timeInForces = null;
        this.isActive = -1;
        this.pluginID = null;
        this.shortName = null;

        return this;
    }

    // Because copyFrom starts from an empty instance, the copy gets its own StringBuilder text
    // buffers and new lists; only the enum elements are shared.
    @Override
    public VendorMessage clone () {
        VendorMessage t = createInstance();

        t.copyFrom(this);

        return t;
    }

    // Requires super.equals to hold, then compares the vendor fields in order and returns false at
    // the first difference; set against unset counts as a difference, and two unset fields match.
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        boolean superEquals = super.equals(obj);

        if (! superEquals)
            return false;

        // Accepts any VendorMessageInfo, not only a VendorMessage, once the superclass check has
        // passed.
        if (!(obj instanceof VendorMessageInfo))
            return false;

        VendorMessageInfo other = (VendorMessageInfo) obj;

        if (hasName() != other.hasName())
            return false;
        if (hasName ()) {
            // Unequal lengths settle the result before any characters are compared.
            if (getName ().length() != other.getName ().length())
                return false;

            CharSequence s1 = getName ();
            CharSequence s2 = other.getName ();

            // When both values are the same one of MutableString, String or BinaryAsciiString,
            // their own equals is used; mixed or other types go to CharSequenceUtils.equals. For
            // example a String "ab" against a StringBuilder "ab" takes the second path, where
            // String.equals would return false.
            if (! ((s1 instanceof rtmath.containers.MutableString && s2 instanceof rtmath.containers.MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) ? ! CharSequenceUtils.equals (s1, s2) : ! s1.equals (s2))
                return false;
        }
        if (hasURL() != other.hasURL())
            return false;
        if (hasURL ()) {
            if (getURL ().length() != other.getURL ().length())
                return false;

            CharSequence s1 = getURL ();
            CharSequence s2 = other.getURL ();

            if (! ((s1 instanceof rtmath.containers.MutableString && s2 instanceof rtmath.containers.MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) ? ! CharSequenceUtils.equals (s1, s2) : ! s1.equals (s2))
                return false;
        }
        if (hasOrderTypes() != other.hasOrderTypes())
            return false;
        if (hasOrderTypes ()) {
            if (getOrderTypes ().size() != other.getOrderTypes ().size())
                return false;

            for (int j = 0; j < getOrderTypes ().size(); j++) {
                // A null element must sit at the same index in both lists.
                if ((getOrderTypes ().get(j) != null ? 1 : 0) != ((other.getOrderTypes ().get(j) != null ? 1 : 0)))
                    return false;

                if (getOrderTypes ().get(j) != null) {
                    // Enum constants are singletons, so comparing references is the same as
                    // comparing values.
                    if (getOrderTypes ().get(j) != other.getOrderTypes ().get(j))
                        return false;
                }
                
            }
        }
        if (hasTimeInForces() != other.hasTimeInForces())
            return false;
        if (hasTimeInForces ()) {
            if (getTimeInForces ().size() != other.getTimeInForces ().size())
                return false;

            for (int j = 0; j < getTimeInForces ().size(); j++) {
                if ((getTimeInForces ().get(j) != null ? 1 : 0) != ((other.getTimeInForces ().get(j) != null ? 1 : 0)))
                    return false;

                if (getTimeInForces ().get(j) != null) {
                    if (getTimeInForces ().get(j) != other.getTimeInForces ().get(j))
                        return false;
                }
                
            }
        }
        // Both flags must be set or both unset; values are compared only when set, so two unset
        // flags match even though isActive() reads false for both.
        if (hasIsActive() != other.hasIsActive())
            return false;
        if (hasIsActive() && this.isActive () != other.isActive ())
            return false;

        if (hasPluginID() != other.hasPluginID())
            return false;
        if (hasPluginID ()) {
            if (getPluginID ().length() != other.getPluginID ().length())
                return false;

            CharSequence s1 = getPluginID ();
            CharSequence s2 = other.getPluginID ();

            if (! ((s1 instanceof rtmath.containers.MutableString && s2 instanceof rtmath.containers.MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) ? ! CharSequenceUtils.equals (s1, s2) : ! s1.equals (s2))
                return false;
        }
        if (hasShortName() != other.hasShortName())
            return false;
        if (hasShortName ()) {
            if (getShortName ().length() != other.getShortName ().length())
                return false;

            CharSequence s1 = getShortName ();
            CharSequence s2 = other.getShortName ();

            if (! ((s1 instanceof rtmath.containers.MutableString && s2 instanceof rtmath.containers.MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) ? ! CharSequenceUtils.equals (s1, s2) : ! s1.equals (s2))
                return false;
        }

        return true;
    }

    // Starts from the superclass hash and folds in each set field with the multiply-by-31 step, in
    // the same order as equals. Text fields hash through toString, so a String and a StringBuilder
    // holding the same characters add the same amount. For example, with only the active flag set
    // to true and a superclass hash h, the result is h * 31 + 1231.
    @Override
    public int hashCode() {
        int         hash = super.hashCode();

        if (hasName ())
            hash = hash * 31 + getName ().toString ().hashCode ();
        if (hasURL ())
            hash = hash * 31 + getURL ().toString ().hashCode ();
        if (hasOrderTypes ()) {
            // Folds in each element's getNumber in list order, so the same constants in a
            // different order give a different hash.
            for (int j = 0; j < getOrderTypes ().size(); j++)
                hash = hash * 31 + (int) getOrderTypes ().get(j).getNumber();
        }
        if (hasTimeInForces ()) {
            for (int j = 0; j < getTimeInForces ().size(); j++)
                hash = hash * 31 + (int) getTimeInForces ().get(j).getNumber();
        }
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        if (hasIsActive ())
            hash = hash * 31 + (isActive () ? 1231 : 1237);
        if (hasPluginID ())
            hash = hash * 31 + getPluginID ().toString ().hashCode ();
        if (hasShortName ())
            hash = hash * 31 + getShortName ().toString ().hashCode ();

        return hash;
    }

    // Copies the superclass state, then the vendor fields only when template is a
    // VendorMessageInfo; for any other RecordInfo the vendor fields keep their current values. Set
    // template fields overwrite this object's and unset ones are nullified here, so afterwards
    // has* matches the template field by field.
    public VendorMessage copyFrom(RecordInfo template) {
        super.copyFrom(template);
        if (template instanceof VendorMessageInfo) {
            VendorMessageInfo t = (VendorMessageInfo) template;

            if (t.hasName()) {
                // An existing StringBuilder is emptied and refilled so its buffer is reused; any
                // other CharSequence, such as a String given to setName, is replaced by a new
                // StringBuilder, since only a StringBuilder can be appended to. The characters are
                // copied, so the result does not alias the template's text.
                if (hasName() && this.getName() instanceof StringBuilder)
                    ((StringBuilder) this.getName()).setLength(0);
                else
                    this.setName(new StringBuilder());
                ((StringBuilder) this.getName()).append(t.getName());
            }
            else
                nullifyName();

            if (t.hasURL()) {
                if (hasURL() && this.getURL() instanceof StringBuilder)
                    ((StringBuilder) this.getURL()).setLength(0);
                else
                    this.setURL(new StringBuilder());
                ((StringBuilder) this.getURL()).append(t.getURL());
            }
            else
                nullifyURL();

            if (t.hasOrderTypes()) {
                // An existing list is cleared and reused, while a new one is sized to the
                // template's count so it does not grow while filling.
                if (!hasOrderTypes())
                    this.setOrderTypes(new ObjectArrayList<OrderType>(t.getOrderTypes().size()));
                else
                    this.getOrderTypes().clear();
                // Elements are added one by one, so the two lists stay separate objects.
                for (int i = 0; i < t.getOrderTypes().size(); i++)
                    this.getOrderTypes().add(t.getOrderTypes().get(i));

            }
            else
                nullifyOrderTypes();

            if (t.hasTimeInForces()) {
                if (!hasTimeInForces())
                    this.setTimeInForces(new ObjectArrayList<TimeInForce>(t.getTimeInForces().size()));
                else
                    this.getTimeInForces().clear();
                for (int i = 0; i < t.getTimeInForces().size(); i++)
                    this.getTimeInForces().add(t.getTimeInForces().get(i));

            }
            else
                nullifyTimeInForces();

            // Goes through setIsActive, so a set flag is stored as 0 or 1.
            if (t.hasIsActive()) {
                setIsActive(t.isActive());
            }
            else
                nullifyIsActive();

            if (t.hasPluginID()) {
                if (hasPluginID() && this.getPluginID() instanceof StringBuilder)
                    ((StringBuilder) this.getPluginID()).setLength(0);
                else
                    this.setPluginID(new StringBuilder());
                ((StringBuilder) this.getPluginID()).append(t.getPluginID());
            }
            else
                nullifyPluginID();
            if (t.hasShortName()) {
                if (hasShortName() && this.getShortName() instanceof StringBuilder)
                    ((StringBuilder) this.getShortName()).setLength(0);
                else
                    this.setShortName(new StringBuilder());
                ((StringBuilder) this.getShortName()).append(t.getShortName());
            }
            else
                nullifyShortName();
        }
        return this;
    }

    // Builds the text in a fresh builder through toString(StringBuilder).
    @Override
    public String toString () {
        StringBuilder str = new StringBuilder ();

        return toString (str).toString ();
    }

    // Appends a JSON-like object to str and returns the same builder: the type name first, then
    // each set vendor field, then the inherited timestamp, instrument type and symbol when set.
    // Unset fields are left out rather than written as null, text values go between quotes as they
    // are, and enum lists use each constant's toString.
    @Override
    public StringBuilder toString (StringBuilder str) {
        str.append ("{ \"$type\":  ");

        str.append ("\"");
        str.append ("VendorMessage");
        str.append ("\"");

        if (hasName ())
            str.append (", ").append ("\"").append ("name").append ("\"").append (": ").append ("\"").append (getName ()).append ("\"");
        if (hasURL ())
            str.append (", ").append ("\"").append ("uRL").append ("\"").append (": ").append ("\"").append (getURL ()).append ("\"");
        if (hasOrderTypes ()) {
            str.append (", ").append ("\"").append ("orderTypes").append ("\"").append (": ");

            str.append ("[");

            // The first element is written without a leading separator and the loop starts at 1,
            // so an empty list prints as [] and a list of A and B as [A, B].
            if (getOrderTypes ().size() > 0) {
                str.append (getOrderTypes ().get(0));
            }

            for (int i = 1 ; i < getOrderTypes ().size(); i++) {
                str.append (", ");
                str.append (getOrderTypes ().get(i));
            }

            str.append ("]");
        }
        if (hasTimeInForces ()) {
            str.append (", ").append ("\"").append ("timeInForces").append ("\"").append (": ");

            str.append ("[");

            if (getTimeInForces ().size() > 0) {
                str.append (getTimeInForces ().get(0));
            }

            for (int i = 1 ; i < getTimeInForces ().size(); i++) {
                str.append (", ");
                str.append (getTimeInForces ().get(i));
            }

            str.append ("]");
        }
        // The flag is written as a bare true or false, without quotes.
        if (hasIsActive ())
            str.append (", ").append ("\"").append ("isActive").append ("\"").append (": ").append (isActive ());
        if (hasPluginID ())
            str.append (", ").append ("\"").append ("pluginID").append ("\"").append (": ").append ("\"").append (getPluginID ()).append ("\"");
        if (hasShortName ())
            str.append (", ").append ("\"").append ("shortName").append ("\"").append (": ").append ("\"").append (getShortName ()).append ("\"");

        // The timestamp text combines the millisecond time with the nanosecond part through
        // formatNanos.
        if (hasTimeStampMs()) {
            str.append (", ").append ("\"").append ("timestamp").append ("\"").append (": \"").append (formatNanos(getTimeStampMs(), (int)getNanoTime())).append ("\"");
        }
        if (hasInstrumentType()) {
            str.append (", ").append ("\"").append ("instrumentType").append ("\"").append (": \"").append (getInstrumentType()).append ("\"");
        }
        if (hasSymbol()) {
            str.append (", ").append ("\"").append ("symbol").append ("\"").append (": \"").append (getSymbol()).append ("\"");
        }

        str.append("}");

        return str;
    }

}
