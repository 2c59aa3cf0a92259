/*
 * Stand-in for Lombok's @RequiredArgsConstructor. Lombok is an annotation processor and is not on
 * this build's class path, so nothing is generated from it here: the classes that carry it write
 * their constructor themselves.
 */
package lombok;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface RequiredArgsConstructor {
}
