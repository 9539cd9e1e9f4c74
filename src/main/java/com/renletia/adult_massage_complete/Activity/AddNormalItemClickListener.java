/*
 * Handles taps on symptom rows by reading symptomBuy. A value of 1 opens the massage. A value of
 * -1 either starts a download or queues one.
 */
package com.renletia.adult_massage_complete.Activity;

import android.view.View;
import android.widget.AdapterView;

class AddNormalItemClickListener implements AdapterView.OnItemClickListener {
    final Activity_AddNormal activity;

    AddNormalItemClickListener(Activity_AddNormal a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> p, View v, int i, long l) {
        if ((int) activity.app.symptomList.get(i).get("symptomBuy") == 1) {
            activity.startMassage((int) activity.app.symptomList.get(i).get("symptomId"));
        } else if ((int) activity.app.symptomList.get(i).get("symptomBuy") == -1) {
            // When idle, the queue is reset to just this row before the download starts. While a
            // download runs, the row is appended and marked 2. Any other value, including that 2,
            // is ignored, so a queued row cannot be queued twice.
            if (!activity.downloadActive) {
                activity.downloadQueue.clear();
                activity.downloadQueue.add(i);

                activity.onSymptomClicked(activity.downloadQueue.get(0), v, p);
            } else {
                activity.downloadQueue.add(i);
                activity.app.symptomList.get(i).put("symptomBuy", 2);
            }
        }
    }
}
