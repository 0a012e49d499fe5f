/*
 * Read-only Huobi index view; it only narrows clone's return type.
 */
package lansaren.securitymaster.messages;

public interface HuobiIndexInfo extends CryptoIndexInfo {
    @Override
    public HuobiIndexInfo     clone ();
}
