/*
 * Declares the read-only view of an FTX future record. Every flag, long-valued field and text
 * field comes with a has-check, so a caller can tell an unset field from a set one before trusting
 * the getter's result. clone is narrowed to return this interface.
 */
package lansaren.securitymaster.messages;

public interface FTXFutureInfo extends CryptoFutureInfo {

    boolean              isEnabled ();

    boolean hasEnabled ();

    boolean              isExpired ();

    boolean hasExpired ();

    long getExpiry ();

    boolean hasExpiry ();

    /**
     * Text fields are returned as CharSequence, so the result need not be a String.
     */
    CharSequence getExpiryDescription ();

    boolean hasExpiryDescription ();

    CharSequence getGroup ();

    boolean hasGroup ();

    long getImfFactor ();

    boolean hasImfFactor ();

    long getLowerBound ();

    boolean hasLowerBound ();

    long getMoveStart ();

    boolean hasMoveStart ();

    CharSequence getSecurityName ();

    boolean hasSecurityName ();

    long getPositionLimitWeight ();

    boolean hasPositionLimitWeight ();

    boolean              isPostOnly ();

    boolean hasPostOnly ();

    long getPriceIncrement ();

    boolean hasPriceIncrement ();

    long getSizeIncrement ();

    boolean hasSizeIncrement ();

    CharSequence getUnderlying ();

    boolean hasUnderlying ();

    CharSequence getUnderlyingDescription ();

    boolean hasUnderlyingDescription ();

    long getUpperBound ();

    boolean hasUpperBound ();

    @Override
    FTXFutureInfo  clone ();
}
