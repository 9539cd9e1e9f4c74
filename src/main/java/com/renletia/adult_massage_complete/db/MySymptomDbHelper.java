package com.renletia.adult_massage_complete.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The user's own symptoms, table mySymptomTable; symptomId 0 is the home grid's add cell.
 * alreadyDoArray and symptomAcupoints hold comma-separated acupoint ids, lastDoTime "yyyy:MM:dd".
 */
public class MySymptomDbHelper extends SQLiteOpenHelper {

    public MySymptomDbHelper(Context context, String dbName, int version) {
        super(context, dbName, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS mySymptomTable (symptomId INTEGER, completeToday TEXT, "
                + "completeNumberToday INTEGER, acupointTotal INTEGER, whetherPushEveryDay TEXT, "
                + "lastDoTime TEXT, alreadyDoArray TEXT, symptomAcupoints TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS mySymptomTable");
        onCreate(db);
    }
}
