package com.velvotor.cn.csj_dj;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bytedance.sdk.djx.DJXSdk;
import com.google.android.material.tabs.TabLayout;
import com.velvotor.cn.PhoneLogin;
import com.velvotor.cn.R;
import com.velvotor.cn.csj_dj.activity.SearchDramaDetailActivity;
import com.velvotor.cn.main.MainActivity;
import com.velvotor.cn.start.Host;



/** What the drama tests do as a user: start the app, open the 短剧 tab, log in, enter a drama. */
final class DramaSteps {
    /** The first drama of the catalogue (stubs/resources/.../dramas.json), first in the feed. */
    static final String FIRST_TITLE = "总裁的契约前妻";
    static final long FIRST_ID = 7300001L;

    private DramaSteps() {
    }

    /** From the launcher through the consent dialog to the 短剧 tab, until the feed shows a drama. */
    static void openDramaTab(Host host) {
        host.launch();
        assertTrue("consent dialog", host.runUntil(() -> host.find("iv_agree") != null, 3000));
        host.tap("iv_agree");
        assertTrue(host.runUntil(() -> host.top() instanceof MainActivity, 10000));
        TabLayout tabs = host.top().findViewById(R.id.tl_tabs);
        tabs.getTabAt(1).view.performClick();
        assertTrue("the feed shows", host.runUntil(() -> host.find("进入短剧") != null, 5000));
    }

    /**
     * The SMS-code login the login screen makes (code from the server's SMS log), then the app's
     * LoginState, which also signs the user into the drama SDK.
     */
    static void logIn(Host host, String phone) {
        PhoneLogin.direct(host, phone);
        assertTrue("signed into the drama SDK", DJXSdk.service().isLogin());
    }

    /** 进入短剧 on the feed's current drama; returns once the player shows its first episode. */
    static SearchDramaDetailActivity enterDrama(Host host) {
        host.tap("进入短剧");
        assertTrue(host.runUntil(() -> host.top() instanceof SearchDramaDetailActivity
                && text(host, R.id.tv_index).equals("第1集"), 5000));
        return (SearchDramaDetailActivity) host.top();
    }

    static String text(Host host, int id) {
        TextView view = host.top().findViewById(id);
        return view == null ? "" : view.getText().toString();
    }
}
