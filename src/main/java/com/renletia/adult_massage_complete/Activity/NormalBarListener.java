package com.renletia.adult_massage_complete.Activity;

import android.content.Intent;
import android.view.View;

class NormalBarListener implements View.OnClickListener {
    final Activity_AddFemale activity;

    NormalBarListener(Activity_AddFemale act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        // Set before switching screens so a running FemaleDownloadTask stops at its next file
        // check.
        this.activity.stop = true;
        this.activity.startActivity(new Intent(this.activity, Activity_AddNormal.class));
        this.activity.finish();
    }
}
