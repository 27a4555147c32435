/*
 * Replacement for the app's own server: accounts (SMS code, phone/QQ/WeChat login, user info,
 * removal, devices), feedback and watch history. Not the real server's code.
 */
package com.velvotor.cn.server;

import com.velvotor.cn.server.AppServer.Reply;
import com.velvotor.cn.server.AppServer.Req;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Users keyed by the uuid the server hands out at their first login; each way in (phone, QQ openid,
 * WeChat openid or code) maps to one user.
 */
final class Accounts {

    static final SecureRandom RANDOM = new SecureRandom();

    /** How long an SMS code stays valid. */
    private static final int CODE_MINUTES = 5;
    /** Wrong tries after which a code is void. */
    private static final int CODE_TRIES = 5;

    /** The key of the DJX login signatures; new each run. */
    private static final byte[] SIGN_KEY = new byte[32];

    static {
        RANDOM.nextBytes(SIGN_KEY);
    }

    /** One user's state. The lists hold reply-shaped maps, newest first. */
    static final class User {
        final String id;
        final LocalDate created;
        String phone;
        String qqOpenid;
        String wxOpenid;
        String nickname = "";
        String head = "";

        int gold;
        long surplusCents;
        double ratio = 1.0;
        int newStatus;
        int signIn;
        LocalDate signDate;
        LocalDate signBonusDate;
        final List<LocalDate> signRecords = new ArrayList<>();

        /** The day the counters below belong to; they restart each day. */
        LocalDate counterDay;
        int duration;
        int rewardVideos;
        final Set<Integer> milestones = new HashSet<>();

        int withdrawal;
        LocalDateTime vipEnd;
        String alipayAccount;
        String alipayUserId;

        final List<Map<String, Object>> goldRecords = new ArrayList<>();
        final List<Map<String, Object>> vipRecords = new ArrayList<>();
        final List<Map<String, Object>> withdrawRecords = new ArrayList<>();
        final List<Map<String, Object>> history = new ArrayList<>();
        final List<Map<String, String>> devices = new ArrayList<>();

        User(String id, LocalDate created) {
            this.id = id;
            this.created = created;
        }

        /** Starts a new day's counters when the day has changed. */
        void rollDay() {
            LocalDate today = AppServer.today();
            if (!today.equals(counterDay)) {
                counterDay = today;
                duration = 0;
                rewardVideos = 0;
                milestones.clear();
            }
        }

        void addGold(int amount, String type) {
            gold += amount;
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("type", type);
            rec.put("gold", amount);
            rec.put("time", AppServer.now().format(AppServer.TIME));
            goldRecords.add(0, rec);
        }
    }

    private static final class SmsCode {
        final String code;
        final LocalDateTime expires;
        int wrongTries;

        SmsCode(String code, LocalDateTime expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private static final Map<String, User> USERS = new LinkedHashMap<>();
    private static final Map<String, String> BY_PHONE = new HashMap<>();
    private static final Map<String, String> BY_QQ = new HashMap<>();
    private static final Map<String, String> BY_WX = new HashMap<>();
    private static final Map<String, SmsCode> CODES = new HashMap<>();
    /** Feedback of every user (uuid "" = not logged in), newest first. */
    private static final List<Map<String, String>> FEEDBACK = new ArrayList<>();

    private Accounts() {
    }

    /** The user the request's uuid names, or null. */
    static User user(Req r) {
        return user(r.get("uuid"));
    }

    static User user(String uuid) {
        return uuid == null || uuid.isEmpty() ? null : USERS.get(uuid);
    }

    static boolean exists(String uuid) {
        return user(uuid) != null;
    }

    static String pendingCode(String phone) {
        SmsCode c = CODES.get(phone);
        return c == null || c.expires.isBefore(AppServer.now()) ? null : c.code;
    }

    private static User create() {
        String id;
        do {
            id = String.valueOf(1_000_000_000L + (long) (RANDOM.nextDouble() * 9_000_000_000L));
        } while (USERS.containsKey(id));
        User u = new User(id, AppServer.today());
        u.rollDay();
        USERS.put(id, u);
        return u;
    }

    private static boolean isPhone(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }

    // ------------------------------------------------------------------ login

    /** tb-user-model/code/{phone}: issues a 6-digit code and "sends" it through the log. */
    static Reply sendCode(Req r, String pathPhone) {
        String phone = pathPhone.isEmpty() ? r.get("phone") : pathPhone.trim();
        if (!isPhone(phone)) {
            return AppServer.fail(400, "手机号格式错误");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        CODES.put(phone, new SmsCode(code, AppServer.now().plusMinutes(CODE_MINUTES)));
        System.out.println("[sms] to " + phone + ": 验证码 " + code + ", " + CODE_MINUTES + "分钟内有效");
        return AppServer.ok(null, "验证码已发送");
    }

    /** tb-user-model/login: phone + code; the code is used up; the user is created on first login. */
    static Reply login(Req r) {
        String phone = r.get("phone");
        String code = r.get("code");
        if (!isPhone(phone)) {
            return AppServer.fail(400, "手机号格式错误");
        }
        SmsCode sent = CODES.get(phone);
        if (sent == null || code.isEmpty()) {
            return AppServer.fail(400, "请先获取验证码");
        }
        if (sent.expires.isBefore(AppServer.now())) {
            CODES.remove(phone);
            return AppServer.fail(400, "验证码已过期,请重新获取");
        }
        if (!sent.code.equals(code)) {
            if (++sent.wrongTries >= CODE_TRIES) {
                CODES.remove(phone);
                return AppServer.fail(400, "验证码错误次数过多,请重新获取");
            }
            return AppServer.fail(400, "验证码错误");
        }
        CODES.remove(phone);
        String id = BY_PHONE.get(phone);
        User u = id == null ? null : USERS.get(id);
        if (u == null) {
            u = create();
            u.phone = phone;
            u.nickname = phone.substring(0, 3) + "****" + phone.substring(7);
            BY_PHONE.put(phone, u.id);
        }
        u.rollDay();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("success", true);
        d.put("duration", u.duration);
        d.put("id", u.id);
        return AppServer.ok(d, "登录成功");
    }

    /** youmeng/verifyToken: one-click login needs the carrier's gateway and a SIM; neither is here. */
    static Reply verifyToken(Req r) {
        return AppServer.fail(400, "一键登录不可用");
    }

    /** QQ/login: the user is the QQ openid's (the access token cannot be checked here). */
    static Reply qqLogin(Req r) {
        String openid = r.get("openid");
        if (openid.isEmpty()) {
            return AppServer.fail(400, "QQ登录失败:缺少openid");
        }
        return socialLogin(BY_QQ, openid, "QQ用户", true);
    }

    /** wx/login: the user is the WeChat openid's, or the authorisation code's when no openid is sent. */
    static Reply wxLogin(Req r) {
        String key = r.get("openid").isEmpty() ? r.get("code") : r.get("openid");
        if (key.isEmpty()) {
            return AppServer.fail(400, "微信登录失败:缺少code");
        }
        return socialLogin(BY_WX, key, "微信用户", false);
    }

    private static Reply socialLogin(Map<String, String> index, String key, String namePrefix, boolean qq) {
        String id = index.get(key);
        User u = id == null ? null : USERS.get(id);
        if (u == null) {
            u = create();
            if (qq) {
                u.qqOpenid = key;
            } else {
                u.wxOpenid = key;
            }
            u.nickname = namePrefix + key.substring(Math.max(0, key.length() - 4));
            index.put(key, u.id);
        }
        u.rollDay();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("nickname", u.nickname);
        d.put("head", u.head);
        d.put("gold", u.gold);
        d.put("surplus", Billing.yuan(u.surplusCents).toPlainString());
        d.put("id", u.id);
        d.put("duration", u.duration);
        return AppServer.ok(d, "登录成功");
    }

    /** tb-video-detail-model/signature: the user's DJX login signature (an HMAC of the uuid). */
    static Reply signature(Req r) {
        User u = user(r);
        if (u == null) {
            return AppServer.notLoggedIn();
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIGN_KEY, "HmacSHA256"));
            byte[] h = mac.doFinal(u.id.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                hex.append(String.format("%02x", h[i]));
            }
            return AppServer.ok("sig-" + u.id + "-" + hex, "");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** tb-user-model/getInfo: UserInfoBean's fields. */
    static Reply info(Req r) {
        User u = user(r);
        if (u == null) {
            return AppServer.notLoggedIn();
        }
        u.rollDay();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("gold", u.gold);
        d.put("surplus", Billing.yuan(u.surplusCents).toPlainString());
        d.put("ratio", u.ratio);
        d.put("createTime", u.created.format(AppServer.DATE));
        d.put("newStatus", u.newStatus);
        d.put("signIn", Gold.currentStreak(u));
        d.put("signTime", u.signDate == null ? "" : u.signDate.format(AppServer.DATE));
        List<Map<String, String>> records = new ArrayList<>();
        for (LocalDate day : u.signRecords) {
            Map<String, String> rec = new LinkedHashMap<>();
            rec.put("signTime", day.format(AppServer.DATE));
            records.add(rec);
        }
        d.put("sginrecord", records);
        d.put("duration", u.duration);
        d.put("frequency", Gold.REWARD_VIDEOS_A_DAY - u.rewardVideos);
        d.put("withdrawal", u.withdrawal);
        d.put("vipEndTime", u.vipEnd == null ? "" : u.vipEnd.format(AppServer.TIME));
        return AppServer.ok(d, "");
    }

    /** tb-user-model/remove: deletes the account and every way into it. */
    static Reply remove(Req r) {
        User u = user(r);
        if (u == null) {
            return AppServer.notLoggedIn();
        }
        USERS.remove(u.id);
        BY_PHONE.values().remove(u.id);
        BY_QQ.values().remove(u.id);
        BY_WX.values().remove(u.id);
        Iterator<Map<String, String>> it = FEEDBACK.iterator();
        while (it.hasNext()) {
            if (u.id.equals(it.next().get("uuid"))) {
                it.remove();
            }
        }
        return AppServer.ok(null, "账号已注销");
    }

    /** tb-device/insertDevice: keeps the fields the client sends about its device. */
    static Reply device(Req r) {
        User u = user(r);
        if (u == null) {
            return AppServer.notLoggedIn();
        }
        Map<String, String> d = new LinkedHashMap<>(r.fields);
        d.remove("uuid");
        d.put("time", AppServer.now().format(AppServer.TIME));
        u.devices.add(0, d);
        return AppServer.ok(null, "上传成功");
    }

    // ------------------------------------------------------------------ feedback

    static Reply feedback(Req r) {
        String text = r.get("userText");
        if (text.isEmpty()) {
            return AppServer.fail(400, "请填写反馈内容");
        }
        if (text.length() > 500) {
            return AppServer.fail(400, "反馈内容不能超过500字");
        }
        Map<String, String> f = new LinkedHashMap<>();
        f.put("uuid", exists(r.get("uuid")) ? r.get("uuid") : "");
        f.put("userPhoneName", r.get("userPhoneName"));
        f.put("userTime", AppServer.now().format(AppServer.TIME));
        f.put("userText", text);
        FEEDBACK.add(0, f);
        return AppServer.ok(null, "提交成功,感谢您的反馈");
    }

    static Reply feedbackList(Req r) {
        User u = user(r);
        if (u == null) {
            return AppServer.notLoggedIn();
        }
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> f : FEEDBACK) {
            if (u.id.equals(f.get("uuid"))) {
                Map<String, String> item = new LinkedHashMap<>(f);
                item.remove("uuid");
                list.add(item);
            }
        }
        return AppServer.ok(list, "");
    }

    // ------------------------------------------------------------------ watch history

    private static final String[] HISTORY_FIELDS = {"videoname", "address", "source", "picture", "vhref", "vlength",
            "vsource", "vtext"};

    /** tb-search-history-model/searchhistory: one entry a title, moved to the front when watched again. */
    static Reply addHistory(Req r) {
        User u = user(r);
        if (u == null) {
            return AppServer.notLoggedIn();
        }
        String name = r.get("videoname");
        if (name.isEmpty()) {
            return AppServer.fail(400, "缺少片名");
        }
        u.history.removeIf(h -> name.equals(h.get("videoname")));
        Map<String, Object> h = new LinkedHashMap<>();
        for (String field : HISTORY_FIELDS) {
            h.put(field, r.get(field));
        }
        h.put("route", Math.max(0, r.getInt("route", 0)));
        h.put("episodes", Math.max(0, r.getInt("episodes", 0)));
        h.put("time", AppServer.now().format(AppServer.TIME));
        u.history.add(0, h);
        Dramas.noteInterest(name);
        return AppServer.ok(null, "");
    }

    static Reply history(Req r) {
        User u = user(r);
        if (u == null) {
            return AppServer.notLoggedIn();
        }
        return AppServer.ok(new ArrayList<>(u.history), "");
    }

    static Reply deleteHistory(Req r) {
        User u = user(r);
        if (u == null) {
            return AppServer.notLoggedIn();
        }
        u.history.clear();
        return AppServer.ok(null, "已清空");
    }
}
