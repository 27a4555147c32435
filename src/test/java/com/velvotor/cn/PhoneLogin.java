package com.velvotor.cn;

import static org.junit.Assert.assertTrue;

import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.main.MainActivity;
import com.velvotor.cn.main.login.LoginState;
import com.velvotor.cn.main.login.qq.activity.Activity_Login_Code;
import com.velvotor.cn.server.AppServer;
import com.velvotor.cn.start.Host;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicReference;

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

    /** From the open login dialog: 手机号登录, the number, the agreement ticked, the SMS code; back on the main screen. */
    public static void fromDialog(Host host, String phone) {
        host.tap("ll_login_phone");
        host.type("et_phone_num", phone);
        host.tap("iv_check");
        host.tap("tv_login_phone");
        enterCode(host, phone);
    }

    /** From MainActivity: 我的 → 点击登录 → 手机号登录 → the number → 登录 → 同意并登录 (the consent dialog) → the code. */
    public static void onMine(Host host, String phone) {
        host.tap("我的");
        host.run(300);
        host.tap("iv_login");
        host.tap("ll_login_phone");
        host.type("et_phone_num", phone);
        host.tap("tv_login_phone");
        host.tap("tv_agree");
        enterCode(host, phone);
    }

    /** start, then 福利 → 立即登录 → fromDialog; ends on the 福利 tab. */
    public static void onWelfare(Host host, String phone) {
        start(host);
        host.tap("福利");
        host.run(300);
        host.tap("tv_login");
        fromDialog(host, phone);
    }

    private static void enterCode(Host host, String phone) {
        assertTrue("SMS code sent", host.runUntil(() -> host.top() instanceof Activity_Login_Code
                && AppServer.smsCodeForTest(phone) != null, 5000));
        host.type("et_phone_code", AppServer.smsCodeForTest(phone));
        host.tap("tv_login_phone");
        assertTrue("back on the main screen", host.runUntil(() -> host.top() instanceof MainActivity, 5000));
        host.run(1000);
    }

    /**
     * What the SMS-code screen does, without its screens: the code the server sent, the server's login, then
     * the app's LoginState (which also signs the user into the drama SDK); returns the user's id.
     */
    public static String direct(Host host, String phone) {
        new Internet().getPhoneCode(phone, new Answer());
        assertTrue("SMS code sent", host.runUntil(() -> AppServer.smsCodeForTest(phone) != null, 5000));
        Answer login = new Answer();
        new Internet().login(phone, AppServer.smsCodeForTest(phone), login);
        assertTrue("logged in", host.runUntil(() -> login.body.get() != null, 5000));
        String id;
        try {
            id = new JSONObject(login.body.get()).getJSONObject("data").getString("id");
        } catch (Exception e) {
            throw new AssertionError(login.body.get(), e);
        }
        LoginState.setLoginState(host.top(), true, 0, phone, "", id);
        host.run(1500); // the signature and the drama SDK's login come back within this
        return id;
    }

    private static final class Answer implements Internet.Listener {
        final AtomicReference<String> body = new AtomicReference<>();

        @Override
        public void Success(String data, String msg) {
            body.set(data);
        }

        @Override
        public void fail(int code, String msg) {
            throw new AssertionError("server answered " + code + " " + msg);
        }
    }
}
