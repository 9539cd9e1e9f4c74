/*
 * Lists the symptoms of kind 4 and fetches a chosen symptom's content before the massage screen
 * opens. onCreate syncs symptom data when the app reports a network, then rebuilds
 * app.symptomList, decodes one bitmap per row and binds the adapter. onSymptomClicked checks the
 * connection, may ask once about mobile data, then startPurchase runs CareDownloadTask on a new
 * thread. Results come back through DownloadHandler on the main thread, which redraws the tapped
 * row, resets queued rows on failure, or on success starts CareAcupointLoadTask. Most state lives
 * in the shared ChildApplication, and the stop flag tells the handler whether the page is still
 * showing.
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

public class Activity_AddCare extends Activity {

	/**
	 * Shared ChildApplication holding the symptom list, bitmaps, tapped row and download progress
	 * that this page reads and writes.
	 */
	ChildApplication app;
	DownloadHandler handler;

	Button titleRightButton, backButton;
	TextView titleView;

	ListView taskList;

	SymptomListAdapter adapter;
	LinearLayout barNormal, barFemale, barMale, barOld;

	SymptomDbHelper db;
	AcupointDbHelper dbHelper;

	boolean gotFile = false;
	boolean netError = false;
	/**
	 * Positions waiting to be handled, head first; the success and already-marked paths remove
	 * index 0, and a failure clears the whole list.
	 */
	List<Integer> downloadQueue = new ArrayList<Integer>();
	boolean downloadStarted = false;
    /**
     * Set once the mobile-data dialog has been shown; after that, mobile connections start
     * downloads without asking for the life of this activity.
     */
    boolean mobileNetWarned = false;
    /**
     * True from startPurchase until a -1 message arrives; while true, onResume keeps the queue.
     */
    boolean downloadActive = false;
	/**
	 * True after onStop or a non-volume key, false after onResume. It is volatile, so a write is
	 * seen by other threads at once.
	 */
	volatile boolean stop = false;

	/**
	 * Receives download results and ends every branch with notifyDataSetChanged, so the list
	 * redraws whichever path ran.
	 */
	class DownloadHandler extends Handler {
		final Activity_AddCare activity = Activity_AddCare.this;
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// msg.obj must be an Integer or the cast throws. -2 redraws the row that was tapped
			// and -1 reports a failed download. Any other value (a list position) is handed on as
			// the argument for loading acupoints.
			int position = (Integer) msg.obj;
			// Progress update: only the tapped row is redrawn, through the view and parent that
			// startPurchase stored in app.
			if (position == -2) {// 刷新当前项
				adapter.getView(app.clickedPosition, app.clickedView, app.clickedParent);
			} else if (position == -1) {// 下载失败

				// When the page has stopped, queued rows keep their state. Otherwise each position
				// still queued in downloadQueue is set back to -1 so it can be tapped again.
				if (!stop) {
					for (int i = 0; i < downloadQueue.size(); i++) {
						app.symptomList.get(downloadQueue.get(i)).put("symptomBuy", -1);
					}
				}
				downloadQueue.clear();
				// netError is read only here; when false a failure shows no toast, though the
				// queue is still cleared. A visible page redraws the row and shows the
				// network-error toast, a stopped one shows only the not-complete toast.
				if (netError) {
					if (!stop) {
						adapter.getView(app.clickedPosition, app.clickedView, app.clickedParent);
						Toast.makeText(
								Activity_AddCare.this,
								getResources().getString(R.string.wrongNet),
								Toast.LENGTH_SHORT).show();
					} else
						Toast.makeText(
								Activity_AddCare.this,
								getResources().getString(
										R.string.downloadNotComplete), Toast.LENGTH_SHORT)
								.show();
				}
				// Clearing this lets the next onResume empty the queue.
				downloadActive = false;
			} else {
				// Success: the tapped row is redrawn before the head is dropped, and the acupoint
				// load then runs on its own thread with the same position.
				adapter.getView(app.clickedPosition, app.clickedView, app.clickedParent);
				// The head of the queue is the download that just finished. This throws if downloadQueue
				// is already empty.
				downloadQueue.remove(0);
				CareUpdateHandler handler = new CareUpdateHandler(this);
				new Thread(new CareAcupointLoadTask(this, position, handler)).start();
			}

			adapter.notifyDataSetChanged();

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView or Android throws; the layout
		// supplies its own title views instead.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_addcare);
		app = (ChildApplication) this.getApplication();
		app.pageLeft = false;
		Log.i("care", "oncreat");
		// With the no-network flag only a toast appears, but the list below is still built.
		if (app.noNetwork) {
			Toast.makeText(this, this.getString(R.string.openNet), Toast.LENGTH_SHORT).show();
		} else {

			// Kind 4 matches the kind setupList loads and the from extra that openMassage sends.
			AppDataLoader.syncSymptoms(this, 4);
		}

		// Created here on the main thread, so its handleMessage runs on that thread's looper.
		handler = new DownloadHandler();
		initViews();
		try {
			// setupList already catches its own exceptions, so this catch only guards the call
			// itself.
			loadList();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Views must be found before bindListeners attaches to them; the right title button is hidden
	 * and the back button gets its icon.
	 */
	private void initViews() {

		// 获得控件
		backButton = (Button) this.findViewById(R.id.title_btn_left);// 返回按钮
		titleRightButton = (Button) this.findViewById(R.id.title_btn_right);
		titleView = (TextView) this.findViewById(R.id.title_title);// 标题
		taskList = (ListView) this.findViewById(R.id.addNewChildTaskList);
		barNormal = (LinearLayout) this
				.findViewById(R.id.bottomBar_normal);
		barFemale = (LinearLayout) this
				.findViewById(R.id.bottomBar_female);
		barMale = (LinearLayout) this.findViewById(R.id.bottomBar_male);
		barOld = (LinearLayout) this.findViewById(R.id.bottomBar_old);

		// 设置样式
		backButton.setVisibility(View.VISIBLE);
		backButton.setBackgroundDrawable(this.getResources().getDrawable(
				R.drawable.back));
		titleRightButton.setVisibility(View.GONE);
		titleView.setText(this.getResources().getString(R.string.addNewTask));

		bindListeners();
	}

	private void loadList() throws Exception {
		setupList();
	}

	/**
	 * Deletes dirPath + "/" + fileName through SdCardFiles when it exists; a missing file is a
	 * no-op and any exception is only printed. The second exists check only drives the log line.
	 */
	public void deleteFile(String dirPath, String fileName) {
		try {
			SdCardFiles files = new SdCardFiles();

			if (files.exists(dirPath + "/" + fileName)) { // 先判断是否文件已存在
				files.deleteFile(dirPath + "/" + fileName);
				if (!files.exists(dirPath + "/" + fileName))
					Log.i("=", "Delete Succeed");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Order matters: the store is reset and kind 4 loaded into app.symptomList before loadBitmaps
	 * sizes its array from that list, and the adapter is created last on the same list object.
	 */
	private void setupList() throws Exception {

		try {
			Log.i("care", "showlist");

			SymptomStore.resetSymptoms(this);
			SymptomListLoader.loadSymptomsByKind(this, 4);

			Log.i("care", "showlist");
			loadBitmaps();

			adapter = new SymptomListAdapter(this, app.symptomList);
			taskList.setAdapter(adapter);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Example: row 0 with symptomId 5 gets the bitmap from symptomImageIds[5]; each row needs an
	 * Integer symptomId within that array's bounds, or the loop throws.
	 */
	private void loadBitmaps() {
		if (app.symptomList.size() > 0) {
			// Bitmaps share indexes with symptomList. The image is picked by using symptomId as an
			// index into symptomImageIds. An empty list keeps the previous array.
			app.symptomBitmaps = new Bitmap[app.symptomList.size()];
			for (int i = 0; i < app.symptomList.size(); i++) {
				app.symptomBitmaps[i] = loadBitmap(app.symptomImageIds[(Integer) app.symptomList.get(i)
						.get("symptomId")]);
			}
		}
	}

	/**
	 * Opens the raw resource and decodes it; any exception, such as Resources.NotFoundException
	 * for an unknown id, yields null for that row.
	 */
	private Bitmap loadBitmap(int id) {
		Bitmap bp = null;
		try {
			InputStream is = getResources().openRawResource(id);
			bp = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
			bp = null;
		}

		return bp;
	}

	private void bindListeners() {
		backButton.setOnClickListener(new CareBackListener(this));

		taskList.setOnItemClickListener(new CareItemClickListener(this));
		barNormal.setOnClickListener(new CareOpenNormalListener(this));
		barFemale.setOnClickListener(new CareOpenFemaleListener(this));
		barMale.setOnClickListener(new CareOpenMaleListener(this));
		barOld.setOnClickListener(new CareOpenOldListener(this));
	}

	/**
	 * A row already marked 1 is not downloaded again: the head of the queue is dropped and the
	 * next queued position, if any, is handled the same way, so a run of marked rows drains in one
	 * call chain. Otherwise the network type picks the path.
	 */
	final void onSymptomClicked(final int position, View v,
			final AdapterView<?> parent) {
        // Unboxing means every row needs an Integer symptomBuy; null throws. This branch also
        // needs a non-empty queue, since remove(0) throws otherwise.
        if ((Integer) app.symptomList.get(position).get("symptomBuy") == 1) {
            downloadQueue.remove(0);
            if (downloadQueue.size() > 0) {
                // The view is the child at position minus the first visible position; for an
                // off-screen row getChildAt returns null, and that null is passed on as v.
                onSymptomClicked(downloadQueue.get(0),
                        taskList.getChildAt(downloadQueue.get(0) - taskList.getFirstVisiblePosition()), taskList);
            }
        } else {

			// Results 2 and 3 both reach the final else, so an active network that is neither
			// Wi-Fi nor mobile gets the no-network dialog.
			if (getNetworkType() == 0) {// WIFI
				startPurchase(position, v, parent);
			} else if (getNetworkType() == 1) {// 手机网络，且有网络连接
				if (mobileNetWarned) {
					startPurchase(position, v, parent);
				} else {// 手机网络，且有网络连接，且开始购买时没有提示过
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setCancelable(false);// 选择框以外区域点击不响应

					builder.setTitle(getResources().getString(
							R.string.mobileNetTitle));
					builder.setMessage(getResources().getString(
							R.string.mobileNetText));
					builder.setPositiveButton(getResources().getString(
							R.string.continueDownload),
							new ConfirmPurchaseListener(this, position, v, parent));
					builder.setNegativeButton(
							getResources().getString(R.string.setNet),
							new OpenSystemSettingsListener(this));
					builder.show();

					// Set as soon as the dialog is shown, whatever the user picks, so later taps
					// on mobile data go straight to startPurchase.
					mobileNetWarned = true;
				}

			} else {// 没有网络
				// The only button goes to OpenDeviceSettingsListener; nothing else changes, so the
				// row keeps its symptomBuy value.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setCancelable(false);// 选择框以外区域点击不响应
				builder.setTitle(getResources().getString(
						R.string.noNetDialogTitle));
				builder.setMessage(getResources().getString(
						R.string.noNetDialogText));
				builder.setPositiveButton(getResources().getString(R.string.sure),
						new OpenDeviceSettingsListener(this));

				builder.show();

			}

		}
	}

	/**
	 * Maps the active network to 0 for Wi-Fi, 1 for mobile, 2 for none and 3 for any other type.
	 */
	private int getNetworkType() {
		ConnectivityManager conn = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = conn.getActiveNetworkInfo();

		if (network == null)
			return 2;// 没有网络
		else if (network.getType() == ConnectivityManager.TYPE_WIFI)
			return 0;// 无线网络
		else if (network.getType() == ConnectivityManager.TYPE_MOBILE)
			return 1;// 移动网络
		else
			return 3;

	}

	/**
	 * Marks the row 0 and resets progress before the thread starts, so the first redraw shows the
	 * in-progress state. Only one tapped row is stored in app, so a second call replaces the
	 * first, and DownloadHandler redraws through whichever is stored.
	 */
	final void startPurchase(final int position, View v,
			final AdapterView<?> parent) {
		downloadActive = true;
		downloadStarted = true;
		app.symptomList.get(position).put("symptomBuy", 0);
		app.downloadProgress = 0;
		app.clickedPosition = position;
		app.clickedView = v;
		app.clickedParent = parent;
		// getView is called with the stored view to refresh that row in place rather than the
		// whole list.
		adapter.getView(position, v, parent);
		FileDownloader fileLoader = new FileDownloader();
		new Thread(new CareDownloadTask(this, position, fileLoader)).start();
	}

	/**
	 * Fetches and stores the symptom's acupoint package; false when it could not be fetched or parsed.
	 */
	final boolean fetchAcupointJson(int position) {
		try {

			URL url = new URL("http://acupoint.example/Jk37Manager/jk37adult_massage_complete_acupoint?symptom="
					+ app.symptomList.get(position).get("symptomId"));

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// Only connecting is limited, to 8 * 1000 ms; no read timeout is set here.
			conn.setConnectTimeout(8 * 1000);

			conn.setRequestMethod("GET");

			// Any status other than 200, for example 404, shows the toast and returns false
			// without reading the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Log.i("Nati", "Fail to get JSON");
				Toast.makeText(this,
						this.getString(R.string.cannotGetSymptomJson),
						Toast.LENGTH_SHORT).show();
				return false;
			}

			byte[] data = StreamUtil.readAllBytes(conn.getInputStream());
			// new String(data) decodes with the platform default charset.
			String json = new String(data);

			// A parse or database failure is caught below and also returns false; rows inserted
			// before the failure stay in the table.
			parseAcupoints(json);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;

	}

	/**
	 * Saves the data version as a string in app and preferences, checks acupointNumber against the
	 * array, then for each of the first number entries inserts one row into acupointTable and
	 * fills the same index of acupointFiles and acupointIds.
	 */
	private void parseAcupoints(String json) throws Exception {
		JSONObject jsonObject = new JSONObject(json);
		app.acupointDataVersion = jsonObject.getInt("adultAcupointDataVersion") + "";
		PrefUtil.saveValue(this, "acupointDataVersion", app.acupointDataVersion);
		int number = jsonObject.getInt("acupointNumber");
		// 通过JSONArray构造JSONObject的列表
		JSONArray jsonArray = jsonObject.getJSONArray("acupoint");
		// Example: number 3 with 5 entries reads the first 3; number 6 with 5 entries, or -1,
		// throws before any array or row is created.
		if (number < 0 || number > jsonArray.length()) {
			throw new JSONException("Invalid acupointNumber: " + number);
		}
		// Both arrays are replaced, not appended to; an exception later in the loop leaves them
		// filled only up to that index.
		app.acupointFiles = new String[number][3];
		app.acupointIds = new int[number];
		dbHelper = new AcupointDbHelper(this, "acupointTable.db3",
				1);

		try {
			for (int i = 0; i < number; i++) {
				JSONObject current = jsonArray.getJSONObject(i);

				ContentValues values = new ContentValues();
				values.put("acupointId", current.getInt("acupointId"));
				values.put("acupointLength", current.getInt("musicLength"));
				values.put("acupointName", current.getString("acupointName"));
				// The row is inserted before the file names are read, so a missing acupointTXT at
				// index i still leaves row i in the table.
				dbHelper.getReadableDatabase().insert("acupointTable", null, values);

				app.acupointFiles[i][0] = current.getString("acupointTXT");
				app.acupointFiles[i][1] = current.getString("acupointJPG");
				app.acupointFiles[i][2] = current.getString("acupointMP3");
				app.acupointIds[i] = current.getInt("acupointId");
			}
		} finally {
			// finally closes the helper on success and on every exception from the loop.
			dbHelper.close();
		}
	}

	/**
	 * The argument goes out under the extra name symptomId, with from set to 4 for this page;
	 * finish() drops this screen from the back stack.
	 */
	final void openMassage(int position) {
		Intent intent = new Intent(Activity_AddCare.this, Activity_DoMassage.class);
		intent.putExtra("symptomId", position);
		intent.putExtra("from", 4);
		this.startActivity(intent);
		this.finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume keys keep their default handling; every other key, back included, sets stop,
		// opens Activity_Main and finishes this page, then still passes the key to super.
		if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
				|| (keyCode == KeyEvent.KEYCODE_VOLUME_UP))
			return super.onKeyDown(keyCode, event);
		else {
			stop = true;
			startActivity(new Intent(this, Activity_Main.class));
			this.finish();
			return super.onKeyDown(keyCode, event);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		// A fresh resume starts with an empty queue, unless a download still holds its head.
		if (!downloadActive) {
			downloadQueue.clear();
		}
		// Cleared after the queue check, so DownloadHandler again updates rows while the page
		// shows.
		stop = false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// While stopped, a -1 message leaves queued rows untouched and, when netError is set,
		// shows only the not-complete toast.
		stop = true;
	}

}
