/*
 * Lists two aggressor roles; the order of the constants fixes each one's encoded byte.
 */
package lansaren.ember.message.trade;

public enum AggressorIndicator {
    ORDER_INITIATOR_IS_AGGRESSOR,
    ORDER_INITIATOR_IS_PASSIVE
}
