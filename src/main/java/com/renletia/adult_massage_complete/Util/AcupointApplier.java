/*
 * Records a finished download by marking the symptom downloaded in symptomTable and adding it to
 * mySymptomTable with a fresh progress state. The symptom is found by position in app.symptomList,
 * so that list must still hold the same rows as when the download began. Each database helper
 * lives only for this call and is closed in the finally block, even after a failure.
 */
package com.renletia.adult_massage_complete.Util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renletia.adult_massage_complete.db.MySymptomDbHelper;
import com.renletia.adult_massage_complete.db.SymptomDbHelper;

// 下载完成后: 标记症状已下载, 并加入我的症状
public class AcupointApplier {

    /**
     * For the symptom at app.symptomList[position]: symptomBuy 1 in symptomTable, and a new
     * mySymptomTable row unless one with its symptomId is there. Runs on a background thread;
     * failures are only logged.
     */
    public static void apply(Context context, int position, int acupointTotal, String symptomAcupoints) {
        ChildApplication app = (ChildApplication) context.getApplicationContext();
        SymptomDbHelper store = null;
        MySymptomDbHelper myStore = null;
        try {
            // The id is kept as text for the selection arguments and parsed back to an int for the
            // insert.
            String symptomId = String.valueOf(app.symptomList.get(position).get("symptomId"));

            store = new SymptomDbHelper(context, "symptomTable.db3", 1);
            ContentValues bought = new ContentValues();
            bought.put("symptomBuy", 1);
            store.getWritableDatabase().update("symptomTable", bought, "symptomId=?", new String[] {symptomId});

            myStore = new MySymptomDbHelper(context, "mySymptomTable.db3", app.mySymptomDbVersion);
            SQLiteDatabase db = myStore.getWritableDatabase();
            Cursor cursor = db.query("mySymptomTable", new String[] {"symptomId"}, "symptomId=?",
                    new String[] {symptomId}, null, null, null);
            // Checking for the id first means calling this twice for one symptom inserts only one
            // row.
            boolean present = cursor.getCount() > 0;
            cursor.close();
            if (!present) {
                ContentValues values = new ContentValues();
                values.put("symptomId", Integer.parseInt(symptomId));
                values.put("acupointTotal", acupointTotal);
                values.put("symptomAcupoints", symptomAcupoints);
                // A new row starts with no acupoints done, nothing completed today and daily
                // reminders switched on.
                values.put("alreadyDoArray", "");
                values.put("completeToday", "false");
                values.put("completeNumberToday", 0);
                values.put("lastDoTime", "1970:01:01");
                values.put("whetherPushEveryDay", "true");
                db.insert("mySymptomTable", null, values);
            }
        } catch (Exception e) {
            Log.w("AcupointApplier", "could not apply symptom at " + position, e);
        } finally {
            if (store != null) {
                store.close();
            }
            if (myStore != null) {
                myStore.close();
            }
        }
    }
}
