/*
 * Callback that receives the PositionsCounter that has been removed.
 */
package lansaren.ember.service.oms.risk.api;

public interface PositionsCounterListener {

    void                 positionsCounterRemoved(PositionsCounter counter);

}
