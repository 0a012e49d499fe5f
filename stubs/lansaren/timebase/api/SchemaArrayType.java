// Stand-in for lansaren.timebase.api (outside library): schema type of an array property.
package lansaren.timebase.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SchemaArrayType {

    boolean isNullable() default true;

    boolean isElementNullable() default true;

    Class<?>[] elementTypes() default {};

    SchemaDataType elementDataType() default SchemaDataType.DEFAULT;

    String elementEncoding() default "";
}
