/*
 * Switches from Activity_AddOld to Activity_AddFemale and finishes the current screen.
 */
package com.renletia.adult_massage_complete.Activity;

import android.content.Intent;
import android.view.View;

class AddOldFemaleClickListener implements View.OnClickListener {
    final Activity_AddOld activity;

    AddOldFemaleClickListener(Activity_AddOld a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // Setting stopped first makes any running AddOldDownloadTask stop and report -1.
        activity.stopped = true;
        activity.startActivity(new Intent(activity, Activity_AddFemale.class));
        activity.finish();
    }
}
