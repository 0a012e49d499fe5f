package lansaren.securitymaster.messages;

/**
 * Read-only view of a Deribit index. It only narrows clone() to return this type.
 */
public interface DeribitIndexInfo extends CryptoIndexInfo {
    @Override
    DeribitIndexInfo clone();
}
