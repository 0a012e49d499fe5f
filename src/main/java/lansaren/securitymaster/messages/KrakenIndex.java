/*
 * Holds a Kraken index security record as a mutable message. It adds four nullable fields (vendor
 * symbol, vendor security type, tradeable flag and isIn) to what CryptoIndex carries. Each field
 * has get, set, has and nullify methods, and a field is absent when it is null, or -1 for the
 * tradeable byte. nullify, reset, copyFrom, equals and hashCode each call the superclass first and
 * then handle the four local fields, so inherited and local state move together. clone builds a
 * fresh instance through createInstance and fills it with copyFrom, and toString writes the
 * present fields as a JSON-like object.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

@Vendors("KRAKENFUT")
@SchemaElement(
    name        = "lansaren.securitymaster.messages.KrakenIndex",
    title       = "Kraken Index"
)
public class KrakenIndex extends CryptoIndex implements KrakenIndexInterface {
    /**
     * Fully qualified class name, computed once when the class loads.
     */
    public static final String CLASS_NAME = KrakenIndex.class.getName();

    /**
     * The setter stores the caller's reference as given, while copyFrom replaces it with a
     * StringBuilder owned by this record and reuses that buffer on later copies.
     */
    protected CharSequence vendorSymbol = null;

    protected CharSequence vendorSecurityType = null;

    // -1 = null, 0 = false, 1 = true
    protected byte tradeable = -1;

    /**
     * Null means absent, as with the other two text fields.
     */
    protected CharSequence isIn = null;


    @SchemaElement(
        name        = "vendorSymbol",
        title       = "Vendor Symbol"
    )
    @SchemaType(
        isNullable                  = true
    )
    public CharSequence getVendorSymbol() {
        return vendorSymbol;
    }

    public void setVendorSymbol(CharSequence value) {
        this.vendorSymbol = value;
    }

    public boolean hasVendorSymbol() {
        return this.vendorSymbol != null;
    }

    public void nullifyVendorSymbol() {
        this.vendorSymbol = null;
    }

    @SchemaElement(
        name        = "vendorSecurityType",
        title       = "Vendor Security Type"
    )
    @SchemaType(
        isNullable                  = true
    )
    public CharSequence getVendorSecurityType() {
        return vendorSecurityType;
    }

    public void setVendorSecurityType(CharSequence value) {
        this.vendorSecurityType = value;
    }

    public boolean hasVendorSecurityType() {
        return this.vendorSecurityType != null;
    }

    public void nullifyVendorSecurityType() {
        this.vendorSecurityType = null;
    }

    @SchemaElement(
        name        = "tradeable",
        title       = "Tradeable"
    )
    @SchemaType(
        isNullable                  = true
    )
    public boolean isTradeable() {
        // Returns false both when the flag is false and when it is absent (-1), so callers must
        // check hasTradeable to tell the two apart.
        return this.tradeable == 1;
    }

    public void setTradeable(boolean value) {
        // Only 1 or 0 is stored, so a set value never collides with the -1 absent marker.
        this.tradeable = (byte)(value ? 1 : 0);
    }

    public boolean hasTradeable() {
        return this.tradeable != -1;
    }

    public void nullifyTradeable() {
        this.tradeable = -1;
    }

    @SchemaElement(
        name        = "isIn",
        title       = "Is In"
    )
    @SchemaType(
        isNullable                  = true
    )
    public CharSequence getIsIn() {
        return isIn;
    }

    public void setIsIn(CharSequence value) {
        this.isIn = value;
    }

    public boolean hasIsIn() {
        return this.isIn != null;
    }

    public void nullifyIsIn() {
        this.isIn = null;
    }

    /**
     * Used by clone, so a subclass that overrides this makes clone produce its own type.
     */
    protected KrakenIndex         createInstance() {
        return (new KrakenIndex());
    }

    @Override
    public KrakenIndex nullify() {
        // Superclass fields are cleared first, then the four local ones, through their nullify
        // methods.
        super.nullify();
        nullifyVendorSymbol();
        nullifyVendorSecurityType();
        nullifyTradeable();
        nullifyIsIn();
        return this;
    }

    @Override
    public KrakenIndex reset() {
        // For the local fields this writes the same absent markers as nullify, but assigns them
        // directly instead of calling the nullify methods, which a subclass could override.
        super.reset();
        this.vendorSymbol = null;
        this.vendorSecurityType = null;
        this.tradeable = -1;
        this.isIn = null;
        return this;
    }

    @Override
    public KrakenIndex clone() {
        // For the four local fields the clone shares no text buffers with this record: its fields
        // start null, so copyFrom appends each present value into a new StringBuilder.
        KrakenIndex t = createInstance();
        t.copyFrom(this);
        return t;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        // The inherited comparison runs before the type check, so an object that fails it is
        // rejected before any Kraken field is read.
        boolean superEquals = super.equals(obj);
        if (!superEquals)
            return false;

        // Any KrakenIndexInfo can compare equal, not only a KrakenIndex, so another implementation
        // holding the same values matches.
        if (!(obj instanceof KrakenIndexInfo))
            return false;

        KrakenIndexInfo other = (KrakenIndexInfo)obj;
        if (hasVendorSymbol() != other.hasVendorSymbol())
            return false;
        if (hasVendorSymbol()) {
            // Both sides are known to be present here because the has-checks matched, and a length
            // mismatch rejects early without comparing characters.
            if (getVendorSymbol().length() !=  other.getVendorSymbol().length())
                return false;
            CharSequence s1 = getVendorSymbol();
            CharSequence s2 = other.getVendorSymbol();
            // When both sides share one of these three concrete types their own equals is used.
            // Other pairs, such as a String against the StringBuilder that copyFrom creates, go to
            // CharSequenceUtils.equals, because StringBuilder.equals compares identity only.
            if ( (s1  instanceof MutableString && s2  instanceof MutableString) || (s1  instanceof String && s2  instanceof String) ||
                (s1  instanceof BinaryAsciiString && s2  instanceof BinaryAsciiString) ) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        if (hasVendorSecurityType() != other.hasVendorSecurityType())
            return false;
        if (hasVendorSecurityType()) {
            if (getVendorSecurityType().length() !=  other.getVendorSecurityType().length())
                return false;
            CharSequence s1 = getVendorSecurityType();
            CharSequence s2 = other.getVendorSecurityType();
            if ( (s1  instanceof MutableString && s2  instanceof MutableString) || (s1  instanceof String && s2  instanceof String) ||
                (s1  instanceof BinaryAsciiString && s2  instanceof BinaryAsciiString) ) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        // Absent on both sides counts as equal, and the flag value is compared only when both
        // sides have one.
        if (hasTradeable() != other.hasTradeable())
            return false;
        if (hasTradeable()) {
            if (this.isTradeable() != other.isTradeable())
                return false;
        }
        if (hasIsIn() != other.hasIsIn())
            return false;
        if (hasIsIn()) {
            if (getIsIn().length() !=  other.getIsIn().length())
                return false;
            CharSequence s1 = getIsIn();
            CharSequence s2 = other.getIsIn();
            if ( (s1  instanceof MutableString && s2  instanceof MutableString) || (s1  instanceof String && s2  instanceof String) ||
                (s1  instanceof BinaryAsciiString && s2  instanceof BinaryAsciiString) ) {
                if (!s1.equals(s2))
                    return false;
            } else {
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Text fields are hashed through toString, so a String and a StringBuilder holding the
        // same characters give the same hash. Absent fields are skipped. For example, with only
        // tradeable set to true locally, hash = super.hashCode() * 31 + 1231, where 1231 and 1237
        // are the values Boolean.hashCode gives for true and false.
        int hash = super.hashCode();
        if (hasVendorSymbol())
            hash = hash * 31 + getVendorSymbol().toString().hashCode();
        if (hasVendorSecurityType())
            hash = hash * 31 + getVendorSecurityType().toString().hashCode();
        if (hasTradeable())
            hash = hash * 31 + (isTradeable() ? 1231 : 1237);
        if (hasIsIn())
            hash = hash * 31 + getIsIn().toString().hashCode();
        return hash;
    }

    @Override
    public KrakenIndex copyFrom(RecordInfo template) {
        // Inherited fields are copied for any template, but when the template is not a
        // KrakenIndexInfo the four local fields keep their current values.
        super.copyFrom(template);
        if (template instanceof KrakenIndexInfo) {
            KrakenIndexInfo t = (KrakenIndexInfo)template;
            if (t.hasVendorSymbol()) {
                // An existing StringBuilder is emptied and refilled, so repeated copies reuse one
                // buffer. Any other CharSequence, which may belong to whoever called the setter,
                // is swapped for a new StringBuilder rather than written into.
                if (hasVendorSymbol() && getVendorSymbol() instanceof StringBuilder)
                    ((StringBuilder)getVendorSymbol()).setLength(0);
                else
                    setVendorSymbol(new StringBuilder());
                ((StringBuilder)getVendorSymbol()).append(t.getVendorSymbol());
            } else {
                // An absent source field clears the local one, so after the copy each field's
                // presence matches the template.
                nullifyVendorSymbol();
            }
            if (t.hasVendorSecurityType()) {
                if (hasVendorSecurityType() && getVendorSecurityType() instanceof StringBuilder)
                    ((StringBuilder)getVendorSecurityType()).setLength(0);
                else
                    setVendorSecurityType(new StringBuilder());
                ((StringBuilder)getVendorSecurityType()).append(t.getVendorSecurityType());
            } else {
                nullifyVendorSecurityType();
            }
            // The flag is a primitive, so it is copied by value with no buffer handling.
            if (t.hasTradeable())
                setTradeable(t.isTradeable());
            else
                nullifyTradeable();
            if (t.hasIsIn()) {
                if (hasIsIn() && getIsIn() instanceof StringBuilder)
                    ((StringBuilder)getIsIn()).setLength(0);
                else
                    setIsIn(new StringBuilder());
                ((StringBuilder)getIsIn()).append(t.getIsIn());
            } else {
                nullifyIsIn();
            }
        }
        return this;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        return(toString(str).toString());
    }

    public StringBuilder toString(StringBuilder str) {
        // Appends to the caller's builder and returns it, so several records can share one buffer.
        // Local fields come first and inherited ones after them, and an absent field is left out
        // entirely rather than written as null.
        str.append("{ \"$type\":  \"KrakenIndex\"");

        if (hasVendorSymbol())
            str.append(", \"vendorSymbol\": \"").append(getVendorSymbol()).append("\"");
        if (hasVendorSecurityType())
            str.append(", \"vendorSecurityType\": \"").append(getVendorSecurityType()).append("\"");
        if (hasTradeable())
            str.append(", \"tradeable\": ").append(this.isTradeable());
        if (hasIsIn())
            str.append(", \"isIn\": \"").append(getIsIn()).append("\"");

        if (hasVendorName())
        str.append(", \"vendorName\": \"").append(getVendorName()).append("\"");
        if (hasSecurity())
            str.append(", \"security\": \"").append(getSecurity()).append("\"");
        if (hasVendorFeedSecurity())
            str.append(", \"vendorFeedSecurity\": \"").append(getVendorFeedSecurity()).append("\"");
        if (hasVendorStatus())
            str.append(", \"vendorStatus\": \"").append(getVendorStatus()).append("\"");
        if (hasOrderPricePrecision()) {
            str.append(", \"orderPricePrecision\": ");
            // The precision is a Decimal64 held in a long, so Decimal64Utils formats it as a
            // decimal instead of the raw long being appended.
            Decimal64Utils.appendTo(getOrderPricePrecision(), str);
        }
        if (hasExchangeId())
            str.append(", \"exchangeId\": \"").append(getExchangeId()).append("\"");
        if (hasBrokerID())
            str.append(", \"brokerID\": \"").append(getBrokerID()).append("\"");
        if (hasName())
            str.append(", \"name\": \"").append(getName()).append("\"");
        if (hasMultiplier())
            str.append(", \"multiplier\": ").append(this.getMultiplier());
        if (hasTick())
            str.append(", \"tick\": ").append(this.getTick());
        if (hasIssueDate())
            str.append(", \"issueDate\": \"").append(this.getIssueDate()).append("\"");
        if (hasInactiveDate())
            str.append(", \"inactiveDate\": \"").append(this.getInactiveDate()).append("\"");
        if (hasCurrencyCode())
            str.append(", \"currencyCode\": ").append(this.getCurrencyCode());
        if (hasCurrencyAlphanumeric())
            str.append(", \"currencyAlphanumeric\": ").append(this.getCurrencyAlphanumeric());
        if (hasCalendar())
            str.append(", \"calendar\": \"").append(getCalendar()).append("\"");
        // Written under the key timestamp. formatNanos builds the text from the millisecond value
        // and getNanoTime narrowed to int.
        if (hasTimeStampMs())
            str.append(", \"timestamp\": \"").append(formatNanos(getTimeStampMs(), (int)getNanoTime())).append("\"");
        if (hasInstrumentType())
            str.append(", \"instrumentType\": \"").append(this.getInstrumentType()).append("\"");
        if (hasSymbol())
            str.append(", \"symbol\": \"").append(getSymbol()).append("\"");
        str.append("}");

        return(str);
    }
}
