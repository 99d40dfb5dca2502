// A stand-in for the app's server, for local runs and tests: the state it keeps in memory while it runs.
package stubserver;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Users, codes, sessions, works, orders, uploads and feedback. Callers hold the Store's lock, except for uploads. */
final class Store {
    /** Wall time a work, a figure or a trained clone spends processing; measured when it is read. */
    static final long PROCESS_MS = Long.getLong("stubserver.processMs", 3000L);
    static final int PROCESSING = 100, DONE = 200, FAILED = 199, UNPAID = 80;
    static final int TYPE_VIDEO = 2025, TYPE_FIGURE = 2032, TYPE_CLONE = 2040;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class User {
        long id;
        String phone, nickName, headLogo = "";
        double balance;
        long memberUntil;
        int memberLevel, memberType;
    }

    static final class Code {
        String code;
        long sentAt;
    }

    static final class Work {
        long id, userId, created, startedAt, finished, styleId, avatarId, voiceId;
        int type, status;
        String title = "", text = "", inputUrl = "", image = "", prompt = "", tradeNo, failMsg;
    }

    static final class Order {
        String no, kind, title, tranId;
        long userId, productId, workId, created, paidAt;
        int count = 1;
        double price, amount;
        boolean paid;
    }

    static final class Upload {
        String name, type;
        byte[] data;
    }

    static final class Feedback {
        long id, userId, created;
        String title, content, images;
        int imageSize;
    }

    final Map<String, User> usersByPhone = new HashMap<>();
    final Map<Long, User> users = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, Long> sessions = new HashMap<>();
    final Map<Long, Work> works = new LinkedHashMap<>();
    final Map<String, Order> orders = new HashMap<>();
    final Map<String, Order> trans = new HashMap<>();
    final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    final Map<String, Boolean> lineChecks = new HashMap<>();
    final List<Feedback> feedback = new ArrayList<>();
    private long nextUser = 10001, nextWork = 1001, nextStyle = 500001, nextSeq = 1;

    User user(String phone) {
        return usersByPhone.computeIfAbsent(phone, p -> {
            User u = new User();
            u.id = nextUser++;
            u.phone = p;
            u.nickName = "用户" + p.substring(Math.max(0, p.length() - 4));
            users.put(u.id, u);
            return u;
        });
    }

    Work newWork(long userId, int type) {
        Work w = new Work();
        w.id = nextWork++;
        w.userId = userId;
        w.type = type;
        w.created = System.currentTimeMillis();
        works.put(w.id, w);
        return w;
    }

    long newStyleId() {
        return nextStyle++;
    }

    String seq(String prefix) {
        return prefix + System.currentTimeMillis() + String.format("%04d", nextSeq++);
    }

    /** Moves a work from processing to done once PROCESS_MS of wall time has passed since it started. */
    int status(Work w) {
        long now = System.currentTimeMillis();
        if (w.status == PROCESSING && now - w.startedAt >= PROCESS_MS) {
            w.status = DONE;
            w.finished = w.startedAt + PROCESS_MS;
        }
        return w.status;
    }

    void start(Work w) {
        w.status = PROCESSING;
        w.startedAt = System.currentTimeMillis();
        w.finished = 0;
    }

    boolean isMember(User u) {
        return u.memberUntil > System.currentTimeMillis();
    }

    static String time(long millis) {
        return millis <= 0 ? "" : TIME.format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()));
    }
}
