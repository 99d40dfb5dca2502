// Stand-in for the rxhttp library (not the library's code): an IConverter backed by fastjson.
package rxhttp.wrapper.converter;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import rxhttp.wrapper.callback.IConverter;

public final class FastJsonConverter implements IConverter {
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");
    /** fastjson caches a deserializer per Type instance, so equal types are handed over as one instance. */
    private static final ConcurrentHashMap<Type, Type> TYPES = new ConcurrentHashMap<>();

    private FastJsonConverter() {
    }

    public static FastJsonConverter create() {
        return new FastJsonConverter();
    }

    @Override
    public <T> T convert(ResponseBody body, Type type, boolean needDecodeResult) throws IOException {
        Type known = TYPES.putIfAbsent(type, type);
        try {
            // needDecodeResult is ignored here, whereas rxhttp's converters pass the body text
            // through RxHttpPlugins' result decoder when it is true.
            T result = JSON.parseObject(body.string(), known != null ? known : type);
            if (result == null) throw new IOException("reply body is empty");
            return result;
        } finally {
            body.close();
        }
    }

    @Override
    public RequestBody convert(Object value) {
        return RequestBody.create(JSON.toJSONString(value), JSON_TYPE);
    }
}
