/*
 * Read view of one symbol's prices as raw decimal longs, where the decimal NULL marks a missing
 * price. The default methods derive side, fallback and midpoint prices from the four basic
 * getters.
 */
package lansaren.ember.service.price.api;

import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;

public interface PriceInfo {
    String   getSymbol();
    @Decimal
    long     getLastTradePrice();

    @Decimal
    long     getLastBestOfferPrice();

    @Decimal
    long     getLastBestBidPrice();

    @Decimal
    default long getSettlementPrice() {
        return Decimal64Utils.NULL;
    }

    /**
     * A bid side reads the best bid, and any other side reads the best offer.
     */
    default @Decimal  long getPrice(boolean isBid) { return isBid ? getLastBestBidPrice() : getLastBestOfferPrice(); }

    /**
     * True only when trade, bid, offer and settlement prices are all NULL.
     */
    default boolean isEmpty() {
        return Decimal64Utils.isNull(getLastTradePrice()) && Decimal64Utils.isNull(getLastBestBidPrice()) && Decimal64Utils.isNull(getLastBestOfferPrice()) &&
                Decimal64Utils.isNull(getSettlementPrice());
    }

    /**
     * Falls back from the same-side quote to the last trade, then to the opposite quote. For a
     * bid: bid NULL and trade 10 give 10, and bid and trade both NULL with offer 11 give 11. It is
     * still NULL if all three are NULL.
     */
    @Decimal
    default long getBestAvailableMarketPrice(boolean isBid) {
        long  result = isBid ? getLastBestBidPrice() : getLastBestOfferPrice();

        if (Decimal64Utils.isNull(result))
            result = getLastTradePrice();

        if (Decimal64Utils.isNull(result))
            result = isBid ? getLastBestOfferPrice() : getLastBestBidPrice();

        return result;
    }

    /**
     * Example: bid 99 and offer 101 give (99 + 101) / 2 = 100. If either side is NULL, the result
     * is NULL.
     */
    @Decimal
    default long getMidpointPrice () {
        long bid = getLastBestBidPrice();
        long offer = getLastBestOfferPrice();

        if (Decimal64Utils.isNull(bid) || Decimal64Utils.isNull(offer)) {
            return Decimal64Utils.NULL;
        } else {
            return Decimal64Utils.divideByInteger(Decimal64Utils.add(bid, offer), 2);
        }
    }
}
