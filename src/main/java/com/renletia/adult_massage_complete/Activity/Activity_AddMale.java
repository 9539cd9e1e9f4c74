/*
 * Shows a list of kind-2 symptoms, each with an image, and lets the user download the data for a
 * chosen symptom in the background before opening the massage screen. onCreate syncs symptoms when
 * there is a network, binds the views and fills the shared ChildApplication list. A tap reaches
 * onSymptomSelected, which checks the network type and either calls buySymptom or shows a dialog
 * first. buySymptom stores the tapped row in the application object and starts AddMaleDownloadTask
 * on a new thread. MessageHandler then gets the outcome and, on success, starts
 * AddMaleAcupointRunnable. The pendingIndexes queue and the stopped flag link these steps across
 * threads and lifecycle callbacks.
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

public class Activity_AddMale extends Activity{
	
	Button leftButton;
	Button rightButton;
	TextView titleView;
	LinearLayout normalBar;
	LinearLayout femaleBar;
	LinearLayout oldBar;
	LinearLayout careBar;
	private SymptomListAdapter adapter;
	MessageHandler handler;
	ChildApplication app;
	ListView taskList;	
	private SymptomDbHelper symptomDbHelper;
	private AcupointDbHelper database;
	boolean downloadStarted=false;
	/**
	 * Read only by MessageHandler on the error path: the toast is shown only when this is true.
	 */
	boolean netFailed=false;
	/**
	 * Queue of list positions. Its head is dropped when an entry is already bought or a download
	 * finishes. It is emptied on error, and in onResume when no download is running.
	 */
	List <Integer> pendingIndexes=new ArrayList<Integer>();
	boolean buying=false;
	/**
	 * The mobile-data warning is shown at most once per activity instance; later taps go straight
	 * to buySymptom.
	 */
	boolean mobileWarningShown=false;
	/**
	 * Set in buySymptom and cleared only on an error message. While it is true, onResume keeps the
	 * queue.
	 */
	boolean downloadInProgress=false;
	/**
	 * volatile so that writes from lifecycle callbacks on the UI thread are seen by any other
	 * thread that reads the flag.
	 */
	volatile boolean stopped=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_addmale);
		app=(ChildApplication)this.getApplication();
		app.inMainPage=false;
		Log.i("male","oncreat");
		//if there is no network, don't show the first time toast twice. 
		if(app.noNetwork)
		{						
			Toast.makeText(this, this.getString(R.string.openNet), Toast.LENGTH_SHORT).show();
		}else{
			AppDataLoader.syncSymptoms(this, 2);
		}	
		
		// The handler is created on the UI thread, so it binds to the main looper and its messages
		// from worker threads run on the UI thread.
		handler=new MessageHandler();		
		initViews();
		try {
			initList();
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		

	}	
	
	private void initViews(){
		leftButton=(Button)findViewById(R.id.title_btn_left);
		rightButton=(Button)findViewById(R.id.title_btn_right);
		titleView=(TextView)findViewById(R.id.title_title);
		taskList=(ListView)findViewById(R.id.addNewChildTaskList);
		normalBar=(LinearLayout)findViewById(R.id.bottomBar_normal);
		femaleBar=(LinearLayout)findViewById(R.id.bottomBar_female);
		oldBar=(LinearLayout)findViewById(R.id.bottomBar_old);
		careBar=(LinearLayout)findViewById(R.id.bottomBar_care);		
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
		rightButton.setVisibility(View.GONE);
		titleView.setText(getResources().getString(R.string.addNewTask));
		bindListeners();
	}
	
	private void initList() throws Exception{
		showList();
	}
	
	public void deleteFile(String path, String filename) {
		try{
			
			SdCardFiles files=new SdCardFiles();
			String filePath = path + "/" + filename;
			if (files.exists(filePath)) {
				files.deleteFile(filePath);
				if(!files.exists(filePath)){
					Log.i("=","Delete Succeed");
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void showList() throws Exception{
		try{
			Log.i("male","showlist");
			// The list must be reset and reloaded before loadSymptomBitmaps, because the bitmap
			// array is sized from it.
			SymptomStore.resetSymptoms(this);
			SymptomListLoader.loadSymptomsByKind(this, 2);
			Log.i("male","getlist");
			loadSymptomBitmaps();
			adapter=new SymptomListAdapter(this,app.symptomList);		
			taskList.setAdapter(adapter);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private void loadSymptomBitmaps() {
		// An empty list leaves any earlier symptomBitmaps array in place. Otherwise bitmap i
		// matches list position i, and symptomId is used as an index into symptomImageIds.
		if(app.symptomList.size()>0){
			app.symptomBitmaps=new Bitmap[app.symptomList.size()];		
			
			for(int i=0;i<app.symptomList.size();i++){
				app.symptomBitmaps[i]=decodeRawBitmap(app.symptomImageIds[(Integer)app.symptomList.get(i).get("symptomId")]);
			}
		}
	}

	/**
	 * Returns null if the raw resource cannot be opened or read, so the bitmap slot is null.
	 */
	private Bitmap decodeRawBitmap(int resId) {
		Bitmap bitmap=null;
		try{
			InputStream in=getResources().openRawResource(resId);
			bitmap=BitmapFactory.decodeStream(in);
			in.close();
		}catch(Exception e){
			e.printStackTrace();
			bitmap=null;
		}		
		return bitmap;
	}

	private void bindListeners(){
		leftButton.setOnClickListener(new AddMaleBackListener(this));
		taskList.setOnItemClickListener(new AddMaleItemClickListener(this));
		normalBar.setOnClickListener(new AddMaleNormalClickListener(this));
		femaleBar.setOnClickListener(new AddMaleFemaleClickListener(this));
		oldBar.setOnClickListener(new AddMaleOldClickListener(this));
		careBar.setOnClickListener(new AddMaleCareClickListener(this));
	}
	
	final void onSymptomSelected(int position,View view,AdapterView<?> itemParent){
		// An entry with symptomBuy 1 needs no download. The queue head is dropped, which assumes
		// the queue is not empty, and the next queued position is handled. remove(0) removes by
		// index, not by value.
		if((Integer)(app.symptomList.get(position).get("symptomBuy"))==1){
			pendingIndexes.remove(0);
			if(pendingIndexes.size()>0){
				// The row view is found from its place among the visible children. For example,
				// position 7 with first visible position 5 gives child 2.
				onSymptomSelected(pendingIndexes.get(0),taskList.getChildAt(pendingIndexes.get(0)-taskList.getFirstVisiblePosition()), taskList);//before actually buy the symptom, operate one child at a time
			}
		}else{
			if(getNetworkType()==0){//wifi
				buySymptom(position,view,itemParent);
			}else if(getNetworkType()==1){//mobile
				if(mobileWarningShown){
					buySymptom(position,view,itemParent);
				}else{
					// The dialog cannot be cancelled. "Continue" buys through
					// AddMaleBuyConfirmListener with the same arguments; the other button goes to
					// AddMaleSettingsListener.
					AlertDialog.Builder builder = new AlertDialog.Builder( this );
			        builder.setCancelable(false);
			        builder.setTitle(getResources().getString(R.string.mobileNetTitle));
			        builder.setMessage(getResources().getString(R.string.mobileNetText));
			        builder.setPositiveButton(getResources().getString(R.string.continueDownload),new AddMaleBuyConfirmListener(this,position,view,itemParent));
			        
			        builder.setNegativeButton(getResources().getString(R.string.setNet), new AddMaleSettingsListener(this));
			        builder.show();
			        // Set right after showing, so the warning does not repeat whichever button is
			        // pressed.
			        mobileWarningShown=true;
				}		
			}else{//none
				AlertDialog.Builder builder = new AlertDialog.Builder( this );
		        builder.setCancelable(false);
		        builder.setTitle(getResources().getString(R.string.noNetDialogTitle));
		        builder.setMessage(getResources().getString(R.string.noNetDialogText));
		        builder.setPositiveButton(getResources().getString(R.string.sure),new AddMaleSettingsClickListener(this));
		        builder.show();	
			}			
		}
	}
	
	
	/**
	 * A null active network gives 2. Wi-Fi gives 0, mobile gives 1, and any other type, such as
	 * Ethernet, gives 3.
	 */
	private int getNetworkType(){
		int result=3;
		// 0-Wifi 1-Mobile net 2-None 3-Other
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo internetInfo = connectivityManager.getActiveNetworkInfo();
		
		if(internetInfo==null){
			result=2;			
		}else{
			if(internetInfo.getType()==ConnectivityManager.TYPE_WIFI){
				result=0;
			}else if(internetInfo.getType()==ConnectivityManager.TYPE_MOBILE){
				result=1;
			}else{
				result=3;
			}	
		}	
		return result;
	}
	
	
	final void buySymptom(int position,View view,AdapterView<?> itemParent){		
		// All flags and the clicked row are stored before the thread starts, so the worker and
		// MessageHandler read the same position, view and parent.
		downloadInProgress=true;
		buying=true;
		app.symptomList.get(position).put("symptomBuy",0);//before actually buy the symptom, making the symptom a non-clickable button
		//set to -1 if exception occur. set to 1 if download is complete. 
		app.downloadProgress=0;
		app.clickedPosition=position;
		app.clickedView=view;
		app.clickedParent=itemParent;
		// Calls getView directly with the existing row view so that this one row is redrawn in
		// place.
		adapter.getView(position, view, itemParent);//to show the clicked symptom that it is being downloaded. 
		FileDownloader fileDownloader=new FileDownloader();
		Runnable downloadRun=new AddMaleDownloadTask(this, position, fileDownloader);
		Thread thread=new Thread(downloadRun);
		thread.start();		
	}
	
	
	/**
	 * Returns true only after a 200 response is read and parsed. A non-200 code shows a toast; any
	 * exception, including a parse failure, also returns false. Only the connect timeout is set,
	 * to 8000 ms.
	 */
	final boolean fetchAcupointData(int position){//false when the package could not be fetched or parsed
		try{
			URL url=new URL("http://massage-server.example/Manager/adult_massage_complete_acupoint?symptom="+app.symptomList.get(position).get("symptomId"));
			HttpURLConnection urlConnection= (HttpURLConnection) url.openConnection();
			urlConnection.setConnectTimeout(8000);
			urlConnection.setRequestMethod("GET");
			int response=urlConnection.getResponseCode();
			if(response!=HttpURLConnection.HTTP_OK)
			{
				Log.i("Nati" ,"Fail to get JSON");
				Toast.makeText(this, this.getString(R.string.cannotGetSymptomJson), Toast.LENGTH_SHORT).show();
			}else{
				InputStream in=urlConnection.getInputStream();
				byte[] data=StreamUtil.readAllBytes(in);
				// Decodes the bytes with the platform default charset.
				String json=new String(data);
				parseAcupointJson(json);
				return true;
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}

	
	private void parseAcupointJson(String json) throws Exception{
			
		
			JSONObject jsonObject=new JSONObject(json);
			// The integer version is stored as a string and saved to preferences before the
			// acupoint data is read.
			this.app.acupointDataVersion=""+jsonObject.getInt("adultAcupointDataVersion");
			
			PrefUtil.saveValue(this, "acupointDataVersion", app.acupointDataVersion);
			
			int acupointNumber=jsonObject.getInt("acupointNumber");
			JSONArray jsonArray=jsonObject.getJSONArray("acupoint");
			// The count must lie within 0 and the array length. With count 3 and 5 elements, only
			// the first 3 are read; a count of 6 throws.
			if(acupointNumber<0||acupointNumber>jsonArray.length()){
				throw new JSONException("acupointNumber out of range: "+acupointNumber);
			}
			app.acupointFiles=new String[acupointNumber][3];
			app.acupointIds=new int[acupointNumber];
			database = new AcupointDbHelper(this,"acupointTable.db3", 1);			
			
			// The finally block closes the database even if a row fails. The arrays then stay
			// partly filled, and rows already inserted stay in the table.
			try{
				for(int i=0;i<acupointNumber;i++){
					JSONObject jsonObject2=jsonArray.getJSONObject(i);
					ContentValues cv=new ContentValues();
					cv.put("acupointId",jsonObject2.getInt("acupointId"));
					cv.put("acupointLength",jsonObject2.getInt("musicLength"));
					cv.put("acupointName",jsonObject2.getString("acupointName"));
					database.getReadableDatabase().insert("acupointTable", null, cv);
					app.acupointFiles[i][0]=jsonObject2.getString("acupointTXT");
					app.acupointFiles[i][1]=jsonObject2.getString("acupointJPG");
					app.acupointFiles[i][2]=jsonObject2.getString("acupointMP3");
					app.acupointIds[i]=jsonObject2.getInt("acupointId");
				}
			}finally{
				database.close();
			}
	}
	

	
	final void openMassage(int position){
		Intent intent=new Intent(Activity_AddMale.this,Activity_DoMassage.class);//open the next page, DoMassage page
		// The list position is passed as "symptomId", and "from" 2 marks this screen. finish()
		// keeps this screen off the back stack.
		intent.putExtra("symptomId", position);
		intent.putExtra("from", 2);
		startActivity(intent);
		finish();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result=true;
		// Volume keys keep their default behaviour. Any other key, including Back, stops this
		// screen and returns to the main activity.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			result = super.onKeyDown(keyCode, event);
		} else {
			stopped=true;
			startActivity(new Intent(Activity_AddMale.this,Activity_Main.class));
			finish();
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	@Override
	protected void onResume() {		
		super.onResume();
		MobclickAgent.onResume(this);
		// A running download chain keeps its queued positions; otherwise the queue starts empty.
		if(!downloadInProgress){
			pendingIndexes.clear();
		}
		//reinitiate buy list
		stopped=false;
	}
	
	@Override
	protected void onStop() {	
		super.onStop();
		// Lets MessageHandler tell whether an error arrived after the screen left view.
		stopped=true;
	}

	class MessageHandler extends Handler{
		final Activity_AddMale activity = Activity_AddMale.this;
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// msg.obj must be an Integer: -2 means progress, -1 means an error, and any other
			// value is the finished list position.
			int position=(Integer)msg.obj;
			if(position==-2){//progress; -1 is an error, anything else the finished list position
				adapter.getView(app.clickedPosition, app.clickedView, app.clickedParent);
			}else if(position==-1){//error
				if(!stopped)
				{
					// Marks every queued entry -1 only while the screen is active. The queue is
					// cleared in either case.
					for(int i=0;i<pendingIndexes.size();i++){
						app.symptomList.get(pendingIndexes.get(i)).put("symptomBuy", -1);
					}
				}
				pendingIndexes.clear();	
				if(netFailed){
					if(!stopped){
						adapter.getView(app.clickedPosition, app.clickedView, app.clickedParent);//update the look
						Toast.makeText(Activity_AddMale.this, getResources().getString(R.string.wrongNet), Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(Activity_AddMale.this, getResources().getString(R.string.downloadNotComplete), Toast.LENGTH_SHORT).show();
					}			
				}	
				downloadInProgress=false;
			}else{
				adapter.getView(app.clickedPosition, app.clickedView, app.clickedParent);//update the look
				// Drops the finished entry from the queue, then fetches its acupoints on a new
				// thread, with results going to a new AddMaleDownloadHandler.
				pendingIndexes.remove(0);
				AddMaleDownloadHandler downloadHandler=new AddMaleDownloadHandler(this);
				Runnable task=new AddMaleAcupointRunnable(this, position, downloadHandler);
				Thread thread=new Thread(task);
				thread.start();
			}
			// Runs for all three message kinds, so the whole list redraws after each update.
			adapter.notifyDataSetChanged();//to update download display
		}
	}

}
