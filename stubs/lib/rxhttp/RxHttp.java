// Stand-in for the rxhttp library (not the library's code): the request builder its compiler would generate, sending with OkHttp.
package rxhttp;

import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import io.reactivex.functions.Consumer;
import okhttp3.*;
import okio.ByteString;
import rxhttp.wrapper.annotation.DefaultDomain;
import rxhttp.wrapper.annotation.Domain;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.param.Param;
import rxhttp.wrapper.parse.Parser;

/**
 * One request: GET with query params, POST form (multipart once a file is added) or POST JSON.
 * Params whose value is null are left out. A relative URL is joined to its domain, read at send
 * time from the static fields of {@link #DOMAIN_CLASS}: the {@code @Domain(name)} field chosen by
 * setDomainTo*IfAbsent, else the {@code @DefaultDomain} one. An absolute URL is sent as it is.
 */
public class RxHttp implements Param<RxHttp> {
    static final String DOMAIN_CLASS = "com.alneza.anchor.network.url.Url";
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    private final boolean post;
    private final boolean json;
    private String url;
    private String domainName;
    private boolean assemblyEnabled = true;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    private RxHttp(boolean post, boolean json, String url) {
        this.post = post;
        this.json = json;
        this.url = url;
    }

    public static RxHttp get(String url) { return new RxHttp(false, false, url); }

    public static RxHttp postForm(String url) { return new RxHttp(true, false, url); }

    public static RxHttp postJson(String url) { return new RxHttp(true, true, url); }

    /** A later value for the same key replaces the earlier one; null values are not sent. */
    @Override
    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /** Sends the request as multipart/form-data with this file under key. */
    public RxHttp addFile(String key, File file) {
        files.put(key, file);
        return this;
    }

    public RxHttp setUrl(String url) {
        this.url = url;
        return this;
    }

    /** false: the common params of RxHttpPlugins' onParamAssembly are not added to this request. */
    public RxHttp setAssemblyEnabled(boolean enabled) {
        this.assemblyEnabled = enabled;
        return this;
    }

    public RxHttp setDomainToUploadUrlIfAbsent() {
        domainName = "UploadUrl";
        return this;
    }

    public RxHttp setDomainToWebUrlIfAbsent() {
        domainName = "WebUrl";
        return this;
    }

    /** Builds the OkHttp request; common params come first, and the request's own params win on a clash. */
    public Request buildRequest() throws IOException {
        Common all = new Common();
        Consumer<Param<?>> hook = RxHttpPlugins.getOnParamAssembly();
        if (assemblyEnabled && hook != null) {
            try {
                hook.accept(all);
            } catch (IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        all.map.putAll(params);
        all.map.values().removeIf(v -> v == null);
        HttpUrl httpUrl = HttpUrl.get(fullUrl());
        Request.Builder builder = new Request.Builder();
        if (!post) {
            HttpUrl.Builder ub = httpUrl.newBuilder();
            for (Map.Entry<String, Object> e : all.map.entrySet()) ub.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            return builder.url(ub.build()).get().build();
        }
        builder.url(httpUrl);
        if (json) return builder.post(RxHttpPlugins.getConverter().convert(all.map)).build();
        if (files.isEmpty()) {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, Object> e : all.map.entrySet()) fb.add(e.getKey(), String.valueOf(e.getValue()));
            return builder.post(fb.build()).build();
        }
        MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : all.map.entrySet()) mb.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
        for (Map.Entry<String, File> e : files.entrySet()) {
            File f = e.getValue();
            String type = URLConnection.guessContentTypeFromName(f.getName());
            mb.addFormDataPart(e.getKey(), f.getName(),
                    RequestBody.create(f, MediaType.parse(type != null ? type : "application/octet-stream")));
        }
        return builder.post(mb.build()).build();
    }

    /** Sends the request on the calling thread; a non-2xx status throws HttpStatusCodeException. */
    public <T> T execute(Parser<T> parser) throws IOException {
        Request request = buildRequest();
        if (RxHttpPlugins.isDebug()) Logger.getLogger("RxHttp").info(request.method() + " " + request.url());
        File cache = cacheFile(request);
        Response response;
        boolean fromCache = false;
        try {
            response = RxHttpPlugins.getOkHttpClient().newCall(request).execute();
        } catch (IOException e) {
            // Every CacheMode but ONLY_NETWORK acts alike in this stub: the network is tried
            // first, and the cached reply is used only when that call throws IOException. The
            // library's modes differ from one another, and some read the cache first or only.
            if (cache == null || !cache.isFile()) throw e;
            response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(Files.readAllBytes(cache.toPath()), JSON_TYPE)).build();
            fromCache = true;
        }
        try {
            if (!response.isSuccessful()) throw new HttpStatusCodeException(response);
            if (cache == null || fromCache) return parser.onParse(response);
            ResponseBody body = response.body();
            byte[] bytes = body.bytes();
            response = response.newBuilder().body(ResponseBody.create(bytes, body.contentType())).build();
            T result = parser.onParse(response);
            writeCache(cache, bytes); // only replies the parser accepted
            return result;
        } finally {
            response.close();
        }
    }

    private String fullUrl() {
        if (url.regionMatches(true, 0, "http://", 0, 7) || url.regionMatches(true, 0, "https://", 0, 8)) return url;
        String base = domain(domainName);
        return (base.endsWith("/") ? base : base + "/") + (url.startsWith("/") ? url.substring(1) : url);
    }

    /**
     * The one server setting: -Danchor.server=http://127.0.0.1:PORT/ sends every domain to that server
     * (the server replacement); unset, the app's own URLs in Url apply.
     */
    private static String domain(String name) {
        String server = System.getProperty("anchor.server");
        if (server != null && !server.isEmpty()) return server;
        try {
            for (Field f : Class.forName(DOMAIN_CLASS, true, RxHttp.class.getClassLoader()).getDeclaredFields()) {
                Domain d = f.getAnnotation(Domain.class);
                if (Modifier.isStatic(f.getModifiers()) && (name == null
                        ? f.isAnnotationPresent(DefaultDomain.class) : d != null && d.name().equals(name))) {
                    f.setAccessible(true);
                    return String.valueOf(f.get(null));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read the domains of " + DOMAIN_CLASS, e);
        }
        throw new IllegalStateException(DOMAIN_CLASS + " has no static field with "
                + (name == null ? "@DefaultDomain" : "@Domain(name = \"" + name + "\")"));
    }

    /** Only GET replies are cached, keyed by the full URL (its query included). */
    private static File cacheFile(Request request) {
        File dir = RxHttpPlugins.getCacheDir();
        if (dir == null || !"GET".equals(request.method())) return null;
        return new File(dir, ByteString.encodeUtf8(request.url().toString()).md5().hex());
    }

    private static void writeCache(File file, byte[] bytes) {
        File dir = file.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) return;
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            file.delete();
            return;
        }
        File[] all = dir.listFiles();
        if (all == null) return;
        long total = 0;
        for (File f : all) total += f.length();
        Arrays.sort(all, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < all.length && total > RxHttpPlugins.getCacheMaxSize(); i++) {
            long size = all[i].length();
            if (!all[i].equals(file) && all[i].delete()) total -= size;
        }
    }

    /** What the onParamAssembly hook adds to. */
    private static final class Common implements Param<Common> {
        final Map<String, Object> map = new LinkedHashMap<>();

        @Override
        public Common add(String key, Object value) {
            map.put(key, value);
            return this;
        }
    }
}
