/*
 * Two service requests; the list request has a matching ServiceListResponse type, received by
 * ServiceApiHandler.
 */
package lansaren.ember.service;

import lansaren.ember.message.service.ServiceKillSwitchRequest;
import lansaren.ember.message.service.ServiceListRequest;

public interface ServiceRequestHandler {

    void onServiceListRequest(ServiceListRequest request);

    void onServiceKillSwitchRequest(ServiceKillSwitchRequest request);
}
