/*
 * Mutable JUMP currency contract: it joins the read-only view with the crypto currency setters and
 * narrows nullify, reset and copyFrom to return this type.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

/**
 * JUMP Currency
 */
public interface JUMPCurrencyInterface
    extends JUMPCurrencyInfo, CryptoCurrencyInterface
{

    @Override
    public JUMPCurrencyInterface nullify ();

    @Override
    public JUMPCurrencyInterface reset ();

    @Override
    public JUMPCurrencyInterface copyFrom (RecordInfo template);
}
