// Stand-in for the rxhttp library (not the library's code): marks a named converter field (documentation only here).
package rxhttp.wrapper.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Converter {
    String name();
}
