// Stand-in for the rxhttp library (not the library's code): marks a parser class; the extensions it names are written by hand in rxhttp/.
package rxhttp.wrapper.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Parser {
    String name();

    Class<?>[] wrappers() default {};
}
