package com.renletia.adult_massage_complete.Activity;

import android.view.KeyEvent;
import android.view.View;

class DoMassageBackClickListener implements View.OnClickListener {
    final Activity_DoMassage activity;

    DoMassageBackClickListener(Activity_DoMassage a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // Passes KEYCODE_UNKNOWN and a null event, so the activity's onKeyDown must accept a null
        // event.
        activity.onKeyDown(KeyEvent.KEYCODE_UNKNOWN, null);
    }
}
