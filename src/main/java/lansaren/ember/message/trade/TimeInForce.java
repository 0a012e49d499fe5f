/*
 * Order lifetime choices; TimeInForceCodec writes the ordinal, so reordering the constants changes
 * the encoding.
 */
package lansaren.ember.message.trade;

public enum TimeInForce {
    DAY,
    GOOD_TILL_CANCEL,
    AT_THE_OPENING,
    IMMEDIATE_OR_CANCEL,
    FILL_OR_KILL,
    GOOD_TILL_CROSSING,
    GOOD_TILL_DATE,
    AT_THE_CLOSE
}
