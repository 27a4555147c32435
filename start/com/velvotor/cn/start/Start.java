/*
 * Starts the server from AppServer, then runs Launch through JUnit in this same process, and ends
 * the process with a status that shows whether that run failed.
 */
package com.velvotor.cn.start;

import com.velvotor.cn.server.AppServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The README's start: the server replacement, then the app under Robolectric (Launch), driven from standard input. */
public final class Start {
    public static void main(String[] args) {
        // A value given on the command line is kept; only when none is set are Robolectric's
        // preinstrumented jars turned off.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        System.setProperty("velvotor.server.log", "true");
        System.out.println("server: " + AppServer.start());
        // Blocks until Launch returns, which happens on quit or at the end of standard input.
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Exit status 1 means Launch failed; 0 means it finished cleanly.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
