/*
 * Logs unhandled exceptions through a gflog logger, writing message and full exception for the
 * first ten calls and only the message afterwards.
 */
package lansaren.anvil.util;

import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;

public final class LoggingExceptionHandler implements ExceptionHandler {

    public final static LoggingExceptionHandler DEFAULT = new LoggingExceptionHandler(LogFactory.getLog(ExceptionHandler.class));


    private final Log logger;

    private int exceptionCount = 0;

    public LoggingExceptionHandler(Log logger) {
        this.logger = logger;
    }

    @Override
    public void onException(Throwable e) {
        // The counter only grows, so from the eleventh call on only the message is logged.
        if (exceptionCount < 10) {
            exceptionCount++;
            logger.error().append("Unhandled exception: ").append(e.getMessage()).append('\n').append(e).commit();
        } else {
            logger.error().append("Unhandled exception: ").append(e.getMessage()).commit();
        }
    }
}
