/*
 * Click handler for the alert's single button. It does nothing, so the dialog's default dismissal
 * is the only effect.
 */
package com.renletia.adult_massage_complete.Util;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    final AlertHelper alertHelper;

    NoOpClickListener(AlertHelper alertHelper) {
        this.alertHelper = alertHelper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
