/*
 * Click listener that opens Activity_AddOld and finishes Activity_AddMale.
 */
package com.renletia.adult_massage_complete.Activity;

import android.content.Intent;
import android.view.View;

class AddMaleOldClickListener implements View.OnClickListener {
    final Activity_AddMale activity;

    AddMaleOldClickListener(Activity_AddMale act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        // Set first so that a running AddMaleDownloadTask stops between files.
        this.activity.stopped = true;
        this.activity.startActivity(new Intent(this.activity, Activity_AddOld.class));
        this.activity.finish();
    }
}
