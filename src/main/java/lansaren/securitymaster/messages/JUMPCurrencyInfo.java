/*
 * Read-only view of a JUMP currency; adds nothing beyond narrowing clone.
 */
package lansaren.securitymaster.messages;

/**
 * JUMP Currency
 */
public interface JUMPCurrencyInfo
    extends CryptoCurrencyInfo
{

    @Override
    public JUMPCurrencyInfo clone ();
}
