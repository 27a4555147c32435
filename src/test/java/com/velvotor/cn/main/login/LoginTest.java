/*
 * Checks phone, SMS-code and QQ login, their refusals, and that a login survives a simulated
 * restart and ends with logout. toMain launches the app, accepts the agreement and waits for
 * MainActivity. restart clears the static Constants login fields, runs YcApp.onCreate again so it
 * reads what was stored, and replaces the Host with a new one whose activity stack is empty. Each
 * test confirms the result through the 我的 header text, Constants and the content SDK's login
 * state.
 */
package com.velvotor.cn.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bytedance.sdk.djx.DJXSdk;
import com.velvotor.cn.AppTestBase;
import com.velvotor.cn.PhoneLogin;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.main.MainActivity;
import com.velvotor.cn.main.login.qq.activity.Activity_Login;
import com.velvotor.cn.main.login.qq.activity.Activity_Login_Code;
import com.velvotor.cn.main.mine.setting.activity.Activity_Setting_More2;
import com.velvotor.cn.server.AppServer;
import com.velvotor.cn.start.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {
    private void toMain() {
        host.launch();
        // The agreement button is tapped only once it is shown, within 3 s of launch.
        assertTrue(host.runUntil(() -> host.find("iv_agree") != null, 3000));
        host.tap("iv_agree");
        // Up to 10 s is allowed for the launch flow to reach the main screen.
        assertTrue(host.runUntil(() -> host.top() instanceof MainActivity, 10000));
    }

    private String text(String id) {
        // Casts without a null check, so a view that is not shown makes this throw instead of
        // returning text.
        return ((TextView) host.find(id)).getText().toString();
    }

    /** A new process: Constants back to their defaults, then the app's state read again by YcApp.onCreate. */
    private void restart() {
        // Static fields keep their values within the test JVM, so they are reset by hand to act
        // like a fresh process before onCreate reads stored state.
        Constants.USER_LOGIN = false;
        Constants.uuid = "";
        Constants.username = "";
        Constants.show_id = "";
        ((YcApp) RuntimeEnvironment.getApplication()).onCreate();
        // A new Host starts with no activities, as after a process restart; the next launch()
        // opens the app again.
        host = new Host();
    }

    @Test
    public void smsCodeLogsIn() {
        toMain();
        PhoneLogin.onMine(host, "13800000001");
        assertEquals("13800000001", text("tv_nikename"));
        // The header's id must be the show_id that login stored in Constants.
        assertEquals("ID：" + Constants.show_id, text("tv_id"));
        assertTrue("the content SDK is logged in with the server's signature", DJXSdk.service().isLogin());
    }

    @Test
    public void emptyPhoneAndWrongCodeAreRefused() {
        toMain();
        host.tap("我的");
        host.run(300);
        host.tap("iv_login");
        host.tap("ll_login_phone");
        host.tap("tv_login_phone");
        // Tapping login with an empty number is refused with a toast and leaves the user on the
        // phone login screen.
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof Activity_Login);
        host.type("et_phone_num", "13800000002");
        host.tap("tv_login_phone");
        // After agreeing, the request goes out and the server holds a code for this number, which
        // smsCodeForTest exposes.
        host.tap("tv_agree");
        assertTrue(host.runUntil(() -> AppServer.smsCodeForTest("13800000002") != null, 5000));
        // Picks whichever of two six-digit codes differs from the real one, so the typed code is
        // always wrong.
        String wrong = AppServer.smsCodeForTest("13800000002").equals("000000") ? "111111" : "000000";
        host.type("et_phone_code", wrong);
        host.tap("tv_login_phone");
        assertTrue(host.runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(host.top() instanceof Activity_Login_Code);
        // The failed code leaves the user on the code screen and not logged in.
        assertFalse(Constants.USER_LOGIN);
    }

    @Test
    public void qqLoginStoresTheServersUser() {
        toMain();
        host.tap("我的");
        host.run(300);
        host.tap("iv_login");
        host.tap("ll_login_qq");
        // The QQ login names the user with the QQ用户 prefix.
        assertTrue(host.runUntil(() -> text("tv_nikename").startsWith("QQ用户"), 5000));
        assertEquals("the stored id is the server's user", "ID：" + Constants.show_id, text("tv_id"));
        assertTrue(host.runUntil(() -> DJXSdk.service().isLogin(), 3000));
    }

    @Test
    public void loginSurvivesRestartAndLogoutEndsIt() {
        toMain();
        PhoneLogin.onMine(host, "13800000003");
        // The uuid is kept to compare with what the restarted app reads back from storage.
        String uuid = Constants.uuid;
        restart();
        // Only stored state can have set this flag, since restart cleared it.
        assertTrue(Constants.USER_LOGIN);
        assertEquals(uuid, Constants.uuid);
        host.launch();
        assertTrue(host.runUntil(() -> host.top() instanceof MainActivity, 10000));
        host.tap("我的");
        host.run(300);
        assertTrue(host.runUntil(() -> "13800000003".equals(text("tv_nikename")), 3000));

        host.tap("iv_setting_more");
        host.top().findViewById(com.velvotor.cn.R.id.tv_cancel).performClick(); // the row below the fold
        host.run(300);
        host.tap("btn_submit");
        assertTrue(host.runUntil(() -> !(host.top() instanceof Activity_Setting_More2), 3000));
        assertEquals("点击登录", text("tv_nikename"));
        restart();
        // After logout and another restart, the stored login is gone and uuid reads as empty.
        assertFalse(Constants.USER_LOGIN);
        assertEquals("", Constants.uuid);
    }
}
