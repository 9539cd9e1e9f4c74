/*
 * Dialog button handler on the Activity_AddNormal screen that dismisses its dialog and then opens
 * the system Settings screen through ACTION_SETTINGS.
 */
package com.renletia.adult_massage_complete.Activity;

import android.content.DialogInterface;
import android.content.Intent;

class AddNormalNetworkDialogListener implements DialogInterface.OnClickListener {
    final Activity_AddNormal activity;

    AddNormalNetworkDialogListener(Activity_AddNormal a) {
        activity = a;
    }

    @Override
    public void onClick(DialogInterface i, int w) {
        i.dismiss();
        Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        activity.startActivity(intent);
    }
}
