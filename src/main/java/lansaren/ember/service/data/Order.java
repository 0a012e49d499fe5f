/*
 * Models one trading order as a pooled, reusable object that keeps its identity attributes, a
 * doubly linked chain of entry requests, a chain of rejected replaces, a singly linked chain of
 * pending cancel requests and a backward-linked list of trades. The order must be cleared before
 * copyFrom fills it from a new request or a status event, because several fields assert that they
 * are empty. The first added entry request becomes the working order, and later ones wait as
 * pending replaces until they are accepted or rejected. The reported status combines OrderState
 * with these pending chains. When the order is final and unreferenced, release hands its trades
 * and then itself back to a MultiObjectPool.
 */
package lansaren.ember.service.data;

import lansaren.anvil.util.AsciiStringBuilder;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.smd.InstrumentType;
import lansaren.ember.message.trade.OrderEvent;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderReplaceRequest;
import lansaren.ember.message.trade.OrderStatus;
import lansaren.ember.message.trade.OrderStatusEvent;
import lansaren.ember.message.trade.OrderType;
import lansaren.ember.message.trade.Side;
import lansaren.ember.util.MultiObjectPool;
import lansaren.gflog.AppendableEntry;
import lansaren.gflog.Loggable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Instances are mutable and reused, so clear() must return every field to its initial value, and
 * isClear() spot-checks that this happened.
 */
@NotThreadSafe
public class Order implements Loggable {

    private           OrderType orderType;
    private           Side      side;
    @Alphanumeric
    private           long      sourceId = Long.MIN_VALUE;
    @Alphanumeric
    private           long      destinationId = Long.MIN_VALUE;
    @Alphanumeric
    private           long      exchangeId = Long.MIN_VALUE;
    @Alphanumeric
    private           long      parentSourceId = Long.MIN_VALUE;
    /**
     * The text fields are preallocated builders that are emptied, never replaced, and their
     * getters return the builder itself, so a caller that keeps the reference sees later changes.
     */
    private final     AsciiStringBuilder  parentOrderId = new AsciiStringBuilder(32);
    protected final   AsciiStringBuilder  userData = new AsciiStringBuilder(48);
    private final     AsciiStringBuilder  moduleKey = new AsciiStringBuilder(64);
    private final     AsciiStringBuilder  portfolioKey = new AsciiStringBuilder(64);
    private final     AsciiStringBuilder  party = new AsciiStringBuilder(24);
    private final     AsciiStringBuilder  clearingBroker = new AsciiStringBuilder(24);
    private final     AsciiStringBuilder  clearingAccount = new AsciiStringBuilder(24);
    private final     AsciiStringBuilder  account = new AsciiStringBuilder(24);
    private final     AsciiStringBuilder  trader = new AsciiStringBuilder(24);
    private final     AsciiStringBuilder  traderGroup = new AsciiStringBuilder(24);
    private InstrumentInfo   instrument;
    @Alphanumeric
    private           long      currency = Long.MIN_VALUE;
    @Timestamp
    private           long      submissionTime = Long.MIN_VALUE;
    /**
     * Null only on a cleared order, and isFinal/isActive dereference it, so they throw
     * NullPointerException until setState or gotoState runs.
     */
    private OrderState  state;
    @Decimal
    private  long       totalExecutedQuantity = Decimal64Utils.ZERO;
    @Decimal
    private  long       totalExecutedValue = Decimal64Utils.ZERO;
    @Decimal
    private  long       totalCommission = Decimal64Utils.ZERO;
    /**
     * Counts outstanding holders of this order, and canBeRecycled and release both require it to
     * be zero.
     */
    private int refCounter;
    /**
     * Head of a singly linked list of cancel requests; cancelRequestCount grows with each add and
     * is never decreased by removal, only by clear().
     */
    private OrderCancelReq   pendingCancelHead;
    private int              cancelRequestCount;
    /**
     * Entry requests form a doubly linked list from firstOrder to lastOrder; workingOrder is the
     * accepted one, and any after it are pending replaces.
     */
    private OrderEntryReq workingOrder;
    private OrderEntryReq firstOrder;
    private OrderEntryReq lastOrder;
    /**
     * Separate list of rejected replaces, kept so that isKnownOrderId still recognises their ids.
     */
    private OrderEntryReq rejectedChain;
    /**
     * Newest trade; older trades are reached through getPrev.
     */
    private Trade           lastTrade;
    private long visitSequence = Long.MIN_VALUE;

    public long getVisitSequence() {
        return visitSequence;
    }

    public void setVisitSequence(long visitSequence) {
        this.visitSequence = visitSequence;
    }

    /**
     * Fills a cleared order from a new request. Account, trader, trader group, parent order id and
     * parent source id assert that they are still empty, and absent optional fields stay empty so
     * their getters return null. The three ids are copied unconditionally.
     */
    public void copyFrom(OrderNewRequest request) {
        this.side = request.getSide ();
        this.orderType = request.getOrderType ();

        assert account.length () == 0;
        if (request.hasAccount ()) {
            account.append (request.getAccount ());
        }

        assert trader.length () == 0;
        if (request.hasTraderId ()) {
            trader.append (request.getTraderId ());
        }

        assert traderGroup.length () == 0;
        if (request.hasTraderGroup ()) {
            traderGroup.append (request.getTraderGroup ());
        }

        assert parentOrderId.length () == 0;
        if (request.hasParentOrderId ()) {
            parentOrderId.append (request.getParentOrderId ());
        }

        // These builders are appended to without any empty check, so leftover text would be
        // concatenated unless clear() ran first.
        if (request.hasUserData ()) {
            this.userData.append (request.getUserData ());
        }

        if (request.hasModuleKey ()) {
            this.moduleKey.append (request.getModuleKey ());
        }

        if (request.hasPortfolioKey ()) {
            this.portfolioKey.append (request.getPortfolioKey ());
        }

        if (request.hasParty()) {
            this.party.append(request.getParty());
        }

        if (request.hasClearingAccount()) {
            this.clearingAccount.append(request.getClearingAccount());
        }

        if (request.hasClearingBroker()) {
            this.clearingBroker.append(request.getClearingBroker());
        }

        assert parentSourceId == Long.MIN_VALUE;
        this.parentSourceId = request.getParentSourceId();

        this.sourceId = request.getSourceId();
        this.destinationId = request.getDestinationId ();
        this.exchangeId = request.getExchangeId ();
    }

    /**
     * Only user data and trader are replaced, each cleared before the append; absent fields and
     * all other attributes keep their current values.
     */
    public void copyFrom(OrderReplaceRequest request) {
            if (request.hasUserData())
                this.userData.clear().append(request.getUserData());

            if (request.hasTraderId())
                this.trader.clear().append(request.getTraderId());
    }


    /**
     * Builds the order from a status event sent by the other side, so the event's destination
     * becomes this order's source and the reverse. Module key, portfolio key, party and clearing
     * fields are not copied.
     */
    public void copyFrom(OrderStatusEvent event) {
        this.side = event.getSide ();
        this.orderType = event.getOrderType ();

        assert account.length () == 0;
        if (event.hasAccount ()) {
            account.append (event.getAccount ());
        }

        assert trader.length () == 0;
        if (event.hasTraderId ()) {
            trader.append (event.getTraderId ());
        }

        assert traderGroup.length () == 0;
        if (event.hasTraderGroup ()) {
            traderGroup.append (event.getTraderGroup ());
        }

        assert parentOrderId.length () == 0;
        if (event.hasParentOrderId ()) {
            parentOrderId.append (event.getParentOrderId ());
        }

        if (event.hasUserData ()) {
            this.userData.append (event.getUserData ());
        }

        assert this.parentSourceId == Long.MIN_VALUE;
        this.parentSourceId = event.getParentSourceId();

        // opposite id's
        this.sourceId = event.getDestinationId();
        this.destinationId = event.getSourceId ();

        this.exchangeId = event.getExchangeId ();
    }


    public void setInstrument(InstrumentInfo instrument) {
        this.instrument = instrument;
    }

    @Nullable
    public InstrumentInfo getInstrumentUpdate() {
        return instrument;
    }

    @Nullable
    public InstrumentInfo getInstrument() {
        return instrument;
    }

    public void setCurrency(@Alphanumeric long currency) {
        this.currency = currency;
    }

    @Alphanumeric
    @Nullable
    public long getCurrency() {
        return currency;
    }

    public OrderState getState() {
        return this.state;
    }

    public void setState(@Nonnull OrderState state) {
        this.state = state;
    }

    public boolean isFinal() {
        return state.isFinal ();
    }

    public boolean isActive() {
        return state.isActive ();
    }

    /**
     * True for every state except UNACKNOWLEDGED, including a null state on a cleared order.
     */
    public boolean isAcknowledged() {
        return state != OrderState.UNACKNOWLEDGED;
    }

    /**
     * Pending flags win only while the order is active, and cancel is checked before replace. An
     * OPEN order with a queued cancel therefore reports PENDING_CANCEL, not NEW. Otherwise each
     * state maps directly, and any state outside the listed cases throws.
     */
    public OrderStatus getFixOrderStatus() {
        if (isActive ()) {
            if (isCancelPending()) {
                return OrderStatus.PENDING_CANCEL;
            } else if (isReplacePending()) {
                return OrderStatus.PENDING_REPLACE;
            }
        }

        assert state != null;
        switch (state) {
            case UNACKNOWLEDGED:
            case ACKNOWLEDGED:
                return OrderStatus.PENDING_NEW;
            case OPEN:
                return OrderStatus.NEW;
            case COMPLETELY_FILLED:
                assert Decimal64Utils.isZero(this.getRemainingQuantity()) : "open quantity remains";
                return OrderStatus.COMPLETELY_FILLED;
            case CANCELLED:
                return OrderStatus.CANCELED;
            case REJECTED:
                return OrderStatus.REJECTED;
            case OPEN_PARTIALLY_FILLED:
                return OrderStatus.PARTIALLY_FILLED;
            default:
                throw new IllegalStateException ("Unsupported state: " + state);
        }
    }

    public void onDeactivate(OrderEvent orderCompletionEvent) {
    }

    /**
     * Called by release before the trades are returned to the pool; the body is empty here.
     */
    public void onEvict() {

    }

    /**
     * Walks the trades from newest to oldest, releasing each one, and then releases the order
     * itself. Entry requests and cancel requests are not returned to the pool here.
     */
    public void release(MultiObjectPool objectPool) {
        assert isFinal () : "Evicting active order";
        onEvict();
        assert refCounter == 0 : refCounter;
        Trade trade = this.lastTrade;
        while (trade != null) {
            // The previous link is read before the trade goes back to the pool, so the walk does
            // not depend on what the pool does with a released trade.
            Trade t = trade;
            trade = trade.getPrev ();
            objectPool.release (t);
        }

        objectPool.release(this);
    }

    /**
     * Only meaningful for a final order, and true once no holder remains.
     */
    public boolean canBeRecycled() {
        assert isFinal ();
        return refCounter == 0;
    }

    /**
     * Coarse summary computed by getGeneralState from the final flag and the two pending
     * conditions.
     */
    public enum GeneralState {
        Active,
        PendingReplace,
        PendingCancel,
        PendingReplaceAndCancel,
        Complete
    }

    /**
     * Final is checked first, then cancel, then replace. For example, an active order whose
     * working request is not the last one and that has a queued cancel yields
     * PendingReplaceAndCancel.
     */
    public GeneralState getGeneralState() {
        if (this.isFinal ()) {
            assert !isReplacePending();
            assert !isCancelPending();
            return GeneralState.Complete;
        }

        if (isCancelPending()) {
            return isReplacePending () ? GeneralState.PendingReplaceAndCancel : GeneralState.PendingCancel;
        }

        if (isReplacePending()) {
            return GeneralState.PendingReplace;
        }

        return GeneralState.Active;
    }

    /**
     * The request must be detached and belong to this order. On the first call it becomes first,
     * last and working at once; later calls append after lastOrder, and the request stays pending
     * until onReplaceRequestAccept moves workingOrder to it.
     */
    public void add(@Nonnull OrderEntryReq req) {
        assert req.getOrder () == this;
        assert req.getPrevious() == null;
        assert req.getNext() == null;

        if (this.firstOrder == null) {
            this.firstOrder = req;
            this.lastOrder = req;
            this.workingOrder = req;
        } else {
            assert this.lastOrder != null;
            lastOrder.listAppend (req);
            this.lastOrder = req;
        }
    }

    /**
     * Appends at the tail found through getLast and increments cancelRequestCount.
     */
    public void add(@Nonnull OrderCancelReq req) {
        assert req.getNext () == null;
        ++cancelRequestCount;
        if (pendingCancelHead == null) {
            pendingCancelHead = req;
        } else {
            pendingCancelHead.getLast ().setNext (req);
        }
    }

    /**
     * Prepends: the new trade links back to the previous newest one and becomes lastTrade.
     */
    public void add(@Nonnull Trade trade) {
        assert trade.getPrev () == null;
        trade.setPrev (lastTrade);
        lastTrade = trade;
    }

    /**
     * A detached request with no neighbours changes state only when a rejected chain exists. If it
     * was firstOrder, the rejected chain becomes the live chain, with lastOrder walked to its
     * tail. If it heads the rejected chain, that chain becomes empty. A linked request has the
     * first, last, rejected and working pointers moved off it before it is unlinked, and
     * workingOrder falls back to the new lastOrder.
     */
    public void remove(OrderEntryReq req) {
        OrderEntryReq next = req.getNext ();
        OrderEntryReq prev = req.getPrevious ();

        if (prev == null && next == null) {
            if (rejectedChain != null) {
                if (req == firstOrder) {
                    firstOrder = lastOrder = workingOrder = rejectedChain;
                    while (lastOrder.getNext () != null) {
                        lastOrder = lastOrder.getNext ();
                    }
                } else if (rejectedChain == req) {
                    rejectedChain = next;
                }
            }
            return;
        } 

        // Removing the first or the working entry is only allowed once the order is final.
        if (firstOrder == req) {
            assert req.getOrder().isFinal() : "recycling first order entry";
            firstOrder = next;
        }
        if (lastOrder == req) {
            lastOrder = prev;
        }
        if (rejectedChain == req) {
            rejectedChain = next;
        }
        if (workingOrder == req) {
            assert req.getOrder().isFinal() : "recycling working order entry";
            workingOrder = lastOrder;
        }

        // These asserts require the chain to keep at least one request after the removal.
        assert firstOrder != null : "first";
        assert lastOrder != null : "last order";
        assert workingOrder != null : "work";
        req.listRemove ();
    }

    /**
     * Scans the live chain from the first request and then the rejected chain, so the cost grows
     * with the total number of requests ever kept.
     */
    public boolean isKnownOrderId(CharSequence orderId) {
        for (OrderEntryReq entryReq = firstOrder; entryReq != null; entryReq = entryReq.getNext()) {
            if (CharSequenceUtil.equals(entryReq.getOrderId(), orderId))
                return true;
        }

        for (OrderEntryReq entryReq = rejectedChain; entryReq != null; entryReq = entryReq.getNext()) {
            if (CharSequenceUtil.equals(entryReq.getOrderId(), orderId))
                return true;
        }

        return false;
    }

    public OrderEntryReq getFirstOrder() {
        return firstOrder;
    }

    @Alphanumeric
    public long getSourceId() {
        return sourceId;
    }

    @Alphanumeric
    public long getDestinationId() {
        return destinationId;
    }

    public void setDestination(@Alphanumeric long destinationId) {
        this.destinationId = destinationId;
    }

    public Side getSide() {
        return this.side;
    }

    @Nullable
    public CharSequence getSymbol() {
        return instrument != null ? instrument.getSymbol () : null;
    }

    @Nullable
    public InstrumentType getInstrumentType() {
        return instrument != null ? instrument.getInstrumentType () : null;
    }

    @Alphanumeric
    public long getExchangeId() {
        return exchangeId;
    }

    public CharSequence getAccount() {
        // An empty builder is reported as null rather than as an empty sequence; the same rule
        // applies to the other text getters below.
        return CharSequenceUtil.isEmptyOrNull (this.account) ? null : this.account;
    }

    public CharSequence getTrader() {
        return CharSequenceUtil.isEmptyOrNull (this.trader) ? null : this.trader;
    }

    public CharSequence getTraderGroup() {
        return CharSequenceUtil.isEmptyOrNull (this.traderGroup) ? null : this.traderGroup;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    public AsciiStringBuilder getParentOrderId() {
        return CharSequenceUtil.isEmptyOrNull (this.parentOrderId) ? null : this.parentOrderId;
    }

    /**
     * Long.MIN_VALUE after clear(); copyFrom overwrites it even when the source carries no parent.
     */
    public long getParentSourceId() {
        return parentSourceId;
    }

    public AsciiStringBuilder getUserData () {
        return CharSequenceUtil.isEmptyOrNull(userData) ? null : userData;
    }

    public AsciiStringBuilder getModuleKey () {
        return CharSequenceUtil.isEmptyOrNull(this.moduleKey) ? null : this.moduleKey;
    }

    public AsciiStringBuilder getPortfolioKey () {
        return CharSequenceUtil.isEmptyOrNull(this.portfolioKey) ? null : this.portfolioKey;
    }

    public CharSequence getParty () {
        return CharSequenceUtil.isEmptyOrNull(this.party) ? null : this.party;
    }

    public CharSequence getClearingBroker() {
        return CharSequenceUtil.isEmptyOrNull(this.clearingBroker) ? null : this.clearingBroker;
    }

    public CharSequence getClearingAccount() {
        return CharSequenceUtil.isEmptyOrNull(this.clearingAccount) ? null : this.clearingAccount;
    }

    @Timestamp
    public long getSubmissionTime() {
        return this.submissionTime;
    }

    /**
     * May be set once per lifecycle; the asserts reject the sentinel and a second assignment until
     * clear() resets it.
     */
    public void setSubmissionTime(@Timestamp long submissionTime) {
        assert submissionTime != Long.MIN_VALUE;
        assert this.submissionTime == Long.MIN_VALUE;
        this.submissionTime = submissionTime;
    }

    @Timestamp
    public long getOriginalTime() {
        // Timestamp of the first entry request, which throws NullPointerException if no request
        // has been added yet.
        return getFirstOrder ().getTimestamp ();
    }

    public OrderEntryReq getLastOrder() {
        return lastOrder;
    }

    public void setLastOrder(OrderEntryReq lastChangeRequest) {
        // Overwrites the pointer only; the request links are not changed.
        this.lastOrder = lastChangeRequest;
    }

    // counts requests queued after the working order
    public int getPendingReplaceCount() {
        int result = 0;
        // For a chain first, working, A, B this returns 2; requests before the working one are not
        // counted.
        for (OrderEntryReq modifyReq = getWorkingOrder().getNext(); modifyReq != null; modifyReq = modifyReq.getNext()) {
            result++;
        }
        return result;
    }

    public AsciiStringBuilder getOrderId() {
        // The id follows workingOrder, so it changes once a replace is accepted.
        return getWorkingOrder().getOrderId();
    }

    public OrderEntryReq getWorkingOrder() {
        return workingOrder;
    }

    public void setWorkingOrder(OrderEntryReq workingOrder) {
        this.workingOrder = workingOrder;
    }

    public CharSequence getWorkingOrderId() {
        return workingOrder.getOrderId();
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

    // calculate each time
    @Decimal
    public long getAvgExecutedPrice() {
        // Zero quantity returns zero instead of dividing. Otherwise, for example, a value of 1005
        // over a quantity of 10 gives 100.5.
        if (Decimal64Utils.isEqual (totalExecutedQuantity, Decimal64Utils.ZERO))
            return Decimal64Utils.ZERO;

        return Decimal64Utils.divide(totalExecutedValue, totalExecutedQuantity);
    }

    @Decimal
    public long getTotalExecutedValue() {
        return totalExecutedValue;
    }

    public void setTotalExecutedValue(long totalExecutedValue) {
        this.totalExecutedValue = totalExecutedValue;
    }

    /**
     * Searches from the newest trade backwards, so with a duplicate execution id the newest match
     * wins. A null execution id returns null, and a null or empty symbol turns off the symbol
     * filter.
     */
    public final Trade findTrade(CharSequence executionId, CharSequence symbol) {
        if (executionId == null) {
            return null;
        }
        boolean noSymbolFilter = CharSequenceUtil.isEmptyOrNull(symbol);
        for (Trade trade = this.lastTrade; trade != null; trade = trade.getPrev()) {
            if ((noSymbolFilter || CharSequenceUtil.equals(symbol, trade.getSymbol()))
                    && CharSequenceUtil.equals(executionId, trade.getExecutionId())) {
                return trade;
            }
        }

        return null;
    }

    protected Trade getLastTrade() {
        return lastTrade;
    }

    /**
     * True while any cancel request is queued; isFirstActiveCancelRequest and
     * getFirstPendingCancelRequestId look only at the head.
     */
    public boolean isCancelPending() {
        return pendingCancelHead != null;
    }

    public boolean isFirstActiveCancelRequest(CharSequence cancelRequestId) {
        return isCancelPending () && CharSequenceUtil.equals (getPendingCancelHead().getRequestId(), cancelRequestId);
    }

    @Nullable
    public CharSequence getFirstPendingCancelRequestId() {
        return isCancelPending() ? getPendingCancelHead().getRequestId() : null;
    }


    private void setPendingCancelHead(OrderCancelReq cancelReq) {
        pendingCancelHead = cancelReq;
    }

    public OrderCancelReq getPendingCancelHead() {
        return pendingCancelHead;
    }

    /**
     * Drops the whole cancel chain without returning the requests to the pool and leaves
     * cancelRequestCount unchanged.
     */
    public void clearCancelPending() {
        pendingCancelHead = null;
    }


    /**
     * Unlinks the first cancel request with a matching id and releases it to the pool, relinking
     * the head when the match is first. Returns false when nothing matches, and the count is left
     * unchanged either way.
     */
    public boolean removePendingCancelRequest(CharSequence cancelRequestId, MultiObjectPool objectPool) {
        assert objectPool != null;

        OrderCancelReq cancelReq = pendingCancelHead;
        OrderCancelReq prev = null;
        while (cancelReq != null) {
            if (CharSequenceUtil.equals(cancelRequestId, cancelReq.getRequestId())) {
                if (prev != null) {
                    prev.setNext(cancelReq.getNext());
                } else {
                    assert pendingCancelHead == cancelReq;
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
     * A null or empty id counts as unsolicited, and so does any id that no queued cancel request
     * carries.
     */
    public boolean isUnsolicitedCancel(CharSequence cancelRequestId) {
        if (CharSequenceUtil.isEmptyOrNull(cancelRequestId))
            return true;

        OrderCancelReq cancelReq = pendingCancelHead;
        while (cancelReq != null) {
            if (CharSequenceUtil.equals(cancelRequestId, cancelReq.getRequestId())) {
                return false;
            }
            cancelReq = cancelReq.getNext();
        }
        return true;
    }

    public int getCancelRequestCount() {
        return cancelRequestCount;
    }

    OrderCancelReq findCancelReq(CharSequence cancelRequestId) {
        OrderCancelReq result = pendingCancelHead;
        while (result != null) {
            if (CharSequenceUtil.equals(cancelRequestId, result.getRequestId()))
                return result;

            result = result.getNext();
        }

        return null;
    }

    /**
     * A final order is never replace-pending, even if requests still sit after the working one.
     */
    public boolean isReplacePending() {
        return isActive () && workingOrder != lastOrder;
    }

    // replace request has been accepted - it becomes the working order
    public boolean onReplaceRequestAccept(@Nonnull CharSequence replacementOrderId) {
        // Only requests after the current working one are searched. The entries skipped over
        // remain in the chain before the new working request, where getPendingReplaceCount no
        // longer counts them.
        OrderEntryReq modifyReq = workingOrder.getNext();

        while (modifyReq != null) {
            if (CharSequenceUtil.equals(modifyReq.getOrderId(), replacementOrderId)) {
                this.workingOrder = modifyReq;
                return true;
            }

            modifyReq = modifyReq.getNext();
        }

        return false;
    }

    // replace request has been rejected - while active, move it to the rejected chain
    // returns the matching OrderEntryReq
    public OrderEntryReq onReplaceRequestReject(@Nonnull CharSequence replacementOrderId) {
        OrderEntryReq modifyReq = workingOrder.getNext();

        while (modifyReq != null) {
            if (CharSequenceUtil.equals(modifyReq.getOrderId(), replacementOrderId)) {
                // If the order is no longer active, the request stays in the live chain but is
                // still returned.
                if (this.isActive()) {
                    remove (modifyReq);
                    assert modifyReq.getRequestType () == OrderEntryReq.ReqType.ReplaceRequest;
                    if (rejectedChain != null) {
                        rejectedChain.listAppend (modifyReq);
                    } else {
                        rejectedChain = modifyReq;
                    }
                }
                return modifyReq;
            }

            modifyReq = modifyReq.getNext();
        }

        return null;
    }

    @Decimal
    public long getMaxOrderQuantity() {
        if (isFinal ()) {
            return Decimal64Utils.ZERO;
        }

        OrderEntryReq orderReq = getWorkingOrder();
        assert orderReq != null;

        long result = orderReq.getQuantity();
        orderReq = orderReq.getNext();

        while (orderReq != null) {
            result = Decimal64Utils.max(result, orderReq.getQuantity());
            orderReq = orderReq.getNext();
        }

        return result;
    }

    @Decimal
    public long getPreviousMaxOrderQuantity() {
        OrderEntryReq orderReq = getLastOrder();
        assert orderReq != null : "has last";
        orderReq = orderReq.getPrevious ();
        assert orderReq != null : "has prev";

        long result = orderReq.getQuantity();
        while (orderReq != workingOrder) {
            orderReq = orderReq.getPrevious();
            result = Decimal64Utils.max(result, orderReq.getQuantity());
        }

        return result;
    }

    @Decimal
    public long getMinOrderQuantity() {
        if (isFinal ()) {
            return Decimal64Utils.ZERO;
        }

        OrderEntryReq orderReq = getWorkingOrder();
        assert orderReq != null;

        long result = orderReq.getQuantity();
        orderReq = orderReq.getNext();

        while (orderReq != null) {
            result = Decimal64Utils.min(result, orderReq.getQuantity());
            orderReq = orderReq.getNext();
        }

        return result;
    }

    @Decimal
    public long getRemainingQuantity() {
        if (isFinal ())
            return Decimal64Utils.ZERO;

        return Decimal64Utils.max(Decimal64Utils.ZERO, Decimal64Utils.subtract(this.getWorkingQuantity(), this.totalExecutedQuantity));
    }

    @Decimal
    public long getMaxRemainingQuantity() {
        if (isFinal ())
            return Decimal64Utils.ZERO;

        return Decimal64Utils.max(Decimal64Utils.ZERO, Decimal64Utils.subtract(this.getMaxOrderQuantity(), this.totalExecutedQuantity));
    }

    @Decimal
    public long getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(@Decimal long commission) {
        this.totalCommission = commission;
    }

    public OrderEntryReq findOrderReq(CharSequence orderId) {
        // Searches from the working request forward only, so earlier entries and rejected replaces
        // are not found. workingOrder must be non-null because the do-while dereferences it before
        // any test.
        OrderEntryReq orderEntryReq = workingOrder;
        do {
            if (CharSequenceUtil.equals(orderEntryReq.getOrderId(), orderId))
                return orderEntryReq;

            orderEntryReq = orderEntryReq.getNext();
        } while (orderEntryReq != null);
        return null;
    }

    public boolean isClear() {
        // Checks only these four fields, not every attribute.
        return state == null && firstOrder == null && pendingCancelHead == null && lastTrade == null;
    }

    public void init() {

    }

    /**
     * Resets every field except visitSequence. Builders are emptied in place to keep their
     * buffers, and the requests, cancels and trades that were referenced are dropped without being
     * released.
     */
    public void clear() {
        state = null;
        pendingCancelHead = null;
        totalExecutedQuantity = totalExecutedValue = totalCommission = Decimal64Utils.ZERO;
        workingOrder = lastOrder = firstOrder = rejectedChain = null;
        lastTrade = null;
        instrument = null;
        cancelRequestCount = 0;
        submissionTime = Long.MIN_VALUE;
        account.clear ();
        trader.clear ();
        traderGroup.clear ();
        parentSourceId = Long.MIN_VALUE;
        sourceId = Long.MIN_VALUE;
        destinationId = Long.MIN_VALUE;
        exchangeId = Long.MIN_VALUE;
        parentOrderId.clear ();
        userData.clear ();
        moduleKey.clear ();
        portfolioKey.clear ();
        party.clear ();
        clearingAccount.clear();
        clearingBroker.clear();
        side = null;
        orderType = null;
        currency = Long.MIN_VALUE;
        refCounter = 0;

        assert isClear();
    }

    /**
     * The value is rebuilt as average price times cumulative quantity rather than accumulated. A
     * cumulative 10 at 100.5 stores 1005, so getAvgExecutedPrice returns 100.5 again, subject to
     * decimal rounding.
     */
    void gotoState(@Nonnull OrderState state, @Decimal long cumExecQty, @Decimal long avgExecPrice) {
        this.state = state;
        totalExecutedValue = Decimal64Utils.multiply(avgExecPrice, cumExecQty);
        totalExecutedQuantity = cumExecQty;
    }

    public final void incrementRefCounter() {
        ++refCounter;
    }

    /**
     * Returns true exactly when this call brings the count to zero.
     */
    public final boolean decrementRefCounter() {
        assert refCounter > 0;
        return --refCounter == 0;
    }

    /**
     * Log form "source:orderId", or the order id alone when the source is unset; a working request
     * must exist because getOrderId dereferences it.
     */
    @Override public void appendTo(AppendableEntry entry) {
        long sourceId = getSourceId();
        if (sourceId == Long.MIN_VALUE) {
            entry.append(getOrderId());
        } else {
            entry.appendAlphanumeric(sourceId).append(':').append(getOrderId());
        }
    }

    /**
     * Readable form: working order id in parentheses, side, quantity, symbol, a price part chosen
     * by order type, the state, and the source in parentheses when it is set. An order without
     * requests prints "<CLEAN>", and otherwise the switch needs a non-null order type.
     */
    public void appendTo (AsciiStringBuilder entry) {
        if (firstOrder == null) {
            entry.append ("<CLEAN>");
            return;
        }
        final OrderEntryReq workingOrder = getWorkingOrder ();
        entry.append ("(").append (workingOrder.getOrderId ()).append (") ").append (getSide ()).append (' ');
        entry.appendDecimal64 (workingOrder.getQuantity ());
        entry.append (' ').append (getSymbol ()).append (' ');
        switch (getOrderType ()) {
            case MARKET:
                entry.append ("@ MARKET ");
                break;
            case LIMIT:
                entry.append ("@ ");
                entry.appendDecimal64(workingOrder.getLimitPrice ());
                entry.append (' ');
                break;
            case STOP:
                entry.append ("STOP@ ");
                entry.appendDecimal64(workingOrder.getStopPrice ());
                entry.append (' ');
                break;
            case STOP_LIMIT:
                entry.append ("@ ");
                entry.appendDecimal64 (workingOrder.getLimitPrice ());
                entry.append (" STOP@ ");
                entry.appendDecimal64 (workingOrder.getStopPrice ());
                entry.append (' ');
                break;
            default:
                entry.append (getOrderType ()).append(' ');
                break;
        }
        entry.append (state);
        long sourceId = getSourceId();
        if (sourceId != Long.MIN_VALUE) {
            entry.append(" (").appendAlphanumeric(sourceId).append(')');
        }
    }

    @Override
    public String toString() {
        // Starts with room for 128 characters and lets appendTo supply the content.
        AsciiStringBuilder entry = new AsciiStringBuilder(128);
        appendTo (entry);
        return entry.toString ();
    }
}
