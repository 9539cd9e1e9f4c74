/*
 * Robolectric tests of the symptom page (Activity_DoMassage) and the acupoint player
 * (Activity_Acupoint), starting from a real download through the stub server. download() fetches
 * the catalogue, buys a symptom in Activity_AddNormal, waits for its table row, and registers
 * audio so ShadowMediaPlayer can play each acupoint. Tests open the page with "symptomId" and
 * "from" extras, move between screens with follow, and play acupoints by running the clock past
 * their countdown. Progress is checked through row(), which reloads the app's list from the
 * database after every write. lastPlayer, set by the media player create listener, lets tests see
 * the newest player's state.
 */
package com.renletia.adult_massage_complete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renletia.adult_massage_complete.Activity.Activity_Acupoint;
import com.renletia.adult_massage_complete.Activity.Activity_AddNormal;
import com.renletia.adult_massage_complete.Activity.Activity_DoMassage;
import com.renletia.adult_massage_complete.Activity.Activity_Main;
import com.renletia.adult_massage_complete.Util.MySymptomLoader;
import com.renletia.adult_massage_complete.db.MySymptomDbHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class MassageTest extends AppTestBase {
    /**
     * Replaced on every MediaPlayer creation, so it always refers to the most recently created
     * player.
     */
    private ShadowMediaPlayer lastPlayer;

    /** Downloads a kind-0 symptom through the stub server in Activity_AddNormal; registers its audio. */
    private void download(int symptomId) throws Exception {
        // The catalogue must be fetched before Activity_AddNormal can list anything to buy.
        Robolectric.buildActivity(Activity_Main.class).setup(); // the home screen fetches the catalogue
        waitUntil(() -> !app.noChildTaskList);
        Activity_AddNormal add = Robolectric.buildActivity(Activity_AddNormal.class).setup().get();
        // For example, symptom 2 is at position 1.
        int position = symptomId - 1; // kind 0 lists ids 1, 2 in order
        ListView list = add.findViewById(R.id.addNewChildTaskList);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Waits until the list entry shows the symptom as bought and its mySymptomTable row
        // exists. This covers both the purchase flag and the database write.
        waitUntil(() -> (Integer) app.symptomList.get(position).get("symptomBuy") == 1 && row(symptomId) != null);
        for (int id : app.acupointIds) {
            // Each downloaded acupoint's mp3 path gets a 60 s duration with no preparation delay.
            // That length exceeds every countdown used here (3 to 5 s), so only the screen's own
            // timer ends playback.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/adultDownloadzlh/" + id + ".mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> lastPlayer = shadow);
    }

    /** The symptom's mySymptomTable row, as the app loads it. */
    private HashMap<String, Object> row(int symptomId) {
        // Reloads app.mySymptoms from the database, so values written by the activities are
        // visible. Returns null when no row has the id.
        MySymptomLoader.rebuildMySymptoms(app);
        for (HashMap<String, Object> r : app.mySymptoms) {
            if ((Integer) r.get("symptomId") == symptomId) return r;
        }
        return null;
    }

    /** Stored progress from an earlier session: these acupoints were done. */
    private void doneBefore(int symptomId, String alreadyDoArray) {
        ContentValues values = new ContentValues();
        values.put("alreadyDoArray", alreadyDoArray);
        // A separate helper is opened and closed around the update so no connection stays open
        // into the test.
        MySymptomDbHelper helper = new MySymptomDbHelper(app, "mySymptomTable.db3", app.mySymptomDbVersion);
        helper.getWritableDatabase().update("mySymptomTable", values, "symptomId=?", new String[] {"" + symptomId});
        helper.close();
    }

    private Activity_DoMassage openMassage(int symptomId, int from) {
        // "from" marks where the page was opened from. With 0, leaving goes back to
        // Activity_AddNormal; with -1, it goes to Activity_Main.
        Intent intent = new Intent(app, Activity_DoMassage.class).putExtra("symptomId", symptomId).putExtra("from", from);
        return Robolectric.buildActivity(Activity_DoMassage.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Plays the acupoint to its end. */
    private static void playThrough(Activity_Acupoint acupoint, int seconds) {
        acupoint.findViewById(R.id.exercisePlay).performClick();
        // Runs 100 ms past the countdown so the final tick and its completion handling have run.
        runFor(seconds * 1000 + 100);
    }

    @Test
    public void symptomPageShowsNameImageAndAcupoints() throws Exception {
        download(1);
        // Symptom 1's acupoints are 1, 3, 5, so marking 3 done should show the done marker only on
        // list position 1.
        doneBefore(1, "3");
        Activity_DoMassage page = openMassage(1, -1);
        assertEquals("Headache", text(page, R.id.title_title));
        assertNotNull(((ImageView) page.findViewById(R.id.symptomImage)).getDrawable());
        ListView list = page.findViewById(R.id.myAcupointList);
        assertEquals(3, list.getAdapter().getCount());
        String[] names = {"Baihui (GV20)", "Hegu (LI4)", "Taiyang (temples)"};
        for (int i = 0; i < 3; i++) {
            View item = list.getAdapter().getView(i, null, list);
            assertEquals(names[i], ((TextView) item.findViewById(R.id.acupointName)).getText().toString());
            assertEquals(i == 1 ? View.VISIBLE : View.INVISIBLE, item.findViewById(R.id.acupointDone).getVisibility());
        }

        // Without its image file, the page still lists its own acupoints, not those loaded last.
        download(2);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "adultDownloadzlh/s1.jpg").delete());
        list = openMassage(1, -1).findViewById(R.id.myAcupointList);
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void oneAcupointPlaysCountsDownRecordsAndGoesBack() throws Exception {
        download(2);
        Activity_DoMassage page = openMassage(2, 0);
        ListView list = page.findViewById(R.id.myAcupointList);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity_Acupoint acupoint = follow(page, Activity_Acupoint.class);
        assertEquals("Fengchi (GB20)", text(acupoint, R.id.title_title));
        assertNotNull(((ImageView) acupoint.findViewById(R.id.exerciseImage)).getDrawable());
        assertTrue(text(acupoint, R.id.exerciseTeach).contains("hollows below the base of the skull"));
        // A 4 s countdown. After 1100 ms it reads 00:03 and the progress bar counts one elapsed
        // second.
        assertEquals("00:04", text(acupoint, R.id.exerciseTime));

        acupoint.findViewById(R.id.exercisePlay).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer.getState());
        runFor(1100);
        assertEquals("00:03", text(acupoint, R.id.exerciseTime));
        assertEquals(1, ((ProgressBar) acupoint.findViewById(R.id.exerciseSeekbar)).getProgress());
        runFor(3000);
        assertEquals("00:00", text(acupoint, R.id.exerciseTime));
        // acupointDone is indexed by list position, and alreadyDoArray records the acupoint id, 2.
        assertTrue(app.acupointDone[0]);
        assertEquals("2", row(2).get("alreadyDoArray"));
        // Symptom 2 has two acupoints (2 and 4), so one done leaves it incomplete.
        assertEquals("false", row(2).get("completeToday"));

        // The title bar's back button stops the audio and returns to the same symptom and source.
        acupoint.findViewById(R.id.title_btn_left).performClick();
        // The back button releases the player, so its shadow reaches END.
        assertEquals(ShadowMediaPlayer.State.END, lastPlayer.getState());
        Intent back = shadowOf(acupoint).getNextStartedActivity();
        assertEquals(Activity_DoMassage.class.getName(), back.getComponent().getClassName());
        assertEquals(2, back.getIntExtra("symptomId", -9));
        assertEquals(0, back.getIntExtra("from", -9));
    }

    @Test
    public void allRunsEveryAcupointInOrderAndCompletesTheSymptom() throws Exception {
        download(2);
        Activity_DoMassage page = openMassage(2, -1);
        page.findViewById(R.id.bottomBar_Left).performClick();
        Activity_Acupoint first = follow(page, Activity_Acupoint.class);
        // The bottom-left "all" button sets whetherDoAll, which makes each acupoint screen start
        // the next one when it ends.
        assertTrue(app.whetherDoAll);
        playThrough(first, 4);
        Activity_Acupoint second = follow(first, Activity_Acupoint.class);
        assertEquals("Jianjing (GB21)", text(second, R.id.title_title));
        playThrough(second, 5);
        follow(second, Activity_DoMassage.class);

        HashMap<String, Object> r = row(2);
        // Ids are appended in play order. Finishing the last one marks the symptom complete,
        // counts one completion, and stamps today's date in the same "yyyy:MM:dd" form.
        assertEquals("2,4", r.get("alreadyDoArray"));
        assertEquals("true", r.get("completeToday"));
        assertEquals(1, r.get("completeNumberToday"));
        assertEquals(new SimpleDateFormat("yyyy:MM:dd").format(new Date()), r.get("lastDoTime"));
        // symptomDone is indexed by symptom id.
        assertTrue(app.symptomDone[2]);
    }

    @Test
    public void completionIsRecordedOnlyOnce() throws Exception {
        download(2);
        // With 4 already done, playing acupoint 2 completes the symptom.
        doneBefore(2, "4");
        Activity_DoMassage page = openMassage(2, -1);
        ListView list = page.findViewById(R.id.myAcupointList);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity_Acupoint acupoint = follow(page, Activity_Acupoint.class);
        playThrough(acupoint, 4);
        assertEquals(1, row(2).get("completeNumberToday"));
        playThrough(acupoint, 4); // the same acupoint once more
        // Replaying the same acupoint leaves "4,2" unchanged and the completion count at 1.
        assertEquals("4,2", row(2).get("alreadyDoArray"));
        assertEquals(1, row(2).get("completeNumberToday"));
    }

    @Test
    public void allSkipsTheDoneAcupoints() throws Exception {
        download(1); // acupoints 1, 3, 5
        // Acupoints 1 and 5 are done, so "all" shows the ignoreDone toast and sets partialDone.
        // Only 3 (Hegu) is actually played.
        doneBefore(1, "1,5");
        Activity_DoMassage page = openMassage(1, -1);
        page.findViewById(R.id.bottomBar_Left).performClick();
        assertEquals(app.getString(R.string.ignoreDone), ShadowToast.getTextOfLatestToast());
        assertTrue(app.partialDone);
        // The first one is done: its screen hands on to the second at once.
        Activity_Acupoint skipped = follow(page, Activity_Acupoint.class);
        Activity_Acupoint hegu = follow(skipped, Activity_Acupoint.class);
        assertEquals("Hegu (LI4)", text(hegu, R.id.title_title));
        playThrough(hegu, 3);
        // The third is done too, so the end returns to the symptom, now complete.
        follow(hegu, Activity_DoMassage.class);
        assertEquals("true", row(1).get("completeToday"));
        assertTrue(app.symptomDone[1]);
    }

    @Test
    public void leavingAsksWhileAllIsUnfinishedElseReturnsToSource() throws Exception {
        download(1);
        download(2);
        Activity_DoMassage page = openMassage(2, 0);
        page.findViewById(R.id.bottomBar_Left).performClick();
        Activity_Acupoint acupoint = follow(page, Activity_Acupoint.class);
        // Back during "all" leaves the acupoint and reopens the symptom page.
        acupoint.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page = follow(acupoint, Activity_DoMassage.class);

        // The back key, pressed and released as the window hands it on, leaves the page open behind the dialog.
        KeyEvent.DispatcherState keys = new KeyEvent.DispatcherState();
        // A down/up pair tracked by one DispatcherState is how the window delivers a back press.
        // The page remains open behind the dialog.
        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK).dispatch(page, keys, page);
        new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK).dispatch(page, keys, page);
        assertFalse(page.isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.continueDo), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        // The positive continueDo button only dismisses the dialog: nothing new starts and the
        // page stays.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runFor(16);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());

        page.findViewById(R.id.title_btn_left).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.doAnotherTime), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        // The negative doAnotherTime button leaves. Since "from" was 0, the page returns to
        // Activity_AddNormal and finishes.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        runFor(16);
        follow(page, Activity_AddNormal.class);
        assertTrue(page.isFinishing());

        // "All" to the end, then home: another symptom's page, not in "all", goes straight back.
        page = openMassage(2, -1);
        page.findViewById(R.id.bottomBar_Left).performClick();
        Activity_Acupoint first = follow(page, Activity_Acupoint.class);
        playThrough(first, 4);
        Activity_Acupoint second = follow(first, Activity_Acupoint.class);
        playThrough(second, 5);
        page = follow(second, Activity_DoMassage.class);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity_Main.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Clearing the shadow's dialog record means a null below proves this page showed no dialog
        // on back.
        ShadowAlertDialog.reset();
        Activity_DoMassage fromHome = openMassage(1, -1);
        fromHome.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Intent next = shadowOf(fromHome).getNextStartedActivity();
        assertEquals(Activity_Main.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void shareSendsTheSymptomName() throws Exception {
        download(2);
        Activity_DoMassage page = openMassage(2, -1);
        // Sharing wraps an ACTION_SEND intent in a chooser. The text holds the share title, the
        // share text and the symptom's name, which for id 2 is "Neck pain".
        page.findViewById(R.id.bottomBar_Right).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(app.getString(R.string.share_title)));
        assertTrue(text.contains(app.getString(R.string.share_text)));
        assertTrue(text.contains("Neck pain"));
    }
}
