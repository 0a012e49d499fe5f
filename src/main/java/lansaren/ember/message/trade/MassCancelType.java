/*
 * Lists five mass-cancel scopes; each constant's ordinal is its encoded byte.
 */
package lansaren.ember.message.trade;

public enum MassCancelType {
    ALL,
    ACCOUNT,
    TRADER,
    EXCHANGE,
    SYMBOL
}
