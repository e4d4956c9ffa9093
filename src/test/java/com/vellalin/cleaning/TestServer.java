package com.vellalin.cleaning;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vellalin.cleaning.constant.UrlConfig;

import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import server.AppServer;

/**
 * Test helper: the app's server replacement on UrlConfig's address, and a wait that runs the main
 * looper while replies come in from the network threads.
 */
public final class TestServer {

    private static AppServer server;

    /**
     * Started once per JVM on the port of UrlConfig.BASE_URL, so the app's requests reach it.
     * Being synchronized, two callers never start two servers.
     */
    public static synchronized AppServer get() throws IOException {
        if (server == null) {
            server = AppServer.start(URI.create(UrlConfig.BASE_URL).getPort());
        }
        return server;
    }

    public static void waitFor(BooleanSupplier condition) {
        // 10 s of wall time. Each round idles the main looper so that replies posted from network
        // threads run. The sleep lets those threads progress.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
