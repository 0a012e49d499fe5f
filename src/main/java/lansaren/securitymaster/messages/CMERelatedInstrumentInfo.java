/*
 * Read-only view of a related instrument's symbol and security, each a CharSequence getter with a
 * has check; CMERelatedInstrument returns null from a getter whose check is false. clone is
 * narrowed to return this view.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface CMERelatedInstrumentInfo extends RecordInfo {

    public CharSequence                                  getRelatedSymbol()                                             ;

    public boolean                                              hasRelatedSymbol()                                             ;

    public CharSequence                                  getRelatedSecurity()                                           ;

    public boolean                                              hasRelatedSecurity()                                           ;

    public CMERelatedInstrumentInfo                                                  clone                               (                );
}
