package com.renletia.adult_massage_complete;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.renletia.adult_massage_complete.Activity.Activity_Main;
import com.renletia.adult_massage_complete.Activity.Activity_Welcome;
import com.renletia.adult_massage_complete.Util.ChildApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * Runs the app in Robolectric, its host here, as Android would: it creates the launcher activity
 * Activity_Welcome, lets the splash fade in and open the home screen, and prints what the home
 * screen shows. start.sh runs it with the stub server behind the JVM's HTTP proxy setting; the
 * default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Frames wait for the clock, as on a device's 60 Hz display.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ActivityController<Activity_Welcome> welcome = Robolectric.buildActivity(Activity_Welcome.class).setup();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        Intent next = shadowOf(welcome.get()).getNextStartedActivity();
        System.out.println("Splash opened: " + (next == null ? "nothing" : next.getComponent().getShortClassName()));
        ActivityController<Activity_Main> main = Robolectric.buildActivity(Activity_Main.class, next).setup();
        ChildApplication app = (ChildApplication) main.get().getApplication();
        for (int i = 0; i < 100 && app.noChildTaskList; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        main.pause().resume();
        ListView grid = main.get().findViewById(R.id.taskList_Added);
        System.out.println("Home screen: catalogue " + (app.noChildTaskList ? "not fetched" : "fetched, "
                + app.symptomNumber + " symptoms") + "; grid rows: " + grid.getAdapter().getCount()
                + "; my symptoms: " + app.mySymptoms.size());
    }
}
