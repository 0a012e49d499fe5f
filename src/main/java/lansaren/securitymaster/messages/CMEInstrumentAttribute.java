/*
 * Holds one instrument attribute as a pair of an optional enum type and an optional text value,
 * with null meaning absent in both fields. The get, set, has and nullify methods work directly on
 * those fields. clone builds a new object through createInstance and fills it with copyFrom.
 * equals, hashCode and toString read through the has and get methods, so they treat absent fields
 * the same way.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

@SchemaElement(
    name = "lansaren.securitymaster.messages.CMEInstrumentAttribute",
    title = "CME Instrument Attribute"
)

public class                                        CMEInstrumentAttribute
    implements CMEInstrumentAttributeInterface {



        /**
         * The fully qualified class name, computed once when the class loads.
         */
        public static final String      CLASS_NAME = CMEInstrumentAttribute.class.getName();


        
        protected CMEInstrumentAttributeType                                                attributeType = null;
        
        /**
         * Any CharSequence may be stored here. copyFrom replaces it with a StringBuilder owned by
         * this object, while setAttributeValue keeps whatever reference it is given.
         */
        protected java.lang.CharSequence                                                    attributeValue = null;

    
        @Override
        @SchemaElement(
            name = "attributeType",
            title = "Attribute Type"
        )
        @SchemaType(
            isNullable=true
        )
    public CMEInstrumentAttributeType               getAttributeType() {
        return attributeType;
    }

    @Override
    public void                                     setAttributeType(CMEInstrumentAttributeType value) {

         this.attributeType = value;

    }

    @Override
    public boolean                                  hasAttributeType() {
         return attributeType != null;
    }

    @Override
    public void                                     nullifyAttributeType() {

        this.attributeType = null;

    }


    
        @Override
        @SchemaElement(
            name = "attributeValue",
            title = "Attribute Value"
        )
        @SchemaType(
            isNullable=true
        )
    public java.lang.CharSequence                   getAttributeValue() {
        return attributeValue;
    }

    @Override
    public void                                     setAttributeValue(java.lang.CharSequence value) {

         this.attributeValue = value;

    }

    @Override
    public boolean                                  hasAttributeValue() {
         return attributeValue != null;
    }

    @Override
    public void                                     nullifyAttributeValue() {

        this.attributeValue = null;

    }


    
    /**
     * clone creates its target through this method, so a subclass overrides it to make clone
     * return its own type.
     */
    protected CMEInstrumentAttribute                createInstance() {
        return (new CMEInstrumentAttribute ());
    }

    @Override
    public CMEInstrumentAttribute                   nullify() {
        
        nullifyAttributeType();
        nullifyAttributeValue();


        return this;
    }

    /**
     * Writes null to both fields directly instead of calling the nullify methods, so it has the
     * same effect as nullify here but skips any overrides of them.
     */
    @Override
    public CMEInstrumentAttribute                   reset() {

        
        this.attributeType = null;
        
        this.attributeValue = null;


        return this;
    }

    @Override
    public CMEInstrumentAttribute                   clone() {

        CMEInstrumentAttribute                              t = createInstance();
        
        t.copyFrom(this);
        return t;
    }

    @Override
    public boolean                                  equals(Object obj) {

        if (this == obj)
            return true;

        // Accepts any CMEInstrumentAttributeInfo, not only this class, so equality is decided by
        // field values across implementations.
        if (!(obj instanceof CMEInstrumentAttributeInfo))
            return false;

        CMEInstrumentAttributeInfo                     other = (CMEInstrumentAttributeInfo) obj;

        if (this.hasAttributeType() != other.hasAttributeType())
            return false;
        
        // Enum constants are singletons, so reference comparison is enough for the type.
        if (this.hasAttributeType() && this.getAttributeType() != other.getAttributeType())
            return false;
        if (this.hasAttributeValue() != other.hasAttributeValue())
            return false;
        
        if (this.hasAttributeValue()) {
            
            // The has flags matched above, so both values are present here, and comparing lengths
            // first rejects most unequal texts cheaply.
            if (this.getAttributeValue().length() != other.getAttributeValue().length())
                return false;
            
            CharSequence s1 = this.getAttributeValue();
            CharSequence s2 = other.getAttributeValue();
            // When both values are of the same class among MutableString, String and
            // BinaryAsciiString, that class's equals is used. Every other pairing goes to
            // CharSequenceUtils.equals, including two StringBuilders produced by copyFrom, because
            // StringBuilder.equals compares identity only.
            if ((s1 instanceof MutableString && s2 instanceof MutableString) ||
                (s1 instanceof String && s2 instanceof String) ||
                (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {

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

    @Override
    public int                                      hashCode() {

        int hash = 0;
        
        // The type adds its wire number and the value adds the hash of its text, so equal content
        // hashes equally whatever CharSequence class holds it. For example, ELIGIBILITY (24) with
        // value "A" gives 24 * 31 + 65 = 809.
        if (this.hasAttributeType())
            hash = hash * 31 + (int)this.getAttributeType().getNumber();
        if (this.hasAttributeValue())
            hash = hash * 31 + this.getAttributeValue().toString().hashCode();

        return hash;
    }

    @Override
    public CMEInstrumentAttribute                   copyFrom(RecordInfo template) {

        // A template that is not a CMEInstrumentAttributeInfo leaves this object unchanged, and
        // this is still returned.
        if (template instanceof CMEInstrumentAttributeInfo) {

            CMEInstrumentAttributeInfo                             t = (CMEInstrumentAttributeInfo) template;
            
            if (t.hasAttributeType())
                this.setAttributeType(t.getAttributeType());
            else
                this.nullifyAttributeType();
            
            if (t.hasAttributeValue()) {
                // An existing StringBuilder is cleared and refilled to reuse its buffer; otherwise
                // a new one is created. Either way, after the copy this object does not share the
                // template's CharSequence.
                if (hasAttributeValue() && getAttributeValue() instanceof StringBuilder)
                    ((StringBuilder)getAttributeValue()).setLength(0);
                else
                    setAttributeValue(new StringBuilder());
                ((StringBuilder)this.getAttributeValue()).append(t.getAttributeValue());
            } else
                this.nullifyAttributeValue();

        }

        return this;
    }

    @Override
    public String                                   toString() {

        StringBuilder                                       str = new StringBuilder();

        return toString(str).toString();
    }

    @Override
    public StringBuilder                            toString(StringBuilder str) {

        // Produces JSON-like text such as { "$type":  "CMEInstrumentAttribute", "attributeType":
        // "ELIGIBILITY" } and leaves out absent fields. The value is appended between quotes as
        // is, without escaping.
        str.append("{ \"$type\": ");
        str.append(" \"");
        str.append("CMEInstrumentAttribute");
        str.append("\"");


        
        if (this.hasAttributeType()) {
            str.append(", ");
            str.append("\"attributeType\": ");
            str.append("\"").append(this.getAttributeType()).append("\"");
        }
        
        if (this.hasAttributeValue()) {
            str.append(", ");
            str.append("\"attributeValue\": ");
            str.append("\"").append(this.getAttributeValue()).append("\"");
        }


        str.append("}");

        return str;
    }

}
