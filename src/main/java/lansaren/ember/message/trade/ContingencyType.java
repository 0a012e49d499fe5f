/*
 * Lists two contingency kinds; ContingencyTypeCodec encodes each one by its ordinal.
 */
package lansaren.ember.message.trade;

public enum ContingencyType {
    ONE_CANCELS_OTHER,
    ONE_TRIGGERS_OTHER
}
