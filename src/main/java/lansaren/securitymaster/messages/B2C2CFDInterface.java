/*
 * Adds the setter and nullifier for the significant-digits field.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

/**
 * nullify, reset and copyFrom are redeclared to return this interface, so chained calls keep this
 * type.
 */
public interface B2C2CFDInterface extends
	B2C2CFDInfo,
	CryptoCFDInterface {

	void setPricePrecisionSignificantDigits (int value);

	void nullifyPricePrecisionSignificantDigits ();

	@Override
	B2C2CFDInterface			nullify ();

	@Override
	B2C2CFDInterface			reset ();

	@Override
	B2C2CFDInterface			copyFrom (RecordInfo template);
}
