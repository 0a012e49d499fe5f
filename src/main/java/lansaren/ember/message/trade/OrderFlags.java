package lansaren.ember.message.trade;

/**
 * Each constant's ordinal is its bit position in the flags int, so new constants must be appended
 * and never reordered.
 */
public enum OrderFlags {

    // Order was submitted manually.
    MANUAL

}
