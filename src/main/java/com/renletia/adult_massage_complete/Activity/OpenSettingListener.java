/*
 * Click handler on the home screen that opens the settings screen and finishes the home screen, so
 * settings must start it anew to go back.
 */
package com.renletia.adult_massage_complete.Activity;

import android.content.Intent;
import android.view.View;

class OpenSettingListener implements View.OnClickListener {
    final Activity_Main activity;

    OpenSettingListener(Activity_Main a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Activity_Setting.class));
        activity.finish();
    }
}
