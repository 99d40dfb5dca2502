// Stand-in for the rxhttp library (not the library's code): turns an OkHttp reply into a result.
package rxhttp.wrapper.parse;

import java.io.IOException;

public interface Parser<T> {
    T onParse(okhttp3.Response response) throws IOException;
}
