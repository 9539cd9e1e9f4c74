package com.renletia.adult_massage_complete.Util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renletia.adult_massage_complete.Activity.Activity_Main;
import com.renletia.adult_massage_complete.db.MySymptomDbHelper;
import com.renletia.adult_massage_complete.db.SymptomDbHelper;

import java.util.HashMap;

// 删除我的症状
public class MySymptomRemover {

    /**
     * Removes the symptom from mySymptomTable, marks it not downloaded in symptomTable (so an add
     * screen offers it again), rebuilds app.mySymptoms and app.gridRows, and deletes its downloaded
     * files. position, the grid row, is not needed: the grid is rebuilt from the table.
     */
    public static void deleteMySymptom(Context context, int symptomId, int position) {
        ChildApplication app = (ChildApplication) context.getApplicationContext();
        String[] args = new String[] {String.valueOf(symptomId)};

        String acupoints;
        MySymptomDbHelper myStore = new MySymptomDbHelper(context, "mySymptomTable.db3", app.mySymptomDbVersion);
        try {
            SQLiteDatabase db = myStore.getWritableDatabase();
            Cursor cursor = db.query("mySymptomTable", new String[] {"symptomAcupoints"}, "symptomId=?",
                    args, null, null, null);
            cursor.moveToFirst();
            acupoints = cursor.getString(0);
            cursor.close();
            db.delete("mySymptomTable", "symptomId=?", args);
        } finally {
            myStore.close();
        }

        SymptomDbHelper store = new SymptomDbHelper(context, "symptomTable.db3", 1);
        try {
            ContentValues values = new ContentValues();
            values.put("symptomBuy", -1);
            store.getWritableDatabase().update("symptomTable", values, "symptomId=?", args);
        } finally {
            store.close();
        }

        MySymptomLoader.rebuildMySymptoms(context);

        // The symptom's image, and the files of its acupoints that no remaining symptom lists
        Activity_Main main = (Activity_Main) context;
        main.deleteFile("adultDownloadzlh", "s" + symptomId + app.fileSuffixes[1]);
        for (int acupointId : AppDataLoader.parseIds(acupoints)) {
            boolean shared = false;
            for (HashMap<String, Object> row : app.mySymptoms) {
                for (int otherId : AppDataLoader.parseIds((String) row.get("symptomAcupoints"))) {
                    shared = shared || otherId == acupointId;
                }
            }
            for (int i = 0; !shared && i < app.fileSuffixes.length; i++) {
                main.deleteFile("adultDownloadzlh", acupointId + app.fileSuffixes[i]);
            }
        }
    }
}
