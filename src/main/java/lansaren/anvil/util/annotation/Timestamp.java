/*
 * Marks a long as a timestamp, in milliseconds unless timeUnit says otherwise.
 */
package lansaren.anvil.util.annotation;

import java.lang.annotation.Documented;
import java.util.concurrent.TimeUnit;

@Documented
public @interface Timestamp {
    TimeUnit timeUnit() default TimeUnit.MILLISECONDS;
}
