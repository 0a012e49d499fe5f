/*
 * Holds a contract count and two Decimal64 margins as a standalone record. Each field marks
 * absence with an in-band sentinel instead of a wrapper object. Each field is reached only through
 * its has, get, set and nullify methods. equals, hashCode, copyFrom and toString each skip or copy
 * the absence of any field whose has-method is false. clone takes a blank object from
 * createInstance and fills it with copyFrom, so the copying rules live in one place.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

@SchemaElement(
    name = "lansaren.securitymaster.messages.CryptoFacilitiesMarginLevel",
    title = "Crypto Facilities Margin Level"
)
public class CryptoFacilitiesMarginLevel implements CryptoFacilitiesMarginLevelInterface {
    public static final String CLASS_NAME = CryptoFacilitiesMarginLevel.class.getName();

    /**
     * Integer.MIN_VALUE is the absent marker, so it cannot be stored as a real count.
     * setContracts(Integer.MIN_VALUE) reads back as absent.
     */
    protected int contracts = Integer.MIN_VALUE;
    /**
     * The margins are Decimal64 values packed into longs, and Decimal64Utils.NULL marks a margin
     * as absent.
     */
    protected long initialMargin = Decimal64Utils.NULL;
    protected long maintenanceMargin = Decimal64Utils.NULL;

    @SchemaElement(
        name = "contracts",
        title = "Contracts"
    )
    @SchemaType(
        encoding = "SIGNED(32)",
        isNullable = true
    )
    public int getContracts() {
        return this.contracts;
    }

    public void setContracts(int value) {
        this.contracts = value;
    }

    public boolean hasContracts() {
        return this.contracts != Integer.MIN_VALUE;
    }

    public void nullifyContracts() {
        this.contracts = Integer.MIN_VALUE;
    }

    @SchemaElement(
        name = "initialMargin",
        title = "Initial Margin"
    )
    @SchemaType(
        encoding = "DECIMAL64",
        isNullable = true,
        dataType = SchemaDataType.FLOAT
    )
    public long getInitialMargin() {
        return this.initialMargin;
    }

    public void setInitialMargin(long value) {
        this.initialMargin = value;
    }

    public boolean hasInitialMargin() {
        return this.initialMargin != Decimal64Utils.NULL;
    }

    public void nullifyInitialMargin() {
        this.initialMargin = Decimal64Utils.NULL;
    }

    @SchemaElement(
        name = "maintenanceMargin",
        title = "Maintenance Margin"
    )
    @SchemaType(
        encoding = "DECIMAL64",
        isNullable = true,
        dataType = SchemaDataType.FLOAT
    )
    public long getMaintenanceMargin() {
        return this.maintenanceMargin;
    }

    public void setMaintenanceMargin(long value) {
        this.maintenanceMargin = value;
    }

    public boolean hasMaintenanceMargin() {
        return this.maintenanceMargin != Decimal64Utils.NULL;
    }

    public void nullifyMaintenanceMargin() {
        this.maintenanceMargin = Decimal64Utils.NULL;
    }

    /**
     * Factory used by clone. A subclass that overrides it makes clone return the subclass type.
     */
    protected CryptoFacilitiesMarginLevel createInstance() {
        return new CryptoFacilitiesMarginLevel();
    }

    /**
     * nullify and reset leave the record in the same state, with all three fields absent.
     */
    public CryptoFacilitiesMarginLevel nullify() {
        this.nullifyContracts();
        this.nullifyInitialMargin();
        this.nullifyMaintenanceMargin();
        return this;
    }

    public CryptoFacilitiesMarginLevel reset() {
        this.contracts = Integer.MIN_VALUE;
        this.initialMargin = Decimal64Utils.NULL;
        this.maintenanceMargin = Decimal64Utils.NULL;
        return this;
    }

    public CryptoFacilitiesMarginLevel clone() {
        CryptoFacilitiesMarginLevel t = this.createInstance();
        // Copying goes through copyFrom, so clone and copyFrom share one set of copying rules.
        t.copyFrom(this);
        return t;
    }

    /**
     * Accepts any CryptoFacilitiesMarginLevelInfo, not only this class. For each field it checks
     * presence first, then value, and the first mismatch returns false.
     */
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CryptoFacilitiesMarginLevelInfo)) {
            return false;
        } else {
            CryptoFacilitiesMarginLevelInfo other = (CryptoFacilitiesMarginLevelInfo)obj;
            if (this.hasContracts() != other.hasContracts()) {
                return false;
            } else {
                if (this.hasContracts()) {
                    if (this.getContracts() != other.getContracts()) {
                        return false;
                    }
                }

                if (this.hasInitialMargin() != other.hasInitialMargin()) {
                    return false;
                } else {
                    if (this.hasInitialMargin()) {
                        // Margin values are compared with Decimal64Utils.equals instead of == on
                        // the longs.
                        if (!Decimal64Utils.equals(this.getInitialMargin(), other.getInitialMargin())) {
                            return false;
                        }
                    }

                    if (this.hasMaintenanceMargin() != other.hasMaintenanceMargin()) {
                        return false;
                    } else {
                        if (this.hasMaintenanceMargin()) {
                            if (!Decimal64Utils.equals(this.getMaintenanceMargin(), other.getMaintenanceMargin())) {
                                return false;
                            }
                        }

                        return true;
                    }
                }
            }
        }
    }

    public int hashCode() {
        // Starts at 0 and folds in only the present fields, each as hash*31+value. For example,
        // contracts=5 with both margins absent gives 0*31+5 = 5, and a record with every field
        // absent hashes to 0.
        int hash = 0;
        if (this.hasContracts()) {
            hash = hash * 31 + this.getContracts();
        }

        if (this.hasInitialMargin()) {
            // The >>> operator binds tighter than ^, so this computes bits ^ (bits >>> 32). That
            // folds the high and low 32-bit halves together, as Long.hashCode does, before
            // narrowing to int.
            hash = hash * 31 + (int)(this.getInitialMargin() ^ this.getInitialMargin() >>> 32);
        }

        if (this.hasMaintenanceMargin()) {
            hash = hash * 31 + (int)(this.getMaintenanceMargin() ^ this.getMaintenanceMargin() >>> 32);
        }

        return hash;
    }

    public CryptoFacilitiesMarginLevel copyFrom(final RecordInfo template) {
        // A template of any other type leaves this record unchanged, and this record is still
        // returned.
        if (template instanceof CryptoFacilitiesMarginLevelInfo) {
            CryptoFacilitiesMarginLevelInfo t = (CryptoFacilitiesMarginLevelInfo)template;
            // Each field copies the template's presence. An absent template field clears this
            // field through its nullify method.
            if (t.hasContracts()) {
                this.setContracts(t.getContracts());
            } else {
                this.nullifyContracts();
            }

            if (t.hasInitialMargin()) {
                this.setInitialMargin(t.getInitialMargin());
            } else {
                this.nullifyInitialMargin();
            }

            if (t.hasMaintenanceMargin()) {
                this.setMaintenanceMargin(t.getMaintenanceMargin());
            } else {
                this.nullifyMaintenanceMargin();
            }
        }

        return this;
    }

    public String toString() {
        StringBuilder str = new StringBuilder();
        return this.toString(str).toString();
    }

    public StringBuilder toString(final StringBuilder str) {
        // Uses the same JSON-style layout as the index record: the type tag, then only the present
        // fields. The margins go through Decimal64Utils.appendTo, so the decimal value is written
        // instead of the raw long.
        str.append("{ \"$type\":  \"CryptoFacilitiesMarginLevel\"");
        if (this.hasContracts()) {
            str.append(", \"contracts\": ").append(this.getContracts());
        }

        if (this.hasInitialMargin()) {
            str.append(", \"initialMargin\": ");
            Decimal64Utils.appendTo(this.getInitialMargin(), str);
        }

        if (this.hasMaintenanceMargin()) {
            str.append(", \"maintenanceMargin\": ");
            Decimal64Utils.appendTo(this.getMaintenanceMargin(), str);
        }

        str.append("}");
        return str;
    }
}
