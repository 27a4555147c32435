package com.velvotor.cn.utils.update;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.utils.AppUtil;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.ToastUtil;

/**
 * Asks the server for the newest version and offers the update when it is newer than this app's
 * version code. mode is the force flag of the dialog (0 = the user may decline). With a label
 * (the settings row) the result is also shown there and an up-to-date check is toasted; without
 * one (the check at start) an up-to-date answer stays silent.
 */
public class AppUpdateUtils {

    public static void versionUpdate(final Activity activity, final int mode, final TextView label) {
        new Internet().getVersion(new Internet.Listener() {
            @Override
            public void Success(String data, String msg) {
                AppUpdateBean.DataBean info = null;
                try {
                    AppUpdateBean bean = new Gson().fromJson(data, AppUpdateBean.class);
                    info = bean == null ? null : bean.getData();
                } catch (Exception e) {
                    LogK.e("versionUpdate parse " + e);
                }
                final AppUpdateBean.DataBean latest = info;
                final boolean newer = latest != null && isNewer(latest.getVersion(), AppUtil.getAppVersionCode(activity));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        if (newer) {
                            if (label != null) {
                                label.setText("发现新版本");
                            }
                            Update_Config.showUpdateDialog(activity, latest.getVersion(), latest.getUrl(), String.valueOf(mode));
                        } else if (label != null) {
                            label.setText(AppUtil.getAppVersionName(activity));
                            ToastUtil.showShort(activity, "已经是最新版本");
                        }
                    }
                });
            }

            @Override
            public void fail(int code, String msg) {
                LogK.e("versionUpdate fail " + code + " " + msg);
                if (label != null) {
                    ToastUtil.showShort(activity, msg, "检查更新失败,请重试");
                }
            }
        });
    }

    /**
     * Both are version codes: "12" against "11" is newer, anything not a whole number is not.
     */
    static boolean isNewer(String serverVersion, String appVersion) {
        if (!AppUtil.regexIsNumber(serverVersion) || !AppUtil.regexIsNumber(appVersion)) {
            return false;
        }
        return Double.parseDouble(serverVersion) > Double.parseDouble(appVersion);
    }
}
