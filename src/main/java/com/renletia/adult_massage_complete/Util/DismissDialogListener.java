package com.renletia.adult_massage_complete.Util;

import android.content.DialogInterface;

/**
 * Only closes the dialog; the outer reference is never read.
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
    final DeleteSymptomLongClickListener outer;

    DismissDialogListener(DeleteSymptomLongClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
