/*
 * Shows one chosen symptom, with its title, its image from external storage and its acupoint list,
 * and leads on to the acupoint page. The caller sends the symptom as the "symptomId" extra and its
 * source page as "from". onCreate rebuilds app.mySymptoms and finds the matching entry. Each
 * onResume then looks up the views, loads that entry's acupoint data, binds listeners and attaches
 * a new AcupointAdapter. The back key returns to the page given by "from", unless a "do all" run
 * is still unfinished, in which case a dialog asks first.
 */
package com.renletia.adult_massage_complete.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renletia.adult_massage_complete.R;
import com.renletia.adult_massage_complete.Util.AcupointAdapter;
import com.renletia.adult_massage_complete.Util.AppDataLoader;
import com.renletia.adult_massage_complete.Util.ChildApplication;
import com.renletia.adult_massage_complete.Util.MySymptomLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.io.FileInputStream;

public class Activity_DoMassage extends Activity {
    LinearLayout leftBar;
    LinearLayout rightBar;
    Button leftButton;
    TextView titleView;
    ListView acupointListView;
    ImageView symptomImageView;
    ChildApplication app;
    AcupointAdapter acupointAdapter;
    /**
     * Stays -1 when no "from" extra is given, which intentForSource maps to Activity_Main.
     */
    int sourceType = -1;
    int symptomId, symptomIndex;
    final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_domassage);
        app = (ChildApplication) getApplication();
        // Rebuilt before findSymptomIndex runs, because that search reads app.mySymptoms.
        MySymptomLoader.rebuildMySymptoms(this);
        app.massageFinished = false;

        Intent containingIntent = getIntent();
        // Defaults to 0 when the extra is missing. The value is used both as an index into the
        // symptomName array and symptomDone, and as the id matched in mySymptoms.
        symptomId = containingIntent.getIntExtra("symptomId", 0);
        sourceType = containingIntent.getIntExtra("from", -1);

        symptomIndex = findSymptomIndex();
    }

    /**
     * Load views from .xml layout file.
     */
    private void loadViews() {
        try {
            leftButton = (Button) findViewById(R.id.title_btn_left);
            titleView = (TextView) findViewById(R.id.title_title);
            acupointListView = (ListView) findViewById(R.id.myAcupointList);
            symptomImageView = (ImageView) findViewById(R.id.symptomImage);
            leftBar = (LinearLayout) findViewById(R.id.bottomBar_Left);
            rightBar = (LinearLayout) findViewById(R.id.bottomBar_Right);

            leftButton.setVisibility(View.VISIBLE);
            leftButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.back));

            String[] names = getResources().getStringArray(R.array.symptomName);
            // The title is looked up by symptomId, so it must be a valid index into the
            // symptomName array.
            titleView.setText(names[symptomId]);

            String imageName = Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/adultDownloadzlh/s" + symptomId + app.fileSuffixes[1];
            FileInputStream inputStream = new FileInputStream(imageName);
            Bitmap symptomBitmap = BitmapFactory.decodeStream(inputStream);
            symptomImageView.setImageBitmap(symptomBitmap);
            inputStream.close();
        } catch (Exception exception) {
            // A failure here skips the rest of the view setup and the image, but loadSymptomData
            // below still runs because it is outside the try.
            exception.printStackTrace();
        }
        // Set the data source.
        loadSymptomData();
    }

    /**
     * Load the acupoint ids and names.
     */
    private void loadSymptomData() {
        try {
            // Both strings come from the mySymptoms entry found in onCreate. The completion flags
            // and names are set up only after the two id sets are in place.
            AppDataLoader.setAcupointIds(this, (String)app.mySymptoms.get(symptomIndex).get("symptomAcupoints"));
            AppDataLoader.setAlreadyDoneIds(this, (String)app.mySymptoms.get(symptomIndex).get("alreadyDoArray"));
            AppDataLoader.initCompletionFlags(this);
            AppDataLoader.loadAcupointNames(this);
        } catch (Exception exception) {
            exception.printStackTrace();
            Log.i("Nati", "Find Bug in Activity_DoMassage initData");
            // Any failure in these four steps shows a single generic error toast.
            Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Views, data, listeners and the adapter are rebuilt on every resume, so the page re-reads
        // the current mySymptoms entry each time it returns to the front.
        loadViews();
        bindListeners();
        acupointAdapter = new AcupointAdapter(this);
        acupointListView.setAdapter(acupointAdapter);
        acupointAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Bind listeners.
     */
    private void bindListeners() {
        // For the list item click
        acupointListView.setOnItemClickListener(new DoMassageItemClickListener(this));

        // For the top-left back button
        leftButton.setOnClickListener(new DoMassageBackClickListener(this));

        // Bottom bar buttons
        leftBar.setOnClickListener(new DoMassageFinishClickListener(this));
        rightBar.setOnClickListener(new ShareClickListener(this));
    }

    /**
     * Open Activity_Acupoint activity.
     */
    final void openAcupoint() {
        Intent intent = new Intent(Activity_DoMassage.this,
                Activity_Acupoint.class);
        intent.putExtra("acupointPosition", 0);
        // Starts the run at the first acupoint, so app.acupointIds needs at least one entry.
        // "symptomId" and "from" are passed along so the next page can lead back.
        intent.putExtra("acupointId", app.acupointIds[0]);
        intent.putExtra("whetherDoAll", true);
        intent.putExtra("symptomId", symptomId);
        intent.putExtra("from", sourceType);
        startActivity(intent);
        finish();
    }

    /**
     *  Find the index of the currently chosen symptom.
     */
    private int findSymptomIndex() {
        for (int i = 0; i < app.mySymptoms.size(); i++) {
            if (((Integer) app.mySymptoms.get(i).get("symptomId")) == symptomId)
                return i;
        }
        // Falls back to 0 when no entry matches. Example: ids [5, 9] give 1 for symptomId 9, and 0
        // for symptomId 3, which then shows the first entry's data.
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
                || (keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
            return super.onKeyDown(keyCode, event);
        } else {
            // The warning appears only when this symptom is not done and a "do all" run is active;
            // otherwise the key leads straight back to the source page.
            if (!app.symptomDone[symptomId] && app.whetherDoAll) {
                AlertDialog.Builder adb = new AlertDialog.Builder(this);
                adb.setCancelable(false);
                adb.setTitle(getResources().getString(R.string.notComplete_Exit_Title));
                adb.setMessage(getResources().getString(R.string.shouldDoAll));
                adb.setPositiveButton(getResources().getString(R.string.continueDo),
                        new DismissDialogListener(this));
                adb.setNegativeButton(getResources().getString(R.string.doAnotherTime),
                        new DismissAndGoListener(this));
                adb.show();
                // Consumed, so that the page stays open behind the dialog.
                return true;
            } else {
                startActivity(intentForSource(sourceType));
                finish();
            }

            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Generate an intent according to the source; leaving the page ends its "Do all" run.
     */
    final Intent intentForSource(int sourceType) {
        // The parameter shadows the field of the same name. Whichever branch is taken, the "do
        // all" run ends before the intent is built. Sources 0 to 4 map to the five add pages, and
        // any other value goes to Activity_Main.
        app.whetherDoAll = false;
        if (sourceType == 0) {
            return new Intent(Activity_DoMassage.this,
                    Activity_AddNormal.class);
        } else if (sourceType == 1) {
            return new Intent(Activity_DoMassage.this,
                    Activity_AddFemale.class);
        } else if (sourceType == 2) {
            return new Intent(Activity_DoMassage.this,
                    Activity_AddMale.class);
        } else if (sourceType == 3) {
            return new Intent(Activity_DoMassage.this,
                    Activity_AddOld.class);
        } else if (sourceType == 4) {
            return new Intent(Activity_DoMassage.this,
                    Activity_AddCare.class);
        } else {
            return new Intent(Activity_DoMassage.this, Activity_Main.class);
        }
    }
}
