package com.renletia.adult_massage_complete.Activity;

import android.content.DialogInterface;

/**
 * "Another time": closes the dialog and returns to the screen the massage was opened from.
 */
class DismissAndGoListener implements DialogInterface.OnClickListener {
    final Activity_DoMassage activity;

    DismissAndGoListener(Activity_DoMassage a) {
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startActivity(activity.intentForSource(activity.sourceType));
        activity.finish();
    }
}
