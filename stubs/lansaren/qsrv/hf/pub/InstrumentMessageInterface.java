// Stand-in for lansaren.qsrv.hf.pub (outside library): write side of an instrument message.
package lansaren.qsrv.hf.pub;

public interface InstrumentMessageInterface extends InstrumentMessageInfo, RecordInterface {
}
