package com.velvotor.cn.utils;

import android.content.Context;

import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.utils.aes.AESSecurityUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's own files: the rule file config.json, the rule exports and the saved playback
 * positions. All live in the app's external files directory (internal files when there is no
 * external storage).
 */
public class FileUtil {

    private static final String CONFIG_FILE = "config.json";
    private static final String VIDEO_SECONDS_FILE = "video_seconds.json";
    private static final String EXPORT_DIR = "export";

    /**
     * The directory that holds config.json.
     */
    public static String getMyAppPath(Context context) {
        Context app = context != null ? context.getApplicationContext() : YcApp.getContext();
        File dir = app.getExternalFilesDir(null);
        if (dir == null) {
            dir = app.getFilesDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            LogK.e("FileUtil could not create " + dir);
        }
        return dir.getAbsolutePath();
    }

    /**
     * The absolute path of config.json.
     */
    public static String getMyFilePath() {
        return new File(getMyAppPath(YcApp.getContext()), CONFIG_FILE).getAbsolutePath();
    }

    /**
     * The whole file as text, or "" when it is missing or unreadable.
     */
    public static String readConfigFile(String absPath) {
        File file = new File(absPath);
        if (!file.exists()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < buffer.length && (n = in.read(buffer, off, buffer.length - off)) > 0) {
                off += n;
            }
            return new String(buffer, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogK.e("readConfigFile " + e);
            return "";
        }
    }

    /**
     * Replaces config.json with content.
     */
    public static void writeConfigFile(String content) {
        write(new File(getMyFilePath()), content);
    }

    /**
     * Writes one rule to export/rule_yyyyMMddHHmmss.json beside config.json: type 1 encrypted
     * (the form a rule address serves, so it can be added again through a link), type 0 plain
     * JSON.
     */
    public static void exportWriteConfigFile(String content, int type) throws Exception {
        File dir = new File(getMyAppPath(YcApp.getContext()), EXPORT_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String stamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        String text = type == 1 ? AESSecurityUtil.getInstance().encrypt(content) : content;
        String name = "rule_" + stamp + (type == 1 ? ".txt" : ".json");
        if (!write(new File(dir, name), text)) {
            throw new IOException("cannot write " + name);
        }
        LogK.e("exportWriteConfigFile " + new File(dir, name).getAbsolutePath());
    }

    /**
     * The saved playback positions (VideoSecondsBean JSON), or "" before the first save.
     */
    public static String readVideoSeconds() {
        return readConfigFile(new File(getMyAppPath(YcApp.getContext()), VIDEO_SECONDS_FILE).getAbsolutePath());
    }

    public static void writeVideoSeconds(String json) {
        write(new File(getMyAppPath(YcApp.getContext()), VIDEO_SECONDS_FILE), json);
    }

    private static boolean write(File file, String content) {
        try (OutputStream out = new FileOutputStream(file, false)) {
            out.write((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            LogK.e("FileUtil write " + file + " " + e);
            return false;
        }
    }
}
