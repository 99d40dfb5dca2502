// Stand-in for the rxhttp library (not the library's code): the static String field holding the default domain, read by RxHttp at request time.
package rxhttp.wrapper.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DefaultDomain {
}
