/*
 * Session states; the codec sends DISCONNECTED as 0 and CONNECTED as 1.
 */
package lansaren.ember.message.trade;

public enum SessionStatus {
    DISCONNECTED,
    CONNECTED
}
