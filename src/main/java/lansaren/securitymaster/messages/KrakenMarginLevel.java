/*
 * Holds one Kraken margin level as a standalone mutable record with an integer contract count and
 * two Decimal64 margin amounts, each of them nullable. Absence is stored in the field itself:
 * Integer.MIN_VALUE marks contracts absent and Decimal64Utils.NULL marks a margin absent. nullify,
 * reset, copyFrom, equals, hashCode and toString all walk these same three fields in the same
 * order. clone creates a fresh instance through createInstance and fills it with copyFrom. Unlike
 * KrakenIndex it has no superclass state to call first.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

@SchemaElement(
        name        = "lansaren.securitymaster.messages.KrakenMarginLevel",
        title       = "Kraken Margin Level"
)
public class KrakenMarginLevel implements KrakenMarginLevelInterface {

    public static final String CLASS_NAME = KrakenMarginLevel.class.getName();


    /**
     * Starts absent. A real value of Integer.MIN_VALUE passed to setContracts reads back as
     * absent, exactly as after nullifyContracts.
     */
    protected int contracts = Integer.MIN_VALUE;

    // Decimal64 values; -128L marks null
    protected long initialMargin = Decimal64Utils.NULL;

    protected long maintenanceMargin = Decimal64Utils.NULL;


    @SchemaElement(
            name        = "contracts",
            title       = "Contracts"
    )
    @SchemaType(
            encoding                    = "SIGNED(32)",
            isNullable                  = true
    )
    public int getContracts() {
        return contracts;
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
            name        = "initialMargin",
            title       = "Initial Margin"
    )
    @SchemaType(
            encoding                    = "DECIMAL64",
            isNullable                  = true,
            dataType                    = SchemaDataType.FLOAT
    )
    public long getInitialMargin() {
        return initialMargin;
    }

    public void setInitialMargin(long value) {
        // Takes the raw Decimal64 bit pattern held in a long, and passing Decimal64Utils.NULL has
        // the same effect as nullifyInitialMargin.
        this.initialMargin = value;
    }

    public boolean hasInitialMargin() {
        return this.initialMargin != Decimal64Utils.NULL;
    }

    public void nullifyInitialMargin() {
        this.initialMargin = Decimal64Utils.NULL;
    }

    @SchemaElement(
            name        = "maintenanceMargin",
            title       = "Maintenance Margin"
    )
    @SchemaType(
            encoding                    = "DECIMAL64",
            isNullable                  = true,
            dataType                    = SchemaDataType.FLOAT
    )
    public long getMaintenanceMargin() {
        return maintenanceMargin;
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


    protected KrakenMarginLevel         createInstance() {
        return (new KrakenMarginLevel());
    }

    @Override
    public KrakenMarginLevel nullify() {
        nullifyContracts();
        nullifyInitialMargin();
        nullifyMaintenanceMargin();

        return this;
    }

    @Override
    public KrakenMarginLevel reset() {
        // Writes the same absent markers as nullify, but directly instead of through the nullify
        // methods.
        this.contracts = Integer.MIN_VALUE;
        this.initialMargin = Decimal64Utils.NULL;
        this.maintenanceMargin = Decimal64Utils.NULL;

        return this;
    }

    @Override
    public KrakenMarginLevel clone() {
        KrakenMarginLevel t = createInstance();
        // All three fields are primitives, so the clone shares no state with this record.
        t.copyFrom(this);
        return t;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        // Any KrakenMarginLevelInfo can compare equal, not only this class.
        if (!(obj instanceof KrakenMarginLevelInfo))
            return false;

        KrakenMarginLevelInfo other = (KrakenMarginLevelInfo)obj;
        if (hasContracts() != other.hasContracts())
            return false;
        if (hasContracts()) {
            if (this.getContracts() != other.getContracts())
                return false;
        }
        if (hasInitialMargin() != other.hasInitialMargin())
            return false;
        if (hasInitialMargin()) {
            // The margins are compared through Decimal64Utils.equals instead of as raw longs with
            // ==.
            if (!Decimal64Utils.equals(this.getInitialMargin(), other.getInitialMargin()))
                return false;
        }
        if (hasMaintenanceMargin() != other.hasMaintenanceMargin())
            return false;
        if (hasMaintenanceMargin()) {
            if (!Decimal64Utils.equals(this.getMaintenanceMargin(), other.getMaintenanceMargin()))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Absent fields are skipped. For example, contracts 5 with both margins absent gives 0 *
        // 31 + 5 = 5.
        if (hasContracts())
            hash = hash * 31 + this.getContracts();
        if (hasInitialMargin())
            hash = hash * 31 + (int)(this.getInitialMargin() ^ (this.getInitialMargin() >>> 32));
        if (hasMaintenanceMargin())
            hash = hash * 31 + (int)(this.getMaintenanceMargin() ^ (this.getMaintenanceMargin() >>> 32));
        return hash;
    }

    @Override
    public KrakenMarginLevel copyFrom(RecordInfo template) {
        // When the template is not a KrakenMarginLevelInfo nothing is copied and the record is
        // returned unchanged.
        if (template instanceof KrakenMarginLevelInfo) {
            KrakenMarginLevelInfo t = (KrakenMarginLevelInfo)template;
            // An absent source field clears the local one, so the presence of each field ends up
            // matching the template.
            if (t.hasContracts())
                setContracts(t.getContracts());
            else
                nullifyContracts();
            if (t.hasInitialMargin())
                setInitialMargin(t.getInitialMargin());
            else
                nullifyInitialMargin();
            if (t.hasMaintenanceMargin())
                setMaintenanceMargin(t.getMaintenanceMargin());
            else
                nullifyMaintenanceMargin();
        }
        return this;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        return(toString(str).toString());
    }

    /**
     * Appends to the caller's builder and returns it, and absent fields are left out. The margins
     * go through Decimal64Utils.appendTo so they print as decimals rather than as raw long bits.
     */
    public StringBuilder toString(StringBuilder str) {
        str.append("{ \"$type\":  \"KrakenMarginLevel\"");

        if (hasContracts())
            str.append(", \"contracts\": ").append(this.getContracts());
        if (hasInitialMargin()) {
            str.append(", \"initialMargin\": ");
            Decimal64Utils.appendTo(getInitialMargin(), str);
        }
        if (hasMaintenanceMargin()) {
            str.append(", \"maintenanceMargin\": ");
            Decimal64Utils.appendTo(getMaintenanceMargin(), str);
        }
        str.append("}");

        return(str);
    }
}
