/*
 * Dialog button listener for Activity_AddFemale with the same effect: it dismisses the dialog
 * first, then opens the system Settings screen through ACTION_SETTINGS.
 */
package com.renletia.adult_massage_complete.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class AddFemaleSettingsListener implements DialogInterface.OnClickListener {
    final Activity_AddFemale activity;

    AddFemaleSettingsListener(Activity_AddFemale act) {
        this.activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent prefsIntent = new Intent(Settings.ACTION_SETTINGS);
        this.activity.startActivity(prefsIntent);
    }
}
