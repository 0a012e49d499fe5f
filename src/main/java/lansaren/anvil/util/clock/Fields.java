/*
 * Holds the timestamp that CachedEpochClock reads and writes, placed between LhsPadding and
 * RhsPadding in the class chain.
 */
package lansaren.anvil.util.clock;

import lansaren.anvil.util.annotation.Timestamp;

class Fields extends LhsPadding {
    @Timestamp protected long timestamp;
}
