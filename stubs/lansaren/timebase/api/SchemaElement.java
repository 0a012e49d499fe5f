// Stand-in for lansaren.timebase.api (outside library): names a schema type, field or enum constant.
package lansaren.timebase.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SchemaElement {

    String name() default "";

    String title() default "";
}
