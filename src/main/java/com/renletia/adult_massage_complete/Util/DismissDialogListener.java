package com.renletia.adult_massage_complete.Util;

import android.content.DialogInterface;

/**
 * Only closes the dialog; the long-click listener is never read.
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
    final DeleteSymptomLongClickListener longClickListener;

    DismissDialogListener(DeleteSymptomLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
