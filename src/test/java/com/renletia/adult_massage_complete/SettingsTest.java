package com.renletia.adult_massage_complete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renletia.adult_massage_complete.Activity.Activity_AboutUs;
import com.renletia.adult_massage_complete.Activity.Activity_Main;
import com.renletia.adult_massage_complete.Activity.Activity_Setting;
import com.renletia.adult_massage_complete.Activity.Activity_Thanks;
import com.renletia.adult_massage_complete.Util.CallAlarm;
import com.renletia.adult_massage_complete.Util.PrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

/** Settings screen: reminder switch, way home, About us, Thanks and Feedback. */
public class SettingsTest extends AppTestBase {

    private Activity_Setting openSettings() {
        return Robolectric.buildActivity(Activity_Setting.class).setup().get();
    }

    private static String raw(String name) throws Exception {
        return new String(Files.readAllBytes(Paths.get("src/main/res/raw", name)), "UTF-8");
    }

    private static KeyEvent down(int keyCode) {
        return new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
    }

    @Test
    public void pushSwitchSetsAndSavesUseAlarm() {
        Activity_Setting settings = openSettings();
        CheckBox push = settings.findViewById(R.id.whetherPush);
        assertTrue(push.isChecked());

        push.performClick();
        assertFalse(app.useAlarm);
        assertEquals("false", PrefUtil.getValue(app, "useAlarm"));

        // Reopened, the screen shows the saved choice, and the alarm stays silent.
        push = openSettings().findViewById(R.id.whetherPush);
        assertFalse(push.isChecked());
        assertEquals("false", PrefUtil.getValue(app, "useAlarm"));
        new CallAlarm().onReceive(app, new Intent());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        push.performClick();
        assertTrue(app.useAlarm);
        assertEquals("true", PrefUtil.getValue(app, "useAlarm"));
    }

    @Test
    public void bottomBarLeftOpensHomeAndFinishes() {
        Activity_Setting settings = openSettings();
        settings.findViewById(R.id.bottomBar_Left).performClick();
        assertTrue(settings.isFinishing());
        follow(settings, Activity_Main.class);
    }

    @Test
    public void backKeyLeavesOnlyOnSecondPressWithinThreeSeconds() throws Exception {
        Activity_Setting settings = openSettings();
        String beforeExit = settings.getString(R.string.beforeExit);

        settings.onKeyDown(KeyEvent.KEYCODE_BACK, down(KeyEvent.KEYCODE_BACK));
        assertEquals(beforeExit, ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());

        // Too late (the screen reads the wall clock): the second press only asks again.
        Thread.sleep(3100);
        settings.onKeyDown(KeyEvent.KEYCODE_BACK, down(KeyEvent.KEYCODE_BACK));
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(settings.isFinishing());

        settings.onKeyDown(KeyEvent.KEYCODE_BACK, down(KeyEvent.KEYCODE_BACK));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutUsRowShowsAboutText() throws Exception {
        Activity_Setting settings = openSettings();
        settings.findViewById(R.id.aboutUs).performClick();
        Activity_AboutUs about = follow(settings, Activity_AboutUs.class);

        assertEquals(about.getString(R.string.aboutUs),
                ((TextView) about.findViewById(R.id.title_title)).getText().toString());
        assertEquals(raw("about.txt"),
                ((TextView) about.findViewById(R.id.aboutUs_Text)).getText().toString());
    }

    @Test
    public void aboutUsClosesOnBackButtonAndAnyKeyButVolume() {
        Activity_AboutUs about = Robolectric.buildActivity(Activity_AboutUs.class).setup().get();
        about.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, down(KeyEvent.KEYCODE_VOLUME_UP));
        about.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, down(KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(about.isFinishing());
        about.findViewById(R.id.title_btn_left).performClick();
        assertTrue(about.isFinishing());

        Activity_AboutUs again = Robolectric.buildActivity(Activity_AboutUs.class).setup().get();
        again.onKeyDown(KeyEvent.KEYCODE_MENU, down(KeyEvent.KEYCODE_MENU));
        assertTrue(again.isFinishing());
    }

    @Test
    public void thanksRowShowsDescAndBackButtonCloses() throws Exception {
        Activity_Setting settings = openSettings();
        settings.findViewById(R.id.thanks).performClick();
        Activity_Thanks thanks = follow(settings, Activity_Thanks.class);

        assertEquals(raw("desc.txt"),
                ((TextView) thanks.findViewById(R.id.doctor_text)).getText().toString());
        thanks.findViewById(R.id.title_btn_left).performClick();
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void suggestionRowOpensFeedback() {
        Activity_Setting settings = openSettings();
        assertTrue(ShadowLog.getLogsForTag("FeedbackAgent").isEmpty());
        settings.findViewById(R.id.userSuggestion).performClick();
        assertEquals(1, ShadowLog.getLogsForTag("FeedbackAgent").size());
    }
}
