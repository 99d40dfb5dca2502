// Stand-in for the rxhttp library (not the library's code): the global settings every RxHttp request uses.
package rxhttp;

import java.io.File;

import io.reactivex.functions.Consumer;
import okhttp3.OkHttpClient;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.converter.FastJsonConverter;
import rxhttp.wrapper.param.Param;

public final class RxHttpPlugins {
    private static final RxHttpPlugins plugins = new RxHttpPlugins();

    private OkHttpClient client;
    private volatile boolean debug;
    private volatile IConverter converter;
    private volatile Consumer<Param<?>> onParamAssembly;
    private volatile File cacheDir;
    private volatile long cacheMaxSize;
    private volatile CacheMode cacheMode = CacheMode.ONLY_NETWORK;

    private RxHttpPlugins() {
    }

    public static RxHttpPlugins init(OkHttpClient okHttpClient) {
        synchronized (plugins) {
            plugins.client = okHttpClient;
        }
        return plugins;
    }

    /** debug: log each request's method and URL (java.util.logging "RxHttp"); the print options are unused. */
    public RxHttpPlugins setDebug(boolean debug, boolean segmentPrint, int indentSpaces) {
        this.debug = debug;
        return this;
    }

    /** GET replies that the parser accepted are kept in cacheDir (oldest dropped past maxSize); mode says when they are read. */
    public RxHttpPlugins setCache(File cacheDir, long maxSize, CacheMode mode) {
        this.cacheDir = cacheDir;
        this.cacheMaxSize = maxSize;
        this.cacheMode = mode == null ? CacheMode.ONLY_NETWORK : mode;
        return this;
    }

    public RxHttpPlugins setConverter(IConverter converter) {
        this.converter = converter;
        return this;
    }

    /** Called with each request's params before it is sent (unless it set setAssemblyEnabled(false)). */
    public RxHttpPlugins setOnParamAssembly(Consumer<Param<?>> onParamAssembly) {
        this.onParamAssembly = onParamAssembly;
        return this;
    }

    /** The client given to init, a default one if init was not called. */
    public static OkHttpClient getOkHttpClient() {
        synchronized (plugins) {
            if (plugins.client == null) plugins.client = new OkHttpClient();
            return plugins.client;
        }
    }

    /** The converter set by setConverter, fastjson when none was set. */
    public static IConverter getConverter() {
        IConverter c = plugins.converter;
        // The fallback here is fastjson, where the library's default converter is Gson.
        return c != null ? c : FastJsonConverter.create();
    }

    static boolean isDebug() { return plugins.debug; }

    static Consumer<Param<?>> getOnParamAssembly() { return plugins.onParamAssembly; }

    static File getCacheDir() { return plugins.cacheMode == CacheMode.ONLY_NETWORK ? null : plugins.cacheDir; }

    static long getCacheMaxSize() { return plugins.cacheMaxSize; }
}
