// Stand-in for lansaren.qsrv.hf.pub (outside library): read side of an instrument message.
package lansaren.qsrv.hf.pub;

public interface InstrumentMessageInfo extends RecordInfo {
}
