/*
 * Opens the catalogue database under the caller's file name and version. The table has no primary
 * key or unique constraint, so duplicate symptomId rows are avoided only by callers checking
 * first.
 */
package com.renletia.adult_massage_complete.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The symptom catalogue, table symptomTable. symptomBuy is -1 not downloaded, 0 downloading,
 * 1 downloaded, 2 queued; symptomKindOrder is 0 normal, 1 female, 2 male, 3 old, 4 care.
 */
public class SymptomDbHelper extends SQLiteOpenHelper {

    public SymptomDbHelper(Context context, String dbName, int version) {
        super(context, dbName, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS symptomTable (symptomId INTEGER, symptomName TEXT, "
                + "symptomInfo TEXT, symptomIconURL TEXT, symptomImageURL TEXT, symptomAcupoints TEXT, "
                + "symptomPush TEXT, symptomShow TEXT, symptomBuy INTEGER, symptomKindOrder INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every catalogue row together with its symptomBuy state.
        db.execSQL("DROP TABLE IF EXISTS symptomTable");
        onCreate(db);
    }
}
