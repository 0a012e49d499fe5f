/*
 * Read-only view of a market-data feed entry: getters with presence checks for the feed type and
 * the market depth. Read getMarketDepth only after hasMarketDepth is true, since an int cannot be
 * null. clone is narrowed to return this view.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface CMEMdFeedInfo extends RecordInfo {

    public CMEMdFeedType                                  getMdFeedType()                                                ;

    public boolean                                              hasMdFeedType()                                                ;

    public int                                               getMarketDepth()                                               ;

    public boolean                                              hasMarketDepth()                                           ;

    public CMEMdFeedInfo                                                             clone                               (                );
}
