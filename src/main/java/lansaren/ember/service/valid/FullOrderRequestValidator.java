/*
 * Checks new-order and replace requests before they are accepted, adding stricter rules on top of
 * the inherited validator. Both validateSubmit and validateModify first call validateOrderReq. It
 * demands an order type, a symbol, a side and a positive quantity, prices that fit the order type,
 * a timestamp near the clock outside bootstrap, and distinct source and destination. Submit then
 * matches the request against the order's instrument metadata before the inherited checks run.
 * Modify runs the inherited checks first, then rejects changes to the resting order's identity
 * fields and enforces quantity and replace-chain limits. Every failure throws a shared exception
 * constant, so the first rule broken decides the reject.
 */
package lansaren.ember.service.valid;

import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.clock.EpochClock;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.smd.InstrumentType;
import lansaren.ember.message.trade.OrderEntryRequest;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderReplaceRequest;
import lansaren.ember.service.data.InstrumentInfo;
import lansaren.ember.service.data.Order;

/**
 * Configuration comes only from the ValidationSettings handed to the base class, read here through
 * the inherited settings field and the is...Allowed helpers.
 */
public class FullOrderRequestValidator extends UnsafeOrderRequestValidator {

    public FullOrderRequestValidator(ValidationSettings settings) {
        super(settings);
    }

    /**
     * Builds the validator from ValidationSettings.makeWithDefault(), for callers that need no
     * custom limits.
     */
    public static FullOrderRequestValidator makeWithDefault() {
        return new FullOrderRequestValidator(ValidationSettings.makeWithDefault());
    }

    @Override
    public void validateSubmit(Order order, OrderNewRequest request, boolean isBootstrap, EpochClock clock) {
        // Request-only checks run before the order is read, so a malformed request is rejected
        // even when its instrument is unknown.
        validateOrderReq(request, isBootstrap, clock);

        InstrumentInfo instrument = order.getInstrumentUpdate();
        if (instrument == null)
            throw InvalidOrderException.UNKNOWN_INSTRUMENT;

        // a missing or CUSTOM instrument type in the request is not checked against the metadata
        InstrumentType instrTypeRequest = request.getInstrumentType();
        if (instrTypeRequest != null &&
                instrTypeRequest != InstrumentType.CUSTOM &&
                instrTypeRequest != instrument.getInstrumentType())
            throw InvalidOrderException.INSTRUMENT_TYPE_MISMATCH;

        // Inherited checks run last, only after the request and its instrument have passed.
        super.validateSubmit(order, request, isBootstrap, clock);
    }

    @Override
    public void validateModify(
        final Order order,
        final OrderReplaceRequest request,
        final boolean isBootstrap,
        final EpochClock clock)
    {
        // The shared request checks fire before the inherited replace checks and before any
        // comparison with the resting order.
        validateOrderReq(request, isBootstrap, clock);
        super.validateModify(order, request, isBootstrap, clock);

        // Symbol has no null escape: a replace must repeat the order's symbol, and
        // validateOrderReq has already rejected a null one.
        if (!CharSequenceUtil.equals(order.getSymbol(), request.getSymbol()))
            throw InvalidOrderException.CANT_MODIFY_ORDER_SYMBOL;

        // Unlike submit, CUSTOM gets no exemption here; any stated instrument type must equal the
        // order's.
        if (request.getInstrumentType() != null && request.getInstrumentType() != order.getInstrumentType())
            throw InvalidOrderException.CANT_MODIFY_ORDER_INSTRUMENT_TYPE;

        // Side is compared outright; validateOrderReq already rejected a null side, so two set
        // values are compared.
        if (order.getSide() != request.getSide())
            throw InvalidOrderException.CANT_MODIFY_ORDER_SIDE;

        // Long.MIN_VALUE marks an unset id, which keeps the order's value; only a set id must
        // match. Destination below follows the same rule.
        if (request.getSourceId() != Long.MIN_VALUE && order.getSourceId() != request.getSourceId())
            throw InvalidOrderException.CANT_MODIFY_ORDER_SOURCE;

        if (request.getDestinationId() != Long.MIN_VALUE && order.getDestinationId() != request.getDestinationId())
            throw InvalidOrderException.CANT_MODIFY_ORDER_DESTINATION;

        // From here on, each field follows one pattern: absent (has... false or null) keeps the
        // order's value, present must equal it.
        if (request.hasExchangeId() && order.getExchangeId() != request.getExchangeId())
            throw InvalidOrderException.CANT_MODIFY_ORDER_EXCHANGE;

        if (request.getAccount() != null && !CharSequenceUtil.equals(order.getAccount(), request.getAccount()))
            throw InvalidOrderException.CANT_MODIFY_ORDER_ACCOUNT;

        // Trader and user data are the only fields whose change the settings can permit; when
        // allowed, a differing value passes.
        if (!isTraderReplaceAllowed() && request.getTraderId() != null && !CharSequenceUtil.equals(order.getTrader(), request.getTraderId()))
            throw InvalidOrderException.CANT_MODIFY_ORDER_TRADER;

        if (request.getTraderGroup() != null && !CharSequenceUtil.equals(order.getTraderGroup(), request.getTraderGroup()))
            throw InvalidOrderException.CANT_MODIFY_ORDER_TRADER_GROUP;

        if (request.getParty() != null && !CharSequenceUtil.equals(order.getParty(), request.getParty()))
            throw InvalidOrderException.CANT_MODIFY_ORDER_PARTY;

        if (request.getClearingAccount() != null && !CharSequenceUtil.equals(order.getClearingAccount(), request.getClearingAccount()))
            throw InvalidOrderException.CANT_MODIFY_ORDER_CLEARING_ACCOUNT;

        if (request.getClearingBroker() != null && !CharSequenceUtil.equals(order.getClearingBroker(), request.getClearingBroker()))
            throw InvalidOrderException.CANT_MODIFY_ORDER_CLEARING_BROKER;

        if (!isUserDataReplaceAllowed() && request.getUserData() != null && !CharSequenceUtil.equals(order.getUserData(), request.getUserData()))
            throw InvalidOrderException.CANT_MODIFY_ORDER_USER_DATA;

        if (request.hasCurrency() && order.getCurrency() != request.getCurrency())
            throw InvalidOrderException.CANT_MODIFY_ORDER_CURRENCY;

        // A replace needs open quantity, so zero or negative remaining quantity is rejected before
        // the new quantity is examined.
        if (Decimal64Utils.isLessOrEqual(order.getRemainingQuantity(), Decimal64Utils.ZERO))
            throw InvalidOrderStateException.NO_QUANTITY_REMAINING_TO_REPLACE;

        // The new quantity must be strictly above what has executed: with 40 executed, a request
        // for 40 is rejected and 41 passes.
        if (Decimal64Utils.isGreaterOrEqual(order.getTotalExecutedQuantity(), request.getQuantity()))
            throw InvalidOrderStateException.QUANTITY_LESS_THAN_EXECUTED;

        // A correlation id, when present, must name the first order of the replace chain, not the
        // order being replaced.
        if (request.hasCorrelationOrderId() && !CharSequenceUtil.equals(request.getCorrelationOrderId(), order.getFirstOrder().getOrderId()))
            throw InvalidOrderException.CORRELATION_ID_MISMATCH;

        // A negative limit disables this check, and bootstrap skips it. With a limit of 2, a
        // pending count of 2 passes and 3 is rejected; a limit of 0 rejects any pending replace.
        if (!isBootstrap && settings.getMaxPendingReplaceCount() >= 0 &&
            order.getPendingReplaceCount() > settings.getMaxPendingReplaceCount())
        {
            throw InvalidOrderException.PENDING_REPLACE_CHAIN_IS_TOO_LONG;
        }
    }

    /**
     * Checks shared by new and replace requests; it reads only the request, the settings and the
     * clock, never the order.
     */
    private void validateOrderReq(OrderEntryRequest request, boolean isBootstrap, EpochClock clock)
    {
        // Order type must be defined
        if (request.getOrderType() == null) {
            throw InvalidOrderException.MISSING_ORDER_TYPE;
        }

        // Order symbol must be defined
        if (request.getSymbol() == null) {
            throw InvalidOrderException.MISSING_ORDER_SYMBOL;
        }

        // Order side must be defined
        if (request.getSide() == null) {
            throw InvalidOrderException.MISSING_ORDER_SIDE;
        }

        // Order quantity must be positive
        if (!Decimal64Utils.isPositive(request.getQuantity())) {
            throw InvalidOrderException.BAD_ORDER_QTY;
        }

        // SYNTHETIC instruments skip all price rules; a null instrument type is not SYNTHETIC and
        // gets them. Order types with no case below pass without a price check.
        if (request.getInstrumentType() != InstrumentType.SYNTHETIC) {
            // Price must be set
            switch (request.getOrderType()) {
                // Positivity is enforced only when the settings require it, so otherwise a zero or
                // negative limit price passes.
                case LIMIT:
                    if (!request.hasLimitPrice()) {
                        throw InvalidOrderException.BAD_LIMIT_PRICE;
                    }

                    if (request.hasStopPrice()) {
                        throw InvalidOrderException.BAD_STOP_PRICE;
                    }

                    if (settings.isPricesMustBePositive()) {
                        if (!Decimal64Utils.isPositive(request.getLimitPrice())) {
                            throw InvalidOrderException.BAD_LIMIT_PRICE;
                        }
                    }

                    break;

                // STOP mirrors LIMIT: a stop price is required and a limit price is forbidden.
                case STOP:
                    if (request.hasLimitPrice()) {
                        throw InvalidOrderException.BAD_LIMIT_PRICE;
                    }

                    if (!request.hasStopPrice()) {
                        throw InvalidOrderException.BAD_STOP_PRICE;
                    }

                    if (settings.isPricesMustBePositive()) {
                        if (!Decimal64Utils.isPositive(request.getStopPrice())) {
                            throw InvalidOrderException.BAD_STOP_PRICE;
                        }
                    }

                    break;

                // Both prices are required. With positive prices required, the limit price is
                // tested first, so a request with both prices bad reports BAD_LIMIT_PRICE.
                case STOP_LIMIT:
                    if (!request.hasLimitPrice()) {
                        throw InvalidOrderException.BAD_LIMIT_PRICE;
                    }

                    if (!request.hasStopPrice()) {
                        throw InvalidOrderException.BAD_STOP_PRICE;
                    }

                    if (settings.isPricesMustBePositive()) {
                        if (!Decimal64Utils.isPositive(request.getLimitPrice())) {
                            throw InvalidOrderException.BAD_LIMIT_PRICE;
                        }

                        if (!Decimal64Utils.isPositive(request.getStopPrice())) {
                            throw InvalidOrderException.BAD_STOP_PRICE;
                        }
                    }

                    break;

                // Pegged orders forbid a stop price; the limit price is optional and, when given,
                // is tested for positivity only under that setting.
                case PEG_TO_MARKET:
                case PEG_TO_MIDPOINT:
                case PEG_TO_PRIMARY:
                    if (request.hasStopPrice()) {
                        throw InvalidOrderException.BAD_STOP_PRICE;
                    }

                    if (request.hasLimitPrice() && settings.isPricesMustBePositive()) {
                        if (!Decimal64Utils.isPositive(request.getLimitPrice())) {
                            throw InvalidOrderException.BAD_LIMIT_PRICE;
                        }
                    }

                    break;
            }
        }

        // Timestamp must be set
        // Timestamp must not be too far from current time
        if (!isBootstrap) {
            if (!request.hasTimestamp()) {
                throw InvalidOrderException.MISSING_TIMESTAMP;
            }

            // The absolute difference catches timestamps both behind and ahead of the clock, so
            // the clock, the timestamp and the limit must share one unit. Example: clock 10000,
            // request 9000 and limit 500 give 1000, which throws OLD_TIMESTAMP; a request at 10400
            // differs by 400 and passes.
            long timeDiff = clock.time() - request.getTimestamp();
            if (Math.abs(timeDiff) > settings.getMaxOrderRequestTimeDifference())
                throw InvalidOrderException.OLD_TIMESTAMP;
        }

        // This runs during bootstrap too; a request whose source and destination both hold
        // Long.MIN_VALUE is also rejected here.
        if (request.getSourceId() == request.getDestinationId())
            throw InvalidOrderException.SAME_SOURCE_AND_DESTINATION;
    }
}
