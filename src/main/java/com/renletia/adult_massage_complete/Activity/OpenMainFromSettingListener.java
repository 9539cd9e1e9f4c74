/*
 * Click handler on the settings screen that opens the home screen and finishes settings, unlike
 * the about and thanks buttons, which leave settings open beneath them.
 */
package com.renletia.adult_massage_complete.Activity;

import android.content.Intent;
import android.view.View;

class OpenMainFromSettingListener implements View.OnClickListener {
    final Activity_Setting activity;

    OpenMainFromSettingListener(Activity_Setting a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Activity_Main.class));
        activity.finish();
    }
}
