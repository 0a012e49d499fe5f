/*
 * Holds one vendor-specific trading pair on top of the inherited currency record, as a mutable
 * message whose schema annotations give each field its name, title, encoding and nullability. Each
 * of the sixteen own fields has the same four members: a getter, a setter that stores the given
 * value, a has-check against that field's absence marker, and a nullify that puts the marker back.
 * nullify, reset, copyFrom, equals and hashCode deal with the parent's fields first through super
 * and then walk the own fields in declaration order; toString writes the own fields first and the
 * inherited ones after. A new field therefore has to be added to every one of these methods.
 * Absence is never a separate flag: it is null for objects, Decimal64Utils.NULL for decimals and
 * Integer.MIN_VALUE for ints.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaArrayType;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;
import lansaren.util.collections.generated.IntegerArrayList;
import lansaren.util.collections.generated.ObjectArrayList;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

/**
 * The schema name and title register this type under its fully qualified name, and the Vendors
 * annotation lists the single vendor code the record type applies to.
 */
@SchemaElement(
        name = "lansaren.securitymaster.messages.KrakenCurrency",
        title = "Kraken Currency"
)
@Vendors({ "KRAKEN" })
public class KrakenCurrency extends CryptoCurrency implements KrakenCurrencyInterface {

    // Taken from the class object, so it stays correct if the class is renamed or moved.
    public static final String      CLASS_NAME = KrakenCurrency.class.getName ();

    // Text fields start as null, meaning absent. The setters keep the caller's CharSequence
    // itself, so a mutable value passed in still shows its later changes through the getter.
    protected CharSequence          assetPair = null;
    protected CharSequence          altName = null;
    protected CharSequence          wsName = null;
    protected CharSequence          aclassBase = null;
    protected CharSequence          aclassQuote = null;
    protected CharSequence          lot = null;
    // The three decimal fields hold a Decimal64 value packed into a long, with Decimal64Utils.NULL
    // as the absent marker. They must be read and compared through Decimal64Utils, not as plain
    // integers.
    protected long                  pairDecimals = Decimal64Utils.NULL;
    protected long                  lotDecimals = Decimal64Utils.NULL;
    protected long                  lotMultiplier = Decimal64Utils.NULL;
    // Both leverage lists hold ints. Null means absent, while an empty list counts as present and
    // prints as [].
    protected IntegerArrayList      leverageBuy = null;
    protected IntegerArrayList      leverageSell = null;
    // Both fee lists hold KrakenFeesInfo elements. setFees and setFeesMaker keep the list they are
    // given, whereas copyFrom fills its own list with clones.
    protected ObjectArrayList<KrakenFeesInfo>       fees = null;
    protected ObjectArrayList<KrakenFeesInfo>       feesMaker = null;
    protected CharSequence          feeVolumeCurrency = null;
    // Integer.MIN_VALUE marks the margin fields as absent, so that value cannot be stored: after
    // setMarginCall(Integer.MIN_VALUE), hasMarginCall returns false.
    protected int                   marginCall = Integer.MIN_VALUE;
    protected int                   marginStop = Integer.MIN_VALUE;
    

    // Returns the stored reference, not a copy. Callers should check hasAssetPair before calling
    // length or toString on it.
    @Override
    @SchemaElement(
            name = "assetPair",
            title = "Asset Pair"
    )
    @SchemaType(
            isNullable = true
    )
    public CharSequence getAssetPair () {
        return (this.assetPair);
    }

    // A null argument has the same effect as nullifyAssetPair, because presence is only a null
    // test.
    @Override
    public void setAssetPair(CharSequence value) {
        this.assetPair = value;
    }

    // An empty sequence is not null, so it counts as present and is compared, hashed and printed
    // as "".
    @Override
    public boolean hasAssetPair() {
        return (this.assetPair != null);
    }

    @Override
    public void nullifyAssetPair () {
        this.assetPair = null;
    }
                    
    @Override
    @SchemaElement(
            name = "altName",
            title = "Alt Name"
    )
    @SchemaType(
            isNullable = true
    )
    public CharSequence getAltName () {
        return (this.altName);
    }

    @Override
    public void setAltName(CharSequence value) {
        this.altName = value;
    }

    @Override
    public boolean hasAltName() {
        return (this.altName != null);
    }

    @Override
    public void nullifyAltName () {
        this.altName = null;
    }
                    
    @Override
    @SchemaElement(
            name = "wsName",
            title = "WS Name"
    )
    @SchemaType(
            isNullable = true
    )
    public CharSequence getWsName () {
        return (this.wsName);
    }

    @Override
    public void setWsName(CharSequence value) {
        this.wsName = value;
    }

    @Override
    public boolean hasWsName() {
        return (this.wsName != null);
    }

    @Override
    public void nullifyWsName () {
        this.wsName = null;
    }
                    
    @Override
    @SchemaElement(
            name = "aclassBase",
            title = "Aclass Base"
    )
    @SchemaType(
            isNullable = true
    )
    public CharSequence getAclassBase () {
        return (this.aclassBase);
    }

    @Override
    public void setAclassBase(CharSequence value) {
        this.aclassBase = value;
    }

    @Override
    public boolean hasAclassBase() {
        return (this.aclassBase != null);
    }

    @Override
    public void nullifyAclassBase () {
        this.aclassBase = null;
    }
                    
    @Override
    @SchemaElement(
            name = "aclassQuote",
            title = "Aclass Quote"
    )
    @SchemaType(
            isNullable = true
    )
    public CharSequence getAclassQuote () {
        return (this.aclassQuote);
    }

    @Override
    public void setAclassQuote(CharSequence value) {
        this.aclassQuote = value;
    }

    @Override
    public boolean hasAclassQuote() {
        return (this.aclassQuote != null);
    }

    @Override
    public void nullifyAclassQuote () {
        this.aclassQuote = null;
    }
                    
    // Lot is kept as text rather than as a decimal, so equals compares characters: "1" and "1.0"
    // are unequal.
    @Override
    @SchemaElement(
            name = "lot",
            title = "Lot"
    )
    @SchemaType(
            isNullable = true
    )
    public CharSequence getLot () {
        return (this.lot);
    }

    @Override
    public void setLot(CharSequence value) {
        this.lot = value;
    }

    @Override
    public boolean hasLot() {
        return (this.lot != null);
    }

    @Override
    public void nullifyLot () {
        this.lot = null;
    }
                    
    // The DECIMAL64 encoding with FLOAT data type means the returned long is a Decimal64 bit
    // pattern, not a count of decimal places as a plain integer.
    @Override
    @SchemaElement(
            name = "pairDecimals",
            title = "Pair Decimals"
    )
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long getPairDecimals () {
        return (this.pairDecimals);
    }

    @Override
    public void setPairDecimals(long value) {
        this.pairDecimals = value;
    }

    // Compares the raw bits with the NULL pattern, so only that exact pattern reads as absent.
    @Override
    public boolean hasPairDecimals() {
        return (this.pairDecimals != Decimal64Utils.NULL);
    }

    @Override
    public void nullifyPairDecimals () {
        this.pairDecimals = Decimal64Utils.NULL;
    }
                    
    @Override
    @SchemaElement(
            name = "lotDecimals",
            title = "Lot Decimals"
    )
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long getLotDecimals () {
        return (this.lotDecimals);
    }

    @Override
    public void setLotDecimals(long value) {
        this.lotDecimals = value;
    }

    @Override
    public boolean hasLotDecimals() {
        return (this.lotDecimals != Decimal64Utils.NULL);
    }

    @Override
    public void nullifyLotDecimals () {
        this.lotDecimals = Decimal64Utils.NULL;
    }
                    
    // Same Decimal64 encoding and absence rule as the other two decimal fields.
    @Override
    @SchemaElement(
            name = "lotMultiplier",
            title = "Lot Multiplier"
    )
    @SchemaType(
            encoding = "DECIMAL64",
            isNullable = true,
            dataType = SchemaDataType.FLOAT
    )
    public long getLotMultiplier () {
        return (this.lotMultiplier);
    }

    @Override
    public void setLotMultiplier(long value) {
        this.lotMultiplier = value;
    }

    @Override
    public boolean hasLotMultiplier() {
        return (this.lotMultiplier != Decimal64Utils.NULL);
    }

    @Override
    public void nullifyLotMultiplier () {
        this.lotMultiplier = Decimal64Utils.NULL;
    }
                    
    // The schema declares a nullable array with non-nullable INT32 elements. The getter hands out
    // the live list, so editing it changes this record.
    @Override
    @SchemaElement(
            name = "leverageBuy",
            title = "Leverage (Buy)"
    )
    @SchemaArrayType(
            isNullable = true,
            isElementNullable = false,
            elementDataType = SchemaDataType.INTEGER,
            elementEncoding = "INT32"
    )
    public IntegerArrayList getLeverageBuy () {
        return (this.leverageBuy);
    }

    @Override
    public void setLeverageBuy(IntegerArrayList value) {
        this.leverageBuy = value;
    }

    @Override
    public boolean hasLeverageBuy() {
        return (this.leverageBuy != null);
    }

    @Override
    public void nullifyLeverageBuy () {
        this.leverageBuy = null;
    }
                    
    // Follows the same rules as leverageBuy, and is compared, hashed and copied in exactly the
    // same way.
    @Override
    @SchemaElement(
            name = "leverageSell",
            title = "Leverage (Sell)"
    )
    @SchemaArrayType(
            isNullable = true,
            isElementNullable = false,
            elementDataType = SchemaDataType.INTEGER,
            elementEncoding = "INT32"
    )
    public IntegerArrayList getLeverageSell () {
        return (this.leverageSell);
    }

    @Override
    public void setLeverageSell(IntegerArrayList value) {
        this.leverageSell = value;
    }

    @Override
    public boolean hasLeverageSell() {
        return (this.leverageSell != null);
    }

    @Override
    public void nullifyLeverageSell () {
        this.leverageSell = null;
    }
                    
    // elementTypes names KrakenFees as the concrete element class for the schema, while the list
    // itself is typed by the KrakenFeesInfo interface.
    @Override
    @SchemaElement(
            name = "fees",
            title = "Fees (Taker)"
    )
    @SchemaArrayType(
            isNullable = true,
            isElementNullable = false,
            elementTypes = { KrakenFees.class }
    )
    public ObjectArrayList<KrakenFeesInfo> getFees () {
        return (this.fees);
    }

    @Override
    public void setFees(ObjectArrayList<KrakenFeesInfo> value) {
        this.fees = value;
    }

    @Override
    public boolean hasFees() {
        return (this.fees != null);
    }

    @Override
    public void nullifyFees () {
        this.fees = null;
    }
                    
    @Override
    @SchemaElement(
            name = "feesMaker",
            title = "Fees (Maker)"
    )
    @SchemaArrayType(
            isNullable = true,
            isElementNullable = false,
            elementTypes = { KrakenFees.class }
    )
    public ObjectArrayList<KrakenFeesInfo> getFeesMaker () {
        return (this.feesMaker);
    }

    @Override
    public void setFeesMaker(ObjectArrayList<KrakenFeesInfo> value) {
        this.feesMaker = value;
    }

    @Override
    public boolean hasFeesMaker() {
        return (this.feesMaker != null);
    }

    @Override
    public void nullifyFeesMaker () {
        this.feesMaker = null;
    }
                    
    // Stored and copied like the other text fields, so copyFrom turns it into a StringBuilder
    // owned by this record.
    @Override
    @SchemaElement(
            name = "feeVolumeCurrency",
            title = "Fee Volume Currency"
    )
    @SchemaType(
            isNullable = true
    )
    public CharSequence getFeeVolumeCurrency () {
        return (this.feeVolumeCurrency);
    }

    @Override
    public void setFeeVolumeCurrency(CharSequence value) {
        this.feeVolumeCurrency = value;
    }

    @Override
    public boolean hasFeeVolumeCurrency() {
        return (this.feeVolumeCurrency != null);
    }

    @Override
    public void nullifyFeeVolumeCurrency () {
        this.feeVolumeCurrency = null;
    }
                    
    // The SIGNED(32) encoding matches the int field, and the absent value is Integer.MIN_VALUE.
    @Override
    @SchemaElement(
            name = "marginCall",
            title = "Margin (Call)"
    )
    @SchemaType(
            encoding = "SIGNED(32)",
            isNullable = true
    )
    public int getMarginCall () {
        return (this.marginCall);
    }

    @Override
    public void setMarginCall(int value) {
        this.marginCall = value;
    }

    @Override
    public boolean hasMarginCall() {
        return (this.marginCall != Integer.MIN_VALUE);
    }

    @Override
    public void nullifyMarginCall () {
        this.marginCall = Integer.MIN_VALUE;
    }
                    
    // Same encoding and absence rule as marginCall.
    @Override
    @SchemaElement(
            name = "marginStop",
            title = "Margin (Stop)"
    )
    @SchemaType(
            encoding = "SIGNED(32)",
            isNullable = true
    )
    public int getMarginStop () {
        return (this.marginStop);
    }

    @Override
    public void setMarginStop(int value) {
        this.marginStop = value;
    }

    @Override
    public boolean hasMarginStop() {
        return (this.marginStop != Integer.MIN_VALUE);
    }

    @Override
    public void nullifyMarginStop () {
        this.marginStop = Integer.MIN_VALUE;
    }
                    
    // clone calls this factory, so a subclass that overrides it gets clones of its own type.
    @Override
    protected KrakenCurrency createInstance() {
        return new KrakenCurrency ();
    }

    // Clears the parent's fields with super.nullify, then each own field through its nullifyX
    // method, so overriding any of those changes what this does. Returns this so calls can be
    // chained.
    public KrakenCurrency nullify () {
        super.nullify();
        nullifyAssetPair();
        nullifyAltName();
        nullifyWsName();
        nullifyAclassBase();
        nullifyAclassQuote();
        nullifyLot();
        nullifyPairDecimals();
        nullifyLotDecimals();
        nullifyLotMultiplier();
        nullifyLeverageBuy();
        nullifyLeverageSell();
        nullifyFees();
        nullifyFeesMaker();
        nullifyFeeVolumeCurrency();
        nullifyMarginCall();
        nullifyMarginStop();
        return (this);
    }

    // Leaves this class's fields in the same state as nullify, but writes the markers directly
    // without calling the nullifyX methods. For the parent it calls super.reset rather than
    // super.nullify.
    public KrakenCurrency reset () {
        super.reset();
        this.assetPair = null;
        this.altName = null;
        this.wsName = null;
        this.aclassBase = null;
        this.aclassQuote = null;
        this.lot = null;
        this.pairDecimals = Decimal64Utils.NULL;
        this.lotDecimals = Decimal64Utils.NULL;
        this.lotMultiplier = Decimal64Utils.NULL;
        this.leverageBuy = null;
        this.leverageSell = null;
        this.fees = null;
        this.feesMaker = null;
        this.feeVolumeCurrency = null;
        this.marginCall = Integer.MIN_VALUE;
        this.marginStop = Integer.MIN_VALUE;
        return (this);
    }

    // Fills a fresh instance through copyFrom, so the copy gets its own StringBuilders, its own
    // lists and cloned fee elements instead of sharing this object's references.
    public KrakenCurrency clone () {
        KrakenCurrency t = createInstance ();
        t.copyFrom (this);
        return (t);
    }

    // Accepts any KrakenCurrencyInfo, not only this class. For each own field, presence is
    // compared before value, and the first mismatch returns false.
    @Override
    public boolean equals (Object obj) {
        if (this == obj)
            return (true);
        // The parent's fields decide first, and an object that differs there is rejected without
        // reading any of the fields below.
        boolean superEquals = super.equals(obj);
        if (!superEquals)
            return (false);
        // The cast is to the interface, so another implementation holding equal values can compare
        // equal to this one.
        if (!(obj instanceof KrakenCurrencyInfo))
            return (false);
        KrakenCurrencyInfo other = (KrakenCurrencyInfo) obj;
                                        
        // Presence must match: one side set and the other absent means unequal, and when both are
        // absent the value test is skipped.
        if (hasAssetPair () != other.hasAssetPair ())
            return (false);
        if (hasAssetPair ()) {
            // The length test exits early before any characters are compared. For example, "ABC"
            // against "ABCDEF" fails here at 3 against 6.
            if (getAssetPair().length() != other.getAssetPair().length())
                return (false);                
            CharSequence s1 = getAssetPair(), s2 = other.getAssetPair();
            // Two values of the same type (String, MutableString or BinaryAsciiString) use that
            // type's own equals. Any other pairing goes to CharSequenceUtils.equals, including two
            // StringBuilders made by copyFrom, which inherit identity equals from Object and must
            // not take the first branch.
            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                if (!s1.equals(s2))
                    return (false);
            } else if (!CharSequenceUtils.equals(s1,s2))
                return (false);
        }                                
                                
        if (hasAltName () != other.hasAltName ())
            return (false);
        if (hasAltName ()) {
            if (getAltName().length() != other.getAltName().length())
                return (false);                
            CharSequence s1 = getAltName(), s2 = other.getAltName();
            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                if (!s1.equals(s2))
                    return (false);
            } else if (!CharSequenceUtils.equals(s1,s2))
                return (false);
        }                                
                                
        if (hasWsName () != other.hasWsName ())
            return (false);
        if (hasWsName ()) {
            if (getWsName().length() != other.getWsName().length())
                return (false);                
            CharSequence s1 = getWsName(), s2 = other.getWsName();
            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                if (!s1.equals(s2))
                    return (false);
            } else if (!CharSequenceUtils.equals(s1,s2))
                return (false);
        }                                
                                
        if (hasAclassBase () != other.hasAclassBase ())
            return (false);
        if (hasAclassBase ()) {
            if (getAclassBase().length() != other.getAclassBase().length())
                return (false);                
            CharSequence s1 = getAclassBase(), s2 = other.getAclassBase();
            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                if (!s1.equals(s2))
                    return (false);
            } else if (!CharSequenceUtils.equals(s1,s2))
                return (false);
        }                                
                                
        if (hasAclassQuote () != other.hasAclassQuote ())
            return (false);
        if (hasAclassQuote ()) {
            if (getAclassQuote().length() != other.getAclassQuote().length())
                return (false);                
            CharSequence s1 = getAclassQuote(), s2 = other.getAclassQuote();
            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                if (!s1.equals(s2))
                    return (false);
            } else if (!CharSequenceUtils.equals(s1,s2))
                return (false);
        }                                
                                
        if (hasLot () != other.hasLot ())
            return (false);
        if (hasLot ()) {
            if (getLot().length() != other.getLot().length())
                return (false);                
            CharSequence s1 = getLot(), s2 = other.getLot();
            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                if (!s1.equals(s2))
                    return (false);
            } else if (!CharSequenceUtils.equals(s1,s2))
                return (false);
        }                                
                                
        if (hasPairDecimals () != other.hasPairDecimals ())
            return (false);
        // Decimals are compared with Decimal64Utils.equals rather than ==, and only when both
        // sides are present.
        if (hasPairDecimals () && !Decimal64Utils.equals (getPairDecimals (), other.getPairDecimals ()))
            return (false);
                        
        if (hasLotDecimals () != other.hasLotDecimals ())
            return (false);
        if (hasLotDecimals () && !Decimal64Utils.equals (getLotDecimals (), other.getLotDecimals ()))
            return (false);
                        
        if (hasLotMultiplier () != other.hasLotMultiplier ())
            return (false);
        if (hasLotMultiplier () && !Decimal64Utils.equals (getLotMultiplier (), other.getLotMultiplier ()))
            return (false);
                        
        if (hasLeverageBuy () != other.hasLeverageBuy ())
            return (false);
        if (hasLeverageBuy ()) {
            // Sizes must match before the loop, which compares ints position by position, so [2,
            // 3] and [3, 2] are unequal.
            if (getLeverageBuy().size() != other.getLeverageBuy().size())
                return (false);
            for (int j = 0; j < getLeverageBuy().size(); j++) {
                if (getLeverageBuy().get(j) != other.getLeverageBuy().get(j))
                    return (false);
            }
        }             
        
        if (hasLeverageSell () != other.hasLeverageSell ())
            return (false);
        if (hasLeverageSell ()) {
            if (getLeverageSell().size() != other.getLeverageSell().size())
                return (false);
            for (int j = 0; j < getLeverageSell().size(); j++) {
                if (getLeverageSell().get(j) != other.getLeverageSell().get(j))
                    return (false);
            }
        }             
        
        if (hasFees () != other.hasFees ())
            return (false);
        if (hasFees ()) {
            if (getFees().size() != other.getFees().size())
                return (false);
            for (int j = 0; j < getFees().size(); j++) {
                // Null positions must line up on both sides. Non-null elements are compared with
                // their own equals, and order matters here too.
                if ((getFees().get(j) != null) != (other.getFees().get(j) != null))
                    return (false);
                if (getFees().get(j) != null && !getFees().get(j).equals (other.getFees().get(j)))
                    return (false);
            }
        }             
        
        if (hasFeesMaker () != other.hasFeesMaker ())
            return (false);
        if (hasFeesMaker ()) {
            if (getFeesMaker().size() != other.getFeesMaker().size())
                return (false);
            for (int j = 0; j < getFeesMaker().size(); j++) {
                if ((getFeesMaker().get(j) != null) != (other.getFeesMaker().get(j) != null))
                    return (false);
                if (getFeesMaker().get(j) != null && !getFeesMaker().get(j).equals (other.getFeesMaker().get(j)))
                    return (false);
            }
        }             
        
        if (hasFeeVolumeCurrency () != other.hasFeeVolumeCurrency ())
            return (false);
        if (hasFeeVolumeCurrency ()) {
            if (getFeeVolumeCurrency().length() != other.getFeeVolumeCurrency().length())
                return (false);                
            CharSequence s1 = getFeeVolumeCurrency(), s2 = other.getFeeVolumeCurrency();
            if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
                if (!s1.equals(s2))
                    return (false);
            } else if (!CharSequenceUtils.equals(s1,s2))
                return (false);
        }                                
                                
        if (hasMarginCall () != other.hasMarginCall ())
            return (false);
        // Both ints are present at this point, so a direct comparison is enough.
        if (hasMarginCall () && getMarginCall() != other.getMarginCall())
            return (false);                
                                
        if (hasMarginStop () != other.hasMarginStop ())
            return (false);
        if (hasMarginStop () && getMarginStop() != other.getMarginStop())
            return (false);                
                                
        // Reached only after every own field has matched.
        return (true);
    }

    // Starts from the parent's hash and folds in each present field with hash * 31 + value, so
    // absent fields leave the hash unchanged. Text is hashed through toString().hashCode(), so a
    // String and a StringBuilder holding the same characters add the same amount, in line with
    // equals treating them as equal.
    public int hashCode () {
        int hash = super.hashCode();
        if (hasAssetPair ())
            hash = hash * 31 + getAssetPair().toString().hashCode();
        if (hasAltName ())
            hash = hash * 31 + getAltName().toString().hashCode();
        if (hasWsName ())
            hash = hash * 31 + getWsName().toString().hashCode();
        if (hasAclassBase ())
            hash = hash * 31 + getAclassBase().toString().hashCode();
        if (hasAclassQuote ())
            hash = hash * 31 + getAclassQuote().toString().hashCode();
        if (hasLot ())
            hash = hash * 31 + getLot().toString().hashCode();
        // Folds the 64-bit pattern into an int by XORing its high and low halves. A pattern of
        // 0x0000000100000002 adds 1 ^ 2 = 3.
        if (hasPairDecimals ())
            hash = hash * 31 + (int)(getPairDecimals () ^ (getPairDecimals () >>> 32));
        if (hasLotDecimals ())
            hash = hash * 31 + (int)(getLotDecimals () ^ (getLotDecimals () >>> 32));
        if (hasLotMultiplier ())
            hash = hash * 31 + (int)(getLotMultiplier () ^ (getLotMultiplier () >>> 32));
        // Uses the list's own hashCode for the leverage values.
        if (hasLeverageBuy ())
            hash = hash * 31 + getLeverageBuy().hashCode();
        if (hasLeverageSell ())
            hash = hash * 31 + getLeverageSell().hashCode();
        // Fee elements are XORed in instead of taking the * 31 step, so their order does not
        // change the hash and two elements with the same hash cancel out. For example, elements
        // hashing to 5 and 5 leave the hash as it was.
        if (hasFees ()) {
            for (int j = 0; j < getFees().size(); j++)
                hash ^= getFees().get(j).hashCode();
        }
        if (hasFeesMaker ()) {
            for (int j = 0; j < getFeesMaker().size(); j++)
                hash ^= getFeesMaker().get(j).hashCode();
        }
        if (hasFeeVolumeCurrency ())
            hash = hash * 31 + getFeeVolumeCurrency().toString().hashCode();
        if (hasMarginCall ())
            hash = hash * 31 + getMarginCall();
        if (hasMarginStop ())
            hash = hash * 31 + getMarginStop();
        return (hash);        
    }

    // Copies the parent's fields through super.copyFrom first. If the template is not a
    // KrakenCurrencyInfo, it returns with only those copied and the own fields left as they were.
    // Otherwise each own field either takes the template's value or is nullified, so no earlier
    // value remains.
    public KrakenCurrency copyFrom (RecordInfo template) {
        super.copyFrom(template);
        if (!(template instanceof KrakenCurrencyInfo))            
            return (this);
        KrakenCurrencyInfo t = (KrakenCurrencyInfo) template;
                                                
        if (t.hasAssetPair()) {
            // An existing StringBuilder is reused by cutting its length to 0, and any other
            // current value, such as a caller's String, is replaced by a new builder instead of
            // being changed. The content is appended, so this record never shares the template's
            // CharSequence.
            if (hasAssetPair() && getAssetPair() instanceof StringBuilder)
                ((StringBuilder)getAssetPair()).setLength(0);
            else
                setAssetPair(new StringBuilder());
            ((StringBuilder)getAssetPair()).append(t.getAssetPair());
        }
        else
            nullifyAssetPair();
                                                
        if (t.hasAltName()) {
            if (hasAltName() && getAltName() instanceof StringBuilder)
                ((StringBuilder)getAltName()).setLength(0);
            else
                setAltName(new StringBuilder());
            ((StringBuilder)getAltName()).append(t.getAltName());
        }
        else
            nullifyAltName();
                                                
        if (t.hasWsName()) {
            if (hasWsName() && getWsName() instanceof StringBuilder)
                ((StringBuilder)getWsName()).setLength(0);
            else
                setWsName(new StringBuilder());
            ((StringBuilder)getWsName()).append(t.getWsName());
        }
        else
            nullifyWsName();
                                                
        if (t.hasAclassBase()) {
            if (hasAclassBase() && getAclassBase() instanceof StringBuilder)
                ((StringBuilder)getAclassBase()).setLength(0);
            else
                setAclassBase(new StringBuilder());
            ((StringBuilder)getAclassBase()).append(t.getAclassBase());
        }
        else
            nullifyAclassBase();
                                                
        if (t.hasAclassQuote()) {
            if (hasAclassQuote() && getAclassQuote() instanceof StringBuilder)
                ((StringBuilder)getAclassQuote()).setLength(0);
            else
                setAclassQuote(new StringBuilder());
            ((StringBuilder)getAclassQuote()).append(t.getAclassQuote());
        }
        else
            nullifyAclassQuote();
                                                
        if (t.hasLot()) {
            if (hasLot() && getLot() instanceof StringBuilder)
                ((StringBuilder)getLot()).setLength(0);
            else
                setLot(new StringBuilder());
            ((StringBuilder)getLot()).append(t.getLot());
        }
        else
            nullifyLot();
                                                
        // A decimal is copied as its long bit pattern, which is the whole value.
        if (t.hasPairDecimals())
            setPairDecimals(t.getPairDecimals());                        
        else
            nullifyPairDecimals();                                                                
                                                
        if (t.hasLotDecimals())
            setLotDecimals(t.getLotDecimals());                        
        else
            nullifyLotDecimals();                                                                
                                                
        if (t.hasLotMultiplier())
            setLotMultiplier(t.getLotMultiplier());                        
        else
            nullifyLotMultiplier();                                                                
                                                
        // An existing list is cleared and refilled in place, so a list earlier passed to
        // setLeverageBuy sees the new contents. A new list is created with the template's size as
        // its capacity, and the values are copied one by one so the two records do not share a
        // list.
        if (t.hasLeverageBuy()) {
            if (!hasLeverageBuy())
                setLeverageBuy(new IntegerArrayList(t.getLeverageBuy().size()));
            else
                getLeverageBuy().clear();
            for (int i = 0; i < t.getLeverageBuy().size(); i++)
                getLeverageBuy().add(t.getLeverageBuy().get(i));
        }
        else
            nullifyLeverageBuy();
                                                
        if (t.hasLeverageSell()) {
            if (!hasLeverageSell())
                setLeverageSell(new IntegerArrayList(t.getLeverageSell().size()));
            else
                getLeverageSell().clear();
            for (int i = 0; i < t.getLeverageSell().size(); i++)
                getLeverageSell().add(t.getLeverageSell().get(i));
        }
        else
            nullifyLeverageSell();
                                                
        // Each fee element is cloned rather than shared, which gives a deep copy of the fee
        // tables. As with leverage, an existing list is reused.
        if (t.hasFees()) {
            if (!hasFees())
                setFees(new ObjectArrayList<KrakenFeesInfo>(t.getFees().size()));
            else
                getFees().clear();
            for (int i = 0; i < t.getFees().size(); i++)
                getFees().add(t.getFees().get(i).clone());
        }
        else
            nullifyFees();
                                                
        // Maker fees follow the same reuse-and-clone steps as taker fees.
        if (t.hasFeesMaker()) {
            if (!hasFeesMaker())
                setFeesMaker(new ObjectArrayList<KrakenFeesInfo>(t.getFeesMaker().size()));
            else
                getFeesMaker().clear();
            for (int i = 0; i < t.getFeesMaker().size(); i++)
                getFeesMaker().add(t.getFeesMaker().get(i).clone());
        }
        else
            nullifyFeesMaker();
                                                
        if (t.hasFeeVolumeCurrency()) {
            if (hasFeeVolumeCurrency() && getFeeVolumeCurrency() instanceof StringBuilder)
                ((StringBuilder)getFeeVolumeCurrency()).setLength(0);
            else
                setFeeVolumeCurrency(new StringBuilder());
            ((StringBuilder)getFeeVolumeCurrency()).append(t.getFeeVolumeCurrency());
        }
        else
            nullifyFeeVolumeCurrency();
                                                
        // Copied as a plain int. An absent value in the template becomes absent here, because
        // nullify writes the same marker.
        if (t.hasMarginCall())
            setMarginCall(t.getMarginCall());                        
        else
            nullifyMarginCall();                                                                
                                                
        if (t.hasMarginStop())
            setMarginStop(t.getMarginStop());                        
        else
            nullifyMarginStop();                                                                
                                                
        // Returns this so calls can be chained.
        return (this);
    }

    // Delegates to toString(StringBuilder), so both methods share one formatting path.
    @Override
    public String toString () {
        StringBuilder str = new StringBuilder();
        return (toString(str).toString());
    }

    // Writes a JSON-like object that starts with "$type" and then only the fields that are
    // present, own ones first and inherited ones after. Absent fields are left out, not written as
    // null. Text is placed between quotes exactly as stored, and decimals go through
    // Decimal64Utils.appendTo.
    @Override
    public StringBuilder toString (StringBuilder str) {
        str.append("{ \"$type\":  \"KrakenCurrency\"");
                                                
        if (hasAssetPair()) {
            str.append(", \"assetPair\": \"").append(getAssetPair()).append("\"");
        }
                                                
        if (hasAltName()) {
            str.append(", \"altName\": \"").append(getAltName()).append("\"");
        }
                                                
        if (hasWsName()) {
            str.append(", \"wsName\": \"").append(getWsName()).append("\"");
        }
                                                
        if (hasAclassBase()) {
            str.append(", \"aclassBase\": \"").append(getAclassBase()).append("\"");
        }
                                                
        if (hasAclassQuote()) {
            str.append(", \"aclassQuote\": \"").append(getAclassQuote()).append("\"");
        }
                                                
        if (hasLot()) {
            str.append(", \"lot\": \"").append(getLot()).append("\"");
        }
                                                
        if (hasPairDecimals()) {
            str.append(", \"pairDecimals\": ");
            Decimal64Utils.appendTo(getPairDecimals(), str);
        }
                                                
        if (hasLotDecimals()) {
            str.append(", \"lotDecimals\": ");
            Decimal64Utils.appendTo(getLotDecimals(), str);
        }
                                                
        if (hasLotMultiplier()) {
            str.append(", \"lotMultiplier\": ");
            Decimal64Utils.appendTo(getLotMultiplier(), str);
        }
                                                
        // The first element is written without a separator and each later one after ", ", so [2,
        // 3] becomes "leverageBuy": [2, 3] and an empty list becomes [].
        if (hasLeverageBuy()) {
            str.append(", \"leverageBuy\": [");
            if (getLeverageBuy().size() > 0)
                str.append(getLeverageBuy().get(0));
            for (int i = 1; i < getLeverageBuy().size(); i++) {
                str.append(", ");
                str.append(getLeverageBuy().get(i));
            }
            str.append("]");
        }
                                                
        if (hasLeverageSell()) {
            str.append(", \"leverageSell\": [");
            if (getLeverageSell().size() > 0)
                str.append(getLeverageSell().get(0));
            for (int i = 1; i < getLeverageSell().size(); i++) {
                str.append(", ");
                str.append(getLeverageSell().get(i));
            }
            str.append("]");
        }
                                                
        // Each fee element writes itself into the same builder through its
        // toString(StringBuilder), and a null element prints as null.
        if (hasFees()) {
            str.append(", \"fees\": [");
            if (getFees().size() > 0) {
                if (getFees().get(0) == null)
                    str.append("null");
                else
                    getFees().get(0).toString(str);
            }
            for (int i = 1; i < getFees().size(); i++) {
                str.append(", ");
                if (getFees().get(i) == null)
                    str.append("null");
                else
                    getFees().get(i).toString(str);
            }
            str.append("]");
        }
                                                
        if (hasFeesMaker()) {
            str.append(", \"feesMaker\": [");
            if (getFeesMaker().size() > 0) {
                if (getFeesMaker().get(0) == null)
                    str.append("null");
                else
                    getFeesMaker().get(0).toString(str);
            }
            for (int i = 1; i < getFeesMaker().size(); i++) {
                str.append(", ");
                if (getFeesMaker().get(i) == null)
                    str.append("null");
                else
                    getFeesMaker().get(i).toString(str);
            }
            str.append("]");
        }
                                                
        if (hasFeeVolumeCurrency()) {
            str.append(", \"feeVolumeCurrency\": \"").append(getFeeVolumeCurrency()).append("\"");
        }
                                                
        if (hasMarginCall()) {
            str.append(", \"marginCall\": ").append(getMarginCall());
        }
                                                
        if (hasMarginStop()) {
            str.append(", \"marginStop\": ").append(getMarginStop());
        }
                                                
        // From here on the fields come from the parent types and are read through their has and
        // get methods.
        if (hasCurrencyName()) {
            str.append(", \"currencyName\": \"").append(getCurrencyName()).append("\"");
        }
                                                
        if (hasBaseCurrencyName()) {
            str.append(", \"baseCurrencyName\": \"").append(getBaseCurrencyName()).append("\"");
        }
                                                
        if (hasVendorName()) {
            str.append(", \"vendorName\": \"").append(getVendorName()).append("\"");
        }
                                                
        if (hasSecurity()) {
            str.append(", \"security\": \"").append(getSecurity()).append("\"");
        }
                                                
        if (hasVendorFeedSecurity()) {
            str.append(", \"vendorFeedSecurity\": \"").append(getVendorFeedSecurity()).append("\"");
        }
                                                
        if (hasVendorTradingSecurity()) {
            str.append(", \"vendorTradingSecurity\": \"").append(getVendorTradingSecurity()).append("\"");
        }
                                                
        if (hasVendorBaseCurrency()) {
            str.append(", \"vendorBaseCurrency\": \"").append(getVendorBaseCurrency()).append("\"");
        }
                                                
        if (hasVendorCurrency()) {
            str.append(", \"vendorCurrency\": \"").append(getVendorCurrency()).append("\"");
        }
                                                
        if (hasVendorStatus()) {
            str.append(", \"vendorStatus\": \"").append(getVendorStatus()).append("\"");
        }
                                                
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
                                                
        if (hasOrderSizeCurrency()) {
            str.append(", \"orderSizeCurrency\": \"").append(getOrderSizeCurrency()).append("\"");
        }
                                                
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
                                                
        if (hasCommissionCurrency()) {
            str.append(", \"commissionCurrency\": \"").append(getCommissionCurrency()).append("\"");
        }
                                                
        if (hasCurrencyType()) {
            str.append(", \"currencyType\": \"").append(getCurrencyType()).append("\"");
        }
                                                
        // baseCurrency, baseCurrencyAlphanumeric, inverseQuoted, multiplier, tick, currencyCode
        // and currencyAlphanumeric are written without quotes.
        if (hasBaseCurrency()) {
            str.append(", \"baseCurrency\": ").append(getBaseCurrency());
        }
                                                
        if (hasBaseCurrencyAlphanumeric()) {
            str.append(", \"baseCurrencyAlphanumeric\": ").append(getBaseCurrencyAlphanumeric());
        }
                                                
        if (hasPricingSource()) {
            str.append(", \"pricingSource\": \"").append(getPricingSource()).append("\"");
        }
                                                
        if (hasInverseQuoted()) {
            str.append(", \"inverseQuoted\": ").append(getInverseQuoted());
        }
                                                
        if (hasExchangeId()) {
            str.append(", \"exchangeId\": \"").append(getExchangeId()).append("\"");
        }
                                                
        if (hasBrokerID()) {
            str.append(", \"brokerID\": \"").append(getBrokerID()).append("\"");
        }
                                                
        if (hasName()) {
            str.append(", \"name\": \"").append(getName()).append("\"");
        }
                                                
        if (hasMultiplier()) {
            str.append(", \"multiplier\": ").append(getMultiplier());
        }
                                                
        if (hasTick()) {
            str.append(", \"tick\": ").append(getTick());
        }
                                                
        if (hasIssueDate()) {
            str.append(", \"issueDate\": \"").append(getIssueDate()).append("\"");
        }
                                                
        if (hasInactiveDate()) {
            str.append(", \"inactiveDate\": \"").append(getInactiveDate()).append("\"");
        }
                                                
        if (hasCurrencyCode()) {
            str.append(", \"currencyCode\": ").append(getCurrencyCode());
        }
                                                
        if (hasCurrencyAlphanumeric()) {
            str.append(", \"currencyAlphanumeric\": ").append(getCurrencyAlphanumeric());
        }
                                                
        if (hasCalendar()) {
            str.append(", \"calendar\": \"").append(getCalendar()).append("\"");
        }
                                                
        // The key is "timestamp". formatNanos combines the millisecond time with the nano part,
        // cast to int.
        if (hasTimeStampMs()) {
            str.append(", \"timestamp\": \"").append(formatNanos(getTimeStampMs(), (int) getNanoTime())).append("\"");
        }
                                                
        if (hasInstrumentType()) {
            str.append(", \"instrumentType\": \"").append(getInstrumentType()).append("\"");
        }
                                                
        if (hasSymbol()) {
            str.append(", \"symbol\": \"").append(getSymbol()).append("\"");
        }
                                                
        // Returns the same builder it was given, so callers can keep appending to it.
        str.append("}");
        return (str);
    }
    
}
