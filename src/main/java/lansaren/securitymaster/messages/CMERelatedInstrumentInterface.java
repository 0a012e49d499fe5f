/*
 * Adds writing to the related-instrument view: a setter and a nullify method per field. nullify,
 * reset and copyFrom are narrowed to return this interface, so chained calls keep the setters.
 * copyFrom takes any RecordInfo, and in CMERelatedInstrument a template of another type changes
 * nothing.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.qsrv.hf.pub.RecordInterface;

public interface CMERelatedInstrumentInterface extends CMERelatedInstrumentInfo, RecordInterface {

    public void                                                 setRelatedSymbol(CharSequence value)                            ;

    public void                                                 nullifyRelatedSymbol()                                          ;

    public void                                                 setRelatedSecurity(CharSequence value)                          ;

    public void                                                 nullifyRelatedSecurity()                                        ;

    public CMERelatedInstrumentInterface                                             nullify                             (                );
    public CMERelatedInstrumentInterface                                             reset                               (                );
    public CMERelatedInstrumentInterface                                             copyFrom                            (RecordInfo template);
}
