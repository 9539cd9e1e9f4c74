package com.renletia.adult_massage_complete;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.renletia.adult_massage_complete.Util.ChildApplication;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.MassageServer;

/**
 * Runs each test in Robolectric with the stub server behind the JVM's HTTP proxy setting, as the
 * start script does, and the app's data loaded as the splash loads it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static int serverPort;
    protected ChildApplication app;

    @BeforeClass
    public static void startServer() throws Exception {
        if (serverPort == 0) {
            serverPort = MassageServer.start(0).getAddress().getPort();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + serverPort);
    }

    @Before
    public void setUpApp() {
        // Frames wait for the clock, as on a device's 60 Hz display.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        app = (ChildApplication) RuntimeEnvironment.getApplication();
        app.initData();
        setNetwork(ConnectivityManager.TYPE_WIFI);
    }

    /** Sets the active network: a ConnectivityManager type, or -1 for none. */
    protected void setNetwork(int type) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Lets the main thread run for the given time, frame by frame. */
    protected static void runFor(long millis) {
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Runs the main thread until the condition holds (background work included), or fails. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
            runFor(16);
        }
        throw new AssertionError("condition not reached");
    }

    /** Starts the activity that the given one started last, as Android would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
