/*
 * Reads every mySymptomTable row into maps for the main screen, then derives a three-column grid
 * and per-symptom completion flags from them. All three results replace the application fields
 * together at the end, after the database is closed.
 */
package com.renletia.adult_massage_complete.Util;

import android.content.Context;
import android.database.Cursor;

import com.renletia.adult_massage_complete.db.MySymptomDbHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 读取我的症状, 组成主页面的表格
public class MySymptomLoader {

    /**
     * Rebuilds app.mySymptoms (mySymptomTable rows in insertion order), app.gridRows (three cells
     * a row under "1", "2", "3") and app.symptomDone (by symptomId, from completeToday).
     */
    public static void rebuildMySymptoms(Context context) {
        ChildApplication app = (ChildApplication) context.getApplicationContext();
        List<HashMap<String, Object>> symptoms = new ArrayList<HashMap<String, Object>>();
        MySymptomDbHelper helper = new MySymptomDbHelper(context, "mySymptomTable.db3", app.mySymptomDbVersion);
        try {
            Cursor cursor = helper.getReadableDatabase().query("mySymptomTable", null, null, null,
                    null, null, "rowid");
            while (cursor.moveToNext()) {
                HashMap<String, Object> row = new HashMap<String, Object>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    String column = cursor.getColumnName(i);
                    // These three columns are read as ints so that callers can cast them to
                    // Integer; every other column stays text.
                    if (column.equals("symptomId") || column.equals("completeNumberToday")
                            || column.equals("acupointTotal")) {
                        row.put(column, cursor.getInt(i));
                    } else {
                        row.put(column, cursor.getString(i));
                    }
                }
                symptoms.add(row);
            }
            cursor.close();
        } finally {
            helper.close();
        }

        List<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
        boolean[] done = new boolean[app.symptomImageIds.length];
        for (int i = 0; i < symptoms.size(); i++) {
            int symptomId = (Integer) symptoms.get(i).get("symptomId");
            // Every third symptom opens a new grid row; for example, five symptoms give two rows,
            // the second holding only cells 1 and 2.
            if (i % 3 == 0) {
                rows.add(new HashMap<String, Object>());
            }
            HashMap<String, Object> cell = new HashMap<String, Object>();
            cell.put("symptomId", symptomId);
            // Cell keys run from 1 to 3; for example, i = 4 gives 4 % 3 + 1 = 2.
            rows.get(rows.size() - 1).put(String.valueOf(i % 3 + 1), cell);
            // done is indexed by symptomId, so an id of 11 or more, past symptomImageIds.length,
            // throws.
            done[symptomId] = "true".equals(symptoms.get(i).get("completeToday"));
        }
        app.mySymptoms = symptoms;
        app.gridRows = rows;
        app.symptomDone = done;
    }
}
