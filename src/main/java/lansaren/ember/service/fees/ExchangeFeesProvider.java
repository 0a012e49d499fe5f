/*
 * Contract for registering a fee schedule per exchange id and reading it back later as a lookup.
 */
package lansaren.ember.service.fees;

import lansaren.anvil.util.Disposable;
import lansaren.anvil.util.annotation.Alphanumeric;

import javax.annotation.Nullable;

public interface ExchangeFeesProvider extends Disposable {
    void            register(
            @Alphanumeric long exchangeId,
            FeeSchedule feeSchedule
    );

    /**
     * May return null, so callers must handle a missing schedule.
     */
    @Nullable
    FeeScheduleLookup getFeeSchedule(
        @Alphanumeric long exchangeId
    );
}
