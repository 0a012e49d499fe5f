// Stand-in for lansaren.qsrv.hf.pub (outside library): the instrument types of the market data side.
package lansaren.qsrv.hf.pub;

public enum InstrumentType {
    EQUITY,
    FUTURE,
    OPTION,
    FX,
    BOND,
    CFD,
    ETF,
    CUSTOM,
    INDEX,
    EXCHANGE_TRADED_SYNTHETIC
}
