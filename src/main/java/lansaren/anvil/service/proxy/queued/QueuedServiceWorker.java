/*
 * Acts as the consumer side of a queued proxy. Each `doInvoke` reads up to `readLimit` records
 * from the ring buffer and passes every record's type and payload to the service invoker. The
 * worker reports itself ready to close only when the queue is empty.
 */
package lansaren.anvil.service.proxy.queued;

import lansaren.anvil.service.Service;
import lansaren.anvil.service.proxy.ServiceInvoker;
import lansaren.anvil.service.proxy.ServiceWorker;
import lansaren.anvil.util.concurrent.buffer.MessageHandler;
import lansaren.anvil.util.concurrent.buffer.RingBuffer;

public class QueuedServiceWorker<S extends Service> extends ServiceWorker<S> {

    /**
     * By default at most 1024 records are taken per `doInvoke` call.
     */
    protected static final int READ_LIMIT = 1024;

    protected final RingBuffer              queue;
    protected final MessageHandler          handler;
    protected final int                     readLimit;


    public QueuedServiceWorker(RingBuffer queue, S service, ServiceInvoker<S> invoker) {
        this(queue, service, invoker, READ_LIMIT);
    }

    public QueuedServiceWorker(RingBuffer queue, S service, ServiceInvoker<S> invoker, int readLimit) {
        super(service, invoker);

        this.queue = queue;
        // The handler is built once and reused for every read. It passes `false` as the invoker's
        // first argument, followed by the record's type, buffer, offset and length.
        this.handler = (messageType, buffer, offset, length) -> this.invoker.invoke(false, messageType, buffer, offset, length);
        this.readLimit = readLimit;
    }


    @Override
    protected int doInvoke(int workDone) {
        // Whatever `queue.read` returns is passed back unchanged; the `workDone` argument is not
        // used.
        return queue.read(handler, readLimit);
    }

    @Override
    protected boolean readyToClose() {
        return queue.isEmpty();
    }

}
