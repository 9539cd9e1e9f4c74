package com.renletia.adult_massage_complete.Activity;

import android.view.KeyEvent;
import android.view.View;

class AddOldBackClickListener implements View.OnClickListener {
    final Activity_AddOld activity;

    AddOldBackClickListener(Activity_AddOld a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // Passes KEYCODE_UNKNOWN and a null event, so the activity's onKeyDown must accept a null
        // event.
        activity.onKeyDown(KeyEvent.KEYCODE_UNKNOWN, null);
    }
}
