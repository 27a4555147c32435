/*
 * Drives SearchDramaDetailActivity through the steps in DramaSteps. The first test covers the
 * description's expand and collapse, the speed and episode pickers, the more menu, and a favourite
 * made before login that is kept after it. The other two tests step with next through the free
 * episodes to the inserted page, then take either the reward path, which gives temporary VIP, or
 * the payment path, which must create a server order. next taps "下一集" and lets the app run after
 * each tap, so the counts below are steps through episodes and inserted pages.
 */
package com.velvotor.cn.csj_dj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.djx.DJXSdk;
import com.velvotor.cn.AppTestBase;
import com.velvotor.cn.R;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.server.AppServer;
import com.velvotor.cn.utils.SpManager;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * SearchDramaDetailActivity on the first drama of the feed (80 episodes, 5 free, 2 unlocked at a
 * time, inserted pages after episodes 4 and 10).
 */
public class DramaPlayerTest extends AppTestBase {

    /** A narrow screen with real text measuring, so that the description needs its "展开". */
    @Test
    @Config(qualifiers = "w200dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void overlayPickersMoreAndFavouriteThroughTheLoginBridge() {
        DramaSteps.openDramaTab(host);
        // As on a fresh device (the SDK's login outlives a test in this JVM).
        DJXSdk.service().logout(null);
        DramaSteps.enterDrama(host);
        assertEquals(DramaSteps.FIRST_TITLE, DramaSteps.text(host, R.id.tv_title));
        String content = DramaSteps.text(host, R.id.tv_content);
        // Episode position and total come first, then the description, cut with "...展开" on this
        // narrow screen.
        assertTrue(content, content.startsWith("第1集·全80集 | ") && content.endsWith("...展开"));
        host.tap("展开");
        // Expanded, the full description ends with its last sentence and the "...收起" link.
        assertTrue(DramaSteps.text(host, R.id.tv_content).endsWith("安静的女人。...收起"));
        host.tap("收起");
        assertTrue(DramaSteps.text(host, R.id.tv_content).endsWith("...展开"));

        host.tap("tv_speed");
        host.tap("tv_speed15");
        assertNotNull("the widget plays at 1.5x", host.find("1.5x"));

        host.tap("tv_gallery");
        // The episode index updates asynchronously, so the test waits for "第3集".
        host.tap("3");
        assertTrue(host.runUntil(() -> DramaSteps.text(host, R.id.tv_index).equals("第3集"), 3000));

        host.tap("iv_drama_more");
        assertNotNull("the widget's more menu", host.find("重新播放本集"));
        host.back();

        // Without a login the SDK asks the app's login bridge; the favourite is kept once the
        // user logs in.
        host.tap("ic_favor");
        // The favourite shows at once, before any login, while the SDK asks the login bridge.
        assertEquals("已收藏", DramaSteps.text(host, R.id.tv_favor));
        DramaSteps.logIn(host, "13900000101");
        host.tap("iv_back");
        // Leaving and entering again reloads the drama; the wait lets the kept favourite state
        // arrive.
        DramaSteps.enterDrama(host);
        assertTrue("kept as a favourite", host.runUntil(() -> DramaSteps.text(host, R.id.tv_favor).equals("已收藏"), 3000));
    }

    @Test
    public void lockedEpisodesUnlockAndTheRewardGivesTemporaryVip() {
        DramaSteps.openDramaTab(host);
        DramaSteps.logIn(host, "13900000102");
        DramaSteps.enterDrama(host);
        // Three steps from episode 1 reach 4; the fourth step passes episode 4 and lands on the
        // inserted page.
        next(3);
        assertEquals("第4集", DramaSteps.text(host, R.id.tv_index));
        next(1);
        assertNotNull("the inserted page offers VIP", host.find("ll_vip"));

        host.tap("tv_look_reward");
        assertTrue("temporary VIP", host.runUntil(() -> YcApp.getInstances().getVipState(), 5000));
        // The reward also stores a non-zero time under USER_ISVIP_TEMPORARY_LAST_TIME in the app's
        // preferences.
        assertNotEquals(0L, SpManager.startRead(YcApp.getContext(), Constants.SP_NAME).getLong("USER_ISVIP_TEMPORARY_LAST_TIME", 0));

        // From the inserted page: one step to 5, one to 6. Episode 6 is past the 5 free ones and
        // plays because of the temporary VIP.
        next(2);
        assertEquals("第6集", DramaSteps.text(host, R.id.tv_index));
        assertNotNull("episode 6 unlocked and playing", host.find("播放中"));
        // Five steps from 6 reach 11 only if no page is inserted after episode 10.
        next(5);
        assertEquals("no inserted page after episode 10 for a VIP", "第11集", DramaSteps.text(host, R.id.tv_index));
    }

    @Test
    public void vipPaymentMakesAnUnpaidOrder() {
        DramaSteps.openDramaTab(host);
        DramaSteps.logIn(host, "13900000103");
        DramaSteps.enterDrama(host);
        // Steps to 2, 3 and 4, then onto the inserted page after episode 4.
        next(4);
        assertTrue("the offer from the server's VIP levels", DramaSteps.text(host, R.id.tv_go_open_vip).matches("限时.+仅.+元"));
        String before = AppServer.lastOrderIdForTest();
        host.tap("tv_go_open_vip");
        assertTrue(host.runUntil(() -> "支付暂未开通".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The server records a new order even though the app reports that payment is not
        // available.
        assertNotEquals(before, AppServer.lastOrderIdForTest());
        assertTrue("still the same screen, still offering VIP", host.find("ll_vip") != null);
    }

    private void next(int times) {
        for (int i = 0; i < times; i++) {
            host.tap("下一集");
            // The short run lets each episode change settle before the next tap.
            host.run(100);
        }
    }
}
