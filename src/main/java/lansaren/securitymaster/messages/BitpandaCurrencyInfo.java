/*
 * Read-only view of the Bitpanda currency fields: each getter pairs with a has* check, and the
 * getter's value is meaningful only when that check returns true; clone is narrowed to this type.
 */
package lansaren.securitymaster.messages;

public interface BitpandaCurrencyInfo extends CryptoCurrencyInfo {
    public CharSequence getState ();

    public boolean hasState ();

    public int getBasePrecision ();

    public boolean hasBasePrecision ();

    public int getQuotePrecision ();

    public boolean hasQuotePrecision ();

    public int getAmountPrecision ();

    public boolean hasAmountPrecision ();

    public int getMarketPrecision ();

    public boolean hasMarketPrecision ();

    public long getMinSize ();

    public boolean hasMinSize ();

    @Override
    public BitpandaCurrencyInfo clone ();
}
