/*
 * Replacement for the app's own server (UrlCenter's base address, https://service.example/, which
 * cannot be had): a small working server written from the app's client (Internet, InternetRegular)
 * and its beans. Not the real server's code.
 */
package com.velvotor.cn.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement for the app's own server.
 * <p>
 * stubs/server: a JDK {@code com.sun.net.httpserver} server on 127.0.0.1 that speaks the protocol in
 * stubs/server/PROTOCOL.md (own endpoints: POST form, reply {"code","msg","data"}; media site and
 * rule file: GET, raw body). {@link #start()} starts it once per JVM on a free port, sets the system
 * property {@code velvotor.base_url} (which UrlCenter reads, so call it before UrlCenter is first
 * touched) and returns the base URL ending in "/". State lives in memory for the run: users keyed
 * by the uuid the server hands out at login (SMS code, QQ, WeChat), gold and sign-in, VIP state,
 * watch history, feedback, orders. SMS codes are not sent anywhere: the server writes them to
 * standard output, as an SMS gateway would send them ({@code [sms] to <phone>: 验证码 <code>}).
 * Payments answer unpaid: an order is recorded unpaid and grants nothing; only tests can settle one
 * ({@link #markPaidForTest}). One-click phone login always refuses (no SIM), Alipay authorisation
 * too (no Alipay here). Dramas come from the content SDK replacement's catalogue
 * (/com/bytedance/sdk/djx/dramas.json on the class path); the rule file and the rule list point the
 * app's scraping rules at a small search site on this server (site/...), built from the same
 * catalogue. Settings: {@link #setLatestVersion} (or the property velvotor.server.version; the
 * default is the manifest's versionCode, so no update dialog shows), velvotor.server.apk (the file
 * served as the offered version's package; without it the download answers 404), velvotor.server.service_phone,
 * {@link #setAd}. Try it by hand: run {@link #main} and curl the printed address, e.g.
 * {@code curl -d phone=13800138000 <base>tb-user-model/code/13800138000}.
 * Areas: {@link Accounts} (login, user info, history, feedback), {@link Gold} (sign-in, coins),
 * {@link Billing} (VIP, orders, Alipay, withdrawals), {@link Dramas} (catalogue lists, charts, media
 * site), {@link Rules} (rule list, rule file, search site).
 */
public final class AppServer {

    /** Every request runs under this lock, so the areas need no locking of their own. */
    static final Object LOCK = new Object();

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private static HttpServer server;
    private static String baseUrl;
    /** Each request and its answer go to standard output when velvotor.server.log is true (the start sets it). */
    private static boolean logRequests = Boolean.getBoolean("velvotor.server.log");

    static Clock clock = Clock.systemDefaultZone();

    private static String latestVersion;
    private static String latestUrl;

    /** AppAdsBean's data: a switch (0 = off) and a placement id ("" = keep the app's own) a slot. */
    private static final Map<String, Object> ADS = new LinkedHashMap<>();

    static {
        for (String slot : new String[]{"openScreen", "homeScreen", "playScreen", "skitInformation",
                "sliceInformation", "videoInformation", "draw", "inspirit", "banner"}) {
            ADS.put(slot, 1);
            ADS.put(slot + "Id", "");
        }
    }

    private AppServer() {
    }

    /**
     * Starts the server once per JVM on a free port of 127.0.0.1, sets velvotor.base_url and
     * returns the base URL ("http://127.0.0.1:port/"). Later calls return the same URL.
     */
    public static synchronized String start() {
        if (server != null) {
            return baseUrl;
        }
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            s.createContext("/", AppServer::handle);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "app-server");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(pool);
            // The dispatcher thread takes its daemon flag from the thread that starts it: start it
            // from a daemon thread so a running server never keeps a test JVM alive.
            Thread starter = new Thread(s::start, "app-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
            baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            System.setProperty("velvotor.base_url", baseUrl);
            return baseUrl;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("app server did not start", e);
        }
    }

    /** Starts the server, prints its base URL and keeps running (logging each request). */
    public static void main(String[] args) throws InterruptedException {
        logRequests = true;
        System.out.println(start());
        Thread.currentThread().join();
    }

    static String base() {
        return baseUrl;
    }

    // ------------------------------------------------------------------ settings and test hooks

    /**
     * The version the update check answers: a numeric version code and the APK address (null: a
     * download address on this server). Newer than the app's versionCode makes the app offer it.
     */
    public static void setLatestVersion(String versionCode, String apkUrl) {
        synchronized (LOCK) {
            latestVersion = versionCode;
            latestUrl = apkUrl;
        }
    }

    /** One ad slot of the ad switch reply, e.g. setAd("banner", 0, ""). */
    public static void setAd(String slot, int on, String placementId) {
        synchronized (LOCK) {
            if (!ADS.containsKey(slot)) {
                throw new IllegalArgumentException("no ad slot " + slot);
            }
            ADS.put(slot, on);
            ADS.put(slot + "Id", placementId == null ? "" : placementId);
        }
    }

    /** The clock behind every date and time the server uses (sign-in days, VIP expiry...). */
    public static void setClockForTest(Clock testClock) {
        synchronized (LOCK) {
            clock = testClock == null ? Clock.systemDefaultZone() : testClock;
        }
    }

    /** Settles an unpaid order and extends its user's VIP by the level's days. Tests only. */
    public static boolean markPaidForTest(String orderId) {
        synchronized (LOCK) {
            return Billing.markPaid(orderId);
        }
    }

    /** The id of the order created last (any user), or null. Tests only. */
    public static String lastOrderIdForTest() {
        synchronized (LOCK) {
            return Billing.lastOrderId();
        }
    }

    /** The SMS code currently valid for a phone, or null (the same code the log shows). Tests only. */
    public static String smsCodeForTest(String phone) {
        synchronized (LOCK) {
            return Accounts.pendingCode(phone);
        }
    }

    /** The search site's stream a player fetched last (site/stream/{id}/{n}.m3u8), or null. Tests only. */
    public static String lastStreamForTest() {
        synchronized (LOCK) {
            return Rules.lastStream;
        }
    }

    // ------------------------------------------------------------------ time

    static LocalDate today() {
        return LocalDate.now(clock);
    }

    static LocalDateTime now() {
        return LocalDateTime.now(clock).withNano(0);
    }

    // ------------------------------------------------------------------ HTTP

    /** One request: its path (no leading "/") and its fields (query and form body together). */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> fields;

        Req(String method, String path, Map<String, String> fields) {
            this.method = method;
            this.path = path;
            this.fields = fields;
        }

        String get(String name) {
            String v = fields.get(name);
            return v == null ? "" : v.trim();
        }

        int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** One reply: HTTP status, content type, body (for a file: what the log shows, and its bytes). */
    static final class Reply {
        final int status;
        final String type;
        final String body;
        final byte[] bytes;

        Reply(int status, String type, String body) {
            this(status, type, body, null);
        }

        Reply(int status, String type, String body, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.bytes = bytes;
        }
    }

    /** {"code":200,"msg":msg,"data":data}. */
    static Reply ok(Object data, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", msg);
        m.put("data", data);
        return json(m);
    }

    /** {"code":code,"msg":msg,"data":null}; the HTTP status stays 200, as the client reads the body. */
    static Reply fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", null);
        return json(m);
    }

    static Reply json(Object whole) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(whole));
    }

    static Reply text(int status, String type, String body) {
        return new Reply(status, type + "; charset=utf-8", body);
    }

    static Reply notLoggedIn() {
        return fail(401, "请先登录");
    }

    private static void handle(HttpExchange ex) throws IOException {
        Reply reply;
        String path = ex.getRequestURI().getRawPath();
        try {
            Map<String, String> fields = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), fields);
            byte[] body = readAll(ex.getRequestBody());
            if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), fields);
            }
            path = decode(path.startsWith("/") ? path.substring(1) : path);
            Req req = new Req(ex.getRequestMethod(), path, fields);
            synchronized (LOCK) {
                reply = route(req);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = fail(500, "服务器错误");
        }
        if (logRequests) {
            System.out.println("[server] " + ex.getRequestMethod() + " " + path + " -> " + reply.status + " "
                    + (reply.body.length() > 160 ? reply.body.substring(0, 160) + "..." : reply.body));
        }
        byte[] out = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Reply route(Req r) {
        String p = r.path;
        if (p.startsWith("tb-user-model/code/") || p.equals("tb-user-model/code")) {
            return Accounts.sendCode(r, p.substring(Math.min(p.length(), "tb-user-model/code/".length())));
        }
        if (p.startsWith("site/")) {
            return Rules.site(r, p.substring("site/".length()));
        }
        switch (p) {
            // accounts
            case "tb-user-model/login": return Accounts.login(r);
            case "youmeng/verifyToken": return Accounts.verifyToken(r);
            case "QQ/login": return Accounts.qqLogin(r);
            case "wx/login": return Accounts.wxLogin(r);
            case "tb-video-detail-model/signature": return Accounts.signature(r);
            case "tb-user-model/getInfo": return Accounts.info(r);
            case "tb-user-model/remove": return Accounts.remove(r);
            case "tb-device/insertDevice": return Accounts.device(r);
            case "Feedback/feedback": return Accounts.feedback(r);
            case "Feedback/feedbackUid": return Accounts.feedbackList(r);
            case "tb-search-history-model/searchhistory": return Accounts.addHistory(r);
            case "tb-search-history-model/gethistory": return Accounts.history(r);
            case "tb-search-history-model/deletehistory": return Accounts.deleteHistory(r);
            // gold
            case "tb-user-model/newStatus": return Gold.newcomer(r);
            case "tb-sign-model/newSgin": return Gold.signIn(r);
            case "tb-user-model/addcoins": return Gold.signInBonus(r);
            case "tb-user-model/frequency": return Gold.rewardVideo(r);
            case "tb-user-model/videoduration": return Gold.watchTime(r);
            case "tb-user-model/convert": return Gold.convert(r);
            case "tb-gold-model/selectGold": return Gold.records(r);
            // VIP, payment, Alipay
            case "tb-vip-model/list": return Billing.levels();
            case "tb-user-model/uservip": return Billing.vipState(r);
            case "tb-vip-model/select": return Billing.vipRecords(r);
            case "alipay/pay": return Billing.aliPay(r);
            case "weiXinPay/appWeChat": return Billing.wxPay(r);
            case "alipay/alilogin": return Billing.aliLogin(r);
            case "tb-user-model/getpayInfo": return Billing.boundAccount(r);
            case "alipay/cashwithdrawal": return Billing.withdraw(r);
            case "tb-payouts/getlist": return Billing.withdrawRecords(r);
            // dramas
            case "hit-video/newhotSearch": return Dramas.hotSearch();
            case "tb-hot-video-model/hotvideo": return Dramas.hotVideo(r);
            case "tb-video-detail-model/sendCategory": return Dramas.categories();
            case "tb-video-detail-model/sendCategoryId": return Dramas.byCategory(r);
            case "tb-charts-model/duanjv": return Dramas.chart(true);
            case "tb-charts-model/dianshijv":
            case "tb-charts-model/dongman":
            case "tb-charts-model/dianying":
            case "tb-charts-model/zongyi": return Dramas.chart(false);
            case "api.php/app/nav":
            case "api.php/app/nav/": return Dramas.mediaNav();
            case "api.php/app/qjvideo": return Dramas.mediaPage(r);
            // rules
            case "tb-search-rule-model/getlist": return Rules.ruleList();
            case "rule.json": return Rules.ruleFile(r);
            // service
            case "tb-serve/serveSelect": return servicePhone();
            case "QRCode/urlcode": return shareUrl(r);
            case "share": return sharePage(r);
            case "tb-app-ad/update": return update();
            case "tb-app-ad/ADS":
            case "app-update/AD": return ads();
            default:
                if (p.startsWith("download/")) {
                    return apk(p);
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("code", 404);
                m.put("msg", "接口不存在");
                m.put("data", null);
                return new Reply(404, "application/json; charset=utf-8", GSON.toJson(m));
        }
    }

    // ------------------------------------------------------------------ service endpoints

    private static Reply servicePhone() {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("servePhone", System.getProperty("velvotor.server.service_phone", "400-000-0000"));
        return ok(d, "");
    }

    /** The invite address: a page on this server naming the inviting user. */
    private static Reply shareUrl(Req r) {
        String uuid = r.get("uuid");
        return ok(base() + "share" + (uuid.isEmpty() ? "" : "?inviter=" + uuid), "");
    }

    private static Reply sharePage(Req r) {
        String inviter = Accounts.exists(r.get("inviter")) ? r.get("inviter") : "";
        return text(200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>邀请</title></head><body>"
                + "<h1>一起来看短剧</h1><p>" + (inviter.isEmpty() ? "下载应用,海量短剧免费看" : "你的好友 " + inviter + " 邀请你一起看短剧")
                + "</p><p>片库共 " + Dramas.all().size() + " 部短剧</p></body></html>");
    }

    private static String offeredVersion() {
        return latestVersion != null ? latestVersion
                : System.getProperty("velvotor.server.version", manifestVersionCode());
    }

    private static Reply update() {
        Map<String, Object> d = new LinkedHashMap<>();
        String version = offeredVersion();
        d.put("version", version);
        d.put("url", latestUrl != null ? latestUrl : base() + "download/app-" + version + ".apk");
        return ok(d, "");
    }

    /** download/app-{offered version}.apk: the file the property velvotor.server.apk names; else 404. */
    private static Reply apk(String path) {
        String file = System.getProperty("velvotor.server.apk", "");
        if (file.isEmpty() || !path.equals("download/app-" + offeredVersion() + ".apk") || !Files.isRegularFile(Paths.get(file))) {
            return text(404, "text/plain", "安装包不存在");
        }
        try {
            byte[] data = Files.readAllBytes(Paths.get(file));
            return new Reply(200, "application/vnd.android.package-archive", file + " (" + data.length + " bytes)", data);
        } catch (IOException e) {
            e.printStackTrace();
            return text(500, "text/plain", "安装包读取失败");
        }
    }

    private static Reply ads() {
        Map<String, Object> d = new LinkedHashMap<>(ADS);
        d.put("time", now().format(TIME));
        return ok(d, "");
    }

    /** The app's own versionCode (src/main/AndroidManifest.xml when run from the project), else "1". */
    private static String manifestVersionCode() {
        Path manifest = Paths.get("src", "main", "AndroidManifest.xml");
        try {
            if (Files.isRegularFile(manifest)) {
                Matcher m = Pattern.compile("android:versionCode=\"(\\d+)\"")
                        .matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
                if (m.find()) {
                    return m.group(1);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "1";
    }

    // ------------------------------------------------------------------ helpers

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** name=value pairs joined by "&amp;"; values are URL-decoded (raw UTF-8 text passes as it is). */
    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(name, value);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
