/*
 * Declares the read-only view of a Kraken index: a getter and a has-check for each of its four
 * nullable fields, plus clone narrowed to this type.
 */
package lansaren.securitymaster.messages;

public interface KrakenIndexInfo extends CryptoIndexInfo {
    public CharSequence getVendorSymbol();

    public boolean hasVendorSymbol();

    public CharSequence getVendorSecurityType();

    public boolean hasVendorSecurityType();

    public boolean isTradeable();

    public boolean hasTradeable();

    public CharSequence getIsIn();

    public boolean hasIsIn();

    public KrakenIndexInfo clone();
}
