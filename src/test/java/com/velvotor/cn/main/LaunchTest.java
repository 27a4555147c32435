package com.velvotor.cn.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.velvotor.cn.AppTestBase;
import com.velvotor.cn.R;

import org.junit.Test;

public class LaunchTest extends AppTestBase {
    private void launchToConsent() {
        host.launch();
        assertTrue("consent dialog", host.runUntil(() -> host.find("iv_agree") != null, 3000));
    }

    @Test
    public void agreeOpensMainScreenOnce() {
        launchToConsent();
        host.tap("iv_agree");
        assertTrue(host.runUntil(() -> host.top() instanceof MainActivity, 10000));
        host.run(1000);
        assertTrue(host.top() instanceof MainActivity);
        assertEquals("only MainActivity is left", 1, host.depth());
    }

    @Test
    public void disagreeClosesTheApp() {
        launchToConsent();
        host.tap("iv_disagree");
        assertNull(host.top());
    }

    @Test
    public void tabTapShowsItsPage() {
        launchToConsent();
        host.tap("iv_agree");
        assertTrue(host.runUntil(() -> host.top() instanceof MainActivity, 10000));
        ViewPager pager = host.top().findViewById(R.id.vp_pager);
        host.tap("福利");
        host.run(500);
        assertEquals(2, pager.getCurrentItem());
        assertTrue("the welfare page is on screen", host.find("tv_login") != null);
    }
}
