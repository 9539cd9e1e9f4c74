/*
 * Lists the massage symptoms of kind 3 and downloads one symptom's content when its row is tapped,
 * then opens the massage page for it. onCreate syncs that kind when the network is flagged as up,
 * builds the views and fills the list from app.symptomList with one bitmap per entry. A tap checks
 * the row state and the connection type, may ask before using mobile data, and then runs
 * AddOldDownloadTask on a new thread. Results come back through DownloadHandler on the main
 * thread, which redraws the row and starts AddOldAcupointRunnable for the next step. Lifecycle and
 * key events set the volatile stopped flag, which decides whether failures still change the list
 * and which message is shown.
 */
package com.renletia.adult_massage_complete.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renletia.adult_massage_complete.R;
import com.renletia.adult_massage_complete.Util.AppDataLoader;
import com.renletia.adult_massage_complete.Util.ChildApplication;
import com.renletia.adult_massage_complete.Util.FileDownloader;
import com.renletia.adult_massage_complete.Util.PrefUtil;
import com.renletia.adult_massage_complete.Util.SdCardFiles;
import com.renletia.adult_massage_complete.Util.StreamUtil;
import com.renletia.adult_massage_complete.Util.SymptomListAdapter;
import com.renletia.adult_massage_complete.Util.SymptomListLoader;
import com.renletia.adult_massage_complete.Util.SymptomStore;
import com.renletia.adult_massage_complete.db.AcupointDbHelper;
import com.renletia.adult_massage_complete.db.SymptomDbHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_AddOld extends Activity{
    Button leftButton, rightButton;
    TextView titleView;
    ListView taskListView;
    SymptomListAdapter listAdapter;
    LinearLayout normalBar, femaleBar, maleBar, careBar;
    ChildApplication app;
    SymptomDbHelper symptomDbHelper;
    AcupointDbHelper dbHelper;
    /**
     * netFailed picks whether a failure message shows a toast; pending is never read in this file.
     */
    boolean pending = false, netFailed = false;
    /**
     * Holds list positions. The head (index 0) is the position being handled, and both
     * onItemClicked and the handler's success branch remove it when that position is done.
     */
    List<Integer> downloadQueue = new ArrayList<Integer>();
    boolean buying = false, mobileWarningShown = false, downloadActive = false;
    DownloadHandler handler;
    /**
     * Volatile, so a write from one thread is seen by any other thread that reads the field. It is
     * set in onStop and onKeyDown and cleared in onResume.
     */
    volatile boolean stopped = false;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_addold);
        app = (ChildApplication)this.getApplication();
        // Leaving "do all" off here means Activity_DoMassage's back key goes straight back instead
        // of showing its unfinished-run dialog.
        app.whetherDoAll = false;
        Log.i("old", "oncreat");
        if (app.noNetwork) {
            Toast.makeText(this, getString(R.string.openNet), Toast.LENGTH_SHORT).show();
        } else {
            // The 3 is the symptom kind, the same value passed to loadSymptomsByKind and sent as
            // "from" to Activity_DoMassage, which maps 3 back to this activity.
            AppDataLoader.syncSymptoms(this, 3);
        }
        // Created before the views and data so it already exists when the first download thread
        // can post to it.
        handler = new DownloadHandler();

        initViews();
        try {
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        leftButton = (Button) findViewById(R.id.title_btn_left);
        rightButton = (Button) findViewById(R.id.title_btn_right);
        titleView = (TextView) findViewById(R.id.title_title);
        taskListView = (ListView) findViewById(R.id.addNewChildTaskList);
        normalBar = (LinearLayout) findViewById(R.id.bottomBar_normal);
        femaleBar = (LinearLayout) findViewById(R.id.bottomBar_female);
        maleBar = (LinearLayout) findViewById(R.id.bottomBar_male);
        careBar = (LinearLayout) findViewById(R.id.bottomBar_care);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        rightButton.setVisibility(View.GONE);
        titleView.setText(getResources().getString(R.string.addNewTask));
        // Runs last because the listeners are attached to the views looked up above.
        bindListeners();
    }

    private void initData() throws Exception {
        showList();
    }

    /**
     * Takes two arguments, so it overloads Context.deleteFile rather than overriding it. It
     * deletes path + "/" + fileName only if that file exists, and it only logs errors.
     */
    public void deleteFile(String path, String fileName) {
        try {
            SdCardFiles mySdCard = new SdCardFiles();
            if (mySdCard.exists(path + "/" + fileName)) {
                mySdCard.deleteFile(path + "/" + fileName);
                if (!mySdCard.exists(path + "/" + fileName))
                    Log.i("=", "Delete Succeed");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showList() throws Exception {
        try {
            Log.i("old", "showlist");
            // Clears and reloads the shared symptom list, so app.symptomList holds only kind-3
            // entries before bitmaps and the adapter are built from it.
            SymptomStore.resetSymptoms(this);
            SymptomListLoader.loadSymptomsByKind(this, 3);
            Log.i("old", "getlist");
            // Bitmaps are rebuilt after the reload so that symptomBitmaps[i] belongs to
            // symptomList entry i.
            loadBitmaps();
            listAdapter = new SymptomListAdapter(this, app.symptomList);
            taskListView.setAdapter(listAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBitmaps() {
        // With an empty list, the array is not replaced and keeps whatever it held before.
        if (app.symptomList.size() > 0) {
            app.symptomBitmaps = new Bitmap[app.symptomList.size()];
            for (int i = 0; i < app.symptomList.size(); i++) {
                // The image is picked by the entry's symptomId, not by its position. Example:
                // entries with symptomIds 7 and 2 take symptomImageIds[7] and symptomImageIds[2]
                // into slots 0 and 1.
                app.symptomBitmaps[i] = loadBitmap(app.symptomImageIds[(Integer) app.symptomList.get(i).get("symptomId")]);
            }
        }
    }

    private Bitmap loadBitmap(int id) {
        Bitmap result = null;
        try {
            InputStream is = getResources().openRawResource(id);
            result = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when the raw resource cannot be opened or decoded, because the exception is only
        // printed.
        return result;
    }

    private void bindListeners() {
        /** back button **/
        leftButton.setOnClickListener(new AddOldBackClickListener(this));

        /** list item click listener **/
        taskListView.setOnItemClickListener(new AddOldItemClickListener(this));

        /** bottom bar **/
        normalBar.setOnClickListener(new AddOldNormalClickListener(this));
        femaleBar.setOnClickListener(new AddOldFemaleClickListener(this));
        maleBar.setOnClickListener(new AddOldMaleClickListener(this));
        careBar.setOnClickListener(new AddOldCareClickListener(this));
    }

    /**
     * Handler of the list item click.
     */
    final void onItemClicked(int positionId, View v, AdapterView<?> parent) {
        // If the symptom's state is finish.
        if ((Integer) app.symptomList.get(positionId).get("symptomBuy") == 1) {
            // This entry is already done (symptomBuy 1), so it is dropped from the head of the
            // queue and the next queued position is handled the same way.
            downloadQueue.remove(0);
            if (downloadQueue.size() > 0) {
                // The row view is found by its offset from the first visible row. Example:
                // position 12 with first visible position 9 gives child 3, and a row that is
                // scrolled off screen gives a null view.
                onItemClicked(downloadQueue.get(0),
                        taskListView.getChildAt(downloadQueue.get(0)
                                - taskListView.getFirstVisiblePosition()), taskListView);
            }

        } else if (getNetworkType() == 0) {
            startDownload(positionId, v, parent);
        } else if (getNetworkType() == 1) {
            // Warn about mobile data only once.
            if (mobileWarningShown) {
                // The mobile-data warning is shown at most once per activity instance, because
                // mobileWarningShown is set to true when the dialog first appears.
                startDownload(positionId, v, parent);
                return;
            }

            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setCancelable(false);

            adb.setTitle(getResources().getString(R.string.mobileNetTitle));
            adb.setMessage(getResources().getString(R.string.mobileNetText));
            // The position, view and parent are kept in the positive-button listener so it can act
            // on the row that was tapped.
            adb.setPositiveButton(
                    getResources().getString(R.string.continueDownload),
                    new AddOldItemDialogListener(this, positionId, v, parent));
            adb.setNegativeButton(
                    getResources().getString(R.string.setNet),
                    new AddOldSettingsDialogListener(this));
            adb.show();
            mobileWarningShown = true;
        } else {
            // Represent NO Net.
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setCancelable(false);
            adb.setTitle(getResources().getString(R.string.noNetDialogTitle));
            adb.setMessage(getResources().getString(R.string.noNetDialogText));
            adb.setPositiveButton(
                    getResources().getString(R.string.sure),
                    new AddOldNetworkDialogListener(this));
            adb.show();
        }
    }

    private int getNetworkType() {
        // Starts at 3, which is kept when there is an active network that is neither Wi-Fi nor
        // mobile.
        int netType = 3;
        ConnectivityManager connectivityManager = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            netType = 2;
        } else {
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = 0;
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                netType = 1;
            }
        }

        return netType;
    }

    /**
     * Run the downloading thread.
     */
    final void startDownload(int positionId, View v, AdapterView<?> parent) {
        downloadActive = true;
        buying = true;

        // A symptomBuy of 0 marks the row as in progress. The handler later writes -1 into queued
        // rows on failure, and onItemClicked treats 1 as finished.
        app.symptomList.get(positionId).put("symptomBuy", 0);
        app.downloadProgress = 0;
        // The position, view and parent are stored on the application so DownloadHandler can
        // redraw this row when progress or completion messages arrive.
        app.clickedPosition = positionId;
        app.clickedView = v;
        app.clickedParent = parent;
        // Binds the tapped row view again right away so it shows the new state before the thread
        // starts.
        listAdapter.getView(positionId, v, parent);

        final FileDownloader fileUtils = new FileDownloader();
        // The download runs off the main thread and reports back through handler messages.
        Thread downloadThread = new Thread(new AddOldDownloadTask(this, positionId, fileUtils));
        downloadThread.start();
    }

    /**
     * Get the JSON of acupoints for this symptom.
     * False when it could not be fetched or parsed.
     */
    final boolean fetchAcupointJson(int positionId) {
        // Returns true only after a 200 response has been parsed without error. A non-200 code
        // shows a toast and returns false, and any exception is printed and also returns false.
        HttpURLConnection urlConnection = null;

        try {
            URL url = new URL("http://massage.example/Manager/adult_massage_complete_acupoint?symptom="
                    + app.symptomList.get(positionId).get("symptomId"));

            urlConnection = (HttpURLConnection) url.openConnection();
            // 8000 ms connect timeout, and the symptom is chosen by the entry's symptomId in the
            // query string.
            urlConnection.setConnectTimeout(8000);
            urlConnection.setRequestMethod("GET");//默认为："GET"
            int code = urlConnection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Log.i("Nati", "Fail to get JSON");
                Toast.makeText(this, getString(R.string.cannotGetSymptomJson), Toast.LENGTH_SHORT).show();
            }
            else {
                InputStream in = urlConnection.getInputStream();
                byte[] bufStr = StreamUtil.readAllBytes(in);
                // Decoded with the platform default charset.
                String jsonStr = new String(bufStr);
                parseAcupointJson(jsonStr);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void parseAcupointJson(String jsonStr) throws Exception{

        JSONObject jsonRoot = new JSONObject(jsonStr);
        // The version is kept as a string both on the application and in preferences.
        app.acupointDataVersion = jsonRoot.getInt("adultAcupointDataVersion") + "";
        PrefUtil.saveValue(this, "acupointDataVersion", app.acupointDataVersion);

        int acupointNumber = jsonRoot.getInt("acupointNumber");
        app.acupointFiles = new String[acupointNumber][3];
        app.acupointIds = new int[acupointNumber];
        dbHelper = new AcupointDbHelper(this, "acupointTable.db3", 1);

        JSONArray jsonAcupoints = jsonRoot.getJSONArray("acupoint");
        // Takes the smaller of the declared count and the array length. Example: acupointNumber 5
        // with 3 array items fills rows 0 to 2 and leaves rows 3 and 4 null and 0, while 7 items
        // with acupointNumber 5 uses only the first 5.
        int acupointCount = Math.min(jsonAcupoints.length(), acupointNumber);
        try {
            for (int i = 0; i < acupointCount; i++) {
                JSONObject jsonAcupoint = jsonAcupoints.getJSONObject(i);
                ContentValues values = new ContentValues();
                values.put("acupointId", jsonAcupoint.getInt("acupointId"));
                values.put("acupointLength", jsonAcupoint.getInt("musicLength"));
                values.put("acupointName", jsonAcupoint.getString("acupointName"));
                // Each row is inserted before its file names are stored. If a field is missing,
                // the exception ends the loop and the rows already inserted stay in the table.
                dbHelper.getReadableDatabase().insert("acupointTable", null, values);

                app.acupointFiles[i][0] = jsonAcupoint.getString("acupointTXT");
                app.acupointFiles[i][1] = jsonAcupoint.getString("acupointJPG");
                app.acupointFiles[i][2] = jsonAcupoint.getString("acupointMP3");
                app.acupointIds[i] = jsonAcupoint.getInt("acupointId");
            }
        } finally {
            // Closed in finally, so the helper is released even when a JSON field is missing and
            // parsing throws.
            dbHelper.close();
        }
    }

    /**
     * Open Activity_DoMassage.class
     */
    final void openMassage(int positionId) {
        Intent intent = new Intent(this, Activity_DoMassage.class);
        // Sends the list position under the "symptomId" key, and "from" 3 tells Activity_DoMassage
        // to return here. finish() removes this page from the back stack.
        intent.putExtra("symptomId", positionId);
        intent.putExtra("from", 3);
        startActivity(intent);
        finish();
    }

    /** 定义一个处理下载的handler类 **/
    class DownloadHandler extends Handler {
        final Activity_AddOld activity = Activity_AddOld.this;
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            // -2 is a progress update, -1 a failure, anything else the finished list position.
            int flag = (Integer) msg.obj;
            if (flag == -2) {
                /**
                 * Set done.
                 */
                listAdapter.getView(app.clickedPosition, app.clickedView,
                        app.clickedParent);
            } else if (flag == -1) {
                // Queued rows are marked failed (-1) only while the page is not stopped. The queue
                // itself is cleared in every case.
                if (!stopped) {
                    for (int i = 0; i < downloadQueue.size(); i++) {
                        app.symptomList.get(downloadQueue.get(i)).put("symptomBuy", -1);
                    }
                }
                downloadQueue.clear();
                if (netFailed) {
                    // While the page is visible, the clicked row is redrawn and a network error is
                    // shown; after a stop, only a not-complete message is shown.
                    if (!stopped) {
                        listAdapter.getView(app.clickedPosition,
                                app.clickedView, app.clickedParent);
                        Toast.makeText(Activity_AddOld.this, getResources().getString(R.string.wrongNet), Toast.LENGTH_SHORT).show();
                    }

                    else {
                        Toast.makeText(Activity_AddOld.this,
                                getResources().getString(R.string.downloadNotComplete), Toast.LENGTH_SHORT).show();
                    }
                }

                downloadActive = false;
            } else {
                // Download this symptom finish.
                listAdapter.getView(app.clickedPosition, app.clickedView,
                        app.clickedParent);
                // The finished head is removed, and the acupoint step for the position in flag
                // runs on a new thread that reports to its own handler.
                downloadQueue.remove(0);
                AddOldDownloadHandler downloadHandler = new AddOldDownloadHandler(this);
                new Thread(new AddOldAcupointRunnable(this, flag, downloadHandler)).start();
            }
            // Runs after every message, whatever its flag, so the list reflects the states changed
            // above.
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return super.onKeyDown(keyCode, event);
        } else {
            // Any key other than volume, not only back, marks the page stopped and returns to
            // Activity_Main. The event is still passed on to the superclass.
            stopped = true;
            startActivity(new Intent(Activity_AddOld.this, Activity_Main.class));
            finish();
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Kept while a download still holds its head; the download may go on after the return.
        if (!downloadActive) {
            downloadQueue.clear();
        }
        // Cleared after the queue check, so messages that arrive while the page is visible again
        // update rows and show the visible-page toasts.
        stopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Lets DownloadHandler skip row changes and choose its after-stop message for results that
        // arrive while the page is hidden.
        stopped = true;
    }
}
