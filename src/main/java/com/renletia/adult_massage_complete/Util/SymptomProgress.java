/*
 * Records one finished acupoint of a symptom's massage in the shared application state and in
 * mySymptomTable. The acupoint is flagged in app.acupointDone, and the flags are checked to see
 * whether all are set. Then the row is read, the acupoint id is merged into its comma list, and on
 * completion the daily fields are updated in one update.
 */
package com.renletia.adult_massage_complete.Util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renletia.adult_massage_complete.db.MySymptomDbHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// 记录穴位按摩完成情况
public class SymptomProgress {

    /**
     * Marks acupoint acupointIndex done: app.acupointDone, and its id appended to the row's
     * alreadyDoArray. When every acupoint is done the symptom is done today: completeToday "true",
     * completeNumberToday + 1, lastDoTime today and app.symptomDone.
     */
    public static void recordCompletion(Context context, int symptomId, int acupointIndex) {
        ChildApplication app = (ChildApplication) context.getApplicationContext();
        // acupointIndex indexes both acupointDone and acupointIds, so the two arrays must line up
        // entry for entry.
        app.acupointDone[acupointIndex] = true;
        int acupointId = app.acupointIds[acupointIndex];

        boolean allDone = true;
        for (boolean done : app.acupointDone) {
            if (!done) {
                allDone = false;
            }
        }

        if (allDone) {
            // symptomDone is indexed by the symptom id itself, so it must be longer than the
            // largest id.
            app.symptomDone[symptomId] = true;
        }

        String[] args = new String[] {String.valueOf(symptomId)};
        MySymptomDbHelper helper = new MySymptomDbHelper(context, "mySymptomTable.db3", app.mySymptomDbVersion);
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor cursor = db.query("mySymptomTable", new String[] {"alreadyDoArray", "completeNumberToday"},
                    "symptomId=?", args, null, null, null);
            // The row is read first because the new list and count extend the stored ones.
            cursor.moveToFirst();
            String doneArray = cursor.getString(0);
            int completeNumber = cursor.getInt(1);
            cursor.close();

            // Same format as symptomAcupoints: "3,5"; an id is added once
            boolean listed = false;
            // With "3,5" stored, acupoint 5 leaves it unchanged and acupoint 7 gives "3,5,7". An
            // empty list gives just "7".
            for (int id : AppDataLoader.parseIds(doneArray)) {
                if (id == acupointId) {
                    listed = true;
                }
            }
            if (!listed) {
                doneArray = doneArray.length() == 0 ? "" + acupointId : doneArray + "," + acupointId;
            }

            ContentValues values = new ContentValues();
            values.put("alreadyDoArray", doneArray);
            if (allDone) {
                values.put("completeToday", "true");
                values.put("completeNumberToday", completeNumber + 1);
                // Locale.US keeps ASCII digits in the "yyyy:MM:dd" form that lastDoTime uses, for
                // example "2000:01:31".
                values.put("lastDoTime", new SimpleDateFormat("yyyy:MM:dd", Locale.US).format(new Date()));
            }
            db.update("mySymptomTable", values, "symptomId=?", args);
        } finally {
            helper.close();
        }
    }
}
