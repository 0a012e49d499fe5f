/*
 * Read-only HOTSPOT currency view; it only narrows clone's return type.
 */
package lansaren.securitymaster.messages;

public interface HotspotCurrencyInfo extends CryptoCurrencyInfo {


    public HotspotCurrencyInfo clone ();
}
