package lansaren.ember.service.oms.risk.api;

import lansaren.ember.message.trade.oms.PositionResetRequest;

/**
 * <b>To be implemented by a risk manager plugin to support resetting position.</b>
 *
 */
public interface PositionResetRequestHandler {

    /**
     * Processes PositionResetRequest. Risk manager must process the request and ensure it is eventually reflected in the events received
     * from the {@link lansaren.ember.service.oms.position.PositionService}.
     * @param request position reset request.
     */
    void onPositionResetRequest(PositionResetRequest request);

}
