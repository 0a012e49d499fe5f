/*
 * Order direction; SideCodec stores the ordinal, so the order of the constants is part of the
 * encoding.
 */
package lansaren.ember.message.trade;

public enum Side {
    BUY,
    SELL
}
