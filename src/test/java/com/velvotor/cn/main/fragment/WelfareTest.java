/*
 * Drives the welfare tab and the wallet through the Host, with tests for the gated daily sign-in,
 * rewarded videos, the daily video limit, the coin exchange and withdrawal, and watch-time
 * counting. Each test logs in a fresh phone number through PhoneLogin, taps views by id name or
 * text, and polls with runUntil because server replies arrive on background threads. The server
 * clock can be shifted with AppServer.setClockForTest, and realClock puts it back after every
 * test. Screen text is read through text(), which never throws, so it can sit inside polling
 * conditions.
 */
package com.velvotor.cn.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import com.velvotor.cn.AppTestBase;
import com.velvotor.cn.PhoneLogin;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.csj_dj.activity.SearchDramaDetailActivity;
import com.velvotor.cn.csj_dj.utils.SpUtilAddSeconds;
import com.velvotor.cn.main.MainActivity;
import com.velvotor.cn.main.mine.setting.activity.Activity_AliPay_Withdraw;
import com.velvotor.cn.main.mine.setting.activity.Activity_AliPay_Withdraw_Record;
import com.velvotor.cn.server.AppServer;
import com.velvotor.cn.utils.SpManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** The 福利 tab and the wallet, driven as a user does. */
public class WelfareTest extends AppTestBase {

    @After
    public void realClock() {
        // Passing null brings back real time; as an @After method this runs even when a test fails
        // midway, so a clock shifted by one test never reaches the next.
        AppServer.setClockForTest(null);
    }

    private String text(String key) {
        TextView view = (TextView) host.find(key);
        // A missing view reads as an empty string rather than throwing, so conditions given to
        // runUntil can be polled before the view has been inflated.
        return view == null ? "" : view.getText().toString();
    }

    /** Leaves the tab and comes back, which makes it read the user's info again. */
    private void reopenWelfare() {
        // Switching to another tab and waiting 400 ms lets that switch finish before the welfare
        // tab is tapped again and refreshes.
        host.tap("我的");
        host.run(400);
        host.tap("福利");
    }

    @Test
    public void signInIsGatedAndCountsConsecutiveDays() {
        // The user is still logged out here, so tapping the sign-in button must open the login
        // dialog instead of signing in.
        PhoneLogin.start(host);
        host.tap("福利");
        host.run(300);
        host.tap("tv_sign_in7");
        assertNotNull("logged out, 签到 asks to log in", host.find("ll_login_phone"));

        // The account is made and signed in yesterday (server time), then the user comes back today.
        AppServer.setClockForTest(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(-1)));
        // The login goes through the dialog that the gated tap opened, while the server believes
        // it is one day earlier.
        PhoneLogin.fromDialog(host, "13900001601");
        host.tap("tv_sign_in7");
        // 100 gold is the balance after the first day's sign-in, made on the shifted clock.
        assertTrue(host.runUntil(() -> "100".equals(text("tv_gold")), 5000));
        assertEquals("yesterday's sign-in leaves today open", "签到", text("tv_sign_in7"));
        // The clock is restored before the second sign-in, so the server sees a new day and counts
        // this as the second consecutive day rather than a repeat.
        AppServer.setClockForTest(null);

        host.tap("tv_sign");
        assertTrue(host.runUntil(() -> "签到成功,金币+200".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue("SignInDialog", host.runUntil(() -> host.find("tv_ok") != null, 3000));
        host.tap("tv_ok");
        // Waits 2.5 s of real time so the work that follows the dialog can end before the tab is
        // left.
        host.run(2500);
        reopenWelfare();
        // 500 is traced as 100 from day 1, plus 200 for day 2, plus the same 200 again for its
        // doubling.
        assertTrue("day 2 and its doubling", host.runUntil(() -> "500".equals(text("tv_gold")), 5000));
        assertEquals("已签到", text("tv_sign_in7"));
        // Days one and two, both signed, are told apart from day three only by their text colour.
        assertEquals(Color.WHITE, ((TextView) host.find("tv_01")).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) host.find("tv_02")).getCurrentTextColor());
        assertEquals(Color.parseColor("#fe7328"), ((TextView) host.find("tv_03")).getCurrentTextColor());
    }

    @Test
    public void rewardVideoCreditsTheGoldTheCodeComputes() {
        PhoneLogin.onWelfare(host, "13900001602");
        // Starts the rewarded video; its reward shows in the gold dialog's tv_gold.
        host.tap("tv_look_and_get");
        // The reward stand-in reports an eCPM of 8.0, so price 800 × ratio 1.0 × 0.1 = 80.
        assertTrue(host.runUntil(() -> "80金币".equals(text("tv_gold")), 5000));
        host.tap("tv_ok");
        host.run(2100);
        reopenWelfare();
        assertTrue(host.runUntil(() -> "80".equals(text("tv_gold")), 5000));
        // The counter shows one of the ten daily rewarded videos used.
        assertEquals("金币拿到手软 (1/10)", text("tv_num"));
    }

    @Test
    public void aRewardVideoTheServerRefusesShowsWhyAndNoGold() {
        PhoneLogin.onWelfare(host, "13900001605");
        // The day's ten rewarded videos are used up, as the tab's own calls would.
        AtomicInteger used = new AtomicInteger();
        for (int i = 0; i < 10; i++) {
            // Each call goes straight to the server through Internet, using up the daily quota
            // without any screen.
            new Internet().frequency(80, new Internet.Listener() {
                @Override
                public void Success(String data, String msg) {
                    used.incrementAndGet();
                }

                @Override
                public void fail(int code, String msg) {
                }
            });
        }
        // The ten calls answer asynchronously, so the tap waits until every one has succeeded;
        // tapping earlier could still leave the quota open.
        assertTrue(host.runUntil(() -> used.get() == 10, 5000));
        host.tap("tv_look_and_get");
        assertTrue(host.runUntil(() -> "今日次数已用完".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A refused reward must not open the gold dialog, whose tv_ok button would otherwise be
        // found.
        assertNull("no gold dialog for gold not credited", host.find("tv_ok"));
    }

    @Test
    public void withdrawOfThePointThreeTierIsRecorded() {
        PhoneLogin.onWelfare(host, "13900001603");
        // The new-user gift is taken first so there are 5000 gold to exchange.
        host.tap("tv_gift50");
        assertTrue(host.runUntil(() -> "5000金币".equals(text("tv_gold")), 5000));
        host.tap("tv_ok");
        host.tap("tv_convert");
        // 5000 gold become 0.50, that is 10000 gold for one unit of balance.
        assertTrue(host.runUntil(() -> "兑换成功,5000金币兑换0.50元".equals(ShadowToast.getTextOfLatestToast()), 5000));
        host.tap("ll_gold");
        // The gold records screen must list both the gift and the exchange at once.
        assertTrue("both records on one screen", host.runUntil(() -> host.find("新人福利") != null && host.find("兑换余额") != null, 5000));
        host.back();
        host.tap("btn_wallet");
        // The screen first shows the bound account (none yet), as the user sees before authorising.
        assertTrue(host.runUntil(() -> host.top() instanceof Activity_AliPay_Withdraw && text("tv_auth").isEmpty(), 5000));
        host.tap("ll_get_alipay_info");
        assertTrue("authorised", host.runUntil(() -> text("tv_auth").startsWith("已授权: 支付宝用户"), 5000));
        // tv_01 picks the tier that the record at the end shows as 0.30.
        host.tap("tv_01");
        host.tap("tv_withdraw");
        // Withdrawing first plays a rewarded video, whose dialog must be dismissed before the
        // withdrawal goes on.
        assertTrue("the reward video first", host.runUntil(() -> host.find("tv_ok") != null, 3000));
        host.tap("tv_ok");
        assertTrue(host.runUntil(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        host.run(2100);
        // tv_right opens the withdrawal record screen.
        host.tap("tv_right");
        assertTrue(host.runUntil(() -> host.top() instanceof Activity_AliPay_Withdraw_Record
                && host.find("提现¥ 0.30元") != null, 5000));
    }

    @Test
    public void watchTimeCountsWhileADramaPlaysAndStopsWhenTheScreenLeaves() {
        PhoneLogin.onWelfare(host, "13900001604");
        // 59 seconds already watched today, so the first second of play completes minute 1.
        SpManager.startWrite(YcApp.getContext(), Constants.SP_NAME).putInt(SpUtilAddSeconds.getToday(), 59).commit();
        host.tap("首页");
        host.run(1000);
        host.tap("总裁的契约前妻");
        // A non-null SpUtilAddSeconds.timer means watch time is being counted.
        assertTrue(host.runUntil(() -> host.top() instanceof SearchDramaDetailActivity && SpUtilAddSeconds.timer != null, 5000));
        // 1.5 s of play takes the day's count from 59 seconds past 60, completing minute 1.
        host.run(1500);
        host.back();
        assertTrue(host.runUntil(() -> host.top() instanceof MainActivity, 3000));
        assertNull("paused when the screen left", SpUtilAddSeconds.timer);
        // The count is read once, then again after 1.5 s more; equal values show that nothing was
        // added once the detail screen closed.
        int seconds = SpManager.startRead(YcApp.getContext(), Constants.SP_NAME).getInt(SpUtilAddSeconds.getToday(), 0);
        host.run(1500);
        assertEquals(seconds, SpManager.startRead(YcApp.getContext(), Constants.SP_NAME).getInt(SpUtilAddSeconds.getToday(), 0));

        host.tap("福利");
        assertTrue("minute 1 reached: its 66 gold, the next milestone shown",
                host.runUntil(() -> "66".equals(text("tv_gold")), 5000));
        host.scrollTo("tv_again");
        // With minute 1 reached, the next milestone is four minutes further, at minute 5.
        assertEquals("再看4分钟领", text("tv_again"));

        host.tap("短剧");
        assertTrue("the 短剧 feed plays", host.runUntil(() -> SpUtilAddSeconds.timer != null, 3000));
        host.tap("福利");
        // Checked right after the tap, without waiting: leaving the feed must stop the timer at
        // once.
        assertNull("paused when the feed is left", SpUtilAddSeconds.timer);
    }
}
