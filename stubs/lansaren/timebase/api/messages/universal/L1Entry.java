// Stand-in for lansaren.timebase.api.messages.universal (outside library): best bid or offer (price, size, side).
package lansaren.timebase.api.messages.universal;

import lansaren.dfp.Decimal;
import lansaren.timebase.api.messages.QuoteSide;

public class L1Entry implements BaseEntryInfo {
    private final QuoteSide side;
    @Decimal private final long price;
    @Decimal private final long size;

    public L1Entry(QuoteSide side, @Decimal long price, @Decimal long size) {
        this.side = side;
        this.price = price;
        this.size = size;
    }

    public QuoteSide getSide() {
        return side;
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
