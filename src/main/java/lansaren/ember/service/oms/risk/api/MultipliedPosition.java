/*
 * Base for positions whose values scale with a contract multiplier. The multiplier is read once
 * from security metadata at construction. Each market value and PnL getter, all-time and daily,
 * multiplies the parent's result by it.
 */
package lansaren.ember.service.oms.risk.api;

import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.message.smd.InstrumentUpdate;
import lansaren.ember.service.oms.position.ConstProjectionPath;
import lansaren.ember.service.op.SecurityMetadataProvider;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

abstract class MultipliedPosition extends Position {
    @Nullable
    @Decimal
    private final long multiplier;

    protected MultipliedPosition(@Nonnull String id, @Nonnull ConstProjectionPath path, RiskManagerContext context, @Nullable PositionListener changeListener) {
        super(id, path, context, changeListener);
        this.multiplier = getContractMultiplier(context, getPositionSymbol());
    }

    @Decimal
    private static long getContractMultiplier(RiskManagerContext context, CharSequence symbol) {
        SecurityMetadataProvider smp = context.getSecurityMetadataProvider();
        if (smp != null) {
            InstrumentUpdate instrument = context.getSecurityMetadataProvider().getSMD(symbol);
            if (instrument != null) {
                long result = instrument.getMultiplier();
                if (!Decimal64Utils.isNull(result))
                    return result;
            }
        }

        return Decimal64Utils.ONE;
    }

    @Override
    @Decimal
    public long getMarketValue() {
        // Example: a multiplier of 50 and an unscaled market value of 200 give 10,000.
        return Decimal64Utils.multiply(super.getMarketValue(), multiplier);
    }

    @Override public long getRealizedPnL() {
        return Decimal64Utils.multiply(super.getRealizedPnL(), multiplier);
    }
    @Override public long getUnrealizedPnL() {
        return Decimal64Utils.multiply(super.getUnrealizedPnL(), multiplier);
    }

    @Override public long getDailyMarketValue() {
        return Decimal64Utils.multiply(super.getDailyMarketValue(), multiplier);
    }

    @Override public long getDailyRealizedPnL() {
        return Decimal64Utils.multiply(super.getDailyRealizedPnL(), multiplier);
    }

    @Override public long getDailyUnrealizedPnL() {
        return Decimal64Utils.multiply(super.getDailyUnrealizedPnL(), multiplier);
    }
}
