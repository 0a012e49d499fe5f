package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.qsrv.hf.pub.RecordInterface;

/**
 * Adds a setter and a nullify method for each field to the read-only CMEUnderlyingInfo view.
 */
public interface CMEUnderlyingInterface extends CMEUnderlyingInfo, RecordInterface {

    void                                        setUnderlyingSymbol (CharSequence value);
    void                                        nullifyUnderlyingSymbol ();

    void                                        setUnderlyingSecurity (CharSequence value);
    void                                        nullifyUnderlyingSecurity ();


    /**
     * These overrides return CMEUnderlyingInterface so calls can be chained without casting.
     */
    @Override
    public CMEUnderlyingInterface               nullify ();

    @Override
    public CMEUnderlyingInterface               reset ();

    @Override
    public CMEUnderlyingInterface               copyFrom (RecordInfo template);

}
