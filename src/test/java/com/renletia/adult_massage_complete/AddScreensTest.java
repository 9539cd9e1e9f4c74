/*
 * Robolectric tests of the five add screens, where the index in SCREENS is the kind. All HTTP
 * traffic goes to local servers through a replaced JVM-wide ProxySelector. Most tests first run
 * the home screen's fetch, which fills symptomTable with two symptoms per kind, ids 2k+1 and 2k+2.
 * They then open screens, tap rows and check the symptom list, row views, files under
 * adultDownloadzlh and the three databases. hold() makes chosen requests wait inside proxy
 * selection, so a test can act in the middle of a sync or download. The packages server can
 * rewrite package answers.
 */
package com.renletia.adult_massage_complete;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renletia.adult_massage_complete.Activity.*;
import com.renletia.adult_massage_complete.Util.RoundProgressBar;
import com.renletia.adult_massage_complete.db.AcupointDbHelper;
import com.renletia.adult_massage_complete.db.MySymptomDbHelper;
import com.renletia.adult_massage_complete.db.SymptomDbHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The five add screens (kind 0..4): list, switch, sync, download, queue, failure, open. */
public class AddScreensTest extends AppTestBase {
    /**
     * BARS follows the same order, so clicking BARS[j] must start SCREENS.get(j).
     */
    static final List<Class<? extends Activity>> SCREENS = List.of(Activity_AddNormal.class,
            Activity_AddFemale.class, Activity_AddMale.class, Activity_AddOld.class, Activity_AddCare.class);
    static final int[] BARS = {R.id.bottomBar_normal, R.id.bottomBar_female, R.id.bottomBar_male,
            R.id.bottomBar_old, R.id.bottomBar_care};
    final ProxySelector original = ProxySelector.getDefault();
    /** While the gate is closed, requests whose path starts with gatedPath wait for it. */
    volatile CountDownLatch gate;
    /**
     * volatile because the selector reads these on the app's network threads while the test thread
     * sets them.
     */
    volatile String gatedPath;
    /** When set, the acupoint packages come from this server instead. */
    volatile HttpServer packages;

    @Before
    public void routeThroughGate() {
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // The latch is read once into a local so a hold() on the test thread cannot swap
                // it mid-check. The 20-second cap ends the wait even if the gate is never
                // released.
                CountDownLatch g = gate;
                try {
                    if (g != null && uri.getPath().startsWith(gatedPath)) g.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                HttpServer p = packages;
                // Every request is sent to a local HTTP proxy port, so the URL hosts never need to
                // resolve. Paths ending in _acupoint go to the rewriting server only while one is
                // set.
                int port = p != null && uri.getPath().endsWith("_acupoint") ? p.getAddress().getPort() : serverPort;
                return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {}
        });
    }

    @After
    public void restoreProxy() {
        ProxySelector.setDefault(original);
        // Stops the rewriting server without delay so its port is freed for the next test.
        if (packages != null) packages.stop(0);
    }

    @Test
    public void eachScreenListsItsKindSwitchesScreensAndGoesBack() throws Exception {
        loadCatalogue();
        for (int k = 0; k < 5; k++) {
            Activity a = open(k);
            // For k = 2 the rows must be ids 5 and 6, each with kind 2.
            assertEquals(2, app.symptomList.size());
            for (int i = 0; i < 2; i++) {
                assertEquals(2 * k + 1 + i, app.symptomList.get(i).get("symptomId"));
                assertEquals(k, app.symptomList.get(i).get("symptomKindOrder"));
                View row = list(a).getChildAt(i);
                assertEquals(app.symptomList.get(i).get("symptomName"), text(row, R.id.symptomNameText));
                assertEquals(app.symptomList.get(i).get("symptomInfo"), text(row, R.id.symptomInfoText));
                // A freshly loaded row is not downloaded, so only the download icon is visible.
                assertEquals(View.VISIBLE, row.findViewById(R.id.symptomDownloadImage).getVisibility());
                assertEquals(View.GONE, row.findViewById(R.id.symptomOpenImage).getVisibility());
            }
            for (int j = 0; j < 5; j++) {
                if (j == k) continue;
                // Each switch finishes the screen it starts from, so every check needs a new
                // screen.
                Activity s = open(k);
                s.findViewById(BARS[j]).performClick();
                assertStarted(s, SCREENS.get(j));
            }
            Activity b = open(k);
            b.findViewById(R.id.title_btn_left).performClick();
            assertStarted(b, Activity_Main.class);
            Activity c = open(k);
            // The hardware back key must lead to the home screen just as the title's left button
            // does.
            c.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertStarted(c, Activity_Main.class);
        }
    }

    @Test
    public void openingAScreenStoresTheMissingSymptomsOfItsKind() throws Exception {
        for (int k = 0; k < 5; k++) {
            final String kind = "" + k;
            // No catalogue is loaded in this test. Holding the fetch keeps the sync from inserting
            // before the first open reads the table, which is why the list starts empty.
            hold("/Manager/adult_massage_complete_symptom");
            open(k);
            assertEquals(0, app.symptomList.size());
            gate.countDown();
            // get binds strings, so the kind is passed as text and the count comes back as "2".
            waitUntil(() -> "2".equals(get(symptoms(), "SELECT count(*) FROM symptomTable WHERE symptomKindOrder=?", kind)));
            open(k);
            assertEquals(2, app.symptomList.size());
            assertEquals(2 * k + 2, app.symptomList.get(1).get("symptomId"));
        }
        // Five kinds with two symptoms each, and no id stored twice.
        assertEquals("10", get(symptoms(), "SELECT count(*) FROM symptomTable"));
        // The home screen's first fetch, on a later start, stores them again: each is listed once.
        Robolectric.buildActivity(Activity_Main.class).setup();
        waitUntil(() -> !app.noChildTaskList);
        open(0);
        assertEquals(2, app.symptomList.size());
    }

    @Test
    public void tappingOnWifiDownloadsThePackageWithProgressOnEveryScreen() throws Exception {
        loadCatalogue();
        for (int k = 0; k < 5; k++) {
            Activity a = open(k);
            View row = list(a).getChildAt(0);
            RoundProgressBar ring = row.findViewById(R.id.symptomProgressBar);
            // Holding the last file leaves the download partway, so the progress must be above 0
            // and below 100.
            hold("/files/symptom/"); // the symptom image, the last file
            tap(a, 0);
            waitUntil(() -> app.downloadProgress > 0);
            assertEquals(View.VISIBLE, ring.getVisibility());
            assertTrue(app.downloadProgress < 100);
            gate.countDown();
            assertDownloaded(0);
            assertEquals(View.VISIBLE, row.findViewById(R.id.symptomOpenImage).getVisibility());
        }
    }

    @Test
    public void mobileDataWarnsOncePerScreenAndNoNetworkOffersSettings() throws Exception {
        loadCatalogue();
        for (int k = 0; k < 5; k++) {
            // With no network, the positive button opens the system settings and no download
            // starts, so symptomBuy stays -1.
            setNetwork(-1);
            Activity a = open(k);
            tap(a, 0);
            answer(DialogInterface.BUTTON_POSITIVE);
            assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
            assertEquals(-1, app.symptomList.get(0).get("symptomBuy"));

            setNetwork(ConnectivityManager.TYPE_MOBILE);
            Activity m = open(k);
            tap(m, 0);
            // On mobile data, the negative button also opens settings, yet the download still runs
            // to the end.
            AlertDialog warning = answer(DialogInterface.BUTTON_NEGATIVE);
            assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(m).getNextStartedActivity().getAction());
            // The warning was already answered on this screen instance, so a second tap shows no
            // dialog.
            tap(m, 0); // no second warning on this screen
            assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            assertDownloaded(0);

            // A new screen instance warns again, and the positive button goes on to download row
            // 1.
            Activity n = open(k); // a new screen warns again; continue downloads
            tap(n, 1);
            assertNotSame(warning, answer(DialogInterface.BUTTON_POSITIVE));
            assertDownloaded(1);
        }
    }

    @Test
    public void tapsDuringADownloadQueueAndRunInOrder() throws Exception {
        loadCatalogue();
        for (int k = 0; k < 5; k++) {
            Activity a = open(k);
            tap(a, 0);
            tap(a, 1);
            // Tapping while row 0 downloads queues row 1, shown by symptomBuy 2.
            assertEquals(2, app.symptomList.get(1).get("symptomBuy"));
            waitUntil(() -> (int) app.symptomList.get(0).get("symptomBuy") == 1);
            // Row 1 stays queued after row 0 finishes, because the queue step comes about a second
            // later.
            assertEquals(2, app.symptomList.get(1).get("symptomBuy")); // waits for the first
            assertDownloaded(1);
            // For k = 0 the expected string is "1,2": the symptom downloaded first comes first.
            assertEquals((2 * k + 1) + "," + (2 * k + 2), get(mine(), // added in download order
                    "SELECT group_concat(symptomId) FROM mySymptomTable WHERE symptomId IN (?,?)", 2 * k + 1, 2 * k + 2));
        }
    }

    @Test
    public void leavingStopsADownloadAndA404ResetsTheRow() throws Exception {
        loadCatalogue();
        for (int k = 0; k < 5; k++) {
            int id = 2 * k + 1;
            Activity a = open(k);
            hold("/files/symptom/"); // the symptom image, the last file
            tap(a, 0);
            // Leaving while the image is held, then releasing it, must end in the
            // downloadNotComplete toast with nothing kept: symptomBuy -1 and no mySymptomTable
            // row.
            a.findViewById(R.id.title_btn_left).performClick();
            gate.countDown();
            waitUntil(() -> app.getString(R.string.downloadNotComplete).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("-1", storedBuy(id));
            assertNull(mineRow(id));

            // The symptom image is unknown to the server; a stale partial copy lies in the folder.
            exec(symptoms(), "UPDATE symptomTable SET symptomImageURL=? WHERE symptomId=?",
                    "http://massage-server.example/files/symptom/99.jpg", id);
            File image = download("s" + id + ".jpg");
            image.getParentFile().mkdirs();
            // A leftover empty file. createNewFile returning true proves it was not there before.
            assertTrue(image.createNewFile());
            Activity b = open(k);
            tap(b, 0);
            waitUntil(() -> app.getString(R.string.wrongNet).equals(ShadowToast.getTextOfLatestToast()));
            // The failed download must delete the image file and return the row to its not
            // downloaded state in the list, the view and the table.
            assertFalse(image.exists());
            assertEquals(-1, app.symptomList.get(0).get("symptomBuy"));
            assertEquals(View.VISIBLE, list(b).getChildAt(0).findViewById(R.id.symptomDownloadImage).getVisibility());
            assertEquals("-1", storedBuy(id));
            assertNull(mineRow(id));
            // Clearing toasts makes the next round wait for a new toast rather than match this
            // one.
            ShadowToast.reset();
        }
    }

    @Test
    public void aScreenLeftOrPausedAndResumedStillDownloads() throws Exception {
        loadCatalogue();
        for (int k = 0; k < 5; k++) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(SCREENS.get(k)).setup();
            // A full stop and restart cycle still has to leave taps working.
            screen.pause().stop().restart().start().resume(); // to the network settings and back
            tap(screen.get(), 0);
            assertDownloaded(0);

            hold("/files/symptom/");
            tap(screen.get(), 1);
            // Unlike leaving the screen, pausing while a download runs must not stop it.
            screen.pause().resume(); // while the download runs
            gate.countDown();
            assertDownloaded(1);
        }
    }

    @Test
    public void aQueuedRowScrolledIntoViewDownloadsInItsOwnRow() throws Exception {
        loadCatalogue();
        for (int k = 0; k < 5; k++) {
            // Puts all ten symptoms in kind k so the list is longer than the screen. Every row is
            // reset to not downloaded, and the user's rows are cleared.
            exec(symptoms(), "UPDATE symptomTable SET symptomKindOrder=?, symptomBuy=-1", k);
            exec(mine(), "DELETE FROM mySymptomTable");
            Activity a = open(k);
            ListView list = list(a);
            list.setSelection(9);
            runFor(50);
            // The first visible position is above 0, so row 0 has scrolled off and child indexes
            // no longer equal positions.
            assertTrue(list.getFirstVisiblePosition() > 0);
            tap(a, 8);
            tap(a, 9);
            waitUntil(() -> (int) app.symptomList.get(9).get("symptomBuy") == 0);
            // When queued row 9 starts (symptomBuy 0), app.clickedView must be row 9's own view in
            // this list, as its name text shows.
            assertSame(list, app.clickedView.getParent());
            assertEquals(app.symptomList.get(9).get("symptomName"), text(app.clickedView, R.id.symptomNameText));
            assertDownloaded(9);
        }
    }

    @Test
    public void aPackageThatCountsFewerAcupointsThanItListsDownloadsTheCountedOnes() throws Exception {
        // Port 0 takes any free port. The handler fetches the real answer from the main local
        // server and lowers the first "acupointNumber" by one, for example 3 becomes 2.
        packages = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        packages.createContext("/", ex -> {
            URLConnection real = ex.getRequestURI().toURL().openConnection(
                    new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", serverPort)));
            String json = new String(real.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("\"acupointNumber\":(\\d+)").matcher(json);
            m.find();
            byte[] body = m.replaceFirst("\"acupointNumber\":" + (Integer.parseInt(m.group(1)) - 1)).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        packages.start();
        loadCatalogue();
        for (int k : new int[] {1, 4}) { // female: acupoints 6,7,8; care: 9 lists 2,5
            Activity a = open(k);
            tap(a, 0);
            String[] listed = ((String) app.symptomList.get(0).get("symptomAcupoints")).split(",");
            int id = (int) app.symptomList.get(0).get("symptomId");
            waitUntil(() -> mineRow(id) != null);
            // Only the counted acupoints are taken. acupointIds is one shorter than the listed
            // ids, the second-to-last listed id has its mp3, and the last has no acupointTable
            // row.
            assertEquals(listed.length - 1, app.acupointIds.length);
            assertTrue(download(listed[listed.length - 2] + ".mp3").exists());
            assertNull(get(acupointsDb(), "SELECT acupointId FROM acupointTable WHERE acupointId=?", listed[listed.length - 1]));
            // Lets the queue step run before the next kind starts.
            runFor(1100);
        }
    }

    @Test
    public void tappingADownloadedRowOpensItsMassage() throws Exception {
        loadCatalogue();
        // With every row marked downloaded, a tap must open the massage with this symptomId and
        // from = kind, and finish the screen.
        exec(symptoms(), "UPDATE symptomTable SET symptomBuy=1");
        for (int k = 0; k < 5; k++) {
            Activity a = open(k);
            tap(a, 1);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(Activity_DoMassage.class.getName(), next.getComponent().getClassName());
            assertEquals(2 * k + 2, next.getIntExtra("symptomId", -1));
            assertEquals(k, next.getIntExtra("from", -1));
            assertTrue(a.isFinishing());
        }
    }

    /** Runs the home screen's first fetch, which stores the whole catalogue in symptomTable. */
    void loadCatalogue() throws Exception {
        Robolectric.buildActivity(Activity_Main.class).setup();
        waitUntil(() -> !app.noChildTaskList);
    }

    /**
     * From now on, requests whose path starts with path wait until gate.countDown(). Each call
     * replaces the latch.
     */
    void hold(String path) {
        gatedPath = path;
        gate = new CountDownLatch(1);
    }

    Activity open(int kind) {
        Activity a = Robolectric.buildActivity(SCREENS.get(kind)).setup().get();
        // Lets the work posted during setup, such as filling the list, run before the test looks
        // at it.
        runFor(50);
        return a;
    }

    static ListView list(Activity a) { return a.findViewById(R.id.addNewChildTaskList); }

    static void tap(Activity a, int position) {
        ListView list = list(a);
        // getChildAt takes the index among visible children. With row 3 first visible, position 9
        // is child 6. The position also serves as the id.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
    }

    static String text(View row, int id) { return ((TextView) row.findViewById(id)).getText().toString(); }

    static AlertDialog answer(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        runFor(50); // the dialog hands the click on through its handler
        return dialog;
    }

    static void assertStarted(Activity from, Class<?> expected) {
        assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        // Reading the next started intent also consumes it.
        assertTrue(from.isFinishing());
    }

    /** Waits for the row's download and its queue step, then checks files and tables. */
    void assertDownloaded(int position) throws Exception {
        int id = (int) app.symptomList.get(position).get("symptomId");
        String acupoints = (String) app.symptomList.get(position).get("symptomAcupoints");
        waitUntil(() -> mineRow(id) != null);
        runFor(1100); // the queue step comes a second later
        assertEquals(1, app.symptomList.get(position).get("symptomBuy"));
        assertEquals("1", storedBuy(id));
        // The symptom image is s<id>.jpg. Each listed acupoint must have a non-empty txt, jpg and
        // mp3, and an acupointTable row.
        assertTrue(download("s" + id + ".jpg").length() > 0);
        for (String a : acupoints.split(",")) {
            for (String suffix : new String[] {".txt", ".jpg", ".mp3"}) {
                assertTrue(a + suffix, download(a + suffix).length() > 0);
            }
            assertNotEquals("0", get(acupointsDb(), "SELECT count(*) FROM acupointTable WHERE acupointId=?", a));
        }
        // A fresh download row: for acupoints "6,7,8" the expected value is
        // "3|6,7,8||false|0|1970:01:01|true", with alreadyDoArray empty.
        assertEquals(acupoints.split(",").length + "|" + acupoints + "||false|0|1970:01:01|true", get(mine(),
                "SELECT acupointTotal||'|'||symptomAcupoints||'|'||alreadyDoArray||'|'||completeToday||'|'||"
                        + "completeNumberToday||'|'||lastDoTime||'|'||whetherPushEveryDay FROM mySymptomTable WHERE symptomId=?", id));
    }

    static File download(String name) { return new File(Environment.getExternalStorageDirectory(), "adultDownloadzlh/" + name); }

    /**
     * Each call makes a new helper, and exec or get closes it after its one statement.
     */
    SQLiteOpenHelper symptoms() { return new SymptomDbHelper(app, "symptomTable.db3", 1); }
    SQLiteOpenHelper mine() { return new MySymptomDbHelper(app, "mySymptomTable.db3", app.mySymptomDbVersion); }
    SQLiteOpenHelper acupointsDb() { return new AcupointDbHelper(app, "acupointTable.db3", 1); }

    /**
     * get reads column text, so a stored -1 comes back as "-1".
     */
    String storedBuy(int id) { return get(symptoms(), "SELECT symptomBuy FROM symptomTable WHERE symptomId=?", id); }
    String mineRow(int id) { return get(mine(), "SELECT symptomId FROM mySymptomTable WHERE symptomId=?", id); }

    static void exec(SQLiteOpenHelper helper, String sql, Object... args) {
        try {
            helper.getWritableDatabase().execSQL(sql, args);
        } finally {
            helper.close();
        }
    }

    /** The first column of the first row, or null. */
    static String get(SQLiteOpenHelper helper, String sql, Object... args) {
        String[] values = new String[args.length];
        // rawQuery binds only strings. The INTEGER columns' affinity still matches a bound "5"
        // against the number 5.
        for (int i = 0; i < args.length; i++) values[i] = String.valueOf(args[i]);
        try (Cursor c = helper.getReadableDatabase().rawQuery(sql, values)) {
            // try-with-resources closes the cursor before the finally block closes the helper.
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            helper.close();
        }
    }
}
