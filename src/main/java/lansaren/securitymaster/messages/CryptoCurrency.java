/*
 * Holds one crypto currency security-master record as a mutable message that adds vendor symbols,
 * order price and size limits and commission terms to the inherited currency fields. Every
 * property is either a CharSequence where null means absent, or a long holding DECIMAL64 bits
 * where Decimal64Utils.NULL means absent; the vendor status is the one enum-like value. The get,
 * set, has and nullify methods for each property are the single access path, and equals, hashCode,
 * copyFrom and toString all read fields through them. Each of those four methods handles the
 * inherited fields first through the superclass, then walks the same properties in the same order.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;
import lansaren.timebase.api.messages.securities.Currency;

import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;

@SchemaElement (
		name = "lansaren.securitymaster.messages.CryptoCurrency",
		title = "Crypto Currency Message"
)
public abstract class CryptoCurrency extends Currency implements CryptoCurrencyInterface {
	// Fully qualified name taken from the class literal, so it follows the class if it is moved or
	// renamed.
	public static final String CLASS_NAME = CryptoCurrency.class.getName();
	// Text fields start out absent (null). A setter stores whatever CharSequence it is handed, so
	// a field can hold a String, a StringBuilder or a library string type; copyFrom later replaces
	// the content with a StringBuilder it owns.
	protected CharSequence currencyName = null;
	protected CharSequence baseCurrencyName = null;
	protected CharSequence vendorName = null;
	protected CharSequence security = null;
	protected CharSequence vendorFeedSecurity = null;
	protected CharSequence vendorTradingSecurity = null;
	protected CharSequence vendorBaseCurrency = null;
	protected CharSequence vendorCurrency = null;
	// Unlike every other field, the vendor status starts as a real value rather than absent, so a
	// fresh instance reports hasVendorStatus() as true. Only nullify or a null set makes it
	// absent, and reset brings it back to UNKNOWN.
	protected VendorStatus vendorStatus = VendorStatus.UNKNOWN;
	// -128L is the DECIMAL64 null value
	protected long orderPricePrecision = Decimal64Utils.NULL;
	// Each decimal field holds DECIMAL64 bits packed into a long, not a plain integer count. Build
	// and read these values through Decimal64Utils; adding or comparing the raw longs does not
	// give decimal results.
	protected long orderSizePrecision = Decimal64Utils.NULL;
	protected long orderPriceMultiplier = Decimal64Utils.NULL;
	protected long orderSizeMultiplier = Decimal64Utils.NULL;
	protected long minOrderSize = Decimal64Utils.NULL;
	protected long maxOrderSize = Decimal64Utils.NULL;
	// The one text field placed among the decimal limits; it holds a currency label for the size
	// fields, not a number.
	protected CharSequence orderSizeCurrency = null;
	protected long minOrderPrice = Decimal64Utils.NULL;
	protected long maxOrderPrice = Decimal64Utils.NULL;
	// Maker and taker commissions are both decimals and share the single text commissionCurrency
	// field declared below them.
	protected long makerCommission = Decimal64Utils.NULL;
	protected long takerCommission = Decimal64Utils.NULL;
	protected CharSequence commissionCurrency = null;

	// The getter annotations, not the fields, carry the schema name and nullability; a text field
	// with no encoding attribute is described as a nullable string element.
	@SchemaElement (
			name = "currencyName",
			title = "Currency Name"
	)
	@SchemaType (
			isNullable = true
	)
	public CharSequence getCurrencyName() {
		return this.currencyName;
	}

	// Stores the reference as given, with no copy. If the caller passes a StringBuilder and
	// changes it later, this record shows the change. Passing null has the same effect as
	// nullifyCurrencyName.
	public void setCurrencyName(CharSequence value) {
		this.currencyName = value;
	}

	// Presence is only a null test, so an empty CharSequence of length 0 still counts as present
	// and takes part in equals, hashCode and toString.
	public boolean hasCurrencyName() {
		return this.currencyName != null;
	}

	// Makes the field absent, so equals, hashCode, copyFrom and toString all skip it.
	public void nullifyCurrencyName() {
		this.currencyName = null;
	}

	@SchemaElement (
			name = "baseCurrencyName",
			title = "Base Currency Name"
	)
	@SchemaType (
			isNullable = true
	)
	public CharSequence getBaseCurrencyName() {
		return this.baseCurrencyName;
	}

	// Same contract as setCurrencyName: the reference is kept, and null clears the field.
	public void setBaseCurrencyName(CharSequence value) {
		this.baseCurrencyName = value;
	}

	public boolean hasBaseCurrencyName() {
		return this.baseCurrencyName != null;
	}

	public void nullifyBaseCurrencyName() {
		this.baseCurrencyName = null;
	}

	@SchemaElement (
			name = "vendorName",
			title = "Vendor Name"
	)
	@SchemaType (
			isNullable = true
	)
	public CharSequence getVendorName() {
		return this.vendorName;
	}

	// Reference stored without copying; null makes the vendor name absent.
	public void setVendorName(CharSequence value) {
		this.vendorName = value;
	}

	public boolean hasVendorName() {
		return this.vendorName != null;
	}

	public void nullifyVendorName() {
		this.vendorName = null;
	}

	@SchemaElement (
			name = "security",
			title = "Security"
	)
	@SchemaType (
			isNullable = true
	)
	public CharSequence getSecurity() {
		return this.security;
	}

	// Reference stored without copying; null makes the security field absent.
	public void setSecurity(CharSequence value) {
		this.security = value;
	}

	public boolean hasSecurity() {
		return this.security != null;
	}

	public void nullifySecurity() {
		this.security = null;
	}

	@SchemaElement (
			name = "vendorFeedSecurity",
			title = "Vendor Security (Feed)"
	)
	@SchemaType (
			isNullable = true
	)
	public CharSequence getVendorFeedSecurity() {
		return this.vendorFeedSecurity;
	}

	// Kept apart from the trading symbol below; equals compares the two independently, so records
	// that differ in only one of them are unequal.
	public void setVendorFeedSecurity(CharSequence value) {
		this.vendorFeedSecurity = value;
	}

	public boolean hasVendorFeedSecurity() {
		return this.vendorFeedSecurity != null;
	}

	public void nullifyVendorFeedSecurity() {
		this.vendorFeedSecurity = null;
	}

	@SchemaElement (
			name = "vendorTradingSecurity",
			title = "Vendor Security (Trading)"
	)
	@SchemaType (
			isNullable = true
	)
	public CharSequence getVendorTradingSecurity() {
		return this.vendorTradingSecurity;
	}

	// Reference stored as given; null clears it.
	public void setVendorTradingSecurity(CharSequence value) {
		this.vendorTradingSecurity = value;
	}

	public boolean hasVendorTradingSecurity() {
		return this.vendorTradingSecurity != null;
	}

	public void nullifyVendorTradingSecurity() {
		this.vendorTradingSecurity = null;
	}

	@SchemaElement (
			name = "vendorBaseCurrency",
			title = "Vendor Base Currency"
	)
	@SchemaType (
			isNullable = true
	)
	public CharSequence getVendorBaseCurrency() {
		return this.vendorBaseCurrency;
	}

	// Reference stored as given; null clears it.
	public void setVendorBaseCurrency(CharSequence value) {
		this.vendorBaseCurrency = value;
	}

	public boolean hasVendorBaseCurrency() {
		return this.vendorBaseCurrency != null;
	}

	public void nullifyVendorBaseCurrency() {
		this.vendorBaseCurrency = null;
	}

	@SchemaElement (
			name = "vendorCurrency",
			title = "Vendor Currency"
	)
	@SchemaType (
			isNullable = true
	)
	public CharSequence getVendorCurrency() {
		return this.vendorCurrency;
	}

	// Reference stored as given; null clears it.
	public void setVendorCurrency(CharSequence value) {
		this.vendorCurrency = value;
	}

	public boolean hasVendorCurrency() {
		return this.vendorCurrency != null;
	}

	public void nullifyVendorCurrency() {
		this.vendorCurrency = null;
	}

	// Marked nullable even though the field defaults to UNKNOWN. Absent (null) and UNKNOWN are
	// different states for has, equals and hashCode.
	@SchemaElement (
			name = "vendorStatus",
			title = "Vendor Status"
	)
	@SchemaType (
			isNullable = true
	)
	public VendorStatus getVendorStatus() {
		return this.vendorStatus;
	}

	// Passing null is allowed and is the same as nullifyVendorStatus; equals and hashCode then
	// treat the status as missing.
	public void setVendorStatus(VendorStatus value) {
		this.vendorStatus = value;
	}

	// True for UNKNOWN as well, since only null counts as absent here.
	public boolean hasVendorStatus() {
		return this.vendorStatus != null;
	}

	public void nullifyVendorStatus() {
		this.vendorStatus = null;
	}

	// The FLOAT data type with DECIMAL64 encoding tells the schema to treat the long as a decimal.
	// The getter returns the raw bits, and Decimal64Utils.NULL comes back when the value is
	// absent.
	@SchemaElement (
			name = "orderPricePrecision",
			title = "Order Price Precision"
	)
	@SchemaType (
			encoding = "DECIMAL64",
			isNullable = true,
			dataType = SchemaDataType.FLOAT
	)
	public long getOrderPricePrecision() {
		return this.orderPricePrecision;
	}

	// Expects DECIMAL64 bits, for example from Decimal64Utils. Passing Decimal64Utils.NULL makes
	// the field absent, exactly as nullifyOrderPricePrecision does.
	public void setOrderPricePrecision(long value) {
		this.orderPricePrecision = value;
	}

	// Presence is a bit-for-bit compare against the NULL sentinel, so any other encoded value,
	// zero included, counts as present.
	public boolean hasOrderPricePrecision() {
		return this.orderPricePrecision != Decimal64Utils.NULL;
	}

	public void nullifyOrderPricePrecision() {
		this.orderPricePrecision = Decimal64Utils.NULL;
	}

	@SchemaElement (
			name = "orderSizePrecision",
			title = "Order Size Precision"
	)
	@SchemaType (
			encoding = "DECIMAL64",
			isNullable = true,
			dataType = SchemaDataType.FLOAT
	)
	public long getOrderSizePrecision() {
		return this.orderSizePrecision;
	}

	// Takes DECIMAL64 bits; the NULL sentinel clears the field.
	public void setOrderSizePrecision(long value) {
		this.orderSizePrecision = value;
	}

	public boolean hasOrderSizePrecision() {
		return this.orderSizePrecision != Decimal64Utils.NULL;
	}

	public void nullifyOrderSizePrecision() {
		this.orderSizePrecision = Decimal64Utils.NULL;
	}

	@SchemaElement (
			name = "orderPriceMultiplier",
			title = "Order Price Multiplier"
	)
	@SchemaType (
			encoding = "DECIMAL64",
			isNullable = true,
			dataType = SchemaDataType.FLOAT
	)
	public long getOrderPriceMultiplier() {
		return this.orderPriceMultiplier;
	}

	// Takes DECIMAL64 bits; the NULL sentinel clears the field.
	public void setOrderPriceMultiplier(long value) {
		this.orderPriceMultiplier = value;
	}

	public boolean hasOrderPriceMultiplier() {
		return this.orderPriceMultiplier != Decimal64Utils.NULL;
	}

	public void nullifyOrderPriceMultiplier() {
		this.orderPriceMultiplier = Decimal64Utils.NULL;
	}

	@SchemaElement (
			name = "orderSizeMultiplier",
			title = "Order Size Multiplier"
	)
	@SchemaType (
			encoding = "DECIMAL64",
			isNullable = true,
			dataType = SchemaDataType.FLOAT
	)
	public long getOrderSizeMultiplier() {
		return this.orderSizeMultiplier;
	}

	// Takes DECIMAL64 bits; the NULL sentinel clears the field.
	public void setOrderSizeMultiplier(long value) {
		this.orderSizeMultiplier = value;
	}

	public boolean hasOrderSizeMultiplier() {
		return this.orderSizeMultiplier != Decimal64Utils.NULL;
	}

	public void nullifyOrderSizeMultiplier() {
		this.orderSizeMultiplier = Decimal64Utils.NULL;
	}

	@SchemaElement (
			name = "minOrderSize",
			title = "Min Order Size"
	)
	@SchemaType (
			encoding = "DECIMAL64",
			isNullable = true,
			dataType = SchemaDataType.FLOAT
	)
	public long getMinOrderSize() {
		return this.minOrderSize;
	}

	// Takes DECIMAL64 bits and stores them unchecked; nothing here compares it with maxOrderSize.
	public void setMinOrderSize(long value) {
		this.minOrderSize = value;
	}

	public boolean hasMinOrderSize() {
		return this.minOrderSize != Decimal64Utils.NULL;
	}

	public void nullifyMinOrderSize() {
		this.minOrderSize = Decimal64Utils.NULL;
	}

	@SchemaElement (
			name = "maxOrderSize",
			title = "Max Order Size"
	)
	@SchemaType (
			encoding = "DECIMAL64",
			isNullable = true,
			dataType = SchemaDataType.FLOAT
	)
	public long getMaxOrderSize() {
		return this.maxOrderSize;
	}

	// Stored as given, with no check against minOrderSize.
	public void setMaxOrderSize(long value) {
		this.maxOrderSize = value;
	}

	public boolean hasMaxOrderSize() {
		return this.maxOrderSize != Decimal64Utils.NULL;
	}

	public void nullifyMaxOrderSize() {
		this.maxOrderSize = Decimal64Utils.NULL;
	}

	// Text field with no encoding attribute, so the schema treats it as a nullable string rather
	// than a decimal.
	@SchemaElement (
			name = "orderSizeCurrency",
			title = "Order Size Currency"
	)
	@SchemaType (
			isNullable = true
	)
	public CharSequence getOrderSizeCurrency() {
		return this.orderSizeCurrency;
	}

	public void setOrderSizeCurrency(CharSequence value) {
		this.orderSizeCurrency = value;
	}

	public boolean hasOrderSizeCurrency() {
		return this.orderSizeCurrency != null;
	}

	public void nullifyOrderSizeCurrency() {
		this.orderSizeCurrency = null;
	}

	@SchemaElement (
			name = "minOrderPrice",
			title = "Min Order Price"
	)
	@SchemaType (
			encoding = "DECIMAL64",
			isNullable = true,
			dataType = SchemaDataType.FLOAT
	)
	public long getMinOrderPrice() {
		return this.minOrderPrice;
	}

	// Takes DECIMAL64 bits and does not check them against maxOrderPrice.
	public void setMinOrderPrice(long value) {
		this.minOrderPrice = value;
	}

	public boolean hasMinOrderPrice() {
		return this.minOrderPrice != Decimal64Utils.NULL;
	}

	public void nullifyMinOrderPrice() {
		this.minOrderPrice = Decimal64Utils.NULL;
	}

	@SchemaElement (
			name = "maxOrderPrice",
			title = "Max Order Price"
	)
	@SchemaType (
			encoding = "DECIMAL64",
			isNullable = true,
			dataType = SchemaDataType.FLOAT
	)
	public long getMaxOrderPrice() {
		return this.maxOrderPrice;
	}

	// Stored as given, with no range check.
	public void setMaxOrderPrice(long value) {
		this.maxOrderPrice = value;
	}

	public boolean hasMaxOrderPrice() {
		return this.maxOrderPrice != Decimal64Utils.NULL;
	}

	public void nullifyMaxOrderPrice() {
		this.maxOrderPrice = Decimal64Utils.NULL;
	}

	@SchemaElement (
			name = "makerCommission",
			title = "Maker Commission"
	)
	@SchemaType (
			encoding = "DECIMAL64",
			isNullable = true,
			dataType = SchemaDataType.FLOAT
	)
	public long getMakerCommission() {
		return this.makerCommission;
	}

	// Takes DECIMAL64 bits; the sign and scale are whatever the caller encoded.
	public void setMakerCommission(long value) {
		this.makerCommission = value;
	}

	public boolean hasMakerCommission() {
		return this.makerCommission != Decimal64Utils.NULL;
	}

	public void nullifyMakerCommission() {
		this.makerCommission = Decimal64Utils.NULL;
	}

	@SchemaElement (
			name = "takerCommission",
			title = "Taker Commission"
	)
	@SchemaType (
			encoding = "DECIMAL64",
			isNullable = true,
			dataType = SchemaDataType.FLOAT
	)
	public long getTakerCommission() {
		return this.takerCommission;
	}

	// Takes DECIMAL64 bits; the NULL sentinel clears the field.
	public void setTakerCommission(long value) {
		this.takerCommission = value;
	}

	public boolean hasTakerCommission() {
		return this.takerCommission != Decimal64Utils.NULL;
	}

	public void nullifyTakerCommission() {
		this.takerCommission = Decimal64Utils.NULL;
	}

	@SchemaElement (
			name = "commissionCurrency",
			title = "Commission Currency"
	)
	@SchemaType (
			isNullable = true
	)
	public CharSequence getCommissionCurrency() {
		return this.commissionCurrency;
	}

	// Reference stored as given; this one text field serves both maker and taker commissions.
	public void setCommissionCurrency(CharSequence value) {
		this.commissionCurrency = value;
	}

	public boolean hasCommissionCurrency() {
		return this.commissionCurrency != null;
	}

	public void nullifyCommissionCurrency() {
		this.commissionCurrency = null;
	}

	// The base implementation cannot build an object of this abstract type, so clone fails with
	// UnsupportedOperationException unless a subclass overrides this and returns a fresh instance
	// of itself.
	protected CryptoCurrency createInstance() {
		throw new UnsupportedOperationException();
	}

	// Clears the inherited fields first, then each field here, through the nullify methods. Unlike
	// reset, this leaves vendorStatus null, so hasVendorStatus() is false afterwards. Returns this
	// so calls can be chained.
	public CryptoCurrency nullify() {
		super.nullify();
		nullifyCurrencyName();
		nullifyBaseCurrencyName();
		nullifyVendorName();
		nullifySecurity();
		nullifyVendorFeedSecurity();
		nullifyVendorTradingSecurity();
		nullifyVendorBaseCurrency();
		nullifyVendorCurrency();
		nullifyVendorStatus();
		nullifyOrderPricePrecision();
		nullifyOrderSizePrecision();
		nullifyOrderPriceMultiplier();
		nullifyOrderSizeMultiplier();
		nullifyMinOrderSize();
		nullifyMaxOrderSize();
		nullifyOrderSizeCurrency();
		nullifyMinOrderPrice();
		nullifyMaxOrderPrice();
		nullifyMakerCommission();
		nullifyTakerCommission();
		nullifyCommissionCurrency();
		return this;
	}

	// Sets the fields directly rather than through the nullify methods. The end state matches
	// nullify for every field except vendorStatus, which goes back to its declared default UNKNOWN
	// instead of null.
	public CryptoCurrency reset() {
		super.reset();
		this.currencyName = null;
		this.baseCurrencyName = null;
		this.vendorName = null;
		this.security = null;
		this.vendorFeedSecurity = null;
		this.vendorTradingSecurity = null;
		this.vendorBaseCurrency = null;
		this.vendorCurrency = null;
		this.vendorStatus = VendorStatus.UNKNOWN;
		this.orderPricePrecision = Decimal64Utils.NULL;
		this.orderSizePrecision = Decimal64Utils.NULL;
		this.orderPriceMultiplier = Decimal64Utils.NULL;
		this.orderSizeMultiplier = Decimal64Utils.NULL;
		this.minOrderSize = Decimal64Utils.NULL;
		this.maxOrderSize = Decimal64Utils.NULL;
		this.orderSizeCurrency = null;
		this.minOrderPrice = Decimal64Utils.NULL;
		this.maxOrderPrice = Decimal64Utils.NULL;
		this.makerCommission = Decimal64Utils.NULL;
		this.takerCommission = Decimal64Utils.NULL;
		this.commissionCurrency = null;
		return this;
	}

	// Builds the copy through createInstance and fills it with copyFrom. Its text fields therefore
	// become new StringBuilders holding the same characters, and it shares no mutable text with
	// this record.
	public CryptoCurrency clone() {
		CryptoCurrency t = createInstance();
		t.copyFrom(this);
		return t;
	}

	// Compares the inherited fields through super.equals, then each field here in declaration
	// order, and returns false at the first difference. For every field, presence must match
	// first; content is compared only when both sides have it.
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else {
			// The superclass check runs first, so differences in inherited fields reject the match
			// before any field here is read.
			boolean superEquals = super.equals(obj);
			if (!superEquals) {
				return false;
			} else if (!(obj instanceof CryptoCurrencyInfo)) {
				return false;
			} else {
				CryptoCurrencyInfo other = (CryptoCurrencyInfo)obj;
				// When one side has the name and the other does not, the records differ. When both
				// lack it, the field is skipped and comparison moves on.
				if (this.hasCurrencyName() != other.hasCurrencyName()) {
					return false;
				} else {
					if (this.hasCurrencyName()) {
						// Both sides are known non-null here because the presence check passed. A
						// length mismatch ends the match before any characters are compared.
						if (this.getCurrencyName().length() != other.getCurrencyName().length()) {
							return false;
						}

						CharSequence s1 = this.getCurrencyName();
						CharSequence s2 = other.getCurrencyName();
						// Two values of the same concrete type use that type's own equals. Mixed
						// types, such as a String "BTC" and a StringBuilder "BTC" (both of length
						// 3), fall through to CharSequenceUtils.equals. That call compares the
						// characters, so content, not the holder type, decides the result.
						if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
							if (!s1.equals(s2)) {
								return false;
							}
						} else if (!CharSequenceUtils.equals(s1, s2)) {
							return false;
						}
					}

					// Same presence, length and content steps as the currency name, applied to the
					// base currency name.
					if (this.hasBaseCurrencyName() != other.hasBaseCurrencyName()) {
						return false;
					} else {
						if (this.hasBaseCurrencyName()) {
							if (this.getBaseCurrencyName().length() != other.getBaseCurrencyName().length()) {
								return false;
							}

							CharSequence s1 = this.getBaseCurrencyName();
							CharSequence s2 = other.getBaseCurrencyName();
							if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
								if (!s1.equals(s2)) {
									return false;
								}
							} else if (!CharSequenceUtils.equals(s1, s2)) {
								return false;
							}
						}

						// Same three-step comparison for the vendor name.
						if (this.hasVendorName() != other.hasVendorName()) {
							return false;
						} else {
							if (this.hasVendorName()) {
								if (this.getVendorName().length() != other.getVendorName().length()) {
									return false;
								}

								CharSequence s1 = this.getVendorName();
								CharSequence s2 = other.getVendorName();
								if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
									if (!s1.equals(s2)) {
										return false;
									}
								} else if (!CharSequenceUtils.equals(s1, s2)) {
									return false;
								}
							}

							// Same three-step comparison for the security field.
							if (this.hasSecurity() != other.hasSecurity()) {
								return false;
							} else {
								if (this.hasSecurity()) {
									if (this.getSecurity().length() != other.getSecurity().length()) {
										return false;
									}

									CharSequence s1 = this.getSecurity();
									CharSequence s2 = other.getSecurity();
									if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
										if (!s1.equals(s2)) {
											return false;
										}
									} else if (!CharSequenceUtils.equals(s1, s2)) {
										return false;
									}
								}

								// Same three-step comparison for the feed symbol; a mismatch here
								// ends the match before the trading symbol is looked at.
								if (this.hasVendorFeedSecurity() != other.hasVendorFeedSecurity()) {
									return false;
								} else {
									if (this.hasVendorFeedSecurity()) {
										if (this.getVendorFeedSecurity().length() != other.getVendorFeedSecurity().length()) {
											return false;
										}

										CharSequence s1 = this.getVendorFeedSecurity();
										CharSequence s2 = other.getVendorFeedSecurity();
										if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
											if (!s1.equals(s2)) {
												return false;
											}
										} else if (!CharSequenceUtils.equals(s1, s2)) {
											return false;
										}
									}

									// Same three-step comparison for the trading symbol.
									if (this.hasVendorTradingSecurity() != other.hasVendorTradingSecurity()) {
										return false;
									} else {
										if (this.hasVendorTradingSecurity()) {
											if (this.getVendorTradingSecurity().length() != other.getVendorTradingSecurity().length()) {
												return false;
											}

											CharSequence s1 = this.getVendorTradingSecurity();
											CharSequence s2 = other.getVendorTradingSecurity();
											if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
												if (!s1.equals(s2)) {
													return false;
												}
											} else if (!CharSequenceUtils.equals(s1, s2)) {
												return false;
											}
										}

										// Same three-step comparison for the vendor base currency.
										if (this.hasVendorBaseCurrency() != other.hasVendorBaseCurrency()) {
											return false;
										} else {
											if (this.hasVendorBaseCurrency()) {
												if (this.getVendorBaseCurrency().length() != other.getVendorBaseCurrency().length()) {
													return false;
												}

												CharSequence s1 = this.getVendorBaseCurrency();
												CharSequence s2 = other.getVendorBaseCurrency();
												if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
													if (!s1.equals(s2)) {
														return false;
													}
												} else if (!CharSequenceUtils.equals(s1, s2)) {
													return false;
												}
											}

											// Same three-step comparison for the vendor currency.
											if (this.hasVendorCurrency() != other.hasVendorCurrency()) {
												return false;
											} else {
												if (this.hasVendorCurrency()) {
													if (this.getVendorCurrency().length() != other.getVendorCurrency().length()) {
														return false;
													}

													CharSequence s1 = this.getVendorCurrency();
													CharSequence s2 = other.getVendorCurrency();
													if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
														if (!s1.equals(s2)) {
															return false;
														}
													} else if (!CharSequenceUtils.equals(s1, s2)) {
														return false;
													}
												}

												// The status is compared by reference with != once
												// both sides have one. Two records with UNKNOWN are
												// equal; one with UNKNOWN and one with null are not.
												if (this.hasVendorStatus() != other.hasVendorStatus()) {
													return false;
												} else if (this.hasVendorStatus() && this.getVendorStatus() != other.getVendorStatus()) {
													return false;
												} else if (this.hasOrderPricePrecision() != other.hasOrderPricePrecision()) {
													return false;
												} else if (this.hasOrderPricePrecision() && !Decimal64Utils.equals(this.getOrderPricePrecision(), other.getOrderPricePrecision())) {
													return false;
												} else if (this.hasOrderSizePrecision() != other.hasOrderSizePrecision()) {
													return false;
												} else if (this.hasOrderSizePrecision() && !Decimal64Utils.equals(this.getOrderSizePrecision(), other.getOrderSizePrecision())) {
													return false;
												} else if (this.hasOrderPriceMultiplier() != other.hasOrderPriceMultiplier()) {
													return false;
												} else if (this.hasOrderPriceMultiplier() && !Decimal64Utils.equals(this.getOrderPriceMultiplier(), other.getOrderPriceMultiplier())) {
													return false;
												} else if (this.hasOrderSizeMultiplier() != other.hasOrderSizeMultiplier()) {
													return false;
												} else if (this.hasOrderSizeMultiplier() && !Decimal64Utils.equals(this.getOrderSizeMultiplier(), other.getOrderSizeMultiplier())) {
													return false;
												} else if (this.hasMinOrderSize() != other.hasMinOrderSize()) {
													return false;
												} else if (this.hasMinOrderSize() && !Decimal64Utils.equals(this.getMinOrderSize(), other.getMinOrderSize())) {
													return false;
												} else if (this.hasMaxOrderSize() != other.hasMaxOrderSize()) {
													return false;
												} else if (this.hasMaxOrderSize() && !Decimal64Utils.equals(this.getMaxOrderSize(), other.getMaxOrderSize())) {
													return false;
												} else if (this.hasOrderSizeCurrency() != other.hasOrderSizeCurrency()) {
													return false;
												} else {
													// The text field between the decimal limits gets the
													// same length-then-content comparison as the text
													// fields above.
													if (this.hasOrderSizeCurrency()) {
														if (this.getOrderSizeCurrency().length() != other.getOrderSizeCurrency().length()) {
															return false;
														}

														CharSequence s1 = this.getOrderSizeCurrency();
														CharSequence s2 = other.getOrderSizeCurrency();
														if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
															if (!s1.equals(s2)) {
																return false;
															}
														} else if (!CharSequenceUtils.equals(s1, s2)) {
															return false;
														}
													}

													// The price limits and commissions follow the same
													// presence-then-Decimal64Utils pattern as the size
													// fields.
													if (this.hasMinOrderPrice() != other.hasMinOrderPrice()) {
														return false;
													} else if (this.hasMinOrderPrice() && !Decimal64Utils.equals(this.getMinOrderPrice(), other.getMinOrderPrice())) {
														return false;
													} else if (this.hasMaxOrderPrice() != other.hasMaxOrderPrice()) {
														return false;
													} else if (this.hasMaxOrderPrice() && !Decimal64Utils.equals(this.getMaxOrderPrice(), other.getMaxOrderPrice())) {
														return false;
													} else if (this.hasMakerCommission() != other.hasMakerCommission()) {
														return false;
													} else if (this.hasMakerCommission() && !Decimal64Utils.equals(this.getMakerCommission(), other.getMakerCommission())) {
														return false;
													} else if (this.hasTakerCommission() != other.hasTakerCommission()) {
														return false;
													} else if (this.hasTakerCommission() && !Decimal64Utils.equals(this.getTakerCommission(), other.getTakerCommission())) {
														return false;
													} else if (this.hasCommissionCurrency() != other.hasCommissionCurrency()) {
														return false;
													} else {
														// Last field; it uses the same length-then-content
														// check as the other text fields.
														if (this.hasCommissionCurrency()) {
															if (this.getCommissionCurrency().length() != other.getCommissionCurrency().length()) {
																return false;
															}

															CharSequence s1 = this.getCommissionCurrency();
															CharSequence s2 = other.getCommissionCurrency();
															if (s1 instanceof MutableString && s2 instanceof MutableString || s1 instanceof String && s2 instanceof String || s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString) {
																if (!s1.equals(s2)) {
																	return false;
																}
															} else if (!CharSequenceUtils.equals(s1, s2)) {
																return false;
															}
														}

														// Reached only when every inherited and local field
														// has passed its check.
														return true;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	// Starts from the superclass hash and folds in each present field as hash * 31 + fieldHash, in
	// declaration order. Absent fields are skipped and do not multiply the running value.
	public int hashCode() {
		int hash = super.hashCode();
		if (this.hasCurrencyName()) {
			// Hashes the text through toString(), so a String and a StringBuilder with the same
			// characters give the same contribution, in line with the mixed-type content compare
			// in equals.
			hash = hash * 31 + this.getCurrencyName().toString().hashCode();
		}

		if (this.hasBaseCurrencyName()) {
			hash = hash * 31 + this.getBaseCurrencyName().toString().hashCode();
		}

		if (this.hasVendorName()) {
			hash = hash * 31 + this.getVendorName().toString().hashCode();
		}

		if (this.hasSecurity()) {
			hash = hash * 31 + this.getSecurity().toString().hashCode();
		}

		if (this.hasVendorFeedSecurity()) {
			hash = hash * 31 + this.getVendorFeedSecurity().toString().hashCode();
		}

		if (this.hasVendorTradingSecurity()) {
			hash = hash * 31 + this.getVendorTradingSecurity().toString().hashCode();
		}

		if (this.hasVendorBaseCurrency()) {
			hash = hash * 31 + this.getVendorBaseCurrency().toString().hashCode();
		}

		if (this.hasVendorCurrency()) {
			hash = hash * 31 + this.getVendorCurrency().toString().hashCode();
		}

		if (this.hasVendorStatus()) {
			// The status is folded in through getNumber(). An absent status adds nothing, while
			// UNKNOWN adds its number.
			hash = hash * 31 + this.getVendorStatus().getNumber();
		}

		if (this.hasOrderPricePrecision()) {
			// Folds the 64-bit decimal bits into an int; >>> binds tighter than ^, so the high
			// half is XORed into the low half. Example: bits 0x0000000100000005 shift to 0x1, XOR
			// gives 0x0000000100000004, and the cast keeps 4.
			hash = hash * 31 + (int)(this.getOrderPricePrecision() ^ this.getOrderPricePrecision() >>> 32);
		}

		if (this.hasOrderSizePrecision()) {
			hash = hash * 31 + (int)(this.getOrderSizePrecision() ^ this.getOrderSizePrecision() >>> 32);
		}

		if (this.hasOrderPriceMultiplier()) {
			hash = hash * 31 + (int)(this.getOrderPriceMultiplier() ^ this.getOrderPriceMultiplier() >>> 32);
		}

		if (this.hasOrderSizeMultiplier()) {
			hash = hash * 31 + (int)(this.getOrderSizeMultiplier() ^ this.getOrderSizeMultiplier() >>> 32);
		}

		if (this.hasMinOrderSize()) {
			hash = hash * 31 + (int)(this.getMinOrderSize() ^ this.getMinOrderSize() >>> 32);
		}

		if (this.hasMaxOrderSize()) {
			hash = hash * 31 + (int)(this.getMaxOrderSize() ^ this.getMaxOrderSize() >>> 32);
		}

		if (this.hasOrderSizeCurrency()) {
			// Text field hashed by content, the same way as the other CharSequence fields.
			hash = hash * 31 + this.getOrderSizeCurrency().toString().hashCode();
		}

		if (this.hasMinOrderPrice()) {
			hash = hash * 31 + (int)(this.getMinOrderPrice() ^ this.getMinOrderPrice() >>> 32);
		}

		if (this.hasMaxOrderPrice()) {
			hash = hash * 31 + (int)(this.getMaxOrderPrice() ^ this.getMaxOrderPrice() >>> 32);
		}

		if (this.hasMakerCommission()) {
			hash = hash * 31 + (int)(this.getMakerCommission() ^ this.getMakerCommission() >>> 32);
		}

		if (this.hasTakerCommission()) {
			hash = hash * 31 + (int)(this.getTakerCommission() ^ this.getTakerCommission() >>> 32);
		}

		if (this.hasCommissionCurrency()) {
			hash = hash * 31 + this.getCommissionCurrency().toString().hashCode();
		}

		// Integer overflow during the multiply-and-add simply wraps, which Java defines, so large
		// records still give a stable value.
		return hash;
	}

	// Copies the inherited fields, then, when the template also exposes the crypto fields, copies
	// each of them. A field absent in the template is cleared here, so no stale value survives.
	// Returns this for chaining.
	public CryptoCurrency copyFrom(RecordInfo template) {
		// The superclass copy always runs, even when the template is only a base record.
		super.copyFrom(template);
		// For a template that is not a CryptoCurrencyInfo, only inherited fields change, and every
		// field declared here keeps its old value.
		if (template instanceof CryptoCurrencyInfo) {
			CryptoCurrencyInfo t = (CryptoCurrencyInfo)template;
			if (t.hasCurrencyName()) {
				// An existing StringBuilder is cleared and refilled so it can be reused without a
				// new allocation. Any other holder, such as a String, is replaced by a new
				// StringBuilder. Either way this record ends up owning a builder that holds a copy
				// of the template's characters.
				if (this.hasCurrencyName() && this.getCurrencyName() instanceof StringBuilder) {
					((StringBuilder)this.getCurrencyName()).setLength(0);
				} else {
					this.setCurrencyName(new StringBuilder());
				}

				((StringBuilder)this.getCurrencyName()).append(t.getCurrencyName());
			} else {
				// Clearing rather than leaving the field alone makes the result mirror the
				// template's absent fields too.
				this.nullifyCurrencyName();
			}

			if (t.hasBaseCurrencyName()) {
				// Same reuse-or-allocate StringBuilder copy as the currency name.
				if (this.hasBaseCurrencyName() && this.getBaseCurrencyName() instanceof StringBuilder) {
					((StringBuilder)this.getBaseCurrencyName()).setLength(0);
				} else {
					this.setBaseCurrencyName(new StringBuilder());
				}

				((StringBuilder)this.getBaseCurrencyName()).append(t.getBaseCurrencyName());
			} else {
				this.nullifyBaseCurrencyName();
			}

			if (t.hasVendorName()) {
				// Same reuse-or-allocate StringBuilder copy.
				if (this.hasVendorName() && this.getVendorName() instanceof StringBuilder) {
					((StringBuilder)this.getVendorName()).setLength(0);
				} else {
					this.setVendorName(new StringBuilder());
				}

				((StringBuilder)this.getVendorName()).append(t.getVendorName());
			} else {
				this.nullifyVendorName();
			}

			if (t.hasSecurity()) {
				// Same reuse-or-allocate StringBuilder copy.
				if (this.hasSecurity() && this.getSecurity() instanceof StringBuilder) {
					((StringBuilder)this.getSecurity()).setLength(0);
				} else {
					this.setSecurity(new StringBuilder());
				}

				((StringBuilder)this.getSecurity()).append(t.getSecurity());
			} else {
				this.nullifySecurity();
			}

			if (t.hasVendorFeedSecurity()) {
				// Same reuse-or-allocate StringBuilder copy.
				if (this.hasVendorFeedSecurity() && this.getVendorFeedSecurity() instanceof StringBuilder) {
					((StringBuilder)this.getVendorFeedSecurity()).setLength(0);
				} else {
					this.setVendorFeedSecurity(new StringBuilder());
				}

				((StringBuilder)this.getVendorFeedSecurity()).append(t.getVendorFeedSecurity());
			} else {
				this.nullifyVendorFeedSecurity();
			}

			if (t.hasVendorTradingSecurity()) {
				// Same reuse-or-allocate StringBuilder copy.
				if (this.hasVendorTradingSecurity() && this.getVendorTradingSecurity() instanceof StringBuilder) {
					((StringBuilder)this.getVendorTradingSecurity()).setLength(0);
				} else {
					this.setVendorTradingSecurity(new StringBuilder());
				}

				((StringBuilder)this.getVendorTradingSecurity()).append(t.getVendorTradingSecurity());
			} else {
				this.nullifyVendorTradingSecurity();
			}

			if (t.hasVendorBaseCurrency()) {
				// Same reuse-or-allocate StringBuilder copy.
				if (this.hasVendorBaseCurrency() && this.getVendorBaseCurrency() instanceof StringBuilder) {
					((StringBuilder)this.getVendorBaseCurrency()).setLength(0);
				} else {
					this.setVendorBaseCurrency(new StringBuilder());
				}

				((StringBuilder)this.getVendorBaseCurrency()).append(t.getVendorBaseCurrency());
			} else {
				this.nullifyVendorBaseCurrency();
			}

			if (t.hasVendorCurrency()) {
				// Same reuse-or-allocate StringBuilder copy.
				if (this.hasVendorCurrency() && this.getVendorCurrency() instanceof StringBuilder) {
					((StringBuilder)this.getVendorCurrency()).setLength(0);
				} else {
					this.setVendorCurrency(new StringBuilder());
				}

				((StringBuilder)this.getVendorCurrency()).append(t.getVendorCurrency());
			} else {
				this.nullifyVendorCurrency();
			}

			if (t.hasVendorStatus()) {
				// The status value is copied by reference, so both records point at the same
				// status object.
				this.setVendorStatus(t.getVendorStatus());
			} else {
				this.nullifyVendorStatus();
			}

			if (t.hasOrderPricePrecision()) {
				// Decimal fields are plain longs, so copying the bits copies the value, and
				// nothing is shared afterwards.
				this.setOrderPricePrecision(t.getOrderPricePrecision());
			} else {
				this.nullifyOrderPricePrecision();
			}

			if (t.hasOrderSizePrecision()) {
				this.setOrderSizePrecision(t.getOrderSizePrecision());
			} else {
				this.nullifyOrderSizePrecision();
			}

			if (t.hasOrderPriceMultiplier()) {
				this.setOrderPriceMultiplier(t.getOrderPriceMultiplier());
			} else {
				this.nullifyOrderPriceMultiplier();
			}

			if (t.hasOrderSizeMultiplier()) {
				this.setOrderSizeMultiplier(t.getOrderSizeMultiplier());
			} else {
				this.nullifyOrderSizeMultiplier();
			}

			if (t.hasMinOrderSize()) {
				this.setMinOrderSize(t.getMinOrderSize());
			} else {
				this.nullifyMinOrderSize();
			}

			if (t.hasMaxOrderSize()) {
				this.setMaxOrderSize(t.getMaxOrderSize());
			} else {
				this.nullifyMaxOrderSize();
			}

			if (t.hasOrderSizeCurrency()) {
				// Text field copied with the same builder-reuse step as the other strings.
				if (this.hasOrderSizeCurrency() && this.getOrderSizeCurrency() instanceof StringBuilder) {
					((StringBuilder)this.getOrderSizeCurrency()).setLength(0);
				} else {
					this.setOrderSizeCurrency(new StringBuilder());
				}

				((StringBuilder)this.getOrderSizeCurrency()).append(t.getOrderSizeCurrency());
			} else {
				this.nullifyOrderSizeCurrency();
			}

			// The remaining decimals repeat the copy-bits-or-clear step.
			if (t.hasMinOrderPrice()) {
				this.setMinOrderPrice(t.getMinOrderPrice());
			} else {
				this.nullifyMinOrderPrice();
			}

			if (t.hasMaxOrderPrice()) {
				this.setMaxOrderPrice(t.getMaxOrderPrice());
			} else {
				this.nullifyMaxOrderPrice();
			}

			if (t.hasMakerCommission()) {
				this.setMakerCommission(t.getMakerCommission());
			} else {
				this.nullifyMakerCommission();
			}

			if (t.hasTakerCommission()) {
				this.setTakerCommission(t.getTakerCommission());
			} else {
				this.nullifyTakerCommission();
			}

			if (t.hasCommissionCurrency()) {
				// Last text field, copied with the same builder-reuse step.
				if (this.hasCommissionCurrency() && this.getCommissionCurrency() instanceof StringBuilder) {
					((StringBuilder)this.getCommissionCurrency()).setLength(0);
				} else {
					this.setCommissionCurrency(new StringBuilder());
				}

				((StringBuilder)this.getCommissionCurrency()).append(t.getCommissionCurrency());
			} else {
				this.nullifyCommissionCurrency();
			}
		}

		// Returned for chaining, as in clone, where the result of createInstance is filled and
		// handed back.
		return this;
	}

	// Convenience form that gives the overload a fresh builder and returns its text.
	public String toString() {
		StringBuilder str = new StringBuilder();
		return this.toString(str).toString();
	}

	// Appends a JSON-like object to the caller's builder and returns that same builder, so several
	// records can be written into one buffer. Only present fields are written: the fields declared
	// here first, then the inherited ones.
	public StringBuilder toString(StringBuilder str) {
		// The type tag is the fixed text CryptoCurrency, whatever subclass is being printed.
		str.append("{ \"$type\":  \"CryptoCurrency\"");
		if (this.hasCurrencyName()) {
			// Text values are written between quotes exactly as stored; their characters are not
			// escaped.
			str.append(", \"currencyName\": \"").append(this.getCurrencyName()).append("\"");
		}

		if (this.hasBaseCurrencyName()) {
			str.append(", \"baseCurrencyName\": \"").append(this.getBaseCurrencyName()).append("\"");
		}

		if (this.hasVendorName()) {
			str.append(", \"vendorName\": \"").append(this.getVendorName()).append("\"");
		}

		if (this.hasSecurity()) {
			str.append(", \"security\": \"").append(this.getSecurity()).append("\"");
		}

		if (this.hasVendorFeedSecurity()) {
			str.append(", \"vendorFeedSecurity\": \"").append(this.getVendorFeedSecurity()).append("\"");
		}

		if (this.hasVendorTradingSecurity()) {
			str.append(", \"vendorTradingSecurity\": \"").append(this.getVendorTradingSecurity()).append("\"");
		}

		if (this.hasVendorBaseCurrency()) {
			str.append(", \"vendorBaseCurrency\": \"").append(this.getVendorBaseCurrency()).append("\"");
		}

		if (this.hasVendorCurrency()) {
			str.append(", \"vendorCurrency\": \"").append(this.getVendorCurrency()).append("\"");
		}

		if (this.hasVendorStatus()) {
			// The status is written through its own string form inside quotes. UNKNOWN prints,
			// while null is left out.
			str.append(", \"vendorStatus\": \"").append(this.getVendorStatus()).append("\"");
		}

		if (this.hasOrderPricePrecision()) {
			// Decimals are written unquoted as decimal text through Decimal64Utils.appendTo, not
			// as their raw long bits.
			str.append(", \"orderPricePrecision\": ");
			Decimal64Utils.appendTo(this.getOrderPricePrecision(), str);
		}

		if (this.hasOrderSizePrecision()) {
			str.append(", \"orderSizePrecision\": ");
			Decimal64Utils.appendTo(this.getOrderSizePrecision(), str);
		}

		if (this.hasOrderPriceMultiplier()) {
			str.append(", \"orderPriceMultiplier\": ");
			Decimal64Utils.appendTo(this.getOrderPriceMultiplier(), str);
		}

		if (this.hasOrderSizeMultiplier()) {
			str.append(", \"orderSizeMultiplier\": ");
			Decimal64Utils.appendTo(this.getOrderSizeMultiplier(), str);
		}

		if (this.hasMinOrderSize()) {
			str.append(", \"minOrderSize\": ");
			Decimal64Utils.appendTo(this.getMinOrderSize(), str);
		}

		if (this.hasMaxOrderSize()) {
			str.append(", \"maxOrderSize\": ");
			Decimal64Utils.appendTo(this.getMaxOrderSize(), str);
		}

		if (this.hasOrderSizeCurrency()) {
			str.append(", \"orderSizeCurrency\": \"").append(this.getOrderSizeCurrency()).append("\"");
		}

		if (this.hasMinOrderPrice()) {
			str.append(", \"minOrderPrice\": ");
			Decimal64Utils.appendTo(this.getMinOrderPrice(), str);
		}

		if (this.hasMaxOrderPrice()) {
			str.append(", \"maxOrderPrice\": ");
			Decimal64Utils.appendTo(this.getMaxOrderPrice(), str);
		}

		if (this.hasMakerCommission()) {
			str.append(", \"makerCommission\": ");
			Decimal64Utils.appendTo(this.getMakerCommission(), str);
		}

		if (this.hasTakerCommission()) {
			str.append(", \"takerCommission\": ");
			Decimal64Utils.appendTo(this.getTakerCommission(), str);
		}

		if (this.hasCommissionCurrency()) {
			str.append(", \"commissionCurrency\": \"").append(this.getCommissionCurrency()).append("\"");
		}

		// From here on the fields come from the superclass, written after the local ones through
		// the inherited has and get methods.
		if (this.hasCurrencyType()) {
			str.append(", \"currencyType\": \"").append(this.getCurrencyType()).append("\"");
		}

		if (this.hasBaseCurrency()) {
			// Some inherited values, such as this one, are appended without quotes, so their form
			// depends on how the inherited type prints.
			str.append(", \"baseCurrency\": ").append(this.getBaseCurrency());
		}

		if (this.hasBaseCurrencyAlphanumeric()) {
			str.append(", \"baseCurrencyAlphanumeric\": ").append(this.getBaseCurrencyAlphanumeric());
		}

		if (this.hasPricingSource()) {
			str.append(", \"pricingSource\": \"").append(this.getPricingSource()).append("\"");
		}

		if (this.hasInverseQuoted()) {
			// Written unquoted; its text is whatever the append overload for this getter's type
			// produces.
			str.append(", \"inverseQuoted\": ").append(this.getInverseQuoted());
		}

		if (this.hasExchangeId()) {
			str.append(", \"exchangeId\": \"").append(this.getExchangeId()).append("\"");
		}

		if (this.hasBrokerID()) {
			str.append(", \"brokerID\": \"").append(this.getBrokerID()).append("\"");
		}

		if (this.hasName()) {
			str.append(", \"name\": \"").append(this.getName()).append("\"");
		}

		if (this.hasMultiplier()) {
			// Numeric inherited values are written unquoted.
			str.append(", \"multiplier\": ").append(this.getMultiplier());
		}

		if (this.hasTick()) {
			str.append(", \"tick\": ").append(this.getTick());
		}

		if (this.hasIssueDate()) {
			str.append(", \"issueDate\": \"").append(this.getIssueDate()).append("\"");
		}

		if (this.hasInactiveDate()) {
			str.append(", \"inactiveDate\": \"").append(this.getInactiveDate()).append("\"");
		}

		if (this.hasCurrencyCode()) {
			str.append(", \"currencyCode\": ").append(this.getCurrencyCode());
		}

		if (this.hasCurrencyAlphanumeric()) {
			str.append(", \"currencyAlphanumeric\": ").append(this.getCurrencyAlphanumeric());
		}

		if (this.hasCalendar()) {
			str.append(", \"calendar\": \"").append(this.getCalendar()).append("\"");
		}

		if (this.hasTimeStampMs()) {
			// The timestamp text combines the millisecond time with the nano part, cast to int,
			// through formatNanos, and is quoted.
			str.append(", \"timestamp\": \"").append(formatNanos(this.getTimeStampMs(), (int)this.getNanoTime())).append("\"");
		}

		if (this.hasInstrumentType()) {
			str.append(", \"instrumentType\": \"").append(this.getInstrumentType()).append("\"");
		}

		if (this.hasSymbol()) {
			str.append(", \"symbol\": \"").append(this.getSymbol()).append("\"");
		}

		// Closes the object; nothing is appended after this brace.
		str.append("}");
		// The caller's builder, now holding the full text, is returned, so the no-argument
		// toString can turn it into a String.
		return str;
	}
}
