/*
 * Routes taps on the care symptom list by the row's symptomBuy value. A downloaded symptom opens
 * its massage, and a not-downloaded one starts a download or joins downloadQueue. Any other value,
 * such as 2 for queued, is ignored.
 */
package com.renletia.adult_massage_complete.Activity;

import android.view.View;
import android.widget.AdapterView;

class CareItemClickListener implements AdapterView.OnItemClickListener {
    final Activity_AddCare activity;

    CareItemClickListener(Activity_AddCare act) {
        this.activity = act;
    }

    // symptomBuy: 1 = downloaded, -1 = not downloaded, 2 = queued
    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // Unboxing throws NullPointerException if the row has no symptomBuy value.
        if ((Integer) this.activity.app.symptomList.get(position).get("symptomBuy") == 1) {
            this.activity.openMassage((Integer) this.activity.app.symptomList.get(position).get("symptomId"));
        } else if ((Integer) this.activity.app.symptomList.get(position).get("symptomBuy") == -1) {
            // When nothing is downloading, the queue is reset to hold only this position, so
            // onSymptomClicked starts it as the head. CareUpdateHandler later reads the next head
            // from the same queue.
            if (!this.activity.downloadActive) {
                this.activity.downloadQueue.clear();
                this.activity.downloadQueue.add(position);
                this.activity.onSymptomClicked(this.activity.downloadQueue.get(0), view, adapter);
            } else {
                // Otherwise the position is queued and marked 2.
                this.activity.downloadQueue.add(position);
                this.activity.app.symptomList.get(position).put("symptomBuy", 2);
            }
        }
    }
}
