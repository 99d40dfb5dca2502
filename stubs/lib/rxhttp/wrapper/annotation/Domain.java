// Stand-in for the rxhttp library (not the library's code): a static String field holding a named domain, read by RxHttp at request time.
package rxhttp.wrapper.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Domain {
    String name();
}
