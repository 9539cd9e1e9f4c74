/*
 * Application-wide state that screens and utility classes read and write directly through public
 * fields. initData fills the preference-backed flags, versions and counts, fixes the image ids and
 * file suffixes, and records whether a network is active, so it must run before anything reads
 * those fields. The acupoint arrays start empty so adapters count zero rows before any data loads.
 */
package com.renletia.adult_massage_complete.Util;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AdapterView;

import com.renletia.adult_massage_complete.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The application object: holds the values that the screens share, loaded by initData.
 */
public class ChildApplication extends Application {
    // symptoms of the open add screen and their bitmaps, parallel to it
    public List<HashMap<String, Object>> symptomList = new ArrayList<HashMap<String, Object>>();
    public Bitmap[] symptomBitmaps;
    // image resource id by symptomId
    public int[] symptomImageIds;
    // TXT, JPG and MP3 URLs of the downloaded acupoints, parallel to acupointIds
    public String[][] acupointFiles = new String[0][3];
    /**
     * acupointIds, acupointNames and acupointDone are parallel: index i of each describes the same
     * acupoint.
     */
    public int[] acupointIds = new int[0];
    public int[] alreadyDoneIds = new int[0];
    public String[] acupointNames = new String[0];
    public boolean[] acupointDone = new boolean[0];
    /**
     * symptomDone is indexed by symptomId and sized to symptomImageIds by MySymptomLoader.
     */
    public boolean[] symptomDone = new boolean[0];
    public List<HashMap<String, Object>> mySymptoms = new ArrayList<HashMap<String, Object>>();
    public List<HashMap<String, Object>> gridRows = new ArrayList<HashMap<String, Object>>();
    // row being downloaded
    public int clickedPosition;
    public View clickedView;
    public AdapterView<?> clickedParent;
    public int downloadProgress;
    public String acupointDataVersion = "";
    public String symptomDataVersion = "";
    public int symptomNumber;
    public int mySymptomDbVersion;
    public int welcomeImageRes;
    public String[] fileSuffixes;
    public boolean noNetwork;
    public boolean firstGetMySymptomDatabase, noChildTaskList, useAlarm;
    public boolean whetherDoAll, partialDone, progressChanged, massageFinished;
    public boolean inMainPage, pageLeft, isChild, mainStartPending;

    public void initData() {
        // Each flag is true unless the stored value is exactly false.
        firstGetMySymptomDatabase = !"false".equals(PrefUtil.getValue(this, "firstGetMySymptomDatabase"));
        noChildTaskList = !"false".equals(PrefUtil.getValue(this, "noChildTaskList"));
        useAlarm = !"false".equals(PrefUtil.getValue(this, "useAlarm"));
        symptomDataVersion = PrefUtil.getValue(this, "symptomDataVersion");
        String number = PrefUtil.getValue(this, "symptomNumber");
        // An empty saved count becomes 0; any other text must parse as an int, or this throws.
        symptomNumber = number.length() == 0 ? 0 : Integer.parseInt(number);
        acupointDataVersion = PrefUtil.getValue(this, "acupointDataVersion");
        welcomeImageRes = R.drawable.startpage;
        // Indexed by symptomId, so these 11 entries bound the ids that MySymptomLoader can mark in
        // symptomDone.
        symptomImageIds = new int[] {R.drawable.add_main, R.drawable.icon1, R.drawable.icon2,
                R.drawable.icon3, R.drawable.icon4, R.drawable.icon5, R.drawable.icon6,
                R.drawable.icon7, R.drawable.icon8, R.drawable.icon9, R.drawable.icon10};
        // The order matters: MySymptomRemover uses index 1 for a symptom's image file and all
        // three suffixes for acupoint files.
        fileSuffixes = new String[] {".txt", ".jpg", ".mp3"};
        mySymptomDbVersion = 1;
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is connected; the result is read only
        // here, once per initData call.
        noNetwork = manager.getActiveNetworkInfo() == null;
    }
}
