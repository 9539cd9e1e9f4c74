package com.renletia.adult_massage_complete.Activity;

import android.content.DialogInterface;

/**
 * "Continue": only closes the dialog, so the massage screen stays.
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
    final Activity_DoMassage activity;

    DismissDialogListener(Activity_DoMassage a) {
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
