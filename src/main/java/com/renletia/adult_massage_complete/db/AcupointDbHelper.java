/*
 * Opens the acupoint database under the caller's file name and version and creates acupointTable
 * with three untyped-key columns. On any version change the table is dropped and recreated, so
 * every stored acupoint row is lost.
 */
package com.renletia.adult_massage_complete.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The acupoints of the downloaded packages, table acupointTable. acupointLength is in seconds.
 */
public class AcupointDbHelper extends SQLiteOpenHelper {

    public AcupointDbHelper(Context context, String dbName, int version) {
        super(context, dbName, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS acupointTable (acupointId INTEGER, "
                + "acupointLength INTEGER, acupointName TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS acupointTable");
        onCreate(db);
    }
}
