/*
 * Sends the back button's click to Activity_Acupoint.onKeyDown with KEYCODE_UNKNOWN and a null
 * KeyEvent, so the button and the key handler share one path.
 */
package com.renletia.adult_massage_complete.Activity;

import android.view.KeyEvent;
import android.view.View;

class AcupointBackListener implements View.OnClickListener {
    final Activity_Acupoint activity;

    AcupointBackListener(Activity_Acupoint act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        this.activity.onKeyDown(KeyEvent.KEYCODE_UNKNOWN, null);
    }
}
