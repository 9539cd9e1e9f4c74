package com.renletia.adult_massage_complete.Activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Routes the click to the activity's key handler, which closes the screen on any key but volume.
 */
class ThanksBackListener implements View.OnClickListener {
    final Activity_Thanks activity;

    ThanksBackListener(Activity_Thanks a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.onKeyDown(KeyEvent.KEYCODE_UNKNOWN, null);
    }
}
