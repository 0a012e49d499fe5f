/*
 * Binds one service instance to the invoker that dispatches messages to it, so callers can invoke
 * it without knowing the service's concrete type.
 */
package lansaren.anvil.service.proxy;

import lansaren.anvil.service.Service;
import lansaren.anvil.util.buffer.Buffer;

public final class ServiceInvokerBridge {
    private final Service service;
    private final ServiceInvoker<Service> invoker;

    public <T extends Service> ServiceInvokerBridge(T service, ServiceInvoker<? super T> invoker) {
        this.service = service;
        // The unchecked cast holds because the invoker accepts any supertype of T and is only ever
        // called with the service stored alongside it, which is a T.
        this.invoker = (ServiceInvoker<Service>) invoker;
    }

    public void invoke(boolean historical, int messageType, Buffer buffer, int offset, int length) {
        invoker.invoke(historical, messageType, buffer, offset, length, service);
    }
}
