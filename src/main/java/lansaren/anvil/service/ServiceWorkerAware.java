/*
 * Hooks for a service worker. By default they add no work, never ask to close, always allow
 * closing, and rethrow exceptions unchecked; NO_OP keeps every default.
 */
package lansaren.anvil.service;

import lansaren.anvil.util.ExceptionHandler;
import lansaren.anvil.util.LangUtil;

public interface ServiceWorkerAware extends ExceptionHandler {

    ServiceWorkerAware NO_OP = new ServiceWorkerAware() {
    };

    default int doFirst(int workDone) {
        return 0;
    }

    default int doLast(int workDone) {
        return 0;
    }

    default void onCloseSignal() {
    }

    default boolean wantsToClose() {
        return false;
    }

    default boolean readyToClose() {
        return true;
    }

    @Override
    default void onException(Throwable e) {
        LangUtil.rethrowUnchecked(e);
    }

}
