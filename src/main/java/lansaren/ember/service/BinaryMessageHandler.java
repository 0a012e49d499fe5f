/*
 * A single-method callback for BinaryMessage values, usable as a lambda.
 */
package lansaren.ember.service;

import lansaren.ember.message.trade.oms.BinaryMessage;

public interface BinaryMessageHandler {

    void onBinaryMessage(BinaryMessage message);
}
