/*
 * Holds one lot-type rule: an optional CMELotType and an optional minimum lot size stored as a
 * DECIMAL64 long. Absence is null for the enum and Decimal64Utils.NULL for the size, and each has
 * method tests against that sentinel. clone creates through createInstance and fills through
 * copyFrom. equals, hashCode and toString all read through has and get, so absent fields are
 * skipped the same way everywhere.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

@SchemaElement(
    name = "lansaren.securitymaster.messages.CMELotTypeRule",
    title = "CME Lot Type Rule"
)

public class                                        CMELotTypeRule
    implements CMELotTypeRuleInterface {



        public static final String      CLASS_NAME = CMELotTypeRule.class.getName();


        
        protected CMELotType                                                lotType = null;
        
        /**
         * Starts as Decimal64Utils.NULL so a fresh rule reports no size; any other bit pattern
         * counts as present.
         */
        protected long                                                      minLotSize = Decimal64Utils.NULL;

    
        @Override
        @SchemaElement(
            name = "lotType",
            title = "Lot Type"
        )
        @SchemaType(
            isNullable=true
        )
    public CMELotType                               getLotType() {
        return lotType;
    }

    @Override
    public void                                     setLotType(CMELotType value) {

         this.lotType = value;

    }

    @Override
    public boolean                                  hasLotType() {
         return lotType != null;
    }

    @Override
    public void                                     nullifyLotType() {

        this.lotType = null;

    }


    
        @Override
        @SchemaElement(
            name = "minLotSize",
            title = "Min Lot Size"
        )
        @SchemaType(
            dataType=SchemaDataType.FLOAT,
            encoding="DECIMAL64",
            isNullable=true
        )
    public long                                     getMinLotSize() {
        return minLotSize;
    }

    /**
     * Stores the raw bits unchecked, so passing Decimal64Utils.NULL here has the same effect as
     * nullifyMinLotSize.
     */
    @Override
    public void                                     setMinLotSize(long value) {

         this.minLotSize = value;

    }

    @Override
    public boolean                                  hasMinLotSize() {
         return minLotSize != Decimal64Utils.NULL;
    }

    @Override
    public void                                     nullifyMinLotSize() {

        this.minLotSize = Decimal64Utils.NULL;

    }


    
    protected CMELotTypeRule                        createInstance() {
        return (new CMELotTypeRule ());
    }

    @Override
    public CMELotTypeRule                           nullify() {
        
        nullifyLotType();
        nullifyMinLotSize();


        return this;
    }

    /**
     * Writes the sentinels directly rather than through the nullify methods, so it matches nullify
     * here but bypasses any overrides of them.
     */
    @Override
    public CMELotTypeRule                           reset() {

        
        this.lotType = null;
        
        this.minLotSize = Decimal64Utils.NULL;


        return this;
    }

    @Override
    public CMELotTypeRule                           clone() {

        CMELotTypeRule                                      t = createInstance();
        
        t.copyFrom(this);
        return t;
    }

    @Override
    public boolean                                  equals(Object obj) {

        if (this == obj)
            return true;

        // Any CMELotTypeRuleInfo can equal this one, so comparison is by values, not by class.
        if (!(obj instanceof CMELotTypeRuleInfo))
            return false;

        CMELotTypeRuleInfo                             other = (CMELotTypeRuleInfo) obj;

        if (this.hasLotType() != other.hasLotType())
            return false;
        
        if (this.hasLotType() && this.getLotType() != other.getLotType())
            return false;
        if (this.hasMinLotSize() != other.hasMinLotSize())
            return false;
        
        // Sizes are compared with Decimal64Utils.equals rather than ==, which leaves equality of
        // the encoded values to that library.
        if (this.hasMinLotSize() && !Decimal64Utils.equals(this.getMinLotSize(), other.getMinLotSize()))
            return false;


        return true;
    }

    @Override
    public int                                      hashCode() {

        int hash = 0;
        
        if (this.hasLotType())
            hash = hash * 31 + (int)this.getLotType().getNumber();
        // Folds the 64-bit value into 32 bits by XOR of its halves, as Long.hashCode does. For raw
        // bits 0x0000000100000002 the fold is 2 ^ 1 = 3, so together with ROUNDLOT (4) the hash is
        // 4 * 31 + 3 = 127.
        if (this.hasMinLotSize())
            hash = hash * 31 + (int)(this.getMinLotSize() ^(this.getMinLotSize()>>>32));

        return hash;
    }

    @Override
    public CMELotTypeRule                           copyFrom(RecordInfo template) {

        // A template of any other type leaves this rule unchanged and is ignored without error.
        if (template instanceof CMELotTypeRuleInfo) {

            CMELotTypeRuleInfo                             t = (CMELotTypeRuleInfo) template;
            
            if (t.hasLotType())
                this.setLotType(t.getLotType());
            else
                this.nullifyLotType();
            
            // The size is a primitive, so copying the long copies the value and no state is shared
            // with the template.
            if (t.hasMinLotSize())
                this.setMinLotSize(t.getMinLotSize());
            else
                this.nullifyMinLotSize();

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

        str.append("{ \"$type\": ");
        str.append(" \"");
        str.append("CMELotTypeRule");
        str.append("\"");


        
        if (this.hasLotType()) {
            str.append(", ");
            str.append("\"lotType\": ");
            str.append("\"").append(this.getLotType()).append("\"");
        }
        
        // The size is written unquoted through Decimal64Utils.appendTo, while lotType is quoted,
        // giving text like { "$type":  "CMELotTypeRule", "lotType": "ROUNDLOT", "minLotSize":
        // followed by the decimal text.
        if (this.hasMinLotSize()) {
            str.append(", ");
            str.append("\"minLotSize\": ");
            Decimal64Utils.appendTo(this.getMinLotSize(), str);
        }


        str.append("}");

        return str;
    }

}
