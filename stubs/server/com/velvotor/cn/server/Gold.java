/*
 * Replacement for the app's own server: gold (newcomer gift, daily sign-in, reward videos, watch
 * time, conversion to balance) and its records. Not the real server's code.
 */
package com.velvotor.cn.server;

import com.velvotor.cn.server.Accounts.User;
import com.velvotor.cn.server.AppServer.Reply;
import com.velvotor.cn.server.AppServer.Req;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

final class Gold {

    static final int NEWCOMER_GIFT = 5000;
    /** Days after sign-up during which the newcomer gift can be taken (the welfare page's newcomer mode). */
    static final int NEWCOMER_DAYS = 7;
    static final int REWARD_VIDEOS_A_DAY = 10;
    static final int MAX_REWARD = 10000;
    /** Gold for the 1st..7th consecutive day of signing in. */
    static final int[] SIGN_IN_GOLD = {100, 200, 300, 400, 500, 600, 1000};
    /** 10000 gold make 1 yuan, so 100 gold a cent. */
    static final int GOLD_PER_CENT = 100;

    /** Minutes watched in a day and the gold each milestone brings (the welfare page's tiers). */
    private static final Map<Integer, Integer> MILESTONES = new LinkedHashMap<>();

    static {
        MILESTONES.put(1, 66);
        MILESTONES.put(5, 188);
        MILESTONES.put(15, 266);
        MILESTONES.put(30, 488);
        MILESTONES.put(60, 688);
        MILESTONES.put(120, 888);
        MILESTONES.put(150, 1088);
    }

    private Gold() {
    }

    /** The consecutive days as they stand today: kept when the last sign-in was today or yesterday. */
    static int currentStreak(User u) {
        LocalDate today = AppServer.today();
        if (u.signDate == null || u.signDate.isBefore(today.minusDays(1))) {
            return 0;
        }
        return u.signIn;
    }

    /** tb-user-model/newStatus: the newcomer gift, once an account, in its first days. */
    static Reply newcomer(Req r) {
        User u = Accounts.user(r);
        if (u == null) {
            return AppServer.notLoggedIn();
        }
        if (u.newStatus != 0) {
            return AppServer.fail(400, "已领取");
        }
        if (!AppServer.today().isBefore(u.created.plusDays(NEWCOMER_DAYS))) {
            return AppServer.fail(400, "新人福利已过期");
        }
        u.newStatus = 1;
        u.addGold(NEWCOMER_GIFT, "新人福利");
        return AppServer.ok(null, "领取成功,金币+" + NEWCOMER_GIFT);
    }

    /** tb-sign-model/newSgin: once a day; the streak grows on consecutive days, up to 7, then starts again. */
    static Reply signIn(Req r) {
        User u = Accounts.user(r);
        if (u == null) {
            return AppServer.notLoggedIn();
        }
        LocalDate today = AppServer.today();
        if (today.equals(u.signDate)) {
            return AppServer.fail(400, "今日已签到");
        }
        int streak = currentStreak(u);
        u.signIn = streak >= 7 ? 1 : streak + 1;
        u.signDate = today;
        u.signRecords.add(today);
        int gold = SIGN_IN_GOLD[u.signIn - 1];
        u.addGold(gold, "第" + u.signIn + "天签到");
        return AppServer.ok(null, "签到成功,金币+" + gold);
    }

    /** tb-user-model/addcoins: after the sign-in reward video, today's sign-in gold once more. */
    static Reply signInBonus(Req r) {
        User u = Accounts.user(r);
        if (u == null) {
            return AppServer.notLoggedIn();
        }
        LocalDate today = AppServer.today();
        if (!today.equals(u.signDate)) {
            return AppServer.fail(400, "今日还未签到");
        }
        if (today.equals(u.signBonusDate)) {
            return AppServer.fail(400, "今日已领取签到翻倍");
        }
        u.signBonusDate = today;
        int gold = SIGN_IN_GOLD[u.signIn - 1];
        u.addGold(gold, "签到翻倍");
        return AppServer.ok(null, "金币+" + gold);
    }

    /** tb-user-model/frequency: one rewarded video (10 a day) and the gold it earned. */
    static Reply rewardVideo(Req r) {
        User u = Accounts.user(r);
        if (u == null) {
            return AppServer.notLoggedIn();
        }
        int gold = r.getInt("gold", -1);
        if (gold <= 0 || gold > MAX_REWARD) {
            return AppServer.fail(400, "金币数量不正确");
        }
        u.rollDay();
        if (u.rewardVideos >= REWARD_VIDEOS_A_DAY) {
            return AppServer.fail(400, "今日次数已用完");
        }
        u.rewardVideos++;
        u.addGold(gold, "看视频奖励");
        return AppServer.ok(null, "金币+" + gold);
    }

    /**
     * tb-user-model/videoduration: the minutes watched today; each milestone reached brings its gold
     * once a day (the server's table decides, not the client's figure).
     */
    static Reply watchTime(Req r) {
        User u = Accounts.user(r);
        if (u == null) {
            return AppServer.notLoggedIn();
        }
        int minutes = r.getInt("duration", -1);
        if (minutes < 0 || minutes > 24 * 60) {
            return AppServer.fail(400, "时长不正确");
        }
        u.rollDay();
        u.duration = Math.max(u.duration, minutes);
        int earned = 0;
        for (Map.Entry<Integer, Integer> m : MILESTONES.entrySet()) {
            if (u.duration >= m.getKey() && u.milestones.add(m.getKey())) {
                u.addGold(m.getValue(), "观看" + m.getKey() + "分钟");
                earned += m.getValue();
            }
        }
        return AppServer.ok(null, earned > 0 ? "金币+" + earned : "");
    }

    /** tb-user-model/convert: whole hundreds of gold into balance (10000 gold = 1 yuan). */
    static Reply convert(Req r) {
        User u = Accounts.user(r.get("uuid").isEmpty() ? r.get("id") : r.get("uuid"));
        if (u == null) {
            return AppServer.notLoggedIn();
        }
        long cents = u.gold / GOLD_PER_CENT;
        if (cents <= 0) {
            return AppServer.fail(400, "金币不足");
        }
        int used = (int) (cents * GOLD_PER_CENT);
        u.addGold(-used, "兑换余额");
        u.surplusCents += cents;
        return AppServer.ok(null, "兑换成功," + used + "金币兑换" + Billing.yuan(cents) + "元");
    }

    /** tb-gold-model/selectGold. */
    static Reply records(Req r) {
        User u = Accounts.user(r);
        if (u == null) {
            return AppServer.notLoggedIn();
        }
        return AppServer.ok(new ArrayList<>(u.goldRecords), "");
    }
}
