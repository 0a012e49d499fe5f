/*
 * Contract to halt trading with a numeric reason and text, and to resume it.
 */
package lansaren.ember.service.oms.risk.api;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface KillSwitch {

    void haltTrading(int reason, CharSequence text);
    void resumeTrading();
}
