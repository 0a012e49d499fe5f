/*
 * Lifecycle states of an order: COMPLETELY_FILLED, CANCELLED and REJECTED are final, and every
 * other state counts as active.
 */
package lansaren.ember.service.data;

public enum OrderState {
    UNACKNOWLEDGED,
    ACKNOWLEDGED,
    OPEN,
    OPEN_PARTIALLY_FILLED,
    COMPLETELY_FILLED,
    CANCELLED,
    REJECTED;

    public boolean isFinal() {
        return this == COMPLETELY_FILLED || this == CANCELLED || this == REJECTED;
    }

    public boolean isActive() {
        return !isFinal();
    }
}
