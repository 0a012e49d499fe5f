/*
 * Provides the shared base for order requests: an order id, side, decimal quantity, order type,
 * several account and trader texts, an alphanumeric exchange id and an int flags word, all on top
 * of MutableTradeApiRequest. Absence is marked per field: null for texts and enums, Long.MIN_VALUE
 * or Integer.MIN_VALUE for exchange id and flags, and a NaN test for quantity. reuse, copyFrom,
 * equals and hashCode each run the MutableTradeApiRequest step first and then handle these twelve
 * fields, so subclasses extend them the same way.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.TypeConstants;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;

/**
 * Abstract, and it declares no copy, appendTo or toString of its own; those are left to concrete
 * request types.
 */
public abstract class MutableOrderRequest extends MutableTradeApiRequest implements OrderRequest, Reusable {

    @Required
    protected CharSequence orderId = null;

    @Required
    protected Side side = null;

    /**
     * Holds a decimal packed in a long. The initializer and reuse both use -128L, and hasQuantity
     * decides presence with Decimal64Utils.isNaN rather than by comparing against that constant.
     */
    @Optional
    @Decimal
    protected long quantity = -128L;

    @Required
    protected OrderType orderType = null;

    @Optional
    protected CharSequence account = null;

    @Optional
    protected CharSequence party = null;

    @Optional
    protected CharSequence clearingBroker = null;

    @Optional
    protected CharSequence clearingAccount = null;

    @Optional
    protected CharSequence traderId = null;

    @Optional
    protected CharSequence traderGroup = null;

    /**
     * Presence is tested against Long.MIN_VALUE, so that value cannot stand for a real exchange
     * id.
     */
    @Optional
    @Alphanumeric
    protected long exchangeId = Long.MIN_VALUE;

    /**
     * Marked required, yet it starts at Integer.MIN_VALUE, which hasFlags treats as unset; a flags
     * word equal to that value would read as missing.
     */
    @Required
    protected int flags = Integer.MIN_VALUE;

    public MutableOrderRequest() {
    }

    /**
     * super(object) copies the MutableTradeApiRequest fields first. After that, texts go through
     * AsciiString.of, while enums, the decimal quantity, the exchange id and the flags are
     * assigned as they are, absent markers included.
     */
    public MutableOrderRequest(OrderRequest object) {
        super(object);
        this.orderId = AsciiString.of(object.getOrderId());
        this.side = object.getSide();
        this.quantity = object.getQuantity();
        this.orderType = object.getOrderType();
        this.account = AsciiString.of(object.getAccount());
        this.party = AsciiString.of(object.getParty());
        this.clearingBroker = AsciiString.of(object.getClearingBroker());
        this.clearingAccount = AsciiString.of(object.getClearingAccount());
        this.traderId = AsciiString.of(object.getTraderId());
        this.traderGroup = AsciiString.of(object.getTraderGroup());
        this.exchangeId = object.getExchangeId();
        this.flags = object.getFlags();
    }

    public final void setOrderId(@Required CharSequence orderId) {
        this.orderId = orderId;
    }

    @Override
    public final CharSequence getOrderId() {
        return orderId;
    }

    @Override
    public final boolean hasOrderId() {
        return orderId != null;
    }

    public final void setSide(@Required Side side) {
        this.side = side;
    }

    @Override
    public final Side getSide() {
        return side;
    }

    @Override
    public final boolean hasSide() {
        return side != null;
    }

    public final void setQuantity(@Optional @Decimal long quantity) {
        this.quantity = quantity;
    }

    @Override
    public final long getQuantity() {
        return quantity;
    }

    /**
     * Presence follows Decimal64Utils.isNaN, so any value that function reports as NaN counts as
     * no quantity, not only the -128L default.
     */
    @Override
    public final boolean hasQuantity() {
        return !Decimal64Utils.isNaN(quantity);
    }

    public final void setOrderType(@Required OrderType orderType) {
        this.orderType = orderType;
    }

    @Override
    public final OrderType getOrderType() {
        return orderType;
    }

    @Override
    public final boolean hasOrderType() {
        return orderType != null;
    }

    public final void setAccount(@Optional CharSequence account) {
        this.account = account;
    }

    @Override
    public final CharSequence getAccount() {
        return account;
    }

    @Override
    public final boolean hasAccount() {
        return account != null;
    }

    public final void setParty(@Optional CharSequence party) {
        this.party = party;
    }

    @Override
    public final CharSequence getParty() {
        return party;
    }

    @Override
    public final boolean hasParty() {
        return party != null;
    }

    public final void setClearingBroker(@Optional CharSequence clearingBroker) {
        this.clearingBroker = clearingBroker;
    }

    @Override
    public final CharSequence getClearingBroker() {
        return clearingBroker;
    }

    @Override
    public final boolean hasClearingBroker() {
        return clearingBroker != null;
    }

    public final void setClearingAccount(@Optional CharSequence clearingAccount) {
        this.clearingAccount = clearingAccount;
    }

    @Override
    public final CharSequence getClearingAccount() {
        return clearingAccount;
    }

    @Override
    public final boolean hasClearingAccount() {
        return clearingAccount != null;
    }

    public final void setTraderId(@Optional CharSequence traderId) {
        this.traderId = traderId;
    }

    @Override
    public final CharSequence getTraderId() {
        return traderId;
    }

    @Override
    public final boolean hasTraderId() {
        return traderId != null;
    }

    public final void setTraderGroup(@Optional CharSequence traderGroup) {
        this.traderGroup = traderGroup;
    }

    @Override
    public final CharSequence getTraderGroup() {
        return traderGroup;
    }

    @Override
    public final boolean hasTraderGroup() {
        return traderGroup != null;
    }

    public final void setExchangeId(@Optional @Alphanumeric long exchangeId) {
        this.exchangeId = exchangeId;
    }

    @Override
    public final long getExchangeId() {
        return exchangeId;
    }

    @Override
    public final boolean hasExchangeId() {
        return exchangeId != Long.MIN_VALUE;
    }

    public final void setFlags(@Required int flags) {
        this.flags = flags;
    }

    @Override
    public final int getFlags() {
        return flags;
    }

    @Override
    public final boolean hasFlags() {
        return flags != Integer.MIN_VALUE;
    }

    /**
     * Restores every field to its initializer value after the base reset. A field added to this
     * class must also be added here, to both copy paths, to equals and to hashCode, or a reused
     * instance would keep stale data.
     */
    @Override
    public void reuse() {
        super.reuse();
        orderId = null;
        side = null;
        quantity = -128L;
        orderType = null;
        account = null;
        party = null;
        clearingBroker = null;
        clearingAccount = null;
        traderId = null;
        traderGroup = null;
        exchangeId = Long.MIN_VALUE;
        flags = Integer.MIN_VALUE;
    }

    /**
     * Texts are taken as the source returns them, so the two objects may share CharSequence
     * instances. This differs from the copying constructor, which passes them through
     * AsciiString.of.
     */
    public void copyFrom(OrderRequest object) {
        super.copyFrom(object);
        orderId = object.getOrderId();
        side = object.getSide();
        quantity = object.getQuantity();
        orderType = object.getOrderType();
        account = object.getAccount();
        party = object.getParty();
        clearingBroker = object.getClearingBroker();
        clearingAccount = object.getClearingAccount();
        traderId = object.getTraderId();
        traderGroup = object.getTraderGroup();
        exchangeId = object.getExchangeId();
        flags = object.getFlags();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        // Any OrderRequest implementation can match, through its getters, provided super.equals
        // accepts the MutableTradeApiRequest fields.
        if (!(object instanceof OrderRequest) || !super.equals(object))
            return false;

        OrderRequest that = (OrderRequest) object;
        // Quantity is compared with TypeConstants.isDecimal64Equal rather than ==, enums by
        // identity, texts by content through CharSequenceUtil, and the exchange id and flags as
        // raw numbers.
        return CharSequenceUtil.equals(orderId, that.getOrderId())
                && side == that.getSide()
                && TypeConstants.isDecimal64Equal(quantity, that.getQuantity())
                && orderType == that.getOrderType()
                && CharSequenceUtil.equals(account, that.getAccount())
                && CharSequenceUtil.equals(party, that.getParty())
                && CharSequenceUtil.equals(clearingBroker, that.getClearingBroker())
                && CharSequenceUtil.equals(clearingAccount, that.getClearingAccount())
                && CharSequenceUtil.equals(traderId, that.getTraderId())
                && CharSequenceUtil.equals(traderGroup, that.getTraderGroup())
                && exchangeId == that.getExchangeId()
                && flags == that.getFlags();
    }

    /**
     * Each step multiplies by 31 with int wraparound. A null enum adds -1 and a set one adds its
     * ordinal, so a side with ordinal 1 adds 1. Long.hashCode folds the quantity and exchange id,
     * and the fields follow the same order as equals.
     */
    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 31 * hash + CharSequenceUtil.hashCode(orderId);
        hash = 31 * hash + (side == null ? -1 : side.ordinal());
        hash = 31 * hash + Long.hashCode(quantity);
        hash = 31 * hash + (orderType == null ? -1 : orderType.ordinal());
        hash = 31 * hash + CharSequenceUtil.hashCode(account);
        hash = 31 * hash + CharSequenceUtil.hashCode(party);
        hash = 31 * hash + CharSequenceUtil.hashCode(clearingBroker);
        hash = 31 * hash + CharSequenceUtil.hashCode(clearingAccount);
        hash = 31 * hash + CharSequenceUtil.hashCode(traderId);
        hash = 31 * hash + CharSequenceUtil.hashCode(traderGroup);
        hash = 31 * hash + Long.hashCode(exchangeId);
        hash = 31 * hash + flags;
        return hash;
    }
}
