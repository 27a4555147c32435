package com.velvotor.cn;

import static org.junit.Assert.assertTrue;

import com.velvotor.cn.main.MainActivity;
import com.velvotor.cn.main.login.qq.activity.Activity_Login_Code;
import com.velvotor.cn.server.AppServer;
import com.velvotor.cn.start.Host;

/** The app's own way in: launch, agree, and log a phone number in with the SMS code the server sent. */
public final class PhoneLogin {
    private PhoneLogin() {
    }

    /** Launches the app and agrees to the terms; returns once the main screen shows. */
    public static void start(Host host) {
        host.launch();
        assertTrue("consent dialog", host.runUntil(() -> host.find("iv_agree") != null, 3000));
        host.tap("iv_agree");
        assertTrue("main screen", host.runUntil(() -> host.top() instanceof MainActivity, 10000));
        host.run(500);
    }

    /** From the open login dialog: 手机号登录, the number, the agreement, the SMS code; back on the main screen. */
    public static void fromDialog(Host host, String phone) {
        host.tap("ll_login_phone");
        host.type("et_phone_num", phone);
        host.tap("iv_check");
        host.tap("tv_login_phone");
        assertTrue("SMS code sent", host.runUntil(() -> host.top() instanceof Activity_Login_Code
                && AppServer.smsCodeForTest(phone) != null, 5000));
        host.type("et_phone_code", AppServer.smsCodeForTest(phone));
        host.tap("tv_login_phone");
        assertTrue("back on the main screen", host.runUntil(() -> host.top() instanceof MainActivity, 5000));
        host.run(1000);
    }

    /** start, then 福利 → 立即登录 → fromDialog; ends on the 福利 tab. */
    public static void onWelfare(Host host, String phone) {
        start(host);
        host.tap("福利");
        host.run(300);
        host.tap("tv_login");
        fromDialog(host, phone);
    }
}
