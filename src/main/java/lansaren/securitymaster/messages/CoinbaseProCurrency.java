/*
 * Holds one venue-specific crypto currency record that adds twelve nullable properties to what
 * CryptoCurrency carries. Each property is stored as a primitive sentinel or a null reference, so
 * an absent value can be told from a present one. Every property has a getter, a setter, a
 * has-test and a nullify method, and the getters carry the schema annotations that name and type
 * the field. nullify, reset, copyFrom, equals and hashCode start with the superclass and then walk
 * the twelve properties in one fixed order. clone builds an empty instance and fills it through
 * copyFrom, and records compare and hash by content, with absent properties skipped.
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
 * The schema name is the fully qualified class name and the title is its display label; the
 * Vendors annotation tags the class with the vendor key given in it.
 */
@SchemaElement(
         name = "lansaren.securitymaster.messages.CoinbaseProCurrency",
         title = "CoinbasePro Currency"
)
@Vendors("COINBASE")
public class CoinbaseProCurrency extends CryptoCurrency
    implements CoinbaseProCurrencyInterface
{
    /**
     * Decimal64 value held in its raw long form, with Decimal64Utils.NULL marking it absent, so a
     * newly built record has no quote increment until a setter runs.
     */
    protected long quoteIncrement = Decimal64Utils.NULL;
    /**
     * Text fields keep whatever CharSequence is passed in, by reference, with null meaning absent;
     * copyFrom replaces them with StringBuilders this record owns.
     */
    protected CharSequence displayName = null;
    /**
     * Compared by content in equals, so a String and a StringBuilder holding the same characters
     * count as the same status.
     */
    protected CharSequence status = null;
    // nullable booleans: -1 means null, 0 false, 1 true
    protected byte marginEnabled = -1;
    /**
     * Like the other text fields, an empty sequence still counts as present; only null is absent.
     */
    protected CharSequence statusMessage = null;
    /**
     * The min and max fund bounds are stored and tested independently, and setting one never
     * touches the other.
     */
    protected long minMarketFunds = Decimal64Utils.NULL;
    protected long maxMarketFunds = Decimal64Utils.NULL;
    /**
     * Same tri-state byte encoding as marginEnabled; within this class only -1, 0 or 1 are ever
     * written to these flag fields.
     */
    protected byte postOnly = -1;
    protected byte limitOnly = -1;
    protected byte cancelOnly = -1;
    protected byte accessible = -1;
    protected byte tradingDisabled = -1;

    /**
     * Fully qualified name of this class, computed once when the class is initialised.
     */
    public static final String CLASS_NAME = CoinbaseProCurrency.class.getName();

    /**
     * Returns the raw Decimal64 bits, which are Decimal64Utils.NULL when unset, so callers should
     * check hasQuoteIncrement first instead of treating the result as a number.
     */
    @Override
    @SchemaElement(name = "quoteIncrement", title = "Quote Increment")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long             getQuoteIncrement()
    {
        return quoteIncrement;
    }

    /**
     * Stores the bits as given; passing Decimal64Utils.NULL leaves the field in the same state as
     * nullifyQuoteIncrement.
     */
    @Override
    public void             setQuoteIncrement(long value)
    {
        this.quoteIncrement = value;
    }

    /**
     * Plain long comparison against the sentinel, not a decimal comparison.
     */
    @Override
    public boolean          hasQuoteIncrement()
    {
        return quoteIncrement != Decimal64Utils.NULL;
    }

    @Override
    public void             nullifyQuoteIncrement()
    {
        quoteIncrement = Decimal64Utils.NULL;
    }

    /**
     * Returns the stored reference itself, or null when absent, so changes made later through a
     * mutable instance show up in this record.
     */
    @Override
    @SchemaElement(name = "displayName", title = "Display Name")
    @SchemaType(isNullable = true)
    public CharSequence             getDisplayName()
    {
        return displayName;
    }

    /**
     * Keeps the reference without copying it; passing null has the same effect as
     * nullifyDisplayName.
     */
    @Override
    public void             setDisplayName(CharSequence value)
    {
        displayName = value;
    }

    @Override
    public boolean          hasDisplayName()
    {
        return displayName != null;
    }

    @Override
    public void             nullifyDisplayName()
    {
        displayName = null;
    }

    @Override
    @SchemaElement(name = "status", title = "Status")
    @SchemaType(isNullable = true)
    public CharSequence             getStatus()
    {
        return status;
    }

    @Override
    public void             setStatus(CharSequence value)
    {
        status = value;
    }

    @Override
    public boolean          hasStatus()
    {
        return status != null;
    }

    @Override
    public void             nullifyStatus()
    {
        status = null;
    }

    /**
     * Reads true only for the byte 1, so an absent flag (-1) also reads as false; check
     * hasMarginEnabled to tell an unset flag from one set to false.
     */
    @Override
    @SchemaElement(name = "marginEnabled", title = "Margin Enabled")
    @SchemaType(isNullable = true)
    public boolean          isMarginEnabled()
    {
        return marginEnabled == 1;
    }

    /**
     * A boolean can only yield 0 or 1, so this setter can never clear the flag;
     * nullifyMarginEnabled is the only way back to absent.
     */
    @Override
    public void             setMarginEnabled(boolean value)
    {
        this.marginEnabled = (byte)(value ? 1 : 0);
    }

    /**
     * Any byte other than -1 counts as present.
     */
    @Override
    public boolean          hasMarginEnabled()
    {
        return marginEnabled != -1;
    }

    @Override
    public void             nullifyMarginEnabled()
    {
        marginEnabled = -1;
    }

    @Override
    @SchemaElement(name = "statusMessage", title = "Status Message")
    @SchemaType(isNullable = true)
    public CharSequence             getStatusMessage()
    {
        return statusMessage;
    }

    @Override
    public void             setStatusMessage(CharSequence value)
    {
        statusMessage = value;
    }

    @Override
    public boolean          hasStatusMessage()
    {
        return statusMessage != null;
    }

    @Override
    public void             nullifyStatusMessage()
    {
        statusMessage = null;
    }

    /**
     * Returns Decimal64Utils.NULL when unset, like the other decimal getters.
     */
    @Override
    @SchemaElement(name = "minMarketFunds", title = "Min Market Funds")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long             getMinMarketFunds()
    {
        return minMarketFunds;
    }

    @Override
    public void             setMinMarketFunds(long value)
    {
        minMarketFunds = value;
    }

    @Override
    public boolean          hasMinMarketFunds()
    {
        return minMarketFunds != Decimal64Utils.NULL;
    }

    @Override
    public void             nullifyMinMarketFunds()
    {
        minMarketFunds = Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(name = "maxMarketFunds", title = "Max Market Funds")
    @SchemaType(encoding = "DECIMAL64", isNullable = true, dataType = SchemaDataType.FLOAT)
    public long             getMaxMarketFunds()
    {
        return maxMarketFunds;
    }

    @Override
    public void             setMaxMarketFunds(long value)
    {
        maxMarketFunds = value;
    }

    @Override
    public boolean          hasMaxMarketFunds()
    {
        return maxMarketFunds != Decimal64Utils.NULL;
    }

    @Override
    public void             nullifyMaxMarketFunds()
    {
        maxMarketFunds = Decimal64Utils.NULL;
    }

    /**
     * Same tri-state reading as isMarginEnabled: false is returned both for a stored 0 and for an
     * absent flag.
     */
    @Override
    @SchemaElement(name = "postOnly", title = "Post Only")
    @SchemaType(isNullable = true)
    public boolean          isPostOnly()
    {
        return postOnly == 1;
    }

    /**
     * Cannot clear the flag; use nullifyPostOnly for that.
     */
    @Override
    public void             setPostOnly(boolean value)
    {
        this.postOnly = (byte)(value ? 1 : 0);
    }

    @Override
    public boolean          hasPostOnly()
    {
        return postOnly != -1;
    }

    @Override
    public void             nullifyPostOnly()
    {
        postOnly = -1;
    }

    @Override
    @SchemaElement(name = "limitOnly", title = "Limit Only")
    @SchemaType(isNullable = true)
    public boolean          isLimitOnly()
    {
        return limitOnly == 1;
    }

    @Override
    public void             setLimitOnly(boolean value)
    {
        this.limitOnly = (byte)(value ? 1 : 0);
    }

    @Override
    public boolean          hasLimitOnly()
    {
        return limitOnly != -1;
    }

    @Override
    public void             nullifyLimitOnly()
    {
        limitOnly = -1;
    }

    @Override
    @SchemaElement(name = "cancelOnly", title = "Cancel Only")
    @SchemaType(isNullable = true)
    public boolean          isCancelOnly()
    {
        return cancelOnly == 1;
    }

    @Override
    public void             setCancelOnly(boolean value)
    {
        this.cancelOnly = (byte)(value ? 1 : 0);
    }

    @Override
    public boolean          hasCancelOnly()
    {
        return cancelOnly != -1;
    }

    @Override
    public void             nullifyCancelOnly()
    {
        cancelOnly = -1;
    }

    @Override
    @SchemaElement(name = "accessible", title = "Accessible")
    @SchemaType(isNullable = true)
    public boolean          isAccessible()
    {
        return accessible == 1;
    }

    @Override
    public void             setAccessible(boolean value)
    {
        this.accessible = (byte)(value ? 1 : 0);
    }

    @Override
    public boolean          hasAccessible()
    {
        return accessible != -1;
    }

    @Override
    public void             nullifyAccessible()
    {
        accessible = -1;
    }

    /**
     * Like the other flags, reads false when unset, so a false result alone does not say trading
     * is enabled.
     */
    @Override
    @SchemaElement(name = "tradingDisabled", title = "TradingDisabled")
    @SchemaType(isNullable = true)
    public boolean          isTradingDisabled()
    {
        return tradingDisabled == 1;
    }

    @Override
    public void             setTradingDisabled(boolean value)
    {
        this.tradingDisabled = (byte)(value ? 1 : 0);
    }

    @Override
    public boolean          hasTradingDisabled()
    {
        return tradingDisabled != -1;
    }

    @Override
    public void             nullifyTradingDisabled()
    {
        tradingDisabled = -1;
    }

    /**
     * Factory used by clone; a subclass that overrides it makes clone produce an instance of that
     * subclass.
     */
    @Override
    protected CoinbaseProCurrency createInstance()
    {
        return new CoinbaseProCurrency();
    }

    /**
     * Clears the inherited fields through super first, then each own property through its nullify
     * method, leaving every has-test false; returns this so calls can be chained.
     */
    @Override
    public CoinbaseProCurrency nullify()
    {
        super.nullify();
        nullifyQuoteIncrement();
        nullifyDisplayName();
        nullifyStatus();
        nullifyMarginEnabled();
        nullifyStatusMessage();
        nullifyMinMarketFunds();
        nullifyMaxMarketFunds();
        nullifyPostOnly();
        nullifyLimitOnly();
        nullifyCancelOnly();
        nullifyAccessible();
        nullifyTradingDisabled();
        return this;
    }

    /**
     * Writes the same sentinels straight into the fields instead of calling the nullify methods,
     * so a subclass override of a nullify method does not run here, but the resulting state
     * matches nullify.
     */
    @Override
    public CoinbaseProCurrency reset()
    {
        super.reset();
        quoteIncrement = Decimal64Utils.NULL;
        displayName = null;
        status = null;
        marginEnabled = -1;
        statusMessage = null;
        minMarketFunds = Decimal64Utils.NULL;
        maxMarketFunds = Decimal64Utils.NULL;
        postOnly = -1;
        limitOnly = -1;
        cancelOnly = -1;
        accessible = -1;
        tradingDisabled = -1;
        return this;
    }

    /**
     * The copy is filled by copyFrom, so its text fields are fresh StringBuilders holding the same
     * characters rather than shared references; decimals and flags are primitives and copied by
     * value.
     */
    @Override
    public CoinbaseProCurrency clone()
    {
        CoinbaseProCurrency t = createInstance();
        t.copyFrom(this);
        return t;
    }

    /**
     * Checks in order: identity, superclass equality, the info interface, then for each own
     * property a presence test followed by a value test that runs only when both sides have the
     * value.
     */
    @Override
    public boolean equals (Object obj)
    {
        if (this == obj)
            return true;

        // The superclass check runs before the type check, so the inherited fields decide first.
        boolean superEquals = super.equals (obj);
        if (!superEquals)
            return false;

        // The other object only has to implement the info interface, not be this class.
        if (!(obj instanceof CoinbaseProCurrencyInfo))
            return false;

        CoinbaseProCurrencyInfo other = (CoinbaseProCurrencyInfo) obj;
        // Absent on both sides counts as equal for this property; absent on one side only is a
        // mismatch.
        if (hasQuoteIncrement() != other.hasQuoteIncrement())
            return false;
        // Decimal values are compared through Decimal64Utils.equals rather than by comparing the
        // raw longs with ==.
        if (hasQuoteIncrement() && !Decimal64Utils.equals(getQuoteIncrement(), other.getQuoteIncrement()))
            return false;
        if (hasDisplayName() != other.hasDisplayName())
            return false;
        if (hasDisplayName())
        {
            // Cheap length check first; both sides are non-null here because the presence tests
            // already matched.
            if (getDisplayName().length() != other.getDisplayName().length())
                return false;
            // same string types compare with equals, mixed types by content
            CharSequence s1 = getDisplayName(), s2 = other.getDisplayName();
            // Two StringBuilders are not among the listed pairs, so they fall through to the
            // content comparison, since StringBuilder.equals only checks identity; this is the
            // usual path for a record made by copyFrom.
            if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            }
            else {
                // For example, a String and a StringBuilder both holding the same three characters
                // pass the length check and match here.
                if (!CharSequenceUtils.equals(s1,s2))
                    return false;
            }
        }

        if (hasStatus() != other.hasStatus())
            return false;
        if (hasStatus())
        {
            // Same length-then-content pattern as displayName.
            if (getStatus().length() != other.getStatus().length())
                return false;
            CharSequence s1 = getStatus(), s2 = other.getStatus();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            }
            else {
                if (!CharSequenceUtils.equals(s1,s2))
                    return false;
            }
        }

        // Flags compare the decoded boolean only after presence matches, so two records with the
        // flag absent are equal on it.
        if (hasMarginEnabled() != other.hasMarginEnabled())
            return false;
        if (hasMarginEnabled() && isMarginEnabled() != other.isMarginEnabled())
            return false;
        if (hasStatusMessage() != other.hasStatusMessage())
            return false;
        if (hasStatusMessage())
        {
            // Same length-then-content pattern as displayName.
            if (getStatusMessage().length() != other.getStatusMessage().length())
                return false;
            CharSequence s1 = getStatusMessage(), s2 = other.getStatusMessage();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String) || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2))
                    return false;
            }
            else {
                if (!CharSequenceUtils.equals(s1,s2))
                    return false;
            }
        }

        // Both fund bounds follow the same presence-then-value rule as quoteIncrement.
        if (hasMinMarketFunds() != other.hasMinMarketFunds())
            return false;
        if (hasMinMarketFunds() && !Decimal64Utils.equals(getMinMarketFunds(), other.getMinMarketFunds()))
            return false;
        if (hasMaxMarketFunds() != other.hasMaxMarketFunds())
            return false;
        if (hasMaxMarketFunds() && !Decimal64Utils.equals(getMaxMarketFunds(), other.getMaxMarketFunds()))
            return false;
        // The remaining four flags repeat the marginEnabled rule.
        if (hasPostOnly() != other.hasPostOnly())
            return false;
        if (hasPostOnly() && isPostOnly() != other.isPostOnly())
            return false;
        if (hasLimitOnly() != other.hasLimitOnly())
            return false;
        if (hasLimitOnly() && isLimitOnly() != other.isLimitOnly())
            return false;
        if (hasCancelOnly() != other.hasCancelOnly())
            return false;
        if (hasCancelOnly() && isCancelOnly() != other.isCancelOnly())
            return false;
        if (hasAccessible() != other.hasAccessible())
            return false;
        if (hasAccessible() && isAccessible() != other.isAccessible())
            return false;
        if (hasTradingDisabled() != other.hasTradingDisabled())
            return false;
        if (hasTradingDisabled() && isTradingDisabled() != other.isTradingDisabled())
            return false;

        // Reached only when the superclass and all twelve own properties matched.
        return true;
    }

    @Override
    public int hashCode ()
    {
        // Starts from the inherited hash and folds in each present property with the
        // multiply-by-31 step; absent properties add nothing. For example, with only marginEnabled
        // set to true and an inherited hash of 10, the result is 10*31+1231 = 1541.
        int hash = super.hashCode ();
        if (hasQuoteIncrement())
            hash = hash * 31 + (int)(getQuoteIncrement() ^ (getQuoteIncrement() >>> 32));
        if (hasDisplayName())
            hash = hash * 31 + getDisplayName().toString().hashCode();
        if (hasStatus())
            hash = hash * 31 + getStatus().toString().hashCode();
        if (hasMarginEnabled())
            hash = hash * 31 + (isMarginEnabled() ? 1231 : 1237);
        if (hasStatusMessage())
            hash = hash * 31 + getStatusMessage().toString().hashCode();
        if (hasMinMarketFunds())
            hash = hash * 31 + (int)(getMinMarketFunds() ^ (getMinMarketFunds() >>> 32));
        if (hasMaxMarketFunds())
            hash = hash * 31 + (int)(getMaxMarketFunds() ^ (getMaxMarketFunds() >>> 32));
        if (hasPostOnly())
            hash = hash * 31 + (isPostOnly() ? 1231 : 1237);
        if (hasLimitOnly())
            hash = hash * 31 + (isLimitOnly() ? 1231 : 1237);
        if (hasCancelOnly())
            hash = hash * 31 + (isCancelOnly() ? 1231 : 1237);
        if (hasAccessible())
            hash = hash * 31 + (isAccessible() ? 1231 : 1237);
        if (hasTradingDisabled())
            hash = hash * 31 + (isTradingDisabled() ? 1231 : 1237);
        return hash;
    }

    /**
     * Copies the inherited fields through super first, then the own properties, but only when the
     * template implements the info interface; for any other RecordInfo these twelve fields keep
     * their previous values. Properties absent in the template are nullified here, so the result
     * matches the template's presence pattern.
     */
    @Override
    public CoinbaseProCurrency copyFrom(RecordInfo template)
    {
        super.copyFrom(template);
        if (template instanceof CoinbaseProCurrencyInfo)
        {
            CoinbaseProCurrencyInfo t = (CoinbaseProCurrencyInfo) template;
            // Decimals are primitives, so copying the long value is a full copy.
            if (t.hasQuoteIncrement())
            {
                setQuoteIncrement(t.getQuoteIncrement());
            }
            else
            {
                nullifyQuoteIncrement();
            }

            // text fields are copied into an own StringBuilder, reused when present
            if (t.hasDisplayName()) {
                // Reuses this record's own StringBuilder by truncating it, which avoids an
                // allocation when one record is copied into repeatedly; a String or any other
                // CharSequence is replaced with a new builder instead of being changed.
                if (hasDisplayName() && getDisplayName() instanceof StringBuilder) {
                    ((StringBuilder) getDisplayName()).setLength(0);
                } else {
                    setDisplayName(new StringBuilder());
                }
                ((StringBuilder) getDisplayName()).append(t.getDisplayName());
            }
            else
            {
                nullifyDisplayName();
            }

            if (t.hasStatus()) {
                // Same reuse rule as displayName.
                if (hasStatus() && getStatus() instanceof StringBuilder) {
                    ((StringBuilder) getStatus()).setLength(0);
                } else {
                    setStatus(new StringBuilder());
                }
                ((StringBuilder) getStatus()).append(t.getStatus());
            }
            else
            {
                nullifyStatus();
            }
            // Flags are copied by decoded value, so a present template flag always becomes 0 or 1
            // here.
            if (t.hasMarginEnabled())
            {
                setMarginEnabled(t.isMarginEnabled());
            }
            else
            {
                nullifyMarginEnabled();
            }

            if (t.hasStatusMessage()) {
                // Same reuse rule as displayName.
                if (hasStatusMessage() && getStatusMessage() instanceof StringBuilder) {
                    ((StringBuilder) getStatusMessage()).setLength(0);
                } else {
                    setStatusMessage(new StringBuilder());
                }
                ((StringBuilder) getStatusMessage()).append(t.getStatusMessage());
            }
            else
            {
                nullifyStatusMessage();
            }
            // Each bound is copied or cleared on its own, following its presence in the template.
            if (t.hasMinMarketFunds())
            {
                setMinMarketFunds(t.getMinMarketFunds());
            }
            else
            {
                nullifyMinMarketFunds();
            }
            if (t.hasMaxMarketFunds())
            {
                setMaxMarketFunds(t.getMaxMarketFunds());
            }
            else
            {
                nullifyMaxMarketFunds();
            }
            // The last four flags follow the same copy-or-nullify rule as marginEnabled.
            if (t.hasPostOnly())
            {
                setPostOnly(t.isPostOnly());
            }
            else
            {
                nullifyPostOnly();
            }
            if (t.hasLimitOnly())
            {
                setLimitOnly(t.isLimitOnly());
            }
            else
            {
                nullifyLimitOnly();
            }
            if (t.hasCancelOnly())
            {
                setCancelOnly(t.isCancelOnly());
            }
            else
            {
                nullifyCancelOnly();
            }
            if (t.hasAccessible())
            {
                setAccessible(t.isAccessible());
            }
            else
            {
                nullifyAccessible();
            }
            if (t.hasTradingDisabled())
            {
                setTradingDisabled(t.isTradingDisabled());
            }
            else
            {
                nullifyTradingDisabled();
            }
        }
        return this;
    }

    /**
     * Builds into a fresh StringBuilder on each call; the overload below accepts a caller's buffer
     * so it can be reused.
     */
    @Override
    public String toString()
    {
        StringBuilder str = new StringBuilder();
        return toString(str).toString();
    }

    /**
     * Appends a JSON-like object: the type tag, then the own properties, then the inherited ones,
     * each only when present. Text is wrapped in quotes, decimals go through
     * Decimal64Utils.appendTo and flags print as bare true or false. With only status set to
     * online, the output is { "$type":  "CoinbaseProCurrency", "status": "online"}.
     */
    @Override
    public StringBuilder toString(StringBuilder str)
    {
        // Every later field begins with a comma, so this opening tag keeps the output well formed
        // for any subset of present fields.
        str.append("{ \"$type\":  \"CoinbaseProCurrency\"");
        if (hasQuoteIncrement())
        {
            str.append(", \"quoteIncrement\": ");
            // Writes the decimal's textual form, not its raw long bits.
            Decimal64Utils.appendTo(getQuoteIncrement(), str);
        }
        if (hasDisplayName())
        {
            str.append(", \"displayName\": \"").append(getDisplayName()).append("\"");
        }
        if (hasStatus())
        {
            str.append(", \"status\": \"").append(getStatus()).append("\"");
        }
        if (hasMarginEnabled())
        {
            str.append(", \"marginEnabled\": ");
            str.append(isMarginEnabled());
        }
        if (hasStatusMessage())
        {
            str.append(", \"statusMessage\": \"").append(getStatusMessage()).append("\"");
        }
        if (hasMinMarketFunds())
        {
            str.append(", \"minMarketFunds\": ");
            Decimal64Utils.appendTo(getMinMarketFunds(), str);
        }
        if (hasMaxMarketFunds())
        {
            str.append(", \"maxMarketFunds\": ");
            Decimal64Utils.appendTo(getMaxMarketFunds(), str);
        }
        if (hasPostOnly())
        {
            str.append(", \"postOnly\": ");
            str.append(isPostOnly());
        }
        if (hasLimitOnly())
        {
            str.append(", \"limitOnly\": ");
            str.append(isLimitOnly());
        }
        if (hasCancelOnly())
        {
            str.append(", \"cancelOnly\": ");
            str.append(isCancelOnly());
        }
        if (hasAccessible())
        {
            str.append(", \"accessible\": ");
            str.append(isAccessible());
        }
        if (hasTradingDisabled())
        {
            str.append(", \"tradingDisabled\": ");
            str.append(isTradingDisabled());
        }
        // Inherited properties follow from here, read through their getters and gated by their own
        // has-tests.
        if (hasCurrencyName())
        {
            str.append(", \"currencyName\": \"").append(getCurrencyName()).append("\"");
        }
        if (hasBaseCurrencyName())
        {
            str.append(", \"baseCurrencyName\": \"").append(getBaseCurrencyName()).append("\"");
        }
        if (hasVendorName())
        {
            str.append(", \"vendorName\": \"").append(getVendorName()).append("\"");
        }
        if (hasSecurity())
        {
            str.append(", \"security\": \"").append(getSecurity()).append("\"");
        }
        if (hasVendorFeedSecurity())
        {
            str.append(", \"vendorFeedSecurity\": \"").append(getVendorFeedSecurity()).append("\"");
        }
        if (hasVendorTradingSecurity())
        {
            str.append(", \"vendorTradingSecurity\": \"").append(getVendorTradingSecurity()).append("\"");
        }
        if (hasVendorBaseCurrency())
        {
            str.append(", \"vendorBaseCurrency\": \"").append(getVendorBaseCurrency()).append("\"");
        }
        if (hasVendorCurrency())
        {
            str.append(", \"vendorCurrency\": \"").append(getVendorCurrency()).append("\"");
        }
        if (hasVendorStatus())
        {
            str.append(", \"vendorStatus\": \"").append(getVendorStatus()).append("\"");
        }
        if (hasOrderPricePrecision())
        {
            str.append(", \"orderPricePrecision\": ");
            Decimal64Utils.appendTo(getOrderPricePrecision(), str);
        }
        if (hasOrderSizePrecision())
        {
            str.append(", \"orderSizePrecision\": ");
            Decimal64Utils.appendTo(getOrderSizePrecision(), str);
        }
        if (hasOrderPriceMultiplier())
        {
            str.append(", \"orderPriceMultiplier\": ");
            Decimal64Utils.appendTo(getOrderPriceMultiplier(), str);
        }
        if (hasOrderSizeMultiplier())
        {
            str.append(", \"orderSizeMultiplier\": ");
            Decimal64Utils.appendTo(getOrderSizeMultiplier(), str);
        }
        if (hasMinOrderSize())
        {
            str.append(", \"minOrderSize\": ");
            Decimal64Utils.appendTo(getMinOrderSize(), str);
        }
        if (hasMaxOrderSize())
        {
            str.append(", \"maxOrderSize\": ");
            Decimal64Utils.appendTo(getMaxOrderSize(), str);
        }
        if (hasOrderSizeCurrency())
        {
            str.append(", \"orderSizeCurrency\": \"").append(getOrderSizeCurrency()).append("\"");
        }
        if (hasMinOrderPrice())
        {
            str.append(", \"minOrderPrice\": ");
            Decimal64Utils.appendTo(getMinOrderPrice(), str);
        }
        if (hasMaxOrderPrice())
        {
            str.append(", \"maxOrderPrice\": ");
            Decimal64Utils.appendTo(getMaxOrderPrice(), str);
        }
        if (hasMakerCommission())
        {
            str.append(", \"makerCommission\": ");
            Decimal64Utils.appendTo(getMakerCommission(), str);
        }
        if (hasTakerCommission())
        {
            str.append(", \"takerCommission\": ");
            Decimal64Utils.appendTo(getTakerCommission(), str);
        }
        if (hasCommissionCurrency())
        {
            str.append(", \"commissionCurrency\": \"").append(getCommissionCurrency()).append("\"");
        }
        if (hasCurrencyType())
        {
            str.append(", \"currencyType\": \"").append(getCurrencyType()).append("\"");
        }
        // baseCurrency is appended without quotes, unlike the text fields around it;
        // baseCurrencyAlphanumeric below is appended the same way.
        if (hasBaseCurrency())
        {
            str.append(", \"baseCurrency\": ").append(getBaseCurrency());
        }
        if (hasBaseCurrencyAlphanumeric())
        {
            str.append(", \"baseCurrencyAlphanumeric\": ").append(getBaseCurrencyAlphanumeric());
        }
        if (hasPricingSource())
        {
            str.append(", \"pricingSource\": \"").append(getPricingSource()).append("\"");
        }
        if (hasInverseQuoted())
        {
            str.append(", \"inverseQuoted\": ");
            str.append(getInverseQuoted());
        }
        if (hasExchangeId())
        {
            str.append(", \"exchangeId\": \"").append(getExchangeId()).append("\"");
        }
        if (hasBrokerID())
        {
            str.append(", \"brokerID\": \"").append(getBrokerID()).append("\"");
        }
        if (hasName())
        {
            str.append(", \"name\": \"").append(getName()).append("\"");
        }
        if (hasMultiplier())
        {
            str.append(", \"multiplier\": ");
            str.append(getMultiplier());
        }
        if (hasTick())
        {
            str.append(", \"tick\": ");
            str.append(getTick());
        }
        if (hasIssueDate())
        {
            str.append(", \"issueDate\": \"").append(getIssueDate()).append("\"");
        }
        if (hasInactiveDate())
        {
            str.append(", \"inactiveDate\": \"").append(getInactiveDate()).append("\"");
        }
        if (hasCurrencyCode())
        {
            str.append(", \"currencyCode\": ");
            str.append(getCurrencyCode());
        }
        // Appended without quotes, like baseCurrencyAlphanumeric.
        if (hasCurrencyAlphanumeric())
        {
            str.append(", \"currencyAlphanumeric\": ").append(getCurrencyAlphanumeric());
        }
        if (hasCalendar())
        {
            str.append(", \"calendar\": \"").append(getCalendar()).append("\"");
        }
        // The key is written as timestamp, and the value is formatted with formatNanos from the
        // millisecond time plus the nanosecond part cast to int.
        if (hasTimeStampMs())
        {
            str.append(", \"timestamp\": \"");
            str.append(formatNanos(getTimeStampMs(), (int)getNanoTime())).append("\"");
        }
        if (hasInstrumentType())
        {
            str.append(", \"instrumentType\": \"").append(getInstrumentType()).append("\"");
        }
        if (hasSymbol())
        {
            str.append(", \"symbol\": \"").append(getSymbol()).append("\"");
        }

        // Closes the object and returns the same builder the caller passed in, so calls can be
        // chained.
        str.append ("}");
        return str;
    }
}
