// Stand-in for the rxhttp library (not the library's code): turns reply bodies into objects and objects into JSON request bodies.
package rxhttp.wrapper.callback;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface IConverter {
    <T> T convert(ResponseBody body, Type type, boolean needDecodeResult) throws IOException;

    RequestBody convert(Object value) throws IOException;
}
