/*
 * Read-only view that adds one optional integer field to the CFD record.
 */
package lansaren.securitymaster.messages;

public interface B2C2CFDInfo extends CryptoCFDInfo {

	int getPricePrecisionSignificantDigits ();

	boolean hasPricePrecisionSignificantDigits ();

	@Override
	B2C2CFDInfo			clone ();
}
