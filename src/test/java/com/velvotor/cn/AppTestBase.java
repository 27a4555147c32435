package com.velvotor.cn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velvotor.cn.server.AppServer;
import com.velvotor.cn.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Runs the whole app (YcApp from the manifest) against the server replacement, driven through the host as the start does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected Host host;

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void newHost() {
        host = new Host();
    }

    /**
     * The app is closed and what it left queued on the main thread runs out, as in a process that lives on
     * after its task is removed; otherwise a delayed reset (e.g. a 2 s ad gate) would never run, and the
     * static state it guards would leak into the next test of this JVM.
     */
    @After
    public void closeApp() {
        host.close();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }
}
