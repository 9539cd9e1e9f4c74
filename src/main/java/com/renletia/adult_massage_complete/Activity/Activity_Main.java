/*
 * Main screen that lists the user's own symptoms and leads to the add and settings screens. On
 * creation it clears the application's mainStartPending flag. It then starts a background fetch of
 * the symptom catalogue when the application reports none stored, and seeds a default personal
 * symptom row on first run. Each resume rebuilds the personal symptom data and installs a fresh
 * adapter, which the static refreshList later redraws. Progress flags live both in
 * ChildApplication fields and in saved preferences, so they outlast a restart; MainHandler updates
 * the catalogue flag from a Boolean result message.
 */
package com.renletia.adult_massage_complete.Activity;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.renletia.adult_massage_complete.R;
import com.renletia.adult_massage_complete.Util.ChildApplication;
import com.renletia.adult_massage_complete.Util.MySymptomLoader;
import com.renletia.adult_massage_complete.Util.PrefUtil;
import com.renletia.adult_massage_complete.Util.SdCardFiles;
import com.renletia.adult_massage_complete.Util.SymptomGridAdapter;
import com.renletia.adult_massage_complete.db.MySymptomDbHelper;
import com.renletia.adult_massage_complete.db.SymptomDbHelper;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Main extends Activity {
    ChildApplication app;
    MySymptomDbHelper mySymptomDb;
    SymptomDbHelper symptomDbHelper;
    MainHandler handler;
    /**
     * Static so refreshList can reach it without an instance; it is replaced on every successful
     * onResume and stays null until the first one.
     */
    static SymptomGridAdapter adapter;
    private LinearLayout bottomBar;
    private Button addButton;
    private ListView taskList;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show the hint.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        app = ((ChildApplication) getApplication());
        app.mainStartPending = false;
        handler = new MainHandler();
        initViews();
        // A failure here is only logged, so the screen still opens with whatever symptom data is
        // already stored.
        try {
            loadSymptomsIfNeeded();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fetch has only been started on another thread at this point, so seeding never waits
        // for the catalogue download.
        insertDefaultSymptom();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            // Runs before the adapter is built; if either step throws, the error is only logged
            // and the list keeps its previous adapter.
            MySymptomLoader.rebuildMySymptoms(this);
            adapter = new SymptomGridAdapter(this);
            taskList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // On first start, seeds the personal symptom table with a default entry
    private void insertDefaultSymptom() {
        // Both the in-memory flag and the saved preference are cleared only after the insert
        // succeeds, so a thrown exception leaves seeding to run again the next time onCreate
        // reaches here.
        if (app.firstGetMySymptomDatabase) {
            try {
                mySymptomDb = new MySymptomDbHelper(this, "mySymptomTable.db3", app.mySymptomDbVersion);
                ContentValues values = new ContentValues();
                values.put("symptomId", 0);
                values.put("completeToday", "false");
                values.put("completeNumberToday", 0);
                values.put("acupointTotal", 0);
                values.put("whetherPushEveryDay", "true");
                // The "year:month:day" colon format matches what Activity_Welcome writes for
                // savedDate, for example "1970:01:01" here.
                values.put("lastDoTime", "1970:01:01");
                values.put("alreadyDoArray", "");
                values.put("symptomAcupoints", getString(R.string.symptom6Acupoints));
                mySymptomDb.getReadableDatabase().insert("mySymptomTable", null, values);
                mySymptomDb.close();
                app.firstGetMySymptomDatabase = false;
                PrefUtil.saveValue(this, "firstGetMySymptomDatabase", "false");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initViews() {
        this.addButton = ((Button) findViewById(R.id.title_btn_right));
        this.bottomBar = ((LinearLayout) findViewById(R.id.bottomBar_Right));
        this.taskList = ((ListView) findViewById(R.id.taskList_Added));
        this.addButton.setVisibility(View.VISIBLE);
        this.addButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.add));
        // Must follow the findViewById calls, because bindListeners dereferences addButton and
        // bottomBar.
        bindListeners();
    }

    private void loadSymptomsIfNeeded() throws Exception {
        // A true flag means no catalogue is stored yet; otherwise nothing is fetched.
        if (app.noChildTaskList) {
            fetchSymptomList();
        }
    }

    private void fetchSymptomList() throws Exception {
        // Network work runs on its own thread, off the UI thread; the fetcher receives this
        // activity.
        new Thread(new SymptomJsonFetcher(this)).start();
    }

    /**
     * Parses the catalogue JSON and stores the version and count in the application and
     * preferences before any rows are written. Each element of "symptom" then becomes one
     * symptomTable row with push and show set to "true" and symptomBuy -1, the not-downloaded
     * code. A missing key throws out of the method, leaving noChildTaskList true; rows inserted
     * before the failure remain.
     */
    final void saveSymptomJson(String jsonText) throws Exception {
        JSONObject root = new JSONObject(jsonText);
        // Stored as text by concatenation, so version 3 becomes "3".
        this.app.symptomDataVersion = ("" + root.getInt("adultSymptomDataVersion"));
        PrefUtil.saveValue(this, "symptomDataVersion", app.symptomDataVersion);
        this.app.symptomNumber = root.getInt("symptomNumber");
        PrefUtil.saveValue(this, "symptomNumber", "" + this.app.symptomNumber);
        // The catalogue helper always uses version 1, unlike the personal table, which takes
        // app.mySymptomDbVersion.
        this.symptomDbHelper = new SymptomDbHelper(this, "symptomTable.db3", 1);
        JSONArray symptomArray = root.getJSONArray("symptom");
        try {
            for (int i = 0; i < symptomArray.length(); i++) {
                JSONObject symptom = symptomArray.getJSONObject(i);
                ContentValues values = new ContentValues();
                values.put("symptomName", symptom.getString("symptomName"));
                values.put("symptomInfo", symptom.getString("symptomInfo"));
                values.put("symptomIconURL", symptom.getString("symptomIconURL"));
                values.put("symptomId", symptom.getInt("symptomId"));
                values.put("symptomPush", "true");
                values.put("symptomShow", "true");
                values.put("symptomAcupoints", symptom.getString("symptomAcupoint"));
                values.put("symptomBuy", -1);
                values.put("symptomImageURL", symptom.getString("symptomImageURL"));
                values.put("symptomKindOrder", symptom.getInt("kindOrder"));
                this.symptomDbHelper.getReadableDatabase().insert("symptomTable", null, values);
            }
        } finally {
            // Runs even when a row throws, so the helper is closed on every path.
            this.symptomDbHelper.close();
        }
        // Reached only after every row was inserted, so a partial failure keeps the catalogue
        // marked as missing.
        this.app.noChildTaskList = false;
        PrefUtil.saveValue(this, "noChildTaskList", "false");
    }

    /**
     * Joins the two parts with "/" into a single path and does nothing when that path does not
     * exist. Exceptions are logged, not rethrown.
     */
    public void deleteFile(String dirName, String fileName) {
        try {
            SdCardFiles sdFiles = new SdCardFiles();
            if (sdFiles.exists(dirName + "/" + fileName)) {
                sdFiles.deleteFile(dirName + "/" + fileName);
                sdFiles.exists(dirName + "/" + fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindListeners() {
        this.addButton.setOnClickListener(new OpenAddNormalListener(this));
        this.bottomBar.setOnClickListener(new OpenSettingListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns false after handleBackPress has dealt with it, so super.onKeyDown
        // never runs its default handling for back.
        boolean result = false;
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                handleBackPress();
            } else {
                result = super.onKeyDown(keyCode, event);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If the custom handling throws, the key still gets default handling.
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    // Requires a second back press within three seconds to leave
    public void handleBackPress() {
        // For example, exitTime 0 and a press at 10000 ms shows the hint and stores 10000. A
        // second press at 12000 (2000 ms later) finishes the screen, while one at 14000 (4000 ms
        // later) shows the hint again.
        if (System.currentTimeMillis() - this.exitTime > 3000L) {
            Toast.makeText(this, getResources().getString(R.string.beforeExit), Toast.LENGTH_SHORT).show();
            this.exitTime = System.currentTimeMillis();
            return;
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Depends on an earlier onResume having set adapter.
     */
    public static void refreshList() {
        adapter.notifyDataSetChanged();
    }

    /**
     * msg.obj must be a non-null Boolean. True marks the catalogue as present in memory and in
     * preferences, and false only shows a failure toast.
     */
    class MainHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if ((Boolean) msg.obj) {
                Activity_Main.this.app.noChildTaskList = false;
                PrefUtil.saveValue(Activity_Main.this, "noChildTaskList", "false");
            } else {
                Toast.makeText(Activity_Main.this, Activity_Main.this.getResources().getString(R.string.getViewFail),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
