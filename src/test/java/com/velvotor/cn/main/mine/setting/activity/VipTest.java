/*
 * Covers the VIP screen's payment and the checks that read VIP state. openVip opens the screen
 * from 我的 and waits for the server's levels; toast waits up to 5 s for a given toast. Payment
 * never completes inside the app here, so the paid case settles the order through AppServer test
 * calls and then reopens the screen to see it. The temporary VIP test drives the drama player past
 * its ad page, then shifts Constants' temporary VIP time to end the window without waiting.
 */
package com.velvotor.cn.main.mine.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.velvotor.cn.AppTestBase;
import com.velvotor.cn.PhoneLogin;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.csj_dj.activity.SearchDramaDetailActivity;
import com.velvotor.cn.server.AppServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** VIP levels and payment, and the gates that read the VIP state. */
public class VipTest extends AppTestBase {

    private String text(String key) {
        TextView view = (TextView) host.find(key);
        return view == null ? "" : view.getText().toString();
    }

    private boolean toast(String text) {
        // Only the latest toast counts, so an earlier toast with the same text doesn't satisfy a
        // later wait.
        return host.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** 我的 → 立即开通, once the server's levels are listed. */
    private void openVip() {
        host.tap("我的");
        host.run(300);
        host.tap("tv_vip_renew");
        // The screen counts as open only once the monthly level's row from the server is shown.
        assertTrue(host.runUntil(() -> host.top() instanceof Activity_Vip && host.find("月卡会员") != null, 5000));
    }

    @Test
    public void unpaidOrderLeavesTheUserNonVip() {
        PhoneLogin.onWelfare(host, "13900001901");
        openVip();
        host.tap("iv_read");
        host.tap("tv_pay");
        // Both payment ways are refused with a toast, so no order gets paid.
        assertTrue("WeChat", toast("微信支付暂未开通"));
        host.tap("ll_zfb");
        host.tap("tv_pay");
        assertTrue("Alipay", toast("支付暂未开通"));
        host.run(500);
        // Neither the no-ad flag nor getVip may turn on from an unpaid order.
        assertFalse(Constants.USER_ISVIP_NO_AD);
        assertFalse(YcApp.getInstances().getVip());
        assertEquals("暂未开通会员", text("tv_uservip"));
    }

    @Test
    public void paidOrderMakesTheUserVip() {
        PhoneLogin.onWelfare(host, "13900001902");
        openVip();
        // The quarterly level, which the record below shows as 90 days.
        host.tap("季卡会员");
        host.tap("iv_read");
        host.tap("ll_zfb");
        host.tap("tv_pay");
        assertTrue(toast("支付暂未开通"));
        assertFalse(Constants.USER_ISVIP_NO_AD);

        // The test's own call settles the order, as a paid billing answer would.
        assertTrue(AppServer.markPaidForTest(AppServer.lastOrderIdForTest()));
        // Leaving and reopening makes the screen read the VIP state again after the order was
        // settled.
        host.back();
        host.run(300);
        host.tap("tv_vip_renew");
        // A paid quarterly order shows as expiring in 90 days.
        assertTrue(host.runUntil(() -> "90天后过期".equals(text("tv_uservip")), 5000));
        assertTrue(Constants.USER_ISVIP_NO_AD);
        host.tap("tv_vip_record");
        assertTrue(host.runUntil(() -> host.top() instanceof Activity_Vip_Record && host.find("季卡会员") != null, 5000));
        assertNotNull(host.find("(90天)"));
    }

    @Test
    public void temporaryVipFromARewardVideoSkipsAdPagesUntilItRunsOut() {
        PhoneLogin.onWelfare(host, "13900001903");
        host.tap("首页");
        host.run(1000);
        host.tap("总裁的契约前妻");
        assertTrue(host.runUntil(() -> host.top() instanceof SearchDramaDetailActivity && host.find("第1集") != null, 5000));
        // Four taps on next episode reach the position after episode 4, where the ad page is
        // inserted.
        for (int i = 0; i < 4; i++) {
            host.tap("下一集");
            host.run(300);
        }
        assertTrue("the ad page after episode 4, with the VIP bar",
                host.runUntil(() -> host.find("上滑继续观看短剧") != null && host.find("ll_vip") != null, 3000));
        host.tap("tv_look_reward");
        assertTrue(host.runUntil(() -> YcApp.getInstances().getVip(), 3000));
        // Waits 2.1 s of real time so the reward's aftermath ends before the player is used again.
        host.run(2100);

        // Going back one and forward again crosses the ad position a second time.
        host.tap("上一集");
        host.run(300);
        host.tap("下一集");
        assertTrue("no ad page while temporarily VIP", host.runUntil(() -> host.find("第5集") != null, 3000));

        // The reward was watched longer ago than the window the code sets.
        Constants.USER_ISVIP_TEMPORARY_LAST_TIME -= Constants.USER_ISVIP_TEMPORARY_TIME + 1;
        // Moving the last reward time back by the window plus one puts it one unit outside the
        // window, so getVip turns false.
        assertFalse(YcApp.getInstances().getVip());
        host.tap("上一集");
        host.run(300);
        host.tap("下一集");
        // With temporary VIP over, the ad page must appear again at the same position.
        assertTrue("the ad page is back", host.runUntil(() -> host.find("上滑继续观看短剧") != null, 3000));
        host.back();
    }
}
