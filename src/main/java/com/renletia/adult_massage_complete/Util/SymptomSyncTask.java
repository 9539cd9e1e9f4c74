/*
 * Fetches the symptom catalogue over HTTP, parses its "symptom" array and inserts into
 * symptomTable each entry of this task's kind whose symptomId has no row yet. run does blocking
 * network and database work, so it has to run off the Android main thread. Any failure, such as a
 * non-200 answer, an I/O error or bad JSON, is only logged. Rows inserted before the failure stay,
 * because no transaction is used.
 */
package com.renletia.adult_massage_complete.Util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renletia.adult_massage_complete.db.SymptomDbHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Background fetch of the symptom catalogue; inserts the symptoms of one kind that symptomTable
 * does not have yet, with the values Activity_Main.saveSymptomJson writes.
 */
class SymptomSyncTask implements Runnable {
    /**
     * The context is used only to open the symptom database after the download.
     */
    final Context context;
    final int kind;

    SymptomSyncTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        SymptomDbHelper store = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(AppDataLoader.SYMPTOM_URL).openConnection();
            // Only connecting is bounded here, to 8 seconds; reading has no timeout set.
            conn.setConnectTimeout(8000);
            conn.setRequestMethod("GET");
            // Returning here happens before the database is opened, so store is still null and the
            // finally block skips close.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.i("SymptomSync", "catalogue answered " + conn.getResponseCode());
                conn.disconnect();
                return;
            }
            byte[] data = StreamUtil.readAllBytes(conn.getInputStream());
            conn.disconnect();
            // Expects a UTF-8 top-level object whose "symptom" key holds the array.
            JSONArray symptoms = new JSONObject(new String(data, "UTF-8")).getJSONArray("symptom");

            store = new SymptomDbHelper(context, "symptomTable.db3", 1);
            SQLiteDatabase db = store.getWritableDatabase();
            for (int i = 0; i < symptoms.length(); i++) {
                JSONObject symptom = symptoms.getJSONObject(i);
                // With kind 2, only entries with kindOrder 2 are stored.
                if (symptom.getInt("kindOrder") != kind) {
                    continue;
                }
                int symptomId = symptom.getInt("symptomId");
                Cursor cursor = db.query("symptomTable", new String[] {"symptomId"}, "symptomId=?",
                        new String[] {String.valueOf(symptomId)}, null, null, null);
                // symptomTable has no key or unique constraint, so this lookup is what keeps
                // repeated runs from adding a second row for an id.
                boolean present = cursor.getCount() > 0;
                cursor.close();
                if (present) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("symptomName", symptom.getString("symptomName"));
                values.put("symptomInfo", symptom.getString("symptomInfo"));
                values.put("symptomIconURL", symptom.getString("symptomIconURL"));
                values.put("symptomId", symptomId);
                // New rows start push-enabled and shown, with symptomBuy -1 (not downloaded).
                values.put("symptomPush", "true");
                values.put("symptomShow", "true");
                // The JSON key is the singular symptomAcupoint, and it fills the plural column.
                values.put("symptomAcupoints", symptom.getString("symptomAcupoint"));
                values.put("symptomBuy", -1);
                values.put("symptomImageURL", symptom.getString("symptomImageURL"));
                values.put("symptomKindOrder", symptom.getInt("kindOrder"));
                db.insert("symptomTable", null, values);
            }
        } catch (Exception e) {
            // A later run inserts only the ids still missing, so it picks up where a failed one
            // stopped.
            Log.w("SymptomSync", "symptom sync failed", e);
        } finally {
            if (store != null) {
                store.close();
            }
        }
    }
}
