// A stand-in for the app's server, for local runs and tests: the HTTP plumbing, request parsing and the test-facing entry.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's server replaced by a local one on 127.0.0.1. Start it with {@link #start(int)} (0 = a free port) and
 * point the app at {@link #baseUrl()}. Replies are {"code":..,"message":..,"data":..}: 1 success, -10 session gone,
 * -1 empty page, 0 any other refusal.
 */
public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store = new Store();
    private final Api api = new Api(store);

    private StubServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
    }

    /** Binds 127.0.0.1:port (0 picks a free port) and starts serving. */
    public static StubServer start(int port) {
        try {
            HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            StubServer s = new StubServer(h, pool);
            h.createContext("/", s::handle);
            h.setExecutor(pool);
            h.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test only: the one way a wallet holds money. Creates the user of that phone if it has not logged in yet. */
    public void setBalance(String phone, double amount) {
        synchronized (store) {
            store.user(phone).balance = Api.cents(amount) / 100.0;
        }
    }

    /** Test only: the one way a voice clone fails here: that phone's newest clone ends failed (199) with this reason. */
    public void failNewestClone(String phone, String reason) {
        synchronized (store) {
            long userId = store.user(phone).id;
            Store.Work newest = null;
            for (Store.Work w : store.works.values()) if (w.userId == userId && w.type == Store.TYPE_CLONE) newest = w;
            if (newest == null) throw new IllegalStateException("no clone of " + phone);
            newest.status = Store.FAILED;
            newest.failMsg = reason;
        }
    }

    /** Test only: the last SMS code sent to a phone (as the log shows it), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastCodes.get(phone);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(Integer.getInteger("port", 8080));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("stub-server listening on " + s.baseUrl());
        new CountDownLatch(1).await();
    }

    // ---- HTTP

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                String[] seg = path.split("/");
                Store.Upload up = seg.length > 2 ? store.uploads.get(seg[2]) : null;
                if (up == null) send(ex, 404, "text/plain", bytes("not found"));
                else send(ex, 200, up.type, up.data);
            } else if (path.startsWith("/media/")) {
                media(ex, path.substring(7));
            } else if (path.startsWith("/pages/") && path.matches("/pages/[a-z]+\\.html")) {
                String page = Api.resource(path.substring(7));
                if (page == null) send(ex, 404, "text/plain", bytes("not found"));
                else send(ex, 200, "text/html; charset=utf-8", bytes(page));
            } else if (path.equals("/")) {
                send(ex, 200, "text/plain; charset=utf-8", bytes("stub server of the app, for local runs and tests\n"));
            } else {
                call(ex, path.replaceFirst("^/+", "").replaceFirst("^api/", "").replaceAll("/+$", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "application/json; charset=utf-8", bytes(envelope(0, "服务器错误", null)));
            } catch (IOException ignored) {
                // the client is gone
            }
        } finally {
            ex.close();
        }
    }

    private void call(HttpExchange ex, String name) throws IOException {
        if (!api.knows(name)) {
            send(ex, 404, "application/json; charset=utf-8", bytes(envelope(0, "接口不存在: " + name, null)));
            return;
        }
        Api.Req r = new Api.Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host == null || host.isBlank() ? "127.0.0.1:" + port() : host.trim()) + "/";
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.startsWith("multipart/")) {
            multipart(body, ex.getRequestHeaders().getFirst("Content-Type"), r);
        } else if (type.contains("json") && body.length > 0) {
            for (Map.Entry<String, Object> e : JSON.parseObject(new String(body, StandardCharsets.UTF_8)).entrySet()) {
                if (e.getValue() != null) r.p.put(e.getKey(), String.valueOf(e.getValue()));
            }
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
        String reply;
        int code;
        synchronized (store) {
            try {
                Object data = api.call(name, r);
                // A text-only reply carries its text as the message, with no data.
                reply = data instanceof String ? envelope(code = 1, (String) data, null) : envelope(code = 1, "success", data);
            } catch (Api.Fail f) {
                reply = envelope(code = f.code, f.getMessage(), null);
            }
        }
        System.out.println("stub-server " + ex.getRequestMethod() + " " + name + " -> " + code);
        send(ex, 200, "application/json; charset=utf-8", bytes(reply));
    }

    private static String envelope(int code, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        if (data != null) o.put("data", data);
        return o.toJSONString();
    }

    /** Placeholders: NAME.png (one colour), NAME.wav (a tone whose pitch comes from NAME), NAME.mp4 (a short video). */
    private void media(HttpExchange ex, String name) throws IOException {
        int pitch = 180 + Math.floorMod(name.hashCode(), 400);
        if (name.endsWith(".png")) {
            boolean tall = name.startsWith("cover") || name.startsWith("figure") || name.startsWith("background");
            send(ex, 200, "image/png", Media.png(tall ? 180 : 96, tall ? 320 : 96, 0x404040 + Math.floorMod(name.hashCode(), 0x808080)));
        } else if (name.endsWith(".wav")) {
            send(ex, 200, "audio/wav", Media.tone(2.0, pitch, 0.3));
        } else if (name.endsWith(".mp4")) {
            send(ex, 200, "video/mp4", Media.mp4());
        } else {
            send(ex, 404, "text/plain", bytes("not found"));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            if (!k.isEmpty()) into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts become parameters, parts with a filename become files. */
    private static void multipart(byte[] body, String contentType, Api.Req r) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replaceAll("^\"|\"$", "");
        }
        if (boundary == null) return;
        byte[] delim = bytes("--" + boundary), crlf2 = bytes("\r\n\r\n");
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, crlf2, start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int end = next - 2 >= headEnd + 4 ? next - 2 : headEnd + 4; // drop the CRLF before the delimiter
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, end);
                String name = attr(head, "name"), filename = attr(head, "filename");
                if (name != null && filename != null) {
                    Api.Part part = new Api.Part();
                    part.filename = filename;
                    part.data = data;
                    for (String line : head.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) part.type = line.substring(13).trim();
                    }
                    r.files.put(name, part);
                } else if (name != null) {
                    r.p.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
