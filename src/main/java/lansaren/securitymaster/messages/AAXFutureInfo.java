/*
 * Read-only view of the AAX future fields, where each value has a has-check that tells whether it
 * is present.
 */
package lansaren.securitymaster.messages;

/**
 * Extends the crypto future view, so the equals and copyFrom code in AAXFuture can read these
 * fields from any implementation.
 */
public interface AAXFutureInfo extends CryptoFutureInfo {

	long getMmRate ();

	boolean hasMmRate ();

	long getImRate ();

	boolean hasImRate ();

	CharSequence getSettleType ();

	boolean hasSettleType ();

	CharSequence getSettleCurrency ();

	boolean hasSettleCurrency ();

	@Override
	AAXFutureInfo			clone ();
}
