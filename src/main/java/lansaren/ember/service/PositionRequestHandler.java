/*
 * Handles three position messages: a position request, a snapshot and a reset request; the last
 * two are the types the snapshot and reset encoders write.
 */
package lansaren.ember.service;

import lansaren.ember.message.trade.oms.PositionRequest;
import lansaren.ember.message.trade.oms.PositionResetRequest;
import lansaren.ember.message.trade.oms.PositionSnapshot;

public interface PositionRequestHandler {

    void onPositionRequest(PositionRequest request);

    void onPositionSnapshot(PositionSnapshot snapshot);

    void onPositionReset(PositionResetRequest request);
}
