/*
 * Logs Aeron errors through one shared instance: invalid-channel failures that carry a cause
 * become warnings showing only the cause's message, and every other error is logged with the full
 * throwable.
 */
package lansaren.ember.bus.client.aeron;

import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;

import io.aeron.ErrorCode;
import io.aeron.driver.exceptions.InvalidChannelException;

import org.agrona.ErrorHandler;

public class DefaultErrorHandler implements ErrorHandler {

    public static final DefaultErrorHandler INSTANCE = new DefaultErrorHandler();

    /**
     * The logger is named after the ErrorHandler interface, not this class.
     */
    private static final Log LOG = LogFactory.getLog(ErrorHandler.class);

    private DefaultErrorHandler() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof InvalidChannelException && ((InvalidChannelException) e).errorCode() == ErrorCode.INVALID_CHANNEL && e.getCause() != null) {
            LOG.warn("Invalid Aeron channel (DNS lookup fail): %s").with(e.getCause().getMessage());
        } else {
            LOG.error("Error occurred in Aeron: %s").with(e);
        }
    }

}
