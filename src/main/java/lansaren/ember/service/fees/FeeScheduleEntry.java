/*
 * One fee tier: an optional trading-volume threshold and required taker and maker fees stored as
 * packed decimal longs, with a readable text form.
 */
package lansaren.ember.service.fees;

import lansaren.anvil.util.AsciiStringBuilder;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.dfp.Decimal;

public class FeeScheduleEntry {

    /**
     * Integer.MIN_VALUE widened to long marks an unset threshold, so a real volume equal to it
     * would print as if no threshold were configured.
     */
    private static final long NO_TRADING_VOLUME = Integer.MIN_VALUE; // reserved value.

    @Optional
    private long                    tradingVolume   = NO_TRADING_VOLUME;
    @Required
    @Decimal private long            takerFee;
    @Required
    @Decimal private long            makerFee;

    public long getTradingVolume() {
        return tradingVolume;
    }

    public void setTradingVolume(long tradingVolume) {
        this.tradingVolume = tradingVolume;
    }

    @Decimal
    public long getTakerFee() {
        return takerFee;
    }

    public void setTakerFee(@Decimal long takerFee) {
        this.takerFee = takerFee;
    }

    @Decimal
    public long getMakerFee() {
        return makerFee;
    }

    public void setMakerFee(@Decimal long makerFee) {
        this.makerFee = makerFee;
    }

    @Override
    public String toString() {
        AsciiStringBuilder result = new AsciiStringBuilder();
        // The volume prefix appears only when a threshold was set; otherwise the text starts with
        // " Taker Fee:".
        if (tradingVolume != NO_TRADING_VOLUME)
            result.append("Min.Volume: ").append(tradingVolume);

        // appendDecimal64 prints the packed long as a decimal number rather than as its raw long
        // value.
        result.append(" Taker Fee: ").appendDecimal64(takerFee);
        result.append(" Maker Fee: ").appendDecimal64(makerFee);
        return result.toString();
    }
}
