package com.evvorix.shoppingguide;

import android.os.Looper;

import java.io.File;
import java.util.function.BooleanSupplier;

import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the API server stand-in, in-process on the port that the app's setting names, and
 * a wait that runs the main looper until the app's requests have been answered.
 */
public final class TestServer {

    private static ApiServer server;

    private TestServer() {
    }

    /** Starts the server with fresh data, stopping a running one first. */
    public static ApiServer start() throws Exception {
        stop();
        server = new ApiServer(new File("stubs/data"));
        server.start(ApiServer.PORT);
        return server;
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper until the condition holds or the time is up; returns the condition. */
    public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return false;
    }
}
