/*
 * Runtime-retained parameter annotation with a single encoded flag, which is false unless set
 * otherwise.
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
public @interface r_2 {
    boolean encoded() default false;
}
