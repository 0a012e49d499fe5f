/*
 * A single-method callback for SessionStatusEvent messages, usable as a lambda.
 */
package lansaren.ember.service;

import lansaren.ember.message.trade.SessionStatusEvent;

public interface SessionEventHandler {

    void onSessionStatusEvent(SessionStatusEvent event);
}
