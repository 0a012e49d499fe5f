/*
 * Read-only view of a filter that maps each key to several string values.
 */
package lansaren.securitymaster.utils;

import java.util.Collection;

public interface Filter {

    Collection<String> getValues(String key);

    Collection<String> get(String key, Collection<String> defaultValue);

    Collection<String> keys();

}
