// Stand-in for lansaren.qsrv.hf.pub (outside library): type only; AlgorithmContext.createInputChannel names it.
package lansaren.qsrv.hf.pub;

public interface InstrumentIdentity {
}
