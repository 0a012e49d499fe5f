package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

/**
 * Writable view that adds setters and nullify methods. After a nullify call, the matching has
 * method reports the field as absent.
 */
public interface JEXCurrencyInterface extends JEXCurrencyInfo, CryptoCurrencyInterface  {
	/**
	 * Base Asset Precision
	 */
	void setBaseAssetPrecision (int value);

	/**
	 * Base Asset Precision
	 */
	void nullifyBaseAssetPrecision ();

	/**
	 * Quote Precision
	 */
	void setQuotePrecision (int value);

	/**
	 * Quote Precision
	 */
	void nullifyQuotePrecision ();

	/**
	 * Order Types
	 */
	void setOrderTypes (CharSequence value);

	/**
	 * Order Types
	 */
	void nullifyOrderTypes ();

	/**
	 * Iceberg Allowed
	 */
	void setIcebergAllowed (boolean value);

	/**
	 * Iceberg Allowed
	 */
	void nullifyIcebergAllowed ();

	/**
	 * Price Min
	 */
	void setPriceMin (long value);

	/**
	 * Price Min
	 */
	void nullifyPriceMin ();

	/**
	 * Price Max
	 */
	void setPriceMax (long value);

	/**
	 * Price Max
	 */
	void nullifyPriceMax ();

	/**
	 * Lot Size (Min)
	 */
	void setLotSizeMin (long value);

	/**
	 * Lot Size (Min)
	 */
	void nullifyLotSizeMin ();

	/**
	 * Lot Size (Max)
	 */
	void setLotSizeMax (long value);

	/**
	 * Lot Size (Max)
	 */
	void nullifyLotSizeMax ();



	/**
	 * Covariant return types let calls chain without casts, as in x.reset().copyFrom(y).
	 */
	@Override
	JEXCurrencyInterface                 nullify ();

	@Override
	JEXCurrencyInterface reset();

	/**
	 *      Copies the fields from another record
	 */
	@Override
	JEXCurrencyInterface                 copyFrom (RecordInfo template);
}
