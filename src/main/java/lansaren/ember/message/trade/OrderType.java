/*
 * Order kinds; OrderTypeCodec sends each constant's ordinal, so this order is the wire format.
 */
package lansaren.ember.message.trade;

public enum OrderType {
    MARKET,
    LIMIT,
    STOP,
    STOP_LIMIT,
    PEG_TO_MARKET,
    PEG_TO_MIDPOINT,
    PEG_TO_PRIMARY
}
