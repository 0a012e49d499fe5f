/*
 * A single-method callback for PositionReport messages, usable as a lambda.
 */
package lansaren.ember.service;

import lansaren.ember.message.trade.oms.PositionReport;

public interface PositionEventHandler {

    void onPositionReport(PositionReport report);
}
