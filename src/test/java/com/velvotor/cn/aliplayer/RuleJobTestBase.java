package com.velvotor.cn.aliplayer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import com.velvotor.cn.PhoneLogin;
import com.velvotor.cn.AppTestBase;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.main.MainActivity;
import com.velvotor.cn.main.login.LoginState;
import com.velvotor.cn.utils.FileUtil;

import org.robolectric.RuntimeEnvironment;

/** What the rule search and rule management tests share: the app up to its main screen, and a logged-in user. */
public abstract class RuleJobTestBase extends AppTestBase {

    /** Launches the app with the user's grants, agrees to the terms and waits for the main screen and its rule file. */
    protected void launchToMain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        host.launch();
        assertTrue("consent dialog", host.runUntil(() -> host.find("iv_agree") != null, 5000));
        host.tap("iv_agree");
        assertTrue(host.runUntil(() -> host.top() instanceof MainActivity, 10000));
        assertTrue("the rule file is seeded from the server",
                host.runUntil(() -> FileUtil.readConfigFile(FileUtil.getMyFilePath()).contains("\"data\""), 10000));
    }

    /** Logs a user in as the phone-code login screen does: code from the server, login, LoginState. */
    protected void logIn(String phone) {
        Constants.uuid = "";
        PhoneLogin.direct(host, phone);
        assertTrue("logged in", Constants.USER_LOGIN && !Constants.uuid.isEmpty());
    }

    /** The text shown in a view with this id inside the given view, or "". */
    protected static String textIn(View parent, int id) {
        View view = parent == null ? null : parent.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }
}
