package lansaren.securitymaster.messages;

/**
 * Read-only view of the JEX currency fields. Call a field's has method before its getter: the
 * getter's result means something only when has returns true.
 */
public interface JEXCurrencyInfo extends CryptoCurrencyInfo {
	/**
	 * Base Asset Precision
	 */
	int getBaseAssetPrecision ();

	/**
	 * Base Asset Precision
	 */
	boolean hasBaseAssetPrecision ();

	/**
	 * Quote Precision
	 */
	int getQuotePrecision ();

	/**
	 * Quote Precision
	 */
	boolean hasQuotePrecision ();

	/**
	 * Order Types
	 */
	CharSequence getOrderTypes ();

	/**
	 * Order Types
	 */
	boolean hasOrderTypes ();

	/**
	 * Iceberg Allowed
	 */
	boolean isIcebergAllowed ();

	/**
	 * Iceberg Allowed
	 */
	boolean hasIcebergAllowed ();

	/**
	 * Price Min
	 */
	long getPriceMin ();

	/**
	 * Price Min
	 */
	boolean hasPriceMin ();

	/**
	 * Price Max
	 */
	long getPriceMax ();

	/**
	 * Price Max
	 */
	boolean hasPriceMax ();

	/**
	 * Lot Size (Min)
	 */
	long getLotSizeMin ();

	/**
	 * Lot Size (Min)
	 */
	boolean hasLotSizeMin ();

	/**
	 * Lot Size (Max)
	 */
	long getLotSizeMax ();

	/**
	 * Lot Size (Max)
	 */
	boolean hasLotSizeMax ();

	/**
	 * Narrows the return type, so a copy keeps this interface without a cast.
	 */
	@Override
	JEXCurrencyInfo      clone ();
}
