/*
 * Keeps the row's position, its view and the list so that a dialog's confirm button can dismiss
 * the dialog and then pass them to startDownload.
 */
package com.renletia.adult_massage_complete.Activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

class AddNormalItemDialogListener implements DialogInterface.OnClickListener {
    final Activity_AddNormal activity;
    final int position;
    final View view;
    final AdapterView adapterView;

    AddNormalItemDialogListener(Activity_AddNormal a, int p, View v, AdapterView aV) {
        activity = a;
        position = p;
        view = v;
        adapterView = aV;
    }

    @Override
    public void onClick(DialogInterface i, int w) {
        i.dismiss();
        activity.startDownload(position, view, adapterView);
    }
}
