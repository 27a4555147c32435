package com.velvotor.cn;

import com.velvotor.cn.server.AppServer;
import com.velvotor.cn.start.Host;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
}
