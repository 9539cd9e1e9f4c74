package com.renletia.adult_massage_complete.Util;

import android.content.Context;
import android.database.Cursor;

import com.renletia.adult_massage_complete.db.SymptomDbHelper;

import java.util.HashMap;

// 从症状表读出某一类症状
public class SymptomListLoader {

    /**
     * Appends the symptomTable rows of this kind to app.symptomList, ordered by symptomId, one per
     * symptomId: a screen's sync and the home screen's later first fetch may both store a symptom.
     * Each row is a HashMap of its columns: symptomId, symptomBuy and symptomKindOrder as Integer, the
     * rest as String.
     */
    public static void loadSymptomsByKind(Context context, int kind) {
        ChildApplication app = (ChildApplication) context.getApplicationContext();
        SymptomDbHelper store = new SymptomDbHelper(context, "symptomTable.db3", 1);
        try {
            Cursor cursor = store.getReadableDatabase().query("symptomTable", null, "symptomKindOrder=?",
                    new String[] {String.valueOf(kind)}, "symptomId", null, "symptomId");
            while (cursor.moveToNext()) {
                HashMap<String, Object> row = new HashMap<String, Object>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    String column = cursor.getColumnName(i);
                    if (column.equals("symptomId") || column.equals("symptomBuy")
                            || column.equals("symptomKindOrder")) {
                        row.put(column, cursor.getInt(i));
                    } else {
                        row.put(column, cursor.getString(i));
                    }
                }
                app.symptomList.add(row);
            }
            cursor.close();
        } finally {
            store.close();
        }
    }
}
