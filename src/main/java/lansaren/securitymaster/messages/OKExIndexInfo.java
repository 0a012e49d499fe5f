package lansaren.securitymaster.messages;

/**
 * Type info for 'OKExIndex' RecordClass
 */

public interface OKExIndexInfo extends CryptoIndexInfo {

    
    /**
     * Narrows clone so callers get an OKExIndexInfo without a cast.
     */
    @Override
    
    OKExIndexInfo clone ();
}
