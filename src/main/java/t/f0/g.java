/*
 * Runtime-retained method annotation with a required method string, a path that defaults to empty,
 * and hasBody defaulting to false.
 */
package t.f0;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface g {
    String method();

    String path() default "";

    boolean hasBody() default false;
}
