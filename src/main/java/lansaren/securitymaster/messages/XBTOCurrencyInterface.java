/*
 * Joins the XBTO read view with the mutable crypto currency contract, and narrows the mutators'
 * return types so chained calls keep this type.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface XBTOCurrencyInterface extends XBTOCurrencyInfo, CryptoCurrencyInterface {

    public XBTOCurrencyInterface        nullify ();
    public XBTOCurrencyInterface        reset ();

    @Override
    public XBTOCurrencyInterface        copyFrom (RecordInfo template);

}
