/*
 * Holds the reusable state of one order: side, type, identifying strings copied from a new-order
 * request or status event, the instrument, running execution totals, and two request chains. Entry
 * requests form a doubly linked chain ending at lastOrder; workingOrder marks the request in
 * force, and each request after it is a pending replace. Cancel requests form a separate singly
 * linked queue headed by pendingCancelHead. Accepting or rejecting replaces and removing cancels
 * rewire these chains and hand dropped nodes back to an OrdersPool. gotoState sets state and
 * totals, getFixOrderStatus derives the FIX status from them, clear resets the instance for reuse,
 * and release returns it to the pool once final.
 */
package lansaren.ember.service.algorithm.v2.order;

import lansaren.anvil.util.AsciiStringBuilder;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.smd.InstrumentType;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderStatus;
import lansaren.ember.message.trade.OrderStatusEvent;
import lansaren.ember.message.trade.OrderType;
import lansaren.ember.message.trade.Side;
import lansaren.ember.service.data.InstrumentInfo;
import lansaren.ember.service.data.OrderState;
import lansaren.gflog.AppendableEntry;
import lansaren.gflog.Loggable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Subclasses can hook into the lifecycle through onInit, onDeactivate and onEvict; the base class
 * logs itself by correlation order id.
 */
public abstract class Order implements Loggable {
    private Side side;
    private OrderType orderType;

    private OrderState state;

    @Alphanumeric
    private long exchangeId = Long.MIN_VALUE;

    protected final AsciiStringBuilder userData = new AsciiStringBuilder(48);
    private final AsciiStringBuilder moduleKey = new AsciiStringBuilder(64);
    private final AsciiStringBuilder portfolioKey = new AsciiStringBuilder(64);
    private final AsciiStringBuilder party = new AsciiStringBuilder(24);
    private final AsciiStringBuilder clearingBroker = new AsciiStringBuilder(24);
    private final AsciiStringBuilder clearingAccount = new AsciiStringBuilder(24);
    private final AsciiStringBuilder account = new AsciiStringBuilder(24);
    private final AsciiStringBuilder trader = new AsciiStringBuilder(24);
    private final AsciiStringBuilder traderGroup = new AsciiStringBuilder(24);

    private InstrumentInfo instrument;
    @Alphanumeric
    private long currency = Long.MIN_VALUE;
    @Timestamp
    private long submissionTime = Long.MIN_VALUE;

    @Decimal
    private long totalExecutedQuantity = Decimal64Utils.ZERO;

    @Decimal
    private long totalExecutedValue = Decimal64Utils.ZERO;

    @Decimal
    private long totalCommission = Decimal64Utils.ZERO;

    /**
     * Head of the pending cancel queue; null means no cancel is pending, which isCancelPending and
     * isClear rely on.
     */
    private OrderCancelReq pendingCancelHead;
    /**
     * Counts every cancel ever added; removing or clearing cancels does not decrement it, only
     * clear resets it to zero.
     */
    private int cancelRequestCount;

    /**
     * Requests from workingOrder up to lastOrder are the accepted request followed by pending
     * replaces; firstOrder stays fixed as the source of the correlation id and original time.
     */
    private OrderEntryReq workingOrder;
    private OrderEntryReq firstOrder;
    private OrderEntryReq lastOrder;

    /**
     * Fields are appended, not replaced, so the builders must be empty first: the asserts check
     * three of them, the rest rely on clear having run. Absent fields are skipped, so they stay
     * empty and their getters return null.
     */
    public void copyFrom(OrderNewRequest request) {
        this.side = request.getSide();
        this.orderType = request.getOrderType();

        this.exchangeId = request.getExchangeId();
        assert account.length() == 0;
        if (request.hasAccount()) account.append(request.getAccount());
        assert trader.length() == 0;
        if (request.hasTraderId()) trader.append(request.getTraderId());
        assert traderGroup.length() == 0;
        if (request.hasTraderGroup()) traderGroup.append(request.getTraderGroup());

        if (request.hasUserData()) userData.append(request.getUserData());
        if (request.hasModuleKey()) moduleKey.append(request.getModuleKey());
        if (request.hasPortfolioKey()) portfolioKey.append(request.getPortfolioKey());
        if (request.hasParty()) party.append(request.getParty());
        if (request.hasClearingAccount()) clearingAccount.append(request.getClearingAccount());
        if (request.hasClearingBroker()) clearingBroker.append(request.getClearingBroker());
    }

    /**
     * Copies a smaller set than the request version; module key, portfolio key, party and clearing
     * fields stay empty.
     */
    public void copyFrom(OrderStatusEvent event) {
        this.side = event.getSide();
        this.orderType = event.getOrderType();

        this.exchangeId = event.getExchangeId();
        assert account.length() == 0;
        if (event.hasAccount()) account.append(event.getAccount());
        assert trader.length() == 0;
        if (event.hasTraderId()) trader.append(event.getTraderId());
        assert traderGroup.length() == 0;
        if (event.hasTraderGroup()) traderGroup.append(event.getTraderGroup());

        if (event.hasUserData()) userData.append(event.getUserData());
    }

    public void setInstrument(InstrumentInfo instrument) {
        this.instrument = instrument;
    }

    public InstrumentInfo getInstrument() {
        return instrument;
    }

    public void setCurrency(@Alphanumeric long currency) {
        this.currency = currency;
    }

    @Alphanumeric
    public long getCurrency() {
        return currency;
    }

    public OrderState getState() {
        return state;
    }

    public void setState(@Nonnull OrderState state) {
        this.state = state;
    }

    /**
     * Delegates to state, so state must be set; on a cleared order (state null) this throws
     * NullPointerException.
     */
    public boolean isFinal() {
        return state.isFinal();
    }

    public boolean isActive() {
        return state.isActive();
    }

    /**
     * Checks only state, executed quantity, executed value and the cancel queue; commission,
     * strings and request links are not inspected.
     */
    public boolean isClear() {
        return state == null &&
                Decimal64Utils.isZero(totalExecutedQuantity) &&
                Decimal64Utils.isZero(totalExecutedValue) &&
                pendingCancelHead == null;
    }

    public void clear() {
        this.state = null;
        this.pendingCancelHead = null;
        this.totalExecutedQuantity = Decimal64Utils.ZERO;
        this.totalExecutedValue = Decimal64Utils.ZERO;
        this.totalCommission = Decimal64Utils.ZERO;

        this.firstOrder = null;
        this.workingOrder = null;
        this.lastOrder = null;

        this.instrument = null;
        this.submissionTime = Long.MIN_VALUE;
        this.exchangeId = Long.MIN_VALUE;
        account.clear();
        trader.clear();
        traderGroup.clear();
        userData.clear();
        moduleKey.clear();
        portfolioKey.clear();
        party.clear();
        clearingAccount.clear();
        clearingBroker.clear();
        side = null;
        orderType = null;
        this.currency = Long.MIN_VALUE;
        this.cancelRequestCount = 0;

        // Holds because every field isClear checks was reset above.
        assert isClear();
    }

    public void onInit() {
    }

    public void onDeactivate() {
    }

    /** Called when order goes back to {@link OrdersPool#release(Order) pool} */
    public void onEvict() {
    }

    /**
     * The order must be final. The loop walks forward from workingOrder only, so firstOrder is
     * released separately when it lies before it; the requests between them were already released
     * when replaces were accepted. For first→W→A the pool gets first, then W, A, then this order.
     */
    public void release(OrdersPool objectPool) {
        assert isFinal() : "Evicting active order";

        onEvict();

        if (firstOrder != workingOrder) {
            objectPool.release(firstOrder);
        }

        OrderEntryReq orderEntryReq = workingOrder;
        // A do-while, so workingOrder must be non-null here.
        do {
            final OrderEntryReq req = orderEntryReq;
            orderEntryReq = orderEntryReq.getNext();
            objectPool.release(req);
        } while (orderEntryReq != null);

        objectPool.release(this);
    }

    // Convert to FIX order status
    public OrderStatus getFixOrderStatus() {
        if (isActive()) {
            if (isCancelPending())
                return OrderStatus.PENDING_CANCEL;

            if (isReplacePending())
                return OrderStatus.PENDING_REPLACE;
        }

        assert state != null;
        switch (state) {
            case UNACKNOWLEDGED:
            case ACKNOWLEDGED:
                return OrderStatus.PENDING_NEW;

            case OPEN:
                return OrderStatus.NEW;

            case COMPLETELY_FILLED:
                // A completely filled order is final, so getRemainingQuantity returns zero here.
                assert Decimal64Utils.isZero(getRemainingQuantity()) : "open quantity remains";
                return OrderStatus.COMPLETELY_FILLED;

            case CANCELLED:
                return OrderStatus.CANCELED;

            case REJECTED:
                return OrderStatus.REJECTED;

            case OPEN_PARTIALLY_FILLED:
                return OrderStatus.PARTIALLY_FILLED;

            default:
                throw new IllegalStateException("Unsupported state: " + state);
        }
    }

    /**
     * The first request becomes first, last and working at once; later ones are appended after
     * lastOrder as pending replaces, leaving workingOrder unchanged so isReplacePending turns
     * true.
     */
    public void add(OrderEntryReq req) {
        assert req.getPrevious() == null;
        assert req.getNext() == null;

        if (this.firstOrder == null) {
            this.firstOrder = req;
            this.lastOrder = req;
            this.workingOrder = req;
        } else {
            assert lastOrder != null;
            lastOrder.setNext(req);
            req.setPrevious(lastOrder);
            lastOrder = req;
        }
    }

    /**
     * The tail is found by walking from the head with getLast, so each append is linear in the
     * queue length.
     */
    public void add(@Nonnull OrderCancelReq req) {
        assert req.getNext() == null;
        cancelRequestCount++;

        if (pendingCancelHead == null) {
            pendingCancelHead = req;
        } else {
            pendingCancelHead.getLast().setNext(req);
        }
    }

    public OrderEntryReq getFirstOrder() {
        return firstOrder;
    }

    @Alphanumeric
    public long getExchangeId() {
        return exchangeId;
    }

    /**
     * Empty builders are reported as null, so callers cannot tell an empty value from an absent
     * one.
     */
    public CharSequence getAccount() {
        return CharSequenceUtil.isEmptyOrNull(account) ? null : account;
    }

    public CharSequence getTrader() {
        return CharSequenceUtil.isEmptyOrNull(trader) ? null : trader;
    }

    public CharSequence getTraderGroup() {
        return CharSequenceUtil.isEmptyOrNull(traderGroup) ? null : traderGroup;
    }

    /**
     * Returns the internal mutable builder, not a copy.
     */
    public AsciiStringBuilder getUserData() {
        return CharSequenceUtil.isEmptyOrNull(userData) ? null : userData;
    }

    public AsciiStringBuilder getModuleKey() {
        return CharSequenceUtil.isEmptyOrNull(moduleKey) ? null : moduleKey;
    }

    public AsciiStringBuilder getPortfolioKey() {
        return CharSequenceUtil.isEmptyOrNull(portfolioKey) ? null : portfolioKey;
    }

    public CharSequence getParty() {
        return CharSequenceUtil.isEmptyOrNull(party) ? null : party;
    }

    public CharSequence getClearingBroker() {
        return CharSequenceUtil.isEmptyOrNull(clearingBroker) ? null : clearingBroker;
    }

    public CharSequence getClearingAccount() {
        return CharSequenceUtil.isEmptyOrNull(clearingAccount) ? null : clearingAccount;
    }

    public Side getSide() {
        return side;
    }

    /**
     * Null until an instrument is set, and again after clear.
     */
    public CharSequence getSymbol() {
        return instrument != null ? instrument.getSymbol() : null;
    }

    public InstrumentType getInstrumentType() {
        return instrument != null ? instrument.getInstrumentType() : null;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    @Timestamp
    public long getSubmissionTime() {
        return submissionTime;
    }

    /**
     * One-shot: asserts the time was not already set and is not the unset sentinel; only clear
     * allows setting it again.
     */
    public void setSubmissionTime(@Timestamp long submissionTime) {
        assert submissionTime != Long.MIN_VALUE;
        assert this.submissionTime == Long.MIN_VALUE;
        this.submissionTime = submissionTime;
    }

    @Timestamp
    public long getOriginalTime() {
        return getFirstOrder().getTimestamp();
    }

    public CharSequence getLastOrderId() {
        return lastOrder.getOrderId();
    }

    public OrderEntryReq getLastOrder() {
        return lastOrder;
    }

    public void setLastOrder(OrderEntryReq lastChangeRequest) {
        this.lastOrder = lastChangeRequest;
    }

    /**
     * Counts requests after workingOrder; for W→A→B the result is 2.
     */
    public int getPendingReplaceCount() {
        int result = 0;
        for (OrderEntryReq modifyReq = getWorkingOrder().getNext();
             modifyReq != null;
             modifyReq = modifyReq.getNext())
            result++;
        return result;
    }

    /**
     * Taken from the first request, so it stays the same across accepted replaces.
     */
    public AsciiStringBuilder getCorrelationOrderId() {
        return firstOrder.getOrderId();
    }

    public CharSequence getWorkingOrderId() {
        return workingOrder.getOrderId();
    }

    public OrderEntryReq getWorkingOrder() {
        return workingOrder;
    }

    public void setWorkingOrder(OrderEntryReq workingOrder) {
        this.workingOrder = workingOrder;
    }

    @Decimal
    public long getWorkingQuantity() {
        return workingOrder.getQuantity();
    }

    @Decimal
    public long getTotalExecutedQuantity() {
        return totalExecutedQuantity;
    }

    public void setTotalExecutedQuantity(@Decimal long totalExecutedQuantity) {
        this.totalExecutedQuantity = totalExecutedQuantity;
    }

    /**
     * Returns zero instead of dividing by zero when nothing is executed; otherwise value over
     * quantity, e.g. 1050 / 100 = 10.5.
     */
    @Decimal
    public long getAvgExecutedPrice() {
        if (Decimal64Utils.isZero(totalExecutedQuantity))
            return Decimal64Utils.ZERO;

        return Decimal64Utils.divide(totalExecutedValue, totalExecutedQuantity);
    }

    /** Total executed value since order submission */
    @Decimal
    public long getTotalExecutedValue() {
        return totalExecutedValue;
    }

    public void setTotalExecutedValue(long totalExecutedValue) {
        this.totalExecutedValue = totalExecutedValue;
    }

    @Decimal
    public long getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(@Decimal long commission) {
        this.totalCommission = commission;
    }

    public boolean isCancelPending() {
        return pendingCancelHead != null;
    }

    /** @return true request is at the front of pending request queue */
    public boolean isFirstActiveCancelRequest(CharSequence cancelRequestId) {
        return isCancelPending() ? CharSequenceUtil.equals(this.pendingCancelHead.getRequestId(), cancelRequestId) : false;
    }

    @Nullable
    public CharSequence getFirstPendingCancelRequestId() {
        return isCancelPending() ? pendingCancelHead.getRequestId() : null;
    }

    private void setPendingCancelHead(OrderCancelReq cancelReq) {
        pendingCancelHead = cancelReq;
    }

    public final OrderCancelReq getPendingCancelHead() {
        return pendingCancelHead;
    }

    /**
     * Releases every queued cancel to the pool and leaves the head null; cancelRequestCount is not
     * reset.
     */
    public void clearCancelPending(@Nonnull OrdersPool objectPool) {
        while (pendingCancelHead != null) {
            OrderCancelReq cancelReq = pendingCancelHead;
            pendingCancelHead = pendingCancelHead.getNext();
            objectPool.release(cancelReq);
        }
    }

    /**
     * Unlinks the first node with a matching id, moving the head when the match is first, and
     * releases it to the pool; returns false when no id matches.
     */
    public boolean removePendingCancelRequest(CharSequence cancelRequestId, @Nonnull OrdersPool objectPool) {
        OrderCancelReq cancelReq = pendingCancelHead;
        OrderCancelReq prev = null;
        while (cancelReq != null) {
            if (CharSequenceUtil.equals(cancelRequestId, cancelReq.getRequestId())) {
                if (prev != null) {
                    prev.setNext(cancelReq.getNext());
                } else {
                    assert pendingCancelHead == cancelReq; // or head == tail
                    pendingCancelHead = cancelReq.getNext();
                }
                objectPool.release(cancelReq);
                return true;
            }

            prev = cancelReq;
            cancelReq = cancelReq.getNext();
        }

        return false;
    }

    /**
     * A null or empty id counts as unsolicited; otherwise the cancel is unsolicited only if no
     * queued request carries that id.
     */
    public boolean isUnsolicitedCancel(CharSequence cancelRequestId) {
        if (CharSequenceUtil.isEmptyOrNull(cancelRequestId))
            return true;

        OrderCancelReq cancelReq = pendingCancelHead;
        while (cancelReq != null) {
            if (CharSequenceUtil.equals(cancelRequestId, cancelReq.getRequestId()))
                return false;

            cancelReq = cancelReq.getNext();
        }

        return true;
    }

    public int getCancelRequestCount() {
        return cancelRequestCount;
    }

    OrderCancelReq findCancelReq(CharSequence cancelRequestId) {
        OrderCancelReq cancelReq = pendingCancelHead;
        while (cancelReq != null) {
            if (CharSequenceUtil.equals(cancelRequestId, cancelReq.getRequestId())) {
                return cancelReq;
            }

            cancelReq = cancelReq.getNext();
        }

        return null;
    }

    /**
     * Identity check: any request after the working one means a replace is outstanding.
     */
    public boolean isReplacePending() {
        return workingOrder != lastOrder;
    }

    /**
     * Releases every pending replace, cuts the chain after workingOrder and makes it the last
     * request, so isReplacePending turns false.
     */
    public void clearReplacePending(@Nonnull OrdersPool objectPool) {
        OrderEntryReq next = workingOrder.getNext();
        while (next != null) {
            OrderEntryReq toBeReleased = next;
            next = next.getNext();
            objectPool.release(toBeReleased);
        }

        workingOrder.setNext(null);
        lastOrder = workingOrder;
    }

    /**
     * Searches from workingOrder forward only, so firstOrder is not found once a replace has been
     * accepted; workingOrder must be non-null.
     */
    public OrderEntryReq findOrderReq(CharSequence orderId) {
        OrderEntryReq orderEntryReq = workingOrder;

        do {
            if (CharSequenceUtil.equals(orderEntryReq.getOrderId(), orderId))
                return orderEntryReq;

            orderEntryReq = orderEntryReq.getNext();
        } while (orderEntryReq != null);

        return null;
    }

    /**
     * Promotes the matching pending replace to working order. If it sits directly after
     * workingOrder no relinking is needed; otherwise it is unlinked and placed before the other
     * pending requests. For W→A→B→C accepting C gives B as the new last and C→A→B. Returns false
     * when no pending request has the id.
     */
    public boolean onReplaceRequestAccept(@Nonnull CharSequence replacementOrderId, @Nonnull OrdersPool objectPool) {
        for (OrderEntryReq modifyReq = workingOrder.getNext(); modifyReq != null; modifyReq = modifyReq.getNext()) {
            if (CharSequenceUtil.equals(modifyReq.getOrderId(), replacementOrderId)) {
                if (modifyReq.getPrevious() == workingOrder) {
                    assert workingOrder.getNext() == modifyReq;
                } else {
                    modifyReq.getPrevious().setNext(modifyReq.getNext());
                    if (lastOrder == modifyReq)
                        lastOrder = modifyReq.getPrevious();
                    if (modifyReq.getNext() != null) {
                        modifyReq.getNext().setPrevious(modifyReq.getPrevious());
                    }

                    modifyReq.setNext(workingOrder.getNext());
                    workingOrder.getNext().setPrevious(modifyReq);
                }

                // The first request is kept for the correlation id and original time; release
                // frees it later.
                if (workingOrder != firstOrder)
                    objectPool.release(workingOrder);

                workingOrder = modifyReq;
                return true;
            }
        }
        return false;
    }

    /**
     * Unlinks and releases the matching pending replace, moving lastOrder back when the tail is
     * removed; workingOrder is left as is.
     */
    public boolean onReplaceRequestReject(@Nonnull CharSequence replacementOrderId, @Nonnull OrdersPool objectPool) {
        for (OrderEntryReq modifyReq = workingOrder.getNext(); modifyReq != null; modifyReq = modifyReq.getNext()) {
            if (CharSequenceUtil.equals(modifyReq.getOrderId(), replacementOrderId)) {
                OrderEntryReq next = modifyReq.getNext();
                OrderEntryReq prev = modifyReq.getPrevious();

                // The match lies after workingOrder, so it always has a previous request.
                assert prev != null;
                prev.setNext(next);

                if (next != null) {
                    next.setPrevious(prev);
                }

                if (lastOrder == modifyReq) {
                    lastOrder = prev;
                }

                objectPool.release(modifyReq);
                return true;
            }
        }

        return false;
    }

    /**
     * Largest quantity among the working request and all pending replaces, e.g. 100, 150, 80 gives
     * 150; zero once final.
     */
    @Decimal
    public long getMaxOrderQuantity() {
        if (isFinal())
            return Decimal64Utils.ZERO;

        OrderEntryReq orderReq = getWorkingOrder();

        assert orderReq != null;

        long result = orderReq.getQuantity();

        for (orderReq = orderReq.getNext(); orderReq != null; orderReq = orderReq.getNext()) {
            result = Decimal64Utils.max(result, orderReq.getQuantity());
        }

        return result;
    }

    /** Max quantity of previous order, before last replace request */
    @Decimal
    public long getPreviousMaxOrderQuantity() {
        OrderEntryReq orderReq = getLastOrder();

        assert orderReq != null : "has last";

        orderReq = orderReq.getPrevious();

        assert orderReq != null : "has prev";

        long result = orderReq.getQuantity();

        while (orderReq != workingOrder) {
            orderReq = orderReq.getPrevious();
            result = Decimal64Utils.max(result, orderReq.getQuantity());
        }

        return result;
    }

    /**
     * Smallest quantity among the working request and pending replaces; zero once final.
     */
    @Decimal
    public long getMinOrderQuantity() {
        if (isFinal())
            return Decimal64Utils.ZERO;

        OrderEntryReq orderReq = getWorkingOrder();

        assert orderReq != null;

        long result = orderReq.getQuantity();

        for (orderReq = orderReq.getNext(); orderReq != null; orderReq = orderReq.getNext()) {
            result = Decimal64Utils.min(result, orderReq.getQuantity());
        }

        return result;
    }

    /**
     * Working quantity minus executed, clamped at zero: 100 − 30 gives 70, 100 − 120 gives 0.
     */
    @Decimal
    public long getRemainingQuantity() {
        if (isFinal())
            return Decimal64Utils.ZERO;

        return Decimal64Utils.max(
                Decimal64Utils.ZERO, // never negative
                Decimal64Utils.subtract(getWorkingQuantity(), totalExecutedQuantity)
        );
    }

    /**
     * Like getRemainingQuantity but against the largest pending quantity, e.g. max 150 − 30
     * executed gives 120.
     */
    @Decimal
    public long getMaxRemainingQuantity() {
        if (isFinal())
            return Decimal64Utils.ZERO;

        return Decimal64Utils.max(
                Decimal64Utils.ZERO, // never negative
                Decimal64Utils.subtract(getMaxOrderQuantity(), totalExecutedQuantity)
        );
    }

    /**
     * Stores value as average price times quantity, so getAvgExecPrice later returns the given
     * price, e.g. 10.5 × 200 = 2100 and 2100 / 200 = 10.5. Commission is left unchanged.
     */
    void gotoState(@Nonnull OrderState state, @Decimal long cumExecQty, @Decimal long avgExecPrice) {
        this.state = state;
        this.totalExecutedValue = Decimal64Utils.multiply(avgExecPrice, cumExecQty);
        this.totalExecutedQuantity = cumExecQty;
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        entry.append(getCorrelationOrderId());
    }

    /**
     * Writes the working id, side, quantity, symbol, price terms and state; a cleared order prints
     * a marker instead.
     */
    public void appendTo(AsciiStringBuilder entry) {
        if (isClear()) {
            entry.append("<CLEAN>");
            return;
        }

        getFirstOrder();
        OrderEntryReq workingOrder = getWorkingOrder();

        entry
                .append("(").append(workingOrder.getOrderId())
                .append(") ")
                .append(getSide())
                .append(' ');
        entry.appendDecimal64(workingOrder.getQuantity());
        entry.append(' ')
                .append(getSymbol())
                .append(' ');

        // orderType must be set, since switching on a null enum throws NullPointerException. Limit
        // prices print after "@", stop prices after "STOP@", and other types print their name.
        switch (getOrderType()) {
            case MARKET:
                entry.append("@ MARKET ");
                break;

            case LIMIT:
                entry.append("@ ");
                entry.appendDecimal64(workingOrder.getLimitPrice());
                entry.append(' ');
                break;

            case STOP:
                entry.append("STOP@ ");
                entry.appendDecimal64(workingOrder.getStopPrice());
                entry.append(' ');
                break;

            case STOP_LIMIT:
                entry.append("@ ");
                entry.appendDecimal64(workingOrder.getLimitPrice());
                entry.append(" STOP@ ");
                entry.appendDecimal64(workingOrder.getStopPrice());
                entry.append(' ');
                break;

            default:
                entry.append(getOrderType()).append(' ');
                break;
        }

        entry.append(state);
    }

    @Override
    public String toString() {
        AsciiStringBuilder entry = new AsciiStringBuilder(128);
        appendTo(entry);
        return entry.toString();
    }
}
