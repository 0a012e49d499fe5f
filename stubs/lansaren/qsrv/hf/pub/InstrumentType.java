// Stand-in for lansaren.qsrv.hf.pub (outside library): kinds of instruments.
package lansaren.qsrv.hf.pub;

public enum InstrumentType {
    EQUITY, FUTURE, OPTION, FX, BOND, CFD, ETF, CUSTOM, INDEX, EXCHANGE_TRADED_SYNTHETIC
}
