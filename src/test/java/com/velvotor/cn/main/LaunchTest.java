/*
 * Tests the app's start. The consent dialog's agree button must leave only MainActivity, and
 * disagree must close the app. The tests also check that tabs switch pages, and that a "position"
 * extra picks a tab once without overriding a later choice by the user. A second launch must ask
 * the server for the saved user's VIP state. An update dialog must appear only when the server
 * reports a newer version; its download fails while the server has no package and succeeds once a
 * package file is set, handing an installer intent to another app. The server's version and the
 * package property are reset in finally.
 */
package com.velvotor.cn.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.velvotor.cn.AppTestBase;
import com.velvotor.cn.R;
import com.velvotor.cn.PhoneLogin;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.main.activity.Activity_About;
import com.velvotor.cn.server.AppServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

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
        // Depth 1 means the launch screen is gone and nothing sits under MainActivity.
        assertEquals("only MainActivity is left", 1, host.depth());
    }

    @Test
    public void disagreeClosesTheApp() {
        launchToConsent();
        host.tap("iv_disagree");
        // No activity is left after disagreeing.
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
        // 福利 is the pager's page 2.
        assertEquals(2, pager.getCurrentItem());
        assertTrue("the welfare page is on screen", host.find("tv_login") != null);
    }

    @Test
    public void positionExtraSelectsItsTabOnlyOnce() {
        launchToConsent();
        host.tap("iv_agree");
        assertTrue(host.runUntil(() -> host.top() instanceof MainActivity, 10000));
        MainActivity main = (MainActivity) host.top();
        ViewPager pager = main.findViewById(R.id.vp_pager);
        // Restarts MainActivity with position 4. settle lets the new intent arrive before the page
        // is checked.
        main.startActivity(new Intent(main, MainActivity.class).putExtra("position", 4));
        host.settle();
        host.run(500);
        assertEquals(4, pager.getCurrentItem());
        host.tap("福利");
        host.run(500);
        main.startActivity(new Intent(main, Activity_About.class));
        host.settle();
        assertTrue(host.top() instanceof Activity_About);
        host.back();
        host.run(500);
        // Coming back from About must not apply the position extra again, so the user's choice of
        // page 2 stays.
        assertEquals("the tab the user chose stays", 2, pager.getCurrentItem());
    }

    @Test
    public void secondLaunchAsksTheVipStateOfTheSavedUser() {
        launchToConsent();
        host.tap("iv_agree");
        assertTrue(host.runUntil(() -> host.top() instanceof MainActivity, 10000));
        // Logs a user in on the 我的 tab, so the next launch has a saved user.
        PhoneLogin.onMine(host, "13800000010");
        Constants.USER_ISVIP_NO_AD = true; // left from before; the server knows this user as not VIP
        host.launch();
        assertTrue(host.runUntil(() -> host.top() instanceof MainActivity, 10000));
        // The second launch asked the server, which reset the stale flag to false.
        assertFalse("a non-VIP user keeps the ads", Constants.USER_ISVIP_NO_AD);
    }

    @Test
    public void updateOnlyForANewerServerVersionDownloadsAndOpensTheInstaller() throws Exception {
        launchToConsent();
        host.tap("iv_agree");
        assertTrue(host.runUntil(() -> host.top() instanceof MainActivity, 10000));
        // Advances the main looper's clock 5 s, so work delayed at start runs before checking that
        // no update dialog came.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        host.run(1000);
        assertNull("same version: no dialog", host.find("发现新版本"));
        // 300,000 bytes from a fixed seed 7, so the downloaded file can be compared byte for byte.
        File apk = File.createTempFile("app-2", ".apk");
        byte[] bytes = new byte[300_000];
        new java.util.Random(7).nextBytes(bytes);
        Files.write(apk.toPath(), bytes);
        // Version "2" is newer than the running app, so the next launch must offer the update.
        AppServer.setLatestVersion("2", null);
        try {
            // Close and launch again, so the update check runs from a fresh start.
            host.close();
            host.launch();
            assertTrue(host.runUntil(() -> host.top() instanceof MainActivity, 10000));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertTrue(host.runUntil(() -> host.find("发现新版本") != null, 3000));
            host.tap("立即更新");
            // With no package set on the server, the download fails with a toast.
            assertTrue("no package: the download fails", host.runUntil(() -> "下载失败,请重试".equals(ShadowToast.getTextOfLatestToast()), 5000));
            // The button is enabled again after the failure.
            assertTrue("and can be tried again", host.find("立即更新").isEnabled());

            // Points the server at the package file, so the retried download gets these bytes.
            System.setProperty("velvotor.server.apk", apk.getPath());
            host.tap("立即更新");
            assertTrue(host.runUntil(() -> host.find("立即安装") != null, 5000));
            // The last intent handed to another app is the installer.
            Intent install = host.otherApps.get(host.otherApps.size() - 1);
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The file is shared through the app's FileProvider, under the apk path and named
            // after version 2.
            assertEquals("content://com.velvotor.cn.fileprovider/apk/update_2.apk", install.getData().toString());
            File downloaded = new File(host.top().getExternalFilesDir("apk"), "update_2.apk");
            assertTrue("the served package", Arrays.equals(bytes, Files.readAllBytes(downloaded.toPath())));
        } finally {
            // Clears the package and the newer version, so later tests launch without an update
            // offer.
            System.clearProperty("velvotor.server.apk");
            AppServer.setLatestVersion(null, null);
        }
    }
}
