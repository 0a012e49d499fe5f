/*
 * Holds the OKEx-specific attributes of a futures instrument on top of the fields inherited from
 * CryptoFuture, as a mutable record with one slot per attribute. Each slot has an absent marker:
 * null for text, Decimal64Utils.NULL for contractValue, Long.MIN_VALUE for listing and delivery,
 * and Integer.MIN_VALUE for category. The has methods test that marker and the nullify methods
 * restore it. nullify, reset, equals, hashCode and copyFrom each handle the inherited part through
 * the superclass first and then this class's fields. clone chains createInstance and copyFrom, and
 * toString writes a JSON-like text holding only the present fields.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

/**
 * A structure describing attributes of an OKEx future instrument
 */
@SchemaElement(name = "lansaren.securitymaster.messages.OKExFuture", title="OKEx Future")
@Vendors("OKEX")
public class OKExFuture extends CryptoFuture implements OKExFutureInterface {

    /**
     * Taken from the class object, so the value always matches the runtime name of this class.
     */
    public static final String CLASS_NAME = OKExFuture.class.getName();

    /**
     * Leaves every field at its declared absent marker, so each has method of this class returns
     * false until a setter or copyFrom runs.
     */
    public OKExFuture() {
    }
 
    /**
     * A null reference means absent. The setter keeps whatever CharSequence it is given, while
     * copyFrom puts in a StringBuilder and then reuses it on later copies.
     */
    protected CharSequence instrumentID = null;
 
    /**
     * Text slot with the same null-means-absent rule and copyFrom reuse as instrumentID.
     */
    protected CharSequence underlyingIndex = null;
 
    /**
     * Text slot handled like instrumentID in every method of the class.
     */
    protected CharSequence coin = null;
 
    /**
     * A DECIMAL64 value packed into a long, as the schema annotation on its getter states. The bit
     * pattern equal to Decimal64Utils.NULL cannot be stored as a real value, because it reads as
     * absent.
     */
    protected long contractValue = Decimal64Utils.NULL;
 
    /**
     * A TIMESTAMP held as a long. Long.MIN_VALUE means absent, so storing that exact number cannot
     * be told apart from never setting it.
     */
    protected long listing = Long.MIN_VALUE;
 
    /**
     * Same TIMESTAMP encoding and Long.MIN_VALUE absent marker as listing.
     */
    protected long delivery = Long.MIN_VALUE;
 
    /**
     * Text slot. A null reference means absent.
     */
    protected CharSequence alias = null;
 
    protected CharSequence underlying = null;
 
    protected CharSequence settlementCurrency = null;
 
    protected CharSequence contractValCurrency = null;
 
    /**
     * A signed 32-bit value whose absent marker is Integer.MIN_VALUE. Every other int, including
     * zero and negatives, counts as present.
     */
    protected int category = Integer.MIN_VALUE;

    /**
     * Getter for field {@link #instrumentID}.
     */
    @SchemaElement(name="instrumentID", title="Instrument ID")      
    @SchemaType(isNullable=true)
    public CharSequence getInstrumentID() {
        // Returns the stored reference itself, not a copy. If copyFrom installed a StringBuilder
        // here, a later copyFrom will change the text the caller is holding.
        return instrumentID;
    }

    /**
     * Setter for field {@link #instrumentID}.
     */
    public void    setInstrumentID(CharSequence instrumentID) {
        // Stores the reference as given, and passing null has the same effect as
        // nullifyInstrumentID. A StringBuilder passed here is reused by a later copyFrom, which
        // clears and overwrites that caller-owned builder.
        this.instrumentID = instrumentID;
    }

    /**
     * Has method for field {@link #instrumentID}.
     */
    public boolean hasInstrumentID() {
        // The presence test that equals, hashCode, copyFrom and toString use to skip an absent
        // field.
        return instrumentID != null;
    }

    /**
     * Restores the absent marker. nullify calls this for the whole-object clear.
     */
    public void    nullifyInstrumentID(){
        instrumentID = null;
    }

    /**
     * Getter for field {@link #underlyingIndex}.
     */
    @SchemaElement(name="underlyingIndex", title="Underlying Index")      
    @SchemaType(isNullable=true)
    public CharSequence getUnderlyingIndex() {
        return underlyingIndex;
    }

    /**
     * Setter for field {@link #underlyingIndex}.
     */
    public void    setUnderlyingIndex(CharSequence underlyingIndex) {
        // Keeps the reference without copying it. Passing null marks the field absent.
        this.underlyingIndex = underlyingIndex;
    }

    /**
     * Has method for field {@link #underlyingIndex}.
     */
    public boolean hasUnderlyingIndex() {
        return underlyingIndex != null;
    }

    public void    nullifyUnderlyingIndex(){
        underlyingIndex = null;
    }

    /**
     * Getter for field {@link #coin}.
     */
    @SchemaElement(name="coin", title="Coin")      
    @SchemaType(isNullable=true)
    public CharSequence getCoin() {
        return coin;
    }

    /**
     * Setter for field {@link #coin}.
     */
    public void    setCoin(CharSequence coin) {
        this.coin = coin;
    }

    /**
     * Has method for field {@link #coin}.
     */
    public boolean hasCoin() {
        return coin != null;
    }

    public void    nullifyCoin(){
        coin = null;
    }

    /**
     * Getter for field {@link #contractValue}.
     */
    @SchemaElement(name="contractValue", title="Contract Value")      
    @SchemaType(encoding="DECIMAL64", isNullable=true, dataType=SchemaDataType.FLOAT)
    public long getContractValue() {
        // Returns the raw packed long. Reading or printing it needs Decimal64Utils, as toString
        // does with appendTo.
        return contractValue;
    }

    /**
     * Setter for field {@link #contractValue}.
     */
    public void    setContractValue(long contractValue) {
        // Takes an already packed decimal64 long. Passing Decimal64Utils.NULL makes the field
        // absent.
        this.contractValue = contractValue;
    }

    /**
     * Has method for field {@link #contractValue}.
     */
    public boolean hasContractValue() {
        // Compares raw bits against the NULL constant with !=, so only that exact pattern counts
        // as absent.
        return contractValue != Decimal64Utils.NULL;
    }

    public void    nullifyContractValue(){
        contractValue = Decimal64Utils.NULL;
    }

    /**
     * Getter for field {@link #listing}.
     */
    @SchemaElement(name="listing", title="Listing")      
    @SchemaType(isNullable=true, dataType=SchemaDataType.TIMESTAMP)
    public long getListing() {
        return listing;
    }

    /**
     * Setter for field {@link #listing}.
     */
    public void    setListing(long listing) {
        // Stores the long unchanged. setListing(Long.MIN_VALUE) is equivalent to nullifyListing.
        this.listing = listing;
    }

    /**
     * Has method for field {@link #listing}.
     */
    public boolean hasListing() {
        // Any value other than Long.MIN_VALUE counts as present, including zero.
        return listing != Long.MIN_VALUE;
    }

    public void    nullifyListing(){
        listing = Long.MIN_VALUE;
    }

    /**
     * Getter for field {@link #delivery}.
     */
    @SchemaElement(name="delivery", title="Delivery")      
    @SchemaType(isNullable=true, dataType=SchemaDataType.TIMESTAMP)
    public long getDelivery() {
        return delivery;
    }

    /**
     * Setter for field {@link #delivery}.
     */
    public void    setDelivery(long delivery) {
        this.delivery = delivery;
    }

    /**
     * Has method for field {@link #delivery}.
     */
    public boolean hasDelivery() {
        // Same rule as hasListing: only Long.MIN_VALUE reads as absent.
        return delivery != Long.MIN_VALUE;
    }

    public void    nullifyDelivery(){
        delivery = Long.MIN_VALUE;
    }

    /**
     * Getter for field {@link #alias}.
     */
    @SchemaElement(name="alias", title="Alias")      
    @SchemaType(isNullable=true)
    public CharSequence getAlias() {
        return alias;
    }

    /**
     * Setter for field {@link #alias}.
     */
    public void    setAlias(CharSequence alias) {
        this.alias = alias;
    }

    /**
     * Has method for field {@link #alias}.
     */
    public boolean hasAlias() {
        return alias != null;
    }

    public void    nullifyAlias(){
        alias = null;
    }

    /**
     * Getter for field {@link #underlying}.
     */
    @SchemaElement(name="underlying", title="Underlying")      
    @SchemaType(isNullable=true)
    public CharSequence getUnderlying() {
        return underlying;
    }

    /**
     * Setter for field {@link #underlying}.
     */
    public void    setUnderlying(CharSequence underlying) {
        this.underlying = underlying;
    }

    /**
     * Has method for field {@link #underlying}.
     */
    public boolean hasUnderlying() {
        return underlying != null;
    }

    public void    nullifyUnderlying(){
        underlying = null;
    }

    /**
     * Getter for field {@link #settlementCurrency}.
     */
    @SchemaElement(name="settlementCurrency", title="Settlement Currency")      
    @SchemaType(isNullable=true)
    public CharSequence getSettlementCurrency() {
        return settlementCurrency;
    }

    /**
     * Setter for field {@link #settlementCurrency}.
     */
    public void    setSettlementCurrency(CharSequence settlementCurrency) {
        this.settlementCurrency = settlementCurrency;
    }

    /**
     * Has method for field {@link #settlementCurrency}.
     */
    public boolean hasSettlementCurrency() {
        return settlementCurrency != null;
    }

    public void    nullifySettlementCurrency(){
        settlementCurrency = null;
    }

    /**
     * Getter for field {@link #contractValCurrency}.
     */
    @SchemaElement(name="contractValCurrency", title="Contract Val Currency")      
    @SchemaType(isNullable=true)
    public CharSequence getContractValCurrency() {
        return contractValCurrency;
    }

    /**
     * Setter for field {@link #contractValCurrency}.
     */
    public void    setContractValCurrency(CharSequence contractValCurrency) {
        this.contractValCurrency = contractValCurrency;
    }

    /**
     * Has method for field {@link #contractValCurrency}.
     */
    public boolean hasContractValCurrency() {
        return contractValCurrency != null;
    }

    public void    nullifyContractValCurrency(){
        contractValCurrency = null;
    }

    /**
     * Getter for field {@link #category}.
     */
    @SchemaElement(name="category", title="Category")      
    @SchemaType(encoding="SIGNED(32)", isNullable=true)
    public int getCategory() {
        return category;
    }

    /**
     * Setter for field {@link #category}.
     */
    public void    setCategory(int category) {
        // setCategory(Integer.MIN_VALUE) leaves hasCategory returning false.
        this.category = category;
    }

    /**
     * Has method for field {@link #category}.
     */
    public boolean hasCategory() {
        return category != Integer.MIN_VALUE;
    }

    public void    nullifyCategory(){
        category = Integer.MIN_VALUE;
    }

    /**
     * Gives clone a fresh object of this concrete type, so the copy is an OKExFuture and not only
     * the superclass type.
     */
    @Override
    protected OKExFuture createInstance() {
        return new OKExFuture();
    }

    /**
     * Clears the inherited fields through super.nullify before this class's fields and returns
     * this, so calls can be chained. A field added to this class also needs a line here, in reset,
     * equals, hashCode, copyFrom and toString.
     */
    public OKExFuture nullify() {
        super.nullify();
        nullifyInstrumentID();
        nullifyUnderlyingIndex();
        nullifyCoin();
        nullifyContractValue();
        nullifyListing();
        nullifyDelivery();
        nullifyAlias();
        nullifyUnderlying();
        nullifySettlementCurrency();
        nullifyContractValCurrency();
        nullifyCategory();
        return this;
    }

    /**
     * Writes the same absent markers directly instead of calling the nullify methods. After either
     * method, every has method of this class returns false, so keep the two lists in step.
     */
    public OKExFuture reset() {
        super.reset();
        instrumentID = null;
        underlyingIndex = null;
        coin = null;
        contractValue = Decimal64Utils.NULL;
        listing = Long.MIN_VALUE;
        delivery = Long.MIN_VALUE;
        alias = null;
        underlying = null;
        settlementCurrency = null;
        contractValCurrency = null;
        category = Integer.MIN_VALUE;
        return this;
    }

    /**
     * createInstance supplies an empty object and copyFrom fills it. Each present text field of
     * this class is copied into a new StringBuilder, so the clone does not share those text
     * objects with the source.
     */
    public OKExFuture clone() {
        OKExFuture t = createInstance();
        t.copyFrom(this);
        return t;
    }

    @Override
    public boolean equals(Object obj) {
        // Same-reference shortcut, which skips every field comparison below.
        if (this == obj) return true;
        // The inherited fields are compared before the type check. obj must then be an
        // OKExFutureInfo, and its has and get methods supply the other side for each field below.
        boolean superEquals = super.equals(obj);
        if (!superEquals) return false;
        if (!(obj instanceof OKExFutureInfo)) return false;
        OKExFutureInfo other = (OKExFutureInfo) obj;

        // Presence must match. When both are absent the content check is skipped and the field
        // counts as equal.
        if (hasInstrumentID() != other.hasInstrumentID())
            return false;
        if (hasInstrumentID()) {
            // Unequal lengths end the comparison before any character is looked at.
            if (getInstrumentID().length() != other.getInstrumentID().length())
                return false;
            else {
                CharSequence s1 = getInstrumentID();
                CharSequence s2 = other.getInstrumentID();
                
                // A pair of the same type among MutableString, String and BinaryAsciiString uses
                // that type's own equals. Any mixed pair, and any pair of StringBuilders such as
                // copyFrom produces, goes to CharSequenceUtils.equals, because StringBuilder keeps
                // Object's identity-based equals. For example, a String "BTC" against a
                // StringBuilder holding BTC takes the CharSequenceUtils path.
                if (((s1 instanceof MutableString) && (s2 instanceof MutableString)) ||
                    ((s1 instanceof String) && (s2 instanceof String)) ||
                    ((s1 instanceof BinaryAsciiString) && (s2 instanceof BinaryAsciiString))) {
                    if (!s1.equals(s2))
                        return false;
                } else 
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }

        // Same presence, length and type-dispatch steps as instrumentID.
        if (hasUnderlyingIndex() != other.hasUnderlyingIndex())
            return false;
        if (hasUnderlyingIndex()) {
            if (getUnderlyingIndex().length() != other.getUnderlyingIndex().length())
                return false;
            else {
                CharSequence s1 = getUnderlyingIndex();
                CharSequence s2 = other.getUnderlyingIndex();
                
                if (((s1 instanceof MutableString) && (s2 instanceof MutableString)) ||
                    ((s1 instanceof String) && (s2 instanceof String)) ||
                    ((s1 instanceof BinaryAsciiString) && (s2 instanceof BinaryAsciiString))) {
                    if (!s1.equals(s2))
                        return false;
                } else 
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }

        if (hasCoin() != other.hasCoin())
            return false;
        if (hasCoin()) {
            if (getCoin().length() != other.getCoin().length())
                return false;
            else {
                CharSequence s1 = getCoin();
                CharSequence s2 = other.getCoin();
                
                if (((s1 instanceof MutableString) && (s2 instanceof MutableString)) ||
                    ((s1 instanceof String) && (s2 instanceof String)) ||
                    ((s1 instanceof BinaryAsciiString) && (s2 instanceof BinaryAsciiString))) {
                    if (!s1.equals(s2))
                        return false;
                } else 
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }

        // Presence must match here too before the decimal values are compared.
        if (hasContractValue() != other.hasContractValue())
            return false;
        // With both present, the packed longs are compared through Decimal64Utils.equals rather
        // than with raw ==.
        if (hasContractValue() && !Decimal64Utils.equals(getContractValue(), other.getContractValue()))
            return false;

        if (hasListing() != other.hasListing())
            return false;
        // Timestamps are compared as plain longs once both are present.
        if (hasListing() && (getListing() != other.getListing()))
            return false;

        if (hasDelivery() != other.hasDelivery())
            return false;
        if (hasDelivery() && (getDelivery() != other.getDelivery()))
            return false;

        if (hasAlias() != other.hasAlias())
            return false;
        if (hasAlias()) {
            if (getAlias().length() != other.getAlias().length())
                return false;
            else {
                CharSequence s1 = getAlias();
                CharSequence s2 = other.getAlias();
                
                if (((s1 instanceof MutableString) && (s2 instanceof MutableString)) ||
                    ((s1 instanceof String) && (s2 instanceof String)) ||
                    ((s1 instanceof BinaryAsciiString) && (s2 instanceof BinaryAsciiString))) {
                    if (!s1.equals(s2))
                        return false;
                } else 
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }

        if (hasUnderlying() != other.hasUnderlying())
            return false;
        if (hasUnderlying()) {
            if (getUnderlying().length() != other.getUnderlying().length())
                return false;
            else {
                CharSequence s1 = getUnderlying();
                CharSequence s2 = other.getUnderlying();
                
                if (((s1 instanceof MutableString) && (s2 instanceof MutableString)) ||
                    ((s1 instanceof String) && (s2 instanceof String)) ||
                    ((s1 instanceof BinaryAsciiString) && (s2 instanceof BinaryAsciiString))) {
                    if (!s1.equals(s2))
                        return false;
                } else 
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }

        if (hasSettlementCurrency() != other.hasSettlementCurrency())
            return false;
        if (hasSettlementCurrency()) {
            if (getSettlementCurrency().length() != other.getSettlementCurrency().length())
                return false;
            else {
                CharSequence s1 = getSettlementCurrency();
                CharSequence s2 = other.getSettlementCurrency();
                
                if (((s1 instanceof MutableString) && (s2 instanceof MutableString)) ||
                    ((s1 instanceof String) && (s2 instanceof String)) ||
                    ((s1 instanceof BinaryAsciiString) && (s2 instanceof BinaryAsciiString))) {
                    if (!s1.equals(s2))
                        return false;
                } else 
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }

        if (hasContractValCurrency() != other.hasContractValCurrency())
            return false;
        if (hasContractValCurrency()) {
            if (getContractValCurrency().length() != other.getContractValCurrency().length())
                return false;
            else {
                CharSequence s1 = getContractValCurrency();
                CharSequence s2 = other.getContractValCurrency();
                
                if (((s1 instanceof MutableString) && (s2 instanceof MutableString)) ||
                    ((s1 instanceof String) && (s2 instanceof String)) ||
                    ((s1 instanceof BinaryAsciiString) && (s2 instanceof BinaryAsciiString))) {
                    if (!s1.equals(s2))
                        return false;
                } else 
                if (!CharSequenceUtils.equals(s1, s2))
                    return false;
            }
        }

        if (hasCategory() != other.hasCategory())
            return false;
        // Category is compared as a plain int once both are present.
        if (hasCategory() && (getCategory() != other.getCategory()))
            return false;

        // Reached only when the inherited fields and every field of this class have matched.
        return true;
    }

    /**
     * Starts from the superclass hash and folds in each present field as hash * 31 + fieldHash.
     * Absent fields are skipped, with no multiply step either.
     */
    public int hashCode() {
        int hash = super.hashCode();
        if (hasInstrumentID())
            hash = hash * 31 + getInstrumentID().toString().hashCode();
        if (hasUnderlyingIndex())
            hash = hash * 31 + getUnderlyingIndex().toString().hashCode();
        if (hasCoin())
            hash = hash * 31 + getCoin().toString().hashCode();
        // The packed long is folded to an int by XOR of its high and low 32-bit halves.
        if (hasContractValue())
            hash = hash * 31 + (int) (getContractValue() ^ (getContractValue() >>> 32));
        // Example: listing 0x0000000100000002 gives 0x0000000100000002 ^ 0x1 = 0x0000000100000003,
        // and the int cast keeps the low half, 3.
        if (hasListing())
            hash = hash * 31 + (int) (getListing() ^ (getListing() >>> 32));
        if (hasDelivery())
            hash = hash * 31 + (int) (getDelivery() ^ (getDelivery() >>> 32));
        if (hasAlias())
            hash = hash * 31 + getAlias().toString().hashCode();
        if (hasUnderlying())
            hash = hash * 31 + getUnderlying().toString().hashCode();
        if (hasSettlementCurrency())
            hash = hash * 31 + getSettlementCurrency().toString().hashCode();
        if (hasContractValCurrency())
            hash = hash * 31 + getContractValCurrency().toString().hashCode();
        // Category is added as the int itself.
        if (hasCategory())
            hash = hash * 31 + getCategory();
        return hash;
    }

    /**
     * super.copyFrom copies the inherited fields first. This class's fields are copied only when
     * template is an OKExFutureInfo; for any other RecordInfo they keep their current values. A
     * field absent in the template becomes absent here.
     */
    public OKExFuture copyFrom(RecordInfo template) {
        super.copyFrom(template);
        if (template instanceof OKExFutureInfo) {
            OKExFutureInfo t = (OKExFutureInfo) template;

            // instrumentID
            if (t.hasInstrumentID()) {
                // An existing StringBuilder is reused, so repeated copies into one object do not
                // allocate. Any other current value is replaced by a new builder. setLength(0)
                // clears the old text, without which the new value would be appended after it.
                if (!hasInstrumentID() || !(getInstrumentID() instanceof StringBuilder))     
                    setInstrumentID(new StringBuilder());
                ((StringBuilder) getInstrumentID()).setLength(0);
                ((StringBuilder) getInstrumentID()).append(t.getInstrumentID());
            } else
                nullifyInstrumentID();

            // underlyingIndex
            if (t.hasUnderlyingIndex()) {
                if (!hasUnderlyingIndex() || !(getUnderlyingIndex() instanceof StringBuilder))     
                    setUnderlyingIndex(new StringBuilder());
                ((StringBuilder) getUnderlyingIndex()).setLength(0);
                ((StringBuilder) getUnderlyingIndex()).append(t.getUnderlyingIndex());
            } else
                nullifyUnderlyingIndex();

            // coin
            if (t.hasCoin()) {
                if (!hasCoin() || !(getCoin() instanceof StringBuilder))     
                    setCoin(new StringBuilder());
                ((StringBuilder) getCoin()).setLength(0);
                ((StringBuilder) getCoin()).append(t.getCoin());
            } else
                nullifyCoin();

            // contractValue
            if (t.hasContractValue()) {
                // The packed long is copied as is. An absent template value is turned into this
                // field's own absent marker through nullifyContractValue.
                setContractValue(t.getContractValue());
            } else
                nullifyContractValue();

            // listing
            if (t.hasListing()) {
                // Primitive timestamps are copied by value, so later changes to the template do
                // not reach this object.
                setListing(t.getListing());
            } else
                nullifyListing();

            // delivery
            if (t.hasDelivery()) {
                setDelivery(t.getDelivery());
            } else
                nullifyDelivery();

            // alias
            if (t.hasAlias()) {
                if (!hasAlias() || !(getAlias() instanceof StringBuilder))     
                    setAlias(new StringBuilder());
                ((StringBuilder) getAlias()).setLength(0);
                ((StringBuilder) getAlias()).append(t.getAlias());
            } else
                nullifyAlias();

            // underlying
            if (t.hasUnderlying()) {
                if (!hasUnderlying() || !(getUnderlying() instanceof StringBuilder))     
                    setUnderlying(new StringBuilder());
                ((StringBuilder) getUnderlying()).setLength(0);
                ((StringBuilder) getUnderlying()).append(t.getUnderlying());
            } else
                nullifyUnderlying();

            // settlementCurrency
            if (t.hasSettlementCurrency()) {
                if (!hasSettlementCurrency() || !(getSettlementCurrency() instanceof StringBuilder))     
                    setSettlementCurrency(new StringBuilder());
                ((StringBuilder) getSettlementCurrency()).setLength(0);
                ((StringBuilder) getSettlementCurrency()).append(t.getSettlementCurrency());
            } else
                nullifySettlementCurrency();

            // contractValCurrency
            if (t.hasContractValCurrency()) {
                if (!hasContractValCurrency() || !(getContractValCurrency() instanceof StringBuilder))     
                    setContractValCurrency(new StringBuilder());
                ((StringBuilder) getContractValCurrency()).setLength(0);
                ((StringBuilder) getContractValCurrency()).append(t.getContractValCurrency());
            } else
                nullifyContractValCurrency();

            // category
            if (t.hasCategory()) {
                // Plain int copy, with the absent case routed through nullifyCategory.
                setCategory(t.getCategory());
            } else
                nullifyCategory();
        }
        // Returns this for chaining, whether or not the template was an OKExFutureInfo.
        return this;
    }

    public String toString() {
        StringBuilder str = new StringBuilder();
        // Builds a new builder and lets the StringBuilder overload fill it.
        return toString(str).toString();
    }

    public StringBuilder toString(StringBuilder str) {
        // Appends into the caller's builder and returns that same builder, so this text can be
        // nested in a larger one. The $type entry is always written, so even an empty record gives
        // a one-key object. This class's fields come first, then the inherited ones, and the
        // record ends with symbol.
        str.append("{ \"$type\":  \"OKExFuture\"");
 
        if (hasInstrumentID())
            str.append(", \"instrumentID\": \"").append(getInstrumentID()).append("\"");
 
        if (hasUnderlyingIndex())
            str.append(", \"underlyingIndex\": \"").append(getUnderlyingIndex()).append("\"");
 
        if (hasCoin())
            str.append(", \"coin\": \"").append(getCoin()).append("\"");
 
        // contractValue is written without quotes through Decimal64Utils.appendTo. Appending the
        // long directly would print its packed encoding instead of the decimal.
        if (hasContractValue()) {
            str.append(", \"contractValue\": ");
            Decimal64Utils.appendTo(getContractValue(), str);
        }
 
        // listing and delivery are printed as their raw long numbers inside quotes, with no date
        // formatting.
        if (hasListing())
            str.append(", \"listing\": \"").append(getListing()).append("\"");
 
        if (hasDelivery())
            str.append(", \"delivery\": \"").append(getDelivery()).append("\"");
 
        if (hasAlias())
            str.append(", \"alias\": \"").append(getAlias()).append("\"");
 
        if (hasUnderlying())
            str.append(", \"underlying\": \"").append(getUnderlying()).append("\"");
 
        if (hasSettlementCurrency())
            str.append(", \"settlementCurrency\": \"").append(getSettlementCurrency()).append("\"");
 
        if (hasContractValCurrency())
            str.append(", \"contractValCurrency\": \"").append(getContractValCurrency()).append("\"");
 
        // category is written as a bare number without quotes.
        if (hasCategory())
            str.append(", \"category\": ").append(getCategory());
 
        if (hasCurrencyName())
            str.append(", \"currencyName\": \"").append(getCurrencyName()).append("\"");
 
        if (hasBaseCurrencyName())
            str.append(", \"baseCurrencyName\": \"").append(getBaseCurrencyName()).append("\"");
 
        if (hasVendorName())
            str.append(", \"vendorName\": \"").append(getVendorName()).append("\"");
 
        if (hasSecurity())
            str.append(", \"security\": \"").append(getSecurity()).append("\"");
 
        if (hasVendorFeedSecurity())
            str.append(", \"vendorFeedSecurity\": \"").append(getVendorFeedSecurity()).append("\"");
 
        if (hasVendorTradingSecurity())
            str.append(", \"vendorTradingSecurity\": \"").append(getVendorTradingSecurity()).append("\"");
 
        if (hasVendorBaseCurrency())
            str.append(", \"vendorBaseCurrency\": \"").append(getVendorBaseCurrency()).append("\"");
 
        if (hasVendorCurrency())
            str.append(", \"vendorCurrency\": \"").append(getVendorCurrency()).append("\"");
 
        if (hasVendorStatus())
            str.append(", \"vendorStatus\": \"").append(getVendorStatus()).append("\"");
 
        // Boolean flags are written without quotes.
        if (hasIsInversed())
            str.append(", \"isInversed\": ").append(isInversed());
 
        if (hasIsIndex())
            str.append(", \"isIndex\": ").append(isIndex());
 
        // Each decimal64 field below goes through appendTo for the same reason as contractValue.
        if (hasOrderPricePrecision()) {
            str.append(", \"orderPricePrecision\": ");
            Decimal64Utils.appendTo(getOrderPricePrecision(), str);
        }
 
        if (hasOrderSizePrecision()) {
            str.append(", \"orderSizePrecision\": ");
            Decimal64Utils.appendTo(getOrderSizePrecision(), str);
        }
 
        if (hasOrderPriceMultiplier()) {
            str.append(", \"orderPriceMultiplier\": ");
            Decimal64Utils.appendTo(getOrderPriceMultiplier(), str);
        }
 
        if (hasOrderSizeMultiplier()) {
            str.append(", \"orderSizeMultiplier\": ");
            Decimal64Utils.appendTo(getOrderSizeMultiplier(), str);
        }
 
        if (hasMinOrderSize()) {
            str.append(", \"minOrderSize\": ");
            Decimal64Utils.appendTo(getMinOrderSize(), str);
        }
 
        if (hasMaxOrderSize()) {
            str.append(", \"maxOrderSize\": ");
            Decimal64Utils.appendTo(getMaxOrderSize(), str);
        }
 
        if (hasOrderSizeCurrency())
            str.append(", \"orderSizeCurrency\": \"").append(getOrderSizeCurrency()).append("\"");
 
        if (hasMinOrderPrice()) {
            str.append(", \"minOrderPrice\": ");
            Decimal64Utils.appendTo(getMinOrderPrice(), str);
        }
 
        if (hasMaxOrderPrice()) {
            str.append(", \"maxOrderPrice\": ");
            Decimal64Utils.appendTo(getMaxOrderPrice(), str);
        }
 
        if (hasMakerCommission()) {
            str.append(", \"makerCommission\": ");
            Decimal64Utils.appendTo(getMakerCommission(), str);
        }
 
        if (hasTakerCommission()) {
            str.append(", \"takerCommission\": ");
            Decimal64Utils.appendTo(getTakerCommission(), str);
        }
 
        if (hasCommissionCurrency())
            str.append(", \"commissionCurrency\": \"").append(getCommissionCurrency()).append("\"");
 
        if (hasExpirationDate())
            str.append(", \"expirationDate\": \"").append(getExpirationDate()).append("\"");
 
        if (hasFirstTradedDate())
            str.append(", \"firstTradedDate\": \"").append(getFirstTradedDate()).append("\"");
 
        if (hasLastTradedDate())
            str.append(", \"lastTradedDate\": \"").append(getLastTradedDate()).append("\"");
 
        if (hasRollDate())
            str.append(", \"rollDate\": \"").append(getRollDate()).append("\"");
 
        if (hasFirstNoticeDate())
            str.append(", \"firstNoticeDate\": \"").append(getFirstNoticeDate()).append("\"");
 
        if (hasContractMonth())
            str.append(", \"contractMonth\": ").append(getContractMonth());
 
        if (hasContractYear())
            str.append(", \"contractYear\": ").append(getContractYear());
 
        if (hasRootSymbol())
            str.append(", \"rootSymbol\": \"").append(getRootSymbol()).append("\"");
 
        if (hasPriceFormat()) {
            str.append(", \"priceFormat\": ");
            // priceFormat writes its own text into this same builder through its
            // toString(StringBuilder) overload, giving a nested value.
            getPriceFormat().toString(str);
        }
 
        if (hasContractMonths())
            str.append(", \"contractMonths\": \"").append(getContractMonths()).append("\"");
 
        if (hasExchangeId())
            str.append(", \"exchangeId\": \"").append(getExchangeId()).append("\"");
 
        if (hasBrokerID())
            str.append(", \"brokerID\": \"").append(getBrokerID()).append("\"");
 
        if (hasName())
            str.append(", \"name\": \"").append(getName()).append("\"");
 
        if (hasMultiplier())
            str.append(", \"multiplier\": ").append(getMultiplier());
 
        if (hasTick())
            str.append(", \"tick\": ").append(getTick());
 
        if (hasIssueDate())
            str.append(", \"issueDate\": \"").append(getIssueDate()).append("\"");
 
        if (hasInactiveDate())
            str.append(", \"inactiveDate\": \"").append(getInactiveDate()).append("\"");
 
        if (hasCurrencyCode())
            str.append(", \"currencyCode\": ").append(getCurrencyCode());
 
        if (hasCurrencyAlphanumeric())
            str.append(", \"currencyAlphanumeric\": ").append(getCurrencyAlphanumeric());
 
        if (hasCalendar())
            str.append(", \"calendar\": \"").append(getCalendar()).append("\"");
 
        if (hasTimeStampMs())
            str.append(", \"timestamp\": \"").append(formatNanos(getTimeStampMs(), (int) getNanoTime())).append("\"");
 
        if (hasInstrumentType())
            str.append(", \"instrumentType\": \"").append(getInstrumentType()).append("\"");
 
        if (hasSymbol())
            str.append(", \"symbol\": \"").append(getSymbol()).append("\"");
        // Closes the object that was opened with the $type entry.
        str.append("}");
        return str;
    }
}
