/*
 * Tests the rule-based search and the rule player from the user's side. Each test reaches the main
 * screen, opens the search screen with openSearch, and runs search, which types into et_search and
 * taps tv_search. Tapping a listed title opens Activity_AliPlayer. playing waits for that screen
 * to show "播放中" and then reads the last stream the local AppServer handed out. The last test
 * changes the static Constants.USER_ISVIP_NO_AD and the progress file behind FileUtil, and resets
 * the flag in a finally block so later tests in the same JVM do not start as VIP.
 */
package com.velvotor.cn.aliplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.velvotor.cn.R;
import com.velvotor.cn.aliplayer.activity.Activity_AliPlayer;
import com.velvotor.cn.aliplayer.activity.Activity_Aliplayer_Search;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.server.AppServer;
import com.velvotor.cn.utils.FileUtil;

import org.junit.Test;

/** Search by rules (the server's rule, pointing at the server's search site) and the rule player. */
public class RuleSearchTest extends RuleJobTestBase {
    /**
     * One title serves as a search hit, the player's video and the history entry, so every test
     * checks against the same catalogue item.
     */
    private static final String TITLE = "总裁的契约前妻";

    private void search(String term) {
        // Lets the app run before typing, so the term goes into a screen that has finished its
        // earlier work. The helper is also reused for a second search on the same screen.
        host.run(600);
        host.type("et_search", term);
        host.tap("tv_search");
    }

    private void openSearch() {
        host.tap("rl_search");
        assertTrue(host.runUntil(() -> host.top() instanceof Activity_Aliplayer_Search, 5000));
    }

    /** Waits until the player screen plays, and gives the stream the server handed out last. */
    private String playing() {
        assertTrue(host.runUntil(() -> host.top() instanceof Activity_AliPlayer, 5000));
        assertTrue("the player plays", host.runUntil(() -> host.find("播放中") != null, 15000));
        // Read right after play starts, because any later stream request would replace the
        // server's last value.
        return AppServer.lastStreamForTest();
    }

    @Test
    public void ruleSearchListsTheSiteItemsAndShowsNoResultOtherwise() {
        launchToMain();
        openSearch();
        search("总裁");
        assertTrue("the site's item is listed", host.runUntil(() -> host.find(TITLE) != null, 10000));
        assertTrue("under the rule's platform", host.find("站内片库") != null);

        // A second search on the same screen; a term that matches nothing must bring up the
        // ll_no_data view instead of a list.
        search("查无此剧");
        assertTrue("the no-result view", host.runUntil(() -> host.find("ll_no_data") != null, 10000));
    }

    @Test
    public void playerFindsTheEpisodeStreamFromTheDetailPage() {
        launchToMain();
        openSearch();
        search("总裁");
        assertTrue(host.runUntil(() -> host.find(TITLE) != null, 10000));
        host.tap(TITLE);
        String stream = playing();
        WebView page = host.top().findViewById(R.id.webView);
        // The shadow reports the URL the WebView loaded last, which is the episode page the player
        // read its stream from.
        String episodePage = shadowOf(page).getLastLoadedUrl();
        assertTrue("episode 1's page is loaded: " + episodePage, episodePage.matches(".*/site/play/\\d+/1"));
        // Ties the stream to the page. If episodePage ends in "/site/play/42/1", replaceAll keeps
        // "42" and the expected stream is "site/stream/42/1.m3u8".
        assertEquals("site/stream/" + episodePage.replaceAll(".*/site/play/(\\d+)/1$", "$1") + "/1.m3u8", stream);
        assertTrue("the playlist's length (9 x 10 s)", host.find("01:30") != null);
    }

    @Test
    public void historyReopensTheEpisodeLastWatched() {
        launchToMain();
        logIn("13900000012");
        openSearch();
        search("总裁");
        assertTrue(host.runUntil(() -> host.find(TITLE) != null, 10000));
        host.tap(TITLE);
        playing();
        host.tap("03");
        // String.valueOf turns a null "last stream" into "null", so the wait simply goes on until
        // episode 3's playlist has been requested.
        assertTrue(host.runUntil(() -> String.valueOf(AppServer.lastStreamForTest()).endsWith("/3.m3u8"), 15000));

        // Two backs leave the player and the search screen to get back to the main screen's tabs.
        host.back();
        host.back();
        host.tap("我的");
        assertTrue("the watch history shows it", host.runUntil(() -> host.find("观看至3集") != null, 10000));
        host.tap(TITLE);
        assertTrue("episode 3 plays again", playing().endsWith("/3.m3u8"));
    }

    @Test
    public void progressIsSavedBesideAnotherUsersProgress() {
        launchToMain();
        logIn("13900000013");
        Constants.USER_ISVIP_NO_AD = true; // saving where a video stopped is a VIP feature
        try {
            // Seeds the file with another uuid's entry, so the assertions below show that saving
            // adds this user's entry instead of replacing the file.
            FileUtil.writeVideoSeconds("{\"data\":[{\"uuid\":\"another-user\",\"data\":[{\"videoname\":\"" + TITLE + "\",\"seconds\":7}]}]}");
            openSearch();
            search("总裁");
            assertTrue(host.runUntil(() -> host.find(TITLE) != null, 10000));
            host.tap(TITLE);
            playing();
            assertTrue("this user's progress is saved", host.runUntil(() -> FileUtil.readVideoSeconds().contains(Constants.uuid), 5000));
            assertTrue("the other user's progress stays", FileUtil.readVideoSeconds().contains("another-user"));
        } finally {
            // Restores the static flag even when an assertion fails.
            Constants.USER_ISVIP_NO_AD = false;
        }
    }
}
