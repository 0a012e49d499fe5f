/*
 * Holds the reference data of a crypto option as a mutable record that extends the inherited
 * option message with vendor symbols, currencies, order limits and commissions, all described by
 * schema annotations on the getters. Every field follows one pattern: get and set read and write
 * it, has compares it with a per-field sentinel, and nullify writes that sentinel back. That
 * sentinel is the shared contract, because nullify, copyFrom, equals, hashCode and toString all
 * skip, copy or compare each field according to its has test. Text fields hold CharSequence
 * references, and copyFrom fills reusable StringBuilder buffers instead of sharing the source's
 * objects.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

/**
 * The schema name equals the fully qualified class name that CLASS_NAME also yields. The class is
 * abstract and its createInstance throws, so clone can only succeed on a subclass that overrides
 * createInstance.
 */
@SchemaElement(
        name = "lansaren.securitymaster.messages.CryptoOption",
        title = "Crypto Option Message")
public abstract class CryptoOption extends lansaren.timebase.api.messages.securities.Option implements CryptoOptionInterface {

    /**
     * Taken from the class object rather than typed as a literal, so it follows a rename or a
     * package move and stays equal to the schema name above only while that annotation is kept in
     * step.
     */
    public static final String CLASS_NAME = CryptoOption.class.getName();
    
    /**
     * Text fields start as null, which is their absent state for the matching has method. A setter
     * stores the caller's reference unchanged, so a StringBuilder passed in and later changed by
     * the caller changes this record too.
     */
    protected CharSequence                           currencyName                       =  null;
    protected CharSequence                           baseCurrencyName                   =  null;
    protected CharSequence                           vendorName                         =  null;
    protected CharSequence                           security                           =  null;
    protected CharSequence                           vendorFeedSecurity                 =  null;
    protected CharSequence                           vendorTradingSecurity              =  null;
    protected CharSequence                           vendorBaseCurrency                 =  null;
    protected CharSequence                           vendorCurrency                     =  null;
    /**
     * Unlike every other field, vendorStatus starts at a real value, UNKNOWN, not at its absent
     * value. hasVendorStatus tests against null, so a fresh or reset record reports a status, and
     * only nullifyVendorStatus or setVendorStatus(null) makes it absent.
     */
    protected VendorStatus                           vendorStatus                       =  VendorStatus.UNKNOWN;
    @Decimal
    protected long                                   strike                             =  lansaren.dfp.Decimal64Utils.NULL;
    /**
     * A timestamp held in a plain long whose absent value is Long.MIN_VALUE, not zero. A stored
     * zero therefore counts as present for hasFirstTradedDate, equals, hashCode and toString.
     */
    protected long                                   firstTradedDate                    =  Long.MIN_VALUE;
    @Decimal
    protected long                                   orderPricePrecision                =  lansaren.dfp.Decimal64Utils.NULL;
    @Decimal
    protected long                                   orderSizePrecision                 =  lansaren.dfp.Decimal64Utils.NULL;
    protected long                                   orderPriceMultiplier               =  lansaren.dfp.Decimal64Utils.NULL;
    protected long                                   orderSizeMultiplier                =  lansaren.dfp.Decimal64Utils.NULL;
    protected long                                   minOrderSize                       =  lansaren.dfp.Decimal64Utils.NULL;
    protected long                                   maxOrderSize                       =  lansaren.dfp.Decimal64Utils.NULL;
    /**
     * The one text field among the order limits. Like the other CharSequence fields it is absent
     * when null, and copyFrom gives it its own StringBuilder.
     */
    protected CharSequence                           orderSizeCurrency                  =  null;
    protected long                                   minOrderPrice                      =  lansaren.dfp.Decimal64Utils.NULL;
    protected long                                   maxOrderPrice                      =  lansaren.dfp.Decimal64Utils.NULL;
    protected long                                   makerCommission                    =  lansaren.dfp.Decimal64Utils.NULL;
    protected long                                   takerCommission                    =  lansaren.dfp.Decimal64Utils.NULL;
    /**
     * The last declared field; reset, nullify, equals, hashCode, copyFrom and toString each list
     * the fields by hand, so a new field has to be added to all six.
     */
    protected CharSequence                           commissionCurrency                 =  null;

    /**
     * Schema metadata sits on the getters, not the fields, and gives each column its name, title
     * and nullability. The getter returns the stored reference, which may be a caller's String or
     * a StringBuilder that copyFrom filled.
     */
    @Override
    @SchemaElement(
        name = "currencyName",
        title = "Currency Name")
    @SchemaType(
        isNullable = true)
    public CharSequence                           getCurrencyName                    () {
        return this.currencyName;
    }

    @Override
    public void                                   setCurrencyName                    (CharSequence          value) {
        this.currencyName = value;
    }

    /**
     * Present means non-null only, so an empty string set here still counts as present and is
     * compared, hashed and printed.
     */
    @Override
    public boolean                                hasCurrencyName                    () {
        return this.currencyName != null;
    }

    /**
     * Nullifying just drops the reference. A StringBuilder that copyFrom created is discarded, and
     * the next copyFrom allocates a new one.
     */
    @Override
    public void                                    nullifyCurrencyName                () {
        this.currencyName = null;
    }

    @Override
    @SchemaElement(
        name = "baseCurrencyName",
        title = "Base Currency Name")
    @SchemaType(
        isNullable = true)
    public CharSequence                           getBaseCurrencyName                () {
        return this.baseCurrencyName;
    }

    @Override
    public void                                   setBaseCurrencyName                (CharSequence          value) {
        this.baseCurrencyName = value;
    }

    @Override
    public boolean                                hasBaseCurrencyName                () {
        return this.baseCurrencyName != null;
    }

    @Override
    public void                                    nullifyBaseCurrencyName            () {
        this.baseCurrencyName = null;
    }

    @Override
    @SchemaElement(
        name = "vendorName",
        title = "Vendor Name")
    @SchemaType(
        isNullable = true)
    public CharSequence                           getVendorName                      () {
        return this.vendorName;
    }

    @Override
    public void                                   setVendorName                      (CharSequence          value) {
        this.vendorName = value;
    }

    @Override
    public boolean                                hasVendorName                      () {
        return this.vendorName != null;
    }

    @Override
    public void                                    nullifyVendorName                  () {
        this.vendorName = null;
    }

    /**
     * The security text is handled exactly like the currency names: a nullable column with no
     * length or format check on set.
     */
    @Override
    @SchemaElement(
        name = "security",
        title = "Security")
    @SchemaType(
        isNullable = true)
    public CharSequence                           getSecurity                        () {
        return this.security;
    }

    @Override
    public void                                   setSecurity                        (CharSequence          value) {
        this.security = value;
    }

    @Override
    public boolean                                hasSecurity                        () {
        return this.security != null;
    }

    @Override
    public void                                    nullifySecurity                    () {
        this.security = null;
    }

    /**
     * The feed and trading symbols are separate nullable columns, and each is copied, compared and
     * printed independently of the other.
     */
    @Override
    @SchemaElement(
        name = "vendorFeedSecurity",
        title = "Vendor Security (Feed)")
    @SchemaType(
        isNullable = true)
    public CharSequence                           getVendorFeedSecurity              () {
        return this.vendorFeedSecurity;
    }

    @Override
    public void                                   setVendorFeedSecurity              (CharSequence          value) {
        this.vendorFeedSecurity = value;
    }

    @Override
    public boolean                                hasVendorFeedSecurity              () {
        return this.vendorFeedSecurity != null;
    }

    @Override
    public void                                    nullifyVendorFeedSecurity          () {
        this.vendorFeedSecurity = null;
    }

    @Override
    @SchemaElement(
        name = "vendorTradingSecurity",
        title = "Vendor Security (Trading)")
    @SchemaType(
        isNullable = true)
    public CharSequence                           getVendorTradingSecurity           () {
        return this.vendorTradingSecurity;
    }

    @Override
    public void                                   setVendorTradingSecurity           (CharSequence          value) {
        this.vendorTradingSecurity = value;
    }

    @Override
    public boolean                                hasVendorTradingSecurity           () {
        return this.vendorTradingSecurity != null;
    }

    @Override
    public void                                    nullifyVendorTradingSecurity       () {
        this.vendorTradingSecurity = null;
    }

    @Override
    @SchemaElement(
        name = "vendorBaseCurrency",
        title = "Vendor Base Currency")
    @SchemaType(
        isNullable = true)
    public CharSequence                           getVendorBaseCurrency              () {
        return this.vendorBaseCurrency;
    }

    @Override
    public void                                   setVendorBaseCurrency              (CharSequence          value) {
        this.vendorBaseCurrency = value;
    }

    @Override
    public boolean                                hasVendorBaseCurrency              () {
        return this.vendorBaseCurrency != null;
    }

    @Override
    public void                                    nullifyVendorBaseCurrency          () {
        this.vendorBaseCurrency = null;
    }

    @Override
    @SchemaElement(
        name = "vendorCurrency",
        title = "Vendor Currency")
    @SchemaType(
        isNullable = true)
    public CharSequence                           getVendorCurrency                  () {
        return this.vendorCurrency;
    }

    @Override
    public void                                   setVendorCurrency                  (CharSequence          value) {
        this.vendorCurrency = value;
    }

    @Override
    public boolean                                hasVendorCurrency                  () {
        return this.vendorCurrency != null;
    }

    @Override
    public void                                    nullifyVendorCurrency              () {
        this.vendorCurrency = null;
    }

    /**
     * The schema allows null here, and null is the absent state, which is distinct from the
     * UNKNOWN value that initialisation and reset store.
     */
    @Override
    @SchemaElement(
        name = "vendorStatus",
        title = "Vendor Status")
    @SchemaType(
        isNullable = true)
    public VendorStatus                           getVendorStatus                    () {
        return this.vendorStatus;
    }

    @Override
    public void                                   setVendorStatus                    (VendorStatus          value) {
        this.vendorStatus = value;
    }

    /**
     * True for UNKNOWN as well as for any other status. Only a null reference counts as absent.
     */
    @Override
    public boolean                                hasVendorStatus                    () {
        return this.vendorStatus != null;
    }

    @Override
    public void                                    nullifyVendorStatus                () {
        this.vendorStatus = null;
    }

    /**
     * Declared to the schema as DECIMAL64 encoding with FLOAT data type. The returned long is the
     * packed decimal, with Decimal64Utils.NULL meaning absent.
     */
    @Override
    @Decimal
    @SchemaElement(
        name = "strike",
        title = "Strike")
    @SchemaType(
        encoding = "DECIMAL64",
        dataType = lansaren.timebase.api.SchemaDataType.FLOAT,
        isNullable = true)
    public long                                   getStrike                          () {
        return this.strike;
    }

    /**
     * Stores the packed decimal unchanged with no range check. Passing Decimal64Utils.NULL has the
     * same effect as nullifyStrike.
     */
    @Override
    public void                                   setStrike                          (@Decimal long                     value) {
        this.strike = value;
    }

    /**
     * Compares raw bits with the NULL constant, so only that exact encoding counts as absent.
     */
    @Override
    public boolean                                hasStrike                          () {
        return this.strike != lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    public void                                    nullifyStrike                      () {
        this.strike = lansaren.dfp.Decimal64Utils.NULL;
    }

    /**
     * Typed TIMESTAMP in the schema but stored and returned as a raw long. The unit follows
     * whatever the writer stored.
     */
    @Override
    @SchemaElement(
        name = "firstTradedDate",
        title = "First Traded Date")
    @SchemaType(
        dataType = lansaren.timebase.api.SchemaDataType.TIMESTAMP,
        isNullable = true)
    public long                                   getFirstTradedDate                 () {
        return this.firstTradedDate;
    }

    @Override
    public void                                   setFirstTradedDate                 (long                     value) {
        this.firstTradedDate = value;
    }

    /**
     * Only Long.MIN_VALUE counts as absent, so zero and negative times other than that value are
     * present.
     */
    @Override
    public boolean                                hasFirstTradedDate                 () {
        return this.firstTradedDate != Long.MIN_VALUE;
    }

    @Override
    public void                                    nullifyFirstTradedDate             () {
        this.firstTradedDate = Long.MIN_VALUE;
    }

    /**
     * The two precision fields are packed decimals like strike and are read as absent when equal
     * to Decimal64Utils.NULL.
     */
    @Override
    @Decimal
    @SchemaElement(
        name = "orderPricePrecision",
        title = "Order Price Precision")
    @SchemaType(
        encoding = "DECIMAL64",
        dataType = lansaren.timebase.api.SchemaDataType.FLOAT,
        isNullable = true)
    public long                                   getOrderPricePrecision             () {
        return this.orderPricePrecision;
    }

    @Override
    public void                                   setOrderPricePrecision             (@Decimal long                     value) {
        this.orderPricePrecision = value;
    }

    @Override
    public boolean                                hasOrderPricePrecision             () {
        return this.orderPricePrecision != lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    public void                                    nullifyOrderPricePrecision         () {
        this.orderPricePrecision = lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    @Decimal
    @SchemaElement(
        name = "orderSizePrecision",
        title = "Order Size Precision")
    @SchemaType(
        encoding = "DECIMAL64",
        dataType = lansaren.timebase.api.SchemaDataType.FLOAT,
        isNullable = true)
    public long                                   getOrderSizePrecision              () {
        return this.orderSizePrecision;
    }

    @Override
    public void                                   setOrderSizePrecision              (@Decimal long                     value) {
        this.orderSizePrecision = value;
    }

    @Override
    public boolean                                hasOrderSizePrecision              () {
        return this.orderSizePrecision != lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    public void                                    nullifyOrderSizePrecision          () {
        this.orderSizePrecision = lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(
        name = "orderPriceMultiplier",
        title = "Order Price Multiplier")
    @SchemaType(
        encoding = "DECIMAL64",
        dataType = lansaren.timebase.api.SchemaDataType.FLOAT,
        isNullable = true)
    public long                                   getOrderPriceMultiplier            () {
        return this.orderPriceMultiplier;
    }

    /**
     * Stores the long unchanged. Passing Decimal64Utils.NULL makes hasOrderPriceMultiplier false,
     * the same as calling nullify.
     */
    @Override
    public void                                   setOrderPriceMultiplier            (long                     value) {
        this.orderPriceMultiplier = value;
    }

    @Override
    public boolean                                hasOrderPriceMultiplier            () {
        return this.orderPriceMultiplier != lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    public void                                    nullifyOrderPriceMultiplier        () {
        this.orderPriceMultiplier = lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(
        name = "orderSizeMultiplier",
        title = "Order Size Multiplier")
    @SchemaType(
        encoding = "DECIMAL64",
        dataType = lansaren.timebase.api.SchemaDataType.FLOAT,
        isNullable = true)
    public long                                   getOrderSizeMultiplier             () {
        return this.orderSizeMultiplier;
    }

    @Override
    public void                                   setOrderSizeMultiplier             (long                     value) {
        this.orderSizeMultiplier = value;
    }

    @Override
    public boolean                                hasOrderSizeMultiplier             () {
        return this.orderSizeMultiplier != lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    public void                                    nullifyOrderSizeMultiplier         () {
        this.orderSizeMultiplier = lansaren.dfp.Decimal64Utils.NULL;
    }

    /**
     * The order size and price bounds are independent columns. Nothing here checks that a minimum
     * is at most its maximum, and each bound may be absent alone.
     */
    @Override
    @SchemaElement(
        name = "minOrderSize",
        title = "Min Order Size")
    @SchemaType(
        encoding = "DECIMAL64",
        dataType = lansaren.timebase.api.SchemaDataType.FLOAT,
        isNullable = true)
    public long                                   getMinOrderSize                    () {
        return this.minOrderSize;
    }

    @Override
    public void                                   setMinOrderSize                    (long                     value) {
        this.minOrderSize = value;
    }

    @Override
    public boolean                                hasMinOrderSize                    () {
        return this.minOrderSize != lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    public void                                    nullifyMinOrderSize                () {
        this.minOrderSize = lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(
        name = "maxOrderSize",
        title = "Max Order Size")
    @SchemaType(
        encoding = "DECIMAL64",
        dataType = lansaren.timebase.api.SchemaDataType.FLOAT,
        isNullable = true)
    public long                                   getMaxOrderSize                    () {
        return this.maxOrderSize;
    }

    @Override
    public void                                   setMaxOrderSize                    (long                     value) {
        this.maxOrderSize = value;
    }

    @Override
    public boolean                                hasMaxOrderSize                    () {
        return this.maxOrderSize != lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    public void                                    nullifyMaxOrderSize                () {
        this.maxOrderSize = lansaren.dfp.Decimal64Utils.NULL;
    }

    /**
     * Nullable text kept as a reference, like the name fields. copyFrom replaces it with a
     * StringBuilder of its own.
     */
    @Override
    @SchemaElement(
        name = "orderSizeCurrency",
        title = "Order Size Currency")
    @SchemaType(
        isNullable = true)
    public CharSequence                           getOrderSizeCurrency               () {
        return this.orderSizeCurrency;
    }

    @Override
    public void                                   setOrderSizeCurrency               (CharSequence          value) {
        this.orderSizeCurrency = value;
    }

    @Override
    public boolean                                hasOrderSizeCurrency               () {
        return this.orderSizeCurrency != null;
    }

    @Override
    public void                                    nullifyOrderSizeCurrency           () {
        this.orderSizeCurrency = null;
    }

    @Override
    @SchemaElement(
        name = "minOrderPrice",
        title = "Min Order Price")
    @SchemaType(
        encoding = "DECIMAL64",
        dataType = lansaren.timebase.api.SchemaDataType.FLOAT,
        isNullable = true)
    public long                                   getMinOrderPrice                   () {
        return this.minOrderPrice;
    }

    @Override
    public void                                   setMinOrderPrice                   (long                     value) {
        this.minOrderPrice = value;
    }

    @Override
    public boolean                                hasMinOrderPrice                   () {
        return this.minOrderPrice != lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    public void                                    nullifyMinOrderPrice               () {
        this.minOrderPrice = lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(
        name = "maxOrderPrice",
        title = "Max Order Price")
    @SchemaType(
        encoding = "DECIMAL64",
        dataType = lansaren.timebase.api.SchemaDataType.FLOAT,
        isNullable = true)
    public long                                   getMaxOrderPrice                   () {
        return this.maxOrderPrice;
    }

    @Override
    public void                                   setMaxOrderPrice                   (long                     value) {
        this.maxOrderPrice = value;
    }

    @Override
    public boolean                                hasMaxOrderPrice                   () {
        return this.maxOrderPrice != lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    public void                                    nullifyMaxOrderPrice               () {
        this.maxOrderPrice = lansaren.dfp.Decimal64Utils.NULL;
    }

    /**
     * Maker and taker commissions are separate nullable decimals. Their currency lives in
     * commissionCurrency, which has its own presence.
     */
    @Override
    @SchemaElement(
        name = "makerCommission",
        title = "Maker Commission")
    @SchemaType(
        encoding = "DECIMAL64",
        dataType = lansaren.timebase.api.SchemaDataType.FLOAT,
        isNullable = true)
    public long                                   getMakerCommission                 () {
        return this.makerCommission;
    }

    @Override
    public void                                   setMakerCommission                 (long                     value) {
        this.makerCommission = value;
    }

    @Override
    public boolean                                hasMakerCommission                 () {
        return this.makerCommission != lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    public void                                    nullifyMakerCommission             () {
        this.makerCommission = lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    @SchemaElement(
        name = "takerCommission",
        title = "Taker Commission")
    @SchemaType(
        encoding = "DECIMAL64",
        dataType = lansaren.timebase.api.SchemaDataType.FLOAT,
        isNullable = true)
    public long                                   getTakerCommission                 () {
        return this.takerCommission;
    }

    @Override
    public void                                   setTakerCommission                 (long                     value) {
        this.takerCommission = value;
    }

    @Override
    public boolean                                hasTakerCommission                 () {
        return this.takerCommission != lansaren.dfp.Decimal64Utils.NULL;
    }

    @Override
    public void                                    nullifyTakerCommission             () {
        this.takerCommission = lansaren.dfp.Decimal64Utils.NULL;
    }

    /**
     * The last text column; its handling in copyFrom, equals and hashCode mirrors currencyName.
     */
    @Override
    @SchemaElement(
        name = "commissionCurrency",
        title = "Commission Currency")
    @SchemaType(
        isNullable = true)
    public CharSequence                           getCommissionCurrency              () {
        return this.commissionCurrency;
    }

    @Override
    public void                                   setCommissionCurrency              (CharSequence          value) {
        this.commissionCurrency = value;
    }

    @Override
    public boolean                                hasCommissionCurrency              () {
        return this.commissionCurrency != null;
    }

    @Override
    public void                                    nullifyCommissionCurrency          () {
        this.commissionCurrency = null;
    }

    /**
     * Throws on every call, so clone below always fails on this class unless a subclass overrides
     * this method to return a concrete record.
     */
    @Override
    protected CryptoOption createInstance() {
        throw new UnsupportedOperationException ();
    }

    /**
     * Clears the inherited fields first through super.nullify, then each own field through its
     * nullify method, so every own field ends at its absent value. vendorStatus becomes null here,
     * whereas reset sets it to UNKNOWN. Returns this for chaining.
     */
    @Override
    public CryptoOption nullify() {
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
        nullifyStrike();
        nullifyFirstTradedDate();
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

    /**
     * Calls super.reset, then writes the field initialisers' values directly instead of calling
     * the nullify methods. The result matches nullify except for vendorStatus, which returns to
     * UNKNOWN and so still reports present.
     */
    @Override
    public CryptoOption reset() {
        super.reset();
        currencyName                       =  null;
        baseCurrencyName                   =  null;
        vendorName                         =  null;
        security                           =  null;
        vendorFeedSecurity                 =  null;
        vendorTradingSecurity              =  null;
        vendorBaseCurrency                 =  null;
        vendorCurrency                     =  null;
        // UNKNOWN here, not null, so hasVendorStatus is true after reset but false after nullify.
        vendorStatus                       =  VendorStatus.UNKNOWN;
        strike                             =  lansaren.dfp.Decimal64Utils.NULL;
        firstTradedDate                    =  Long.MIN_VALUE;
        orderPricePrecision                =  lansaren.dfp.Decimal64Utils.NULL;
        orderSizePrecision                 =  lansaren.dfp.Decimal64Utils.NULL;
        orderPriceMultiplier               =  lansaren.dfp.Decimal64Utils.NULL;
        orderSizeMultiplier                =  lansaren.dfp.Decimal64Utils.NULL;
        minOrderSize                       =  lansaren.dfp.Decimal64Utils.NULL;
        maxOrderSize                       =  lansaren.dfp.Decimal64Utils.NULL;
        orderSizeCurrency                  =  null;
        minOrderPrice                      =  lansaren.dfp.Decimal64Utils.NULL;
        maxOrderPrice                      =  lansaren.dfp.Decimal64Utils.NULL;
        makerCommission                    =  lansaren.dfp.Decimal64Utils.NULL;
        takerCommission                    =  lansaren.dfp.Decimal64Utils.NULL;
        commissionCurrency                 =  null;
        return this;
    }

    /**
     * Builds the copy through createInstance and fills it with copyFrom, so the copy gets its own
     * StringBuilder buffers for text fields. On this class createInstance throws
     * UnsupportedOperationException before any copying happens.
     */
    @Override
    public CryptoOption clone() {
        CryptoOption t = createInstance();
        t.copyFrom(this);
        return t;
    }

    /**
     * Compares the inherited fields and then every own field. For each field both sides must agree
     * on presence, and values are compared only when both are present. The other object must be a
     * CryptoOptionInfo. Text is compared by its characters even when the two sides use different
     * CharSequence classes.
     */
    @Override
    public boolean equals (Object obj) {
        // The identity shortcut also covers the case where both sides share every buffer.
        if (this == obj)
            return true;
        // Inherited fields are checked first, so a mismatch there ends the comparison before the
        // instanceof test and the casts below.
        boolean superEquals = super.equals(obj);
        if (!superEquals)
            return false;
        // The other object is read only through the CryptoOptionInfo accessors, so any
        // implementation of that type can match, not only this class.
        if (!(obj instanceof CryptoOptionInfo)) 
            return false;
        CryptoOptionInfo other = (CryptoOptionInfo)obj;
        // Presence must match first: null on one side and text on the other is unequal. When both
        // are absent the values are never read and the field counts as equal.
        if (this.hasCurrencyName() != other.hasCurrencyName())
            return false;
        if (this.hasCurrencyName()) {
            // Lengths are compared before content as a cheap early exit. Example: "BTC" against
            // "BTCUSD" fails here at lengths 3 and 6 without comparing characters.
            if (getCurrencyName().length() != other.getCurrencyName().length())
                return false; 
            CharSequence s1 = getCurrencyName();
            CharSequence s2 = other.getCurrencyName();
            // Pairs of the same class use that class's equals. Every other pair, including two
            // StringBuilders, goes to CharSequenceUtils.equals. This matters because String.equals
            // is false for any non-String argument and StringBuilder.equals is identity, so String
            // "ETH" against a StringBuilder "ETH" from copyFrom reaches the else branch.
            if(s1 instanceof rtmath.containers.MutableString && s2 instanceof rtmath.containers.MutableString ||
               s1 instanceof String && s2 instanceof String ||
               s1 instanceof rtmath.containers.BinaryAsciiString && s2 instanceof rtmath.containers.BinaryAsciiString) {
                    if(!s1.equals(s2))
                        return false;
            } else
               if (!rtmath.containers.CharSequenceUtils.equals(s1, s2))
                        return false;  
        }
        // The base currency name goes through the same presence, length and class-dispatched
        // content check as currencyName.
        if (this.hasBaseCurrencyName() != other.hasBaseCurrencyName())
            return false;
        if (this.hasBaseCurrencyName()) {
            if (getBaseCurrencyName().length() != other.getBaseCurrencyName().length())
                return false; 
            CharSequence s1 = getBaseCurrencyName();
            CharSequence s2 = other.getBaseCurrencyName();
            if(s1 instanceof rtmath.containers.MutableString && s2 instanceof rtmath.containers.MutableString ||
               s1 instanceof String && s2 instanceof String ||
               s1 instanceof rtmath.containers.BinaryAsciiString && s2 instanceof rtmath.containers.BinaryAsciiString) {
                    if(!s1.equals(s2))
                        return false;
            } else
               if (!rtmath.containers.CharSequenceUtils.equals(s1, s2))
                        return false;  
        }
        // The vendor name is compared the same way. Two records filled by copyFrom hold
        // StringBuilders here, so they take the CharSequenceUtils path.
        if (this.hasVendorName() != other.hasVendorName())
            return false;
        if (this.hasVendorName()) {
            if (getVendorName().length() != other.getVendorName().length())
                return false; 
            CharSequence s1 = getVendorName();
            CharSequence s2 = other.getVendorName();
            if(s1 instanceof rtmath.containers.MutableString && s2 instanceof rtmath.containers.MutableString ||
               s1 instanceof String && s2 instanceof String ||
               s1 instanceof rtmath.containers.BinaryAsciiString && s2 instanceof rtmath.containers.BinaryAsciiString) {
                    if(!s1.equals(s2))
                        return false;
            } else
               if (!rtmath.containers.CharSequenceUtils.equals(s1, s2))
                        return false;  
        }
        // The security text follows the same rule, so the same symbol stored as a String on one
        // side and a StringBuilder on the other still matches.
        if (this.hasSecurity() != other.hasSecurity())
            return false;
        if (this.hasSecurity()) {
            if (getSecurity().length() != other.getSecurity().length())
                return false; 
            CharSequence s1 = getSecurity();
            CharSequence s2 = other.getSecurity();
            if(s1 instanceof rtmath.containers.MutableString && s2 instanceof rtmath.containers.MutableString ||
               s1 instanceof String && s2 instanceof String ||
               s1 instanceof rtmath.containers.BinaryAsciiString && s2 instanceof rtmath.containers.BinaryAsciiString) {
                    if(!s1.equals(s2))
                        return false;
            } else
               if (!rtmath.containers.CharSequenceUtils.equals(s1, s2))
                        return false;  
        }
        // The feed and trading symbols are checked separately, so records that differ only in one
        // of them are unequal.
        if (this.hasVendorFeedSecurity() != other.hasVendorFeedSecurity())
            return false;
        if (this.hasVendorFeedSecurity()) {
            if (getVendorFeedSecurity().length() != other.getVendorFeedSecurity().length())
                return false; 
            CharSequence s1 = getVendorFeedSecurity();
            CharSequence s2 = other.getVendorFeedSecurity();
            if(s1 instanceof rtmath.containers.MutableString && s2 instanceof rtmath.containers.MutableString ||
               s1 instanceof String && s2 instanceof String ||
               s1 instanceof rtmath.containers.BinaryAsciiString && s2 instanceof rtmath.containers.BinaryAsciiString) {
                    if(!s1.equals(s2))
                        return false;
            } else
               if (!rtmath.containers.CharSequenceUtils.equals(s1, s2))
                        return false;  
        }
        if (this.hasVendorTradingSecurity() != other.hasVendorTradingSecurity())
            return false;
        if (this.hasVendorTradingSecurity()) {
            if (getVendorTradingSecurity().length() != other.getVendorTradingSecurity().length())
                return false; 
            CharSequence s1 = getVendorTradingSecurity();
            CharSequence s2 = other.getVendorTradingSecurity();
            if(s1 instanceof rtmath.containers.MutableString && s2 instanceof rtmath.containers.MutableString ||
               s1 instanceof String && s2 instanceof String ||
               s1 instanceof rtmath.containers.BinaryAsciiString && s2 instanceof rtmath.containers.BinaryAsciiString) {
                    if(!s1.equals(s2))
                        return false;
            } else
               if (!rtmath.containers.CharSequenceUtils.equals(s1, s2))
                        return false;  
        }
        // Vendor currency names are compared with the same presence, length and content steps as
        // the other text.
        if (this.hasVendorBaseCurrency() != other.hasVendorBaseCurrency())
            return false;
        if (this.hasVendorBaseCurrency()) {
            if (getVendorBaseCurrency().length() != other.getVendorBaseCurrency().length())
                return false; 
            CharSequence s1 = getVendorBaseCurrency();
            CharSequence s2 = other.getVendorBaseCurrency();
            if(s1 instanceof rtmath.containers.MutableString && s2 instanceof rtmath.containers.MutableString ||
               s1 instanceof String && s2 instanceof String ||
               s1 instanceof rtmath.containers.BinaryAsciiString && s2 instanceof rtmath.containers.BinaryAsciiString) {
                    if(!s1.equals(s2))
                        return false;
            } else
               if (!rtmath.containers.CharSequenceUtils.equals(s1, s2))
                        return false;  
        }
        if (this.hasVendorCurrency() != other.hasVendorCurrency())
            return false;
        if (this.hasVendorCurrency()) {
            if (getVendorCurrency().length() != other.getVendorCurrency().length())
                return false; 
            CharSequence s1 = getVendorCurrency();
            CharSequence s2 = other.getVendorCurrency();
            if(s1 instanceof rtmath.containers.MutableString && s2 instanceof rtmath.containers.MutableString ||
               s1 instanceof String && s2 instanceof String ||
               s1 instanceof rtmath.containers.BinaryAsciiString && s2 instanceof rtmath.containers.BinaryAsciiString) {
                    if(!s1.equals(s2))
                        return false;
            } else
               if (!rtmath.containers.CharSequenceUtils.equals(s1, s2))
                        return false;  
        }
        // A null status on one side and a set status on the other is unequal. UNKNOWN on both
        // sides counts as present and equal.
        if (this.hasVendorStatus() != other.hasVendorStatus())
            return false;
        // Enum constants compare by identity, which is reliable for enum values.
        if (this.hasVendorStatus() && getVendorStatus() != other.getVendorStatus())
            return false;
        // For decimals, presence is tested against Decimal64Utils.NULL before any value
        // comparison.
        if (this.hasStrike() != other.hasStrike())
            return false;
        // Uses Decimal64Utils.equals rather than raw ==, so what counts as an equal decimal is
        // decided by the dfp library.
        if (this.hasStrike() && !lansaren.dfp.Decimal64Utils.equals(getStrike(), other.getStrike()))
            return false;
        if (this.hasFirstTradedDate() != other.hasFirstTradedDate())
            return false;
        // The timestamp is a plain long and compares with ==. Both sides must hold the same raw
        // number.
        if (this.hasFirstTradedDate() && getFirstTradedDate() != other.getFirstTradedDate())
            return false;
        // Each precision, multiplier and bound below repeats the same
        // presence-then-Decimal64Utils.equals pattern.
        if (this.hasOrderPricePrecision() != other.hasOrderPricePrecision())
            return false;
        if (this.hasOrderPricePrecision() && !lansaren.dfp.Decimal64Utils.equals(getOrderPricePrecision(), other.getOrderPricePrecision()))
            return false;
        if (this.hasOrderSizePrecision() != other.hasOrderSizePrecision())
            return false;
        if (this.hasOrderSizePrecision() && !lansaren.dfp.Decimal64Utils.equals(getOrderSizePrecision(), other.getOrderSizePrecision()))
            return false;
        if (this.hasOrderPriceMultiplier() != other.hasOrderPriceMultiplier())
            return false;
        if (this.hasOrderPriceMultiplier() && !lansaren.dfp.Decimal64Utils.equals(getOrderPriceMultiplier(), other.getOrderPriceMultiplier()))
            return false;
        if (this.hasOrderSizeMultiplier() != other.hasOrderSizeMultiplier())
            return false;
        if (this.hasOrderSizeMultiplier() && !lansaren.dfp.Decimal64Utils.equals(getOrderSizeMultiplier(), other.getOrderSizeMultiplier()))
            return false;
        // The size bounds are compared one at a time, so matching minimums with different maximums
        // still fails.
        if (this.hasMinOrderSize() != other.hasMinOrderSize())
            return false;
        if (this.hasMinOrderSize() && !lansaren.dfp.Decimal64Utils.equals(getMinOrderSize(), other.getMinOrderSize()))
            return false;
        if (this.hasMaxOrderSize() != other.hasMaxOrderSize())
            return false;
        if (this.hasMaxOrderSize() && !lansaren.dfp.Decimal64Utils.equals(getMaxOrderSize(), other.getMaxOrderSize()))
            return false;
        // The order size currency uses the text comparison from above, not the decimal one, even
        // though it sits between decimal fields.
        if (this.hasOrderSizeCurrency() != other.hasOrderSizeCurrency())
            return false;
        if (this.hasOrderSizeCurrency()) {
            if (getOrderSizeCurrency().length() != other.getOrderSizeCurrency().length())
                return false; 
            CharSequence s1 = getOrderSizeCurrency();
            CharSequence s2 = other.getOrderSizeCurrency();
            if(s1 instanceof rtmath.containers.MutableString && s2 instanceof rtmath.containers.MutableString ||
               s1 instanceof String && s2 instanceof String ||
               s1 instanceof rtmath.containers.BinaryAsciiString && s2 instanceof rtmath.containers.BinaryAsciiString) {
                    if(!s1.equals(s2))
                        return false;
            } else
               if (!rtmath.containers.CharSequenceUtils.equals(s1, s2))
                        return false;  
        }
        // The price bounds and commissions are compared in the order of their declarations.
        if (this.hasMinOrderPrice() != other.hasMinOrderPrice())
            return false;
        if (this.hasMinOrderPrice() && !lansaren.dfp.Decimal64Utils.equals(getMinOrderPrice(), other.getMinOrderPrice()))
            return false;
        if (this.hasMaxOrderPrice() != other.hasMaxOrderPrice())
            return false;
        if (this.hasMaxOrderPrice() && !lansaren.dfp.Decimal64Utils.equals(getMaxOrderPrice(), other.getMaxOrderPrice()))
            return false;
        if (this.hasMakerCommission() != other.hasMakerCommission())
            return false;
        if (this.hasMakerCommission() && !lansaren.dfp.Decimal64Utils.equals(getMakerCommission(), other.getMakerCommission()))
            return false;
        if (this.hasTakerCommission() != other.hasTakerCommission())
            return false;
        if (this.hasTakerCommission() && !lansaren.dfp.Decimal64Utils.equals(getTakerCommission(), other.getTakerCommission()))
            return false;
        // Commission currency is the last text comparison, with the same length check and class
        // dispatch.
        if (this.hasCommissionCurrency() != other.hasCommissionCurrency())
            return false;
        if (this.hasCommissionCurrency()) {
            if (getCommissionCurrency().length() != other.getCommissionCurrency().length())
                return false; 
            CharSequence s1 = getCommissionCurrency();
            CharSequence s2 = other.getCommissionCurrency();
            if(s1 instanceof rtmath.containers.MutableString && s2 instanceof rtmath.containers.MutableString ||
               s1 instanceof String && s2 instanceof String ||
               s1 instanceof rtmath.containers.BinaryAsciiString && s2 instanceof rtmath.containers.BinaryAsciiString) {
                    if(!s1.equals(s2))
                        return false;
            } else
               if (!rtmath.containers.CharSequenceUtils.equals(s1, s2))
                        return false;  
        }
        // Reached only when the inherited fields and every own field matched in presence and
        // value.
        return true;
    }

    /**
     * Starts from the inherited hash and folds in each present field as hash * 31 + fieldHash, so
     * absent fields add nothing and the order of the steps affects the result. Text hashes through
     * toString().hashCode(), so a String and a StringBuilder with the same characters give the
     * same value, in line with equals comparing text by content.
     */
    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // toString on a StringBuilder makes a new String on each call, so hashing allocates for
        // every present text field.
        if (this.hasCurrencyName()) hash = hash * 31 + getCurrencyName().toString().hashCode();
        if (this.hasBaseCurrencyName()) hash = hash * 31 + getBaseCurrencyName().toString().hashCode();
        if (this.hasVendorName()) hash = hash * 31 + getVendorName().toString().hashCode();
        if (this.hasSecurity()) hash = hash * 31 + getSecurity().toString().hashCode();
        if (this.hasVendorFeedSecurity()) hash = hash * 31 + getVendorFeedSecurity().toString().hashCode();
        if (this.hasVendorTradingSecurity()) hash = hash * 31 + getVendorTradingSecurity().toString().hashCode();
        if (this.hasVendorBaseCurrency()) hash = hash * 31 + getVendorBaseCurrency().toString().hashCode();
        if (this.hasVendorCurrency()) hash = hash * 31 + getVendorCurrency().toString().hashCode();
        // Uses the status's getNumber code rather than the enum's identity hash, so the
        // contribution does not depend on object identity.
        if (this.hasVendorStatus()) hash = hash * 31 + getVendorStatus().getNumber();
        // Folds the long into an int by XORing its low and high halves, as Long.hashCode does.
        // Example: 0x0000000200000005 gives 5 ^ 2 = 7. For decimals this hashes the raw packed
        // bits.
        if (this.hasStrike()) hash = hash * 31 + ((int)getStrike() ^ (int)(getStrike() >>> 32));
        // The timestamp is folded the same way from its raw long.
        if (this.hasFirstTradedDate()) hash = hash * 31 + ((int)getFirstTradedDate() ^ (int)(getFirstTradedDate() >>> 32));
        if (this.hasOrderPricePrecision()) hash = hash * 31 + ((int)getOrderPricePrecision() ^ (int)(getOrderPricePrecision() >>> 32));
        if (this.hasOrderSizePrecision()) hash = hash * 31 + ((int)getOrderSizePrecision() ^ (int)(getOrderSizePrecision() >>> 32));
        if (this.hasOrderPriceMultiplier()) hash = hash * 31 + ((int)getOrderPriceMultiplier() ^ (int)(getOrderPriceMultiplier() >>> 32));
        if (this.hasOrderSizeMultiplier()) hash = hash * 31 + ((int)getOrderSizeMultiplier() ^ (int)(getOrderSizeMultiplier() >>> 32));
        if (this.hasMinOrderSize()) hash = hash * 31 + ((int)getMinOrderSize() ^ (int)(getMinOrderSize() >>> 32));
        if (this.hasMaxOrderSize()) hash = hash * 31 + ((int)getMaxOrderSize() ^ (int)(getMaxOrderSize() >>> 32));
        // orderSizeCurrency hashes as text, sitting between the decimal fields in declaration
        // order.
        if (this.hasOrderSizeCurrency()) hash = hash * 31 + getOrderSizeCurrency().toString().hashCode();
        if (this.hasMinOrderPrice()) hash = hash * 31 + ((int)getMinOrderPrice() ^ (int)(getMinOrderPrice() >>> 32));
        if (this.hasMaxOrderPrice()) hash = hash * 31 + ((int)getMaxOrderPrice() ^ (int)(getMaxOrderPrice() >>> 32));
        if (this.hasMakerCommission()) hash = hash * 31 + ((int)getMakerCommission() ^ (int)(getMakerCommission() >>> 32));
        if (this.hasTakerCommission()) hash = hash * 31 + ((int)getTakerCommission() ^ (int)(getTakerCommission() >>> 32));
        // The last field folded in; reordering these lines changes every hash value but not
        // equality.
        if (this.hasCommissionCurrency()) hash = hash * 31 + getCommissionCurrency().toString().hashCode();
        return hash;
    }

    /**
     * Copies the inherited fields through super.copyFrom, then copies every own field only when
     * the source is a CryptoOptionInfo. A source of any other RecordInfo type leaves this class's
     * own fields as they were. Absent source fields are nullified here, so afterwards presence
     * matches the source field by field. Returns this.
     */
    @Override
    public CryptoOption copyFrom (lansaren.qsrv.hf.pub.RecordInfo _t) {
        super.copyFrom(_t);

        // All own-field copying sits inside this test, so the cast below cannot fail.
        if (_t instanceof CryptoOptionInfo) {
            CryptoOptionInfo t = (CryptoOptionInfo) _t;

            // Text is copied into a StringBuilder that this record owns rather than by sharing the
            // source's reference, so later changes to the source's text do not show here.
            if (t.hasCurrencyName ()) {
                // An existing StringBuilder is cleared with setLength(0) and refilled, reusing its
                // buffer, which also overwrites a builder that a caller handed to setCurrencyName.
                // Any other current value, such as a String, is replaced by a new StringBuilder.
                if (this.hasCurrencyName() && this.getCurrencyName() instanceof java.lang.StringBuilder)
                    ((java.lang.StringBuilder)getCurrencyName ()).setLength (0);
                else
                    setCurrencyName (new java.lang.StringBuilder());
                ((java.lang.StringBuilder)getCurrencyName ()).append (t.getCurrencyName ());
            } else
                nullifyCurrencyName ();

            // The same buffer reuse applies to the base currency name. After the first copy,
            // repeated copies into one record allocate nothing for this field.
            if (t.hasBaseCurrencyName ()) {
                if (this.hasBaseCurrencyName() && this.getBaseCurrencyName() instanceof java.lang.StringBuilder)
                    ((java.lang.StringBuilder)getBaseCurrencyName ()).setLength (0);
                else
                    setBaseCurrencyName (new java.lang.StringBuilder());
                ((java.lang.StringBuilder)getBaseCurrencyName ()).append (t.getBaseCurrencyName ());
            } else
                nullifyBaseCurrencyName ();

            if (t.hasVendorName ()) {
                if (this.hasVendorName() && this.getVendorName() instanceof java.lang.StringBuilder)
                    ((java.lang.StringBuilder)getVendorName ()).setLength (0);
                else
                    setVendorName (new java.lang.StringBuilder());
                ((java.lang.StringBuilder)getVendorName ()).append (t.getVendorName ());
            } else
                nullifyVendorName ();

            // The security text is copied by characters, so this record's field becomes a
            // StringBuilder even when the source held a String.
            if (t.hasSecurity ()) {
                if (this.hasSecurity() && this.getSecurity() instanceof java.lang.StringBuilder)
                    ((java.lang.StringBuilder)getSecurity ()).setLength (0);
                else
                    setSecurity (new java.lang.StringBuilder());
                ((java.lang.StringBuilder)getSecurity ()).append (t.getSecurity ());
            } else
                nullifySecurity ();

            if (t.hasVendorFeedSecurity ()) {
                if (this.hasVendorFeedSecurity() && this.getVendorFeedSecurity() instanceof java.lang.StringBuilder)
                    ((java.lang.StringBuilder)getVendorFeedSecurity ()).setLength (0);
                else
                    setVendorFeedSecurity (new java.lang.StringBuilder());
                ((java.lang.StringBuilder)getVendorFeedSecurity ()).append (t.getVendorFeedSecurity ());
            } else
                nullifyVendorFeedSecurity ();

            if (t.hasVendorTradingSecurity ()) {
                if (this.hasVendorTradingSecurity() && this.getVendorTradingSecurity() instanceof java.lang.StringBuilder)
                    ((java.lang.StringBuilder)getVendorTradingSecurity ()).setLength (0);
                else
                    setVendorTradingSecurity (new java.lang.StringBuilder());
                ((java.lang.StringBuilder)getVendorTradingSecurity ()).append (t.getVendorTradingSecurity ());
            } else
                nullifyVendorTradingSecurity ();

            if (t.hasVendorBaseCurrency ()) {
                if (this.hasVendorBaseCurrency() && this.getVendorBaseCurrency() instanceof java.lang.StringBuilder)
                    ((java.lang.StringBuilder)getVendorBaseCurrency ()).setLength (0);
                else
                    setVendorBaseCurrency (new java.lang.StringBuilder());
                ((java.lang.StringBuilder)getVendorBaseCurrency ()).append (t.getVendorBaseCurrency ());
            } else
                nullifyVendorBaseCurrency ();

            if (t.hasVendorCurrency ()) {
                if (this.hasVendorCurrency() && this.getVendorCurrency() instanceof java.lang.StringBuilder)
                    ((java.lang.StringBuilder)getVendorCurrency ()).setLength (0);
                else
                    setVendorCurrency (new java.lang.StringBuilder());
                ((java.lang.StringBuilder)getVendorCurrency ()).append (t.getVendorCurrency ());
            } else
                nullifyVendorCurrency ();

            // Scalar fields copy by value. An absent source status nullifies this one, leaving
            // null rather than keeping UNKNOWN.
            if (t.hasVendorStatus ())
                setVendorStatus (t.getVendorStatus ());
            else
                nullifyVendorStatus ();

            // The packed decimal is copied bit for bit through the setter, with no conversion.
            if (t.hasStrike ())
                setStrike (t.getStrike ());
            else
                nullifyStrike ();

            // A source timestamp of Long.MIN_VALUE counts as absent and is written back by
            // nullify, which gives the same value.
            if (t.hasFirstTradedDate ())
                setFirstTradedDate (t.getFirstTradedDate ());
            else
                nullifyFirstTradedDate ();

            // The precisions, multipliers and bounds below copy the same way: set when present,
            // nullify otherwise.
            if (t.hasOrderPricePrecision ())
                setOrderPricePrecision (t.getOrderPricePrecision ());
            else
                nullifyOrderPricePrecision ();

            if (t.hasOrderSizePrecision ())
                setOrderSizePrecision (t.getOrderSizePrecision ());
            else
                nullifyOrderSizePrecision ();

            if (t.hasOrderPriceMultiplier ())
                setOrderPriceMultiplier (t.getOrderPriceMultiplier ());
            else
                nullifyOrderPriceMultiplier ();

            if (t.hasOrderSizeMultiplier ())
                setOrderSizeMultiplier (t.getOrderSizeMultiplier ());
            else
                nullifyOrderSizeMultiplier ();

            if (t.hasMinOrderSize ())
                setMinOrderSize (t.getMinOrderSize ());
            else
                nullifyMinOrderSize ();

            if (t.hasMaxOrderSize ())
                setMaxOrderSize (t.getMaxOrderSize ());
            else
                nullifyMaxOrderSize ();

            // orderSizeCurrency gets its own reused StringBuilder, like the name fields.
            if (t.hasOrderSizeCurrency ()) {
                if (this.hasOrderSizeCurrency() && this.getOrderSizeCurrency() instanceof java.lang.StringBuilder)
                    ((java.lang.StringBuilder)getOrderSizeCurrency ()).setLength (0);
                else
                    setOrderSizeCurrency (new java.lang.StringBuilder());
                ((java.lang.StringBuilder)getOrderSizeCurrency ()).append (t.getOrderSizeCurrency ());
            } else
                nullifyOrderSizeCurrency ();

            if (t.hasMinOrderPrice ())
                setMinOrderPrice (t.getMinOrderPrice ());
            else
                nullifyMinOrderPrice ();

            if (t.hasMaxOrderPrice ())
                setMaxOrderPrice (t.getMaxOrderPrice ());
            else
                nullifyMaxOrderPrice ();

            // Commissions copy as packed decimals. Their currency is copied separately below and
            // may be absent even when they are present.
            if (t.hasMakerCommission ())
                setMakerCommission (t.getMakerCommission ());
            else
                nullifyMakerCommission ();

            if (t.hasTakerCommission ())
                setTakerCommission (t.getTakerCommission ());
            else
                nullifyTakerCommission ();

            // Last text field; the same clear-and-append reuse keeps its buffer across repeated
            // copies.
            if (t.hasCommissionCurrency ()) {
                if (this.hasCommissionCurrency() && this.getCommissionCurrency() instanceof java.lang.StringBuilder)
                    ((java.lang.StringBuilder)getCommissionCurrency ()).setLength (0);
                else
                    setCommissionCurrency (new java.lang.StringBuilder());
                ((java.lang.StringBuilder)getCommissionCurrency ()).append (t.getCommissionCurrency ());
            } else
                nullifyCommissionCurrency ();

        }
        // Returned for chaining, as with clone, which uses the result of copyFrom indirectly
        // through t.
        return this;
    }

    /**
     * Fills a fresh builder through toString(StringBuilder) and returns its String.
     */
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        return toString(str).toString();
    }

    /**
     * Appends a JSON-style object that starts with a $type tag and lists only present fields: own
     * fields first, then the inherited option and instrument fields. Values are appended verbatim
     * with no escaping. Returns the same builder for chaining.
     */
    @Override
    public StringBuilder toString (StringBuilder str) {
        str.append("{ \"$type\":  \"CryptoOption\"");
        // Text fields print inside quotes, using whatever characters the CharSequence currently
        // holds.
        if (this.hasCurrencyName())
            str.append(", \"currencyName\": \"").append(getCurrencyName()).append("\"");
        if (this.hasBaseCurrencyName())
            str.append(", \"baseCurrencyName\": \"").append(getBaseCurrencyName()).append("\"");
        if (this.hasVendorName())
            str.append(", \"vendorName\": \"").append(getVendorName()).append("\"");
        if (this.hasSecurity())
            str.append(", \"security\": \"").append(getSecurity()).append("\"");
        if (this.hasVendorFeedSecurity())
            str.append(", \"vendorFeedSecurity\": \"").append(getVendorFeedSecurity()).append("\"");
        if (this.hasVendorTradingSecurity())
            str.append(", \"vendorTradingSecurity\": \"").append(getVendorTradingSecurity()).append("\"");
        if (this.hasVendorBaseCurrency())
            str.append(", \"vendorBaseCurrency\": \"").append(getVendorBaseCurrency()).append("\"");
        if (this.hasVendorCurrency())
            str.append(", \"vendorCurrency\": \"").append(getVendorCurrency()).append("\"");
        // The status prints through the enum's toString inside quotes. UNKNOWN prints, and null is
        // skipped.
        if (this.hasVendorStatus())
            str.append(", \"vendorStatus\": \"").append(getVendorStatus()).append("\"");
        // Decimals print unquoted through Decimal64Utils.appendTo, which formats the packed value
        // as a decimal number instead of the raw long.
        if (this.hasStrike()) {
            str.append(", \"strike\": ");
            lansaren.dfp.Decimal64Utils.appendTo(getStrike(), str);
        }
        // firstTradedDate prints as its raw long inside quotes, not as a formatted date, unlike
        // the inherited timestamp near the end.
        if (this.hasFirstTradedDate())
            str.append(", \"firstTradedDate\": \"").append(getFirstTradedDate()).append("\"");
        if (this.hasOrderPricePrecision()) {
            str.append(", \"orderPricePrecision\": ");
            lansaren.dfp.Decimal64Utils.appendTo(getOrderPricePrecision(), str);
        }
        if (this.hasOrderSizePrecision()) {
            str.append(", \"orderSizePrecision\": ");
            lansaren.dfp.Decimal64Utils.appendTo(getOrderSizePrecision(), str);
        }
        if (this.hasOrderPriceMultiplier()) {
            str.append(", \"orderPriceMultiplier\": ");
            lansaren.dfp.Decimal64Utils.appendTo(getOrderPriceMultiplier(), str);
        }
        if (this.hasOrderSizeMultiplier()) {
            str.append(", \"orderSizeMultiplier\": ");
            lansaren.dfp.Decimal64Utils.appendTo(getOrderSizeMultiplier(), str);
        }
        if (this.hasMinOrderSize()) {
            str.append(", \"minOrderSize\": ");
            lansaren.dfp.Decimal64Utils.appendTo(getMinOrderSize(), str);
        }
        if (this.hasMaxOrderSize()) {
            str.append(", \"maxOrderSize\": ");
            lansaren.dfp.Decimal64Utils.appendTo(getMaxOrderSize(), str);
        }
        // orderSizeCurrency prints as quoted text between the decimal bounds, keeping declaration
        // order.
        if (this.hasOrderSizeCurrency())
            str.append(", \"orderSizeCurrency\": \"").append(getOrderSizeCurrency()).append("\"");
        if (this.hasMinOrderPrice()) {
            str.append(", \"minOrderPrice\": ");
            lansaren.dfp.Decimal64Utils.appendTo(getMinOrderPrice(), str);
        }
        if (this.hasMaxOrderPrice()) {
            str.append(", \"maxOrderPrice\": ");
            lansaren.dfp.Decimal64Utils.appendTo(getMaxOrderPrice(), str);
        }
        if (this.hasMakerCommission()) {
            str.append(", \"makerCommission\": ");
            lansaren.dfp.Decimal64Utils.appendTo(getMakerCommission(), str);
        }
        if (this.hasTakerCommission()) {
            str.append(", \"takerCommission\": ");
            lansaren.dfp.Decimal64Utils.appendTo(getTakerCommission(), str);
        }
        if (this.hasCommissionCurrency())
            str.append(", \"commissionCurrency\": \"").append(getCommissionCurrency()).append("\"");
        // Inherited fields follow, read through the superclass's has and get methods. Their
        // formats, quoted or not, are fixed here per field.
        if (this.hasPutCall())
            str.append(", \"putCall\": \"").append(getPutCall()).append("\"");
        if (this.hasOptionType())
            str.append(", \"optionType\": \"").append(getOptionType()).append("\"");
        // strikePrice is the inherited field and prints separately from this class's strike, so
        // both can appear in one output.
        if (this.hasStrikePrice())
            str.append(", \"strikePrice\": ").append(getStrikePrice());
        if (this.hasExpirationDate())
            str.append(", \"expirationDate\": \"").append(getExpirationDate()).append("\"");
        if (this.hasUnderlying())
            str.append(", \"underlying\": \"").append(getUnderlying()).append("\"");
        if (this.hasOptionPeriodicity())
            str.append(", \"optionPeriodicity\": \"").append(getOptionPeriodicity()).append("\"");
        if (this.hasExchangeId())
            str.append(", \"exchangeId\": \"").append(getExchangeId()).append("\"");
        if (this.hasBrokerID())
            str.append(", \"brokerID\": \"").append(getBrokerID()).append("\"");
        if (this.hasName())
            str.append(", \"name\": \"").append(getName()).append("\"");
        if (this.hasMultiplier())
            str.append(", \"multiplier\": ").append(getMultiplier());
        if (this.hasTick())
            str.append(", \"tick\": ").append(getTick());
        if (this.hasIssueDate())
            str.append(", \"issueDate\": \"").append(getIssueDate()).append("\"");
        if (this.hasInactiveDate())
            str.append(", \"inactiveDate\": \"").append(getInactiveDate()).append("\"");
        // The currency code and its alphanumeric form print unquoted, whatever their types'
        // toString yields.
        if (this.hasCurrencyCode())
            str.append(", \"currencyCode\": ").append(getCurrencyCode());
        if (this.hasCurrencyAlphanumeric())
            str.append(", \"currencyAlphanumeric\": ").append(getCurrencyAlphanumeric());
        if (this.hasCalendar())
            str.append(", \"calendar\": \"").append(getCalendar()).append("\"");
        // The message timestamp is rendered by formatNanos from getTimeStampMs and getNanoTime,
        // the latter narrowed to int.
        if (this.hasTimeStampMs())
            str.append(", \"timestamp\": \"").append(
                formatNanos(getTimeStampMs(), (int)getNanoTime())
            ).append("\"");
        if (this.hasInstrumentType())
            str.append(", \"instrumentType\": \"").append(getInstrumentType()).append("\"");
        if (this.hasSymbol())
            str.append(", \"symbol\": \"").append(getSymbol()).append("\"");
        // Closes the object. Since only present fields are appended, the opening $type entry is
        // what lets the leading commas of the fields stay valid.
        str.append("}");
        return str;    
    }

}
