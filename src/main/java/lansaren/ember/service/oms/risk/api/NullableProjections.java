/*
 * Records which projection keys may be null as a bitmask indexed by enum ordinal, built from keys
 * or key names, and answers isNullable by testing the key's bit.
 */
package lansaren.ember.service.oms.risk.api;

import lansaren.ember.message.risk.ProjectionKey;

import java.util.List;

public final class NullableProjections {
    private int nullableBitmask;

    public NullableProjections() {}

    public NullableProjections(ProjectionKey ... nullableProjections) {
        if (nullableProjections != null) {
            for (ProjectionKey nullableProjection : nullableProjections) {
                // Bits stay distinct only for ordinals below 32, because int shifts use only the
                // low five bits of the count. A null array leaves no key nullable.
                nullableBitmask |= 1 << nullableProjection.ordinal();
            }
        }
    }

    public NullableProjections(List<String> nullableProjections) {
        for (String name : nullableProjections) {
            // ProjectionKey.valueOf throws IllegalArgumentException for a name that is not a
            // constant.
            nullableBitmask |= 1 << ProjectionKey.valueOf(name).ordinal();
        }
    }

    public NullableProjections(String ... nullableProjections) {
        for (String name : nullableProjections) {
            nullableBitmask |= 1 << ProjectionKey.valueOf(name).ordinal();
        }
    }

    public boolean isNullable(ProjectionKey projectionKey) {
        return (nullableBitmask & (1 << projectionKey.ordinal())) != 0;
    }
}
