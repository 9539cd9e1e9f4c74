/*
 * Click handler for the settings screen that opens the thanks screen while leaving settings open
 * beneath it.
 */
package com.renletia.adult_massage_complete.Activity;

import android.content.Intent;
import android.view.View;

class OpenThanksListener implements View.OnClickListener {
    final Activity_Setting activity;

    OpenThanksListener(Activity_Setting a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Activity_Thanks.class));
    }
}
