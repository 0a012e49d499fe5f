/*
 * Holds an optional related symbol and related security for a CME instrument as CharSequence
 * fields, with null meaning absent. Setters store whatever sequence they are given, while
 * copyFrom, and therefore clone, copies the text into StringBuilder instances held by the record.
 * hashCode depends only on the characters. equals picks its comparison by the concrete sequence
 * types. toString emits a JSON-like form with only the present fields.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

@SchemaElement(name = "lansaren.securitymaster.messages.CMERelatedInstrument", title="CME Related Instrument")
public class CMERelatedInstrument implements CMERelatedInstrumentInterface {
    public static final String CLASS_NAME     = CMERelatedInstrument.class.getName();

    /**
     * May hold any CharSequence, including a StringBuilder that copyFrom reuses in place.
     */
    protected CharSequence                                   relatedSymbol = null;
    protected CharSequence                                   relatedSecurity = null;

    @Override
    @SchemaElement(name = "relatedSymbol", title="Related Symbol")
    @SchemaType(isNullable = true)
    public CharSequence                                  getRelatedSymbol()                                             {
        return relatedSymbol;
    }

    /**
     * Stores the reference as given, so if the caller later changes a mutable sequence, this
     * record changes too.
     */
    @Override
    public void                                                 setRelatedSymbol(CharSequence value)                            {
        this.relatedSymbol = value;
    }

    @Override
    public boolean                                              hasRelatedSymbol()                                             {
        return this.relatedSymbol != null;
    }

    @Override
    public void                                                 nullifyRelatedSymbol()                                          {
        this.relatedSymbol = null;
    }

    @Override
    @SchemaElement(name = "relatedSecurity", title="Related Security")
    @SchemaType(isNullable = true)
    public CharSequence                                  getRelatedSecurity()                                           {
        return relatedSecurity;
    }

    @Override
    public void                                                 setRelatedSecurity(CharSequence value)                          {
        this.relatedSecurity = value;
    }

    @Override
    public boolean                                              hasRelatedSecurity()                                           {
        return this.relatedSecurity != null;
    }

    @Override
    public void                                                 nullifyRelatedSecurity()                                        {
        this.relatedSecurity = null;
    }

    protected CMERelatedInstrument                                                   createInstance                      () {
        return new CMERelatedInstrument ();
    }

    /**
     * Clears both fields through the nullify methods; reset below assigns null directly and
     * bypasses any override of them.
     */
    @Override
    public CMERelatedInstrument                                                      nullify                             () {

        nullifyRelatedSymbol                                                 ();
        nullifyRelatedSecurity                                               ();

        return this;
    }
    @Override
    public CMERelatedInstrument                                                      reset                               () {

        relatedSymbol                                                        = null;
        relatedSecurity                                                      = null;

        return this;
    }

    /**
     * The new instance starts with null fields, so copyFrom gives it fresh builders and the clone
     * shares no mutable text with this record.
     */
    @Override
    public CMERelatedInstrument                                                      clone                               () {
        CMERelatedInstrument         t = createInstance                     ();
        t.copyFrom                          (this);
        return t;
    }

    /**
     * Accepts any CMERelatedInstrumentInfo. For each field it checks presence, then length as a
     * cheap early exit, then content.
     */
    @Override
    public boolean                                                                  equals                              (Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CMERelatedInstrumentInfo)) {
            return false;
        }
        CMERelatedInstrumentInfo     t = (CMERelatedInstrumentInfo) obj;

        if (hasRelatedSymbol() != t.hasRelatedSymbol()) {
            return false;
        }
        if (hasRelatedSymbol()) {
            if (getRelatedSymbol().length() != t.getRelatedSymbol().length()) {
                return false;
            }
            CharSequence             s1 = getRelatedSymbol();
            CharSequence             s2 = t.getRelatedSymbol();

            // Pairs of the same class among MutableString, String and BinaryAsciiString use their
            // own equals. A StringBuilder, which copyFrom stores, is none of these and keeps the
            // identity equals it inherits from Object. So StringBuilder pairs and mixed pairs go
            // to CharSequenceUtils.equals.
            if (s1 instanceof MutableString && s2 instanceof MutableString ||
                    s1 instanceof String && s2 instanceof String ||
                    s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {

                if (!s1.equals(s2)) {
                    return false;
                }
            } else if (!CharSequenceUtils.equals (s1, s2)) {
                return false;
            }
        }
        if (hasRelatedSecurity() != t.hasRelatedSecurity()) {
            return false;
        }
        if (hasRelatedSecurity()) {
            if (getRelatedSecurity().length() != t.getRelatedSecurity().length()) {
                return false;
            }
            CharSequence             s1 = getRelatedSecurity();
            CharSequence             s2 = t.getRelatedSecurity();

            if (s1 instanceof MutableString && s2 instanceof MutableString ||
                    s1 instanceof String && s2 instanceof String ||
                    s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {

                if (!s1.equals(s2)) {
                    return false;
                }
            } else if (!CharSequenceUtils.equals (s1, s2)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Hashes each present field through toString, so the result depends on the characters and not
     * on the CharSequence class. Example: symbol "A" alone gives "A".hashCode() = 65; symbol "A"
     * with security "B" gives 65*31+66 = 2081.
     */
    @Override
    public int                                                                       hashCode                           () {
        int                          hash = 0;

        if (hasRelatedSymbol()) {
            hash = hash * 31 + getRelatedSymbol().toString().hashCode();
        }
        if (hasRelatedSecurity()) {
            hash = hash * 31 + getRelatedSecurity().toString().hashCode();
        }

        return hash;
    }

    /**
     * Copies text, not references: each present template field is appended into a StringBuilder
     * held by this record. When the field already holds a builder, that builder is emptied and
     * reused; a field holding a String or any other type is replaced by a new builder. Fields
     * absent in the template are cleared, and a template that is not a CMERelatedInstrumentInfo
     * leaves the record unchanged.
     */
    @Override
    public CMERelatedInstrument                                                     copyFrom                            (RecordInfo template) {
        if (template instanceof CMERelatedInstrumentInfo) {
            CMERelatedInstrumentInfo        t = (CMERelatedInstrumentInfo) template;

            if (t.hasRelatedSymbol()) {
                // Reuse mutates the builder in place, so a reference returned earlier by
                // getRelatedSymbol sees the new text.
                if (hasRelatedSymbol() && getRelatedSymbol() instanceof StringBuilder) {
                    ((StringBuilder) getRelatedSymbol()).setLength (0);
                } else {
                    setRelatedSymbol (new StringBuilder ());
                }
                ((StringBuilder) getRelatedSymbol()).append (t.getRelatedSymbol());
            } else {
                nullifyRelatedSymbol();
            }
            if (t.hasRelatedSecurity()) {
                if (hasRelatedSecurity() && getRelatedSecurity() instanceof StringBuilder) {
                    ((StringBuilder) getRelatedSecurity()).setLength (0);
                } else {
                    setRelatedSecurity (new StringBuilder ());
                }
                ((StringBuilder) getRelatedSecurity()).append (t.getRelatedSecurity());
            } else {
                nullifyRelatedSecurity();
            }
        }

        return this;
    }

    @Override
    public String                                                                    toString                            () {
        StringBuilder                str = new StringBuilder ();

        return toString (str).toString ();
    }

    /**
     * Appends values between quotes as they are, e.g. symbol "ABC" alone gives { "$type":
     * "CMERelatedInstrument", "relatedSymbol": "ABC"}.
     */
    @Override
    public StringBuilder                                                            toString                           (StringBuilder str) {

        str.append ("{ \"$type\":  \"CMERelatedInstrument\"");

        if (hasRelatedSymbol()) {
            str.append (", \"relatedSymbol\": \"").append (getRelatedSymbol()).append ("\"");
        }
        if (hasRelatedSecurity()) {
            str.append (", \"relatedSecurity\": \"").append (getRelatedSecurity()).append ("\"");
        }
        str.append ("}");

        return str;
    }
}
