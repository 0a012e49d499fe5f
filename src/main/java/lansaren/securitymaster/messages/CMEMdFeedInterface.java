/*
 * Adds writing to the read-only feed view: a setter and a nullify method per field. nullify, reset
 * and copyFrom are narrowed to return this interface, so chained calls keep access to the feed
 * setters. CMEMdFeed implements it, so code that must write a feed entry can take this type
 * without naming the class.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.qsrv.hf.pub.RecordInterface;

public interface CMEMdFeedInterface extends CMEMdFeedInfo, RecordInterface {

    public void                                                 setMdFeedType(CMEMdFeedType value)                              ;

    public void                                                 nullifyMdFeedType()                                             ;

    public void                                                 setMarketDepth(int value)                                  ;

    public void                                                 nullifyMarketDepth()                                       ;

    public CMEMdFeedInterface                                                        nullify                             (                );
    public CMEMdFeedInterface                                                        reset                               (                );
    public CMEMdFeedInterface                                                        copyFrom                            (RecordInfo template);
}
