/*
 * Static conversions in both directions between the message-layer InstrumentType and the qsrv
 * InstrumentType. Ten constants pair by name, except SYNTHETIC, which pairs with
 * EXCHANGE_TRADED_SYNTHETIC.
 */
package lansaren.ember.service.oms;

import lansaren.qsrv.hf.pub.InstrumentType;

public class TradingUtils {

    /**
     * Any message-layer type outside the ten cases throws IllegalArgumentException. A null
     * argument fails earlier, with a NullPointerException from the switch.
     */
    public static InstrumentType    convert(lansaren.ember.message.smd.InstrumentType instrumentType) {
        switch (instrumentType) {
            case EQUITY:        return InstrumentType.EQUITY;
            case FUTURE:        return InstrumentType.FUTURE;
            case OPTION:        return InstrumentType.OPTION;
            case FX:            return InstrumentType.FX;
            case BOND:          return InstrumentType.BOND;
            case CFD:           return InstrumentType.CFD;
            case ETF:           return InstrumentType.ETF;
            case CUSTOM:        return InstrumentType.CUSTOM;
            case INDEX:         return InstrumentType.INDEX;
            // The names differ here, and the reverse method maps EXCHANGE_TRADED_SYNTHETIC back to
            // SYNTHETIC.
            case SYNTHETIC:     return InstrumentType.EXCHANGE_TRADED_SYNTHETIC;
            default: throw new IllegalArgumentException("Unsupported instrument type " + instrumentType);
        }
    }

    /**
     * allowNullResult decides what happens to an unmapped qsrv type: true returns null, false
     * throws IllegalArgumentException. A null instrumentType still throws NullPointerException
     * from the switch, whatever the flag.
     */
    public static lansaren.ember.message.smd.InstrumentType    convert(InstrumentType instrumentType, boolean allowNullResult) {
        switch (instrumentType) {
            case EQUITY:                        return lansaren.ember.message.smd.InstrumentType.EQUITY;
            case FUTURE:                        return lansaren.ember.message.smd.InstrumentType.FUTURE;
            case OPTION:                        return lansaren.ember.message.smd.InstrumentType.OPTION;
            case FX:                            return lansaren.ember.message.smd.InstrumentType.FX;
            case BOND:                          return lansaren.ember.message.smd.InstrumentType.BOND;
            case CFD:                           return lansaren.ember.message.smd.InstrumentType.CFD;
            case ETF:                           return lansaren.ember.message.smd.InstrumentType.ETF;
            case CUSTOM:                        return lansaren.ember.message.smd.InstrumentType.CUSTOM;
            case INDEX:                         return lansaren.ember.message.smd.InstrumentType.INDEX;
            case EXCHANGE_TRADED_SYNTHETIC:     return lansaren.ember.message.smd.InstrumentType.SYNTHETIC;
            default:
                if (allowNullResult) {
                    return null;
                } else {
                    throw new IllegalArgumentException("Unsupported instrument type " + instrumentType);
                }
        }
    }

}
