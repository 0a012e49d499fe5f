/*
 * Read-only view of a leg record holding a security name and id, a trade side, a ratio quantity, a
 * price and an option delta, each optional and paired with a has method.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.messages.trade.Side;

public interface                                            CMELegInfo
                    extends                                 RecordInfo
                {



    public java.lang.CharSequence                   getSecurity();

    public boolean                                  hasSecurity();



    /**
     * securityId, ratioQuantity, price and optionDelta are primitives, so a getter's result alone
     * cannot show absence; check the matching has method first.
     */
    public int                                      getSecurityId();

    public boolean                                  hasSecurityId();



    public Side                                     getSide();

    public boolean                                  hasSide();



    public int                                      getRatioQuantity();

    public boolean                                  hasRatioQuantity();



    public long                                     getPrice();

    public boolean                                  hasPrice();



    public long                                     getOptionDelta();

    public boolean                                  hasOptionDelta();


    
    @Override
    public CMELegInfo               clone();
}
