/*
 * Shutdown response handler that ignores every response; the private constructor leaves INSTANCE
 * as its one shared object.
 */
package lansaren.anvil.service;

import lansaren.anvil.message.ShutdownResponse;

public class NoOpShutdownResponseHandler implements ShutdownResponseHandler {

    public static final NoOpShutdownResponseHandler INSTANCE = new NoOpShutdownResponseHandler();

    private NoOpShutdownResponseHandler() {

    }

    @Override
    public void onShutdownResponse(ShutdownResponse response) {

    }

}
