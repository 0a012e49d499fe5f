/*
 * Read-only view of the four crypto-facility index fields, each paired with a has-method that
 * reports presence. clone narrows its return type to this interface.
 */
package lansaren.securitymaster.messages;

public interface CryptoFacilitiesIndexInfo extends CryptoIndexInfo {
    CharSequence getVendorSymbol();

    boolean hasVendorSymbol();

    CharSequence getVendorSecurityType();

    boolean hasVendorSecurityType();

    boolean isTradeable();

    boolean hasTradeable();

    CharSequence getIsIn();

    boolean hasIsIn();

    CryptoFacilitiesIndexInfo clone();
}
