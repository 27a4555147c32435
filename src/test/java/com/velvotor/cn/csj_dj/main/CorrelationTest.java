/*
 * Tests the 片单 tab's lists. launchLoggedIn starts the app, logs in by phone, and waits for the
 * content SDK's login. The first test opens four dramas, favourites each, moves the last one to
 * episode 3, and then checks the tab's history and favourites lists, their detail screens,
 * reopening from history, and clearing the history. The second test writes a rule-player history
 * entry straight to the server and reads it back through call, which turns the Internet listener's
 * answer into a string. It then sees that only a VIP gets the list, makes the user VIP by settling
 * an order, opens the entry, and clears the history on the server.
 */
package com.velvotor.cn.csj_dj.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.DJXSdk;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvotor.cn.PhoneLogin;
import com.velvotor.cn.AppTestBase;
import com.velvotor.cn.R;
import com.velvotor.cn.aliplayer.activity.Activity_AliPlayer;
import com.velvotor.cn.aliplayer.activity.Activity_CorrlationDetail2;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.csj_dj.activity.Activity_CorrlationDetail;
import com.velvotor.cn.csj_dj.activity.SearchDramaDetailActivity;
import com.velvotor.cn.main.MainActivity;
import com.velvotor.cn.main.login.LoginState;
import com.velvotor.cn.server.AppServer;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/** The 片单 tab: the content SDK's history and favourites, and the rule player's history on the server. */
public class CorrelationTest extends AppTestBase {

    /** Makes an Internet call and runs the app until its listener answers: the body, or "fail:<code>". */
    private String call(Consumer<Internet.Listener> request) {
        // Holds the answer across the callback. Null means no answer yet, which is what runUntil
        // polls for.
        AtomicReference<String> body = new AtomicReference<>();
        request.accept(new Internet.Listener() {
            @Override
            public void Success(String data, String msg) {
                body.set(data);
            }

            @Override
            public void fail(int code, String msg) {
                // The prefix tells a failure from a body: code 401 comes back as "fail:401".
                body.set("fail:" + code);
            }
        });
        // Fails the test when no answer arrives in time. A Success call with null data also leaves
        // the reference null and times out.
        assertTrue(host.runUntil(() -> body.get() != null, 5000));
        return body.get();
    }

    /** Launches to the main screen and logs a user in as the SMS-code screens do (server login, then LoginState). */
    private void launchLoggedIn(String phone) throws Exception {
        PhoneLogin.start(host);
        PhoneLogin.direct(host, phone);
        assertTrue("the content SDK login", host.runUntil(() -> DJXSdk.service().isLogin(), 5000));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int size(View list) {
        // Counts the adapter's data, not the rows laid out, so items off the screen count too.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData().size();
    }

    private void openTab(String tab, String page) {
        host.tap(tab);
        assertTrue(host.runUntil(() -> host.find(page) != null, 3000));
        host.tap(page);
        host.run(1000); // the pager settles
    }

    @Test
    public void dramaHistoryAndFavouritesListTheWatchedDramas() throws Exception {
        launchLoggedIn("13900000151");
        // Each title is found and tapped on the screen that the loop's back returns to.
        String[] watched = {"总裁的契约前妻", "外卖小哥是首富", "我在公司当保安", "离婚后我成了大明星"};
        for (String title : watched) {
            assertTrue(title, host.runUntil(() -> host.find(title) != null, 5000));
            host.tap(title);
            assertTrue(host.top() instanceof SearchDramaDetailActivity);
            assertTrue(host.runUntil(() -> host.find("第1集") != null, 3000));
            host.tap("ic_favor");
            host.run(300);
            // Only the last drama is moved on to episode 3, so the history must show exactly one
            // "观看至3集".
            if (title.equals(watched[3])) {
                host.tap("下一集");
                host.tap("下一集");
                assertTrue(host.runUntil(() -> host.find("第3集") != null, 3000));
            }
            host.back();
        }

        openTab("片单", "追剧收藏");
        assertTrue(host.runUntil(() -> host.find("观看至3集") != null, 3000));
        // recycler_view holds the history and recycler_view2 the favourites; only the first one
        // empties when the history is cleared below.
        assertEquals(4, size(host.find("recycler_view")));
        assertEquals(4, size(host.find("recycler_view2")));

        host.tap("tv_more2");
        Activity favourites = host.top();
        assertTrue(favourites instanceof Activity_CorrlationDetail);
        assertEquals("收藏列表", text(favourites, R.id.tv_title));
        assertEquals(4, size(favourites.findViewById(R.id.recycler_view)));
        // The favourites screen's right title button must not open another screen, so the top
        // activity stays the same object.
        host.tap("tv_right");
        host.run(300);
        assertTrue("the favourites screen's title button leaves the history", host.top() == favourites);
        host.back();

        // Tapping the history item reopens the drama at the episode it was left on, 3.
        host.tap("离婚后我成了大明星");
        assertTrue("reopened at its episode", host.top() instanceof SearchDramaDetailActivity
                && host.runUntil(() -> host.find("第3集") != null, 3000));
        host.back();

        host.tap("tv_more");
        Activity history = host.top();
        assertEquals("观看记录", text(history, R.id.tv_title));
        assertEquals(4, size(history.findViewById(R.id.recycler_view)));
        // Clearing returns to the main screen. The history shows its empty view while the four
        // favourites stay.
        host.tap("清空");
        assertTrue(host.top() instanceof MainActivity);
        assertTrue("the history is empty", host.runUntil(() -> host.find("tv_no_data") != null, 3000));
        assertEquals(4, size(host.find("recycler_view2")));
    }

    @Test
    public void rulePlayerHistoryShowsForVipOnlyAndClearsOnTheServer() throws Exception {
        // The flag is static, so it is reset here in case an earlier test left it true.
        Constants.USER_ISVIP_NO_AD = false;
        launchLoggedIn("13900000152");
        Activity main = host.top();
        // What Activity_AliPlayer writes when an episode of a rule-player video starts.
        String address = AppServer.start() + "site/detail/7300008";
        // Records a history entry for the given detail address. For this call the tab later shows
        // "观看至5集".
        new Internet().searchhistory("外卖小哥是首富", address, "站内片库", "", 0, 4, "//a/@href", "//ul[@class='playlist']",
                "//h3[@class='route']/@title", "//a/@title");
        // runUntil repeats the whole call, and each call waits for its own answer, until the
        // server's history contains the title.
        assertTrue(host.runUntil(() -> call(l -> new Internet().gethistory(l)).contains("外卖小哥是首富"), 5000));

        openTab("片单", "观看记录");
        host.tap("更多");
        assertTrue(host.top() instanceof Activity_CorrlationDetail2);
        assertTrue(host.runUntil(() -> host.find("外卖小哥是首富") != null, 3000));
        host.back();
        // Before VIP, the detail screen lists the entry, but the tab itself shows only the VIP
        // prompt.
        assertTrue("not VIP", host.runUntil(() -> host.find("vip可查看观看历史") != null, 3000));

        // A paid VIP order (billing answers unpaid; only this test settles it).
        String before = AppServer.lastOrderIdForTest();
        // Creates a monthly VIP order on the server. Billing leaves it unpaid until
        // markPaidForTest settles it, and uservip then makes the app fetch the new VIP state.
        new Internet().aliPay(0, "25", "月卡会员", main, null);
        // Waits for an order id different from the one before, so an older order is never settled
        // by mistake.
        assertTrue(host.runUntil(() -> AppServer.lastOrderIdForTest() != null && !AppServer.lastOrderIdForTest().equals(before), 5000));
        assertTrue(AppServer.markPaidForTest(AppServer.lastOrderIdForTest()));
        new Internet().uservip(main);
        assertTrue(host.runUntil(() -> Constants.USER_ISVIP_NO_AD, 5000));

        // Opening and leaving 更多 brings the tab back to the front, after which it must list the
        // entry for the VIP.
        host.tap("更多");
        host.back();
        assertTrue("VIP sees the list", host.runUntil(() -> host.find("观看至5集") != null, 3000));
        host.tap("外卖小哥是首富");
        assertTrue(host.top() instanceof Activity_AliPlayer);
        // The player is started with the exact address stored in the history.
        assertEquals(address, host.top().getIntent().getStringExtra("video_url"));
        host.back();

        host.tap("更多");
        assertTrue(host.runUntil(() -> host.find("清空") != null, 3000));
        host.tap("清空");
        assertTrue(host.runUntil(() -> host.top() instanceof MainActivity, 3000));
        // After clearing, the server's history data is an empty array.
        assertTrue(call(l -> new Internet().gethistory(l)).contains("\"data\":[]"));
    }
}
