package com.velvotor.cn.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Not a test (its name matches no surefire pattern): the app under Robolectric from the manifest's launcher,
 * driven by commands read from standard input, one a line.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
    private static final String EOF = "\u0000eof";

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grantManifestPermissions(app);
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.add(line);
                }
            } catch (Exception ignored) {
                // standard input closed
            }
            lines.add(EOF);
        }, "stdin");
        reader.setDaemon(true);
        reader.start();

        Host host = new Host();
        host.launch();
        System.out.println("host: ready; commands: screen, tap <id or text>, longtap <id or text>, scroll <id or text>, type <id> <text>, back, wait <ms>, launch, quit");
        while (true) {
            String line = lines.poll();
            while (line == null) {
                host.run(20);
                line = lines.poll(0, TimeUnit.MILLISECONDS);
            }
            if (line.equals(EOF)) {
                return;
            }
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] parts = line.split(" ", 2);
            String arg = parts.length > 1 ? parts[1].trim() : "";
            switch (parts[0]) {
                case "screen":
                    System.out.print(host.describeScreen());
                    File png = host.screenshot(new File(System.getProperty("screenshot.dir", "target")));
                    if (png != null) {
                        System.out.println("png: " + png.getAbsolutePath());
                    }
                    break;
                case "tap":
                    host.tap(arg);
                    break;
                case "longtap":
                    host.longTap(arg);
                    break;
                case "scroll":
                    host.scrollTo(arg);
                    break;
                case "type":
                    String[] typed = arg.split(" ", 2);
                    host.type(typed[0], typed.length > 1 ? typed[1] : "");
                    break;
                case "back":
                    host.back();
                    break;
                case "wait":
                    host.run(Long.parseLong(arg));
                    break;
                case "launch":
                    host.launch();
                    break;
                case "quit":
                    return;
                default:
                    System.out.println("host: unknown command " + parts[0]);
            }
        }
    }

    /** The user's answer to the permission prompts: every permission the manifest asks for is granted. */
    private static void grantManifestPermissions(Application app) throws PackageManager.NameNotFoundException {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }
}
