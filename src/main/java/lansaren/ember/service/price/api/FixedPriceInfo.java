/*
 * PriceInfo whose trade, best offer, best bid and settlement prices are all one fixed decimal. The
 * symbol is stored as a String.
 */
package lansaren.ember.service.price.api;

import lansaren.anvil.util.CharSequenceUtil;
import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;

public class FixedPriceInfo implements PriceInfo {
    private final String symbol;
    @Decimal
    private final long fixedPrice;

    public FixedPriceInfo(CharSequence symbol, @Decimal long fixedPrice) {
        this.symbol = CharSequenceUtil.toString(symbol);
        this.fixedPrice = fixedPrice;
    }

    @Override
    public @Decimal long getLastTradePrice() {
        return fixedPrice;
    }

    @Override
    public @Decimal long getLastBestOfferPrice() {
        return fixedPrice;
    }

    @Override
    public @Decimal long getLastBestBidPrice() {
        return fixedPrice;
    }

    /**
     * Overrides the NULL default, so settlement also reports the fixed price.
     */
    @Override
    public long getSettlementPrice() {
        return fixedPrice;
    }

    @Override
    public String getSymbol() {
        return symbol;
    }

    @Override
    public String toString() {
        return symbol + "@" + Decimal64Utils.toString(fixedPrice);
    }
}
