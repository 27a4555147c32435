/*
 * Replacement for the app's own server: VIP levels and state, pay orders (billing: recorded unpaid,
 * nothing granted), VIP records, the Alipay account and withdrawal requests. Not the real server's
 * code.
 */
package com.velvotor.cn.server;

import com.velvotor.cn.server.Accounts.User;
import com.velvotor.cn.server.AppServer.Reply;
import com.velvotor.cn.server.AppServer.Req;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Billing {

    /** One VIP level (LevelBean's fields); state 2 = offered first, 1 = offered, 0 = hidden. */
    private static final class Level {
        final int id;
        final int days;
        final long priceCents;
        final String privilege;
        final int state;

        Level(int id, int days, long priceCents, String privilege, int state) {
            this.id = id;
            this.days = days;
            this.priceCents = priceCents;
            this.privilege = privilege;
            this.state = state;
        }
    }

    private static final List<Level> LEVELS = new ArrayList<>();

    static {
        LEVELS.add(new Level(1, 7, 1200, "周卡会员", 1));
        LEVELS.add(new Level(2, 30, 2500, "月卡会员", 2));
        LEVELS.add(new Level(3, 90, 6800, "季卡会员", 2));
        LEVELS.add(new Level(4, 365, 19800, "年卡会员", 2));
    }

    private static final class Order {
        final String id;
        final String uuid;
        final Level level;
        final String channel;
        final LocalDateTime created;
        boolean paid;

        Order(String id, String uuid, Level level, String channel, LocalDateTime created) {
            this.id = id;
            this.uuid = uuid;
            this.level = level;
            this.channel = channel;
            this.created = created;
        }
    }

    private static final Map<String, Order> ORDERS = new LinkedHashMap<>();
    private static String lastOrderId;

    /** The withdrawal amounts the app offers, in yuan as it sends them. */
    private static final String[] WITHDRAW_TIERS = {"0.3", "1", "15", "20", "30"};

    private Billing() {
    }

    /** Cents as a yuan amount with two decimals (e.g. 30 gives 0.30). */
    static BigDecimal yuan(long cents) {
        return BigDecimal.valueOf(cents, 2);
    }

    /** A yuan amount as the client sends it ("0.3", "25.0") in cents, or -1. */
    private static long cents(String yuan) {
        try {
            return new BigDecimal(yuan).setScale(2, RoundingMode.UNNECESSARY).unscaledValue().longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String serial(String prefix) {
        return prefix + AppServer.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", Accounts.RANDOM.nextInt(10000));
    }

    // ------------------------------------------------------------------ VIP

    static Reply levels() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Level l : LEVELS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", l.id);
            m.put("datetime", l.days);
            m.put("price", yuan(l.priceCents));
            m.put("privilege", l.privilege);
            m.put("state", l.state);
            list.add(m);
        }
        return AppServer.ok(list, "");
    }

    /** tb-user-model/uservip: VIP while the paid time has not run out. */
    static Reply vipState(Req r) {
        User u = Accounts.user(r);
        if (u == null) {
            return AppServer.notLoggedIn();
        }
        boolean vip = u.vipEnd != null && u.vipEnd.isAfter(AppServer.now());
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("isVip", vip ? 1 : 0);
        d.put("endTime", vip ? u.vipEnd.format(AppServer.TIME) : "");
        return AppServer.ok(d, "");
    }

    static Reply vipRecords(Req r) {
        User u = Accounts.user(r);
        if (u == null) {
            return AppServer.notLoggedIn();
        }
        return AppServer.ok(new ArrayList<>(u.vipRecords), "");
    }

    // ------------------------------------------------------------------ orders

    /** alipay/pay: the level named by title (or priced at price); recorded unpaid, answered unpaid. */
    static Reply aliPay(Req r) {
        User u = Accounts.user(r);
        if (u == null) {
            return AppServer.notLoggedIn();
        }
        Level level = findLevel(r.get("title"), cents(r.get("price")));
        if (level == null) {
            return AppServer.fail(400, "会员套餐不存在");
        }
        Order o = newOrder(u, level, "支付宝");
        return unpaid(o, "支付暂未开通");
    }

    /** weiXinPay/appWeChat (Internet_wxpay): the level priced at totalFee (fen); recorded unpaid. */
    static Reply wxPay(Req r) {
        User u = Accounts.user(r);
        if (u == null) {
            return AppServer.notLoggedIn();
        }
        Level level = findLevel(r.get("title"), r.getInt("totalFee", -1));
        if (level == null) {
            return AppServer.fail(400, "会员套餐不存在");
        }
        Order o = newOrder(u, level, "微信");
        return unpaid(o, "微信支付暂未开通");
    }

    private static Level findLevel(String title, long priceCents) {
        for (Level l : LEVELS) {
            if (!title.isEmpty() && l.privilege.equals(title)) {
                return l;
            }
        }
        for (Level l : LEVELS) {
            if (l.priceCents == priceCents) {
                return l;
            }
        }
        return null;
    }

    private static Order newOrder(User u, Level level, String channel) {
        Order o = new Order(serial("VO"), u.id, level, channel, AppServer.now());
        ORDERS.put(o.id, o);
        lastOrderId = o.id;
        return o;
    }

    /** Billing: there is no payment gateway, so the order stays unpaid and the reply says so. */
    private static Reply unpaid(Order o, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 403);
        m.put("msg", msg);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderId", o.id);
        d.put("paid", false);
        m.put("data", d);
        return AppServer.json(m);
    }

    static String lastOrderId() {
        return lastOrderId;
    }

    /** Settles an order: VIP runs from now (or from the current expiry) for the level's days. */
    static boolean markPaid(String orderId) {
        Order o = ORDERS.get(orderId);
        User u = o == null ? null : Accounts.user(o.uuid);
        if (o == null || o.paid || u == null) {
            return false;
        }
        o.paid = true;
        LocalDateTime now = AppServer.now();
        LocalDateTime from = u.vipEnd != null && u.vipEnd.isAfter(now) ? u.vipEnd : now;
        u.vipEnd = from.plusDays(o.level.days);
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("type", o.level.privilege);
        rec.put("day", String.valueOf(o.level.days));
        rec.put("money", yuan(o.level.priceCents).toPlainString());
        rec.put("rechargetime", now.format(AppServer.TIME));
        rec.put("orderId", o.id);
        rec.put("channel", o.channel);
        u.vipRecords.add(0, rec);
        return true;
    }

    // ------------------------------------------------------------------ Alipay account, withdrawals

    /**
     * alipay/alilogin: the Alipay sign-in, which cannot be had here, completes as a plain stand-in of it
     * does: it binds an account made for this user (kept once made) and answers it. No money moves
     * through it.
     */
    static Reply aliLogin(Req r) {
        User u = Accounts.user(r);
        if (u == null) {
            return AppServer.notLoggedIn();
        }
        if (u.alipayUserId == null) {
            String digits = String.format("%012d", Math.abs((long) u.id.hashCode()) % 1_000_000_000_000L);
            String tail = u.id.length() > 4 ? u.id.substring(u.id.length() - 4) : u.id;
            bindAlipay(u.id, "支付宝用户" + tail, "2088" + digits);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("account", u.alipayAccount);
        d.put("userId", u.alipayUserId);
        return AppServer.ok(d, "");
    }

    static boolean bindAlipay(String uuid, String account, String alipayUserId) {
        User u = Accounts.user(uuid);
        if (u == null || account == null || account.isEmpty() || alipayUserId == null || alipayUserId.isEmpty()) {
            return false;
        }
        u.alipayAccount = account;
        u.alipayUserId = alipayUserId;
        return true;
    }

    /** tb-user-model/getpayInfo: the bound account as display text, "" when none. */
    static Reply boundAccount(Req r) {
        User u = Accounts.user(r);
        if (u == null) {
            return AppServer.notLoggedIn();
        }
        return AppServer.ok(u.alipayAccount == null ? "" : u.alipayAccount, "");
    }

    /**
     * alipay/cashwithdrawal: to the bound Alipay account only; the amount leaves the balance and the
     * request is kept as pending (no payout gateway here), listed by tb-payouts/getlist. The app
     * sends userId only when it authorised on the same screen; without it the user's bound account
     * is meant (the screen allows a withdrawal once getpayInfo shows an account).
     */
    static Reply withdraw(Req r) {
        User u = Accounts.user(r);
        if (u == null) {
            return AppServer.notLoggedIn();
        }
        String userId = r.get("userId");
        if (u.alipayUserId == null || !userId.isEmpty() && !u.alipayUserId.equals(userId)) {
            return AppServer.fail(400, "请先授权支付宝");
        }
        String price = r.get("price");
        boolean tier = false;
        for (String t : WITHDRAW_TIERS) {
            tier |= t.equals(price);
        }
        long cents = cents(price);
        if (!tier || cents <= 0) {
            return AppServer.fail(400, "提现金额不正确");
        }
        boolean small = "0.3".equals(price);
        if (small && u.withdrawal == 1) {
            return AppServer.fail(400, "0.3元仅可提现一次");
        }
        if (u.surplusCents < cents) {
            return AppServer.fail(400, "余额不足");
        }
        u.surplusCents -= cents;
        if (small) {
            u.withdrawal = 1;
        }
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("orderNumber", serial("TX"));
        rec.put("account", u.alipayAccount);
        rec.put("money", yuan(cents).toPlainString());
        rec.put("time", AppServer.now().format(AppServer.TIME));
        rec.put("status", "审核中");
        u.withdrawRecords.add(0, rec);
        return AppServer.ok(null, "提现申请已提交,等待审核");
    }

    static Reply withdrawRecords(Req r) {
        User u = Accounts.user(r);
        if (u == null) {
            return AppServer.notLoggedIn();
        }
        return AppServer.ok(new ArrayList<>(u.withdrawRecords), "");
    }
}
