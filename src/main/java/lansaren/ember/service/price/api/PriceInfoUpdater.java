package lansaren.ember.service.price.api;

import lansaren.dfp.Decimal;

/**
 * Sets a symbol's last trade price, or its bid and offer together, as raw decimals.
 */
public interface PriceInfoUpdater {
    void setTradePrice(CharSequence symbol, @Decimal long price);

    void setBidOfferPrice(CharSequence symbol, @Decimal long bid, @Decimal long offer);
}
