// Stand-in for lansaren.qsrv.hf.tickdb.pub.WritableTickDB (outside library): type only, a tick database
// the risk manager context may hand out; nothing here calls it.
package lansaren.qsrv.hf.tickdb.pub;

public interface WritableTickDB {
}
