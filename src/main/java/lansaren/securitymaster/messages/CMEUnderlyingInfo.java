package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

/**
 * Read-only view. Each has method tells whether the matching getter has a value to read.
 */
public interface CMEUnderlyingInfo extends RecordInfo {

    CharSequence                                getUnderlyingSymbol ();
    boolean                                     hasUnderlyingSymbol ();

    CharSequence                                getUnderlyingSecurity ();
    boolean                                     hasUnderlyingSecurity ();


    /**
     * Narrowed so a clone needs no cast.
     */
    @Override
    public CMEUnderlyingInfo              clone ();
}
