// Stand-in for lansaren.timebase.api.messages.universal (outside library): a trade at a price and size.
package lansaren.timebase.api.messages.universal;

import lansaren.dfp.Decimal;

public class TradeEntry implements BaseEntryInfo {
    @Decimal private final long price;
    @Decimal private final long size;

    public TradeEntry(@Decimal long price, @Decimal long size) {
        this.price = price;
        this.size = size;
    }

    @Override
    public long getPrice() {
        return price;
    }

    @Override
    public long getSize() {
        return size;
    }
}
