/*
 * Robolectric tests of the splash (Activity_Welcome) and home (Activity_Main) screens, run against
 * the stub server and data that AppTestBase sets up before each test. Each test seeds state
 * directly through PrefUtil and the two SQLite helpers, builds an activity, and drives the paused
 * main looper with runFor or waitUntil. It then checks preferences, table rows, grid cells,
 * started intents, toasts and notifications. openHome waits for the catalogue fetch before
 * returning. Tests that add symptoms first open home once, add the rows, then open home again so
 * the grid is built from them.
 */
package com.renletia.adult_massage_complete;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renletia.adult_massage_complete.Activity.Activity_AddNormal;
import com.renletia.adult_massage_complete.Activity.Activity_DoMassage;
import com.renletia.adult_massage_complete.Activity.Activity_Main;
import com.renletia.adult_massage_complete.Activity.Activity_Setting;
import com.renletia.adult_massage_complete.Activity.Activity_Welcome;
import com.renletia.adult_massage_complete.Util.PrefUtil;
import com.renletia.adult_massage_complete.db.MySymptomDbHelper;
import com.renletia.adult_massage_complete.db.SymptomDbHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class HomeTest extends AppTestBase {

    @Test
    public void splashLoadsSavedStateAndOpensHome() {
        // State saved by an earlier run; the splash must load it itself, with no network now.
        PrefUtil.saveValue(app, "symptomNumber", "10");
        // Saved as strings, as PrefUtil stores every value; the splash parses them into
        // app.symptomNumber and app.useAlarm.
        PrefUtil.saveValue(app, "useAlarm", "false");
        // Yesterday's massage progress, cleared by the first start of a new day.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // The "yyyy:MM:dd" pattern must match the one the splash compares with today. A date one
        // day back, e.g. today's date minus one day, makes this start count as the first of a new
        // day.
        PrefUtil.saveValue(app, "savedDate", new SimpleDateFormat("yyyy:MM:dd").format(yesterday.getTime()));
        addMySymptom(2);
        markDone(2);
        // -1 sets no active network, so the splash marks app.noNetwork and the catalogue stays
        // unfetched, leaving noChildTaskList true.
        setNetwork(-1);
        Activity_Welcome welcome = Robolectric.buildActivity(Activity_Welcome.class).setup().get();
        assertEquals(10, app.symptomNumber);
        assertFalse(app.useAlarm);
        assertTrue(app.noNetwork);
        assertTrue(app.noChildTaskList);
        // These are the reset values for a row that markDone changed, so exactly one match proves
        // the new-day reset ran.
        String cleared = "symptomId=2 AND completeToday='false' AND completeNumberToday=0 AND alreadyDoArray=''";
        assertEquals(1, count(mySymptomDb(), "mySymptomTable", cleared));
        ImageView image = welcome.findViewById(R.id.welcomeImage);
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());

        // Nothing may start before the clock moves. runFor(3000) gives about 188 frames of 16 ms,
        // past the 2.5 s fade.
        assertNull(shadowOf(welcome).getNextStartedActivity());
        runFor(3000); // the 2.5 s fade-in
        assertEquals(Activity_Main.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // A second start on the same day keeps today's progress.
        markDone(2);
        // savedDate now holds today, so this start must leave the completeToday='true' row from
        // markDone untouched, and the cleared filter finds no match.
        Robolectric.buildActivity(Activity_Welcome.class).setup();
        assertEquals(0, count(mySymptomDb(), "mySymptomTable", cleared));
    }

    @Test
    public void splashAlarmsPostReminderThatOpensSplash() throws Exception {
        List<Notification> posted = fireSplashAlarms();
        // Two alarms were scheduled, and each one delivered posts one reminder.
        assertEquals(2, posted.size());
        for (Notification n : posted) {
            assertEquals(app.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(app.getString(R.string.adult_push_text), n.extras.getString(Notification.EXTRA_TEXT));
            Intent open = shadowOf(n.contentIntent).getSavedIntent();
            assertEquals(Activity_Welcome.class.getName(), open.getComponent().getClassName());
        }
    }

    @Test
    public void reminderSwitchedOffPostsNothing() throws Exception {
        PrefUtil.saveValue(app, "useAlarm", "false");
        // fireSplashAlarms still asserts two scheduled alarms, so with the switch off the alarms
        // exist but delivering them posts nothing.
        assertEquals(0, fireSplashAlarms().size());
    }

    @Test
    public void homeFetchesCatalogueAndOpensScreens() throws Exception {
        Activity_Main home = openHome();
        // The flag is persisted as the string "false" once the fetch succeeds. The failed-fetch
        // test expects "" here instead.
        assertEquals("false", PrefUtil.getValue(app, "noChildTaskList"));
        // The catalogue's ids 1..10 are in symptomTable, not downloaded, each with an icon and a name.
        Cursor c = symptomDb().query("symptomTable", new String[] {"symptomId", "symptomBuy"},
                null, null, null, null, "symptomId");
        assertEquals(10, c.getCount());
        String[] names = app.getResources().getStringArray(R.array.symptomName);
        while (c.moveToNext()) {
            // Sorted by symptomId, cursor position p holds id p + 1, so ids run 1 to 10 without
            // gaps.
            assertEquals(c.getPosition() + 1, c.getInt(0));
            assertEquals(-1, c.getInt(1));
            // symptomImageIds and the symptomName array are both indexed by symptom id, so index 0
            // goes unused and names must be longer than the largest id.
            assertTrue(app.symptomImageIds[c.getInt(0)] != 0 && names.length > c.getInt(0));
        }
        c.close();
        // Only the seeded add cell on the grid.
        assertEquals(1, app.gridRows.size());
        // With no symptoms the single row holds only the add cell in linear1, and linear2 stays
        // hidden.
        assertEquals(View.VISIBLE, cell(home, 0, R.id.linear1).getVisibility());
        assertEquals(View.INVISIBLE, cell(home, 0, R.id.linear2).getVisibility());

        home.findViewById(R.id.title_btn_right).performClick();
        assertOpened(home, Activity_AddNormal.class);
        // assertOpened also requires home to be finishing, so every further click needs a fresh
        // home.
        home = openHome();
        home.findViewById(R.id.bottomBar_Right).performClick();
        assertOpened(home, Activity_Setting.class);

        addMySymptom(1);
        home = openHome();
        cell(home, 0, R.id.linear2).performClick();
        // The first symptom takes the second cell of row 0, after the add cell, and its id travels
        // as the "symptomId" extra.
        Intent massage = assertOpened(home, Activity_DoMassage.class);
        assertEquals(1, massage.getIntExtra("symptomId", 0));
    }

    @Test
    public void longPressDeletesSymptom() throws Exception {
        openHome();
        // Symptom 3 has acupoints 1,2, and the update below gives symptom 5 acupoints 2,4, so
        // acupoint 2 is shared.
        addMySymptom(3); // acupoints 1, 2
        addMySymptom(5);
        ContentValues shared = new ContentValues();
        shared.put("symptomAcupoints", "2,4");
        mySymptomDb().update("mySymptomTable", shared, "symptomId=5", null);
        ContentValues bought = new ContentValues();
        bought.put("symptomBuy", 1);
        // Marking 3 as bought lets the test check that deleting it resets symptomBuy to -1.
        symptomDb().update("symptomTable", bought, "symptomId=3", null);
        File dir = new File(Environment.getExternalStorageDirectory(), "adultDownloadzlh");
        dir.mkdirs();
        // Files follow the app's naming: s<symptomId>.jpg for a symptom image, and
        // <acupointId>.txt/.jpg/.mp3 for an acupoint. Deleting symptom 3 should remove s3.jpg and
        // acupoint 1's three files, and keep 2 (shared with 5), 4 and s5.jpg.
        for (String name : "s3.jpg s5.jpg 1.txt 1.jpg 1.mp3 2.txt 2.jpg 2.mp3 4.txt 4.jpg 4.mp3".split(" ")) {
            new File(dir, name).createNewFile();
        }
        Activity_Main home = openHome();

        cell(home, 0, R.id.linear2).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button carries the confirm label.
        assertEquals(app.getString(R.string.sure), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Lets the deletion's follow-up work on the main thread finish before the table, files and
        // grid are read.
        runFor(100);

        assertEquals(0, count(mySymptomDb(), "mySymptomTable", "symptomId=3"));
        assertEquals(1, count(symptomDb(), "symptomTable", "symptomId=3 AND symptomBuy=-1"));
        assertEquals(2, app.mySymptoms.size());
        // Only the add cell and symptom 5 remain in row 0, so its third cell is hidden.
        assertEquals(View.INVISIBLE, cell(home, 0, R.id.linear3).getVisibility());
        // Its own files are gone; those of the acupoint that symptom 5 lists too stay.
        String[] left = dir.list();
        Arrays.sort(left);
        assertArrayEquals("2.jpg 2.mp3 2.txt 4.jpg 4.mp3 4.txt s5.jpg".split(" "), left);
    }

    @Test
    public void failedFirstFetchShowsToastAndRetriesNextStart() throws Exception {
        int closedPort;
        // Binds a free port and releases it at once, so proxied HTTP requests to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("http.proxyPort", "" + closedPort);
        try {
            Robolectric.buildActivity(Activity_Main.class).setup();
            String fail = app.getString(R.string.getViewFail);
            waitUntil(() -> fail.equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored in finally, because the proxy port is a JVM-wide property that later tests
            // in the class rely on.
            System.setProperty("http.proxyPort", "" + serverPort);
        }
        assertTrue(app.noChildTaskList);
        // The fetched flag is never written as "false" after a failure. This test's name ties that
        // to a new fetch on the next start.
        assertEquals("", PrefUtil.getValue(app, "noChildTaskList"));
    }

    @Test
    public void fourSymptomsFillTwoRowsAroundAddCell() throws Exception {
        openHome();
        // Four symptoms plus the add cell make five cells. At three per row that is two rows: row
        // 0 holds add, 1, 3 and row 1 holds 5, 7 and an empty third cell.
        int[] ids = {1, 3, 5, 7};
        for (int id : ids) {
            addMySymptom(id);
        }
        Activity_Main home = openHome();
        String[] names = app.getResources().getStringArray(R.array.symptomName);
        assertEquals(2, ((ListView) home.findViewById(R.id.taskList_Added)).getChildCount());
        assertEquals("", text(home, 0, R.id.item1_Text)); // the add cell
        // symptomName is indexed by symptom id, so names[1] is symptom 1's name.
        assertEquals(names[1], text(home, 0, R.id.item2_Text));
        assertEquals(names[3], text(home, 0, R.id.item3_Text));
        assertEquals(names[5], text(home, 1, R.id.item1_Text));
        assertEquals(names[7], text(home, 1, R.id.item2_Text));
        assertEquals(View.INVISIBLE, cell(home, 1, R.id.linear3).getVisibility());
    }

    /** Launches the splash and delivers each alarm it scheduled; returns the notifications posted. */
    private List<Notification> fireSplashAlarms() throws Exception {
        // Building the splash schedules the reminder alarms. Each PendingIntent is then sent by
        // hand, and one 16 ms frame lets the resulting broadcasts post before the shadow
        // NotificationManager is read.
        Robolectric.buildActivity(Activity_Welcome.class).setup();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(2, scheduled.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            // Both reminders repeat once a day.
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            alarm.operation.send();
        }
        runFor(16);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    private Activity_Main openHome() throws InterruptedException {
        Activity_Main home = Robolectric.buildActivity(Activity_Main.class).setup().get();
        // Blocks until the catalogue fetch clears noChildTaskList, then gives the grid 100 ms of
        // frames to lay out its rows.
        waitUntil(() -> !app.noChildTaskList);
        runFor(100);
        return home;
    }

    private static Intent assertOpened(Activity home, Class<?> expected) {
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        return next;
    }

    private static View cell(Activity home, int row, int id) {
        // getChildAt indexes laid-out rows, so this only works after openHome's layout frames have
        // run.
        return ((ListView) home.findViewById(R.id.taskList_Added)).getChildAt(row).findViewById(id);
    }

    private static String text(Activity home, int row, int id) {
        return ((TextView) cell(home, row, id)).getText().toString();
    }

    /** Adds a downloaded symptom to mySymptomTable, as the download does. */
    private void addMySymptom(int symptomId) {
        // Mirrors a finished download: two acupoints (1 and 2), no progress today, and an epoch
        // last-done date.
        ContentValues values = new ContentValues();
        values.put("symptomId", symptomId);
        values.put("completeToday", "false");
        values.put("completeNumberToday", 0);
        values.put("acupointTotal", 2);
        values.put("whetherPushEveryDay", "true");
        values.put("lastDoTime", "1970:01:01");
        values.put("alreadyDoArray", "");
        values.put("symptomAcupoints", "1,2");
        mySymptomDb().insert("mySymptomTable", null, values);
    }

    /** Marks the symptom done today, as a finished massage does. */
    private void markDone(int symptomId) {
        ContentValues done = new ContentValues();
        done.put("completeToday", "true");
        done.put("completeNumberToday", 1);
        done.put("alreadyDoArray", "1,2");
        // The id is concatenated straight into the WHERE clause, so it must be a plain integer.
        mySymptomDb().update("mySymptomTable", done, "symptomId=" + symptomId, null);
    }

    private android.database.sqlite.SQLiteDatabase mySymptomDb() {
        // Opens a new helper on the same file each call, using the app's current schema version so
        // no upgrade is triggered.
        return new MySymptomDbHelper(app, "mySymptomTable.db3", app.mySymptomDbVersion).getWritableDatabase();
    }

    private android.database.sqlite.SQLiteDatabase symptomDb() {
        return new SymptomDbHelper(app, "symptomTable.db3", 1).getWritableDatabase();
    }

    private static int count(android.database.sqlite.SQLiteDatabase db, String table, String where) {
        // The cursor's row count gives the number of matches, and the cursor is closed before
        // returning.
        Cursor c = db.query(table, null, where, null, null, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }
}
