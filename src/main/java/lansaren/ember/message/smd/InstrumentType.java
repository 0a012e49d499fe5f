/*
 * Lists the instrument kinds; each constant's ordinal is the byte InstrumentTypeCodec writes for
 * it.
 */
package lansaren.ember.message.smd;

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
    SYNTHETIC
}
