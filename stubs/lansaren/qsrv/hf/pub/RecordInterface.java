// Stand-in for lansaren.qsrv.hf.pub (outside library): write side of a record.
package lansaren.qsrv.hf.pub;

public interface RecordInterface extends RecordInfo {

    RecordInterface nullify();

    RecordInterface reset();

    RecordInterface copyFrom(RecordInfo template);
}
