/*
 * Dialog button handler on the Activity_AddMale screen that dismisses its dialog and then opens
 * the system Settings screen through ACTION_SETTINGS.
 */
package com.renletia.adult_massage_complete.Activity;

import android.content.DialogInterface;
import android.content.Intent;

class AddMaleSettingsClickListener implements DialogInterface.OnClickListener {
    final Activity_AddMale activity;

    AddMaleSettingsClickListener(Activity_AddMale a) {
        activity = a;
    }

    @Override
    public void onClick(DialogInterface i, int w) {
        i.dismiss();
        Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        activity.startActivity(intent);
    }
}
