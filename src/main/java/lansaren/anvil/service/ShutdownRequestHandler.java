/*
 * Callback that receives shutdown requests.
 */
package lansaren.anvil.service;

import lansaren.anvil.message.ShutdownRequest;

public interface ShutdownRequestHandler {

    void onShutdownRequest(ShutdownRequest request);

}
