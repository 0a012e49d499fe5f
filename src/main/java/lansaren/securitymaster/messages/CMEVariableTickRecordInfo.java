/*
 * Read-only view of the tick record: three DECIMAL64 values held as long and two flags, each
 * paired with a has-check that tells absence apart from a value. CMEVariableTickRecord compares
 * and copies through this type, and clone is narrowed to return it.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface CMEVariableTickRecordInfo extends RecordInfo {

    long                                        getRangeMin ();
    boolean                                     hasRangeMin ();

    boolean                                     isIncludeRangeMin ();
    boolean                                     hasIncludeRangeMin ();

    long                                        getRangeMax ();
    boolean                                     hasRangeMax ();

    boolean                                     isIncludeRangeMax ();
    boolean                                     hasIncludeRangeMax ();

    long                                        getTickSize ();
    boolean                                     hasTickSize ();


    @Override
    public CMEVariableTickRecordInfo              clone ();
}
