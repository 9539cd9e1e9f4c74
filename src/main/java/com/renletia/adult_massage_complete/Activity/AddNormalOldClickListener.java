/*
 * Switches from Activity_AddNormal to Activity_AddOld and finishes the current screen.
 */
package com.renletia.adult_massage_complete.Activity;

import android.content.Intent;
import android.view.View;

class AddNormalOldClickListener implements View.OnClickListener {
    final Activity_AddNormal activity;

    AddNormalOldClickListener(Activity_AddNormal a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // Setting stopped first makes any running AddNormalDownloadTask stop and report -1.
        activity.stopped = true;
        activity.startActivity(new Intent(activity, Activity_AddOld.class));
        activity.finish();
    }
}
