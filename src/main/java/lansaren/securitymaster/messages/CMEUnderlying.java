/*
 * Holds a CME underlying reference as two optional text fields, a symbol and a security, each
 * absent when its field is null. The setters store the caller's CharSequence as given, while
 * copyFrom copies the characters into StringBuilder buffers owned by this record and reuses those
 * buffers on later copies. equals and hashCode work on text content whatever the CharSequence
 * class, which keeps a record and its clone consistent with each other. toString renders the
 * present fields as a JSON-like object, and nullify and reset both leave the two fields null.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

/**
 * The schema annotations on the class and on each getter bind these fields to the named schema
 * element, with both fields declared nullable to match the null-as-absent rule.
 */
@SchemaElement (
    name = "lansaren.securitymaster.messages.CMEUnderlying",
    title = "CME Underlying"
)
@SuppressWarnings("unused")
public
class CMEUnderlying implements CMEUnderlyingInterface
{

    public static final String                              CLASS_NAME =
        CMEUnderlying.class.getName ();

    // null means absent. equals, hashCode, copyFrom and toString each test presence before reading
    // a value, so a null never reaches length() or toString().
    protected CharSequence                                  underlyingSymbol = null;
    protected CharSequence                                  underlyingSecurity = null;

    @Override
    @SchemaElement (name = "underlyingSymbol", title = "Instrument Attribute Value")
    @SchemaType (isNullable = true)
    public CharSequence                         getUnderlyingSymbol () {
        // Returns the stored reference itself. That may be a String, a caller's buffer, or the
        // StringBuilder that copyFrom fills, and a caller holding that builder sees later copyFrom
        // changes.
        return underlyingSymbol;
    }

    @Override
    public void                                 setUnderlyingSymbol (
                                                    final CharSequence value
                                                )
    {
        // Keeps the caller's object without copying it. A later copyFrom that finds a
        // StringBuilder here clears and refills that same builder, so a builder passed in through
        // this setter is overwritten by the copy.
        this.underlyingSymbol = value;
    }

    @Override
    public boolean                              hasUnderlyingSymbol () {
        return underlyingSymbol != null;
    }

    @Override
    public void                                 nullifyUnderlyingSymbol () {
        this.underlyingSymbol = null;
    }

    @Override
    @SchemaElement (name = "underlyingSecurity", title = "Underlying Security")
    @SchemaType (isNullable = true)
    public CharSequence                         getUnderlyingSecurity () {
        return underlyingSecurity;
    }

    @Override
    public void                                 setUnderlyingSecurity (
                                                    final CharSequence value
                                                )
    {
        this.underlyingSecurity = value;
    }

    @Override
    public boolean                              hasUnderlyingSecurity () {
        return underlyingSecurity != null;
    }

    @Override
    public void                                 nullifyUnderlyingSecurity () {
        this.underlyingSecurity = null;
    }

    // clone builds its copy through this factory, so a subclass that overrides it gets clones of
    // its own class, with the fields then filled by copyFrom.
    protected CMEUnderlying                createInstance () {
        return new CMEUnderlying ();
    }

    @Override
    public CMEUnderlying                  nullify () {
        nullifyUnderlyingSymbol ();
        nullifyUnderlyingSecurity ();

        return this;
    }

    // Same end state as nullify, since both fields become null. reset assigns the fields directly
    // instead of calling the nullify methods, so overrides of those methods do not run here.
    @Override
    public CMEUnderlying                  reset () {
        this.underlyingSymbol = null;
        this.underlyingSecurity = null;

        return this;
    }

    @Override
    public CMEUnderlying                 clone () {
        // The new instance starts with null fields, so copyFrom gives it fresh StringBuilder
        // copies of the text rather than the source's references.
        final CMEUnderlying t = createInstance ();
        t.copyFrom (this);
        return t;
    }

    @Override
    public boolean                              equals (final Object obj) {
        if (this == obj)
            return (true);
        // Any CMEUnderlyingInfo is accepted, not only this class, so a different implementation
        // holding the same text can compare equal.
        if (!(obj instanceof CMEUnderlyingInfo))
            return (false);

        final CMEUnderlyingInfo other = (CMEUnderlyingInfo) obj;

        // Presence must match first: absent on one side and present on the other is unequal, while
        // both absent skips the text comparison.
        if (
            hasUnderlyingSymbol () !=
            other.hasUnderlyingSymbol ()
        )
        {
            return (false);
        } else if (hasUnderlyingSymbol ()) {

            // Unequal lengths cannot hold equal text, so this exits before the character
            // comparison.
            if (
                getUnderlyingSymbol ().length () !=
                other.getUnderlyingSymbol ().length ()
            )
            {
                return (false);
            }

            /**
             *  Strings of the same type are compared with their equals method,
             *  mixed types with CharSequenceUtils.
             */
            final CharSequence
                s1 = getUnderlyingSymbol (),
                s2 = other.getUnderlyingSymbol ();

            // StringBuilder.equals compares identity, so two builders with the same text would be
            // unequal through the first branch. StringBuilder is not in this list, so the builders
            // that copyFrom creates are always compared through CharSequenceUtils.equals.
            if (
                ((s1 instanceof MutableString) && (s2 instanceof MutableString)) ||
                ((s1 instanceof String) && (s2 instanceof String)) ||
                ((s1 instanceof BinaryAsciiString) && (s2 instanceof BinaryAsciiString))
            )
            {

                if (!s1.equals(s2)) return false;

            } else if (!CharSequenceUtils.equals (s1, s2)) {

                return (false);
            }

        }

        // The security field goes through the same presence, length and type-based steps as the
        // symbol.
        if (
            hasUnderlyingSecurity () !=
            other.hasUnderlyingSecurity ()
        )
        {
            return (false);
        } else if (hasUnderlyingSecurity ()) {

            if (
                getUnderlyingSecurity ().length () !=
                other.getUnderlyingSecurity ().length ()
            )
            {
                return (false);
            }

            /**
             *  Strings of the same type are compared with their equals method,
             *  mixed types with CharSequenceUtils.
             */
            final CharSequence
                s1 = getUnderlyingSecurity (),
                s2 = other.getUnderlyingSecurity ();

            if (
                ((s1 instanceof MutableString) && (s2 instanceof MutableString)) ||
                ((s1 instanceof String) && (s2 instanceof String)) ||
                ((s1 instanceof BinaryAsciiString) && (s2 instanceof BinaryAsciiString))
            )
            {

                if (!s1.equals(s2)) return false;

            } else if (!CharSequenceUtils.equals (s1, s2)) {

                return (false);
            }

        }


        return (true);
    }

    @Override
    public int                                  hashCode () {
        // Starts at 0 and folds in each present field with the usual multiply-by-31 step, and
        // absent fields add nothing. Example: symbol "A" alone gives 0*31 + 65 = 65, and both
        // fields absent give 0.
        int hash = 0;

        if (hasUnderlyingSymbol ()) {
            // Hashing toString() makes the result depend only on the characters, so a String and a
            // StringBuilder holding the same text get the same hash.
            hash = hash * 31 + getUnderlyingSymbol ().toString ().hashCode ();
        }

        if (hasUnderlyingSecurity ()) {
            hash = hash * 31 + getUnderlyingSecurity ().toString ().hashCode ();
        }


        return (hash);
    }

    @Override
    public CMEUnderlying                copyFrom (
                                                    final RecordInfo template
                                                )
    {
        // A template that is not a CMEUnderlyingInfo is ignored, and this record is returned
        // unchanged with no exception.
        if (template instanceof CMEUnderlyingInfo) {

            final CMEUnderlyingInfo t =
                (CMEUnderlyingInfo) template;

            // The template's presence is mirrored, so a field absent in the template is cleared
            // here instead of keeping its old value.
            if (t.hasUnderlyingSymbol ()) {

                // An existing builder is emptied and reused, so repeated copies into one record
                // allocate no new builder; any other held value, such as a String, is replaced by
                // a new StringBuilder. In both cases the characters are copied, so later changes
                // to the template's value are not seen here.
                if (hasUnderlyingSymbol () && getUnderlyingSymbol () instanceof StringBuilder) {
                    ((StringBuilder) getUnderlyingSymbol ()).setLength(0);
                } else {
                    setUnderlyingSymbol (new StringBuilder ());
                }
                ((StringBuilder) getUnderlyingSymbol ()).append (
                    t.getUnderlyingSymbol ()
                );
            } else {
                nullifyUnderlyingSymbol ();
            }

            if (t.hasUnderlyingSecurity ()) {

                if (hasUnderlyingSecurity () && getUnderlyingSecurity () instanceof StringBuilder) {
                    ((StringBuilder) getUnderlyingSecurity ()).setLength(0);
                } else {
                    setUnderlyingSecurity (new StringBuilder ());
                }
                ((StringBuilder) getUnderlyingSecurity ()).append (
                    t.getUnderlyingSecurity ()
                );
            } else {
                nullifyUnderlyingSecurity ();
            }

        }


        return (this);
    }

    @Override
    public String                               toString () {
        // The StringBuilder overload returns the builder it was given, so the text is built once
        // and converted at the end.
        final StringBuilder str = new StringBuilder ();
        return (toString (str).toString ());
    }

    @Override
    public StringBuilder                        toString (
                                                    final StringBuilder str
                                                )
    {

        // The type tag comes first and only present fields follow, each value appended as it is
        // inside quotes. Example with only symbol ES: { "$type":  "CMEUnderlying",
        // "underlyingSymbol": "ES"}.
        str.append ("{ \"$type\":  \"CMEUnderlying\"");

        if (hasUnderlyingSymbol ()) {
            str
                .append (", \"underlyingSymbol\": \"")
                .append (getUnderlyingSymbol ())
                .append ("\"");
        }

        if (hasUnderlyingSecurity ()) {
            str
                .append (", \"underlyingSecurity\": \"")
                .append (getUnderlyingSecurity ())
                .append ("\"");
        }


        str.append ("}");

        return (str);
    }

}
