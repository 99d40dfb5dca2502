// Stand-in for the rxhttp library (not the library's code): converts a reply body to rawType<actualTypeArgs> with the configured IConverter.
package rxhttp.wrapper.utils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttpPlugins;

public final class Converter {
    private Converter() {
    }

    public static <R> R convertTo(Response response, Type rawType, Type... actualTypeArgs) throws IOException {
        ResponseBody body = response.body();
        if (body == null) throw new IOException("reply has no body");
        Type type = actualTypeArgs == null || actualTypeArgs.length == 0 ? rawType : new TypeImpl(rawType, actualTypeArgs);
        // This stub always uses the global converter, with no result decoding and no status check,
        // whereas rxhttp first throws HttpStatusCodeException for a non-2xx reply and honours
        // result decoding.
        return RxHttpPlugins.getConverter().convert(body, type, false);
    }

    /** rawType<args>, equal to any ParameterizedType with the same parts (converters may cache by type). */
    private static final class TypeImpl implements ParameterizedType {
        private final Type raw;
        private final Type[] args;

        TypeImpl(Type raw, Type[] args) {
            this.raw = raw;
            this.args = args.clone();
        }

        @Override public Type[] getActualTypeArguments() { return args.clone(); }

        @Override public Type getRawType() { return raw; }

        @Override public Type getOwnerType() { return null; }

        @Override public boolean equals(Object o) {
            if (!(o instanceof ParameterizedType)) return false;
            ParameterizedType p = (ParameterizedType) o;
            return raw.equals(p.getRawType()) && p.getOwnerType() == null
                    && Arrays.equals(args, p.getActualTypeArguments());
        }

        @Override public int hashCode() { return Arrays.hashCode(args) ^ raw.hashCode(); }
    }
}
