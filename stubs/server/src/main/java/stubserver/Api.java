// A stand-in for the app's server, for local runs and tests: the endpoints of network/api/*.kt and their rules.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import stubserver.Store.Order;
import stubserver.Store.User;
import stubserver.Store.Work;

/** Each endpoint answers its data or throws Fail; StubServer wraps either in the {code, message, data} envelope. */
final class Api {
    static final int PAGE_SIZE = 10;
    static final double CLONE_PRICE = 19.9, FIGURE_PRICE = 9.9;
    static final long CODE_TTL_MS = 5 * 60_000L;

    /** A refusal: code -10 = session gone, -1 = empty page, 0 = any other failure. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Part {
        String filename, type;
        byte[] data;
    }

    /** One request: its merged query/body parameters, its uploaded files and the base URL built from its Host. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, Part> files = new HashMap<>();
        String base;

        String raw(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        String s(String k) {
            return raw(k).trim();
        }

        long l(String k, long def) {
            try {
                return Long.parseLong(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int i(String k, int def) {
            return (int) l(k, def);
        }
    }

    interface Handler {
        Object run(Req r, User u);
    }

    private final Store s;
    private final Map<String, Handler> open = new HashMap<>(), closed = new HashMap<>();
    private final SecureRandom rnd = new SecureRandom();

    Api(Store store) {
        s = store;
        open.put("AgenterOemInstitution_getKbOemInstitution", (r, u) -> ((JSONObject) catalog("oem.json", r)).get("config"));
        open.put("AgenterOemInstitution_oemInstitutionAuth", (r, u) -> ((JSONObject) catalog("oem.json", r)).get("auth"));
        open.put("Login_loginCaptcha", (r, u) -> sendCode(r));
        open.put("Login_capLogin", (r, u) -> login(r));
        open.put("ImageCaptca_findImageCaptcha", (r, u) -> map("imageCaptchaToken", UUID.randomUUID().toString(),
                "imageCaptchaUrl", r.base + "media/captcha.png", "imageCaptchaPath", "media/captcha.png"));
        for (String up : new String[]{"YmUpload_image", "YmUpload_soundFile", "YmUpload_videoFile"}) open.put(up, (r, u) -> upload(r));

        closed.put("Member_myInfo", (r, u) -> userInfo(r, u));
        closed.put("Member_myMemberInfo", (r, u) -> vipState(u));
        closed.put("Member_modifyMyInfo", this::modifyInfo);
        closed.put("Tran_myAccountInfo", (r, u) -> map("balanceAmount", u.balance, "userId", u.id));
        closed.put("MemberOrder_openedMemberPriceList", (r, u) -> catalog("prices.json", r));
        closed.put("MemberOrder_submitOpenedMemberOrder", this::memberOrder);
        closed.put("MemberOrder_payOrderForTran", (r, u) -> tran(order(r, u, "orderNumber", "member")));
        closed.put("MallOrder_createAvatarAudioModelDrawWorkOrder", (r, u) -> mallOrder(r, u, Store.TYPE_CLONE, "声音克隆", CLONE_PRICE));
        closed.put("MallOrder_createAvatarVideoModelDrawWorkOrder", (r, u) -> mallOrder(r, u, Store.TYPE_FIGURE, "数字人形象", FIGURE_PRICE));
        closed.put("MallOrder_payMallOrderInfo", (r, u) -> tran(order(r, u, "tradeNo", "mall")));
        closed.put("Pay_alipayFastPayTran", this::alipay);
        closed.put("Pay_walletPayTran", this::walletPay);
        closed.put("MallOrderManager_exchangeKbKeysOrder", (r, u) -> {
            throw new Fail(0, r.s("gainKeys").isEmpty() ? "请输入密钥" : "密钥无效或已被使用");
        });
        closed.put("DrawStyle_drawStyleList", this::styles);
        closed.put("DrawStyle_myAvatarVideoModelDrawStyle", this::figureStyle);
        closed.put("DrawWork_createAvatarVideoDrawWork", this::createVideo);
        closed.put("DrawWork_createAvatarVideoModelDrawWork", this::createFigure);
        closed.put("DrawWork_createAvatarAudioModelDrawWork", this::createClone);
        closed.put("DrawWork_avatarAudioModelDemonstration", (r, u) -> page(demoLines(r), r));
        closed.put("DrawWork_avatarAudioModelDetect", this::detect);
        closed.put("DrawWork_myAvatarVideoDrawWorkList", (r, u) -> works(r, u, r.i("workType", Store.TYPE_VIDEO)));
        closed.put("DrawWork_myAvatarVideoModelDrawWorkList", (r, u) -> works(r, u, r.i("workType", Store.TYPE_FIGURE)));
        closed.put("DrawWork_myAvatarAudioModelDrawWorkList", (r, u) -> works(r, u, r.i("workType", Store.TYPE_CLONE)));
        closed.put("DrawWork_myDrawWorkList", (r, u) -> works(r, u, Store.TYPE_VIDEO));
        closed.put("DrawWork_myDraftDrawWorkList", (r, u) -> page(List.of(), r)); // drafts are never kept
        closed.put("DrawWork_removeDrawWork", (r, u) -> remove(u, r.s("drawWorkId")));
        closed.put("DrawWork_batchRemoveDrawWork", (r, u) -> remove(u, r.s("drawWorkIdStr")));
        closed.put("FeedBack_addFeedBack", this::addFeedback);
        closed.put("FeedBack_selfFeedBack", this::feedbackList);
    }

    boolean knows(String name) {
        return open.containsKey(name) || closed.containsKey(name);
    }

    Object call(String name, Req r) {
        Handler h = open.get(name);
        return h != null ? h.run(r, null) : closed.get(name).run(r, me(r));
    }

    private User me(Req r) {
        Long id = s.sessions.get(r.s("sessionId"));
        if (id == null || !id.toString().equals(r.s("userId")) || !s.users.containsKey(id)) {
            throw new Fail(-10, "登录已失效，请重新登录");
        }
        return s.users.get(id);
    }

    // ---- login and profile

    private Object sendCode(Req r) {
        String phone = checkPhone(r);
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        Store.Code c = new Store.Code();
        c.code = code;
        c.sentAt = System.currentTimeMillis();
        s.codes.put(phone, c);
        s.lastCodes.put(phone, code);
        System.out.println("stub-server SMS to " + phone + ": 您的登录验证码是 " + code + "，5分钟内有效。");
        return "验证码已发送";
    }

    private String checkPhone(Req r) {
        String type = r.s("userNameType");
        if (!type.isEmpty() && !type.equals("1")) throw new Fail(0, "仅支持手机号验证码登录");
        String phone = r.s("userName");
        if (phone.isEmpty()) throw new Fail(0, "请输入手机号");
        if (!phone.matches("1[3-9]\\d{9}")) throw new Fail(0, "手机号格式不正确");
        return phone;
    }

    private Object login(Req r) {
        if (r.s("captcha").isEmpty() && r.p.containsKey("passWord")) throw new Fail(0, "暂不支持密码登录，请使用验证码登录");
        String phone = checkPhone(r);
        String captcha = r.s("captcha");
        if (captcha.isEmpty()) throw new Fail(0, "请输入验证码");
        Store.Code c = s.codes.get(phone);
        if (c == null || System.currentTimeMillis() - c.sentAt > CODE_TTL_MS) throw new Fail(0, "验证码已失效，请重新获取");
        if (!c.code.equals(captcha)) throw new Fail(0, "验证码错误");
        s.codes.remove(phone);
        User u = s.user(phone);
        String session = UUID.randomUUID().toString().replace("-", "");
        s.sessions.put(session, u.id);
        return map("id", u.id, "userId", u.id, "sessionId", session, "nickName", u.nickName, "headLogo", headLogo(r, u));
    }

    private String headLogo(Req r, User u) {
        return u.headLogo.isEmpty() ? r.base + "media/avatar.png" : u.headLogo;
    }

    private Object userInfo(Req r, User u) {
        String p = u.phone;
        return map("userId", u.id, "nickName", u.nickName, "headLogo", headLogo(r, u), "sex", 0, "userType", 1,
                "phoneNum", p.substring(0, 3) + "****" + p.substring(7), "memberType", s.isMember(u) ? u.memberType : 0, "idAttest", 0);
    }

    private Object vipState(User u) {
        boolean m = s.isMember(u);
        JSONObject card = m ? card("memberType", u.memberType) : null;
        String expire = m ? Store.time(u.memberUntil) : "";
        return map("memberType", m ? u.memberType : 0, "memberLevel", m ? u.memberLevel : 0,
                "memberExpireTime", expire, "kbExpireTime", expire, "kbGenKeysExpireTime", "",
                "realDayWorkCount", card == null ? 0 : card.getIntValue("dayWorkCount"), "todayUsedWorkCount", 0,
                "dayWorkCount", card == null ? 0 : card.getIntValue("dayWorkCount"),
                "totalAlbumCapacitySize", card == null ? 0L : card.getLongValue("albumCapacitySize"), "usedAlbumCapacitySize", 0L,
                "limitVideoWorkSecond", card == null ? 0L : card.getLongValue("limitVideoWorkSecond"),
                "createAvatarVideoModelPrice", FIGURE_PRICE, "createAvatarBgVideoModelPrice", FIGURE_PRICE);
    }

    private Object modifyInfo(Req r, User u) {
        if (r.p.containsKey("nickName")) {
            String nick = r.s("nickName");
            if (nick.isEmpty()) throw new Fail(0, "昵称不能为空");
            if (nick.codePointCount(0, nick.length()) > 20) throw new Fail(0, "昵称不能超过20个字");
            u.nickName = nick;
        }
        if (!r.s("headLogo").isEmpty()) u.headLogo = r.s("headLogo");
        return "修改成功";
    }

    // ---- uploads

    private Object upload(Req r) {
        Part f = r.files.get("file");
        if (f == null || f.data.length == 0) throw new Fail(0, "请选择要上传的文件");
        String name = r.s("fileName").isEmpty() ? f.filename : r.s("fileName");
        name = name == null ? "" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.isEmpty() || name.startsWith(".")) name = "file" + name;
        Store.Upload up = new Store.Upload();
        up.name = name;
        up.data = f.data;
        up.type = Media.sniff(f.data, r.s("fileContentType").isEmpty() ? f.type : r.s("fileContentType"));
        String id = s.seq("f");
        s.uploads.put(id, up);
        return map("url", r.base + "files/" + id + "/" + name, "fileName", name, "fileSize", f.data.length);
    }

    /** The stored upload a URL of this server names (…/files/ID/NAME), or null. */
    private String uploadId(String url) {
        int i = url.indexOf("/files/");
        if (i < 0) return null;
        String rest = url.substring(i + 7);
        String id = rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest;
        return s.uploads.containsKey(id) ? id : null;
    }

    // ---- catalogue: voices, figures' styles, demonstration lines

    static Object catalog(String file, Req r) {
        String text = resource(file);
        if (text == null) throw new IllegalStateException("/stubserver/" + file + " is not on the class path");
        return JSON.parse(text.replace("{base}", r.base), Feature.OrderedField);
    }

    static String resource(String name) {
        try (InputStream in = Api.class.getResourceAsStream("/stubserver/" + name)) {
            if (in == null) return null;
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private JSONObject card(String key, long value) {
        for (Object o : (JSONArray) JSON.parse(resource("prices.json"))) {
            if (((JSONObject) o).getLongValue(key) == value) return (JSONObject) o;
        }
        return null;
    }

    private List<Object> demoLines(Req r) {
        List<Object> out = new ArrayList<>();
        for (Object o : (JSONArray) catalog("demo.json", r)) {
            JSONObject d = (JSONObject) o;
            out.add(map("audioId", d.getIntValue("audioId"), "text", d.getString("text"),
                    "demoAudio", r.base + "media/demo-" + d.getIntValue("audioId") + ".wav"));
        }
        return out;
    }

    private Object styles(Req r, User u) {
        String type = r.s("styleType"), scene = r.s("sceneType"), hot = r.s("isHot");
        Set<String> related = new HashSet<>();
        for (String id : (r.s("relatedDrawStyleId") + "," + r.s("relatedDrawStyleIds")).split(",")) {
            if (!id.isBlank()) related.add(id.trim());
        }
        List<Object> out = new ArrayList<>();
        JSONObject cat = (JSONObject) catalog("voices.json", r);
        if (r.s("isMyExclusive").equals("1")) {
            for (Work w : mine(u, Store.TYPE_CLONE)) {
                if (s.status(w) == Store.DONE) {
                    out.add(map("drawStyleId", w.styleId, "drawWorkId", w.id, "styleType", 2021, "styleName", w.title,
                            "styleDesc", "我的克隆声音", "styleImage", cloneImage(r, w), "styleAudioUrl", cloneAudio(r, w),
                            "isHot", 0, "isVipExclusive", 0, "width", 1, "height", 1));
                }
            }
        } else if (type.equals("2020")) {
            for (Object o : cat.getJSONArray("categories")) {
                JSONObject c = (JSONObject) o;
                if (scene.isEmpty() || scene.equals(c.getString("sceneType"))) out.add(c);
            }
        } else if (type.equals("2021") || type.isEmpty()) {
            for (Object o : cat.getJSONArray("voices")) {
                JSONObject v = (JSONObject) o;
                long id = v.getLongValue("drawStyleId");
                if (!related.isEmpty() && !related.contains(v.getString("category"))) continue;
                if (!hot.isEmpty() && !hot.equals(v.getString("isHot"))) continue;
                out.add(map("drawStyleId", id, "styleType", 2021, "styleName", v.getString("styleName"),
                        "styleDesc", v.getString("styleDesc"), "styleImage", r.base + "media/voice-" + id + ".png",
                        "styleAudioUrl", r.base + "media/voice-" + id + ".wav", "isHot", v.getIntValue("isHot"),
                        "isVipExclusive", 0, "width", 1, "height", 1));
            }
        }
        return page(out, r);
    }

    private boolean voiceExists(long id, User u, Req r) {
        for (Object o : ((JSONObject) catalog("voices.json", r)).getJSONArray("voices")) {
            if (((JSONObject) o).getLongValue("drawStyleId") == id) return true;
        }
        for (Work w : mine(u, Store.TYPE_CLONE)) {
            if (w.styleId == id && s.status(w) == Store.DONE) return true;
        }
        return false;
    }

    private Object figureStyle(Req r, User u) {
        Work w = own(u, r.l("drawWorkId", 0), Store.TYPE_FIGURE);
        if (s.status(w) != Store.DONE) throw new Fail(0, "数字人形象生成中，请稍后");
        String img = r.base + "media/figure-" + w.id + ".png";
        return map("avatarDrawStyleId", w.styleId, "avatarDrawStyleImage", img, "backgroundDrawStyleId", 4254L,
                "backgroundDrawStyleImage", r.base + "media/background-4254.png", "sizeDrawStyleId", 3996L);
    }

    // ---- works: avatar videos (2025), figures (2032), voice clones (2040)

    private List<Work> mine(User u, int type) {
        List<Work> out = new ArrayList<>();
        for (Work w : s.works.values()) {
            if (w.userId == u.id && w.type == type) out.add(0, w); // newest first
        }
        return out;
    }

    private Work own(User u, long id, int type) {
        Work w = s.works.get(id);
        if (w == null || w.userId != u.id || w.type != type) throw new Fail(0, "作品不存在");
        return w;
    }

    private Object works(Req r, User u, int type) {
        List<Object> out = new ArrayList<>();
        for (Work w : mine(u, type)) out.add(work(r, w));
        return page(out, r);
    }

    private String cloneImage(Req r, Work w) {
        return w.image.isEmpty() ? r.base + "media/avatar.png" : w.image;
    }

    private String cloneAudio(Req r, Work w) {
        return r.base + "media/clone-" + w.id + ".wav";
    }

    private Map<String, Object> work(Req r, Work w) {
        User o = s.users.get(w.userId);
        int st = s.status(w);
        boolean done = st == Store.DONE;
        Map<String, Object> m = map("drawWorkId", w.id, "userId", w.userId, "nickName", o.nickName, "headLogo", headLogo(r, o),
                "workType", w.type, "workTitle", w.title, "createTime", Store.time(w.created), "workResultStatus", st,
                "isOpenDownload", 1, "isOpenSameStyle", 0);
        if (done) m.put("finishTime", Store.time(w.finished));
        if (w.failMsg != null) m.put("workResultMsg", w.failMsg);
        String cover = r.base + "media/cover-" + w.id + ".png";
        if (w.type == Store.TYPE_VIDEO) {
            m.putAll(map("workText", w.text, "workCoverImage", cover, "workImage", cover, "avatarDrawStyleId", w.avatarId,
                    "drawStyleId", w.voiceId));
            if (!w.inputUrl.isEmpty()) m.put("workAudioUrl", w.inputUrl);
            if (done) m.put("workVideoUrl", r.base + "media/work-" + w.id + ".mp4");
        } else if (w.type == Store.TYPE_FIGURE) {
            m.putAll(map("inputVideoUrl", w.inputUrl, "workCoverImage", cover, "workImage", cover));
            if (done) m.putAll(map("avatarDrawStyleId", w.styleId, "workVideoUrl", w.inputUrl));
        } else {
            m.putAll(map("workImage", cloneImage(r, w), "workInputImage", w.image, "inputPrompt", w.prompt));
            if (done) m.putAll(map("drawStyleId", w.styleId, "workAudioUrl", cloneAudio(r, w)));
            Order order = w.tradeNo == null ? null : s.orders.get(w.tradeNo);
            if (order != null) m.put("orderCreateInfo", orderInfo(r, order));
        }
        return m;
    }

    private Object createVideo(Req r, User u) {
        long avatar = r.l("avatarDrawStyleId", 0), voice = r.l("voiceDrawStyleId", 0);
        boolean figure = false;
        for (Work f : mine(u, Store.TYPE_FIGURE)) figure |= f.styleId == avatar && s.status(f) == Store.DONE;
        if (!figure) throw new Fail(0, "请先选择数字人形象");
        if (!voiceExists(voice, u, r)) throw new Fail(0, "请先选择音色");
        String text = r.raw("voiceText"), audio = r.s("inputAudioUrl");
        if (text.isBlank() && audio.isEmpty()) throw new Fail(0, "请输入文案");
        if (text.codePointCount(0, text.length()) > 4000) throw new Fail(0, "文案不能超过4000字");
        if (!audio.isEmpty() && uploadId(audio) == null) throw new Fail(0, "音频不存在，请重新上传");
        Work w = s.newWork(u.id, Store.TYPE_VIDEO);
        String t = text.strip();
        w.title = t.isEmpty() ? "音频作品" : t.codePointCount(0, t.length()) <= 20 ? t : t.substring(0, t.offsetByCodePoints(0, 20));
        w.text = text;
        w.inputUrl = audio;
        w.avatarId = avatar;
        w.voiceId = voice;
        s.start(w);
        return map("createTime", Store.time(w.created), "drawWorkId", w.id,
                "watermarkSecurityCode", Long.toHexString(rnd.nextLong() & 0xffffffffffL));
    }

    private Object createFigure(Req r, User u) {
        if (!s.isMember(u)) throw new Fail(0, "开通会员后才能创建数字人形象");
        String title = r.s("workTitle"), url = r.s("inputVideoUrl");
        if (title.isEmpty()) throw new Fail(0, "请输入形象名称");
        if (uploadId(url) == null) throw new Fail(0, "视频不存在，请重新上传");
        long id = r.l("drawWorkId", 0);
        Work w = id > 0 ? own(u, id, Store.TYPE_FIGURE) : s.newWork(u.id, Store.TYPE_FIGURE);
        w.title = title;
        w.inputUrl = url;
        if (w.styleId == 0) w.styleId = s.newStyleId();
        s.start(w);
        return map("createTime", Store.time(w.created), "drawWorkId", w.id, "watermarkSecurityCode", "");
    }

    private Object createClone(Req r, User u) {
        String title = r.s("workTitle");
        if (title.isEmpty()) throw new Fail(0, "请输入声音名称");
        JSONObject prompt;
        try {
            prompt = JSON.parseObject(r.raw("inputPrompt"));
        } catch (RuntimeException e) {
            prompt = null;
        }
        JSONArray dtos = prompt == null ? null : prompt.getJSONArray("soundCloneInfoDataDtos");
        if (dtos == null) throw new Fail(0, "录音数据有误，请重新录制");
        Set<Integer> passed = new HashSet<>();
        for (Object o : dtos) {
            JSONObject d = (JSONObject) o;
            String up = uploadId(String.valueOf(d.getString("audioUrl")));
            if (d.getIntValue("isSuccess") == 1 && up != null && Boolean.TRUE.equals(s.lineChecks.get(up))) {
                passed.add(d.getIntValue("audioId"));
            }
        }
        for (Object line : demoLines(r)) {
            if (!passed.contains((Integer) ((Map<?, ?>) line).get("audioId"))) throw new Fail(0, "还有录音未通过检测，请完成全部朗读");
        }
        long id = r.l("drawWorkId", 0);
        Work w = s.works.get(id);
        if (w == null || w.userId != u.id || w.type != Store.TYPE_CLONE) w = s.newWork(u.id, Store.TYPE_CLONE);
        else if (s.status(w) != Store.UNPAID && w.status != Store.FAILED) throw new Fail(0, "该声音已在训练或已完成");
        w.title = title;
        w.image = r.s("workInputImage");
        w.prompt = r.raw("inputPrompt");
        w.status = Store.UNPAID; // trained once its order is paid
        w.failMsg = null;
        return "提交成功";
    }

    private Object detect(Req r, User u) {
        int audioId = r.i("audioId", -1);
        Map<?, ?> line = null;
        for (Object o : demoLines(r)) if (((Map<?, ?>) o).get("audioId").equals(audioId)) line = (Map<?, ?>) o;
        if (line == null) throw new Fail(0, "参考语不存在");
        String url = r.s("audioUrl"), up = uploadId(url);
        if (up == null) throw new Fail(0, "音频不存在，请重新上传");
        Media.Check c = Media.checkLine(s.uploads.get(up).data);
        s.lineChecks.put(up, c.pass());
        return map("audioId", audioId, "audioUrl", url, "text", line.get("text"), "demoAudio", line.get("demoAudio"),
                "isPass", c.pass() ? 1 : 0, "pass", c.pass(), "reason", c.pass() ? "检测通过" : c.reason());
    }

    private Object remove(User u, String ids) {
        int n = 0;
        for (String id : ids.split(",")) {
            try {
                Work w = s.works.get(Long.parseLong(id.trim()));
                if (w != null && w.userId == u.id && s.works.remove(w.id) != null) n++;
            } catch (NumberFormatException e) {
                // skip it
            }
        }
        if (n == 0) throw new Fail(0, "作品不存在");
        return "删除成功";
    }

    // ---- orders and payment

    private Object memberOrder(Req r, User u) {
        JSONObject card = card("memberOfOpenedProductId", r.l("memberOfOpenedProductId", -1));
        if (card == null) throw new Fail(0, "会员套餐不存在");
        int count = r.i("productCount", 1);
        if (count < 1 || count > 12) throw new Fail(0, "购买数量有误");
        Order o = newOrder(u, "M", "member", card.getString("title"), card.getDoubleValue("price"));
        o.productId = card.getLongValue("memberOfOpenedProductId");
        o.count = count;
        o.amount = cents(o.price * count) / 100.0;
        return map("orderNumber", o.no, "orderStatus", 0, "orderTitle", o.title, "productCount", count,
                "productPrice", o.price, "totalMoney", o.amount);
    }

    private Object mallOrder(Req r, User u, int type, String subject, double price) {
        Work w = own(u, r.l("drawWorkId", 0), type);
        if (s.status(w) != Store.UNPAID) throw new Fail(0, "该作品无需支付");
        Order o = w.tradeNo == null ? null : s.orders.get(w.tradeNo);
        if (o == null || o.paid) {
            o = newOrder(u, "T", "mall", subject + "-" + w.title, price);
            o.workId = w.id;
            w.tradeNo = o.no;
        }
        return orderInfo(r, o);
    }

    private Order newOrder(User u, String prefix, String kind, String title, double price) {
        Order o = new Order();
        o.no = s.seq(prefix);
        o.kind = kind;
        o.userId = u.id;
        o.title = title;
        o.price = o.amount = price;
        o.created = System.currentTimeMillis();
        s.orders.put(o.no, o);
        return o;
    }

    private Map<String, Object> orderInfo(Req r, Order o) {
        return map("buyerUserId", o.userId, "createTime", Store.time(o.created), "orderStatus", o.paid ? 1 : 0,
                "payMoney", o.amount, "payTime", Store.time(o.paidAt), "finishTime", Store.time(o.paidAt), "productImage", r.base + "media/avatar.png",
                "productSubject", o.title, "tradeNo", o.no);
    }

    private Order order(Req r, User u, String key, String kind) {
        Order o = s.orders.get(r.s(key));
        if (o == null || o.userId != u.id || !o.kind.equals(kind)) throw new Fail(0, "订单不存在");
        if (o.paid) throw new Fail(0, "订单已支付");
        return o;
    }

    private Object tran(Order o) {
        if (o.tranId == null) {
            o.tranId = s.seq("P");
            s.trans.put(o.tranId, o);
        }
        return map("tranOrderId", o.tranId, "payMoney", o.amount);
    }

    private Order tranOrder(Req r, User u) {
        Order o = s.trans.get(r.s("tranOrderId"));
        if (o == null || o.userId != u.id) throw new Fail(0, "支付订单不存在");
        if (o.paid) throw new Fail(0, "订单已支付");
        if (o.kind.equals("mall") && !s.works.containsKey(o.workId)) throw new Fail(0, "作品不存在");
        return o;
    }

    /** An order string for the Alipay client; the order stays unpaid (the app's Alipay stand-in never pays). */
    private Object alipay(Req r, User u) {
        Order o = tranOrder(r, u);
        String info = "app_id=local-stub&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + o.tranId
                + "&total_amount=" + String.format("%.2f", o.amount)
                + "&subject=" + URLEncoder.encode(o.title, StandardCharsets.UTF_8)
                + "&timestamp=" + URLEncoder.encode(Store.time(System.currentTimeMillis()), StandardCharsets.UTF_8);
        return map("payInfo", info, "tranOrderId", o.tranId);
    }

    private Object walletPay(Req r, User u) {
        Order o = tranOrder(r, u);
        if (cents(u.balance) < cents(o.amount)) throw new Fail(0, "余额不足，请选择其他支付方式");
        u.balance = (cents(u.balance) - cents(o.amount)) / 100.0;
        o.paid = true;
        o.paidAt = System.currentTimeMillis();
        if (o.kind.equals("member")) {
            JSONObject card = card("memberOfOpenedProductId", o.productId);
            long from = Math.max(o.paidAt, u.memberUntil);
            u.memberUntil = from + card.getLongValue("kbDayCount") * o.count * 86_400_000L;
            u.memberLevel = card.getIntValue("memberLevel");
            u.memberType = card.getIntValue("memberType");
        } else {
            Work w = s.works.get(o.workId);
            if (w != null && s.status(w) == Store.UNPAID) {
                if (w.styleId == 0) w.styleId = s.newStyleId();
                s.start(w); // training, then done after Store.PROCESS_MS
            }
        }
        return "支付成功";
    }

    static long cents(double amount) {
        return Math.round(amount * 100);
    }

    // ---- feedback

    private Object addFeedback(Req r, User u) {
        String content = r.s("content");
        if (content.isEmpty()) throw new Fail(0, "请输入反馈内容");
        if (content.codePointCount(0, content.length()) > 500) throw new Fail(0, "反馈内容不能超过500字");
        List<String> images = new ArrayList<>();
        for (String i : r.s("images").split(",")) if (!i.isBlank()) images.add(i.trim());
        if (images.size() > 4) throw new Fail(0, "最多上传4张图片");
        Store.Feedback f = new Store.Feedback();
        f.id = s.feedback.size() + 1;
        f.userId = u.id;
        f.created = System.currentTimeMillis();
        f.title = r.s("title");
        f.content = content;
        f.images = String.join(",", images);
        f.imageSize = images.size();
        s.feedback.add(f);
        return "提交成功";
    }

    private Object feedbackList(Req r, User u) {
        List<Object> out = new ArrayList<>();
        for (Store.Feedback f : s.feedback) {
            if (f.userId == u.id) {
                out.add(0, map("id", f.id, "userId", f.userId, "title", f.title, "content", f.content, "images", f.images,
                        "imageSize", f.imageSize, "createTime", Store.time(f.created), "replyState", 0));
            }
        }
        return page(out, r);
    }

    // ---- helpers

    /** One page of 10 (pageNo from 1); an empty page is code -1, which the app reads as "no data". */
    static List<Object> page(List<?> all, Req r) {
        int size = Math.max(1, r.i("pageSize", PAGE_SIZE)), from = (Math.max(1, r.i("pageNo", 1)) - 1) * size;
        if (from >= all.size()) throw new Fail(-1, "暂无数据");
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
