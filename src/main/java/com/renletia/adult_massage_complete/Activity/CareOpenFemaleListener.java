package com.renletia.adult_massage_complete.Activity;

import android.content.Intent;
import android.view.View;

class CareOpenFemaleListener implements View.OnClickListener {
    final Activity_AddCare activity;

    CareOpenFemaleListener(Activity_AddCare act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        // Set before switching screens so a running CareDownloadTask stops at its next file
        // check.
        this.activity.stop = true;
        this.activity.startActivity(new Intent(this.activity, Activity_AddFemale.class));
        this.activity.finish();
    }
}
