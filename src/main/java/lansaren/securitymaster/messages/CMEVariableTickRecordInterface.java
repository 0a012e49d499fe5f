/*
 * Adds setters and per-field nullify methods to the read-only tick record view. nullify, reset and
 * copyFrom are narrowed to return this interface, so calls chain without casts. In
 * CMEVariableTickRecord the long setters take DECIMAL64 bits, and only the nullify methods can
 * clear a flag.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.qsrv.hf.pub.RecordInterface;

public interface CMEVariableTickRecordInterface extends CMEVariableTickRecordInfo, RecordInterface {

    void                                        setRangeMin (long value);
    void                                        nullifyRangeMin ();

    void                                        setIncludeRangeMin (boolean value);
    void                                        nullifyIncludeRangeMin ();

    void                                        setRangeMax (long value);
    void                                        nullifyRangeMax ();

    void                                        setIncludeRangeMax (boolean value);
    void                                        nullifyIncludeRangeMax ();

    void                                        setTickSize (long value);
    void                                        nullifyTickSize ();


    @Override
    public CMEVariableTickRecordInterface               nullify ();

    @Override
    public CMEVariableTickRecordInterface               reset ();

    @Override
    public CMEVariableTickRecordInterface               copyFrom (RecordInfo template);

}
