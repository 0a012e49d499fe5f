/*
 * Documented marker with no members, not readable by reflection at runtime.
 */
package lansaren.anvil.util.annotation;

import java.lang.annotation.Documented;

@Documented
public @interface Required {
}
