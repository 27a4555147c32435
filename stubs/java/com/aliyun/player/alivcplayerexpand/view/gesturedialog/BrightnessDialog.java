/**
 * Stand-in for the Aliyun player UI module's BrightnessDialog
 * (com.aliyun.player.alivcplayerexpand.view.gesturedialog), written from the app's callers (not
 * the vendor's code): only the static brightness reader the app calls.
 */
package com.aliyun.player.alivcplayerexpand.view.gesturedialog;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

public class BrightnessDialog {

    private BrightnessDialog() {
    }

    /**
     * The activity window's brightness in percent (0..100): the window's own setting, or the
     * system brightness when the window follows the system.
     */
    public static int getActivityBrightness(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            if (lp.screenBrightness >= 0) {
                return Math.round(lp.screenBrightness * 100);
            }
            try {
                int system = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                return Math.round(system * 100f / 255f);
            } catch (Settings.SettingNotFoundException ignored) {
                // fall through
            }
        }
        return 50;
    }
}
