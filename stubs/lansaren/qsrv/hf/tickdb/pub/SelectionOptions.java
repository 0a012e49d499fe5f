// Stand-in for lansaren.qsrv.hf.tickdb.pub (outside library): type only; AlgorithmContext names it.
package lansaren.qsrv.hf.tickdb.pub;

public interface SelectionOptions {
}
