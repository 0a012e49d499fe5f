/*
 * Base contract for a named service with a numeric id; open and close do nothing by default.
 */
package lansaren.anvil.service;

import lansaren.anvil.util.Disposable;
import lansaren.anvil.util.annotation.Alphanumeric;

public interface Service extends Disposable {

    String getName();

    @Alphanumeric
    long getId();

    @Override
    default void open() {
    }

    @Override
    default void close() {
    }

}
