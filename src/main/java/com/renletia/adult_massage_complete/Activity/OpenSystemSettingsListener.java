package com.renletia.adult_massage_complete.Activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog button that closes the dialog and then opens the system Settings screen.
 */
class OpenSystemSettingsListener implements DialogInterface.OnClickListener {
    final Activity_AddCare activity;

    OpenSystemSettingsListener(Activity_AddCare act) {
        this.activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // android.settings.SETTINGS is the platform action for the main system Settings screen.
        Intent prefsIntent = new Intent("android.settings.SETTINGS");
        this.activity.startActivity(prefsIntent);
    }
}
