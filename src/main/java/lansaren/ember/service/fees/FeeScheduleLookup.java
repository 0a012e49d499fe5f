/*
 * Read-only view of a fee schedule: per-instrument taker and maker fees plus the schedule's two
 * flags.
 */
package lansaren.ember.service.fees;

import lansaren.dfp.Decimal;

public interface FeeScheduleLookup {
    @Decimal
    long                getTakerFee(CharSequence instrument);
    @Decimal
    long                getMakerFee(CharSequence instrument);
    boolean             isAssumeTakerSide();
    boolean             isInverse();
}
