/*
 * Read-side contract adding an id with its presence check, and a clone narrowed to this type.
 */
package lansaren.securitymaster.messages;

public interface TagomiCurrencyInfo extends CryptoCurrencyInfo {
    public CharSequence getId();

    public boolean hasId();

    @Override
    TagomiCurrencyInfo clone();
}
