/*
 * Lists two cancel kinds; each constant's ordinal is the value CancelTypeCodec writes.
 */
package lansaren.ember.message.trade;

public enum CancelType {
    REQUESTED,
    UNSOLICITED
}
