// Stand-in for the rxhttp library (not the library's code): an OkHttp CookieJar kept in memory, persistent cookies also in <dir>/cookies.txt.
package rxhttp.wrapper.cookie;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * This stub writes persistent cookies to one text file that is rewritten on every save, whereas
 * rxhttp's CookieStore keeps them in an OkHttp DiskLruCache.
 */
public class CookieStore implements CookieJar {
    private final File file;
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();
    private boolean loaded;

    /** @param dir folder for the persistent cookies; null keeps them in memory only */
    public CookieStore(File dir) {
        this.file = dir == null ? null : new File(dir, "cookies.txt");
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        load();
        for (Cookie c : list) cookies.put(c.name() + "|" + c.domain() + "|" + c.path(), c);
        dropExpired();
        save();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        load();
        dropExpired();
        List<Cookie> out = new ArrayList<>();
        for (Cookie c : cookies.values()) if (c.matches(url)) out.add(c);
        return out;
    }

    private void dropExpired() {
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = cookies.values().iterator(); it.hasNext(); ) {
            if (it.next().expiresAt() <= now) it.remove();
        }
    }

    /** Each line: a URL the cookie belongs to, a tab, the cookie in Set-Cookie form. */
    private void load() {
        if (loaded) return;
        loaded = true;
        if (file == null || !file.isFile()) return;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                int tab = line.indexOf('\t');
                HttpUrl url = tab > 0 ? HttpUrl.parse(line.substring(0, tab)) : null;
                Cookie c = url == null ? null : Cookie.parse(url, line.substring(tab + 1));
                if (c != null) cookies.put(c.name() + "|" + c.domain() + "|" + c.path(), c);
            }
        } catch (IOException ignored) {
            // an unreadable file is treated as empty
        }
    }

    private void save() {
        if (file == null) return;
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) return;
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            for (Cookie c : cookies.values()) {
                if (!c.persistent()) continue;
                out.write((c.secure() ? "https://" : "http://") + c.domain() + c.path() + "\t" + c + "\n");
            }
        } catch (IOException ignored) {
            // cookies stay in memory when the folder is not writable
        }
    }
}
