/*
 * Runtime-retained annotation carrying a single string; it can mark fields, methods or types, and
 * is read through reflection.
 */
package lansaren.securitymaster.messages;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention (RetentionPolicy.RUNTIME)
@Target ({ElementType.FIELD, ElementType.METHOD, ElementType.TYPE})
public @interface PreviousName
{
    // Callers that omit a value get the empty-string default.
    String              value () default "";
}
