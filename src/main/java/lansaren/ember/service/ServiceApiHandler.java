/*
 * A single-method callback for ServiceListResponse messages, usable as a lambda.
 */
package lansaren.ember.service;

import lansaren.ember.message.service.ServiceListResponse;

public interface ServiceApiHandler {

    void onServiceListResponse(ServiceListResponse response);
}
