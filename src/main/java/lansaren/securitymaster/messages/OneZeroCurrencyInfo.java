/*
 * Read-only view of a oneZero currency; clone narrows its return type.
 */
package lansaren.securitymaster.messages;

public interface OneZeroCurrencyInfo extends CryptoCurrencyInfo {

    @Override
    OneZeroCurrencyInfo clone();
}
