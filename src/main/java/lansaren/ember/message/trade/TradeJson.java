/*
 * Builds JSON members for trade message logging by appending onto a gflog entry. Every helper
 * starts its output with a comma and writes nothing when its has flag is false, so absent fields
 * are left out rather than written as null. The caller must therefore have opened the object with
 * a first member, such as a $type tag. The message-level helpers chain from most specific to most
 * general: an order trade event writes its own fields, then the order event fields, then sequence
 * and attributes, then the shared ApiMessage fields.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.JsonUtil;
import lansaren.ember.message.common.ApiMessage;
import lansaren.gflog.AppendableEntry;

/** Appends the fields the trade messages share, in the order and form their appendTo methods use. */
public final class TradeJson {

    /**
     * Private, so the class serves only as a holder of static helpers.
     */
    private TradeJson() {
    }

    /**
     * Writes ,"name": and then hands the text to JsonUtil.appendQuotedText. When has is false the
     * value is never read, so a null value is harmless in that case.
     */
    public static void appendText(String name, boolean has, CharSequence value, AppendableEntry entry) {
        if (has) {
            entry.append(",\"").append(name).append("\":");
            JsonUtil.appendQuotedText(value, entry);
        }
    }

    /**
     * Decimal fields arrive as raw long bits, and JsonUtil.appendDecimal turns them into text. In
     * MutablePositionReport the has flag comes from a Decimal64Utils.isNaN check.
     */
    public static void appendDecimal(String name, boolean has, long value, AppendableEntry entry) {
        if (has) {
            entry.append(",\"").append(name).append("\":");
            JsonUtil.appendDecimal(value, entry);
        }
    }

    /**
     * Timestamps are longs formatted by JsonUtil.appendTimestamp; the same helper serves
     * expireTime, settlementDate and tradeDate.
     */
    public static void appendTimestamp(String name, boolean has, long value, AppendableEntry entry) {
        if (has) {
            entry.append(",\"").append(name).append("\":");
            JsonUtil.appendTimestamp(value, entry);
        }
    }

    /**
     * Ids such as sourceId, exchangeId and currency are held as longs, and
     * JsonUtil.appendAlphanumeric renders them as text.
     */
    public static void appendAlphanumeric(String name, boolean has, long value, AppendableEntry entry) {
        if (has) {
            entry.append(", \"").append(name).append("\":");
            JsonUtil.appendAlphanumeric(value, entry);
        }
    }

    /**
     * Used for enum-valued fields: the value is appended as an object between two literal quote
     * characters, so side BUY gives ,"side":"BUY".
     */
    public static void appendValue(String name, boolean has, Object value, AppendableEntry entry) {
        if (has)
            entry.append(",\"").append(name).append("\":\"").append(value).append('"');
    }

    /**
     * Writes the int unquoted, as in ,"flags":5; this serves flags and sequenceNumber.
     */
    public static void appendInt(String name, boolean has, int value, AppendableEntry entry) {
        if (has)
            entry.append(",\"").append(name).append("\":").append(value);
    }

    /**
     * Adds the two TradeApiMessage fields, sequence as a bare number and attributes through
     * JsonUtil.appendObjectList, then falls through to the ApiMessage fields. These therefore
     * always come after the subtype fields and before the shared ones.
     */
    public static void appendTradeApiMessage(TradeApiMessage message, AppendableEntry entry) {
        if (message.hasSequence())
            entry.append(",\"sequence\":").append(message.getSequence());
        if (message.hasAttributes()) {
            entry.append(",\"attributes\":");
            JsonUtil.appendObjectList(message.getAttributes(), entry);
        }
        appendApiMessage(message, entry);
    }

    /**
     * Writes the five ApiMessage members, symbol, instrumentType, timestamp, sourceId and
     * destinationId, each only if present. MutablePositionReport.appendTo calls this directly.
     */
    public static void appendApiMessage(ApiMessage message, AppendableEntry entry) {
        appendText("symbol", message.hasSymbol(), message.getSymbol(), entry);
        appendValue("instrumentType", message.hasInstrumentType(), message.getInstrumentType(), entry);
        appendTimestamp("timestamp", message.hasTimestamp(), message.getTimestamp(), entry);
        appendAlphanumeric("sourceId", message.hasSourceId(), message.getSourceId(), entry);
        appendAlphanumeric("destinationId", message.hasDestinationId(), message.getDestinationId(), entry);
    }

    /**
     * Writes the common order request members, then the TradeApiMessage and ApiMessage members.
     * appendOrderEntryRequest calls this after its own members, so a full entry request lists
     * entry fields, then order fields, then the shared ones.
     */
    public static void appendOrderRequest(OrderRequest request, AppendableEntry entry) {
        appendText("orderId", request.hasOrderId(), request.getOrderId(), entry);
        appendValue("side", request.hasSide(), request.getSide(), entry);
        appendDecimal("quantity", request.hasQuantity(), request.getQuantity(), entry);
        appendValue("orderType", request.hasOrderType(), request.getOrderType(), entry);
        appendText("account", request.hasAccount(), request.getAccount(), entry);
        appendText("party", request.hasParty(), request.getParty(), entry);
        appendText("clearingBroker", request.hasClearingBroker(), request.getClearingBroker(), entry);
        appendText("clearingAccount", request.hasClearingAccount(), request.getClearingAccount(), entry);
        appendText("traderId", request.hasTraderId(), request.getTraderId(), entry);
        appendText("traderGroup", request.hasTraderGroup(), request.getTraderGroup(), entry);
        appendAlphanumeric("exchangeId", request.hasExchangeId(), request.getExchangeId(), entry);
        appendInt("flags", request.hasFlags(), request.getFlags(), entry);
        appendTradeApiMessage(request, entry);
    }

    /**
     * limitPrice, stopPrice, pegDifference and discretionOffset are written as decimals,
     * expireTime as a timestamp and currency as an alphanumeric long; quoteId and parentOrderId
     * are quoted text.
     */
    public static void appendOrderEntryRequest(OrderEntryRequest request, AppendableEntry entry) {
        appendText("parentOrderId", request.hasParentOrderId(), request.getParentOrderId(), entry);
        appendAlphanumeric("parentSourceId", request.hasParentSourceId(), request.getParentSourceId(), entry);
        appendDecimal("limitPrice", request.hasLimitPrice(), request.getLimitPrice(), entry);
        appendDecimal("stopPrice", request.hasStopPrice(), request.getStopPrice(), entry);
        appendDecimal("pegDifference", request.hasPegDifference(), request.getPegDifference(), entry);
        appendDecimal("discretionOffset", request.hasDiscretionOffset(), request.getDiscretionOffset(), entry);
        appendText("quoteId", request.hasQuoteId(), request.getQuoteId(), entry);
        appendDecimal("minQuantity", request.hasMinQuantity(), request.getMinQuantity(), entry);
        appendDecimal("displayQuantity", request.hasDisplayQuantity(), request.getDisplayQuantity(), entry);
        appendValue("timeInForce", request.hasTimeInForce(), request.getTimeInForce(), entry);
        appendTimestamp("expireTime", request.hasExpireTime(), request.getExpireTime(), entry);
        appendAlphanumeric("currency", request.hasCurrency(), request.getCurrency(), entry);
        appendOrderRequest(request, entry);
    }

    /**
     * Writes every order event member in one pass, including the fill totals cumulativeQuantity,
     * averagePrice and remainingQuantity, then the TradeApiMessage and ApiMessage members. The
     * order of calls here fixes the member order in the log output.
     */
    public static void appendOrderEvent(OrderEvent event, AppendableEntry entry) {
        appendText("orderId", event.hasOrderId(), event.getOrderId(), entry);
        appendText("correlationOrderId", event.hasCorrelationOrderId(), event.getCorrelationOrderId(), entry);
        appendText("parentOrderId", event.hasParentOrderId(), event.getParentOrderId(), entry);
        appendAlphanumeric("parentSourceId", event.hasParentSourceId(), event.getParentSourceId(), entry);
        appendText("externalOrderId", event.hasExternalOrderId(), event.getExternalOrderId(), entry);
        appendValue("orderStatus", event.hasOrderStatus(), event.getOrderStatus(), entry);
        appendInt("sequenceNumber", event.hasSequenceNumber(), event.getSequenceNumber(), entry);
        appendText("eventId", event.hasEventId(), event.getEventId(), entry);
        appendValue("side", event.hasSide(), event.getSide(), entry);
        appendDecimal("quantity", event.hasQuantity(), event.getQuantity(), entry);
        appendValue("orderType", event.hasOrderType(), event.getOrderType(), entry);
        appendDecimal("limitPrice", event.hasLimitPrice(), event.getLimitPrice(), entry);
        appendDecimal("stopPrice", event.hasStopPrice(), event.getStopPrice(), entry);
        appendAlphanumeric("exchangeId", event.hasExchangeId(), event.getExchangeId(), entry);
        appendText("account", event.hasAccount(), event.getAccount(), entry);
        appendText("party", event.hasParty(), event.getParty(), entry);
        appendText("clearingBroker", event.hasClearingBroker(), event.getClearingBroker(), entry);
        appendText("clearingAccount", event.hasClearingAccount(), event.getClearingAccount(), entry);
        appendText("traderId", event.hasTraderId(), event.getTraderId(), entry);
        appendText("traderGroup", event.hasTraderGroup(), event.getTraderGroup(), entry);
        appendDecimal("cumulativeQuantity", event.hasCumulativeQuantity(), event.getCumulativeQuantity(), entry);
        appendDecimal("averagePrice", event.hasAveragePrice(), event.getAveragePrice(), entry);
        appendDecimal("remainingQuantity", event.hasRemainingQuantity(), event.getRemainingQuantity(), entry);
        appendDecimal("minQuantity", event.hasMinQuantity(), event.getMinQuantity(), entry);
        appendDecimal("displayQuantity", event.hasDisplayQuantity(), event.getDisplayQuantity(), entry);
        appendValue("timeInForce", event.hasTimeInForce(), event.getTimeInForce(), entry);
        appendTimestamp("expireTime", event.hasExpireTime(), event.getExpireTime(), entry);
        appendAlphanumeric("currency", event.hasCurrency(), event.getCurrency(), entry);
        appendText("userData", event.hasUserData(), event.getUserData(), entry);
        appendText("moduleKey", event.hasModuleKey(), event.getModuleKey(), entry);
        appendText("portfolioKey", event.hasPortfolioKey(), event.getPortfolioKey(), entry);
        appendTimestamp("originalTimestamp", event.hasOriginalTimestamp(), event.getOriginalTimestamp(), entry);
        appendTradeApiMessage(event, entry);
    }

    /**
     * Trade details come first, then appendOrderEvent adds the order event members. A trade
     * event's JSON therefore begins with tradePrice and tradeQuantity right after the caller's
     * opening member.
     */
    public static void appendOrderTradeEvent(OrderTradeEvent event, AppendableEntry entry) {
        appendDecimal("tradePrice", event.hasTradePrice(), event.getTradePrice(), entry);
        appendDecimal("tradeQuantity", event.hasTradeQuantity(), event.getTradeQuantity(), entry);
        appendTimestamp("settlementDate", event.hasSettlementDate(), event.getSettlementDate(), entry);
        appendTimestamp("tradeDate", event.hasTradeDate(), event.getTradeDate(), entry);
        appendValue("aggressorSide", event.hasAggressorSide(), event.getAggressorSide(), entry);
        appendValue("multiLegReportingType", event.hasMultiLegReportingType(), event.getMultiLegReportingType(), entry);
        appendOrderEvent(event, entry);
    }
}
