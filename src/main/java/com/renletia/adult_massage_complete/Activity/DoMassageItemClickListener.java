/*
 * Opens Activity_Acupoint for the tapped acupoint and finishes the massage screen. It passes the
 * row position, that acupoint's ID, whetherDoAll set to false, the symptom ID and the source type.
 */
package com.renletia.adult_massage_complete.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DoMassageItemClickListener implements AdapterView.OnItemClickListener {
    final Activity_DoMassage activity;

    DoMassageItemClickListener(Activity_DoMassage a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> p, View v, int i, long l) {
        // progressChanged is set before leaving so the shared app state records that progress may
        // change.
        activity.app.progressChanged = true;
        Intent intent = new Intent(activity, Activity_Acupoint.class);
        intent.putExtra("acupointPosition", i);
        intent.putExtra("acupointId", activity.app.acupointIds[i]);
        intent.putExtra("whetherDoAll", false);
        intent.putExtra("symptomId", activity.symptomId);
        intent.putExtra("from", activity.sourceType);
        activity.startActivity(intent);
        activity.finish();
    }
}
