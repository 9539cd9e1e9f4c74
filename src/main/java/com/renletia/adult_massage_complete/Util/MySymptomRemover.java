package com.renletia.adult_massage_complete.Util;

import android.content.ContentValues;
import android.content.Context;

import com.renletia.adult_massage_complete.db.AcupointStore;
import com.renletia.adult_massage_complete.db.MySymptomDbHelper;

// 删除我的症状
public class MySymptomRemover {

    /**
     * Removes the symptom from mySymptomTable, marks it not downloaded in symptomTable (so an add
     * screen offers it again) and rebuilds app.mySymptoms and app.gridRows. position, the grid row,
     * is not needed: the grid is rebuilt from the table.
     */
    public static void deleteMySymptom(Context context, int symptomId, int position) {
        ChildApplication app = (ChildApplication) context.getApplicationContext();
        String[] args = new String[] {String.valueOf(symptomId)};

        MySymptomDbHelper myStore = new MySymptomDbHelper(context, "mySymptomTable.db3", app.mySymptomDbVersion);
        try {
            myStore.getWritableDatabase().delete("mySymptomTable", "symptomId=?", args);
        } finally {
            myStore.close();
        }

        AcupointStore store = new AcupointStore(context, "symptomTable.db3", 1);
        try {
            ContentValues values = new ContentValues();
            values.put("symptomBuy", -1);
            store.getWritableDatabase().update("symptomTable", values, "symptomId=?", args);
        } finally {
            store.close();
        }

        MySymptomLoader.rebuildMySymptoms(context);
    }
}
