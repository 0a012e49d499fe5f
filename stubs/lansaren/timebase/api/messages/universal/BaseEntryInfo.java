// Stand-in for lansaren.timebase.api.messages.universal (outside library): one entry of a market data package.
package lansaren.timebase.api.messages.universal;

import lansaren.dfp.Decimal;

public interface BaseEntryInfo {
    @Decimal long getPrice();

    @Decimal long getSize();
}
