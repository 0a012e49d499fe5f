/*
 * Mutable view that adds setters and nullifiers for the AAX fields.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

/**
 * nullify, reset and copyFrom are redeclared to return this interface, so chained calls keep
 * access to the AAX setters.
 */
public interface AAXFutureInterface extends
	AAXFutureInfo,
	CryptoFutureInterface {

	void setMmRate (long value);

	void nullifyMmRate ();

	void setImRate (long value);

	void nullifyImRate ();

	void setSettleType (CharSequence value);

	void nullifySettleType ();

	void setSettleCurrency (CharSequence value);

	void nullifySettleCurrency ();

	@Override
	AAXFutureInterface			nullify ();

	@Override
	AAXFutureInterface			reset ();

	@Override
	AAXFutureInterface			copyFrom (RecordInfo template);
}
