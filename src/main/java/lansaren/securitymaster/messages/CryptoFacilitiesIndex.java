/*
 * Holds a crypto index record that adds four optional fields to CryptoIndex: vendor symbol, vendor
 * security type, a tradeable flag and isIn. Every field marks absence with null or a sentinel and
 * has its own has, set and nullify methods. nullify, reset, copyFrom, equals and hashCode call the
 * CryptoIndex version first and then handle the four local fields, so inherited and local state
 * move together. toString writes the local fields and then the inherited ones through their
 * accessors. clone gets a blank object from createInstance and fills it with copyFrom.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

/**
 * The schema name is the fully qualified class name. The vendor annotation tags the type with a
 * single vendor code.
 */
@SchemaElement(
    name = "lansaren.securitymaster.messages.CryptoFacilitiesIndex",
    title = "Crypto Facilities Index"
)
@Vendors(value = {"CRYPTOFS"})
public class CryptoFacilitiesIndex extends CryptoIndex implements CryptoFacilitiesIndexInterface {
    public static final String CLASS_NAME = CryptoFacilitiesIndex.class.getName();

    // Each text field holds whatever CharSequence its setter was given. Null is the absent marker
    // that the matching has-method tests.
    protected CharSequence vendorSymbol = null;
    protected CharSequence vendorSecurityType = null;
    // Three states are stored in one byte: -1 means absent, 0 means false and 1 means true. A byte
    // is used instead of a boolean so that hasTradeable can tell an unset flag from false.
    protected byte tradeable = (byte)-1;
    protected CharSequence isIn = null;

    @SchemaElement(
        name = "vendorSymbol",
        title = "Vendor Symbol"
    )
    @SchemaType(
        isNullable = true
    )
    public CharSequence getVendorSymbol() {
        // Returns the stored reference itself, and null when the field is absent.
        return vendorSymbol;
    }

    public void setVendorSymbol(CharSequence value) {
        // Stores the reference without copying it. If a caller passes a StringBuilder and changes
        // it later, this record sees the change.
        this.vendorSymbol = value;
    }

    public boolean hasVendorSymbol() {
        return this.vendorSymbol != null;
    }

    public void nullifyVendorSymbol() {
        this.vendorSymbol = null;
    }

    @SchemaElement(
        name = "vendorSecurityType",
        title = "Vendor Security Type"
    )
    @SchemaType(
        isNullable = true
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
        name = "tradeable",
        title = "Tradeable"
    )
    @SchemaType(
        isNullable = true
    )
    public boolean isTradeable() {
        // An absent flag (-1) reads as false here. Call hasTradeable first to tell an unset flag
        // from a false one.
        return this.tradeable == (byte)1;
    }

    public void setTradeable(boolean value) {
        // Maps true to 1 and false to 0, so a set flag can never equal the -1 absent marker.
        this.tradeable = (byte)(value ? 1 : 0);
    }

    public boolean hasTradeable() {
        return this.tradeable != (byte)-1;
    }

    public void nullifyTradeable() {
        this.tradeable = (byte)-1;
    }

    @SchemaElement(
        name = "isIn",
        title = "Is In"
    )
    @SchemaType(
        isNullable = true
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

    // Factory used by clone. A subclass that overrides it makes clone return the subclass type.
    protected CryptoFacilitiesIndex createInstance() {
        return new CryptoFacilitiesIndex();
    }

    public CryptoFacilitiesIndex nullify() {
        // Clears the inherited fields through CryptoIndex first, then the four local fields.
        super.nullify();
        this.nullifyVendorSymbol();
        this.nullifyVendorSecurityType();
        this.nullifyTradeable();
        this.nullifyIsIn();
        return this;
    }

    public CryptoFacilitiesIndex reset() {
        // Writes the sentinels directly instead of calling the nullify methods. The local fields
        // end up in the same state nullify leaves them in.
        super.reset();
        this.vendorSymbol = null;
        this.vendorSecurityType = null;
        this.tradeable = (byte)-1;
        this.isIn = null;
        return this;
    }

    public CryptoFacilitiesIndex clone() {
        CryptoFacilitiesIndex t = this.createInstance();
        // The clone gets its contents through copyFrom, so its text fields are new StringBuilders
        // holding the same characters. They are not shared with this record.
        t.copyFrom(this);
        return t;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            // The inherited fields are compared first. The four local fields are checked only if
            // that comparison passes, and the first mismatch returns false.
            boolean superEquals = super.equals(obj);
            if (!superEquals) {
                return false;
            } else if (!(obj instanceof CryptoFacilitiesIndexInfo)) {
                return false;
            } else {
                CryptoFacilitiesIndexInfo other = (CryptoFacilitiesIndexInfo)obj;
                // Presence must match before values are compared. Two absent fields count as
                // equal.
                if (this.hasVendorSymbol() != other.hasVendorSymbol()) {
                    return false;
                } else {
                    if (this.hasVendorSymbol()) {
                        // Sequences of different length fail here without any character
                        // comparison.
                        if (this.getVendorSymbol().length() != other.getVendorSymbol().length()) {
                            return false;
                        }

                        CharSequence s1 = this.getVendorSymbol();
                        CharSequence s2 = other.getVendorSymbol();
                        // If both sequences are MutableString, both String or both
                        // BinaryAsciiString, that type's own equals is used. Any other pair, such
                        // as a String against a StringBuilder, goes to CharSequenceUtils.equals.
                        if ((!(s1 instanceof MutableString) || !(s2 instanceof MutableString))
                                && (!(s1 instanceof String) || !(s2 instanceof String))
                                && (!(s1 instanceof BinaryAsciiString) || !(s2 instanceof BinaryAsciiString))){
                            if (!CharSequenceUtils.equals(s1, s2)) {
                                return false;
                            }
                        } else {
                            if (!s1.equals(s2)) {
                                return false;
                            }
                        }
                    }

                    if (this.hasVendorSecurityType() != other.hasVendorSecurityType()) {
                        return false;
                    } else {
                        if (this.hasVendorSecurityType()) {
                            if (this.getVendorSecurityType().length() != other.getVendorSecurityType().length()) {
                                return false;
                            }

                            CharSequence s1 = this.getVendorSecurityType();
                            CharSequence s2 = other.getVendorSecurityType();
                            if ((!(s1 instanceof MutableString) || !(s2 instanceof MutableString))
                                    && (!(s1 instanceof String) || !(s2 instanceof String))
                                    && (!(s1 instanceof BinaryAsciiString) || !(s2 instanceof BinaryAsciiString))){
                                if (!CharSequenceUtils.equals(s1, s2)) {
                                    return false;
                                }
                            } else {
                                if (!s1.equals(s2)) {
                                    return false;
                                }
                            }
                        }

                        if (this.hasTradeable() != other.hasTradeable()) {
                            return false;
                        } else {
                            if (this.hasTradeable()) {
                                // The values are compared only when both flags are present,
                                // because an absent flag would read as false and could match a
                                // real false.
                                if (this.isTradeable() != other.isTradeable()) {
                                    return false;
                                }
                            }

                            if (this.hasIsIn() != other.hasIsIn()) {
                                return false;
                            } else {
                                if (this.hasIsIn()) {
                                    if (this.getIsIn().length() != other.getIsIn().length()) {
                                        return false;
                                    }

                                    CharSequence s1 = this.getIsIn();
                                    CharSequence s2 = other.getIsIn();
                                    if ((!(s1 instanceof MutableString) || !(s2 instanceof MutableString))
                                            && (!(s1 instanceof String) || !(s2 instanceof String))
                                            && (!(s1 instanceof BinaryAsciiString) || !(s2 instanceof BinaryAsciiString))){
                                        if (!CharSequenceUtils.equals(s1, s2)) {
                                            return false;
                                        }
                                    } else {
                                        if (!s1.equals(s2)) {
                                            return false;
                                        }
                                    }
                                }

                                // Reached only when every local field matched in presence and in
                                // value.
                                return true;
                            }
                        }
                    }
                }
            }
        }
    }

    public int hashCode() {
        // The hash starts from the CryptoIndex hash and folds in only the present local fields,
        // each as hash*31+value. Absent fields add nothing at all, not even the multiply. For
        // example, a superclass hash of 7 with only tradeable=true set gives 7*31+1231 = 1448.
        int hash = super.hashCode();
        if (this.hasVendorSymbol()) {
            // Text is hashed through toString. A String and a StringBuilder with the same
            // characters therefore hash the same, which matches the content comparison in equals.
            hash = hash * 31 + this.getVendorSymbol().toString().hashCode();
        }

        if (this.hasVendorSecurityType()) {
            hash = hash * 31 + this.getVendorSecurityType().toString().hashCode();
        }

        if (this.hasTradeable()) {
            // 1231 and 1237 are the same constants Boolean.hashCode uses for true and false.
            hash = hash * 31 + (this.isTradeable() ? 1231 : 1237);
        }

        if (this.hasIsIn()) {
            hash = hash * 31 + this.getIsIn().toString().hashCode();
        }

        return hash;
    }

    public CryptoFacilitiesIndex copyFrom(RecordInfo template) {
        // The inherited fields are copied first, whatever type the template is.
        super.copyFrom(template);
        // A template that is not a CryptoFacilitiesIndexInfo leaves the four local fields
        // unchanged.
        if (template instanceof CryptoFacilitiesIndexInfo) {
            CryptoFacilitiesIndexInfo t = (CryptoFacilitiesIndexInfo)template;
            if (t.hasVendorSymbol()) {
                // If this field already holds a StringBuilder, it is emptied and reused. Any other
                // current value is replaced by a new StringBuilder. In both cases the template's
                // characters are copied in, so later changes to the template's sequence do not
                // show here.
                if (this.hasVendorSymbol() && this.getVendorSymbol() instanceof StringBuilder) {
                    ((StringBuilder) this.getVendorSymbol()).setLength(0);
                } else {
                    this.setVendorSymbol(new StringBuilder());
                }

                ((StringBuilder)this.getVendorSymbol()).append(t.getVendorSymbol());
            } else {
                // An absent template field makes this field absent too, so copyFrom copies
                // presence as well as values.
                this.nullifyVendorSymbol();
            }

            if (t.hasVendorSecurityType()) {
                if (this.hasVendorSecurityType() && this.getVendorSecurityType() instanceof StringBuilder) {
                    ((StringBuilder) this.getVendorSecurityType()).setLength(0);
                } else {
                    this.setVendorSecurityType(new StringBuilder());
                }

                ((StringBuilder)this.getVendorSecurityType()).append(t.getVendorSecurityType());
            } else {
                this.nullifyVendorSecurityType();
            }

            if (t.hasTradeable()) {
                this.setTradeable(t.isTradeable());
            } else {
                this.nullifyTradeable();
            }

            if (t.hasIsIn()) {
                if (this.hasIsIn() && this.getIsIn() instanceof StringBuilder) {
                    ((StringBuilder) this.getIsIn()).setLength(0);
                } else {
                    this.setIsIn(new StringBuilder());
                }

                ((StringBuilder)this.getIsIn()).append(t.getIsIn());
            } else {
                this.nullifyIsIn();
            }
        }

        return this;
    }

    public String toString() {
        StringBuilder str = new StringBuilder();
        // Delegates to the StringBuilder overload, which lets callers append into a buffer of
        // their own instead.
        return this.toString(str).toString();
    }

    public StringBuilder toString(StringBuilder str) {
        // Builds a JSON-style object: the type tag first, then one key/value pair per present
        // field. Absent fields are left out entirely. Text values are placed between quotes, while
        // booleans and numbers are written bare.
        str.append("{ \"$type\":  \"CryptoFacilitiesIndex\"");
        if (this.hasVendorSymbol()) {
            str.append(", \"vendorSymbol\": \"").append(this.getVendorSymbol()).append("\"");
        }

        if (this.hasVendorSecurityType()) {
            str.append(", \"vendorSecurityType\": \"").append(this.getVendorSecurityType()).append("\"");
        }

        if (this.hasTradeable()) {
            str.append(", \"tradeable\": ").append(this.isTradeable());
        }

        if (this.hasIsIn()) {
            str.append(", \"isIn\": \"").append(this.getIsIn()).append("\"");
        }

        // The inherited CryptoIndex fields come after the local ones, each written only when its
        // has-method reports it present.
        if (this.hasVendorName()) {
            str.append(", \"vendorName\": \"").append(this.getVendorName()).append("\"");
        }

        if (this.hasSecurity()) {
            str.append(", \"security\": \"").append(this.getSecurity()).append("\"");
        }

        if (this.hasVendorFeedSecurity()) {
            str.append(", \"vendorFeedSecurity\": \"").append(this.getVendorFeedSecurity()).append("\"");
        }

        if (this.hasVendorStatus()) {
            str.append(", \"vendorStatus\": \"").append(this.getVendorStatus()).append("\"");
        }

        if (this.hasOrderPricePrecision()) {
            str.append(", \"orderPricePrecision\": ");
            // Written through Decimal64Utils.appendTo so the decimal value appears, not the raw
            // long.
            Decimal64Utils.appendTo(this.getOrderPricePrecision(), str);
        }

        if (this.hasExchangeId()) {
            str.append(", \"exchangeId\": \"").append(this.getExchangeId()).append("\"");
        }

        if (this.hasBrokerID()) {
            str.append(", \"brokerID\": \"").append(this.getBrokerID()).append("\"");
        }

        if (this.hasName()) {
            str.append(", \"name\": \"").append(this.getName()).append("\"");
        }

        if (this.hasMultiplier()) {
            str.append(", \"multiplier\": ").append(this.getMultiplier());
        }

        if (this.hasTick()) {
            str.append(", \"tick\": ").append(this.getTick());
        }

        if (this.hasIssueDate()) {
            str.append(", \"issueDate\": \"").append(this.getIssueDate()).append("\"");
        }

        if (this.hasInactiveDate()) {
            str.append(", \"inactiveDate\": \"").append(this.getInactiveDate()).append("\"");
        }

        if (this.hasCurrencyCode()) {
            str.append(", \"currencyCode\": ").append(this.getCurrencyCode());
        }

        if (this.hasCurrencyAlphanumeric()) {
            str.append(", \"currencyAlphanumeric\": ").append(this.getCurrencyAlphanumeric());
        }

        if (this.hasCalendar()) {
            str.append(", \"calendar\": \"").append(this.getCalendar()).append("\"");
        }

        if (this.hasTimeStampMs()) {
            // The key is written as "timestamp". Its value is formatNanos applied to the
            // millisecond timestamp and the nano time narrowed to int.
            str.append(", \"timestamp\": \"").append(formatNanos(this.getTimeStampMs(), (int)this.getNanoTime())).append("\"");
        }

        if (this.hasInstrumentType()) {
            str.append(", \"instrumentType\": \"").append(this.getInstrumentType()).append("\"");
        }

        if (this.hasSymbol()) {
            str.append(", \"symbol\": \"").append(this.getSymbol()).append("\"");
        }

        // Closes the object and returns the same builder that was passed in.
        str.append("}");
        return str;
    }
}
