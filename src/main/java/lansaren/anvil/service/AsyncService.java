/*
 * A service that can be disposed asynchronously and reports whether it is alive.
 */
package lansaren.anvil.service;

import lansaren.anvil.util.AsyncDisposable;

public interface AsyncService extends Service, AsyncDisposable {

    boolean isAlive();

}
