/*
 * Runtime-retained parameter annotation with a string value that defaults to empty and an encoding
 * string that defaults to "binary".
 */
package t.f0;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface n_2 {
    String value() default "";
    String encoding() default "binary";
}
