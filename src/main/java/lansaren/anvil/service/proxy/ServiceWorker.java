/*
 * Worker loop that owns one service, opening and closing it with the worker's lifecycle. Each
 * cycle runs the service's optional first and last hooks around a subclass-defined doInvoke step
 * and returns the total work done. Shutdown is cooperative: the worker keeps running until closing
 * is requested and both the service hooks and the subclass report that they are ready.
 */
package lansaren.anvil.service.proxy;

import lansaren.anvil.service.Service;
import lansaren.anvil.service.ServiceWorkerAware;
import lansaren.anvil.service.spy.ServiceSpy;
import lansaren.anvil.util.concurrent.AbstractWorker;
import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;

public abstract class ServiceWorker<S extends Service> extends AbstractWorker {
    /**
     * Read once, when the class loads, from a system property; when true, every worker wraps its
     * service in a tracing spy.
     */
    private static final boolean TRACING_ENABLED = Boolean.getBoolean("service.tracing.enabled");
    private static final Log LOG = LogFactory.getLog("service.tracing");

    protected final S                  service;
    protected final ServiceWorkerAware workerAware;
    protected final ServiceInvokerBridge invoker;

    public ServiceWorker(S service, ServiceInvoker<S> invoker) {
        this.service = decorateService(service);
        // The hook check uses the undecorated argument, so the hook callbacks reach the original
        // object while open, close and invocations go through this.service, which may be the
        // tracing wrapper.
        this.workerAware = service instanceof ServiceWorkerAware ? (ServiceWorkerAware) service : ServiceWorkerAware.NO_OP;
        this.invoker = new ServiceInvokerBridge(this.service, invoker);
    }

    @Override public void onOpen() {
        service.open();
    }

    @Override
    public void onClose() {
        service.close();
    }

    @Override
    public int doWork() {
        int work = 0;

        try {
            // Each hook receives the work done so far. A Throwable from any step goes to
            // onException, and the sum accumulated before the throw is returned, e.g. 3 from
            // doFirst when doInvoke throws.
            work += workerAware.doFirst(work);
            work += doInvoke(work);
            work += workerAware.doLast(work);
        } catch (Throwable e) {
            workerAware.onException(e);
        }

        return work;
    }

    @Override
    public boolean active() {
        // Closing needs a close request (from the service, or the inherited active flag being
        // cleared) and readiness from both the service and the subclass. For example, after
        // deactivate, a readyToClose of false keeps the worker running.
        boolean canClose = (workerAware.wantsToClose() || !active) && workerAware.readyToClose() && readyToClose();

        return !canClose;
    }

    @Override
    public void deactivate() {
        super.deactivate();
        // The service is told about the close signal only after the inherited deactivation has
        // run.
        workerAware.onCloseSignal();
    }

    protected abstract int doInvoke(int workDone);

    /**
     * Defaults to ready; subclasses override it to hold the worker open until their own work
     * drains.
     */
    protected boolean readyToClose() {
        return true;
    }

    @Override
    public String toString() {
        return "Service worker for \"" + service + '"';
    }

    private static <S extends Service> S decorateService(S service) {
      if (TRACING_ENABLED) {
          LOG
              .warn("Injecting tracing in service: %s. Class: %s")
              .with(service.getName())
              .with(service.getClass().getCanonicalName())
          ;
          return ServiceSpy.tracing(service);
      }
      return service;
    }
}
