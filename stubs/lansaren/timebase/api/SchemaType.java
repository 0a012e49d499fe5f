// Stand-in for lansaren.timebase.api (outside library): schema type of a property.
package lansaren.timebase.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SchemaType {

    boolean isNullable() default true;

    String encoding() default "";

    SchemaDataType dataType() default SchemaDataType.DEFAULT;
}
