package com.renletia.adult_massage_complete.Util;

import android.content.Context;

// 添加页面的症状列表
public class SymptomStore {

    /**
     * Empties app.symptomList in place, so adapters holding it see the change.
     */
    public static void resetSymptoms(Context context) {
        ChildApplication app = (ChildApplication) context.getApplicationContext();
        app.symptomList.clear();
    }
}
