/*
 * Shows the list of symptoms loaded for kind 0 and lets the user tap one to download its acupoint
 * package before a massage session starts. onCreate syncs symptoms when the app is online, builds
 * the views, then fills the list with symptom rows and bitmaps decoded from raw resources.
 * Separate listener classes call back into onSymptomClicked, startDownload and startMassage.
 * DownloadHandler turns Integer message codes into row redraws, failure cleanup or the start of
 * the acupoint stage on a new thread. State is shared through ChildApplication (list, bitmaps,
 * clicked row, progress) and through downloadQueue, downloadActive and stopped, which the back key
 * and onStop set to interrupt work.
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
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_AddNormal extends Activity {
  Button leftButton, rightButton;// 标题栏左右按钮
  TextView titleView; // 标题

  ListView symptomList; // 症状列表

  // 四个切换按钮
  LinearLayout femaleBar, maleBar, oldBar, careBar;
  /**
   * Holds the state shared with the adapter, listeners and download code: symptomList,
   * symptomBitmaps, the clicked row and the acupoint arrays.
   */
  ChildApplication app;
  SymptomDbHelper db;
  
  FileDownloader fileDownloader;
  AcupointDbHelper helper;
  SymptomListAdapter symptomListAdapter;
  DownloadHandler handler;
  
  Thread downloadTask;

  // 控制变量
  boolean loading = false; // 是否启动线程加载数据
  boolean hasNetError = false; // 网络传输出错
  /**
   * Positions are list indexes into app.symptomList, and the head is the entry being handled now.
   */
  List<Integer> downloadQueue = new ArrayList<Integer>(); // 待下载症状在列表中的位置
  boolean isDownLoading = false; // 是否正在下载
  boolean hasShowMobileDialog = false; // 是否已显示过流量下载提示
  boolean downloadActive = false; // 点击症状列表，操作过程中抑制点击与返回事件
  /**
   * Volatile, so a value set on the main thread by onKeyDown or onStop is visible to any other
   * thread that reads it.
   */
  volatile boolean stopped = false; // 中断下载线程

  // 加载数据
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 设置窗口特征
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_addnormal);

    Log.i("normal", "oncreat");

    app = (ChildApplication) getApplication();
    app.isChild = false;

    // When offline only a toast is shown, and the list is still built below from whatever
    // loadSymptomsByKind supplies.
    if (app.noNetwork == true) {
      Toast.makeText(Activity_AddNormal.this,
          getString(R.string.openNet), Toast.LENGTH_SHORT).show();
    } else {
      AppDataLoader.syncSymptoms(this, 0);
    }
    // Created on the main thread, so handleMessage runs there and may touch views. It exists
    // before any listener can start a download.
    handler = new DownloadHandler();

    initViews();
    // showList already catches its own exceptions, so this catch only guards the call itself.
    try {
      loadContent();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initViews() {
    leftButton = (Button) findViewById(R.id.title_btn_left);
    rightButton = (Button) findViewById(R.id.title_btn_right);
    titleView = (TextView) findViewById(R.id.title_title);
    symptomList = (ListView) findViewById(R.id.addNewChildTaskList);
    femaleBar = (LinearLayout) findViewById(R.id.bottomBar_female);
    maleBar = (LinearLayout) findViewById(R.id.bottomBar_male);
    oldBar = (LinearLayout) findViewById(R.id.bottomBar_old);
    careBar = (LinearLayout) findViewById(R.id.bottomBar_care);

    leftButton.setVisibility(Button.VISIBLE);
    leftButton.setBackgroundDrawable(getResources().getDrawable(
        R.drawable.back));
    rightButton.setVisibility(Button.GONE);
    titleView.setText(getResources().getString(R.string.addNewTask));

    // 监听函数
    bindListeners();
  }

  private void loadContent() throws Exception {
    showList();
  }
  
  /**
   * Joins the two names with "/" into one path and deletes it only if it exists. Success is logged
   * only when a second exists check confirms the file is gone, and any exception is printed, not
   * thrown.
   */
  public void deleteFile(String fileName1, String fileName2) {
    try {
      SdCardFiles files = new SdCardFiles();
      if (files.exists(fileName1 + "/" + fileName2)) {
        files.deleteFile(fileName1 + "/" + fileName2);
        if (!files.exists(fileName1 + "/" + fileName2)) {
          Log.i("=", "Delete Succeed");
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // 加载新的症状列表
  private void showList() throws Exception {
    try {
      Log.i("normal", "showlist");
      // Stored symptoms are reset before kind 0 is loaded into app.symptomList, which loadBitmaps
      // and the adapter then read.
      SymptomStore.resetSymptoms(this);
      SymptomListLoader.loadSymptomsByKind(this, 0);
      Log.i("normal", "getlist");

      // Bitmaps are decoded before the adapter is created, so app.symptomBitmaps lines up with the
      // list the adapter is given.
      loadBitmaps();
      symptomListAdapter = new SymptomListAdapter(this, app.symptomList);
      symptomList.setAdapter(symptomListAdapter);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // 将引用的图放进数组
  private void loadBitmaps() {
    // On an empty list the array is not replaced, so an earlier symptomBitmaps array stays in app.
    if (app.symptomList.size() > 0) {
      app.symptomBitmaps = new Bitmap[app.symptomList.size()];
      for (int i = 0; i < app.symptomList.size(); i++) {
        // Images are looked up by symptomId rather than by list position, so every id must be a
        // valid index into symptomImageIds; the bitmap array itself is parallel to app.symptomList.
        app.symptomBitmaps[i] = decodeRawImage(app.symptomImageIds[(Integer) app.symptomList.get(i).get("symptomId")]);
      }
    }
  }

  //从raw文件夹下读图
  private Bitmap decodeRawImage(int resId) {
    // Returns null on any exception, and BitmapFactory.decodeStream also returns null for data it
    // cannot decode, so callers must allow null entries.
    Bitmap b = null;
    try {
      InputStream in = getResources().openRawResource(resId);
      b = BitmapFactory.decodeStream(in);
      in.close();
    } catch (Exception e) {
      e.printStackTrace();
      b = null;
    }
    return b;
  }

  private void bindListeners() {
    // Every listener receives this activity and calls back into its package-private methods.
    leftButton.setOnClickListener(new AddNormalBackClickListener(this));
    symptomList.setOnItemClickListener(new AddNormalItemClickListener(this));
    femaleBar.setOnClickListener(new AddNormalFemaleClickListener(this));
    maleBar.setOnClickListener(new AddNormalMaleClickListener(this));
    oldBar.setOnClickListener(new AddNormalOldClickListener(this));
    careBar.setOnClickListener(new AddNormalCareClickListener(this));
  }

  // 点击症状列表
  final void onSymptomClicked(int position, View view, AdapterView<?> parent) {
    // downloadQueue holds list positions with the current symptom at its head; an
    // already-downloaded entry is dropped and the next queued one is handled, so downloadQueue
    // must not be empty here.
    if ((Integer) app.symptomList.get(position).get("symptomBuy") == 1) { // 已下载
      downloadQueue.remove(0);
      if (downloadQueue.size() > 0) {
        onSymptomClicked(downloadQueue.get(0), symptomList.getChildAt(downloadQueue.get(0) - symptomList.getFirstVisiblePosition()), symptomList);
      }
    } else if (getNetworkType() == 0) { // 判断网络
      startDownload(position, view, parent); // 连接wifi自动开始下载
    } else if (getNetworkType() == 1) { // 连接手机网络
      if (hasShowMobileDialog) { // 本次运行中已提示过流量下载，则不再提示
        startDownload(position, view, parent);
      } else {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setCancelable(false);
        b.setTitle(getResources().getString(R.string.mobileNetTitle));
        b.setMessage(getResources().getString(R.string.mobileNetText));
        b.setPositiveButton(getResources().getString(R.string.continueDownload), new AddNormalItemDialogListener(this, position, view, parent));
        b.setNegativeButton(getResources().getString(R.string.setNet), new AddNormalSettingsDialogListener(this));
        b.show();
        // Set as soon as the dialog is shown, whatever button is then pressed, so later taps in
        // this activity instance skip the prompt.
        hasShowMobileDialog = true;
      }
    } else {
      AlertDialog.Builder b = new AlertDialog.Builder(this);
      b.setCancelable(false);
      b.setTitle(getResources().getString(R.string.noNetDialogTitle));
      b.setMessage(getResources().getString(R.string.noNetDialogText));
      b.setPositiveButton(getResources().getString(R.string.sure), new AddNormalNetworkDialogListener(this));
      b.show();
    }
  }

  private int getNetworkType() {
    ConnectivityManager cManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo i = cManager.getActiveNetworkInfo();
    // A null active network means no connection (2). A connected type other than Wi-Fi or mobile
    // returns 3.
    if (i == null) {
      return 2;
    } else if (i.getType() == ConnectivityManager.TYPE_WIFI) {
      return 0;
    } else if (i.getType() == ConnectivityManager.TYPE_MOBILE) {
      return 1;
    } else {
      return 3;
    }
  }

  final void startDownload(final int position, View view, AdapterView<?> parent) {
    try {
      downloadActive = true;
      isDownLoading = true;
      // Sets symptomBuy to 0, which is neither 1 (downloaded) nor -1 (the value the handler
      // restores on failure), and the adapter redraw below shows it.
      app.symptomList.get(position).put("symptomBuy", 0);
      app.downloadProgress = 0;
      // 记下当前条目，供主线程的Handler重绘
      app.clickedPosition = position;
      app.clickedView = view;
      app.clickedParent = parent;
      symptomListAdapter.getView(position, view, parent);

      // A new FileDownloader and worker thread are made for each download. The thread gets this
      // activity and the row position.
      fileDownloader = new FileDownloader();
      downloadTask = new Thread(new AddNormalDownloadTask(this, position));
      downloadTask.start();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // 从服务器下载穴位包数据
  // false when the package could not be fetched or parsed
  final boolean fetchAcupointJson(int position) {
    try {
      URL url = new URL("http://massage-server.example/Manager/adult_massage_complete_acupoint?symptom="
          + app.symptomList.get(position).get("symptomId"));
      HttpURLConnection conn = (HttpURLConnection) url.openConnection();
      conn.setConnectTimeout(8000);
      conn.setRequestMethod("GET");
      if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
        Log.i("Nati", "Fail to get JSON");
        Toast.makeText(Activity_AddNormal.this, getString(R.string.cannotGetSymptomJson), Toast.LENGTH_SHORT).show();
      } else {
        byte[] data = StreamUtil.readAllBytes(conn.getInputStream());
        // new String(byte[]) decodes with the platform default charset.
        String json = new String(data);
        // Parsing runs before true is returned, so malformed JSON ends in the catch and the method
        // returns false.
        parseAcupointJson(json);
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  // 解析穴位包JSON
  private void parseAcupointJson(String json) throws Exception {
    JSONObject root = new JSONObject(json);
    // The data version is stored in preferences before the count check below, so a rejected
    // package still leaves its version saved.
    app.acupointDataVersion = root.getInt("adultAcupointDataVersion") + "";
    PrefUtil.saveValue(this, "acupointDataVersion", app.acupointDataVersion);
    int numAcupoint = root.getInt("acupointNumber");// 本穴位包一共有多少穴位
    JSONArray acupointJsonArray = root.getJSONArray("acupoint");
    // Example: acupointNumber 4 with a 3-element acupoint array throws here, before
    // app.acupointFiles and app.acupointIds are replaced.
    if (numAcupoint < 0 || numAcupoint != acupointJsonArray.length()) {
      throw new JSONException("acupointNumber does not match acupoint list: " + numAcupoint);
    }
    app.acupointFiles = new String[numAcupoint][3]; // 手法轮播数据
    app.acupointIds = new int[numAcupoint]; // 手法轮播的穴位列表
    helper = new AcupointDbHelper(this, "acupointTable.db3", 1);
    try {
      // Each entry becomes one acupointTable row plus index i of the two parallel arrays. If an
      // entry is missing a field, the earlier rows stay inserted and the arrays stay partly
      // filled.
      for (int i = 0; i < (acupointJsonArray.length()); i++) {
        JSONObject single = acupointJsonArray.getJSONObject(i);
        ContentValues cValue = new ContentValues();
        cValue.put("acupointId", single.getInt("acupointId"));
        cValue.put("acupointLength", single.getInt("musicLength"));
        cValue.put("acupointName", single.getString("acupointName"));
        helper.getReadableDatabase().insert("acupointTable", null, cValue);
        app.acupointFiles[i][0] = single.getString("acupointTXT");
        app.acupointFiles[i][1] = single.getString("acupointJPG");
        app.acupointFiles[i][2] = single.getString("acupointMP3");
        app.acupointIds[i] = single.getInt("acupointId");
      }
    } finally {
      // The helper is closed in finally, so its database is released even when an entry fails to
      // parse.
      helper.close();
    }
  }

  final void startMassage(int symptomId) {
    // Passes the symptomId and from = 0, then finishes so this screen is not left on the back
    // stack.
    Intent in = new Intent(this, Activity_DoMassage.class);
    in.putExtra("symptomId", symptomId);
    in.putExtra("from", 0);
    startActivity(in);
    finish();
  }

  // 子线程更新UI
  class DownloadHandler extends Handler {
    final Activity_AddNormal activity = Activity_AddNormal.this;
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // msg.obj must be an Integer: -2 only redraws the active row, -1 means failure, and any
      // other value (a list position) is passed on as the flag for the acupoint stage.
      int flag = (Integer) msg.obj;
      // Any other value, for example 4, redraws the row, pops the queue head and starts
      // AddNormalAcupointRunnable on a new thread with 4 as its flag.
      if (flag == -2) {
        symptomListAdapter.getView(app.clickedPosition, app.clickedView, app.clickedParent);
      } else if (flag == -1) {
        // 下载失败：未中断时把队列中的症状恢复为未下载状态
        if (!stopped) {
          for (int i = 0; i < downloadQueue.size(); i++) {
            app.symptomList.get(downloadQueue.get(i)).put("symptomBuy", -1);
          }
        }
        // The queue is cleared on every failure, interrupted or not, so no later tap resumes these
        // positions.
        downloadQueue.clear();
        // 网络出错时提示；按返回键中断时提示下载未完成
        if (hasNetError) {
          if (!stopped) {
            symptomListAdapter.getView(app.clickedPosition, app.clickedView, app.clickedParent);
            Toast.makeText(Activity_AddNormal.this,
                getResources().getString(R.string.wrongNet),
                Toast.LENGTH_SHORT).show();
          } else {
            Toast.makeText(Activity_AddNormal.this,
                getResources().getString(R.string.downloadNotComplete),
                Toast.LENGTH_SHORT).show();
          }
        }
        // Clearing this flag lets list taps and the back key act again.
        downloadActive = false;
      } else {
        // 刷新UI
        symptomListAdapter.getView(app.clickedPosition,app.clickedView, app.clickedParent);
        downloadQueue.remove(0);
        AddNormalDownloadHandler callback = new AddNormalDownloadHandler(this);
        new Thread(new AddNormalAcupointRunnable(this, flag, callback)).start();
      }
      // Runs after every message code, so the whole list picks up changed symptomBuy values.
      symptomListAdapter.notifyDataSetChanged();
    }
  }
  
  // 控制键事件返回
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Volume keys pass straight through. Any other key sets stopped, opens the main screen and
    // finishes this one.
    if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
        || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
      return super.onKeyDown(keyCode, event);
    }
    stopped = true;
    startActivity(new Intent(Activity_AddNormal.this, Activity_Main.class));
    finish();
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
    // A queue left from before the pause is discarded, unless a download still holds its head.
    if (!downloadActive) {
      downloadQueue.clear();
    }
    // Reset on every resume so downloads can run again after onStop set it.
    stopped = false;
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Stopping the screen interrupts any running download through the shared flag.
    stopped = true;
  }
  
}
