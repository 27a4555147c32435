/*
 * initUpdate must run once with the Application; it sets up FileDownloader and tracks the last
 * resumed activity through lifecycle callbacks. update parses JSON made by jsonDataUnForce and
 * opens the dialog on that activity through the main looper, while AppUpdateUtils calls
 * showUpdateDialog directly. The update button downloads the APK with OkHttp and shows progress on
 * the button. completed then turns the button into an install button and opens the installer, and
 * error restores it for a retry.
 */
package com.velvotor.cn.utils.update;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.liulishuo.filedownloader.FileDownloader;
import com.velvotor.cn.R;
import com.velvotor.cn.app.utils.MyOkHttp;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app update: set up once with the Application (FileDownloader, whose task records the settings
 * clear, and which activity is on top for update(..)), then the update dialog (update_activity_custom)
 * downloads the new APK with the app's OkHttp client and hands it to the installer.
 */
public class Update_Config {

    /**
     * Weak, so a tracked activity can still be collected. It starts empty, so an update before any
     * activity resumes is only logged.
     */
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);
    /**
     * Makes a second initUpdate call return early, so FileDownloader is not set up again and no
     * second set of callbacks is registered.
     */
    private static boolean inited = false;

    public static void initUpdate(Application application) {
        if (inited) {
            return;
        }
        inited = true;
        FileDownloader.setup(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Each resume overwrites the reference, so it holds the most recently resumed
                // activity even after that activity pauses.
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is the tracked one, so destroying an
                // older activity leaves the current one in place.
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
    }

    /**
     * The update to offer, as JSON: {"version","url","force"}; force "0" lets the user decline.
     */
    public static String jsonDataUnForce(String version, String apkUrl, String force) {
        UpdateInfo info = new UpdateInfo();
        info.version = version;
        info.url = apkUrl;
        info.force = force;
        return new Gson().toJson(info);
    }

    /**
     * Offers the update built by jsonDataUnForce on the activity that is on top.
     */
    public static void update(String json) {
        // Parsed on the calling thread, so malformed JSON throws to the caller before anything is
        // posted.
        final UpdateInfo info = new Gson().fromJson(json, UpdateInfo.class);
        // Posted to the main looper because the dialog must be built on the main thread, and
        // update may be called from any thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Activity activity = topActivity.get();
                // The activity is read when the post runs, not when update was called, so it is
                // whichever activity resumed last by then.
                if (activity == null || activity.isFinishing()) {
                    LogK.e("update: no activity to show the dialog on");
                    return;
                }
                showUpdateDialog(activity, info.version, info.url, info.force);
            }
        });
    }

    /**
     * Must run on the main thread. force "1" hides 以后再说 and the dialog cannot be dismissed.
     */
    static void showUpdateDialog(final Activity activity, final String version, final String url, String force) {
        // Any force other than "1", including null, leaves the dialog optional.
        final boolean forced = "1".equals(force);
        final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(R.layout.update_activity_custom);
        // Back cancels only an optional dialog. Touching outside never does, so the user declines
        // through 以后再说.
        dialog.setCancelable(!forced);
        dialog.setCanceledOnTouchOutside(false);
        TextView title = dialog.findViewById(R.id.tv_title);
        TextView info = dialog.findViewById(R.id.tv_info);
        TextView log = dialog.findViewById(R.id.tv_updatelog);
        final TextView update = dialog.findViewById(R.id.tv_update);
        TextView cancel = dialog.findViewById(R.id.tv_cancel);
        title.setText("发现新版本");
        info.setText("新版本：" + version);
        log.setText("新版本已发布，是否立即更新？");
        update.setText("立即更新");
        cancel.setText("以后再说");
        cancel.setVisibility(forced ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first, so repeated taps cannot start a second download into the same
                // file.
                update.setEnabled(false);
                update.setText("下载中 0%");
                download(activity, version, url, dialog, update);
            }
        });
        dialog.show();
    }

    private static void download(final Activity activity, String version, String url, final Dialog dialog, final TextView button) {
        final Context app = activity.getApplicationContext();
        // Falls back to internal storage when there is no external files directory. The file name
        // includes the version, so a repeat download of that version overwrites the same file.
        File dir = app.getExternalFilesDir("apk");
        if (dir == null) {
            dir = new File(app.getFilesDir(), "apk");
        }
        dir.mkdirs();
        final File apk = new File(dir, "update_" + version + ".apk");
        // enqueue runs the callbacks on an OkHttp worker thread, which is why every view change
        // below goes through runOnUiThread.
        MyOkHttp.myClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(activity, button, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx status becomes an IOException, so it takes the same
                    // delete-and-error path as a network failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length. percent then stays
                    // equal to shown (-1), so the button keeps its 0% text.
                    long totalBytes = body.contentLength();
                    long soFarBytes = 0;
                    int shown = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            soFarBytes += n;
                            // Example: 4194304 of 8388608 bytes gives 4194304 * 100 / 8388608 =
                            // 50. Multiplying in long before dividing keeps whole percents. The UI
                            // is posted only when the percent changes.
                            final int percent = totalBytes > 0 ? (int) (soFarBytes * 100L / totalBytes) : shown;
                            if (percent != shown) {
                                shown = percent;
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        button.setText("下载中 " + percent + "%");
                                    }
                                });
                            }
                        }
                    }
                    // Posted after the inner streams close, so the APK is fully written before the
                    // installer is opened.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            completed(activity, button, apk);
                        }
                    });
                } catch (IOException e) {
                    // Removes the partial file, so an incomplete APK is not left behind.
                    apk.delete();
                    error(activity, button, e);
                }
            }
        });
    }

    private static void completed(final Activity activity, TextView button, final File apk) {
        // The button now reopens the installer, so a user who backs out of it can try again;
        // install also starts right away.
        button.setText("立即安装");
        button.setEnabled(true);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                install(activity, apk);
            }
        });
        install(activity, apk);
    }

    private static void error(final Activity activity, final TextView button, final Exception e) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread because error is called from the OkHttp callback. The
                // button keeps its download listener, so restoring its text and enabled state lets
                // it start a fresh download.
                LogK.e("update download error " + e);
                button.setText("立即更新");
                button.setEnabled(true);
                ToastUtil.showShort(activity, "下载失败,请重试");
            }
        });
    }

    /**
     * Opens the system installer through the app's FileProvider ("<package>.fileprovider").
     */
    private static void install(Activity activity, File apk) {
        try {
            // The authority must match the app's declared FileProvider, and the file must lie in a
            // path that the provider exposes. Otherwise an exception is thrown, and the toast
            // shows where the APK lies instead.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // The read grant lets the installer open the content URI, and NEW_TASK starts the
            // installer in its own task.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            LogK.e("install " + e);
            ToastUtil.showShort(activity, "下载完成，安装包位于 " + apk.getAbsolutePath());
        }
    }

    /**
     * Gson target for the update JSON; all three fields are strings, force included.
     */
    private static class UpdateInfo {
        String version;
        String url;
        String force;
    }
}
