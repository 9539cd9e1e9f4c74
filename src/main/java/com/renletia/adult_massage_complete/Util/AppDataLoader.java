package com.renletia.adult_massage_complete.Util;

import android.content.Context;
import android.database.Cursor;

import com.renletia.adult_massage_complete.db.AcupointDbHelper;

// 加载应用数据: 症状目录同步, 按摩页面的穴位数据
public class AppDataLoader {

    public static final String SYMPTOM_URL = "http://massage-server.example/Manager/adult_massage_complete_symptom";

    /**
     * Fetches the catalogue on a background thread and stores the symptoms of this kind that
     * symptomTable lacks. Failures are only logged.
     */
    public static void syncSymptoms(Context context, int kind) {
        new Thread(new SymptomSyncTask(context.getApplicationContext(), kind)).start();
    }

    /**
     * Parses a symptom's symptomAcupoints ("1,2,3") into app.acupointIds.
     */
    public static void setAcupointIds(Context context, String csv) {
        ChildApplication app = (ChildApplication) context.getApplicationContext();
        app.acupointIds = parseIds(csv);
    }

    /**
     * Parses a mySymptomTable row's alreadyDoArray into app.alreadyDoneIds; "" gives none.
     */
    public static void setAlreadyDoneIds(Context context, String csv) {
        ChildApplication app = (ChildApplication) context.getApplicationContext();
        app.alreadyDoneIds = parseIds(csv);
    }

    /**
     * app.acupointDone[i] is true when acupointIds[i] is among alreadyDoneIds.
     */
    public static void initCompletionFlags(Context context) {
        ChildApplication app = (ChildApplication) context.getApplicationContext();
        app.acupointDone = new boolean[app.acupointIds.length];
        for (int i = 0; i < app.acupointIds.length; i++) {
            for (int doneId : app.alreadyDoneIds) {
                if (doneId == app.acupointIds[i]) {
                    app.acupointDone[i] = true;
                    break;
                }
            }
        }
    }

    /**
     * app.acupointNames[i] is the acupointName of acupointIds[i] in acupointTable ("" if missing).
     */
    public static void loadAcupointNames(Context context) {
        ChildApplication app = (ChildApplication) context.getApplicationContext();
        String[] names = new String[app.acupointIds.length];
        AcupointDbHelper helper = new AcupointDbHelper(context, "acupointTable.db3", 1);
        try {
            for (int i = 0; i < app.acupointIds.length; i++) {
                names[i] = "";
                Cursor cursor = helper.getReadableDatabase().query("acupointTable",
                        new String[] {"acupointName"}, "acupointId=?",
                        new String[] {String.valueOf(app.acupointIds[i])}, null, null, null, "1");
                if (cursor.moveToFirst()) {
                    names[i] = cursor.getString(0);
                }
                cursor.close();
            }
        } finally {
            helper.close();
        }
        app.acupointNames = names;
    }

    /**
     * "3,5" gives {3, 5}; "" gives an empty array.
     */
    static int[] parseIds(String csv) {
        if (csv.length() == 0) {
            return new int[0];
        }
        String[] parts = csv.split(",");
        int[] ids = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            ids[i] = Integer.parseInt(parts[i]);
        }
        return ids;
    }
}
