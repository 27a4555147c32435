package com.velvotor.cn;

import static org.junit.Assert.assertTrue;

import com.velvotor.cn.main.MainActivity;
import com.velvotor.cn.main.login.qq.activity.Activity_Login_Code;
import com.velvotor.cn.server.AppServer;
import com.velvotor.cn.start.Host;

/** Logs a phone number in through the app's own screens, as a user does. */
public final class TestLogin {
    private TestLogin() {
    }

    /**
     * From MainActivity: 我的 → 点击登录 → 手机号登录 → the number → 登录 → 同意并登录 → the SMS code the
     * server sent → 登录; returns once MainActivity is back on top and the login's VIP query is answered.
     */
    public static void phone(Host host, String phone) {
        host.tap("我的");
        host.run(300);
        host.tap("iv_login");
        host.tap("ll_login_phone");
        host.type("et_phone_num", phone);
        host.tap("tv_login_phone");
        host.tap("tv_agree");
        assertTrue("SMS code sent", host.runUntil(() -> host.top() instanceof Activity_Login_Code
                && AppServer.smsCodeForTest(phone) != null, 5000));
        host.type("et_phone_code", AppServer.smsCodeForTest(phone));
        host.tap("tv_login_phone");
        assertTrue("back on the main screen", host.runUntil(() -> host.top() instanceof MainActivity, 5000));
        host.run(1000);
    }
}
