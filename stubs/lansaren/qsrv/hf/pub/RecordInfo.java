// Stand-in for lansaren.qsrv.hf.pub (outside library): read side of a record.
package lansaren.qsrv.hf.pub;

public interface RecordInfo {

    RecordInfo clone();

    StringBuilder toString(StringBuilder str);
}
