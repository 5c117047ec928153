/*
 * Parameter annotation kept at run time, with a required string value and an encoded flag that is
 * false by default.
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
public @interface p_2 {
    String value();

    boolean encoded() default false;
}
